/*
 * Styles a custom banner from an optional presentation, and leaves the views unchanged when it is
 * null. A rounded rectangle drawable gets the button border and fill colors and becomes the
 * background view's background. The button text color, button label and description color are set,
 * and the image is hidden. toAndroidColor turns each hex string into a color and gives null when
 * the string is blank or cannot be parsed, so that one setting is skipped.
 */
package pl.prilatro.obvolor.portal.fragments

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import pl.draribex.foapp.app.ResProvider
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.models.Color
import pl.prilatro.obvolor.portal.models.CustomBannerPresentation
import timber.log.Timber

fun setCustomAppearance(
    background: View,
    button: TextView,
    image: View,
    description: TextView,
    presentation: CustomBannerPresentation?
) {
    if (presentation == null) return

    val drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = ResProvider.getDimPixelSize(R.dimen.pin_image_view_size).toFloat()
        presentation.buttonBorderColor?.toAndroidColor()?.let {
            // The stroke is added only when the border color parses.
            this.setStroke(ResProvider.getDimPixelSize(R.dimen.av_default_border_width), it)
        }
        presentation.buttonColor?.toAndroidColor()?.let { this.setColor(it) }
    }
    presentation.buttonTextColor?.toAndroidColor()?.let { button.setTextColor(it) }
    button.text = presentation.buttonLabel
    presentation.descriptionColor?.toAndroidColor()?.let { description.setTextColor(it) }
    background.background = drawable
    image.visibility = View.GONE
}

fun Color.toAndroidColor(): Int? =
    try {
        // parseColor accepts forms such as "#FF0000" (opaque red) or "#80FF0000" and throws
        // IllegalArgumentException for text it cannot parse.
        hexString.takeIf { it.isNotBlank() }?.let { android.graphics.Color.parseColor(hexString) }
    } catch (e: Exception) {
        // A parse error is logged and becomes null, not a crash.
        Timber.e("Invalid color(hexString): $hexString")
        null
    }
