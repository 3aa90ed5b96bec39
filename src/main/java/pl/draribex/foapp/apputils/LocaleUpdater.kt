/*
 * A single-method contract: update takes a Context and returns the Context that callers use.
 */
package pl.draribex.foapp.apputils

import android.content.Context

interface LocaleUpdater {
    fun update(context: Context): Context
}
