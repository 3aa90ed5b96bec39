/*
 * Keeps the live channels, with their programme lists, for the selected category, sort order and
 * filters, in server order in a list and by channel id in a map. reload raises a request counter,
 * cancels queued loads, enters FirstLoad and starts a background fetch. The result reaches update
 * or onLoadError on the main thread, and both drop any answer whose request id is no longer
 * current. Each state change posts Updated on the event bus.
 */
package pl.prilatro.obvolor.portal.managers;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.SupposeUiThread;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.res.BooleanRes;
import org.androidannotations.api.BackgroundExecutor;
import org.greenrobot.eventbus.Subscribe;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.models.Epg;
import pl.prilatro.obvolor.portal.models.EpgProgram;
import pl.prilatro.obvolor.portal.models.Epgs;
import pl.prilatro.obvolor.portal.models.Filter;
import pl.prilatro.obvolor.portal.models.SortOrder;
import pl.prilatro.obvolor.portal.models.category.SelectedCategory;
import pl.prilatro.obvolor.portal.network.ixdador.ApiException;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.NoProgramFix;
import pl.prilatro.obvolor.portal.utils.Strings;

import timber.log.Timber;

@EBean(scope = EBean.Scope.Singleton)
public class CurrentEpgProvider {
    /**
     * Holds the favourite flag and the filter strings; getFilters reads them when a fetch is
     * built.
     */
    public final Filter filter = new Filter();
    /**
     * update adds each loaded channel to this list and to map under its id, so both hold the same
     * objects.
     */
    public final List<Epg> list = Lists.newArrayList();
    public final Map<Integer, Epg> map = Maps.newHashMap();

    @BooleanRes(R.bool.is_large)
    public boolean isTablet;
    @Bean
    public NoProgramFix noProgramFix;
    @Bean
    public IxdaDorClient client;
    @Bean
    public EventBus bus;
    @Bean
    public Strings strings;
    @Bean
    public ErrorManager errorManager;

    private static final String TASK_ID = "current_epg_task";
    /**
     * Raised by each reload; a response whose id differs from this value belongs to a superseded
     * request and is ignored.
     */
    public long requestId = 0;
    /**
     * Set by any favourite change and cleared by every accepted load result or error.
     */
    public boolean dirty;
    private boolean parentLock;
    private int maxResults = 1000000;
    private SortOrder sortOrder = SortOrder.Companion.getDEFAULT();
    private SelectedCategory category = SelectedCategory.empty();
    private State state = State.Idle;

    public enum State {Idle, FirstLoad, LoadMore}

    /**
     * Drops queued tasks with this id and interrupts a running one; a fetch that already
     * subscribed still answers, and the request id check rejects it.
     */
    private void cancel() {
        BackgroundExecutor.cancelAll(TASK_ID, true);
    }

    /**
     * Gives the background task its own object instead of the stored one.
     */
    private SelectedCategory getCategory() {
        return category.copy();
    }

    public int countChannels() {
        return list.size();
    }

    public Epg getChannel(int position) {
        return list.get(position);
    }

    /**
     * Returns null for an unknown id or a channel with fewer than two programmes: with programmes
     * [A] the result is null, with [A, B] it is B.
     */
    public EpgProgram getChannel2ndProgram(int channelId) {
        if (!map.containsKey(channelId)) {
            return null;
        }
        if (map.get(channelId).getEpgProgrammes().size() < 2) {
            return null;
        }
        return map.get(channelId).getEpgProgrammes().get(1);
    }

    public EpgProgram getChannel3rdProgram(int channelId) {
        if (!map.containsKey(channelId)) {
            return null;
        }
        if (map.get(channelId).getEpgProgrammes().size() < 3) {
            return null;
        }
        return map.get(channelId).getEpgProgrammes().get(2);
    }

    @Nullable
    public EpgProgram getChannelCurrentProgram(int epgId) {
        if (!map.containsKey(epgId)) {
            return null;
        }
        if (map.get(epgId).getEpgProgrammes().size() == 0) {
            return null;
        }
        return map.get(epgId).getEpgProgrammes().get(0);
    }

    public List<String> getFilters() {
        return filter.get();
    }

    public int getMaxResults() {
        return maxResults;
    }

    public boolean isDirty() {
        return dirty;
    }

    public boolean isFavouriteFilter() {
        return filter.isFavourite();
    }

    public boolean isLoading() {
        return state != State.Idle;
    }

    public boolean isParentLock() {
        return parentLock;
    }

    /**
     * Goes through reloadNoClear, so a load already running is not restarted.
     */
    public void loadIfNeeded() {
        if (countChannels() == 0) {
            reloadNoClear();
        }
    }

    /**
     * Serial id makes background calls run one at a time; the callbacks run on the main thread
     * with the request id captured at start.
     */
    @SuppressLint("CheckResult")
    @Background(id = TASK_ID, serial = "current_epg_sid")
    public void loadInBackground(SelectedCategory category, final long requestId, int maxResults, final SortOrder sortOrder, final List<String> filters) {
        client.getLiveList(category.getMainCategoryId(), sortOrder.getSort(), sortOrder.getOrder(), getFilters())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(has -> CurrentEpgProvider.this.update(has, requestId), e -> onLoadError(requestId, e));
    }

    public void notifyChanged() {
        bus.post(new Updated());
    }

    /**
     * Received because setup registers this object on the bus.
     */
    @Subscribe
    public void onEvent(FavoritesManager.ItemStateChanged evt) {
        dirty = true;
    }

    /**
     * A stale error is only logged. parentLock becomes true for any error that is not an
     * ApiException, and for an ApiException only when it reports an adult lock; reload is handed
     * on as the retry action.
     */
    @UiThread
    public void onLoadError(final long requestId, final Throwable e) {
        if (CurrentEpgProvider.this.requestId != requestId) {
            Timber.i("request canceled");
            return;
        }

        dirty = false;
        parentLock = !(e instanceof ApiException) || ((ApiException) e).isAdultLock();
        setState(State.Idle);
        errorManager.onError(this, e, strings.get(R.string.error_cant_load_data), this::reload);
    }

    /**
     * The id is raised before cancelling so late answers are rejected, and FirstLoad is set before
     * the fetch so update replaces old entries rather than appending.
     */
    public void reload() {
        requestId += 1;
        parentLock = false;
        cancel();
        setState(State.FirstLoad);
        loadInBackground(getCategory(), requestId, 0, sortOrder, getFilters());
    }

    /**
     * Unlike reload, does nothing while any load is in progress.
     */
    public void reloadNoClear() {
        if (isLoading()) {
            return;
        }
        reload();
    }

    /**
     * Clears the list at once, so countChannels is 0 until the new result arrives.
     */
    public void setCategory(final SelectedCategory category) {
        this.category = category;
        list.clear();
        reload();
    }

    /**
     * Stored only; takes effect on the next reload.
     */
    public void setFavouriteFilter(boolean favourite) {
        filter.setFavourite(favourite);
    }

    public void setSortOptions(final SortOrder sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Every change posts Updated; must run on the main thread.
     */
    @SupposeUiThread
    public void setState(final State state) {
        this.state = state;
        notifyChanged();
    }

    @AfterInject
    public void setup() {
        bus.register(this);
    }

    /**
     * In FirstLoad both collections are cleared first; otherwise results are appended. Each
     * channel goes through noProgramFix.fill; a repeated id overwrites the map entry but appears
     * twice in the list.
     */
    @UiThread
    public void update(final Epgs has, final long requestId) {
        if (requestId != CurrentEpgProvider.this.requestId) {
            return;
        }

        dirty = false;
        parentLock = false;
        Timber.i("loaded " + has.getLives().size() + " of " + maxResults);
        if (state == State.FirstLoad) {
            list.clear();
            map.clear();
        }
        for (Epg epg : has.getLives()) {
            Epg channel = (Epg) noProgramFix.fill(epg);
            list.add(channel);
            map.put(channel.getId(), channel);
        }
        Timber.d("channels count after update: %s", countChannels());
        setState(State.Idle);
    }

    /**
     * Event posted on each state change; carries no data.
     */
    public class Updated {
    }
}
