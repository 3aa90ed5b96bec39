/*
 * Turns a chosen catalog and sort order into a paged stream of products and tracks which sort
 * orders the screen may offer. The latest catalog params and sort order are held in two
 * BehaviorSubjects, which initPageData combines, debounces and turns into a new paging source each
 * time the pair changes. initPageData must run before pagingData is observed, because it replaces
 * the LiveData reference. The default sort order of the first loaded section decides whether a
 * view-all selection is re-emitted or swallowed.
 */
package pl.prilatro.obvolor.portal.ui.vod

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.rxjava2.cachedIn
import androidx.paging.rxjava2.observable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.apputils.rx.toLiveData
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.model.analytics.parameters.SectionPrefix
import pl.draribex.foapp.domain.model.analytics.parameters.SectionReference
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.models.Section
import pl.prilatro.obvolor.portal.models.SortOrder
import pl.prilatro.obvolor.portal.models.SortSettings
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient
import timber.log.Timber
import java.util.concurrent.TimeUnit

class CatalogViewModel(
    val client: IxdaDorClient,
    private val reportShowAppViewUseCase: ReportShowAppViewUseCase,
) : BaseViewModel() {

    /**
     * Stays null until onSectionLoaded matches the section's default field and direction to a
     * SortOrder; once set, it is never recomputed.
     */
    private var defaultSectionSortOrder: SortOrder? = null
    private val catalogPagingSourceFactory = CatalogPagingSourceFactory(client)
    /**
     * Becomes true the first time the view-all screen reports the default order, so only that
     * first matching selection is swallowed.
     */
    private var initialSectionDataLoaded = false

    /**
     * A BehaviorSubject replays its latest value, so params emitted before initPageData still
     * reach combineLatest.
     */
    private val _setCatalogParamsEvents = BehaviorSubject.create<CatalogParams>()
    val catalogParams: LiveData<CatalogParams> =
        _setCatalogParamsEvents
            .distinctUntilChanged()
            .toLiveData()

    private val _selectSortOrderEvents = BehaviorSubject.create<SortOrder>()
    val sectionLoadedSingleLiveEvent = SingleLiveEvent<Section>()
    val supportedSortingOrderLiveEvent = SingleLiveEvent<SortSettings>()

    /**
     * Observers attached before initPageData runs hold this empty placeholder and never receive
     * pages.
     */
    var pagingData: LiveData<PagingData<Product>> = MutableLiveData()

    fun initPageData() {
        // combineLatest emits only once both subjects have a value. The 100 ms debounce merges a
        // sort order and params emitted back to back into one request. distinctUntilChanged
        // compares RequestParams by data class equality, so repeating the same pair builds no new
        // source.
        pagingData = Observable.combineLatest(
            _setCatalogParamsEvents,
            _selectSortOrderEvents,
            BiFunction<CatalogParams, SortOrder, RequestParams>(::RequestParams)
        )
            .distinctUntilChanged()
            .debounce(
                100L,
                TimeUnit.MILLISECONDS
            )
            .doOnNext { Timber.d("creating new data source, params: $it") }
            .map {
                // Each distinct request gets a fresh source factory. switchMap then drops the
                // previous pager's stream in favour of the new one.
                catalogPagingSourceFactory.create(
                    it.catalogParams,
                    it.sortOrder,
                    sectionLoadedSingleLiveEvent
                )
            }
            .switchMap { getPager(it).observable }
            .cachedIn(viewModelScope)
            .toLiveData()
    }

    fun setInitialCategoryCatalogSortOrder(catalogParams: CatalogParams, sortOrder: SortOrder) {
        Timber.d("invoke() ")
        // The sort order is emitted before the params, and both land inside the debounce window,
        // so they produce a single request.
        _selectSortOrderEvents.onNext(sortOrder)
        _setCatalogParamsEvents.onNext(catalogParams)
        // The list puts sortOrder first, and the selected value read back here is the order that
        // was just emitted.
        supportedSortingOrderLiveEvent.postValue(SortSettings(SupportedSortOrders.getWithDefaultSorting(catalogParams, sortOrder), _selectSortOrderEvents.value))
    }

    /**
     * Sets the sort order for either the category catalog screen or the view all screen
     */
    fun setSortOrder(sortOrder: SortOrder, isCategory: Boolean) {
        if (isCategory) setCategoryCatalogSortOrder(sortOrder)
        else if (isCategory.not()) setViewAllCatalogSortOrder(sortOrder)
    }

    /**
     * Set sort order from category catalog screen
     * Should not change [initialSectionDataLoaded] or [defaultSectionSortOrder]
     */
    private fun setCategoryCatalogSortOrder(sortOrder: SortOrder) {
        Timber.d("invoke() ")
        _selectSortOrderEvents.onNext(sortOrder)
    }

    /**
     * Set sort order from choosing it at view all screen/
     * The first value has to be [defaultSectionSortOrder]
     * When user select any sort order from category catalog screen and then go back to view all screen
     * initial sort order from [defaultSectionSortOrder] has to be set then set last choice from
     * category catalog screen.
     */
    fun setViewAllCatalogSortOrder(sortOrder: SortOrder) {
        Timber.d("setSortOrder = $sortOrder, default sort order = $defaultSectionSortOrder")
        // Example with default SinceDesc: the first call with SinceDesc emits nothing and sets the
        // flag. A second call with SinceDesc emits it. TitleAsc is emitted at any time. With no
        // default yet, NotSorted is emitted whatever was passed.
        defaultSectionSortOrder?.let { defaultSectionSortorder ->
            if (defaultSectionSortorder != sortOrder) _selectSortOrderEvents.onNext(sortOrder)
            else { // case when defaultSectionSortOrder == sortOrder
                if (initialSectionDataLoaded) {
                    _selectSortOrderEvents.onNext(sortOrder)
                }
                initialSectionDataLoaded = true
            }
        } ?: run {
            _selectSortOrderEvents.onNext(SortOrder.NotSorted) // otherwise use NotSorted
        }
    }

    fun onSectionLoaded(section: Section) {
        // Only the first section whose defaults match a SortOrder fills this. Catalog params must
        // already be set, since a null value makes getWithDefaultSorting throw.
        if (defaultSectionSortOrder == null) {
            val sortField = section.defaultSortField
            val sortDirection = section.defaultSortOrder
            defaultSectionSortOrder = SortOrder.matchSortOrder(sortField, sortDirection)
            defaultSectionSortOrder?.let {
                Timber.d("invoke() $it, catalogParams = $catalogParams")
                supportedSortingOrderLiveEvent.postValue(SortSettings(SupportedSortOrders.getWithDefaultSorting(catalogParams.value, it), _selectSortOrderEvents.value))
            }
        }
    }

    fun setCatalogViewAllParams(catalogParams: CatalogParams) {
        Timber.d("setCatalogViewAllParams: $catalogParams")
        _setCatalogParamsEvents.onNext(catalogParams)
    }

    private fun getPager(
        dataSourceFactory: () -> PagingSource<Int, Product>
    ) = Pager(
        config = pagingConfig,
        pagingSourceFactory = dataSourceFactory
    )

    companion object {
        // The first load fetches 100 items, later pages fetch 50, and loading starts within 50
        // items of either end. No placeholders are shown.
        private val pagingConfig = PagingConfig(pageSize = 50, prefetchDistance = 50, enablePlaceholders = false, initialLoadSize = 100)
        object SupportedSortOrders {
            private val Vod = mutableListOf(SortOrder.TitleAsc, SortOrder.TitleDesc, SortOrder.SinceDesc, SortOrder.SinceAsc, SortOrder.CreatedAtDesc, SortOrder.RatingDesc)
            private val Live = mutableListOf(SortOrder.TitleAsc, SortOrder.TitleDesc, SortOrder.SinceDesc, SortOrder.SinceAsc)
            private val Section = mutableListOf(SortOrder.SinceDesc, SortOrder.SinceAsc, SortOrder.CreatedAtDesc, SortOrder.RatingDesc)
            private val SectionRound = emptyList<SortOrder>()  // section round does not support sorting at all

            // Example: Section params with RatingDesc give [RatingDesc, SinceDesc, SinceAsc,
            // CreatedAtDesc], a copy with the chosen order moved to the front. An unsupported
            // order, and every order for SectionRound, returns the shared list unchanged. Null or
            // any other params type throws IllegalArgumentException.
            internal fun getWithDefaultSorting(params: CatalogParams?, sortOrder: SortOrder): List<SortOrder> {
                val sortOrders = when (params) {
                    is CatalogParams.Vod -> Vod
                    is CatalogParams.Live -> Live
                    is CatalogParams.Section -> Section
                    is CatalogParams.SectionRound -> SectionRound
                    else ->  throw IllegalArgumentException("Catalog params can not be null!! This should not happen!")
                }
                return if (sortOrders.contains(sortOrder)) {
                    val list = sortOrders.toMutableList()
                    list.remove(sortOrder)
                    list.add(0, sortOrder)
                    Timber.d("sortOrder list has been updated from \n$sortOrders to\n $list")
                    list
                }
                else {
                    Timber.d("Given sortOrder = $sortOrder is not supported, return default = $sortOrders")
                    sortOrders
                }
            }
        }
    }

    /**
     * Its equality is what lets distinctUntilChanged in initPageData skip repeated requests.
     */
    private data class RequestParams(val catalogParams: CatalogParams, val sortOrder: SortOrder)

    /**
     * Labels keep the input order, so a spinner index matches the position in sortOrders.
     * NotSorted maps to the empty_text label.
     */
    fun mapSortOrdersToSpinnerRepresentation(sortOrders: Iterable<SortOrder>): Array<String> =
        sortOrders.map { getLabelResId(it) }.map { ResProvider.getString(it) }.toTypedArray()

    /**
     * Only Section params send a report, with the section's title and a RAIL reference built from
     * sectionId. Other params types return without any call.
     */
    fun logViewEvent(catalogParams: CatalogParams, sectionId: String) {

        // Currently not supporting reporting view events for sectionRound
        (catalogParams as? CatalogParams.Section)?.run {
            // The subscription goes into disposables, so onCleared stops any report still running.
            reportShowAppViewUseCase(
                this.title,
                "DETAIL",
                SectionReference(SectionPrefix.RAIL, sectionId),
                null
            ).fireAndForget().addTo(disposables)
        }
    }

    private fun getLabelResId(sortOrder: SortOrder): Int {
        // This `when` lists every SortOrder without an else branch, so adding a SortOrder requires
        // adding a label here.
        return when (sortOrder) {
            SortOrder.TitleAsc -> R.string.sort_a_z
            SortOrder.TitleDesc -> R.string.sort_z_a
            SortOrder.SinceDesc -> R.string.sort_newest
            SortOrder.SinceAsc -> R.string.sort_oldest
            SortOrder.RatingDesc -> R.string.sort_rating
            SortOrder.CreatedAtDesc -> R.string.sort_newly_added
            SortOrder.NotSorted -> R.string.empty_text
        }
    }

    override fun onCleared() {
        super.onCleared()
        // This disposes subscriptions that are still active, such as pending view-event reports.
        disposables.clear()
    }
}
