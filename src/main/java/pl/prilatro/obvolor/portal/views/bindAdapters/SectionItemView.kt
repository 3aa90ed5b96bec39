/*
 * Cell that shows a Product with a small horizontal image from the sections_item layout.
 * createDataBindingView attaches the DataBinding; each bind then sets the item, a click handler
 * that passes the product to the listener, and a queued Coil image load. The image view is also
 * resized to the cell's width and height. A bind before createDataBindingView leaves the cell
 * untouched because binding is still null.
 */
package pl.prilatro.obvolor.portal.views.bindAdapters

import android.content.Context
import android.view.View
import android.widget.ImageView
import carbon.widget.RelativeLayout
import coil.Coil
import coil.request.ImageRequest
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.SectionsItemBinding
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.utils.extensions.copyHeaders
import pl.prilatro.obvolor.portal.utils.extensions.loadOnError
import pl.prilatro.obvolor.portal.views.bindAdapters.helpers.BaseViewAsyncCell

class SectionItemView(
		context: Context,
		listener: ProductClickListener,
		private val itemHeight: Int,
		private val itemWidth: Int,
		spanSize: Int = 1

) : BaseViewAsyncCell<Product>(context, itemHeight, itemWidth, spanSize) {
	override val layoutId: Int = R.layout.sections_item

	/**
	 * Null until createDataBindingView runs; every bind reads it first.
	 */
	var binding: SectionsItemBinding? = null

	override val expressionBindViewHolder: (Product) -> Unit = {
		binding?.let { binding ->
			binding.item = it
			it?.let { product ->
				binding.root.setOnClickListener(View.OnClickListener { listener.productClicked(product) })
				updateImage(product = product, binding = binding)
			}
			// Applies binding changes immediately instead of waiting for the next frame, so
			// recycled cells show the new product at once.
			binding.executePendingBindings()
		}

	}

	override fun createDataBindingView(view: View): View {
		binding = SectionsItemBinding.bind(view)
		return view.rootView
	}

	private fun updateImage(product: Product, binding: SectionsItemBinding) {
		// The horizontal mini pick supplies URL, headers and a remote placeholder used when the
		// load fails.
		val loadImageParams = imageLoaderBridge.pickHorizontalImageMini(product)
		val imageView: ImageView = binding.image
		Coil.imageLoader(imageView.context).enqueue(ImageRequest.Builder(imageView.context)
				.data(loadImageParams.imageUrl)
				.target(imageView)
				.apply { copyHeaders(loadImageParams.headers) }
				.apply { loadOnError(loadImageParams.remotePlaceholderUrl) }
				.build())
		// Runs on each bind after the load is queued, replacing the image's layout params with new
		// ones of exactly itemWidth by itemHeight.
		binding.image.layoutParams = RelativeLayout.LayoutParams(
				itemWidth, itemHeight)
	}
}
