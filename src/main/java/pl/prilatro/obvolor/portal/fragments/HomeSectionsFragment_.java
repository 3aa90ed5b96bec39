/*
 * Extends HomeSectionsFragment to fill in its managers, fragment arguments and view fields before
 * the parent's own setup runs. onCreate makes this instance's view-change notifier current while
 * init_ builds the managers and reads the "label" and "selectedCategoryId" arguments, then
 * restores the previous notifier. onCreateView keeps the root view, inflating fragment_home if the
 * parent returns none. onViewCreated fires the notifier, and onViewChanged then looks up the
 * toolbar, loading, sections and scroll views before calling baseFragmentSetup and setup.
 * onDestroyView clears those references, and the nested builder collects arguments in a Bundle
 * that it attaches to a new instance.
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

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.LoginManager_;
import pl.prilatro.obvolor.portal.managers.PreferencesManager_;
import pl.prilatro.obvolor.portal.managers.StatisticsController_;
import pl.prilatro.obvolor.portal.managers.TimeProvider_;
import pl.prilatro.obvolor.portal.managers.VodSectionsProvider_;
import pl.prilatro.obvolor.portal.utils.ActionHelper_;
import pl.prilatro.obvolor.portal.utils.EventBus_;

public final class HomeSectionsFragment_
    extends HomeSectionsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys shared by the builder, which writes them, and injectFragmentArguments_, which
     * reads them; changing only one side leaves the field unset.
     */
    public final static String LABEL_ARG = "label";
    public final static String SELECTED_CATEGORY_ID_ARG = "selectedCategoryId";
    /**
     * Root view kept from onCreateView; internalFindViewById searches only inside it, so lookups
     * before onCreateView or after onDestroyView return null.
     */
    private View contentView_;
    /**
     * Per-instance notifier; onCreate makes it the current one so that the register call in init_
     * attaches this fragment to it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by class; getBean returns null for a class that was never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static HomeSectionsFragment_.FragmentBuilder_ builder() {
        return new HomeSectionsFragment_.FragmentBuilder_();
    }

    /**
     * Runs inside onCreate before super.onCreate, so the parent's onCreate already sees the
     * injected fields; savedInstanceState is not used here.
     */
    private void init_(Bundle savedInstanceState) {
        preferencesManager = new PreferencesManager_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        statisticsController = StatisticsController_.getInstance_(getActivity());
        loginManager = LoginManager_.getInstance_(getActivity());
        actionHelper = ActionHelper_.getInstance_(getActivity());
        bus = EventBus_.getInstance_(getActivity());
        statisticsController = StatisticsController_.getInstance_(getActivity());
        timeProvider = TimeProvider_.getInstance_(getActivity());
        sectionsProvider = VodSectionsProvider_.getInstance_(getActivity());
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // With no arguments Bundle, or a missing key, the field keeps its declared initial value;
        // for example, a builder used without selectedCategoryId leaves that field unchanged.
        if (args!= null) {
            if (args.containsKey(LABEL_ARG)) {
                label = args.getString(LABEL_ARG);
            }
            if (args.containsKey(SELECTED_CATEGORY_ID_ARG)) {
                selectedCategoryId = args.getInt(SELECTED_CATEGORY_ID_ARG);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @SuppressWarnings("unchecked")
    public<T extends View > T internalFindViewById(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller's assignment, not here.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaced; wrapping init_ in the swap routes its
        // registration to onViewChangedNotifier_, and restoring afterwards leaves the shared
        // current notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            contentView_ = inflater.inflate(R.layout.fragment_home, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping view references lets the old hierarchy be collected while the fragment instance
        // lives on; onViewChanged reassigns them when a new view is created.
        contentView_ = null;
        baseFragmentToolbar = null;
        loading = null;
        sections = null;
        scroll = null;
    }

    /**
     * Runs once per view creation through the notifier; views are assigned before
     * baseFragmentSetup and setup so both can use them, and an id absent from the layout leaves
     * its field null.
     */
    public void onViewChanged(HasViews hasViews) {
        baseFragmentToolbar = hasViews.internalFindViewById(R.id.toolbar);
        loading = hasViews.internalFindViewById(R.id.loading);
        sections = hasViews.internalFindViewById(R.id.sections);
        scroll = hasViews.internalFindViewById(R.id.scroll);
        baseFragmentSetup();
        setup();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super, when contentView_ already holds the view, so the lookups in
        // onViewChanged find it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void removeSelf() {
        // Calls the parent's removeSelf only while the fragment is attached to an activity;
        // otherwise it does nothing.
        if (getActivity() != null) {
            super.removeSelf();
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HomeSectionsFragment_.FragmentBuilder_, HomeSectionsFragment>
    {


        @Override
        public HomeSectionsFragment build() {
            // Always builds this subclass so the injection above applies, though the return type
            // is the parent class.
            HomeSectionsFragment_ fragment_ = new HomeSectionsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public HomeSectionsFragment_.FragmentBuilder_ label(String label) {
            args.putString(LABEL_ARG, label);
            return this;
        }

        public HomeSectionsFragment_.FragmentBuilder_ selectedCategoryId(int selectedCategoryId) {
            args.putInt(SELECTED_CATEGORY_ID_ARG, selectedCategoryId);
            return this;
        }

    }

}
