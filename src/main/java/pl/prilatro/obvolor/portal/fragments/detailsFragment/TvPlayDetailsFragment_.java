/*
 * Subclass through which the details fragment is built and wired by AndroidAnnotations. Its
 * builder packs arguments into a Bundle. onCreate injects those arguments, the singleton beans and
 * saved state before the parent's onCreate. onViewCreated binds the toolbar, spinner and cover and
 * then calls baseFragmentSetup and setup. onSaveInstanceState writes the four @InstanceState
 * fields, which restoreSavedInstanceState_ reads back, and onDestroyView drops view references so
 * the next view is bound fresh.
 */
package pl.prilatro.obvolor.portal.fragments.detailsFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.ProductNavigator_;
import pl.prilatro.obvolor.portal.managers.RelatedClipsManager_;
import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.ScheduleHelper_;
import pl.prilatro.obvolor.portal.utils.Strings_;
import pl.prilatro.obvolor.portal.utils.search.SearchDetails;

public final class TvPlayDetailsFragment_ extends TvPlayDetailsFragment implements BeanHolder, HasViews, OnViewChangedListener {

   /**
    * These keys are shared by the builder, which writes them, and injectFragmentArguments_, which
    * reads them. Changing a key on one side only would leave the field at its default.
    */
   public static final String RELATED_PRODUCT_ID_ARG = "relatedProductId";

   public static final String EPISODE_ID_ARG = "episodeId";

   public static final String SEARCH_DETAILS_ARG = "searchDetails";

   public static final String RELATED_PRODUCT_TYPE_ARG = "relatedProductType";

   public static final String PRODUCT_TYPE_ARG = "productType";

   public static final String AUTO_PLAY_ARG = "autoPlay";

   public static final String SELECTED_CLIP_ID_ARG = "selectedClipId";

   public static final String SELECTED_TYPE_EPISODES_OR_CLIPS_ARG = "selectedTypeEpisodesOrClips";

   public static final String SECTION_REFERENCE_ARG = "sectionReference";

   public static final String PRODUCT_ID_ARG = "productId";

   public static final String START_TIME_ARG = "startTime";

   /**
    * Collects this fragment's view listeners. onCreate makes it the current notifier while init_
    * registers on it.
    */
   private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

   private final Map<Class<?>, Object> beans_ = new HashMap<>();

   private View contentView_;

   /**
    * The notifier is swapped in so that init_ registers this fragment on its own notifier, then
    * the previous one is restored. Fields are filled before the parent's onCreate so they are
    * ready when it runs.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {

      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
      init_(savedInstanceState);
      super.onCreate(savedInstanceState);
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
   }

   @SuppressWarnings("unchecked")
   @Override
   public <T extends View> T internalFindViewById(int id) {

      // Returns null before onCreateView and after onDestroyView.
      return contentView_ == null ? null : (T) contentView_.findViewById(id);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      // A view from the parent is used if it returns one. Otherwise the layout is inflated without
      // attaching it, because the framework attaches the returned view.
      contentView_ = super.onCreateView(inflater, container, savedInstanceState);
      if (contentView_ == null) {
         contentView_ = inflater.inflate(R.layout.tvplay_detail2, container, false);
      }
      return contentView_;
   }

   @Override
   public void onDestroyView() {

      // The parent runs first and clears its subscriptions, then the view references are dropped.
      // onViewChanged binds them again when the view is recreated.
      super.onDestroyView();
      contentView_ = null;
      baseFragmentToolbar = null;
      loading = null;
      toolbar = null;
      noContentCover = null;
   }

   private void init_(Bundle savedInstanceState) {

      OnViewChangedNotifier.registerOnViewChangedListener(this);
      injectFragmentArguments_();
      // Beans come from getInstance_ with the activity. The navigator also receives this fragment.
      detailsManager = TvProductDetailsProvider_.getInstance_(getActivity());
      strings = Strings_.getInstance_(getActivity());
      bus = EventBus_.getInstance_(getActivity());
      productNavigator = ProductNavigator_.getInstance_(getActivity(), this);
      clipsManager = RelatedClipsManager_.getInstance_(getActivity());
      scheduleHelper = ScheduleHelper_.getInstance_(getActivity());
      // Saved state is read last. It fills only the @InstanceState fields, which no argument sets.
      restoreSavedInstanceState_(savedInstanceState);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {

      super.onViewCreated(view, savedInstanceState);
      // Triggers onViewChanged, so setup runs each time a view is created, not only on the first
      // creation.
      onViewChangedNotifier_.notifyViewChanged((HasViews) this);
   }

   public static FragmentBuilder_ builder() {

      return new FragmentBuilder_();
   }

   @SuppressWarnings("unchecked")
   @Override
   public <T_> T_ getBean(Class<T_> cls) {

      // Returns null for a class that was never put.
      return (T_) beans_.get(cls);
   }

   @Override
   public <T_> void putBean(Class<T_> cls, T_ bean) {
      beans_.put(cls, bean);
   }

   @Override
   public void onViewChanged(HasViews hasViews) {
      // One toolbar view fills both the base class field and this class's field. baseFragmentSetup
      // runs before setup.
      baseFragmentToolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
      loading = hasViews.internalFindViewById(R.id.loading);
      noContentCover = hasViews.internalFindViewById(R.id.no_content_cover);
      this.toolbar = baseFragmentToolbar;
      baseFragmentSetup();
      setup();
   }

   private void injectFragmentArguments_() {
      // Only keys present are copied. An absent key leaves the field at its default: null, false,
      // or null searchDetails. A null Integer put by the builder reads back as null.
      Bundle args_ = getArguments();
      if (args_ != null) {
         if (args_.containsKey(SECTION_REFERENCE_ARG)) {
            sectionReference = args_.getString(SECTION_REFERENCE_ARG);
         }
         if (args_.containsKey(PRODUCT_ID_ARG)) {
            productId = (Integer) args_.getSerializable(PRODUCT_ID_ARG);
         }
         if (args_.containsKey(SELECTED_CLIP_ID_ARG)) {
            selectedClipId = (Integer) args_.getSerializable(SELECTED_CLIP_ID_ARG);
         }
         if (args_.containsKey(RELATED_PRODUCT_ID_ARG)) {
            relatedProductId = (Integer) args_.getSerializable(RELATED_PRODUCT_ID_ARG);
         }
         if (args_.containsKey(RELATED_PRODUCT_TYPE_ARG)) {
            relatedProductType = args_.getString(RELATED_PRODUCT_TYPE_ARG);
         }
         if (args_.containsKey(SELECTED_TYPE_EPISODES_OR_CLIPS_ARG)) {
            selectedTypeEpisodesOrClips = (Integer) args_.getSerializable(SELECTED_TYPE_EPISODES_OR_CLIPS_ARG);
         }
         if (args_.containsKey(EPISODE_ID_ARG)) {
            episodeId = (Integer) args_.getSerializable(EPISODE_ID_ARG);
         }
         if (args_.containsKey(START_TIME_ARG)) {
            startTime = args_.getString(START_TIME_ARG);
         }
         if (args_.containsKey(PRODUCT_TYPE_ARG)) {
            productType = args_.getString(PRODUCT_TYPE_ARG);
         }
         if (args_.containsKey(AUTO_PLAY_ARG)) {
            autoPlay = args_.getBoolean(AUTO_PLAY_ARG);
         }
         if (args_.containsKey(SEARCH_DETAILS_ARG)) {
            searchDetails = (SearchDetails) args_.getSerializable(SEARCH_DETAILS_ARG);
         }
      }
   }

   /**
    * Only these four fields survive recreation. Fields changed by bus events, such as productId,
    * selectedClipId or selectedTypeEpisodesOrClips, come back with their argument values.
    */
   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putInt("selectedSeasonId", selectedSeasonId);
      outState.putBoolean("descriptionOpenedContainer", descriptionOpenedContainer);
      outState.putBoolean("descriptionExpanded", descriptionExpanded);
      outState.putBoolean("autoPlayStartedBefore", autoPlayStartedBefore);
   }

   private void restoreSavedInstanceState_(Bundle savedInstanceState) {
      // There is no saved state on first creation, so the fields keep 0 and false.
      if (savedInstanceState == null) {
         return;
      }
      selectedSeasonId = savedInstanceState.getInt("selectedSeasonId");
      descriptionOpenedContainer = savedInstanceState.getBoolean("descriptionOpenedContainer");
      descriptionExpanded = savedInstanceState.getBoolean("descriptionExpanded");
      autoPlayStartedBefore = savedInstanceState.getBoolean("autoPlayStartedBefore");
   }

   @Override
   public void removeSelf() {
      // Skipped once the fragment is no longer attached to an activity.
      if (this.getActivity() != null) {
         super.removeSelf();
      }
   }

   @Override
   public void onStart() {
      super.onStart();
   }

   /**
    * Chainable setters, each storing one argument under the matching key and returning the
    * builder.
    */
   public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, TvPlayDetailsFragment> {

      @Override
      public TvPlayDetailsFragment build() {
         // Returns this subclass, so the injection in onCreate runs. A plain TvPlayDetailsFragment
         // would have no arguments, beans or views bound.
         TvPlayDetailsFragment_ fragment_ = new TvPlayDetailsFragment_();
         fragment_.setArguments(args);
         return fragment_;
      }

      public FragmentBuilder_ sectionReference(String sectionReference) {
         args.putString(SECTION_REFERENCE_ARG, sectionReference);
         return this;
      }

      public FragmentBuilder_ productId(Integer productId) {
         args.putSerializable(PRODUCT_ID_ARG, productId);
         return this;
      }

      public FragmentBuilder_ selectedClipId(Integer selectedClipId) {
         args.putSerializable(SELECTED_CLIP_ID_ARG, selectedClipId);
         return this;
      }

      public FragmentBuilder_ relatedProductId(Integer relatedProductId) {
         args.putSerializable(RELATED_PRODUCT_ID_ARG, relatedProductId);
         return this;
      }

      public FragmentBuilder_ relatedProductType(String relatedProductType) {
         args.putString(RELATED_PRODUCT_TYPE_ARG, relatedProductType);
         return this;
      }

      public FragmentBuilder_ selectedTypeEpisodesOrClips(Integer selectedTypeEpisodesOrClips) {
         args.putSerializable(SELECTED_TYPE_EPISODES_OR_CLIPS_ARG, selectedTypeEpisodesOrClips);
         return this;
      }

      public FragmentBuilder_ episodeId(Integer episodeId) {
         args.putSerializable(EPISODE_ID_ARG, episodeId);
         return this;
      }

      public FragmentBuilder_ startTime(String startTime) {
         args.putString(START_TIME_ARG, startTime);
         return this;
      }

      public FragmentBuilder_ productType(String productType) {
         args.putString(PRODUCT_TYPE_ARG, productType);
         return this;
      }

      /**
       * Stored as a primitive boolean. A fragment built without calling this gets false.
       */
      public FragmentBuilder_ autoPlay(boolean autoPlay) {
         args.putBoolean(AUTO_PLAY_ARG, autoPlay);
         return this;
      }

      public FragmentBuilder_ searchDetails(SearchDetails searchDetails) {
         args.putSerializable(SEARCH_DETAILS_ARG, searchDetails);
         return this;
      }
   }
}
