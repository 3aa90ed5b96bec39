/*
 * Wires the collaborators, arguments and views of OfflineListFragment before its own setup runs.
 * onCreate installs this instance's notifier globally while init_ builds the preferences,
 * managers, adapter, bus and strings and reads sectionReference, so the listener registration
 * lands on this fragment. onCreateView inflates offline_fragment unless the parent already
 * returned a view, and onViewCreated fires the notifier, which calls onViewChanged to look up the
 * toolbar and recycler view and then run baseFragmentSetup and setup. onDestroyView drops the view
 * references, and FragmentBuilder_ packs arguments into a new instance.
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
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.Strings_;
import pl.prilatro.obvolor.portal.views.adapters.OfflineItemsAdapter_;

public final class OfflineListFragment_
    extends OfflineListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by injectFragmentArguments_ and FragmentBuilder_.sectionReference; both
     * sides must use the same string or the value is silently lost.
     */
    public final static String SECTION_REFERENCE_ARG = "sectionReference";

    /**
     * Root view searched by internalFindViewById; it is null before onCreateView and after
     * onDestroyView.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Per-class store behind getBean and putBean; one entry per class, so a second putBean for the
     * same class replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must wrap init_, because registerOnViewChangedListener there attaches to
        // whichever notifier is current; restoring the previous one afterwards keeps other
        // components from registering here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Yields null while no view exists, so any lookup made outside the view's lifetime leaves
        // the target field null.
        return ((T)(((contentView_ == null)?null:contentView_.findViewById(id))));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent gets the first chance to supply a view; offline_fragment is inflated only
        // when it returns null, with attachToRoot false because the fragment manager attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.offline_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view fields lets the destroyed hierarchy be collected while the fragment
        // instance itself lives on, for example on the back stack.
        contentView_ = null;
        baseFragmentToolbar = null;
        recyclerView = null;
        toolbar = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Needs an attached activity; onCreate is only reached after attachment.
        Resources resources = getActivity().getResources();
        preferences = new PreferencesManager_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        downloadsString = resources.getString(R.string.menu_downloads);
        // Arguments are read before super.onCreate, so sectionReference is already set when the
        // parent's lifecycle code runs.
        injectFragmentArguments_();
        offlineManager = OfflineManager_.getInstance_(getActivity());
        adapter = OfflineItemsAdapter_.getInstance_(getActivity(), this);
        bus = EventBus_.getInstance_(getActivity());
        strings = Strings_.getInstance_(getActivity());
        loginManager = LoginManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on this fragment, the listener registered during init_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public<T >T getBean(Class<T> clazz) {
        // Unchecked cast; returns null for a class that was never put.
        return ((T) beans_.get(clazz));
    }

    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        baseFragmentToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        // Both fields point to the same Toolbar instance.
        toolbar = baseFragmentToolbar;
        // Order matters: both setups run only after every view field has been assigned, base setup
        // first.
        baseFragmentSetup();
        setup();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // With no arguments or no key, sectionReference keeps its earlier value.
        if (args!= null) {
            if (args.containsKey(SECTION_REFERENCE_ARG)) {
                sectionReference = args.getString(SECTION_REFERENCE_ARG);
            }
        }
    }

    @Override
    public void removeSelf() {
        // Skips removal once the fragment is detached, since the parent's removal needs the
        // activity.
        if ((getActivity()!= null)) {
            super.removeSelf();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, OfflineListFragment>
    {


        @Override
        public OfflineListFragment build() {
            OfflineListFragment_ fragment_ = new OfflineListFragment_();
            // Example: builder().sectionReference("x").build() returns a fragment whose arguments
            // map "sectionReference" to "x", later read by injectFragmentArguments_.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ sectionReference(String sectionReference) {
            args.putString(SECTION_REFERENCE_ARG, sectionReference);
            return this;
        }

    }

}
