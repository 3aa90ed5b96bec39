/*
 * The status callback is registered in onResume and removed in onPause, so finishing is detected
 * only while this screen is in front. onPause also saves the position, so leaving during playback
 * and playing to the end take separate paths. The remote client is looked up anew each time rather
 * than kept.
 */
package pl.prilatro.obvolor.portal.activities

import android.os.Bundle
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * The Cast framework's full-screen controller for the item playing on the receiver. The watch
 * position of a VOD or episode is saved when the screen goes away; an item played to its end has
 * its watch bookmark removed. The product comes from the load request's custom data.
 */
class CastExpandedControlsActivity : ExpandedControllerActivity() {

    /**
     * Each dependency is resolved on its first use rather than at construction.
     */
    private val applicationOpenEvent by lazy { CastExpandedControlsActivitySpecialInlinedInjectDefaultClosure(this, null, null)() }
    private val setVodWatched by lazy { CastExpandedControlsActivitySpecialInlinedInjectDefaultClosure2(this, null, null)() }
    private val deleteWatched by lazy { CastExpandedControlsActivitySpecialInlinedInjectDefaultClosure3(this, null, null)() }
    private val disposables = CompositeDisposable()

    /**
     * Null when the shared Cast context cannot be obtained, because runCatching swallows that
     * failure, or when no session is connected.
     */
    private val remoteMediaClient: RemoteMediaClient?
        get() = runCatching { CastContext.getSharedInstance(this).sessionManager.currentCastSession?.remoteMediaClient }.getOrNull()

    private val statusCallback = object : RemoteMediaClient.Callback() {
        override fun onStatusUpdated() {
            val client = remoteMediaClient ?: return
            // Only an idle player whose reason is FINISHED counts. Other idle reasons leave the
            // bookmark in place.
            if (client.playerState == MediaStatus.PLAYER_STATE_IDLE && client.idleReason == MediaStatus.IDLE_REASON_FINISHED) {
                productId(client)?.let { deleteWatched(it) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A successful result is ignored and errors are only logged. The subscription ends in
        // onDestroy.
        disposables.add(applicationOpenEvent().subscribe({}, { Timber.e(it) }))
    }

    override fun onResume() {
        super.onResume()
        remoteMediaClient?.registerCallback(statusCallback)
    }

    override fun onPause() {
        remoteMediaClient?.let { client ->
            client.unregisterCallback(statusCallback)
            val productId = productId(client)
            val type = client.mediaInfo?.customData?.optString("productType")
            // Saving needs a product id, a product type read from the custom data, and a player
            // that is not idle, so an item that already finished is not saved again.
            if (productId != null && type != null && client.playerState != MediaStatus.PLAYER_STATE_IDLE) {
                // The stream position is in milliseconds, and integer division gives whole
                // seconds; for example, 95,400 ms saves 95.
                setVodWatched.invoke((client.approximateStreamPosition / 1000).toInt(), productId, type)
            }
        }
        super.onPause()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * A missing key defaults to -1 and negative ids become null, so 0 is the smallest id kept.
     */
    private fun productId(client: RemoteMediaClient): Int? =
        client.mediaInfo?.customData?.optInt("productId", -1)?.takeIf { it >= 0 }
}
