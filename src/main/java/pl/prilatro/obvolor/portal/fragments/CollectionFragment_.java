/*
 * Subclass of CollectionFragment that wires it up at runtime. onCreate temporarily installs this
 * fragment's own notifier, so that init_ can register it as a view-change listener, read the
 * sectionReference and sectionId arguments, and fetch the helper instances. After the view is
 * created, onViewChanged binds the toolbar, loading and recycler views and then calls
 * baseFragmentSetup and setup, which is why setup can use all of them. onDestroyView nulls the
 * view fields. FragmentBuilder_ builds the fragment with a Bundle written under the keys that
 * injectFragmentArguments_ reads.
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
import pl.prilatro.obvolor.portal.managers.TimeProvider_;
import pl.prilatro.obvolor.portal.managers.details.SectionDetailsManager_;
import pl.prilatro.obvolor.portal.utils.ActionHelper_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.ItemSizeResolver_;
import pl.prilatro.obvolor.portal.utils.Strings_;
import pl.prilatro.obvolor.portal.utils.ToastUtils_;
import pl.prilatro.obvolor.portal.views.adapters.TvPlayRecommendedAdapter_;

public final class CollectionFragment_ extends CollectionFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Bundle keys read by injectFragmentArguments_; the builder writes the same names as string
     * literals, so both places must change together.
     */
    public final static String SECTION_ID_ARG = "sectionId";
    public final static String SECTION_REFERENCE_ARG = "sectionReference";
    /**
     * Root view, held from onCreateView until onDestroyView; while it is null,
     * internalFindViewById returns null for every id.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backing store for BeanHolder; getBean returns null for any class that was never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap surrounds init_, so the listener registration goes to this fragment's
        // notifier; the previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Fields such as sectionId and provider are set before super.onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null) ? null : (T)contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only when the superclass returns no view; attachToRoot is false
        // because the fragment manager attaches the view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.collection_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // After the superclass has destroyed the view, these fields no longer refer to the old
        // view tree; setup runs again only after a new view is created.
        super.onDestroyView();
        contentView_ = null;
        baseFragmentToolbar = null;
        toolbar = null;
        loading = null;
        recyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        provider = SectionDetailsManager_.getInstance_(getActivity());
        // The adapter and the size resolver also receive this fragment, unlike the other helpers,
        // which get only the activity.
        adapter = TvPlayRecommendedAdapter_.getInstance_(getActivity(), this);
        itemSizeResolver = ItemSizeResolver_.getInstance_(getActivity(), this);
        strings = Strings_.getInstance_(getActivity());
        bus = EventBus_.getInstance_(getActivity());
        toastUtils = ToastUtils_.getInstance_(getActivity());
        actionHelper = ActionHelper_.getInstance_(getActivity());
        timeProvider = TimeProvider_.getInstance_(getActivity());
        loginManager = LoginManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged with this fragment as the HasViews, so the lookups search
        // contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CollectionFragment_.FragmentBuilder_ builder() {
        return new CollectionFragment_.FragmentBuilder_();
    }

    @Override
    public <T extends Object> T getBean(Class<T> beanClass) {
        return (T)beans_.get(beanClass);
    }

    @Override
    public <T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout leaves its field null.
        baseFragmentToolbar = hasViews.internalFindViewById(R.id.toolbar);
        loading = hasViews.internalFindViewById(R.id.loading);
        recyclerView = hasViews.internalFindViewById(R.id.recycler_view);
        // toolbar and baseFragmentToolbar both refer to the single R.id.toolbar view, so
        // CollectionFragment and its base class configure the same widget.
        toolbar = baseFragmentToolbar;
        // Both setup methods run only after every view field is bound, base setup first, so setup
        // in CollectionFragment finds recyclerView and toolbar ready.
        baseFragmentSetup();
        setup();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // With no arguments Bundle, sectionId stays null; a missing key leaves only that field
        // unchanged.
        if (args != null) {
            if (args.containsKey(SECTION_REFERENCE_ARG)) {
                // Stored in the inherited sectionReference field, which CollectionFragment itself
                // does not declare.
                sectionReference = args.getString(SECTION_REFERENCE_ARG);
            }
            if (args.containsKey(SECTION_ID_ARG)) {
                // The builder writes sectionId with putSerializable, so it is read back as a
                // Serializable and cast to Integer.
                sectionId = (Integer) args.getSerializable(SECTION_ID_ARG);
            }
        }
    }

    @Override
    public void removeSelf() {
        // The superclass removal runs only while an activity is attached.
        if (getActivity()!=null) {
            super.removeSelf();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<CollectionFragment_.FragmentBuilder_, CollectionFragment> {


        @Override
        public CollectionFragment build() {
            // Builds this subclass so that the wiring above takes place, and returns it typed as
            // CollectionFragment.
            CollectionFragment_ fragment_ = new CollectionFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public CollectionFragment_.FragmentBuilder_ sectionReference(String sectionReference) {
            // The key must equal SECTION_REFERENCE_ARG.
            args.putString("sectionReference", sectionReference);
            return this;
        }

        public CollectionFragment_.FragmentBuilder_ sectionId(Integer sectionId) {
            // Stored as a Serializable so that a null Integer is accepted; the key must equal
            // SECTION_ID_ARG.
            args.putSerializable("sectionId", sectionId);
            return this;
        }

    }

}
