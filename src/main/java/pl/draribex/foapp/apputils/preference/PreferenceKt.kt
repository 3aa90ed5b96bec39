/*
 * Creates a SharedPreferences property delegate that reads and writes the stored key on every
 * access.
 */
@file:JvmName("PreferenceKt")

package pl.draribex.foapp.apputils.preference

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty

fun <T> SharedPreferences.variable(name: String, default: T): ReadWriteProperty<Any, T> =
    Preference(this, name, default)
