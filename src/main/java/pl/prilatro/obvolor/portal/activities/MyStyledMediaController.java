/*
 * A video player controller subclass with its own layout. It adds a settings panel with audio,
 * subtitle and quality pickers, ten-second seek buttons, replay, a live-edge button, and
 * skip-intro and credits overlays for episodic playback. initControllerView looks up every view
 * and wires the click handlers, so the other methods depend on it having run first. Screen touches
 * move the on-screen interface between visible states, and while either overlay is shown it
 * swallows touches. Episode and intro actions go to a registered listener, and a product info
 * provider decides whether the add-to-list button appears.
 */
package pl.prilatro.obvolor.portal.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import carbon.widget.ImageView;

import com.prilatro.obvolor.player.controller.StyledMediaController;

import java.util.concurrent.TimeUnit;

import org.jsoup.Jsoup;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.views.AddToMyListButton;
import pl.prilatro.obvolor.portal.views.AudioTrackPicker;
import pl.prilatro.obvolor.portal.views.SubtitlesPicker;
import pl.prilatro.obvolor.portal.views.VideoQualityPicker;

public class MyStyledMediaController extends StyledMediaController {

    /**
     * Ten seconds converts to 10000 ms; the backward value is -10000, so both buttons share
     * seekByMillis and only the sign sets the direction.
     */
    private final int SEEK_FORWARD_MILLIS = (int) TimeUnit.SECONDS.toMillis(10);
    private final int SEEK_BACKWARD_MILLIS = (int) TimeUnit.SECONDS.toMillis(-10);

    private AppCompatImageView backwardVideo;
    private AppCompatImageView forwardVideo;
    private ImageView replayVod;
    private AppCompatImageView replayBottomButton;

    private TextView audioTrackLabel;
    private TextView subtitlesLabel;
    private TextView qualityLabel;
    private View subtitleSeparator;
    private View qualitySeparator;

    private RelativeLayout frontInterface;
    /**
     * Holds the pause title and description; onTouchEvent treats its visibility as one of the
     * interface states.
     */
    public LinearLayout mPauseView;

    private AppCompatImageView closeQualityFrame;

    private AudioTrackPicker audioTrackPicker;
    private SubtitlesPicker subtitlesPicker;
    private VideoQualityPicker qualityPicker;

    private TextView episodeAndSeason;
    private TextView episodeTitle;

    /**
     * Swapped with creditsContainer and skipIntroContainer: showing either overlay sets this to
     * GONE, and hiding either restores it to VISIBLE.
     */
    public RelativeLayout playbackFrame;
    public LinearLayout creditsContainer;
    private TextView watchCredits;
    private TextView nextEpisodeIn;
    private AppCompatImageView seasonsAndEpisodes;
    private AppCompatImageView nextEpisode;

    public LinearLayout skipIntroContainer;
    private TextView skipIntro;
    private MyStyledMediaControllerListener myStyledMediaControllerListener;
    public OnClickListener mSettingsListener;

    private ProductInfoProvider productInfoProvider;

    public MyStyledMediaController(Context context) {
        super(context);

        // Acts as a toggle: if the settings panel is already open, a click only clears frames and
        // the front interface and returns, closing the panel.
        mSettingsListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingsFrame.getVisibility() == View.VISIBLE) {
                    hideAllFrames();
                    frontInterface.setVisibility(View.INVISIBLE);
                    mPauseButton.setVisibility(View.INVISIBLE);
                    return;
                }
                frontInterface.setVisibility(View.INVISIBLE);
                mPauseButton.setVisibility(View.INVISIBLE);
                hideAllFrames();

                // Rechecked after hideAllFrames. On opening, each picker is filled from the
                // current player and given the settings-change listener before it can be shown.
                // show gets a much larger value than the 3000 used on touch.
                if (settingsFrame.getVisibility() == View.VISIBLE) {
                    settingsFrame.setVisibility(View.GONE);
                } else {
                    settingsFrame.setVisibility(View.VISIBLE);
                    audioTrackPicker.setup(player);
                    subtitlesPicker.setup(player);
                    qualityPicker.setup(player);
                    setMediaPickerListener(onPlayingSettingsChangedIpresso);
                    show(500000);
                }

                // All three pickers start hidden and each is re-shown only if the player reports
                // enough options. Audio needs more than one track, so two tracks show it and one
                // hides it. Subtitles need at least one. Quality needs more than one. If a
                // controller or list is null, that picker stays hidden and its label keeps its
                // earlier visibility.
                audioTrackPicker.setVisibility(View.GONE);
                subtitlesPicker.setVisibility(View.GONE);
                qualityPicker.setVisibility(View.GONE);

                if (player.getMultiAudioController() != null) {
                    if (player.getMultiAudioController().getAvailableTracks().size() > 1) {
                        audioTrackLabel.setVisibility(View.VISIBLE);
                        audioTrackPicker.setVisibility(View.VISIBLE);
                    }
                    else {
                        audioTrackLabel.setVisibility(View.GONE);
                        audioTrackPicker.setVisibility(View.GONE);
                    }
                }

                if (player.getSubtitlesController() != null) {
                    if (player.getSubtitlesController().getSubtitlesFromRenderers().size() > 0) {
                        subtitlesLabel.setVisibility(View.VISIBLE);
                        subtitleSeparator.setVisibility(View.VISIBLE);
                        subtitlesPicker.setVisibility(View.VISIBLE);
                    }
                    else {
                        subtitlesLabel.setVisibility(View.GONE);
                        subtitleSeparator.setVisibility(View.GONE);
                        subtitlesPicker.setVisibility(View.GONE);
                    }
                }

                if (player.getVideoQualityList() != null) {
                    if (player.getVideoQualityList().size() > 1) {
                        qualityLabel.setVisibility(View.VISIBLE);
                        qualitySeparator.setVisibility(View.VISIBLE);
                        qualityPicker.setVisibility(View.VISIBLE);
                    }
                    else {
                        qualityLabel.setVisibility(View.GONE);
                        qualitySeparator.setVisibility(View.GONE);
                        qualityPicker.setVisibility(View.GONE);
                    }
                }
            }
        };
        // Stores this listener in the parent's own field, so the parent's handling of the settings
        // button uses this version.
        super.mSettingsListener = mSettingsListener;
        // Points the inherited layout field at this controller's layout resource.
        layout = R.layout.red_galaxy_media_controller;
    }

    /**
     * Called from onTouchEvent to swap the pause description out and bring back the pause button
     * and titles bar.
     */
    private void hideVideoDescription() {
        mPauseView.setVisibility(INVISIBLE);
        mPauseButton.setVisibility(VISIBLE);
        mTitlesBar.setVisibility(VISIBLE);
    }

    /**
     * Closes the settings panel and sets the whole controller GONE. It also restores the front
     * interface and pause button so they are visible the next time the controller appears.
     */
    private OnClickListener mCloseQualityFrameListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            settingsFrame.setVisibility(View.GONE);
            setVisibility(View.GONE);
            frontInterface.setVisibility(View.VISIBLE);
            mPauseButton.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Does nothing unless the player allows shifting; otherwise it seeks to the live edge with an
     * edge latency argument of 50000.
     */
    private OnClickListener liveHeadButtonListener = v -> {
        if (!player.canShift())
            return;

        player.seekLiveWithEdgeLatency(50000L);
    };

    /**
     * Runs only from the end of initControllerView, so the provider must be set before the
     * controller view is initialised, or this returns early and the button keeps its layout
     * default. A product id of 0 counts as no product. The null type check comes before equals so
     * a missing type cannot throw. Only type "LIVE" reveals the button.
     */
    private void initFavoriteButton(View v) {
        if (productInfoProvider == null) return;
        if (productInfoProvider.getProductType() == null) return;
        if (productInfoProvider.productId() == 0) return;
        if (productInfoProvider.getProductType().equals("LIVE")) {
            AddToMyListButton addToMyListButton = (AddToMyListButton) findId(v, R.id.my_list);
            addToMyListButton.setVisibility(VISIBLE);
            addToMyListButton.setProductId(productInfoProvider.productId());
        }
    }

    /**
     * Gives all three pickers the same listener, so any setting change is reported through one
     * callback.
     */
    private void setMediaPickerListener(OnPlayingSettingsChangedIpresso listener) {
        qualityPicker.setOnVideoSettingsChange(listener);
        audioTrackPicker.setOnVideoSettingsChange(listener);
        subtitlesPicker.setOnVideoSettingsChange(listener);
    }

    /**
     * Extends the parent's frame reset to close both overlays as well; each of those calls
     * restores playbackFrame.
     */
    @Override
    public void hideAllFrames() {
        super.hideAllFrames();
        hideSkipIntroContainer();
        hideCreditsContainer();
    }

    public void hideCreditsContainer() {
        creditsContainer.setVisibility(View.GONE);
        playbackFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Puts base padding back on all four sides of the titles bar, undoing the separate bottom
     * padding that showSkipIntroContainer applies.
     */
    public void hideSkipIntroContainer() {
        skipIntroContainer.setVisibility(View.GONE);
        playbackFrame.setVisibility(View.VISIBLE);
        int padding = (int)getResources().getDimension(R.dimen.base_skip_into_padding);
        mTitlesBar.setPadding(padding, padding, padding, padding);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void initControllerView(View v) {
        // The pickers are assigned before the parent's initControllerView runs, so they are
        // already set while it executes; the other views are looked up afterwards.
        audioTrackPicker = (AudioTrackPicker) findId(v, R.id.audio_track_picker);
        subtitlesPicker = (SubtitlesPicker) findId(v, R.id.subtitles_picker);
        qualityPicker = (VideoQualityPicker) findId(v, R.id.video_quality_picker);

        super.initControllerView(v);

        backwardVideo = (AppCompatImageView) findId(v, R.id.backward);
        forwardVideo = (AppCompatImageView) findId(v, R.id.forward);
        replayVod = (ImageView) findId(v, R.id.replay_vod);
        replayBottomButton = (AppCompatImageView) findId(v, R.id.replay_bottom);
        audioTrackLabel = (TextView) findId(v, R.id.audio_track_label);
        subtitlesLabel = (TextView) findId(v, R.id.subtitles_label);
        qualityLabel = (TextView) findId(v, R.id.quality_label);
        subtitleSeparator = findId(v, R.id.subtitle_separator);
        qualitySeparator = findId(v, R.id.quality_separator);
        closeQualityFrame = (AppCompatImageView) findId(v, R.id.close_settings_frame);
        episodeAndSeason = (TextView) findId(v, R.id.episodeAndSeason);
        episodeTitle = (TextView) findId(v, R.id.episodeTitle);

        backwardVideo.setOnClickListener(mRewListener);
        forwardVideo.setOnClickListener(mFwdListener);
        replayVod.setOnClickListener(mReplayButtonListener);
        replayBottomButton.setOnClickListener(mReplayButtonListener);
        closeQualityFrame.setOnClickListener(mCloseQualityFrameListener);
        frontInterface = (RelativeLayout) findId(v, R.id.first_user_interface);
        mPauseView = (LinearLayout) findId(v, R.id.pause_view);
        // Reassigns the inherited titles bar to this layout's view after the parent setup has run.
        mTitlesBar = (LinearLayout) findId(v, R.id.titles_bar);

        // liveHead is an inherited field; this binds it to this layout's view and the live-edge
        // handler.
        liveHead = findId(v, R.id.live_head);
        liveHead.setOnClickListener(liveHeadButtonListener);

        playbackFrame = (RelativeLayout) findId(v, R.id.playback_frame);
        creditsContainer = (LinearLayout) findId(v, R.id.credits_container);
        watchCredits = (TextView) findId(v, R.id.watch_credits);
        watchCredits.setOnClickListener(view -> {
            hideCreditsContainer();
            hide();
        });

        nextEpisodeIn = (TextView) findId(v, R.id.next_episode_in);
        nextEpisodeIn.setOnClickListener(view -> {
            // The episode and intro lambdas use myStyledMediaControllerListener without a null
            // check, so setMyStyledMediaControllerListener must be called before these views can
            // be clicked.
            myStyledMediaControllerListener.playNextEpisodeEvent();
        });

        seasonsAndEpisodes = (AppCompatImageView) findId(v, R.id.seasons_and_episodes);
        seasonsAndEpisodes.setOnClickListener(view -> {
            myStyledMediaControllerListener.onSeasonsAndEpisodesListClicked();
        });

        nextEpisode = (AppCompatImageView) findId(v, R.id.next_episode);
        nextEpisode.setOnClickListener(view -> {
            myStyledMediaControllerListener.playNextEpisodeEvent();
        });

        skipIntroContainer = (LinearLayout) findId(v, R.id.skip_intro_container);
        skipIntro = (TextView) findId(v, R.id.skip_intro);
        skipIntro.setOnClickListener(view -> {
            myStyledMediaControllerListener.onSkipIntroClicked();
        });

        initFavoriteButton(v);
    }

    public boolean isCreditsContainerVisible() {
        return creditsContainer.getVisibility() == View.VISIBLE;
    }

    public boolean isSkipIntroContainerVisible() {
        return (skipIntroContainer.getVisibility() == View.VISIBLE);
    }

    /**
     * At the live edge there is nothing ahead to seek to, so the forward button is disabled; it is
     * enabled again when playback falls behind live.
     */
    @Override
    public void onLivePositionStateChange(boolean isAtLive) {
        forwardVideo.setEnabled(!isAtLive);
    }

    /**
     * Every touch is consumed. Overlays block interaction entirely. Otherwise the first matching
     * state wins: an open settings panel keeps the front interface hidden, a visible pause view is
     * dismissed, and a visible front interface hides the controller without calling show. With
     * everything hidden, the pause button and front interface appear. Each path except the hide
     * one ends with show(3000).
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isSkipIntroContainerVisible() || isCreditsContainerVisible()) {
            return true;
        }
        if (settingsFrame.getVisibility() == View.VISIBLE) {
            frontInterface.setVisibility(INVISIBLE);
            mPauseButton.setVisibility(INVISIBLE);
        } else if (mPauseView.getVisibility() == View.VISIBLE) {
            hideVideoDescription();
        } else if (frontInterface.getVisibility() == View.VISIBLE) {
            hide();
            return true;
        } else {
            mPauseButton.setVisibility(VISIBLE);
            frontInterface.setVisibility(VISIBLE);
        }
        show(3000);
        return true;
    }

    /**
     * A null description leaves the previous text in place. Jsoup strips markup to plain text, so
     * "<p>Hi</p>" becomes "Hi".
     */
    public void setDescription(String productDescription) {
        if (productDescription != null) {
            TextView pauseDesc = (TextView) mPauseView.findViewById(R.id.pause_description);
            pauseDesc.setText(Jsoup.parse(productDescription).text());
        }
    }

    @Override
    public void setEpisodeAndSeason(String episodeAndSeason) {
        // The episode line is only ever made visible here; nothing in this class hides it again.
        this.episodeAndSeason.setVisibility(View.VISIBLE);
        this.episodeAndSeason.setText(episodeAndSeason);
    }

    public void setMyStyledMediaControllerListener(MyStyledMediaControllerListener myStyledMediaControllerListener) {
        this.myStyledMediaControllerListener = myStyledMediaControllerListener;
    }

    public void setProductInfoProvider(ProductInfoProvider productInfoProvider) {
        this.productInfoProvider = productInfoProvider;
    }

    /**
     * Keeps the parent's title view and the pause view title showing the same text.
     */
    @Override
    public void setTitle(String title) {
        this.title.setText(title);
        TextView textView = ((TextView)mPauseView.findViewById(R.id.pause_title));
        textView.setText(title);
    }

    public void showCreditsContainer() {
        creditsContainer.setVisibility(View.VISIBLE);
        playbackFrame.setVisibility(View.GONE);
    }

    public void showNextEpisodeButton() {
        nextEpisode.setVisibility(View.VISIBLE);
    }

    public void showProductInfo() {
        mTitlesBar.setVisibility(View.VISIBLE);
    }

    public void showSeasonsAndEpisodesListButon() {
        seasonsAndEpisodes.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps the playback frame for the skip-intro overlay and sets the titles bar's bottom padding
     * from skip_into_padding, with base padding on the other sides; hideSkipIntroContainer
     * reverses this.
     */
    public void showSkipIntroContainer() {
        skipIntroContainer.setVisibility(View.VISIBLE);
        playbackFrame.setVisibility(View.GONE);
        int basePadding = (int)getResources().getDimension(R.dimen.base_skip_into_padding);
        int skipPadding = (int)getResources().getDimension(R.dimen.skip_into_padding);
        mTitlesBar.setPadding(basePadding, basePadding, basePadding, skipPadding);
    }

    /**
     * Runs after the parent's mode update. In live mode the live-edge button is shown, and without
     * shift support the pause, seek and replay controls are removed and the progress bar is
     * hidden.
     */
    @Override
    public void updateMode() {
        super.updateMode();

        if (player.isLiveMode()) {
            liveHead.setVisibility(VISIBLE);
            if (!player.canShift()) {
                mPauseButton.setVisibility(GONE);
                backwardVideo.setVisibility(GONE);
                forwardVideo.setVisibility(GONE);
                mPauseBottomButton.setVisibility(GONE);
                replayBottomButton.setVisibility(GONE);
                mProgress.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * The duration fills the format argument of the string resource, and the result is upper-cased
     * with the default locale.
     */
    public void updateNextEpisodeInText(long duration) {
        this.nextEpisodeIn.setText(getContext().getString(R.string.next_episode_in, duration).toUpperCase());
    }

    private final OnClickListener mRewListener = v -> {
        int seek_margin = SEEK_BACKWARD_MILLIS;
        seekByMillis(seek_margin);
    };

    private final OnClickListener mFwdListener = v -> {
        int seek_margin = SEEK_FORWARD_MILLIS;
        seekByMillis(seek_margin);
    };

    /**
     * Replay seeks to progress position 0, but only when a media player control exists and the
     * content is either not live or live with shift support.
     */
    private final OnClickListener mReplayButtonListener = v -> {
        if (mediaPlayerControl != null && (!player.isLiveMode() || player.canShift())) {
            seekByProgressBarPosition(0);
        }
    };


    /**
     * Read only by initFavoriteButton to decide whether the add-to-list button is shown and which
     * product id it uses.
     */
    public interface ProductInfoProvider {
        String getProductType();

        int productId();
    }

    /**
     * Receives the episode navigation and skip-intro clicks; both next-episode views call
     * playNextEpisodeEvent.
     */
    public interface MyStyledMediaControllerListener {
        void playNextEpisodeEvent();

        void onSkipIntroClicked();

        void onSeasonsAndEpisodesListClicked();
    }
}
