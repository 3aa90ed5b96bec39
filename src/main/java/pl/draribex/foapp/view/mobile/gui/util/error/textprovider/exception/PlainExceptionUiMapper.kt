/*
 * Maps any other throwable to an ErrorUiModel whose type is the simple class name. It has a
 * server-unavailable title only when isCausedBy reports an UnknownHostException.
 */
package pl.draribex.foapp.view.mobile.gui.util.error.textprovider.exception

import android.text.Spanned
import java.net.UnknownHostException
import pl.draribex.foapp.apputils.exception.isCausedBy
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.util.error.ErrorUiModel

object PlainExceptionUiMapper : BaseExceptionUiMapper<Throwable>() {
    override fun toUiModel(exception: Throwable): ErrorUiModel {
        val (title, subtitle) = toErrorMessage(exception)
        return ErrorUiModel(
            title = title,
            subtitle = subtitle,
            errorType = exception.javaClass.simpleName
        )
    }

    override fun toErrorMessage(exception: Throwable): Pair<Spanned?, Spanned?> =
        when {
            // Any other throwable maps to null and so gets neither a title nor a subtitle.
            exception.isCausedBy(UnknownHostException::class) -> R.string.error_server_unavailable
            else -> null
        }.resIdsToErrorMessage()
}
