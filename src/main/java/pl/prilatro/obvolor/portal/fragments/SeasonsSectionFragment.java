/*
 * Shows a horizontal list of one series' seasons and keeps one of them selected. On resume the
 * fragment registers on the bus and calls loadSeasons. If the seasons are already cached they are
 * shown at once. Otherwise a load is requested, and a later SeasonsChanged event for the same
 * series runs loadSeasons again. updateSeasons sorts the list, gives it and the remembered
 * seasonId to the adapter, then replays a click on the selected position, which posts a
 * SeasonClickedEvent and centres that item. setup has to run before the other methods, because
 * they fetch the adapter back from the RecyclerView and cast it.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import pl.prilatro.obvolor.portal.managers.SeasonEpisodeManager;
import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.models.Season;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.views.adapters.SeasonsAdapter;

import timber.log.Timber;

public class SeasonsSectionFragment extends BaseFragment implements SeasonsAdapter.SeasonsAdapterListener {

    /**
     * Series whose seasons are shown; it keys every manager lookup and filters incoming
     * SeasonsChanged events.
     */
    protected int seriesId;

    /**
     * Id of the season to select whenever the list is rebuilt; a SeasonsChanged event replaces it
     * only when the event carries a season id.
     */
    protected int seasonId;

    /**
     * When true, seasons are ordered with the highest number first.
     */
    protected boolean sortDesc;

    protected RecyclerView seasons;

    protected EventBus bus;

    protected SeasonEpisodeManager seasonEpisodeManager;

    protected TvProductDetailsProvider tvProductDetailsProvider;

    /**
     * Kept so that scrollToCenter can find laid-out item views and scroll with a pixel offset.
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * Installs a horizontal, non-reversed layout and an adapter that calls back into this
     * fragment. Later methods read the adapter back through seasons.getAdapter().
     */
    protected void setup() {
        linearLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        seasons.setLayoutManager(linearLayoutManager);
        SeasonsAdapter seasonsAdapter = new SeasonsAdapter(this);
        seasons.setAdapter(seasonsAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registering before loadSeasons means the SeasonsChanged event that follows a load
        // request reaches this fragment.
        bus.register(this);

        loadSeasons();
    }

    @Override
    public void onPause() {
        // Pairs with the registration in onResume, so no bus events are handled while the fragment
        // is paused.
        bus.unregister(this);
        super.onPause();
    }

    @Override
    public void onSeasonClicked(int position, Season season) {
        // Runs for a user tap and also when updateSeasons replays a selection. The steps are: mark
        // the position, post the event, redraw, then scroll.
        SeasonsAdapter adapter = (SeasonsAdapter) seasons.getAdapter();
        adapter.setCurrentlySelectedSeason(position);
        bus.post(new SeasonClickedEvent(seriesId, season.getId()));
        // A full rebind redraws both the previously selected item and the new one.
        adapter.notifyDataSetChanged();
        scrollToCenter(position);
    }

    /**
     * Centres the item. Example: RecyclerView 1000 px wide, item 200 px wide: offset = 500 - 100 =
     * 400, so the item's leading edge lands 400 px in. If the item is not laid out,
     * findViewByPosition returns null and nothing scrolls.
     */
    private void scrollToCenter(int position) {
        View view = linearLayoutManager.findViewByPosition(position);
        if (view != null) {
            int center = seasons.getWidth() / 2;
            int itemCenter = view.getWidth() / 2;
            int offset = center - itemCenter;
            linearLayoutManager.scrollToPositionWithOffset(position, offset);
        }
    }

    @Override
    public int getCurrentlySelectedSeason() {
        SeasonsAdapter adapter = ((SeasonsAdapter) seasons.getAdapter());
        return adapter.getCurrentlySelectedSeason();
    }

    @Override
    public boolean showSeasonNumber() {
        // If the product is not available, season numbers are hidden.
        final Product product = tvProductDetailsProvider.getProduct(seriesId);
        return product != null && product.isShowSeasonNumber();
    }

    @Subscribe
    public void onSeasonsChangedEvent(SeasonEpisodeManager.SeasonsChanged ev) {
        // Events for other series are ignored. A null season id keeps the current selection target
        // but still reloads the list.
        if (ev.getSerialId() == seriesId) {
            if (ev.getSeasonId() != null) {
                seasonId = ev.getSeasonId();
            }

            loadSeasons();
        }
    }

    private void loadSeasons() {
        // Cached seasons are rendered immediately. Otherwise only a load is requested, and the
        // SeasonsChanged event it leads to calls this method again.
        if (seasonEpisodeManager.isSeasonsLoaded(seriesId)) {
            updateSeasons(seasonEpisodeManager.getSeasons(seriesId));
        } else {
            seasonEpisodeManager.loadSeasons(seriesId);
        }
    }

    private void updateSeasons(List<Season> aSeasons) {
        SeasonsAdapter adapter = (SeasonsAdapter) seasons.getAdapter();

        // Sorts the passed list itself, in place. Integer.compare avoids the overflow that
        // subtracting numbers could cause. Example: numbers 1, 3, 2 become 3, 2, 1 when sortDesc
        // is set, and 1, 2, 3 otherwise.
        Collections.sort(aSeasons, (lhs, rhs) -> {
            if (sortDesc) {
                return Integer.compare(rhs.getNumber(), lhs.getNumber());
            } else {
                return Integer.compare(lhs.getNumber(), rhs.getNumber());
            }
        });

        adapter.setSeasons(aSeasons);
        adapter.setSelectedSeasonId(seasonId);

        // The adapter turns seasonId into a position. Replaying the click at that position posts
        // the event and scrolls to the item.
        ArrayList<Season> currentSeasons = adapter.getSeasons();
        int currentlySelectedSeason = getCurrentlySelectedSeason();
        if (currentlySelectedSeason >= 0 && currentlySelectedSeason < currentSeasons.size()) {
            onSeasonClicked(currentlySelectedSeason, currentSeasons.get(currentlySelectedSeason));
        } else if (!currentSeasons.isEmpty()) {
            Timber.w("currentlySelectedSeason=" + currentlySelectedSeason + " seasons.size=" + currentSeasons.size());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean isShowSeasonNumberFlagIncluded() {
        // Always true for this fragment.
        return true;
    }

    /**
     * Posted on every selection, including replayed ones. The constructor is package-private, so
     * only code in this package can create the event.
     */
    public static class SeasonClickedEvent {

        private final int seriesId;
        private final int seasonId;

        SeasonClickedEvent(int seriesId, int seasonId) {
            this.seriesId = seriesId;
            this.seasonId = seasonId;
        }

        public int getSeriesId() {
            return seriesId;
        }

        public int getSeasonId() {
            return seasonId;
        }

    }

}
