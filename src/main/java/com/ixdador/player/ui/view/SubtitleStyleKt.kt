/*
 * DSL entry point: configures a fresh Builder with the initializer, then builds it.
 */
@file:JvmName("SubtitleStyleKt")

package com.ixdador.player.ui.view

fun subtitleStyle(initializer: SubtitleStyle.Builder.() -> Unit): SubtitleStyle {
    return SubtitleStyle.Builder().apply(initializer).build()
}
