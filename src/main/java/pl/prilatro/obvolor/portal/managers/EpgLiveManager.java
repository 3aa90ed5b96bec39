/*
 * Serves live programme-guide data and keeps an in-memory cache of programmes per channel, keyed
 * by time range. Each query asks the cache first, which answers only when it spans the whole
 * requested range for every channel. Otherwise the client's ranged query runs and its result is
 * merged into the cache on an io thread. Channel lists come from the first matching section,
 * narrowed to items current now, and are then bound to their guide entries.
 */
package pl.prilatro.obvolor.portal.managers;

import android.util.Pair;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import com.google.common.collect.Iterables;
import com.google.common.collect.Range;
import com.google.common.collect.RangeMap;
import com.google.common.collect.TreeRangeSet;

import org.koin.java.KoinJavaComponent;
import org.threeten.bp.Instant;
import org.threeten.bp.temporal.ChronoUnit;

import pl.draribex.foapp.domain.model.Category;
import pl.draribex.foapp.domain.repo.CategoryRepo;
import pl.prilatro.obvolor.portal.models.EpgProgram;
import pl.prilatro.obvolor.portal.models.EpgRangedModel;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.models.Section;
import pl.prilatro.obvolor.portal.models.SectionProduct;
import pl.prilatro.obvolor.portal.models.TvStationModel;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.ConcurentMapUtils;
import pl.prilatro.obvolor.portal.utils.live.TvStationModelBinder;

public class EpgLiveManager {

    public static final String TAG = EpgLiveManager.class.getSimpleName();

    /**
     * Hours the day-long fetch window moves back or forward near the edges of the day.
     */
    private static final int WINDOW_TIMESHIFT = 12;
    /**
     * One minute: getTvStationModels asks the cache for now up to now plus this.
     */
    private static final long EXTRA_TILL_EPG_TIME_MILLIS = 60 * 1000L;
    private static final String EPG_LIVE_CATEGORIES_TYPE = "LIVE";
    private static final String EPG_LIVE_REFERENCE_VIEW_TYPE = "live_tv";

    protected IxdaDorClient client;
    protected TimeProvider timeProvider;

    protected CategoryRepo categoryRepo = KoinJavaComponent.get(CategoryRepo.class);

    /**
     * Channel id to programmes by time range in millis. Entries are only added or extended here,
     * never removed.
     */
    private ConcurrentMap<Integer, RangeMap<Long, EpgProgram>> epgMemCache = new ConcurrentHashMap<>();

    /**
     * Emits isFilterByCurrentCategory of the first EPG-layout section; with no such section the
     * Maybe is empty and toSingle signals NoSuchElementException.
     */
    public Single<Boolean> isFilteringEnabled(String label) {
        return client.getSectionsByLabel(label)
                .observeOn(Schedulers.io())
                .map(sections -> Iterables.tryFind(sections, Section::isEpgLayout))
                .filter(found -> found.isPresent())
                .map(found -> found.get())
                .map(Section::isFilterByCurrentCategory)
                .toSingle();
    }

    /**
     * Synchronous lookup of the programme covering the current time; null when the channel was
     * never cached or no range holds now.
     */
    public EpgProgram getCurrentFromCache(int channelId){
        RangeMap<Long, EpgProgram> cache = epgMemCache.get(channelId);
        if (cache == null){
            return null;
        }
        return cache.get(timeProvider.currentTimeMillis());
    }

    /**
     * One channel over the current day window; get(0) takes that single channel's entry from
     * either the cache or the REST answer.
     */
    public Single<EpgRangedModel> getEpgRangedModel(int channelId) {
        List<Integer> channelIds = Collections.singletonList(channelId);
        Pair<Instant, Instant> timeWindow = getFetchTimeWindow(timeProvider.instantNow());
        long from = timeWindow.first.toEpochMilli();
        long to = timeWindow.second.toEpochMilli();

        return getRangedEpgsFromCache(from, to, channelIds)
                .switchIfEmpty(client.getRangedEpgs(from, to, channelIds)
                        .doOnEvent((value, err) -> debugLog("GET REST: ", from, to, channelIds, value, err))
                        .observeOn(Schedulers.io())
                        .doOnSuccess(this::mergeCache))
                .map(epgs -> epgs.get(0))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<List<TvStationModel>> loadLiveEpgChannels(String label, int selectedCategoryId) {
        // When selectedCategoryId is -45 the sections are requested by label alone, otherwise by
        // label and that category.
        return (selectedCategoryId == -45
                ? client.getSectionsByLabel(label)
                : client.getSectionsByLabelAndCategory(label, selectedCategoryId))
                .observeOn(Schedulers.io())
                .map((List<Section> sections) -> Iterables.tryFind(sections, (Section item) -> {
                                    // The first section that is either a full EPG section or an
                                    // EPG-layout section with id selectedCategoryId wins.
                                    boolean isMatchingCategory = item.isEpgFull();
                                    boolean isSectionLayout = item.isEpgLayout();
                                    boolean isMatchingSelectedCategory = isSectionLayout && item.getId() == selectedCategoryId;
                                    return isMatchingCategory || isMatchingSelectedCategory;
                }))
                .filter(found -> found.isPresent())
                .map(found -> found.get())
                .map(item -> item.getItemsByTimePosition(timeProvider.instantNow(), EPG_LIVE_REFERENCE_VIEW_TYPE))
                .filter(channelsList -> !channelsList.isEmpty())
                .defaultIfEmpty(Collections.emptyList())
                .flatMapSingle(this::getTvStationModels);
    }

    public Observable<List<Category>> loadLiveEpgCategories(Boolean enabledEpg) {
        return categoryRepo.getCategoriesByType(EPG_LIVE_CATEGORIES_TYPE, enabledEpg)
                .observeOn(Schedulers.io());
    }

    // One day long window, shifted by half a day when now is close to the start or end of the day
    Pair<Instant, Instant> getFetchTimeWindow(Instant now) {
        // Instant truncation works in UTC, so day boundaries are UTC midnights.
        Instant todayStart = now.truncatedTo(ChronoUnit.DAYS);
        Instant from;

        // Example: at 03:00 the window runs from 12:00 the previous day to 12:00 today. At 20:00
        // it runs from 12:00 today to 12:00 tomorrow. Between 06:00 and 18:00 inclusive it is the
        // calendar day.
        if (now.isBefore(todayStart.plus(6, ChronoUnit.HOURS))) {
            from = todayStart.minus(WINDOW_TIMESHIFT, ChronoUnit.HOURS);
        } else if (now.isAfter(todayStart.plus(18, ChronoUnit.HOURS))) {
            from = todayStart.plus(WINDOW_TIMESHIFT, ChronoUnit.HOURS);
        } else {
            from = todayStart;
        }

        Instant to = from.plus(1, ChronoUnit.DAYS);
        return new Pair<>(from, to);
    }

    private Single<? extends List<TvStationModel>> getTvStationModels(Collection<? extends SectionProduct> sectionProducts) {
        Pair<Instant, Instant> timeWindow = getFetchTimeWindow(timeProvider.instantNow());
        long from = timeWindow.first.toEpochMilli();
        long to = timeWindow.second.toEpochMilli();

        // The cache is tested only for the next minute, but a miss fetches the whole day window.
        long currentTimeMillis = timeProvider.currentTimeMillis();

        List<Integer> channelIds = new ArrayList<>(sectionProducts.size());

        for (Product item : sectionProducts) {
            channelIds.add(item.getId());
        }

        return getRangedEpgsFromCache(currentTimeMillis, currentTimeMillis + EXTRA_TILL_EPG_TIME_MILLIS, channelIds)
                .switchIfEmpty(client.getRangedEpgs(from, to, channelIds)
                        .doOnEvent((value, err) -> debugLog("GET REST: ", from, to, channelIds, value, err))
                        .observeOn(Schedulers.io())
                        .doOnSuccess(this::mergeCache))
                .flatMap(epgs -> Observable.fromIterable(epgs)
                        .toMap(EpgRangedModel::getChannelId)
                        .map(epgsMap -> bindTvStationModels(sectionProducts, epgsMap)));
    }

    private List<TvStationModel> bindTvStationModels(Iterable<? extends SectionProduct> sectionProducts,
                                                     Map<Integer, EpgRangedModel> programsMap) {
        return TvStationModelBinder.bind(sectionProducts, programsMap);
    }

    // Completes empty unless the cache covers the requested range for every channel
    private Maybe<List<EpgRangedModel>> getRangedEpgsFromCache(long fromQuerySug, long toQuerySug, Collection<Integer> channelIds) {
        return Maybe.fromCallable(() -> {
                    // An empty channel list counts as a miss, so the REST call still runs.
                    if (channelIds.isEmpty()) {
                        return null;
                    }

                    // Example: a query from 1000 to 2000 is covered only if the cached span
                    // reaches from at most 1000 to at least 2000.
                    Range<Long> timeSlotQueryRange = Range.closed(fromQuerySug, toQuerySug);

                    for (int channelId : channelIds) {
                        RangeMap<Long, EpgProgram> epgCache = epgMemCache.get(channelId);

                        if (epgCache == null) {
                            return null;
                        }

                        // span is the smallest range enclosing all cached programmes, so gaps
                        // between them still count as covered.
                        Range<Long> cachedRange = TreeRangeSet.create(epgCache.asMapOfRanges().keySet()).span();
                        boolean coveredTimeRange = cachedRange.encloses(timeSlotQueryRange);

                        if (!coveredTimeRange) {
                            return null;
                        }
                    }

                    List<EpgRangedModel> result = new ArrayList<>(channelIds.size());

                    for (int channelId : channelIds) {
                        RangeMap<Long, EpgProgram> epgsMemCache = epgMemCache.get(channelId);
                        // subRangeMap clips programmes to the query range, so one that started
                        // before from appears cut at from.
                        RangeMap<Long, EpgProgram> epgs = epgsMemCache.subRangeMap(timeSlotQueryRange);
                        result.add(new EpgRangedModel(channelId, epgs));
                    }

                    return result;
                })
                .subscribeOn(Schedulers.io())
                .doOnEvent((value, error) -> debugLog("GET CACHE: ", fromQuerySug, toQuerySug, channelIds, value, error));

    }

    /**
     * Same cache-then-REST path for any range, keyed by channel id and delivered on the main
     * thread.
     */
    public Single<Map<Integer, EpgRangedModel>> getEpgPrograms(long fromQuerySug, long toQuerySug, List<Integer> channelIds) {
        return getRangedEpgsFromCache(fromQuerySug, toQuerySug, channelIds)
                .switchIfEmpty(client.getRangedEpgs(fromQuerySug, toQuerySug, channelIds)
                        .doOnEvent((value, err) -> debugLog("GET REST: ", fromQuerySug, toQuerySug, channelIds, value, err))
                        .observeOn(Schedulers.io())
                        .doOnSuccess(this::mergeCache))
                .flatMap(epgs -> Observable.fromIterable(epgs)
                        .toMap(EpgRangedModel::getChannelId))
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void mergeCache(Iterable<EpgRangedModel> epgs) {
        for (EpgRangedModel entry : epgs) {
            // The merge function adds the fetched ranges into the existing map with putAll, which
            // overwrites overlapping parts of older ranges.
            ConcurentMapUtils.merge(epgMemCache, entry.getChannelId(), entry.getEpgs(), (x,y) ->{
                x.putAll(y);
                return x;
            });
        }
    }

    /**
     * Receives every cache and REST outcome but does nothing with it.
     */
    private void debugLog(String tag, long fromQuerySug, long toQuerySug, Collection<Integer> channelIds, List<EpgRangedModel> value, Throwable error) {
    }
}
