/*
 * Subclass that builds BillingDetailsFragment's view from the billing_details layout, fills its
 * view fields and dependencies, and starts its setup. onCreate installs its own
 * OnViewChangedNotifier around init_, which registers this fragment, reads the arguments and
 * obtains the client, adapter, strings, error manager and bus for the current activity. Once the
 * view exists, onViewCreated notifies the listener, and onViewChanged finds the views, hooks up
 * the close button and runs baseFragmentSetup, then setup. onDestroyView nulls the view fields.
 * Instances come from the nested builder, which stores the arguments in a Bundle.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.Strings_;
import pl.prilatro.obvolor.portal.views.adapters.BillingHistoryAdapter_;

public final class BillingDetailsFragment_ extends BillingDetailsFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String SECTION_REFERENCE_ARG = "sectionReference";

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so that the registration in init_ binds to it, then
        // puts the previous notifier back once creation is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null until onCreateView has set the view, and again after onDestroyView.
        return (contentView_ == null) ? null : ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated only when the superclass supplies no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.billing_details, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The superclass clears the pending requests first, so no response reaches these fields
        // after they are nulled.
        super.onDestroyView();
        contentView_ = null;
        baseFragmentToolbar = null;
        planName = null;
        planPrice = null;
        nextBillingDate = null;
        nextBillingDateLabel = null;
        billingHistory = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Each dependency is taken with the activity as its context.
        client = IxdaDorClient_.getInstance_(getActivity());
        adapter = BillingHistoryAdapter_.getInstance_(getActivity(), this);
        strings = Strings_.getInstance_(getActivity());
        errorManager = ErrorManager_.getInstance_(getActivity());
        bus = EventBus_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the views and runs setup; setup needs
        // billingHistory, so it cannot run before this point.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Bean store for the BeanHolder interface; a class with no stored bean gives null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        baseFragmentToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        planName = ((TextView) hasViews.internalFindViewById(R.id.plan_name));
        planPrice = ((TextView) hasViews.internalFindViewById(R.id.plan_price));
        nextBillingDate = ((TextView) hasViews.internalFindViewById(R.id.next_billing_date));
        nextBillingDateLabel = ((TextView) hasViews.internalFindViewById(R.id.next_billing_date_label));
        billingHistory = ((RecyclerView) hasViews.internalFindViewById(R.id.billing_history));
        // When the layout has no close_button view, no click listener is attached.
        View view_close_button = hasViews.internalFindViewById(R.id.close_button);
        if (view_close_button != null) {
            view_close_button.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BillingDetailsFragment_.this.onCloseButtonClick();
                }
            });
        }

        // The base setup runs first; setup() then starts the billing requests with the views just
        // bound.
        baseFragmentSetup();
        setup();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // sectionReference is read only when its key is present, so a missing key leaves the
            // field unchanged.
            if (args.containsKey(SECTION_REFERENCE_ARG)) {
                sectionReference = args.getString(SECTION_REFERENCE_ARG);
            }
        }
    }

    @Override
    public void removeSelf() {
        // Skips removal when the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            super.removeSelf();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, BillingDetailsFragment>
    {


        @Override
        public BillingDetailsFragment build() {
            // build() returns this subclass so that the lifecycle and view binding above apply,
            // and the builder's Bundle becomes its arguments.
            BillingDetailsFragment_ fragment_ = new BillingDetailsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ sectionReference(String sectionReference) {
            // Uses the same key as SECTION_REFERENCE_ARG, which injectFragmentArguments_ reads
            // back in onCreate.
            args.putString("sectionReference", sectionReference);
            return this;
        }

    }

}
