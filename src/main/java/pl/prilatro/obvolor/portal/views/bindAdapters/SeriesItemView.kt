/*
 * Renders one Product as a clickable tile. createDataBindingView keeps the generated binding for
 * the inflated tile_item_new layout, and expressionBindViewHolder later fills that binding. Each
 * bind sets the coming-soon marker, image, watch progress, logo overlay, badge and title in a
 * fixed sequence, then hides the info and second-title rows. Comparing itemHeight with itemWidth
 * decides the tile's orientation, which picks vertical or horizontal artwork and is also passed to
 * the logo overlay.
 */
package pl.prilatro.obvolor.portal.views.bindAdapters

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import android.widget.LinearLayout
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.TileItemNewBinding
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.utils.extensions.copyHeaders
import pl.prilatro.obvolor.portal.utils.extensions.loadOnError
import pl.prilatro.obvolor.portal.views.BadgeView
import pl.prilatro.obvolor.portal.views.bindLogo
import pl.prilatro.obvolor.portal.views.bindAdapters.helpers.BaseViewAsyncCell
import pl.prilatro.obvolor.portal.views.bindAdapters.helpers.CommonTileBinder

class SeriesItemView(
  context: Context,
  listener: ProductClickListener,
  private val itemHeight: Int,
  private val itemWidth: Int,
  spanCount: Int = 1,
  private val commonTileBinder: CommonTileBinder
) : BaseViewAsyncCell<Product>(context, itemHeight, itemWidth, spanCount) {

  override val layoutId = R.layout.tile_item_new

  /**
   * Null until createDataBindingView runs; while it is null, each bind does nothing.
   */
  var binding: TileItemNewBinding? = null

  override fun createDataBindingView(view: View): View {
    binding = TileItemNewBinding.bind(view)
    return view.rootView
  }

  /**
   * A null item still sets the binding's item variable, but leaves the click listener, image and
   * texts as they were.
   */
  override val expressionBindViewHolder: (Product?) -> Unit = { item ->
    binding?.let {
      it.item = item

      item?.let { episode ->
        it.root.setOnClickListener { listener.productClicked(episode) }

        commonTileBinder.updateComingSoon(badgeHelper, episode, it.comingSoon)
        updateImage(episode, it)
        updateProgress(episode, it)
        updateLogoOverlay(episode, it)
        updateBadge(episode, it)
        updateTitle(episode, it)
        updateInfo(it)
        updateSecondTitle(it)
      }
      // Applies the item variable to the views now instead of on the next frame.
      it.executePendingBindings()
    }
  }

  /**
   * Update title
   * @param item
   * @param binding
   */
  private fun updateTitle(item: Product, binding: TileItemNewBinding) {

    val title = SpannableStringBuilder().apply {

      item.title?.let { title ->
        append(title)
        // Bolds the whole title; a null or empty title leaves the builder empty, so the view is
        // hidden below.
        setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
    }

    if (title.isNotEmpty()) {
      binding.title.isVisible = true
      binding.title.text = title
    } else {
      binding.title.isVisible = false
    }
  }

  /**
   * Update image
   * @param item
   * @param binding
   */
  private fun updateImage(item: Product, binding: TileItemNewBinding) {
    // Only a tile taller than it is wide uses vertical artwork: height 300 by width 200 picks
    // vertical, while a square tile picks horizontal.
    val picker = if (itemHeight > itemWidth) {
      imageLoaderBridge.pickVerticalImageMini(item)
    } else {
      imageLoaderBridge.pickHorizontalImageMini(item)
    }

    val imageView = binding.imageProgress.image
    val imageUrl = picker.getImageUrl()
    val imageLoader = Coil.imageLoader(imageView.context)
    val request = ImageRequest.Builder(imageView.context)
      .data(imageUrl)
      .target(imageView)
    // The picker supplies the headers and the fallback url, and both go onto the builder before
    // build() creates the request.
    request.copyHeaders(picker.getHeaders())
    request.loadOnError(picker.getRemotePlaceholderUrl())
    imageLoader.enqueue(request.build())

    // Sizes the image container to exactly itemWidth by itemHeight on every bind.
    binding.imageProgress.layoutParams = LinearLayout.LayoutParams(itemWidth, itemHeight)
  }

  private fun updateProgress(item: Product, binding: TileItemNewBinding) {
    // Only a positive value shows the bar; null, zero or a negative value sets INVISIBLE, which
    // keeps the bar's space in the layout.
    if (item.progressWatching != null && item.progressWatching!! > 0) {
      binding.imageProgress.progressBar.visibility = View.VISIBLE
      binding.imageProgress.setProgress(item.progressWatching!!)
    } else {
      binding.imageProgress.progressBar.visibility = View.INVISIBLE
    }
  }

  private fun updateLogoOverlay(item: Product, binding: TileItemNewBinding){
    binding.imageProgress.logo.bindLogo(
      coverHelper,
      imageLoaderBridge,
      item,
      itemHeight,
      itemWidth
    )
  }

  private fun updateBadge(item: Product, binding: TileItemNewBinding) {
    val badgeUi = badgeHelper.getBadgeFromProduct(item)

    // When the helper returns no badge, the view is hidden, so a badge set by an earlier bind does
    // not stay visible.
    if (badgeUi != null) {
      binding.badgeView.isVisible = true
      binding.badgeView.setBadge(badgeUi, BadgeView.Presentation.TILE)
    } else {
      binding.badgeView.isVisible = false
    }
  }

  private fun updateInfo(binding: TileItemNewBinding){
    // This tile type always hides the row, whatever the product holds.
    binding.info.isGone = true
  }

  private fun updateSecondTitle(binding: TileItemNewBinding){
    binding.secondTitle.isGone = true
  }
}
