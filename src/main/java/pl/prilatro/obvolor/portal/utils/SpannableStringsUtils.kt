/*
 * Builds text in which the part marked with '#' becomes a bold, underlined, coloured link that
 * opens linkToFollow when tapped. Text without '#' is returned unstyled.
 */
package pl.prilatro.obvolor.portal.utils

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import kotlin.jvm.JvmStatic

object SpannableStringsUtils {
    private const val HASH_SEPARATOR = "#"

    @JvmStatic
    fun createClickableLinkSpan(
        context: Context,
        displayedText: String,
        linkToFollow: String,
        color: Int,
    ): SpannableString {
        val containsSeparator = displayedText.contains(HASH_SEPARATOR)
        if (!containsSeparator) {
            return SpannableString(displayedText)
        }
        // With two '#' marks, the span runs from just after the first to the last mark: in "Read
        // #here# now", start 5 becomes 6 and end is 10, covering "here". With a single '#', the
        // end becomes length - 1.
        var separatorStart = displayedText.indexOf(HASH_SEPARATOR)
        var separatorEnd = displayedText.lastIndexOf(HASH_SEPARATOR)
        if (separatorStart == separatorEnd) {
            separatorEnd = displayedText.length - 1
        }
        // Moving past the '#' only when it is not the last character keeps the start inside the
        // text.
        if (separatorStart < displayedText.length - 1) {
            separatorStart += 1
        }
        // Replacing each '#' with a space keeps the length unchanged, so the indices found above
        // still point at the same characters.
        val pattern = displayedText.replace(HASH_SEPARATOR, " ")
        val infoSpannable = SpannableString(pattern)
        val clickableSpan: ClickableSpan =
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Tapping hands linkToFollow to ActionHelper_'s follow, using the context
                    // captured when the span was built.
                    ActionHelper_.getInstance_(context).follow(linkToFollow)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.linkColor = color
                    ds.isUnderlineText = true
                    ds.typeface = Typeface.DEFAULT_BOLD
                    ds.underlineColor = color
                }
            }
        infoSpannable.setSpan(clickableSpan, separatorStart, separatorEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        infoSpannable.setSpan(ForegroundColorSpan(color), separatorStart, separatorEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return infoSpannable
    }
}
