/*
 * A FrameLayout cell that fixes its height before any content exists, inflates its layout off the
 * main thread, and defers binding until that layout arrives. The constructor measures a sample
 * text block to get the height. inflate() starts AsyncLayoutInflater, and its callback adds the
 * view and then runs the queued binding lambdas in the order they were added. bindWhenInflated
 * either runs a lambda at once or queues it, so callers can bind before inflation finishes.
 */
package pl.prilatro.obvolor.portal.views.bindAdapters.helpers

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.content.res.ResourcesCompat
import pl.draribex.foapp.app.ResUtils
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.managers.PaidManager
import pl.prilatro.obvolor.portal.managers.PaidManager_
import pl.prilatro.obvolor.portal.utils.BadgeHelper
import pl.prilatro.obvolor.portal.utils.BadgeHelper_
import pl.prilatro.obvolor.portal.utils.CoverHelper
import pl.prilatro.obvolor.portal.utils.CoverHelper_
import pl.prilatro.obvolor.portal.utils.EventBus
import pl.prilatro.obvolor.portal.utils.EventBus_
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge_
import pl.prilatro.obvolor.portal.utils.Strings
import pl.prilatro.obvolor.portal.utils.Strings_

@SuppressLint("ViewConstructor")
open class BaseViewAsyncCell<T>
constructor(
        context: Context,
        extraHeight: Int = 0,
        width: Int = 0,
        lines: Int = 1)
    : FrameLayout(context, null, 0, 0) {

    val badgeHelper: BadgeHelper by lazy { BadgeHelper_.getInstance_(context) }
    protected val imageLoaderBridge: ImageLoaderBridge by lazy { ImageLoaderBridge_.getInstance_(context) }
    protected val strings: Strings by lazy { Strings_.getInstance_(context) }
    protected val paidManager: PaidManager by lazy { PaidManager_.getInstance_(context) }
    protected val coverHelper: CoverHelper by lazy { CoverHelper_.getInstance_(context) }
    protected val eventBus: EventBus by lazy { EventBus_.getInstance_(context) }

    open val layoutId: Int = -1
    open val expressionBindViewHolder: (viewModel: T) -> Unit = {}

    /**
     * The height is the measured text height plus extraHeight, so a 60 px text block with
     * extraHeight 20 gives 80.
     */
    private val itemHeight = calculateContainerSize(context, lines) + extraHeight
    private var isInflated = false
    private val bindingFunctions = mutableListOf<(BaseViewAsyncCell<T>) -> Unit>()

    init {
        // A height is fixed only when it is positive; otherwise the height wraps its content.
        layoutParams = if (itemHeight > 0) {
            FrameLayout.LayoutParams(width, itemHeight)
        } else {
            FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT)
        }
    }


    fun inflate() {
        // layoutId defaults to -1, so a subclass has to override it before inflate() is called.
        // isInflated is set before the queued lambdas run, so a lambda that calls bindWhenInflated
        // runs at once instead of being added to the list while that list is being iterated.
        AsyncLayoutInflater(context).inflate(layoutId, this) { view, _, _ ->
            isInflated = true
            addView(createDataBindingView(view))
            bindView()
        }
    }

    /**
     * Subclasses can wrap or replace the inflated view here before it is added; by default it is
     * returned unchanged.
     */
    open fun createDataBindingView(view: View): View {
        return view
    }

    private fun bindView() {
        bindingFunctions.forEach {
            it(this@BaseViewAsyncCell)
        }
        // Clearing the list means each queued lambda runs only once.
        bindingFunctions.clear()
    }


    fun bindWhenInflated(function: BaseViewAsyncCell<T>.() -> Unit) {
        if (isInflated) {
            function()
        } else {
            bindingFunctions.add(function)
        }
    }




    // Measures the height of a full-width text block with the given number of lines
    private fun calculateContainerSize(context: Context, lines: Int = 3): Int {

        val tv = TextView(context).apply {
            typeface = ResourcesCompat.getFont(context, R.font.lato_regular)
            width = context.resources.displayMetrics.widthPixels
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            includeFontPadding = false
            ellipsize = TextUtils.TruncateAt.END
            maxLines = lines
            setLines(lines)
            val verticalPadding = ResUtils.dpToPx(2)
            setPadding(2, verticalPadding, 2, verticalPadding)
            // The width is capped at the screen width and the height is left unspecified, so the
            // result reflects the line count, font, text size and padding.
            measure(View.MeasureSpec.makeMeasureSpec(
                    context.resources.displayMetrics.widthPixels,
                    View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED))
        }
        return tv.measuredHeight
    }
}
