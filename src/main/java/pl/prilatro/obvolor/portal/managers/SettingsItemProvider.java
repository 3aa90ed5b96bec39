/*
 * load starts one request, and its result is handled on the main thread. On success the list is
 * replaced; on error the error goes to errorManager and the previous list stays. doFinally then
 * clears loading and posts ContentChanged in both cases.
 */
package pl.prilatro.obvolor.portal.managers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import pl.prilatro.obvolor.portal.models.SettingsItem;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.EventBus;

/**
 * The entries of the settings screen, from the API's mobile-settings document. ContentChanged is
 * posted on the bus when a load ends, so the screen shows the list or stops its loading state.
 */
public class SettingsItemProvider {

    protected IxdaDorClient client;
    protected EventBus bus;
    protected ErrorManager errorManager;

    private List<SettingsItem> items = new ArrayList<>();
    private boolean loading;

    public void load() {
        loading = true;
        client.getSettings()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    loading = false;
                    bus.post(new ContentChanged());
                })
                .subscribe(this::update, e -> errorManager.onError(this, e));
    }

    protected void update(final List<SettingsItem> settingsItems) {
        // The reference is replaced, not copied, and getItems hands out this same list.
        items = settingsItems;
    }

    public boolean isLoading() {
        return loading;
    }

    public List<SettingsItem> getItems() {
        return items;
    }

    public class ContentChanged {}
}
