/*
 * Combines a progress bar, a main image and a logo into one inflated FrameLayout, configured from
 * two styled attributes at construction. Index 1 controls whether the progress bar may show, and
 * index 0 gives a corner radius in dp that is applied to the image's shape. A file-level ImageView
 * extension, bindLogo, loads a product's mini cover into the image through Coil, or hides the view
 * when the product has no cover.
 */
package pl.prilatro.obvolor.portal.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.imageview.ShapeableImageView
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.models.CoverImage
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.utils.CoverHelper
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge

class ImageProgressView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val progressBar: ProgressBar
    val image: ShapeableImageView
    val logo: ShapeableImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.image_progress_view, this)
        progressBar = findViewById(R.id.progress_component)
        image = findViewById(R.id.image_progress_component)
        logo = findViewById(R.id.image_progress_logo)

        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(it, R.styleable.image_progressbar_attributes, 0, 0)

            // Index 1 of the styleable defaults to true when the attribute is absent.
            val isProgressVisible = typedArray.getBoolean(1, true)

            // The bar shows only if the flag is set and it already has progress at inflation.
            // Later setProgress calls do not change its visibility.
            progressBar.visibility = if (isProgressVisible && progressBar.progress > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }

            image.setPadding(
                image.paddingLeft,
                image.paddingTop,
                image.paddingRight,
                image.paddingBottom
            )

            // The radius is read in dp and scaled by the display density, so 8 on a 2.0 density
            // screen gives 16 px corners.
            val radius = typedArray.getInt(0, 0)

            if (radius > 0) {
                image.setShapeAppearanceModel(
                    image.shapeAppearanceModel.toBuilder()
                        .setAllCornerSizes(radius * context.resources.displayMetrics.density).build()
                )
            }
        }
        postInvalidate()
    }


    fun setProgress(progress: Int) {
        progressBar.progress = progress
    }
}

fun ImageView.bindLogo(
    coverHelper: CoverHelper,
    imageLoaderBridge: ImageLoaderBridge,
    product: Product,
    width: Int,
    height: Int
) {
    val coverImage: CoverImage? = coverHelper.getCoverImageFromProduct(product)

    coverImage?.let {
        // A target wider than it is tall takes the vertical mini cover, and any other shape takes
        // the horizontal one.
        val imageUrl = if (width > height) {
            imageLoaderBridge.pickVerticalCoverMini(it, ImageLoaderBridge.CoverType.COVERS).imageUrl
        } else {
            imageLoaderBridge.pickHorizontalCoverMini(
                it,
                ImageLoaderBridge.CoverType.COVERS
            ).imageUrl
        }

        // The request is enqueued asynchronously with this view as its target, so the image
        // arrives after the method returns.
        Coil.imageLoader(context).enqueue(
            ImageRequest.Builder(context)
                .data(imageUrl)
                .target(this)
                .build()
        )
        visibility = View.VISIBLE
        layoutParams = ConstraintLayout.LayoutParams(height, width)
    } ?: run {
        // The drawable is cleared as well, so a reused view does not keep showing an earlier
        // product's logo.
        visibility = View.GONE
        setImageDrawable(null)
    }
}
