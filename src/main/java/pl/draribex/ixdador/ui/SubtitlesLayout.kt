/*
 * Wraps one media3 SubtitleView and sets its text size as a share of the screen height in pixels.
 */
package pl.draribex.ixdador.ui

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.media3.ui.SubtitleView

// defStyle is accepted for the view constructor contract but not passed to the superclass
internal class SubtitlesLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs) {

    val subtitleView: SubtitleView = SubtitleView(context)

    init {
        addView(subtitleView)
    }

    /**
     * Read anew from the default display on each access, so a later call uses the current height.
     */
    private val screenHeight: Int
        get() {
            val metrics = DisplayMetrics()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
                metrics
            )

            return metrics.heightPixels
        }

    /**
     * Absolute pixels, not density-scaled: fraction 0.05 on a 1920-pixel-high screen gives 96 px
     * text.
     */
    fun setupSubtitlesSizeByScreenHeightFraction(fraction: Float) {
        subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_PX, fraction * screenHeight)
    }
}
