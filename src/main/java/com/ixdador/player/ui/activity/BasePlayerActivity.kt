package com.ixdador.player.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.ixdador.player.lib.Player
import com.ixdador.player.lib.R
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.dataSourceDescription
import com.ixdador.player.lib.error.PlaybackError
import com.ixdador.player.lib.listener.OnPlaybackErrorListener
import com.ixdador.player.ui.extensions.hideSystemUi
import com.ixdador.player.ui.view.PlaybackView
import com.ixdador.player.util.Logger

/**
 * Abstract activity that handles display and hiding of system UI elements in video playback
 * contexts. Additionally, will release the playback engine as necessary and forces landscape
 * orientation.
 */
abstract class BasePlayerActivity : AppCompatActivity() {

    private lateinit var playerView: PlaybackView

    /**
     * Variable to track active playback state.
     */
    private var hasActivePlayback: Boolean = false

    /**
     * Variable to store position for video playback resume.
     */
    private var startPosition: Long = 0

    /**
     * Variable to hold a new instance of [IxdaDorPlayer] for use with this activity.
     */
    private var player: Player? = null

    /**
     * Listener for errors that occur during the process of media playback.
     */
    private val errorEventListener: OnPlaybackErrorListener =
        OnPlaybackErrorListener { onPlaybackError(it) }

    companion object {
        private const val TAG = "BasePlayerActivity"

        const val PLAYER_ACTIVITY_START_PARAMS: String = "PLAYER_ACTIVITY_START_PARAMS"
    }

    /**
     * Returns null when the extra is absent or not of this type.
     */
    private fun getPlayerActivityStartParams(intent: Intent): PlayerActivityStartParams? =
        intent.getParcelableExtra(PLAYER_ACTIVITY_START_PARAMS)

    /**
     * Method to alert the user and close the activity if no information necessary for video
     * playback is present.
     */
    private fun handleNoIntentError() {
        Toast.makeText(this, "No intent present", Toast.LENGTH_LONG).show()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivityOrientationAndTheme()
        setContentView(R.layout.red_galaxy_player_activity)
        setUpViews()
    }

    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        // At API 23 and below the player is only created here; above it, onStart normally creates
        // it and this call only covers a player released by onPause without a following onStop.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || player == null) {
            initializePlayer()
        }
        playerView.hideSystemUi()
    }

    override fun onStart() {
        super.onStart()
        // Above API 23 the player is built in onStart so it exists while the activity is visible,
        // not only when it has focus.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            initializePlayer()
        }
    }

    private fun initializePlayer() {
        // Guards against a second instance when onStart and onResume both run.
        if (player == null) {
            // If the intent or its start params are missing, the user is alerted and the activity
            // finishes instead of creating a player.
            intent?.let getPlayerStartParams@{
                val playerStartParams = getPlayerActivityStartParams(it)
                playerStartParams?.let { startParams ->

                    Logger.d(TAG, "$startParams")
                    // Assigned before the cast so the null check below only fails if the instance
                    // is not a IxdaDorPlayer.
                    player = IxdaDorPlayer(this)
                    (player as? IxdaDorPlayer)?.run player@{
                        playerView.player = this@player
                        this@player.addPlaybackErrorListener(errorEventListener)
                        this@player.setSoundEnabled(startParams.soundEnabled)
                        this@player.setDataSource(
                            dataSource = dataSourceDescription {
                                setSourceUri(startParams.mediaUri)
                                setDrmUri(startParams.widevineDrmUri)
                            },
                            playbackPosition = startPosition.takeIf { this@BasePlayerActivity.hasActivePlayback },
                            startParams.autoPlay
                        )
                    } ?: throw NullPointerException("Unexpected error: player instance is null")
                }
            } ?: handleNoIntentError()
        }
    }

    private fun releasePlayer() {
        player?.let {
            // Must run before releasing, while the player can still report its position.
            updateStartPosition()
            it.releasePlayer()
            // Clearing the field lets the next initializePlayer call build a fresh instance.
            player = null
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun setActivityOrientationAndTheme() {
        // Sensor landscape allows both landscape directions but never portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        setTheme(R.style.DefaultVideoPlaybackTheme)
    }

    private fun setUpViews() {
        playerView = findViewById<PlaybackView>(R.id.playerView).apply {
            requestFocus()
            setCloseButtonOnClickListener {
                finish()
            }
        }
    }

    private fun updateStartPosition() {
        player?.let {
            hasActivePlayback = it.hasActivePlayback
            // Negative positions are clamped, so a position of -1 is stored as 0.
            startPosition = maxOf(0L, it.currentPosition!!)
        }
    }

    /**
     * Predefined event listener that fires when an error occurs during the media playback process.
     */
    open fun onPlaybackError(playbackError: PlaybackError) {
        // Override in a subclass if needed.
    }
}
