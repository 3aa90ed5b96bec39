/*
 * Shows a paged grid of catalog items with a title, a progress bar and an optional sort spinner.
 * onCreate picks the starting sort order from defaultSortOrder, catalogParams and the category
 * list and hands it to CatalogViewModel before any view exists. onViewCreated then builds the
 * grid, starts paging and observes the view model for page data, the title, loaded sections and
 * the supported sort orders. The lateinit fields must be assigned by whoever creates the fragment
 * before it reaches onCreate. A user's pick in the spinner goes back to the view model and to a
 * parent BaseSectionsFragment, if there is one.
 */
package pl.prilatro.obvolor.portal.ui.vod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.foapp.app.ResUtils
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.FragmentCatalogBinding
import pl.prilatro.obvolor.portal.fragments.BaseFragment
import pl.prilatro.obvolor.portal.fragments.BaseSectionsFragment
import pl.prilatro.obvolor.portal.managers.AllCategoriesProvider
import pl.prilatro.obvolor.portal.models.Section
import pl.prilatro.obvolor.portal.models.SortOrder
import pl.prilatro.obvolor.portal.models.SortSettings
import pl.prilatro.obvolor.portal.models.category.MainCategory
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient
import pl.prilatro.obvolor.portal.ui.SizeBoundedRecyclerView
import pl.prilatro.obvolor.portal.utils.ActionHelper
import pl.prilatro.obvolor.portal.utils.extensions.setSelectedOptionIfExist
import timber.log.Timber

open class CatalogFragment: BaseFragment() {

    companion object {
        private const val COLUMNS_NUMBER_PHONE = 2
        private const val COLUMNS_NUMBER_TABLET = 4
    }

    /**
     * Built lazily, so actionHelper is read only when initRecyclerView first uses this, after the
     * lateinit fields have been set.
     */
    private val vodClickListener by lazy {
        CatalogListAdapter.VodClickListener(CatalogFragmentVodClickListenerClosure2x1(actionHelper))
    }

    protected val viewModel: CatalogViewModel by viewModel()

    /**
     * Only read for category catalogs, where it resolves the category's default sort order.
     */
    protected lateinit var allCategoriesProvider: AllCategoriesProvider
    protected lateinit var client: IxdaDorClient
    protected lateinit var adapter: CatalogListAdapter
    protected lateinit var actionHelper: ActionHelper

    /**
     * Read in onCreate, so it must be set before then or the lateinit access throws.
     */
    lateinit var catalogParams: CatalogParams
    @JvmField
    var defaultSortOrder: SortOrder? = null
    @JvmField
    var isCategory: Boolean = false

    private var binding: FragmentCatalogBinding by autoCleared()

    /**
     * Reads through binding, so this and title only work while the fragment's view exists.
     */
    protected val itemsList: SizeBoundedRecyclerView
        get() = binding.itemList

    protected val title: TextView
        get() = binding.title

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCatalogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before onCreateView, so the sort order is already in the view model when
        // onViewCreated calls initPageData.
        initViewModelData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()

        viewModel.initPageData()

        // Tying submitData to the view lifecycle stops the adapter from collecting pages once the
        // view is destroyed.
        viewModel.pagingData.observe(viewLifecycleOwner) { data ->
            adapter.submitData(viewLifecycleOwner.lifecycle, data)
        }

        viewModel.catalogParams.observe(viewLifecycleOwner) { par ->
            binding.title.text = par.title
        }

        // The event is handed straight back to the view model; the fragment does no work of its
        // own on it.
        viewModel.sectionLoadedSingleLiveEvent.observe(viewLifecycleOwner) { section ->
            viewModel.onSectionLoaded(section)
        }

        viewModel.supportedSortingOrderLiveEvent.observe(viewLifecycleOwner) {
            setupSpinner(it)
        }
    }

    private fun initViewModelData() {
        Timber.d("initViewModel for CATEGORY catalog")

        var initialSortOrder: SortOrder? = defaultSortOrder

        // Example: a category catalog with no defaultSortOrder uses the category's sort field and
        // order if the category is found, or SortOrder.DEFAULT if not; a view-all catalog with no
        // defaultSortOrder gets NotSorted.
        if (CatalogParams.isCategoryCatalog(catalogParams)) {
            isCategory = true

            val catalogParamsToCategoryID = CatalogParams.catalogParamsToCategoryID(catalogParams)
            val category: MainCategory? = allCategoriesProvider.findById(catalogParamsToCategoryID)

            if (initialSortOrder == null) {
                initialSortOrder = if (category != null) {
                    Timber.d("Category found = %s", category)
                    SortOrder.matchSortOrder(category.defaultSortField, category.defaultSortOrder)
                } else {
                    SortOrder.DEFAULT
                }
            }
            viewModel.setInitialCategoryCatalogSortOrder(catalogParams, initialSortOrder)
        } else {
            Timber.d("initViewModel for VIEW_ALL catalog")
            viewModel.setCatalogViewAllParams(catalogParams)
            val default = initialSortOrder ?: SortOrder.NotSorted
            viewModel.setViewAllCatalogSortOrder(default)
        }
    }

    private fun initRecyclerView() {
        // Round section catalogs switch the adapter to the one-line round layout; every other kind
        // keeps the adapter's own layout.
        if (catalogParams is CatalogParams.SectionRound) {
            adapter.setLayoutType(Section.LT_ONE_LINE_ROUND)
        }

        adapter.setVodClickListener(vodClickListener)
        // The progress bar shows while any of refresh, prepend or append is loading, and hides
        // once none of them is.
        adapter.addLoadStateListener { states ->
            binding.progressBar.visibility = if (states.append is LoadState.Loading
                || states.refresh is LoadState.Loading
                || states.prepend is LoadState.Loading)
                View.VISIBLE
            else
                View.GONE
        }

        // Four columns on tablets, two on phones.
        val columnsNumber = if (ResUtils.isTablet()) COLUMNS_NUMBER_TABLET else COLUMNS_NUMBER_PHONE
        binding.itemList.layoutManager = GridLayoutManager(requireContext(), columnsNumber)
        binding.itemList.adapter = adapter
    }

    private fun setupSpinner(settings: SortSettings) {
        Timber.d("Set spinner with supported sort orders = %s", settings.supportedSortOrders)
        // With zero or one supported order there is nothing to choose, so the controls are hidden
        // and the order is applied directly: an empty list gives NotSorted, and a list holding one
        // order applies that order.
        if (settings.supportedSortOrders.size <= 1) {
            binding.sortIcon.visibility = View.GONE
            binding.sortSpinner.visibility = View.GONE

            val order: SortOrder = if (settings.supportedSortOrders.isEmpty()) SortOrder.NotSorted
            else settings.supportedSortOrders[0]

            viewModel.setSortOrder(order, isCategory)
            return
        }

        // The listener turns a spinner position back into an order by indexing
        // supportedSortOrders, so positions in ss must line up with that list.
        val ss = viewModel.mapSortOrdersToSpinnerRepresentation(settings.supportedSortOrders)
        val spinnerAdapter = ArrayAdapter(requireContext(), R.layout.item_sort_order, ss)
        spinnerAdapter.setDropDownViewResource(R.layout.item_sort_order_dropdown)

        binding.sortIcon.visibility = View.VISIBLE
        binding.sortSpinner.visibility = View.VISIBLE
        binding.sortSpinner.adapter = spinnerAdapter
        binding.sortSpinner.setSelectedOptionIfExist(
            settings.selectedSortOrder,
            settings.supportedSortOrders
        )
        // Attached after the selection is set, with the listener's first-run skip absorbing the
        // selection the spinner reports on setup.
        binding.sortSpinner.onItemSelectedListener =
            getOnOrderSelectedListener(settings.supportedSortOrders)
    }

    private fun getOnOrderSelectedListener(supportedSortOrders: List<SortOrder>): AdapterView.OnItemSelectedListener {
        return OrderSelectedListener {
            val order = supportedSortOrders[it]
            viewModel.setSortOrder(order, isCategory)
            // The safe cast makes saving optional: outside a BaseSectionsFragment the order is
            // applied but not stored.
            val sectionsFragment = parentFragment as? BaseSectionsFragment
            sectionsFragment?.saveSortOrder(order)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Adapts the spinner callback to a position-only lambda, firing only for selections after the
     * first.
     */
    class OrderSelectedListener(val onItemSelected: (Int) -> Unit): AdapterView.OnItemSelectedListener {
        // The spinner fires a selection when its adapter is set; that first call is ignored
        private var isFirstRun = true

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (isFirstRun) {
                isFirstRun = false
            } else {
                onItemSelected.invoke(position)
            }
        }

        /**
         * Nothing depends on this case beyond the log line.
         */
        override fun onNothingSelected(parent: AdapterView<*>?) {
            Timber.d("onNothingSelected")
        }

    }
}
