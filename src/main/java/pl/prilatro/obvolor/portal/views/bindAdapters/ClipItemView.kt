/*
 * Renders a clip tile for a Product. createDataBindingView binds the layout, sizes the
 * image-progress block to the cell and stores the binding. The bind lambda works only through that
 * stored binding, so it does nothing before the view is created. For a non-null product it routes
 * taps to the click listener and refreshes the coming-soon state, duration, image, progress, logo
 * overlay, badge and second title. Duration, progress, badge and second title each either fill or
 * hide their view, so a reused cell keeps none of the previous product's values.
 */
package pl.prilatro.obvolor.portal.views.bindAdapters

import android.content.Context
import android.view.View
import coil.load
import com.github.marlonlom.utilities.timeago.TimeAgo
import android.widget.LinearLayout
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.TileItemClipNewBinding
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.models.ProductBadgeUi
import pl.prilatro.obvolor.portal.utils.extensions.copyHeaders
import pl.prilatro.obvolor.portal.utils.extensions.loadOnError
import pl.prilatro.obvolor.portal.views.BadgeView
import pl.prilatro.obvolor.portal.views.bindAdapters.helpers.BaseViewAsyncCell
import pl.prilatro.obvolor.portal.views.bindAdapters.helpers.CommonTileBinder
import pl.prilatro.obvolor.portal.views.bindLogo

class ClipItemView(
    context: Context,
    private val itemHeight: Int,
    private val itemWidth: Int,
    private val clickListener: ProductClickListener,
    columnSpan: Int = 1,
    private val commonTileBinder: CommonTileBinder
) : BaseViewAsyncCell<Product>(context, itemHeight, itemWidth, columnSpan) {

    override val layoutId = R.layout.tile_item_clip_new
    /**
     * With null data only the item variable is cleared, and the previous click listener and view
     * contents stay as they were.
     */
    override val expressionBindViewHolder: (Product?) -> Unit = { data: Product? ->
        binding?.apply {
            item = data
            data?.let {
                root.setOnClickListener {
                    clickListener.productClicked(data)
                }

                commonTileBinder.updateComingSoon(badgeHelper, data, comingSoon)
                updateDuration(data, this)
                updateImage(data, this)
                updateProgress(data, this)
                updateLogoOverlay(data, this)
                updateBadge(data, this)
                updateSecondTitle(data, this)
            }
            // Applies the pending data-binding change from the item variable right away rather
            // than waiting for the scheduled rebind.
            executePendingBindings()
        }
    }

    var binding: TileItemClipNewBinding? = null

    override fun createDataBindingView(view: View): View {
        val vieBinding = TileItemClipNewBinding.bind(view)
        // Forces the image-progress block to the exact width and height given to the constructor.
        vieBinding.imageProgress.layoutParams = LinearLayout.LayoutParams(itemWidth, itemHeight)
        binding = vieBinding
        return view.rootView
    }

    private fun updateDuration(product: Product, binding: TileItemClipNewBinding) {
        if (product.duration != null) {
            binding.duration.text =
                strings.formatToHoursAndMinutesOrSecondsLongVariant(product.duration!!.toInt())
            binding.duration.visibility = View.VISIBLE
        } else {
            binding.duration.visibility = View.GONE
        }
    }

    private fun updateProgress(product: Product, binding: TileItemClipNewBinding) {
        // A progress of zero or below counts as not started, and INVISIBLE rather than GONE keeps
        // the bar's space in the layout.
        if (product.progressWatching != null && product.progressWatching!! > 0) {
            binding.imageProgress.progressBar.visibility = View.VISIBLE
            binding.imageProgress.setProgress(product.progressWatching!!)
        } else {
            binding.imageProgress.progressBar.visibility = View.INVISIBLE
        }
    }

    private fun updateLogoOverlay(product: Product, binding: TileItemClipNewBinding) {
        binding.imageProgress.logo.bindLogo(
            coverHelper,
            imageLoaderBridge,
            product,
            itemHeight,
            itemWidth
        )
    }

    private fun updateImage(product: Product, binding: TileItemClipNewBinding) {
        // Only cells taller than they are wide take the vertical mini image: a 200-wide, 300-high
        // cell is vertical, while 300x300 or 300 wide by 200 high takes the horizontal one.
        val imgProviderFun = if (itemHeight > itemWidth)
            imageLoaderBridge::pickVerticalImageMini
        else imageLoaderBridge::pickHorizontalImageMini
        val img = imgProviderFun.invoke(product)
        // The picked image supplies the URL, its headers and the remote placeholder URL passed to
        // loadOnError.
        binding.imageProgress.image.load(img.imageUrl) {
            copyHeaders(img.headers)
            loadOnError(img.remotePlaceholderUrl)
        }
    }

    private fun updateBadge(product: Product, binding: TileItemClipNewBinding) {
        // When the helper returns no badge, the badge view is hidden; otherwise the badge is shown
        // in the TILE presentation.
        badgeHelper.getBadgeFromProduct(product)?.let { badge: ProductBadgeUi ->
            binding.badgeView.visibility = View.VISIBLE
            binding.badgeView.setBadge(
                badge,
                BadgeView.Presentation.TILE
            )
        } ?: run {
            binding.badgeView.visibility = View.GONE
        }
    }

    private fun updateSecondTitle(product: Product, binding: TileItemClipNewBinding) {
        val desc = product.displaySchedules?.firstOrNull()
        // Without a schedule the field is hidden, so a recycled cell shows none of the previous
        // product's text.
        if (desc != null) {
            // Only the first display schedule is used, shown as a relative time from its since
            // instant.
            binding.secondTitle.text = TimeAgo.using(desc.since.toEpochMilli())
            binding.secondTitle.visibility = View.VISIBLE
        } else {
            binding.secondTitle.visibility = View.GONE
        }
    }
}
