/*
 * Builds the ErrorUiModel for a throwable and an optional title by handing the exception to the
 * mapper for its type. A non-blank caller title then replaces the mapped title. A null exception
 * gives the default model.
 */
package pl.draribex.foapp.view.mobile.gui.util.error.textprovider

import pl.draribex.foapp.domain.exception.AppException
import pl.draribex.foapp.domain.exception.NetworkException
import pl.draribex.foapp.view.mobile.gui.util.error.ErrorUiModel
import pl.draribex.foapp.view.mobile.gui.util.error.textprovider.exception.AppExceptionUiMapper
import pl.draribex.foapp.view.mobile.gui.util.error.textprovider.exception.NetworkExceptionUiMapper
import pl.draribex.foapp.view.mobile.gui.util.error.textprovider.exception.PlainExceptionUiMapper

object ErrorTextProvider {
    operator fun get(e: Throwable?, title: CharSequence? = null): ErrorUiModel = when {
        e is NetworkException -> NetworkExceptionUiMapper.toUiModel(e)
        e is AppException -> AppExceptionUiMapper.toUiModel(e)
        // A plain throwable is mapped only when no title is given. With a title it falls through
        // to the default model, so its class name is lost.
        e != null && title.isNullOrBlank() -> PlainExceptionUiMapper.toUiModel(e)
        else -> ErrorUiModel()
    }.let {
        if (!title.isNullOrBlank()) {
            it.copy(title = title)
        } else {
            it
        }
    }
}
