/*
 * Supplies RecommendedSectionFragment with its collaborators, arguments and views. onCreate
 * installs this instance's notifier while init_ obtains the bus, size resolver, action helper and
 * both recommendation managers and reads id, isSeries and sectionReference from the arguments.
 * onCreateView inflates fragment_section through data binding unless the parent returned a view,
 * and onViewCreated triggers onViewChanged, which binds the title, list and view-all controls
 * before running baseFragmentSetup and setup. onDestroyView unbinds and drops view references, and
 * FragmentBuilder_ packs the three arguments into a new instance.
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
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.ProductRecommendationsManager_;
import pl.prilatro.obvolor.portal.managers.SeriesRecommendationsManager_;
import pl.prilatro.obvolor.portal.utils.ActionHelper_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.ItemSizeResolver_;

public final class RecommendedSectionFragment_
    extends RecommendedSectionFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys shared by injectFragmentArguments_ and the builder methods; each pair must use
     * the same string.
     */
    public final static String ID_ARG = "id";
    public final static String IS_SERIES_ARG = "isSeries";
    public final static String SECTION_REFERENCE_ARG = "sectionReference";

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Wrapping init_ makes the listener registration there attach to this fragment's notifier;
        // the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return ((T)(((contentView_ == null)?null:contentView_.findViewById(id))));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflating through DataBindingUtil keeps the binding in viewDataBinding_ so
            // onDestroyView can unbind it; the content view is the binding's root.
            contentView_ = (viewDataBinding_ = ((ViewDataBinding)(DataBindingUtil.inflate(((LayoutInflater) LayoutInflater.from(getActivity())), R.layout.fragment_section, container, false)))).getRoot();
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Unbinding releases the binding's hold on the destroyed views before both references are
        // cleared.
        viewDataBinding_ .unbind();
        viewDataBinding_ = null;
        baseFragmentToolbar = null;
        sectionTitle = null;
        products = null;
        viewAll = null;
        viewAllSeparator = null;
    }

    /**
     * Set only by the fallback inflation in onCreateView.
     */
    private ViewDataBinding viewDataBinding_;

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        bus = EventBus_.getInstance_(getActivity());
        // The size resolver is obtained with this fragment as well as the activity.
        itemSizeResolver = ItemSizeResolver_.getInstance_(getActivity(), this);
        actionHelper = ActionHelper_.getInstance_(getActivity());
        // Both providers are injected; getProvider picks one at runtime from isSeries.
        productRecommendationProvider = ProductRecommendationsManager_.getInstance_(getActivity());
        seriesRecommendationProvider = SeriesRecommendationsManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on this fragment, the listener registered in init_.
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
        sectionTitle = ((TextView) hasViews.internalFindViewById(R.id.sectionTitle));
        products = ((RecyclerView) hasViews.internalFindViewById(R.id.products));
        viewAll = ((TextView) hasViews.internalFindViewById(R.id.view_all_text));
        viewAllSeparator = ((TextView) hasViews.internalFindViewById(R.id.view_all_separator));
        // Both setups run only after every view field is assigned, since setup dereferences the
        // list, title and view-all controls.
        baseFragmentSetup();
        setup();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(SECTION_REFERENCE_ARG)) {
                sectionReference = args.getString(SECTION_REFERENCE_ARG);
            }
            // Missing keys leave the defaults, id 0 and isSeries false, so an unconfigured
            // fragment asks the product provider for id 0.
            if (args.containsKey(ID_ARG)) {
                id = args.getInt(ID_ARG);
            }
            if (args.containsKey(IS_SERIES_ARG)) {
                isSeries = args.getBoolean(IS_SERIES_ARG);
            }
        }
    }

    @Override
    public void removeSelf() {
        // Skips removal once detached; removeSelf can be reached from a bus event after the
        // activity is gone.
        if ((getActivity()!= null)) {
            super.removeSelf();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, RecommendedSectionFragment>
    {


        @Override
        public RecommendedSectionFragment build() {
            RecommendedSectionFragment_ fragment_ = new RecommendedSectionFragment_();
            // Arguments collected by the builder methods are attached before the fragment is
            // handed out.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ sectionReference(String sectionReference) {
            args.putString(SECTION_REFERENCE_ARG, sectionReference);
            return this;
        }

        /**
         * Example: builder().id(42).isSeries(true).build() yields a fragment that reads id 42 and
         * true, so it loads recommendations for 42 from the series provider.
         */
        public FragmentBuilder_ id(int id) {
            args.putInt(ID_ARG, id);
            return this;
        }

        public FragmentBuilder_ isSeries(boolean isSeries) {
            // Stored as a boolean and read back with getBoolean in injectFragmentArguments_.
            args.putBoolean(IS_SERIES_ARG, isSeries);
            return this;
        }

    }

}
