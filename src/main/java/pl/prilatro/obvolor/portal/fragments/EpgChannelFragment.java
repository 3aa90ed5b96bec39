/*
 * Shows one channel's program schedule as a vertical list inside the phone EPG pager. It reads
 * channel and program data from EpgManager by channelId and serves it to the list adapter as its
 * ProgramProvider. onResume registers on the event bus, schedules a refresh and calls update(),
 * which re-binds the adapter, scrolls to the current or displayed program, asks for a channel load
 * and sets the placeholder, empty view, logo and badge. onPause stops the timer and unregisters
 * from the bus. Channel and EPG change events call update() again, and expandedProgramId decides
 * which row is expanded.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.TextView;

import kotlin.Lazy;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.greenrobot.eventbus.Subscribe;
import org.koin.java.KoinJavaComponent;

import pl.draribex.foapp.domain.interactor.analytics.EndPerformanceTimerUseCase;
import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase;
import pl.draribex.foapp.domain.interactor.analytics.StartPerformanceTimerUseCase;
import pl.draribex.foapp.domain.utils.analytics.AnalyticsReportTypes;
import pl.draribex.foapp.domain.utils.analytics.PerformanceAnalyticsEventType;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.EpgManager;
import pl.prilatro.obvolor.portal.managers.LoginManager;
import pl.prilatro.obvolor.portal.managers.OfflineCache;
import pl.prilatro.obvolor.portal.managers.PaidManager;
import pl.prilatro.obvolor.portal.managers.PreferencesManager_;
import pl.prilatro.obvolor.portal.managers.ProfileManager;
import pl.prilatro.obvolor.portal.managers.StatisticsController;
import pl.prilatro.obvolor.portal.managers.TimeProvider;
import pl.prilatro.obvolor.portal.models.Epg;
import pl.prilatro.obvolor.portal.models.EpgProgram;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.models.ProductBadgeUi;
import pl.prilatro.obvolor.portal.utils.ActionHelper;
import pl.prilatro.obvolor.portal.utils.BadgeHelper;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge;
import pl.prilatro.obvolor.portal.utils.ItemSizeResolver;
import pl.prilatro.obvolor.portal.utils.ToastUtils;
import pl.prilatro.obvolor.portal.views.AddToMyListButton;
import pl.prilatro.obvolor.portal.views.BadgeView;
import pl.prilatro.obvolor.portal.views.adapters.EpgProgramAdapterTvPlay;

import timber.log.Timber;

@EFragment(R.layout.fragment_channel_program)
public class EpgChannelFragment extends BaseFragment implements EpgProgramAdapterTvPlay.ProgramProvider {

    @Pref
    public PreferencesManager_ preferencesManager;

    /**
     * Implemented by the host to say whether the page at a given viewPosition is the one currently
     * shown; page-view handling and the loading timer end only act when it returns true.
     */
    public interface EpgChannelFragmentParent {
        boolean isCurrent(int position);
    }

    @FragmentArg
    public int channelId;

    @FragmentArg
    public int viewPosition;

    /**
     * Id of the program whose row is expanded, or -1 for none; with -1, isExpanded falls back to
     * the parent's displayed program id.
     */
    @FragmentArg
    public int expandedProgramId = -1;

    @ViewById
    public TextView label;

    @ViewById
    public ImageView logo;

    @ViewById
    public BadgeView badgeView;

    @ViewById
    public RecyclerView recyclerView;

    @Bean
    public EventBus bus;

    @Bean
    public EpgManager provider;

    @Bean
    public TimeProvider timeProvider;

    @Bean
    public ToastUtils toastUtils;

    @Bean
    public ItemSizeResolver itemSizeResolver;

    @Bean
    public EpgProgramAdapterTvPlay adapter;

    @ViewById
    public RelativeLayout mainContainer;

    @ViewById
    public View noData;

    @ViewById
    public View mainPlaceholder;

    @Bean
    public OfflineCache offlineCache;

    private final long UPDATE_DELAY = 1000L * 60; // every minute refresh program position
    /**
     * Delay for the first refresh after onResume, so rows are rebound half a second after the page
     * comes back instead of a minute later.
     */
    private final long UPDATE_DELAY_SHORT = 500L;

    /**
     * Koin resolves these only on the first getValue(), which happens in onAttach and onResume.
     */
    private final Lazy<StartPerformanceTimerUseCase> startPerformanceTimerUseCase =
            KoinJavaComponent.inject(StartPerformanceTimerUseCase.class);
    private final Lazy<EndPerformanceTimerUseCase> endPerformanceTimerUseCase =
            KoinJavaComponent.inject(EndPerformanceTimerUseCase.class);

    public boolean skipScrollStats;
    @FragmentArg
    public int sidePadding;

    @Bean
    public ImageLoaderBridge imageLoaderBridge;

    @Bean
    public PaidManager paidManager;

    @Bean
    public ProfileManager profileManager;

    @ViewById
    public AddToMyListButton myList;

    @Bean
    public ActionHelper actionHelper;

    @Bean
    public StatisticsController statisticsController;
    @Bean
    public LoginManager loginManager;

    @Bean
    public BadgeHelper badgeHelper;

    /**
     * Returns the same object as getParent(), seen through the narrow interface, so it shares that
     * method's cast.
     */
    public EpgChannelFragmentParent getEpgChannelFragmentParent() {
        return getParent();
    }

    /**
     * Runs once the views are bound. It wires this fragment in as the adapter's data source before
     * attaching the adapter, so the first layout can already ask for programs. The my-list button
     * gets the kids-mode preference and is hidden for logged-out users.
     */
    @AfterViews
    public void setup() {
        adapter.setProgramProvider(this);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        boolean kidsModeEnabled = preferencesManager.isKidsModeEnabled().get();
        myList.setKidsMode(kidsModeEnabled);

        myList.setVisibility(loginManager.isLoggedIn() ? View.VISIBLE : View.GONE);
    }

    /**
     * Always false here, so scrollToCurrentAndExpand always scrolls.
     */
    @Override
    public boolean isLandscape() {
        return false;
    }

    /**
     * Casts without a check, so a parent fragment of another type raises ClassCastException in
     * every caller.
     */
    public EpgFragmentPhone getParent() {
        return (EpgFragmentPhone) getParentFragment();
    }

    /**
     * Refreshes the whole page from EpgManager. It returns at once when the fragment is not added,
     * because the parent and views may be gone then.
     */
    private void update() {
        if (!isAdded()) {
            return;
        }

        // re-attach the adapter instead of calling notifyDataSetChanged()
        recyclerView.setAdapter(null);
        recyclerView.setAdapter(adapter);


        scrollToCurrentAndExpand();

        // The visibility checks below read the loading state right after this request, so a load
        // that has just started shows the placeholder.
        provider.loadChannelIfNeeded(channelId);

        // The placeholder shows while loading, and noData shows only once loading is over and the
        // channel has zero programs. For example, loading false with a count of 0 gives
        // placeholder GONE and noData VISIBLE.
        if (mainPlaceholder != null) {
            mainPlaceholder.setVisibility(provider.isLoadingChannel(channelId) ? View.VISIBLE : View.GONE);
            noData.setVisibility(provider.isLoadingChannel(channelId) || provider.countChannelPrograms(channelId) > 0 ? View.GONE : View.VISIBLE);
        }

        // pause periodic refresh while the list is being touched
        recyclerView.setOnTouchListener((toucheUpdateView, ev) -> {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(periodicUpdater);
            } else if (MotionEvent.ACTION_UP == ev.getAction() || MotionEvent.ACTION_CANCEL == ev.getAction()) {
                startPeriodicUpdate(UPDATE_DELAY);
            }
            // Returning false leaves the event to the RecyclerView, so scrolling still works while
            // the timer is paused.
            return false;
        });


        if (getEpg() != null) {
            // Without a logo view the method returns here, which also skips the badge, page-view
            // check and my-list listener.
            if (logo == null) {
                return;
            }

            imageLoaderBridge.pickChannelLogo(getEpg()).loadInto(logo);
            updateBadge(getEpg());
        }

        maybePostPageView();
        setAddToMyListListener();
    }

    /**
     * Points the button at this channel and reports favourite changes with the channel object
     * looked up at the moment of the change.
     */
    private void setAddToMyListListener() {
        myList.setProductId(channelId);
        myList.setOnFavouriteChangeListener(() -> statisticsController.onFavourite(getEpg()));
    }

    /**
     * Shows the badge in section style at text size 8 when the helper finds one; otherwise hides
     * the badge view.
     */
    private void updateBadge(Product channel) {
        ProductBadgeUi badgeUi = badgeHelper.getBadgeFromProduct(channel);
        if (badgeUi != null) {
            badgeView.setBadge(badgeUi, BadgeView.Presentation.SECTION);
            badgeView.setTextSize(8);
        } else {
            badgeView.setVisibility(View.GONE);
        }
    }

    private void maybePostPageView() {
        if (!getEpgChannelFragmentParent().isCurrent(viewPosition)) {
            return;
        }
        if (getEpg() == null) {
        }
    }

    /**
     * Chooses the row to scroll to: the adapter's current position by default, or the parent's
     * displayed program when the parent shows this channel. A negative index means no scroll and
     * no change to the expansion. Example: the parent shows channel 5, program 42 sits at index 7
     * and channelId is 5, so program 42 becomes expanded and row 7 is scrolled to the top with
     * offset 0.
     */
    private void scrollToCurrentAndExpand() {
        EpgFragmentPhone parent = getParent();
        int curPos = adapter.getCurrentPosition();

        if (parent.getDisplayChannelId() == channelId && parent.getDisplayProgramId() != null) {
            curPos = provider.getProgramIndex(channelId, parent.getDisplayProgramId());
        }

        if (curPos < 0) {
            return;
        }

        Product program = provider.getChannelProgram(channelId, curPos);
        if (program != null) {
            expandedProgramId = program.getId();
        }

        // The cast holds because setup installs a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        if (!isLandscape()) {
            layoutManager.scrollToPositionWithOffset(curPos, 0);
        }
    }

    /**
     * Like the provider methods below it, this delegates to EpgManager keyed by channelId, so the
     * adapter always sees the manager's latest data.
     */
    @Override
    public Epg getEpg() {
        return provider.getChannelById(channelId);
    }

    @Override
    public boolean isLoading() {
        return provider.isLoadingChannel(channelId);
    }

    @Override
    public int size() {
        return provider.countChannelPrograms(channelId);
    }

    @Override
    public EpgProgram getProgram(int position) {
        return provider.getChannelProgram(channelId, position);
    }

    /**
     * True when the channel is free or paidManager reports its id as paid; getEpg() must be
     * non-null when this is called.
     */
    @Override
    public boolean isChannelPaid() {
        return getEpg().isFree() || paidManager.isPaid(getEpg().getId());
    }

    /**
     * A local expansion choice wins, and only with -1 does the row follow the parent's displayed
     * program. Example: with expandedProgramId 12, only program 12 is expanded even if the parent
     * displays 30.
     */
    @Override
    public boolean isExpanded(EpgProgram program) {
        if (expandedProgramId != -1) {
            return program.getId() == expandedProgramId;
        }

        if (getParent().getDisplayProgramId() == null) {
            return false;
        }

        return program.getId() == getParent().getDisplayProgramId();
    }

    /**
     * Starts the EPG loading timer. onResume ends it only for the current page with a nonzero
     * channelId, so pages resumed off-screen do not end it.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        startPerformanceTimerUseCase.getValue()
                .invoke(AnalyticsReportTypes.EPG_VIEW_LOADING, PerformanceAnalyticsEventType.EPG_SCREEN);
    }

    /**
     * Detaches the item animator and adapter so the list drops its row views. Nulling the field
     * makes the check skip on a repeated call.
     */
    @Override
    public void onDestroyView() {
        Timber.d("onDestroy channelId: %s", channelId);

        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(EpgFragmentPhone.PageSelected pageSelected) {
        maybePostPageView();
    }

    @Subscribe
    public void onEvent(EpgFragmentPhone.DateChanged dateChanged) {
        maybePostPageView();
    }

    /**
     * Refreshes every page, because the channel list or logos may have changed.
     */
    @Subscribe
    public void onEvent(EpgManager.ChannelsChanged event) {
        Timber.d("onEvent: all program changed");
        update(); // update logo
    }

    /**
     * Only the page whose channelId matches the event refreshes.
     */
    @Subscribe
    public void onEvent(EpgManager.EpgChanged channelChanged) {
        if (channelChanged.getChannelId() == channelId) {
            update();
        }
    }

    /**
     * Acts only when the denied program is this page's expanded one, so other pages on the bus
     * ignore the event. Answering yes opens one of two account pages, chosen by
     * offlineCache.isAmbTenant(), and the dialog is tied to the view lifecycle.
     */
    @Subscribe
    public void onNoAccessEvent(EpgProgramAdapterTvPlay.ParentViewHolder.NoAccessEvent event) {
        if (expandedProgramId != event.getProgramId()) {
            return;
        }

        ToastUtils.OnYesNoClickedListener onYesClicked = new ToastUtils.OnYesNoClickedListener() {
            @Override
            public void yes() {

                if (offlineCache.isAmbTenant()) {
                    actionHelper.follow("https://portal.example/subscription/monthly");
                } else {
                    actionHelper.follow("https://portal.example/subscriber/my-account");
                }

            }
        };

        toastUtils.showYesNoDialog(getContext(), getViewLifecycleOwner().getLifecycle(), R.string.subscription_text, onYesClicked, false, ReportPopupEventUseCase.PopupType.MANAGE_SUBSCRIPTION, null);
    }

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that creates the
     * fragment.
     */
    public final Handler handler = new Handler();

    /**
     * Removing before posting keeps at most one pending refresh, so repeated touches or resumes do
     * not stack timers.
     */
    private void startPeriodicUpdate(long delay) {
        handler.removeCallbacks(periodicUpdater);
        handler.postDelayed(periodicUpdater, delay);
    }

    /**
     * Rebinds all rows and then reschedules itself every UPDATE_DELAY. The chain stops once the
     * fragment has no activity, and onPause removes any pending run.
     */
    private final Runnable periodicUpdater = new Runnable() {
        @Override
        public void run() {
            if (getActivity() == null) {
                return;
            }
            adapter.notifyDataSetChanged();
            Timber.d("periodic update called");
            startPeriodicUpdate(UPDATE_DELAY);
        }
    };

    @Override
    public void onPause() {
        handler.removeCallbacks(periodicUpdater);
        bus.unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Registers on the bus before update() so that change events fired by the load it starts
        // reach this page. onPause undoes both the registration and the timer.
        skipScrollStats = true;
        super.onResume();
        bus.register(this);
        startPeriodicUpdate(UPDATE_DELAY_SHORT);
        update();

        if (getEpgChannelFragmentParent().isCurrent(viewPosition) && channelId != 0) {
            endPerformanceTimerUseCase.getValue()
                    .invoke(AnalyticsReportTypes.EPG_VIEW_LOADING, PerformanceAnalyticsEventType.EPG_SCREEN);
        }
    }

    @Override
    public void play(EpgProgram program) {
        // Programs rated 18 or above need the adult PIN unless the profile has disabled it, and
        // the PIN dialog is only offered to logged-in users. Otherwise login is required only for
        // channels that are not free. Example: rating 18 with the PIN on and logged out shows
        // login, while rating 12 on a free channel plays at once.
        if (program.getRating() != null && program.getRating() >= 18 && !profileManager.isAdultPinDisabled()) {
            if (loginManager.isLoggedIn()) {
                getMainActivity().showAdultConsentPinDialog(() ->
                                startActivityForPlayingVideo(program),
                        program.getLiveTitle());
            } else {
                getMainActivity().showLogIn();
            }
        } else {
            if (!loginManager.isLoggedIn() && !getEpg().isFree()) {
                getMainActivity().showLogIn();
            } else {
                startActivityForPlayingVideo(program);
            }
        }
    }

    /**
     * Clicking the expanded row collapses it to -1, and clicking another row moves the expansion
     * there. All rows are then rebound so the old row collapses.
     */
    @Override
    public void programClicked(EpgProgram program, int position) {
        if (expandedProgramId != program.getId()) {
            expandedProgramId = program.getId();
        } else {
            expandedProgramId = -1;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Live programs play live and catch-up programs play as catch-up; a program that is neither
     * does nothing.
     */
    public void startActivityForPlayingVideo(EpgProgram program) {
        if (program.isLiveNow()) {
            getMainActivity().playLiveProgramme(program);
        } else if (program.isCatchUp()) {
            getMainActivity().playCatchup(program);
        }
    }
}
