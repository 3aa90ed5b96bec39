/*
 * Creates a SharedPreferences property delegate that keeps the value in memory after its first
 * read.
 */
@file:JvmName("MemCachedPreferenceKt")

package pl.draribex.foapp.apputils.preference

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty

fun <T> SharedPreferences.memCachedVariable(name: String, default: T): ReadWriteProperty<Any, T> =
    MemCachedPreference(this, name, default)
