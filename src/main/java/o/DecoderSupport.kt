/*
 * Answers whether the device can decode a MIME type under given DecoderRequirements. It turns the
 * requirements into a MediaFormat with optional size and feature flags, then asks the full codec
 * list for a matching decoder. When requested, it also creates and releases that decoder to
 * confirm it really opens. Results are memoised per MIME and requirements pair, and any thrown
 * error counts as unsupported.
 */
package o

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat

object DecoderSupport {
    private const val LOG_TAG = "MediaSupportInfo"

    fun isHevcSupported(
        requirements: DecoderRequirements = DecoderRequirementsFactory(configure = {}),
        useCache: Boolean = true
    ): Boolean = isSupported("video/hevc", requirements, useCache)

    /**
     * With useCache false the stored answer is ignored but still overwritten afterwards, so a
     * forced recheck refreshes the cache.
     */
    fun isSupported(codecMime: String, requirements: DecoderRequirements, useCache: Boolean): Boolean {
        val key = codecMime to requirements
        val cached = decoderSupportCache[key]
        if (useCache && cached != null) return cached

        // A thrown exception, for example from codec creation, yields false, and that false is
        // cached like a real answer.
        val supported = try {
            val mediaFormat = MediaFormat().apply {
                setString(MediaFormat.KEY_MIME, codecMime)
                requirements.maxVideoWidth?.let { setInteger(MediaFormat.KEY_WIDTH, it) }
                requirements.maxVideoHeight?.let { setInteger(MediaFormat.KEY_HEIGHT, it) }
                if (requirements.requireSecureDecoder) {
                    setFeatureEnabled(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback, true)
                }
                if (requirements.requireAdaptivePlayback) {
                    setFeatureEnabled(MediaCodecInfo.CodecCapabilities.FEATURE_AdaptivePlayback, true)
                }
            }

            // No matching decoder: answered without caching the result.
            MediaCodecList(MediaCodecList.ALL_CODECS).findDecoderForFormat(mediaFormat)
                ?.let { codecName ->
                    if (requirements.createDecoderToEnsureSupport) {
                        // Creating and immediately releasing the decoder proves it can be
                        // instantiated; if creation throws, control goes to the catch and the
                        // result is false.
                        MediaCodec.createByCodecName(codecName).release()
                    }
                    true
                }
                ?: return false
        } catch (throwable: Throwable) {
            Logger.logError(
                LOG_TAG,
                "Exception while checking decoder support. codecMime=$codecMime requirements=$requirements",
                throwable
            )
            false
        }

        decoderSupportCache[key] = supported
        return supported
    }

    /**
     * Keyed by a Pair, whose equality relies on DecoderRequirements.equals, so equal requirements
     * share one entry.
     */
    private val decoderSupportCache = mutableMapOf<Pair<String, DecoderRequirements>, Boolean>()
}
