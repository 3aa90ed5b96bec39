/*
 * Sizes a seek-thumbnail ImageView so that its width is a fixed fraction of the screen width and
 * its height keeps the source aspect ratio.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.thumbnail

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import android.widget.ImageView
import pl.draribex.foapp.view.mobile.R

object ThumbnailUtils {
    fun setThumbnailDimensions(context: Context, srcWidth: Int, srcHeight: Int, view: ImageView) {
        val v = context.resources.getInteger(R.integer.seek_thumbnail_width_to_screen_width_ratio)

        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay

        val size = Point()
        display.getSize(size)
        val width = size.x

        // E.g. 1080 px wide with ratio 4 gives 270; source 160×90 gives height 270 × 0.5625 = 151
        // after truncation.
        val thumbnailWidth: Float = width.toFloat() / v
        val screenRatio: Float = srcHeight.toFloat() / srcWidth
        val params = view.layoutParams

        params.width = thumbnailWidth.toInt()
        params.height = (screenRatio * params.width).toInt()
        view.layoutParams = params
    }
}
