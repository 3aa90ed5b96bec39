/*
 * Adapts LocaleUpdater by returning the context that LanguageHelper.updateLocale produces for the
 * given one.
 */
package pl.prilatro.obvolor.portal.utils

import android.content.Context
import pl.draribex.foapp.apputils.LocaleUpdater

object LegacyLocaleUpdater : LocaleUpdater {
    override fun update(context: Context): Context {
        return LanguageHelper.updateLocale(context)
    }
}
