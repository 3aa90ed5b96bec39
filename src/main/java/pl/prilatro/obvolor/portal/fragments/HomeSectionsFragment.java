/*
 * Home-screen variant of the sections fragment, backed by the VOD sections provider. A main-view
 * performance timer starts in onCreate and is ended each time the provider posts a Changed event,
 * after the view is updated. Analytics view names depend on kids mode, in-app destinations depend
 * on the selected category, and sections reload on profile changes and on start when some are
 * already loaded.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.greenrobot.eventbus.Subscribe;
import org.koin.java.KoinJavaComponent;

import pl.draribex.foapp.domain.interactor.analytics.EndPerformanceTimerUseCase;
import pl.draribex.foapp.domain.interactor.analytics.StartPerformanceTimerUseCase;
import pl.draribex.foapp.domain.utils.analytics.AnalyticsReportTypes;
import pl.draribex.foapp.domain.utils.analytics.PerformanceAnalyticsEventType;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.AppStateController;
import pl.prilatro.obvolor.portal.managers.BaseSectionsProvider;
import pl.prilatro.obvolor.portal.managers.PreferencesManager_;
import pl.prilatro.obvolor.portal.managers.VodSectionsProvider;
import pl.prilatro.obvolor.portal.utils.routings.InAppDestinationListener;
import pl.prilatro.obvolor.portal.utils.routings.ToolbarStateListener;

@EFragment(R.layout.fragment_home)
public class HomeSectionsFragment extends BaseSectionsFragment
    implements InAppDestinationListener, ToolbarStateListener {

  @Bean
  public VodSectionsProvider sectionsProvider;

  @Pref
  public PreferencesManager_ preferencesManager;

  /**
   * Resolved lazily from Koin; getValue() fetches the instance on first use.
   */
  private final Lazy<StartPerformanceTimerUseCase> startPerformanceTimerUseCase = KoinJavaComponent.inject(StartPerformanceTimerUseCase.class);

  private final Lazy<EndPerformanceTimerUseCase> endPerformanceTimerUseCase = KoinJavaComponent.inject(EndPerformanceTimerUseCase.class);

  @Nullable
  @Override
  public String getTitle() {
    return null;
  }

  @Override
  public String getIpressoViewType() {
    return "MAIN";
  }

  @Override
  public String getIpressoViewName() {
    // getOr(false) treats an unset preference as non-kids mode.
    return preferencesManager.isKidsModeEnabled().getOr(false) ? "KIDS_MAIN" : "MAIN";
  }

  @Override
  public BaseSectionsProvider getProvider() {
    return sectionsProvider;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The timer starts after the base onCreate and is paired with the end call in
    // onSectionsLoadChange, which uses the same report and event types.
    startPerformanceTimerUseCase.getValue().invoke(AnalyticsReportTypes.LOAD_MAIN_VIEW, PerformanceAnalyticsEventType.HOME_SCREEN);
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onSectionsLoadChange(VodSectionsProvider.Changed changed) {
    update();
    // The end call runs on every Changed event, not only the first one.
    endPerformanceTimerUseCase.getValue().invoke(AnalyticsReportTypes.LOAD_MAIN_VIEW, PerformanceAnalyticsEventType.HOME_SCREEN);
  }

  @Override
  public List<String> getInAppDestinations() {
    // A category chosen from a section maps to movies when its type is VOD and to live for any
    // other type; otherwise both home destinations are reported.
    if (selectedCategory != null && selectedCategory.isFromSection) {
      if (selectedCategory.category.getType().equals("VOD")) {
        return Arrays.asList("movies");
      } else {
        return Arrays.asList("live");
      }
    }
    return Arrays.asList("home", "kids_home");
  }

  @Override
  @SuppressWarnings("unused")
  @Subscribe
  public void onEvent(AppStateController.ProfileChangedEvent baseEvent) {
    // A profile change always forces a reload for this fragment's label.
    getProvider().reload(getLabel(), null, true);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Reloads on start only when sections are already present; with zero sections nothing is
    // reloaded here.
    if (getProvider().countSections() != 0) {
      getProvider().reload(getLabel(), null, true);
    }
  }

  @Override
  public boolean displayToolbarLogo() {
    return true;
  }

  @Override
  public boolean hideTitleOverlay() {
    return true;
  }
}
