package pl.prilatro.obvolor.portal.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import o.onQueryTextChange
import o.setAllCaps
import pl.prilatro.obvolor.portal.R

class ImageProgressView(context: Context, attrs: AttributeSet?) : setAllCaps(context, attrs) {

    val progressBar: ProgressBar
    val image: onQueryTextChange
    val logo: onQueryTextChange

    init {
        // The layout is inflated into this view itself, so the child lookups below find its own
        // children.
        LayoutInflater.from(context).inflate(R.layout.image_progress_view, this)
        progressBar = findViewById(R.id.progress_component)
        image = findViewById(R.id.image_progress_component)
        logo = findViewById(R.id.image_progress_logo)

        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(it, R.styleable.image_progressbar_attributes, 0, 0)

            // Attribute index 1 defaults to showing progress, but it is still hidden while
            // progress is zero.
            val isProgressVisible = typedArray.getBoolean(1, true)

            progressBar.visibility = if (isProgressVisible && progressBar.progress > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }

            image.setPadding(
                image.paddingLeft,
                image.paddingTop,
                image.paddingRight,
                image.paddingBottom
            )

            // The radius at index 0 is in dp and is scaled by screen density below; 0 leaves the
            // shape unchanged.
            val radius = typedArray.getInt(0, 0)

            if (radius > 0) {
                image.setShapeAppearanceModel(
                    image.getARTIFICIAL_FRAME_PACKAGE_NAME().onSessionDestroyed()
                        .coroutineCreation(radius * context.resources.displayMetrics.density).coroutineBoundary()
                )
            }
        }
        postInvalidate()
    }


    fun setProgress(progress: Int) {
        // Visibility is not updated here; it is set only once during construction.
        progressBar.progress = progress
    }
}
