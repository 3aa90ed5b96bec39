/*
 * Shows the live TV channel list, configured by fragment arguments (deep link label, category id,
 * screen mode) that are handed to the view model when it is first created. onViewCreated builds
 * the adapter, prepares the binding and then subscribes to the view model's live data with
 * viewLifecycleOwner, so subscriptions end with the view. Login status emissions trigger loading,
 * channel lists go to the adapter, categories go to the filter, and filter choices call
 * loadChannels. The adapter calls back through the listener methods for clicks, logos, current
 * time, favorites and reloads.
 */
package pl.prilatro.obvolor.portal.fragments.epg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.threeten.bp.Instant
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.analytics.parameters.SectionPrefix
import pl.draribex.foapp.domain.model.analytics.parameters.SectionReference
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.FragmentEpgLiveBinding
import pl.prilatro.obvolor.portal.fragments.BaseFragment
import pl.prilatro.obvolor.portal.fragments.epg.data.ChannelsStyleSealed
import pl.prilatro.obvolor.portal.fragments.epg.viewmodels.EpgLiveViewModel
import pl.prilatro.obvolor.portal.models.ImagesSource
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.models.TvStationModel
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge
import pl.prilatro.obvolor.portal.utils.routings.InAppDestinationListener
import pl.prilatro.obvolor.portal.utils.routings.ToolbarStateListener
import pl.prilatro.obvolor.portal.views.adapters.EpgLiveChannelsAdapter
import pl.prilatro.obvolor.portal.views.adapters.EpgLiveChannelsAdapter.EpgLiveChannelsAdapterListener

class EpgLiveFragment : BaseFragment(), EpgLiveChannelsAdapterListener, InAppDestinationListener, ToolbarStateListener {
    private var _binding: FragmentEpgLiveBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because onDestroyView sets
     * _binding back to null.
     */
    private val binding get() = _binding!!

    override fun getTitle(): String = ResProvider.getString(R.string.menu_title_tv)

    override fun hideTitleOverlay(): Boolean = true

    override fun displayToolbarLogo(): Boolean = false

    //region Lazy properties
    private val imageLoaderBridge: ImageLoaderBridge by inject()
    /**
     * Built on first access, so arguments must already be set; missing arguments fall back to
     * "live_tv", -45 and false.
     */
    private val viewModel: EpgLiveViewModel by lazy {
        getViewModel(
            null,
            EpgLiveViewModel::class,
            EpgLiveViewModel.parameters(
                arguments?.getString(DEEP_LINK_LABEL_ARG_NAME) ?: "live_tv",
                arguments?.getInt(CATEGORY_ID_ARG_NAME, -45) ?: -45,
                arguments?.getBoolean(IS_AS_SCREEN_ARG_NAME, false) ?: false
            )
        )
    }

    /**
     * Assigned in onViewCreated, and both setup and setupObservers read it, so it must be created
     * before either runs.
     */
    private var adapter: EpgLiveChannelsAdapter by autoCleared()

    override fun getInAppDestinations() = listOf(viewModel.getInAppDestination())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEpgLiveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is made for each view, before binding.setup() attaches it to the recycler.
        adapter = EpgLiveChannelsAdapter()

        binding.setup()
        viewModel.setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun FragmentEpgLiveBinding.setup() {
        fragmentEpgLoading.visibility = View.VISIBLE
        // The top margin view is shown only in screen mode.
        epgScreenTopMargin.visibility = if (viewModel.isAsScreen) View.VISIBLE else View.GONE
        adapter.setListener(this@EpgLiveFragment)
        fragmentEpgRecycler.adapter = adapter
        setRecycleViewHeight()
    }

    private fun EpgLiveViewModel.setupObservers() {
        observeFavoritesChannels()

        // Rebinds every row without submitting a new list.
        refreshChannelsLiveEvent.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }

        // Each login status emission calls loadData, so the value delivered on subscription also
        // triggers a load.
        loginStatusLiveData.observe(viewLifecycleOwner) {
            loadData()
        }

        channelsDataLiveData.observe(viewLifecycleOwner) { data ->
            showAll(data)
        }

        categoriesLiveData.observe(viewLifecycleOwner) {
            setCategories(it)
        }

        loadingVisibilityStateLiveData.observe(viewLifecycleOwner) { visible ->
            binding.fragmentEpgLoading.visibility = if (visible) View.VISIBLE else View.GONE
        }

        epgLabelTextResIdLiveData.observe(viewLifecycleOwner) { resId ->
            binding.fragmentEpgLabel.text = ResProvider.getString(resId)
        }

        // The layout manager is replaced on every style emission; a Grid with columnsNumber 3 lays
        // out three channels per row.
        channelsStyleLiveData.observe(viewLifecycleOwner) { channelsStyle ->
            binding.fragmentEpgRecycler.layoutManager = when (channelsStyle) {
                is ChannelsStyleSealed.List -> LinearLayoutManager(context)
                is ChannelsStyleSealed.Grid -> GridLayoutManager(
                    context, channelsStyle.columnsNumber
                )
            }
        }

        // A null value counts as hidden, because only true shows the filter.
        filterStateLiveEvent.observe(viewLifecycleOwner) { visibility ->
            binding.fragmentEpgFilter.visibility = if (visibility == true) View.VISIBLE else View.GONE
        }

        // Every category picked in the filter reloads the channels for that id.
        binding.fragmentEpgFilter.chosenCategoryIdLiveData.observe(viewLifecycleOwner) { id ->
            loadChannels(id)
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    //region Listeners implementation
    override fun onChannelClicked(channel: Product) {
        // Opens the TV guide at the clicked channel's liveId, passing all channel ids from the
        // view model and a RAIL section reference built from the channel's own reference.
        mainActivity.showTvEpg(
            channel.liveId, viewModel.getChannelIds(), SectionReference(
                SectionPrefix.RAIL, channel.sectionReference
            )
        )
    }

    override fun loadViewHolderLogo(image: ImageView, channel: Product) {
        // Clears whatever logo the reused image view still shows before the new one loads; the
        // cast below requires every channel passed in to also be an ImagesSource.
        image.setImageResource(0)
        val imagesSource = imageLoaderBridge.pickChannelLogo(channel as ImagesSource)
        imagesSource.loadInto(image)
    }

    override fun getCurrentTime(): Instant {
        return viewModel.getCurrentTimeInstant()
    }

    /**
     * Called by the adapter when a program ends, and performs a full reload through the view
     * model.
     */
    override fun reloadDataWhenProgramEnds() {
        viewModel.loadData()
    }

    override fun isFavoriteIconAllowed(): Boolean {
        return viewModel.isFavoriteIconAllowed()
    }

    override fun isKidsModeEnabled(): Boolean {
        return viewModel.isKidsModeEnabled()
    }

    override fun onAddChannelToMyListClicked(channel: Product) {
        viewModel.addToFavorite(channel)
    }

    /**
     * Passes the current chosen id along with the list so the filter can mark the selected
     * category.
     */
    private fun setCategories(categories: List<Category>) {
        binding.fragmentEpgFilter.setListData(categories, viewModel.chosenCategoryId)
    }

    private fun showAll(data: List<TvStationModel>) {
        adapter.submitList(data)
    }

    private fun setRecycleViewHeight() {
        // Outside screen mode the recycler keeps the height from its layout params.
        if (!viewModel.isAsScreen) {
            return
        }


        binding.fragmentEpgRecycler.layoutParams.height = 0
    }

    companion object {
        const val DEEP_LINK_LABEL_ARG_NAME = "DEEP_LINK"
        const val CATEGORY_ID_ARG_NAME = "CATEGORY_ID"
        const val IS_AS_SCREEN_ARG_NAME = "IS_AS_SCREEN"

        /**
         * A null categoryId is stored as null, so getInt falls back to its default and the view
         * model receives -45.
         */
        @JvmStatic
        fun newInstance(
            deepLinkLabel: String,
            categoryId: Int?,
            asScreen: Boolean,
        ): EpgLiveFragment = EpgLiveFragment().apply {
            arguments = bundleOf(
                DEEP_LINK_LABEL_ARG_NAME to deepLinkLabel,
                CATEGORY_ID_ARG_NAME to categoryId,
                IS_AS_SCREEN_ARG_NAME to asScreen
            )
        }
    }
}
