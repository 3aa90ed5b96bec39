/*
 * Supplies images for Html.fromHtml. getDrawable returns a transparent placeholder LayerDrawable
 * at once, and Glide later swaps the loaded image into it. The text view is held weakly, so once
 * it has been collected getDrawable returns null. Sizes are scaled by display density and capped
 * at a maximum width. Reassigning the text after each load makes the view pick up the new bounds.
 */
package pl.prilatro.obvolor.portal.utils.html

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import java.lang.ref.WeakReference
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import pl.prilatro.obvolor.portal.R

class GlideHtmlImageGetter @JvmOverloads constructor(
    view: TextView,
    private var maxWidthPx: Int = -1,
    scaleToDisplay: Boolean = true
) : Html.ImageGetter {

    private val viewRef: WeakReference<TextView> = WeakReference(view)
    private var density: Float = 1f

    init {
        if (scaleToDisplay) {
            density = view.resources.displayMetrics.density
            // With scaling on, maxWidthPx is read as dp: 300 at density 2 becomes 600 px. The
            // default of -1 stays non-positive, which means no cap.
            maxWidthPx = (maxWidthPx * density).toInt()
        }
    }

    override fun getDrawable(source: String): Drawable? {
        val textView = viewRef.get() ?: return null
        val placeHolders = arrayOf<Drawable>(
            ColorDrawable(textView.resources.getColor(R.color.trans))
        )
        val drawable = LayerDrawable(placeHolders)

        Glide.with(textView.context)
            .load(source)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // Intrinsic sizes are scaled by density as well, so a 100x50 image at density
                    // 2 measures 200x100. When scaleToDisplay is false, density stays 1.
                    val intrinsicWidth = (resource.intrinsicWidth * density).toInt()
                    val intrinsicHeight = (resource.intrinsicHeight * density).toInt()

                    // Shrink to the maximum width, keeping the aspect ratio
                    val (width, height) = if (maxWidthPx in 1..< intrinsicWidth) {
                        // With a cap of 600 and an 800x400 image, the height is 600*400/800 = 300.
                        // Widths at or below the cap are kept as they are.
                        Pair(maxWidthPx, maxWidthPx * intrinsicHeight / intrinsicWidth)
                    } else {
                        Pair(intrinsicWidth, intrinsicHeight)
                    }

                    resource.setBounds(0, 0, width, height)
                    drawable.setBounds(0, 0, width, height)
                    // The placeholder layer has no id assigned, so the id -1 (no id) finds it, and
                    // the loaded image replaces it.
                    drawable.setDrawableByLayerId(-1, resource)

                    // Setting the same text again makes the view lay out its image spans with the
                    // new bounds.
                    textView.text = textView.text
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // When the load is cleared, Glide's placeholder, which may be null, takes the
                    // layer's place.
                    drawable.setDrawableByLayerId(-1, placeholder)
                }
            })

        return drawable
    }

}
