/*
 * Implements I18nResProvider by delegating to the app-wide ResProvider; both getString overloads
 * go through get(), so strings come from the same Resources.
 */
package pl.draribex.foapp.apputils.translations

import android.content.Context
import android.content.res.Resources
import androidx.annotation.StringRes
import pl.draribex.foapp.app.ResProvider
import pl.galverex.android.i18n.I18nResProvider

object LibraryResProvider : I18nResProvider {
    override fun get(): Resources = ResProvider.get()
    override fun appContext(): Context = ResProvider.appContext()
    /**
     * The spread operator passes each format argument separately.
     */
    override fun getString(@StringRes resId: Int, vararg args: Any) = get().getString(resId, *args)
    override fun getString(@StringRes resId: Int) = get().getString(resId)
}
