/*
 * Concrete fragment that injects the season list fragment's arguments, singletons and views.
 * During onCreate, init_ attaches this fragment to its own view-change notifier. It copies
 * sectionReference, seriesId, seasonId and sortDesc from the arguments bundle and fetches the bus,
 * season manager and product provider for the activity. onCreateView inflates
 * fragment_section_seasons when the superclass returns no view. onViewCreated then fires
 * onViewChanged, which looks up the toolbar and seasons list and runs baseFragmentSetup followed
 * by setup. The nested builder writes arguments under the same keys that injectFragmentArguments_
 * reads back.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import pl.prilatro.obvolor.portal.managers.SeasonEpisodeManager_;
import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider_;
import pl.prilatro.obvolor.portal.utils.EventBus_;

public final class SeasonsSectionFragment_
    extends SeasonsSectionFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys shared by the builder, which writes them, and injectFragmentArguments_, which
     * reads them.
     */
    public final static String SECTION_REFERENCE_ARG = "sectionReference";
    public final static String SERIES_ID_ARG = "seriesId";
    public final static String SEASON_ID_ARG = "seasonId";
    public final static String SORT_DESC_ARG = "sortDesc";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-fragment bean store used by getBean and putBean, keyed by class.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so that the registration inside init_ lands on it. The
        // previous global notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so arguments and singletons are already in the fields
        // when the base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before the view is created and after onDestroyView clears it.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass takes precedence; the layout is inflated only when that is
        // null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_section_seasons, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references releases the destroyed view hierarchy. seasons stays null
        // until onViewChanged runs again for a new view.
        contentView_ = null;
        baseFragmentToolbar = null;
        seasons = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier onCreate swapped in, so onViewCreated's notify reaches
        // onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Each collaborator is fetched as an instance tied to the current activity.
        bus = EventBus_.getInstance_(getActivity());
        seasonEpisodeManager = SeasonEpisodeManager_.getInstance_(getActivity());
        tvProductDetailsProvider = TvProductDetailsProvider_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which runs setup on the fresh views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SeasonsSectionFragment_ .FragmentBuilder_ builder() {
        return new SeasonsSectionFragment_ .FragmentBuilder_();
    }

    @Override
    public<T extends Object> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never stored.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T extends Object> void putBean(Class<T> beanClass, T bean) {
        // Storing a second bean for the same class replaces the first.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Either lookup yields null if the id is absent from the content view.
        baseFragmentToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        seasons = ((RecyclerView) hasViews.internalFindViewById(R.id.seasons));
        // Base setup runs first, then this fragment's setup, which uses seasons.
        baseFragmentSetup();
        setup();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A missing bundle or key leaves the matching field unchanged, for example seriesId stays
        // 0.
        if (args_!= null) {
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
        }
    }

    @Override
    public void removeSelf() {
        // Delegates only while attached to an activity; otherwise the call does nothing.
        if (getActivity() != null) {
            super.removeSelf();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Each setter stores one value in args and returns the builder for chaining.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<SeasonsSectionFragment_ .FragmentBuilder_, SeasonsSectionFragment>
    {


        @Override
        public SeasonsSectionFragment build() {
            // Builds the generated subclass, not the base class, so the injection in onCreate and
            // onViewChanged runs.
            SeasonsSectionFragment_ fragment_ = new SeasonsSectionFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public SeasonsSectionFragment_ .FragmentBuilder_ sectionReference(String sectionReference) {
            args.putString(SECTION_REFERENCE_ARG, sectionReference);
            return this;
        }

        public SeasonsSectionFragment_ .FragmentBuilder_ seriesId(int seriesId) {
            args.putInt(SERIES_ID_ARG, seriesId);
            return this;
        }

        public SeasonsSectionFragment_ .FragmentBuilder_ seasonId(int seasonId) {
            args.putInt(SEASON_ID_ARG, seasonId);
            return this;
        }

        public SeasonsSectionFragment_ .FragmentBuilder_ sortDesc(boolean sortDesc) {
            args.putBoolean(SORT_DESC_ARG, sortDesc);
            return this;
        }

    }

}
