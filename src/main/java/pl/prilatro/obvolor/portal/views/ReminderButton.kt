/*
 * Shows a reminder toggle for one product and keeps its icon in sync with reminder changes. The
 * product is set through setProduct, which stores it and picks the icon. While the view is
 * attached it listens to the reminders manager's change stream and re-reads the reminder state
 * when an event names its product. loginManager and remindersManager are never assigned here, so
 * they must be set before the view is attached or setProduct is called, and setup must run for
 * clicks to do anything.
 */
package pl.prilatro.obvolor.portal.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import android.widget.FrameLayout
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.activities.MainActivity
import pl.prilatro.obvolor.portal.managers.LoginManager
import pl.prilatro.obvolor.portal.managers.RemindersManager
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.utils.AndroidUtils
import timber.log.Timber

open class ReminderButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    protected lateinit var loginManager: LoginManager
    protected lateinit var remindersManager: RemindersManager

    protected lateinit var reminderIcon: ImageView
    protected lateinit var reminderText: TextView
    private var product: Product? = null
    private var itemStateChangedDisposable: Disposable? = null

    private val mainActivity: MainActivity?
        get() = AndroidUtils.getMainActivity(context)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The safe calls mean no subscription is made when the observable is null, leaving the
        // disposable null.
        itemStateChangedDisposable = remindersManager.itemStateChangedObservable
                ?.filter { itemStateChanged -> isMe(itemStateChanged) }
                ?.subscribeBy(
                        onError = { e -> Timber.e(e) },
                        onNext = { update() }
                )
    }

    override fun onDetachedFromWindow() {
        // Disposing and clearing the field ends updates while detached; a later attach subscribes
        // again.
        itemStateChangedDisposable?.apply { dispose() }
                .also { itemStateChangedDisposable = null }
        super.onDetachedFromWindow()
    }

    fun setProduct(product: Product?) {
        // A null product only hides the view; the product stored earlier is kept.
        if (product == null) {
            visibility = View.GONE
            return
        }

        this.product = product

        val isReminderSet = remindersManager.isReminderSetForProduct(product.id)
        setReminderIcon(isReminderSet)

        visibility = View.VISIBLE
    }

    protected fun setup() {
        setOnClickListener { toggleReminderOnProductIfUserIsLoggedIn() }
    }

    /**
     * Clicks do nothing until a product is set; a user who is not logged in gets the login screen
     * instead of a toggle.
     */
    private fun toggleReminderOnProductIfUserIsLoggedIn() {
        product?.apply {
            if (!loginManager.isLoggedIn) {
                mainActivity?.showLogIn()
            } else {
                remindersManager.toggleReminderOnProduct(this)
            }
        }
    }

    private fun isMe(itemStateChanged: RemindersManager.ItemStateChanged): Boolean {
        return product != null && itemStateChanged.productId == product!!.id
    }

    /**
     * Runs for each matching change event and re-queries the manager instead of trusting the
     * event's contents.
     */
    private fun update() {
        product?.apply {
            val isReminderSet = remindersManager.isReminderSetForProduct(id)
            setReminderIcon(isReminderSet)
        } ?: run {
            visibility = View.GONE
        }
    }

    private fun setReminderIcon(isSet: Boolean) {
        val drawableResId = if(isSet) R.drawable.ic_reminder_filled else R.drawable.ic_reminder_default
        reminderIcon.setImageResource(drawableResId)
    }
}
