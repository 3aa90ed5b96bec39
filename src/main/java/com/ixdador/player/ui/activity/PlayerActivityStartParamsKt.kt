/*
 * Runs the initializer on a fresh Builder and then builds, so any unset field takes the Builder's
 * default.
 */
package com.ixdador.player.ui.activity

fun playerActivityStartParams(
    initializer: PlayerActivityStartParams.Builder.() -> Unit
): PlayerActivityStartParams = PlayerActivityStartParams.Builder()
    .apply(initializer)
    .build()
