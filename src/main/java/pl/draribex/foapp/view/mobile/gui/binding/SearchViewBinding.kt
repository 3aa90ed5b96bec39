/*
 * Sets a SearchView's query hint from I18N; queryHintI18N takes a string resource id or a string
 * key, and the overload is chosen by type.
 */
package pl.draribex.foapp.view.mobile.gui.binding

import android.widget.SearchView
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic
import pl.galverex.android.i18n.I18N

object SearchViewBinding {

    @JvmStatic
    @BindingAdapter("queryHintI18N")
    fun bindQueryHintI18N(view: SearchView, @StringRes stringRes: Int) {
        view.queryHint = I18N.getI18NString(stringRes)
    }

    @JvmStatic
    @BindingAdapter("queryHintI18N")
    fun bindQueryHintI18N(view: SearchView, key: String) {
        view.queryHint = I18N.getI18NString(key)
    }

}
