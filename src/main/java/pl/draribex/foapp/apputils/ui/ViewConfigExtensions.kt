/*
 * Stores a ViewConfig in a fragment's arguments, creating an empty Bundle when there are none.
 */
package pl.draribex.foapp.apputils.ui

import androidx.fragment.app.Fragment

/** Puts the config into the fragment's arguments, where [ViewConfig.deserialize] reads it. */
fun Fragment.withViewConfig(config: ViewConfig): Fragment = apply {
    arguments = config.parcelize(arguments ?: android.os.Bundle())
}
