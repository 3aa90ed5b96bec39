/*
 * Maps an AppException to an ErrorUiModel. toUiModel takes its title and subtitle from
 * toErrorMessage, which picks either one string resource or a title/subtitle resource pair for
 * each exception type. That choice is turned into Spanned text by the base class helper. An
 * IxdaDorPlayerException also adds its playback error code to the model.
 */
package pl.draribex.foapp.view.mobile.gui.util.error.textprovider.exception

import android.text.Spanned
import pl.draribex.foapp.domain.exception.AppException
import pl.draribex.foapp.domain.exception.AppException.Type.*
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.screen.playback.error.IxdaDorPlayerException
import pl.draribex.foapp.view.mobile.gui.util.error.ErrorUiModel

object AppExceptionUiMapper : BaseExceptionUiMapper<AppException>() {
    override fun toUiModel(exception: AppException): ErrorUiModel {
        val (title, subtitle) = toErrorMessage(exception)
        // Stays null unless the exception is an IxdaDorPlayerException carrying a playback error
        // code. When present, that code's name and number replace the type name in errorType and
        // fill errorNumber.
        val errorDetail =
            (exception as? IxdaDorPlayerException)?.playbackError?.errorCode
        return ErrorUiModel(
            title = title,
            subtitle = subtitle,
            errorId = exception.type.errorId,
            errorType = errorDetail?.name ?: exception.type.name,
            errorNumber = errorDetail?.number
        )
    }

    /**
     * The when has no else branch, so as an expression it must cover every AppException.Type
     * value. A newly added type will not compile until it is listed here.
     */
    override fun toErrorMessage(exception: AppException): Pair<Spanned?, Spanned?> =
        when (exception.type) {
            PLAYER_LOAD_LICENSE_FAILED,
            PLAYER_LOAD_MANIFEST_FAILED,
            PLAYER_ERROR_NONE,
            PLAYER_ERROR_GENERIC,
            PLAYER_ERROR_INVALID_PARAMETER,
            PLAYER_GENERIC_DRM_ERROR,
            PLAYER_ERROR_SEEK_FAILED,
            PLAYER_ERROR_INVALID_OPERATION,
            PLAYER_ERROR_INVALID_STATE,
            PLAYER_FAILED_PARSE_PLAYLIST,
            PLAYER_GENERIC_STORAGE_ERROR,
            PLAYER_GENERIC_MANIFEST_ERROR,
            PLAYER_GENERIC_STREAMING_ERROR,
            PLAYER_GENERIC_PLAYLIST_ERROR,
            PLAYER_FAILED_DASH_HLS,
            PLAYER_MEDIA_GENERIC_ERROR,
            PLAYER_ILLEGAL_STATE,
            PLAYER_INTERNAL_ERROR -> R.string.error_generic_error_player

            PLAYER_ERROR -> R.string.error_cant_get_program_details

            PLAYER_ERROR_NOT_SUPPORTED_FILE,
            PLAYER_FAILED_HARDWARE_DECODING -> R.string.error_unsupported_playback

            // These three types are the only ones here mapped to a pair, so they get both a title
            // and a subtitle. Every other type gets a title and a null subtitle.
            PLAYER_BAD_HTTP_STATUS,
            PLAYER_ERROR_CONNECTION_FAILED,
            PLAYER_GENERIC_HTTP_ERROR -> Pair(R.string.player_error_connection_failed_title, R.string.player_error_connection_failed_subtitle)

            SOURCE_UNAVAILABLE,
            PLAYER_ERROR_INVALID_URI,
            PLAYER_ERROR_NO_SUCH_FILE ->
                R.string.video_not_exists_no_sources

            CATCHUP_NOT_AVAILABLE -> R.string.error_catchup_not_available

            FUTURE_ITEM -> R.string.error_future_programme

            CAST_FAILED -> R.string.error_cast_failed

            INTERNET_DISCONNECTED -> R.string.no_internet_you_re_offline

            PLAYER_BAD_CONTENT_TYPE -> R.string.video_not_exists_no_sources

            // PLAYER_PLAYLIST_DOWNLOAD_FAILED shows the generic player error text.
            PLAYER_PLAYLIST_DOWNLOAD_FAILED -> R.string.error_generic_error_player

            PLAYER_ERROR_DEVICE_ROOTED -> R.string.error_device_rooted

            IPRESSO -> R.string.error_unknown
        }.resIdsToErrorMessage()
}
