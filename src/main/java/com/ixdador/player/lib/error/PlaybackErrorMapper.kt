/*
 * Translates player analytics callbacks into PlaybackError objects with a PlaybackErrorCode and
 * hands them to the callback given at construction. DRM session errors and load errors are
 * reported as non-fatal, and the throwable and code are remembered. When a fatal player error
 * later arrives, it is checked against that remembered throwable. If it is the same error or
 * caused by it, it keeps the earlier code and is flagged silent. In every when block, cause checks
 * run top to bottom and the first match decides the code.
 */
package com.ixdador.player.lib.error

import android.net.Uri
import android.media.DeniedByServerException
import android.media.NotProvisionedException
import android.media.UnsupportedSchemeException
import androidx.annotation.OptIn
import androidx.annotation.RestrictTo
import androidx.media3.common.C.DATA_TYPE_DRM
import androidx.media3.common.C.DATA_TYPE_MANIFEST
import androidx.media3.common.IllegalSeekPositionException
import androidx.media3.common.ParserException
import androidx.media3.common.PlaybackException
import androidx.media3.common.util.UnstableApi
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
import com.ixdador.player.extension.isCausedBy
import com.ixdador.player.util.Logger
import com.ixdador.player.util.TimelineUtils
import java.io.IOException
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import kotlin.io.FileSystemException

@UnstableApi
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class PlaybackErrorMapper(
    val onPlaybackError: (PlaybackError) -> Any
) : AnalyticsListener {

    companion object {
        private const val TAG = "PlaybackErrorMapper"
    }

    /**
     * Holds the most recent DRM error or primary load error. Each new one overwrites it, and
     * onPlayerError compares the fatal error against it.
     */
    private var lastNonfatalError: Pair<Throwable, PlaybackErrorCode>? = null

    /**
     * Attaches the media offset at the event time, taken from TimelineUtils, and passes the error
     * to the callback. The callback's return value is ignored.
     */
    private fun notifyError(
        mappedError: PlaybackErrorCode,
        e:Throwable,
        eventTime: EventTime,
        isFatal: Boolean,
        isSilent: Boolean = false
    ) {
        val mediaCT = TimelineUtils.getMediaOffsetMs(eventTime)
        val error = PlaybackError (
            mappedError,
            isFatal,
            isSilent,
            mediaCT,
            e
        )
        onPlaybackError(error)

    }

    override fun onDrmSessionManagerError(
        eventTime: EventTime,
        error: Exception
    ) {
        // Order matters here. MalformedURLException is an IOException, so placed after the
        // catch-all it would be reported as FAILED_FETCH_LICENSE.
        val mappedError = when {

            isCausedBy(error, UnsupportedDrmException::class) ||
            isCausedBy(error, UnsupportedSchemeException::class) -> PlaybackErrorCode.UNSUPPORTED_DRM


            isCausedBy(error, CryptoException::class) -> PlaybackErrorCode.FAILED_HARDWARE_DECODING


            isCausedBy(error, DeniedByServerException::class) ||
                    isCausedBy(error, KeysExpiredException::class) ||
                    isCausedBy(error, NotProvisionedException::class) -> PlaybackErrorCode.BAD_LICENSE


            isCausedBy(error, MalformedURLException::class) -> PlaybackErrorCode.NO_LICENSE_URL

            isCausedBy(error, IOException::class) -> PlaybackErrorCode.FAILED_FETCH_LICENSE

            else -> PlaybackErrorCode.GENERIC_DRM_ERROR
        }

        Logger.w(TAG, "onDrmSessionManagerError() - $mappedError", error)

        notifyError(mappedError, error, eventTime, false)
        lastNonfatalError = error to mappedError
    }

    @OptIn(UnstableApi::class)
    override fun onLoadError(
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        val isHlsPlaylist = loadEventInfo.uri.isHlsPlaylistUri()
        val mediaUrl = loadEventInfo.uri.toString()

        // InvalidResponseCodeException and InvalidContentTypeException are subclasses of
        // HttpDataSourceException, so they are tested before the broader HTTP_ERROR branch. A
        // timeout wrapped in an HTTP exception is also caught as TIMEOUT first.
        val mappedError = when {
            mediaUrl.isBlank() -> PlaybackErrorCode.EMPTY_DATA_URI


            isCausedBy(error, HttpDataSource.InvalidResponseCodeException::class) ->
                PlaybackErrorCode.BAD_HTTP_STATUS

            isCausedBy(error, HttpDataSource.InvalidContentTypeException::class) ->
                PlaybackErrorCode.BAD_CONTENT_TYPE

            isCausedBy(error, SocketTimeoutException::class) ->
                PlaybackErrorCode.TIMEOUT

            isCausedBy(error, MalformedURLException::class) ->
                PlaybackErrorCode.MALFORMED_DATA_URI

            isCausedBy(error, BehindLiveWindowException::class) ->
                PlaybackErrorCode.GENERIC_STREAMING_ERROR

            isCausedBy(error, FileSystemException::class) ->
                PlaybackErrorCode.GENERIC_STORAGE_ERROR

            // Example: a parse failure on a MANIFEST load of live.m3u8 gives
            // FAILED_PARSE_PLAYLIST, and one on any other manifest gives FAILED_PARSE_MANIFEST. A
            // parse failure on media or other data gives GENERIC_MEDIA_ERROR.
            isCausedBy(error, ParserException::class) -> when (mediaLoadData.dataType) {
                DATA_TYPE_MANIFEST -> when {
                    isHlsPlaylist -> PlaybackErrorCode.FAILED_PARSE_PLAYLIST
                    else -> PlaybackErrorCode.FAILED_PARSE_MANIFEST
                }

                else -> PlaybackErrorCode.GENERIC_MEDIA_ERROR
            }

            isCausedBy(error, HttpDataSource.HttpDataSourceException::class) ->
                PlaybackErrorCode.HTTP_ERROR

            else -> PlaybackErrorCode.GENERIC_NETWORK_ERROR
        }

        val messages = "uri=${loadEventInfo.uri}, " +
                "dataType=${mediaLoadData.dataType}, " +
                "trackType=${mediaLoadData.trackType}, " +
                "trackFormat=${mediaLoadData.trackFormat}"

        Logger.w(TAG, "onLoadError() - $mappedError, $messages", error)

        notifyError(mappedError, error, eventTime, false)
        // Only the primary code is remembered. The extra code below shares the same throwable but
        // is not stored.
        lastNonfatalError = error to mappedError

        // Additional errors (in case it was an error on a side resource)
        val mappedAdditionalError = when (mediaLoadData.dataType) {
            DATA_TYPE_MANIFEST -> when {
                mappedError == PlaybackErrorCode.FAILED_PARSE_MANIFEST -> null

                isHlsPlaylist -> PlaybackErrorCode.FAILED_DOWNLOAD_PLAYLIST

                else -> PlaybackErrorCode.FAILED_DOWNLOAD_MANIFEST
            }
            DATA_TYPE_DRM -> PlaybackErrorCode.FAILED_FETCH_LICENSE
            else -> null
        }
        mappedAdditionalError?.let {
            notifyError(it, error, eventTime, false)
        }
    }

    @OptIn(UnstableApi::class)
    override fun onPlayerError(eventTime: EventTime, error: PlaybackException) {
        // An error already reported as non-fatal keeps its code and is passed on as silent.
        val isInterrupt : Boolean

        // Gives the remembered code when isInterrupt holds. Otherwise it gives ILLEGAL_STATE for
        // an illegal-state or seek-position cause, or else null so that the block after the elvis
        // operator picks a default.
        val mappedError = run {
            val lastError = lastNonfatalError?.first
            isInterrupt   = lastError != null && (
                    error == lastError || isCausedBy(error, lastError)
            )

            if (isInterrupt) {
                return@run lastNonfatalError?.second
            }

            when {
                isCausedBy(error, IllegalStateException::class)       ||
                        isCausedBy(error, IllegalSeekPositionException::class) -> PlaybackErrorCode.ILLEGAL_STATE
                else -> null
            }
        } ?:run {
            // An ExoPlaybackException of TYPE_UNEXPECTED becomes INTERNAL_PLAYER_ERROR. Any other
            // type, and any PlaybackException that is not an ExoPlaybackException, becomes
            // GENERIC_PLAYER_ERROR.
            val renderError = error as? ExoPlaybackException
            when (renderError?.type) {
                ExoPlaybackException.TYPE_UNEXPECTED -> PlaybackErrorCode.INTERNAL_PLAYER_ERROR
                else -> PlaybackErrorCode.GENERIC_PLAYER_ERROR
            }
        }

        val exoError = error as? ExoPlaybackException
        Logger.e(
            TAG, "onPlayerError() - $mappedError, " +
                "rendererIndex=${exoError?.rendererIndex}", error
        )

        // Example: a load 404 sent earlier as BAD_HTTP_STATUS that then stops playback is sent
        // again here as a fatal BAD_HTTP_STATUS with isSilent true.
        notifyError(mappedError, error, eventTime, true, isInterrupt)
    }
}

/**
 * Checks the suffix of the whole URI string, ignoring case. PLAYLIST.M3U8 matches, but a URI with
 * a query after .m3u8 does not.
 */
private fun Uri.isHlsPlaylistUri() = toString().endsWith(".m3u8", true)
