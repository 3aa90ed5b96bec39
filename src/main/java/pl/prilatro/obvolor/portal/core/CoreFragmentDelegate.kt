/*
 * Pulls a ViewConfig out of fragment arguments under EXTRA_CONFIG_KEY, or supplies an
 * EmptyViewConfig when none is stored.
 */
package pl.prilatro.obvolor.portal.core

import android.os.Bundle

object CoreFragmentDelegate {

    /**
     * Null arguments and a missing entry both lead to the default config.
     */
    fun <VC : ViewConfig> getViewConfigFromArguments(arguments: Bundle?): VC {
        return arguments?.getParcelable<ViewConfig>(ViewConfig.EXTRA_CONFIG_KEY)?.let {
            it as VC
        } ?: getDefaultViewConfig()
    }

    private fun <VC : ViewConfig> getDefaultViewConfig(): VC {
        return (EmptyViewConfig() as? VC) ?: throw RuntimeException("Missing view config!")
    }
}
