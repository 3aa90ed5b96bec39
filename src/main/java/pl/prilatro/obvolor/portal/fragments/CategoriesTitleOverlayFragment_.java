/*
 * Subclass of CategoriesTitleOverlayFragment that supplies the dependencies, the arguments and the
 * views, then calls setup(). onCreate runs init_, which registers this fragment for view-change
 * callbacks, copies the argument bundle into fields and obtains the helpers through getInstance_.
 * onCreateView inflates categories_title_overlay through data binding unless the parent already
 * returned a view. onViewCreated triggers onViewChanged, which looks up every view by id before
 * calling baseFragmentSetup and setup. onDestroyView nulls the view fields, so view code that can
 * run later must check for null. FragmentBuilder_ writes the arguments under the same keys that
 * injectFragmentArguments_ reads.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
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
import pl.prilatro.obvolor.portal.managers.ErrorManager_;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.AndroidUtils_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.views.adapters.CategoriesAdapter_;

public final class CategoriesTitleOverlayFragment_
    extends CategoriesTitleOverlayFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * Bundle keys shared with the literals in FragmentBuilder_. Changing one side alone makes that
     * argument silently absent.
     */
    public final static String SECTION_REFERENCE_ARG = "sectionReference";
    public final static String TITLE_ARG = "title";
    public final static String CATEGORY_LABEL_ARG = "categoryLabel";
    public final static String SELECTED_CATEGORY_ID_ARG = "selectedCategoryId";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = (new HashMap<Class<?> , Object>());
    private ViewDataBinding viewDataBinding_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier as the current one so the registration inside init_
        // attaches to it. The previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the fields and helpers are set before any base-class
        // creation logic.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView. The cast is unchecked, so a
        // type mismatch surfaces as a ClassCastException in the caller.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflation happens only when the parent supplied no view. attachToRoot is false because
        // the fragment manager attaches the returned root itself.
        if (contentView_ == null) {
            viewDataBinding_ = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.categories_title_overlay, container, false);
            contentView_ = viewDataBinding_.getRoot();
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling every view field stops the fragment from keeping the old view tree alive.
        // onViewChanged assigns them again when a new view is created.
        contentView_ = null;
        viewDataBinding_.unbind();
        viewDataBinding_ = null;
        baseFragmentToolbar = null;
        categoriesTitleLayout = null;
        categorySelectorGroup = null;
        toolbarTitle = null;
        categoriesTitle = null;
        overlayBackground = null;
        leftToolbarInsetSpace = null;
        rightToolbarInsetSpace = null;
        categories = null;
        blurPanel = null;
        expandArrow = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Helpers are fetched through getInstance_ with the activity as context. The adapter also
        // receives this fragment.
        categoriesAdapter = CategoriesAdapter_.getInstance_(getActivity(), this);
        errorManager = ErrorManager_.getInstance_(getActivity());
        client = IxdaDorClient_.getInstance_(getActivity());
        bus = EventBus_.getInstance_(getActivity());
        androidUtils = AndroidUtils_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on the listener registered in init_, which is this fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CategoriesTitleOverlayFragment_.FragmentBuilder_ builder() {
        return new CategoriesTitleOverlayFragment_.FragmentBuilder_();
    }

    public <T extends Object> T getBean(Class<T> beanClass) {
        // Returns null for a class with no stored bean.
        return ((T) beans_.get(beanClass));
    }

    public <T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // Each lookup searches contentView_. An id absent from the layout leaves its field null.
        baseFragmentToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        categoriesTitleLayout = ((ConstraintLayout) hasViews.internalFindViewById(R.id.categories_title_layout));
        categorySelectorGroup = ((ConstraintLayout) hasViews.internalFindViewById(R.id.category_selector_group));
        toolbarTitle = ((TextView) hasViews.internalFindViewById(R.id.toolbar_title));
        categoriesTitle = ((TextView) hasViews.internalFindViewById(R.id.categories_title));
        overlayBackground = hasViews.internalFindViewById(R.id.overlay_background);
        leftToolbarInsetSpace = ((Space) hasViews.internalFindViewById(R.id.left_toolbar_inset_space));
        rightToolbarInsetSpace = ((Space) hasViews.internalFindViewById(R.id.right_toolbar_inset_space));
        categories = ((RecyclerView) hasViews.internalFindViewById(R.id.categories));
        blurPanel = hasViews.internalFindViewById(R.id.blur_panel);
        expandArrow = ((TextView) hasViews.internalFindViewById(R.id.expand_arrow));
        // setup comes last because it needs both the views found above and the fields injected in
        // init_.
        baseFragmentSetup();
        setup();
    }

    private void injectFragmentArguments_() {
        // Only keys present in the bundle overwrite fields. Missing keys keep the current values,
        // for example 0 for selectedCategoryId, which means no preselection.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(SECTION_REFERENCE_ARG)) {
                sectionReference = args_.getString(SECTION_REFERENCE_ARG);
            }
            if (args_.containsKey(TITLE_ARG)) {
                title = args_.getString(TITLE_ARG);
            }
            if (args_.containsKey(CATEGORY_LABEL_ARG)) {
                categoryLabel = args_.getString(CATEGORY_LABEL_ARG);
            }
            if (args_.containsKey(SELECTED_CATEGORY_ID_ARG)) {
                selectedCategoryId = args_.getInt(SELECTED_CATEGORY_ID_ARG);
            }
        }
    }

    @Override
    public void removeSelf() {
        // Skips removal when the fragment is not attached to an activity.
        if (getActivity() != null) {
            super.removeSelf();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CategoriesTitleOverlayFragment_.FragmentBuilder_, CategoriesTitleOverlayFragment>
    {


        @Override
        public CategoriesTitleOverlayFragment build() {
            // Creates the subclass rather than the base class, so arguments, helpers and views get
            // injected.
            CategoriesTitleOverlayFragment_ fragment_ = new CategoriesTitleOverlayFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter stores one value in the builder's bundle and returns the builder for
         * chaining.
         */
        public CategoriesTitleOverlayFragment_.FragmentBuilder_ sectionReference(String sectionReference) {
            args.putString("sectionReference", sectionReference);
            return this;
        }

        public CategoriesTitleOverlayFragment_.FragmentBuilder_ title(String title) {
            args.putString("title", title);
            return this;
        }

        public CategoriesTitleOverlayFragment_.FragmentBuilder_ categoryLabel(String categoryLabel) {
            args.putString("categoryLabel", categoryLabel);
            return this;
        }

        public CategoriesTitleOverlayFragment_.FragmentBuilder_ selectedCategoryId(int selectedCategoryId) {
            args.putInt("selectedCategoryId", selectedCategoryId);
            return this;
        }

    }

}
