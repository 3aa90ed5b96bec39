/*
 * Creates the hero section fragment from its settings and fills it in before the base class runs.
 * FragmentBuilder_ writes each setting into an arguments bundle under one of the key constants,
 * and build() attaches that bundle to a new SectionHeroFragment_. When onCreate is called, init_
 * copies the bundle back into the inherited fields and then looks up the shared helpers and
 * managers for the activity, so both are ready when the parent onCreate runs. After the view
 * exists, onViewCreated runs the base fragment setup. getBean and putBean share one per-instance
 * bean map.
 */
package pl.prilatro.obvolor.portal.fragments.hero;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;

import pl.prilatro.obvolor.portal.managers.LoginManager_;
import pl.prilatro.obvolor.portal.managers.OfflineManager_;
import pl.prilatro.obvolor.portal.managers.PaidManager_;
import pl.prilatro.obvolor.portal.managers.TimeProvider_;
import pl.prilatro.obvolor.portal.managers.bookmarks.WatchedManager_;
import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider_;
import pl.prilatro.obvolor.portal.utils.ActionHelper_;
import pl.prilatro.obvolor.portal.utils.CoverHelper_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge_;
import pl.prilatro.obvolor.portal.utils.ScheduleHelper_;
import pl.prilatro.obvolor.portal.utils.Strings_;
import pl.prilatro.obvolor.portal.utils.search.SearchDetails;

/**
 * The hero section as AndroidAnnotations builds it: the beans and the fragment arguments are set
 * before onCreate. The view is the fragment's own data binding (see onCreateView), so there are
 * no view fields to bind here.
 */
public final class SectionHeroFragment_ extends SectionHeroFragment implements BeanHolder
{
    /**
     * Holds at most one object per class, keyed by the exact Class given to putBean; nothing in
     * this class fills it.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * Keys of the arguments bundle. A value only arrives when the builder setter and
     * injectFragmentArguments_ use the same constant. If a string here changes, arguments stored
     * by an earlier build, including those restored with the fragment, no longer match.
     */
    public static final String BUTTON_INFO_VISIBLE_ARG = "buttonInfoVisible";
    public static final String DESCRIPTION_OPENED_ARG = "descriptionOpened";
    public static final String FETCH_DATA_FROM_PRODUCT_DETAILS_PROVIDER_ARG = "fetchDataFromProductDetailsProvider";
    public static final String FETCH_DATA_FROM_SECTIONS_PROVIDER_ARG = "fetchDataFromSectionsProvider";
    public static final String FORCE_EPISODE_ID_ARG = "forceEpisodeId";
    public static final String IS_EVENT_ARG = "isEvent";
    public static final String IS_ON_DETAILS_SCREEN_ARG = "isOnDetailsScreen";
    public static final String IS_ON_SCREEN_OF_CLIP_ARG = "isOnScreenOfClip";
    public static final String IS_SERIES_ARG = "isSeries";
    public static final String PARENT_ID_OF_CLIP_ARG = "parentIdOfClip";
    public static final String PARENT_TITLE_OF_CLIP_ARG = "parentTitleOfClip";
    public static final String PRODUCT_ID_ARG = "productId";
    public static final String SECTION_ID_ARG = "sectionId";
    public static final String SECTION_REFERENCE_ARG = "sectionReference";
    public static final String SEARCH_DETAILS_ARG = "searchDetails";

    /**
     * Entry point for creating the fragment: chain the setters, then call build().
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The arguments and helpers are put in place before super.onCreate, so they are already
        // set whatever the parent's onCreate reads; swapping these two lines would let it see the
        // default field values.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
        // Every helper comes from its own getInstance_ and receives the hosting activity, which an
        // attached fragment has during onCreate.
        bus = EventBus_.getInstance_(getActivity());
        loginManager = LoginManager_.getInstance_(getActivity());
        strings = Strings_.getInstance_(getActivity());
        watchedManager = WatchedManager_.getInstance_(getActivity());
        coverHelper = CoverHelper_.getInstance_(getActivity());
        actionHelper = ActionHelper_.getInstance_(getActivity());
        timeProvider = TimeProvider_.getInstance_(getActivity());
        offlineManager = OfflineManager_.getInstance_(getActivity());
        paidManager = PaidManager_.getInstance_(getActivity());
        scheduleHelper = ScheduleHelper_.getInstance_(getActivity());
        imageLoader = ImageLoaderBridge_.getInstance_(getActivity());
        tvProductDetailsProvider = TvProductDetailsProvider_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Base setup runs only after super.onViewCreated has finished, so it works on a view that
        // is already created.
        baseFragmentSetup();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put. The cast is unchecked, but putBean's
        // signature ties each key to a value of that class.
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        // A second put for the same class replaces the first.
        beans_.put(beanClass, bean);
    }

    @Override
    public void removeSelf() {
        // Skips the parent's removal while the fragment has no activity, for example when this is
        // called after the fragment was detached.
        if (getActivity()!= (null)) {
            super.removeSelf();
        }
    }

    private void injectFragmentArguments_() {
        // A missing bundle leaves every field at the value the parent class gives it. Each key
        // below is copied only when present, so a builder that set only productId(5) and
        // isSeries(true) yields productId 5 and isSeries true, with every other field unchanged.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(FETCH_DATA_FROM_SECTIONS_PROVIDER_ARG)) {
                fetchDataFromSectionsProvider = args_.getBoolean(FETCH_DATA_FROM_SECTIONS_PROVIDER_ARG);
            }
            if (args_.containsKey(SECTION_ID_ARG)) {
                sectionId = args_.getInt(SECTION_ID_ARG);
            }
            if (args_.containsKey(FETCH_DATA_FROM_PRODUCT_DETAILS_PROVIDER_ARG)) {
                fetchDataFromProductDetailsProvider = args_.getBoolean(FETCH_DATA_FROM_PRODUCT_DETAILS_PROVIDER_ARG);
            }
            if (args_.containsKey(PRODUCT_ID_ARG)) {
                productId = args_.getInt(PRODUCT_ID_ARG);
            }
            if (args_.containsKey(FORCE_EPISODE_ID_ARG)) {
                // A null passed to forceEpisodeId is still stored under the key, so containsKey is
                // true and the field is set to null rather than left alone. The same holds for
                // parentIdOfClip, the two strings and searchDetails.
                forceEpisodeId = ((Integer) args_.getSerializable(FORCE_EPISODE_ID_ARG));
            }
            if (args_.containsKey(BUTTON_INFO_VISIBLE_ARG)) {
                buttonInfoVisible = args_.getBoolean(BUTTON_INFO_VISIBLE_ARG);
            }
            if (args_.containsKey(IS_SERIES_ARG)) {
                isSeries = args_.getBoolean(IS_SERIES_ARG);
            }
            if (args_.containsKey(DESCRIPTION_OPENED_ARG)) {
                descriptionOpened = args_.getBoolean(DESCRIPTION_OPENED_ARG);
            }
            if (args_.containsKey(IS_ON_DETAILS_SCREEN_ARG)) {
                isOnDetailsScreen = args_.getBoolean(IS_ON_DETAILS_SCREEN_ARG);
            }
            if (args_.containsKey(IS_EVENT_ARG)) {
                isEvent = args_.getBoolean(IS_EVENT_ARG);
            }
            if (args_.containsKey(PARENT_TITLE_OF_CLIP_ARG)) {
                parentTitleOfClip = args_.getString(PARENT_TITLE_OF_CLIP_ARG);
            }
            if (args_.containsKey(PARENT_ID_OF_CLIP_ARG)) {
                parentIdOfClip = ((Integer) args_.getSerializable(PARENT_ID_OF_CLIP_ARG));
            }
            if (args_.containsKey(IS_ON_SCREEN_OF_CLIP_ARG)) {
                isOnScreenOfClip = args_.getBoolean(IS_ON_SCREEN_OF_CLIP_ARG);
            }
            if (args_.containsKey(SECTION_REFERENCE_ARG)) {
                sectionReference = args_.getString(SECTION_REFERENCE_ARG);
            }
            if (args_.containsKey(SEARCH_DETAILS_ARG)) {
                // The cast needs the stored value to be a SearchDetails; the builder's
                // searchDetails setter accepts only that type.
                searchDetails = ((SearchDetails) args_.getSerializable(SEARCH_DETAILS_ARG));
            }
        }
    }

    /**
     * Fluent builder; each setter writes one key into the shared args bundle, which build()
     * attaches to a new SectionHeroFragment_ instance.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SectionHeroFragment>
    {

        @Override
        public SectionHeroFragment build() {
            // Builds the subclass rather than SectionHeroFragment itself, so the injection in
            // init_ runs for the new instance.
            SectionHeroFragment_ fragment_ = new SectionHeroFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter puts one key. Calling the same setter twice keeps only the last value, and a
         * setter that is never called leaves its key absent, so the field keeps its default.
         */
        public FragmentBuilder_ fetchDataFromSectionsProvider(boolean fetchDataFromSectionsProvider) {
            args.putBoolean(FETCH_DATA_FROM_SECTIONS_PROVIDER_ARG, fetchDataFromSectionsProvider);
            return this;
        }

        public FragmentBuilder_ sectionId(int sectionId) {
            args.putInt(SECTION_ID_ARG, sectionId);
            return this;
        }

        public FragmentBuilder_ fetchDataFromProductDetailsProvider(boolean fetchDataFromProductDetailsProvider) {
            args.putBoolean(FETCH_DATA_FROM_PRODUCT_DETAILS_PROVIDER_ARG, fetchDataFromProductDetailsProvider);
            return this;
        }

        public FragmentBuilder_ productId(int productId) {
            args.putInt(PRODUCT_ID_ARG, productId);
            return this;
        }

        public FragmentBuilder_ forceEpisodeId(Integer forceEpisodeId) {
            // The boxed Integer is stored as a Serializable so it can also carry null; int setters
            // such as productId cannot.
            args.putSerializable(FORCE_EPISODE_ID_ARG, forceEpisodeId);
            return this;
        }

        public FragmentBuilder_ buttonInfoVisible(boolean buttonInfoVisible) {
            args.putBoolean(BUTTON_INFO_VISIBLE_ARG, buttonInfoVisible);
            return this;
        }

        public FragmentBuilder_ isSeries(boolean isSeries) {
            args.putBoolean(IS_SERIES_ARG, isSeries);
            return this;
        }

        public FragmentBuilder_ descriptionOpened(boolean descriptionOpened) {
            args.putBoolean(DESCRIPTION_OPENED_ARG, descriptionOpened);
            return this;
        }

        public FragmentBuilder_ isOnDetailsScreen(boolean isOnDetailsScreen) {
            args.putBoolean(IS_ON_DETAILS_SCREEN_ARG, isOnDetailsScreen);
            return this;
        }

        public FragmentBuilder_ isEvent(boolean isEvent) {
            args.putBoolean(IS_EVENT_ARG, isEvent);
            return this;
        }

        public FragmentBuilder_ parentTitleOfClip(String parentTitleOfClip) {
            args.putString(PARENT_TITLE_OF_CLIP_ARG, parentTitleOfClip);
            return this;
        }

        public FragmentBuilder_ parentIdOfClip(Integer parentIdOfClip) {
            args.putSerializable(PARENT_ID_OF_CLIP_ARG, parentIdOfClip);
            return this;
        }

        public FragmentBuilder_ isOnScreenOfClip(boolean isOnScreenOfClip) {
            args.putBoolean(IS_ON_SCREEN_OF_CLIP_ARG, isOnScreenOfClip);
            return this;
        }

        public FragmentBuilder_ sectionReference(String sectionReference) {
            args.putString(SECTION_REFERENCE_ARG, sectionReference);
            return this;
        }

        public FragmentBuilder_ searchDetails(SearchDetails searchDetails) {
            args.putSerializable(SEARCH_DETAILS_ARG, searchDetails);
            return this;
        }
    }
}
