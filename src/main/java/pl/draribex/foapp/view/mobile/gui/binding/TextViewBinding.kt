/*
 * Binding adapters that fill TextViews from string resources, I18N keys and HTML, with textI18N
 * overloads chosen by whether the value is a resource id or a key.
 */
package pl.draribex.foapp.view.mobile.gui.binding

import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.util.UiDataFormatter
import pl.draribex.foapp.view.mobile.gui.util.UiRawData
import pl.galverex.android.i18n.I18N

object TextViewBinding {

    @JvmStatic
    @BindingAdapter(value = ["episodeNumber", "duration"], requireAll = true)
    fun bindEpisodeNumberAndDuration(view: TextView, episodeNumber: Int, duration: Int) {
        val episodeString = ResProvider.getString(R.string.episode_number, episodeNumber)
        val durationString = UiDataFormatter.createMetaData(
            view.resources,
            UiRawData.Duration(duration)
        )
        view.text = "$episodeString | $durationString"
    }

    @JvmStatic
    @BindingAdapter("htmlText")
    fun bindHtmlText(view: TextView, html: String?) {
        // A null html clears the text; compact mode separates block elements with single line
        // breaks.
        view.text = html?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT) }
    }

    @JvmStatic
    @BindingAdapter("textI18N")
    fun bindTextI18N(view: TextView, key: String) {
        view.text = I18N.getI18NString(key)
    }

    @JvmStatic
    @BindingAdapter("textI18N")
    fun bindTextI18N(view: TextView, @StringRes stringRes: Int) {
        view.text = I18N.getI18NString(stringRes)
    }

    @JvmStatic
    @BindingAdapter("android:htmlTextI18N")
    fun bindHtmlTextI18N(view: TextView, key: String) {
        view.text = HtmlCompat.fromHtml(I18N.getI18NString(key), HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    /**
     * Applies only when both attributes are present; otherwise the single-attribute textI18N
     * overloads handle the view.
     */
    @JvmStatic
    @BindingAdapter(value = ["textI18N", "valueI18N"], requireAll = true)
    fun bindTextI18NParameter(view: TextView, key: String, value: String) {
        view.text = I18N.getI18NString(key, value)
    }

    @JvmStatic
    @BindingAdapter(value = ["htmlTextI18N", "htmlValueI18N"], requireAll = true)
    fun bindHtmlI18NParameter(view: AppCompatTextView, key: String, value: String) {
        view.text = HtmlCompat.fromHtml(I18N.getI18NString(key, value), HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}
