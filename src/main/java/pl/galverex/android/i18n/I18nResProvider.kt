/*
 * What I18N calls back into: resources for name and id lookups, the context for its store and
 * package name, and string lookup.
 */
package pl.galverex.android.i18n

import android.content.Context
import android.content.res.Resources
import androidx.annotation.StringRes

/** What [I18N] needs of the app: its resources and context (the app's LibraryResProvider). */
interface I18nResProvider {
    fun get(): Resources
    fun appContext(): Context
    fun getString(@StringRes resId: Int, vararg args: Any): String
    fun getString(@StringRes resId: Int): String
}
