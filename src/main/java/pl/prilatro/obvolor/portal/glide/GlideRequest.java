/*
 * Typed image request builder that repeats each chainable RequestBuilder option method with its
 * return type narrowed to GlideRequest, so a call chain started from GlideRequests keeps this type
 * to the end. Each option override delegates to the superclass and casts the result. The cast
 * holds because the superclass returns either this builder or, with autoClone on, a copy made
 * through clone, and such a copy keeps the runtime class. The download-only path instead copies
 * the builder into a new File-typed instance.
 */
package pl.prilatro.obvolor.portal.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;

import java.io.File;
import java.net.URL;
import java.util.List;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.TransitionOptions;

/**
 * Cloneable is declared so that clone below can return the narrowed type while the superclass
 * copies the option state.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Copy constructor that changes the transcode type: it takes the model and settings of other
     * but produces TranscodeType, which is how getDownloadOnlyRequest turns any builder into a
     * File request.
     */
    GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Fresh builder bound to a RequestManager; GlideRequests.as calls this for every typed
     * request, which is what makes the casts in GlideRequests valid.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Used by the superclass download paths: it copies this builder into a File-typed request and
     * then applies the library's download-only options, so the source is fetched to disk rather
     * than decoded for display.
     */
    @Override
    protected GlideRequest<File> getDownloadOnlyRequest() {
        return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * The multiplier scales the target size, and the library rejects values outside 0 to 1; for
     * example, 0.5 on a 200x100 target loads at 100x50.
     */
    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * An unlimited pool lets this request's source fetches run without the default cap on
     * concurrent source threads.
     */
    @Override
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(
            boolean flag) {
        return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
    }

    /**
     * With true, the load fails instead of fetching from the source when neither cache holds the
     * resource.
     */
    @Override
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    /**
     * Chooses whether source data, decoded results, both or neither are written to the disk cache
     * for this request.
     */
    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(
            DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequest<TranscodeType> priority(Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    @Override
    public GlideRequest<TranscodeType> placeholder(
            Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> placeholder(
            int resourceId) {
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    /**
     * Fallback is shown when the model is null, while error below is shown when a load with a
     * non-null model fails.
     */
    @Override
    public GlideRequest<TranscodeType> fallback(
            Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.fallback(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> fallback(
            int resourceId) {
        return (GlideRequest<TranscodeType>) super.fallback(resourceId);
    }

    @Override
    public GlideRequest<TranscodeType> error(
            Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.error(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> error(int resourceId) {
        return (GlideRequest<TranscodeType>) super.error(resourceId);
    }

    @Override
    public GlideRequest<TranscodeType> theme(
            Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    /**
     * True bypasses the in-memory cache both for reading this resource and for storing it.
     */
    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
    }

    /**
     * A fixed pixel size that replaces the target's measured size; override(int) below uses the
     * same value for width and height, so override(64) means 64x64.
     */
    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @Override
    public GlideRequest<TranscodeType> override(int size) {
        return (GlideRequest<TranscodeType>) super.override(size);
    }

    /**
     * The signature key is mixed into the cache key, so changing it forces a new load for an
     * otherwise identical model.
     */
    @Override
    public GlideRequest<TranscodeType> signature(
            Key signature) {
        return (GlideRequest<TranscodeType>) super.signature(signature);
    }

    @Override
    public <Y> GlideRequest<TranscodeType> set(
            Option<Y> option, Y value) {
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }

    @Override
    public GlideRequest<TranscodeType> decode(Class<?> clazz) {
        return (GlideRequest<TranscodeType>) super.decode(clazz);
    }

    @Override
    public GlideRequest<TranscodeType> encodeFormat(
            Bitmap.CompressFormat format) {
        return (GlideRequest<TranscodeType>) super.encodeFormat(format);
    }

    /**
     * Quality from 0 to 100, used with encodeFormat when transformed bitmaps are encoded to the
     * disk cache.
     */
    @Override
    public GlideRequest<TranscodeType> encodeQuality(int quality) {
        return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
    }

    /**
     * Frame time is in microseconds: 2000000 picks the frame near two seconds into a video.
     */
    @Override
    public GlideRequest<TranscodeType> frame(
            long frameTimeMicros) {
        return (GlideRequest<TranscodeType>) super.frame(frameTimeMicros);
    }

    /**
     * A call here overrides, for this request only, the DecodeFormat.DEFAULT that
     * BaseAppGlideModule sets for all requests.
     */
    @Override
    public GlideRequest<TranscodeType> format(
            DecodeFormat format) {
        return (GlideRequest<TranscodeType>) super.format(format);
    }

    /**
     * Keeps decoded bitmaps out of hardware memory so their pixels can still be read or drawn in
     * software.
     */
    @Override
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }

    @Override
    public GlideRequest<TranscodeType> downsample(
            DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    /**
     * Timeout in milliseconds for network fetches done by the library's default HTTP loader.
     */
    @Override
    public GlideRequest<TranscodeType> timeout(int timeout) {
        return (GlideRequest<TranscodeType>) super.timeout(timeout);
    }

    /**
     * The optional variants apply the transformation only to resource types that have one and skip
     * the others, whereas the plain variants below make it required.
     */
    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    @Override
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    @Override
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    @Override
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    @Override
    public GlideRequest<TranscodeType> transform(
            Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    /**
     * Several transformations run in the given order as one combined transformation; transforms
     * below is the deprecated name for the same call.
     */
    @Override
    public GlideRequest<TranscodeType> transform(
            Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }

    @Override
    @Deprecated
    public GlideRequest<TranscodeType> transforms(
            Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.transforms(transformations);
    }

    @Override
    public GlideRequest<TranscodeType> optionalTransform(
            Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
    }

    @Override
    public <Y> GlideRequest<TranscodeType> optionalTransform(
            Class<Y> clazz, Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(clazz, transformation);
    }

    @Override
    public <Y> GlideRequest<TranscodeType> transform(
            Class<Y> clazz, Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(clazz, transformation);
    }

    @Override
    public GlideRequest<TranscodeType> dontTransform() {
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    @Override
    public GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }

    /**
     * After lock, further option changes throw unless autoClone is on; autoClone makes each later
     * option call work on a copy, leaving the locked builder as it was.
     */
    @Override
    public GlideRequest<TranscodeType> lock() {
        return (GlideRequest<TranscodeType>) super.lock();
    }

    @Override
    public GlideRequest<TranscodeType> autoClone() {
        return (GlideRequest<TranscodeType>) super.autoClone();
    }

    /**
     * Merges the given options over this builder's own, so a setting present in requestOptions
     * wins over the same setting already here.
     */
    @Override
    public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        return (GlideRequest<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    public GlideRequest<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    /**
     * Listener replaces any listeners added before it, while addListener appends, so that every
     * added listener is called.
     */
    @Override
    public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.listener(requestListener);
    }

    @Override
    public GlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.addListener(requestListener);
    }

    /**
     * The error request runs only if this request fails; the Object overload takes a model for
     * that error request instead of a ready builder.
     */
    @Override
    public GlideRequest<TranscodeType> error(RequestBuilder<TranscodeType> builder) {
        return (GlideRequest<TranscodeType>) super.error(builder);
    }

    @Override
    public GlideRequest<TranscodeType> error(Object o) {
        return (GlideRequest<TranscodeType>) super.error(o);
    }

    /**
     * Thumbnail requests load alongside the full one and show until it finishes; thumbnail(float)
     * reuses this request at a fraction of its size, so 0.25 on a 400x400 target gives 100x100.
     */
    @Override
    public GlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType> builder) {
        return (GlideRequest<TranscodeType>) super.thumbnail(builder);
    }

    /**
     * SafeVarargs is only allowed here because the method is final, so this overload cannot be
     * overridden further.
     */
    @SafeVarargs
    @Override
    public final GlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType>... builders) {
        return (GlideRequest<TranscodeType>) super.thumbnail(builders);
    }

    @Override
    public GlideRequest<TranscodeType> thumbnail(List<RequestBuilder<TranscodeType>> list) {
        return (GlideRequest<TranscodeType>) super.thumbnail(list);
    }

    @Override
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    /**
     * Each load overload sets the model and keeps the GlideRequest type, so options can still be
     * chained after the model.
     */
    @Override
    public GlideRequest<TranscodeType> load(Object o) {
        return (GlideRequest<TranscodeType>) super.load(o);
    }

    @Override
    public GlideRequest<TranscodeType> load(Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @Override
    public GlideRequest<TranscodeType> load(Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> load(String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @Override
    public GlideRequest<TranscodeType> load(Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @Override
    public GlideRequest<TranscodeType> load(File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    @Override
    public GlideRequest<TranscodeType> load(Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @Override
    @Deprecated
    public GlideRequest<TranscodeType> load(URL url) {
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    @Override
    public GlideRequest<TranscodeType> load(byte[] model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    /**
     * Copies the builder together with its options, so one configured request can be branched
     * without the branches changing each other.
     */
    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
