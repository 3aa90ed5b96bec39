/*
 * Renders a channel card for a Product with the same cell flow as the clip tile.
 * createDataBindingView binds the layout, sizes the cover to the cell and stores the binding, and
 * the bind lambda does nothing until then. For a non-null product it routes taps to the listener
 * and refreshes the square-like image, logo overlay and badge. Unlike the clip tile, it sets no
 * data-binding item variable.
 */
package pl.prilatro.obvolor.portal.views.bindAdapters

import android.content.Context
import android.view.View
import coil.load
import android.widget.LinearLayout
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.ChannelCardBinding
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.models.ProductBadgeUi
import pl.prilatro.obvolor.portal.utils.extensions.copyHeaders
import pl.prilatro.obvolor.portal.utils.extensions.loadOnError
import pl.prilatro.obvolor.portal.views.BadgeView
import pl.prilatro.obvolor.portal.views.bindAdapters.helpers.BaseViewAsyncCell
import pl.prilatro.obvolor.portal.views.bindLogo

class LiveItemView(
    context: Context,
    clickListener: ProductClickListener,
    private val itemHeight: Int,
    private val itemWidth: Int,
    columnSpan: Int = 1,
) : BaseViewAsyncCell<Product>(context, itemHeight, itemWidth, columnSpan) {

    override val layoutId = R.layout.channel_card
    /**
     * clickListener is a constructor parameter, not a property, and the lambda captures it; with
     * null data nothing is rebound.
     */
    override val expressionBindViewHolder: (Product?) -> Unit = { data: Product? ->
        binding?.apply {
            data?.let {
                root.setOnClickListener {
                    clickListener.productClicked(data)
                }

                updateImage(data, this)
                updateLogoOverlay(data, this)
                updateBadge(data, this)
            }
            executePendingBindings()
        }
    }

    var binding: ChannelCardBinding? = null

    override fun createDataBindingView(view: View): View {
        val vieBinding = ChannelCardBinding.bind(view)
        // Only the cover container is sized to the cell; the image inside gets no explicit
        // dimensions here.
        vieBinding.cover.layoutParams = LinearLayout.LayoutParams(itemWidth, itemHeight)
        binding = vieBinding
        return view.rootView
    }

    private fun updateImage(product: Product, binding: ChannelCardBinding) {
        // The square-like pick is used whatever the cell's proportions, unlike the clip tile's
        // orientation choice.
        val img = imageLoaderBridge.pickSquareLike(product)
        binding.image.load(img.imageUrl) {
            copyHeaders(img.headers)
            loadOnError(img.remotePlaceholderUrl)
        }
    }

    private fun updateLogoOverlay(product: Product, binding: ChannelCardBinding) {
        binding.logoOverlay.bindLogo(coverHelper, imageLoaderBridge, product, itemHeight, itemWidth)
    }

    private fun updateBadge(product: Product, binding: ChannelCardBinding) {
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
}
