/*
 * Gives Kotlin entry points that forward to helpers in playback: cause checks on a throwable by
 * class or by instance, query-parameter removal from a Uri, and a tracks listener on an ExoPlayer.
 */
package com.ixdador.player.extension

import android.content.Context
import android.net.Uri
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import java.util.Locale
import kotlin.reflect.KClass
import playback.addTracksListener
import playback.containsThrowable
import playback.hasCauseOfType

fun isCausedBy(t: Throwable, kc: KClass<*>): Boolean = hasCauseOfType(t, kc)

fun isCausedBy(t: Throwable, other: Throwable): Boolean = containsThrowable(t, other)

fun Uri.removeQueryParameters(vararg names: String): Uri = playback.removeQueryParameters(this, *names)

fun onTracksChangedListener(player: ExoPlayer, listener: (Tracks) -> Unit) = player.addTracksListener(listener)

/**
 * Takes the first entry of the configuration's locale list, the user's top preference;
 * Configuration.locales exists from API 24.
 */
fun Context.getCurrentLocale(): Locale = resources.configuration.locales[0]
