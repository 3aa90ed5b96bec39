/*
 * Shows the details screen for one TV product. setup asks the details provider to load it. onStart
 * subscribes to clip availability and registers on the event bus. Each clip-availability answer or
 * provider Changed event calls update, which shows the spinner, shows the no-content cover, or
 * calls loadDetails and then setupUi to rebuild the child section fragments. Selections made in
 * those children come back as bus events and are stored in fields, so the next rebuild restores
 * the same season, tab, clip and description state. Autoplay starts at most once while
 * autoPlayStartedBefore stays true, either after a build or when the hero timer finishes.
 */
package pl.prilatro.obvolor.portal.fragments.detailsFragment;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.fragments.BaseFragment;
import pl.prilatro.obvolor.portal.fragments.ClipsSectionFragment;
import pl.prilatro.obvolor.portal.fragments.ClipsSectionFragment_;
import pl.prilatro.obvolor.portal.fragments.EpisodesOrClipsSectionFragment;
import pl.prilatro.obvolor.portal.fragments.EpisodesOrClipsSectionFragment_;
import pl.prilatro.obvolor.portal.fragments.EpisodesSectionFragment;
import pl.prilatro.obvolor.portal.fragments.EpisodesSectionFragment_;
import pl.prilatro.obvolor.portal.fragments.NavigationFragment;
import pl.prilatro.obvolor.portal.fragments.SeasonsSectionFragment;
import pl.prilatro.obvolor.portal.fragments.SeasonsSectionFragment_;
import pl.prilatro.obvolor.portal.fragments.SectionDescriptionFragment;
import pl.prilatro.obvolor.portal.fragments.SectionDescriptionFragment_;
import pl.prilatro.obvolor.portal.fragments.hero.SectionHeroFragment;
import pl.prilatro.obvolor.portal.fragments.hero.SectionHeroFragment_;
import pl.prilatro.obvolor.portal.fragments.recommendation.RecommendedSectionFragment;
import pl.prilatro.obvolor.portal.managers.ProductNavigator;
import pl.prilatro.obvolor.portal.managers.RelatedClipsManager;
import pl.prilatro.obvolor.portal.managers.SeasonEpisodeManager;
import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.models.ProductDetails;
import pl.prilatro.obvolor.portal.models.events.OnInfoButtonClickedEvent;
import pl.prilatro.obvolor.portal.models.events.OnLoadHeroByProductIdEvent;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.ScheduleHelper;
import pl.prilatro.obvolor.portal.utils.Strings;
import pl.prilatro.obvolor.portal.utils.ext.ProductExtKt;
import pl.prilatro.obvolor.portal.utils.routings.InAppDestinationListener;
import pl.prilatro.obvolor.portal.utils.search.SearchDetails;
import pl.prilatro.obvolor.portal.views.OfflineButton;

@EFragment(R.layout.tvplay_detail2)
public class TvPlayDetailsFragment extends BaseFragment implements OfflineButton.OfflineButtonListener, InAppDestinationListener {

   /**
    * Every child section is added under this one tag. setupUi finds old children by type
    * (BaseFragment), not by this tag.
    */
   protected final static String CONTENT_TAG = String.valueOf(TvPlayDetailsFragment.class) + "_content";

   @FragmentArg
   protected Integer productId;
   @ViewById(R.id.loading)
   protected View loading;
   @ViewById(R.id.no_content_cover)
   protected View noContentCover;
   @ViewById(R.id.toolbar)
   protected Toolbar toolbar;
   @FragmentArg
   protected Integer selectedClipId;
   @FragmentArg
   protected Integer relatedProductId;
   @FragmentArg
   protected String relatedProductType;
   /**
    * Null means setupUi picks a default tab on the first build. After that, rebuilds keep the
    * stored value until an episodes/clips event changes it.
    */
   @FragmentArg
   protected Integer selectedTypeEpisodesOrClips;//0/1 (for the first we show episodes(serias tab) for the other we show related Clips)
   @FragmentArg
   protected Integer episodeId;
   @FragmentArg
   @Nullable
   protected String startTime;
   @FragmentArg
   protected String productType;

   @FragmentArg
   protected boolean autoPlay;

   @FragmentArg
   protected SearchDetails searchDetails = null;

   /**
    * Kept in instance state so that recreating the fragment does not start playback a second time.
    */
   @InstanceState
   protected boolean autoPlayStartedBefore;

   @Bean
   protected TvProductDetailsProvider detailsManager;

   /**
    * Filled once from the provider in update. While it is non-null, later Changed events for the
    * same id reuse this object rather than fetching it again.
    */
   protected Product details;
   /**
    * 0 means no season has been chosen yet. setupUi then keys the clips section by productId
    * instead.
    */
   @InstanceState
   protected int selectedSeasonId;
   /**
    * Mirrors the description fragment's state, which arrives by bus events. It is passed back into
    * the hero and description sections on each rebuild.
    */
   @InstanceState
   protected boolean descriptionOpenedContainer;
   @InstanceState
   protected boolean descriptionExpanded;

   @Bean
   protected Strings strings;
   @Bean
   protected EventBus bus;
   @Bean
   protected ProductNavigator productNavigator;
   @Bean
   protected RelatedClipsManager clipsManager;
   @Bean
   protected ScheduleHelper scheduleHelper;

   /**
    * Holds the clip-availability subscription and any actions started by the navigator.
    * onDestroyView clears it, so it can be reused on the next onStart.
    */
   private final CompositeDisposable compositeDisposable = new CompositeDisposable();

   /**
    * Runs each time the view is bound. A load is requested only when isFirstRun reports true or
    * the provider holds nothing for productId. Otherwise rendering waits for the clip-availability
    * answer that onStart requests.
    */
   @AfterViews
   protected void setup() {
      toolbar.setNavigationIcon(R.drawable.ic_back);
      toolbar.setNavigationOnClickListener(v -> getMainActivity().onBackPressed());
      if (isFirstRun() || !detailsManager.isLoaded(productId)) {
         detailsManager.loadDetails(productId, productType, episodeId);
      }
      addSearch(toolbar);
   }

   @Override
   public void onStart() {
      super.onStart();
      // The bus is registered here and unregistered in onStop, so events posted while the fragment
      // is stopped are not received.
      bus.register(this);
      compositeDisposable.add(clipsManager.areClipsAvailable(productId)
            .subscribe(areClipsAvailableResponse -> {
                       // The answer is stored so that later Changed events can rebuild with it
                       // rather than querying again.
                       areClipsAvailableForProduct = areClipsAvailableResponse;
                       update(areClipsAvailableResponse);
                    }
            ));
   }

   @Override
   public void onStop() {
      // Reverses the HideMenuIconEvent(true) that every update posts, before leaving the bus.
      bus.post(new NavigationFragment.HideMenuIconEvent(false));
      bus.unregister(this);
      super.onStop();
   }

   @Override
   public void onDestroyView() {
      // clear() rather than dispose() leaves the container usable, so subscriptions added by a
      // later onStart are not cancelled at once.
      compositeDisposable.clear();
      super.onDestroyView();
   }

   /**
    * False until the first answer arrives. A Changed event that comes earlier builds the screen
    * without clips, and the later answer rebuilds it.
    */
   private boolean areClipsAvailableForProduct;

   @Subscribe
   public void onEvent(TvProductDetailsProvider.Changed event) {
      if (getView() != null) {
         // A failure, or an event for another product, only hides the spinner. Events for the
         // parent serial of a loaded episode also rebuild the screen.
         boolean forSerial = details != null && details.getSerialId() != null && event.isFor(details.getSerialId());
         if (!event.isSuccess() || !(event.isFor(productId) || forSerial)) {
            loading.setVisibility(View.GONE);
         } else {
            update(areClipsAvailableForProduct);
         }
      }
   }

   /**
    * Picks one of three states from the provider's status for productId only: loading shows the
    * spinner, loaded renders, and anything else shows the no-content cover. The menu icon hide
    * event is posted in all three cases.
    */
   protected void update(boolean areClipsAvailable) {
      noContentCover.setVisibility(View.GONE);
      if (getDetailsManager().isLoading(productId)) {
         loading.setVisibility(View.VISIBLE);
      } else if (getDetailsManager().isLoaded(productId)) {
         if (details == null) {
            details = getDetailsManager().getProduct(productId);
         }
         loadDetails(areClipsAvailable);
      } else {
         loading.setVisibility(View.GONE);
         noContentCover.setVisibility(View.VISIBLE);
      }
      bus.post(new NavigationFragment.HideMenuIconEvent(true));
   }

   private boolean isEvent(Product product) {
      return product.isEvent();
   }

   /**
    * The isAdded check stops rendering when an asynchronous answer arrives after the fragment has
    * left its activity.
    */
   private void loadDetails(boolean areClipsAvailable) {
      if (!isAdded()) {
         return;
      }
      // An episode with a serial is rendered only once its serial is loaded. Until then the serial
      // is requested as "VOD", and the spinner stays as it was until that Changed event.
      if ("EPISODE".equals(details.getType()) && details.getSerialId() != null) {
         if (!detailsManager.isLoaded(details.getSerialId())) {
            detailsManager.loadDetails(details.getSerialId(), "VOD", episodeId);
            return;
         }
      }
      setupUi(areClipsAvailable);

      loading.setVisibility(View.GONE);
      ProductNavigator.ProductState state = productNavigator.getProductState(details);
      // Plays only on the PLAY action and only when the product is not scheduled soon. Both flags
      // are changed before the action runs, so a rebuild started by it cannot trigger a second
      // playback.
      if (autoPlay && !autoPlayStartedBefore && state.getProductAction() == ProductNavigator.ProductAction.PLAY && !ProductExtKt.isScheduledSoon(details, scheduleHelper)) {
         autoPlay = false;
         autoPlayStartedBefore = true;
         state.getAction().action(getMainActivity(), details, compositeDisposable);
      }
   }

   /**
    * Rebuilds every section in one transaction. All BaseFragment children are removed first, then
    * fresh ones are added to R.id.sections in the order below. commit() is asynchronous, so the
    * new children appear after this method returns.
    */
   protected void setupUi(boolean areClipsAvailable) {

      FragmentManager fm = getChildFragmentManager();
      FragmentTransaction transaction = fm.beginTransaction();

      for (Fragment f : fm.getFragments()) {
         if (f instanceof BaseFragment) {
            transaction.remove(f);
         }
      }

      // When a clip is selected, the hero shows that clip and receives the parent product's id and
      // title. Otherwise it shows productId.
      transaction.add(R.id.sections, SectionHeroFragment_.builder().fetchDataFromProductDetailsProvider(true)
            .productId(this.selectedClipId == null ? this.productId : this.selectedClipId)
            .forceEpisodeId(this.episodeId)
            .parentIdOfClip(details.getId())
            .parentTitleOfClip(details.getTitle())
            .isOnScreenOfClip(this.selectedClipId != null)
            .isSeries(details.isSerial())
            .buttonInfoVisible(details.isSerial())
            .descriptionOpened(descriptionOpenedContainer)
            .isEvent(this.isEvent(details))
            .isOnDetailsScreen(true)
            .sectionReference(this.sectionReference)
            .searchDetails(this.searchDetails)
            .build(), CONTENT_TAG);

      transaction.add(R.id.sections, SectionDescriptionFragment_.builder()
            .productId(productId)
            .isSeries(details.isSerial())
            .descriptionOpenedContainer(descriptionOpenedContainer)
            .descriptionExpanded(descriptionExpanded)
            .build(), CONTENT_TAG);

      // Default tab, where 0 means episodes and 1 means clips. A serial opened with clip 5 while
      // clips are available gets 1, and if relatedProductType is "SEASON" the season is taken from
      // relatedProductId. A serial without a selected clip gets 0. A product that is not a serial
      // gets 1.
      if (selectedTypeEpisodesOrClips == null) {
         if (details.isSerial()) {
            if (selectedClipId != null && areClipsAvailable) {
               if ("SEASON".equals(this.relatedProductType)) {
                  this.selectedSeasonId = this.relatedProductId;
               }
               selectedTypeEpisodesOrClips = 1;
            } else {
               selectedTypeEpisodesOrClips = 0;
            }
         } else {
            selectedTypeEpisodesOrClips = 1;
         }
      }

      // Serial-only sections. The casts require a serial's details to be a ProductDetails.
      if (details.isSerial()) {
         transaction.add(R.id.sections, EpisodesOrClipsSectionFragment_.builder()
                     .areClipsAvailable(areClipsAvailable)
                     .selectedPosition(selectedClipId != null && areClipsAvailable ? 1 : 0)
                     .build(),
               CONTENT_TAG);
         transaction.add(R.id.sections, SeasonsSectionFragment_.builder()
                     .seriesId(details.getId())
                     .seasonId(selectedSeasonId)
                     .sortDesc(((ProductDetails) details).isSortDesc())
                     .build(),
               CONTENT_TAG);
         transaction.add(R.id.sections, EpisodesSectionFragment_.builder()
                     .seriesId(details.getId())
                     .seasonId(selectedSeasonId)
                     .sortDesc(((ProductDetails) details).isSortDesc())
                     .hidden(selectedTypeEpisodesOrClips != 0)
                     .build(),
               CONTENT_TAG);
      }
      if (areClipsAvailable) {
         transaction.add(R.id.sections, ClipsSectionFragment_.builder()
                     .seasonOrProductId(selectedSeasonId == 0 ? productId : selectedSeasonId)
                     .selectedClipId(selectedClipId)
                     .hidden(selectedTypeEpisodesOrClips != 1)
                     .build(),
               CONTENT_TAG);
      }
      // Events get no recommendations section.
      if (!this.isEvent(details)) {
         transaction.add(R.id.sections, RecommendedSectionFragment.newInstance(details.getId()), CONTENT_TAG);
      }
      transaction.commit();
   }

   /**
    * This and the handlers below only store state from the child sections. Nothing is rebuilt
    * here; the next setupUi reads the stored values.
    */
   @Subscribe
   public void onSeasonClickedEvent(SeasonsSectionFragment.SeasonClickedEvent event) {
      this.selectedSeasonId = event.getSeasonId();
   }

   @Subscribe
   public void onEpisodesOrClipsSetUpVisibilityEvent(EpisodesOrClipsSectionFragment.OnEpisodesOrClipsClickedEvent event) {
      this.selectedTypeEpisodesOrClips = event.getClipsOrEpisodes();
   }

   @Subscribe
   public void onClearClipSelectionEvent(ClipsSectionFragment.ClearClipSelectionEvent event) {
      this.selectedClipId = null;
      // Switches the screen's product, so later isLoaded and isLoading checks in update use the
      // new id.
      this.productId = event.getProductId();
   }

   @Subscribe
   public void onStoreSelectedSeasonIdEvent(EpisodesSectionFragment.StoreSelectedSeasonIdEvent event) {
      this.selectedSeasonId = event.getSeasonId();
   }

   @Subscribe
   public void onInfoButtonClickedEvent(OnInfoButtonClickedEvent event) {
      // Only series toggle the description panel. The new state is broadcast so the description
      // fragment can follow it.
      if (event.isSeries()) {
         this.descriptionOpenedContainer = !this.descriptionOpenedContainer;
         bus.post(new SectionDescriptionFragment.DescriptionExpandedClickedEvent(this.descriptionOpenedContainer));
      }
   }

   @Subscribe
   public void onLoadHeroByProductIdEvent(OnLoadHeroByProductIdEvent event) {
      this.selectedClipId = event.getProductId();
   }

   @Subscribe
   public void onStoreDescriptionStateChangedEvent(SectionDescriptionFragment.StoreDescriptionStateChangedEvent event) {
      this.descriptionOpenedContainer = event.isDescriptionOpenedContainer();
      this.descriptionExpanded = event.isDescriptionExpanded();
   }

   @Subscribe
   public void onHeroTimerFinished(SectionHeroFragment.OnTimerFinished event) {
      startPlaybackIfAutoplay();
   }

   @Subscribe
   public void onSeasonsChangedEvent(SeasonEpisodeManager.SeasonsChanged event) {
      // A null season leaves the current choice unchanged.
      if (event.getSeasonId() != null) {
         this.selectedSeasonId = event.getSeasonId();
      }
   }

   /**
    * Unlike loadDetails, this runs whatever action the navigator returns, without checking for
    * PLAY or the schedule.
    */
   private void startPlaybackIfAutoplay() {
      if (autoPlay && !autoPlayStartedBefore) {
         autoPlayStartedBefore = true;
         productNavigator.getProductState(details).getAction().action(getMainActivity(), details, compositeDisposable);
      }
   }

   @Override
   public void onOfflinePlayClicked(final int offlineItemId) {

   }

   public Integer getProductId() {
      return productId;
   }

   public TvProductDetailsProvider getDetailsManager() {
      return detailsManager;
   }

   public Product getDetails() {
      return details;
   }

   /**
    * Routing destinations that this screen accepts.
    */
   @Override
   public List<String> getInAppDestinations() {
      return Arrays.asList("vod", "serial", "series", "live");
   }
}
