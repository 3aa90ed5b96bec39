/*
 * Backs a live TV guide screen: it publishes the heading, list-or-grid layout, loading flag,
 * channels, categories, filter state and a periodic refresh tick as LiveData for the view to
 * observe. Construction sets the heading and layout, starts a coroutine that emits the refresh
 * tick every RELOAD_TIMEOUT milliseconds, and calls loadData. loadData either loads channels
 * directly for the given category or first asks the manager whether category filtering applies. Rx
 * subscriptions are added to the inherited disposables, and their results and errors are passed to
 * helper closure objects built with this view model.
 */
package pl.prilatro.obvolor.portal.fragments.epg.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.parameter.ParametersHolder
import org.threeten.bp.Instant
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.LegacyAddToFavoritesUseCase
import pl.draribex.foapp.domain.interactor.analytics.ViewEventLogger
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.analytics.ReportViewType
import pl.draribex.foapp.domain.model.analytics.parameters.SectionReference
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.analytics.AnalyticsViewEventLogger
import pl.prilatro.obvolor.portal.fragments.epg.data.ChannelsStyleSealed
import pl.prilatro.obvolor.portal.managers.EpgLiveManager
import pl.prilatro.obvolor.portal.managers.ErrorManager
import pl.prilatro.obvolor.portal.managers.FavoritesManager
import pl.prilatro.obvolor.portal.managers.LoginManager
import pl.prilatro.obvolor.portal.managers.PreferencesManager_
import pl.prilatro.obvolor.portal.managers.TimeProvider
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.models.TvStationModel
import pl.prilatro.obvolor.portal.network.analytics.parameter.Parameters
import timber.log.Timber
import java.util.Locale

class EpgLiveViewModel(
	private val epgManager: EpgLiveManager,
	private val timeProvider: TimeProvider,
	private val errorManager: ErrorManager,
	private val loginManager: LoginManager,
	private val favoritesManager: FavoritesManager,
	private val analyticsViewEventLogger: AnalyticsViewEventLogger,
	private val preferencesManager: PreferencesManager_,
	private val deepLinkLabel: String,
	private val categoryId: Int,
	val isAsScreen: Boolean,
	private val addToFavoritesUseCase: LegacyAddToFavoritesUseCase,
) : BaseViewModel(), ViewEventLogger {

	/**
	 * Read once at construction; it decides the layout chosen in init.
	 */
	private val isTablet: Boolean = ResProvider.getBoolean(R.bool.is_large)

	/**
	 * Starts at the all-categories id and is overwritten by each loadChannels call.
	 */
	var chosenCategoryId: Int = LIVE_ALL_CATEGORIES

	private val _epgLabelTextResIdLiveData = MutableLiveData<Int>()
	val epgLabelTextResIdLiveData: LiveData<Int> = _epgLabelTextResIdLiveData

	private val _channelsStyleLiveData = MutableLiveData<ChannelsStyleSealed>()
	val channelsStyleLiveData: LiveData<ChannelsStyleSealed> = _channelsStyleLiveData

	private val _loadingVisibilityStateLiveData = MutableLiveData<Boolean>()
	val loadingVisibilityStateLiveData: LiveData<Boolean> = _loadingVisibilityStateLiveData

	private val _channelsDataLiveData = MutableLiveData<List<TvStationModel>>()
	val channelsDataLiveData: LiveData<List<TvStationModel>> = _channelsDataLiveData

	private val categories = mutableListOf<Category>()

	private val _categoriesLiveData = MutableLiveData<List<Category>>()
	val categoriesLiveData: LiveData<List<Category>> = _categoriesLiveData

	private val _refreshChannelsLiveEvent = MutableLiveData<Unit>()
	val refreshChannelsLiveEvent: LiveData<Unit> = _refreshChannelsLiveEvent

	/**
	 * Starts as false, so observers see filtering off until loadData reports otherwise.
	 */
	private val _filterStateLiveEvent = MutableLiveData<Boolean?>(false)
	val filterStateLiveEvent: LiveData<Boolean?> = _filterStateLiveEvent

	/**
	 * Exposes the login manager's LiveData directly rather than a copy held here.
	 */
	val loginStatusLiveData: LiveData<LoginManager.LoginStatusChanged>
		get() = loginManager.loginStatusLiveData

	init {
		Timber.d("@AfterViews: deepLinkLabel: %s", deepLinkLabel)

		setupEpgLabel()

		// Tablets get a grid of COLUMNS_ON_TABLET (2) columns; other devices get a plain list.
		_channelsStyleLiveData.value = if (isTablet) {
			ChannelsStyleSealed.Grid(COLUMNS_ON_TABLET)
		} else {
			ChannelsStyleSealed.List
		}

		// The loop runs in viewModelScope, so it stops when that scope is cancelled as the view
		// model is cleared.
		viewModelScope.launch {
			refreshLoopIteration()
		}

		// Runs last, after the heading and layout values are already set.
		loadData()
	}

	fun isKidsModeEnabled(): Boolean {
		// A null preference counts as kids mode off.
		return preferencesManager.isKidsModeEnabled().get() ?: false
	}

	fun isFavoriteIconAllowed() = loginManager.isLoggedIn()

	fun getCurrentTimeInstant(): Instant = timeProvider.instantNow()

	fun getInAppDestination(): String {
		// Turns the live variants of a label into their in-app destination, e.g. "kids_live_tv"
		// becomes "kids_tv"; any other label is returned unchanged.
		return when (deepLinkLabel) {
			LABEL_LIVE_TV -> LABEL_TV
			LABEL_KIDS_LIVE_TV -> LABEL_KIDS_TV
			else -> deepLinkLabel
		}
	}

	private fun setupEpgLabel() {
		// The sport label is checked first, so "sport_tv" shows the sports heading even when kids
		// mode is on.
		_epgLabelTextResIdLiveData.value = when {
			deepLinkLabel == LABEL_SPORT_TV -> R.string.now_on_sports
			isKidsModeEnabled() -> R.string.now_on_kids
			else -> R.string.now_on_tv
		}
	}

	// Requests a channel refresh, then schedules the next one after RELOAD_TIMEOUT
	private suspend fun refreshLoopIteration() {
		// postValue is used because this coroutine only posts the tick and leaves delivery to the
		// main thread.
		_refreshChannelsLiveEvent.postValue(Unit)

		delay(RELOAD_TIMEOUT)
		refreshLoopIteration()
	}

	override fun report(viewName: String, viewType: ReportViewType, sectionReference: SectionReference?, videoData: Map<String, Any>?) {
		analyticsViewEventLogger.report(viewName, viewType, sectionReference, videoData)
	}

	fun onStart() {
		if (isAsScreen) {
			// Reports only when shown as a screen, with the label uppercased in the default
			// locale, e.g. "live_tv" becomes "LIVE_TV".
			report(deepLinkLabel.uppercase(Locale.getDefault()), ReportViewType.MAIN)
		}
	}

	fun loadData() {
		// Embedded use: filtering is off, the category list is just the all-categories option, and
		// channels load at once for the constructor's categoryId.
		if (!isAsScreen) {
			Timber.d("loadData, no filtering")
			_filterStateLiveEvent.postValue(false)
			loadCategories(isFilteringEnabled = false)
			loadChannels(categoryId)
		} else {
			// Screen use: only categories are loaded here; channels are not requested on this
			// path.
			epgManager.isFilteringEnabled(deepLinkLabel)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ isFilteringEnabled: Boolean ->
					Timber.d("loadData isFilteringEnabled=$isFilteringEnabled")

					_filterStateLiveEvent.postValue(isFilteringEnabled)
					loadCategories(isFilteringEnabled)
				}, {
					EpgLiveViewModelLoadDataDisposableClosure2(this).invoke(it)
				}).also { disposables.add(it) }
		}
	}

	private fun loadCategories(isFilteringEnabled: Boolean) {
		Timber.d("loadCategories isFilteringEnabled=$isFilteringEnabled")

		// Without filtering no request is made and the list holds only the all-categories option.
		if (!isFilteringEnabled) {
			onLoadCategories(emptyList())
			return
		}

		// Shows loading and clears the old categories before the request starts.
		_loadingVisibilityStateLiveData.postValue(true)
		_categoriesLiveData.postValue(emptyList())

		// doOnNext runs before observeOn, so that closure runs on the upstream thread rather than
		// the main thread.
		disposables += epgManager.loadLiveEpgCategories(isKidsModeEnabled())
			.doOnNext(EpgLiveViewModelLoadCategoriesClosure::invoke)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({
				EpgLiveViewModelLoadCategoriesClosure2(this).invoke(it)
			}, {
				EpgLiveViewModelLoadCategoriesClosure3(this).invoke(it)
			})
	}

	fun loadChannels(categoryId: Int? = null) {
		// A null id falls back to the all-categories id, which is also what goes to the manager.
		this@EpgLiveViewModel.chosenCategoryId = categoryId ?: LIVE_ALL_CATEGORIES

		_loadingVisibilityStateLiveData.postValue(true)
		// Clearing first keeps the previous category's channels from showing while the new ones
		// load.
		_channelsDataLiveData.postValue(emptyList())

		disposables += epgManager.loadLiveEpgChannels(deepLinkLabel, chosenCategoryId)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({
				EpgLiveViewModelLoadChannelsClosure(this).invoke(it)
			}, {
				EpgLiveViewModelLoadChannelsClosure2(this).invoke(it)
			})
	}

	fun observeFavoritesChannels() {
		// Each favourites change re-sorts the channel list already held; nothing happens if no
		// list has been loaded yet.
		disposables += favoritesManager.observableFavoritesSet
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({
				channelsDataLiveData.value?.let { onChannelsLoaded(it) }
			}, {
				EpgLiveViewModelObserveFavoritesChannelsClosure2.invoke(it)
			})
	}

	/**
	 * Returns null when no channel list has been set.
	 */
	fun getChannelIds() = channelsDataLiveData.value?.map { it.tvStation.id }

	internal fun onLoadCategories(categoriesList: List<Category>) {
		categories.clear()
		categories.addAll(categoriesList)

		// The all-categories entry is an empty category with only a localized name, and index 0
		// puts it first, so three loaded categories give four entries.
		val allCategoriesOption = Category.EMPTY.copy(
			name = ResProvider.getString(R.string.epg_live_all_categories_option),
		)
		categories.add(0, allCategoriesOption)

		_categoriesLiveData.postValue(categories)
	}

	internal fun onChannelsLoaded(channels: List<TvStationModel>) {
		_loadingVisibilityStateLiveData.postValue(false)
		// Arguments are swapped so favourites sort first; the sort is stable, so [A, B favourite,
		// C] becomes [B, A, C].
		_channelsDataLiveData.postValue(channels.sortedWith { lhsStation, rhsStation ->
			compareValues(
				favoritesManager.isFavorite(rhsStation.tvStation.id),
				favoritesManager.isFavorite(lhsStation.tvStation.id)
			)
		})
	}

	internal fun onError(error: Throwable) {
		// Passes this view model along with the error to the shared error manager.
		errorManager.onError(this, error)
	}

	fun addToFavorite(product: Product) {
		// The use case result is not observed; the second videoMetaData argument is passed as
		// false.
		addToFavoritesUseCase(Parameters.videoMetaData(product, false)).fireAndForget()
	}

	companion object {

		private const val LABEL_LIVE_TV = "live_tv"
		private const val LABEL_SPORT_TV = "sport_tv"
		private const val LABEL_TV = "tv"
		private const val LABEL_KIDS_LIVE_TV = "kids_live_tv"
		private const val LABEL_KIDS_TV = "kids_tv"

		/**
		 * Used as the category id meaning no category filter.
		 */
		private const val LIVE_ALL_CATEGORIES = -45
		private const val COLUMNS_ON_TABLET = 2

		/**
		 * In milliseconds, as taken by the coroutine delay.
		 */
		private const val RELOAD_TIMEOUT: Long = 5000

		/**
		 * Builds the parameter supplier to pass when this view model is injected with a label,
		 * category id and screen flag.
		 */
		fun parameters(
			deepLinkLabel: String,
			categoryId: Int,
			isAsScreen: Boolean,
		): () -> ParametersHolder = EpgLiveViewModelCompanionParametersClosure(
			deepLinkLabel,
			categoryId,
			isAsScreen,
		)
	}
}
