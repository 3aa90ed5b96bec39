/*
 * Loads and caches detail records for catalogue items keyed by numeric id, and posts a Changed
 * event on the bus when each load finishes. A call to loadDetails marks the id as loading, fetches
 * the item's type from the server when none is given, then hands off to a loader for that type:
 * serial, VOD or clip, episode, live channel or EPG programme. The loaders finish through
 * onTranslateSuccess, which stores a DetailsHolder, or through onError, which reports the error
 * and keeps its text. Both paths clear the loading mark before notifying. Callers then read cached
 * results through getProduct and getEpisode.
 */
package pl.prilatro.obvolor.portal.managers.details;

import android.text.TextUtils;
import android.widget.Toast;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import pl.prilatro.obvolor.portal.App;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.EpgManager;
import pl.prilatro.obvolor.portal.managers.ErrorManager;
import pl.prilatro.obvolor.portal.managers.SeasonEpisodeManager;
import pl.prilatro.obvolor.portal.managers.bookmarks.WatchedManager;
import pl.prilatro.obvolor.portal.models.Bookmarks;
import pl.prilatro.obvolor.portal.models.Epg;
import pl.prilatro.obvolor.portal.models.Episode;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.models.ProductDetails;
import pl.prilatro.obvolor.portal.models.Season;
import pl.prilatro.obvolor.portal.network.ixdador.ApiException;
import pl.prilatro.obvolor.portal.network.ixdador.ErrorCode;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.Go3Toast;
import pl.prilatro.obvolor.portal.utils.ScheduleHelper;
import pl.prilatro.obvolor.portal.utils.Strings;

import timber.log.Timber;

public class TvProductDetailsProvider {
    private static final byte[] encodedStrings = {};
    private static final int seed = 170;

    protected Strings strings;
    App context;
    protected IxdaDorClient client;
    protected ScheduleHelper scheduleHelper;
    protected WatchedManager watchedManager;
    protected ErrorManager errorManager;
    protected EventBus bus;
    protected EpgManager epgManager;
    protected SeasonEpisodeManager seasonEpisodeManager;

    /**
     * Ids with a request in flight; loadDetails uses this set to ignore repeat calls until
     * onLoadingFinished removes the id.
     */
    private Set<Integer> loading = Sets.newHashSet();
    /**
     * Cached holders by requested id. A serial load can also add an entry under the selected
     * episode's own id, through injectProduct.
     */
    private Map<Integer, DetailsHolder> details = Maps.newHashMap();
    /**
     * Last error text per id. It is cleared when a new load of that id starts and set again by
     * onError.
     */
    private Map<Integer, String> errors = Maps.newHashMap();

    /**
     * Stores the item directly as loaded, under its own id, without any request or bus event.
     */
    public void injectProduct(Product item) {
        details.put(item.getId(), new DetailsHolder(item));
    }

    protected void onLoadingStarted(int id) {
        loading.add(id);
        errors.remove(id);
    }

    /**
     * Clears the loading mark before posting, so listeners handling the Changed event already see
     * isLoading return false.
     */
    protected void onLoadingFinished(int id, boolean success) {
        loading.remove(id);
        notifyChanged(id, success);
    }

    public boolean isLoading(int id) {
        return loading.contains(id);
    }

    /**
     * True once any holder is stored, including one added by injectProduct. A failed load adds
     * nothing.
     */
    public boolean isLoaded(int id) {
        return details.containsKey(id);
    }

    public void loadDetails(int id) {
        loadDetails(id, null, null);
    }

    /**
     * A type and episode may be null. A second call for an id that is still loading returns at
     * once, even when it passes a different type or episode.
     */
    public void loadDetails(int id, String type, Integer episode) {
        Timber.d("loadDetails %d, %s", id, type);
        if (isLoading(id)) {
            return;
        }

        Timber.d("loadDetails %d, %s - start loading!", id, type);
        onLoadingStarted(id);

        // Snapshots the loaded live channels and the watched bookmarks now. Later loaders work on
        // these lists and do not read the managers again.
        loadDetailsBkg(id, type, epgManager.getLoadedChannels(), watchedManager.getWatched(), episode);
    }

    protected void loadDetailsBkg(int id, String type, List<Epg> lives, List<Bookmarks.ProductWrapper> watched, Integer episode) {
        Timber.d("get details request " + id + "/" + type);

        // With no type, one item request supplies the type before dispatch. The rest of the flow
        // then continues on the main thread.
        if (TextUtils.isEmpty(type)) {
            client.getItemById(id)
                    .map(Product::getType)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(String -> loadDetails_(id, String, lives, watched, episode), e -> onTranslateError(id, e));

        } else {
            loadDetails_(id, type, lives, watched, episode);
        }
    }

    /**
     * Handles a failure of the type lookup. It logs every failure, but only an ApiException is
     * passed to onError.
     */
    private void onTranslateError(int id, Throwable e) {
        Timber.e(e, "not loaded product details for id=%d", id);
        if (e instanceof ApiException) {
            Timber.d(e);
            onError(id, (ApiException) e);
        }
    }

    /**
     * Builds a bare product from id and type only to ask its kind. The tests run in order, so the
     * first match (serial first) picks the loader.
     */
    private void loadDetails_(int id, String type, List<Epg> lives, List<Bookmarks.ProductWrapper> watched, Integer episode) {
        Product simpleProduct = Product.makeSimple(id, type);
        Timber.d("loadDetails_ %d, %s lives.size=%d watched.size=%d", id, type, lives.size(), watched.size());
        try {
            if (simpleProduct.isSerial()) {
                loadSerial(simpleProduct.getId(), watched, episode);
            } else if (simpleProduct.isVod() || simpleProduct.isClip()) {
                loadMovie(simpleProduct.getId());
            } else if (simpleProduct.isEpisode()) {
                loadEpisode(simpleProduct.getId(), watched);
            } else if (simpleProduct.isLive()) {
                loadLive(id);
            } else if (simpleProduct.isLiveEpgProgramme()) {
                loadEpgProgramme(id, lives);
            } else {
                // An unrecognised type is raised as ITEM_NOT_EXISTS and caught just below, so it
                // reaches onError like a server reply with that code.
                throw new ApiException(ApiException.Type.Server, ErrorCode.ITEM_NOT_EXISTS.value);
            }
        } catch (ApiException e) {
            Timber.d(e);
            onError(id, e);
        }
    }

    /**
     * The live channel is cached under the id the server returns, and then again under the
     * requested id by onTranslateSuccess.
     */
    private void loadLive(int liveId) {
        client.getLive(liveId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(live -> details.put(live.getId(), new DetailsHolder(live)))
                .subscribe(live -> onTranslateSuccess(liveId, new DetailsHolder(live)), e -> onError(liveId, e));
    }

    /**
     * Fills in the programme's live channel. It reuses a matching channel from the lives snapshot
     * and otherwise requests it by the programme's live id.
     */
    private void loadEpgProgramme(int programId, List<Epg> lives) {
        client
                .getProgramDetails(programId)
                .flatMap(program -> lives.stream().filter(epg -> epg.getId() == program.getLiveId()).findFirst()
                        .map(epg -> Single.just(program)
                                .doOnSuccess(program2 -> program2.setLive(epg)))
                        .orElse(client.getLive(program.getLiveId()).map(epg -> {
                            program.setLive(epg);
                            // A programme without artworks takes the channel's. This is done only
                            // on the requested-channel path; a channel from the snapshot leaves
                            // artworks as they are.
                            if (program.getArtworks() == null) {
                                program.setArtworks(epg.getArtworks());
                            }
                            return program;
                        }))
                )
                .map(DetailsHolder::new)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(holder -> onTranslateSuccess(programId, holder), e -> onError(programId, e));
    }

    /**
     * Reads the episode to learn its serial, then requests the serial's details. On success it
     * also runs the full serial load, passing this episode as the one to select.
     */
    private void loadEpisode(int episodeId, List<Bookmarks.ProductWrapper> watched) {
        client.getProductVod(episodeId)
                .flatMap(details -> client.getSeriesDetails(details.getSerialId())
                        .doOnSuccess(details2 -> loadSerial(details.getSerialId(), watched, episodeId)))
                .map(DetailsHolder::new)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(holder -> onTranslateSuccess(episodeId, holder), e -> onError(episodeId, e));
    }

    private void loadMovie(int id) {
        client.getProductVod(id)
                .map(DetailsHolder::new)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(holder -> onTranslateSuccess(id, holder), e -> onError(id, e));
    }

    /**
     * Turns any failure of the serial load into onError for the serial id. A non-API throwable is
     * wrapped in an ApiException so error texts are built one way.
     */
    protected void loadSerial(int id, List<Bookmarks.ProductWrapper> watched, Integer episode) {
        try {
            unsafeLoadSerial(id, watched, episode);
        } catch (ApiException ex) {
            onError(id, ex);
        } catch (Throwable e) {
            onError(id, new ApiException(e));
        }
    }

    /**
     * Runs every request with blockingGet, so the calling thread waits for each one in turn. The
     * serial's details, seasons and episodes are needed before an episode can be chosen.
     */
    private void unsafeLoadSerial(int id, List<Bookmarks.ProductWrapper> watched, Integer episode) {
        ProductDetails serial;
        ProductDetails episodeDetails = null;
        List<Season> seasons = null;
        final int seasonId;

        Timber.d("loadSerial %d", id);

        try {
            serial = client.getSeriesDetails(id).blockingGet();

            seasons = client.getSeasons(serial.getId()).blockingGet();
            // For example, seasons [S1, S2, S3] with isSortDesc true become [S3, S2, S1], so S3 is
            // the default season below.
            seasons = maybeReverserSeasons(seasons, serial.isSortDesc());

            // An empty season list is thrown as NullPointerException so the catch below reports it
            // as ITEM_NOT_EXISTS, the same as a null reply or field in this block.
            if (seasons.isEmpty()) {
                throw new NullPointerException();
            }

            // A requested episode selects the season that holds it. If no listed season matches,
            // the first season in the ordered list is used.
            if (episode != null) {
                episodeDetails = client.getEpisode(episode).blockingGet();

                final ProductDetails episodeDetails2 = episodeDetails;
                seasonId = seasons.stream()
                        .filter(season -> season.getId() == episodeDetails2.getSeason().getId())
                        .findFirst()
                        .map(Season::getId)
                        .orElse(seasons.get(0).getId());
            } else {
                seasonId = seasons.get(0).getId();
            }
        } catch (NullPointerException e) {
            onError(id, new ApiException(ApiException.Type.Server, ErrorCode.ITEM_NOT_EXISTS.value));
            return;
        }

        final List<Episode> episodes = client.getEpisodes(serial.getId(), seasonId).blockingGet();

        //first, find episode from last watched product for current serial
        Product item = null;
        // Only the first bookmark that belongs to this serial and has a season is used. The break
        // at the end of the body stops after it, whether or not an episode was found.
        for (Bookmarks.ProductWrapper watchedProduct : watched) {
            if(watchedProduct == null) {
                continue;
            }
            Product watchedItem = watchedProduct.getItem();
            if (watchedItem == null || watchedItem.getSerialId() == null || watchedItem.getSerialId() != id || watchedItem.getSeason() == null) {
                continue;
            }
            // A bookmark not yet fully watched is resumed as it is.
            if (!watchedProduct.isWatched()) {
                Timber.i("watched, get this");
                item = watchedItem;
                break; // get, this
            }

            Timber.i("watched, get next");


            Episode prevE = null;
            // Episodes are reversed when the serial is not sorted descending. For example, [E1,
            // E2, E3] becomes [E3, E2, E1]; with E2 watched, the entry walked just before it is
            // E3, which becomes the choice.
            List<Episode> episodes2 = maybeReverserEpisodes(episodes, serial.isSortDesc());
            // If the bookmark is in another season than the selected one, that season's episodes
            // are fetched and ordered the same way.
            if (watchedItem.getSeason().getId() != seasonId) {
                Timber.i("watched, get changeSeason");
                episodes2 = client.getEpisodes(serial.getId(), watchedItem.getSeason().getId()).blockingGet();
                episodes2 = maybeReverserEpisodes(episodes2, serial.isSortDesc());
            }
            for (Episode e2 : episodes2) {
                if (e2.getId() == watchedItem.getId()) {
                    Timber.i("watched, get prevE " + prevE);
                    if (prevE == null) {
                        // the watched episode heads its season's list: take the end of the preceding season's list
                        Season prevSeason = null;
                        // Walks the seasons in their ordered sequence, keeping the one listed
                        // before the watched season. The last entry of that season's reordered
                        // episodes becomes the choice. With no earlier season, prevE stays null.
                        for (Season s : seasons) {
                            if (s.getId() == watchedItem.getSeason().getId() && prevSeason != null) {
                                Timber.i("watched, get next season Episodes");
                                List<Episode> episodes3 = client.getEpisodes(serial.getId(), prevSeason.getId()).blockingGet();
                                episodes3 = maybeReverserEpisodes(episodes3, serial.isSortDesc());
                                prevE = episodes3.get(episodes3.size() - 1);
                            }
                            prevSeason = s;
                        }
                    }
                    item = prevE;
                    break;
                }
                prevE = e2;
            }
            break;

        }

        // if no episode from bookmarks/watched, take the first one that ScheduleHelper reports as Type.None
        if (item == null && episodes != null) {
            for (Episode candidate : episodes) {
                // The guarded lookup resolves its names through tables this build does not carry; its target,
                // ScheduleHelper.getTags(Product), is called directly (the lookup stands in scheduleTypeChecked).
                Object scheduleType = scheduleHelper.getTags(candidate);
                // Compares by identity against the enum constant. A candidate whose tags are
                // anything else is passed over.
                if (scheduleType == ScheduleHelper.Type.None) {
                    item = candidate;
                    break;
                }
            }
        }

        // The last fallback is the first episode of the selected season. An empty list leaves no
        // selection, and itemDetails stays null.
        if (item == null) {
            if (episodes == null || episodes.isEmpty()) {
                item = null;
            } else {
                item = episodes.get(0);
            }
        }
        if (item != null) {
            Timber.i("watched, get selected: " + item.getSeasonNumber() + " " + item.getEpisode());
        }

        ProductDetails itemDetails = null;
        if (item != null) {
            itemDetails = client.getProductVod(item.getId()).blockingGet();
        }

        // Gives the season manager the ordered seasons, the chosen season and its episodes in
        // server order (the reordered copies were used only for the search above).
        injectSeasons(id, seasons, seasonId, episodes);
        if (episode != null) {
            // Caches the requested episode's details under its own id, so getProduct works for it
            // too.
            injectProduct(episodeDetails);
        }
        // The serial is cached together with the full details of the chosen episode, which
        // getEpisode returns for the serial id.
        onTranslateSuccess(id, new DetailsHolder(serial, itemDetails));
    }

    private Object scheduleTypeChecked(Product candidate) {
        Object scheduleType;
        try {
            // the ScheduleHelper method is resolved by reflection from encoded names
            Object[] invokeArgs = {candidate};
            byte[] data = encodedStrings;
            byte first = data[24];
            byte second = data[11];
            Object[] className = new Object[1];
            decodeString((byte) -first, second, first, className);
            Class<?> helperClass = Class.forName((String) className[0]);
            byte third = data[11];
            byte fourth = (byte) -data[24];
            Object[] methodName = new Object[1];
            decodeString(third, fourth, (byte) (fourth | 0x2a), methodName);
            scheduleType = helperClass.getMethod((String) methodName[0], Product.class).invoke(scheduleHelper, invokeArgs);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
        return scheduleType;
    }

    /**
     * The test is the reverse of the one for seasons: episodes flip when desc is false.
     * Lists.reverse returns a reversed view of the list, not a copy.
     */
    private List<Episode> maybeReverserEpisodes(List<Episode> ret, boolean desc) {
        if (!desc && ret != null) {
            ret = Lists.reverse(ret);
        }
        return ret;
    }

    private List<Season> maybeReverserSeasons(List<Season> ret, boolean desc) {
        if (ret == null) {
            return null;
        }
        if (desc) {
            ret = Lists.reverse(ret);
        }
        return ret;
    }

    protected void onTranslateSuccess(int id, DetailsHolder holder) {
        Timber.d("onTranslateSuccess %d", id);
        details.put(id, holder);
        onLoadingFinished(id, true);
    }


    protected void injectSeasons(int serialId, List<Season> seasons, Integer selectedSeason, List<Episode> episodes) {
        seasonEpisodeManager.injectSeasons(serialId, seasons, selectedSeason, episodes);
    }

    /**
     * A NoNetwork ApiException goes to the error manager's onError instead of a toast. The three
     * item error codes get their own string resources. Any other error, or any other throwable,
     * takes the error manager's text.
     */
    protected void onError(int id, Throwable e) {
        boolean goToError = false;
        String error = null;

        if (e instanceof ApiException) {
            ApiException e1 = (ApiException) e;
            if (e1.getType() == ApiException.Type.NoNetwork) {
                goToError = true;
            } else if (!TextUtils.isEmpty(e1.getErrorCode())) {
                switch (ErrorCode.fromString(e1.getErrorCode())) {
                    case ITEM_NOT_EXISTS:
                        error = strings.get(R.string.error_item_not_exists);
                        break;
                    case ITEM_NOT_AVAILABLE:
                        error = strings.get(R.string.error_item_not_available);
                        break;
                    case ITEM_NOT_AVAILABLE_ON_PLATFORM:
                        error = strings.get(R.string.error_item_not_available_on_platform);
                        break;
                    default:
                        break;
                }
            }
        }

        // The text is also filled on the NoNetwork path, so errors always holds a message for the
        // id.
        if (error == null) {
            error = errorManager.getErrorText(e);
        }

        if (goToError) {
            errorManager.onError(this, e);
        } else {
            Go3Toast.show(context.getApplicationContext(), error, Toast.LENGTH_SHORT);
        }

        errors.put(id, error);
        onLoadingFinished(id, false);
    }

    /**
     * Posts a set holding just this id; listeners use Changed.isFor to pick out their own item.
     */
    private void notifyChanged(int id, boolean success) {
        Timber.d("notifyChanged %d", id);
        bus.post(new Changed(Sets.newHashSet(new Integer[]{id}), success));
    }

    public Product getProduct(int id) {
        Timber.d("getProduct %d", id);
        // Null both when nothing is cached and when a holder stores a null product.
        Product res = details.get(id) == null ? null : details.get(id).getProduct();
        Timber.d("getProduct %d: %s", id, res != null ? "exists" : "null");
        return res;
    }

    public Product getEpisode(int id) {
        Timber.d("getEpisode %d", id);
        if (details.get(id) == null) {
            Timber.d("getEpisode %d: %s", id, "null");
            return null;
        }
        // A cached episode is returned itself. For a serial this is the episode chosen during its
        // load; other kinds of item built with one argument give null.
        return details.get(id).getProduct().isEpisode() ? details.get(id).getProduct() : details.get(id).getEpisode();
    }

    // Decodes a string from encodedStrings and stores it in out[0]
    private static void decodeString(short offset, int lengthKey, byte start, Object[] out) {
        int length = 45 - lengthKey * 38;
        byte[] data = encodedStrings;
        int index = start + 4;
        int value = offset * 9 + 103;
        byte[] result = new byte[length];
        int position;
        if (data == null) {
            value = length + -value + 1;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            result[position] = (byte) value;
            if (++position == length) {
                out[0] = new String(result, 0);
                return;
            }
            value = value + -data[index] + 1;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Bus event for a finished load. isSuccess tells apart onTranslateSuccess from onError.
     */
    public class Changed {
        private final Set<Integer> ids;
        private final boolean isSuccess;

        public Changed(Set<Integer> ids, boolean isSuccess) {
            this.ids = ids;
            this.isSuccess = isSuccess;
        }

        /**
         * A null id never matches, so callers need no null check.
         */
        public boolean isFor(Integer id) {
            return id != null && ids.contains(id);
        }

        @Override
        public String toString() {
            return "TvProductDetailsProvider.Changed(ids=" + this.ids + ")";
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

    /**
     * Pairs a cached product with the serial's chosen episode. The episode is null when the
     * one-argument constructor is used.
     */
    protected class DetailsHolder {
        private Product product, episode;

        public DetailsHolder(Product product) {
            this.product = product;
        }

        public DetailsHolder(Product product, Product episode) {
            this.product = product;
            this.episode = episode;
        }

        /**
         * Reads the id from the wrapped product, so a holder with a null product throws here.
         */
        public int getId() {
            return product.getId();
        }

        public Product getProduct() {
            return product;
        }

        public Product getEpisode() {
            return episode;
        }
    }
}
