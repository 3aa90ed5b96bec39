package pl.prilatro.obvolor.portal.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;

import com.google.common.base.Supplier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.utils.exception.CrashlyticsUtils;

import timber.log.Timber;

public class ImageRequestBuilder {

    private static final String TAG = "ImageRequestBuilder";

    private static final String FILE_URL_PREFIX = "file://";

    /**
     * Only logs. Returning false from both methods leaves normal handling to Glide, so the result
     * or the error is still shown. It is used for thumbnail and placeholder requests, and for main
     * requests when no callback is set.
     */
    private static final RequestListener<Drawable> DEBUG_REQUEST_LISTENER = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(
                GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            Timber.w("[Debug callback] onLoadFailed model[%s]", model);
            return false;
        }

        @Override
        public boolean onResourceReady(
                Drawable resource, Object model, Target<Drawable> target,
                DataSource dataSource, boolean isFirstResource) {
            Timber.v("[Debug callback] onResourceReady: model[%s], datasource[%s]", model, dataSource);
            return false;
        }
    };

    private static final Supplier<Headers> DEFAULT_HEADERS_PROVIDER = () -> Headers.DEFAULT;

    private String imageUrl, //final resource to load
            remotePlaceholderUrl, //will be loaded in case of onFailed from actual resource
            thumbnailUrl; //will be shown in advance and :) will be replaced by final resource

    private RequestOptions requestOptions;

    private TransitionOptions drawableTransitionOptions;

    /**
     * The supplier is called on each getHeaders and each loadRemote, so headers are computed when
     * a load happens, not when the builder is made.
     */
    private Supplier<Headers> headersProvider = DEFAULT_HEADERS_PROVIDER;

    private Drawable placeholder;

    private String debugImageUrl;

    private ImageLoaderBridge.ImageLoadingCallback callback;

    /**
     * Either options argument may be null. A null headers supplier keeps the default one, which
     * returns Glide's Headers.DEFAULT.
     */
    ImageRequestBuilder(String rawImageUrl,
                        Supplier<Headers> headersProvider,
                        RequestOptions requestOptions,
                        TransitionOptions drawableTransitionOptions) {
        this.placeholder = null;
        this.remotePlaceholderUrl = null;
        this.thumbnailUrl = null;
        this.debugImageUrl = null;
        this.callback = null;

        imageUrl = ImageLoaderBridge.fixUrl(rawImageUrl);
        this.requestOptions = requestOptions;
        this.drawableTransitionOptions = drawableTransitionOptions;
        if (headersProvider != null) {
            this.headersProvider = headersProvider;
        }
    }

    ImageRequestBuilder(String rawImageUrl,
                        Supplier<Headers> headersProvider,
                        RequestOptions requestOptions) {
        this(rawImageUrl, headersProvider, requestOptions, null);
    }

    ImageRequestBuilder(String rawImageUrl,
                        Supplier<Headers> headersProvider,
                        TransitionOptions drawableTransitionOptions) {
        this(rawImageUrl, headersProvider, null, drawableTransitionOptions);
    }

    /**
     * The setters normalise URLs the same way as the constructor, so the equality checks in
     * loadRemote compare like with like.
     */
    public ImageRequestBuilder remotePlaceholderUrl(String rawPlaceholderUrl) {
        remotePlaceholderUrl = ImageLoaderBridge.fixUrl(rawPlaceholderUrl);
        return this;
    }

    public String getRemotePlaceholderUrl() {
        return remotePlaceholderUrl;
    }

    public ImageRequestBuilder placeholder(Drawable placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public ImageRequestBuilder thumbnail(String rawThumbnailUrl) {
        thumbnailUrl = ImageLoaderBridge.fixUrl(rawThumbnailUrl);
        return this;
    }

    public ImageRequestBuilder setCallback(ImageLoaderBridge.ImageLoadingCallback callback) {
        this.callback = callback;
        return this;
    }

    public ImageRequestBuilder debugImageUrl(String rawDebugImageUrl) {
        debugImageUrl = ImageLoaderBridge.fixUrl(rawDebugImageUrl);
        return this;
    }

    /**
     * Falls back only when imageUrl is null. An empty string is returned as it is, and loadInto
     * treats it as missing.
     */
    public String getImageUrl() {
        String url = imageUrl;
        if (url == null) {
            Timber.i("imageUrl == null, no source provided. applying remote placeholder");
            url = remotePlaceholderUrl;
        }
        return url;
    }

    public Headers getHeaders() {
        return headersProvider.get();
    }

    /**
     * preDraw runs right after the request is handed to Glide, which loads asynchronously, so the
     * image may not be shown yet.
     */
    public void loadInto(ImageView imageView, Runnable preDraw) {
        loadInto(imageView);
        preDraw.run();
    }

    public void loadInto(ImageView imageView) {

        // A null view is logged as a NullPointerException together with the builder's state, not
        // thrown. Nothing is loaded and the callback is not called.
        if (imageView == null) {
            String errorMessage = String.format(
                    "%s: loadInto: ImageView == null | imageUrl[%s], remotePlaceholderUrl[%s], placeholder[%s]",
                    TAG, imageUrl, remotePlaceholderUrl, placeholder);
            Timber.e(new NullPointerException(errorMessage));
            return;
        }

        String imageUrl = getImageUrl();
        // With neither a URL nor a remote placeholder, the callback gets onError at once, and the
        // drawable placeholder, if one is set, is shown through Glide.
        if (TextUtils.isEmpty(imageUrl)) {
            if (callback != null) {
                callback.onError();
            }

            if (placeholder != null) {
                Glide.with(imageView.getContext())
                        .load(placeholder)
                        .into(imageView);
            }
            return;
        }

        // Local files skip the headers, the caller's options, the transition, the thumbnail and
        // both placeholders.
        if (imageUrl.startsWith(FILE_URL_PREFIX)) {
            loadLocal(imageView.getContext(), imageUrl)
                    .into(imageView);
        } else {
            RequestOptions fixedRequestOptions = fixRequestOptionsIfNeeded(
                    requestOptions, imageUrl, imageView.getScaleType());

            loadRemote(imageView.getContext(), imageUrl, fixedRequestOptions)
                    .into(imageView);
        }
    }

    // With a separate thumbnail, the view's scale type is applied as an optional transformation
    private RequestOptions fixRequestOptionsIfNeeded(RequestOptions requestOptions,
                                                     String resultImageUrl,
                                                     ImageView.ScaleType scaleType) {
        // With no transition or no scale type, the caller's options are returned unchanged, even
        // if they are null.
        if (drawableTransitionOptions == null || scaleType == null) {
            return requestOptions;
        }

        boolean isSeparatedThumbnailUrl = thumbnailUrl != null && !thumbnailUrl.equals(resultImageUrl);
        // Past this point the result is never null. For example, null options with a transition
        // and no thumbnail give a fresh default RequestOptions.
        if (requestOptions == null) {
            requestOptions = new RequestOptions();
        }

        if (!isSeparatedThumbnailUrl) {
            return requestOptions;
        }

        // Adds a transformation only if the caller set none and the options allow one. The
        // optional variants skip resource types Glide cannot transform instead of failing. The
        // options are cloned so the caller's object stays untouched. FIT_XY maps to center-inside;
        // CENTER and MATRIX add nothing.
        if (!requestOptions.isTransformationSet() && requestOptions.isTransformationAllowed()) {
            switch (scaleType) {
                case CENTER_CROP:
                    requestOptions = requestOptions.clone().optionalCenterCrop();
                    break;
                case CENTER_INSIDE:
                    requestOptions = requestOptions.clone().optionalCenterInside();
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    requestOptions = requestOptions.clone().optionalFitCenter();
                    break;
                case FIT_XY:
                    requestOptions = requestOptions.clone().optionalCenterInside();
                    break;
            }
        }

        return requestOptions;
    }

    private RequestBuilder<Drawable> loadLocal(Context context, String imageUrl) {

        File file = new File(imageUrl.replace(FILE_URL_PREFIX, ""));

        RequestListener<Drawable> requestListener = getListenerFromCallback(callback);

        return Glide.with(context)
                .setDefaultRequestOptions(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .load(file)
                .listener(requestListener);
    }

    private RequestBuilder<Drawable> loadRemote(Context context, String imageUrl, RequestOptions fixedRequestOptions) {
        // The headers are read once and reused for the main, thumbnail and placeholder URLs, so
        // all three requests send the same headers.
        Headers headers = headersProvider.get();
        GlideUrl glideUrl = new GlideUrl(imageUrl, headers);

        RequestListener<Drawable> requestListener = getListenerFromCallback(callback);

        // Caches both source and transformed data on disk. The resource drawable is the fallback
        // shown when the load fails.
        RequestBuilder<Drawable> builder = Glide.with(context)
                .setDefaultRequestOptions(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .load(glideUrl)
                .error(R.drawable.no_image_movie_placeholder)
                .listener(requestListener);

        // Applied after the default disk-cache options, so the caller's settings take precedence.
        if (fixedRequestOptions != null) {
            builder = builder.apply(fixedRequestOptions);
        }

        if (drawableTransitionOptions != null) {
            builder = builder.transition(drawableTransitionOptions);
        }

        // The thumbnail is requested only when it differs from the main URL. It loads without
        // animation and with the same options, so it is scaled like the final image.
        if (this.thumbnailUrl != null && !this.thumbnailUrl.equals(imageUrl)) {
            GlideUrl thumbnailUrl = new GlideUrl(this.thumbnailUrl, headers);
            RequestBuilder<Drawable> thumbnailBuilder = Glide.with(context)
                    .load(thumbnailUrl)
                    .dontAnimate()
                    .listener(DEBUG_REQUEST_LISTENER);

            if (fixedRequestOptions != null) {
                thumbnailBuilder = thumbnailBuilder.apply(fixedRequestOptions);
            }

            builder = builder.thumbnail(thumbnailBuilder);
        }

        // Skipped when the placeholder URL is the one being loaded. That happens when getImageUrl
        // fell back to it, and no second attempt is made at the same address.
        if (this.remotePlaceholderUrl != null && !this.remotePlaceholderUrl.equals(imageUrl)) {
            GlideUrl placeholderUrl = new GlideUrl(this.remotePlaceholderUrl, headers);
            RequestBuilder<Drawable> placeholderRequest = Glide.with(context)
                    .load(placeholderUrl)
                    .listener(DEBUG_REQUEST_LISTENER);

            builder = builder.error(placeholderRequest);
        }

        // The drawable shown while the remote load is in progress.
        if (placeholder != null) {
            builder = builder.placeholder(placeholder);
        }

        return builder;
    }

    /**
     * With no callback, the logging listener is used. Otherwise every failure calls onError, and a
     * success first checks the image size.
     */
    private RequestListener<Drawable> getListenerFromCallback(ImageLoaderBridge.ImageLoadingCallback callback) {
        return callback == null ? DEBUG_REQUEST_LISTENER : new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                callback.onError();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Rejects images where width times height exceeds 16,777,216. For example, 5000 ×
                // 4000 = 20,000,000 is rejected, while exactly 4096 × 4096 passes because the
                // check is strictly greater. Returning true stops Glide from setting the image on
                // the view after onError.
                if (resource.getIntrinsicWidth() * resource.getIntrinsicHeight() > 16_777_216) { // ~ 4096 x 4096 px
                    CrashlyticsUtils.log(Log.INFO, TAG, "dataSource=" + dataSource.name());
                    CrashlyticsUtils.log(Log.INFO, TAG, "image size=" + resource.getIntrinsicWidth() + " x " + resource.getIntrinsicHeight());
                    // The URL is logged for GlideUrl models; other models, such as a File for
                    // local loads, are logged by class name only.
                    String modelUrl = model instanceof GlideUrl ? ((GlideUrl) model).toStringUrl() : model.getClass().getSimpleName();
                    CrashlyticsUtils.log(Log.INFO, TAG, "image model=" + modelUrl);
                    Timber.e(new RuntimeException("image is too large"));
                    callback.onError();
                    return true;
                }
                // Returning false lets Glide display the image as usual.
                callback.onSuccess();
                return false;
            }
        };
    }

}
