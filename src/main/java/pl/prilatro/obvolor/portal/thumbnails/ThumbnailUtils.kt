/*
 * Sizes a seek thumbnail view to a fixed fraction of the display width and keeps the
 * width-to-height ratio passed in.
 */
package pl.prilatro.obvolor.portal.thumbnails

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import android.widget.ImageView
import kotlin.jvm.JvmStatic
import pl.prilatro.obvolor.portal.R

object ThumbnailUtils {
    @JvmStatic
    fun setThumbnailDimensions(context: Context, width: Int, height: Int, previewThumbnail: ImageView) {
        val screenWidthRatio = context.resources.getInteger(R.integer.seek_thumbnail_width_to_screen_width_ratio)
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val point = Point()
        display.getSize(point)
        // For example, a 1080 px display with ratio 4 gives 270 px; a 160x90 stripe then gives a
        // height of (90/160)*270 = 151.
        val imageWidth = point.x / screenWidthRatio.toFloat()
        with(previewThumbnail.layoutParams) {
            this.width = imageWidth.toInt()
            this.height = ((height.toFloat() / width) * this.width).toInt()
            // Reassigning layoutParams makes the view apply the new size.
            previewThumbnail.layoutParams = this
        }
    }
}
