/*
 * Subclass that wires SettingsFragment into the lifecycle through AndroidAnnotations helpers.
 * onCreate reads the settings-languages string, reads the section reference argument, fetches the
 * shared managers, adapter and bus, and restores the skip flag from saved state. When the view is
 * created, the toolbar, list and loading views are looked up, then the base setup and setup run in
 * that order. The skip flag is written to the outgoing state bundle, view references are cleared
 * on view destruction, and a nested builder supplies the section reference argument.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.content.res.Resources;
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
import pl.prilatro.obvolor.portal.managers.LoginManager_;
import pl.prilatro.obvolor.portal.managers.OfflineManager_;
import pl.prilatro.obvolor.portal.managers.PreferencesManager_;
import pl.prilatro.obvolor.portal.managers.SettingsItemProvider_;
import pl.prilatro.obvolor.portal.managers.details.SubscriberDetailManager_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.ToastUtils_;
import pl.prilatro.obvolor.portal.views.adapters.SettingsAdapter_;

public final class SettingsFragment_
    extends SettingsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String SECTION_REFERENCE_ARG = "sectionReference";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is current only during onCreate, so the registration in init_ attaches to
        // this instance. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view wins if it returns one; otherwise the fragment_settings layout is
        // inflated.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_settings, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Only the three view fields are cleared. Managers and the adapter live as long as the
        // fragment does.
        super.onDestroyView();
        contentView_ = null;
        baseFragmentToolbar = null;
        recyclerView = null;
        loading = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Reading resources here means the fragment must already be attached to an activity when
        // onCreate runs.
        Resources resources_ = this.getActivity().getResources();
        // The preferences manager is built fresh for each fragment. The other collaborators come
        // from getInstance_ calls on the activity.
        preferencesManager = new PreferencesManager_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        languagesString = resources_.getString(R.string.settings_languages);
        injectFragmentArguments_();
        toastUtils = ToastUtils_.getInstance_(getActivity());
        bus = EventBus_.getInstance_(getActivity());
        subscriberDetailManager = SubscriberDetailManager_.getInstance_(getActivity());
        loginManager = LoginManager_.getInstance_(getActivity());
        offlineManager = OfflineManager_.getInstance_(getActivity());
        settingsItemProvider = SettingsItemProvider_.getInstance_(getActivity());
        // The adapter receives this fragment as well as the activity; setup later also registers
        // the fragment as the adapter's listener.
        adapter = SettingsAdapter_.getInstance_(getActivity(), this);
        // Restoring comes last, so a saved skip flag overrides the field's default of false.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Causes onViewChanged to bind the views and run setup each time the view is created.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SettingsFragment_.FragmentBuilder_ builder() {
        return new SettingsFragment_.FragmentBuilder_();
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
    public void onViewChanged(HasViews hasViews) {
        // All three views must be bound before setup, which uses recyclerView, and before update,
        // which uses loading.
        baseFragmentToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        loading = ((View) hasViews.internalFindViewById(R.id.loading));
        baseFragmentSetup();
        setup();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(SECTION_REFERENCE_ARG)) {
                sectionReference = args.getString(SECTION_REFERENCE_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the skip flag so a recreated fragment still skips exactly one detail load if it
        // was about to.
        outState.putBoolean("skipNextDetailsLoad", skipNextDetailsLoad);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // No state exists on a first creation, so the flag stays false.
        if (savedInstanceState == null) {
            return ;
        }
        skipNextDetailsLoad = savedInstanceState.getBoolean("skipNextDetailsLoad");
    }

    @Override
    public void removeSelf() {
        // Skips removal when the fragment is already detached.
        if (getActivity()!= null) {
            super.removeSelf();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SettingsFragment_.FragmentBuilder_, SettingsFragment>
    {


        @Override
        public SettingsFragment build() {
            // Each build creates a new instance that receives the builder's arguments bundle.
            SettingsFragment_ fragment_ = new SettingsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public SettingsFragment_.FragmentBuilder_ sectionReference(String sectionReference) {
            args.putString(SECTION_REFERENCE_ARG, sectionReference);
            return this;
        }

    }
}
