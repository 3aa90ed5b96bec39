/*
 * Shows TV channels with what is airing now, loaded through the live EPG manager for the section
 * named by deepLinkLabel, with an optional favourites-only filter. loadData feeds
 * onLiveEpgsLoaded, which hides the spinner, starts a redraw loop on the Handler and hands the
 * list to showAll or showFiltered according to the filterFavorites flag. The filtered path keeps
 * only favourite stations and shows an empty-state placeholder when none are left. Loads start on
 * resume and on login changes, the redraw loop stops on pause, and pending loads are cleared when
 * the view is destroyed. The fragment also acts as the adapter's listener, supplying the current
 * time, logos, click handling and kids-mode state.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.ProgressBar;

import com.annimon.stream.Objects;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.greenrobot.eventbus.Subscribe;
import org.threeten.bp.Instant;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.EpgLiveManager;
import pl.prilatro.obvolor.portal.managers.ErrorManager;
import pl.prilatro.obvolor.portal.managers.FavoritesManager;
import pl.prilatro.obvolor.portal.managers.LoginManager;
import pl.prilatro.obvolor.portal.managers.PreferencesManager_;
import pl.prilatro.obvolor.portal.managers.StatisticsController;
import pl.prilatro.obvolor.portal.managers.TimeProvider;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.models.TvStationModel;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge;
import pl.prilatro.obvolor.portal.utils.routings.InAppDestinationListener;
import pl.prilatro.obvolor.portal.utils.routings.ToolbarStateListener;
import pl.prilatro.obvolor.portal.views.adapters.EpgLiveChannelsAdapter;

import timber.log.Timber;

@EFragment(R.layout.fragment_epg_live)
public class EpgLiveFragment extends BaseFragment implements EpgLiveChannelsAdapter.EpgLiveChannelsAdapterListener,
    Runnable, InAppDestinationListener, ToolbarStateListener {
  /**
   * Delay in milliseconds between list redraws in run(), and also the delay before the first
   * redraw after data loads.
   */
  public static final int RELOAD_TIMEOUT = 5000;

  /**
   * Column count of the grid used when isTablet() is true; otherwise the list has a single linear
   * column.
   */
  public static final int COLUMNS_ON_TABLET = 2;

  @Bean
  public EpgLiveManager epgManager;

  @Bean
  public FavoritesManager favoritesManager;

  @Bean
  public ImageLoaderBridge imageLoaderBridge;

  @Bean
  public ErrorManager errorManager;

  @Bean
  public EventBus bus;

  @Bean
  public StatisticsController statisticsController;

  @Bean
  public EpgLiveChannelsAdapter adapter;

  @StringRes(R.string.menu_title_tv)
  public String menuTitleTvString;

  /**
   * Section key passed to loadSectionLiveEpg; it also picks the heading in setup and is mapped in
   * getInAppDestinations, and it may be null.
   */
  @FragmentArg
  public String deepLinkLabel;

  @ViewById
  public TextView epgLabel;

  @ViewById
  public TextView message;

  @ViewById
  public TextView title;

  @ViewById(R.id.image_placeholder)
  public ImageView imagePlaceholder;

  @ViewById
  public ImageView image_placeholder;

  @ViewById
  public ImageView favoriteFilter;

  @ViewById
  public RecyclerView recycler;

  @ViewById
  public ProgressBar loading;

  /**
   * When true, the heart filter button can appear for logged-in users and onStart reports a view
   * to statistics.
   */
  @FragmentArg
  public boolean isAsScreen;

  @Pref
  public PreferencesManager_ preferencesManager;

  @Bean
  public TimeProvider timeProvider;

  @Bean
  public LoginManager loginManager;

  /**
   * Whether only favourite stations are shown; the heart button toggles it and a login change
   * resets it to false.
   */
  private boolean filterFavorites;

  /**
   * Runs this fragment's run() for the periodic redraw; it is bound to the thread that constructs
   * the fragment.
   */
  private final Handler periodicReloadHandler = new Handler();

  /**
   * Holds the EPG load subscriptions so onDestroyView can cancel them before the view fields are
   * released.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  @AfterViews
  public void setup() {
    Timber.d("@AfterViews: deepLinkLabel: %s", deepLinkLabel);
    bus.register(this);

    // The spinner stays until onLiveEpgsLoaded hides it; the load itself is started by onResume,
    // not here.
    loading.setVisibility(View.VISIBLE);

    // The sport_tv label takes priority over kids mode, and Objects.equals tolerates a null label,
    // which falls through to the kids or general heading.
    if (Objects.equals(deepLinkLabel, "sport_tv")) {
      epgLabel.setText(R.string.now_on_sports);
    } else if (isKidsModeEnabled()) {
      epgLabel.setText(R.string.now_on_kids);
    } else {
      epgLabel.setText(R.string.now_on_tv);
    }

    if (isTablet()) {
      recycler.setLayoutManager(new GridLayoutManager(getContext(), COLUMNS_ON_TABLET));
    } else {
      recycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    adapter.setListener(this);
    recycler.setAdapter(adapter);
  }

  /**
   * A login change can alter both the favourites and whether the heart may show, so the filter is
   * switched off, the data reloaded and the heart visibility recomputed.
   */
  @SuppressWarnings("unused")
  @Subscribe
  public void onEvent(LoginManager.LoginStatusChanged stateChanged){
    filterFavorites = false;
    loadData();
    initFavorites();
  }

  private void initFavorites(){
    // The heart shows only when isAsScreen and login both hold; for example, an embedded fragment
    // with a logged-in user keeps it GONE.
    favoriteFilter.setVisibility(isAsScreen && loginManager.isLoggedIn() ? View.VISIBLE : View.GONE);
  }

  private void loadData() {
    loading.setVisibility(View.VISIBLE);
    // Results arrive on the main thread because the callbacks touch views, and the subscription is
    // kept so it can be cleared along with the view.
    Disposable disposable = epgManager.loadSectionLiveEpg(deepLinkLabel)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onLiveEpgsLoaded, this::onLoadDataError);

    disposables.add(disposable);
  }

  private void onFavoriteFilterSuccess(List<TvStationModel> epgs){
    // An empty filtered result swaps the list for the title, message and placeholder image; the
    // adapter receives the list either way, so an empty result also clears the rows.
    if(epgs.isEmpty()){
      showLackOfFavoritesInfo();
    } else {
      setVisibility(View.GONE, title, message, image_placeholder);
    }
    adapter.setEpgs(epgs);
  }

  private void onLoadDataError(Throwable throwable) {
    errorManager.onError(this, throwable);
  }

  private void onFilterFavoriteClick(List<TvStationModel> epgs){
    // Flips the mode and re-renders the list captured at load time without making a new request.
    filterFavorites = !filterFavorites;
    showFilteredOrAll(epgs);
  }

  private void onLiveEpgsLoaded(List<TvStationModel> epgs) {
    loading.setVisibility(View.GONE);
    // Schedules the first redraw; run() then reschedules itself every RELOAD_TIMEOUT until onPause
    // or reloadDataWhenProgramEnds removes it.
    periodicReloadHandler.postDelayed(this, RELOAD_TIMEOUT);
    // The listener captures this exact list, so toggling re-renders the latest load; each load
    // replaces the listener.
    favoriteFilter.setOnClickListener(v -> onFilterFavoriteClick(epgs));
    showFilteredOrAll(epgs);
  }

  private void showFilteredOrAll(List<TvStationModel> epgs){
    if(filterFavorites){
      showFiltered(epgs);
    } else {
      showAll(epgs);
    }
  }

  /**
   * No scheduler is given, so the filtering runs on the calling thread; the filled heart marks the
   * active filter.
   */
  private void showFiltered(List<TvStationModel> epgs) {
    favoriteFilter.setImageResource(R.drawable.ic_heart_24);
    // Keeps a station only when its station id is a favourite.
    Disposable disposable = Observable.fromIterable(epgs)
        .filter((TvStationModel e) ->  favoritesManager.isFavorite(e.getTvStation().getId()))
        .toList()
        .subscribe(this::onFavoriteFilterSuccess, this::onShowFilteredError);
    compositeDisposable.add(disposable);
  }

  private void onShowFilteredError(Throwable throwable) {
    errorManager.onError(this, throwable);
  }

  private void showAll(List<TvStationModel> epgs){
    // The outline heart marks unfiltered mode, and the empty-state views are hidden in case an
    // earlier filter left them visible.
    favoriteFilter.setImageResource(R.drawable.ic_heart_border_24);
    setVisibility(View.GONE, title, message, image_placeholder);
    adapter.setEpgs(epgs);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each resume starts a fresh load and recomputes heart visibility; the load's success handler
    // starts the redraw loop again after onPause stopped it.
    loadData();
    initFavorites();
  }

  @Override
  public void onStart() {
    super.onStart();
    bus.register(this);
    if (isAsScreen) {
      // The statistics label is the upper-cased deep link label, or null when no label was given.
      statisticsController.onView("MAIN", deepLinkLabel != null ? deepLinkLabel.toUpperCase(): null);
    }
  }

  @Override
  public void onPause() {
    // Removing the pending callback stops redraws while the fragment is not in the foreground.
    periodicReloadHandler.removeCallbacks(this);
    super.onPause();
  }

  /**
   * Applies one visibility value to every view passed; used to toggle the three empty-state views
   * together.
   */
  private static void setVisibility(int visibility, View... views){
    for(View view : views){
      view.setVisibility(visibility);
    }
  }

  private void showLackOfFavoritesInfo(){
    setVisibility(View.VISIBLE, title, message, image_placeholder);
    // The image URL comes from a string resource that differs in kids mode; the placeholder's
    // current drawable is kept on screen while the image loads.
    imageLoaderBridge.fromUrl(getString(isKidsModeEnabled() ? R.string.favourites_empty_image_kids_url: R.string.favourites_empty_image_url))
        .placeholder(imagePlaceholder.getDrawable())
        .loadInto(imagePlaceholder);
  }

  /**
   * Acts only in filtered mode: a station that is no longer a favourite is removed from the
   * adapter, and the empty state appears once the last row is gone. Adding a favourite does not
   * insert a row here.
   */
  @Subscribe
  public void onEvent(FavoritesManager.ItemStateChanged itemStateChanged) {
    if(filterFavorites && !favoritesManager.isFavorite(itemStateChanged.getProductId())) {
      adapter.removeById(itemStateChanged.getProductId());
      if(adapter.getItemCount() == 0){
        showLackOfFavoritesInfo();
      }
    }
  }

  @Override
  public void onStop() {
    // Unregistering stops bus events from reaching the fragment while it is stopped.
    bus.unregister(this);
    super.onStop();
  }

  @Override
  public Instant getCurrentTime() {
    return timeProvider.instantNow();
  }

  @Override
  public void loadViewHolderLogo(ImageView imageView, Product epg) {
    // Clearing the image first keeps a recycled row from showing the previous channel's logo while
    // the new one loads.
    imageView.setImageResource(0);
    imageLoaderBridge.pickChannelLogo(epg)
        .loadInto(imageView);
  }

  @Override
  public void onAddChannelToMyListClicked(Product epg) {
    statisticsController.onFavourite(epg);
  }

  @Override
  public void onChannelClicked(Product epg) {
    // Opens the programme guide for this channel by its live id.
    getMainActivity().showTvEpg(epg.getLiveId());
  }

  @Override
  public void reloadDataWhenProgramEnds() {
    // Stops the redraw loop. The reload starts it again once the data is loaded.
    periodicReloadHandler.removeCallbacks(this);
    loadData();
   }

  // Periodically redraws the list so the currently airing programmes stay up to date.
  @Override
  public void run() {
    // Rebinds every row without a new request, so time-dependent display can move forward against
    // getCurrentTime().
    adapter.notifyDataSetChanged();

    periodicReloadHandler.postDelayed(this, RELOAD_TIMEOUT);
  }

  @Override
  public boolean isKidsModeEnabled() {
    // Reads the stored kids-mode preference through get(), with no default value.
    return preferencesManager.isKidsModeEnabled().get();
  }

  @Override
  public boolean isFavoriteIconAllowed() {
    return loginManager.isLoggedIn();
  }

  @Override
  public void onDestroyView() {
    // Disposes pending loads so their callbacks do not run against views the generated subclass
    // releases afterwards.
    disposables.clear();
    super.onDestroyView();
  }

  @Override
  public String getTitle() {
    return menuTitleTvString;
  }

  @Override
  public List<String> getInAppDestinations() {
    // Maps live_tv to tv and kids_live_tv to kids_tv; any other label, null included, is returned
    // unchanged as a one-element list.
    if (Objects.equals("live_tv", deepLinkLabel)) {
      return Arrays.asList("tv");
    } else if(Objects.equals("kids_live_tv", deepLinkLabel)){
      return Arrays.asList("kids_tv");
    }

    return Arrays.asList(deepLinkLabel);
  }

  @Override
  public boolean displayToolbarLogo() {
    return false;
  }

  @Override
  public boolean hideTitleOverlay() {
    return true;
  }
}
