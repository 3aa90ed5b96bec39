package pl.prilatro.obvolor.portal.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.willy.ratingbar.BaseRatingBar

/**
 * The SimpleRatingBar that also notifies about all touches on view.
 * This allows the listener to make more advanced actions based on the touches.
 *
 *
 * The minimum legal value one can set is [MIN_RATING_TO_BE_SET].
 * The SimpleRatingView calls the event listener only when the touch is lifted.
 */
class AllTouchNotifyingSimpleRatingView : BaseRatingBar {

    /**
     * Set by the owner; null means touch-up events are simply not reported.
     */
    var onTouchUpListener: OnTouchUpListener?  = null


    interface OnTouchUpListener {
        fun onRateTouched(rating : Float)
    }

    companion object {
        /**
         * The minimum value that has to be set in the rating view. If the rating is below this it will
         * get reset to MIN value when dragged.
         */
        const val MIN_RATING_TO_BE_SET = 1f
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The base bar updates the rating first, so the checks below see the rating after this touch.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        super.onTouchEvent(ev)
        when (ev?.action) {
            MotionEvent.ACTION_MOVE -> {
                // Dragging below the minimum snaps back to it, so a lifted touch never reports
                // less than 1.
                if (rating < MIN_RATING_TO_BE_SET) {
                    rating = MIN_RATING_TO_BE_SET
                }
            }
            MotionEvent.ACTION_UP -> {
                onTouchUpListener?.onRateTouched(rating)
            }
        }
        // Always consumes the event so the view keeps receiving the rest of the gesture up to
        // ACTION_UP.
        return true
    }
}
