/*
 * Listens to player analytics and classifies player, load and DRM errors into PlaybackErrorType
 * tags, handing each to eventSink as a PlaybackErrorEvent. Load and DRM errors are non-fatal and
 * are remembered in lastFailure. A later player error whose chain contains that remembered
 * throwable reuses its tag and is flagged handled. Failed manifest and license loads also emit a
 * second, derived event.
 */
package o

import android.media.DeniedByServerException
import android.media.NotProvisionedException
import android.media.UnsupportedSchemeException
import androidx.media3.common.C
import androidx.media3.common.IllegalSeekPositionException
import androidx.media3.common.ParserException
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.HttpDataSource
import androidx.media3.decoder.CryptoException
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
import androidx.media3.exoplayer.drm.KeysExpiredException
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import androidx.media3.exoplayer.source.BehindLiveWindowException
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import java.io.IOException
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import kotlin.io.FileSystemException

/**
 * Whatever eventSink returns is ignored.
 */
class PlaybackErrorMapper(@JvmField val eventSink: (PlaybackErrorEvent) -> Any) : AnalyticsListener {

    companion object {
        private const val LOG_TAG = "PlaybackErrorMapper"
    }

    /**
     * Holds the most recent load or DRM error with its tag; only onLoadError and
     * onDrmSessionManagerError assign it.
     */
    private var lastFailure: Pair<Throwable?, PlaybackErrorType>? = null

    /**
     * Wraps the tag, flags and exception into one event, converting the analytics EventTime with
     * EventTimeUtil.
     */
    private fun emit(
        tag: PlaybackErrorType,
        e: Throwable?,
        time: EventTime,
        fatal: Boolean,
        handled: Boolean = false
    ) {
        eventSink(
            PlaybackErrorEvent(
                tag,
                fatal,
                handled,
                EventTimeUtil.toTimestamp(time),
                e
            )
        )
    }

    override fun onPlayerError(eventTime: EventTime, error: PlaybackException) {
        // A player error may wrap the last load or DRM failure; in that case its tag is reused.
        val rethrown = lastFailure?.first?.let { throwable ->
            error == throwable || error.hasCause(throwable)
        } ?: false
        // The remembered tag wins only when rethrown is true; otherwise an IllegalStateException
        // or IllegalSeekPositionException in the chain gives ILLEGAL_STATE, else null leaves it to
        // the fallbacks below. Example: after a TIMEOUT load error, a player error caused by that
        // same IOException is tagged TIMEOUT.
        val tag = lastFailure
            ?.takeIf { rethrown }
            ?.second
            ?: if (error.hasCauseOfType(IllegalStateException::class)
                || error.hasCauseOfType(IllegalSeekPositionException::class)
            ) {
                PlaybackErrorType.ILLEGAL_STATE
            } else {
                null
            }
        // Only an ExoPlaybackException has a renderer index; it is used just for the log line.
        val rendererIndex = when (error) {
            is ExoPlaybackException -> error.rendererIndex
            else -> null
        }
        when {
            // Precedence: an already resolved tag, then TYPE_UNEXPECTED as an internal error, then
            // a generic player error.
            tag != null -> tag
            (error as? ExoPlaybackException)?.type == ExoPlaybackException.TYPE_UNEXPECTED -> {
                PlaybackErrorType.INTERNAL_PLAYER_ERROR
            }
            else -> PlaybackErrorType.GENERIC_PLAYER_ERROR
        }.let { errorTag ->
            Logger.error(LOG_TAG, "onPlayerError() - $errorTag, rendererIndex=$rendererIndex", error)
            // Every player error is reported as fatal; handled marks that it repeats an already
            // reported failure.
            emit(tag = errorTag, e = error, time = eventTime, fatal = true, handled = rethrown)
        }
    }

    override fun onLoadError(
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        // HLS is judged only by a .m3u8 suffix on the URI.
        val isHlsUri = loadEventInfo.uri.isHlsUri()
        val tag = when {
            loadEventInfo.uri.toString().isBlank() -> {
                PlaybackErrorType.EMPTY_DATA_URI
            }
            error.hasCauseOfType(HttpDataSource.InvalidResponseCodeException::class) -> {
                PlaybackErrorType.BAD_HTTP_STATUS
            }
            error.hasCauseOfType(HttpDataSource.InvalidContentTypeException::class) -> {
                PlaybackErrorType.BAD_CONTENT_TYPE
            }
            error.hasCauseOfType(SocketTimeoutException::class) -> {
                PlaybackErrorType.TIMEOUT
            }
            error.hasCauseOfType(MalformedURLException::class) -> {
                PlaybackErrorType.MALFORMED_DATA_URI
            }
            error.hasCauseOfType(BehindLiveWindowException::class) -> {
                PlaybackErrorType.GENERIC_STREAMING_ERROR
            }
            error.hasCauseOfType(FileSystemException::class) -> {
                PlaybackErrorType.GENERIC_STORAGE_ERROR
            }
            // Parse failures are split by what was loaded. A manifest whose URI ends in .m3u8
            // becomes FAILED_PARSE_PLAYLIST, any other manifest FAILED_PARSE_MANIFEST, and media
            // or other data GENERIC_MEDIA_ERROR.
            error.hasCauseOfType(ParserException::class) -> {
                when (mediaLoadData.dataType) {
                    C.DATA_TYPE_MANIFEST -> {
                        when (isHlsUri) {
                            true -> PlaybackErrorType.FAILED_PARSE_PLAYLIST
                            else -> PlaybackErrorType.FAILED_PARSE_MANIFEST
                        }
                    }
                    else -> PlaybackErrorType.GENERIC_MEDIA_ERROR
                }
            }
            error.hasCauseOfType(HttpDataSource.HttpDataSourceException::class) -> PlaybackErrorType.HTTP_ERROR
            else -> PlaybackErrorType.GENERIC_NETWORK_ERROR
        }
        Logger.warn(
            LOG_TAG,
            "onLoadError() - $tag, uri=${loadEventInfo.uri}, dataType=${mediaLoadData.dataType}, trackType=${mediaLoadData.trackType}, trackFormat=${mediaLoadData.trackFormat}",
            error
        )
        emit(tag = tag, e = error, time = eventTime, fatal = false)
        // Recorded after emitting so a following onPlayerError can recognise this exception as its
        // cause.
        lastFailure = error to tag
        // Failed license and manifest/playlist loads are also reported as a follow-up error.
        when (mediaLoadData.dataType) {
            // A failed DRM data load adds FAILED_FETCH_LICENSE whatever the first tag was. A
            // manifest load adds a download tag unless it was already classified as
            // FAILED_PARSE_MANIFEST.
            C.DATA_TYPE_DRM -> PlaybackErrorType.FAILED_FETCH_LICENSE
            C.DATA_TYPE_MANIFEST -> when (tag) {
                PlaybackErrorType.FAILED_PARSE_MANIFEST -> null
                else -> when (isHlsUri) {
                    true -> PlaybackErrorType.FAILED_DOWNLOAD_PLAYLIST
                    else -> PlaybackErrorType.FAILED_DOWNLOAD_MANIFEST
                }
            }
            else -> null
        }?.let { derivedTag ->
            emit(tag = derivedTag, e = error, time = eventTime, fatal = false, handled = false)
        }
    }

    override fun onDrmSessionManagerError(eventTime: EventTime, error: Exception) {
        val tag = when {
            error.hasCauseOfType(UnsupportedDrmException::class) || error.hasCauseOfType(UnsupportedSchemeException::class) -> {
                PlaybackErrorType.UNSUPPORTED_DRM
            }
            error.hasCauseOfType(CryptoException::class) -> PlaybackErrorType.FAILED_HARDWARE_DECODING
            error.hasCauseOfType(DeniedByServerException::class)
                || error.hasCauseOfType(KeysExpiredException::class)
                || error.hasCauseOfType(NotProvisionedException::class) -> {
                PlaybackErrorType.BAD_LICENSE
            }
            error.hasCauseOfType(MalformedURLException::class) -> PlaybackErrorType.NO_LICENSE_URL
            error.hasCauseOfType(IOException::class) -> PlaybackErrorType.FAILED_FETCH_LICENSE
            else -> PlaybackErrorType.GENERIC_DRM_ERROR
        }
        Logger.warn(LOG_TAG, "onDrmSessionManagerError() - $tag", error)
        emit(tag = tag, e = error, time = eventTime, fatal = false, handled = false)
        // The cast widens the Exception so the pair matches the Pair<Throwable?,
        // PlaybackErrorType> type of lastFailure.
        lastFailure = error as Throwable? to tag
    }
}
