/*
 * Shows a thumbs-up/thumbs-down rating control with a score line. setState sets the state and
 * icons quietly, without calling the listener, while taps go through changeStateWithAnimation,
 * which stores the new state, calls the listener, swaps the icons and plays a four-step animation.
 * That animation fades the thumbs out, slides a summary panel in, holds it, slides it out and
 * fades the thumbs back, with both buttons disabled until it ends. setScore builds the score text
 * from a Rating, either as a rounded percentage or as a count of positive ratings.
 */
package pl.prilatro.obvolor.portal.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.domain.model.rating.RatingPresentationType
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.ViewUserRatingBinding
import pl.prilatro.obvolor.portal.models.rating.Rating
import kotlin.math.round

class UserRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewUserRatingBinding =
        ViewUserRatingBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The click listeners read internalState only when tapped, after the property initializers
     * below have run.
     */
    init {
        setupButtons()
    }

    private var internalState = State.EMPTY
    private var onStateChanged: (State) -> Unit = {}
    private var actionSummaryDisplayTimeMs = 500L

    fun setState(state: State) {
        internalState = state
        setupIcons(state)
    }

    fun setOnStateChangeListener(listener: (State) -> Unit) {
        onStateChanged = listener
    }

    fun setActionSummaryDisplayTime(time: Long?) {
        // The value is taken in seconds; null falls back to 1, so null gives 1000 ms and 3 gives
        // 3000 ms.
        actionSummaryDisplayTimeMs = (time ?: DEFAULT_RATING_ACTION_SUMMARY_DISPLAY_TIME_SECONDS) * 1000L
    }

    fun setScore(presentationType: RatingPresentationType, rating: Rating) {
        // Null or empty rating text leaves the score line blank whatever the presentation type.
        val scoreText = if (rating.text?.isNotEmpty() == true) {
            val score = if (presentationType == RatingPresentationType.PERCENTAGE) {
                // The percentage value is read reflectively through encoded class and method names
                val percentage: Float = try {
                    val seed = ENCODED_BYTES[11]
                    val className = arrayOfNulls<Any>(1)
                    decodeString(seed.toInt(), (seed - 1).toByte().toShort(), seed.toInt(), className)
                    val ratingClass = Class.forName(className[0] as String)
                    val methodName = arrayOfNulls<Any>(1)
                    decodeString((seed - 1).toByte().toInt(), seed.toShort(), (seed - 1).toByte().toInt(), methodName)
                    // The invoked result is cast to Float, so any other return type throws a
                    // ClassCastException.
                    ratingClass.getMethod(methodName[0] as String).invoke(rating) as Float
                } catch (e: Throwable) {
                    // Reflective invoke wraps failures thrown by the target method, so the cause
                    // is rethrown when there is one.
                    throw e.cause ?: e
                }
                "${round(percentage).toInt()}%"
            } else {
                "${rating.positiveRatings}"
            }
            "$score ${rating.text}"
        } else {
            ""
        }
        binding.overallRatingTextView.text = scoreText
    }

    private fun setupButtons() {
        binding.thumbsUpImageView.setOnClickListener {
            // Tapping the active thumb clears the rating; tapping either thumb from any other
            // state selects that thumb.
            when (internalState) {
                State.LIKED -> changeStateWithAnimation(State.EMPTY)
                State.DISLIKED, State.EMPTY -> changeStateWithAnimation(State.LIKED)
            }
        }
        binding.thumbsDownImageView.setOnClickListener {
            when (internalState) {
                State.DISLIKED -> changeStateWithAnimation(State.EMPTY)
                State.LIKED, State.EMPTY -> changeStateWithAnimation(State.DISLIKED)
            }
        }
    }

    private fun changeStateWithAnimation(state: State) {
        // The listener hears about the new state at once, before any animation frame runs.
        internalState = state
        onStateChanged.invoke(state)

        val (titleRes, descriptionRes) = when (state) {
            State.LIKED -> R.string.rating_after_like_title to R.string.rating_after_like_description
            State.DISLIKED -> R.string.rating_after_dislike_title to R.string.rating_after_dislike_description
            State.EMPTY -> R.string.rating_remove_title to R.string.rating_remove_description
        }
        setupIcons(state)
        binding.actionSummaryTitleTextView.text = ResProvider.getString(titleRes)
        binding.actionSummaryDescriptionTextView.text = ResProvider.getString(descriptionRes)

        AnimatorSet()
            .apply {
                // Played in order: fade out, slide in, hold then slide out, fade in. With the
                // defaults that is 4 × 500 ms plus a 1000 ms start delay, so 3000 ms in all.
                playSequentially(
                    ObjectAnimator.ofFloat(binding.thumbsLayout, View.ALPHA, 1.0f, 0.0f)
                        .setDuration(ANIMATION_DURATION_MS),
                    ObjectAnimator.ofFloat(
                        binding.actionSummaryLayout, View.TRANSLATION_X,
                        -binding.actionSummaryLayout.width.toFloat(), 0.0f
                    )
                        .setDuration(ANIMATION_DURATION_MS),
                    ObjectAnimator.ofFloat(
                        binding.actionSummaryLayout, View.TRANSLATION_X,
                        0.0f, -binding.actionSummaryLayout.width.toFloat()
                    )
                        .setDuration(ANIMATION_DURATION_MS)
                        .apply { startDelay = actionSummaryDisplayTimeMs },
                    ObjectAnimator.ofFloat(binding.thumbsLayout, View.ALPHA, 0.0f, 1.0f)
                        .setDuration(ANIMATION_DURATION_MS)
                )
            }
            .also {
                it.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {}

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {
                        enableButtons(enabled = false)
                        binding.actionSummaryLayout.visibility = View.VISIBLE
                        // Moves the panel off to the left before the first frame so it does not
                        // flash in its resting place.
                        binding.actionSummaryLayout.translationX = -binding.actionSummaryLayout.width.toFloat()
                    }
                })
            }
            ?.also {
                it.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // Buttons come back only on the animation's end callback; the cancel
                        // callback does nothing.
                        enableButtons(enabled = true)
                        binding.actionSummaryLayout.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })
            }
            ?.start()
    }

    private fun setupIcons(state: State) {
        // Only the selected thumb gets a filled drawable; EMPTY shows both outlined.
        val (upDrawableRes, downDrawableRes) = when(state) {
            State.EMPTY -> R.drawable.thumbs_up to R.drawable.thumbs_down
            State.LIKED -> R.drawable.thumbs_up_filled to R.drawable.thumbs_down
            State.DISLIKED -> R.drawable.thumbs_up to R.drawable.thumbs_down_filled
        }
        binding.thumbsUpImageView.setImageResource(upDrawableRes)
        binding.thumbsDownImageView.setImageResource(downDrawableRes)
    }

    private fun enableButtons(enabled: Boolean) {
        binding.thumbsUpImageView.isEnabled = enabled
        binding.thumbsDownImageView.isEnabled = enabled
    }

    companion object {
        private const val ANIMATION_DURATION_MS = 500L
        private const val DEFAULT_RATING_ACTION_SUMMARY_DISPLAY_TIME_SECONDS: Long = 1
        private val ENCODED_BYTES = byteArrayOf()
        private const val ENCODED_SEED = 90

        // Decodes one encoded name from ENCODED_BYTES into out[0]
        private fun decodeString(base: Int, lengthKey: Short, offsetKey: Int, out: Array<Any?>) {
            val source = ENCODED_BYTES
            // The read index starts at 47 − 44 × offsetKey and moves forward one byte per output
            // byte.
            var index = 47 - offsetKey * 44
            val shift = lengthKey * 17
            var current = base * 9 + 103
            // The output length is 45 − 17 × lengthKey; the loop writes bytes at positions 0
            // through last, which is that length minus one.
            val result = ByteArray(45 - shift)
            val last = 44 - shift
            var position = 0
            while (true) {
                index++
                result[position] = current.toByte()
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                position++
                current += source[index]
            }
        }
    }

    enum class State {
        EMPTY,
        LIKED,
        DISLIKED;

        companion object {
            /**
             * Maps the integer form: 0 is DISLIKED, 1 is LIKED, and null or any other number is
             * EMPTY.
             */
            fun from(value: Int?): State {
                return when (value) {
                    0 -> DISLIKED
                    1 -> LIKED
                    else -> EMPTY
                }
            }
        }
    }
}
