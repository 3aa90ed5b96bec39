/*
 * Shows a schedule screen with a date picker in a child fragment and two lists: a sectioned
 * vertical list for today and a grid of programs for any other day. A date picked in the child
 * reaches the view model through setDate. The view model's state stream is subscribed in onStart
 * and drives renderState, which switches the visible list and title and fills the adapters. Item
 * clicks come back through productClicked.
 */
package pl.prilatro.obvolor.portal.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.FragmentScheduleBaseBinding
import pl.prilatro.obvolor.portal.fragments.ScheduleViewModel.State
import pl.prilatro.obvolor.portal.managers.ErrorManager_
import pl.prilatro.obvolor.portal.models.EpgProgram
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.utils.ActionHelper_
import pl.prilatro.obvolor.portal.utils.ItemSizeResolver
import pl.prilatro.obvolor.portal.utils.ItemSizeResolver_
import pl.prilatro.obvolor.portal.utils.Strings
import pl.prilatro.obvolor.portal.views.bindAdapters.MultiTypeAdapter
import pl.prilatro.obvolor.portal.views.bindAdapters.ProductClickListener
import pl.prilatro.obvolor.portal.views.bindAdapters.SectionAdapter
import timber.log.Timber

open class ScheduleScreenFragment :
    BaseFragment(),
    DatesFragment.DateSwitcher,
    ProductClickListener {
    protected var binding by autoCleared<FragmentScheduleBaseBinding>()
    private val viewModel by viewModel<ScheduleViewModel>()

    private val actionHelper by lazy { ActionHelper_.getInstance_(requireContext()) }
    private val errorManager by lazy { ErrorManager_.getInstance_(requireContext()) }
    private val itemSizeResolver by lazy { ItemSizeResolver_.getInstance_(requireContext()) }

    /**
     * Lazy, and it reads binding when first built, so it must first be touched after binding is
     * inflated, as it is in onCreateView. Sizes are computed once from the grid view; when no
     * metrics come back, setupSize is skipped.
     */
    private val gridAdapter by lazy {
        MultiTypeAdapter().also {
            val metrics = itemSizeResolver.calculateMetricsAndUpdateDecorations(
                binding.gridRecyclerView,
                ItemSizeResolver.Type.SectionTabletCatalogSchedule
            )
            if (metrics != null) {
                it.setupSize(metrics.width, metrics.height)
            }
            it.setupClickListener(this)
        }
    }

    private val sectionAdapter by lazy {
        SectionAdapter(requireContext(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScheduleBaseBinding.inflate(inflater, container, false)

        // replace, not add, so a recreated view puts a single DatesFragment in the container.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContainer, DatesFragment_.builder().build())
            .commit()

        binding.gridRecyclerView.apply {
            // The column count comes from resources, so it can differ by configuration.
            layoutManager = GridLayoutManager(requireContext(), resources.getInteger(R.integer.section_columns))
            adapter = gridAdapter
        }

        binding.linearRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = sectionAdapter
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Observed on the main thread because renderState changes views. The subscription is added
        // to compositeDisposable.
        compositeDisposable += viewModel.state
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                renderState(state)
            }, { error ->
                Timber.wtf(error)
            })
    }

    private fun renderState(state: State) {
        // The loader shows only for Loading. Every other state hides it.
        binding.loading.loading.isVisible = state is State.Loading

        when (state) {
            is State.Loading, is State.Empty -> {
                gridAdapter.submitList(listOf())
                sectionAdapter.submitList(listOf())
            }

            is State.Error -> {
                // The lists keep their current content on error.
                errorManager.onError(this, state.throwable)
            }

            is State.Today -> {
                binding.dayTitle.isGone = true
                binding.gridRecyclerView.isGone = true
                binding.linearRecyclerView.isVisible = true
                sectionAdapter.submitList(state.sectionUiList)
            }

            is State.NotToday -> {
                // The today list is reset to the top before it is hidden, so it starts at the top
                // when today is shown again.
                binding.linearRecyclerView.scrollToPosition(0)
                binding.linearRecyclerView.isGone = true

                val dayName = Strings.getDayNameFormat().format(state.date)
                binding.dayTitle.apply {
                    isVisible = true
                    text = dayName
                }
                binding.gridRecyclerView.apply {
                    isVisible = true
                    // The callback runs after the list update has been applied, which may be after
                    // the fragment is detached. The isAdded check keeps it from using binding
                    // then.
                    gridAdapter.submitList(state.programs) {
                        if (isAdded) {
                            binding.gridRecyclerView.scrollToPosition(0)
                        }
                    }
                }
            }
        }
    }

    override fun setDate(date: LocalDate?) {
        // A null date falls back to today's date.
        viewModel.setDate(date ?: LocalDate.now())
    }

    override fun productClicked(product: Product) {
        // Only non-event EPG programs open the TV program view. Events and all other products go
        // to actionHelper.
        if (product is EpgProgram && product.isEvent.not()) {
            mainActivity.showTvEpgProgram(product)
        } else {
            actionHelper.onClicked(product, false, null)
        }
    }

}
