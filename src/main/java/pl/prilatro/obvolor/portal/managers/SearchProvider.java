/*
 * Searches the catalogue for a query by issuing three client searches (live channels, live
 * programmes and general products) and grouping the combined results into display sections. The
 * kids-mode preference picks the kids or regular variant of all three calls. The items of each
 * paged result are merged into one stream, and each product is assigned a section. The result is a
 * map from section to products. The client and preferences fields must be set before performSearch
 * is called.
 */
package pl.prilatro.obvolor.portal.managers;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.models.PagedListResult;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;

public class SearchProvider {

    public static final int MIN_QUERY_LENGTH = 3;
    public static final long QUERY_SEARCH_DELAY = 800;

    /**
     * Result groups in the search screen, each with a title string resource and the most lines its
     * title may take (2 or 4).
     */
    public enum SearchSection {
        SERIES(R.string.series, 2),
        MOVIES(R.string.movies, 2),
        TVOD(R.string.rent, 4),
        LIVE_CATCHUP(R.string.live_tv, 4),
        SPORTS(R.string.search_sports, 4),
        CLIPS(R.string.clips_label, 2);

        final int titleRes;
        final int titleMaxLines;

        SearchSection(int titleRes, int titleMaxLines) {
            this.titleRes = titleRes;
            this.titleMaxLines = titleMaxLines;
        }

        public int getTitleRes() {
            return titleRes;
        }

        public int getTitleMaxLines() {
            return titleMaxLines;
        }
    }

    protected PreferencesManager_ preferencesManager;

    protected IxdaDorClient client;

    /**
     * Returns sections containing searched products.
     * If the query is shorter than MIN_QUERY_LENGTH, returns an empty map.
     */
    public Single<Map<SearchSection, Collection<Product>>> performSearch(String query) {

        // Short queries never reach the client, so no network request is made for them.
        if (query.length() < MIN_QUERY_LENGTH) {
            return Single.just(Collections.emptyMap());
        }

        // The preference is read once per search, so all three requests use the same mode even if
        // it changes meanwhile.
        boolean isKidsModeEnabled = preferencesManager.isKidsModeEnabled().get();

        Single channels = isKidsModeEnabled
                ? client.searchKidsLive(query)
                : client.searchLive(query);
        Single epgProgrammes = isKidsModeEnabled
                ? client.searchLiveProgrammesKids(query)
                : client.searchLiveProgrammes(query);
        Single products = isKidsModeEnabled
                ? client.searchKids(query)
                : client.search(query);

        // mergeDelayError lets every search run to its end before any error is passed on; one
        // failed search still fails the whole Single, only later. toMultimap adds a section key
        // only when a product maps to it, so sections without results are absent from the map
        // rather than empty.
        return
                ((Observable<Product>) Observable.mergeDelayError(
                        channels.flattenAsObservable((Function<PagedListResult, Iterable>) PagedListResult::getItems),
                        epgProgrammes.flattenAsObservable((Function<PagedListResult, Iterable>) PagedListResult::getItems),
                        products.flattenAsObservable((Function<PagedListResult, Iterable>) PagedListResult::getItems)))
                        .toMultimap(product -> {
                            // The order of checks decides the section when a product matches
                            // several: a serial that is also VOD goes to SERIES, and TVOD is
                            // tested before VOD so rentals do not land in MOVIES.
                            if (product.isSerial()) {
                                return SearchSection.SERIES;
                            }
                            if (product.isTvod()) {
                                return SearchSection.TVOD;
                            }
                            if (product.isVod()) {
                                return SearchSection.MOVIES;
                            }
                            if (product.isLiveEpgProgramme()) {
                                // Sport is only considered for live EPG programmes; a sport item
                                // that is not a live programme is classed by the earlier or later
                                // checks.
                                if (product.isSportProgramme()) {
                                    return SearchSection.SPORTS;
                                }
                                return SearchSection.LIVE_CATCHUP;
                            }
                            if (product.getType().equals("CLIP"))
                                return SearchSection.CLIPS;

                            return null;
                        });
    }
}
