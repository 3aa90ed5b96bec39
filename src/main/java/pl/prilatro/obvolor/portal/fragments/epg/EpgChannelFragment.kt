/*
 * Keeps one channel's programme list in step with EpgManager while the page is resumed. onResume
 * registers for bus events, refreshes at once and starts a self-rescheduling timer; onPause stops
 * both. update re-reads the channel, re-attaches the adapter, scrolls to the current or requested
 * programme and switches between placeholder and empty state. expandedProgramId holds the expanded
 * row: the adapter reads it through isExpanded, and scrolling and programClicked change it. play
 * checks age rating and login before handing playback to the main activity. A no-access event from
 * the expanded row offers a subscription dialog.
 */
package pl.prilatro.obvolor.portal.fragments.epg

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.interactor.analytics.EndPerformanceTimerUseCase
import pl.draribex.foapp.domain.interactor.analytics.LegacyAddToFavoritesUseCase
import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.SetPlaybackReferenceUseCase
import pl.draribex.foapp.domain.interactor.analytics.StartPerformanceTimerUseCase
import pl.draribex.foapp.domain.interactor.device.TrackNetworkStateUseCase
import pl.draribex.foapp.domain.model.analytics.parameters.SectionReference
import pl.draribex.foapp.domain.utils.analytics.AnalyticsReportTypes
import pl.draribex.foapp.domain.utils.analytics.PerformanceAnalyticsEventType
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.FragmentChannelProgramBinding
import pl.prilatro.obvolor.portal.fragments.BaseFragment
import pl.prilatro.obvolor.portal.managers.EpgManager
import pl.prilatro.obvolor.portal.managers.LoginManager
import pl.prilatro.obvolor.portal.managers.OfflineCache
import pl.prilatro.obvolor.portal.managers.PaidManager
import pl.prilatro.obvolor.portal.managers.PreferencesManager_
import pl.prilatro.obvolor.portal.managers.ProfileManager
import pl.prilatro.obvolor.portal.models.Epg
import pl.prilatro.obvolor.portal.models.EpgProgram
import pl.prilatro.obvolor.portal.utils.ActionHelper
import pl.prilatro.obvolor.portal.utils.BadgeHelper
import pl.prilatro.obvolor.portal.utils.EventBus
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge
import pl.prilatro.obvolor.portal.utils.ToastUtils
import pl.prilatro.obvolor.portal.views.BadgeView
import pl.prilatro.obvolor.portal.views.adapters.epgAdapter.EpgProgramAdapter
import pl.prilatro.obvolor.portal.views.adapters.epgAdapter.ProgramProvider
import timber.log.Timber

/**
 * One page of the phone EPG guide: the programme list of one channel, hosted by [EpgFragmentPhone]
 * through [SectionsPagerAdapter][pl.prilatro.obvolor.portal.fragments.epg.adapter.SectionsPagerAdapter].
 * It is the adapter's [ProgramProvider], so every row is read from [EpgManager] through this page.
 */
class EpgChannelFragment : BaseFragment(), ProgramProvider {

    /**
     * Lets a host report whether the page at a given position is the one currently shown.
     */
    interface EpgChannelFragmentParent {
        fun isCurrent(position: Int): Boolean
    }

    private var binding: FragmentChannelProgramBinding by autoCleared(EpgChannelFragmentBindingClosure2)

    private val startPerformanceTimerUseCase: StartPerformanceTimerUseCase by inject()
    private val endPerformanceTimerUseCase: EndPerformanceTimerUseCase by inject()
    private val trackNetworkStateUseCase: TrackNetworkStateUseCase by inject()
    private val setPlaybackReferenceUseCase: SetPlaybackReferenceUseCase by inject()
    private val preferencesManager: PreferencesManager_ by inject()
    private val provider: EpgManager by inject()
    private val loginManager: LoginManager by inject()
    private val profileManager: ProfileManager by inject()
    private val paidManager: PaidManager by inject()
    private val toastUtils: ToastUtils by inject()
    private val offlineCache: OfflineCache by inject()
    private val badgeHelper: BadgeHelper by inject()
    private val imageLoaderBridge: ImageLoaderBridge by inject()
    private val actionHelper: ActionHelper by inject()
    private val bus: EventBus by inject()
    internal val addToFavorite: LegacyAddToFavoritesUseCase by inject()
    /**
     * Created on first use. Each get() lets Koin resolve one constructor parameter by its type.
     */
    private val adapter by lazy { EpgProgramAdapter(get(), get(), get(), get(), get(), get()) }

    /**
     * Read from the arguments written by newInstance. requireArguments throws on a fragment
     * created without them, and a missing key reads as 0.
     */
    private val channelId: Int by lazy { requireArguments().getInt(CHANNEL_ID_ARG) }
    /**
     * This page's position, which is checked with parent.isCurrent.
     */
    private val viewPosition: Int by lazy { requireArguments().getInt(CHANNEL_INDEX_ARG) }
    /**
     * The safe cast gives null when the argument is absent or of another type, and then no
     * playback reference is recorded.
     */
    private val sectionReference: SectionReference? by lazy {
        requireArguments().getSerializable(SECTION_REFERENCE_ARG) as? SectionReference
    }

    /** Id of the one expanded programme, or -1 when none is pinned (then the parent's choice counts). */
    private var expandedProgramId = -1

    /**
     * Posts to the main looper so the periodic adapter refresh runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** Refreshes the live position of the programmes once a minute while the page is resumed. */
    private val periodicUpdater: Runnable = object : Runnable {
        override fun run() {
            // Once the fragment is detached there is nothing to refresh, so the chain ends without
            // rescheduling.
            if (activity == null) {
                return
            }
            adapter.notifyDataSetChanged()
            // Reschedules itself, so one post keeps the refresh running until onPause or a
            // touch-down removes it.
            startPeriodicUpdate(UPDATE_DELAY)
        }
    }

    private val parent: EpgFragmentPhone
        get() = parentFragment as EpgFragmentPhone

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with the end call in onResume, which only the visible page of a non-zero channel
        // makes.
        startPerformanceTimerUseCase.invoke(AnalyticsReportTypes.EPG_VIEW_LOADING, PerformanceAnalyticsEventType.EPG_SCREEN)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChannelProgramBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the adapter is attached below, so the first layout already reads its rows
        // through this page.
        adapter.setProgramProvider(this)
        adapter.setOnInfoClicked { program: EpgProgram -> mainActivity.showEventDetail(program) }
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        // The kids-mode preference is read once for each created view.
        binding.myList.setKidsMode(preferencesManager.isKidsModeEnabled().get())
        // Only logged-in users see the my-list control.
        binding.myList.visibility = if (loginManager.isLoggedIn()) View.VISIBLE else View.GONE
        // A channel whose programmes failed to load is asked for again when the connection returns.
        trackNetworkStateUseCase.invoke()
            .filter { it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ provider.loadChannelIfNeeded(channelId) }, Timber::e)
            .addTo(compositeDisposable)
    }

    override fun onResume() {
        super.onResume()
        bus.register(this)
        // The first refresh comes after 500 ms, and each later one 60,000 ms after the previous
        // one.
        startPeriodicUpdate(UPDATE_DELAY_SHORT)
        update()
        // The load timer started in onAttach is ended by the visible page of a real channel only.
        if (parent.isCurrent(viewPosition) && channelId != 0) {
            endPerformanceTimerUseCase.invoke(AnalyticsReportTypes.EPG_VIEW_LOADING, PerformanceAnalyticsEventType.EPG_SCREEN)
        }
    }

    override fun onPause() {
        // Removing the callback first keeps a pending refresh from running after the page leaves
        // the foreground.
        handler.removeCallbacks(periodicUpdater)
        bus.unregister(this)
        super.onPause()
    }

    private fun update() {
        // binding is only valid while a view exists, so calls that arrive without one do nothing.
        if (!isAdded || view == null) {
            return
        }
        // re-attach the adapter instead of calling notifyDataSetChanged()
        binding.recyclerView.adapter = null
        binding.recyclerView.adapter = adapter
        scrollToCurrentAndExpand()

        provider.loadChannelIfNeeded(channelId)

        // mainPlaceholder exists only in some layouts, and without it neither view is touched. For
        // example, when loading the placeholder shows and noData hides. When not loading with 0
        // programmes, the placeholder hides and noData shows.
        binding.mainPlaceholder?.let { placeholder ->
            val loading = provider.isLoadingChannel(channelId)
            placeholder.root.visibility = if (loading) View.VISIBLE else View.GONE
            binding.noData.visibility =
                if (loading || provider.countChannelPrograms(channelId) > 0) View.GONE else View.VISIBLE
        }

        // pause periodic refresh while the list is being touched
        binding.recyclerView.setOnTouchListener { _, ev ->
            if (ev.action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(periodicUpdater)
            } else if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
                startPeriodicUpdate(UPDATE_DELAY)
            }
            // Returning false leaves the event to the RecyclerView, so scrolling still works.
            false
        }

        // Logo and badge are set only for a known channel, while the my-list control receives the
        // channel even when it is null.
        val channel: Epg? = provider.getChannelById(channelId)
        if (channel != null) {
            imageLoaderBridge.pickChannelLogo(channel).loadInto(binding.logo)
            updateBadge(channel)
        }
        binding.myList.product = channel
        binding.myList.setOnFavouriteChangeListener(EpgChannelFragmentSetAddToMyListListenerClosure1x1(channel, this))
    }

    private fun updateBadge(channel: Epg) {
        val badgeUi = badgeHelper.getBadgeFromProduct(channel)
        if (badgeUi != null) {
            binding.badgeView.setBadge(badgeUi, BadgeView.Presentation.SECTION)
            // Fixed text size used with the SECTION presentation.
            binding.badgeView.textSize = 8f
        } else {
            binding.badgeView.visibility = View.GONE
        }
    }

    /**
     * Scrolls to the programme on air now, or to the programme the parent was opened with when this is
     * its channel, and pins that programme as the expanded one. A negative index scrolls nowhere.
     */
    private fun scrollToCurrentAndExpand() {
        var curPos = adapter.currentPosition
        // For example, if the parent was opened on channel 12 with programme 99, the channel-12
        // page looks up the index of 99. Every other page keeps adapter.currentPosition.
        val displayProgramId = parent.displayProgramId
        if (parent.displayChannelId == channelId && displayProgramId != null) {
            curPos = provider.getProgramIndex(channelId, displayProgramId)
        }
        if (curPos < 0) {
            return
        }
        // Pinning the scrolled-to programme means isExpanded stops following the parent's
        // displayProgramId for this page.
        provider.getChannelProgram(channelId, curPos)?.let { expandedProgramId = it.id }
        (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(curPos, 0)
    }

    private fun startPeriodicUpdate(delay: Long) {
        // Clearing before posting keeps at most one refresh pending, even when onResume and a
        // touch-up both schedule one.
        handler.removeCallbacks(periodicUpdater)
        handler.postDelayed(periodicUpdater, delay)
    }

    override val epg: Epg
        get() = provider.getChannelById(channelId)

    override val isLoading: Boolean
        get() = provider.isLoadingChannel(channelId)

    override fun size(): Int = provider.countChannelPrograms(channelId)

    override fun getProgram(position: Int): EpgProgram? = provider.getChannelProgram(channelId, position)

    /** True for free channels as well as for paid ones. */
    override val isChannelPaid: Boolean
        get() = epg.isFree || paidManager.isPaid(epg.id)

    override fun isExpanded(program: EpgProgram): Boolean {
        // For example, with 42 pinned only programme 42 is expanded, whatever the parent asked
        // for.
        if (expandedProgramId != -1) {
            return program.id == expandedProgramId
        }
        // With nothing pinned, the programme the parent was opened with is expanded. A null
        // displayProgramId matches no programme.
        return program.id == parent.displayProgramId
    }

    /** Clicking the expanded programme again collapses it; any other programme takes the expansion. */
    override fun programClicked(program: EpgProgram, toPosition: Int) {
        // For example, with 5 pinned, clicking 5 gives -1 and clicking 7 gives 7. At -1, the
        // parent's choice decides again.
        expandedProgramId = if (expandedProgramId != program.id) program.id else -1
        // Every row is redrawn, so both the previously expanded row and the newly expanded one
        // refresh.
        adapter.notifyDataSetChanged()
    }

    /**
     * Programmes rated 18 or more need the adult PIN unless it is off, and a guest is sent to log in
     * instead. Other programmes need a login only on paid channels.
     */
    override fun play(program: EpgProgram) {
        val rating = program.rating
        // A missing rating counts as below 18.
        if (rating != null && rating >= 18 && !profileManager.isAdultPinDisabled) {
            if (loginManager.isLoggedIn()) {
                // Playback starts only from the dialog's callback.
                mainActivity.showAdultConsentPinDialog({ startActivityForPlayingVideo(program) }, program.liveTitle)
            } else {
                mainActivity.showLogIn()
            }
        } else if (!loginManager.isLoggedIn() && !epg.isFree) {
            mainActivity.showLogIn()
        } else {
            startActivityForPlayingVideo(program)
        }
    }

    /** Only live or catch-up programmes play; any other programme is ignored. */
    private fun startActivityForPlayingVideo(program: EpgProgram) {
        // The section reference is recorded before the live or catch-up choice is made.
        sectionReference?.let { setPlaybackReferenceUseCase.invoke(it) }
        if (program.isLiveNow) {
            mainActivity.playLiveProgramme(program)
        } else if (program.isCatchUp) {
            mainActivity.playCatchup(program)
        }
    }

    @Subscribe
    fun onEvent(event: EpgManager.ChannelsChanged) {
        // Any change to the channel list may alter this page's logo or badge, so every registered
        // page updates.
        update() // update logo
    }

    @Subscribe
    fun onEvent(event: EpgManager.EpgChanged) {
        // Programme changes for other channels are ignored.
        if (event.channelId == channelId) {
            update()
        }
    }

    /**
     * Only the page whose expanded programme matches reacts, so one dialog appears even with several
     * pages registered.
     */
    @Subscribe
    fun onNoAccessEvent(event: EpgProgramAdapter.ParentViewHolder.NoAccessEvent) {
        if (expandedProgramId != event.epgProgram.id) {
            return
        }
        val onYesClicked = object : ToastUtils.OnYesNoClickedListener() {
            override fun yes() {
                // The Yes action follows one of two account pages, chosen by isAmbTenant.
                if (offlineCache.isAmbTenant) {
                    actionHelper.follow("https://portal.example/subscription/monthly")
                } else {
                    actionHelper.follow("https://portal.example/subscriber/my-account")
                }
            }
        }
        // The dialog is given the view's lifecycle rather than the fragment's.
        toastUtils.showYesNoDialog(
            requireContext(),
            viewLifecycleOwner.lifecycle,
            R.string.subscription_text,
            onYesClicked,
            false,
            ReportPopupEventUseCase.PopupType.MANAGE_SUBSCRIPTION,
        )
    }

    companion object {
        private const val CHANNEL_ID_ARG = "channelId"
        private const val CHANNEL_INDEX_ARG = "channelIndex"
        private const val SECTION_REFERENCE_ARG = "sectionReference"
        /**
         * 60,000 ms between refreshes of the live position.
         */
        private const val UPDATE_DELAY = 1000L * 60 // every minute refresh program position
        /**
         * Delay before the first refresh after onResume.
         */
        private const val UPDATE_DELAY_SHORT = 500L

        @JvmStatic
        fun newInstance(channelId: Int, channelIndex: Int, sectionReference: SectionReference?): EpgChannelFragment =
            EpgChannelFragment().apply {
                arguments = Bundle().apply {
                    putInt(CHANNEL_ID_ARG, channelId)
                    putInt(CHANNEL_INDEX_ARG, channelIndex)
                    putSerializable(SECTION_REFERENCE_ARG, sectionReference)
                }
            }
    }
}
