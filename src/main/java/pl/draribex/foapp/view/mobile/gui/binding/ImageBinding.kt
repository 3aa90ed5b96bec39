/*
 * Loads images into ImageViews with Glide through data-binding "src" adapters. The String, Uri and
 * error-drawable adapters all go through the String loadImage. That method wraps the URL in a
 * GlideUrl, adding an Authorization header when the injected use case returns one. While loading,
 * the request shows a loading drawable. If it fails, it chains a fallback request for the
 * placeholder, which ends at a local drawable resource. The resource-id adapter skips this path.
 */
package pl.draribex.foapp.view.mobile.gui.binding

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlin.jvm.JvmStatic
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.draribex.foapp.apputils.ui.getActivity
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetAuthorizationHeaderValueUseCase
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.views.getDefaultCircularProgressDrawable
import timber.log.Timber

object ImageBinding : KoinComponent {
    /**
     * Shared by the main and fallback requests, a 300 ms cross-fade from placeholder to image.
     */
    val TRANSITION_OPTIONS_DEFAULT = DrawableTransitionOptions().crossFade(300)

    /**
     * Resolved lazily through Koin on first use, so Koin must be started before any image loads.
     */
    private val getAuthorizationHeaderValue: GetAuthorizationHeaderValueUseCase by inject()

    const val PLACEHOLDER_MOVIE = "https://media.example/static/images/no-image-movie.png"
    const val PLACEHOLDER_TV = "https://media.example/static/images/no-image-tv.png"

    // Builds a GlideUrl carrying the Authorization header, if one is available
    private fun getGlideUrl(imageUrl: String?): GlideUrl? {
        // Null or blank input gives a null model instead of a GlideUrl.
        return if (imageUrl.isNullOrBlank()) {
            null
        } else {
            val urlWithHeaders = LazyHeaders.Builder().also {
                // The token is read on each call; when it is null the request carries no
                // Authorization header.
                getAuthorizationHeaderValue()?.let { token ->
                    it.addHeader("Authorization", token)
                }
            }.build()

            GlideUrl(imageUrl, urlWithHeaders)
        }
    }

    fun loadImage(
        imageView: ImageView,
        url: String?,
        placeholderDrawable: Drawable? = null,
        loadingDrawable: Drawable? = null
    ) {
        Timber.d("loadImage url=$url")
        // A missing URL shows the placeholder directly only when one was passed; otherwise it
        // still goes through the Glide request below.
        if (url.isNullOrBlank() && (placeholderDrawable != null)) {
            imageView.setImageDrawable(placeholderDrawable)
        } else {
            // The caller's loading drawable wins, else a default circular progress drawable.
            val loadingDrawableRv = loadingDrawable ?: getDefaultCircularProgressDrawable(imageView.context)

            // Used when the main request fails
            val fallbackRequestBuilder = Glide.with(imageView)
                .load(
                    placeholderDrawable ?: getGlideUrl(PLACEHOLDER_MOVIE)
                )
                .transition(TRANSITION_OPTIONS_DEFAULT)
                .error(R.drawable.no_image_movie_placeholder)

            // If the view has no activity nothing is loaded, and a finishing or destroyed activity
            // returns from loadImage before any request starts.
            getActivity(imageView)?.let { activity ->
                if (activity.isFinishing || activity.isDestroyed) {
                    return
                }

                Glide.with(activity)
                    .load(getGlideUrl(url))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(TRANSITION_OPTIONS_DEFAULT)
                    .placeholder(loadingDrawableRv)
                    .error(fallbackRequestBuilder)
                    .centerInside()
                    .into(imageView)
            }
        }
    }

    fun loadImage(
        imageView: ImageView,
        uri: Uri?,
        placeholderDrawable: Drawable? = null,
        loadingDrawable: Drawable? = null
    ) =
        loadImage(imageView, uri?.toString(), placeholderDrawable, loadingDrawable)

    @JvmStatic
    @BindingAdapter("src")
    fun setSrc(view: ImageView, url: String?) {
        loadImage(view, url)
    }

    @JvmStatic
    @BindingAdapter("src")
    fun setSrc(view: ImageView, uri: Uri?) {
        loadImage(view, uri)
    }

    @JvmStatic
    @BindingAdapter("src")
    fun setSrc(view: ImageView, @DrawableRes resId: Int?) {
        // A null id leaves the view unchanged, with no transition or error handling applied.
        resId?.let {
            Timber.d("setSrcRes $it")
            Glide.with(view)
                .asDrawable().load(it)
                .fitCenter()
                .into(view)
        }
    }

    @JvmStatic
    @BindingAdapter("src", "errorDrawable")
    fun setSrc(view: ImageView, url: String?, errorDrawable: Drawable?) {
        loadImage(view, url, errorDrawable)
    }

}
