/*
 * Immutable description of what a decoder must support: secure playback, adaptive playback,
 * optional maximum video size, and whether to instantiate the decoder as proof. Instances are made
 * only through the mutable Builder. The Builder starts with all three flags true and no size
 * limit. Value-based equals and hashCode let equal requirements act as the same cache key in
 * DecoderSupport.
 */
package o

import java.util.Objects

/** @suppress */
@Suppress("RedundantVisibilityModifier")
public class DecoderRequirements private constructor(
    val requireSecureDecoder: Boolean,
    val requireAdaptivePlayback: Boolean,
    val maxVideoWidth: Int?,
    val maxVideoHeight: Int?,
    val createDecoderToEnsureSupport: Boolean
) {
    override fun toString(): String {
        return "DecoderRequirements(" +
            "requireSecureDecoder=$requireSecureDecoder, " +
            "requireAdaptivePlayback=$requireAdaptivePlayback, " +
            "maxVideoWidth=$maxVideoWidth, " +
            "maxVideoHeight=$maxVideoHeight, " +
            "createDecoderToEnsureSupport=$createDecoderToEnsureSupport" +
            ")"
    }

    /**
     * Every field takes part, so two separately built but identical requirement sets hit the same
     * DecoderSupport cache entry; leaving a field out would merge distinct checks.
     */
    override fun equals(other: Any?): Boolean {
        return other is DecoderRequirements &&
            requireSecureDecoder == other.requireSecureDecoder &&
            requireAdaptivePlayback == other.requireAdaptivePlayback &&
            maxVideoWidth == other.maxVideoWidth &&
            maxVideoHeight == other.maxVideoHeight &&
            createDecoderToEnsureSupport == other.createDecoderToEnsureSupport
    }

    /**
     * Hashes the same five fields that equals compares, which keeps equal instances in the same
     * hash bucket.
     */
    override fun hashCode(): Int = Objects.hash(
        requireSecureDecoder,
        requireAdaptivePlayback,
        maxVideoWidth,
        maxVideoHeight,
        createDecoderToEnsureSupport
    )

    class Builder {
        // Defaults are strict: an untouched Builder, as used by isHevcSupported, asks for a
        // secure, adaptive decoder and actually creates it.
        var requireSecureDecoder = true
        var requireAdaptivePlayback = true
        // Null means the width key is not put into the MediaFormat at all, so no size constraint
        // is checked.
        var maxVideoWidth: Int? = null
        var maxVideoHeight: Int? = null
        var createDecoderToEnsureSupport = true

        /**
         * Build the [DecoderRequirements].
         */
        fun build(): DecoderRequirements = DecoderRequirements(
            requireSecureDecoder = requireSecureDecoder,
            requireAdaptivePlayback = requireAdaptivePlayback,
            maxVideoWidth = maxVideoWidth,
            maxVideoHeight = maxVideoHeight,
            createDecoderToEnsureSupport = createDecoderToEnsureSupport
        )
    }
}
