/*
 * Shows a phone programme guide as a ViewPager with one page per channel, arrow buttons for paging
 * and a child dates fragment for picking the day. newInstance packs the starting channel, date,
 * programme and channel filter into arguments. onViewCreated reads them and passes the filter to
 * the view model through Koin parameters. The view model's channelIds LiveData refills the
 * adapter, and the pager then jumps to displayChannelId. update refreshes the arrows, loading
 * indicator and date on resume and whenever the bus delivers a channels-changed event while the
 * fragment is started.
 */
package pl.prilatro.obvolor.portal.fragments.epg

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.viewpager.widget.ViewPager
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.model.analytics.parameters.SectionReference
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.EpgFragmentBinding
import pl.prilatro.obvolor.portal.fragments.BaseFragment
import pl.prilatro.obvolor.portal.fragments.DatesFragment
import pl.prilatro.obvolor.portal.fragments.DatesFragment_
import pl.prilatro.obvolor.portal.fragments.epg.adapter.SectionsPagerAdapter
import pl.prilatro.obvolor.portal.fragments.epg.viewmodels.EpgFragmentViewModel
import pl.prilatro.obvolor.portal.managers.EpgManager
import pl.prilatro.obvolor.portal.managers.TimeProvider
import pl.prilatro.obvolor.portal.utils.EventBus
import pl.prilatro.obvolor.portal.utils.EventBus_
import timber.log.Timber

internal class EpgFragmentPhone :
    BaseFragment(),
    DatesFragment.DateSwitcher,
    EpgChannelFragment.EpgChannelFragmentParent {
    private var binding: EpgFragmentBinding by autoCleared()

    /**
     * Holds the channel whose page should be shown, with -1 meaning none. It is set from
     * arguments, then from saved state, and then by each page selection, and the pager only jumps
     * when the adapter finds it at an index of zero or more.
     */
    var displayChannelId = -1
        private set
    private var displayDate: Long? = null
    /**
     * A stored 0 in the arguments becomes null here, so zero can never be passed as a programme
     * id.
     */
    var displayProgramId: Int? = null
        private set
    private val bus: EventBus by lazy {
        EventBus_.getInstance_(
            requireContext().applicationContext,
        )
    }
    private val sectionReference: SectionReference? by lazy {
        arguments?.getSerializable(SECTION_REFERENCE_ARG) as? SectionReference
    }
    private val adapter by lazy {
        SectionsPagerAdapter(childFragmentManager, sectionReference)
    }

    /**
     * Runs only when the view model is first built. If the filter argument is missing or is not an
     * ArrayList, the view model gets an empty list instead.
     */
    private val epgParametersFunction = {
        parametersOf(
            arguments?.getSerializable(FILTERED_CHANNEL_IDS_ARG) as? ArrayList<Int> ?: emptyList<Int>(),
        )
    }

    private val epgFragmentViewModel: EpgFragmentViewModel by viewModel(parameters = epgParametersFunction)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = EpgFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read before saved state so that, after recreation, the saved channel
        // overrides the one the fragment was opened with.
        assignFromArgs()
        restoreSavedInstanceState(savedInstanceState)
        binding.toolbar.apply {
            centeredTitle.text = ResProvider.getString(R.string.epg_title)
            root.setNavigationIcon(R.drawable.ic_back)
            root.setNavigationOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }

        binding.left.setOnClickListener { onLeftArrowClicked() }
        binding.right.setOnClickListener { onRightArrowClicked() }

        setupDatesFragment()
        epgFragmentViewModel.channelIds.observe(viewLifecycleOwner) { channelIds ->
            adapter.updateList(channelIds)
            // Refilling the list can move the wanted channel to another index, so the pager is
            // repositioned on every emission.
            jumpToDisplayChannelIdPage()
        }
        binding.programsPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                    updateArrows()
                }

                override fun onPageSelected(position: Int) {
                    Timber.d("page selected, position: %s", position)
                    // Keeps displayChannelId in step with swipes, so a later list refresh or
                    // recreation returns to the page the user chose rather than the starting one.
                    displayChannelId = epgFragmentViewModel.getChannelId(position)?.toInt() ?: -1
                    updateArrows()
                }

                override fun onPageScrollStateChanged(state: Int) {}
            },
        )
        binding.programsPager.isEnabled = true
        binding.programsPager.adapter = adapter

        addSearch(binding.toolbar.root)
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop limits onDataChanged to the started
        // state.
        bus.register(this)
    }

    override fun onStop() {
        super.onStop()
        bus.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        update()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the channel is saved; the date and programme are read from the arguments again on
        // recreation.
        outState.putInt(DISPLAY_CHANNEL_ID_ARG, displayChannelId)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val oldHeight = binding.programsPager.height
        val oldWidth = binding.programsPager.width

        // The listener removes itself once the pager has been laid out with a new size.
        binding.programsPager.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The fragment's view may already be gone when a layout pass arrives, and
                    // binding is not read in that case.
                    if (view == null) {
                        return
                    } else if (binding.programsPager.height != oldHeight && binding.programsPager.width != oldWidth) {
                        binding.programsPager.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            },
        )
    }

    private fun restoreSavedInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // newInstance and onSaveInstanceState always write this key, so getInt's default of 0
            // should not appear here.
            displayChannelId = savedInstanceState.getInt(DISPLAY_CHANNEL_ID_ARG)
        }
    }

    /** Left page button listener.  */
    private fun onLeftArrowClicked() {
        // On the first page (currentItem 0) nothing moves, and updateArrows leaves the left arrow
        // dimmed and unclickable.
        if (canGoLeft()) {
            binding.programsPager.currentItem = binding.programsPager.currentItem - 1
        }
        updateArrows()
    }

    private fun canGoLeft(): Boolean = binding.programsPager.currentItem > 0

    /** Right page button listener.  */
    private fun onRightArrowClicked() {
        if (canGoRight()) {
            binding.programsPager.currentItem = binding.programsPager.currentItem + 1
        }
        updateArrows()
    }

    private fun canGoRight(): Boolean {
        // Without an adapter the count is 0, so the check becomes currentItem < -1, which is
        // false. With 5 pages and currentItem 4 it is 4 < 4, also false.
        val itemCount = binding.programsPager.adapter?.count ?: 0
        return binding.programsPager.currentItem < itemCount - 1
    }

    private fun updateArrows() {
        // At either end the arrow is faded to NOT_FULL_ALPHA and stops taking clicks, rather than
        // being hidden.
        binding.left.alpha = if (canGoLeft()) FULL_ALPHA else NOT_FULL_ALPHA
        binding.left.isClickable = canGoLeft()
        binding.right.alpha = if (canGoRight()) FULL_ALPHA else NOT_FULL_ALPHA
        binding.right.isClickable = canGoRight()
    }

    override fun setDate(date: LocalDate) {
        // The date is shown in the dates fragment before the view model is asked. Only the channel
        // on the current page is reloaded, and only when setEpgDate returns true.
        datesFragment?.setCurrentDate(date)
        if (epgFragmentViewModel.setEpgDate(date)) {
            val itemId = adapter.getItemId(binding.programsPager.currentItem)
            epgFragmentViewModel.reloadChannel(itemId.toInt())
        }
    }

    override fun isCurrent(position: Int): Boolean = binding.programsPager.currentItem == position

    private fun update() {
        updateArrows()
        // Jump to the page with channel id.
        jumpToDisplayChannelIdPage()

        // The spinner shows only while loading with no pages yet. Once any page exists it stays
        // hidden even during a later load.
        binding.loading.root.visibility = if (epgFragmentViewModel.isEpgLoading && adapter.count == 0) View.VISIBLE else View.GONE

        datesFragment?.setCurrentDate(epgFragmentViewModel.getEpgDay())
    }

    private fun jumpToDisplayChannelIdPage() {
        val programPagePos = adapter.getChannelIndex(displayChannelId)
        if (programPagePos >= 0 && binding.programsPager.currentItem != programPagePos) {
            Timber.d("program to set: %s", programPagePos)
            // Passing true scrolls with animation instead of snapping to the page.
            binding.programsPager.setCurrentItem(programPagePos, true)
        }
    }

    /**
     * Looked up by tag on every access. Because commit is asynchronous, this can still be null
     * just after setupDatesFragment, so callers use safe calls.
     */
    private val datesFragment: DatesFragment?
        get() = childFragmentManager.findFragmentByTag(DATES_FRAG) as? DatesFragment

    private val hasDatesFragmentInChildFragments: Boolean
        get() = datesFragment != null

    private fun setupDatesFragment() {
        // After recreation the child fragment manager already holds the dates fragment. In that
        // case the view model's date is neither cleared nor reset from arguments.
        if (!hasDatesFragmentInChildFragments) {
            val datesFragment = DatesFragment_.builder().build()
            // The view model date is cleared first, so a fragment opened without a date does not
            // keep a day chosen earlier.
            epgFragmentViewModel.clearDate()
            displayDate?.let {
                val date =
                    TimeProvider.get().toLocal(Instant.ofEpochMilli(it)).toLocalDate()
                epgFragmentViewModel.setEpgDate(date)
                datesFragment.setCurrentDate(date)
            }
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, datesFragment, DATES_FRAG)
                .commit()
        }
    }

    private fun assignFromArgs() {
        arguments?.let {
            // Without a default, getInt returns 0 for a missing key, but newInstance always writes
            // this key, with -1 when no channel is given.
            displayChannelId = it.getInt(
                DISPLAY_CHANNEL_ID_ARG,
            )
            // A stored 0 means no date, so the exact epoch instant cannot be requested as a
            // starting date.
            displayDate = it.getLong(DISPLAY_DATE_ARG, 0).run {
                if (this == 0L) {
                    null
                } else {
                    this
                }
            }
            displayProgramId = it.getInt(DISPLAY_PROGRAM_ID, 0).run {
                if (this == 0) {
                    null
                } else {
                    this
                }
            }
        }
    }

    /** Data changing listener.  */
    @Subscribe
    fun onDataChanged(dataChanged: EpgManager.ChannelsChanged?) {
        Timber.i("provider date changed")
        // update reads binding, which is only usable while a view exists, so events arriving
        // without a view are ignored.
        if (view != null) {
            update()
        }
    }

    companion object {
        private const val DISPLAY_CHANNEL_ID_ARG = "displayChannelId"
        private const val DISPLAY_DATE_ARG = "displayDate"
        private const val DISPLAY_PROGRAM_ID = "displayProgramId"
        private const val DATES_FRAG = "dates_frag"
        /**
         * The faded opacity applied to an arrow that cannot page further.
         */
        private const val NOT_FULL_ALPHA = 0.31f
        private const val FULL_ALPHA = 1f
        private const val FILTERED_CHANNEL_IDS_ARG = "filteredChannelsIdsArg"
        private const val SECTION_REFERENCE_ARG = "sectionReferenceArg"

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            displayChannelId: Int = -1,
            displayDate: Long? = null,
            displayProgramId: Int? = null,
            filteredChannelIds: List<Int>? = null,
            sectionReference: SectionReference? = null,
        ): EpgFragmentPhone {
            return EpgFragmentPhone().apply {
                arguments =
                    Bundle().apply {
                        // The channel is always written, even as -1, which is why assignFromArgs
                        // can read it without a default.
                        putInt(DISPLAY_CHANNEL_ID_ARG, displayChannelId)
                        displayDate?.let {
                            putLong(DISPLAY_DATE_ARG, it)
                        }
                        displayProgramId?.let {
                            putInt(DISPLAY_PROGRAM_ID, displayProgramId)
                        }
                        putSerializable(
                            FILTERED_CHANNEL_IDS_ARG,
                            filteredChannelIds?.let { ArrayList(filteredChannelIds) } ?: arrayListOf(displayChannelId),
                        )
                        // A null section reference is still stored. The sectionReference property
                        // then reads it back as null through its safe cast.
                        putSerializable(SECTION_REFERENCE_ARG, sectionReference)
                    }
            }
        }
    }
}
