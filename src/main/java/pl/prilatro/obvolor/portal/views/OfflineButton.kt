/*
 * Shows the offline download state of one bound product as a set of icons plus a progress bar, and
 * opens a menu of download actions when tapped. The protected lateinit managers and child views
 * must be assigned by a subclass before setup(), setProductId or attachment. Binding a product
 * with setProductId registers this view with OfflineManager as a state listener, and as a progress
 * listener if that item is downloading. OfflineManager then calls stateChanged and the progress
 * callbacks, which choose which child views are visible and move the bar. The isTrackingProgress
 * flag keeps the progress listener to one registration until it is turned off, and destroy()
 * removes both registrations.
 */
package pl.prilatro.obvolor.portal.views

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import carbon.widget.ProgressBar
import androidx.core.content.ContextCompat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.activities.MainActivity
import pl.prilatro.obvolor.portal.managers.LoginManager
import pl.prilatro.obvolor.portal.managers.OfflineManager
import pl.prilatro.obvolor.portal.models.OfflineItem
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.utils.ActionHelper
import pl.prilatro.obvolor.portal.utils.AndroidUtils
import pl.prilatro.obvolor.portal.utils.Strings
import pl.prilatro.obvolor.portal.utils.ToastUtils
import timber.log.Timber

open class OfflineButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OfflineManager.OfflineStateListener, OfflineManager.DownloadProgressListener {

    /**
     * Called from the menu's play action for a Downloaded item, with the bound product id.
     */
    fun interface OfflineButtonListener {
        fun onOfflinePlayClicked(productId : Int)
    }

    /**
     * Protected lateinit collaborators; reading any of them before a subclass assigns it throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var loginManager : LoginManager
    protected lateinit var offlineManager: OfflineManager
    protected lateinit var actionHelper : ActionHelper
    protected lateinit var toastUtils: ToastUtils
    protected lateinit var strings: Strings

    /**
     * Casts on each access, so opening the menu throws ClassCastException unless the view's
     * context is a MainActivity.
     */
    private val mainActivity: MainActivity get() = context as MainActivity

    /**
     * Stays null until setProductId runs; while it is null, clicks are ignored and stateChanged
     * hides the whole view.
     */
    private var productId: Int? = null
    private var serialId: Int? = null
    private var productType: String? = null
    private var productTitle: String? = null
    /**
     * When false, stateChanged hides the view whatever the item's status.
     */
    private var available = false
    private var buttonListener: OfflineButtonListener? = null
    /**
     * Set through show(); it only takes effect on the next stateChanged.
     */
    private var hidden = false
    /**
     * When true, the Downloaded menu hides its play action.
     */
    private var noPlay = false
    /**
     * Stops setTrackingProgressEnabled from adding the progress listener a second time while it is
     * already registered.
     */
    private var isTrackingProgress = false
    /**
     * When this is null, the menu hides its show-more button; infoProductId does the same for the
     * info button.
     */
    private var moreProductId: Int? = null
    private var infoProductId: Int? = null

    /**
     * State icons. Each status branch in stateChanged shows a different combination of them.
     */
    protected lateinit var ready: View
    protected lateinit var stop: View
    protected lateinit var paused: View
    protected lateinit var offlineAvailable: View
    protected lateinit var offlineReady: View
    protected lateinit var offlineProgress: ProgressBar

    /**
     * The bar's original tint, captured in setup(). Downloading and Failed restore it after
     * Waiting or Paused changed the tint to the placeholder colour.
     */
    private var savedDefaultTintColor = 0

    /**
     * Must run after offlineProgress is assigned, because it reads that view's tint.
     */
    protected fun setup() {
        savedDefaultTintColor = offlineProgress.tint.defaultColor

        setOnClickListener {
            // The menu needs a bound product, so taps before setProductId do nothing.
            productId ?: return@setOnClickListener
            showMenuDialog()
        }
    }

    /**
     * Writes the reported value straight to the bar, with no scaling; onProgressChanged does the
     * same.
     */
    override fun progressChanged(progress: Float) {
        Timber.d("progress changed $progress")
        offlineProgress.progress = progress
    }

    /**
     * Ignored while detached; onAttachedToWindow calls it again. Checks run in a fixed order:
     * availability and login, then binding, then a missing or removing item, then serial type, and
     * finally the per-status layout.
     */
    override fun stateChanged() {
        if (!isAttachedToWindow) {
            return
        }
        if (!available || !loginManager.isLoggedIn) {
            visibility = View.GONE
            return
        }

        val productId = this.productId ?: run {
            visibility = View.GONE
            return
        }

        // The root shows unless hidden. The ready group is shown by default and is swapped for the
        // download-available icon below when there is no usable item.
        visibility = if (hidden) View.GONE else View.VISIBLE
        offlineAvailable.visibility = View.INVISIBLE
        offlineReady.visibility = View.VISIBLE

        val item = offlineManager.getOfflineItemByProductId(productId)
        // No local item, or one pending removal, is shown as available to download, and the stop
        // icon is cleared.
        if (item == null || item.status == OfflineItem.OfflineItemStatus.PendingRemove) {
            offlineReady.visibility = View.INVISIBLE
            offlineAvailable.visibility = View.VISIBLE
            stop.visibility = View.INVISIBLE
            return
        }

        // Items of serial type hide the whole button.
        if (item.type == OfflineItem.Type.Serial) {
            visibility = View.GONE
            return
        }

        Timber.d("state changed, status %s", item.status.name)
        when (item.status) {
            OfflineItem.OfflineItemStatus.Downloaded -> {
                // Finished downloads stop progress tracking, show the ready icon and drop the bar
                // from layout.
                setTrackingProgressEnabled(productId, false)
                paused.visibility = View.INVISIBLE
                stop.visibility = View.INVISIBLE
                ready.visibility = View.VISIBLE
                offlineProgress.visibility = View.GONE
            }
            // For Waiting and Paused, progress is not tracked live. A single value is read
            // instead, and the bar is tinted with the placeholder colour.
            OfflineItem.OfflineItemStatus.Waiting,
            OfflineItem.OfflineItemStatus.Paused -> {
                setTrackingProgressEnabled(productId, false)
                paused.visibility = View.VISIBLE
                stop.visibility = View.INVISIBLE
                ready.visibility = View.INVISIBLE

                // Runs on the io scheduler and delivers on the main thread. The result is divided
                // by 100, so 45 sets the bar to 0.45.
                offlineManager.getOfflineItemProgressByProductId(productId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                                onError = { Timber.e(it) },
                                onSuccess = { progress ->
                                    offlineProgress.progress = progress / 100f
                                }
                        )

                val waitColor = ContextCompat.getColor(context, R.color.placeholder)
                offlineProgress.setTint(waitColor)
            }
            // After both groups of steps, a failed item shows offlineAvailable and the stop icon,
            // hides the bar, paused and ready, and is re-registered for progress with the default
            // tint. Turning tracking off and then on first removes the listener, then adds it
            // again.
            OfflineItem.OfflineItemStatus.Failed -> {
                setTrackingProgressEnabled(productId, false)
                paused.visibility = View.INVISIBLE
                stop.visibility = View.INVISIBLE
                offlineProgress.visibility = View.GONE
                offlineReady.visibility = View.INVISIBLE
                offlineAvailable.visibility = View.VISIBLE

                setTrackingProgressEnabled(productId, true)
                paused.visibility = View.INVISIBLE
                ready.visibility = View.INVISIBLE
                stop.visibility = View.VISIBLE

                offlineProgress.setTint(savedDefaultTintColor)
            }
            // Live downloads keep the progress listener registered, show the stop icon and the
            // bar, and restore the default tint.
            OfflineItem.OfflineItemStatus.Downloading -> {
                setTrackingProgressEnabled(productId, true)
                paused.visibility = View.INVISIBLE
                ready.visibility = View.INVISIBLE
                stop.visibility = View.VISIBLE
                offlineProgress.visibility = View.VISIBLE

                offlineProgress.setTint(savedDefaultTintColor)
            }
            else -> {
                // Any other status drops progress tracking and shows the download-available icon.
                setTrackingProgressEnabled(productId, false)
                offlineManager.removeProgressListener(productId)
                offlineReady.visibility = View.INVISIBLE
                offlineAvailable.visibility = View.VISIBLE
                stop.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Registers with OfflineManager again for the bound product and refreshes the view, because
     * state changes that arrived while detached were ignored.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Timber.d("attachedToWindow $productId")
        productId?.let { initItemStateAndProgressTracking(it) }
        stateChanged()
    }

    override fun onProgressChanged(progress: Float) {
        Timber.d("progress $progress")
        offlineProgress.progress = progress
    }

    /**
     * Stores the binding and registers the listeners, but does not call stateChanged, so the icons
     * update on attach or on the next callback from OfflineManager.
     */
    fun setProductId(productId: Int, productType: String?, available: Boolean, serialId: Int?,
                     buttonListener: OfflineButtonListener?, productTitle: String?) {
        Timber.d("setProductId")
        this.productId = productId
        this.serialId = serialId
        this.productType = productType
        this.available = available
        this.buttonListener = buttonListener
        this.productTitle = productTitle

        initItemStateAndProgressTracking(productId)
    }

    fun setMoreProductId(productId: Int?) {
        moreProductId = productId
    }

    fun setInfoProductId(productId: Int?) {
        infoProductId = productId
    }

    fun setNoPlay(noPlay: Boolean) {
        this.noPlay = noPlay
    }

    /**
     * Only stores the flag; visibility changes on the next stateChanged.
     */
    fun show(show: Boolean) {
        this.hidden = !show
    }

    /**
     * Unregisters the state and progress listeners for the current product and drops the play
     * callback. The binding fields are kept, so a later attach registers again.
     */
    fun destroy() {
        Timber.d("destroy $productId")
        deinitItemStateAndProgressTracking(productId)
        buttonListener = null
    }

    /**
     * Without a local item it hands off to the activity's download dialog. Otherwise it builds a
     * menu whose action button depends on the item's status.
     */
    private fun showMenuDialog() {
        val productId = productId ?: return

        val item = offlineManager.getOfflineItemByProductId(productId)
        if (item == null) {
            mainActivity.showDownloadDialog(productId, productType, serialId)
            return
        }

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.offline_button_menu_dialog)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setBackgroundDrawableResource(R.color.semi_black)

        dialog.findViewById<View>(R.id.cancel_btn).setOnClickListener { dialog.dismiss() }

        val actionBtn = dialog.findViewById<Button>(R.id.action_btn)
        val deleteBtn = dialog.findViewById<Button>(R.id.delete_btn)
        val showMoreBtn = dialog.findViewById<Button>(R.id.show_more_btn)
        val showInfoBtn = dialog.findViewById<Button>(R.id.show_info_btn)

        // The removal happens only if the confirmation is answered yes; the menu itself is
        // dismissed as soon as delete is tapped.
        val yesNoClicked = object : ToastUtils.OnYesNoClickedListener() {
            override fun yes() {
                offlineManager.remove(productId)
            }
        }
        deleteBtn.setOnClickListener {
            Timber.v("deleteBtn clicked")
            toastUtils.showYesNoDialog(context, null, R.string.remove_confirmation, yesNoClicked, false, ReportPopupEventUseCase.PopupType.REMOVE_OFFLINE_CONTENT_CONFIRM, item.product.title)
            dialog.dismiss()
        }
        if (moreProductId == null) {
            showMoreBtn.visibility = View.GONE
        }
        else {
            showMoreBtn.visibility = View.VISIBLE
            showMoreBtn.setOnClickListener {
                Timber.v("showMoreBtn clicked")
                // Inside run, this is the stored id. When online it opens product details as a
                // "SERIAL" product; when offline it forces the no-internet dialog for that id.
                moreProductId?.run {
                    if (AndroidUtils.isConnectedToNetwork(context)) {
                        val product = Product.makeSimple(this, "SERIAL")
                        mainActivity.showProductDetails(product)
                    } else {
                        mainActivity.forceNoInternetDialog(this, "SERIAL")
                    }
                }
                dialog.dismiss()
            }
        }
        if(infoProductId == null) {
            showInfoBtn.visibility = View.GONE
        }
        else {
            showInfoBtn.visibility = View.VISIBLE
            showInfoBtn.setOnClickListener {
                Timber.v("showInfoBtn clicked")
                infoProductId?.run {
                    mainActivity.showOfflineDetails(this)
                }
                dialog.dismiss()
            }
        }

        // Waiting and Paused both offer resume, Downloading offers pause, and Downloaded offers
        // play.
        when (item.status) {
            OfflineItem.OfflineItemStatus.Waiting -> {
                actionBtn.text = context.getString(R.string.downloads_resume)
                actionBtn.setOnClickListener {
                    Timber.v("resume clicked")
                    offlineManager.resume(productId)
                    dialog.dismiss()
                }
            }
            OfflineItem.OfflineItemStatus.Paused -> {
                actionBtn.text = context.getString(R.string.downloads_resume)
                actionBtn.setOnClickListener {
                    Timber.v("resume clicked")
                    offlineManager.resume(productId)
                    dialog.dismiss()
                }
            }
            OfflineItem.OfflineItemStatus.Downloading -> {
                actionBtn.text = context.getString(R.string.downloads_pause)
                actionBtn.setOnClickListener {
                    Timber.v("pause clicked")
                    offlineManager.pause(productId)
                    dialog.dismiss()
                }
            }
            OfflineItem.OfflineItemStatus.Downloaded -> {
                // Play is hidden when noPlay is set or when isDynamicNoPlay reports that the item
                // has no offline availability.
                if (noPlay || isDynamicNoPlay()) {
                    actionBtn.visibility = View.GONE
                }
                else {
                    actionBtn.text = context.getString(R.string.downloads_play)
                    actionBtn.setOnClickListener {
                        Timber.v("watch clicked")
                        buttonListener?.onOfflinePlayClicked(productId)
                        dialog.dismiss()
                    }
                }
            }
            else -> {
                // Other statuses, such as Failed or PendingRemove, return before show(), so no
                // menu appears for them.
                return
            }
        }

        dialog.show()
    }

    /**
     * Returns true only when a local item exists and Strings.getOfflineAvailability gives null for
     * it; an unbound view or a missing item gives false.
     */
    private fun isDynamicNoPlay(): Boolean {
        val productId = this.productId?:return false

        val item = offlineManager.getOfflineItemByProductId(productId) ?: return false
        if (Strings.getOfflineAvailability(item) == null) return true
        return false
    }


    /**
     * Always adds the state listener. The progress listener is added only for an item that is
     * already Downloading; other states wait for stateChanged to decide.
     */
    private fun initItemStateAndProgressTracking(productId: Int) {
        offlineManager.addListener(productId, this)
        // Start progress tracking if the item is already downloading
        val item = offlineManager.getOfflineItemByProductId(productId)
        if (item != null) {
            if(item.status == OfflineItem.OfflineItemStatus.Downloading) {
                setTrackingProgressEnabled(productId, true)
            }
        }
    }

    /**
     * Does nothing when unbound. Otherwise it removes the state listener and turns progress
     * tracking off.
     */
    private fun deinitItemStateAndProgressTracking(productId: Int?) {
        productId ?: return
        offlineManager.removeListener(productId)
        setTrackingProgressEnabled(productId, false)
    }

    /**
     * Enabling is idempotent through the flag. Disabling always calls removeProgressListener, even
     * when nothing is being tracked. For example, the Failed branch calls false and then true,
     * which removes the listener and then adds it once.
     */
    private fun setTrackingProgressEnabled(productId: Int, enabled: Boolean) {
        if (enabled && !isTrackingProgress) {
            isTrackingProgress = true
            offlineManager.addProgressListener(productId, this)
        } else if (!enabled) {
            offlineManager.removeProgressListener(productId)
            isTrackingProgress = false
        }
    }
}
