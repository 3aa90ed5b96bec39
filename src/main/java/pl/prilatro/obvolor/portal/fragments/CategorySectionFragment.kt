/*
 * Shows a product's child categories as a horizontal row and routes clicks on them. The product id
 * comes from the fragment arguments on start, when setup configures the RecyclerView, adapter and
 * item size. Between onResume and onPause the fragment is registered on the event bus and asks
 * TvProductDetailsProvider to load details for that id. A successful Changed event for the same id
 * fetches the product and submits its categories to the adapter. The binding must be inflated in
 * onCreateView before onStart's setup uses it.
 */
package pl.prilatro.obvolor.portal.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.inject
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.interactor.ixdador.categories.GetCategoryByIdUseCase
import pl.prilatro.obvolor.portal.databinding.FragmentSectionBinding
import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider
import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider_
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.ui.vod.CatalogParams
import pl.prilatro.obvolor.portal.utils.ActionHelper_
import pl.prilatro.obvolor.portal.utils.EventBus_
import pl.prilatro.obvolor.portal.utils.ItemSizeResolver
import pl.prilatro.obvolor.portal.utils.ItemSizeResolver_
import pl.prilatro.obvolor.portal.views.bindAdapters.MultiTypeAdapter
import pl.prilatro.obvolor.portal.views.bindAdapters.ProductClickListener

class CategorySectionFragment : BaseFragment(), ProductClickListener {

    private val bus: EventBus_ by lazy { EventBus_.getInstance_(requireContext()) }

    private val itemSizeResolver: ItemSizeResolver_? by lazy {
        ItemSizeResolver_.getInstance_(requireContext())
    }

    private val actionHelper: ActionHelper_? by lazy {
        ActionHelper_.getInstance_(requireContext())
    }

    private val tvDetailProvider: TvProductDetailsProvider by lazy {
        TvProductDetailsProvider_.getInstance_(requireContext())
    }
    private val getCategoryById: GetCategoryByIdUseCase by inject()

    /**
     * Assigned in onCreateView; setup, which runs on each onStart, reads it afterwards.
     */
    private var binding: FragmentSectionBinding by autoCleared()

    /**
     * Set only when a successful Changed event for productId arrives.
     */
    private lateinit var product: Product

    /**
     * Zero when there are no arguments or the key is absent, and zero is then passed to the detail
     * provider.
     */
    var productId: Int = 0

    private var layoutManager: RecyclerView.LayoutManager? = null

    private val adapter = MultiTypeAdapter()

    override fun onStart() {
        super.onStart()
        // The product id is taken from the arguments on every start
        productId = arguments?.getInt(PRODUCT_ID) ?: 0
        setup()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSectionBinding.inflate(layoutInflater)
        return binding.root
    }

    private fun setup() {
        binding.products.setHasFixedSize(true)
        binding.viewAllGroup.visibility = View.GONE
        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.products.layoutManager = layoutManager
        adapter.setupClickListener(this)

        // The resolver measures the list for the SectionList type, and the returned width and
        // height size every adapter item. The adapter is attached only after this step, so items
        // are bound with the computed size.
        itemSizeResolver!!.calculateMetricsAndUpdateDecorations(
            binding.products, ItemSizeResolver.Type.SectionList
        ).apply {
            adapter.setupSize(width, height)
        }
        binding.products.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Registering before update means a Changed event posted as a result of loadDetails can
        // reach onEvent.
        bus.register(this)
        update()
    }

    private fun update() {
        tvDetailProvider.loadDetails(productId)
    }

    override fun onPause() {
        bus.unregister(this)
        super.onPause()
    }

    /**
     * Non-category products and categories whose type matches neither constant go to
     * ActionHelper_. VOD and LIVE categories open the front catalog with the category id and
     * title.
     */
    override fun productClicked(product: Product) {
        if (!product.isCategory) {
            actionHelper?.onClicked(product)
        } else {
            when (product.type) {
                CATEGORY_TYPE_VOD -> mainActivity.showFrontCatalog(
                    CatalogParams.Vod(product.id, product.title), ""
                )

                CATEGORY_TYPE_LIVE -> mainActivity.showFrontCatalog(
                    CatalogParams.Live(product.id, product.title), ""
                )

                else -> actionHelper?.onClicked(product)
            }
        }
    }

    @Subscribe
    fun onEvent(event: TvProductDetailsProvider.Changed) {
        // The provider is shared, so events for other product ids or failed loads are ignored.
        if (event.isSuccess && event.isFor(productId)) {
            product = tvDetailProvider.getProduct(productId)
            adapter.submitList(product.categories)
        }
    }

    companion object {
        const val CATEGORY_TYPE_VOD = ""
        const val CATEGORY_TYPE_LIVE = "LIVE"
        const val PRODUCT_ID = "PRODUCT_ID"
        const val PARENT_VIEW_TYPE = "PARENT_VIEW_TYPE"
        const val TAG = "CATEGORY_SECTION_FRAGMENT_TAG"
    }
}
