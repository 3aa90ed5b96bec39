/*
 * Turns a Date into epoch milliseconds.
 */
package com.ixdador.player.lib.cdn.utils

import java.util.Date

/**
 * The time-shift start parameter in epoch milliseconds.
 */
fun Date.convertToDSCDateInMillis(): Long = time

/**
 * Both functions compile to the same static JVM signature, so this one needs its own JVM name.
 */
@JvmName("convertDateToDSCDateInMillis")
fun convertToDSCDateInMillis(date: Date): Long = date.convertToDSCDateInMillis()
