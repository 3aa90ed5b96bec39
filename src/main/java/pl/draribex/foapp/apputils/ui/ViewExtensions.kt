package pl.draribex.foapp.apputils.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.ViewTreeObserver

/**
 * Walks up the context wrappers to find the hosting activity, or null if there is none.
 */
val View.activity: Activity?
    get() {
        var ctx = context
        // Stops at the first context that is not a wrapper, such as an application context, and
        // returns null.
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                return ctx
            }
            ctx = ctx.baseContext
        }
        return null
    }

/**
 * Requests focus now if the view is shown, otherwise on the first layout in which it is shown.
 */
fun View.requestFocusWhenShown() {
    if (this.isShown) {
        this.requestFocus()
    } else {
        // The listener stays registered until a layout finds the view shown, so it can fire many
        // times.
        this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (this@requestFocusWhenShown.isShown) {
                    this@requestFocusWhenShown.requestFocus()
                    this@requestFocusWhenShown.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }
}

fun View.doAfterLayout(action: (view: View) -> Unit) {
    // Runs once on the next layout pass, then unregisters itself.
    this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            action(this@doAfterLayout)
            this@doAfterLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

fun View.animateAlpha(fadeIn: Boolean, duration: Long, endListener: (() -> Unit)? = null) {
    // The alpha is reset to the start value first, so an in-progress fade restarts from fully
    // hidden or fully visible.
    this.alpha = if (fadeIn) 0f else 1f
    this.animate().alpha(if (fadeIn) 1f else 0f).setDuration(duration)
        .setListener(
            if (endListener == null) null else object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    endListener()
                }
            }
        )
}

/** [activity] for callers that call it as a function. */
@JvmName("activityOf")
fun getActivity(view: View): Activity? = view.activity
