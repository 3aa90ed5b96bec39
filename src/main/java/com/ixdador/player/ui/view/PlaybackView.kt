package com.ixdador.player.ui.view

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.ixdador.player.lib.Player
import com.ixdador.player.lib.R
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.settings.TrackFormat
import com.ixdador.player.ui.extensions.setImageDrawableResource
import com.ixdador.player.ui.util.SubtitleUtil
import com.ixdador.player.ui.widget.RippleImageButton

/**
 * View for playing video using [IxdaDorPlayer]. Supports time shifting, VOD players and Live streams.
 */
class PlaybackView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Allowed distance from the live edge, in milliseconds, when judging live position: 15
         * seconds.
         */
        private const val PLAYBACK_HEAD_TOLERANCE_IN_MS = 15000
        private const val FLICKER_ANIMATION_DURATION = 500L
        /**
         * Each skip moves playback by 10 seconds.
         */
        private const val DEFAULT_SKIP_INCREMENT_MS = 10000
    }

    /**
     * CURRENT means playback is at the live edge and the live button is activated. DELAYED means
     * playback is behind it and the button is not activated.
     */
    enum class LivePlaybackState { CURRENT, DELAYED }

    private val playerView: PlayerView
    private val timeBar: GalverexMediaSeekBar
    private var videoTitle: TextView?
    private var playbackPosition: TextView?
    private var playbackDuration: TextView?
    private var durationSlash: TextView?
    private var thumbPosition: TextView?
    private val liveButton: GalverexMediaLiveButton
    private val volumeButton: RippleImageButton
    val fullScreenButton: RippleImageButton
    private val settingsButton: RippleImageButton
    private val closeButton: RippleImageButton
    private val skipRewindButton: RippleImageButton
    private val skipForwardButton: RippleImageButton
    private val playButton: RippleImageButton
    private val pauseButton: RippleImageButton
    val settingsView: PlayerSettingsView

    private var player: IxdaDorPlayer? = null

    private var scaleGestureDetector: ScaleGestureDetector? = null

    /**
     * Set the multiples of the default subtitle view size. For ex. 1.5f to increase the size to 1.5 times.
     *
     * @param value Float value representing the multiples of the default size.
     */
    fun setSubtitlesSizeAsMultipleDefaultSize(value: Float) {
        playerView.subtitleView?.let { SubtitleUtil.setSubtitlesSizeAsMultipleDefaultSize(value, it) }
    }

    /**
     * Set size for the subtitle view as a fraction of the subtitle view height.
     *
     * @param fraction Fraction of the subtitle view height.
     */
    fun setFractionalSubtitlesSize(fraction: Float) {
        playerView.subtitleView?.let { SubtitleUtil.setFractionalSubtitlesSize(fraction, it) }
    }

    /**
     * Set subtitle view style for every condition [com.google.android.exoplayer2.ui.SubtitleView] takes in account.
     *
     * @param params Base view style.
     */
    fun setSubtitlesStyle(params: SubtitleStyle) {
        playerView.subtitleView?.let { SubtitleUtil.setSubtitlesStyle(params, it) }
    }

    /**
     * Set the value indicating if the subtitles should be shown.
     *
     * @param isVisible True to show the subtitles.
     *                  False to hide the subtitles.
     */
    fun setSubtitleVisible(isVisible: Boolean) {
        when {
            isVisible -> playerView.subtitleView?.visibility = View.VISIBLE
            else -> playerView.subtitleView?.visibility = View.GONE
        }
    }

    /**
     * Specifies a callback function that could be used to customize
     * the way [TrackFormat]s are displayed in the "Tracks" tab of the
     * settings view.
     *
     * @param mapper function for formatting [TrackFormat]s
     */
    fun setTrackFormatItemMapper(mapper: (List<TrackFormat>) -> List<Pair<String, TrackFormat>>) {
        settingsView.setTrackFormatItemMapper(mapper)
    }

    /**
     * Sets a listener for track item clicks in the "Tracks" tab
     * of the settings view.
     *
     * @param onTrackClick listener, that is invoked when the user clicks a track item
     */
    fun setTrackItemClickListener(onTrackClick: (TrackFormat) -> Unit) {
        settingsView.setOnTrackItemClickCallback(onTrackClick)
    }

    private var skipForwardTextView: TextView
    private var skipRewindTextView: TextView

    private var livePlaybackState: LivePlaybackState? = null

    private var onPlaybackControlsChangeListener: View.OnLayoutChangeListener? = null

    private val skipByIncrementControlsDelegate = SkipByIncrementControlsDelegate(DEFAULT_SKIP_INCREMENT_MS)

    interface CloseButtonOnClickListener {
        fun onCloseButtonClicked()
    }

    interface ControllerVisibilityListener {
        fun onControllerVisibilityChanged(visibility: Int)
    }

    init {
        inflate(context, R.layout.red_galaxy_playback_view, this)
        playerView = findViewById(R.id.player_view)
        timeBar = playerView.findViewById(R.id.playerSeekBar)
        videoTitle = playerView.findViewById(R.id.videoTitle)
        playbackPosition = playerView.findViewById(R.id.player_position)
        playbackDuration = playerView.findViewById(R.id.player_duration)
        durationSlash = playerView.findViewById(R.id.duration_slash)
        thumbPosition = playerView.findViewById(R.id.thumbPosition)
        liveButton = playerView.findViewById(R.id.liveBtn)
        volumeButton = playerView.findViewById(R.id.volumeBtn)
        fullScreenButton = playerView.findViewById(R.id.fullScreenBtn)
        settingsButton = playerView.findViewById(R.id.settingsBtn)
        closeButton = playerView.findViewById(R.id.closeBtn)
        skipRewindButton = playerView.findViewById(R.id.skipRewind)
        skipForwardButton = playerView.findViewById(R.id.skipForward)
        playButton = playerView.findViewById(R.id.exo_play)
        pauseButton = playerView.findViewById(R.id.exo_pause)
        settingsView = findViewById(R.id.playback_settings_view)
        skipForwardTextView = findViewById(R.id.skipForwardText)
        skipRewindTextView = findViewById(R.id.skipRewindText)

        playerView.findViewById<ImageButton>(R.id.skipForward).setOnClickListener {
            // Skips are ignored until setPlayer has been called.
            if (player != null) {
                skipByIncrementControlsDelegate.skipForward(player!!)
                alphaFlickerAnimation(skipForwardTextView, FLICKER_ANIMATION_DURATION)
            }
        }
        playerView.findViewById<ImageButton>(R.id.skipRewind).setOnClickListener {
            if (player != null) {
                skipByIncrementControlsDelegate.skipBackward(player!!)
                alphaFlickerAnimation(skipRewindTextView, FLICKER_ANIMATION_DURATION)
            }
        }
        playerView.findViewById<ImageButton>(R.id.settingsBtn).setOnClickListener {
            // The getter supplies a default action, so this invoke always runs something unless a
            // caller sets a callback of its own.
            onSettingsButtonClickCallback?.invoke()
        }
        // This reads the getter, so at construction the button gets the default sound toggle.
        volumeButton.setOnClickListener(muteBtnClickListener)
    }

    private fun alphaFlickerAnimation(view: View, duration: Long) {
        view.visibility = View.VISIBLE
        val fadeAnimation = AlphaAnimation(0.0f, 1.0f)
        // One repeat in REVERSE mode gives a single fade in then fade out, so the whole flicker
        // lasts twice the duration: 500 ms in and 500 ms out, 1000 ms in total.
        fadeAnimation.repeatCount = 1
        fadeAnimation.repeatMode = Animation.REVERSE
        fadeAnimation.duration = duration
        // Posted so it runs after the animation starts: the view is visible while it fades in and
        // back out, then stays INVISIBLE, keeping its layout space.
        view.post { view.visibility = View.INVISIBLE }
        view.startAnimation(fadeAnimation)
    }

    private fun getCurrentLiveOffset(): Long {
        val liveOffset = player?.exoPlayer?.currentLiveOffset ?: 0L
        // currentLiveOffset is C.TIME_UNSET when the offset is unknown, for example for non-live
        // content. That case and a missing player both read as an offset of 0.
        return if (liveOffset != C.TIME_UNSET) liveOffset else 0
    }

    private fun initializePlayerListeners() {
        player?.run {
            addVolumeChangedListener { volume ->
                volumeButton.setImageDrawableResource(if (volume > 0) R.drawable.ic_volume_on else R.drawable.ic_volume_off)
            }
        }
    }

    private fun setLivePlaybackState(livePlaybackState: LivePlaybackState) {
        this.livePlaybackState = livePlaybackState
        updateLiveButtonState()
    }

    private fun setupScaleGestureDetector() {
        val scaleGestureListener = object : ScaleGestureDetector.OnScaleGestureListener {
            var scaleFactor = 0f
            // Only the latest factor is stored. It returns false so the detector keeps measuring
            // against the start of the gesture, which leaves the final factor as the ratio over
            // the whole pinch.
            override fun onScale(detector: ScaleGestureDetector?) = false.also {
                detector?.run {
                    scaleFactor = detector.scaleFactor
                }
            }

            override fun onScaleBegin(detector: ScaleGestureDetector?) = true

            // A final factor above 1 (fingers spread apart) selects zoom. Any other value,
            // including exactly 1 or a pinch that never reported a scale, selects fit.
            override fun onScaleEnd(detector: ScaleGestureDetector?) {
                when {
                    scaleFactor > 1f -> {
                        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    }
                    else -> {
                        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                    }
                }
            }
        }
        scaleGestureDetector = ScaleGestureDetector(context, scaleGestureListener)
    }

    private fun updateLiveButtonState() {
        // The method returns early while no live state has been set, leaving the button's
        // activation unchanged.
        when (livePlaybackState ?: return) {
            LivePlaybackState.CURRENT -> {
                liveButton.isActivated = true
            }
            LivePlaybackState.DELAYED -> {
                liveButton.isActivated = false
            }
        }
    }

    /**
     * Listener of the mute button. When none is set, the button toggles the player's sound.
     */
    internal var muteBtnClickListener: View.OnClickListener? = null
        get() = field ?: OnClickListener {
            player?.run {
                soundEnabled = !soundEnabled
            }
        }
        set(listener) {
            field = listener
            // Setting null brings back the default toggle on the button rather than leaving it
            // with no click handler.
            volumeButton.setOnClickListener(listener ?: OnClickListener {
                player?.run {
                    soundEnabled = !soundEnabled
                }
            })
        }

    /**
     * Specifies a callback function that will be called when the settings
     * button is clicked. By default it hides the controller and shows the settings view.
     */
    var onSettingsButtonClickCallback: (() -> Unit)? = null
        get() = field ?: {
            if (settingsView.visibility != View.VISIBLE) {
                hideController()
                settingsView.visibility = View.VISIBLE
            }
        }

    /**
     * Clears the playback view when needed.
     * It removes all the listeners and resources from [playerView] and [timeBar].
     */
    fun destroy() {
        // Order matters: the seek bar is released first, then live tracking stops, and the skip,
        // play and pause buttons are restored so the view is back in its default control state.
        timeBar?.destroy()
        turnTimeshiftModeOff()
        showPlaybackControls()
    }

    /**
     * Hides controls flavor, keeping the playback view visible.
     */
    fun hideController() {
        playerView.hideController()
    }

    /**
     * Hides playback controls for the player.
     */
    fun hidePlaybackControls() {
        skipRewindButton.visibility = View.GONE
        skipForwardButton.visibility = View.GONE
        // The listener is added only once, so repeated calls do not stack layout listeners.
        // showPlaybackControls removes it and resets the field to null.
        if (onPlaybackControlsChangeListener == null) {
            // PlayerView can make its play and pause buttons visible again on each layout, so they
            // are hidden again after every layout pass instead of only once here.
            onPlaybackControlsChangeListener =
                View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    if (playButton.visibility == VISIBLE) {
                        playButton.visibility = GONE
                    }
                    if (pauseButton.visibility == VISIBLE) {
                        pauseButton.visibility = GONE
                    }
                }
            playerView.addOnLayoutChangeListener(onPlaybackControlsChangeListener!!)
        }
    }

    /**
     * Returns true if the close button is visible, otherwise false.
     */
    val isCloseButtonVisible: Boolean
        get() = closeButton.visibility == View.VISIBLE

    /**
     * Returns true if the controllers for playback are visible, otherwise false.
     */
    val isControllerVisible: Boolean
        get() = playerView.isControllerVisible

    /**
     * Return true if the current progress view is visible, false if it's hidden, null if it's not initialized.
     */
    val isCurrentProgressVisible: Boolean?
        get() = playbackPosition?.run {
            this.visibility == VISIBLE
        }

    /**
     * Return true if the duration is visible, false if it's hidden, null if it's not initialized.
     */
    val isDurationVisible: Boolean?
        get() = playbackDuration?.run {
            this.visibility == VISIBLE
        }

    /**
     * Returns true if the Live button is visible, otherwise false.
     */
    val isLiveButtonVisible: Boolean
        get() = liveButton.visibility == View.VISIBLE

    /**
     * Returns true if the settings button is visible, otherwise false.
     */
    val isSettingsButtonVisible: Boolean
        get() = settingsButton.visibility == View.VISIBLE

    /**
     * Returns true if the skip forward button is visible, otherwise false.
     */
    val isSkipForwardButtonVisible: Boolean
        get() = skipForwardButton.visibility == View.VISIBLE

    /**
     * Returns true if the skip backward button is visible, otherwise false.
     */
    val isSkipRewindButtonVisible: Boolean
        get() = skipRewindButton.visibility == View.VISIBLE

    /**
     * Returns true if the subtitle view is visible, otherwise false.
     */
    val isSubtitleVisible: Boolean
        get() = playerView.subtitleView?.visibility == VISIBLE

    /**
     * Returns true if the SeekBar is visible, otherwise false.
     */
    val isTimeBarVisible: Boolean
        get() = timeBar.visibility == View.VISIBLE

    /**
     * Sets a [CloseButtonOnClickListener] for the close button.
     *
     * @param listener the listener to be notified.
     */
    fun setCloseButtonOnClickListener(listener: CloseButtonOnClickListener) {
        closeButton.setOnClickListener {
            listener.onCloseButtonClicked()
        }
    }

    /**
     * Sets the close button visibility.
     *
     * @param visible true to show the close button, otherwise false.
     */
    fun setCloseButtonVisible(visible: Boolean) {
        closeButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Sets a [ControllerVisibilityListener] listener for the visibility of the playback view.
     *
     * @param listener the listener to be notified.
     */
    fun setControllerVisibilityListener(listener: ControllerVisibilityListener) {
        playerView.setControllerVisibilityListener { visibility ->
            listener.onControllerVisibilityChanged(visibility)
        }
    }

    /**
     * Sets the current progress view visibility.
     *
     * @param isVisible true if the view should be set visible, false otherwise.
     */
    fun setCurrentProgressVisible(isVisible: Boolean?) {
        // Passing null throws here, even though the parameter type accepts it.
        playbackPosition?.visibility = if (isVisible!!) VISIBLE else GONE
    }

    /**
     * Sets the current duration visibility.
     *
     * @param isVisible true if the view should be set visible, false otherwise.
     */
    fun setDurationVisible(isVisible: Boolean?) {
        // The slash and the duration text are toggled together, so the separator never shows
        // without a duration.
        durationSlash?.visibility = if (isVisible!!) VISIBLE else GONE
        playbackDuration?.visibility = if (!isVisible!!) GONE else VISIBLE
    }

    /**
     * Sets the colors of playback controls icons.
     *
     * @param color color int.
     */
    fun setIconsColor(color: Int) {
        for (button in listOf<RippleImageButton>(
            playButton,
            pauseButton,
            skipRewindButton,
            skipForwardButton,
            volumeButton,
            closeButton,
            settingsButton
        )) {
            button.setTintColor(color)
        }
    }

    /**
     * Sets the current orientation to landscape mode.
     *
     * @param activity the current activity executing the player.
     */
    fun setLandscapeMode(activity: Activity? = null) {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        // The layout params are replaced with MATCH_PARENT in both directions. setPortraitMode
        // later changes only their height.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        fullScreenButton.isActivated = true
    }

    /**
     * Sets the Live button background colors.
     *
     * @param activeColor color int used while the button is activated.
     * @param inactiveColor color int used otherwise.
     */
    fun setLiveButtonColors(activeColor: Int, inactiveColor: Int) {
        // first color for the activated state, second for all other states
        liveButton.backgroundTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_activated), intArrayOf()
            ), intArrayOf(activeColor, inactiveColor)
        )
    }

    /**
     * Sets the live button visibility.
     *
     * @param visible true to show the live button, otherwise false.
     */
    fun setLiveButtonVisible(visible: Boolean) {
        liveButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Sets the player's from which [PlaybackView] can use.
     *
     * @param player the player to be used.
     */
    fun setPlayer(player: IxdaDorPlayer) {
        // The inner PlayerView drives the ExoPlayer instance directly, while this view keeps the
        // wrapper for sound, state and live tracking.
        playerView.player = player.exoPlayer
        this.player = player
        settingsView.setPlayer(player)

        // Only listeners are added here and none are removed, so each call to setPlayer adds one
        // more volume listener.
        initializePlayerListeners()
    }

    /**
     * Sets the player view background color.
     *
     * @param color color int.
     */
    fun setPlayerBackgroundColor(color: Int) {
        playerView.setBackgroundColor(color)
    }

    /**
     * Sets the current orientation to portrait mode.
     *
     * @param activity the current activity executing the player.
     */
    fun setPortraitMode(activity: Activity? = null, playerHeight: Int) {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
        // This changes the existing params in place, so the width stays as it was set before, for
        // example MATCH_PARENT after landscape mode.
        layoutParams.height = playerHeight
        systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        fullScreenButton.isActivated = false
    }

    /**
     * Sets the settings button visibility.
     *
     * @param visible true to show the settings button, otherwise false.
     */
    fun setSettingsButtonVisible(visible: Boolean) {
        settingsButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Sets the skip forward button visibility.
     *
     * @param visible true to show the forwards skip button, otherwise false.
     */
    fun setSkipForwardButtonVisible(visible: Boolean) {
        skipForwardButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Sets the skip backward button visibility.
     *
     * @param visible true to show the backwards skip button, otherwise false.
     */
    fun setSkipRewindButtonVisible(visible: Boolean) {
        skipRewindButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Sets the SeekBar visibility.
     *
     * @param visible true to show the SeekBar, otherwise false.
     */
    fun setTimeBarVisible(visible: Boolean) {
        timeBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Sets up [GalverexMediaSeekBar] linking [player].
     */
    fun setupTimeBar() {
        timeBar?.run {
            // setPlayer must be called first: a null player throws here. The text views from the
            // layout are also required to be present.
            setPlayer(player!!)
            setup()
            addSeekPositionTextView(thumbPosition!!)
            addProgressTextView(playbackPosition!!)
            addDurationTextView(playbackDuration!!)
        }
    }

    /**
     * Shows playback controls for the player.
     */
    fun showPlaybackControls() {
        skipRewindButton.visibility = View.VISIBLE
        skipForwardButton.visibility = View.VISIBLE
        // The play and pause buttons are restored only if hidePlaybackControls ran before. They
        // are then set to match the playing state, because the layout listener left both GONE.
        if (onPlaybackControlsChangeListener != null) {
            playerView.removeOnLayoutChangeListener(onPlaybackControlsChangeListener!!)
            onPlaybackControlsChangeListener = null
            // Only the PLAYING state shows pause. Every other state, or no player at all, shows
            // the play button.
            if (player?.playbackState == Player.State.PLAYING) {
                playButton.visibility = GONE
                pauseButton.visibility = VISIBLE
            } else {
                playButton.visibility = VISIBLE
                pauseButton.visibility = GONE
            }
        }
    }

    /**
     * Disables time shift mode in the playback view.
     */
    fun turnTimeshiftModeOff() {
        // Live tracking stops before the button state is refreshed. The stored livePlaybackState
        // is kept, so the button keeps its last activation.
        liveButton.destroy()
        updateLiveButtonState()
    }

    /**
     * Enables time shift mode in the playback view.
     */
    fun turnTimeshiftModeOn() {
        // With no player set, this does nothing.
        player?.run {
            liveButton.player = this
            liveButton.startTrackingLiveButton()
        }
    }

    /**
     * Disables zoom mode in the playback view.
     */
    fun turnZoomModeOff() {
        // Only the detector is cleared. The touch listener stays installed, but the safe call on
        // the detector turns it into a no-op.
        scaleGestureDetector = null
    }

    /**
     * Enables zoom mode in the playback view.
     * Pinching out switches the video to zoom resize mode, pinching in switches it back to fit.
     */
    fun turnZoomModeOn() {
        setupScaleGestureDetector()
        // Returning false leaves the touch unconsumed, so PlayerView still handles taps, for
        // example toggling the controller, while pinches are tracked.
        playerView.setOnTouchListener { v, event ->
            scaleGestureDetector?.onTouchEvent(event)
            return@setOnTouchListener false
        }
    }
}
