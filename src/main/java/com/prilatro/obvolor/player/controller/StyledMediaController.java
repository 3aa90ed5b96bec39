/*
 * Shows playback controls over a player and keeps them in step with it. setAnchorView inflates the
 * control layout into this view, wires its buttons and seek bars in initControllerView, and
 * attaches the controller to the bottom of the anchor. show and hide manage visibility, and a
 * Handler drives both the timed fade-out and a once-per-second refresh of the progress, time
 * labels and volume bar. The seek bar runs on a 0–1000 scale: for VOD it is a share of the stream
 * duration, and in live mode it is a share of the EPG program found at the current wall-clock
 * position. show does nothing until setActive has been called, and setMediaPlayer must come before
 * any refresh or seek, because most live checks read player directly.
 */
package com.prilatro.obvolor.player.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import carbon.widget.FrameLayout;
import carbon.widget.ImageView;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.common.collect.Range;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.Formatter;
import java.util.Locale;
import java.util.Map;

import lt.go3.android.mobile.R;

import org.threeten.bp.Instant;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import pl.draribex.foapp.view.mobile.gui.screen.playback.thumbnail.ISeekThumbDelegate;
import pl.obvolor.player.ObvoLorPlayer;
import pl.obvolor.player.widget.CustomMediaController;
import pl.prilatro.obvolor.portal.activities.VideoActivity;
import pl.prilatro.obvolor.portal.managers.TimeProvider;
import pl.prilatro.obvolor.portal.models.EpgProgram;
import pl.prilatro.obvolor.portal.models.EpgRangedModel;
import pl.prilatro.obvolor.portal.models.PlayerConfiguration;
import pl.prilatro.obvolor.portal.thumbnails.LegacySeekThumbDelegateImpl;
import pl.prilatro.obvolor.portal.utils.DateTimeUtils;

import timber.log.Timber;

/**
 * A view containing playback controls: play/pause, a progress slider,
 * volume and settings. It takes care of synchronizing the controls with
 * the state of the player.
 */
public class StyledMediaController extends FrameLayout implements CustomMediaController {

    /**
     * Delay in milliseconds before show posts the FADE_OUT message, unless a caller passes its own
     * timeout.
     */
    public static final int sDefaultTimeout = 3000;
    /**
     * The two message codes handled by MessageHandler; show posts both, and hide removes only
     * pending SHOW_PROGRESS messages.
     */
    public static final int FADE_OUT = 1;
    public static final int SHOW_PROGRESS = 2;
    /**
     * Live seeks stay this far behind the current clock: seekLiveToPosition clamps any target to
     * now − 50,000 ms, and seekLiveTo asks the player for this latency when the ratio reaches 1.
     */
    public static final long LIVE_EDGE_LATENCY_MS = 50_000;
    /**
     * A playing position within 30,000 ms of the estimated live head counts as live; this switches
     * the live button drawable and blocks forward skips in seekByMillis.
     */
    public static final int LIVE_TOLERANCE_TIME_BUTTON = 30_000;
    /**
     * In live mode both the progress and the secondary progress are fractions of the current EPG
     * program multiplied by this value.
     */
    public static final int LIVE_RANGE_MAX = 1000;

    /**
     * No-op used in place of a null listener, so onMenuItemSelected can call actionListener
     * without a null check.
     */
    public final ActionListener defActionListener = () -> {
    };
    /**
     * Formats wall-clock live positions as 24-hour time, after formatTime has moved them into the
     * local zone.
     */
    public final DateTimeFormatter sdf = DateTimeFormatter.ofPattern("HH:mm:ss", Locale.ENGLISH);
    public MediaController.MediaPlayerControl mediaPlayerControl;
    public Context mContext;
    public AudioManager audioManager;
    public ViewGroup mAnchor;
    public ActionListener actionListener = defActionListener;
    /**
     * True from touch start to touch stop on either seek bar; while it is set, setProgress returns
     * 0 without touching the views and the SHOW_PROGRESS loop stops rescheduling itself.
     */
    public boolean mDragging;
    public StyledMediaControllerListener styledMediaControllerListener;
    /**
     * Holds this controller only weakly and runs the fade-out and the periodic progress refresh.
     */
    public Handler mHandler = new MessageHandler(this);
    public ImageView hd;
    public ObvoLorPlayer player;
    @Nullable
    public View volFrame;
    public View settingsFrame;
    public View audioTracksFrame;
    public View subtitlesFrame;
    @Nullable
    public VerticalSeekBar volSeekBar;
    @Nullable
    public ImageView volumeButton;
    public ISeekThumbDelegate seekThumbDelegate;
    /**
     * Added to VOD seek positions only when asking the thumbnail delegate for a preview, never to
     * the actual seek target.
     */
    public long positionOffsetMs;
    @Nullable
    private Long currentLiveOffsetMillis;
    /**
     * Kept up to date by invalidateSeekBarAndLiveButtonOnLive; onLivePositionStateChange fires
     * only when the value flips.
     */
    public boolean isPositionConsideredLive = false;
    @LayoutRes
    public int layout = R.layout.smp_media_controller;
    public View mRoot;
    public View frontInterface;
    /**
     * onStateChanged updates frontInterface only until it first becomes invisible; after that this
     * is false and later state changes are ignored.
     */
    public boolean needToHideBottombar = true;
    public AppCompatImageView mPauseButton;
    public AppCompatImageView mPauseBottomButton;
    public AppCompatImageView mSettings;
    public TextView title;
    public LinearLayout mTitlesBar;
    public SeekBar mProgress;
    public TextView mEndTime;
    public TextView mCurrentTime;
    public android.widget.ImageView mPreview;
    public StringBuilder mFormatBuilder;
    public Formatter mFormatter;
    /**
     * Gates show and isShowing; it starts false and is set only by setActive.
     */
    public boolean active;
    public boolean needToHideCastButton;
    public Toolbar toolbar;
    public View liveHead;

    /**
     * EPG programs keyed by wall-clock millisecond ranges. It starts as an empty model until
     * setEpgRangedModel replaces it, and lookups that find no range give null, which callers
     * handle.
     */
    public EpgRangedModel epgRangedModel = new EpgRangedModel();
    public View.OnClickListener mSettingsListener = v -> {
    };
    /**
     * The listener fields start as no-ops, and their setters replace null with a new no-op, so the
     * callbacks are invoked without null checks.
     */
    private OnPauseListener onPauseListener = () -> {
    };
    private OnResumePlayListener onResumePlayListener = () -> {
    };
    public OnRestartPlayListener onRestartPlayListener = () -> {
    };
    public OnPlayingSettingsChangedIpresso onPlayingSettingsChangedIpresso = () -> {
    };
    public OnPausedControllerFadeOut onPausedControllerFadeOut = () -> {
    };


    /**
     * Bound to both the top and the bottom pause buttons in initControllerView.
     */
    public View.OnClickListener onClickPauseListener = this::onPauseClick;

    /**
     * Starts hidden and creates no child views; setAnchorView builds the content later through
     * makeControllerView.
     */
    public StyledMediaController(Context context) {
        super(context);

        setVisibility(GONE);

        mContext = context;
        audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Finds a view by id within the given view.
     *
     * @param viewController view to search in
     * @param id             R.id of the view to find
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findId(View viewController, @IdRes int id) {
        // The generic return type lets callers assign the result without a cast; a wrong type only
        // fails at the assignment.
        return viewController.findViewById(id);
    }

    /**
     * Reads millis as an epoch instant, converts it to the local zone through TimeProvider, and
     * renders it with sdf as HH:mm:ss.
     */
    public String formatTime(long millis) {
        ZonedDateTime zdt = TimeProvider.get().toLocal(Instant.ofEpochMilli(millis));
        return sdf.format(zdt);
    }

    /**
     * Returns the current position in milliseconds, truncated to int, so MessageHandler can time
     * its next refresh. It returns 0 with no side effects when no control is attached or a drag is
     * in progress.
     */
    public int setProgress() {
        if (mediaPlayerControl == null || mDragging) {
            return 0;
        }
        long position = mediaPlayerControl.getCurrentPosition();
        long duration = mediaPlayerControl.getDuration();

        if (mProgress != null) {
            if (player.isLiveMode()) {
                invalidateSeekBarAndLiveButtonOnLive();
            } else {
                if (duration > 0) {
                    // Multiplying before dividing keeps the precision in long: position 30,000
                    // with duration 120,000 gives 250. The duration > 0 check avoids a division
                    // when the duration is unknown.
                    long pos = 1000L * position / duration;
                    mProgress.setProgress((int) pos);
                }
                int percent = mediaPlayerControl.getBufferPercentage();
                // The buffer percentage runs from 0 to 100, so multiplying by 10 puts it on the
                // bar's 0–1000 scale.
                mProgress.setSecondaryProgress(percent * 10);
            }
        }

        if (mEndTime != null) {
            mEndTime.setText(stringForTime((int) duration));
        }

        if (mCurrentTime != null) {
            if (player.isLiveMode()) {
                updateLiveTime();
            } else {
                // For VOD the label shows the time remaining, not the time elapsed: duration
                // 120,000 and position 30,000 give "01:30".
                mCurrentTime.setText(stringForTime((int) (mediaPlayerControl.getDuration() - position)));
            }
        }

        return (int) position;
    }

    /**
     * Splits the milliseconds into h:mm:ss, or mm:ss under an hour: 3,725,000 gives "1:02:05" and
     * 95,000 gives "01:35". The shared builder is cleared first so earlier output does not pile
     * up, which means initControllerView must have created it.
     */
    public String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * Player position minus the TimeProvider local offset gives the wall-clock time being played;
     * the same subtraction is used by every live calculation in this class.
     */
    public void updateLiveTime() {
        if (!player.isLiveMode()) {
            return;
        }
        mCurrentTime.setText(formatTime(player.getCurrentPosition() - TimeProvider.get().getLocalTimeMillisOffset()));
    }

    /**
     * In live mode the label is hidden, but updateLiveTime still runs so its text keeps following
     * the position.
     */
    public void updateMode() {
        if (player.isLiveMode()) {
            mCurrentTime.setVisibility(View.GONE);
        }
        updateLiveTime();
    }

    /**
     * Disable the pause button if the stream cannot be paused.
     */
    public void disableUnsupportedButtons() {
        // Only ever disables the button; setEnabled re-enables it first and then calls this, so a
        // stream that cannot pause ends up disabled again.
        if (mediaPlayerControl == null)
            return;

        try {
            if (mPauseButton != null && !mediaPlayerControl.canPause()) {
                mPauseButton.setEnabled(false);
            }
            //TODO disabe rewind and forward button
        } catch (IncompatibleClassChangeError ex) {
            // We were given an old version of the interface, that doesn't have
            // the canPause/canSeekXYZ methods. This is OK, it just means we
            // assume the media can be paused and seeked, and so we don't disable
            // the buttons.
        }
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        // With no player control attached, every key is consumed and nothing else happens.
        if (mediaPlayerControl == null)
            return true;

        int keyCode = event.getKeyCode();
        // Only the first ACTION_DOWN without repeats triggers an action; key-ups and auto-repeats
        // of the handled keys are still consumed so they go no further.
        final boolean uniqueDown = event.getRepeatCount() == 0
                && event.getAction() == KeyEvent.ACTION_DOWN;
        if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_SPACE) {
            if (uniqueDown) {
                doPauseResume();
                show(sDefaultTimeout);
                if (mPauseButton != null) {
                    mPauseButton.requestFocus();
                }
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
            if (uniqueDown && !mediaPlayerControl.isPlaying()) {
                mediaPlayerControl.start();
                onResumePlayListener.onResumePlay();
                updatePausePlayButton();
                show(sDefaultTimeout);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
            if (uniqueDown && mediaPlayerControl.isPlaying()) {
                mediaPlayerControl.pause();
                onPauseListener.onPause();
                updatePausePlayButton();
                show(sDefaultTimeout);

            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                || keyCode == KeyEvent.KEYCODE_VOLUME_UP
                || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
            // Volume keys go to normal dispatch without restarting the fade-out timer.
            return super.dispatchKeyEvent(event);
        } else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            if (uniqueDown) {
                hide();
            }
            return true;
        }

        // Any other key restarts the fade-out timer and is then dispatched normally.
        show(sDefaultTimeout);
        return super.dispatchKeyEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch restarts the fade-out timer and is consumed.
        show(sDefaultTimeout);
        return true;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        show(sDefaultTimeout);
        // A trackball event restarts the timer but is reported as not handled.
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (mPauseButton != null) {
            mPauseButton.setEnabled(enabled);
        }
        if (mProgress != null) {
            mProgress.setEnabled(enabled);
        }
        disableUnsupportedButtons();
        super.setEnabled(enabled);
    }

    /**
     * Shows the controller with the default timeout if it is active.
     */
    @Override
    public void show() {
        if (!active)
            return;
        show(sDefaultTimeout);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isShowing() {
        // False whenever setActive has not been called, even if the view itself is visible.
        return active && getVisibility() == View.VISIBLE;
    }

    /**
     * Relative seek by a signed amount, where zero does nothing. In live mode the wall-clock
     * position plus millis goes through seekLiveToPosition, so a 10,000 ms rewind at time T
     * targets T − 10,000 before clamping; forward skips are dropped while the position counts as
     * live. For VOD the new position is passed to seekTo.
     */
    public void seekByMillis(final int millis) {
        if (player != null && mediaPlayerControl != null && millis != 0) {
            if (player.isLiveMode()) {
                if (isPositionConsideredLive && millis > 0) {
                    return;
                }
                long readjustedPos = player.getCurrentPosition() - TimeProvider.get().getLocalTimeMillisOffset() + millis;
                seekLiveToPosition(readjustedPos);
            } else {
                seekTo(mediaPlayerControl.getCurrentPosition() + millis);
            }

        }
    }

    /**
     * @param progress value between 0-1000
     */
    public void seekByProgressBarPosition(int progress) {
        // In live mode the 0–1000 value is a share of the current program: for a 3,600,000 ms
        // program, progress 250 becomes 0.25 and targets start + 900,000, which seekLiveToPosition
        // then clamps. With no program found, only the UI is refreshed.
        if (player.isLiveMode()) {
            Map.Entry<Range<Long>, EpgProgram> epgCurrentlyPlayed = getCurrentEpgProgramEntry();
            Timber.v("live seek: args[progress=%s]", progress);
            if (epgCurrentlyPlayed == null) {
                Timber.w("live seek: epgCurrentlyPlayed == null");
                updateProgressUiState();
                return;
            }

            long epgStartMillis = epgCurrentlyPlayed.getKey().lowerEndpoint();
            long epgEndMillis = epgCurrentlyPlayed.getKey().upperEndpoint();

            long epgDurationMillis = epgEndMillis - epgStartMillis;

            float progressPercent = progress / 1000f;
            long progressMillis = (long) (epgDurationMillis * progressPercent);
            seekLiveToPosition(epgStartMillis + progressMillis);
        } else {
            if (mediaPlayerControl != null) {
                mPreview.setVisibility(View.GONE);
                final long newposition;
                // For VOD, progress 0 seeks to the very start. Otherwise the duration is truncated
                // to whole milliseconds per step first: duration 125,400 gives 125 per step, so
                // progress 500 gives 62,500.
                if (progress != 0) {
                    long duration = mediaPlayerControl.getDuration();
                    newposition = (int) (duration * 0.001) * progress;
                } else {
                    newposition = 0;
                }
                Timber.d("vod seek: args[progress=%s] newPos=%s", progress, newposition);
                seekTo((int) newposition);
            }
        }
    }

    /**
     * A ratio of 1 or more jumps to the live edge minus LIVE_EDGE_LATENCY_MS; a smaller ratio is
     * clamped to at least 0 and passed to the player.
     */
    public void seekLiveTo(float ratio) {
        if (ratio >= 1.0f) {
            Timber.d("live seek: seekLiveWithEdgeLatency %s", LIVE_EDGE_LATENCY_MS);
            player.seekLiveWithEdgeLatency(LIVE_EDGE_LATENCY_MS);
        } else {
            Timber.d("live seek: seekLiveTo seekLiveDestination=%s", ratio);
            player.seekLiveTo(Math.max(ratio, 0f));
        }
        updateProgressUiState();
    }

    public void seekLiveWithEdgeLatency() {
        seekLiveWithEdgeLatency(LIVE_EDGE_LATENCY_MS);
    }

    /**
     * Clamps the target up to the current program start when one is known, then down to now −
     * 50,000 ms. The lower bound is applied first, so when a program began less than 50 s ago the
     * live-edge bound wins. With no EPG entry the lower bound is the target itself, so only the
     * upper clamp applies.
     */
    public void seekLiveToPosition(long milis) {
        long epgTSInMillis = TimeProvider.get().currentTimeMillis();
        long livePositionTarget = epgTSInMillis - LIVE_EDGE_LATENCY_MS;

        // clamp between the start of the current program and the live edge
        Map.Entry<Range<Long>, EpgProgram> currentEpgProgramEntry = getCurrentEpgProgramEntry();
        long epgStartMillis = currentEpgProgramEntry != null ?
                currentEpgProgramEntry.getKey().lowerEndpoint() : milis;

        milis = Math.max(milis, epgStartMillis);

        long clampedPosition = Math.min(milis, livePositionTarget);

        player.seekLiveToPosition(clampedPosition);
        updateProgressUiState();
    }

    public void seekLiveWithEdgeLatency(long edgeLatencyMillis) {
        player.seekLiveWithEdgeLatency(edgeLatencyMillis);

        updateProgressUiState();
    }

    /**
     * Pause the playback. Changes the pause button image appropriately.
     */
    @Override
    public void pause() {
        doPause();
    }

    @Override
    public void setPrevNextListeners(View.OnClickListener next, View.OnClickListener prev) {
    }

    /**
     * Searches this controller's own view tree, which holds the inflated content added by
     * setAnchorView.
     */
    @Override
    public View getViewById(int text_unscheduled) {
        return findViewById(text_unscheduled);
    }

    /**
     * toolbar is assigned in initControllerView, so this needs setAnchorView to have run first.
     */
    public void setTitle(String title) {
        toolbar.setTitle(title);
    }

    public void setEpisodeAndSeason(String title) {

    }

    @Override
    public void onPlaybackStarted() {
        updateMode();
    }

    @Override
    public void onPlaybackEnd() {

    }

    public void setStyledMediaControllerListener(StyledMediaControllerListener clickListener) {
        styledMediaControllerListener = clickListener;
    }

    @Override
    public void hide() {
        // Does nothing if the controller was never anchored; an IllegalArgumentException raised
        // while hiding is logged and ignored.
        if (mAnchor == null)
            return;

        try {
            setVisibility(View.GONE);
            hideAllFrames();

            mHandler.removeMessages(SHOW_PROGRESS);
        } catch (IllegalArgumentException ex) {
            Timber.w("MediaController already removed");
        }
    }

    /**
     * Closes the volume, subtitle, audio track and settings popups; any frame missing from the
     * layout is skipped.
     */
    public void hideAllFrames() {
        if (volFrame != null) {
            volFrame.setVisibility(GONE);
        }
        if (subtitlesFrame != null) {
            subtitlesFrame.setVisibility(GONE);
        }
        if (audioTracksFrame != null) {
            audioTracksFrame.setVisibility(GONE);
        }
        if (settingsFrame != null) {
            settingsFrame.setVisibility(GONE);
        }

    }

    /**
     * Show the controller on screen. It will go away
     * automatically after the given timeout.
     *
     * @param timeout The timeout in milliseconds. Use 0 to show
     *                the controller until hide() is called.
     */
    public void show(int timeout) {
        // When the controller is hidden, the first call refreshes the progress, focuses the pause
        // button and then makes it visible. Every call updates the button icon, triggers an
        // immediate refresh and restarts the fade-out timer.
        if (!active) {
            return;
        }

        if (!isShowing() && mAnchor != null) {
            setProgress();
            if (mPauseButton != null) {
                mPauseButton.requestFocus();
            }
            disableUnsupportedButtons();

            setVisibility(VISIBLE);
        }

        updatePausePlayButton();

        mHandler.sendEmptyMessage(SHOW_PROGRESS);

        // Removing any pending FADE_OUT and posting a new one restarts the countdown; with a
        // timeout of 0 none stays pending, so the controls remain until hide is called.
        Message msg = mHandler.obtainMessage(FADE_OUT);
        mHandler.removeMessages(FADE_OUT);
        if (timeout != 0) {
            mHandler.sendMessageDelayed(msg, timeout);
        }
    }

    /**
     * The pause listener fires only when playback actually goes from playing to paused.
     */
    public void doPause() {
        if (mediaPlayerControl == null) {
            return;
        }
        if (mediaPlayerControl.isPlaying()) {
            mediaPlayerControl.pause();
            onPauseListener.onPause();
        }
        updatePausePlayButton();
    }

    /**
     * Toggles playback. On resume the listener runs before start, and a live stream that cannot
     * shift also jumps back to the live edge with seekLive. The pause branch leaves the icon to
     * the show call that both callers make right after.
     */
    public void doPauseResume() {
        if (mediaPlayerControl == null) {
            return;
        }
        if (mediaPlayerControl.isPlaying()) {
            mediaPlayerControl.pause();
            onPauseListener.onPause();
        } else {
            onResumePlayListener.onResumePlay();
            if (player.isLiveMode()) {
                if (player.canShift())
                    mediaPlayerControl.start();
                else {
                    mediaPlayerControl.start();
                    player.seekLive();
                }
            } else {
                mediaPlayerControl.start();
            }
            updatePausePlayButton();
        }
    }

    /**
     * Both pause buttons always get the same icon, picked from the player's current playing state.
     */
    public void updatePausePlayButton() {
        if (mRoot == null || mPauseButton == null || mediaPlayerControl == null) {
            return;
        }
        if (mediaPlayerControl.isPlaying()) {
            mPauseButton.setImageResource(R.drawable.ic_player_pause);
            mPauseBottomButton.setImageResource(R.drawable.ic_player_pause);
        } else {
            mPauseButton.setImageResource(R.drawable.ic_player_play);
            mPauseBottomButton.setImageResource(R.drawable.ic_player_play);
        }
    }

    /**
     * The mirror of doPause: the resume listener fires only when playback actually starts.
     */
    public void resume() {
        if (mediaPlayerControl == null) {
            return;
        }
        if (!mediaPlayerControl.isPlaying()) {
            mediaPlayerControl.start();
            onResumePlayListener.onResumePlay();
        }
        updatePausePlayButton();
    }

    public void onPauseClickFromLambda(View view) {
        onPauseClick(view);
    }

    private void onPauseClick(View view) {
        doPauseResume();
        show(sDefaultTimeout);
    }

    /**
     * Only the close item does anything, but every item is reported as handled.
     */
    private boolean onMenuItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.close_item:
                actionListener.onBackPressed();
                break;
        }
        return true;
    }

    public boolean onMenuItemSelectedFromLambda(MenuItem menuItem) {
        return onMenuItemSelected(menuItem);
    }

    /**
     * Sets the remaining-time label from the requested position rather than from a position read
     * back from the player, then refreshes the UI and shows the controls for 3000 ms.
     */
    public void seekTo(int pos) {
        mediaPlayerControl.seekTo(pos);
        if (mCurrentTime != null) {
            long duration = mediaPlayerControl.getDuration();
            int timeRemaining = (int) (duration - pos);
            mCurrentTime.setText(stringForTime(timeRemaining));
        }
        updateProgressUiState();
    }

    public void onLivePositionStateChange(boolean isLive) {
    }

    /**
     * Redraws the live seek bar for the program being played. Progress is (play time − start) /
     * duration × 1000: playing 900,000 ms into a 3,600,000 ms program gives 250. The secondary
     * progress marks the estimated live head in the same way. The title shows "title | since-till"
     * for that program.
     */
    private void invalidateSeekBarAndLiveButtonOnLive() {
        if (player == null)
            return;

        long currentPlayTimeMillis = player.getCurrentPosition() - TimeProvider.get().getLocalTimeMillisOffset();

        if (currentLiveOffsetMillis == null) {
            // Example: if the device clock reads N while the wall-clock position is N − 60,000,
            // the offset is 60,000, and from then on the live head is taken to be now − 60,000.
            currentLiveOffsetMillis = TimeProvider.get().instantNow().toEpochMilli() - currentPlayTimeMillis;
            mTitlesBar.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
        }

        Timber.d("invalidate: currentPlayTimeMillis=%s", currentPlayTimeMillis);

        Map.Entry<Range<Long>, EpgProgram> epgCurrentlyPlayed = getCurrentEpgProgramEntry();
        if (epgCurrentlyPlayed == null) {
            Timber.w("invalidate: epgCurrentlyPlayed = null");
            return;
        }

        Range<Long> range = epgCurrentlyPlayed.getKey();
        EpgProgram value = epgCurrentlyPlayed.getValue();

        long rangeStart = range.lowerEndpoint();
        long rangeEnd = range.upperEndpoint();
        long rangeDuration = rangeEnd - rangeStart;

        StringBuilder sb = new StringBuilder();
        sb.append(value.getTitle());
        sb.append(" | ");
        sb.append(DateTimeUtils.formatToHourMinutes(value.getSince()));
        sb.append("-");
        sb.append(DateTimeUtils.formatToHourMinutes(value.getTill()));
        title.setText(sb.toString());
        long currentProgressMillis = currentPlayTimeMillis - (range.lowerEndpoint());
        float progress = currentProgressMillis / (float) rangeDuration;

        mProgress.setProgress((int) (progress * LIVE_RANGE_MAX));
        Timber.d("invalidate: title=%s playerPos=%s currentProgressMillis=%s, barProgress=%s", sb.toString(), currentPlayTimeMillis, currentProgressMillis, progress);

        long currentTimeMillis = TimeProvider.get().currentTimeMillis();

        float liveHeadPos = ((currentTimeMillis - currentLiveOffsetMillis) - (rangeStart)) / (float) rangeDuration;
        mProgress.setSecondaryProgress((int) (liveHeadPos * LIVE_RANGE_MAX));

        // Live when the position is less than 30,000 ms behind the estimated head; the callback
        // fires only on a change of state.
        if (currentPlayTimeMillis > TimeProvider.get().currentTimeMillis() - currentLiveOffsetMillis - LIVE_TOLERANCE_TIME_BUTTON) {
            liveHead.setBackgroundResource(R.drawable.live_button);
            if (!isPositionConsideredLive) {
                isPositionConsideredLive = true;
                onLivePositionStateChange(true);
            }
        } else {
            liveHead.setBackgroundResource(R.drawable.live_button_disabled);
            if (isPositionConsideredLive) {
                isPositionConsideredLive = false;
                onLivePositionStateChange(false);
            }
        }
    }

    /**
     * Looks up the program at the wall-clock position plus 100 ms, so a position up to 100 ms
     * before a program's start resolves to that program.
     */
    private Map.Entry<Range<Long>, EpgProgram> getCurrentEpgProgramEntry() {
        long timeMillis = player.getCurrentPosition() - TimeProvider.get().getLocalTimeMillisOffset() + 100;
        return epgRangedModel.getEpgs().getEntry(timeMillis);
    }

    /**
     * Hides and disables the cast route item if the menu has one.
     */
    public void hideCastButton() {
        MenuItem mediaRouteMenuItem = toolbar.getMenu().findItem(R.id.media_route_menu_item);
        if (mediaRouteMenuItem != null) {
            mediaRouteMenuItem.setVisible(false);
            mediaRouteMenuItem.setEnabled(false);
        }
    }

    /**
     * Turns the live head marker on the bar back into a wall-clock time; this is the upper limit
     * supplied to the live thumbnail delegate.
     */
    private long getLiveMaxPosition() {
        int liveProgressRatio = mProgress.getSecondaryProgress();
        return getLiveTimeForProgress(liveProgressRatio);
    }

    /**
     * The inverse of the bar mapping: start + duration × ratio / 1000, so ratio 250 on a 3,600,000
     * ms program gives start + 900,000. It needs a current program entry, which the seek listener
     * checks for before calling.
     */
    private long getLiveTimeForProgress(int liveProgressRatio) {
        //mProgress.getSecondaryProgress() is in ratio of live_max (=location in epg range, not of stream)
        Map.Entry<Range<Long>, EpgProgram> epgCurrentlyPlayed = getCurrentEpgProgramEntry();
        long rangeStart = epgCurrentlyPlayed.getKey().lowerEndpoint();
        long rangeEnd = epgCurrentlyPlayed.getKey().upperEndpoint();
        long rangeDuration = rangeEnd - rangeStart;

        long liveHeadPos = rangeDuration * liveProgressRatio / LIVE_RANGE_MAX + rangeStart;

        return liveHeadPos;
    }

    /**
     * Returns the music stream volume as a fraction of its maximum, from 0 to 1.
     */
    public float getVolume() {
        float volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return volume / maxVolume;
    }

    public void setOnResumePlayListener(OnResumePlayListener onResumePlayListener) {
        if (onResumePlayListener == null) {
            this.onResumePlayListener = () -> {
            };
        } else {
            this.onResumePlayListener = onResumePlayListener;
        }
    }

    public void setOnRestartPlayListener(OnRestartPlayListener onRestartPlayListener) {
        if (onRestartPlayListener == null) {
            this.onRestartPlayListener = () -> {
            };
        } else {
            this.onRestartPlayListener = onRestartPlayListener;
        }
    }

    public void setOnPauseListener(OnPauseListener onPauseListener) {
        if (onPauseListener == null) {
            this.onPauseListener = () -> {
            };
        } else {
            this.onPauseListener = onPauseListener;
        }
    }

    public void setOnPlayingSettingsChangedIpresso(OnPlayingSettingsChangedIpresso onPlayingSettingsChangedIpresso) {
        if (onPlayingSettingsChangedIpresso == null) {
            this.onPlayingSettingsChangedIpresso = () -> {
            };
        } else {
            this.onPlayingSettingsChangedIpresso = onPlayingSettingsChangedIpresso;
        }

    }

    /**
     * Inflates the layout with no parent and wires it up; setAnchorView adds the returned view to
     * this controller.
     */
    public View makeControllerView() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mRoot = inflater.inflate(layout, null);

        initControllerView(mRoot);

        return mRoot;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (mRoot != null) {
            initControllerView(mRoot);
        }
    }

    /**
     * Looks up and wires every control in the inflated tree; optional views may be missing, and
     * the null checks below skip them. toolbar is read from mRoot, which makeControllerView sets
     * to the same view as v.
     */
    public void initControllerView(View v) {
        frontInterface = findId(v, R.id.first_user_interface);
        liveHead = findId(v, R.id.live_head);
        title = findId(v, carbon.R.id.title);
        mTitlesBar = (LinearLayout) findId(v, R.id.titles_bar);
        mPauseButton = findId(v, R.id.pause);
        if (mPauseButton != null) {
            mPauseButton.requestFocus();
            mPauseButton.setOnClickListener(onClickPauseListener);
        }

        mPauseBottomButton = findId(v, R.id.pause_bottom);
        if (mPauseBottomButton != null) {
            mPauseBottomButton.setOnClickListener(onClickPauseListener);
        }
        mSettings = findId(v, R.id.settings);
        mSettings.setOnClickListener(mSettingsListener);
        settingsFrame = findId(v, R.id.settings_frame);
        mProgress = findId(v, R.id.mediacontroller_progress2);
        if (mProgress != null) {
            mProgress.setOnSeekBarChangeListener(mSeekListener);
            // The 0–1000 scale matches the per-mille maths in setProgress, the seek listener and
            // the thumbnail placement.
            mProgress.setMax(1000);
        }

        mEndTime = findId(v, carbon.R.id.time);
        mCurrentTime = findId(v, R.id.time_current);
        mPreview = findId(v, R.id.preview);
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

        volSeekBar = v.findViewById(R.id.volSeekBar);

        volFrame = v.findViewById(R.id.volFrame);
        if (volFrame != null) {
            volFrame.setVisibility(View.GONE);
        }
        volumeButton = v.findViewById(R.id.vol);
        if (volumeButton != null) {
            // Opening the volume popup also shows the controls for 5000 ms; closing it leaves the
            // fade-out timer as it was.
            volumeButton.setOnClickListener(v1 -> {
                if (volFrame.getVisibility() == VISIBLE) {
                    volFrame.setVisibility(GONE);
                } else {
                    volFrame.setVisibility(VISIBLE);
                    show(5000);
                }
            });
        }

        if (volSeekBar != null) {
            volSeekBar.setMax(1000);

            volSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        Timber.v("progress: " + progress);
                        float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        // Maps the 0–1000 bar onto the stream's own steps, rounding down: progress
                        // 500 with a maximum of 15 gives 7.5, so 7. Flags of 0 set the volume
                        // without the system volume UI.
                        float progressScaled = ((float) progress / (float) volSeekBar.getMax()) * maxVolume;
                        int volume = (int) progressScaled;
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // 3000 × 1200 = 3,600,000 ms keeps the controls up during the drag, and the
                    // refresh loop is stopped so it does not move the bars.
                    show(sDefaultTimeout * 1200);
                    mDragging = true;
                    mHandler.removeMessages(SHOW_PROGRESS);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Restores the normal timeout and restarts the refresh loop.
                    mDragging = false;
                    show(sDefaultTimeout);
                    mHandler.sendEmptyMessage(SHOW_PROGRESS);
                }
            });
        }

        hd = v.findViewById(R.id.hd);
        toolbar = mRoot.findViewById(R.id.toolbar);
    }

    /**
     * The shared refresh after every seek: it redraws progress and the icon, shows the controls
     * for 3000 ms and restarts the refresh loop.
     */
    private void updateProgressUiState() {
        setProgress();
        updatePausePlayButton();
        show(3000);
        mHandler.sendEmptyMessage(SHOW_PROGRESS);
    }

    /**
     * For live video the delegate is given getLiveMaxPosition as its upper limit, and for any
     * other type it gets null. mPreview must already exist, so this needs the views to have been
     * built.
     */
    public void initSeekThumbDelegate(String host, VideoActivity.VideoType videoType, CompositeDisposable compositeDisposable) {
        seekThumbDelegate = new LegacySeekThumbDelegateImpl(mContext, videoType,
                host, mPreview, () -> {
            if (videoType == VideoActivity.VideoType.Live) {
                return getLiveMaxPosition();
            } else {
                return null;
            }
        }, compositeDisposable);
    }

    private void setThumbnailTranslationBySeekProgress(int seekValue) {
        Long progress = Long.valueOf(seekValue);
        // Centers the preview over the thumb: left 40, width 1000, progress 250 and preview width
        // 160 give 40 + 250 − 80 = 210.
        float previewPosX = mProgress.getLeft() + ((float) progress / 1000 * mProgress.getWidth()) - mPreview.getWidth() / 2;
        mPreview.setTranslationX(previewPosX);
    }

    public void setNeedToHideCastButton(boolean needToHideCastButton) {
        this.needToHideCastButton = needToHideCastButton;
    }

    /**
     * Hides frontInterface once playback reports ready and shows it for any other state, until the
     * first time it is hidden.
     */
    public void onStateChanged(boolean playWhenReady, int playbackState) {
        if (needToHideBottombar) {
            Timber.e("onStateChanged %s", playbackState);
            // 3 is the player's ready state
            boolean playbackStateReady = playbackState == 3;
            if (frontInterface != null) {
                frontInterface.setVisibility(playbackStateReady ? INVISIBLE : VISIBLE);
                if (frontInterface.getVisibility() == INVISIBLE) {
                    needToHideBottombar = false;
                }
            }
        }
    }

    public void setPositionOffsetMs(Long positionOffsetMs) {
        this.positionOffsetMs = positionOffsetMs;
    }

    public void setActive() {
        active = true;
    }

    public interface StyledMediaControllerListener {
        PlayerConfiguration getConfigurationOfPlayer();
    }

    /**
     * Keeps the player and its control interface, and syncs the pause icon straight away.
     */
    public void setMediaPlayer(ObvoLorPlayer player) {
        this.player = player;
        mediaPlayerControl = player.getPlayerControls();
        updatePausePlayButton();
    }

    /**
     * Resets the bar to the live scale and redraws it at once, so the views must already be built.
     */
    public void setEpgRangedModel(EpgRangedModel epgRangedModel) {
        this.epgRangedModel = epgRangedModel;

        mProgress.setMax(LIVE_RANGE_MAX);
        invalidateSeekBarAndLiveButtonOnLive();
    }

    public void setActionListener(ActionListener actionListener) {
        if (actionListener == null) {
            this.actionListener = defActionListener;
        } else {
            this.actionListener = actionListener;
        }
    }

    /**
     * Builds new content (dropping any old children), inflates the toolbar menu, sets up or hides
     * the cast button, then attaches this controller to the bottom of the anchor. It ends hidden
     * and calls show(), which only takes effect once setActive has been called.
     */
    public void setAnchorView(View view) {
        mAnchor = (ViewGroup) view;
        LayoutParams frameParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        removeAllViews();
        View v = makeControllerView();
        addView(v, frameParams);

        toolbar.inflateMenu(R.menu.menu_video);
        if (needToHideCastButton) {
            hideCastButton();
        } else {
            CastButtonFactory.setUpMediaRouteButton(getContext(), toolbar.getMenu(), R.id.media_route_menu_item);
        }
        toolbar.setOnMenuItemClickListener(this::onMenuItemSelectedFromLambda);


        android.widget.FrameLayout.LayoutParams slidingViewLP =
                new android.widget.FrameLayout.LayoutParams(
                        android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                        android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);
        mAnchor.addView(this, slidingViewLP);
        setVisibility(GONE);
        show();
    }

    public TextView getCurrentTime() {
        return mCurrentTime;
    }

    /**
     * Runs on every refresh. The bar follows the system volume, and the icon has three levels:
     * below 0.03, below 0.5, and the rest. For example 7/15 ≈ 0.47 gives the middle icon and 8/15
     * ≈ 0.53 the top one.
     */
    public void updateVolumeBar() {
        if (volumeButton == null || volSeekBar == null)
            return;

        float volume = getVolume();
        int volumeSeekProgress = (int) (volSeekBar.getMax() * volume);
        volSeekBar.setProgress(volumeSeekProgress);
        if (volume < 0.03f) {
            volumeButton.setImageResource(R.drawable.smp_ic_vol0_24);
        } else if (volume < 0.50f) {
            volumeButton.setImageResource(R.drawable.smp_ic_vol1_24);
        } else {
            volumeButton.setImageResource(R.drawable.smp_ic_vol2_24);
        }
    }

    public interface ActionListener {
        void onBackPressed();
    }

    public interface OnPauseListener {
        void onPause();
    }

    public interface OnResumePlayListener {
        void onResumePlay();
    }

    public interface OnRestartPlayListener {
        void onRestartPlay();
    }

    public interface OnReplayLive {
        void onReplay();
    }

    public interface OnPlayingSettingsChangedIpresso {
        void onVideoSettingsChanged();
    }

    public interface OnPausedControllerFadeOut {
        void onPausedControllerFadeOut();
    }

    /**
     * An inner class, so besides the weakly held view it also reads onPausedControllerFadeOut and
     * calls updateMode on the enclosing controller. When a fade-out fires while paused, it calls
     * the paused listener instead of hiding the controls.
     */
    public class MessageHandler extends Handler {
        public final WeakReference<StyledMediaController> mView;

        public MessageHandler(StyledMediaController view) {
            mView = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            StyledMediaController view = mView.get();
            if (view == null || view.mediaPlayerControl == null) {
                return;
            }
            switch (msg.what) {
                case FADE_OUT:
                    if (!view.mediaPlayerControl.isPlaying()) {
                        onPausedControllerFadeOut.onPausedControllerFadeOut();
                    } else {
                        view.hide();
                    }
                    break;
                case SHOW_PROGRESS:
                    view.updateVolumeBar();
                    int pos1 = view.setProgress();
                    updateMode();
                    if (!view.mDragging && view.isShowing() && view.mediaPlayerControl.isPlaying()) {
                        msg = obtainMessage(SHOW_PROGRESS);
                        // Aligns the next refresh to the next whole second of the position: at
                        // 12,345 ms it waits 655 ms. The loop stops once the user is dragging, the
                        // controls are hidden, or playback is paused.
                        sendMessageDelayed(msg, 1000 - (pos1 % 1000));
                    }
                    break;
            }
        }
    }

    /**
     * Reacts only to user drags. It previews the thumbnail and the label while dragging, and the
     * actual seek happens in onStopTrackingTouch. Live thumbnails use the wall-clock time of the
     * bar position; VOD thumbnails use duration × progress / 1000 plus positionOffsetMs.
     */
    public SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            if (mediaPlayerControl == null || !fromUser)
                return;

            player.disableWindowStart();

            if (player.isLiveMode()) {
                if (seekThumbDelegate != null && getCurrentEpgProgramEntry() != null) {
                    seekThumbDelegate.loadThumbForPos(getLiveTimeForProgress(progress));
                    setThumbnailTranslationBySeekProgress(progress);
                }
            } else {
                long duration = mediaPlayerControl.getDuration();
                long newposition = (duration * progress) / 1000L;

                if (seekThumbDelegate != null) {
                    seekThumbDelegate.loadThumbForPos(newposition + positionOffsetMs);
                    setThumbnailTranslationBySeekProgress(progress);
                }

                if (mCurrentTime != null) {
                    mCurrentTime.setText(stringForTime((int) (duration - newposition)));
                }

            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            if (seekThumbDelegate != null) {
                seekThumbDelegate.startSeek();
            }
            // Keeps the controls up for the length of the drag, stops the refresh loop from moving
            // the bar, and shows the preview.
            show(sDefaultTimeout * 1200);
            mDragging = true;
            mHandler.removeMessages(SHOW_PROGRESS);
            mPreview.setVisibility(View.VISIBLE);
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            // mDragging is cleared before seeking so the setProgress call inside
            // updateProgressUiState is not cut short.
            mDragging = false;
            seekByProgressBarPosition(bar.getProgress());
            if (seekThumbDelegate != null) {
                seekThumbDelegate.stopSeek();
            }
        }
    };
}
