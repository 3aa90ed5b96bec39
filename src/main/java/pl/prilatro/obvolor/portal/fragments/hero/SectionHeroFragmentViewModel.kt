/*
 * Backs a hero section that shows one product. loadData picks that product, either at random from
 * the items a section shows at the current instant or from the product details provider, and
 * publishes it as a SectionHeroConfig in heroConfig. Loading also starts or clears a countdown to
 * the product's TVOD availability, then fetches the user's rating by the thumb or legacy path
 * chosen from the platform settings. heroConfig is shared state: the rating, rating-event and
 * view-event methods read the product from it, so they act only after loadData has set a non-null
 * config.
 */
package pl.prilatro.obvolor.portal.fragments.hero

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlin.random.Random
import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.AddSharedEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.LegacyAddToFavoritesUseCase
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.analytics.SetPlaybackReferenceUseCase
import pl.draribex.foapp.domain.interactor.analytics.TrailerEventUseCase
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.upsell.IsUpsellAvailableUseCase
import pl.draribex.foapp.domain.model.analytics.parameters.SectionReference
import pl.draribex.foapp.domain.model.apiinfo.RatingInfo
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.prilatro.obvolor.portal.legacy.usecases.rating.LegacyRatingEventUseCase
import pl.prilatro.obvolor.portal.managers.BaseSectionsProvider
import pl.prilatro.obvolor.portal.managers.LoginManager
import pl.prilatro.obvolor.portal.managers.PaidManager
import pl.prilatro.obvolor.portal.managers.TimeProvider
import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider
import pl.prilatro.obvolor.portal.managers.ratings.DeleteRatingUseCase
import pl.prilatro.obvolor.portal.managers.ratings.GetRatingUseCase
import pl.prilatro.obvolor.portal.managers.ratings.LegacyGetRatingUseCase
import pl.prilatro.obvolor.portal.managers.ratings.SendRatingUseCase
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.models.rating.RatingWithInfo
import pl.prilatro.obvolor.portal.network.analytics.parameter.Parameters
import pl.prilatro.obvolor.portal.utils.CountDownTimeController
import pl.prilatro.obvolor.portal.utils.analytics.SearchDetailsMapper
import pl.prilatro.obvolor.portal.utils.bookmark.LocalProductCache
import pl.prilatro.obvolor.portal.utils.ext.hasPaymentSchedules
import pl.prilatro.obvolor.portal.utils.search.SearchDetails
import pl.prilatro.obvolor.portal.views.UserRatingView
import pl.prilatro.obvolor.portal.views.toAnalyticsScoreRating
import pl.prilatro.obvolor.portal.views.toScoreRating
import timber.log.Timber

class SectionHeroFragmentViewModel(
    private val getApiInfoUseCase: GetApiInfoUseCase,
    private val tvProductsDetailProvider: TvProductDetailsProvider,
    private val timeProvider: TimeProvider,
    private val paidManager: PaidManager,
    private val getRatingUseCase: GetRatingUseCase,
    private val sendRatingUseCase: SendRatingUseCase,
    private val deleteRatingUseCase: DeleteRatingUseCase,
    private val sharedEventUseCase: AddSharedEventUseCase,
    private val trailerEventUseCase: TrailerEventUseCase,
    private val reportShowAppViewUseCase: ReportShowAppViewUseCase,
    private val setPlaybackReferenceUseCase: SetPlaybackReferenceUseCase,
    private val addToFavoritesUseCase: LegacyAddToFavoritesUseCase,
    private val configFactory: SectionHeroConfig.Factory,
    private val loginManager: LoginManager,
    private val ratingEventUseCase: LegacyRatingEventUseCase,
    private val legacyGetRatingUseCase: LegacyGetRatingUseCase,
    private val localProductCache: LocalProductCache,
    private val isUpsellAvailableUseCase: IsUpsellAvailableUseCase,
    private val isOnDetailsScreen: Boolean,
) : BaseViewModel() {

    /**
     * Set by initSectionsProvider and read by getProductFromSection. It must be set before
     * loadData is called with isFromSection, or no product is found.
     */
    private var baseSectionsProvider: BaseSectionsProvider? = null
    /**
     * Created only when a product's availability is within the two-hour threshold. Otherwise it
     * stays null or keeps a stopped earlier controller.
     */
    private var countDownTimeController: CountDownTimeController? = null

    private val _heroConfig = MutableStateFlow<SectionHeroConfig?>(null)
    val heroConfig: StateFlow<SectionHeroConfig?> get() = _heroConfig

    /**
     * Holds the remaining milliseconds, or null when the product has no TVOD countdown. It is
     * written once for far-off availability and on every tick when the countdown is running.
     */
    private val _countDownTimeMillis = MutableLiveData<Long?>(null)

    val countDownTime: LiveData<String?> = _countDownTimeMillis.map(SectionHeroFragmentViewModelCountDownTimeClosure)

    /**
     * Fires once when a running countdown reaches its end.
     */
    val timerFinishedEvent = SingleLiveEvent<Unit>()

    /**
     * Stays EMPTY until a thumb-rating fetch succeeds.
     */
    private val _userRatingState = MutableLiveData(UserRatingView.State.EMPTY)
    val userRatingState: LiveData<UserRatingView.State> get() = _userRatingState

    /**
     * Stays DEFAULT until a thumb-rating fetch succeeds. Each new value makes isRatingVisible
     * recompute.
     */
    private val _ratingWithInfo = MutableStateFlow(RatingWithInfo.DEFAULT)
    val ratingWithInfo: StateFlow<RatingWithInfo> get() = _ratingWithInfo

    /**
     * Shared eagerly, so it tracks the login status from creation. It starts from the synchronous
     * isLoggedIn answer rather than waiting for the LiveData to emit.
     */
    val isUserLoggedIn: StateFlow<Boolean> = SectionHeroFragmentViewModelSpecialInlinedMapClosure(
        loginManager.loginStatusLiveData.asFlow()
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = loginManager.isLoggedIn(),
    )

    /**
     * Recomputed whenever either the rating or the config emits, with the API info read again each
     * time. It keeps its upstream alive for five seconds after the last collector leaves and reads
     * false until the first combination.
     */
    val isRatingVisible: StateFlow<Boolean> = combine(
        _ratingWithInfo,
        _heroConfig
    ) { ratingWithInfo, heroConfig ->
        val apiInfo = getApiInfoUseCase()
        // A null API info or null platform settings counts as not using thumb rating, which hides
        // the rating.
        val useThumbRating = apiInfo?.platformSettings?.useThumbRating == true
        val ratingActive = ratingWithInfo.info.active
        val ratingDisabled = heroConfig?.product?.isRatingDisabled == true
        useThumbRating && ratingActive && isOnDetailsScreen && !ratingDisabled
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        false,
    )

    /**
     * It has no initial value, so observers see nothing until a legacy rating arrives or
     * onLegacyRatingChanged is called.
     */
    private val _productRating = MutableLiveData<Int>()
    val productRating: LiveData<Int> get() = _productRating

    fun initSectionsProvider(baseSectionsProvider: BaseSectionsProvider) {
        this.baseSectionsProvider = baseSectionsProvider
    }

    fun loadData(
        productId: Int,
        sectionId: Int,
        isFromSection: Boolean,
        hasProductsProvider: Boolean,
    ) {
        val product = if (isFromSection) {
            getProductFromSection(sectionId)
        } else {
            // Throws when the product comes neither from a section nor from a product provider the
            // caller has declared.
            if (!hasProductsProvider) throw RuntimeException("Product provider must be specified")
            tvProductsDetailProvider.getProduct(productId)
        }
        // A null product sets heroConfig to null. Both rating fetches then skip their work, and
        // the countdown is left untouched.
        _heroConfig.value = product?.let {
            startCountdownIfShould(it)

            val apiInfo = getApiInfoUseCase()
            // apiInfo.ratingActive is only reached when useThumbRating is exactly false, which
            // also proves apiInfo is non-null. A null setting therefore turns ratings off in this
            // config. In isRatingVisible, the opposite setting (true) is what shows the rating.
            val showRatings =
                apiInfo?.platformSettings?.useThumbRating == false && apiInfo.ratingActive
            configFactory.create(it)
                .copy(ratingActive = showRatings)
                .also { config -> localProductCache.add(config.product) }
        }
        // Runs after heroConfig is set because both fetch paths read the product id from it.
        fetchProductRating()
    }

    private fun startCountdownIfShould(product: Product) {
        // An earlier product's countdown stops, so it neither overwrites this product's value nor finishes for it.
        countDownTimeController?.stopTick()
        // The second lookup below repeats this call; its ?: return covers the case where it yields
        // null although this one did not.
        val hasTvodAvailability = paidManager.getTvodAvailability(product.id) != null
        if (hasTvodAvailability && product.hasPaymentSchedules()) {
            val tvodAvailability = paidManager.getTvodAvailability(product.id) ?: return
            // Example: availability 30 minutes away gives 1,800,000 ms, which is within 7,200,000
            // ms, so the countdown ticks. Three hours away gives 10,800,000 ms, which is published
            // once with no ticking. A time already past gives a negative value, and that also
            // takes the ticking branch.
            val remainingMillis = tvodAvailability.toEpochMilli() - timeProvider.currentTimeMillis()
            if (remainingMillis <= TVOD_COUNTDOWN_VISIBILITY_THRESHOLD_MILLIS) {
                initCountDownController()
                countDownTimeController?.startTick(remainingMillis)
            } else {
                _countDownTimeMillis.value = remainingMillis
            }
        } else {
            // Clears any value left by a previously loaded product.
            _countDownTimeMillis.value = null
        }
    }

    /**
     * Stops ticks, but keeps the controller and the last published value.
     */
    fun stopTimer() {
        countDownTimeController?.stopTick()
    }

    fun setAnalyticsPlaybackReference(sectionReference: SectionReference) {
        setPlaybackReferenceUseCase.invoke(sectionReference)
    }

    private fun initCountDownController() {
        // Stops any earlier controller before replacing it, so two controllers never write the
        // same LiveData.
        countDownTimeController?.stopTick()
        countDownTimeController = CountDownTimeController(
            onTimeTick = {
                Timber.d("Times left in sec: %s", it / 1000)
                _countDownTimeMillis.value = it
            },
            onFinishCountDown = {
                Timber.d("Times left finished")
                timerFinishedEvent.value = Unit
            }
        )
    }

    private fun getProductFromSection(sectionId: Int): Product? {
        val now = timeProvider.instantNow()
        // Returns null when no provider is set, the section is not found, or it has no items at
        // the current instant.
        val products = baseSectionsProvider
            ?.getSectionById(sectionId)
            ?.getItemsByTimePosition(now, null)
            ?.takeIf { it.isNotEmpty() }
            ?: return null
        // Picks a random item, so repeated loads of the same section can show different products.
        // An item that is not a Product makes the cast throw.
        return products[Random.nextInt(products.size)] as Product
    }

    fun fetchProductRating() {
        val apiInfo = getApiInfoUseCase()
        // A missing API info or platform settings falls back to the legacy rating path.
        if (apiInfo?.platformSettings?.useThumbRating == true) {
            fetchProductThumbRating()
        } else {
            fetchLegacyProductRating()
        }
    }

    fun fetchProductThumbRating() {
        // Does nothing when no config is loaded. Results are delivered on the main thread because
        // they set LiveData values.
        _heroConfig.value?.run {
            getRatingUseCase.invoke(this.product.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { rating ->
                        _userRatingState.value = UserRatingView.State.from(rating.rate)
                        _ratingWithInfo.value = RatingWithInfo(
                            rating = rating,
                            info = getApiInfoUseCase()?.ratingInfo ?: RatingInfo.DEFAULT
                        )
                    },
                    onError = SectionHeroFragmentViewModelFetchProductThumbRatingClosure1x1,
                )
        }
    }

    private fun fetchLegacyProductRating() {
        // Like the thumb path, this needs a loaded config and delivers the rating on the main
        // thread.
        _heroConfig.value?.run {
            legacyGetRatingUseCase.invoke(this.product.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { rating ->
                        _productRating.value = rating
                    },
                    onError = SectionHeroFragmentViewModelFetchLegacyProductRatingClosure1x1,
                )
        }
    }

    fun onShareClicked(product: Product) {
        // Builds the event from the product passed in, not from heroConfig. It runs on the io
        // scheduler and is added to disposables.
        val metaData = Parameters.videoMetaData(product, false)
        sharedEventUseCase.invoke(
            dictionary = metaData,
            actionNaming = product.title
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = SectionHeroFragmentViewModelOnShareClickedClosure
            )
            .addTo(disposables)
    }

    fun logTrailerClickedEvent(trailerSource: String?) {
        // A null source logs nothing.
        trailerSource ?: return
        trailerEventUseCase.invoke(trailerSource)
            .fireAndForget()
            .addTo(disposables)
    }

    fun logViewEvent(
        viewSource: String,
        viewName: String,
        searchDetails: SearchDetails? = null,
        sectionReference: SectionReference? = null,
    ) {
        // With no config loaded, the metadata is empty and only search data is sent.
        val product = _heroConfig.value?.product
        val metaData = product?.let {
            Parameters.videoMetaData(it, false)
        }.orEmpty()
        val searchData = searchDetails?.let { SearchDetailsMapper.map(details = it) }.orEmpty()
        // On a key clash, the search data value replaces the product metadata value.
        val parameters = metaData + searchData
        reportShowAppViewUseCase.invoke(
            viewName = viewName,
            viewType = viewSource,
            viewTrigger = sectionReference,
            params = parameters.filterValues { it != null } as Map<String, Any>,
        )
            .fireAndForget()
            .addTo(disposables)
    }

    fun processNewUserRatingState(newUserRatingState: UserRatingView.State) {
        _heroConfig.value?.let {
            val id = it.product.id
            val scoreRating = newUserRatingState.toScoreRating()
            // A state that maps to a score sends it; a state that maps to null deletes the user's
            // rating.
            val completable = if (scoreRating != null) {
                sendRatingUseCase.invoke(id, scoreRating)
            } else {
                deleteRatingUseCase.invoke(id)
            }
            // The analytics rating event is sent only after the send or delete completes.
            completable.doOnComplete {
                sendRatingEvent(newUserRatingState.toAnalyticsScoreRating())
            }.fireAndForget()
                .addTo(disposables)
        }
    }

    fun onLegacyRatingChanged(rateValue: Int) {
        // The value is shown at once and the event is sent. No rating is sent to the server from
        // here.
        _productRating.value = rateValue
        sendRatingEvent(rateValue)
    }

    private fun sendRatingEvent(rateValue: Int) {
        // The event is sent only when a config with a product is loaded.
        _heroConfig.value?.product?.id?.let { productId ->
            ratingEventUseCase.invoke(productId, rateValue)
                .fireAndForget()
                .addTo(disposables)
        }
    }

    fun addToFavorite(product: Product) {
        // Uses the product passed in, independent of heroConfig.
        val metaData = Parameters.videoMetaData(product, false)
        addToFavoritesUseCase.invoke(body = metaData).fireAndForget()
    }

    fun isUpsellAvailable(): Boolean = isUpsellAvailableUseCase.invoke()

    override fun onCleared() {
        super.onCleared()

        // Drops the provider reference and stops the countdown, so no tick updates the LiveData
        // after the view model is cleared.
        baseSectionsProvider = null

        countDownTimeController?.stopTick()
        countDownTimeController = null
    }
}

// Dwie godziny
private const val TVOD_COUNTDOWN_VISIBILITY_THRESHOLD_MILLIS = 2 * 60 * 60 * 1000L
