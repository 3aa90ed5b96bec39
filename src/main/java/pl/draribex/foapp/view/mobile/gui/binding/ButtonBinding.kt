/*
 * Gives data-binding layouts a textI18N attribute that sets a Button's text from a localized
 * string id.
 */
package pl.draribex.foapp.view.mobile.gui.binding

import android.widget.Button
import androidx.databinding.BindingAdapter
import pl.galverex.android.i18n.I18N

class ButtonBinding {


    @BindingAdapter("textI18N")
    fun bindTextI18N(button: Button, textId: Int) {
        button.text = I18N.getI18NString(textId)
    }

}
