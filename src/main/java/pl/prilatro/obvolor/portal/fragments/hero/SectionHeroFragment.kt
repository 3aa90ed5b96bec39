/*
 * Shows the hero header for one product: the product's image, cover, title, price, badge,
 * description and action buttons. The header is built from a SectionHeroConfig that
 * SectionHeroFragmentViewModel publishes. The lifecycle callbacks connect several pieces in order.
 * onViewCreated attaches the LiveData observers and then calls loadData. setupViews applies each
 * config to the views. Event-bus handlers call loadData again when a purchase or a clip selection
 * changes. Clicks go to the view model for analytics, to mainActivity for navigation, or to
 * dialogs. The view binding is cleared in onDestroyView, so every view access goes through the
 * nullable binding and simply does nothing once the view is gone.
 */
package pl.prilatro.obvolor.portal.fragments.hero

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.Coil
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.domain.interactor.analytics.EndPerformanceTimerUseCase
import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.StartPerformanceTimerUseCase
import pl.draribex.foapp.domain.model.analytics.parameters.SectionPrefix
import pl.draribex.foapp.domain.model.analytics.parameters.SectionReference
import pl.draribex.foapp.domain.utils.analytics.AnalyticsReportTypes
import pl.draribex.foapp.domain.utils.analytics.PerformanceAnalyticsEventType
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.FragmentSectionHeroBinding
import pl.prilatro.obvolor.portal.dialogs.rating.RatingDialogFragment
import pl.prilatro.obvolor.portal.fragments.BaseFragment
import pl.prilatro.obvolor.portal.fragments.ClipsSectionFragment
import pl.prilatro.obvolor.portal.fragments.SectionFragment
import pl.prilatro.obvolor.portal.fragments.rent.RentConfirmationFragment
import pl.prilatro.obvolor.portal.fragments.setCustomAppearance
import pl.prilatro.obvolor.portal.fragments.toAndroidColor
import pl.prilatro.obvolor.portal.fragments.upsell.UpsellDialogFragment
import pl.prilatro.obvolor.portal.fragments.utils.UiDataFormatter
import pl.prilatro.obvolor.portal.managers.LoginManager
import pl.prilatro.obvolor.portal.managers.OfflineManager
import pl.prilatro.obvolor.portal.managers.PaidManager
import pl.prilatro.obvolor.portal.managers.ProductNavigator
import pl.prilatro.obvolor.portal.managers.TimeProvider
import pl.prilatro.obvolor.portal.managers.bookmarks.WatchedManager
import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider
import pl.prilatro.obvolor.portal.models.CustomBannerPresentation
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.models.ProductBadgeUi
import pl.prilatro.obvolor.portal.models.events.OnInfoButtonClickedEvent
import pl.prilatro.obvolor.portal.models.events.OnLoadHeroByProductIdEvent
import pl.prilatro.obvolor.portal.utils.ActionHelper
import pl.prilatro.obvolor.portal.utils.CoverHelper
import pl.prilatro.obvolor.portal.utils.DateTimeUtils
import pl.prilatro.obvolor.portal.utils.EventBus
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge
import pl.prilatro.obvolor.portal.utils.ScheduleHelper
import pl.prilatro.obvolor.portal.utils.Strings
import pl.prilatro.obvolor.portal.utils.ToastUtils
import pl.prilatro.obvolor.portal.utils.exception.CrashlyticsUtils
import pl.prilatro.obvolor.portal.utils.ext.computeOverallRating
import pl.prilatro.obvolor.portal.utils.ext.getDescriptionOrLeadIfEmpty
import pl.prilatro.obvolor.portal.utils.ext.getShareText
import pl.prilatro.obvolor.portal.utils.ext.isOnlyBanner
import pl.prilatro.obvolor.portal.utils.routings.Routing
import pl.prilatro.obvolor.portal.utils.search.SearchDetails
import pl.prilatro.obvolor.portal.views.AddToMyListButton
import pl.prilatro.obvolor.portal.views.BadgeView
import pl.prilatro.obvolor.portal.views.OfflineButton
import timber.log.Timber

open class SectionHeroFragment : BaseFragment(), OfflineButton.OfflineButtonListener {

    /**
     * lateinit and not assigned in this class, so it must be set before onResume registers on it.
     * Otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    protected lateinit var bus: EventBus

    protected lateinit var loginManager: LoginManager

    protected lateinit var strings: Strings

    protected lateinit var watchedManager: WatchedManager

    protected lateinit var coverHelper: CoverHelper

    protected lateinit var actionHelper: ActionHelper

    protected lateinit var timeProvider: TimeProvider

    protected lateinit var offlineManager: OfflineManager

    protected lateinit var paidManager: PaidManager

    protected lateinit var scheduleHelper: ScheduleHelper

    protected lateinit var imageLoader: ImageLoaderBridge

    protected lateinit var tvProductDetailsProvider: TvProductDetailsProvider

    /**
     * Passed to every loadData call. A value of 0 makes onLoadHeroByProductIdEvent ignore events.
     * The value is overwritten by clip events and by the back-to-parent click.
     */
    @JvmField
    protected var productId: Int = 0

    @JvmField
    protected var sectionId: Int = 0

    @JvmField
    protected var searchDetails: SearchDetails? = null

    /**
     * When true, onViewCreated resolves `provider` from the parent fragment or the activity and
     * hands it to the view model. That access throws if neither one implements
     * SectionProviderHolder.
     */
    @JvmField
    protected var fetchDataFromSectionsProvider = false

    /**
     * When false, setupPrice leaves a payable product's price INVISIBLE, keeping its space,
     * instead of filling in the text.
     */
    @JvmField
    protected var fetchDataFromProductDetailsProvider = false

    /**
     * When non-null, the default action in onActionClicked runs on this episode, fetched from
     * tvProductDetailsProvider, instead of on the config product.
     */
    @JvmField
    protected var forceEpisodeId: Int? = null

    /**
     * Controls the info button only on the non-banner path. Banners decide it from urlApp instead.
     */
    @JvmField
    protected var buttonInfoVisible = false

    /**
     * Read once, when the lazy view model is first created. After that, it controls analytics
     * logging, rate-button and trailer visibility, and post-purchase navigation.
     */
    @JvmField
    protected var isOnDetailsScreen = false

    /**
     * For series, the info button toggles the description through the bus instead of opening
     * details.
     */
    @JvmField
    protected var isSeries = false

    /**
     * Chooses which text setupClipOrOriginalTitle puts in originalTitleOrTimer: the parent title
     * for a clip, or the original title otherwise. Clip events set it to true and the back button
     * sets it to false.
     */
    @JvmField
    protected var isOnScreenOfClip = false

    @JvmField
    protected var isEvent = false

    @JvmField
    protected var parentTitleOfClip: String? = null

    /**
     * Without this id, customizeViewForClip returns early and the clip views stay hidden.
     */
    @JvmField
    protected var parentIdOfClip: Int? = null

    /**
     * Non-null only between onCreateView and onDestroyView. Late callbacks, such as image
     * listeners and the delayed handler, therefore do nothing to views once it is null.
     */
    internal var binding: FragmentSectionHeroBinding? = null

    /**
     * Re-applied on every setupViews call, so a reload keeps the info button's opened or closed
     * look.
     */
    @JvmField
    protected var descriptionOpened = false
    /**
     * Kept so that onStop can cancel the watched-list load started in onStart.
     */
    private var loadWatchedDisposable: Disposable? = null
    /**
     * Bound to the main looper, so the delayed reload runnable touches views on the UI thread.
     */
    private val reloadPaidItemsHandler = Handler(Looper.getMainLooper())

    private val startPerformanceUseCase: StartPerformanceTimerUseCase by inject()
    private val endPerformanceUseCase: EndPerformanceTimerUseCase by inject()
    private val toastUtils: ToastUtils by inject()

    /**
     * Created lazily on first access, using the isOnDetailsScreen value at that moment. Changing
     * the flag later does not reach the existing view model.
     */
    internal val sectionHeroFragmentViewModel: SectionHeroFragmentViewModel by viewModel {
        parametersOf(isOnDetailsScreen)
    }

    /**
     * attachToParent is false because the fragment manager attaches the returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSectionHeroBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Runs on every start, so the action button stays disabled until the watched list has
     * reloaded.
     */
    override fun onStart() {
        super.onStart()
        loadWatchedWithActionBlocked()
    }

    override fun onResume() {
        super.onResume()
        bus.register(this)
    }

    override fun onPause() {
        bus.unregister(this)
        super.onPause()
    }

    /**
     * Undoes what onStart and the timer set up: it destroys the offline button, stops the
     * countdown and cancels the watched load.
     */
    override fun onStop() {
        binding?.offlineButton?.destroy()
        sectionHeroFragmentViewModel.stopTimer()
        stopLoadWatched()
        super.onStop()
    }

    /**
     * Clears the binding after super so no destroyed view is held. Every later access becomes a
     * no-op.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sections provider must be handed over before loadData below, which is told to read
        // from it through the same flag.
        if (fetchDataFromSectionsProvider) {
            val sectionProvider = provider.provider
            sectionHeroFragmentViewModel.initSectionsProvider(sectionProvider)
        }
        // A null remaining time hides the label and clears its text. Any non-null string makes it
        // visible.
        sectionHeroFragmentViewModel.countDownTime.observe(viewLifecycleOwner) { remainingTime: String? ->
            binding?.remainingTime?.visibility = if (remainingTime != null) View.VISIBLE else View.GONE
            binding?.remainingTime?.text = remainingTime ?: ""
        }
        // When the countdown ends, the label is hidden and paid items are reloaded one second
        // later.
        sectionHeroFragmentViewModel.timerFinishedEvent.observe(viewLifecycleOwner) { hideRemainingTimeAndReloadPaidItems() }
        sectionHeroFragmentViewModel.userRatingState.observe(viewLifecycleOwner) { state -> binding?.userRatingView?.setState(state) }
        sectionHeroFragmentViewModel.productRating.observe(viewLifecycleOwner) { rating: Int -> setupRateButtonIcon(rating) }

        // repeatOnLifecycle runs SectionHeroFragmentOnViewCreatedClosure5x1 each time the view
        // reaches STARTED. It cancels that block when the view drops below STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                SectionHeroFragmentOnViewCreatedClosure5x1(this@SectionHeroFragment)
            )
        }

        // Called after the observers are attached. The paid-change and clip events below repeat
        // this exact call with the current fields.
        sectionHeroFragmentViewModel.loadData(
            productId,
            sectionId,
            fetchDataFromSectionsProvider,
            fetchDataFromProductDetailsProvider
        )
        initUserRatingView()
        setupListenerForRatingChanges()
    }

    /**
     * Applies one config to all views and ignores null. resetClipRelatedViews runs before
     * setupClipOrOriginalTitle so that clip views from an earlier product do not linger. Custom
     * banner colors are applied after the title and description are set, so those colors win.
     */
    internal fun setupViews(config: SectionHeroConfig?) {
        if (config == null) return
        initAnalyticsAndMeasurements(config.product)
        setupImage(config.product)
        updateCover(config.product)
        setupTitle(config.product)
        resetClipRelatedViews()
        setupClipOrOriginalTitle(config.product)
        setupPrice(config.product)
        setupShare(config.product)
        setupDescription(config)
        setupDownloadButton(config)
        // Only banners use a custom presentation. For any other product it is treated as absent,
        // even if the state carries one.
        val customBannerPresentation = if (config.product.isBanner) config.productState.customBannerPresentation else null
        if (customBannerPresentation != null) {
            customBannerPresentation.titleColor?.toAndroidColor()?.let { binding?.title?.setTextColor(it) }
            customBannerPresentation.descriptionColor?.toAndroidColor()?.let { binding?.description?.setTextColor(it) }
        }
        // Banner-only products get the reduced button set. All other products get my-list,
        // reminders, rating and info.
        if (config.product.isOnlyBanner()) {
            customizeActionsForBanner(config.product, customBannerPresentation)
        } else {
            setUpNonBannerActions(config)
        }
        setupLead(
            product = config.product,
            hasCustomBanner = customBannerPresentation != null
        )
        setupBadge(config.badge)
        setupActionButton(config)
        setInfoButtonState(descriptionOpened)
        setupTrailer(config.product, isOnDetailsScreen)
        // Taps on the interceptor open the login screen. Its visibility is not set here.
        binding?.ratingClickInterceptor?.setOnClickListener { mainActivity?.showLogIn() }
    }

    /**
     * Listens on childFragmentManager, which is where onRateClick shows RatingDialogFragment.
     * getInt yields 0 when the bundle has no "rating" key.
     */
    private fun setupListenerForRatingChanges() {
        childFragmentManager.setFragmentResultListener("ratingChanged", viewLifecycleOwner) { _, result ->
            val rating = result.getInt("rating")
            sectionHeroFragmentViewModel.onLegacyRatingChanged(rating)
        }
    }

    private fun initUserRatingView() {
        // Forwards the new state to the view model. The view model feeds the result back through
        // userRatingState, which onViewCreated observes.
        binding?.userRatingView?.setOnStateChangeListener { state -> sectionHeroFragmentViewModel.processNewUserRatingState(state) }
    }

    /**
     * The lead text appears only for a banner that has a custom presentation, and it uses the
     * description, or the lead if the description is empty. In every other case the lead is GONE.
     */
    private fun setupLead(product: Product, hasCustomBanner: Boolean) {
        if (product.isBanner && hasCustomBanner) {
            binding?.lead?.visibility = View.VISIBLE
            binding?.lead?.text = product.getDescriptionOrLeadIfEmpty()
        } else {
            binding?.lead?.visibility = View.GONE
        }
    }

    private fun initRateButton(config: SectionHeroConfig) {
        val product = config.product
        // All five conditions must hold. For example, a live product on the details screen with
        // rating active still hides the button. The click listener is set even when the button is
        // hidden.
        val rateButtonVisible = isOnDetailsScreen &&
                !isEvent &&
                !product.isLiveEpgProgramme &&
                !product.isLive &&
                config.ratingActive

        binding?.rateProduct?.visibility = if (rateButtonVisible) View.VISIBLE else View.GONE
        binding?.rateProduct?.setOnClickListener { onRateClick() }
    }

    private fun setupRateButtonIcon(rating: Int) {
        // Any rating above 0 shows the filled star. A rating of 0 or below shows the outline star.
        val rateIcon = ContextCompat.getDrawable(
            requireContext(),
            if (rating > 0) R.drawable.ic_star_filled else R.drawable.ic_star
        )
        binding?.rateProduct?.setImageDrawable(rateIcon)
    }

    private fun setupClipOrOriginalTitle(product: Product) {
        if (isOnScreenOfClip) customizeViewForClip()
        else setupOriginalTitleForNonClip(product)
    }

    /**
     * The hero is reused across reloads, so the clip views are hidden first and then shown again
     * only when the current product needs them.
     */
    private fun resetClipRelatedViews() {
        binding?.originalTitleOrTimer?.visibility = View.GONE
        binding?.backToParent?.visibility = View.GONE
    }

    private fun initAnalyticsAndMeasurements(product: Product) {
        // Logs a view event only on the details screen and falls back to originalTitle when title
        // is null. searchDetails is then cleared so that later reloads do not log the search
        // context again. The performance timer started here is ended in the image request's
        // onStart callback.
        if (isOnDetailsScreen) {
            val productTitle = product.title ?: product.originalTitle
            sectionHeroFragmentViewModel.logViewEvent(
                "DETAIL",
                productTitle ?: "",
                searchDetails,
                sectionReference?.let { SectionReference(SectionPrefix.RAIL, it) }
            )
            searchDetails = null
            startPerformanceUseCase.invoke(AnalyticsReportTypes.LOAD_DETAIL_IMAGE, PerformanceAnalyticsEventType.DETAIL_IMAGE_LOADING)
        }
    }

    private fun setupImage(product: Product) {
        // Tablets load the horizontal artwork and phones load the square one.
        val type = if (isTablet) ImageLoaderBridge.ImageType.HORIZONTAL else ImageLoaderBridge.ImageType.SQUARE
        val request = imageLoader.pickArtwork(product, type)

        // Returns if the binding is gone or the image view is not an ImageView.
        val imageView = binding?.image?.image as? ImageView ?: return

        val context = imageView.context
        val loader = Coil.imageLoader(context)

        val builder = ImageRequest.Builder(context).data(request.imageUrl).target(imageView)

        // Copies every header the bridge supplies onto the Coil request.
        request.headers.headers.forEach { (key, value) ->
            builder.addHeader(key, value)
        }

        builder.listener(object : ImageRequest.Listener {
            override fun onStart(request: ImageRequest) {
                if (isOnDetailsScreen) {
                    endPerformanceUseCase.invoke(AnalyticsReportTypes.LOAD_DETAIL_IMAGE, PerformanceAnalyticsEventType.DETAIL_IMAGE_LOADING)
                }
            }

            override fun onError(request: ImageRequest, result: ErrorResult) {
                // Coil may call back after the fragment is detached or its view destroyed, so
                // nothing is touched in that case.
                if (!isAdded || binding == null) return
                binding?.tvplayPlaceholder?.visibility = View.GONE

                // placeholder only if coil fails
                val imageView = binding?.image?.image as? ImageView ?: return

                // The fallback image is picked by product type and loaded into the same view.
                val placeholderUrl = ImageLoaderBridge.getPlaceholderUrl(product.type)

                val loader = Coil.imageLoader(imageView.context)

                val builder = ImageRequest.Builder(imageView.context).data(placeholderUrl).target(imageView)

                builder.memoryCachePolicy(CachePolicy.ENABLED)

                // `request` here is the failed request passed to onError, so the placeholder
                // reuses the artwork request's headers.
                builder.headers(request.headers)

                loader.enqueue(builder.build())
            }

            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                if (!isAdded || binding == null) return
                binding?.tvplayPlaceholder?.visibility = View.GONE
                // Re-measures the whole hero once the image has a size.
                binding?.root?.requestLayout()
            }

            override fun onCancel(request: ImageRequest) {}
        })

        loader.enqueue(builder.build())
    }

    private fun setupTitle(product: Product) {
        binding?.title?.text = product.title
        // Posting requestLayout re-measures the title on a later pass of the main message loop,
        // after the new text is set.
        binding?.title?.post { binding?.title?.requestLayout() }
    }

    private fun setupOriginalTitleForNonClip(product: Product) {
        val title = product.title
        val originalTitle = product.originalTitle
        // The original title is shown only when it exists and differs from title. For example,
        // title "Dom" with originalTitle "Dom" leaves the label GONE from the reset.
        if (originalTitle != null && originalTitle != title) {
            binding?.originalTitleOrTimer?.visibility = View.VISIBLE
            binding?.originalTitleOrTimer?.text = originalTitle
            binding?.originalTitleOrTimer?.post { binding?.originalTitleOrTimer?.requestLayout() }
        }
    }

    private fun customizeViewForClip() {
        val parentId = parentIdOfClip ?: return
        binding?.originalTitleOrTimer?.visibility = View.VISIBLE
        binding?.originalTitleOrTimer?.text = parentTitleOfClip
        binding?.backToParent?.visibility = View.VISIBLE
        binding?.backToParent?.text = "< " + parentTitleOfClip
        // The back click restores the parent's id and hides the clip views, then posts
        // ClearClipSelectionEvent. It does not call loadData itself.
        binding?.backToParent?.setOnClickListener {
            isOnScreenOfClip = false
            productId = parentId
            binding?.originalTitleOrTimer?.visibility = View.GONE
            binding?.backToParent?.visibility = View.GONE
            bus.post(ClipsSectionFragment.ClearClipSelectionEvent(parentId))
        }
    }

    private fun setUpNonBannerActions(config: SectionHeroConfig) {
        val product = config.product
        // Live EPG programmes, live products and clips count as having no playable video, so they
        // get no my-list button.
        val hasPlayableVideo =
            !product.isLiveEpgProgramme && !product.isLive && !product.isClip
        // For an episode, my-list is bound to its season's serial, so favouriting an episode acts
        // on the series.
        binding?.myList?.product = if (product.isEpisode) product.season.serial else product
        binding?.myList?.setVisibilityAndBlockUpdates(
            if (loginManager.isLoggedIn && !isEvent && hasPlayableVideo) View.VISIBLE else View.GONE
        )
        binding?.myList?.setOnFavouriteChangeListener(object : AddToMyListButton.OnFavouriteChangeListener {
            override fun onFavouriteAdded() {
                sectionHeroFragmentViewModel.addToFavorite(product)
            }
        })
        setupRemindersButton(config)
        setupOverallRating(config)
        initRateButton(config)
        binding?.info?.visibility = if (buttonInfoVisible) View.VISIBLE else View.GONE
        binding?.info?.setOnClickListener { onInfoClicked() }
    }

    private fun customizeActionsForBanner(product: Product, customBannerPresentation: CustomBannerPresentation?) {
        // With a custom presentation, the whole button row turns INVISIBLE and keeps its height.
        // Otherwise individual buttons are hidden, and info is shown only when urlApp is set,
        // which showDetailsInfo then follows.
        if (customBannerPresentation != null) {
            binding?.buttonsScrollview?.visibility = View.INVISIBLE
        } else {
            binding?.myList?.visibility = View.GONE
            binding?.userRatingView?.visibility = View.GONE
            binding?.overallRating?.visibility = View.GONE
            binding?.info?.visibility = if (product.urlApp != null) View.VISIBLE else View.GONE
            binding?.info?.setOnClickListener { onInfoClicked() }
        }
    }

    private fun setupPrice(product: Product) {
        val schedule = scheduleHelper.findCurrentPaymentScheduleOrFirstNext(product)
        // A price is shown only for a payable product that is not yet paid and whose current or
        // next schedule has an online prepaid price. A null schedule counts as no price.
        val hasPrice = product.isPayable &&
                !paidManager.isPaid(product.id) &&
                schedule?.prices?.hasOnlinePrepaidPrice() ?: false
        if (hasPrice && schedule != null) {
            if (!fetchDataFromProductDetailsProvider) {
                binding?.price?.visibility = View.INVISIBLE
            } else {
                // The price is stored in minor units and formatted with a null locale, so no
                // localization is applied. For example, 1299 becomes "12.99" with a dot.
                val price = String.format(
                    null,
                    RENT_PRICE_FORMAT,
                    schedule.prices.onlinePrepaidPrice / 100f
                )
                // A null duration still shows the price without a period, and the state is logged
                // as an error.
                if (schedule.duration == null) {
                    binding?.price?.text = ResProvider.getString(
                        R.string.price_without_duration,
                        price
                    )
                    Timber.e(IllegalStateException("Illegal state: Duration no longer can be null"))
                } else {
                    binding?.price?.text = ResProvider.getString(
                        R.string.price_for_format_button, price, schedule.duration
                    )
                }
                binding?.price?.visibility = View.VISIBLE
            }
        } else {
            binding?.price?.visibility = View.GONE
        }
    }

    private fun setupActionButton(config: SectionHeroConfig) {
        val hidden = config.productState.isHidden
        // The button is shown when the video is available or when the action is CUSTOM, and only
        // if the state is not hidden. A CUSTOM action takes its look from
        // customBannerPresentation. Every other action takes a string resource and an icon.
        val shouldShowButton = config.videoAvailable ||
                ProductNavigator.ProductAction.CUSTOM == config.productState.productAction
        if (!hidden && shouldShowButton) {
            binding?.action?.visibility = View.VISIBLE
            if (ProductNavigator.ProductAction.CUSTOM == config.productState.productAction) {
                binding?.let {
                    setCustomAppearance(
                        it.action,
                        it.actionText,
                        it.actionIcon,
                        it.lead,
                        config.productState.customBannerPresentation
                    )
                }
            } else {
                binding?.actionText?.text = ResProvider.getString(config.productState.buttonStringResource)
                binding?.actionIcon?.setBackgroundResource(config.productState.buttonIcon)
            }
        } else {
            binding?.action?.visibility = View.GONE
        }
        // The click listener is attached even when the button is GONE.
        binding?.action?.setOnClickListener { onActionClicked(config) }
    }

    private fun setupDescription(config: SectionHeroConfig) {
        // Events and future programmes count as linear. For those, a possibly empty schedule date
        // is logged and the action is hidden when the product cannot be played now.
        val isLinear = isEvent || config.product.isFutureProgramme
        if (isLinear) {
            CrashlyticsUtils.logPossibleEmptyScheduleDate(config.product)
            hideActionIfCantBePlayed(config.product)
        }
        binding?.description?.text = UiDataFormatter.createDescription(
            config.product,
            isLinear,
            isEvent,
            config.badge,
            strings,
            resources
        )
    }

    private fun hideActionIfCantBePlayed(product: Product) {
        // Uses the time from timeProvider, not the system clock directly.
        val can = DateTimeUtils.isEventCanBePlayed(product, timeProvider.instantNow())
        if (!can) binding?.action?.visibility = View.GONE
    }

    private fun setupShare(product: Product) {
        if (product.hasShareUrl()) {
            binding?.share?.visibility = View.VISIBLE
            binding?.share?.setOnClickListener {
                // The view model is told about the share before the text/plain chooser opens.
                sectionHeroFragmentViewModel.onShareClicked(product)
                ShareCompat.IntentBuilder
                    .from(requireActivity())
                    .setType("text/plain")
                    .setSubject(product.title)
                    .setText(product.getShareText())
                    .startChooser()
            }
        } else {
            binding?.share?.visibility = View.GONE
        }
    }

    private fun setupBadge(badge: ProductBadgeUi?) {
        // Returns without changes if the view is gone. A null badge hides the badge view.
        val badgeView = binding?.badgeView ?: return
        if (badge != null) {
            badgeView.visibility = View.VISIBLE
            badgeView.setBadge(badge, BadgeView.Presentation.SECTION)
        } else {
            badgeView.visibility = View.GONE
        }
    }

    private fun setupTrailer(product: Product, isOnDetails: Boolean) {
        // The trailer button shows only on the details screen for products marked as trailers. The
        // click is wired regardless.
        binding?.trailer?.visibility = if (isOnDetails && product.isTrailer) View.VISIBLE else View.GONE
        binding?.trailer?.setOnClickListener { onTrailerClicked() }
    }

    private fun setupDownloadButton(config: SectionHeroConfig) {
        val product = config.product
        // The download button needs downloads enabled, a free or already-paid product, and an
        // available video. Pending removals run before the button is bound. This fragment is
        // passed as the listener, so play taps arrive in onOfflinePlayClicked.
        if (config.downloadEnabled && isPaid(product) && config.videoAvailable) {
            offlineManager.performPendingRemovals()
            binding?.offlineButton?.setProductId(
                product.id,
                product.type,
                config.downloadEnabled,
                null,
                this,
                product.title
            )
            binding?.offlineButton?.visibility = View.VISIBLE
            binding?.offlineButton?.show(true)
        } else {
            binding?.offlineButton?.visibility = View.GONE
            binding?.offlineButton?.show(false)
        }
    }

    private fun setupRemindersButton(config: SectionHeroConfig) {
        if (config.isReminderAvailable) {
            binding?.reminderButton?.setProduct(config.product)
            binding?.reminderButton?.visibility = View.VISIBLE
        } else {
            binding?.reminderButton?.visibility = View.GONE
        }
    }

    private fun updateCover(product: Product) {
        // A product without a cover hides the cover container. Otherwise tablets load the
        // horizontal banner cover and phones load the vertical one.
        val cover = coverHelper.getCoverImageFromProduct(product)
        if (cover != null) {
            binding?.imageCover?.root?.visibility = View.VISIBLE
            if (isTablet)
                imageLoader.pickHorizontalCoverMain(cover, ImageLoaderBridge.CoverType.BANNERS)
                    .loadInto(binding?.imageCover?.image)
            else
                imageLoader.pickVerticalCoverMain(cover, ImageLoaderBridge.CoverType.BANNERS)
                    .loadInto(binding?.imageCover?.image)

        } else {
            binding?.imageCover?.root?.visibility = View.GONE
        }
    }

    private fun hideRemainingTimeAndReloadPaidItems() {
        // Waits 1000 ms before hiding the label and reloading paid items. After the view is
        // destroyed, the label update does nothing but paidManager.reload still runs.
        reloadPaidItemsHandler.postDelayed({
            binding?.remainingTime?.visibility = View.GONE
            paidManager.reload()
        }, 1000L)
    }

    private fun setupOverallRating(config: SectionHeroConfig?) {
        // The rating appears only when rating is active and the product has a score. "%.1f" uses
        // the default locale, so 3.84 shows as "3.8" or "3,8".
        if (config != null && config.ratingActive) {
            if (!config.product.hasScoreRating()) {
                binding?.overallRating?.visibility = View.GONE
            } else {
                binding?.overallRating?.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_base_star, 0
                )
                val overallRating = config.product.computeOverallRating()
                val ratingLabelText: String = String.format("%.1f", overallRating)
                binding?.overallRating?.text = ratingLabelText
                binding?.overallRating?.visibility = View.VISIBLE
            }
        } else {
            binding?.overallRating?.visibility = View.GONE
        }
    }

    private fun isPaid(product: Product): Boolean {
        // A free product counts as paid, which lets setupDownloadButton offer downloads for it.
        return !product.isPayable || paidManager.isPaid(product.id)
    }

    /**
     * Checks the parent fragment first and then the activity. If neither implements the interface,
     * it throws. It is read only when fetchDataFromSectionsProvider is set.
     */
    private val provider: SectionFragment.SectionProviderHolder
        get() {
            if (parentFragment is SectionFragment.SectionProviderHolder) {
                return parentFragment as SectionFragment.SectionProviderHolder
            }
            if (activity is SectionFragment.SectionProviderHolder) {
                return activity as SectionFragment.SectionProviderHolder
            }
            throw RuntimeException("Parent must implement SectionProviderHolder interface")
        }

    private fun showDetailsInfo(sectionReference: String) {
        // Uses the last published config and does nothing before one exists. TextUtils.isEmpty
        // treats a null urlApp as empty, so such a product opens through actionHelper instead of
        // following a URL.
        val config = sectionHeroFragmentViewModel.heroConfig.value
        if (config != null) {
            val product = config.product
            if (TextUtils.isEmpty(product.urlApp)) {
                actionHelper.onClicked(product, false, sectionReference)
            } else {
                actionHelper.follow(product.urlApp)
            }
        }
    }

    private fun onInfoClicked() {
        // For series, the click posts the event, flips descriptionOpened and restyles the button.
        // No navigation happens.
        if (isSeries) {
            bus.post(OnInfoButtonClickedEvent(isSeries))
            descriptionOpened = !descriptionOpened
            setInfoButtonState(descriptionOpened)
        } else {
            showDetailsInfo(sectionReference)
        }
    }

    override fun onOfflinePlayClicked(productId: Int) {
        // Does nothing when no offline item exists for the id.
        val item = offlineManager.getOfflineItemByProductId(productId)
        if (item != null) {
            offlineManager.play(activity, item)
        }
    }

    private fun setInfoButtonState(descriptionOpened: Boolean) {
        // The opened state uses the clicked background and border tint. The closed state uses the
        // normal ones.
        val background = ContextCompat.getDrawable(
            requireContext(),
            if (descriptionOpened) R.drawable.hero_button_clicked else R.drawable.hero_button_normal
        )
        val colors = ContextCompat.getColorStateList(
            requireContext(),
            if (descriptionOpened) R.color.hero_product_button_border_clicked else R.color.hero_button
        )
        binding?.info?.background = background
        binding?.info?.imageTintList = colors
    }

    private fun onActionClicked(config: SectionHeroConfig) {
        // The analytics reference is set before any branch, so rent, buy and play all carry it.
        // RENT and BUY return early so that the generic action below does not also run.
        sectionHeroFragmentViewModel.setAnalyticsPlaybackReference(SectionReference(SectionPrefix.RAIL, sectionReference))
        if (config.productState.productAction == ProductNavigator.ProductAction.PLAY) {
            // Starts the player start-up timer only for the PLAY action.
            startPerformanceUseCase.invoke(AnalyticsReportTypes.PLAY_BUTTON_PRESSED, PerformanceAnalyticsEventType.PLAYER_START_UP)
        }
        if (config.productState.productAction == ProductNavigator.ProductAction.RENT) {
            val schedule = scheduleHelper.findCurrentPaymentScheduleOrFirstNext(config.product)
            // Rent stops here, with a log entry, when the schedule has no prepaid price.
            if (!schedule.prices.hasOnlinePrepaidPrice()) {
                Timber.e("Product has no onlinePrepaidPrice")
                return
            }
            // The rent screen receives the price in minor units, as stored, together with the
            // schedule id and duration.
            mainActivity?.showRentInfo(
                RentConfirmationFragment.Args(
                    config.product.id,
                    config.product.title,
                    null,
                    schedule.id,
                    schedule.duration,
                    schedule.prices.onlinePrepaidPrice,
                    imageLoader.getRentProductImageUrl(config.product),
                    isOnDetailsScreen
                )
            )
            return
        }
        if (config.productState.productAction == ProductNavigator.ProductAction.BUY) {
            // When upsell is not available, an OK dialog with the subscription text is shown and
            // reported as an UPSELL popup.
            if (sectionHeroFragmentViewModel.isUpsellAvailable()) {
                openUpsellDialog(config.product)
            } else {
                toastUtils.showOkDialog(
                    requireContext(),
                    requireActivity().lifecycle,
                    ResProvider.getString(R.string.subscription_text),
                    null,
                    ReportPopupEventUseCase.PopupType.UPSELL,
                    ReportPopupEventUseCase.ViewName.UPSELL_INFO.viewName
                )
            }
            return
        }
        // All other actions go to the state's action with mainActivity and compositeDisposable. A
        // forced episode replaces the config product.
        if (forceEpisodeId != null) {
            val episode = tvProductDetailsProvider.getEpisode(forceEpisodeId!!)
            config.productState.action.action(mainActivity, episode, compositeDisposable)
        } else {
            config.productState.action.action(mainActivity, config.product, compositeDisposable)
        }
    }

    private fun openUpsellDialog(product: Product) {
        // Both the dialog and the result listener use the activity's supportFragmentManager,
        // despite the local name. The listener is tied to this view's lifecycle. On
        // "PURCHASE_COMPLETE_RESULT" it opens the product's details, only when not already on the
        // details screen, and then removes itself so it handles a single result.
        val mainActivity = mainActivity ?: return
        val childFragmentManager = mainActivity.supportFragmentManager
        UpsellDialogFragment.newInstance(childFragmentManager, product)
        childFragmentManager.setFragmentResultListener(
            "PURCHASE_COMPLETE_RESULT",
            viewLifecycleOwner
        ) { _, _ ->
            if (!isOnDetailsScreen) {
                mainActivity.playProductOrShowDetails(
                    product.id,
                    product.type?.lowercase(),
                    null,
                    Routing.RoutingType.DETAILS,
                    null
                )
            }
            childFragmentManager.clearFragmentResultListener("PURCHASE_COMPLETE_RESULT")
        }
    }

    private fun onTrailerClicked() {
        // Does nothing until a config has been published. The title is logged before the trailer
        // starts.
        val config = sectionHeroFragmentViewModel.heroConfig.value
        if (config != null) {
            sectionHeroFragmentViewModel.logTrailerClickedEvent(config.product.title)
            val productId = config.product.id
            mainActivity.playTrailer(productId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginManager.LoginStatusChanged?) {
        if (isAdded) {
            binding?.myList?.visibility = if (loginManager.isLoggedIn) View.VISIBLE else View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PaidManager.Changed?) {
        if (isAdded) {
            sectionHeroFragmentViewModel.loadData(
                productId,
                sectionId,
                fetchDataFromSectionsProvider,
                fetchDataFromProductDetailsProvider
            )
        } else {
            Timber.e(IllegalStateException(javaClass.name + "is detached from Activity"))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadHeroByProductIdEvent(event: OnLoadHeroByProductIdEvent) {
        // Ignored while productId is 0. Otherwise the id and section reference are updated even
        // when detached, but the clip flag and the reload happen only when added.
        if (productId == 0) return
        productId = event.productId
        sectionReference = event.sectionReference
        if (isAdded) {
            isOnScreenOfClip = true
            sectionHeroFragmentViewModel.loadData(
                productId,
                sectionId,
                fetchDataFromSectionsProvider,
                fetchDataFromProductDetailsProvider
            )
        }
    }

    private fun loadWatchedWithActionBlocked() {
        // The action button is disabled first. doFinally enables it again on completion, on error,
        // or when onStop disposes the load.
        binding?.action?.isEnabled = false
        loadWatchedDisposable = watchedManager.loadAllWatched()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { binding?.action?.isEnabled = true }
            .subscribeBy(
                onError = SectionHeroFragmentLoadWatchedWithActionBlockedClosure2,
                onComplete = SectionHeroFragmentLoadWatchedWithActionBlockedClosure3
            )
    }

    private fun onRateClick() {
        // Logged-out users are sent to login. The dialog is shown in childFragmentManager, the
        // manager whose "ratingChanged" result listener is set up in
        // setupListenerForRatingChanges.
        if (!loginManager.isLoggedIn) {
            mainActivity.showLogIn()
            return
        }

        val config = sectionHeroFragmentViewModel.heroConfig.value ?: return
        RatingDialogFragment.newInstance(
            config.product.id,
            config.product.hasScoreRating(),
            config.product.scoreCounter.toLong(),
            config.product.scoreDenominator.toLong()
        ).show(
            childFragmentManager,
            "RatingDialogFragment_TAG"
        )
    }

    private fun stopLoadWatched() {
        // Disposing also fires the doFinally that re-enables the action button.
        loadWatchedDisposable?.dispose()
        loadWatchedDisposable = null
    }

    class OnTimerFinished

    companion object {
        /**
         * Two decimal places for the rent price after the minor-unit value is divided by 100.
         */
        private const val RENT_PRICE_FORMAT = "%.2f"
    }
}
