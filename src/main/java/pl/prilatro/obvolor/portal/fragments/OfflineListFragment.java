/*
 * Lists downloaded movies and series in a grid and keeps that list current. On each start it
 * registers with the offline manager and event bus and calls update. update reloads the items,
 * refreshes the adapter and title, schedules the next timed refresh, and leaves the screen when
 * the user is neither logged in nor has a cached login. The adapter reads the items through
 * countItems and getItem, and offline-manager callbacks patch single rows by content id. onStop
 * undoes the registrations and cancels the pending refresh.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Handler;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import org.greenrobot.eventbus.Subscribe;
import org.koin.java.KoinJavaComponent;
import org.threeten.bp.Instant;

import pl.draribex.foapp.domain.model.analytics.ReportViewType;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.analytics.AnalyticsViewEventLogger;
import pl.prilatro.obvolor.portal.managers.LoginManager;
import pl.prilatro.obvolor.portal.managers.OfflineManager;
import pl.prilatro.obvolor.portal.managers.PreferencesManager_;
import pl.prilatro.obvolor.portal.models.OfflineItem;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.Strings;
import pl.prilatro.obvolor.portal.utils.routings.InAppDestinationListener;
import pl.prilatro.obvolor.portal.utils.routings.ToolbarStateListener;
import pl.prilatro.obvolor.portal.views.OfflineButton;
import pl.prilatro.obvolor.portal.views.adapters.OfflineItemsAdapter;

import timber.log.Timber;

public class OfflineListFragment extends BaseFragment implements OfflineItemsAdapter.ItemsProvider, OfflineButton.OfflineButtonListener, InAppDestinationListener, ToolbarStateListener, OfflineManager.OfflineItemStatusChangedListener {

    protected OfflineItemsAdapter adapter;
    protected OfflineManager offlineManager;
    protected LoginManager loginManager;
    protected EventBus bus;
    protected PreferencesManager_ preferences;
    protected Strings strings;

    protected RecyclerView recyclerView;
    protected Toolbar toolbar;

    /**
     * Grid span: one column on phones, two when isTablet() is true.
     */
    private static final int NUMBER_OF_PHONE_COLUMNS = 1;
    private static final int NUMBER_OF_TABLET_COLUMNS = 2;

    /**
     * Backing list read by the adapter; each change to it is followed by a matching adapter
     * notification.
     */
    final List<OfflineItem> items = Lists.newArrayList();
    final Handler handler = new Handler();
    /**
     * A single shared runnable, so removeCallbacks in cancelRefresh can find and drop the posted
     * refresh.
     */
    final Runnable runnable = this::update;

    private final Lazy<AnalyticsViewEventLogger> eventLogger = KoinJavaComponent.inject(AnalyticsViewEventLogger.class);

    protected void setup() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        // Navigation back is handed to the activity's back handling.
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        adapter.setProductClickListener(this);
        adapter.setOfflineButtonListener(this);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),
                isTablet() ? NUMBER_OF_TABLET_COLUMNS: NUMBER_OF_PHONE_COLUMNS));
        recyclerView.setAdapter(adapter);
        offlineManager.performPendingRemovals();
    }

    String downloadsString;

    private void updateTitle() {
        toolbar.setTitle(getString(R.string.menu_downloads));
    }

    @Override
    public void onStart() {
        super.onStart();
        eventLogger.getValue().report("MAIN", ReportViewType.DOWNLOADS, null, null);
        offlineManager.addItemChangedListener(this);
        bus.register(this);
        update();
    }

    @Override
    public void onDestroyView() {
        adapter.destroyViews(recyclerView);
        super.onDestroyView();
    }

    private void update() {
        // Returns early while the toolbar is unbound. update touches the toolbar and can also run
        // from the handler or the login event.
        if (toolbar == null) return;

        items.clear();
        items.addAll(offlineManager.getMoviesOrSeries());
        adapter.notifyDataSetChanged();
        updateTitle();
        scheduleNearestRefresh(items);
        String cachedLoginResponse = preferences.cachedLoginResponse().getOr(null);
        // The screen is left only when there is neither a live session nor a cached login
        // response.
        if (!loginManager.isLoggedIn() && cachedLoginResponse == null) {
            getActivity().onBackPressed();
        }
    }

    private void scheduleNearestRefresh(List<OfflineItem> items) {
        // The refresh runs one hour from now at the latest, or earlier at the nearest availability
        // date.
        Instant nearestTime = Instant.now().plusMillis(3600000L);
        // Any previously scheduled refresh is removed first, so at most one is pending.
        cancelRefresh();

        for (OfflineItem item: items) {
            Instant timestamp = Strings.getOfflineAvailabilityDate(item);

            // Items with no availability date do not affect the schedule.
            if (timestamp == null) continue;

            if (timestamp.isBefore(nearestTime)) nearestTime = timestamp;
        }

        // The extra 10 ms places the refresh just after the target instant. An item available in
        // ten minutes gives 600010 ms. A date already passed gives a negative delay, and the
        // handler then runs the refresh as soon as it can.
        long delayMillis = nearestTime.toEpochMilli() - Instant.now().toEpochMilli() + 10;
        Timber.i("Next refresh " + delayMillis);

        handler.postDelayed(runnable, delayMillis);
    }

    private void cancelRefresh() {
        handler.removeCallbacks(runnable);
    }

    @Subscribe
    public void onEvent(LoginManager.LoginStatusChanged loginEvent) {
        // Updates at once and again 1500 ms later through the toolbar's queue. The null check
        // skips the second post when the view is gone.
        update();
        if (toolbar != null)
            toolbar.postDelayed(this::update, 1_500);
    }

    @Override
    public void onStop() {
        // Cancels the timed refresh and undoes onStart's listener and bus registrations.
        cancelRefresh();
        offlineManager.removeItemChangedListener(this);
        bus.unregister(this);
        super.onStop();
    }

    @Override
    public int countItems() {
        return items.size();
    }

    @Override
    public OfflineItem getItem(int index) {
        return items.get(index);
    }

    @Override
    public void onClicked(OfflineItem item) {
        // Only series open an episode list; a click on any other item type does nothing.
        if (item.getType() == OfflineItem.Type.Serial) {
            getMainActivity().showOfflineEpisodes(item.getProduct().getId());
        }
    }

    @Override
    public void onPlayClicked(OfflineItem item) {
        offlineManager.play(getActivity(), item);
    }

    @Override
    public void onOfflinePlayClicked(int contentId) {
        // find returns null when no loaded item has this content id, and the play request is then
        // ignored.
        OfflineItem item = Iterables.find(items, matchItem -> matchItem.getProduct().getId() == contentId, null);
        if (item != null) {
            offlineManager.play(getContext(), item);
        }
    }

    @Override
    public List<String> getInAppDestinations() {
        return Arrays.asList("downloaded");
    }

    @Override
    public String getTitle() {
        return downloadsString;
    }

    @Override
    public void itemChanged(int contentId) {
        // indexOf gives -1 when the content id is not in the list, and the adapter is then left
        // untouched.
        int index = Iterables.indexOf(items, item -> item.getProduct().getId() == contentId);
        if (index >= 0) {
            adapter.notifyItemChanged(index);
        }
    }

    @Override
    public void itemRemoved(int contentId) {
        int index = Iterables.indexOf(items, item -> item.getProduct().getId() == contentId);
        if (index >= 0) {
            // The item leaves the backing list before the adapter is notified, so the adapter's
            // count and the list stay in step.
            items.remove(index);
            adapter.notifyItemRemoved(index);
        }
    }

    @Override
    public boolean displayToolbarLogo() {
        return false;
    }

    @Override
    public boolean hideTitleOverlay() {
        return true;
    }

    @Override
    public void onItemClicked(OfflineItem item) {}
}
