/*
 * Collects stream, metadata, DRM and video-session settings through chained setters, then turns
 * them into a Google Cast MediaLoadRequestData in build. A setter left uncalled contributes its
 * field's default. build never clears the fields, so one builder can produce several requests, for
 * example at different start positions.
 */
package pl.draribex.foapp.chromecast

import android.net.Uri
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage
import org.json.JSONObject

/** Builds the cast load request of a product: its DASH stream, metadata, DRM and video session. */
class CastMediaLoadRequestBuilder {

    private var title: String = ""
    private var subtitle: String = ""
    private var streamDashUrl: String? = null
    private var placeholderUrl: String? = null
    private var isLiveStream: Boolean = false
    private var domainLanguage: String? = null
    /**
     * Sent as -1 when setProductId is never called.
     */
    private var productId: Int = -1
    private var productType: String? = null
    private var drmUrl: String? = null
    private var drmScheme: String? = null
    private var videoSession: VideoSession? = null

    fun setTitle(title: String) = apply { this.title = title }
    fun setSubtitle(subtitle: String) = apply { this.subtitle = subtitle }
    fun setStreamDashUrl(url: String?) = apply { streamDashUrl = url }
    fun setPlaceholderUrl(url: String?) = apply { placeholderUrl = url }
    fun setIsLiveStream(isLive: Boolean) = apply { isLiveStream = isLive }
    fun setDomainLanguage(language: String?) = apply { domainLanguage = language }
    fun setProductId(id: Int) = apply { productId = id }
    fun setProductType(type: String?) = apply { productType = type }
    fun setDrmUrl(url: String?) = apply { drmUrl = url }
    fun setDrmScheme(scheme: String?) = apply { drmScheme = scheme }
    fun setVideoSession(session: VideoSession?) = apply { videoSession = session }

    fun build(positionMs: Long): MediaLoadRequestData {
        val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE).apply {
            putString(MediaMetadata.KEY_TITLE, title)
            putString(MediaMetadata.KEY_SUBTITLE, subtitle)
            // A null, empty or blank placeholder URL adds no image.
            placeholderUrl?.takeIf { it.isNotBlank() }?.let { addImage(WebImage(Uri.parse(it))) }
        }
        // Android's JSONObject.put removes the key when the value is null, so an unset
        // productType, language, drmUrl or drmScheme is left out of customData rather than sent as
        // null.
        val customData = JSONObject().apply {
            put("productId", productId)
            put("productType", productType)
            put("language", domainLanguage)
            put("drmUrl", drmUrl)
            put("drmScheme", drmScheme)
            // The nested videoSession object exists only when a session was set.
            videoSession?.let {
                put("videoSession", JSONObject().apply {
                    put("videoSessionId", it.id)
                    put("prolongUrl", it.prolongUrl)
                    put("prolongInterval", it.prolongInterval)
                    put("errorInterruptTime", it.errorInterruptTime)
                })
            }
        }
        // A null stream URL becomes an empty content id and URL, and the request is still built.
        val mediaInfo = MediaInfo.Builder(streamDashUrl.orEmpty())
            .setContentUrl(streamDashUrl.orEmpty())
            .setContentType("application/dash+xml")
            .setStreamType(if (isLiveStream) MediaInfo.STREAM_TYPE_LIVE else MediaInfo.STREAM_TYPE_BUFFERED)
            .setMetadata(metadata)
            .setCustomData(customData)
            .build()
        // The same customData goes on both the MediaInfo and the request. Playback starts
        // automatically at positionMs, given in milliseconds.
        return MediaLoadRequestData.Builder()
            .setMediaInfo(mediaInfo)
            .setAutoplay(true)
            .setCurrentTime(positionMs)
            .setCustomData(customData)
            .build()
    }
}
