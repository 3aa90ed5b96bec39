/*
 * Grid cell that shows a Product as a round banner from the banner_round_item layout.
 * createDataBindingView attaches the DataBinding, and each later bind sets the item, a click
 * handler that reports the product to the listener, and an asynchronous Coil image load.
 * createDataBindingView must run before expressionBindViewHolder, because a bind with no binding
 * does nothing.
 */
package pl.prilatro.obvolor.portal.views.bindAdapters

import android.content.Context
import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.BannerRoundItemBinding
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.utils.extensions.copyHeaders
import pl.prilatro.obvolor.portal.utils.extensions.loadOnError
import pl.prilatro.obvolor.portal.views.bindAdapters.helpers.BaseViewAsyncCell

class RoundItemView(
	context: Context,
	listener: ProductClickListener,
	itemHeight: Int,
	itemWidth: Int,
	spanSize: Int = 1
) : BaseViewAsyncCell<Product>(context, itemHeight, itemWidth, spanSize) {

	override val layoutId: Int = R.layout.banner_round_item
	var binding: BannerRoundItemBinding? = null

	/**
	 * A new click listener is set on each bind, replacing the one left from the view's previous
	 * product.
	 */
	override val expressionBindViewHolder: (Product) -> Unit = {
		binding?.let { binding ->
			binding.item = it
			it?.let { product ->
				binding.root.setOnClickListener(View.OnClickListener { listener.productClicked(product) })
				updateImage(product = product, binding = binding)
			}
			// Flushes pending data-binding changes now rather than on the next frame, so the new
			// item shows at once.
			binding.executePendingBindings()
		}
	}

	override fun createDataBindingView(view: View): View {
		binding = BannerRoundItemBinding.bind(view)
		return view.rootView
	}

	private fun updateImage(product: Product, binding: BannerRoundItemBinding) {
		// URL, headers and fallback placeholder come from the square-like pick; the load is
		// queued, so the image appears after the bind returns.
		val loadImageParams = imageLoaderBridge.pickSquareLike(product)
		val imageView: ImageView = binding.roundedBannerImageView
		Coil.imageLoader(imageView.context).enqueue(ImageRequest.Builder(imageView.context)
			.data(loadImageParams.imageUrl)
			.target(imageView)
			.apply { copyHeaders(loadImageParams.headers) }
			.apply { loadOnError(loadImageParams.remotePlaceholderUrl) }
			.build())
	}
}
