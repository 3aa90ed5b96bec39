/*
 * Shows a subscription upsell dialog for one product, takes a PIN and reports popup analytics as
 * the user moves through it. newInstance puts the product id and slug into the arguments, and the
 * Koin view model receives them as parameters. onCreateView wires the buttons to the view model
 * and analytics, and onViewCreated observes the view model's UI model, dismiss, purchase-complete
 * and error streams before calling initialize. A completed purchase is passed to the parent
 * fragment manager as a fragment result before the dialog is dismissed, and onDismiss reports a
 * close only when no purchase completed.
 */
package pl.prilatro.obvolor.portal.fragments.upsell

import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import o.ActivityChecks
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.exception.NetworkException
import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase
import pl.draribex.foapp.view.mobile.gui.util.error.textprovider.exception.NetworkExceptionUiMapper
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.UpsellDialogBinding
import pl.prilatro.obvolor.portal.fragments.BaseDialogFragment
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.utils.html.updateHtmlAboutUrl

class UpsellDialogFragment : BaseDialogFragment() {

    /**
     * The id and slug are read from the arguments the first time the view model is used; without
     * arguments both parameters are null, and a product with no slug arrives as an empty string.
     */
    private val viewModel: UpsellDialogViewModel by viewModel {
        parametersOf(
            arguments?.getInt(UPSELL_DIALOG_PRODUCT_ID_KEY),
            arguments?.getString(UPSELL_DIALOG_PRODUCT_SLUG_KEY)
        )
    }
    /**
     * Assigned in onCreateView, so no click handler or observer below may run before the view is
     * inflated.
     */
    private var binding by autoCleared<UpsellDialogBinding>()

    companion object {
        private const val UPSELL_DIALOG_TAG = "UPSELL_DIALOG_TAG"
        private const val UPSELL_DIALOG_PRODUCT_ID_KEY = "UPSELL_DIALOG_PRODUCT_ID_KEY"
        private const val UPSELL_DIALOG_PRODUCT_SLUG_KEY = "UPSELL_DIALOG_PRODUCT_SLUG_KEY"
        // The parent listens under this key; the bundle sent with it is empty, so only the fact of
        // completion is delivered.
        const val PURCHASE_COMPLETE_RESULT = "PURCHASE_COMPLETE_RESULT"

        private val ENCODED_NAMES = byteArrayOf()
        private const val NAME_KEY = 241

        @JvmStatic
        fun newInstance(fragmentManager: FragmentManager?, product: Product) {
            // With a null manager, nothing is shown and no show event is reported.
            if (fragmentManager == null) return
            val fragment = UpsellDialogFragment().apply {
                arguments = bundleOf(
                    UPSELL_DIALOG_PRODUCT_ID_KEY to product.id,
                    UPSELL_DIALOG_PRODUCT_SLUG_KEY to (product.slug ?: "")
                )
            }
            fragment.show(fragmentManager, UPSELL_DIALOG_TAG)
            fragment.reportShowEvent(
                ReportPopupEventUseCase.PopupType.UPSELL,
                ReportPopupEventUseCase.ViewName.UPSELL_OFFER.viewName
            )
        }

        // Builds a name from ENCODED_NAMES, starting at the given offset
        private fun decodeName(start: Short, lengthKey: Int, offset: Short): String {
            // The first output byte comes from start alone, and each later byte is the previous
            // value plus the next data byte minus 3. Because index is incremented before use,
            // reading begins at offset + 5.
            var value = 97 - start * 27
            var index = offset + 4
            val data = ENCODED_NAMES
            // The output length is 39 - lengthKey, so lengthKey must be at most 38. For example,
            // lengthKey 36 gives 3 bytes, built from data[offset + 5] and data[offset + 6].
            val out = ByteArray(39 - lengthKey)
            val last = 38 - lengthKey
            var pos = -1
            while (true) {
                index++
                pos++
                out[pos] = value.toByte()
                // The method returns right after filling the last slot, so it reads one data byte
                // fewer than it writes.
                if (pos == last) return String(out, Charsets.ISO_8859_1)
                value = value + data[index] - 3
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The result of super is discarded, and the binding's root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = UpsellDialogBinding.inflate(inflater, container, false)
        binding.changePlanButton.setOnClickListener {
            reportButtonClickEvent(
                ReportPopupEventUseCase.PopupType.UPSELL,
                ReportPopupEventUseCase.ViewName.UPSELL_OFFER.viewName,
                ReportPopupEventUseCase.ButtonType.SUBSCRIBE
            )
            // The progress indicator is hidden again either by setUpView or by the error observer.
            binding.progress.isVisible = true
            viewModel.verifyPin(binding.pinInput.text.toString())
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        binding.errorDialog.errorCloseButton.setOnClickListener {
            reportButtonClickEvent(
                ReportPopupEventUseCase.PopupType.UPSELL,
                ReportPopupEventUseCase.ViewName.UPSELL_ERROR.viewName,
                ReportPopupEventUseCase.ButtonType.CLOSE
            )
            binding.errorDialog.errorContainer.isVisible = false
            // The error overlay is hidden here, and the view model then decides what happens next
            // through the observers in onViewCreated.
            viewModel.closeUpsellIfNoUiModel()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every observer uses viewLifecycleOwner and is registered before initialize is called at
        // the end of this method.
        viewModel.upsellUiModel.observe(viewLifecycleOwner) { model ->
            setUpView(model)
        }
        viewModel.dismissEvent.observe(viewLifecycleOwner) {
            dismiss()
        }
        viewModel.purchaseCompleteEvent.observe(viewLifecycleOwner) {
            // The result is set before dismiss, so the parent receives it even though the dialog
            // is closing.
            parentFragmentManager.setFragmentResult(PURCHASE_COMPLETE_RESULT, bundleOf())
            dismiss()
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) { error ->
            binding.progress.isVisible = false
            // An invalid PIN only shows the inline pin error, with no analytics and no overlay.
            // Other network errors report an UPSELL_ERROR show event and open the overlay with the
            // mapped message. Any other error opens the overlay with its raw message and reports
            // nothing.
            if (error is NetworkException) {
                if (error.errorType == NetworkException.ErrorType.SUBSCRIBER_INVALID_PIN) {
                    binding.pinError.isVisible = true
                } else {
                    reportShowEvent(
                        ReportPopupEventUseCase.PopupType.UPSELL,
                        ReportPopupEventUseCase.ViewName.UPSELL_ERROR.viewName
                    )
                    binding.pinError.isVisible = false
                    binding.errorDialog.errorContainer.isVisible = true
                    binding.errorDialog.errorDescription.text = error.getErrorMessage()
                }
            } else {
                binding.pinError.isVisible = false
                binding.errorDialog.errorContainer.isVisible = true
                binding.errorDialog.errorDescription.text = error.message
            }
        }
        viewModel.initialize()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Both the cancel button and a completed purchase end up here through dismiss, so the flag
        // keeps a successful purchase from also being counted as a close.
        if (!viewModel.isPurchaseCompleted) reportCloseEvent(
            ReportPopupEventUseCase.PopupType.UPSELL,
            ReportPopupEventUseCase.ViewName.UPSELL_OFFER.viewName
        )
    }

    // Resolves a field value and a method by name at runtime and applies them to the dialog window
    override fun onStart() {
        // The reflective work runs only when the activity check passes and the dialog has a
        // window, and it always runs before super.onStart.
        if (ActivityChecks.check(activity)) {
            val window = dialog?.window
            if (window != null) {
                val data = ENCODED_NAMES
                val fieldOwner = Class.forName(
                    decodeName(data[7].toShort(), data[7].toInt(), data[13].toShort())
                )
                val fieldValue = fieldOwner.getField(
                    decodeName(data[27].toShort(), (data[32] + 1).toByte().toInt(), 37)
                ).getInt(null)
                try {
                    val methodOwner = Class.forName(
                        decodeName(data[7].toShort(), data[37].toInt(), 47)
                    )
                    val methodName = decodeName(
                        data[7].toShort(),
                        (data[7].toInt() or 0x1f).toByte().toInt(),
                        (NAME_KEY and 0x147).toByte().toShort()
                    )
                    methodOwner.getMethod(methodName, Int::class.javaPrimitiveType).invoke(window, fieldValue)
                } catch (e: Throwable) {
                    // A failure inside the invoked method arrives wrapped by reflection, so its
                    // cause is rethrown. The class and field lookups above the try are not
                    // unwrapped.
                    throw e.cause ?: e
                }
            }
        }
        super.onStart()
    }

    private fun setUpView(model: UpsellUiModel) = with(binding) {
        // The uiModel variable is set on the binding first, and the visibility changes below are
        // made in code.
        uiModel = model
        if (model.upsell.isPromotion) {
            price.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
            originalPrice.isVisible = true
            if (model.promoText.isNotEmpty()) {
                // The strike-through flag is only ever added, never cleared, so it stays set on
                // this view once applied.
                originalPrice.paintFlags = originalPrice.paintFlags or (Paint.STRIKE_THRU_TEXT_FLAG)
            }
        } else {
            originalPrice.isVisible = false
        }
        consent.apply {
            setLinkTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            movementMethod = LinkMovementMethod.getInstance()
        }
        // The promo block is shown exactly when promoText is non-empty, for promotional and
        // regular offers alike.
        promoInfo.isVisible = model.promoText.isNotEmpty()
        upsellContent.isVisible = true
        progress.isVisible = false
        productNameBottom.isVisible = model.isProductNameBottomVisible
        setUpPlansInfo(model.otherPlansInfo)
        setUpPinDescription()
    }

    private fun setUpPlansInfo(info: String) {
        val myAccountUrl = "https://portal.example/subscriber/my-account"
        // The account URL is inserted into the HTML text before parsing, and setUpPinDescription
        // uses the same URL.
        val otherPlansInfoWithUrl = info.updateHtmlAboutUrl(myAccountUrl)
        binding.plansInfo.apply {
            text = HtmlCompat.fromHtml(otherPlansInfoWithUrl, HtmlCompat.FROM_HTML_MODE_COMPACT)
            setLinkTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            // LinkMovementMethod makes the parsed links clickable, and the white link color
            // matches the consent text.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun setUpPinDescription() {
        val myAccountUrl = "https://portal.example/subscriber/my-account"
        val pinDescription =
            ResProvider.getString(R.string.upsell_popup_pin_description).updateHtmlAboutUrl(
                myAccountUrl
            )
        binding.pinDescription.apply {
            text = HtmlCompat.fromHtml(pinDescription, HtmlCompat.FROM_HTML_MODE_COMPACT)
            setLinkTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * The mapper returns a pair whose first element may be null, and a null becomes an empty
     * string, which leaves the error description blank.
     */
    private fun NetworkException.getErrorMessage() =  NetworkExceptionUiMapper.toErrorMessage(this).first?.toString() ?: ""
}
