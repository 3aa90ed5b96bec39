/*
 * Shows one horizontal row of favourite or reminder products, configured entirely from the bundle
 * that newInstance builds. After the view is inflated, onViewCreated reads the arguments into
 * fields. It then sizes the list for the favourite type, asks the view model to start observing,
 * and renders each list it emits. The bookmark type decides both the data source (reminders or
 * favourites) and the destination name reported to in-app routing. The binding is held only
 * between onCreateView and onDestroyView, so every view access goes through a null-safe call, and
 * product clicks are forwarded to ActionHelper.
 */
package pl.prilatro.obvolor.portal.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.foapp.app.ResProvider
import pl.prilatro.obvolor.portal.databinding.FragmentSectionBinding
import pl.prilatro.obvolor.portal.managers.FavoritesManager
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient.BookmarkType
import pl.prilatro.obvolor.portal.utils.ActionHelper
import pl.prilatro.obvolor.portal.utils.ActionHelper_
import pl.prilatro.obvolor.portal.utils.ItemSizeResolver
import pl.prilatro.obvolor.portal.utils.ItemSizeResolver_
import pl.prilatro.obvolor.portal.utils.routings.InAppDestinationListener
import pl.prilatro.obvolor.portal.views.bindAdapters.MultiTypeAdapter
import pl.prilatro.obvolor.portal.views.bindAdapters.ProductClickListener

class SectionFavouritesFragment : BaseFragment(), InAppDestinationListener, ProductClickListener {

    /**
     * String resource id for the section title; it stays 0 until the arguments are read.
     */
    private var titleRes = 0
    /**
     * Passed to the adapter's setupSize and defaults to 1 when the argument is absent.
     */
    private var titleLinesCount = 1
    /**
     * Null when the argument is missing or of another type; the tab then counts as favourites, not
     * reminders.
     */
    private var bookmarkType: BookmarkType? = null
    /**
     * Null makes the view model emit only empty lists and selects the default SectionList sizing.
     */
    private var favouriteType: FavoritesManager.FavouriteType? = null

    private val adapter = MultiTypeAdapter()
    /**
     * Lazy because requireActivity throws if it is called before the fragment is attached.
     */
    private val itemSizeResolver: ItemSizeResolver by lazy { ItemSizeResolver_.getInstance_(requireActivity()) }
    private val actionHelper: ActionHelper by lazy { ActionHelper_.getInstance_(requireActivity()) }
    /**
     * Scoped to this fragment through Koin, so it outlives each view instance.
     */
    private val sectionFavoritesViewModel by viewModel<SectionFavouritesFragmentViewModel>()

    private var binding: FragmentSectionBinding? = null

    companion object {

        private const val TITLE_RES_ARG = "titleRes"
        private const val TITLE_LINES_COUNT_ARG = "titleLinesCount"
        private const val FAVORITE_TYPE_ARG = "favouriteType"
        private const val BOOKMARK_TYPE_ARG = "bookmarkTypeArg"

        @JvmStatic
        fun newInstance(
            titleRes: Int,
            titleLinesCount: Int,
            favouriteType: FavoritesManager.FavouriteType,
            bookmarkType: BookmarkType
        ): SectionFavouritesFragment = SectionFavouritesFragment().apply {
            // Both enum values are stored as Serializable to match the getSerializable reads in
            // assignFromArgs; these keys must stay in step with those reads.
            arguments = bundleOf(
                TITLE_RES_ARG to titleRes,
                TITLE_LINES_COUNT_ARG to titleLinesCount,
                FAVORITE_TYPE_ARG to favouriteType,
                BOOKMARK_TYPE_ARG to bookmarkType
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentSectionBinding.inflate(inflater, container, false)
        .let { vb ->
            binding = vb
            vb.root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are assigned before setup because the list sizing, the title and the data
        // source all depend on them.
        assignFromArgs()
        setup()
    }

    override fun onDestroyView() {
        // Cleared so the fragment keeps no reference to a view hierarchy that is being destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun productClicked(product: Product) {
        actionHelper.onClicked(product)
    }

    /**
     * REMINDER gives "reminders"; any other bookmark type, including null, gives "my-list".
     */
    override fun getInAppDestinations(): List<String> = listOf(
        if (isRemindersTab()) "reminders" else "my-list"
    )

    private fun isRemindersTab(): Boolean = bookmarkType == BookmarkType.REMINDER

    private fun assignFromArgs() {
        arguments?.also { args ->
            titleRes = args.getInt(TITLE_RES_ARG, 0)
            titleLinesCount = args.getInt(TITLE_LINES_COUNT_ARG, 1)
            // Safe casts leave the field null instead of throwing when the stored value has the
            // wrong type.
            bookmarkType = args.getSerializable(BOOKMARK_TYPE_ARG) as? BookmarkType
            favouriteType = args.getSerializable(FAVORITE_TYPE_ARG) as? FavoritesManager.FavouriteType
        }
    }

    private fun setup() {
        // This section has no view-all entry, so that group is always hidden.
        binding?.viewAllGroup?.visibility = View.GONE
        binding?.sectionTitle?.text = ResProvider.getString(titleRes)
        setupProductList()

        // The LiveData keeps its latest value, so the observer registered next still receives it;
        // the initial empty list hides the section until products arrive.
        sectionFavoritesViewModel.startObservingProducts(favouriteType, isRemindersTab())

        sectionFavoritesViewModel.productsList.observe(viewLifecycleOwner) { products ->
            updateProductsList(products)
            updateSectionViewsVisibilityBasedOnItemsCount(products)
        }
    }

    private fun setupProductList() {
        // Item clicks come back to productClicked on this fragment.
        adapter.setupClickListener(this)
        binding?.products?.also { productsList ->
            productsList.setHasFixedSize(true)
            productsList.layoutManager = LinearLayoutManager(
                requireContext(), RecyclerView.HORIZONTAL, false
            )

            // Channel and EpgProgramme each map to their own size profile, while null or any other
            // type falls back to SectionList; the resolver also updates the list's item
            // decorations.
            val dimensions = when (favouriteType) {
                FavoritesManager.FavouriteType.Channel -> itemSizeResolver
                    .calculateMetricsAndUpdateDecorations(
                        productsList,
                        ItemSizeResolver.Type.SectionChannelList
                    )
                FavoritesManager.FavouriteType.EpgProgramme -> itemSizeResolver
                    .calculateMetricsAndUpdateDecorations(
                        productsList,
                        ItemSizeResolver.Type.SectionProgrammesMyList
                    )
                else -> itemSizeResolver
                    .calculateMetricsAndUpdateDecorations(
                        productsList,
                        ItemSizeResolver.Type.SectionList
                    )
            }

            // The adapter receives the computed item size together with the title line count taken
            // from the arguments.
            adapter.setupSize(
                dimensions.width, dimensions.height,
                titleLinesCount
            )
            productsList.adapter = adapter
        }
    }

    private fun updateSectionViewsVisibilityBasedOnItemsCount(items: List<Product>) {
        // Example: an empty list hides both the title and the row, while one or more products
        // shows both.
        val visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        binding?.sectionTitle?.visibility = visibility
        binding?.products?.visibility = visibility
    }

    private fun updateProductsList(products: List<Product>) {
        // Empty lists are not submitted, so the adapter keeps its previous items; the section is
        // hidden by the visibility update instead.
        if (products.isNotEmpty()) {
            adapter.submitList(products)
        }
    }

    override fun onStart() {
        super.onStart()
    }

}
