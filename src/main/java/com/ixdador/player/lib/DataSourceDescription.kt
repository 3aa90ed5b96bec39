/*
 * Holds an immutable description of a media source to play, with its DRM, ad, cache, subtitle,
 * live and timeshift settings. Instances come only from the nested Builder because the constructor
 * is private. Callers set values through chained setters or the public vars, then call build,
 * which requires a source URI and fills defaults for several unset fields. equals and hashCode
 * compare the DRM key-set ID by content, so two descriptions built from equal inputs are equal.
 * The three nested enums limit the DRM scheme, subtitle format and default video format to fixed
 * choices.
 */
package com.ixdador.player.lib

import android.net.Uri
import androidx.media3.common.StreamKey
import com.ixdador.player.lib.timesource.LiveTimeSource
import java.util.Arrays
import java.util.Date
import java.util.Objects

/**
 * Every value is fixed once built. drmUri, drmScheme, drmMultiSession, externalSubtitles and
 * defaultVideoMimeType are non-null because build substitutes defaults for them, while the other
 * nullable fields stay null when unset.
 */
class DataSourceDescription private constructor(
        val sourceUri: Uri,
        val drmUri: Uri,
        val drmScheme: DrmScheme,
        val drmKeySetId: ByteArray?,
        val adTagUri: Uri?,
        val mediaId: String?,
        val customCacheKey: String?,
        val streamKeys: List<StreamKey>?,
        val drmLicenseRequestHeaders: Map<String, String>?,
        val drmMultiSession: Boolean,
        val externalSubtitles: Map<String, Uri>,
        val subtitleMimeType: SubtitleMimeType?,
        val defaultVideoMimeType: VideoMimeType,
        val liveDelay: Pair<Long, Boolean>?,
        val liveTimeSource: LiveTimeSource?,
        val timeshiftDvrWindow: Long?,
        val timeshiftStartTime: Date?
) {
    /**
     * Compares all seventeen fields. drmKeySetId goes through Arrays.equals because == on a
     * ByteArray checks identity, so two separate arrays with the same bytes would otherwise make
     * equal descriptions unequal; two null key-set IDs count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is DataSourceDescription) {
            return (sourceUri == other.sourceUri
                    && drmUri == other.drmUri
                    && drmScheme == other.drmScheme
                    && Arrays.equals(drmKeySetId, other.drmKeySetId)
                    && adTagUri == other.adTagUri
                    && mediaId == other.mediaId
                    && customCacheKey == other.customCacheKey
                    && streamKeys == other.streamKeys
                    && drmLicenseRequestHeaders == other.drmLicenseRequestHeaders
                    && drmMultiSession == other.drmMultiSession
                    && externalSubtitles == other.externalSubtitles
                    && subtitleMimeType == other.subtitleMimeType
                    && defaultVideoMimeType == other.defaultVideoMimeType
                    && liveDelay == other.liveDelay
                    && liveTimeSource == other.liveTimeSource
                    && timeshiftDvrWindow == other.timeshiftDvrWindow
                    && timeshiftStartTime == other.timeshiftStartTime)
        }
        // Null or any other type is never equal.
        return false
    }

    /**
     * Hashes the same fields equals compares. Arrays.hashCode on the key-set ID gives
     * content-equal arrays the same hash, as the equals contract requires, and a null array
     * contributes 0.
     */
    override fun hashCode(): Int {
        return Objects.hash(sourceUri, drmUri, drmScheme, Arrays.hashCode(drmKeySetId), adTagUri, mediaId, customCacheKey, streamKeys, drmLicenseRequestHeaders, drmMultiSession, externalSubtitles, subtitleMimeType, defaultVideoMimeType, liveDelay, liveTimeSource, timeshiftDvrWindow, timeshiftStartTime)
    }

    /**
     * Lists every field in declaration order, but externalSubtitles and subtitleMimeType appear
     * under the labels subtitles and mimeType.
     */
    override fun toString(): String {
        return ("DataSourceDescription("
                + "sourceUri=" + sourceUri
                + ", drmUri=" + drmUri
                + ", drmScheme=" + drmScheme
                + ", drmKeySetId=" + drmKeySetId
                + ", adTagUri=" + adTagUri
                + ", mediaId=" + mediaId
                + ", customCacheKey=" + customCacheKey
                + ", streamKeys=" + streamKeys
                + ", drmLicenseRequestHeaders=" + drmLicenseRequestHeaders
                + ", drmMultiSession=" + drmMultiSession
                + ", subtitles=" + externalSubtitles
                + ", mimeType=" + subtitleMimeType
                + ", defaultVideoMimeType=" + defaultVideoMimeType
                + ", liveDelay=" + liveDelay
                + ", liveTimeSource=" + liveTimeSource
                + ", timeshiftDvrWindow=" + timeshiftDvrWindow
                + ", timeshiftStartTime=" + timeshiftStartTime
                + ')')
    }

    /**
     * WIDEVINE is what build uses when no scheme was set.
     */
    enum class DrmScheme {
        WIDEVINE,
        CLEARKEY
    }

    /**
     * Has no default in build, so the description keeps null when no subtitle format was set.
     */
    enum class SubtitleMimeType {
        VTT,
        XSSA,
        TTML
    }

    /**
     * DASH is what build picks when no default video format was set.
     */
    enum class VideoMimeType {
        DASH,
        MP4,
        HLS
    }

    /**
     * Mutable, and build does not reset it, so one builder can produce several descriptions, each
     * taking the values current at that call. Every setter returns this same builder for chaining.
     */
    class Builder {
        /**
         * The only required value: build throws if it is still null.
         */
        var sourceUri: Uri? = null
        var drmUri: Uri? = null
        var drmScheme: DrmScheme? = null
        var drmKeySetId: ByteArray? = null
        var adTagUri: Uri? = null
        var mediaId: String? = null
        var customCacheKey: String? = null
        var streamKeys: List<StreamKey>? = null
        var drmLicenseRequestHeaders: Map<String, String>? = null
        /**
         * Nullable so that "unset" stays distinct from false until build turns null into false.
         */
        var drmMultiSession: Boolean? = null
        var externalSubtitles: Map<String, Uri>? = null
        var subtitleMimeType: SubtitleMimeType? = null
        var defaultVideoMimeType: VideoMimeType? = null
        var liveDelay: Pair<Long, Boolean>? = null
        var liveTimeSource: LiveTimeSource? = null
        var timeshiftDvrWindow: Long? = null
        var timeshiftStartTime: Date? = null

        /**
         * Throws NullPointerException with the given message when sourceUri is null. Otherwise it
         * fills defaults: drmUri becomes Uri.EMPTY, drmScheme WIDEVINE, drmMultiSession false,
         * externalSubtitles an empty map and defaultVideoMimeType DASH. The key-set array, lists
         * and maps are passed as the same references the builder holds, so later changes to those
         * objects show in the description. For example, a builder with only setSourceUri called
         * yields a WIDEVINE, DASH description with an empty DRM URI and no subtitles.
         */
        fun build(): DataSourceDescription {
            return DataSourceDescription(
                    Objects.requireNonNull<Uri>(sourceUri, "'sourceUri' must not be empty or null"),
                    drmUri ?: Uri.EMPTY,
                    drmScheme ?: DrmScheme.WIDEVINE,
                    drmKeySetId,
                    adTagUri,
                    mediaId,
                    customCacheKey,
                    streamKeys,
                    drmLicenseRequestHeaders,
                    drmMultiSession ?: false,
                    externalSubtitles ?: emptyMap<String, Uri>(),
                    subtitleMimeType,
                    defaultVideoMimeType ?: VideoMimeType.DASH,
                    liveDelay,
                    liveTimeSource,
                    timeshiftDvrWindow,
                    timeshiftStartTime
            )
        }

        /**
         * Unlike the other setters, it takes a non-null Uri, though the public sourceUri var can
         * still be set to null directly, and build then rejects it.
         */
        fun setSourceUri(uri: Uri): Builder {
            this.sourceUri = uri
            return this
        }

        /**
         * Passing null clears an earlier value and lets build fall back to Uri.EMPTY.
         */
        fun setDrmUri(drmUri: Uri?): Builder {
            this.drmUri = drmUri
            return this
        }

        /**
         * Passing null makes build fall back to WIDEVINE.
         */
        fun setDrmScheme(drmScheme: DrmScheme?): Builder {
            this.drmScheme = drmScheme
            return this
        }

        fun setDrmKeySetId(drmKeySetId: ByteArray?): Builder {
            this.drmKeySetId = drmKeySetId
            return this
        }

        fun setAdTagUri(adTagUri: Uri?): Builder {
            this.adTagUri = adTagUri
            return this
        }

        fun setMediaId(mediaId: String?): Builder {
            this.mediaId = mediaId
            return this
        }

        fun setCustomCacheKey(customCacheKey: String?): Builder {
            this.customCacheKey = customCacheKey
            return this
        }

        fun setStreamKeys(streamKeys: List<StreamKey>?): Builder {
            this.streamKeys = streamKeys
            return this
        }

        fun setDrmLicenseRequestHeaders(drmLicenseRequestHeaders: Map<String, String>?): Builder {
            this.drmLicenseRequestHeaders = drmLicenseRequestHeaders
            return this
        }

        /**
         * Passing null makes build fall back to false.
         */
        fun setDrmMultiSession(drmMultiSession: Boolean?): Builder {
            this.drmMultiSession = drmMultiSession
            return this
        }

        fun setExternalSubtitles(externalSubtitles: Map<String, Uri>?): Builder {
            this.externalSubtitles = externalSubtitles
            return this
        }

        fun setSubtitleMimeType(subtitleMimeType: SubtitleMimeType?): Builder {
            this.subtitleMimeType = subtitleMimeType
            return this
        }

        fun setDefaultVideoMimeType(defaultVideoMimeType: VideoMimeType?): Builder {
            this.defaultVideoMimeType = defaultVideoMimeType
            return this
        }

        /**
         * Stored as given; build applies no default, so the description keeps null when it is
         * unset.
         */
        fun setLiveDelay(liveDelay: Pair<Long, Boolean>?): Builder {
            this.liveDelay = liveDelay
            return this
        }

        fun setLiveTimeSource(liveTimeSource: LiveTimeSource?): Builder {
            this.liveTimeSource = liveTimeSource
            return this
        }

        /**
         * Stored unchanged, with no default or range check.
         */
        fun setTimeshiftDvrWindow(timeshiftDvrWindow: Long?): Builder {
            this.timeshiftDvrWindow = timeshiftDvrWindow
            return this
        }

        fun setTimeshiftStartTime(timeshiftStartTime: Date?): Builder {
            this.timeshiftStartTime = timeshiftStartTime
            return this
        }
    }
}
