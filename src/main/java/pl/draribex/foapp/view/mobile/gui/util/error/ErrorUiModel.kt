/*
 * Parcelable description of an error that turns optional text, id, type and number fields into
 * display strings. Blank strings and a zero number count as absent. `singleLineMessage` takes the
 * title, else the subtitle, else the default title. The prefix and postfix variants add
 * `errorInfo` only when it is not blank, and `toString` uses the postfix form.
 */
package pl.draribex.foapp.view.mobile.gui.util.error

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.view.mobile.R

@Parcelize
data class ErrorUiModel(
    val title: CharSequence? = null,
    val subtitle: CharSequence? = null,
    val errorId: String? = null,
    val errorType: String? = null,
    val errorNumber: Int? = null
) : Parcelable {

    val hasTitle = !title.isNullOrBlank()
    val hasSubtitle = !subtitle.isNullOrBlank()
    val hasMessage = hasTitle || hasSubtitle
    val hasErrorId = !errorId.isNullOrBlank()
    val hasErrorType = !errorType.isNullOrBlank()
    /**
     * A number of 0 is treated the same as null, so it never appears in `errorInfo`.
     */
    val hasErrorNumber = errorNumber != null && errorNumber != 0

    /**
     * This getter reads the resource on every access rather than caching it.
     */
    val defaultTitle: CharSequence
        get() = ResProvider.getSpannedString(R.string.default_error)

    val defaultSubtitle: CharSequence
        get() = ResProvider.getSpannedString(R.string.error_unknown)


    /**
     * These are computed eagerly at construction, so `ResProvider` is called whenever the title or
     * subtitle is blank.
     */
    val titleOrDefault = if (hasTitle) title!! else defaultTitle
    val subtitleOrDefault = if (hasSubtitle) subtitle!! else defaultSubtitle

    val singleLineMessage: CharSequence by lazy {
        when {
            hasTitle -> title!!
            hasSubtitle -> subtitle!!
            else -> defaultTitle
        }
    }

    val singleLineMessageWithPrefixInfo: CharSequence by lazy {
        // For example, the title "Oops" with info "404:a1" gives "[404:a1] Oops".
        if (errorInfo.isNotBlank()) "[$errorInfo] $singleLineMessage" else singleLineMessage
    }

    val singleLineMessageWithPostfixInfo: CharSequence by lazy {
        if (errorInfo.isNotBlank()) "$singleLineMessage ($errorInfo)" else singleLineMessage
    }

    // Combines whichever of type, number and id are present into a short code
    val errorInfo: String by lazy {
        // Order matters: type:id is used only when there is no message. With number 404, id "a1",
        // type "X" and a title, the result is "404:a1". With no title or subtitle it becomes
        // "X:a1".
        when {
            !hasMessage && hasErrorType && hasErrorId -> "$errorType:$errorId"
            hasErrorNumber && hasErrorId -> "$errorNumber:$errorId"
            hasErrorId -> "$errorId"
            hasErrorNumber && hasErrorType -> "$errorNumber:$errorType"
            hasErrorType -> "$errorType"
            hasErrorNumber -> "$errorNumber"
            else -> ""
        }
    }

    override fun toString() = singleLineMessageWithPostfixInfo.toString()
}
