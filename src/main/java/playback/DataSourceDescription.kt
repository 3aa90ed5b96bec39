/*
 * Holds the immutable description of one media source: a required content URI plus optional DRM,
 * ad tag, cache, subtitle, live and timeshift settings. Instances can only be made through the
 * nested Builder, whose build() enforces the single required field and fills in defaults. Equality
 * and hashing cover every constructor field and compare the DRM key set ID by byte content, so
 * descriptions built from equal inputs match.
 */
package playback

import android.net.Uri
import androidx.media3.common.StreamKey
import java.util.Date
import java.util.Objects

/**
 * The constructor is private, so every instance comes from Builder.build(), where the sourceUri
 * check and the defaults are applied.
 */
class DataSourceDescription private constructor(
  val sourceUri: Uri,
  val drmUri: Uri,
  val drmScheme: DrmScheme,
  val drmKeySetId: ByteArray?,
  private val adTagUriField: Uri?,
  val mediaId: String?,
  val customCacheKey: String?,
  val streamKeys: List<StreamKey>?,
  val drmLicenseRequestHeaders: Map<String, String>?,
  val drmMultiSession: Boolean,
  val subtitles: Map<String, Uri>,
  val mimeType: MimeType?,
  val defaultVideoMimeType: DefaultVideoFormat,
  val liveDelay: Pair<Long, Boolean>?,
  val liveTimeSource: LiveTimeSource?,
  val timeshiftDvrWindow: Long?,
  val timeshiftStartTime: Date?,
) {
  enum class DrmScheme {
    WIDEVINE,
    CLEARKEY,
  }

  enum class MimeType {
    VTT,
    XSSA,
    TTML,
  }

  enum class DefaultVideoFormat {
    DASH,
    MP4,
    HLS,
  }

  /**
   * This is the public read-only view of the ad tag; build() is the only place that sets the
   * backing field.
   */
  val adTagUri: Uri?
    get() = adTagUriField

  override fun toString(): String =
    "DataSourceDescription(sourceUri=$sourceUri, drmUri=$drmUri, drmScheme=$drmScheme, " +
      "drmKeySetId=$drmKeySetId, adTagUri=$adTagUriField, mediaId=$mediaId, " +
      "customCacheKey=$customCacheKey, streamKeys=$streamKeys, " +
      "drmLicenseRequestHeaders=$drmLicenseRequestHeaders, drmMultiSession=$drmMultiSession, " +
      "subtitles=$subtitles, mimeType=$mimeType, defaultVideoMimeType=$defaultVideoMimeType, " +
      "liveDelay=$liveDelay, liveTimeSource=$liveTimeSource, " +
      "timeshiftDvrWindow=$timeshiftDvrWindow, timeshiftStartTime=$timeshiftStartTime)"

  /**
   * Key set IDs are compared with contentEquals, so two separate arrays both holding {1, 2} count
   * as equal, and two nulls also match.
   */
  override fun equals(other: Any?): Boolean =
    other is DataSourceDescription &&
      sourceUri == other.sourceUri &&
      drmUri == other.drmUri &&
      drmScheme == other.drmScheme &&
      drmKeySetId.contentEquals(other.drmKeySetId) &&
      adTagUriField == other.adTagUriField &&
      mediaId == other.mediaId &&
      customCacheKey == other.customCacheKey &&
      streamKeys == other.streamKeys &&
      drmLicenseRequestHeaders == other.drmLicenseRequestHeaders &&
      drmMultiSession == other.drmMultiSession &&
      subtitles == other.subtitles &&
      mimeType == other.mimeType &&
      defaultVideoMimeType == other.defaultVideoMimeType &&
      liveDelay == other.liveDelay &&
      liveTimeSource == other.liveTimeSource &&
      timeshiftDvrWindow == other.timeshiftDvrWindow &&
      timeshiftStartTime == other.timeshiftStartTime

  /**
   * contentHashCode keeps hashing consistent with equals for the key set bytes, so the arrays {1,
   * 2} in two different instances hash the same; a null array hashes as 0.
   */
  override fun hashCode(): Int =
    Objects.hash(
      sourceUri,
      drmUri,
      drmScheme,
      drmKeySetId.contentHashCode(),
      adTagUriField,
      mediaId,
      customCacheKey,
      streamKeys,
      drmLicenseRequestHeaders,
      drmMultiSession,
      subtitles,
      mimeType,
      defaultVideoMimeType,
      liveDelay,
      liveTimeSource,
      timeshiftDvrWindow,
      timeshiftStartTime,
    )

  /**
   * Collects values in mutable fields; each setter overwrites the previous value, and passing null
   * brings back the default that build() applies.
   */
  class Builder {
    private var sourceUri: Uri? = null
    private var drmUri: Uri? = null
    private var drmScheme: DrmScheme? = null
    private var drmKeySetId: ByteArray? = null
    private var adTagUri: Uri? = null
    private var mediaId: String? = null
    private var customCacheKey: String? = null
    private var streamKeys: List<StreamKey>? = null
    private var drmLicenseRequestHeaders: Map<String, String>? = null
    // The Boolean is boxed so that "not set" (null) stays distinct from false until build()
    // resolves it.
    private var drmMultiSession: Boolean? = null
    private var subtitles: Map<String, Uri>? = null
    private var mimeType: MimeType? = null
    private var defaultVideoMimeType: DefaultVideoFormat? = null
    private var liveDelay: Pair<Long, Boolean>? = null
    private var liveTimeSource: LiveTimeSource? = null
    private var timeshiftDvrWindow: Long? = null
    private var timeshiftStartTime: Date? = null

    fun setSourceUri(uri: Uri?) {
      sourceUri = uri
    }

    fun setDrmUri(uri: Uri?) {
      drmUri = uri
    }

    fun setDrmScheme(drmScheme: DrmScheme?) {
      this.drmScheme = drmScheme
    }

    fun setDrmKeySetId(drmKeySetId: ByteArray?) {
      this.drmKeySetId = drmKeySetId
    }

    fun setMediaId(mediaId: String?) {
      this.mediaId = mediaId
    }

    fun setCustomCacheKey(customCacheKey: String?) {
      this.customCacheKey = customCacheKey
    }

    fun setStreamKeys(streamKeys: List<StreamKey>?) {
      this.streamKeys = streamKeys
    }

    fun setDrmLicenseRequestHeaders(headers: Map<String, String>?) {
      drmLicenseRequestHeaders = headers
    }

    fun setDrmMultiSession(drmMultiSession: Boolean?) {
      this.drmMultiSession = drmMultiSession
    }

    fun setSubtitles(subtitles: Map<String, Uri>?) {
      this.subtitles = subtitles
    }

    fun setMimeType(mimeType: MimeType?) {
      this.mimeType = mimeType
    }

    fun setLiveDelay(liveDelay: Pair<Long, Boolean>?) {
      this.liveDelay = liveDelay
    }

    fun setLiveTimeSource(liveTimeSource: LiveTimeSource?) {
      this.liveTimeSource = liveTimeSource
    }

    // Only sourceUri is mandatory, and a null value throws NullPointerException. An unset drmUri
    // becomes Uri.EMPTY, drmScheme becomes WIDEVINE, drmMultiSession becomes false, subtitles
    // becomes an empty map and defaultVideoMimeType becomes DASH. Every other field passes through
    // as stored, null included. The builder is not cleared afterwards, so calling build() again
    // with no changes in between yields an equal description; the drmKeySetId array reference is
    // passed through to each result.
    fun build(): DataSourceDescription =
      DataSourceDescription(
        sourceUri = sourceUri ?: throw NullPointerException("'sourceUri' must not be empty or null"),
        drmUri = drmUri ?: Uri.EMPTY,
        drmScheme = drmScheme ?: DrmScheme.WIDEVINE,
        drmKeySetId = drmKeySetId,
        adTagUriField = adTagUri,
        mediaId = mediaId,
        customCacheKey = customCacheKey,
        streamKeys = streamKeys,
        drmLicenseRequestHeaders = drmLicenseRequestHeaders,
        drmMultiSession = drmMultiSession ?: false,
        subtitles = subtitles ?: emptyMap(),
        mimeType = mimeType,
        defaultVideoMimeType = defaultVideoMimeType ?: DefaultVideoFormat.DASH,
        liveDelay = liveDelay,
        liveTimeSource = liveTimeSource,
        timeshiftDvrWindow = timeshiftDvrWindow,
        timeshiftStartTime = timeshiftStartTime,
      )
  }
}
