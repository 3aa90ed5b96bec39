/*
 * Rounds a Duration to the nearest second; halves go to even, so 2500 ms gives 2.
 */
@file:JvmName("TimeUtilsKt")

package pl.draribex.foapp.domain.utils

import org.threeten.bp.Duration
import kotlin.math.round

fun Duration.getRoundedSeconds(): Int = (round(toMillis().toFloat() / 1000)).toInt()
