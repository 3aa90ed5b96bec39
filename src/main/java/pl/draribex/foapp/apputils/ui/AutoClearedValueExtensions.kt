/*
 * Creates an AutoClearedValue bound to this Fragment, for use with property delegation.
 */
@file:JvmName("AutoClearedValueKt")

package pl.draribex.foapp.apputils.ui

import androidx.fragment.app.Fragment

fun <T : Any> Fragment.autoCleared(doBeforeClear: (T) -> Unit = {}) = AutoClearedValue<T>(this, doBeforeClear)
