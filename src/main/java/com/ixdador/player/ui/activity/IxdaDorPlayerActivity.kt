package com.ixdador.player.ui.activity

import android.content.Context
import android.content.Intent

/**
 * Concrete implementation of the [BasePlayerActivity].
 */
class IxdaDorPlayerActivity : BasePlayerActivity() {

    companion object {

        /**
         * Method to invoke the player activity with the required [PlayerActivityStartParams].
         */
        @JvmStatic
        fun start(
            context: Context,
            playerActivityStartParams: PlayerActivityStartParams
        ) {
            // The params are stored under the key that BasePlayerActivity reads back in
            // initializePlayer.
            Intent(context, IxdaDorPlayerActivity::class.java).apply {
                putExtra(PLAYER_ACTIVITY_START_PARAMS, playerActivityStartParams)
            }.also {
                // A non-activity context needs FLAG_ACTIVITY_NEW_TASK, which is not set here.
                context.startActivity(it)
            }
        }
    }
}
