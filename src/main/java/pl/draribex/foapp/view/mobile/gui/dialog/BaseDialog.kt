package pl.draribex.foapp.view.mobile.gui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window

/**
 * Base dialog class that applies system UI hiding to the [Window]
 *
 * @param context                   The '[Context]' that will be added to the base '[Dialog]' class.
 * @param theme                     The resource id of the [Dialog] theme.
 * @param immersiveWindowMode       Indicates if the dialog window should be in immersive mode (system UI hidden) or not.
 */
open class BaseDialog @JvmOverloads constructor(
    context: Context,
    theme: Int = 0,
    private val immersiveWindowMode: Boolean = false
) : Dialog(context, theme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindowMode()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) setupWindowMode()
    }

    private fun setupWindowMode() {
        if (!immersiveWindowMode) return
        val flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        window?.decorView?.systemUiVisibility = flags
    }
}
