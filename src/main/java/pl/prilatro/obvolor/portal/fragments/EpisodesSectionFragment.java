/*
 * Shows one season of a series as a horizontal list of episodes and reacts to events on the app
 * bus. The current season is held in seriesId and seasonId. On each resume, and after a season
 * click or a matching EpisodesChanged event, loadEpisodes takes the episodes already held by
 * SeasonEpisodeManager or asks it to load them. Loaded episodes are sorted by number and sent
 * through WatchedManager to gain bookmark state, then submitted to the adapter on the main thread.
 * Subscriptions go into one composite that lives until onDestroy. Episode clicks attach the next
 * episode, cache the pair and run the navigator's action.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;

import org.greenrobot.eventbus.Subscribe;
import org.koin.java.KoinJavaComponent;

import pl.draribex.foapp.domain.model.SubscriberDetail;
import pl.prilatro.obvolor.portal.managers.ErrorManager;
import pl.prilatro.obvolor.portal.managers.PaidManager;
import pl.prilatro.obvolor.portal.managers.ProductNavigator;
import pl.prilatro.obvolor.portal.managers.ProfileManager;
import pl.prilatro.obvolor.portal.managers.SeasonEpisodeManager;
import pl.prilatro.obvolor.portal.managers.bookmarks.WatchedManager;
import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider;
import pl.prilatro.obvolor.portal.models.Episode;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.models.ProductBadgeUi;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.ActionHelper;
import pl.prilatro.obvolor.portal.utils.BadgeHelper;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.FindNextEpisodeUseCase;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge;
import pl.prilatro.obvolor.portal.utils.Strings;
import pl.prilatro.obvolor.portal.utils.ToastUtils;
import pl.prilatro.obvolor.portal.utils.bookmark.LocalProductCache;
import pl.prilatro.obvolor.portal.views.adapters.EpisodesAdapter;

import timber.log.Timber;

public class EpisodesSectionFragment extends BaseFragment implements EpisodesAdapter.EpisodesAdapterListener {
    protected RelativeLayout container;
    protected TextView sectionTitle;
    protected RecyclerView products;

    protected IxdaDorClient client;
    protected EventBus bus;
    protected ErrorManager errorManager;
    protected ProductNavigator productNavigator;
    protected ToastUtils toastUtils;
    protected BadgeHelper badgeHelper;
    protected ActionHelper actionHelper;
    protected ProfileManager profileManager;
    protected PaidManager paidManager;
    protected ImageLoaderBridge imageLoaderBridge;
    protected WatchedManager watchedManager;
    protected TvProductDetailsProvider detailsManager;
    protected SeasonEpisodeManager seasonEpisodeManager;
    protected Strings strings;

    /**
     * Zero means no series or season has been set yet; loadEpisodes does nothing while either id
     * is zero.
     */
    protected int seriesId;
    protected int seasonId;
    /**
     * Chooses the order of episode numbers in updateEpisodes: false is ascending, true is
     * descending.
     */
    protected boolean sortDesc;
    /**
     * Read only in setup, so it sets the first visibility; a later clips-or-episodes event can
     * override it.
     */
    protected boolean hidden;

    /**
     * Resolved through Koin on the first getValue call, which here happens on the first episode
     * click.
     */
    private final Lazy<LocalProductCache> localProductCache = KoinJavaComponent.inject(LocalProductCache.class);

    /**
     * Holds every subscription of this fragment and is disposed only in onDestroy, not in onPause,
     * so a pending request can still finish while the fragment is paused.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Keeps the latest bookmark lookup so that a newer episode list can cancel it before it
     * finishes.
     */
    private Disposable setEpisodesStatusDisposable;


    /**
     * Later methods cast the adapter to EpisodesAdapter, so the adapter set here must stay that
     * type.
     */
    protected void setup() {
        getView().setVisibility(hidden ? View.GONE : View.VISIBLE);
        products.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        products.setAdapter(new EpisodesAdapter(this, EpisodesAdapter.ViewHolderType.ON_DETAILS_SCREEN));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public int getComputedItemWidth() {
        return 0;
    }

    @Override
    public void setComputedItemWidth( int width){
        // nothing to do here
    }

    @Override
    public void onResume() {
        super.onResume();

        // Events arrive only between onResume and onPause. Loading again on every resume picks up
        // any changes made while the screen was hidden.
        bus.register(this);

        loadEpisodes();
    }

    @Override
    public void onPause() {
        bus.unregister(this);

        super.onPause();
    }

    @Override
    public void onDestroy() {
        disposable.dispose();
        super.onDestroy();
    }

    @Subscribe
    public void onSeasonClickedEvent(SeasonsSectionFragment.SeasonClickedEvent event) {
        seriesId = event.getSeriesId();
        seasonId = event.getSeasonId();
        loadEpisodes();
        bus.post(new StoreSelectedSeasonIdEvent(seasonId));
    }

    @Subscribe
    public void onEpisodesChanged(SeasonEpisodeManager.EpisodesChanged episodesChanged) {
        if (episodesChanged.getSeasonId() == seasonId && episodesChanged.getSerialId() == seriesId) {
            loadEpisodes();
        }
    }

    private void loadEpisodes() {
        // Both ids keep the int default of 0 when no argument or event has set them, so nothing
        // can be requested yet.
        if (seriesId == 0 || seasonId == 0) {
            Timber.w("seriesId == 0 || seasonId == 0");
            return;
        }

        // Cached episodes are shown at once; otherwise a load is only requested and nothing is
        // shown on this call.
        if (seasonEpisodeManager.areEpisodesLoaded(seriesId, seasonId)) {
            List<Episode> episodes = seasonEpisodeManager.getEpisodes(seriesId, seasonId);
            updateEpisodes(episodes);
        } else {
            seasonEpisodeManager.loadEpisodes(seriesId, seasonId);
        }
    }

    private void updateEpisodes(List<Episode> episodes) {
        // Sorts the given list in place. A null episode number counts as 0. For episodes 3, null
        // and 1 the ascending order is null, 1, 3 and the descending order is 3, 1, null.
        // Integer.compare avoids the overflow that subtracting the numbers could cause.
        Collections.sort(episodes, (lhs, rhs) -> {
            int lhsEpisode = lhs.getEpisode() == null ? 0 : lhs.getEpisode();
            int rhsEpisode = rhs.getEpisode() == null ? 0 : rhs.getEpisode();

            return !sortDesc ? Integer.compare(lhsEpisode, rhsEpisode) : Integer.compare(rhsEpisode, lhsEpisode);
        });

        setEpisodesStatus(episodes);
    }

    private void setEpisodesStatus(List<Episode> episodes) {
        EpisodesAdapter adapter = (EpisodesAdapter) products.getAdapter();

        // Cancels the previous lookup first, so a slower, older result cannot replace the list
        // submitted by a newer one.
        disposeSetEpisodesStatusDisposable();

        // Errors are only logged, so the adapter keeps whatever list it last received.
        setEpisodesStatusDisposable = watchedManager.getEpisodesWithBookmarks(episodes)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adapter::submitList,
                        throwable -> Timber.e(throwable));

        // Also added to the composite, so onDestroy cancels a lookup that is still running.
        disposable.add(setEpisodesStatusDisposable);
    }

    private void disposeSetEpisodesStatusDisposable() {
        if (setEpisodesStatusDisposable != null && !setEpisodesStatusDisposable.isDisposed()) {
            setEpisodesStatusDisposable.dispose();
        }
    }

    @Override
    public void onEpisodeClicked(int position, Product episodeProduct) {
        Product series = getSeries();

        Product nextEpisode = FindNextEpisodeUseCase.INSTANCE.invoke(episodeProduct, series);
        episodeProduct.setNextEpisodeProduct(nextEpisode);

        localProductCache.getValue().addWithSerial(episodeProduct, series);
        productNavigator.getProductState(episodeProduct).getAction().action(getMainActivity(), episodeProduct, disposable);

    }

    /**
     * The dialog uses the view lifecycle, so a result arriving after onDestroyView is dropped.
     * It is tied only to the composite, which is disposed in onDestroy.
     */
    @Override
    public void onEpisodeDescriptionClicked(int episodeId) {
        disposable.add(client.getProductVod(episodeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(productDetails -> {
                    if (getView() == null) {
                        return;
                    }
                    toastUtils.showSeriesInfoDialog(getContext(), getViewLifecycleOwner().getLifecycle(), productDetails);
                }, throwable -> errorManager.onError(this, throwable)));
    }

    @Override
    public int getCurrentlySelectedEpisode() {
        EpisodesAdapter currentAdapter = (EpisodesAdapter) products.getAdapter();
        return currentAdapter.getCurrentlySelectedEpisode();
    }

    @Override
    public void loadEpisodeImage(ImageView imageView, Episode episode) {
        imageLoaderBridge.pickHorizontalImageMini(episode).loadInto(imageView);
    }

    @Override
    public String formatDateAndTime(int seconds) {
        return strings.formatToHoursAndMinutesOrSeconds(seconds);
    }

    @Override
    public ProductBadgeUi getProductBadge(Episode episode) {
        return badgeHelper.getBadgeFromProduct(episode);
    }

    @Override
    public boolean checkIfEpisodeIsDownloadable(Product episodes) {
        return isDownloadEnabled(episodes) && isPaid(episodes)
                && !(badgeHelper.getBadgeFromProduct(getSeries()) instanceof ProductBadgeUi.Soon);
    }

    @Override
    public String getSeasonAndEpisodeFormatTitle(Integer season, Integer episode) {
        return strings.getSeasonAndEpisodeFormatTitle(season, episode);
    }

    @Override
    public Product getSeries() {
        return detailsManager.getProduct(seriesId);
    }

    private boolean isDownloadEnabled(Product productDetails) {
        // Returns false when either the product or the subscriber details are missing; otherwise
        // both download flags must be true.
        SubscriberDetail subscriberDetail = profileManager.subscriberDetail;
        if (productDetails != null) {
            if (subscriberDetail != null) {
                boolean downloadEnabledOnProduct = productDetails.isDownloadAvailable();
                boolean downloadEnabled = profileManager.subscriberDetail
                        .getStatus()
                        .getDownload();

                return downloadEnabledOnProduct && downloadEnabled;
            }
        }
        return false;
    }

    private boolean isPaid(Product productDetails) {
        // A free product skips the paid lookup.
        return productDetails.isFree() || paidManager.isPaid(productDetails.getId());
    }

    @Subscribe
    public void onEpisodesOrClipsSetUpVisibilityEvent(EpisodesOrClipsSectionFragment.OnEpisodesOrClipsClickedEvent event) {
        // A value of 0 shows this section and any other value hides it. For example, 1 gives GONE.
        int visibility = event.getClipsOrEpisodes() == 0 ? View.VISIBLE : View.GONE;
        getView().setVisibility(visibility);
    }

    /**
     * Carries the season chosen by a season click to other bus listeners.
     */
    public static class StoreSelectedSeasonIdEvent {
        private final int seasonId;

        public StoreSelectedSeasonIdEvent(int seasonId) {
            this.seasonId = seasonId;
        }

        public int getSeasonId() {
            return seasonId;
        }
    }
}
