/*
 * Wraps every non-null image set on this button in a ripple that is clipped to a circle. The
 * ripple's color is read from resources each time an image is set.
 */
package com.ixdador.player.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import com.ixdador.player.lib.R

class RippleImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    init {
        // Removes the style's background, so the ripple in the image layer is the only press
        // effect drawn.
        background = null
    }

    private val rippleColor: Int
        get() = ContextCompat.getColor(context, R.color.red_galaxy_controls_ripple)

    /**
     * The ripple uses only the mask's shape and alpha, so any opaque color works here.
     */
    private fun createCircularMask(): Drawable = ShapeDrawable(OvalShape()).apply {
        paint.isAntiAlias = true
        paint.color = Color.BLACK
    }

    override fun setImageDrawable(drawable: Drawable?) {
        // Passing null does nothing and keeps the current image.
        if (drawable != null) {
            val mask = createCircularMask()
            val rippleDrawable = RippleDrawable(ColorStateList.valueOf(rippleColor), drawable, mask)
            super.setImageDrawable(rippleDrawable)
        }
    }

    fun setTintColor(color: Int) {
        // The tint applies to the ripple-wrapped image drawable.
        imageTintList = ColorStateList.valueOf(color)
        invalidate()
    }
}
