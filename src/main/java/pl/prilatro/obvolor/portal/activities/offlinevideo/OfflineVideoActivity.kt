/*
 * onCreate reads the params from the intent, builds the player on the offline data source factory,
 * wires its listeners and asks the presenter for a saved bookmark. The presenter answers with
 * startPlayer or showWatchedBookmarkStartAtBackground. The data source is set only in startPlayer,
 * so nothing plays before that call. Saved languages are applied once, and a user's track choice
 * is stored back. Back saves the position through the presenter unless there is no position or the
 * prompt is showing.
 */
package pl.prilatro.obvolor.portal.activities.offlinevideo

import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.media3.common.StreamKey
import androidx.media3.ui.PlayerView
import com.ixdador.player.lib.DataSourceDescription
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.dataSourceDescription
import com.ixdador.player.lib.offline2.GalverexMediaDownloads
import com.ixdador.player.lib.tracks.tracktype.ExoTrack
import com.ixdador.player.lib.tracks.tracktype.Track
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.prilatro.obvolor.portal.R

/**
 * Plays a downloaded item from the download cache. A saved watch position is offered first; on
 * leaving, the position is saved as the item's watch bookmark.
 */
class OfflineVideoActivity : AppCompatActivity(), OfflineVideoPresenter.OfflineVideoListener {

    /** What OfflineManager.play hands over; subtitles map language to the downloaded file's URI. */
    class OfflinePlaybackParams(
        val title: String?,
        val sourceUri: Uri,
        drmKeySetId: Array<Byte>?,
        val mediaId: Int?,
        val customCacheKey: String?,
        val streamKeys: List<StreamKey>?,
        val subtitles: Map<String, String>?,
    ) {
        /**
         * Converts the constructor's Array<Byte> into a primitive ByteArray once, which start then
         * puts into the intent; null stays null.
         */
        val drmKeySetId: ByteArray? = drmKeySetId?.toByteArray()

        /** Null: the player takes each subtitle's MIME type from its URI. */
        val subtitleMimeType: DataSourceDescription.SubtitleMimeType? = null
    }

    private val callbacks: ComponentCallbacks get() = this
    /**
     * Each use case is resolved the first time it is called, with the activity as the
     * ComponentCallbacks receiver.
     */
    private val getAudioAndSubsLanguages by lazy { OfflineVideoActivitySpecialInlinedInjectDefaultClosure2(callbacks, null, null)() }
    private val setAudioLanguage by lazy { OfflineVideoActivitySpecialInlinedInjectDefaultClosure3(callbacks, null, null)() }
    private val setSubtitlesLanguage by lazy { OfflineVideoActivitySpecialInlinedInjectDefaultClosure4(callbacks, null, null)() }
    private val applicationOpenEvent by lazy { OfflineVideoActivitySpecialInlinedInjectDefaultClosure5(callbacks, null, null)() }

    /**
     * Its listener is this activity from attachListener in onCreate until detachListener in
     * onDestroy.
     */
    private val presenter = OfflineVideoPresenter()
    private val disposables = CompositeDisposable()
    private val playerView by lazy { findViewById<PlayerView>(R.id.player_view) }
    private val buffer by lazy { findViewById<View>(R.id.buffer) }
    private val askUserAboutBookmark by lazy { findViewById<View>(R.id.askUserAboutBookmark) }
    /**
     * Assigned in onCreate; as lateinit properties, these throw if read before that.
     */
    private lateinit var params: OfflinePlaybackParams
    private lateinit var player: IxdaDorPlayer
    /**
     * Guards the one-time language setup. Tracks change many times during playback, but saved
     * languages are applied only on the first change that has audio or text tracks.
     */
    private var languagesInitialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offline_video)
        // The source URI extra is required: the !! in paramsFrom throws when it is missing.
        params = paramsFrom(intent)
        title = params.title
        // Built on the offline provider's data source factory from GalverexMediaDownloads, which
        // App initialises in onCreate before any activity runs.
        player = IxdaDorPlayer(applicationContext, dataSourceFactory = GalverexMediaDownloads.offlineProvider.dataSourceFactory)
        player.initializePlayer()
        playerView.player = player.internalExoPlayer
        setupPlayerListeners()
        // Success is ignored; errors go to a separate handler.
        disposables.add(applicationOpenEvent().subscribeBy(onError = OfflineVideoActivityApplicationOpenEventClosure2))
        presenter.attachListener(this)
        // The presenter answers by calling startPlayer or showWatchedBookmarkStartAtBackground;
        // until then no data source is set.
        presenter.loadWatchedBookmarks()
    }

    private fun setupPlayerListeners() {
        // The buffer view is visible only in the BUFFERING state and hidden in every other state.
        player.addPlaybackStateListener { buffer.isVisible = it == com.ixdador.player.lib.Player.State.BUFFERING }
        player.addTracksChangedListener { tracks ->
            if (!languagesInitialized && (tracks.audioGroup.isNotEmpty() || tracks.textGroup.isNotEmpty())) {
                languagesInitialized = true
                // observeOn moves the result to the main thread, so onSuccess is handed the tracks
                // and the player on that thread.
                disposables.add(getAudioAndSubsLanguages().observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = OfflineVideoActivitySetupPlayerListenersClosure4x1, onSuccess = OfflineVideoActivitySetupPlayerListenersClosure4x2(tracks, player)))
            }
        }
    }

    /** A track the user picked is applied and its language kept for the next playback. */
    fun onTrackSettingsChanged(track: Track) {
        player.setTrack(track)
        // The branches are tried in order, so an ExoTrack.Text takes its own branch before the
        // Track.Text case. A null language is saved as an empty string.
        when (track) {
            is ExoTrack.Audio -> setAudioLanguage(track.language ?: "").fireAndForget()
            is ExoTrack.Text -> setSubtitlesLanguage(track.language ?: "").fireAndForget()
            is Track.Text -> setSubtitlesLanguage("").fireAndForget()
            else -> Unit
        }
    }

    /**
     * The bookmark is in seconds and the player takes milliseconds; for example, 95 starts
     * playback at 95,000 ms.
     */
    override fun startPlayer(bookmarkTimeSec: Long) {
        askUserAboutBookmark.isVisible = false
        player.setDataSource(dataSourceDescription(OfflineVideoActivityStartPlayingClosure(params)), bookmarkTimeSec * 1000)
    }

    /**
     * Shows the prompt and binds its two buttons. Either button calls startPlayer, which hides the
     * prompt again, starting at the bookmark or at 0.
     */
    override fun showWatchedBookmarkStartAtBackground(bookmarkTimeSec: Long) {
        askUserAboutBookmark.isVisible = true
        findViewById<View>(R.id.playFromBookmark).setOnClickListener { startPlayer(bookmarkTimeSec) }
        findViewById<View>(R.id.playFromBeginning).setOnClickListener { startPlayer(0) }
    }

    override fun onBackPressed() {
        val positionMs = player.currentPosition
        // With no position, or while the prompt is still showing, back simply closes. Otherwise
        // playback pauses and whole seconds are saved, for example 61 for 61,900 ms, and this path
        // does not finish the activity itself.
        if (positionMs == null || askUserAboutBookmark.visibility == View.VISIBLE) {
            closePlayer()
        } else {
            player.pause()
            presenter.saveWatchedBookmarks((positionMs / 1000).toInt())
        }
    }

    override fun closePlayer() = finish()

    /**
     * A missing media id is reported as 0.
     */
    override fun getProductId(): Int = params.mediaId ?: 0

    /**
     * getExternalFilesDirs returns null for storage volumes that are unavailable; filterNotNull
     * drops them.
     */
    override fun getExternalContentStorage(): ArrayList<String> =
        ArrayList(getExternalFilesDirs(null).filterNotNull().map { it.absolutePath })

    override fun getInternalContentStorage(): String = filesDir.absolutePath

    override fun onDestroy() {
        disposables.clear()
        presenter.detachListener()
        // player is lateinit, so release is skipped if onCreate ended before it was assigned.
        if (::player.isInitialized) player.releasePlayer()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_SOURCE_URI = "sourceUri"
        private const val EXTRA_DRM_KEY_SET_ID = "drmKeySetId"
        private const val EXTRA_MEDIA_ID = "mediaId"
        private const val EXTRA_CUSTOM_CACHE_KEY = "customCacheKey"
        private const val EXTRA_STREAM_KEYS = "streamKeys"
        private const val EXTRA_SUBTITLES = "subtitles"

        fun start(context: Context, params: OfflinePlaybackParams) {
            // Lists and maps are copied into ArrayList and HashMap, the types these putExtra
            // overloads take; null fields store null extras.
            val intent = Intent(context, OfflineVideoActivity::class.java)
                .putExtra(EXTRA_TITLE, params.title)
                .putExtra(EXTRA_SOURCE_URI, params.sourceUri)
                .putExtra(EXTRA_DRM_KEY_SET_ID, params.drmKeySetId)
                .putExtra(EXTRA_MEDIA_ID, params.mediaId)
                .putExtra(EXTRA_CUSTOM_CACHE_KEY, params.customCacheKey)
                .putParcelableArrayListExtra(EXTRA_STREAM_KEYS, params.streamKeys?.let { ArrayList(it) })
                .putExtra(EXTRA_SUBTITLES, params.subtitles?.let { HashMap(it) })
            // A context that is not an activity has no task of its own to start into, so the
            // intent needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Reverses the extras written by start. The media id becomes null only when its extra is
         * absent. The DRM key set id goes back to Array<Byte> for the constructor. A subtitles
         * extra that is not a Map becomes null through the safe cast.
         */
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        private fun paramsFrom(intent: Intent) = OfflinePlaybackParams(
            intent.getStringExtra(EXTRA_TITLE),
            intent.getParcelableExtra<Uri>(EXTRA_SOURCE_URI)!!,
            intent.getByteArrayExtra(EXTRA_DRM_KEY_SET_ID)?.toTypedArray(),
            if (intent.hasExtra(EXTRA_MEDIA_ID)) intent.getIntExtra(EXTRA_MEDIA_ID, 0) else null,
            intent.getStringExtra(EXTRA_CUSTOM_CACHE_KEY),
            intent.getParcelableArrayListExtra<StreamKey>(EXTRA_STREAM_KEYS),
            intent.getSerializableExtra(EXTRA_SUBTITLES) as? Map<String, String>,
        )
    }
}
