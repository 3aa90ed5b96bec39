/*
 * Keeps the live-channel list and each channel's programme guide for one selected day, loading
 * both in the background and announcing changes through EventBus posts and an observable list.
 * reload bumps requestId and fetches the channel list, filtered to the kids section's items when
 * kids mode is on, and updateAllChannels installs it only if its id still matches. Guides are
 * fetched per channel on demand, each fetch tagged with a random number in pendingRequestIds, and
 * a result or error is applied only while that tag is still current. Date, login and list changes
 * call resetEpgs, which drops cached guides and tags so late responses are ignored. Network
 * results are applied on the Android main thread.
 */
package pl.prilatro.obvolor.portal.managers;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import kotlin.Lazy;

import o.ReflectionCache;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import o.Cursor;

import org.greenrobot.eventbus.Subscribe;
import org.koin.java.KoinJavaComponent;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

import pl.draribex.foapp.domain.interactor.analytics.EndPerformanceTimerUseCase;
import pl.draribex.foapp.domain.interactor.analytics.StartPerformanceTimerUseCase;
import pl.draribex.foapp.domain.utils.analytics.AnalyticsReportTypes;
import pl.draribex.foapp.domain.utils.analytics.PerformanceAnalyticsEventType;
import pl.prilatro.obvolor.portal.fragments.ProfilesFragment;
import pl.prilatro.obvolor.portal.models.Epg;
import pl.prilatro.obvolor.portal.models.EpgProgram;
import pl.prilatro.obvolor.portal.models.Epgs;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.models.Section;
import pl.prilatro.obvolor.portal.models.SectionProduct;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.EventBus;

import timber.log.Timber;

public class EpgManager  {

    protected IxdaDorClient client;
    /**
     * Day whose programmes are fetched; starts as today, and clearDate sets it back to today.
     */
    private LocalDate day = LocalDate.now();

    /**
     * Only channels visible on the EPG; getChannel and getChannelIndexById index into this list,
     * and this same instance is what epgsSubject emits, so subscribers see later in-place changes.
     */
    private final List<Epg> allChannels = Lists.newArrayList();
    /**
     * Every channel from the last list response, hidden ones included; a channel must be here
     * before its guide can be loaded.
     */
    private final Map<Integer, Epg> channelsMap = Maps.newHashMap();

    /**
     * Incremented by each reload; a channel-list response or error carrying a smaller id is
     * discarded.
     */
    private long requestId;
    private boolean loading;

    private final Random random = new Random();
    /**
     * Channel id to the random tag of its in-flight guide fetch; a key being present is what
     * isLoadingChannel reports as loading.
     */
    private final Map<Integer, Integer> pendingRequestIds = Maps.newHashMap();
    /**
     * Loaded guides by channel id; an empty Epg means loaded with no programmes, while a missing
     * key means not loaded.
     */
    private final Map<Integer, Epg> epgs = Maps.newHashMap();

    protected ErrorManager errorManager;
    protected PreferencesManager_ preferencesManager;
    protected EventBus bus;
    protected EpgLiveManager epgLiveManager;
    protected TimeProvider timeProvider;

    private final Lazy<StartPerformanceTimerUseCase> startPerformanceTimerUseCase = KoinJavaComponent.inject(StartPerformanceTimerUseCase.class);
    private final Lazy<EndPerformanceTimerUseCase> endPerformanceTimerUseCase = KoinJavaComponent.inject(EndPerformanceTimerUseCase.class);

    /**
     * Registering makes both onEvent handlers receive posts; bus must be set before this runs.
     */
    protected void setup() {
        bus.register(this);
    }

    @Subscribe
    public void onEvent(LoginManager.LoginStatusChanged event) {
        // Keeps the channel list but discards guides and pending tags, so guides are fetched again
        // on demand.
        resetEpgs();
    }

    @Subscribe
    public void onEvent(ProfilesFragment.ChangeProfileEvent event) {
        // Clears the channel list and map; cached guides and pending tags are left as they are.
        reset();
    }

    public int countChannels() {
        return allChannels.size();
    }

    public Epg getChannel(int position) {
        return allChannels.get(position);
    }

    public void clearDate() {
        day = LocalDate.now();
    }

    public void reset() {
        Timber.i("EgpProvider reset");
        allChannels.clear();
        channelsMap.clear();
        requestId = 0;
        // Clearing the flag lets reloadIfNeeded start a new load once the list is empty.
        loading = false;
        notifyChanged();
    }

    public boolean setDate(LocalDate date) {
        // compareTo is zero only for the same calendar date, in which case nothing is reset and
        // false is returned.
        boolean skip = date.compareTo(day) == 0;
        Timber.i("set program date " + date + ", skip=" + skip);
        if (skip) {
            Timber.i("same day, return");
            return false;
        }
        day = date;
        resetEpgs();
        return true;
    }

    public void resetEpgs() {
        Timber.i("reset Epgs, pending " + pendingRequestIds.size() + ", epgs " + epgs.size());
        pendingRequestIds.clear();
        // Keys are copied before clearing so every channel that had a guide still gets its own
        // EpgChanged afterwards.
        List<Integer> channelIds = Lists.newArrayList(epgs.keySet());
        epgs.clear();
        if (!channelIds.isEmpty()) {
            // ChannelsChanged is posted only if at least one guide was cached.
            notifyChanged();
        }
        for (Integer id : channelIds) {
            notifyEpgChanged(id);
        }
    }

    public void reloadChannel(int id) {
        // Channels absent from the last list response are ignored.
        if (!channelsMap.containsKey(id)) {
            return;
        }

        Timber.i("reload epg: %s", id);

        // A new tag replaces any earlier one, so an older fetch for this channel will fail
        // isCurrentRequest; the EpgChanged that follows lets views show the loading state.
        pendingRequestIds.put(id, newReqNumber());
        notifyEpgChanged(id);
        loadChannelEpgBkg(id, pendingRequestIds.get(id));
    }

    /**
     * BehaviorSubject replays the latest list to each new subscriber, and hide keeps callers from
     * pushing values into it.
     */
    private final Subject<List<Epg>> epgsSubject = BehaviorSubject.createDefault(allChannels);

    public Observable<List<Epg>> getEpgListObservable() {
        return epgsSubject.hide();
    }

    protected void loadChannelEpgBkg(final int channelId, final Integer reqNumber) {
        // Window is local midnight of day to the next midnight in the system zone, as epoch
        // milliseconds, both shifted by TimeProvider's offset; a day with no clock change gives
        // 86,400,000 ms between them.
        final long timeStart = day.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() - TimeProvider.get().getLocalTimeMillisOffset();
        final long timeEnd = day.plusDays(1).atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() - TimeProvider.get().getLocalTimeMillisOffset();

        // The timer is ended in both updateChannelEpg and onLoadChannelEpgError before their
        // staleness checks, so each finished fetch ends it.
        startPerformanceTimerUseCase.getValue().invoke(AnalyticsReportTypes.EPG_CHANNELS_DOWNLOAD_TIME, PerformanceAnalyticsEventType.EPG_CHANNEL_DOWNLOAD);
        epgLiveManager
                .getEpgPrograms(timeStart, timeEnd, Lists.newArrayList(channelId))
                .map(map -> {
                    List<EpgProgram> list = new ArrayList<>();
                    // A channel missing from the response yields an empty list; otherwise the
                    // range-map values are sorted by getSince, earliest first.
                    if (map.get(channelId) != null) {
                        list.addAll(map.get(channelId).getEpgs().asMapOfRanges().values());
                        Collections.sort(list, Comparator.comparing(Product::getSince));
                    }
                    return list;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(epgPrograms -> {
                    updateChannelEpg(channelId, epgPrograms, reqNumber);
                }, e -> {
                    Timber.e(e);
                    // The tag is cleared only when current, but the error is reported to
                    // errorManager either way.
                    onLoadChannelEpgError(channelId, reqNumber);
                    errorManager.onError(this, e);
                });
    }

    protected void onLoadChannelEpgError(int channelId, Integer reqNumber) {
        endPerformanceTimerUseCase.getValue().invoke(AnalyticsReportTypes.EPG_CHANNELS_DOWNLOAD_TIME, PerformanceAnalyticsEventType.EPG_CHANNEL_DOWNLOAD);
        // A stale error must not remove the tag of a newer fetch for the same channel.
        if (!isCurrentRequest(channelId, reqNumber)) {
            return;
        }
        pendingRequestIds.remove(channelId);
        notifyEpgChanged(channelId);
    }

    protected void updateChannelEpg(final int channelId, final List<EpgProgram> newEpgs, Integer reqNumber) {
        endPerformanceTimerUseCase.getValue().invoke(AnalyticsReportTypes.EPG_CHANNELS_DOWNLOAD_TIME, PerformanceAnalyticsEventType.EPG_CHANNEL_DOWNLOAD);
        // With no tag at all, as after resetEpgs, an EpgChanged is still posted before the
        // staleness check returns.
        if (!pendingRequestIds.containsKey(channelId)) {
            notifyEpgChanged(channelId);
        }

        if (!isCurrentRequest(channelId, reqNumber)) {
            // The line's prefix is decoded from a table this build does not carry: it is logged without it (the
            // decoding stands in notCurrentRequestPrefix).
            Timber.i(channelId + " update - not current request");
            return;
        }

        // The tag is removed before storing so isLoadingChannel is already false when listeners
        // react.
        pendingRequestIds.remove(channelId);

        if (newEpgs == null || newEpgs.isEmpty()) {
            // An empty guide is still stored, so isChannelLoaded is true and loadChannelIfNeeded
            // will not refetch until guides are reset.
            epgs.put(channelId, new Epg());
        } else {
            final Epg epg = new Epg();

            epg.setEpgProgrammes(newEpgs);
            epgs.put(channelId, epg);
        }

        notifyEpgChanged(channelId);
    }

    private String notCurrentRequestPrefix() {
        int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 7;
        char[] encrypted = {};
        Object[] decrypted = new Object[1];
        decrypt(length, encrypted, decrypted);
        return ((String) decrypted[0]).intern();
    }

    private boolean isCurrentRequest(int channelId, Integer reqNumber) {
        // The tag must exist and match; equals compares the Integer values, not their identity.
        return pendingRequestIds.containsKey(channelId) &&
                pendingRequestIds.get(channelId).equals(reqNumber);
    }

    private Integer newReqNumber() {
        // Tags are random rather than sequential, so they only tell current from not current.
        return random.nextInt();
    }

    public boolean isLoadingChannel(int id) {
        return pendingRequestIds.containsKey(id);
    }

    public void loadChannelIfNeeded(int channelId) {
        if (isLoadingChannel(channelId)) {
            return;
        }

        // Example: a channel present in channelsMap with no guide and no tag is fetched; after a
        // failed fetch the tag is gone and no guide is stored, so the next call retries.
        if (!isChannelLoaded(channelId) && isBasicDataLoaded(channelId)) {
            reloadChannel(channelId);
        }
    }

    private boolean isBasicDataLoaded(int channelId) {
        return channelsMap.containsKey(channelId);
    }

    private boolean isChannelLoaded(int id) {
        return epgs.containsKey(id);
    }

    public int getProgramIndex(int channelId, final int programId) {
        // Returns -1 for a missing or empty guide, and Iterables.indexOf also gives -1 when no
        // programme has programId; otherwise the index is into the since-sorted list.
        if (countChannelPrograms(channelId) == 0) {
            return -1;
        }

        final Epg epg = epgs.get(channelId);
        List<EpgProgram> programs = epg.getEpgProgrammes();

        return Iterables.indexOf(programs, program -> programId == program.getId());
    }

    public List<Epg> getLoadedChannels() {
        // Returns a copy, so callers cannot change the managed list.
        return Lists.newArrayList(allChannels);
    }

    /**
     * Posted by notifyChanged whenever the channel list or the set of cached guides changes.
     */
    public class ChannelsChanged {}

    private void notifyEpgChanged(int id) {
        Timber.i("notify epg changed %s", id);
        bus.post(new EpgChanged(id));
    }

    /**
     * Posted per channel when its guide or loading state changes.
     */
    public class EpgChanged {
        private final int channelId;

        public EpgChanged(int channelId) {
            this.channelId = channelId;
        }

        public int getChannelId() {
            return channelId;
        }
    }

    public int getChannelIndexById(int id) {
        // Gives -1 for an unknown id and for a channel that is known but hidden, as it is in
        // channelsMap yet not in allChannels.
        return allChannels.indexOf(channelsMap.get(id));
    }

    public void reloadIfNeeded() {
        // Starts a load only when the list is empty and none is running.
        if (countChannels() == 0 && !isLoading()) {
            reload();
        }
    }

    public Epg getChannelById(int id) {
        return channelsMap.get(id);
    }

    public int countChannelPrograms(int id) {
        if (!isChannelLoaded(id)) {
            return 0;
        }

        return epgs.get(id).countPrograms();
    }

    /**
     * Returns null for a channel with no guide, an empty guide, or a position outside 0 to size
     * minus 1.
     */
    public EpgProgram getChannelProgram(int id, int position) {
        if (!epgs.containsKey(id)) {
            return null;
        }

        final Epg epg = epgs.get(id);

        if (epg == null) {
            return null;
        }

        List<EpgProgram> programs = epg.getEpgProgrammes();

        if (programs.isEmpty()) {
            return null;
        }

        if (position >= 0 && position < programs.size()) {
            return programs.get(position);
        }

        return null;
    }

    protected void notifyChanged() {
        bus.post(new ChannelsChanged());
        // The same list instance is re-emitted so subscribers are told it changed in place.
        epgsSubject.onNext(allChannels);
    }

    public void reload() {
        // Incrementing first makes any list response still in flight carry an older id, so
        // updateAllChannels and loadAllChannelsError drop it.
        ++requestId;
        loading = true;

        loadAllInBkg(requestId);
        // Guides are cleared at once, and again by updateAllChannels when the new list arrives.
        resetEpgs();
    }

    protected void loadAllInBkg(final long requestId) {
        Single<Epgs> obs;
        // In kids mode only the channels listed in the kids live section are kept
        if(preferencesManager.isKidsModeEnabled().getOr(false)) {
            // Kids mode: ids come from the first section with that label, limited to items valid
            // at the current instant; with no section the id list is empty, so every live channel
            // is removed.
            obs =  client.getSectionsByLabel("kids_live_tv").flatMap(list -> {
                List<Integer> visibleLive = new ArrayList<>();
                Section liveSection = list.isEmpty() ? null : list.get(0);
                Instant now = timeProvider.instantNow();
                List<SectionProduct> products = (liveSection != null)
                        ? liveSection.getItemsByTimePosition(now, null) :
                        new ArrayList<>();
                for (SectionProduct sectionProduct :products) {
                    visibleLive.add(sectionProduct.getId());
                }

                return client.getLiveListNoPrograms(null, null)
                        .map(epgs -> {
                            if(epgs.getLives() != null) {
                                // Channels are removed in place through the iterator;
                                // visibleLive.contains is a linear search per channel.
                                for (Iterator<Epg> iterator = epgs.getLives().iterator(); iterator.hasNext(); ) {
                                    Epg epg = iterator.next();
                                    if (!visibleLive.contains(epg.getId())) {
                                        iterator.remove();
                                    }
                                }
                            }
                            return epgs;
                        });
            });
        } else {
            obs = client.getLiveListNoPrograms(null, null);
        }

        obs.observeOn(AndroidSchedulers.mainThread())
                .subscribe(epgs -> {
                    Epgs visibleLives = new Epgs();
                    // Only channels passing isVisibleOnEpg go into allChannels, while the
                    // unfiltered epgs still fills channelsMap.
                    visibleLives.addAll(Lists.newArrayList(Iterables.filter(epgs, Epg::isVisibleOnEpg)));

                    updateAllChannels(requestId, epgs,visibleLives);
                }, e -> loadAllChannelsError(e, requestId));
    }


    protected void loadAllChannelsError(Throwable e, long requestId) {
        // A stale error is neither reported nor allowed to clear loading for the newer request.
        if (requestId != this.requestId) {
            return;
        }

        errorManager.onError(this, e);
        loading = false;
        notifyChanged();
    }

    protected void updateAllChannels(final long requestId, Epgs allEpgs, Epgs visibleLive) {
        // Responses from an older reload are ignored so they cannot overwrite a newer list.
        if (requestId != this.requestId) {
            return;
        }

        loading = false;
        allChannels.clear();
        // Cleared and refilled in place to keep the instance that epgsSubject holds.
        allChannels.addAll(visibleLive.getLives());

        channelsMap.clear();

        for (Epg epg : allEpgs.getLives()) {
            channelsMap.put(epg.getId(), epg);
        }

        // Guides of the previous list are dropped before ChannelsChanged is posted for the new
        // one.
        resetEpgs();
        notifyChanged();
    }

    public boolean isLoading() {
        return loading;
    }

    public LocalDate getDay() {
        return day;
    }

    /**
     * Byte table and four char constants read only by decodeName and decrypt.
     */
    private static final byte[] nameBytes = {};
    private static char secondMixKey;
    private static char secondRoundKey;
    private static char firstMixKey;
    private static char firstRoundKey;

    static {
        secondMixKey = '\ua9d4';
        secondRoundKey = '\u5b5d';
        firstMixKey = '\u517b';
        firstRoundKey = '\u6efc';
    }

    // Deciphers the char pairs in 16 rounds each through reflectively loaded helpers
    private static void decrypt(int length, char[] encrypted, Object[] out) {
        try {
            Cursor cursor = new Cursor();
            // Output has the input's length, and text is read two chars at a time, so an
            // odd-length input would index past its end.
            char[] decrypted = new char[encrypted.length];
            cursor.position = 0;
            char[] pair = new char[2];
            while (cursor.position < encrypted.length) {
                pair[0] = encrypted[cursor.position];
                pair[1] = encrypted[cursor.position + 1];
                // The round sum starts at 58224 and drops by 40503 after each of the 16 rounds.
                int sum = 58224;
                try {
                    for (int round = 0; round < 16; round++) {
                        char second = pair[1];
                        char first = pair[0];
                        int mixed = first + sum ^ (first << 4) + (char) (int) (firstMixKey ^ 0x5107656c7a55a7bcL);
                        int shifted = first >>> 5;
                        char key = firstRoundKey;
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) second;
                        // The helper method is cached in ReflectionCache under a fixed key, so the
                        // class is loaded only on the first lookup.
                        Object method = ReflectionCache.methods.get(-836079844);
                        if (method == null) {
                            char classKey = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 29571);
                            float minVolume = AudioTrack.getMinVolume();
                            Class helperClass = (Class) ReflectionCache.loadClass(classKey,
                                    31 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    1417 - KeyEvent.normalizeMetaState(0));
                            byte zero = (byte) 0;
                            method = helperClass.getMethod(decodeName(zero, zero, zero), int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(-836079844, method);
                        }
                        // The helper's result replaces the second char; the next half-round uses
                        // it to rewrite the first char.
                        char newSecond = (Character) ((Method) method).invoke(null, args);
                        pair[1] = newSecond;

                        char oldFirst = pair[0];
                        int mixedSecond = newSecond + sum ^ (newSecond << 4) + (char) (int) (secondMixKey ^ 0x5107656c7a55a7bcL);
                        int shiftedSecond = newSecond >>> 5;
                        char secondKey = secondRoundKey;
                        Object[] secondArgs = new Object[4];
                        secondArgs[3] = (int) secondKey;
                        secondArgs[2] = shiftedSecond;
                        secondArgs[1] = mixedSecond;
                        secondArgs[0] = (int) oldFirst;
                        Object secondMethod = ReflectionCache.methods.get(-836079844);
                        if (secondMethod == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getKeyRepeatTimeout()
                                    >> 16) + 29571), 31 - Color.red(0), 1417 - TextUtils.getOffsetBefore("", 0));
                            byte zero = (byte) 0;
                            secondMethod = helperClass.getMethod(decodeName(zero, zero, zero), int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(-836079844, secondMethod);
                        }
                        pair[0] = (Character) ((Method) secondMethod).invoke(null, secondArgs);
                        sum -= 40503;
                    }
                    // After 16 rounds the pair is written at the cursor's position.
                    decrypted[cursor.position] = pair[0];
                    decrypted[cursor.position + 1] = pair[1];
                    Object[] cursorArgs = {cursor, cursor};
                    Object advanceMethod = ReflectionCache.methods.get(403239919);
                    if (advanceMethod == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        advanceMethod = ((Class) ReflectionCache.loadClass((char) (minVolume
                                > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 18 - Drawable.resolveOpacity(0, 0),
                                174 - Color.alpha(0))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(403239919, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, cursorArgs);
                } catch (Throwable e) {
                    // Reflective calls wrap errors in InvocationTargetException, so the cause is
                    // rethrown when there is one.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The string is cut to length chars, which may be fewer than were deciphered.
            out[0] = new String(decrypted, 0, length);
        } catch (Throwable thrown) {
            // Rethrows any failure, checked ones included, without declaring them.
            throw rethrow(thrown);
        }
    }

    private static String decodeName(int count, int seed, short offset) {
        // Each byte after the first adds the next nameBytes entry to the running value.
        int value = seed * 3 + 114;
        int scaledCount = count * 4;
        int source = offset * 4 + 4;
        byte[] bytes = nameBytes;
        // Writes 1 - 4*count bytes; with count 0 one byte is written and returned before nameBytes
        // is read.
        byte[] decoded = new byte[1 - scaledCount];
        int end = 0 - scaledCount;
        int index = -1;
        if (bytes == null) {
            value = end + value;
            source++;
        }
        while (true) {
            index++;
            decoded[index] = (byte) value;
            if (index == end) {
                // This String constructor takes each byte as a char's low eight bits and sets the
                // high byte to zero.
                return new String(decoded, 0);
            }
            value += bytes[source];
            source++;
        }
    }

    /**
     * The cast to T is erased, so any Throwable is thrown unchecked; the RuntimeException return
     * type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
