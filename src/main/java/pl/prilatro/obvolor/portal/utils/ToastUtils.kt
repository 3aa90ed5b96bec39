/*
 * Builds and shows the app's short toasts and its custom popup dialogs, and reports each popup's
 * show, button-click and close events through an optional analytics use case. Most public dialog
 * methods pass a message, a DialogType and a PopupType to createYesNoDialog. That method inflates
 * one shared layout with four buttons, sets labels and click handlers, then lets
 * setDialogLayoutBasedOnType choose which buttons are visible. When a Lifecycle is given,
 * bindToLifecycle attaches an observer for the dialog and removes it on dismissal; otherwise a
 * plain dismiss listener is used. The offline and series info dialogs fill their own layouts from
 * product data and report no analytics events.
 */
package pl.prilatro.obvolor.portal.utils

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.core.util.Pair
import androidx.lifecycle.Lifecycle
import com.google.common.base.Function
import com.google.common.base.Joiner
import com.google.common.collect.Iterables
import com.google.common.collect.Lists
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.LanguageAndRedirectDialogBinding
import pl.prilatro.obvolor.portal.managers.OfflineManager
import pl.prilatro.obvolor.portal.models.ProductDetails
import timber.log.Timber

/**
 * Open, so subclasses can assign the protected fields; the methods that read them use !! and throw
 * until they are assigned.
 */
open class ToastUtils {

    /**
     * Read by showOfflineInfoDialog to look up a product by id; it must be non-null before that
     * call.
     */
    @JvmField
    protected var offlineManager: OfflineManager? = null

    /**
     * Resolves string resources for showYesNoDialog and showOfflineInfoDialog; it must be non-null
     * before those calls.
     */
    @JvmField
    protected var strings: Strings? = null

    /**
     * When null, every report* call does nothing, so dialogs still work without analytics.
     */
    private var reportPopupEventUseCase: ReportPopupEventUseCase? = null

    fun setReportPopupEventUseCase(reportPopupEventUseCase: ReportPopupEventUseCase?) {
        this.reportPopupEventUseCase = reportPopupEventUseCase
    }

    /**
     * An empty or null msg returns before the context check, so a null context with an empty
     * message logs nothing. A null context with a real message is logged as an error instead of
     * throwing.
     */
    fun displayShort(context: Context?, msg: String?) {
        if (TextUtils.isEmpty(msg)) {
            // don't show empty toasts
            return
        }

        if (context == null) {
            Timber.e(NullPointerException("context == null"))
        } else {
            Go3Toast.show(context, msg ?: "", Toast.LENGTH_SHORT)
        }
    }

    /**
     * Unlike the String overload, this one has no empty check: the resource text is shown as it is
     * resolved.
     */
    fun displayShort(context: Context?, resId: Int) {
        if (context == null) {
            Timber.e(NullPointerException("context == null"))
        } else {
            val msg = context.getString(resId)
            Go3Toast.show(context, msg, Toast.LENGTH_SHORT)
        }
    }

    interface OnDismiss {
        fun dismiss()
    }

    /**
     * Set by the language dialog's buttons just before they dismiss it, so reportCloseEvent skips
     * the close event that the dismissal would otherwise report.
     */
    private var ignoreCloseEventOnDialogDismiss: Boolean = false

    /**
     * Same as showErrorDialogForOldVideoActivity with no lifecycle, so the dialog uses a plain
     * dismiss listener.
     */
    @Deprecated("VideoActivity.java is only used as a backup at this point, remove with it")
    fun showErrorDialog(
        context: Context,
        msg: String?,
        onDismiss: OnDismiss
    ) {
        showErrorDialogForOldVideoActivity(
            context = context,
            lifecycle = null,
            msg = msg,
            onDismiss = onDismiss
        )
    }

    /**
     * Shows a single OK button and uses msg as both the body and the analytics title. The listener
     * built from onDismiss is the one the dialog calls back.
     */
    @Deprecated("VideoActivity.java is only used as a backup at this point, remove with it")
    fun showErrorDialogForOldVideoActivity(
        context: Context,
        lifecycle: Lifecycle?,
        msg: String?,
        onDismiss: OnDismiss
    ) {
        createYesNoDialog(
            context = context,
            lifecycle = lifecycle,
            msg = msg,
            listener = ToastUtilsShowErrorDialogForOldVideoActivityCallbackClosure(onDismiss),
            dialogType = DialogType.Ok,
            popupType = ReportPopupEventUseCase.PopupType.ERROR_INFO,
            title = msg,
            reportCloseEvent = false
        )
    }

    /**
     * A one-button dialog whose dismissal, by the OK button or by touching outside, reaches the
     * listener built from onDismiss.
     */
    fun showDialogWithDismissCallBack(
        context: Context,
        lifecycle: Lifecycle?,
        msg: String?,
        onDismiss: OnDismiss,
        popupType: ReportPopupEventUseCase.PopupType,
        title: String? = null,
    ) {
        createYesNoDialog(
            context = context,
            lifecycle = lifecycle,
            msg = msg,
            listener = ToastUtilsShowDialogWithDismissCallBackCallbackClosure(onDismiss),
            dialogType = DialogType.Ok,
            popupType = popupType,
            title = title,
            reportCloseEvent = false
        )
    }

    /**
     * No-op base implementation. Callers override only the callbacks they need, and it replaces a
     * null listener so dialog code can call it without null checks.
     */
    open class OnYesNoClickedListener : OnYesNoClicked {
        override fun yes() {}
        override fun no() {}
        override fun dismiss() {}
    }

    /**
     * On a button press a dialog calls yes() or no(), and the dismiss listener also calls
     * dismiss(), so implementers get two callbacks per press.
     */
    interface OnYesNoClicked : OnDismiss {
        fun yes()
        fun no()
    }

    interface OnActionClicked {
        fun action()
        fun dismissed()
    }

    /**
     * Shows an OK-only dialog with no listener, so presses and dismissals only produce analytics
     * events.
     */
    fun showErrorDialogWithReport(
        context: Context,
        lifecycle: Lifecycle?,
        msg: String?,
        popupType: ReportPopupEventUseCase.PopupType,
        title: String? = null,
    ) {
        createYesNoDialog(
            context = context,
            lifecycle = lifecycle,
            msg = msg,
            listener = null,
            dialogType = DialogType.Ok,
            popupType = popupType,
            title = title,
            reportCloseEvent = false
        )
    }

    /**
     * The OK button keeps its behavior but gets a custom label; the listener built from
     * onActionClicked receives the callbacks.
     */
    fun showErrorDialogWithAction(
        context: Context,
        lifecycle: Lifecycle?,
        msg: String?,
        buttonMsg: String?,
        onActionClicked: OnActionClicked,
        title: String?
    ) {
        val dialog = createYesNoDialog(
            context = context,
            lifecycle = lifecycle,
            msg = msg,
            listener = ToastUtilsShowErrorDialogWithActionListenerClosure(onActionClicked),
            dialogType = DialogType.Ok,
            popupType = ReportPopupEventUseCase.PopupType.ERROR_INFO,
            title = title,
            reportCloseEvent = false
        )
        // Runs after createYesNoDialog has already shown the dialog, so the OK label changes on a
        // visible dialog.
        val ok = getTextView(dialog, R.id.ok)
        ok.text = buttonMsg
    }

    /**
     * Asks whether to switch to the language given by languageCode. It reports the FORCE_LANGUAGE
     * popup show, each button click and any close that no button caused.
     */
    fun createLanguageAndRedirectDialog(
        context: Context,
        lifecycle: Lifecycle?,
        languageCode: String?,
        onYesNoClicked: OnYesNoClicked?
    ): Dialog {
        // A null listener becomes a no-op one, so the click handlers below can call it without
        // checks.
        val l: OnYesNoClicked = onYesNoClicked ?: OnYesNoClickedListener()

        val dialog = Dialog(context)
        val binding = LanguageAndRedirectDialogBinding.inflate(LayoutInflater.from(context))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.window!!.setBackgroundDrawableResource(R.color.semi_black)
        dialog.setCanceledOnTouchOutside(true)

        // The full language name fills the title, the text and the confirm button label.
        val language = LanguageHelper.getLanguageFullName(languageCode)

        val title = dialog.findViewById<TextView>(R.id.title)
        val text = dialog.findViewById<TextView>(R.id.text)
        val redirect = dialog.findViewById<Button>(R.id.ok)

        title.text = ResProvider.getString(R.string.force_language_dialog_title, language)
        text.text = ResProvider.getString(R.string.force_language_dialog_text, language)
        redirect.text = ResProvider.getString(R.string.force_language_dialog_button_yes_text, language)

        // The confirm button reports its click, sets the ignore flag before dismiss() so the
        // dismiss listener does not also report a close, and then calls yes().
        redirect.setOnClickListener {
            reportButtonClickEvent(
                ReportPopupEventUseCase.PopupType.FORCE_LANGUAGE,
                ReportPopupEventUseCase.ButtonType.CONFIRM_LANGUAGE_CHANGE_TO
            )
            ignoreCloseEventOnDialogDismiss = true
            dialog.dismiss()
            l.yes()
        }
        dialog.findViewById<View>(R.id.no).setOnClickListener {
            reportButtonClickEvent(
                ReportPopupEventUseCase.PopupType.FORCE_LANGUAGE,
                ReportPopupEventUseCase.ButtonType.KEEP_CURRENT_LANGUAGE
            )
            ignoreCloseEventOnDialogDismiss = true
            dialog.dismiss()
            l.no()
        }
        // Only one dismiss listener can be active on a Dialog. With a lifecycle, bindToLifecycle
        // installs it and chains this callback after removing its observer.
        if (lifecycle != null) {
            bindToLifecycle(lifecycle, dialog) {
                reportCloseEvent(ReportPopupEventUseCase.PopupType.FORCE_LANGUAGE)
                l.dismiss()
            }
        } else {
            dialog.setOnDismissListener {
                reportCloseEvent(ReportPopupEventUseCase.PopupType.FORCE_LANGUAGE)
                l.dismiss()
            }
        }
        // The show event is reported only after show(), so a failure while building the dialog
        // reports nothing.
        dialog.show()
        reportShowEvent(ReportPopupEventUseCase.PopupType.FORCE_LANGUAGE)
        return dialog
    }

    /**
     * Every analytics path ends here. A missing use case makes the safe call short-circuit, and
     * the result of invoke is started with fireAndForget rather than awaited.
     */
    private fun reportPopupEvent(
        eventType: EventType,
        popupType: ReportPopupEventUseCase.PopupType,
        buttonType: ReportPopupEventUseCase.ButtonType? = null,
        title: String? = null,
    ) {
        reportPopupEventUseCase
            ?.invoke(
                type = eventType,
                popupType = popupType,
                buttonType = buttonType,
                name = title
            )
            ?.fireAndForget()
    }

    private fun reportShowEvent(
        popupType: ReportPopupEventUseCase.PopupType,
        title: String? = null,
    ) {
        reportPopupEvent(
            eventType = EventType.POPUP_SHOW,
            popupType = popupType,
            title = title
        )
    }

    /**
     * Skipped entirely once ignoreCloseEventOnDialogDismiss is true.
     */
    private fun reportCloseEvent(
        popupType: ReportPopupEventUseCase.PopupType,
        title: String? = null,
    ) {
        if (!ignoreCloseEventOnDialogDismiss) {
            reportPopupEvent(
                eventType = EventType.POPUP_CLOSE,
                popupType = popupType,
                title = title
            )
        }
    }

    private fun reportButtonClickEvent(
        popupType: ReportPopupEventUseCase.PopupType,
        buttonType: ReportPopupEventUseCase.ButtonType,
        title: String? = null,
    ) {
        reportPopupEvent(
            eventType = EventType.POPUP_CLICK,
            popupType = popupType,
            buttonType = buttonType,
            title = title
        )
    }

    /**
     * Shows a single OK button. Pressing it calls listener.yes() and reports an OK click; any
     * dismissal also calls listener.dismiss().
     */
    fun showOkDialog(
        context: Context,
        lifecycle: Lifecycle?,
        msg: String?,
        listener: OnYesNoClicked?,
        popupType: ReportPopupEventUseCase.PopupType,
        title: String? = null,
    ) {
        createYesNoDialog(
            context = context,
            lifecycle = lifecycle,
            msg = msg,
            listener = listener,
            dialogType = DialogType.Ok,
            popupType = popupType,
            title = title,
            reportCloseEvent = false
        )
    }

    /**
     * Picks the visible buttons. YesNo shows accent yes and no, RedYesNo shows red yes and no, Ok
     * shows only ok, and RemoveKeep is YesNo relabelled remove and keep.
     */
    enum class DialogType {
        YesNo, RedYesNo, Ok, RemoveKeep
    }

    /**
     * Shared builder for the dialog.xml layout. It sets the fonts and labels of all four buttons,
     * wires their clicks, sets the HTML body and the dismiss handling, applies the DialogType,
     * shows the dialog, reports the show and returns the dialog so callers can relabel it.
     */
    private fun createYesNoDialog(
        context: Context,
        lifecycle: Lifecycle?,
        msg: String?,
        listener: OnYesNoClicked?,
        dialogType: DialogType,
        popupType: ReportPopupEventUseCase.PopupType,
        title: String? = null,
        reportCloseEvent: Boolean = false,
    ): Dialog {
        val l: OnYesNoClicked = listener ?: OnYesNoClickedListener()

        val dialog = Dialog(context)
        // set when a button closed the dialog, so that dismissing it is not reported as a close
        var isActionClicked = false
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog)
        dialog.window?.setBackgroundDrawableResource(R.color.semi_black)
        dialog.setCanceledOnTouchOutside(true)

        // The font is loaded from the assets on every call and applied to each button and to the
        // body text.
        val CustomFont = Typeface.createFromAsset(context.assets, "fonts/regular.ttf")

        // All four buttons get labels and handlers even though the DialogType later hides some, so
        // every DialogType works with the same setup.
        val sendText = getTextView(dialog, R.id.red_yes)
        sendText.setTypeface(CustomFont)
        sendText.text = ResProvider.getString(R.string.yes)

        val sendButton = getTextView(dialog, R.id.accent_yes)
        sendButton.setTypeface(CustomFont)
        sendButton.text = ResProvider.getString(R.string.yes)

        val noButton = getTextView(dialog, R.id.no)
        noButton.setTypeface(CustomFont)
        noButton.text = ResProvider.getString(R.string.no)

        val okButton = getTextView(dialog, R.id.ok)
        okButton.setTypeface(CustomFont)
        okButton.text = ResProvider.getString(R.string.ok)


        // Each handler sets isActionClicked before dismiss(), so the dismiss listener sees that a
        // button closed the dialog. It then calls the listener and reports the click with the
        // button's own ButtonType.
        addOnClickListener(dialog, R.id.accent_yes) {
            isActionClicked = true
            dialog.dismiss()
            l.yes()
            reportButtonClickEvent(
                popupType, ReportPopupEventUseCase.ButtonType.YES, title
            )
        }
        addOnClickListener(dialog, R.id.red_yes) {
            isActionClicked = true
            dialog.dismiss()
            l.yes()
            reportButtonClickEvent(
                popupType, ReportPopupEventUseCase.ButtonType.YES, title
            )
        }
        addOnClickListener(dialog, R.id.ok) {
            isActionClicked = true
            dialog.dismiss()
            l.yes()
            reportButtonClickEvent(
                popupType, ReportPopupEventUseCase.ButtonType.OK, title
            )
        }
        addOnClickListener(dialog, R.id.no) {
            isActionClicked = true
            dialog.dismiss()
            l.no()
            reportButtonClickEvent(
                popupType, ReportPopupEventUseCase.ButtonType.NO, title
            )
        }

        val text = dialog.findViewById<TextView>(R.id.text)
        text.setTypeface(CustomFont)
        // The message is parsed as HTML and links in it are made clickable; a null msg is shown
        // as empty text.
        text.text = Html.fromHtml(msg ?: "")
        text.movementMethod = LinkMovementMethod.getInstance()

        // A close is reported only when the caller asked for it and no button caused the
        // dismissal; l.dismiss() runs in both cases. For example, touching outside with
        // reportCloseEvent true reports a close, while pressing ok reports only an OK click.
        if (lifecycle != null) {
            bindToLifecycle(lifecycle, dialog) {
                if (reportCloseEvent && !isActionClicked) {
                    reportCloseEvent(
                        popupType = popupType,
                        title = title
                    )
                }
                l.dismiss()
            }
        } else {
            dialog.setOnDismissListener {
                if (reportCloseEvent && !isActionClicked) {
                    reportCloseEvent(
                        popupType = popupType,
                        title = title
                    )
                }
                l.dismiss()
            }
        }
        // Visibility is applied before show() so hidden buttons never appear on screen.
        setDialogLayoutBasedOnType(dialog, dialogType)
        dialog.show()
        reportShowEvent(
            popupType = popupType,
            title = title
        )
        return dialog
    }

    /**
     * Each branch sets all four buttons, so the result does not depend on the layout's default
     * visibility.
     */
    private fun setDialogLayoutBasedOnType(dialog: Dialog, typeValue: DialogType) {
        when (typeValue) {
            DialogType.RedYesNo -> {
                changeVisibility(dialog, R.id.red_yes, View.VISIBLE)
                changeVisibility(dialog, R.id.accent_yes, View.GONE)
                changeVisibility(dialog, R.id.no, View.VISIBLE)
                changeVisibility(dialog, R.id.ok, View.GONE)
            }
            DialogType.YesNo -> {
                changeVisibility(dialog, R.id.red_yes, View.GONE)
                changeVisibility(dialog, R.id.accent_yes, View.VISIBLE)
                changeVisibility(dialog, R.id.no, View.VISIBLE)
                changeVisibility(dialog, R.id.ok, View.GONE)
            }
            // RemoveKeep replaces the yes and no labels that createYesNoDialog set earlier.
            DialogType.RemoveKeep -> {
                getTextView(dialog, R.id.accent_yes).setText(R.string.remove)
                getTextView(dialog, R.id.no).setText(R.string.keep)
                changeVisibility(dialog, R.id.red_yes, View.GONE)
                changeVisibility(dialog, R.id.accent_yes, View.VISIBLE)
                changeVisibility(dialog, R.id.no, View.VISIBLE)
                changeVisibility(dialog, R.id.ok, View.GONE)
            }
            DialogType.Ok -> {
                changeVisibility(dialog, R.id.red_yes, View.GONE)
                changeVisibility(dialog, R.id.accent_yes, View.GONE)
                changeVisibility(dialog, R.id.no, View.GONE)
                changeVisibility(dialog, R.id.ok, View.VISIBLE)
            }
        }
    }

    /**
     * Adds an observer built for the dialog to the lifecycle and removes it when the dialog is
     * dismissed, so the lifecycle keeps no observer for a finished dialog. Setting a dismiss
     * listener later would replace this one and leave the observer attached.
     */
    private fun bindToLifecycle(lifecycle: Lifecycle, dialog: Dialog, onDismiss: DialogInterface.OnDismissListener?) {
        val observer = ToastUtilsBindToLifecycleLifecycleObserverClosure(dialog)
        lifecycle.addObserver(observer)
        // With a caller callback, the observer is removed first and the callback runs after it;
        // without one, only the removal happens.
        if (onDismiss != null) {
            dialog.setOnDismissListener { dialogInterface ->
                lifecycle.removeObserver(observer)
                onDismiss.onDismiss(dialogInterface)
            }
        } else {
            dialog.setOnDismissListener {
                lifecycle.removeObserver(observer)
            }
        }
    }

    /**
     * The message comes from a resource through strings, which must be assigned. showRedButtons
     * only chooses between RedYesNo and YesNo.
     */
    fun showYesNoDialog(
        context: Context,
        lifecycle: Lifecycle?,
        resId: Int,
        listener: OnYesNoClicked?,
        showRedButtons: Boolean = false,
        popupType: ReportPopupEventUseCase.PopupType,
        title: String? = null,
    ) {
        val msg = strings!!.get(resId)
        createYesNoDialog(
            context = context,
            lifecycle = lifecycle,
            msg = msg,
            listener = listener,
            dialogType = if (showRedButtons) DialogType.RedYesNo else DialogType.YesNo,
            popupType = popupType,
            title = title
        )
    }

    /**
     * Same as a yes/no dialog, but the positive and negative buttons are relabelled after it is
     * shown.
     */
    fun showOkCancelDialog(
        context: Context,
        lifecycle: Lifecycle?,
        msg: String?,
        listener: OnYesNoClicked?,
        showRedButtons: Boolean,
        popupType: ReportPopupEventUseCase.PopupType,
        title: String? = null,
    ) {
        val dialog = createYesNoDialog(
            context = context,
            lifecycle = lifecycle,
            msg = msg,
            listener = listener,
            dialogType = if (showRedButtons) DialogType.RedYesNo else DialogType.YesNo,
            popupType = popupType,
            title = title
        )

        // Both yes variants are relabelled because only one is visible, depending on
        // showRedButtons.
        setPositiveText(dialog, R.string.ok)
        setNegativeText(dialog, R.string.cancel_offline)
    }

    private fun setPositiveText(dialog: Dialog, id: Int) {
        val text = dialog.findViewById<TextView>(R.id.red_yes)
        val textRed = dialog.findViewById<TextView>(R.id.accent_yes)
        text.setText(id)
        textRed.setText(id)
    }

    private fun setNegativeText(dialog: Dialog, id: Int) {
        dialog.findViewById<TextView>(R.id.no).setText(id)
    }

    /**
     * Shows the offline details of a product, found through offlineManager, in
     * offline_info_dialog.xml. The close button only dismisses it, and no analytics events are
     * reported.
     */
    @SuppressLint("NewApi")
    fun showOfflineInfoDialog(
        context: Context?,
        lifecycle: Lifecycle?,
        productId: Int
    ) {

        val dialog = Dialog(context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.offline_info_dialog)
        dialog.window!!.setBackgroundDrawableResource(R.color.semi_black)
        dialog.setCanceledOnTouchOutside(true)

        dialog.findViewById<View>(R.id.close_button).setOnClickListener {
            dialog.dismiss()
        }
        // Inside apply, this is the lifecycle; without a lifecycle, no dismiss listener is set.
        lifecycle?.apply { bindToLifecycle(this, dialog, null) }


        // When there is no offline item for productId, or its product is null, the method returns
        // before show(), so nothing appears.
        val product = (if (offlineManager!!.getOfflineItemByProductId(productId) != null) {
            offlineManager!!.getOfflineItemByProductId(productId)!!.product
        } else null) ?: return

        val extraTitle = dialog.findViewById<TextView>(R.id.extra_title)

        // Episodes pair the episode bottom title with the serial title; other products use the
        // plain title and null.
        val title: kotlin.Pair<String, String?> = if (product.isEpisode) {
            strings!!.getEpisodeBottomTitle(product, true) to product.serialTitle
        } else product.title to null

        // Nulls are skipped, so a non-episode shows just its title. An episode with serial title S
        // and bottom title A, line break, B shows S - A - B.
        extraTitle.text = Joiner.on(" - ").skipNulls()
            .join(title.second, title.first.replace("\n", " - "))

        val extraDescription = dialog.findViewById<TextView>(R.id.extra_description)

        // A null description leaves the layout's default text in place; otherwise legacy HTML mode
        // parses the text.
        product.description?.let {
            extraDescription.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        // Rows are added only for non-empty values, so the list holds zero to two label/value
        // pairs.
        val pairs: MutableList<Pair<String, String>> = Lists.newArrayList()

        val directors = getDirectors(product)
        if (!TextUtils.isEmpty(directors)) {
            pairs.add(
                Pair.create(
                    strings!![R.string.product_label_directors],
                    directors
                )
            )
        }

        val actors = getActors(product)
        if (!TextUtils.isEmpty(actors)) {
            pairs.add(
                Pair.create(
                    strings!![R.string.product_label_actors],
                    actors
                )
            )
        }
        setupPairs(dialog, pairs)

        // row1 is visible exactly when at least one pair was added, so the divider line appears
        // only above a non-empty detail list.
        dialog.findViewById<View>(R.id.fat_line).visibility = dialog.findViewById<View>(R.id.row1).visibility

        dialog.show()
    }

    /**
     * Returns without a dialog when the description is null or empty. Otherwise it shows the
     * series title, the title with the episode number, and the description.
     */
    fun showSeriesInfoDialog(context: Context, lifecycle: Lifecycle?, product: ProductDetails) {
        if (TextUtils.isEmpty(product.description)) {
            return
        }

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.episode_details_dialog)
        dialog.window!!.setBackgroundDrawableResource(R.color.semi_black)

        dialog.findViewById<View>(R.id.close_button).setOnClickListener {
            dialog.dismiss()
        }
        lifecycle?.apply { bindToLifecycle(this, dialog, null) }

        // Uses the serial's title, then the product title, then an empty string, so the
        // StringBuilder below never receives null.
        var title = if (product.season?.serial != null && product.season?.serial?.title != null) {
            product.season?.serial?.title
        } else if (product.title != null) {
            product.title
        } else {
            ""
        }
        dialog.findViewById<TextView>(R.id.title).text = title

        // The episode suffix is added only when product.episode is set: the title, then the
        // separator string, then the formatted episode number.
        val sb = StringBuilder(title)
        product.episode?.apply {
            sb.append(context.getString(R.string.episode_number_separator))
            sb.append(ResProvider.getString(R.string.episode_number_small, product.episode))
        }

        dialog.findViewById<TextView>(R.id.title_with_episode_number).text = sb.toString()

        dialog.findViewById<TextView>(R.id.description).text = product.description
        dialog.findViewById<Button>(R.id.close_button).text =
            ResProvider.getString(R.string.close_dialog)

        dialog.show()
    }


    /**
     * Hides all seven rows first, then fills and shows one row per pair in order. Pairs must have
     * at most seven entries, one per row id, and a null dialog does nothing.
     */
    private fun setupPairs(dialog: Dialog?, pairs: List<Pair<String, String>>) {
        dialog ?: return

        val ids = intArrayOf(
            R.id.row1,
            R.id.row2,
            R.id.row3,
            R.id.row4,
            R.id.row5,
            R.id.row6,
            R.id.row7
        )
        for (i in ids.indices) {
            dialog.findViewById<View>(ids[i]).visibility = View.GONE
        }

        // Each row view holds its own key and value children, so the lookup is scoped to the row
        // rather than the whole dialog.
        for ((i, pair) in pairs.withIndex()) {
            val rootView = dialog.findViewById<View>(ids[i])

            val key = rootView.findViewById<TextView>(R.id.key)
            val value = rootView.findViewById<TextView>(R.id.value)

            rootView.visibility = View.VISIBLE
            key.text = pair.first
            value.text = pair.second
        }
    }

    /**
     * Maps each director through the transform function and joins the results with ", ", skipping
     * nulls. A null product or director list gives null, and an empty list gives an empty string;
     * the caller treats both as empty and adds no row.
     */
    private fun getDirectors(product: ProductDetails?): String? {
        if (product != null && product.directors != null) {
            return Joiner.on(", ").skipNulls()
                .join(Iterables.transform(product.directors, Function(ToastUtilsGetDirectorsClosure)))
        }
        return null
    }

    /**
     * Same as getDirectors, but for the actors list.
     */
    private fun getActors(product: ProductDetails?): String? {
        if (product != null && product.actors != null) {
            return Joiner.on(", ").skipNulls()
                .join(Iterables.transform(product.actors, Function(ToastUtilsGetActorsClosure)))
        }
        return null
    }

    /**
     * The return type fixes the view type as TextView, so callers can use it for button labels.
     */
    private fun getTextView(dialog: Dialog, id: Int): TextView {
        return dialog.findViewById(id)
    }

    private fun changeVisibility(dialog: Dialog, id: Int, newVisibility: Int) {
        dialog.findViewById<View>(id).visibility = newVisibility
    }

    /**
     * Replaces any click listener already set on that view.
     */
    private fun addOnClickListener(dialog: Dialog, id: Int, listener: View.OnClickListener) {
        dialog.findViewById<View>(id).setOnClickListener(listener)
    }
}
