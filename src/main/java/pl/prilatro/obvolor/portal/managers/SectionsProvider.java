/*
 * Loads the main section list from the client and keeps it both as an ordered list and as a map
 * from section id. reload starts a background fetch unless one is running; the result or error
 * comes back on the main thread and clears the loading flag. Each start, result, error or reset
 * posts Changed on the bus.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.models.Section;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.Strings;

import timber.log.Timber;

@EBean(scope = EBean.Scope.Singleton)
public class SectionsProvider {
    public final List<Section> sections = Lists.newArrayList();
    public final Map<Integer, Section> sectionMap = Maps.newHashMap();

    @Bean
    public IxdaDorClient client;
    @Bean
    public EventBus bus;
    @Bean
    public ErrorManager errorManager;
    @Bean
    public Strings strings;
    @RootContext
    public Context context;

    /**
     * True from reload until a result or error arrives; blocks overlapping fetches.
     */
    private boolean loading;

    private void notifyChanged() {
        bus.post(new Changed());
    }

    public int countSections() {
        return sections.size();
    }

    /**
     * Loads only while the list is empty.
     */
    public void loadIfNeeded() {
        if (countSections() == 0) {
            reload();
        }
    }

    @Background
    public void loadInBackground() {
        client.getMainSections()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateSections, this::onLoadError);
    }

    /**
     * Clears the loading flag before reporting, so the retry action passed to the error manager
     * can start a new fetch.
     */
    @UiThread
    public void onLoadError(Throwable e) {
        loading = false;
        notifyChanged();
        errorManager.onError(this, e, strings.get(R.string.error_cant_load_data), this::reload);
    }

    public void reload() {
        if (loading) {
            return;
        }

        loading = true;
        notifyChanged();
        loadInBackground();
    }

    /**
     * Empties only the list; sectionMap keeps its entries until the next result.
     */
    public void reset() {
        sections.clear();
        notifyChanged();
    }

    /**
     * Replaces both collections; the map is rebuilt from the new list, so a repeated id keeps the
     * later section.
     */
    @UiThread
    public void updateSections(final List<Section> sections) {
        loading = false;
        this.sections.clear();
        this.sections.addAll(sections);

        sectionMap.clear();
        for (Section section : this.sections) {
            sectionMap.put(section.getId(), section);
        }

        Timber.i("Have list: " + countSections());
        notifyChanged();
    }

    /**
     * Event with no data, posted on each change.
     */
    public class Changed {
    }
}
