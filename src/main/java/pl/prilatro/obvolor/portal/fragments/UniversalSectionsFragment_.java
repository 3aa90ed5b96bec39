/*
 * The notifier held in onViewChangedNotifier_ links the two halves of this class. init_ registers
 * the fragment with it while onCreate has it installed as the current notifier, and onViewCreated
 * fires it so onViewChanged runs once per created view. Arguments travel from FragmentBuilder_
 * into the fragment's bundle and from there into label and selectedCategoryId. Every collaborator
 * comes from a getInstance_ call keyed on the activity. onDestroyView empties the view fields that
 * onViewChanged fills.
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
import pl.prilatro.obvolor.portal.managers.VodSectionsProvider_;
import pl.prilatro.obvolor.portal.managers.LoginManager_;
import pl.prilatro.obvolor.portal.managers.TimeProvider_;
import pl.prilatro.obvolor.portal.utils.ActionHelper_;
import pl.prilatro.obvolor.portal.utils.EventBus_;

/**
 * A sections page opened by its label, as AndroidAnnotations builds it: beans and arguments before
 * onCreate, the fragment_home views after onViewCreated, then the base setup and the sections load.
 * The sections come from the VodSectionsProvider.
 */
public final class UniversalSectionsFragment_
    extends UniversalSectionsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys shared by the builder, which writes them, and injectFragmentArguments_, which
     * reads them.
     */
    public final static String LABEL_ARG = "label";
    public final static String SELECTED_CATEGORY_ID_ARG = "selectedCategoryId";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static UniversalSectionsFragment_.FragmentBuilder_ builder() {
        return new UniversalSectionsFragment_.FragmentBuilder_();
    }

    /**
     * Called only from onCreate while this fragment's notifier is current, which is what lets the
     * registration reach onViewChanged.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        loginManager = LoginManager_.getInstance_(getActivity());
        actionHelper = ActionHelper_.getInstance_(getActivity());
        bus = EventBus_.getInstance_(getActivity());
        timeProvider = TimeProvider_.getInstance_(getActivity());
        sectionsProvider = VodSectionsProvider_.getInstance_(getActivity());
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Each key is optional and an absent key leaves its field at the declared default. A page
        // built with only label keeps the default selectedCategoryId.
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
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the earlier notifier keeps registrations made by other components from landing
        // on this fragment.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fragment_home is inflated only when the superclass returns no view of its own.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_home, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, internalFindViewById returns null until the next onCreateView, and the view
        // fields hold no destroyed views.
        contentView_ = null;
        baseFragmentToolbar = null;
        loading = null;
        sections = null;
        scroll = null;
    }

    public void onViewChanged(HasViews hasViews) {
        baseFragmentToolbar = hasViews.internalFindViewById(R.id.toolbar);
        loading = hasViews.internalFindViewById(R.id.loading);
        sections = hasViews.internalFindViewById(R.id.sections);
        scroll = hasViews.internalFindViewById(R.id.scroll);
        // The four view fields are bound first, so baseFragmentSetup and setup run with them in
        // place.
        baseFragmentSetup();
        setup();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        // A second put for the same class replaces the earlier bean.
        beans_.put(beanClass, bean);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<UniversalSectionsFragment_.FragmentBuilder_, UniversalSectionsFragment>
    {

        @Override
        public UniversalSectionsFragment build() {
            // Each build gives a new instance carrying the builder's arguments, which are applied
            // during its onCreate.
            UniversalSectionsFragment_ fragment_ = new UniversalSectionsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public UniversalSectionsFragment_.FragmentBuilder_ label(String label) {
            args.putString(LABEL_ARG, label);
            return this;
        }

        /**
         * For example, builder().label(x).selectedCategoryId(3).build() yields a page whose
         * selectedCategoryId is 3 after onCreate.
         */
        public UniversalSectionsFragment_.FragmentBuilder_ selectedCategoryId(int selectedCategoryId) {
            args.putInt(SELECTED_CATEGORY_ID_ARG, selectedCategoryId);
            return this;
        }
    }
}
