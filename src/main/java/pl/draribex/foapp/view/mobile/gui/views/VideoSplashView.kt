/*
 * Shows a full-size splash image for playback data on a black frame, fading it in or out.
 * setSplashVisibility makes both views visible and sets the image before fading in. On fade-out,
 * or at once when data is null, hideSplash sets both views to GONE, clears the image and runs the
 * caller's callback.
 */
package pl.draribex.foapp.view.mobile.gui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import pl.draribex.foapp.apputils.ui.animateAlpha
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.PlaybackData

/**
 * Black frame which shows the splash image of the given [PlaybackData].
 */
class VideoSplashView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleAttr: Int = 0
) : FrameLayout(context, attributeSet, styleAttr) {

    /**
     * Scaled to fit without cropping, and starts GONE so only the black background shows until a
     * splash is requested.
     */
    private val prePlaybackBoard = ImageView(context).apply {
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

        scaleType = ImageView.ScaleType.CENTER_INSIDE
        visibility = View.GONE
    }

    init {
        setBackgroundColor(Color.BLACK)
        addView(prePlaybackBoard, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * This function covers showing and hiding splash view.
     */
    fun setSplashVisibility(show: Boolean, data: PlaybackData?, duration: Long = 300L, animEndAction: () -> Unit = {}) {
        // With null data the view hides without animating, so animEndAction runs synchronously,
        // and the board is left fully transparent.
        if (data == null) {
            hideSplash(animEndAction)
            prePlaybackBoard.alpha = 0.0f
            return
        }

        // Both views are made visible first so the fade-in is not run on a GONE view.
        if (show) {
            prePlaybackBoard.visibility = View.VISIBLE
            visibility = View.VISIBLE
        }
        // Drops any view animation still attached to the board before the new fade starts.
        prePlaybackBoard.clearAnimation()
        // animEndAction runs only after a fade-out, through hideSplash; after a fade-in it is
        // never called.
        prePlaybackBoard.animateAlpha(show, duration) { if (!show) hideSplash(animEndAction) }

        if (show)
            prePlaybackBoard.setImageResource(data.splashScreenResId)
    }

    /**
     * This function is responsible for hiding splash view. When action is ended it execute passed
     * lambda.
     */
    private fun hideSplash(animEndAction: () -> Unit = {}) {
        prePlaybackBoard.visibility = View.GONE
        visibility = View.GONE
        prePlaybackBoard.setImageResource(0)
        animEndAction()
    }
}
