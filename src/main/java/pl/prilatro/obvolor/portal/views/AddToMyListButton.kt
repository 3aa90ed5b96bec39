/*
 * Shows a toggle button that adds a product to or removes it from the user's list through
 * FavoritesManager. Setting product, or any emission from the manager's two observables, re-runs
 * update, which hides the view, asks for data, or draws the filled or empty icon and dims the
 * button while an operation is pending. Subscriptions live from attach to detach. Subclasses must
 * assign the lateinit managers and icon before product is set or the view is attached, and call
 * setup to enable clicks.
 */
package pl.prilatro.obvolor.portal.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.activities.MainActivity
import pl.prilatro.obvolor.portal.managers.FavoritesManager
import pl.prilatro.obvolor.portal.managers.LoginManager
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.utils.AndroidUtils
import pl.prilatro.obvolor.portal.utils.Strings

import timber.log.Timber

open class AddToMyListButton : FrameLayout {
    /**
     * Must be assigned by a subclass before update or attach runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var favoritesManager: FavoritesManager
    protected lateinit var strings: Strings
    protected lateinit var loginManager: LoginManager
    protected lateinit var icon: ImageView
    private val compositeDisposable = CompositeDisposable()
    private var onFavouriteChangeListener: OnFavouriteChangeListener? = null

    var product: Product? = null
        set(value) {
            field = value
            // Every assignment, including null, re-runs update at once.
            update()
        }

    /**
     * Only ever set to true, never back to false, so once blocked, update keeps the view hidden
     * for its lifetime.
     */
    private var blockUpdates = false
    private var changeColorForKidsMode = false
    private var isKidsMode: Boolean = false

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        initCustomAttributes(context, attrs)
    }

    constructor(
        context: Context
    ) : this(context, null)

    /**
     * Does not call update, so the kids tint appears only on the next update.
     */
    fun setKidsMode(isKidsMode: Boolean) {
        this.isKidsMode = isKidsMode
    }

    fun setVisibilityAndBlockUpdates(visibility: Int) {
        // Passing VISIBLE leaves an earlier block in place.
        if (visibility == View.INVISIBLE || visibility == View.GONE)
            blockUpdates = true

        super.setVisibility(visibility)
    }

    fun setOnFavouriteChangeListener(listener: OnFavouriteChangeListener?) {
        onFavouriteChangeListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribeForItemStateChanged()
        subscribeForStateChanged()
    }

    override fun onDetachedFromWindow() {
        // clear, unlike dispose, leaves the composite reusable, so a later attach can subscribe
        // again.
        compositeDisposable.clear()
        super.onDetachedFromWindow()
    }

    protected fun setup() {
        // A logged-out user is shown the login screen, but the toggle still runs right after.
        setOnClickListener {
            showLogInIfUserIsNotLoggedIn()
            checkFavouriteState()
        }
    }

    private fun getMainActivity(): MainActivity? = AndroidUtils.getMainActivity(context)

    private fun showLogInIfUserIsNotLoggedIn() {
        if (loginManager.isLoggedIn().not()) {
            getMainActivity()?.showLogIn()
        }
    }

    private fun checkFavouriteState() {
        product?.let {
            val changed = favoritesManager.toggleState(it)
            // The listener hears only toggles that toggleState reports as changed.
            if (changed) {
                onFavouriteChangeListener?.onFavouriteAdded()
            }
        }
    }

    private fun initCustomAttributes(context: Context, attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AddToMyListButton,
            0, 0).apply {
            // Index 0 is the first attribute of the AddToMyListButton styleable, and it defaults
            // to false when unset.
            changeColorForKidsMode = getBoolean(0, false)
            recycle()
        }
    }

    private fun update() {
        if (product == null || blockUpdates) {
            super.setVisibility(View.GONE)
            return
        }

        // While favourites are not loaded, the view keeps its current look and only requests data;
        // a state-changed emission re-runs update.
        if (favoritesManager.hasNoData()) {
            favoritesManager.ensureLoaded()
            return
        }

        // product is a mutable property, so it is read into a local to get a non-null value.
        val currentProduct = product ?: return

        val productId = currentProduct.id
        val operationInProgress = favoritesManager.isOperationInProgress(productId)

        // During a pending add or remove, the button shows at 60% opacity and ignores clicks.
        alpha = if (operationInProgress) 0.6f else 1f
        isEnabled = !operationInProgress

        super.setVisibility(View.VISIBLE)

        val isFavourite = favoritesManager.isFavorite(productId)
        val iconRes: Int = if (isFavourite) {
            R.drawable.ic_my_list_filled
        } else {
            R.drawable.ic_my_list
        }
        val icon = AppCompatResources.getDrawable(context, iconRes)
        this.icon.setImageDrawable(icon)

        setIconColorForKidsMode()
    }

    private fun setIconColorForKidsMode() {
        // The tint is only set, never removed, so leaving kids mode keeps the earlier tint on this
        // icon.
        if (isKidsMode && changeColorForKidsMode) {
            val icon = ContextCompat.getColor(context, R.color.kids_bottom_menu_background)
            this.icon.imageTintList = ColorStateList.valueOf(icon)
        }
    }

    /**
     * Compares against the product held at emission time, so events for other products are
     * dropped.
     */
    private fun subscribeForItemStateChanged(): Disposable =
        favoritesManager
            .getItemStateChangedObservable()
            .filter { it.productId == product?.id }
            .subscribeBy(
                onNext = { update() },
                onError = { Timber.e(it) }
            )
            .addTo(compositeDisposable)

    private fun subscribeForStateChanged(): Disposable =
        favoritesManager
            .getStateChangedObservable()
            .subscribeBy(
                onNext = { update() },
                onError = { Timber.e(it) }
            )
            .addTo(compositeDisposable)

    interface OnFavouriteChangeListener {

        fun onFavouriteAdded()
    }
}
