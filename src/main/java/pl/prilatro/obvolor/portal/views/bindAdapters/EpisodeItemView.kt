/*
 * Binds one Product to an episode tile built from the tile_item_new layout, filling the title,
 * cover image, watch progress, logo overlay, badge, metadata line and series title. The base cell
 * inflates the view and calls createDataBindingView, which stores the binding;
 * expressionBindViewHolder then reads that stored binding each time a product is bound. Each
 * update helper writes one part of the tile from the product's fields and sets that part's
 * visibility.
 */
package pl.prilatro.obvolor.portal.views.bindAdapters

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import coil.Coil
import coil.request.ImageRequest
import android.widget.LinearLayout
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.TileItemNewBinding
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.utils.DataFormatter
import pl.prilatro.obvolor.portal.utils.extensions.copyHeaders
import pl.prilatro.obvolor.portal.utils.extensions.loadOnError
import pl.prilatro.obvolor.portal.views.BadgeView
import pl.prilatro.obvolor.portal.views.bindAdapters.helpers.BaseViewAsyncCell
import pl.prilatro.obvolor.portal.views.bindAdapters.helpers.CommonTileBinder
import pl.prilatro.obvolor.portal.views.bindLogo

class EpisodeItemView(
    context: Context,
    listener: ProductClickListener,
    private val itemHeight: Int,
    private val itemWidth: Int,
    scale: Int = 1,
    private val commonTileBinder: CommonTileBinder
) : BaseViewAsyncCell<Product>(context, itemHeight, itemWidth, scale) {
	
	/**
	 * Does nothing until createDataBindingView has stored a binding; a null product only clears
	 * the item and flushes bindings, so the listener and visibilities from the previous product
	 * stay.
	 */
	override val expressionBindViewHolder: (Product?) -> Unit = { product ->
		binding?.let { binding ->
			binding.item = product
			if (product != null) {
				binding.root.setOnClickListener { listener.productClicked(product) }
				commonTileBinder.updateComingSoon(badgeHelper, product, binding.comingSoon)
				updateImage(product, binding)
				updateProgress(product, binding)
				updateLogoOverlay(product, binding)
				updateBadge(product, binding)
				updateTitle(product, binding)
				updateInfo(product, binding)
				updateSecondTitle(product, binding)
			}
			// Applies the new item to the layout now instead of on the next frame.
			binding.executePendingBindings()
		}
	}
	
	override val layoutId: Int = R.layout.tile_item_new
	
	var binding: TileItemNewBinding? = null
	
	/**
	 * Fixes the image container to the tile's exact width and height and keeps the binding for
	 * later binds.
	 */
	override fun createDataBindingView(v: View): View {
		val localBinding = TileItemNewBinding.bind(v)
		localBinding.imageProgress.layoutParams = LinearLayout.LayoutParams(itemWidth, itemHeight)
		binding = localBinding
		
		return v.rootView
	}
	
	/**
	 * The bold span covers the whole title; a null or empty title leaves the builder empty, so the
	 * view is hidden.
	 */
	private fun updateTitle(product: Product, binding: TileItemNewBinding) {
		val text = SpannableStringBuilder()
		
		product.title?.also { title ->
			text.append(title).setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		}
		
		if (text.isNotEmpty()) {
			binding.title.visibility = View.VISIBLE
			binding.title.text = text
		} else {
			binding.title.visibility = View.GONE
		}
	}
	
	private fun updateImage(product: Product, binding: TileItemNewBinding) {
		// Tile shape picks the artwork: 200 wide by 300 high takes the vertical image, while a
		// square tile takes the horizontal one.
		val imageResult = if (itemHeight > itemWidth) {
			imageLoaderBridge.pickVerticalImageMini(product)
		} else {
			imageLoaderBridge.pickHorizontalImageMini(product)
		}
		val image = binding.imageProgress.image
		val loader = Coil.imageLoader(image.context)
		// Headers and the fallback URL are attached to the builder before build, and enqueue loads
		// the image into the view asynchronously.
		val request = ImageRequest.Builder(image.context).data(imageResult.imageUrl).target(image)
		request.copyHeaders(imageResult.headers)
		request.loadOnError(imageResult.remotePlaceholderUrl)
		loader.enqueue(request.build())
	}
	
	private fun updateProgress(product: Product, binding: TileItemNewBinding) {
		// Only a value above zero shows the bar; INVISIBLE keeps its space in the layout, unlike
		// GONE.
		if (product.progressWatching != null && product.progressWatching!! > 0) {
			binding.imageProgress.progressBar.visibility = View.VISIBLE
			binding.imageProgress.setProgress(product.progressWatching!!)
		} else {
			binding.imageProgress.progressBar.visibility = View.INVISIBLE
		}
	}
	
	private fun updateLogoOverlay(product: Product, binding: TileItemNewBinding) =
		binding.imageProgress.logo.bindLogo(coverHelper, imageLoaderBridge, product, itemHeight, itemWidth)
	
	private fun updateBadge(product: Product, binding: TileItemNewBinding) {
		// With no badge for the product, the badge view is removed from the layout.
		badgeHelper.getBadgeFromProduct(product)?.apply {
			binding.badgeView.visibility = View.VISIBLE
			binding.badgeView.setBadge(this, BadgeView.Presentation.TILE)
		} ?: run {
			binding.badgeView.visibility = View.GONE
		}
	}
	
	private fun updateInfo(product: Product, binding: TileItemNewBinding) {
		// Season and episode text appears only when the product allows it; otherwise only the
		// formatted duration goes into the metadata.
		val seasonAndEpisode = if (product.showSerialEpisodeNumber) strings.getSeasonAndEpisodeFormatTitle(product.seasonNumber, product.episode) else ""
		val time = strings.formatToHoursAndMinutesOrSeconds(product.duration!!)
		val episodeMetadata = DataFormatter.createMetadata(seasonAndEpisode, time)
		
		// The info line is made visible only for non-blank metadata.
		if (episodeMetadata.isNotBlank()) {
			binding.info.text = episodeMetadata
			binding.info.visibility = View.VISIBLE
		}
	}
	
	private fun updateSecondTitle(product: Product, binding: TileItemNewBinding) {
		// Shows the series title only when it differs from the episode title.
		if (product.serialTitle != product.title) {
			binding.secondTitle.text = product.serialTitle
			binding.secondTitle.visibility = View.VISIBLE
		}
	}
}
