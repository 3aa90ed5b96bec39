/*
 * Caches the seasons of each serial and the episodes of each season, loads missing data through
 * the client, and posts SeasonsChanged and EpisodesChanged on the bus when it arrives. Each serial
 * id maps to a ProductLoader whose state never changes; the manager moves a serial from loading to
 * loaded by replacing the map entry. Episodes are stored only in an existing loader, so they must
 * follow loadSeasons or injectSeasons for the same serial. In-flight episode requests are tracked
 * as (serial, season) pairs so the same season is not requested twice at once.
 */
package pl.prilatro.obvolor.portal.managers;

import android.util.Pair;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import java.util.Collections;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.models.Episode;
import pl.prilatro.obvolor.portal.models.Season;
import pl.prilatro.obvolor.portal.network.ixdador.ApiException;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.Strings;
import pl.prilatro.obvolor.portal.utils.ext.EpisodesExtKt;
import pl.prilatro.obvolor.portal.utils.ext.SeasonsExtKt;

import timber.log.Timber;

public class SeasonEpisodeManager {

    enum ProductState {
        Loading,
        Loaded
    }

    /**
     * A loader built without seasons marks a request in progress; the one built with a list holds
     * the loaded result.
     */
    class ProductLoader {

        private List<Season> seasons;
        private final Map<Integer, List<Episode>> episodes = Maps.newHashMap();
        private final ProductState state;

        ProductLoader() {
            this.state = ProductState.Loading;
        }

        ProductLoader(List<Season> seasons) {
            this.seasons = seasons;
            this.state = ProductState.Loaded;
        }

        public List<Season> getSeasons() {
            // A loading entry has no list yet, so callers get an empty list instead of null.
            return seasons == null ? Collections.emptyList() :  seasons;
        }

        public boolean isLoading() {
            return state == ProductState.Loading;
        }

        public boolean isLoaded() {
            return state == ProductState.Loaded;
        }

        public void setEpisodes(int seasonId, List<Episode> episodes) {
            // Each episode is linked to its season before storing; a later call for the same
            // seasonId replaces the earlier list.
            EpisodesExtKt.addSeasonToEpisodes(episodes, SeasonsExtKt.findSeason(seasons ,seasonId));
            this.episodes.put(seasonId, episodes);
        }

        public ProductState getState() {
            return state;
        }

        public Map<Integer, List<Episode>> getEpisodes() {
            return episodes;
        }
    }

    protected ErrorManager errorManager;

    protected Strings strings;

    protected IxdaDorClient client;

    protected EventBus bus;

    /**
     * Keyed by serial id; an entry is either a loading placeholder or loaded data.
     */
    private final Map<Integer, ProductLoader> products = Maps.newHashMap();
    /**
     * android.util.Pair compares by both values, so a new Pair for the same serial and season
     * finds the stored one.
     */
    private final Set<Pair<Integer, Integer>> pendingEpisodes = Sets.newHashSet();

    public boolean isSeasonsLoaded(int id) {
        if (!products.containsKey(id))
            return false;
        return products.get(id).isLoaded();
    }

    public boolean isLoadingSeasons(int id) {
        if (!products.containsKey(id))
            return false;
        return products.get(id).isLoading();
    }

    /**
     * Id 0 is ignored. The placeholder is stored before the request starts, so repeat calls made
     * while it runs return early. Once a serial is loaded it is not fetched again until clear()
     * removes the entry.
     */
    public void loadSeasons(int id) {
        if (id == 0) {
            return;
        }

        if (isLoadingSeasons(id)) {
            Timber.d("already loading seasons, id %s", id);
            return;
        }
        if (isSeasonsLoaded(id)) {
            Timber.d("isSeasonsLoaded, id %s", id);
            return;
        }

        products.put(id, new ProductLoader());

        loadSeasonsInBkg(id);
    }

    protected void loadSeasonsInBkg(int serialId) {
        Timber.d("loadSeasonsInBkg id=%s", serialId);
        client.getSeasons(serialId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(seasons -> updateSeasons(serialId, seasons),
                        e -> onLoadSeasonsError(serialId, new ApiException(e)));
    }

    /**
     * The entry is removed so the retry passed to the error manager, or a later call, can load
     * again; the null seasonId tells listeners no season is involved.
     */
    protected void onLoadSeasonsError(int id, ApiException e) {
        products.remove(id);
        notifySeasonsChanged(id, null);
        errorManager.onError(this, e, strings.get(R.string.error_cant_get_program_details), () -> loadSeasons(id));
    }

    protected void updateSeasons(int id, List<Season> seasons) {
        injectSeasons(id, seasons, null, null);
    }

    protected void notifySeasonsChanged(int id, Integer seasonId) {
        bus.post(new SeasonsChanged(id, seasonId));
    }

    protected void notifyEpisodesChanged(int serialId, int seasonId) {
        bus.post(new EpisodesChanged(serialId, seasonId));
    }

    /**
     * Requires an entry for id; a serial still loading counts 0 seasons.
     */
    public int countSeasons(int id) {
        return products.get(id).getSeasons().size();
    }

    public List<Season> getSeasons(int id) {
        if (!isSeasonsLoaded(id))
            return Collections.emptyList();
        return products.get(id).getSeasons();
    }

    /**
     * Requests a season's episodes unless the serial's seasons are still loading, the same season
     * is pending, or its episodes are already stored.
     */
    public void loadEpisodes(int serialId, int seasonId) {
        if (isLoadingSeasons(serialId)) {
            Timber.d("loadEpisodes: isLoadingSeasons=true serialId=%s seasonId=%s", serialId, seasonId);
            return;
        }
        if (isLoadingEpisodes(serialId, seasonId)) {
            Timber.d("loadEpisodes: isLoadingEpisodes=true serialId=%s seasonId=%s", serialId, seasonId);
            return;
        }
        if (areEpisodesLoaded(serialId, seasonId)) {
            Timber.d("loadEpisodes: already loaded serialId=%s seasonId=%s", serialId, seasonId);
            return;
        }

        loadEpisodesInt(serialId, seasonId);
    }

    /**
     * True even for an empty list once it has been stored for that season.
     */
    public boolean areEpisodesLoaded(int id, int seasonId) {
        ProductLoader loader = products.get(id);
        if (loader == null) {
            return false;
        }
        return loader.getEpisodes().containsKey(seasonId);
    }

    private void loadEpisodesInt(int id, int seasonId) {
        pendingEpisodes.add(getSeasonDescriptor(id, seasonId));
        loadEpisodesInBkg(id, seasonId);
    }

    private boolean isLoadingEpisodes(int id, int seasonId) {
        return pendingEpisodes.contains(getSeasonDescriptor(id, seasonId));
    }

    private Pair<Integer, Integer> getSeasonDescriptor(int id, int seasonId) {
        return Pair.create(id, seasonId);
    }

    protected void loadEpisodesInBkg(int serialId, int season) {
        client.getEpisodes(serialId, season)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(episodes -> updateEpisodes(serialId, season, episodes),
                        e -> onLoadEpisodesError(serialId, season, e));
    }

    /**
     * Clearing the pending pair lets a later loadEpisodes try again; no retry is handed to the
     * error manager here.
     */
    protected void onLoadEpisodesError(int serialId, int seasonId, Throwable e) {
        finishPendingEpisodes(serialId, seasonId);
        errorManager.onError(this, e);
    }

    /**
     * The pair is taken off the pending set before listeners are notified, so a listener reacting
     * to EpisodesChanged does not see the season as still loading.
     */
    protected void updateEpisodes(int serialId, int seasonId, List<Episode> episodes) {
        finishPendingEpisodes(serialId, seasonId);
        injectEpisodes(serialId, seasonId, episodes);
    }

    private void finishPendingEpisodes(int serialId, int seasonId) {
        pendingEpisodes.remove(getSeasonDescriptor(serialId, seasonId));
    }

    private void injectEpisodes(int id, int seasonId, List<Episode> episodes) {
        ProductLoader loader = products.get(id);
        if (loader == null) {
            // Episodes arriving for an unknown serial are dropped; no entry is created.
            return;
        }
        loader.setEpisodes(seasonId, episodes);
        notifyEpisodesChanged(id, seasonId);
    }

    /**
     * Returns an empty list both when the serial is not loaded and when that season's episodes are
     * not stored.
     */
    public List<Episode> getEpisodes(int id, int seasonId) {
        if (!isSeasonsLoaded(id))
            return Collections.emptyList();

        List<Episode> episodes = products.get(id).getEpisodes().get(seasonId);
        return episodes == null ? Collections.emptyList() : episodes;
    }

    /**
     * Replaces any entry for id, including a loading placeholder or earlier episodes, with loaded
     * seasons. For example, injectSeasons(5, seasons, 2, eps) posts SeasonsChanged(5, 2) and then
     * EpisodesChanged(5, 2); with a null seasonId or list only the first event is posted.
     */
    public void injectSeasons(int id, List<Season> seasons, Integer seasonId, List<Episode> episodes) {
        products.put(id, new ProductLoader(seasons));

        notifySeasonsChanged(id, seasonId);

        if (seasonId != null && episodes != null) {
            injectEpisodes(id, seasonId, episodes);
        }
    }

    public void clear() {
        // Pending episode requests are kept; their results are dropped.
        products.clear();
    }

    /**
     * seasonId is the one given to injectSeasons, and null after a network load or a failed one.
     */
    public class SeasonsChanged {

        int serialId;
        Integer seasonId;

        public SeasonsChanged(int serialId, Integer seasonId) {
            this.serialId = serialId;
            this.seasonId = seasonId;
        }

        public int getSerialId() {
            return serialId;
        }

        public Integer getSeasonId() {
            return seasonId;
        }
    }

    public class EpisodesChanged {

        int serialId;
        int seasonId;

        public EpisodesChanged(int serialId, int seasonId) {
            this.serialId = serialId;
            this.seasonId = seasonId;
        }

        public int getSerialId() {
            return serialId;
        }

        public int getSeasonId() {
            return seasonId;
        }
    }
}
