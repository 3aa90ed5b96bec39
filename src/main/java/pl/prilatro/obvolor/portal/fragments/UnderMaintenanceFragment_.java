/*
 * A subclass of UnderMaintenanceFragment that injects its managers and views and sends request
 * results through UiThreadExecutor. onCreate installs its own notifier around init_. init_
 * registers the listener, copies sectionReference and fetches ErrorManager_, IxdaDorClient_ and
 * AppStateController_ for the activity. onCreateView inflates under_maintenance when the parent
 * returns no view. onViewCreated triggers onViewChanged, which binds the toolbar and loading
 * views, hooks the retry button to retry, and then runs baseFragmentSetup and setup.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.AppStateController_;
import pl.prilatro.obvolor.portal.managers.ErrorManager_;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;

public final class UnderMaintenanceFragment_ extends UnderMaintenanceFragment implements BeanHolder, HasViews, OnViewChangedListener {


    public final static String SECTION_REFERENCE_ARG = "sectionReference";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap is limited to init_ and the parent onCreate, so registration targets
        // this fragment's notifier and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        UnderMaintenanceFragment_.super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever no content view is held, which is before creation and after
        // onDestroyView.
        return (this.contentView_ == null)?null:((T) this.contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation of the layout happens only if the parent supplies no view.
        View _view = super.onCreateView(inflater, container, savedInstanceState);
        this.contentView_ = _view;
        if (_view == null) {
            _view = inflater.inflate(R.layout.under_maintenance, container, false);
            this.contentView_ = _view;
        }
        return _view;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Managers are assigned before super.onCreate, so they are available by the time the
        // parent's onCreate and later retries run.
        errorManager = ErrorManager_.getInstance_(getActivity());
        client = IxdaDorClient_.getInstance_(getActivity());
        appStateController = AppStateController_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        (this.onViewChangedNotifier_).notifyViewChanged(this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void removeSelf() {
        // Does nothing while detached, that is, when getActivity returns null.
        if (getActivity() != null) {
            super.removeSelf();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling loading here lets the parent's onError and onSuccess skip hiding it once the
        // view is gone, since both check for null first.
        this.contentView_ = null;
        baseFragmentToolbar = null;
        loading = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        baseFragmentToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        // setup dereferences loading without a null check, so the layout must contain this id.
        loading = hasViews.internalFindViewById(R.id.loading);
        {
            View view = hasViews.internalFindViewById(R.id.retry);
            // If the layout has no retry view, no click listener is set and retry can only be
            // reached from code.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        retry();
                    }
                });
            }
        }
        baseFragmentSetup();
        setup();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(SECTION_REFERENCE_ARG)) {
                this.sectionReference = args_.getString(SECTION_REFERENCE_ARG);
            }        }
    }

    @Override
    protected void onError(final Throwable t) {
        // Hands the parent handler to UiThreadExecutor with no delay, so the error path, which
        // touches loading and errorManager, runs as a task on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                UnderMaintenanceFragment_.super.onError(t);
            }
        }
        , 0L);
    }

    @Override
    protected void onSuccess() {
        // The success path is likewise handed to UiThreadExecutor with no delay, so hiding loading
        // and the appStateController calls run as a UI-thread task.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                UnderMaintenanceFragment_.super.onSuccess();
            }
        }
        , 0L);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, UnderMaintenanceFragment>
    {



        @Override
        public UnderMaintenanceFragment build() {
            // Builds this subclass so injection and view binding apply, and attaches the arguments
            // before returning.
            UnderMaintenanceFragment_ fragment_ = new UnderMaintenanceFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ sectionReference(String sectionReference) {
            args.putString("sectionReference", sectionReference);
            return this;
        }

    }

}
