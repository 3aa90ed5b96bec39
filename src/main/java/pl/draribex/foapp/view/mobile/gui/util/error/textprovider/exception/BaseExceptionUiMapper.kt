/*
 * Base for the exception mappers. Subclasses build an ErrorUiModel in toUiModel and produce title
 * and subtitle text in toErrorMessage, usually by passing a resource id or an id pair to
 * resIdsToErrorMessage.
 */
package pl.draribex.foapp.view.mobile.gui.util.error.textprovider.exception

import android.text.Spanned
import pl.draribex.foapp.view.mobile.gui.util.error.ErrorUiModel

abstract class BaseExceptionUiMapper<T: Throwable> {

    abstract fun toUiModel(exception: T): ErrorUiModel

    abstract fun toErrorMessage(exception: T): Pair<Spanned?, Spanned?>

    // Accepts a single string resource id or a pair of title and subtitle resource ids
    protected fun Any?.resIdsToErrorMessage(): Pair<Spanned?, Spanned?> {
        val (titleResId, subtitleResId) = when (this) {
            is Int -> Pair(this, null)
            is Pair<*, *> -> {
                val (titleId, subtitleId) = first to second
                // A pair with any non-Int half yields two nulls rather than a partial title.
                if (titleId is Int && subtitleId is Int) Pair(titleId, subtitleId)
                else Pair(null, null)
            }
            else -> Pair(null, null)
        }

        val title = titleResId?.toSpanned()
        val subtitle = subtitleResId?.toSpanned()

        return title to subtitle
    }
}
