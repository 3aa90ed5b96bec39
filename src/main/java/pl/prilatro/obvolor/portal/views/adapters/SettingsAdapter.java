/*
 * Turns a listener's settings items and the login state into a flat list of rows for a
 * RecyclerView. update() refills two parallel lists, rowTypes and rowItems, whose index is the
 * adapter position. getItemCount and getItemViewType read only rowTypes, and onBindViewHolder
 * reads both. onCreateViewHolder inflates one of two layouts by row type, and onBindViewHolder
 * fills the item layout and sends each click to the listener or to itemClicked. Rows change only
 * when update runs, which setSettingsListener does once, so later changes to items or login state
 * need another update call.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.prilatro.obvolor.portal.BuildConfig;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.databinding.SettingsItemBinding;
import pl.prilatro.obvolor.portal.managers.LoginManager;
import pl.prilatro.obvolor.portal.managers.details.SubscriberDetailManager;
import pl.prilatro.obvolor.portal.models.SettingsItem;
import pl.prilatro.obvolor.portal.utils.ActionHelper;
import pl.prilatro.obvolor.portal.utils.Strings;
import pl.prilatro.obvolor.portal.utils.ToastUtils;

/**
 * Rows of the settings screen: a header that leads back, the items of the settings document, then
 * log in or log out (by login state) and the app version. Clicks go to the SettingsListener.
 */
public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.Holder> {

    /**
     * Supplies the items and the loading flag that update reads, and receives every click on the
     * rows.
     */
    public interface SettingsListener {
        void headerClicked();

        void appVersionClicked();

        void openLanguageDialog();

        void openConsentsDialog();

        void logout();

        void login();

        boolean isLoadingSettings();

        List<SettingsItem> getSettingsItems();
    }

    /**
     * Values of SettingsItem.getType that itemClicked routes to dialogs. They are compared with
     * equals, so case must match exactly.
     */
    static final String TYPE_LANGUAGE = "LANGUAGE";
    static final String TYPE_CONSENTS = "CONSENTS";

    /**
     * Row kinds are stored in rowTypes and returned as view types. Only ROW_SEPARATOR gets its own
     * layout.
     */
    private static final int ROW_HEADER = 0;
    private static final int ROW_ITEM = 1;
    private static final int ROW_SEPARATOR = 2;
    private static final int ROW_LOGIN = 3;
    private static final int ROW_VERSION = 4;

    protected ToastUtils toastUtils;
    protected LoginManager loginManager;
    protected SubscriberDetailManager subscriberDetailManager;
    protected ActionHelper actionHelper;
    protected Strings strings;
    protected Activity activity;

    private SettingsListener settingsListener;
    /**
     * Both lists always have the same length. rowItems holds the item for ROW_ITEM rows and null
     * for every other row.
     */
    private final List<Integer> rowTypes = new ArrayList<>();
    private final List<SettingsItem> rowItems = new ArrayList<>();

    public void setSettingsListener(SettingsListener settingsListener) {
        this.settingsListener = settingsListener;
        update();
    }

    /** Rebuilds the rows from the listener's items and the login state. */
    public void update() {
        // Example: with three items and loading done, the rows become header, three items,
        // separator, login and version. That is seven positions, with items at 1 to 3. While
        // loading, only the four fixed rows remain.
        rowTypes.clear();
        rowItems.clear();
        addRow(ROW_HEADER, null);
        // With no listener yet, or while loading, the item rows are skipped and getSettingsItems
        // is not called.
        if (settingsListener != null && !settingsListener.isLoadingSettings()) {
            for (SettingsItem item : settingsListener.getSettingsItems()) {
                addRow(ROW_ITEM, item);
            }
        }
        addRow(ROW_SEPARATOR, null);
        addRow(ROW_LOGIN, null);
        addRow(ROW_VERSION, null);
        // A full refresh, because both the row count and the row kinds can change.
        notifyDataSetChanged();
    }

    private void addRow(int type, SettingsItem item) {
        rowTypes.add(type);
        rowItems.add(item);
    }

    @Override
    public int getItemViewType(int position) {
        return rowTypes.get(position);
    }

    @Override
    public int getItemCount() {
        return rowTypes.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Header, item, login and version rows share settings_item, so they are all bound through
        // SettingsItemBinding below.
        int layout = viewType == ROW_SEPARATOR ? R.layout.settings_separator : R.layout.settings_item;
        return new Holder(inflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        int type = rowTypes.get(position);
        // Separator rows have nothing to bind and no click.
        if (type == ROW_SEPARATOR) {
            return;
        }
        SettingsItemBinding binding = SettingsItemBinding.bind(holder.itemView);
        // Visibilities are set on every bind because holders of the shared layout are reused
        // across row kinds.
        binding.backIcon.setVisibility(type == ROW_HEADER ? View.VISIBLE : View.GONE);
        binding.icon.setVisibility(View.GONE);
        switch (type) {
            case ROW_HEADER:
                binding.settingName.setText(strings.get(R.string.settings_title));
                holder.itemView.setOnClickListener(v -> settingsListener.headerClicked());
                break;
            case ROW_ITEM:
                SettingsItem item = rowItems.get(position);
                binding.settingName.setText(item.getTitle());
                holder.itemView.setOnClickListener(v -> itemClicked(item));
                break;
            case ROW_LOGIN:
                // The login state is read when the row is bound, and the click acts on that
                // captured value. The row shows a newer state only after it is bound again.
                boolean loggedIn = loginManager.isLoggedIn();
                binding.settingName.setText(strings.get(loggedIn ? R.string.logout : R.string.settings_login));
                holder.itemView.setOnClickListener(v -> {
                    if (loggedIn) {
                        settingsListener.logout();
                    } else {
                        settingsListener.login();
                    }
                });
                break;
            default:
                binding.settingName.setText(strings.get(R.string.settings_app_version, BuildConfig.VERSION_NAME));
                holder.itemView.setOnClickListener(v -> settingsListener.appVersionClicked());
                break;
        }
    }

    /**
     * The type checks come before the url, so a language or consents item opens its dialog even if
     * it carries a url. An item of another type with a null or empty url does nothing.
     */
    private void itemClicked(SettingsItem item) {
        if (TYPE_LANGUAGE.equals(item.getType())) {
            settingsListener.openLanguageDialog();
        } else if (TYPE_CONSENTS.equals(item.getType())) {
            settingsListener.openConsentsDialog();
        } else if (item.getUrl() != null && !item.getUrl().isEmpty()) {
            actionHelper.openBrowser(item.getUrl());
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
