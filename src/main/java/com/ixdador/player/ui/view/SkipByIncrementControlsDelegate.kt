/*
 * Moves a player's position forward or back by a fixed increment in milliseconds, clamped to the
 * range 0..duration.
 */
package com.ixdador.player.ui.view

import com.ixdador.player.lib.Player

import kotlin.math.max
import kotlin.math.min

class SkipByIncrementControlsDelegate(
  private val increment: Int
) {

  private fun skipBy(isForward: Boolean, player: Player) {
    // An increment of 0 returns without seeking. Going back 10000 from 5000 clamps to 0.
    val incrementMillis =
      if (increment == 0) {
        return
      } else {
        if (isForward) {
          increment
        } else {
          (increment * -1)
        }
      }

    val newPositionMs = player.currentPosition!! + incrementMillis
    val newPosition = max(0L, min(newPositionMs, player.duration!!))

    player.seekTo(newPosition)
  }

  fun skipForward(player: Player) {
    skipBy(true, player)
  }

  fun skipBackward(player: Player) {
    skipBy(false, player)
  }
}
