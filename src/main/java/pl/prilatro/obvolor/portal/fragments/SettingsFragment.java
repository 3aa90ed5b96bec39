/*
 * Shows the settings screen as a vertical list whose adapter reads its items and loading state
 * back through the SettingsListener methods, and turns row actions into navigation on the main
 * activity. setup attaches the adapter and starts loading the item provider. Bus events for login
 * changes, content changes and privacy changes then refresh the spinner and the adapter. On each
 * resume, subscriber details reload for a logged-in user unless a one-shot skip flag is set. Every
 * start reports a settings view to analytics.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;

import org.greenrobot.eventbus.Subscribe;
import org.koin.java.KoinJavaComponent;

import pl.draribex.foapp.domain.interactor.analytics.LogoutEventUseCase;
import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase;
import pl.draribex.foapp.domain.model.analytics.ReportViewType;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.analytics.AnalyticsViewEventLogger;
import pl.prilatro.obvolor.portal.managers.LoginManager;
import pl.prilatro.obvolor.portal.managers.OfflineManager;
import pl.prilatro.obvolor.portal.managers.PreferencesManager_;
import pl.prilatro.obvolor.portal.managers.SettingsItemProvider;
import pl.prilatro.obvolor.portal.managers.details.SubscriberDetailManager;
import pl.prilatro.obvolor.portal.models.PrivacyChangedMsg;
import pl.prilatro.obvolor.portal.models.SettingsItem;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.ToastUtils;
import pl.prilatro.obvolor.portal.utils.routings.InAppDestinationListener;
import pl.prilatro.obvolor.portal.views.adapters.SettingsAdapter;

import timber.log.Timber;

public class SettingsFragment extends BaseFragment implements SettingsAdapter.SettingsListener, InAppDestinationListener {

    /**
     * Koin resolves the logger lazily, on the first getValue() call.
     */
    private final Lazy<AnalyticsViewEventLogger> eventLogger = KoinJavaComponent.inject(AnalyticsViewEventLogger.class);
    private final Lazy<LogoutEventUseCase> logoutEventUseCase = KoinJavaComponent.inject(LogoutEventUseCase.class);


    protected RecyclerView recyclerView;
    protected View loading;
    protected ToastUtils toastUtils;
    protected EventBus bus;
    protected SubscriberDetailManager subscriberDetailManager;
    protected LoginManager loginManager;
    protected OfflineManager offlineManager;
    protected String languagesString;
    protected SettingsAdapter adapter;
    protected SettingsItemProvider settingsItemProvider;
    protected PreferencesManager_ preferencesManager;
    /**
     * One-shot flag: when true, the next onResume skips the subscriber detail load and clears the
     * flag. SettingsFragment_ saves and restores it across recreation.
     */
    protected boolean skipNextDetailsLoad;

    private void update() {
        loading.setVisibility(isLoadingSettings() ? View.VISIBLE : View.GONE);
        adapter.update();
    }

    protected void setup() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setSettingsListener(this);

        // The load is started after the adapter is attached. Its results come back as
        // ContentChanged events, which call update().
        settingsItemProvider.load();
    }

    @Subscribe
    public void onEvent(LoginManager.Changed c) {
        // A login state change first tells the profiles screen to show bottom navigation (true),
        // then refreshes the list.
        bus.post(new ProfilesFragment.ToggleBottomNavigationEvent(true));
        update();
    }

    @Subscribe
    public void onEvent(SettingsItemProvider.ContentChanged changed) {
        update();
    }

    @Subscribe
    public void onEvent(PrivacyChangedMsg e) {
        update();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering on resume and unregistering on pause limits events to while the fragment is
        // resumed. The update() at the end catches anything that changed while it was paused.
        bus.register(this);
        Timber.d("settings frag, resume, skip load = %s", skipNextDetailsLoad);

        // Load on a normal resume when logged in. When the flag is set, skip this one load and
        // reset the flag, so the following resume loads again.
        if (!skipNextDetailsLoad) {
            if (loginManager.isLoggedIn()) {
                subscriberDetailManager.load();
            }
        } else {
            skipNextDetailsLoad = false;
        }
        update();
    }

    @Override
    public void onPause() {
        bus.unregister(this);
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        eventLogger.getValue().report(
                "MAIN",
                ReportViewType.SETTINGS,
                null,
                null
        );
    }

    @Override
    public void headerClicked() {
        back();
    }

    @Override
    public void appVersionClicked() {
        getMainActivity().showAbout();
    }

    @Override
    public void openLanguageDialog() {
        getMainActivity().showLanguages();
    }

    @Override
    public void openConsentsDialog() {
        getMainActivity().showConsents();
    }

    @Override
    public void logout() {
        // The yes/no dialog is tied to the view's lifecycle, and only "yes" does anything, by
        // calling loginManager.logout(). The popup type and "MAIN" identify the dialog for
        // reporting.
        toastUtils.showYesNoDialog(
                getActivity(),
                getViewLifecycleOwner().getLifecycle(),
                R.string.logout_question,
                new ToastUtils.OnYesNoClickedListener() {
                    @Override
                    public void yes() {
                        loginManager.logout();
                    }
                },
                false,
                ReportPopupEventUseCase.PopupType.LOGOUT_CONFIRMATION,
                "MAIN"
        );
    }

    @Override
    public void login() {
        getMainActivity().showLogIn();
    }

    @Override
    public boolean isLoadingSettings() {
        // The spinner shows only while a load runs with nothing cached. If a reload happens while
        // 5 items are already held, this returns false and the list stays visible.
        return settingsItemProvider.isLoading() && settingsItemProvider.getItems().isEmpty();
    }

    @Override
    public List<SettingsItem> getSettingsItems() {
        return settingsItemProvider.getItems();
    }


    @Override
    public List<String> getInAppDestinations() {
        // Registers this screen under the in-app destination key "settings".
        return Arrays.asList("settings");
    }
}
