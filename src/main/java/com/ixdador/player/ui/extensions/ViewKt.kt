package com.ixdador.player.ui.extensions

import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

@Suppress("DEPRECATION")
fun View.hideSystemUi() {
    systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or
        // Keep the layout stable so the content doesn't resize
        // when the system bars hide and show.
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
        // Lay content out as if the navigation bar were hidden, so showing it later does not push
        // the content.
        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
        // Hide the nav bar and status bar
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
        View.SYSTEM_UI_FLAG_FULLSCREEN or
        // Sticky immersive mode lets a swipe reveal the bars briefly; they hide again without
        // clearing these flags.
        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
}

fun ImageView.setImageDrawableResource(@DrawableRes resId: Int) {
    setImageDrawable(ContextCompat.getDrawable(context, resId))
}
