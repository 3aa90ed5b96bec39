/*
 * Concrete form of EpisodesSectionFragment that creates its dependencies, reads its arguments,
 * finds its views and runs setup. onCreate makes this instance's notifier the current one. init_
 * then registers the fragment on that notifier, reads the argument bundle and fetches singleton
 * helpers before super.onCreate runs. onCreateView inflates the episodes layout unless the
 * superclass already returned a view. onViewCreated fires the notifier, which calls onViewChanged
 * to bind views and run baseFragmentSetup and then setup. The builder stores values under the same
 * keys that are read back when the fragment is created.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.ErrorManager_;
import pl.prilatro.obvolor.portal.managers.PaidManager_;
import pl.prilatro.obvolor.portal.managers.ProductNavigator_;
import pl.prilatro.obvolor.portal.managers.ProfileManager_;
import pl.prilatro.obvolor.portal.managers.SeasonEpisodeManager_;
import pl.prilatro.obvolor.portal.managers.bookmarks.WatchedManager_;
import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider_;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.ActionHelper_;
import pl.prilatro.obvolor.portal.utils.BadgeHelper_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge_;
import pl.prilatro.obvolor.portal.utils.Strings_;
import pl.prilatro.obvolor.portal.utils.ToastUtils_;

public final class EpisodesSectionFragment_
        extends EpisodesSectionFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * These keys are shared by the builder and injectFragmentArguments_, so a renamed key must
     * change in both places.
     */
    public static final String HIDDEN_ARG = "hidden";
    public static final String SEASON_ID_ARG = "seasonId";
    public static final String SECTION_REFERENCE_ARG = "sectionReference";
    public static final String SERIES_ID_ARG = "seriesId";
    public static final String SORT_DESC_ARG = "sortDesc";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans are keyed by class; getBean returns null for a class that was never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    /**
     * Set only between onCreateView and onDestroyView; internalFindViewById returns null outside
     * that span.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners register on whichever notifier is current. Swapping in this instance's
        // notifier makes init_ register here, and restoring the previous notifier afterwards
        // leaves other registrations unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass is kept; the section layout is inflated only when the
        // superclass returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_section_episodes, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // View fields are cleared so the fragment holds no destroyed views; until a new view is
        // bound, methods that use products cannot run.
        super.onDestroyView();
        contentView_ = null;
        baseFragmentToolbar = null;
        container = null;
        sectionTitle = null;
        products = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registration must come before onViewCreated so that the view lookup in onViewChanged
        // reaches this fragment.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before super.onCreate and before any view exists, so setup already
        // sees the ids, sort order and hidden flag.
        injectFragmentArguments_();
        bus = EventBus_.getInstance_(getActivity());
        this.errorManager = ErrorManager_.getInstance_(getActivity());
        this.actionHelper = ActionHelper_.getInstance_(getActivity());
        this.seasonEpisodeManager = SeasonEpisodeManager_.getInstance_(getActivity());
        this.imageLoaderBridge = ImageLoaderBridge_.getInstance_(getActivity());
        this.strings = Strings_.getInstance_(getActivity());
        this.client = IxdaDorClient_.getInstance_(getActivity());
        this.toastUtils = ToastUtils_.getInstance_(getActivity());
        this.profileManager = ProfileManager_.getInstance_(getActivity());
        this.badgeHelper = BadgeHelper_.getInstance_(getActivity());
        // This helper also receives the fragment itself, unlike the other helpers, which receive
        // only the activity.
        this.productNavigator = ProductNavigator_.getInstance_(getActivity(), this);
        this.detailsManager = TvProductDetailsProvider_.getInstance_(getActivity());
        this.watchedManager = WatchedManager_.getInstance_(getActivity());
        this.paidManager = PaidManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged on the listeners registered with this notifier, which includes this
        // fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are looked up before baseFragmentSetup and setup, because setup uses products and
        // the fragment's view.
        baseFragmentToolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        container = (RelativeLayout) hasViews.internalFindViewById(R.id.container);
        sectionTitle = (TextView) hasViews.internalFindViewById(R.id.sectionTitle);
        products = (RecyclerView) hasViews.internalFindViewById(R.id.products);
        baseFragmentSetup();
        setup();
    }

    private void injectFragmentArguments_() {
        // Only keys that are present overwrite fields; missing ones keep their defaults. For
        // example, with no seriesId the id stays 0 and loadEpisodes returns early.
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(SECTION_REFERENCE_ARG)) {
                sectionReference = args_.getString(SECTION_REFERENCE_ARG);
            }
            if (args_.containsKey(SERIES_ID_ARG)) {
                seriesId = args_.getInt(SERIES_ID_ARG);
            }
            if (args_.containsKey(SEASON_ID_ARG)) {
                seasonId = args_.getInt(SEASON_ID_ARG);
            }
            if (args_.containsKey(SORT_DESC_ARG)) {
                sortDesc = args_.getBoolean(SORT_DESC_ARG);
            }
            if (args_.containsKey(HIDDEN_ARG)) {
                hidden = args_.getBoolean(HIDDEN_ARG);
            }
        }
    }

    @Override
    public void removeSelf() {
        if (getActivity() != null) {
            super.removeSelf();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Each setter puts its value under the matching key, and build attaches the bundle. For
     * example, builder().seriesId(5).seasonId(7).build() gives a fragment whose onCreate sets
     * seriesId 5 and seasonId 7.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, EpisodesSectionFragment> {

        @Override
        public EpisodesSectionFragment build() {
            EpisodesSectionFragment_ fragment_ = new EpisodesSectionFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ sectionReference(String sectionReference) {
            args.putString(SECTION_REFERENCE_ARG, sectionReference);
            return this;
        }

        public FragmentBuilder_ seriesId(int seriesId) {
            args.putInt(SERIES_ID_ARG, seriesId);
            return this;
        }

        public FragmentBuilder_ seasonId(int seasonId) {
            args.putInt(SEASON_ID_ARG, seasonId);
            return this;
        }

        public FragmentBuilder_ sortDesc(boolean sortDesc) {
            args.putBoolean(SORT_DESC_ARG, sortDesc);
            return this;
        }

        public FragmentBuilder_ hidden(boolean hidden) {
            args.putBoolean(HIDDEN_ARG, hidden);
            return this;
        }
    }

}
