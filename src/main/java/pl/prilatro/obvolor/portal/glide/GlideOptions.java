package pl.prilatro.obvolor.portal.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type, as Glide's annotation processor generates it for the app's
 * module; the app adds no options of its own.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
