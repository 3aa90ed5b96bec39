/*
 * Resolves image URLs for content models by aspect ratio and size, and wraps each URL in an
 * ImageRequestBuilder together with a Glide header supplier and request or transition options.
 * Most pick methods go through the four-argument pickImageUrl. It looks up the requested ratio and
 * size in a ratio-keyed cover map, then walks an ordered fallback list of ratio and size pairs.
 * The cover-based methods use pickCoverImage instead, which reads one ImageSet chosen by CoverType
 * and has no fallback. Placeholder URLs come from the source's type string, and restClient must be
 * assigned before any header supplier runs.
 */
package pl.prilatro.obvolor.portal.utils

import android.content.Context
import android.text.TextUtils
import android.util.Pair
import android.widget.ImageView

import java.util.Objects

import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import pl.prilatro.obvolor.portal.models.ArtworkSource
import pl.prilatro.obvolor.portal.models.BannerSource
import pl.prilatro.obvolor.portal.models.Cover
import pl.prilatro.obvolor.portal.models.CoverImage
import pl.prilatro.obvolor.portal.models.Epg
import pl.prilatro.obvolor.portal.models.Image
import pl.prilatro.obvolor.portal.models.ImageSet
import pl.prilatro.obvolor.portal.models.ImagesSource
import pl.prilatro.obvolor.portal.models.LogosSource
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

import timber.log.Timber

open class ImageLoaderBridge {

    /**
     * ratio is the exact key used to look up the cover map, so SQUARE reads the list stored under
     * "1x1" and a map keyed any other way never matches.
     */
    enum class ImageType(var ratio: String) {
        HORIZONTAL("16x9"), SQUARE("1x1"), VERTICAL("3x4")
    }

    enum class CoverType {
        IMAGES, COVERS, BANNERS
    }

    enum class ImageSize {
        MAIN, MINI;

        /**
         * May return null when the chosen field is unset; pickImageUrl treats that as a miss and
         * moves on to the next fallback pair.
         */
        fun getUrl(cover: Cover): String? {
            return when (this) {
                MINI -> cover.miniUrl
                MAIN -> cover.mainUrl
            }
        }
    }

    interface ImageLoadingCallback {
        fun onError()
        fun onSuccess()
    }

    companion object {
        const val TAG = "ImageLoaderBridge"
        private const val REQUIRE_NON_NULL_ARG_MSG = "At least one of arguments can't be null"

        /**
         * Shared by every builder created through fromUrl and by the horizontal and banner
         * builders: a 300 ms cross-fade.
         */
        private val TRANSITION_OPTIONS_DEFAULT: DrawableTransitionOptions = DrawableTransitionOptions().crossFade(300)

        private const val GLIDE_HEADER_USER_AGENT_KEY = "User-Agent"
        private const val GLIDE_HEADER_USER_AGENT_VALUE = "glide/4.1.2 Android"

        private const val GLIDE_HEADER_AUTH_KEY = "Authorization"

        /**
         * PREFER_RGB_565 decodes without an alpha channel at 2 bytes per pixel, half of ARGB_8888,
         * trading colour depth for memory on wide images.
         */
        private val REQUEST_OPTIONS_HORIZONTAL_IMAGE = RequestOptions()
                .dontAnimate()
                .format(DecodeFormat.PREFER_RGB_565) // 16 bit

        /**
         * Avatars and logos skip transformations and animation, and DiskCacheStrategy.ALL keeps
         * both the source and the decoded result on disk.
         */
        private val REQUEST_OPTIONS_AVATAR = RequestOptions()
                .dontTransform()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)

        private val REQUEST_OPTIONS_LOGO = RequestOptions()
                .dontTransform()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)

        /**
         * Fallback lists are tried strictly in order, and only after the primary ratio and size
         * has missed.
         */
        private val FALLBACK_ORDER_VERTICAL = listOf(
                Pair(ImageType.VERTICAL, ImageSize.MINI),
                Pair(ImageType.SQUARE, ImageSize.MAIN),
                Pair(ImageType.SQUARE, ImageSize.MINI),
                Pair(ImageType.HORIZONTAL, ImageSize.MINI),
                Pair(ImageType.HORIZONTAL, ImageSize.MAIN)
        )

        private val FALLBACK_ORDER_DEFAULT = listOf(
                Pair(ImageType.SQUARE, ImageSize.MAIN),
                Pair(ImageType.VERTICAL, ImageSize.MAIN),
                Pair(ImageType.SQUARE, ImageSize.MINI),
                Pair(ImageType.HORIZONTAL, ImageSize.MINI),
                Pair(ImageType.HORIZONTAL, ImageSize.MAIN)
        )

        /**
         * Prefers every mini size across all three ratios before any main size, so a request that
         * uses this list rarely ends on a large image.
         */
        private val FALLBACK_ORDER_DEFAULT_MINI = listOf(
                Pair(ImageType.SQUARE, ImageSize.MINI),
                Pair(ImageType.HORIZONTAL, ImageSize.MINI),
                Pair(ImageType.VERTICAL, ImageSize.MINI),
                Pair(ImageType.SQUARE, ImageSize.MAIN),
                Pair(ImageType.VERTICAL, ImageSize.MAIN),
                Pair(ImageType.HORIZONTAL, ImageSize.MAIN)
        )

        private const val PLACEHOLDER_MOVIE_URL = "https://media.example/static/images/no-image-movie.png"
        private const val PLACEHOLDER_SERIES_URL = "https://media.example/static/images/no-image-series.png"
        private const val PLACEHOLDER_TV_URL = "https://media.example/static/images/no-image-tv.png"

        @JvmStatic
        fun fixUrl(url: String?) =
                if (url?.startsWith("//") == true) "https:${url}" else url

        /**
         * Series-like types map to the series image and live or TV types to the TV image. Null and
         * every unlisted type fall through to the movie image.
         */
        @JvmStatic
        fun getPlaceholderUrl(type: String?) = when (type) {
            "SERIAL", "SEASON", "EPISODE", "VOD_SERIAL" -> PLACEHOLDER_SERIES_URL
            "LIVE", "CATCH_UP", "PROGRAMME" -> PLACEHOLDER_TV_URL
            else -> PLACEHOLDER_MOVIE_URL
        }
    }

    @JvmField
    protected var context: Context? = null
    /**
     * credentials is read from this client each time provideGlideHeaders runs.
     */
    @JvmField
    protected var restClient: IxdaDorClient? = null

    @Deprecated("", ReplaceWith("binding.load(...)"))
    fun load(imageView: ImageView?, url: String?) {
        // Marked deprecated in favour of the binding-based loading named in the annotation.
        fromUrl(url).loadInto(imageView)
    }

    /**
     * Tries to find 1x1
     */
    fun pickSquareLike(imagesSource: ImagesSource):ImageRequestBuilder {
        Objects.requireNonNull(imagesSource, REQUIRE_NON_NULL_ARG_MSG)

        // Because the fallback list is mini-first, a source without a 1x1 main image can resolve
        // to a mini image. For example, with only a "16x9" entry, the square main and square mini
        // lookups miss and the horizontal mini URL is returned.
        val imageUrl = pickImageUrl(imagesSource.images, ImageType.SQUARE, ImageSize.MAIN, FALLBACK_ORDER_DEFAULT_MINI)
        // No fallback here: the thumbnail is null unless a 1x1 mini URL exists.
        val thumbUrl = pickImageUrl(imagesSource.images, ImageType.SQUARE, ImageSize.MINI)

        val placeholderUrl = getPlaceholderUrl(imagesSource.type)
        return fromUrl(imageUrl).thumbnail(thumbUrl).remotePlaceholderUrl(placeholderUrl)
    }

    /**
     * Tries to find 1x1
     */
    fun pickSquareLikeMini(imagesSource: ImagesSource):ImageRequestBuilder {
        Objects.requireNonNull(imagesSource, REQUIRE_NON_NULL_ARG_MSG)
        val imageUrl = pickImageUrl(imagesSource.images, ImageType.SQUARE, ImageSize.MINI, FALLBACK_ORDER_DEFAULT_MINI)
        val placeholderUrl = getPlaceholderUrl(imagesSource.type)
        return fromUrl(imageUrl).remotePlaceholderUrl(placeholderUrl)
    }

    /**
     * Tries to find 16:9
     */
    fun pickHorizontalImage(imagesSource: ImagesSource):ImageRequestBuilder {
        Objects.requireNonNull(imagesSource, REQUIRE_NON_NULL_ARG_MSG)
        val imageUrl = pickImageUrl(imagesSource.images, ImageType.HORIZONTAL, ImageSize.MAIN, FALLBACK_ORDER_DEFAULT)
        val thumbnailUrl = pickImageUrl(imagesSource.images, ImageType.HORIZONTAL, ImageSize.MINI)
        val placeholderUrl = getPlaceholderUrl(imagesSource.type)

        // Unlike fromUrl, this also applies the RGB_565 options. The lambda defers header
        // building, so the token is read when the supplier is called, not when this method runs.
        return ImageRequestBuilder(imageUrl, { provideGlideHeaders() },
                REQUEST_OPTIONS_HORIZONTAL_IMAGE, TRANSITION_OPTIONS_DEFAULT)
                .thumbnail(thumbnailUrl)
                .remotePlaceholderUrl(placeholderUrl)
    }

    fun pickHorizontalImageMini(imagesSource: ImagesSource): ImageRequestBuilder {
        Objects.requireNonNull(imagesSource, REQUIRE_NON_NULL_ARG_MSG)
        val imageUrl = pickImageUrl(imagesSource.images, ImageType.HORIZONTAL, ImageSize.MINI, FALLBACK_ORDER_DEFAULT_MINI)
        val placeholderUrl = getPlaceholderUrl(imagesSource.type)

        return fromUrl(imageUrl).remotePlaceholderUrl(placeholderUrl)
    }

    fun pickHorizontalCoverMini(coverImage: CoverImage, coverType: CoverType?): ImageRequestBuilder {
        Objects.requireNonNull(coverImage, REQUIRE_NON_NULL_ARG_MSG)

       // No fallback list: a missing ratio or size yields a builder with a null URL.
       return fromUrl(pickCoverImage(coverImage, ImageType.HORIZONTAL, ImageSize.MINI, coverType))
    }

    fun pickHorizontalCoverMain(coverImage: CoverImage, coverType: CoverType?): ImageRequestBuilder {
        Objects.requireNonNull(coverImage, REQUIRE_NON_NULL_ARG_MSG)

        return fromUrl(pickCoverImage(coverImage, ImageType.HORIZONTAL, ImageSize.MAIN, coverType))
    }

    fun pickVerticalImageMini(imagesSource: ImagesSource): ImageRequestBuilder {
        Objects.requireNonNull(imagesSource, REQUIRE_NON_NULL_ARG_MSG)
        val imageUrl = pickImageUrl(imagesSource.images, ImageType.VERTICAL, ImageSize.MINI, FALLBACK_ORDER_VERTICAL)
        val placeholderUrl = getPlaceholderUrl(imagesSource.type)
        return  fromUrl(imageUrl).remotePlaceholderUrl(placeholderUrl)
    }

    fun pickVerticalCoverMini(coverImage: CoverImage, coverType: CoverType?): ImageRequestBuilder {
        Objects.requireNonNull(coverImage, REQUIRE_NON_NULL_ARG_MSG)
        return fromUrl(pickCoverImage(coverImage, ImageType.VERTICAL, ImageSize.MINI, coverType))
    }

    fun pickVerticalCoverMain(coverImage: CoverImage, coverType: CoverType?): ImageRequestBuilder {
        Objects.requireNonNull(coverImage, REQUIRE_NON_NULL_ARG_MSG)

        return fromUrl(pickCoverImage(coverImage, ImageType.SQUARE, ImageSize.MAIN, coverType))
    }

    fun fromUrl(url: String?):ImageRequestBuilder {
        return ImageRequestBuilder(url, { provideGlideHeaders() }, TRANSITION_OPTIONS_DEFAULT)
    }

    fun pickChannelLogo(imagesSource: ImagesSource): ImageRequestBuilder {
        Objects.requireNonNull(imagesSource, REQUIRE_NON_NULL_ARG_MSG)

        val url = pickImageUrl(imagesSource.images, ImageType.SQUARE, ImageSize.MINI, FALLBACK_ORDER_DEFAULT_MINI)

        // Uses the logo options and no transition options, so no cross-fade is set.
        return ImageRequestBuilder(url, { provideGlideHeaders() }, REQUEST_OPTIONS_LOGO)

    }

    fun pickLogo(logosSource: LogosSource): ImageRequestBuilder {
        Objects.requireNonNull(logosSource, REQUIRE_NON_NULL_ARG_MSG)
        val logo = logosSource.getLogo()
        // Stays null when the source has no logo at all.
        var logoUrl = if (logo != null) pickImageUrl(logo.images,
                ImageType.SQUARE, ImageSize.MINI, FALLBACK_ORDER_DEFAULT_MINI) else null

        // TextUtils.isEmpty covers both null and "". An empty logo URL therefore still falls
        // through to the live programme's images, but only for Product sources.
        if (TextUtils.isEmpty(logoUrl) && logosSource is Product) {
            val live: Epg? = logosSource.live
            if (live != null) {
                logoUrl = pickImageUrl(live.images,
                        ImageType.SQUARE, ImageSize.MINI, FALLBACK_ORDER_DEFAULT_MINI)
            }
        }

        return ImageRequestBuilder(logoUrl, { provideGlideHeaders() }, REQUEST_OPTIONS_LOGO)

    }

    /**
     * Find backdrop, fallback to ImageSource.getImages() if no backdrop found
     */
    @JvmOverloads
    fun pickArtwork(source: ArtworkSource, type: ImageType = ImageType.HORIZONTAL): ImageRequestBuilder {
        Objects.requireNonNull(source, REQUIRE_NON_NULL_ARG_MSG)
        // Artworks are tried first. Only a null result falls back to the images map, so an
        // empty-string URL from artworks is kept as found.
        var url = pickImageUrl(source.artworks, type, ImageSize.MAIN, FALLBACK_ORDER_DEFAULT)

        if (url == null && source is ImagesSource) {
            url = pickImageUrl((source as ImagesSource).images, type, ImageSize.MAIN, FALLBACK_ORDER_DEFAULT)
        }

        return fromUrl(url).remotePlaceholderUrl(getPlaceholderUrl(source.type))
    }

    /**
     * A null source or a null banner map yields a builder with null main and thumbnail URLs.
     */
    fun pickBanner(bannerSource: BannerSource?) =
            pickBanner(bannerSource?.banner)

    fun pickBanner(covers: Map<String, List<Cover>>?): ImageRequestBuilder {

        val url = if (covers != null) pickImageUrl(covers, ImageType.HORIZONTAL, ImageSize.MAIN, FALLBACK_ORDER_DEFAULT) else null
        // Both lookups read the same map, but only the main URL walks a fallback list.
        val thumbnailUrl = if (covers != null) pickImageUrl(covers, ImageType.HORIZONTAL, ImageSize.MINI) else null

        return ImageRequestBuilder(url, { provideGlideHeaders() },
                REQUEST_OPTIONS_HORIZONTAL_IMAGE, TRANSITION_OPTIONS_DEFAULT)
            .thumbnail(thumbnailUrl)
                .remotePlaceholderUrl(null)
    }

    fun fromAvatarUrl(url: String?): ImageRequestBuilder {
        return ImageRequestBuilder(url, { provideGlideHeaders() }, REQUEST_OPTIONS_AVATAR)
    }

    /**
     * Returns a plain URL string rather than a builder. The null check skips the warning that the
     * four-argument overload would otherwise log.
     */
    fun getRentProductImageUrl(imagesSource: ImagesSource): String? {
        return if (imagesSource.images != null)
            pickImageUrl(imagesSource.images, ImageType.VERTICAL, ImageSize.MAIN, FALLBACK_ORDER_VERTICAL) else null
    }

    fun fromRentProductUrl(url: String?): ImageRequestBuilder {
        return ImageRequestBuilder(url, { provideGlideHeaders() }, TRANSITION_OPTIONS_DEFAULT)
    }

    /**
     * Only the first cover in a ratio's list is considered. A missing key, an empty list or a null
     * field all return null.
     */
    private fun pickImageUrl(covers: Map<String, List<Cover>>?,
                             type: ImageType, size: ImageSize): String? {
        if (covers == null)
            return null

        val coverList = covers[type.ratio]
        return if (coverList != null && coverList.isNotEmpty()) size.getUrl(coverList[0]) else null
    }

    /**
     * Worked trace: for HORIZONTAL MAIN with FALLBACK_ORDER_DEFAULT over {"1x1": [cover with null
     * mainUrl and miniUrl m]}, "16x9" is absent, SQUARE MAIN gives null, VERTICAL MAIN finds no
     * key, and SQUARE MINI returns m.
     */
    private fun pickImageUrl(covers: Map<String, List<Cover>>?,
                             type: ImageType, size: ImageSize, fallback: List<Pair<ImageType, ImageSize>>?): String? {

        if (covers == null) {
            Timber.w("Map with covers == null")
            return null
        }

        var url = pickImageUrl(covers, type, size)

        if (url != null) {
            return url
        }

        // Logged on every primary miss, even when a fallback pair later succeeds.
        Timber.w("Requested image is not available. Args: Type[$type], Size[$size], Fallback[$fallback]")

        if (fallback == null) {
            return null
        }

        for (pair in fallback) {
            url = pickImageUrl(covers, pair.first, pair.second)
            if (url != null) {
                return url
            }
        }

        return null
    }

    /**
     * A null coverType or imageType resolves to no list and returns null. The early return also
     * fires whenever covers is null, whichever CoverType is asked for.
     */
    fun pickCoverImage(coverImage: CoverImage?,
                       imageType: ImageType?, size: ImageSize, coverType: CoverType?): String? {

        if (coverImage == null || coverImage.covers == null) {
            return null
        }

        val imageSet: ImageSet? = when (coverType) {
            CoverType.BANNERS -> coverImage.banners
            CoverType.COVERS -> coverImage.covers
            CoverType.IMAGES -> coverImage.images
            else -> null
        }

        if (imageSet == null) {
            return null
        }

        val images: List<Image>? = when (imageType) {
            ImageType.VERTICAL -> imageSet.aspect3x4
            ImageType.HORIZONTAL -> imageSet.aspect16x9
            ImageType.SQUARE -> imageSet.aspect1x1
            else -> null
        }

        var url: String? = null

        if (images != null && !images.isEmpty()) {
            // The safe call allows a null first element, in which case url stays null. Later
            // elements are never consulted.
            images[0]?.let {
                url = if (size === ImageSize.MINI) it.miniUrl else it.mainUrl
            }
        }

        return url
    }

    /**
     * User-Agent is always sent. Authorization is added only for a non-null, non-empty token.
     */
    private fun provideGlideHeaders(): Headers {
        val builder = LazyHeaders.Builder()
        builder.addHeader(GLIDE_HEADER_USER_AGENT_KEY, GLIDE_HEADER_USER_AGENT_VALUE)

        // The !! throws NullPointerException if restClient has not been assigned by the time
        // headers are built.
        val token = restClient!!.credentials

        if (!TextUtils.isEmpty(token)) {
            builder.addHeader(GLIDE_HEADER_AUTH_KEY, token)
        }

        return builder.build()
    }

    /**
     * Redeclares both callbacks without default bodies, so implementers must still override
     * onError and onSuccess.
     */
    interface SimpleImageLoadingCallback : ImageLoadingCallback {
        override fun onError()
        override fun onSuccess()
    }
}
