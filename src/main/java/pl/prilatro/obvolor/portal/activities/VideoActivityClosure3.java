/*
 * Relays player callbacks into the VideoActivity passed to the constructor and reads and changes
 * that activity's fields; it has no player of its own. URL and bitrate callbacks feed session
 * statistics and tracking. Errors are sorted into a message and either a closing error dialog or a
 * restart in place. State changes drive bookmarks, audio and subtitle choice, start-of-playback
 * statistics, the cast handoff and the buffering indicator. Two flags live here: wasPlaybackReady
 * links consecutive READY states, and wasSoughtLive stops the live start-time seek from running
 * again once it has run.
 */
package pl.prilatro.obvolor.portal.activities;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import com.google.android.exoplayer.BehindLiveWindowException;
import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.MediaFormat;
import com.google.android.exoplayer.extractor.ExtractorSampleSource;
import com.google.android.exoplayer.upstream.HttpDataSource;
import com.google.android.gms.cast.framework.CastState;
import com.google.common.collect.Iterables;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeFormatter;

import pl.draribex.foapp.domain.model.apiinfo.ApiInfo;
import pl.obvolor.player.MultiaudioController;
import pl.obvolor.player.ObvoLorPlayerListener;
import pl.obvolor.player.SubtitlesController;
import pl.obvolor.player.exceptions.ManifestFetchException;
import pl.obvolor.player.models.AtdsPlaybackError;
import pl.obvolor.player.models.PlaybackError;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.tracking.TrackingEventError;
import pl.prilatro.obvolor.portal.managers.tracking.TrackingEventType;
import pl.prilatro.obvolor.portal.network.ixdador.ApiException;
import pl.prilatro.obvolor.portal.utils.PlayingPreferencesUtils;
import pl.prilatro.obvolor.portal.utils.exception.CrashlyticsUtils;

import timber.log.Timber;

public class VideoActivityClosure3 implements ObvoLorPlayerListener {

    /**
     * Holds getPlayWhenReady() from the last READY state. A later READY that is not playing counts
     * as a pause only if the one before it was playing, so a start in the paused state sends no
     * pause to the bookmark controller.
     */
    private boolean wasPlaybackReady;
    private final VideoActivity videoActivity;
    /**
     * Set by seekLiveWhenStartParam after its first attempt, whether or not a seek happened. It is
     * public, so outside code can read or reset it.
     */
    public boolean wasSoughtLive;

    public VideoActivityClosure3(VideoActivity videoActivity) {
        this.videoActivity = videoActivity;
        this.wasPlaybackReady = false;
    }

    @Override
    public void onUrl(String url, int type, String drmUrl) {
        Timber.d("obvoLorPlayer onUrl: %s", url);
        // The stream URL is stored as the CDN asset and also keys the new tracking session, so
        // statistics and tracking refer to the same asset.
        videoActivity.videoSessionStats.setCdnAssetUrl(url);
        videoActivity.initTrackingSession(url);
    }

    @Override
    public void onError(PlaybackError e) {
        // Crashlytics keys are refreshed before anything is logged, so every report below carries
        // the current product and parameter context.
        videoActivity.updateCrashlyticsProductKeys();
        videoActivity.updateCrashlyticsParamKeys();
        Exception ex = e.getException();
        // Falling behind the live window is ignored completely: no log, no tracking, no dialog and
        // no restart.
        if (ex instanceof BehindLiveWindowException) {
            return;
        }
        Timber.e("obvoLorPlayer onError: msg: %s", e.getMsg());
        Timber.e("obvoLorPlayer onError: type: %s", e.getType());
        Timber.e("obvoLorPlayer onError: code: %s", e.getCode());
        Timber.e("obvoLorPlayer onError: atdsError: %s", e.getAtdsErrorString());
        // Defaults are the offline-connection message and no forced popup. Each branch below may
        // override either value.
        boolean showTryAgainPopup = false;
        int msgId = R.string.video_offline_connection;
        // The ATDS code checks run before the exception-type checks. An error with code
        // FAILED_PARSE_MANIFEST that also wraps a ManifestFetchException therefore gets
        // error_video_not_exists and sends no manifest tracking error.
        if (AtdsPlaybackError.FAILED_FETCH_LICENSE.getCode() == e.getAtdsErrorCode()
                || AtdsPlaybackError.FAILED_PARSE_PLAYLIST.getCode() == e.getAtdsErrorCode()
                || AtdsPlaybackError.FAILED_PARSE_MANIFEST.getCode() == e.getAtdsErrorCode()) {
            showTryAgainPopup = true;
            msgId = R.string.error_video_not_exists;
            CrashlyticsUtils.log(Log.ERROR, VideoActivity.class.getSimpleName(), "PlaybackError handling: AtdsPlaybackError.FAILED_FETCH / FAILED_PARSE [case: source is broken or not exists]");
        } else if (ex instanceof ManifestFetchException) {
            msgId = R.string.error_cant_play_video;
            showTryAgainPopup = true;
            CrashlyticsUtils.log(Log.ERROR, VideoActivity.class.getSimpleName(), "PlaybackError handling: ManifestFetchException [case: something with manifest]");
            // Both manifest branches report the same tracking error, whether the failure comes
            // from the exception type or from the ATDS code.
            videoActivity.onTrackingError(TrackingEventError.FAILED_DOWNLOAD_MANIFEST);
        } else if (AtdsPlaybackError.FAILED_DOWNLOAD_MANIFEST.getCode() == e.getAtdsErrorCode()) {
            msgId = R.string.error_cant_play_video;
            showTryAgainPopup = true;
            CrashlyticsUtils.log(Log.ERROR, VideoActivity.class.getSimpleName(), "PlaybackError handling: AtdsPlaybackError.FAILED_DOWNLOAD_MANIFEST [case: something with manifest]");
            videoActivity.onTrackingError(TrackingEventError.FAILED_DOWNLOAD_MANIFEST);
        } else if (8 == e.getCode()) {
            // 8: HTTP data source error
            CrashlyticsUtils.log(Log.ERROR, VideoActivity.class.getSimpleName(), "PlaybackError handling: PlaybackError.ERROR_HTTP_DATA_SOURCE [case: lost network]");
            // A lost network keeps the default offline-connection message and forces the closing
            // popup.
            videoActivity.appStateController.setNetworkLostWhileWatching(true);
            showTryAgainPopup = true;
        } else if (ex instanceof ExoPlaybackException) {
            if (ex.getCause() instanceof ExtractorSampleSource.UnrecognizedInputFormatException) {
                CrashlyticsUtils.log(Log.ERROR, VideoActivity.class.getSimpleName(), "PlaybackError handling: ExtractorSampleSource.UnrecognizedInputFormatException[case: invalid asset config]");
                msgId = R.string.error_cant_play_video;
                showTryAgainPopup = true;
            } else if (ex.getCause() instanceof HttpDataSource.HttpDataSourceException) {
                // Unwraps two levels, from ExoPlaybackException to HttpDataSourceException to its
                // cause. If that cause is null, no instanceof test matches and the else branch is
                // taken.
                Exception actualError = (Exception) ex.getCause().getCause();
                if (actualError instanceof UnknownHostException) {
                    showTryAgainPopup = true;
                    CrashlyticsUtils.log(Log.ERROR, VideoActivity.class.getSimpleName(), "PlaybackError handling: UnknownHostException [case: lost network]");
                    // An unknown host is treated like a lost network: the offline message is kept
                    // and the popup is forced.
                    videoActivity.appStateController.setNetworkLostWhileWatching(true);
                } else {
                    // A timeout is only logged here. Nothing forces the popup, so a type 1 error
                    // of this kind still reaches the restart branch below.
                    if (actualError instanceof SocketTimeoutException) {
                        CrashlyticsUtils.log(Log.ERROR, VideoActivity.class.getSimpleName(), "PlaybackError handling: SocketTimeoutException [case: timeout, try buffering]");
                    }
                    msgId = R.string.error_cant_play_video;
                }
            } else {
                msgId = R.string.error_cant_play_video;
            }
        } else {
            msgId = R.string.error_cant_play_video;
        }
        // show popup with suggestion to reload stream
        if (showTryAgainPopup || e.getType() != 1) {
        // This path runs when a branch forced the popup or the error type is not 1. Only a forced
        // popup counts as handled; every other case is also logged as NOT HANDLED.
        if (!showTryAgainPopup) CrashlyticsUtils.log(Log.ERROR, VideoActivity.class.getSimpleName(), "PlaybackError handling: NOT HANDLED");
            // The wrapped Exception keeps ex as its cause, so Timber records the original stack
            // trace together with every PlaybackError field.
            String message = String.format("PlaybackError: msg=%s type=%s code=%s AtdsError=%s diagnosticCode=%s",
                    e.getMsg(), e.getType(), e.getCode(), e.getAtdsErrorString(), e.getDiagnosticCode());

            Timber.e(new Exception(message, ex));
            videoActivity.logTrackingOnPlaybackError(e);
            // The player is saved and released only if it exists. The dialog is always shown, and
            // its callback finishes the activity.
            if (videoActivity.mPlayer != null) {
                videoActivity.saveStateAndReleasePlayer();
            }
            videoActivity.toastUtils.showErrorDialog(videoActivity, videoActivity.getString(msgId), () -> videoActivity.finish());
        } else {
            // type 1: recoverable error, restart playback from the current position
            Timber.e("PlaybackError handling: PlaybackError.TYPE_RECOVERABLE");
            // The current position is stored first, so playVideo restarts the same playOptions
            // from where playback stopped instead of from the start.
            videoActivity.mPlayer.setPlayerPosition((int) videoActivity.mPlayer.getCurrentPosition());
            videoActivity.mPlayer.playVideo(videoActivity.playOptions);
        }
    }

    @Override
    public void onPlaybackStarted() {
        CrashlyticsUtils.log(Log.INFO, VideoActivity.class.getSimpleName(), "onPlaybackStarted, bookmarkTime=" + videoActivity.bookmarkTimeSeconds);
        videoActivity.onTrackingEvent(TrackingEventType.PLAYING);
        // Inactivity watcher. For each position tick it skips ticks while the limited-content
        // prompt is visible. It measures the seconds since the last player interaction and keeps
        // only ticks at or above the config timeout while the player is working and playing. It
        // then emits timeToReact to showStillWatchingPrompt on the main thread. For example, with
        // timeout 3600, 3700 seconds idle and playback running, the prompt opens. Errors reach
        // errorManager wrapped in ApiException.
        Disposable d = videoActivity.appStateController.getApiInfo()
                .observeOn(Schedulers.io())
                .map(ApiInfo::getPlayerInactivityConfig)
                .flatMapObservable(config -> videoActivity.playerPositionsSeconds
                        .filter(second -> videoActivity.limitedContentPrompt.getVisibility() != View.VISIBLE)
                        .map(second -> Duration.between(videoActivity.appStateController.getLastPlayerInteractionTimestamp(), Instant.now()).getSeconds())
                        .filter(deltaSeconds -> deltaSeconds >= config.getTimeout())
                        .filter(sinceLastPlayerInterationSeconds -> videoActivity.mPlayer != null
                                && videoActivity.mPlayer.isConsideredWorking()
                                && videoActivity.mPlayer.getPlayerControls() != null
                                && videoActivity.mPlayer.getPlayerControls().isPlaying())
                        .map(sinceLastPlayerInteractionSeconds -> config.getTimeToReact())
                        .doOnNext(secondsToReact -> Timber.i("playback inactivity timeout activated: secondsToReact=%s", secondsToReact)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        videoActivity::showStillWatchingPrompt,
                        e -> videoActivity.errorManager.onError(VideoActivityClosure3.this, new ApiException(e))
                );

        // The subscription is added to the activity's disposables so it ends with them. Each call
        // to onPlaybackStarted adds one more watcher.
        videoActivity.disposables.add(d);

        // The bookmark-start flag is one-shot. It is cleared before the watching duration is
        // updated, so later starts do not repeat the update.
        if (videoActivity.isStartPlayFromBookmark) {
            videoActivity.isStartPlayFromBookmark = false;
            videoActivity.updateWatchingDuration();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBitrateChanged(int bitrate) {
        // The bitrate is stored in Crashlytics, in the session statistics and in the statistics
        // report, and is also tracked as a track change.
        FirebaseCrashlytics.getInstance().setCustomKey(
                "videoactivity_player_last_bitrate", bitrate);
        Timber.d("obvoLorPlayer onBitrateChanged %d", bitrate);
        videoActivity.videoSessionStats.setBitrate(bitrate);
        videoActivity.statisticsController.onPlayingSettingsChanged(videoActivity.product,
                videoActivity.videoSessionStats, bitrate);
        videoActivity.onTrackingEvent(TrackingEventType.TRACK_CHANGED);
    }

    @Override
    public void onStateChange(int state) {
        Timber.d("player state %d", state);
        // The log strings map the codes as 1 idle, 2 preparing, 3 buffering, 4 ready, 5 ended and
        // 1000 seeking. Unknown codes are only logged.
        switch (state) {
            case 1:
                FirebaseCrashlytics.getInstance().setCustomKey(
                        "videoactivity_player_last_state", "STATE_IDLE");
                Timber.d("obvoLorPlayer state changed to STATE_IDLE");
                // Milliseconds are converted to whole seconds by truncation, for example 125900 ms
                // becomes 125.
                videoActivity.bookmarkController.onPlaybackPaused((int) (videoActivity.mPlayer.getCurrentPosition() / 1000));
                break;
            case 2:
                FirebaseCrashlytics.getInstance().setCustomKey(
                        "videoactivity_player_last_state", "STATE_PREPARING");
                Timber.d("obvoLorPlayer state changed to STATE_?? (2)");
                // Non-live content activates the media controller while preparing. Live content
                // activates it in the READY start block below.
                if (!"LIVE".equals(videoActivity.productType)) {
                    videoActivity.mediaController.setActive();
                }
                break;
            case 4:
                FirebaseCrashlytics.getInstance().setCustomKey(
                        "videoactivity_player_last_state", "STATE_READY");
                Timber.d("obvoLorPlayer state changed to STATE_READY | PlayWhenReady=%s", videoActivity.mPlayer.getPlayWhenReady());

                // Playing in READY starts the bookmark and tracks PLAYING. Not playing after a
                // ready-and-playing state counts as a pause.
                if (videoActivity.mPlayer.getPlayWhenReady()) {
                    videoActivity.bookmarkController.onPlaybackStarted((int) (videoActivity.mPlayer.getCurrentPosition() / 1000));
                    videoActivity.onTrackingEvent(TrackingEventType.PLAYING);
                } else if (wasPlaybackReady) {
                    videoActivity.bookmarkController.onPlaybackPaused((int) (videoActivity.mPlayer.getCurrentPosition() / 1000));
                }
                wasPlaybackReady = videoActivity.mPlayer.getPlayWhenReady();

                List<MultiaudioController.AudioTrack> audioTracksFromRenderer = videoActivity.mPlayer.getMultiAudioController().getAvailableTracks();
                List<SubtitlesController.Language> subtitlesFromRenderers = videoActivity.mPlayer.getSubtitlesController().getSubtitlesFromRenderers();
                // Preferences come from the offline cache language and the stored audio and
                // subtitle choices, matched against the tracks the renderers actually offer. A
                // null index or null subtitles leaves the current selection unchanged. This runs
                // on every READY.
                PlayingPreferencesUtils.PlayingPreferences playingPreferences = PlayingPreferencesUtils.getPreferredPreferences(videoActivity.offlineCache.getLanguage(),
                        videoActivity.storage.selectedAudioTrackLanguage().get(), videoActivity.storage.selectedSubtitlesLanguage().get(),
                        audioTracksFromRenderer, subtitlesFromRenderers);
                if (null != playingPreferences.getAudioIndex()) {
                    videoActivity.mPlayer.getMultiAudioController().setCurrentTrack(playingPreferences.getAudioIndex());
                }
                if (null != playingPreferences.getSubtitles()) {
                    videoActivity.mPlayer.getSubtitlesController().setCurrentLanguage(playingPreferences.getSubtitles());
                }

                // isPlayerStarting makes this block run on the first READY only. A forced start
                // from the beginning takes priority over restoring a saved live position.
                if (videoActivity.isPlayerStarting) {
                    if (videoActivity.forceStartFromBeginning) {
                        videoActivity.forceStartFromBeginning = false;
                        videoActivity.mediaController.seekByProgressBarPosition(0);
                    } else if ("LIVE".equals(videoActivity.productType) && videoActivity.savedPlayerLastLivePosition != null) {
                        videoActivity.mediaController.seekLiveTo(videoActivity.savedPlayerLastLivePosition);
                    }
                    // Formats without a bitrate are dropped and the rest sorted in ascending
                    // order. The list is synchronous, so blockingGet returns at once. For bitrates
                    // 800000, 2000000 and 400000, the minimum is 400000 and the maximum 2000000.
                    // An empty list leaves both statistics unset.
                    List<MediaFormat> mediaFormats = Observable.fromIterable(videoActivity.mPlayer.getVideoQualityList())
                            .filter(item -> item.bitrate != MediaFormat.NO_VALUE)
                            .toSortedList((mediaFormat, t1) -> Integer.compare(mediaFormat.bitrate, t1.bitrate))
                            .blockingGet();
                    if (!mediaFormats.isEmpty()) {
                        final MediaFormat minMediaFormat = Iterables.getFirst(mediaFormats, null);
                        final MediaFormat maxMediaFormat = Iterables.getLast(mediaFormats, null);
                        videoActivity.videoSessionStats.setMinBitrate(minMediaFormat == null ? null : minMediaFormat.bitrate);
                        videoActivity.videoSessionStats.setMaxBitrate(maxMediaFormat == null ? null : maxMediaFormat.bitrate);
                    }

                    videoActivity.statisticsController.onVideoStarted(videoActivity.product, videoActivity.videoSessionStats);
                    // Saved positions are cleared once used, so later starts do not restore them
                    // again.
                    videoActivity.savedPlayerLastPositionMs = null;
                    videoActivity.savedPlayerLastLivePosition = null;
                    videoActivity.startWatchingTime = videoActivity.timeProvider.instantNow();
                    videoActivity.isPlayerStarting = false;
                    videoActivity.mediaController.setActive();
                } else {
                    // Any READY after the start is reported as a possible end of buffering.
                    videoActivity.statisticsController.onPossibleVideoBuffering(videoActivity.product, videoActivity.videoSessionStats);
                }

                // Checked on every READY. With no device or no connection, the bookmark is reset
                // to 0 and the live start-time seek is tried. When connected, the remote media
                // loads at the bookmark in milliseconds. Other cast states do nothing.
                if (null != videoActivity.castContext) {
                    int castState = videoActivity.castContext.getCastState();
                    CrashlyticsUtils.log(Log.INFO, VideoActivity.class.getSimpleName(), "castContext: castState="
                            + castState);
                    switch (castState) {
                        case CastState.NO_DEVICES_AVAILABLE:
                        case CastState.NOT_CONNECTED:
                            videoActivity.bookmarkTimeSeconds = 0;
                            seekLiveWhenStartParam();
                            break;
                        case CastState.CONNECTED:
                            videoActivity.loadRemoteMedia(videoActivity.bookmarkTimeSeconds * 1000L);
                            break;
                    }
                }
                break;
            case 3:
                FirebaseCrashlytics.getInstance().setCustomKey(
                        "videoactivity_player_last_state", "STATE_BUFFERING");
                Timber.d("obvoLorPlayer state changed to STATE_BUFFERING");
                // On a live stream that is still starting, buffering moves playback to the live
                // edge, allowing for edge latency.
                if ("LIVE".equals(videoActivity.productType) && videoActivity.isPlayerStarting) {
                    videoActivity.mediaController.seekLiveWithEdgeLatency();
                }
                videoActivity.onTrackingEvent(TrackingEventType.BUFFERING);
                // The buffering start time and player position are stored so the statistics can
                // measure the stall.
                videoActivity.videoSessionStats.setLastEventBufferingStartTime(videoActivity.timeProvider
                        .currentTimeMillis());
                videoActivity.videoSessionStats.setLastEventBufferingVideoPlayTime(videoActivity.mPlayer
                        .getCurrentPosition());
                break;
            case 5:
                FirebaseCrashlytics.getInstance().setCustomKey(
                        "videoactivity_player_last_state", "STATE_ENDED");
                Timber.d("obvoLorPlayer state changed to STATE_ENDED");
                videoActivity.bookmarkController.onPlaybackPaused((int) (videoActivity.mPlayer.getCurrentPosition() / 1000));
                break;
            case 1000:
                FirebaseCrashlytics.getInstance().setCustomKey(
                        "videoactivity_player_last_state", "STATE_SEEKING");
                Timber.d("obvoLorPlayer state changed to STATE_SEEKING");
                videoActivity.onTrackingEvent(TrackingEventType.SEEKING);
                break;
            default:
                FirebaseCrashlytics.getInstance().setCustomKey(
                        "videoactivity_player_last_state", "UNKNOWN(" + state + ")");
                Timber.d("obvoLorPlayer state changed to #%d", state);
                break;
        }
        // After every state, including unknown ones, the buffering indicator is updated and queued
        // tracking events are flushed.
        showBuffering(state);
        videoActivity.trackingController.sendQueueEventsIfNecessary();
    }

    @Override
    public void onVideoSizeChanged(int width, int height, float sizeRatio) {
        videoActivity.debug.setResolutionWidth(width);
        videoActivity.debug.setResolutionHeight(height);

        String resolution = width + "x" + height;
        // The aspect ratio is the width scaled by the pixel ratio, divided by the height. For
        // example, 1440x1080 with ratio 1.3333 gives about 1.777. A height of 0 falls back to 1 so
        // there is no division by zero.
        float aspectRatio = height == 0 ? 1 : (width * sizeRatio) / height;

        videoActivity.videoSessionStats.setResolution(resolution);
        videoActivity.mVideoFrame.setAspectRatio(aspectRatio);
        Timber.d("onVideoSizeChanged resolution: %s scaledAspectRatio: %s ", resolution, aspectRatio);
    }
    @Override
    public void onDrmKeysLoaded(){
        CrashlyticsUtils.log(Log.INFO, VideoActivity.class.getSimpleName(), "onDrmKeysLoaded");
    }
    @Override
    public void onDrmKeysLoadError(Exception exception){
        Timber.e(exception);
    }
    /**
     * End statistics need the player's position and are skipped without a player. The COMPLETED
     * event is always tracked.
     */
    @Override
    public void onPlaybackEnd() {
        CrashlyticsUtils.log(Log.INFO, VideoActivity.class.getSimpleName(), "onPlaybackEnd");
        if (videoActivity.mPlayer != null) {
            videoActivity.statisticsController.onVideoEnded(videoActivity.product, videoActivity.mPlayer.getCurrentPosition());
        }
        videoActivity.onTrackingEvent(TrackingEventType.COMPLETED);
        // The next episode takes priority, then the catchup end handling. Otherwise the activity
        // closes.
        if (videoActivity.isAnyNextEpisode()) {
            videoActivity.playNewEpisode(videoActivity.nextEpisodeId, true);
        } else if (videoActivity.videoType.equals(VideoActivity.VideoType.Catchup)) {
            videoActivity.onCatchupPlaybackEnd();
        } else {
            videoActivity.finish();
        }
    }

    /**
     * Moves a live stream to its programme start time. The time is parsed as UTC text in the form
     * yyyy-MM-dd HH:mm:ss; a parse failure throws. The wait is measured from the current time.
     */
    private void seekLiveWhenStartParam() {
        if (null != videoActivity.startTime && !wasSoughtLive) {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            Timber.d("obvoLorPlayer startTime=%s", videoActivity.startTime);
            long millis = LocalDateTime.parse(videoActivity.startTime, formatter).atZone(ZoneOffset.UTC).toInstant().toEpochMilli();
            final long currentTime = videoActivity.timeProvider.currentTimeMillis();
            // The elapsed time is truncated to whole seconds before it is stored as a float.
            final float diffInSec = (int) ((currentTime - millis) / 1000L);
            final float totalTime = (float) videoActivity.mPlayer.getLiveWindow() / 1000.0f;
            // The fraction is the target position within the live window. For example, with a 7200
            // s window and a start 1800 s ago, (7200 − 1800) / 7200 = 0.75. A start older than the
            // window, or in the future, gives a value outside (0,1), so no seek happens. A zero
            // window gives NaN or infinity, which also fails the test.
            float fraction = (totalTime - diffInSec) / totalTime;
            if (fraction > 0f && fraction < 1f) {
                videoActivity.mPlayer.seekLiveTo(fraction);
            }
            // The flag is set even when no seek happened, so later READY states do not try again.
            wasSoughtLive = true;
            Timber.d("obvoLorPlayer diffInSec=%.2f", diffInSec);
            Timber.d("obvoLorPlayer totalTime=%.2f", totalTime);
            Timber.d("obvoLorPlayer fraction =%f", fraction);
        }
    }

    /**
     * Only state 3 shows the indicator. INVISIBLE hides it but keeps its layout space.
     */
    private void showBuffering(int state) {
        // 3: buffering
        if (state == 3) {
            videoActivity.mBuffer.setVisibility(View.VISIBLE);
        } else {
            videoActivity.mBuffer.setVisibility(View.INVISIBLE);
        }
    }
}
