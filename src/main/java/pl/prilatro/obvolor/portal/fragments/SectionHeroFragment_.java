/*
 * Builds and wires a hero-section fragment on top of SectionHeroFragment, supplying the fields,
 * views and listeners that the base class uses. In onCreate it installs its own view-change
 * notifier, registers itself, copies fragment arguments into fields and fetches manager and helper
 * instances, and only then runs the base onCreate. After the view exists, onViewCreated fires
 * onViewChanged, which looks up every child view, attaches click handlers and finally calls
 * baseFragmentSetup and setup. onDestroyView drops those view references again. The nested builder
 * packs the same argument keys into a Bundle, so the builder and the injection step must agree on
 * key names and types.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.LoginManager_;
import pl.prilatro.obvolor.portal.managers.OfflineManager_;
import pl.prilatro.obvolor.portal.managers.PaidManager_;
import pl.prilatro.obvolor.portal.managers.PreferencesManager_;
import pl.prilatro.obvolor.portal.managers.ProductNavigator_;
import pl.prilatro.obvolor.portal.managers.ProfileManager_;
import pl.prilatro.obvolor.portal.managers.RemindersManager_;
import pl.prilatro.obvolor.portal.managers.StatisticsController_;
import pl.prilatro.obvolor.portal.managers.TimeProvider_;
import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider_;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.ActionHelper_;
import pl.prilatro.obvolor.portal.utils.BadgeHelper_;
import pl.prilatro.obvolor.portal.utils.CoverHelper_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge_;
import pl.prilatro.obvolor.portal.utils.ScheduleHelper_;
import pl.prilatro.obvolor.portal.utils.Strings_;
import pl.prilatro.obvolor.portal.views.AddToMyListButton;
import pl.prilatro.obvolor.portal.views.BadgeView;
import pl.prilatro.obvolor.portal.views.OfflineButton;
import pl.prilatro.obvolor.portal.views.ReminderButton;

public final class SectionHeroFragment_ extends SectionHeroFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Private notifier that is active only while onCreate runs, so the registration in init_ lands
     * here, and notifyViewChanged in onViewCreated reaches this fragment's onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view returned from onCreateView; it is null before that call and after onDestroyView,
     * and internalFindViewById relies on this to return null instead of failing.
     */
    private View contentView_;
    /**
     * Holds one bean per class key; putBean with a class already present replaces the earlier
     * bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap();

    /**
     * Keys shared by FragmentBuilder_ and injectFragmentArguments_; each one must be written and
     * read with the same Bundle type, for example putInt with getInt for productId.
     */
    public static final String BUTTON_INFO_VISIBLE_ARG = "buttonInfoVisible";
    public static final String DESCRIPTION_OPENED_ARG = "descriptionOpened";
    public static final String FETCH_DATA_FROM_PRODUCT_DETAILS_PROVIDER_ARG = "fetchDataFromProductDetailsProvider";
    public static final String FETCH_DATA_FROM_SECTIONS_PROVIDER_ARG = "fetchDataFromSectionsProvider";
    public static final String IS_EVENT_ARG = "isEvent";
    public static final String IS_ON_DETAILS_SCREEN_ARG = "isOnDetailsScreen";
    public static final String IS_ON_SCREEN_OF_CLIP_ARG = "isOnScreenOfClip";
    public static final String IS_SERIES_ARG = "isSeries";
    public static final String PARENT_ID_OF_CLIP_ARG = "parentIdOfClip";
    public static final String PARENT_TITLE_OF_CLIP_ARG = "parentTitleOfClip";
    public static final String PRODUCT_ID_ARG = "productId";
    public static final String SECTION_ID_ARG = "sectionId";

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
     * where the result is assigned, not inside this method.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before, so it can be restored
        // below and objects created later do not register with this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so that arguments and injected helpers are already set when
        // the base class's onCreate reads them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        // Uses getActivity(), which holds an attached activity during onCreate; each later lookup
        // depends on that as well.
        parentPadding = getActivity().getResources().getDimensionPixelSize(R.dimen.banners_padding);
        preferencesManager = new PreferencesManager_(getActivity());
        // Must run while onViewChangedNotifier_ is the current notifier, otherwise onViewChanged
        // would never be called for this fragment.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        statisticsController = StatisticsController_.getInstance_(getActivity());
        imageLoader = ImageLoaderBridge_.getInstance_(getActivity());
        actionHelper = ActionHelper_.getInstance_(getActivity());
        strings = Strings_.getInstance_(getActivity());
        tvProductDetailsProvider = TvProductDetailsProvider_.getInstance_(getActivity());
        loginManager = LoginManager_.getInstance_(getActivity());
        bus = EventBus_.getInstance_(getActivity());
        scheduleHelper = ScheduleHelper_.getInstance_(getActivity());
        badgeHelper = BadgeHelper_.getInstance_(getActivity());
        statisticsController = StatisticsController_.getInstance_(getActivity());
        profileManager = ProfileManager_.getInstance_(getActivity());
        offlineManager = OfflineManager_.getInstance_(getActivity());
        timeProvider = TimeProvider_.getInstance_(getActivity());
        client = IxdaDorClient_.getInstance_(getActivity());
        // Unlike the other helpers, the navigator also receives this fragment along with the
        // activity.
        productNavigator = ProductNavigator_.getInstance_(getActivity(), this);
        paidManager = PaidManager_.getInstance_(getActivity());
        coverHelper = CoverHelper_.getInstance_(getActivity());
        remindersManager = RemindersManager_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may provide its own view; only when it returns null is
        // fragment_section_hero inflated, with attachToRoot false because the fragment manager
        // adds the view to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_section_hero, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clears every view field after the base class has finished, so the fragment holds no
        // views from the destroyed hierarchy; they are found again on the next onViewChanged.
        super.onDestroyView();
        contentView_ = null;
        baseFragmentToolbar = null;
        image = null;
        imageCover = null;
        action = null;
        title = null;
        description = null;
        originalTitleOrTimer = null;
        progressBar = null;
        myList = null;
        reminderButton = null;
        price = null;
        remainingTime = null;
        actionText = null;
        info = null;
        badgeView = null;
        trailer = null;
        offlineButton = null;
        share = null;
        actionIcon = null;
        rateProduct = null;
        overallRating = null;
        backToParent = null;
        actionButtons = null;
        lead = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the current layout lacks that id, which is why the
        // listeners below are attached only to views that were found.
        baseFragmentToolbar = hasViews.internalFindViewById(R.id.toolbar);
        image = ((ImageView) hasViews.internalFindViewById(R.id.image));
        imageCover = ((ImageView) hasViews.internalFindViewById(R.id.imageCover));
        action = ((LinearLayout) hasViews.internalFindViewById(R.id.action));
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        description = ((TextView) hasViews.internalFindViewById(R.id.description));
        originalTitleOrTimer = ((TextView) hasViews.internalFindViewById(R.id.original_title_or_timer));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.tvplay_placeholder));
        myList = ((AddToMyListButton) hasViews.internalFindViewById(R.id.my_list));
        reminderButton = ((ReminderButton) hasViews.internalFindViewById(R.id.reminderButton));
        price = ((TextView) hasViews.internalFindViewById(R.id.price));
        remainingTime = ((TextView) hasViews.internalFindViewById(R.id.remainingTime));
        actionText = ((TextView) hasViews.internalFindViewById(R.id.action_text));
        info = ((TextView) hasViews.internalFindViewById(R.id.info));
        badgeView = ((BadgeView) hasViews.internalFindViewById(R.id.badge_view));
        trailer = hasViews.internalFindViewById(R.id.trailer);
        offlineButton = ((OfflineButton) hasViews.internalFindViewById(R.id.offline_button));
        share = ((TextView) hasViews.internalFindViewById(R.id.share));
        actionIcon = ((AppCompatImageView) hasViews.internalFindViewById(R.id.action_icon));
        rateProduct = ((ImageView) hasViews.internalFindViewById(R.id.rateProduct));
        overallRating = ((TextView) hasViews.internalFindViewById(R.id.overallRating));
        backToParent = ((TextView) hasViews.internalFindViewById(R.id.back_to_parent));
        actionButtons = hasViews.internalFindViewById(R.id.buttons_scrollview);
        lead = ((TextView) hasViews.internalFindViewById(R.id.lead));
        // Clicks on info, action, trailer and rateProduct forward to base-class handlers; a view
        // missing from the layout gets no handler and no error.
        if (info != null) {
            info.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SectionHeroFragment_.this.onInfoClicked();
                }

            });
        }
        if (action != null) {
            action.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SectionHeroFragment_.this.onActionClicked();
                }

            });
        }
        if (trailer != null) {
            trailer.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SectionHeroFragment_.this.onTrailerClicked();
                }

            });
        }
        if (rateProduct != null) {
            rateProduct.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SectionHeroFragment_.this.onRateClick();
                }

            });
        }
        // Runs only after all view fields are assigned and listeners are set, so both setup
        // methods can use any view that the layout contains.
        baseFragmentSetup();
        setup();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the base onViewCreated; this passes the fragment as HasViews, so lookups go
        // through contentView_ from onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put; the cast is unchecked, as in
        // internalFindViewById.
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void removeSelf() {
        // When the fragment is no longer attached to an activity the call does nothing instead of
        // reaching the base removal logic.
        if (getActivity()!= (null)) {
            super.removeSelf();
        }
    }

    private void injectFragmentArguments_() {
        // Fields are overwritten only for keys present in the Bundle; absent keys, or a null
        // Bundle, leave the fields at the values they already hold.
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
                // Example: builder().productId(42).build() stores 42 under "productId", so this
                // sets productId to 42 while sectionId keeps its previous value.
                productId = args_.getInt(PRODUCT_ID_ARG);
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
                // Stored as a Serializable Integer rather than an int, so the value can be null; a
                // key put with null gives parentIdOfClip null instead of leaving it untouched.
                parentIdOfClip = ((Integer) args_.getSerializable(PARENT_ID_OF_CLIP_ARG));
            }
            if (args_.containsKey(IS_ON_SCREEN_OF_CLIP_ARG)) {
                isOnScreenOfClip = args_.getBoolean(IS_ON_SCREEN_OF_CLIP_ARG);
            }
        }
    }

    /**
     * Fluent builder whose setters each store one value in args and return the same builder, so
     * calls can be chained in any order before build.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SectionHeroFragment>
    {


        @Override
        public SectionHeroFragment build() {
            // build always creates the subclass, so the fragment gets the injection and view
            // wiring above while callers see the SectionHeroFragment type.
            SectionHeroFragment_ fragment_ = new SectionHeroFragment_();
            // Arguments are attached before the fragment is returned, so they are in place when
            // onCreate later reads them through injectFragmentArguments_.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ fetchDataFromSectionsProvider(boolean fetchDataFromSectionsProvider) {
            // Example: fetchDataFromSectionsProvider(true).sectionId(7) leaves two entries in
            // args, and onCreate then sets those two fields to true and 7.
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

        /**
         * A null title is stored as a key with a null value, so injection sets parentTitleOfClip
         * to null instead of skipping it.
         */
        public FragmentBuilder_ parentTitleOfClip(String parentTitleOfClip) {
            args.putString(PARENT_TITLE_OF_CLIP_ARG, parentTitleOfClip);
            return this;
        }

        /**
         * putSerializable accepts the boxed Integer, including null, and matches the
         * getSerializable cast in injectFragmentArguments_.
         */
        public FragmentBuilder_ parentIdOfClip(Integer parentIdOfClip) {
            args.putSerializable(PARENT_ID_OF_CLIP_ARG, parentIdOfClip);
            return this;
        }

        public FragmentBuilder_ isOnScreenOfClip(boolean isOnScreenOfClip) {
            // Calling a setter twice keeps only the last value, because the Bundle maps each key
            // to a single entry.
            args.putBoolean(IS_ON_SCREEN_OF_CLIP_ARG, isOnScreenOfClip);
            return this;
        }

    }

}
