/*
 * Extends SectionFragment with its wiring. onCreate copies the section id, reference and parent
 * view type from the arguments and fetches helper instances through the activity. onCreateView
 * inflates fragment_section through data binding. onViewCreated triggers onViewChanged, which
 * looks up the row's views, attaches the view-all text click and then runs baseFragmentSetup and
 * setup. A per-fragment notifier carries the callback from its registration in init_ to
 * onViewCreated, and the nested builder writes the argument keys that injection reads.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.ProductNavigator_;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.ActionHelper_;
import pl.prilatro.obvolor.portal.utils.BadgeHelper_;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge_;
import pl.prilatro.obvolor.portal.utils.ItemSizeResolver_;
import pl.prilatro.obvolor.portal.views.BadgeView;

public final class SectionFragment_
    extends SectionFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Binding for the inflated layout; onDestroyView unbinds and releases it together with the
     * root view.
     */
    private ViewDataBinding viewDataBinding_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Keys written by FragmentBuilder_ and read by injectFragmentArguments_; setup later replaces
     * the injected sectionReference with one derived from the section.
     */
    public final static String PARENT_VIEW_TYPE_ARG = "parentViewType";
    public final static String SECTION_REFERENCE_ARG = "sectionReference";
    public final static String SECTION_ID_ARG = "sectionId";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this fragment's notifier around init_ makes its listener registration land
        // here; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null while no root view exists, that is, before onCreateView and after
     * onDestroyView.
     */
    public<T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The layout is inflated unattached through DataBindingUtil, so a binding object is
            // kept alongside the root view.
            viewDataBinding_ = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_section, container, false);
            contentView_ = viewDataBinding_.getRoot();
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Unbinding after super.onDestroyView releases the binding's hold on the old views; the
        // view fields are then cleared so none points into the destroyed hierarchy.
        viewDataBinding_.unbind();
        viewDataBinding_ = null;
        baseFragmentToolbar = null;
        sectionTitle = null;
        view_all_text = null;
        products = null;
        viewAllGroup = null;
        badgeView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are injected before the helpers are fetched; ItemSizeResolver and
        // ProductNavigator also receive this fragment.
        injectFragmentArguments_();
        itemSizeResolver = ItemSizeResolver_.getInstance_(getActivity(), this);
        badgeHelper = BadgeHelper_.getInstance_(getActivity());
        actionHelper = ActionHelper_.getInstance_(getActivity());
        productNavigator = ProductNavigator_.getInstance_(getActivity(), this);
        client = IxdaDorClient_.getInstance_(getActivity());
        imageLoaderBridge = ImageLoaderBridge_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Dispatches to onViewChanged, so the view fields are bound and setup has run by the time
        // onViewCreated returns.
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
        baseFragmentToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        sectionTitle = ((TextView) hasViews.internalFindViewById(R.id.sectionTitle));
        view_all_text = ((TextView) hasViews.internalFindViewById(R.id.view_all_text));
        products = ((RecyclerView) hasViews.internalFindViewById(R.id.products));
        viewAllGroup = ((ConstraintLayout) hasViews.internalFindViewById(R.id.viewAllGroup));
        badgeView = ((BadgeView) hasViews.internalFindViewById(R.id.badgeView));
        // The click listener is attached only if the layout has the view-all text; both it and the
        // view-all adapter item call viewAllClicked.
        if (view_all_text!= null) {
            view_all_text.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    viewAllClicked();
                }

            }
            );
        }
        // Setup runs only after every view field above is assigned, since setupHeader and
        // setupRecycler use them directly.
        baseFragmentSetup();
        setup();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // Only keys present in the bundle are applied; for example,
            // builder().sectionId(7).build() sets sectionId to 7 and leaves parentViewType null.
            if (args.containsKey(SECTION_REFERENCE_ARG)) {
                sectionReference = args.getString(SECTION_REFERENCE_ARG);
            }
            if (args.containsKey(SECTION_ID_ARG)) {
                sectionId = args.getInt(SECTION_ID_ARG);
            }
            if (args.containsKey(PARENT_VIEW_TYPE_ARG)) {
                parentViewType = args.getString(PARENT_VIEW_TYPE_ARG);
            }
        }
    }

    @Override
    public void removeSelf() {
        // Removal is skipped when the fragment has no activity.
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
        extends FragmentBuilder<FragmentBuilder_, SectionFragment>
    {


        @Override
        public SectionFragment build() {
            // Each build returns a new fragment carrying the builder's args bundle.
            SectionFragment_ fragment_ = new SectionFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ sectionReference(String sectionReference) {
            args.putString(SECTION_REFERENCE_ARG, sectionReference);
            return this;
        }

        public FragmentBuilder_ sectionId(int sectionId) {
            args.putInt(SECTION_ID_ARG, sectionId);
            return this;
        }

        public FragmentBuilder_ parentViewType(String parentViewType) {
            args.putString(PARENT_VIEW_TYPE_ARG, parentViewType);
            return this;
        }

    }

}
