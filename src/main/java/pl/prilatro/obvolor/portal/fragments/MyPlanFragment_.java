/*
 * Extends MyPlanFragment with the AndroidAnnotations wiring that supplies its collaborators, its
 * view and its click handling. onCreate runs init_ under this fragment's own notifier. That
 * registers the fragment, reads the sectionReference argument, and fetches the event bus, offline
 * cache, service client and error manager from their getInstance_ factories. onCreateView inflates
 * my_plan through data binding. onViewCreated then fires onViewChanged, which looks up the toolbar
 * and text views, hooks the close button, and only then calls baseFragmentSetup and setup.
 * onDestroyView releases the binding and the bound view references.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.ErrorManager_;
import pl.prilatro.obvolor.portal.managers.OfflineCache_;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.EventBus_;

public final class MyPlanFragment_
        extends MyPlanFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    public final static String SECTION_REFERENCE_ARG = "sectionReference";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;
    private ViewDataBinding viewDataBinding_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap surrounds init_, so registerOnViewChangedListener attaches this
        // fragment to its own notifier. The caller's notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null outside the view's lifetime, so any lookup made then in onViewChanged yields null.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Data-binding inflation is used only when the parent returns no view. The binding is
            // kept so that onDestroyView can unbind it.
            viewDataBinding_ = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.my_plan, container, false);
            contentView_ = viewDataBinding_.getRoot();
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.contentView_ = null;
        // Unbinding releases the binding's hold on the discarded views before the reference is
        // dropped.
        this.viewDataBinding_.unbind();
        this.viewDataBinding_ = null;
        // These are the same fields onViewChanged assigns, so the next view binds each of them
        // afresh.
        this.baseFragmentToolbar = null;
        this.subscriptionEmail = null;
        this.subscriptionPhone = null;
        this.currentPlanNameView = null;
        this.futurePlanNameView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Collaborators are fetched before super.onCreate, with the activity as context, so they
        // are already set by the time setup starts the payments request.
        bus = EventBus_.getInstance_(getActivity());
        offlineCache = OfflineCache_.getInstance_(getActivity());
        client = IxdaDorClient_.getInstance_(getActivity());
        errorManager = ErrorManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, so the lookups in onViewChanged can find their targets.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MyPlanFragment_.FragmentBuilder_ builder() {
        return new MyPlanFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        baseFragmentToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        subscriptionEmail = ((TextView) hasViews.internalFindViewById(R.id.subscription_email));
        subscriptionPhone = ((TextView) hasViews.internalFindViewById(R.id.subscription_phone));
        currentPlanNameView = ((TextView) hasViews.internalFindViewById(R.id.current_plan_name));
        futurePlanNameView = ((TextView) hasViews.internalFindViewById(R.id.future_plan_name));
        // The close button is optional: if the layout has no such id, no listener is set.
        View view_close_button = hasViews.internalFindViewById(R.id.close_button);
        if (view_close_button!= null) {
            view_close_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyPlanFragment_.this.onCloseButtonClick();
                }

            });
        }
        baseFragmentSetup();
        // setup comes last because it starts the payments request, whose result writes into the
        // views bound above.
        setup();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // With no arguments or no key, sectionReference is left unchanged.
            if (args_.containsKey(SECTION_REFERENCE_ARG)) {
                sectionReference = args_.getString(SECTION_REFERENCE_ARG);
            }
        }

    }

    @Override
    public void removeSelf() {
        // Ignored while detached, when getActivity() returns null.
        if(getActivity() != null) {
            super.removeSelf();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<MyPlanFragment_.FragmentBuilder_, MyPlanFragment> {


        @Override
        public MyPlanFragment build() {
            MyPlanFragment_ fragment_ = new MyPlanFragment_();
            // The builder's bundle becomes the fragment's arguments, which
            // injectFragmentArguments_ reads back in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public MyPlanFragment_.FragmentBuilder_ sectionReference(String sectionReference) {
            args.putString(SECTION_REFERENCE_ARG, sectionReference);
            return this;
        }

    }

}
