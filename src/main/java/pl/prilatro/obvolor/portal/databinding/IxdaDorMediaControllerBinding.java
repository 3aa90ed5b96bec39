/*
 * Holds typed references to the views of the red_galaxy_media_controller layout, so callers reach
 * playback buttons, pickers, labels and frames through final fields instead of repeated lookups.
 * Building a binding goes one way: inflate turns the layout into a view tree and passes its new
 * root to bind. bind looks up each required id under that root, stops at the first one it cannot
 * find, and otherwise hands every view to the private constructor. bind can also be called on its
 * own for a tree inflated elsewhere, as long as that tree's root is a PercentRelativeLayout
 * holding all the required ids.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

import carbon.widget.ImageView;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.views.AddToMyListButton_;
import pl.prilatro.obvolor.portal.views.AudioTrackPicker;
import pl.prilatro.obvolor.portal.views.SubtitlesPicker;
import pl.prilatro.obvolor.portal.views.VideoQualityPicker;

public final class IxdaDorMediaControllerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view object that was passed to
   * bind, cast to PercentRelativeLayout, so attaching or removing the whole controller goes
   * through it.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView audioTrackLabel;

  @NonNull
  public final AudioTrackPicker audioTrackPicker;

  @NonNull
  public final LinearLayout audioTracksFrame;

  @NonNull
  public final ListView audioTracksList;

  @NonNull
  public final AppCompatImageView backward;

  @NonNull
  public final AppCompatImageView closeSettingsFrame;

  @NonNull
  public final LinearLayout creditsContainer;

  @NonNull
  public final TextView episodeAndSeason;

  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final RelativeLayout firstUserInterface;

  @NonNull
  public final AppCompatImageView forward;

  /**
   * This is carbon.widget.ImageView, not the platform class, and so are next and replayVod. Code
   * that touches these fields must use the API of that library type.
   */
  @NonNull
  public final ImageView hd;

  @NonNull
  public final LinearLayout leftFrame;

  /**
   * Typed as plain View, as are qualitySeparator and subtitleSeparator. Only View methods, such as
   * visibility changes, are available on them without a cast.
   */
  @NonNull
  public final View liveHead;

  @NonNull
  public final SeekBar mediacontrollerProgress2;

  @NonNull
  public final AddToMyListButton_ myList;

  @NonNull
  public final ImageView next;

  @NonNull
  public final AppCompatImageView nextEpisode;

  @NonNull
  public final TextView nextEpisodeIn;

  @NonNull
  public final AppCompatImageView pause;

  @NonNull
  public final AppCompatImageView pauseBottom;

  @NonNull
  public final TextView pauseDescription;

  @NonNull
  public final TextView pauseTitle;

  @NonNull
  public final LinearLayout pauseView;

  @NonNull
  public final RelativeLayout playbackFrame;

  /**
   * Typed as the platform android.widget.ImageView, unlike hd, next and replayVod, which use the
   * carbon type imported at the top.
   */
  @NonNull
  public final android.widget.ImageView preview;

  @NonNull
  public final TextView qualityLabel;

  @NonNull
  public final View qualitySeparator;

  @NonNull
  public final AppCompatImageView replayBottom;

  @NonNull
  public final ImageView replayVod;

  @NonNull
  public final AppCompatImageView seasonsAndEpisodes;

  @NonNull
  public final AppCompatImageView settings;

  @NonNull
  public final RelativeLayout settingsFrame;

  @NonNull
  public final TextView skipIntro;

  @NonNull
  public final LinearLayout skipIntroContainer;

  @NonNull
  public final View subtitleSeparator;

  @NonNull
  public final LinearLayout subtitlesFrame;

  @NonNull
  public final TextView subtitlesLabel;

  @NonNull
  public final ListView subtitlesList;

  @NonNull
  public final SubtitlesPicker subtitlesPicker;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeCurrent;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titlesBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VideoQualityPicker videoQualityPicker;

  @NonNull
  public final TextView watchCredits;

  /**
   * Private so that only bind creates instances, after it has checked every reference for null.
   * The arguments follow the field order and are stored as given, with no checks of their own.
   */
  private IxdaDorMediaControllerBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull TextView audioTrackLabel, @NonNull AudioTrackPicker audioTrackPicker,
      @NonNull LinearLayout audioTracksFrame, @NonNull ListView audioTracksList,
      @NonNull AppCompatImageView backward, @NonNull AppCompatImageView closeSettingsFrame,
      @NonNull LinearLayout creditsContainer, @NonNull TextView episodeAndSeason,
      @NonNull TextView episodeTitle, @NonNull RelativeLayout firstUserInterface,
      @NonNull AppCompatImageView forward, @NonNull ImageView hd, @NonNull LinearLayout leftFrame,
      @NonNull View liveHead, @NonNull SeekBar mediacontrollerProgress2,
      @NonNull AddToMyListButton_ myList, @NonNull ImageView next,
      @NonNull AppCompatImageView nextEpisode, @NonNull TextView nextEpisodeIn,
      @NonNull AppCompatImageView pause, @NonNull AppCompatImageView pauseBottom,
      @NonNull TextView pauseDescription, @NonNull TextView pauseTitle,
      @NonNull LinearLayout pauseView, @NonNull RelativeLayout playbackFrame,
      @NonNull android.widget.ImageView preview, @NonNull TextView qualityLabel,
      @NonNull View qualitySeparator, @NonNull AppCompatImageView replayBottom,
      @NonNull ImageView replayVod, @NonNull AppCompatImageView seasonsAndEpisodes,
      @NonNull AppCompatImageView settings, @NonNull RelativeLayout settingsFrame,
      @NonNull TextView skipIntro, @NonNull LinearLayout skipIntroContainer,
      @NonNull View subtitleSeparator, @NonNull LinearLayout subtitlesFrame,
      @NonNull TextView subtitlesLabel, @NonNull ListView subtitlesList,
      @NonNull SubtitlesPicker subtitlesPicker, @NonNull TextView time,
      @NonNull TextView timeCurrent, @NonNull TextView title, @NonNull LinearLayout titlesBar,
      @NonNull Toolbar toolbar, @NonNull VideoQualityPicker videoQualityPicker,
      @NonNull TextView watchCredits) {
    this.rootView = rootView;
    this.audioTrackLabel = audioTrackLabel;
    this.audioTrackPicker = audioTrackPicker;
    this.audioTracksFrame = audioTracksFrame;
    this.audioTracksList = audioTracksList;
    this.backward = backward;
    this.closeSettingsFrame = closeSettingsFrame;
    this.creditsContainer = creditsContainer;
    this.episodeAndSeason = episodeAndSeason;
    this.episodeTitle = episodeTitle;
    this.firstUserInterface = firstUserInterface;
    this.forward = forward;
    this.hd = hd;
    this.leftFrame = leftFrame;
    this.liveHead = liveHead;
    this.mediacontrollerProgress2 = mediacontrollerProgress2;
    this.myList = myList;
    this.next = next;
    this.nextEpisode = nextEpisode;
    this.nextEpisodeIn = nextEpisodeIn;
    this.pause = pause;
    this.pauseBottom = pauseBottom;
    this.pauseDescription = pauseDescription;
    this.pauseTitle = pauseTitle;
    this.pauseView = pauseView;
    this.playbackFrame = playbackFrame;
    this.preview = preview;
    this.qualityLabel = qualityLabel;
    this.qualitySeparator = qualitySeparator;
    this.replayBottom = replayBottom;
    this.replayVod = replayVod;
    this.seasonsAndEpisodes = seasonsAndEpisodes;
    this.settings = settings;
    this.settingsFrame = settingsFrame;
    this.skipIntro = skipIntro;
    this.skipIntroContainer = skipIntroContainer;
    this.subtitleSeparator = subtitleSeparator;
    this.subtitlesFrame = subtitlesFrame;
    this.subtitlesLabel = subtitlesLabel;
    this.subtitlesList = subtitlesList;
    this.subtitlesPicker = subtitlesPicker;
    this.time = time;
    this.timeCurrent = timeCurrent;
    this.title = title;
    this.titlesBar = titlesBar;
    this.toolbar = toolbar;
    this.videoQualityPicker = videoQualityPicker;
    this.watchCredits = watchCredits;
  }

  /**
   * Declares the narrower PercentRelativeLayout return type instead of the View that ViewBinding
   * declares, so callers get that layout's API without a cast.
   */
  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout root gets no LayoutParams from its XML layout_* attributes. The
   * caller has to supply suitable params when it later adds the root to a container.
   */
  @NonNull
  public static IxdaDorMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IxdaDorMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When LayoutInflater attaches a view itself, it returns the
    // parent rather than the new root, and bind needs the root. The parent is still passed so that
    // the root's layout_* attributes become LayoutParams that fit that parent.
    View root = inflater.inflate(R.layout.red_galaxy_media_controller, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly. The root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the new root, not the parent, so every lookup stays inside this layout's own
    // tree.
    return bind(root);
  }

  @NonNull
  public static IxdaDorMediaControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search. If a lookup returns null, break leaves the block and id still
    // holds the id that was not found, which the code after the block reports. Reaching the return
    // inside the block means every lookup succeeded.
    missingId: {
      id = R.id.audio_track_label;
      // findViewById searches rootView itself and all its descendants. A null result means no view
      // in that tree carries this id.
      TextView audioTrackLabel = rootView.findViewById(id);
      if (audioTrackLabel == null) {
        break missingId;
      }

      id = R.id.audio_track_picker;
      // The found view is cast to the declared type of the local. If the view under this id is of
      // another class, the assignment throws ClassCastException instead of taking the missing-id
      // path.
      AudioTrackPicker audioTrackPicker = rootView.findViewById(id);
      if (audioTrackPicker == null) {
        break missingId;
      }

      id = R.id.audio_tracks_frame;
      LinearLayout audioTracksFrame = rootView.findViewById(id);
      if (audioTracksFrame == null) {
        break missingId;
      }

      id = R.id.audio_tracks_list;
      ListView audioTracksList = rootView.findViewById(id);
      if (audioTracksList == null) {
        break missingId;
      }

      id = R.id.backward;
      AppCompatImageView backward = rootView.findViewById(id);
      if (backward == null) {
        break missingId;
      }

      id = R.id.close_settings_frame;
      AppCompatImageView closeSettingsFrame = rootView.findViewById(id);
      if (closeSettingsFrame == null) {
        break missingId;
      }

      id = R.id.credits_container;
      LinearLayout creditsContainer = rootView.findViewById(id);
      if (creditsContainer == null) {
        break missingId;
      }

      id = R.id.episodeAndSeason;
      TextView episodeAndSeason = rootView.findViewById(id);
      if (episodeAndSeason == null) {
        break missingId;
      }

      id = R.id.episodeTitle;
      TextView episodeTitle = rootView.findViewById(id);
      if (episodeTitle == null) {
        break missingId;
      }

      id = R.id.first_user_interface;
      RelativeLayout firstUserInterface = rootView.findViewById(id);
      if (firstUserInterface == null) {
        break missingId;
      }

      id = R.id.forward;
      AppCompatImageView forward = rootView.findViewById(id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.hd;
      ImageView hd = rootView.findViewById(id);
      if (hd == null) {
        break missingId;
      }

      id = R.id.leftFrame;
      LinearLayout leftFrame = rootView.findViewById(id);
      if (leftFrame == null) {
        break missingId;
      }

      id = R.id.live_head;
      View liveHead = rootView.findViewById(id);
      if (liveHead == null) {
        break missingId;
      }

      // The playback progress bar must be a SeekBar or a subclass of it. The id ends in 2, and the
      // field name keeps it as it stands.
      id = R.id.mediacontroller_progress2;
      SeekBar mediacontrollerProgress2 = rootView.findViewById(id);
      if (mediacontrollerProgress2 == null) {
        break missingId;
      }

      // The id has to resolve to an AddToMyListButton_ instance; a view of any other class fails
      // with a ClassCastException.
      id = R.id.my_list;
      AddToMyListButton_ myList = rootView.findViewById(id);
      if (myList == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.next_episode;
      AppCompatImageView nextEpisode = rootView.findViewById(id);
      if (nextEpisode == null) {
        break missingId;
      }

      id = R.id.next_episode_in;
      TextView nextEpisodeIn = rootView.findViewById(id);
      if (nextEpisodeIn == null) {
        break missingId;
      }

      id = R.id.pause;
      AppCompatImageView pause = rootView.findViewById(id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.pause_bottom;
      AppCompatImageView pauseBottom = rootView.findViewById(id);
      if (pauseBottom == null) {
        break missingId;
      }

      id = R.id.pause_description;
      TextView pauseDescription = rootView.findViewById(id);
      if (pauseDescription == null) {
        break missingId;
      }

      id = R.id.pause_title;
      TextView pauseTitle = rootView.findViewById(id);
      if (pauseTitle == null) {
        break missingId;
      }

      id = R.id.pause_view;
      LinearLayout pauseView = rootView.findViewById(id);
      if (pauseView == null) {
        break missingId;
      }

      id = R.id.playback_frame;
      RelativeLayout playbackFrame = rootView.findViewById(id);
      if (playbackFrame == null) {
        break missingId;
      }

      // Only this lookup needs a view that is an instance of the platform ImageView class; the
      // other image lookups require the carbon or AppCompat types.
      id = R.id.preview;
      android.widget.ImageView preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.quality_label;
      TextView qualityLabel = rootView.findViewById(id);
      if (qualityLabel == null) {
        break missingId;
      }

      id = R.id.quality_separator;
      View qualitySeparator = rootView.findViewById(id);
      if (qualitySeparator == null) {
        break missingId;
      }

      id = R.id.replay_bottom;
      AppCompatImageView replayBottom = rootView.findViewById(id);
      if (replayBottom == null) {
        break missingId;
      }

      id = R.id.replay_vod;
      ImageView replayVod = rootView.findViewById(id);
      if (replayVod == null) {
        break missingId;
      }

      id = R.id.seasons_and_episodes;
      AppCompatImageView seasonsAndEpisodes = rootView.findViewById(id);
      if (seasonsAndEpisodes == null) {
        break missingId;
      }

      id = R.id.settings;
      AppCompatImageView settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.settings_frame;
      RelativeLayout settingsFrame = rootView.findViewById(id);
      if (settingsFrame == null) {
        break missingId;
      }

      id = R.id.skip_intro;
      TextView skipIntro = rootView.findViewById(id);
      if (skipIntro == null) {
        break missingId;
      }

      id = R.id.skip_intro_container;
      LinearLayout skipIntroContainer = rootView.findViewById(id);
      if (skipIntroContainer == null) {
        break missingId;
      }

      id = R.id.subtitle_separator;
      View subtitleSeparator = rootView.findViewById(id);
      if (subtitleSeparator == null) {
        break missingId;
      }

      id = R.id.subtitles_frame;
      LinearLayout subtitlesFrame = rootView.findViewById(id);
      if (subtitlesFrame == null) {
        break missingId;
      }

      id = R.id.subtitles_label;
      TextView subtitlesLabel = rootView.findViewById(id);
      if (subtitlesLabel == null) {
        break missingId;
      }

      id = R.id.subtitles_list;
      ListView subtitlesList = rootView.findViewById(id);
      if (subtitlesList == null) {
        break missingId;
      }

      id = R.id.subtitles_picker;
      SubtitlesPicker subtitlesPicker = rootView.findViewById(id);
      if (subtitlesPicker == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_current;
      TextView timeCurrent = rootView.findViewById(id);
      if (timeCurrent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titles_bar;
      LinearLayout titlesBar = rootView.findViewById(id);
      if (titlesBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last required lookup, so a layout that lacks only watch_credits still runs
      // every search above before it fails.
      id = R.id.video_quality_picker;
      VideoQualityPicker videoQualityPicker = rootView.findViewById(id);
      if (videoQualityPicker == null) {
        break missingId;
      }

      id = R.id.watch_credits;
      TextView watchCredits = rootView.findViewById(id);
      if (watchCredits == null) {
        break missingId;
      }

      // The root is cast to PercentRelativeLayout, so bind accepts only trees whose root is that
      // class. Any other root throws ClassCastException here, after all lookups have passed.
      return new IxdaDorMediaControllerBinding((PercentRelativeLayout) rootView, audioTrackLabel,
          audioTrackPicker, audioTracksFrame, audioTracksList, backward, closeSettingsFrame,
          creditsContainer, episodeAndSeason, episodeTitle, firstUserInterface, forward, hd,
          leftFrame, liveHead, mediacontrollerProgress2, myList, next, nextEpisode, nextEpisodeIn,
          pause, pauseBottom, pauseDescription, pauseTitle, pauseView, playbackFrame, preview,
          qualityLabel, qualitySeparator, replayBottom, replayVod, seasonsAndEpisodes, settings,
          settingsFrame, skipIntro, skipIntroContainer, subtitleSeparator, subtitlesFrame,
          subtitlesLabel, subtitlesList, subtitlesPicker, time, timeCurrent, title, titlesBar,
          toolbar, videoQualityPicker, watchCredits);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, a
    // missing audio_track_label gives a message ending in id/audio_track_label, which names the
    // exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
