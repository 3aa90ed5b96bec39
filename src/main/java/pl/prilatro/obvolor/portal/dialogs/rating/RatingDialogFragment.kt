/*
 * Shows a dialog where the user rates a product on a star bar and sees an overall score. The view
 * model is built from the view config and asked to load the product rating. The fragment then
 * follows three LiveData streams: the rating, the loading state and one-off events. A touch-up on
 * the bar goes to the view model; a success event shows a toast, posts the new rating to the
 * parent fragment manager and dismisses, and an error event shows a toast and dismisses.
 */
package pl.prilatro.obvolor.portal.dialogs.rating

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import guard.ActivityGuard
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.core.CoreDialogFragment
import pl.prilatro.obvolor.portal.databinding.SendRatingDialogBinding
import pl.prilatro.obvolor.portal.utils.Go3Toast
import pl.prilatro.obvolor.portal.views.AllTouchNotifyingSimpleRatingView

class RatingDialogFragment : CoreDialogFragment<RatingViewConfig>(),
    AllTouchNotifyingSimpleRatingView.OnTouchUpListener {
    /**
     * Assigned in onCreateView and read by the observers and helpers below, so it must be set
     * before onViewCreated runs.
     */
    private var binding: SendRatingDialogBinding by autoCleared()

    /**
     * The view model gets viewConfig as its construction parameter, so arguments (set by
     * newInstance) must exist before the view model is first accessed.
     */
    private val viewModel: RatingDialogViewModel by viewModel { parametersOf(viewConfig) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Lets a tap outside the dialog cancel it; the root click listener in onViewCreated also
        // dismisses on a tap on the root view itself.
        dialog?.setCanceledOnTouchOutside(true)
        binding = SendRatingDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bar forwards touch-ups to onRateTouched through this fragment.
        setRatingListener()

        binding.root.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Loading starts before the observers are attached; LiveData hands the latest value to an
        // observer when it starts observing, so no result is lost by this order.
        viewModel.getProductRatingAndSetupViews()

        // Each rating sets the bar position and the summary text.
        viewModel.productRating.observe(viewLifecycleOwner) { rating ->
            binding.ratingBar.rating = rating.toFloat()
            setupOverallRating(rating)
        }
        // The progress indicator and the rating group are never visible together.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.ratingProgress.isVisible = isLoading
            binding.ratingGroup.isVisible = !isLoading
        }
        // Events other than the two handled kinds are ignored.
        viewModel.ratingDialogEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is RatingDialogEvent.ChangeSuccessfuly -> onChangeRatingSuccesfull(event)
                is RatingDialogEvent.Error -> onErrorOccured(event.errorMessageResId)
                else -> {}
            }
        }
    }

    /**
     * Receives the value the bar reports on touch-up; the view model decides whether and how to
     * send it.
     */
    override fun onRateTouched(rating: Float) {
        viewModel.onRatingChanged(rating)
    }

    override fun onStart() {
        // Only when the guard allows it for this activity and the dialog has a window is an int
        // field's value applied to the window by reflection, before super.onStart.
        if (ActivityGuard.isEnabledFor(activity)) {
            val window = dialog?.window
            if (window != null) {
                // Class, field and method names are decoded from ENCODED_DATA; the field's int value is passed to the method on the window
                val data = ENCODED_DATA
                val holderSeed = data[7]
                val holderClass = Class.forName(decode(holderSeed.toInt(), holderSeed.toInt(), holderSeed))
                val flag = holderClass.getField(decode(19, ENCODED_KEY and 0x1f, data[13])).getInt(null)
                try {
                    val targetClass = Class.forName(
                        decode((-data[31]).toByte().toInt(), (-data[37]).toByte().toInt(), data[7])
                    )
                    val methodSeed = data[36]
                    targetClass
                        .getMethod(decode(methodSeed.toInt(), (methodSeed - 2).toByte().toInt(), data[7]), Int::class.java)
                        .invoke(window, flag)
                } catch (e: Throwable) {
                    // Rethrows the underlying cause of a failed reflective call instead of its
                    // wrapper, or the throwable itself when it has no cause.
                    throw e.cause ?: e
                }
            }
        }
        super.onStart()
        // Runs after super.onStart so the dialog window shows a transparent background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * With no shared score and a rating below 1 (for example 0), the text invites the user to rate
     * first. With a shared score, for example counter 45 and denominator 10, the formatted value
     * is 4.5. Otherwise the own rating, for example 4, is divided by 1, giving 4.0.
     */
    private fun setupOverallRating(rating: Int) {
        if (!viewConfig.hasScoreRating && (rating < 1)) {
            binding.overallRating.text = ResProvider.getString(R.string.be_first_to_rate)
        } else {
            val score: Long
            val denominator: Long
            if (viewConfig.hasScoreRating) {
                score = viewConfig.scoreCounter
                denominator = viewConfig.scoreDenominator
            } else {
                score = rating.toLong()
                denominator = ONLY_OWN_SCORE_DENOMINATOR
            }
            // Puts the star icon at the end of the text and clears the other three sides.
            binding.overallRating.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_base_star,
                0
            )
            binding.overallRating.text = String.format(
                "",
                score.toFloat() / denominator,
            )
        }
    }

    private fun setRatingListener() {
        binding.ratingBar.onTouchUpListener = this
    }

    /**
     * The toast and the fragment result are sent before the dialog is dismissed.
     */
    private fun onChangeRatingSuccesfull(event: RatingDialogEvent.ChangeSuccessfuly) {
        showToastMessage(event.messageId)
        sendRatingChangedEvent(event.rating)
        dismissAllowingStateLoss()
    }

    private fun onErrorOccured(@StringRes messageResId: Int) {
        showToastMessage(messageResId)
        dismissAllowingStateLoss()
    }

    private fun showToastMessage(@StringRes messageResId: Int) {
        Go3Toast.show(requireContext(), ResProvider.getString(messageResId), 0)
    }

    /**
     * A listener registered on the parent fragment manager for this key receives the rating under
     * RATING_ARG.
     */
    private fun sendRatingChangedEvent(rating: Int) {
        parentFragmentManager.setFragmentResult(
            RATING_CHANGED_REQUEST_KEY,
            bundleOf(
                RATING_ARG to rating
            )
        )
    }

    companion object {
        const val TAG = "RatingDialogFragment_TAG"
        const val RATING_ARG = "rating"
        const val RATING_CHANGED_REQUEST_KEY = "ratingChanged"
        /**
         * Divisor used when only the user's own rating is shown, so the displayed value equals
         * that rating.
         */
        const val ONLY_OWN_SCORE_DENOMINATOR = 1L

        private val ENCODED_DATA = byteArrayOf()
        private const val ENCODED_KEY = 252

        @JvmStatic
        fun newInstance(
            ownScore: Int,
            hasScoreRating: Boolean,
            scoreCounter: Long,
            scoreDenominator: Long
        ): RatingDialogFragment {
            // The config is stored in arguments so it can be read back as viewConfig.
            return RatingDialogFragment().apply {
                arguments = createConfigArgs(
                    RatingViewConfig(
                        ownScore,
                        hasScoreRating,
                        scoreCounter,
                        scoreDenominator,
                    )
                )
            }
        }

        // Builds a string from ENCODED_DATA; each character is derived from the previous one and the next data byte
        private fun decode(offset: Int, lengthSeed: Int, seed: Byte): String {
            // Reading starts at byte offset * 2 + 4. The result holds 39 - lengthSeed characters,
            // so lengthSeed 36 gives 3 characters with last index 2. The first character is 97 -
            // seed * 27, so seed 1 gives 70.
            var index = offset * 2 + 4
            var value = 97 - seed * 27
            val data = ENCODED_DATA
            val result = ByteArray(39 - lengthSeed)
            val last = 38 - lengthSeed
            var position = 0
            if (data == null) {
                index++
                value = last + -value - 3
            }
            while (true) {
                result[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each following character is the previous value minus the next data byte minus 3,
                // and each step moves one byte forward.
                val delta = data[index]
                index++
                value = value + -delta - 3
                position = next
            }
        }
    }
}
