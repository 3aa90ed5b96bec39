/*
 * Renders one EPG program tile. It shows a horizontal thumbnail with a logo overlay, watch
 * progress, an optional badge and an air-time line, all bound through data binding.
 * createDataBindingView creates the binding and sizes the image container to itemWidth by
 * itemHeight, while the cell passed to the base class is 16dp taller. Each bind sets the item and
 * click handler, then updates every visual section in turn, and finally flushes pending bindings.
 */
package pl.prilatro.obvolor.portal.views.bindAdapters

import android.content.Context
import android.view.View

import coil.imageLoader
import coil.request.ImageRequest

import androidx.constraintlayout.widget.ConstraintLayout

import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.ChannelProgramNewBinding
import pl.prilatro.obvolor.portal.models.EpgProgram
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.utils.Strings
import pl.prilatro.obvolor.portal.utils.toDp
import pl.prilatro.obvolor.portal.utils.extensions.copyHeaders
import pl.prilatro.obvolor.portal.utils.extensions.loadOnError
import pl.prilatro.obvolor.portal.views.BadgeView
import pl.prilatro.obvolor.portal.views.bindLogo
import pl.prilatro.obvolor.portal.views.bindAdapters.helpers.BaseViewAsyncCell

class EpgProgramItemView constructor(
    context: Context,
    listener: ProductClickListener,
    private val itemHeight: Int,
    private val itemWidth: Int,
    spanCount: Int = 1
) :
    BaseViewAsyncCell<EpgProgram>(context, 16.toDp(context) + itemHeight, itemWidth) {

    override val layoutId = R.layout.channel_program_new
    override val expressionBindViewHolder: (Product?) -> Unit = { data ->
        binding?.let { vb ->
            data?.let { product ->
                vb.item = product
                vb.root.setOnClickListener {
                    listener.productClicked(product)
                }
                updateImage(product, vb)
                updateLogoOverlay(product, vb)
                updateProgress(product, vb)
                updateBadge(product, vb)
                updateInfo(product, vb)
                // Forces the data-binding expressions to apply now instead of on the next frame,
                // so bound fields match the new product at once.
                vb.executePendingBindings()
            }
        }
    }

    var binding: ChannelProgramNewBinding? = null

    override fun createDataBindingView(view: View): View {
        val tb = ChannelProgramNewBinding.bind(view)
        // Fixes the image container to the item size when the binding is created, separately from
        // the taller cell size.
        tb.imageProgress.layoutParams = ConstraintLayout.LayoutParams(itemWidth, itemHeight)
        binding = tb
        return view.rootView
    }

    private fun updateImage(product: Product, binding: ChannelProgramNewBinding) {
        // The bridge picks the URL, headers and placeholder URL. The Coil request loads into the
        // inner image view with those headers and passes the placeholder URL to loadOnError.
        val imageRequestBuilder = imageLoaderBridge.pickHorizontalImageMini(product)
        with(binding.imageProgress) {
            val imageUrl = imageRequestBuilder.imageUrl
            val loader = image.context.imageLoader
            val request = with(ImageRequest.Builder(image.context)) {
                data(imageUrl)
                target(image)
                copyHeaders(imageRequestBuilder.headers)
                loadOnError(imageRequestBuilder.remotePlaceholderUrl)
                build()
            }
            loader.enqueue(request)
        }
    }

    private fun updateLogoOverlay(product: Product, binding: ChannelProgramNewBinding) {
        val imageView = binding.imageProgress.logo
        imageView.bindLogo(coverHelper, imageLoaderBridge, product, itemHeight, itemWidth)
    }

    private fun updateProgress(
        item: Product,
        binding: ChannelProgramNewBinding
    ) {
        val progress = item.progressWatching
        // Null or non-positive progress hides the bar with INVISIBLE, which keeps its layout
        // space. For example, 0 hides it, while 35 shows it and calls setProgress(35).
        if (progress == null || progress <= 0) {
            binding.imageProgress.progressBar.visibility = View.INVISIBLE
        } else {
            binding.imageProgress.progressBar.visibility = View.VISIBLE
            binding.imageProgress.setProgress(progress)
        }
    }

    private fun updateBadge(
        data: Product, binding: ChannelProgramNewBinding
    ) {
        val badgeItem = badgeHelper.getBadgeFromEpgProgram(data)
        // When the program has no badge, the badge view is removed with GONE.
        if (badgeItem != null) {
            binding.badgeView.visibility = View.VISIBLE
            binding.badgeView.setBadge(badgeItem, BadgeView.Presentation.TILE)
        } else {
            binding.badgeView.visibility = View.GONE
        }
    }

    private fun updateInfo(data: Product, binding: ChannelProgramNewBinding) {
        val info = Strings.formatTvPlaySince(data.since)
        // Text is set and shown only when the formatted start info is non-blank. Otherwise, the
        // view's text and visibility are left as they were.
        if (info != null && !info.isBlank()) {
            binding.info.text = info
            binding.info.visibility = View.VISIBLE
        }
    }

}
