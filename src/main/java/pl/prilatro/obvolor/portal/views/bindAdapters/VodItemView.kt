/*
 * Renders a Product as a VOD tile through data binding. createDataBindingView must run before any
 * bind, because expressionBindViewHolder works only through the binding it stores; while that is
 * still null, a bind does nothing. For non-null data, each update step fills one part of the tile:
 * the click target, the coming-soon label via CommonTileBinder, the poster, watch progress, the
 * logo overlay, the badge, the title and the price line. The cell's width and height choose the
 * image orientation and also set the image size.
 */
package pl.prilatro.obvolor.portal.views.bindAdapters

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import coil.load
import android.widget.LinearLayout
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.models.ImagesSource
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.databinding.TileItemNewBinding
import pl.prilatro.obvolor.portal.utils.extensions.copyHeaders
import pl.prilatro.obvolor.portal.utils.extensions.loadOnError
import pl.prilatro.obvolor.portal.views.BadgeView
import pl.prilatro.obvolor.portal.views.bindLogo
import pl.prilatro.obvolor.portal.views.bindAdapters.helpers.BaseViewAsyncCell
import pl.prilatro.obvolor.portal.views.bindAdapters.helpers.CommonTileBinder

class VodItemView(
    context: Context,
    listener: ProductClickListener,
    private val itemHeight: Int,
    private val itemWidth: Int,
    spanCount: Int = 1,
    private val commonTileBinder: CommonTileBinder
) : BaseViewAsyncCell<Product>(
    context,
    itemHeight,
    itemWidth,
    spanCount
) {

    /**
     * Null until createDataBindingView runs; every bind goes through it.
     */
    var binding: TileItemNewBinding? = null

    override val layoutId = R.layout.tile_item_new

    override val expressionBindViewHolder: (Product?) -> Unit = { data ->
        binding?.run {
            // Assigned even for null data, while the steps below are skipped, so the click
            // listener and views keep their earlier state.
            item = data
            if (data != null) {
                root.setOnClickListener { listener.productClicked(data) }
                commonTileBinder.updateComingSoon(badgeHelper, data, comingSoon)
                updateImage(data, this)
                updateProgress(data, this)
                updateLogoOverlay(data, this)
                updateBadge(data, this)
                updateTitle(data, this)
                updateInfo(data, this)
            }
            // Runs pending binding changes now rather than on the next frame.
            executePendingBindings()
        }
    }

    override fun createDataBindingView(view: View): View {
        binding = TileItemNewBinding.bind(view)
        return view.rootView
    }

    private fun updateTitle(data: Product, view: TileItemNewBinding) {
        // A null or empty title leaves this empty, which hides the view below; otherwise the bold
        // span covers the whole title.
        val titleString: Spannable = SpannableStringBuilder().apply {
            data.title?.let {
                val title = it
                append(title)
                setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        if (titleString.isNotEmpty()) {
            view.title.visibility = View.VISIBLE
            view.title.text = titleString
        } else {
            view.title.visibility = View.GONE
        }
    }

    private fun updateImage(data: Product, view: TileItemNewBinding) {
        // Taller-than-wide cells take the vertical mini image, square or wider ones the
        // horizontal, e.g. width 200 and height 300 picks vertical, 300 by 300 horizontal. The
        // cast relies on Product being an ImagesSource.
        val imageRequestBuilder =
            when {
                itemHeight > itemWidth -> imageLoaderBridge.pickVerticalImageMini(data as ImagesSource)
                else -> imageLoaderBridge.pickHorizontalImageMini(data as ImagesSource)
            }

        (view.imageProgress.image as ImageView).load(imageRequestBuilder.imageUrl) {
            copyHeaders(imageRequestBuilder.headers)
            loadOnError(imageRequestBuilder.remotePlaceholderUrl)
        }
        view.imageProgress.layoutParams = LinearLayout.LayoutParams(
            itemWidth,
            itemHeight
        )
    }

    /**
     * Only progress above zero shows the bar; null, 0 or negative values make it INVISIBLE, which
     * keeps its space so the tile does not shift.
     */
    private fun updateProgress(data: Product, view: TileItemNewBinding) =
        if ((data.progressWatching != null) && (data.progressWatching!! > 0)) {
            view.imageProgress.progressBar.visibility = View.VISIBLE
            view.imageProgress.setProgress(data.progressWatching!!)
        } else {
            view.imageProgress.progressBar.visibility = View.INVISIBLE
        }

    private fun updateLogoOverlay(data: Product, view: TileItemNewBinding) {
        view.imageProgress.logo.bindLogo(
            coverHelper,
            imageLoaderBridge,
            data,
            itemHeight,
            itemWidth
        )
    }

    private fun updateBadge(data: Product, view: TileItemNewBinding) {
        // The same badge lookup drives the coming-soon label, so a Soon badge can appear in both
        // places.
        val badge = badgeHelper.getBadgeFromProduct(data)
        if (badge != null) {
            view.badgeView.visibility = View.VISIBLE
            view.badgeView.setBadge(badge, BadgeView.Presentation.TILE)
        } else {
            view.badgeView.visibility = View.GONE
        }
    }

    private fun updateInfo(data: Product, view: TileItemNewBinding) {
        val paymentSchedules = data.paymentSchedules
        // Hidden when there is no schedule, the product is free or already paid, or the first
        // schedule lacks an online prepaid price; only the first schedule is read.
        if (paymentSchedules.isNullOrEmpty() ||
            data.isFree ||
            paidManager.isPaid(data.id) ||
            !paymentSchedules[0].prices.hasOnlinePrepaidPrice()
        ) {
            view.info.visibility = View.GONE
        } else {
            // The stored price is divided by 100.0 before formatting, e.g. 499 becomes 4.99; trim
            // drops leading and trailing characters up to the space code.
            val price =
                view.root.context.getString(
                    R.string.euro_payment,
                    paymentSchedules[0].prices.onlinePrepaidPrice / 100.0
                ).trim { it <= ' ' }
            if (price.isEmpty()) {
                view.info.visibility = View.GONE
            } else {
                val text = SpannableStringBuilder(price).apply {
                    setSpan(StyleSpan(Typeface.BOLD), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                view.info.visibility = View.VISIBLE
                view.info.text = text
            }
        }
    }
}
