/*
 * Extends the episodes-or-clips fragment with its argument and view wiring. Before the parent's
 * onCreate, areClipsAvailable and selectedPosition are copied from the arguments and the bus is
 * fetched. Once the view exists, onViewChanged finds the seasons list and runs baseFragmentSetup
 * and then setup. The notifier swap in onCreate ties that callback to this instance only, and
 * builder() is the way to create it with arguments.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import androidx.recyclerview.widget.RecyclerView;
import pl.prilatro.obvolor.portal.R;

/**
 * The episodes-or-clips switch of the product details as AndroidAnnotations builds it: the arguments and the bus before onCreate, the tab list (fragment_section_seasons) after onViewCreated.
 */
public final class EpisodesOrClipsSectionFragment_ extends EpisodesOrClipsSectionFragment implements BeanHolder, HasViews, OnViewChangedListener {

    public static final String ARE_CLIPS_AVAILABLE_ARG = "areClipsAvailable";
    /**
     * The position is stored as a Serializable Integer, so a null position survives the round
     * trip, which a primitive int could not.
     */
    public static final String SELECTED_POSITION_ARG = "selectedPosition";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Null whenever no view is held, that is, before onCreateView and after onDestroyView.
        return ((contentView_ == null) ? null : ((T) contentView_.findViewById(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this fragment's notifier is the current one, the registration inside init_ goes to
        // it. The previous notifier is put back right after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        bus = pl.prilatro.obvolor.portal.utils.EventBus_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Plain inflation with no data binding. attachToRoot is false because the fragment
            // manager attaches the view.
            contentView_ = inflater.inflate(R.layout.fragment_section_seasons, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Cleared so the fragment does not hold the list of a destroyed view.
        seasons = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        seasons = hasViews.internalFindViewById(R.id.seasons);
        // The base setup comes before this fragment's setup, so the latter can rely on whatever
        // the base prepared.
        baseFragmentSetup();
        setup();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged only after the parent's onViewCreated has run.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // A missing key leaves the field as it was.
            if (args_.containsKey(ARE_CLIPS_AVAILABLE_ARG)) {
                areClipsAvailable = args_.getBoolean(ARE_CLIPS_AVAILABLE_ARG);
            }
            if (args_.containsKey(SELECTED_POSITION_ARG)) {
                // The cast expects the Integer written by the builder. The value may be null,
                // which the Integer field accepts.
                selectedPosition = ((Integer) args_.getSerializable(SELECTED_POSITION_ARG));
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, EpisodesOrClipsSectionFragment> {

        @Override
        public EpisodesOrClipsSectionFragment build() {
            EpisodesOrClipsSectionFragment_ fragment_ = new EpisodesOrClipsSectionFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ areClipsAvailable(boolean areClipsAvailable) {
            args.putBoolean(ARE_CLIPS_AVAILABLE_ARG, areClipsAvailable);
            return this;
        }

        public FragmentBuilder_ selectedPosition(Integer selectedPosition) {
            // Written with putSerializable to match the getSerializable read in
            // injectFragmentArguments_.
            args.putSerializable(SELECTED_POSITION_ARG, selectedPosition);
            return this;
        }
    }
}
