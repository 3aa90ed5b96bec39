/*
 * Draws one product tile in a category section: data-bound fields, a square image loaded with
 * Coil, and a click forwarded to a ProductClickListener. createDataBindingView must run first to
 * set binding. Until then, expressionBindViewHolder does nothing, and it also skips null data. The
 * height passed to the base cell is itemHeight plus 20dp, while the image itself is limited to
 * itemHeight.
 */
package pl.prilatro.obvolor.portal.views.bindAdapters

import android.content.Context
import android.view.View

import coil.imageLoader
import coil.request.ImageRequest

import android.widget.FrameLayout

import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.CategoryItemBinding
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.utils.toDp
import pl.prilatro.obvolor.portal.utils.extensions.copyHeaders
import pl.prilatro.obvolor.portal.utils.extensions.loadOnError
import pl.prilatro.obvolor.portal.views.bindAdapters.helpers.BaseViewAsyncCell

class CategorySectionItemView constructor(
    context: Context,
    private val itemHeight: Int,
    private val itemWidth: Int,
    private val clickListener: ProductClickListener,
    spanCount: Int = 1
) : BaseViewAsyncCell<Product>(context, 20.toDp(context) + itemHeight, itemWidth) {

    override val layoutId = R.layout.category_item
    override val expressionBindViewHolder: (Product?) -> Unit = { data ->
        binding?.let { vb ->
            data?.let { item ->
                vb.item = item
                updateImage(item, vb)
                vb.root.setOnClickListener {
                    clickListener(item)
                }
            }
        }
    }


    var binding: CategoryItemBinding? = null

    private fun clickListener(product: Product) {
        clickListener.productClicked(product)
    }

    private fun updateImage(product: Product, binding: CategoryItemBinding) {
        // pickSquareLike supplies the URL, headers and placeholder URL. These are copied into a
        // Coil request that targets the category image, with the placeholder URL handed to
        // loadOnError.
        val imageRequestBuilder = imageLoaderBridge.pickSquareLike(product)
        binding.categoryImage.let {
            val imageUrl = imageRequestBuilder.imageUrl
            val loader = it.context.imageLoader
            val request = with(ImageRequest.Builder(it.context)) {
                data(imageUrl)
                target(it)
                copyHeaders(imageRequestBuilder.headers)
                loadOnError(imageRequestBuilder.remotePlaceholderUrl)
                build()
            }
            loader.enqueue(request)
        }
        // The image side is the smaller of the two dimensions. For example, height 200 and width
        // 150 give a 150 by 150 square.
        var squareSize = itemHeight
        if (squareSize >= itemWidth) squareSize = itemWidth
        val size = FrameLayout.LayoutParams(squareSize, squareSize)
        binding.categoryImage.layoutParams = size
    }

    override fun createDataBindingView(view: View): View {
        binding = CategoryItemBinding.bind(view)
        return view.rootView
    }

}
