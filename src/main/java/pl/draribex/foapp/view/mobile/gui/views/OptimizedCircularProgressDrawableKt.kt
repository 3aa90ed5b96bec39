/*
 * Builds the app's standard progress spinner from one stroke width, radius and accent colour
 * filter. These are read through ResProvider on first use and then shared by every drawable it
 * returns. Each returned drawable delays its animation start after becoming visible.
 */
@file:JvmName("OptimizedCircularProgressDrawableKt")

package pl.draribex.foapp.view.mobile.gui.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.view.mobile.R
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

private val defaultStrokeWidth: Float by lazy {
    ResProvider.getDim(R.dimen.circular_progress_drawable_stroke_width)
}
private val defaultRadius: Float by lazy {
    ResProvider.getDim(R.dimen.circular_progress_drawable_radius)
}
/**
 * SRC_IN tints the spinner arc with the accent colour, and this single filter instance is set on
 * every drawable.
 */
private val defaultColorFilter: PorterDuffColorFilter by lazy {
    PorterDuffColorFilter(ResProvider.getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN)
}

fun getDefaultCircularProgressDrawable(context: Context): CircularProgressDrawable {
    return OptimizedCircularProgressDrawable(context).apply {
        setStrokeWidth(defaultStrokeWidth)
        centerRadius = defaultRadius
        setColorFilter(defaultColorFilter)
    }
}
