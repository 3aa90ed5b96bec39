/*
 * A subclass of TvPlayAboutFragment that fills in its dependencies, arguments and views. onCreate
 * installs its own OnViewChangedNotifier around init_. init_ registers this fragment as a
 * listener, copies the sectionReference argument and fetches the AboutProvider_ and EventBus_
 * instances for the activity. onCreateView inflates tvplay_about only when the parent returns no
 * view. onViewCreated then fires the notifier, whose callback onViewChanged binds the toolbar and
 * text views before running baseFragmentSetup and setup. FragmentBuilder_ creates instances
 * carrying the argument bundle.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.AboutProvider_;
import pl.prilatro.obvolor.portal.utils.EventBus_;

public final class TvPlayAboutFragment_ extends TvPlayAboutFragment implements BeanHolder, HasViews, OnViewChangedListener {


    public final static String SECTION_REFERENCE_ARG = "sectionReference";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped only for the span of init_ and the parent onCreate, so
        // registerOnViewChangedListener attaches this fragment to its own notifier. Restoring the
        // previous notifier afterwards leaves any enclosing one intact.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        TvPlayAboutFragment_.super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }


    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because contentView_ is null
        // then. View lookups in onViewChanged would then yield null fields.
        return (this.contentView_ == null)?null:((T) this.contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the parent wins; the layout is inflated only when the parent yields
        // null.
        View _view = super.onCreateView(inflater, container, savedInstanceState);
        this.contentView_ = _view;
        if (_view == null) {
            _view = inflater.inflate(R.layout.tvplay_about, container, false);
            this.contentView_ = _view;
        }
        return _view;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Dependencies are assigned after argument injection and before super.onCreate, so they
        // are already set when the parent's onCreate runs.
        aboutProvider = AboutProvider_.getInstance_(getActivity());
        bus = EventBus_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The notifier fires after the parent's onViewCreated, so onViewChanged, and with it
        // setup, runs once for each created view.
        super.onViewCreated(view, savedInstanceState);
        (this.onViewChangedNotifier_).notifyViewChanged(this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Returns null for a class with no stored bean. The cast is unchecked, so a value of the
        // wrong type fails only where the caller uses it.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void removeSelf() {
        // Removal is skipped once the fragment is detached, that is, when getActivity returns
        // null.
        if (getActivity() != null) {
            super.removeSelf();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these fields after the parent's teardown means internalFindViewById returns
        // null until a new view exists.
        this.contentView_ = null;
        baseFragmentToolbar = null;
        toolbar = null;
        text = null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        baseFragmentToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        text = ((TextView) hasViews.internalFindViewById(R.id.text));
        // Both toolbar fields hold the same Toolbar and are set before baseFragmentSetup and
        // setup, which run in that order.
        toolbar = baseFragmentToolbar;
        baseFragmentSetup();
        setup();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // A missing key leaves sectionReference at its current value rather than nulling it.
            if (args_.containsKey(SECTION_REFERENCE_ARG)) {
                this.sectionReference = args_.getString(SECTION_REFERENCE_ARG);
            }        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, TvPlayAboutFragment>
    {



        @Override
        public TvPlayAboutFragment build() {
            // Builds this subclass so the wiring above applies, then attaches the arguments
            // collected through sectionReference.
            TvPlayAboutFragment_ fragment_ = new TvPlayAboutFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ sectionReference(String sectionReference) {
            args.putString("sectionReference", sectionReference);
            return this;
        }

    }

}
