/*
 * Drives an overlay of playback controls on top of an IxdaDorPlayer: a play/pause pair, seek
 * buttons, a time bar with time text, skip-intro, watch-credits and next-episode buttons, a live
 * button and a toolbar menu. Player listener callbacks and time-bar scrub events come in, and a
 * self-reposting runnable polls the player's position to redraw progress, intro and credits state.
 * A second runnable hides the controls at an uptime deadline, unless `canHide` is false. Live
 * playback is shown against a programme window by moving between epoch times, stream positions and
 * bar positions. `setPlayer` must run on the main thread before any of this has an effect, because
 * every action needs a player and most of them do nothing without one.
 */
package pl.draribex.ixdador.ui

import android.content.Context
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.media3.common.util.Assertions
import androidx.media3.ui.TimeBar
import com.google.android.gms.cast.framework.CastButtonFactory
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.Player
import com.ixdador.player.lib.listener.OnPlayWhenReadyChangedListener
import com.ixdador.player.lib.listener.OnPlaybackStateChangedListener
import com.ixdador.player.lib.tracks.tracktype.ExoTrack
import java.util.concurrent.TimeUnit
import kotlin.math.max
import pl.draribex.lib.redgalaxyplayer.R
import pl.draribex.lib.redgalaxyplayer.databinding.ControlsViewBinding
import pl.draribex.ixdador.models.ControlsPlaybackConfig
import pl.galverex.android.i18n.I18N
import timber.log.Timber

/**
 * Frame layout that inflates the controls into itself and serves as the play-when-ready listener,
 * the playback-state listener and the scrub listener of the time bar.
 */
@Suppress("TooManyFunctions")
class ControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr),
    OnPlayWhenReadyChangedListener,
    OnPlaybackStateChangedListener,
    TimeBar.OnScrubListener {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this view
     * at construction.
     */
    private val binding: ControlsViewBinding = ControlsViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Set to false only when `isAlwaysVisibleOnPause` is on and playback is not set to play when
     * ready. While it is false, both the toggle and the timed hide leave the controls shown.
     */
    private var canHide = true
    /**
     * Uptime deadline, in milliseconds, at which the controls should hide. HIDE_AT_NO_SET (-1)
     * makes any pending `hideAllControls` call hide them at once.
     */
    private var hideAtMs = HIDE_AT_NO_SET
    /**
     * Cleared after each completed scrub, so that the next credits tick sets the countdown start
     * again from the new position.
     */
    private var creditsCountdownStartMsUpdatedAfterSeek = false
    private var isDebugModeEnabled: Boolean = false
    private var player: IxdaDorPlayer? = null
    private var extendedDebugTextViewHelper: ExtendedDebugTextViewHelper? = null
    private var isInSeek = false
    private var isInSkipIntro = false
    private var isInCreditsPart = false
    private var isAlwaysVisibleOnPause: Boolean = false
    private var wasWatchCreditsClicked = false
    private var wasShownControlsWhenIntroOrCreditsPartAppeared = false
    private var isLive = false
    /**
     * Start of the next-episode countdown. `updatePlaybackConfig` seeds it from the config, and
     * the first countdown tick after a config change or a seek overwrites it.
     */
    private var creditsCountdownStartInMs: Long = Long.MAX_VALUE
    private var playbackConfig: ControlsPlaybackConfig = ControlsPlaybackConfig.INVALID
    private var isNextEpisodeAvailable: Boolean = false
    /**
     * Wall-clock time of the last throttled next-episode action. With its starting value of 0, the
     * first call always passes the throttle.
     */
    private var playNextEpisodeTimeMillis: Long = 0
    private var onSeekPositionListener: OnSeekPositionListener? = null

    var playbackSettingsButtonOnClickHandler: ((Player) -> Unit)? = null
    /**
     * The setter refreshes the related-items button, which is shown only while a handler is set.
     */
    var relatedItemsButtonOnClickHandler: ((Player) -> Unit)? = null
        set(value) {
            field = value
            updateRelatedItemsButtonVisibility()
        }
    var nextEpisodeButtonOnClickHandler: () -> Unit = { }
    private val updateProgressRunnable = Runnable { updateProgressAction() }
    private var closePlaybackListener: () -> Unit = { }
    private val hideAllControlsRunnable = Runnable { hideAllControls() }

    /**
     * Built with a 4000 ms show timeout, the skip-intro and watch-credits strings, the countdown
     * string resource and two colors. `createDefault` and `from` build attribute sets on top of
     * these.
     */
    private val controlsAttrsFactory = ControlsViewAttributes.Factory(
        DEFAULT_SHOW_TIMEOUT.toInt(),
        context.getString(R.string.playback_skipIntro),
        context.getString(R.string.playback_watchCredits),
        R.string.playback_nextEpisodeWitchCountDown,
        Color.WHITE,
        Color.TRANSPARENT,
    )
    /**
     * Replaced from XML attributes in `useAttrs` during init, and copied with a new timeout in
     * `setShowTimeoutMs`.
     */
    private var controlsViewAttributes: ControlsViewAttributes = controlsAttrsFactory.createDefault()

    fun setIsNextEpisodeAvailable(isAvailable: Boolean) {
        this.isNextEpisodeAvailable = isAvailable
        updateJumpToNextItemButton()
    }

    /**
     * Also clears the watch-credits and shown-once flags, so that each new config starts with the
     * countdown and the one-time reveal of the controls active again.
     */
    fun updatePlaybackConfig(playbackConfig: ControlsPlaybackConfig) {
        this.playbackConfig = playbackConfig
        this.creditsCountdownStartInMs = playbackConfig.creditsStartInMs
        updateControlsVisibility()
        resetControlsVisibilityFlags()
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    fun setEpisodeNumberTitle(episodeNumberTitle: String) {
        binding.episodeNumber.text = episodeNumberTitle
    }

    fun updateIsLive(isLive: Boolean) {
        this.isLive = isLive
        updateControlsVisibility()
    }

    /**
     * Called on each progress tick while a live position has passed the programme end, so it can
     * fire many times.
     */
    private var liveProgrammeEndListener: (() -> Unit)? = null

    /**
     * Epoch start of the live programme. A value of -1 means unset, and `notifyScrubMoved` then
     * leaves scrub positions untouched.
     */
    private var liveProgrammeStartMs = -1L

    private var liveProgrammeEndMs = -1L

    /**
     * Subtracted from the buffered position on the live time bar.
     */
    private var delayToLiveEdge: Long = 0L

    /**
     * Time-bar duration used to format the time text. `updateProgressBar` overwrites it on every
     * redraw, so the scrub handlers format against the last drawn duration.
     */
    private var durationInMs = -1L

    fun setLiveProgrammeEndListener(listener: (() -> Unit)?) {
        liveProgrammeEndListener = listener
    }

    fun setLiveProgrammeStartMs(startMs: Long) {
        liveProgrammeStartMs = startMs
    }

    fun setLiveProgrammeEndMs(endMs: Long) {
        liveProgrammeEndMs = endMs
    }

    fun setDelayToLiveEdge(delayMs: Long) {
        delayToLiveEdge = delayMs
    }

    fun setDurationInMs(duration: Long) {
        durationInMs = duration
    }

    fun setClosePlaybackListener(listener: () -> Unit) {
        closePlaybackListener = listener
    }

    /**
     * Attributes are read first because they set the button texts and marker colors. Listeners,
     * visibility and the menu follow.
     */
    init {
        useAttrs(attrs)
        initOnClickListeners()
        initViewControls()
        initToolbarMenuItems()
    }

    /**
     * Hides the container, cancels any pending timed hide and clears the deadline, without
     * checking `canHide`.
     */
    fun forceHideAllControl() {
        Timber.d("forceHideAllControl()")
        binding.controlsContainer.isVisible = false
        this.removeCallbacks(hideAllControlsRunnable)
        hideAtMs = HIDE_AT_NO_SET
    }

    /**
     * Shows the controls, or hides them if they are visible and may be hidden.
     */
    fun toggleControlsVisibility() {
        Timber.d("toggleControlsVisibility() - enter")
        if (binding.controlsContainer.isVisible) {
            if(canHide) {
                forceHideAllControl()
            }
        }
        else {
            showAllControls()
        }
    }

    /**
     * Dropping the player makes the progress tick and every button action return early. Cancelling
     * both runnables stops the polling and the timed hide.
     */
    fun destroy() {
        player = null
        removeCallbacks()
    }

    fun setScaleGestureListener(listener: ScaleGestureDetector.OnScaleGestureListener) {
        binding.touchReceiver.setScaleGestureListener(listener)
    }

    /**
     * Sets the player to control. Must be called on the main thread.
     */
    fun setPlayer(player: IxdaDorPlayer) {
        // Main-thread assertion: listener registration and view updates below touch the UI.
        Assertions.checkState(Looper.myLooper() == Looper.getMainLooper())
        if (this.player === player) {
            return
        }
        // The old player's debug helper and both listeners are removed before the new player's are
        // added, so callbacks come from only one player.
        if (this.player != null) {
            stopDebugMode()
            this.player!!.removePlayWhenReadyChangedListener(this)
            this.player!!.removePlaybackStateListener(this)
        }
        this.player = player
        player.addPlayWhenReadyChangedListener(this)
        player.addPlaybackStateListener(this)
        enableDebugMode(isDebugModeEnabled)
        updateAll()
    }

    /**
     * Enable custom debug mode within ControlsView
     * @param isEnable Enable debug mode
     */
    fun enableDebugMode(isEnable: Boolean) {
        // Does nothing when the requested state matches the current one, so a running helper is
        // never started twice.
        if (isDebugModeEnabled == isEnable) {
            return
        }
        if (isEnable) {
            startDebugMode(binding.debugTextview)
        } else {
            stopDebugMode()
        }
        isDebugModeEnabled = isEnable
    }

    fun setAgeRatingTextOrHideIfNull(ageRating: String?) {
        // A null rating hides the view and also clears its text.
        binding.ageRatingTextView.isVisible = ageRating != null
        binding.ageRatingTextView.text = ageRating
    }

    fun setShowTimeoutMs(showTimeoutMs: Int) {
        controlsViewAttributes = controlsViewAttributes.copy(showTimeoutMs = showTimeoutMs)

        // `isVisible` here is this view's own visibility, not the container's. The hide timer is
        // restarted with the new timeout only then.
        if (isVisible) {
            hideAllControlsAfterTimeout()
        }
    }

    fun getPreviewImageView(): ImageView = binding.preview

    /**
     * Progress updates abort while detached and the hide timer posts only while attached, so both
     * are restarted here.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateAll()
        if (isVisible) {
            hideAllControlsAfterTimeout()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Both runnables are cancelled, but `hideAtMs` is kept. `onAttachedToWindow` sets it
        // again.
        removeCallbacks(updateProgressRunnable)
        removeCallbacks(hideAllControlsRunnable)
    }

    fun setOnSeekPositionListener(listener: OnSeekPositionListener) {
        onSeekPositionListener = listener
    }

    fun setAlwaysVisibleOnPause(isAlwaysVisibleOnPause: Boolean) {
        this.isAlwaysVisibleOnPause = isAlwaysVisibleOnPause
    }

    fun updateFavouriteMenuItem(updateAction: (MenuItem) -> Unit) {
        val menuItem = binding.toolbar.menu.findItem(R.id.add_to_favourites_item)
        updateAction(menuItem)
    }

    private fun removeCallbacks() {
        removeCallbacks(updateProgressRunnable)
        removeCallbacks(hideAllControlsRunnable)
    }

    private fun startDebugMode(debugTextView: TextView) {
        // Needs the underlying ExoPlayer. Without it, debug mode stays off and no listener is
        // added.
        val videoMediaSourceHolder = player?.exoPlayer ?: return

        // On each track change, the selected text track, if it is an `ExoTrack.Text`, is handed to
        // the current helper as the subtitle format. The helper is read when the callback runs, so
        // after `stopDebugMode` clears it the callback does nothing.
        player?.addTracksChangedListener { debugMap ->
            var subtitles: ExoTrack.Text? = null
            debugMap.textGroup.find { it.isSelected }?.let { subtitles = it as? ExoTrack.Text }
            extendedDebugTextViewHelper?.subtitleFormat = subtitles
        }
        val extendedDebugTextViewHelper =
            ExtendedDebugTextViewHelper(videoMediaSourceHolder, debugTextView)
        extendedDebugTextViewHelper.start()

        this.extendedDebugTextViewHelper = extendedDebugTextViewHelper
    }

    private fun stopDebugMode() {
        // Stops the helper and drops the reference. Nothing happens when no helper is running.
        extendedDebugTextViewHelper?.run {
            stop()
            extendedDebugTextViewHelper = null
        }
    }

    private fun initViewControls() {
        updateControlsVisibility()
        updateRelatedItemsButtonVisibility()
        updateJumpToNextItemButton()
    }

    private fun updateControlsVisibility() {
        // Transport controls are hidden only for live playback without timeshift. For example,
        // isLive true and hasTimeshift false give false, while a live stream with timeshift keeps
        // them. The time text is hidden for every live stream, and the live button appears only
        // for live ones.
        val isVisible = !(isLive && !playbackConfig.hasTimeshift)

        binding.centerButtonsContainer.isVisible = isVisible
        binding.playPauseButton.isVisible = isVisible
        binding.playFromBeginningButton.isVisible = isVisible
        binding.playbackProgress.isVisible = isVisible
        binding.progressTime.isVisible = !isLive
        binding.liveButton.isVisible = isLive
    }

    private fun updateRelatedItemsButtonVisibility() {
        binding.showRelatedItemsButton.isVisible = relatedItemsButtonOnClickHandler != null
    }

    private fun updateJumpToNextItemButton() {
        binding.jumpToNextItemButton.isVisible = isNextEpisodeAvailable
    }

    private fun initOnClickListeners() {
        binding.skipIntroButton.setOnClickListener { skipIntro() }
        binding.watchCreditsButton.setOnClickListener { watchCredits() }
        binding.nextEpisodeButton.setOnClickListener { tryPlayNextEpisode() }
        binding.playPauseButton.setOnClickListener { playPausePlayback() }
        binding.playPauseBigButton.setOnClickListener { playPausePlayback() }
        // Seeks move 10000 ms in either direction through `seekBy`.
        binding.seekBackButton.setOnClickListener { seekBy(-DEFAULT_SEEK_BY_MS) }
        binding.seekForwardButton.setOnClickListener { seekBy(DEFAULT_SEEK_BY_MS) }
        binding.playFromBeginningButton.setOnClickListener { playFromBeginning() }
        binding.nextEpisodeButton.setOnClickListener { tryPlayNextEpisode() }
        binding.jumpToNextItemButton.setOnClickListener { tryPlayNextEpisode() }
        binding.liveButton.setOnClickListener { onLive() }
        binding.showRelatedItemsButton.setOnClickListener { showRelatedItems() }
        binding.playbackSettingsButton.setOnClickListener { showPlaybackSettings() }
        // Taps on the empty area toggle the controls.
        binding.touchReceiver.setOnClickListener { toggleControlsVisibility() }
        binding.playbackProgress.addListener(this)
    }

    private fun initToolbarMenuItems() {
        with (binding.toolbar) {
            inflateMenu(R.menu.redgalaxyplayer_menu)
            menu.findItem(R.id.close_item).setOnMenuItemClickListener {
                closePlaybackListener.invoke()
                true
            }
            try {
                // Any throwable from setting up the Cast button hides the media route item and
                // logs it, so the menu still works without Cast.
                CastButtonFactory.setUpMediaRouteButton(
                    context,
                    menu,
                    R.id.media_route_menu_item
                )
            } catch (e: Throwable) {
                menu.findItem(R.id.media_route_menu_item).isVisible = false
                Timber.e(e)
            }

        }
    }

    private fun useAttrs(attrs: AttributeSet?) {
        // The typed array is read once into the attributes and recycled at the end, as TypedArray
        // requires.
        var a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ControlsView, 0, 0
        )

        this.controlsViewAttributes = controlsAttrsFactory.from(a)
        // The attribute texts go through I18N lookup before they are shown.
        binding.skipIntroButton.text = I18N.getI18NString(controlsViewAttributes.skipIntroText)
        binding.watchCreditsButton.text = I18N.getI18NString(controlsViewAttributes.watchCreditsText)

        binding.playbackProgress.setAdMarkerColor(controlsViewAttributes.adMarkerColor)
        binding.playbackProgress.setPlayedAdMarkerColor(controlsViewAttributes.playerAdMarkerColor)

        a.recycle()
    }

    private fun updateAll() {
        updateProgress()
        updatePlayPauseButton()
    }

    private fun isPlaying(): Boolean {
        // Only the PLAYING state counts. A buffering player, or no player, reads as not playing.
        val state = this.player?.playbackState
        return state == Player.State.PLAYING
    }

    private fun updatePlayPauseButton() {
        Timber.d("updatePlayPauseButton isPlaying=${isPlaying()}")

        val playerState = player?.playbackState ?: return

        // BUFFERING maps to null, and the elvis return keeps the current icon while buffering.
        // Both buttons are updated in one posted block so they always show the same icon.
        val buttonResId = when (playerState) {
            Player.State.PLAYING ->
                R.drawable.ic_player_pause
            Player.State.BUFFERING -> null
            else ->
                R.drawable.ic_player_play
        } ?: return

        post {
            binding.playPauseButton.setImageResource(buttonResId)
            binding.playPauseBigButton.setImageResource(buttonResId)
        }
    }

    private fun updateProgress() {
        Timber.d("updateProgressBar enter")
        // Skipped while this view is hidden or detached. `onAttachedToWindow` and
        // `showAllControls` call it again.
        if (!isVisible || !isAttachedToWindow) {
            Timber.d("updateProgressBar abort")
            return
        }
        // The pending tick is cancelled before running one now, so only one chain of
        // self-reposting ticks exists.
        removeCallbacks(updateProgressRunnable)
        updateProgressAction()
    }

    /**
     * Length of the programme, for example 3_601_000 - 1_000 = 3_600_000. When both ends are unset
     * it is 0, and the live bar mapping is skipped.
     */
    private val liveProgrammeDurationMs : Long get() = liveProgrammeEndMs - liveProgrammeStartMs

    private fun updateProgressAction() {
        val player = player ?: return
        val curTimeMs = player.currentPosition!!
        val isAVisible = binding.controlsContainer.isVisible
        val isPbVisible = binding.playbackProgress.isVisible

        with (binding) {
            // Live end check: window start epoch plus the stream position gives the current epoch
            // time, which is compared with the programme end.
            if (isLive && liveProgrammeEndMs > 0 &&
                getLiveStreamStartMs() + curTimeMs > liveProgrammeEndMs) {
                liveProgrammeEndListener?.invoke()
            }

            // The bar and the live buttons are redrawn only while the controls are shown. The
            // intro and credits logic below runs on every tick either way.
            if (isAVisible) {
                if (isPbVisible) {
                    updateProgressBar(player, curTimeMs)
                }

                if (isLive) {
                    val isHead = isOnLiveHead()
                    updateSeekButtonsForLive(isHead)
                    updateLiveButton(isHead)
                }
            }
        }

        updateSkipIntroButton(player, curTimeMs)
        updateWatchCreditsNextEpisode(curTimeMs)

        removeCallbacks(updateProgressRunnable)
        // Polls every 100 ms while playing with the bar enabled (its own visibility flag, set by
        // `updateControlsVisibility`). Otherwise it polls every 1000 ms. After ENDED the chain
        // stops until `updateProgress` is called again.
        if (isPlaying() && isPbVisible) {
            postDelayed(updateProgressRunnable, 100L)
        } else if (player.playbackState != Player.State.ENDED) {
            postDelayed(updateProgressRunnable, 1000L)
        }
    }

    // В случае лайва positionMs - это момент времени, с начала эпохи, проигрывания его архива
    private fun epochToProgress(positionMs : Long) = positionMs - liveProgrammeStartMs

    private fun isOnLiveHead(): Boolean {
        // The range is open below, so any offset up to 15000 ms behind the edge, including a
        // negative one, counts as live. With no player the offset is 0, which also counts.
        return getCurrentLiveOffset() in LIVE_INDICATION_TOLERANCE_OFFSET_RANGE_MS
    }

    private fun isOnTimeshiftEdgeOrProgrammeStart(): Boolean {
        if (!playbackConfig.hasTimeshift) {
            return false
        }

        val position = player?.currentPosition

        // True when the position is no more than 15000 ms past the programme start in stream
        // terms. For example, programme start 10_000 after window start gives a threshold of
        // 25_000.
        return position != null &&
                position in Long.MIN_VALUE..(progressToStreamPosition(0L) + LIVE_INDICATION_TOLERANCE_MS)
    }

    private fun getCurrentLiveOffset(): Long = player?.currentLiveEdgeOffset ?: 0L

    private fun getLiveStreamStartMs(): Long {
        val wallClockTimestamp = player?.livePositions

        // A value of -1 means the player reports no live positions.
        return wallClockTimestamp
            ?.windowStartEpochMillis
            ?: -1L
    }

    // Переводит позицию таймбара в позицию потока (не меньше 0)
    private fun progressToStreamPosition(progress: Long): Long {
        // Example: programme start 100_000, window start 40_000 and progress 5_000 give 65_000. A
        // programme that began before the window clamps to 0.
        val t = liveProgrammeStartMs + progress
        return max(0L, t - getLiveStreamStartMs())
    }

    private fun updateProgressBar(player: Player, curTimeMs: Long) {
        // For live with a known programme length, the bar spans the programme. Example: window
        // start 1_000_000, player duration 600_000, programme 1_200_000 to 4_800_000, position
        // 300_000 and delay 20_000 give duration 3_600_000, buffered 380_000 and position 100_000.
        // For VOD the player's values are used as they are.
        val (durationInMs, bufferedPositionInMs, positionInMs) = if (isLive && liveProgrammeDurationMs > 0) {
            // Для лайва значения таймбара считаются от начала программы
            val startMs = getLiveStreamStartMs()

            // Player duration plus window start is the epoch time of the window end, which becomes
            // the buffered edge.
            val duration = player.duration!! + startMs

            val bufferedEpoch = epochToProgress(duration)
            val positionEpoch = epochToProgress(startMs + curTimeMs)
            Triple(liveProgrammeDurationMs, bufferedEpoch - delayToLiveEdge, positionEpoch)

        } else {
            Triple(player.duration!!, player.bufferedPosition!!, curTimeMs)
        }

        with(binding) {
            playbackProgress.setDuration(durationInMs)
            playbackProgress.setBufferedPosition(bufferedPositionInMs)
            playbackProgress.setPosition(positionInMs)

            // Stores the drawn duration in the field, which the destructured local shadows, for
            // the scrub handlers.
            durationInMs.let {
                this@ControlsView.durationInMs = durationInMs
            }
            // Not updated while scrubbing, so the scrub position text stays. This text uses the
            // raw stream position, and live streams hide it.
            if (!isInSeek) {
                progressTime.text = FastTimeFormatter.format(curTimeMs, this@ControlsView.durationInMs)
            }
        }
    }

    private fun resetControlsVisibilityFlags() {
        wasWatchCreditsClicked = false
        wasShownControlsWhenIntroOrCreditsPartAppeared = false
    }

    private fun updateControlsVisibilityWhenSkipIntroOrWatchCredits(isInIntroOrCreditsPart: Boolean) {
        // Shows the controls once when the intro or credits part is entered. The shared flag is
        // cleared only after leaving both parts, so moving straight from one to the other does not
        // show them again.
        if (isInIntroOrCreditsPart && !wasShownControlsWhenIntroOrCreditsPartAppeared) {
            if (!binding.controlsContainer.isVisible) {
                showAllControls()
            }

            wasShownControlsWhenIntroOrCreditsPartAppeared = true
        }

        if (!isInCreditsPart && !isInSkipIntro) {
            wasShownControlsWhenIntroOrCreditsPartAppeared = false
        }
    }

    private fun updateSkipIntroButton(player: Player, curTimeMs: Long) {
        val introStartInMs = playbackConfig.introStartInMs
        val introEndInMs = playbackConfig.introEndInMs

        // Inclusive range. A seek to 1000 ms past the intro end leaves it, so the button hides on
        // the next tick.
        isInSkipIntro = curTimeMs in introStartInMs..introEndInMs
        // Posted so that visibility changes happen on the UI queue. The flag is read when the
        // block runs.
        post {
            binding.skipIntroButton.isVisible = isInSkipIntro
            updateControlsVisibilityWhenSkipIntroOrWatchCredits(isInSkipIntro)
        }
    }

    private fun updateWatchCreditsNextEpisode(curTimeMs: Long) {
        val creditsStartInMs = playbackConfig.creditsStartInMs

        // True when the credits start is at least 1 and before the current time. A start of 0 or
        // below never enters the credits part.
        isInCreditsPart = creditsStartInMs in 1L until curTimeMs

        val isNextEpisodeCountDownVisible =
            isInCreditsPart && !wasWatchCreditsClicked && isNextEpisodeAvailable

        if (isNextEpisodeCountDownVisible) {
            if (!creditsCountdownStartMsUpdatedAfterSeek) {
                // The anchor is the later of the current time and the credits start, so a seek
                // deep into the credits still gets the full 15 seconds.
                creditsCountdownStartInMs = max(curTimeMs, playbackConfig.creditsStartInMs)
                creditsCountdownStartMsUpdatedAfterSeek = true
            }
            // Integer seconds left. Example: anchor 1_250_000 at position 1_256_500 gives
            // (1_265_000 - 1_256_500) / 1000 = 8. Within the last second it reaches 0.
            val elapsedTimeSeconds =
                (creditsCountdownStartInMs + NEXT_EPISODE_START_TIME - curTimeMs) / TimeUnit.SECONDS.toMillis(1)
            // At 0 or below, the button keeps its last text.
            if (elapsedTimeSeconds > 0) {
                binding.nextEpisodeButton.text =
                    I18N.getI18NString(
                        controlsViewAttributes.nextEpisodeWithCountdownStringRes,
                        elapsedTimeSeconds
                    )
            }

            if (!isInSeek) {
                // Auto-play is skipped while scrubbing. The 2000 ms throttle keeps 100 ms ticks
                // from starting the next episode again and again.
                if (elapsedTimeSeconds <= 0 && !wasWatchCreditsClicked && isNextEpisodeAvailable) {
                    throttlePlayNextEpisode(THROTTLE_AUTO_PLAY_NEXT_EPISODE_MILLIS) { nextEpisodeButtonOnClickHandler.invoke() }
                }
            }
        }

        post {
            binding.nextEpisodeButton.isVisible = isNextEpisodeCountDownVisible
            binding.watchCreditsButton.isVisible = isNextEpisodeCountDownVisible
            updateControlsVisibilityWhenSkipIntroOrWatchCredits(isInCreditsPart)
        }
    }

    private fun updateLiveButton(isOnHead: Boolean = isOnLiveHead()) {
        binding.liveButton.isEnabled = !isOnHead
    }

    private fun updateSeekButtonsForLive(isOnHead: Boolean = isOnLiveHead()) {
        binding.seekForwardButton.isEnabled = !isOnHead
        // Seek-back is disabled near the programme start or timeshift edge, and only when
        // timeshift exists.
        binding.seekBackButton.isEnabled = !isOnTimeshiftEdgeOrProgrammeStart()
    }

    private fun hideAllControls() {
        Timber.d("hideAllControls() - enter")
        if (isVisible) {
            // Hides only once the deadline has passed. An early run reposts itself for the time
            // left. A negative deadline gives a negative value and hides at once.
            val hideIn = hideAtMs - SystemClock.uptimeMillis()

            if (hideIn <= 0) {
                // With `canHide` false the controls stay up and nothing is reposted, so they
                // remain until the timer is set again.
                if(canHide) {
                    forceHideAllControl()
                }
            }
            else {
                removeCallbacks(hideAllControlsRunnable)
                postDelayed(hideAllControlsRunnable, hideIn)
            }
        } else {
            Timber.d("hideAllControls() - abort isVisible=$isVisible")
        }
    }

    private fun hideAllControlsAfterTimeout() {
        removeCallbacks(hideAllControlsRunnable)
        // A timeout of 0 or below clears the deadline and turns off auto-hide. Example: timeout
        // 4000 at uptime 10_000 sets the deadline to 14_000.
        if (controlsViewAttributes.showTimeoutMs > 0) {
            hideAtMs = SystemClock.uptimeMillis() + controlsViewAttributes.showTimeoutMs
            // While detached only the deadline is stored. `onAttachedToWindow` restarts the timer.
            if (isAttachedToWindow) {
                postDelayed(hideAllControlsRunnable, controlsViewAttributes.showTimeoutMs.toLong())
            }
        } else {
            hideAtMs = HIDE_AT_NO_SET
        }
    }

    private fun showAllControls() {
        // Progress is refreshed immediately, and the full timeout is restarted on every show.
        binding.controlsContainer.isVisible = true
        updateAll()
        hideAllControlsAfterTimeout()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            // The controls cannot hide while a finger is down. Lifting it restarts the full
            // timeout. The event is still passed on unchanged.
            MotionEvent.ACTION_DOWN -> removeCallbacks(hideAllControlsRunnable)
            MotionEvent.ACTION_UP -> hideAllControlsAfterTimeout()
            else -> Unit // do nothing
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun playPausePlayback() {
        // Uses the playback state, so a buffering player gets `play()`.
        if (isPlaying()) {
            player?.pause()
        } else {
            player?.play()
        }
        updatePlayPauseButton()
    }

    private fun seekBy(offsetMillis: Int) {
        val position = player?.currentPosition ?: return
        // The raw sum goes to `seekTo` with no clamping at 0 or at the duration.
        player?.seekTo(position + offsetMillis)
    }

    private fun skipIntro() {
        val introEndInMs = playbackConfig.introEndInMs
        player?.seekTo(introEndInMs + SKIP_INTRO_OFFSET_MS)
    }

    private fun watchCredits() {
        // Hides the countdown and stops auto-play until `updatePlaybackConfig` clears the flag.
        wasWatchCreditsClicked = true
        binding.watchCreditsButton.isVisible = false
        binding.nextEpisodeButton.isVisible = false
    }

    private fun playFromBeginning() {
        if(!isLive)
            player?.seekTo(0L)
        else
            player?.seekTo(progressToStreamPosition(0L))
    }

    private fun showRelatedItems() {
        val player = player ?: return
        // Playback is paused before the handler opens the related items.
        if (isPlaying()) {
            player.pause()
        }
        relatedItemsButtonOnClickHandler?.invoke(player)
    }

    private fun showPlaybackSettings() {
        player?.let {
            // Controls are hidden before the settings handler runs, and only when a player exists.
            forceHideAllControl()
            playbackSettingsButtonOnClickHandler?.invoke(it)
        }
    }

    private fun tryPlayNextEpisode() {
        if (isNextEpisodeAvailable) {
            // Manual taps use a 1000 ms throttle but share the timestamp with auto-play, so a tap
            // right after an automatic start is ignored.
            throttlePlayNextEpisode(THROTTLE_MANUAL_PLAY_NEXT_EPISODE_MILLIS) {
                nextEpisodeButtonOnClickHandler.invoke()
            }
        }
    }

    private fun onLive() {
        // Jumps to the default live position only when not already within tolerance of the edge.
        if (!isOnLiveHead()) {
            player?.seekToDefaultPosition()
        }
    }

    private fun seekOnLive(position: Long) {
        val streamPosition = progressToStreamPosition(position)
        // Server "now" minus the window start is the stream position of the present. Targets
        // before it are seeked to directly, and later ones jump to the live position.
        val timeDiffMs = player?.livePositions?.currentServerTimeEpochMillis ?: 0L
        if (streamPosition < (timeDiffMs - getLiveStreamStartMs())) {
            player?.seekTo(streamPosition)
        } else if (!isOnLiveHead()) {
            player?.seekToDefaultPosition()
        }
    }

    override fun onScrubStart(timeBar: TimeBar, position: Long) {
        // While true, progress ticks leave the time text and auto-play alone.
        isInSeek = true
        with(binding) {
            progressTime.text = FastTimeFormatter.format(position, durationInMs)
        }
        onSeekPositionListener?.onStartSeeking()
    }

    override fun onScrubMove(timeBar: TimeBar, position: Long) {
        with(binding) {
            progressTime.text = FastTimeFormatter.format(position, durationInMs)
        }
        notifyScrubMoved(position)
    }

    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        isInSeek = false
        // A cancelled scrub clears the flag but keeps the position.
        if (canceled) {
            return
        }

        if (isLive) {
            seekOnLive(position)
        } else {
            player?.seekTo(position)
        }

        // Forces the credits countdown to start again from wherever the seek landed.
        creditsCountdownStartMsUpdatedAfterSeek = false

        updateProgress()
        onSeekPositionListener?.onStopSeeking()
    }

    private fun notifyScrubMoved(position: Long) {
        // Преобразует позицию в таймбе в истинную эпоху лэйва программы
        val t = if (liveProgrammeStartMs > 0L) liveProgrammeStartMs + position else position
        onSeekPositionListener?.onMoveSeeking(t)

        val duration = if (isLive) {liveProgrammeDurationMs} else {player?.duration}

        duration?.let {setThumbnailTranslationByPosition(position, it)}
    }

    private fun setThumbnailTranslationByPosition(position: Long, duration: Long) {
        with(binding) {
            preview.translationX =
                playbackProgress.left + playbackProgress.width * (position.toFloat() / duration) - preview.width / 2
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean) {
        Timber.d("onPlayWhenReadyStateChanged $playWhenReady")
        // With always-visible-on-pause on, pausing pins the controls and playing lets them hide
        // again. The controls are shown on every change.
        canHide = if (isAlwaysVisibleOnPause) playWhenReady else true
        showAllControls()
    }

    override fun onPlaybackStateChanged(
        playerState: Player.State
    )
    {
        Timber.d("onStateChanged playerState=$playerState")
        if (playerState == Player.State.ENDED) {
            // Hides at ENDED, still subject to `canHide`, and then syncs the icon.
            hideAllControls()
        }
        updatePlayPauseButton()
    }

    fun enableNextAndPlayFromBeginningButtons(isEnable: Boolean) {
        with(binding) {
            jumpToNextItemButton.isEnabled = isEnable
            playFromBeginningButton.isEnabled = isEnable
        }
    }

    private fun throttlePlayNextEpisode(duration: Int,action: () -> Unit){
        val currentTimeMillis = System.currentTimeMillis()
        // Wall-clock gap that must strictly exceed the duration. Example: last run at 10_000 and
        // now 11_500 with duration 2000 gives a gap of 1500, so the action is dropped.
        val isReady = currentTimeMillis - playNextEpisodeTimeMillis > duration
        Timber.d("throttlePlayNextEpisode isReady: $isReady")
        if(isReady){
            playNextEpisodeTimeMillis = System.currentTimeMillis()
            action()
        }
    }

    companion object {
        private val DEFAULT_SHOW_TIMEOUT = TimeUnit.SECONDS.toMillis(4)
        /**
         * Length of the next-episode countdown that starts once the credits begin.
         */
        private val NEXT_EPISODE_START_TIME = TimeUnit.SECONDS.toMillis(15)

        private const val DEFAULT_SEEK_BY_MS = 10000
        private const val SKIP_INTRO_OFFSET_MS = 1000
        private const val THROTTLE_AUTO_PLAY_NEXT_EPISODE_MILLIS = 2000
        private const val THROTTLE_MANUAL_PLAY_NEXT_EPISODE_MILLIS = 1000

        private const val LIVE_INDICATION_TOLERANCE_MS = 15000L
        /**
         * Open below, so every offset up to 15000 ms counts as being at the live edge.
         */
        private val LIVE_INDICATION_TOLERANCE_OFFSET_RANGE_MS = Long.MIN_VALUE..LIVE_INDICATION_TOLERANCE_MS

        private const val HIDE_AT_NO_SET = -1L
    }
}
