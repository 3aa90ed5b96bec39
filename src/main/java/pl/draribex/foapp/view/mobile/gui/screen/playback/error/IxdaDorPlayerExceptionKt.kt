/*
 * Translates player library error codes into app exception types so playback failures are reported
 * with app-level categories; IxdaDorPlayerException calls this when wrapping a PlaybackError.
 */
@file:JvmName("IxdaDorPlayerExceptionKt")

package pl.draribex.foapp.view.mobile.gui.screen.playback.error

import com.ixdador.player.lib.error.PlaybackErrorCode
import pl.draribex.foapp.domain.exception.AppException

/**
 * Several codes collapse onto one type, so the mapping cannot be reversed: FAILED_FETCH_LICENSE,
 * BAD_LICENSE and NO_LICENSE_URL all yield PLAYER_LOAD_LICENSE_FAILED. Any code not listed falls
 * to the else branch and yields PLAYER_ERROR.
 */
fun PlaybackErrorCode.toAppExceptionType(): AppException.Type =
    when (this) {
        // A malformed data URI and an empty one are reported as the same invalid-URI type.
        PlaybackErrorCode.MALFORMED_DATA_URI,
        PlaybackErrorCode.EMPTY_DATA_URI -> AppException.Type.PLAYER_ERROR_INVALID_URI

        PlaybackErrorCode.HTTP_ERROR -> AppException.Type.PLAYER_GENERIC_HTTP_ERROR

        // Timeouts are grouped with generic network failures as a failed connection.
        PlaybackErrorCode.TIMEOUT,
        PlaybackErrorCode.GENERIC_NETWORK_ERROR -> AppException.Type.PLAYER_ERROR_CONNECTION_FAILED

        PlaybackErrorCode.GENERIC_PLAYER_ERROR -> AppException.Type.PLAYER_ERROR_GENERIC

        // Manifest download and parse failures share one type, while GENERIC_MANIFEST_ERROR below
        // keeps its own.
        PlaybackErrorCode.FAILED_PARSE_MANIFEST,
        PlaybackErrorCode.FAILED_DOWNLOAD_MANIFEST -> AppException.Type.PLAYER_LOAD_MANIFEST_FAILED

        PlaybackErrorCode.DEVICE_ROOTED -> AppException.Type.PLAYER_ERROR_DEVICE_ROOTED

        PlaybackErrorCode.FAILED_FETCH_LICENSE -> AppException.Type.PLAYER_LOAD_LICENSE_FAILED

        PlaybackErrorCode.BAD_LICENSE -> AppException.Type.PLAYER_LOAD_LICENSE_FAILED

        PlaybackErrorCode.FAILED_DOWNLOAD_PLAYLIST -> AppException.Type.PLAYER_PLAYLIST_DOWNLOAD_FAILED

        PlaybackErrorCode.BAD_CONTENT_TYPE -> AppException.Type.PLAYER_BAD_CONTENT_TYPE

        PlaybackErrorCode.FAILED_DASH_HLS -> AppException.Type.PLAYER_FAILED_DASH_HLS

        PlaybackErrorCode.FAILED_HARDWARE_DECODING -> AppException.Type.PLAYER_FAILED_HARDWARE_DECODING

        PlaybackErrorCode.GENERIC_DRM_ERROR -> AppException.Type.PLAYER_GENERIC_DRM_ERROR

        PlaybackErrorCode.BAD_HTTP_STATUS -> AppException.Type.PLAYER_BAD_HTTP_STATUS

        PlaybackErrorCode.FAILED_PARSE_PLAYLIST -> AppException.Type.PLAYER_FAILED_PARSE_PLAYLIST

        PlaybackErrorCode.GENERIC_MANIFEST_ERROR -> AppException.Type.PLAYER_GENERIC_MANIFEST_ERROR

        PlaybackErrorCode.GENERIC_MEDIA_ERROR -> AppException.Type.PLAYER_MEDIA_GENERIC_ERROR

        PlaybackErrorCode.GENERIC_PLAYLIST_ERROR -> AppException.Type.PLAYER_GENERIC_PLAYLIST_ERROR

        PlaybackErrorCode.GENERIC_STORAGE_ERROR -> AppException.Type.PLAYER_GENERIC_STORAGE_ERROR

        PlaybackErrorCode.GENERIC_STREAMING_ERROR -> AppException.Type.PLAYER_GENERIC_STREAMING_ERROR

        PlaybackErrorCode.ILLEGAL_STATE -> AppException.Type.PLAYER_ILLEGAL_STATE

        PlaybackErrorCode.INTERNAL_PLAYER_ERROR -> AppException.Type.PLAYER_INTERNAL_ERROR

        PlaybackErrorCode.NO_LICENSE_URL -> AppException.Type.PLAYER_LOAD_LICENSE_FAILED

        // The only code mapped to a type without the PLAYER_ prefix, so it is reported as an
        // unavailable source.
        PlaybackErrorCode.NO_MATCHING_VIDEO -> AppException.Type.SOURCE_UNAVAILABLE

        // Shares PLAYER_ERROR_GENERIC with GENERIC_PLAYER_ERROR, distinct from the else fallback
        // PLAYER_ERROR.
        PlaybackErrorCode.GENERIC_ERROR -> AppException.Type.PLAYER_ERROR_GENERIC

        else -> AppException.Type.PLAYER_ERROR
    }
