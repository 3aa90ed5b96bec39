/*
 * Extends SectionDescriptionFragment with the wiring it relies on. During onCreate it copies
 * fragment arguments and the saved product id into fields, and fetches the event bus and details
 * provider through the activity. Once the view exists, it looks up the child views and runs the
 * setup hooks. onCreate installs this fragment's own view-change notifier while init_ registers
 * the listener, onCreateView keeps the root view that lookups search, and onViewCreated fires the
 * notifier so onViewChanged binds views before baseFragmentSetup and setup run. The nested builder
 * writes the same argument keys that injection reads back.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

import android.widget.TextView;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider_;
import pl.prilatro.obvolor.portal.utils.EventBus_;

public final class SectionDescriptionFragment_
    extends SectionDescriptionFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Per-fragment notifier: it holds only the listener registered while it was installed during
     * onCreate, and onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view searched by internalFindViewById. It is null before onCreateView and again after
     * onDestroyView, so lookups in those windows return null.
     */
    private View contentView_;
    /**
     * Beans keyed by class for BeanHolder. A second putBean with the same class replaces the
     * first, and getBean returns null for a class never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Bundle keys written by FragmentBuilder_ and read by injectFragmentArguments_ through these
     * same constants.
     */
    public final static String DESCRIPTION_EXPANDED_ARG = "descriptionExpanded";
    public final static String SECTION_REFERENCE_ARG = "sectionReference";
    public final static String PRODUCT_ID_ARG = "productId";
    public final static String IS_SERIES_ARG = "isSeries";
    public final static String DESCRIPTION_OPENED_CONTAINER_ARG = "descriptionOpenedContainer";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current notifier is swapped out so the registerOnViewChangedListener call inside
        // init_ lands on this fragment's notifier, then restored so later registrations go back to
        // whichever notifier was active before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so arguments, saved state and helpers are already in
        // fields when the superclass onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public<T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A root view returned by the superclass wins; fragment_section_description is inflated,
        // unattached, into container only when the superclass returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_section_description, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root and the bound views after super.onDestroyView lets the old hierarchy
        // go while the fragment instance lives on, and makes internalFindViewById return null
        // until a new view is created.
        contentView_ = null;
        baseFragmentToolbar = null;
        container = null;
        descriptionMoreContainer = null;
        metadataBeforeDescView = null;
        metadataAfterDescView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Resolved against getActivity() here, so onCreate must run while the fragment is
        // attached.
        lessOrMoreButtonColor = ContextCompat.getColor(getActivity(), R.color.less_or_more_button);
        // Arguments are injected before saved state is restored, so a productId in
        // savedInstanceState overrides the one from the arguments.
        injectFragmentArguments_();
        bus = EventBus_.getInstance_(getActivity());
        tvProductDetailsProvider = TvProductDetailsProvider_.getInstance_(getActivity());
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on the listener registered in init_, which binds the child views and
        // then runs the setup hooks.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids missing from the layout yield null fields; a view whose type differs from its cast
        // throws ClassCastException.
        baseFragmentToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        container = ((LinearLayout) hasViews.internalFindViewById(R.id.container));
        descriptionMoreContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.description_more));
        metadataBeforeDescView = ((TextView) hasViews.internalFindViewById(R.id.metadata_before_desc));
        metadataAfterDescView = ((TextView) hasViews.internalFindViewById(R.id.metadata_after_desc));
        // Both hooks run only after every view field above is assigned, base setup first and then
        // the subclass setup.
        baseFragmentSetup();
        setup();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Each key is applied only when present, so for builder().productId(42).isSeries(true)
        // only productId and isSeries are set and the other fields keep their initial values.
        if (args!= null) {
            if (args.containsKey(SECTION_REFERENCE_ARG)) {
                sectionReference = args.getString(SECTION_REFERENCE_ARG);
            }
            if (args.containsKey(PRODUCT_ID_ARG)) {
                productId = args.getInt(PRODUCT_ID_ARG);
            }
            if (args.containsKey(IS_SERIES_ARG)) {
                isSeries = args.getBoolean(IS_SERIES_ARG);
            }
            if (args.containsKey(DESCRIPTION_OPENED_CONTAINER_ARG)) {
                descriptionOpenedContainer = args.getBoolean(DESCRIPTION_OPENED_CONTAINER_ARG);
            }
            if (args.containsKey(DESCRIPTION_EXPANDED_ARG)) {
                descriptionExpanded = args.getBoolean(DESCRIPTION_EXPANDED_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only productId is written to saved state; the other argument-backed fields are read
        // again from the arguments bundle, which the framework keeps across recreation.
        outState.putInt("productId", productId);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        // Bundle.getInt yields 0 when the key is absent, so a saved state without productId sets
        // the field to 0.
        productId = savedInstanceState.getInt("productId");
    }

    @Override
    public void removeSelf() {
        // With no attached activity, the removal is skipped entirely.
        if (getActivity() == null) {
            return;
        }
        super.removeSelf();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SectionDescriptionFragment>
    {


        @Override
        public SectionDescriptionFragment build() {
            // Each build returns a new fragment carrying the builder's args bundle; arguments must
            // be set before the fragment is attached.
            SectionDescriptionFragment_ fragment_ = new SectionDescriptionFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter returns the builder for chaining; calling one twice keeps the last value.
         */
        public FragmentBuilder_ sectionReference(String sectionReference) {
            args.putString(SECTION_REFERENCE_ARG, sectionReference);
            return this;
        }

        public FragmentBuilder_ productId(int productId) {
            args.putInt(PRODUCT_ID_ARG, productId);
            return this;
        }

        public FragmentBuilder_ isSeries(boolean isSeries) {
            args.putBoolean(IS_SERIES_ARG, isSeries);
            return this;
        }

        public FragmentBuilder_ descriptionOpenedContainer(boolean descriptionOpenedContainer) {
            args.putBoolean(DESCRIPTION_OPENED_CONTAINER_ARG, descriptionOpenedContainer);
            return this;
        }

        public FragmentBuilder_ descriptionExpanded(boolean descriptionExpanded) {
            args.putBoolean(DESCRIPTION_EXPANDED_ARG, descriptionExpanded);
            return this;
        }

    }

}
