/*
 * Shows a horizontal row of products recommended for one product inside a parent fragment. The
 * product id travels through the fragment arguments into the view model. The view model's product
 * list drives the row's visibility and the adapter's contents, and its close event removes this
 * fragment from the parent. setupViews runs before the observers and the load, so the list is
 * ready before any data arrives.
 */
package pl.prilatro.obvolor.portal.fragments.recommendation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.data.source.analytics.AnalyticsUtil
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.FragmentSectionBinding
import pl.prilatro.obvolor.portal.fragments.BaseFragment
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.utils.ActionHelper
import pl.prilatro.obvolor.portal.utils.ActionHelper_
import pl.prilatro.obvolor.portal.utils.ItemSizeResolver
import pl.prilatro.obvolor.portal.utils.ItemSizeResolver_
import pl.prilatro.obvolor.portal.views.bindAdapters.MultiTypeAdapter
import pl.prilatro.obvolor.portal.views.bindAdapters.ProductClickListener

class RecommendedSectionFragment : BaseFragment(), ProductClickListener {
    private val itemSizeResolver: ItemSizeResolver by lazy { ItemSizeResolver_.getInstance_(requireActivity()) }
    private val actionHelper: ActionHelper by lazy { ActionHelper_.getInstance_(requireContext()) }

    /**
     * A missing argument or id gives 0; being lazy, the value is read only when first used, which
     * is when the view model is created.
     */
    private val productId by lazy { arguments?.getInt(ARG_ID) ?: 0 }
    /**
     * Koin hands productId to the view model constructor, so this is the point where the argument
     * is first read.
     */
    private val recommendedSectionFragmentViewModel:
        RecommendedSectionFragmentViewModel by viewModel { parametersOf(productId) }

    private val adapter = MultiTypeAdapter()

    private var binding: FragmentSectionBinding by autoCleared()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the observers are registered, so the adapter is attached and the root is
        // hidden before the first list is delivered.
        setupViews()

        recommendedSectionFragmentViewModel.products.observe(viewLifecycleOwner) { products ->
            binding.root.visibility = if (products.isNotEmpty()) View.VISIBLE else View.GONE
            adapter.submitList(products)
        }
        // Fired on a load error or an empty result; with no parent fragment the safe calls skip
        // the removal.
        recommendedSectionFragmentViewModel.closeEvent.observe(viewLifecycleOwner) {
            // Removes this section from the parent fragment
            parentFragment?.childFragmentManager?.beginTransaction()?.remove(this)?.commit()
        }
        // Starts a new load every time a view is created, for example when the fragment returns
        // from the back stack.
        recommendedSectionFragmentViewModel.loadRecommendations()
    }

    override fun productClicked(product: Product) {
        // Hands the click to ActionHelper, tagged with the detail-recommended analytics section
        // value.
        actionHelper.onClicked(
            product,
            false,
            AnalyticsUtil.Section.getDetailRecommendedSectionValue()
        )
    }

    private fun setupViews() {
        val layoutManager = LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false)
        adapter.setupClickListener(this)

        binding.products.apply {
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            // The item size is computed from this RecyclerView and given to the adapter before the
            // adapter is attached, so items bind at that size.
            val size = itemSizeResolver.calculateMetricsAndUpdateDecorations(
                this,
                ItemSizeResolver.Type.SectionList
            )
            this@RecommendedSectionFragment.adapter.setupSize(size.width, size.height)
            this.adapter = this@RecommendedSectionFragment.adapter
        }

        binding.sectionTitle.text = ResProvider.getString(R.string.more_like_this)
        binding.viewAllText.isVisible = false
        binding.viewAllSeparator.isVisible = false
        // The root stays hidden until the products observer sees a non-empty list.
        binding.root.isVisible = false
    }

    override fun onStart() = super.onStart()

    companion object {
        private const val ARG_ID = "id"

        @JvmStatic
        fun newInstance(id: Int) = RecommendedSectionFragment().apply {
            arguments = bundleOf(ARG_ID to id)
        }
    }
}
