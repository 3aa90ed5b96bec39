/*
 * Chooses the audio track and subtitle language that playback should start with, from the user's
 * saved choices and a default language. getPreferredPreferences looks up each saved value among
 * the available tracks: containsAudio returns a list index and containsSubtitles returns the
 * matching id. It then fills a PlayingPreferences holder, and any field left unset stays null,
 * meaning no preference.
 */
package pl.prilatro.obvolor.portal.utils;

import android.text.TextUtils;

import java.util.List;

import pl.obvolor.player.MultiaudioController;
import pl.obvolor.player.SubtitlesController;

public class PlayingPreferencesUtils {

    public static PlayingPreferences getPreferredPreferences(String defaultLanguage, String languageUserData, String subtitlesUserData,
                                                             List<MultiaudioController.AudioTrack> audioTracks, List<SubtitlesController.Language> languages) {
        PlayingPreferences playingPreferences = new PlayingPreferences();
        Integer audioIndex = containsAudio(audioTracks, languageUserData);
        String subtitlesId = containsSubtitles(languages, subtitlesUserData);

        // Saved choices win over the default: both are applied if both match, otherwise whichever
        // one matches alone. Only when neither saved value matches is defaultLanguage tried, first
        // as an audio track and, failing that, as subtitles, never both. For example, default "pl"
        // matching audio index 1 gives audioIndex 1 and no subtitles.
        if (languageUserData != null && subtitlesUserData != null && audioIndex != null && subtitlesId != null) {
            playingPreferences.setAudioIndex(audioIndex);
            playingPreferences.setSubtitles(subtitlesId);
        } else if (languageUserData != null && audioIndex != null) {
            playingPreferences.setAudioIndex(audioIndex);
        } else if (subtitlesUserData != null && subtitlesId != null) {
            playingPreferences.setSubtitles(subtitlesId);
        } else {
            if (containsAudio(audioTracks, defaultLanguage) != null) {
                playingPreferences.setAudioIndex(containsAudio(audioTracks, defaultLanguage));
            } else {
                if (containsSubtitles(languages, defaultLanguage) != null) {
                    playingPreferences.setSubtitles(containsSubtitles(languages, defaultLanguage));
                }
            }
        }
        return playingPreferences;
    }

    /**
     * Returns the position of the first track whose id equals language, or null when language is
     * null or nothing matches; TextUtils.equals also accepts a null id.
     */
    private static Integer containsAudio(List<MultiaudioController.AudioTrack> audioTracks, String language) {
        if (language == null) {
            return null;
        }
        for (int i = 0; i < audioTracks.size(); i++) {
            if (TextUtils.equals(audioTracks.get(i).getId(), language)) {
                return i;
            }
        }
        return null;
    }

    /**
     * Returns the language argument itself rather than the list element when some entry's id
     * equals it, and null when language is null or no entry matches.
     */
    private static String containsSubtitles(List<SubtitlesController.Language> languages, String language) {
        if (language == null) {
            return null;
        }
        for (SubtitlesController.Language languageId : languages) {
            if (languageId.getId().equals(language)) {
                return language;
            }
        }
        return null;
    }

    public static class PlayingPreferences {
        private Integer audioIndex;
        private String subtitles; //id

        public Integer getAudioIndex() {
            return audioIndex;
        }

        public void setAudioIndex(Integer audioIndex) {
            this.audioIndex = audioIndex;
        }

        public String getSubtitles() {
            return subtitles;
        }

        public void setSubtitles(String subtitles) {
            this.subtitles = subtitles;
        }
    }
}
