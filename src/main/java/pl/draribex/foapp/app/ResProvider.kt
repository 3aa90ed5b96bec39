/*
 * Holds the Application once init stores it and answers resource queries from it: plain, formatted
 * and HTML strings, dimensions, colors, booleans and screen size. Every query reads app, so
 * calling any of them before init throws UninitializedPropertyAccessException. The values follow
 * the Application's resources, so they reflect its current configuration and locale.
 */
package pl.draribex.foapp.app

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.text.Spanned
import androidx.annotation.BoolRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

/**
 * The app's access to its own resources from code that has no Context; the App sets it up in
 * onCreate with [init].
 */
object ResProvider {

    /**
     * Only this object can assign it; a second init replaces the stored Application.
     */
    lateinit var app: Application
        private set

    @JvmStatic
    fun init(application: Application) {
        app = application
    }

    @JvmStatic
    fun appContext(): Context = app.applicationContext

    @JvmStatic
    fun get(): Resources = app.resources

    @JvmStatic
    fun getString(@StringRes resId: Int): String = get().getString(resId)

    @JvmStatic
    fun getString(@StringRes resId: Int, vararg args: Any?): String = get().getString(resId, *args)

    /** The string read as HTML, so markup in the resource becomes spans. */
    @JvmStatic
    fun getSpannedString(@StringRes resId: Int): Spanned =
        HtmlCompat.fromHtml(getString(resId), HtmlCompat.FROM_HTML_MODE_LEGACY)

    @JvmStatic
    fun getDim(@DimenRes resId: Int): Float = get().getDimension(resId)

    @JvmStatic
    fun getDimPixelSize(@DimenRes resId: Int): Int = get().getDimensionPixelSize(resId)

    @JvmStatic
    fun getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(appContext(), resId)

    @JvmStatic
    fun getBoolean(@BoolRes resId: Int): Boolean = get().getBoolean(resId)

    /**
     * Read from display metrics on each call, so width and height follow the current orientation.
     */
    @JvmStatic
    fun getScreenWidth(): Int = get().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = get().displayMetrics.heightPixels
}
