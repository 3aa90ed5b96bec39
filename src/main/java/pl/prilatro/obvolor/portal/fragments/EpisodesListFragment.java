/*
 * Fragment that lists the stored episodes of one serial, identified by serialId, and serves them
 * to OfflineEpisodesAdapter through countItems()/getItem(). update() reloads the episodes, the
 * toolbar title and the number-display flags, leaves the screen when there is neither a session
 * nor a cached login, and then schedules its own next run. Between onStart() and onStop() the
 * fragment listens to the event bus for login changes and to offlineManager for per-item changes,
 * which patch single rows instead of reloading.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Handler;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import org.greenrobot.eventbus.Subscribe;
import org.threeten.bp.Instant;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.LoginManager;
import pl.prilatro.obvolor.portal.managers.OfflineManager;
import pl.prilatro.obvolor.portal.managers.PreferencesManager_;
import pl.prilatro.obvolor.portal.models.OfflineItem;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.Strings;
import pl.prilatro.obvolor.portal.utils.ToastUtils;
import pl.prilatro.obvolor.portal.views.OfflineButton;
import pl.prilatro.obvolor.portal.views.adapters.OfflineEpisodesAdapter;

import timber.log.Timber;

public class EpisodesListFragment extends BaseFragment implements OfflineEpisodesAdapter.ItemsProvider, OfflineButton.OfflineButtonListener, OfflineManager.OfflineItemStatusChangedListener {

	protected Integer serialId;

    private boolean showEpisodeNumber;
    private boolean showSeasonNumber;

    protected OfflineEpisodesAdapter adapter;

	protected Toolbar toolbar;

	protected OfflineManager offlineManager;

	protected EventBus bus;

	protected ToastUtils toastUtils;

	protected Strings strings;

	protected LoginManager loginManager;

	protected PreferencesManager_ preferences;

	/**
	 * Backing list for the adapter; update() refills it and itemRemoved() removes from it.
	 */
	final List<OfflineItem> items = Lists.newArrayList();

	protected RecyclerView recyclerView;

	final Handler handler = new Handler();
	/**
	 * One Runnable instance is kept so that removeCallbacks in cancelRefresh() can find and cancel
	 * the pending refresh.
	 */
	final Runnable runnable = this::update;

    protected void setup() {
        adapter.setOfflineButtonListener(this);
        toolbar.setNavigationIcon(pl.prilatro.obvolor.portal.R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        adapter.setProductClickListener(this);
        // Tablets get two columns, and entries that are not an OfflineItem span both of them.
        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), isTablet() ? 2 : 1);
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				return ((isTablet() && !(getItem(position) instanceof OfflineItem)) ? 2 : 1);
			}
		});
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

	@Override
	public void onStart() {
		super.onStart();
		bus.register(this);
        update();

        offlineManager.addItemChangedListener(this);
	}

	private void update() {
		// A null toolbar means there is no view; returning skips scheduling, which ends the
		// refresh chain.
		if (toolbar == null)
			return;
		final OfflineItem serialItem = offlineManager.getOfflineItemByProductId(serialId);
		// When the serial itself is not stored, the number flags keep their previous values and
		// the title is left unchanged.
		if (serialItem != null) {
            showEpisodeNumber = serialItem.getProduct().isShowEpisodeNumber();
            showSeasonNumber = serialItem.getProduct().isShowSeasonNumber();
        }
		this.items.clear();
		this.items.addAll(offlineManager.getEpisodes(serialId));
		adapter.notifyDataSetChanged();
		updateTitle(serialItem);

		String cachedLogin = preferences.cachedLoginResponse().getOr(null);
		if (!loginManager.isLoggedIn() && cachedLogin == null) {
			getActivity().onBackPressed();
		}
		// Schedule update when the first item becomes due
		scheduleNearestRefresh(items);

	}

	private void scheduleNearestRefresh(List<OfflineItem> items) {
		// The wait is capped at one hour: an episode due in 10 minutes gives a delay of about
		// 600010 ms, and no dated episode gives about 3600010 ms. The extra 10 ms makes the
		// refresh land just after the due moment.
		Instant nearest = Instant.now().plusMillis(3600 * 1000);
		// Any pending refresh is cancelled first, so at most one is queued at a time.
		cancelRefresh();
		for (OfflineItem item : items) {
			Instant instant = Strings.getOfflineAvailabilityDate(item);
			if (instant != null && instant.isBefore(nearest)) {
				nearest = instant;
			}
		}
		final long delay = nearest.toEpochMilli() - Instant.now().toEpochMilli() + 10;
		Timber.i("Next refresh " + delay);
		handler.postDelayed(runnable, delay);
	}

	private void cancelRefresh() {
		handler.removeCallbacks(runnable);
	}

	private void updateTitle(OfflineItem offlineItem) {
		if (offlineItem == null) {
			return;
		}
		final String title = offlineItem.getProduct().getTitle();
		toolbar.setTitle(title);
	}

	@Subscribe
	public void onEvent(LoginManager.LoginStatusChanged event) {
		update();
		if (toolbar != null) {
			// Runs a second update after 1.5 s. It is posted on the toolbar, so cancelRefresh()
			// does not cancel it.
			toolbar.postDelayed(this::update, 1500);
		}
	}

	@Override
	public void onStop() {
		// Undoes the three registrations from onStart(), so no callbacks arrive while the fragment
		// is stopped.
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
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public void onPlayClicked(OfflineItem item) {
		offlineManager.play(getActivity(), item);
	}

	@Override
	public void onOfflinePlayClicked(int productId) {
		final OfflineItem item = offlineManager.getOfflineItemByProductId(productId);
		if (item != null) {
			offlineManager.play(getContext(), item);
		}
	}

	@Override
	public void onItemClicked(OfflineItem item) {
	}

	@Override
	public void itemChanged(final int productId) {
		// Linear search by product id; an id that matches no listed episode leaves the adapter
		// untouched.
		int itemIndex = Iterables.indexOf(items, item -> item.getProduct().getId() == productId);
		if(itemIndex >= 0) {
			adapter.notifyItemChanged(itemIndex);
		}
	}

	@Override
	public void itemRemoved(final int serialId) {
		// The given id is matched against each item's product id; the list and the adapter are
		// updated together so that their positions stay aligned.
		int itemIndex = Iterables.indexOf(items, item -> item.getProduct().getId() == serialId);
		if(itemIndex >= 0) {
			items.remove(itemIndex);
			adapter.notifyItemRemoved(itemIndex);
		}
	}

    @Override
    public boolean isShowSeasonNumber() {
        return showSeasonNumber;
    }

    @Override
    public boolean isShowEpisodeNumber() {
        return showEpisodeNumber;
    }

    private static final int TABLET_SPAN = 2;
}
