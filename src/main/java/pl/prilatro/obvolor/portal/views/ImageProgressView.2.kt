package pl.prilatro.obvolor.portal.views

import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import ui.SizedLayout
import pl.prilatro.obvolor.portal.models.CoverImage
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.utils.CoverHelper
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge

/**
 * Loads the product's cover into this view and sizes it, or hides the view when the product has no
 * cover image.
 */
fun ImageView.bindLogo(
    coverHelper: CoverHelper,
    imageLoaderBridge: ImageLoaderBridge,
    product: Product,
    width: Int,
    height: Int
) {
    val coverImage: CoverImage? = coverHelper.getCoverImageFromProduct(product)

    coverImage?.let {
        val imageUrl = if (width > height) {
            imageLoaderBridge.pickVerticalCoverMini(it, ImageLoaderBridge.CoverType.COVERS).imageUrl
        } else {
            imageLoaderBridge.pickHorizontalCoverMini(
                it,
                ImageLoaderBridge.CoverType.COVERS
            ).imageUrl
        }

        // The request runs asynchronously, so the view is made visible and resized before the
        // image arrives.
        Coil.imageLoader(context).enqueue(
            ImageRequest.Builder(context)
                .data(imageUrl)
                .target(this)
                .build()
        )
        visibility = View.VISIBLE
        layoutParams = SizedLayout.SizeLayoutParams(height, width)
    } ?: run {
        // Without a cover, the view takes no layout space and keeps no earlier image.
        visibility = View.GONE
        setImageDrawable(null)
    }
}
