/*
 * Subclass of ClipsSectionFragment that wires it up at runtime. onCreate installs this fragment's
 * own view-change notifier. While that notifier is active, init_ reads the arguments Bundle into
 * fields and fetches helper instances. onCreateView keeps the root view, and onViewCreated fires
 * onViewChanged, which looks up four views and then runs baseFragmentSetup and setup.
 * onDestroyView drops those view references again. FragmentBuilder_ creates the fragment with its
 * arguments already in a Bundle, under the keys that injectFragmentArguments_ reads back.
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
import pl.prilatro.obvolor.portal.managers.RelatedClipsManager_;
import pl.prilatro.obvolor.portal.utils.CoverHelper_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge_;
import pl.prilatro.obvolor.portal.utils.Strings_;

public final class ClipsSectionFragment_ extends ClipsSectionFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Bundle keys read by injectFragmentArguments_; the builder methods write the same names as
     * string literals, so a rename must change both places.
     */
    public final static String HIDDEN_ARG = "hidden";
    public final static String SEASON_OR_PRODUCT_ID_ARG = "seasonOrProductId";
    public final static String SECTION_REFERENCE_ARG = "sectionReference";
    public final static String SELECTED_CLIP_ID_ARG = "selectedClipId";
    /**
     * Root view, held from onCreateView until onDestroyView; while it is null,
     * internalFindViewById returns null for every id.
     */
    private View contentView_;
    /**
     * Collects the listeners registered during init_ so that they can be told once the view
     * exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backing store for BeanHolder; getBean returns null for any class that was never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this fragment's own, so the registration inside init_
        // lands here; the previous notifier is put back once super.onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so arguments and helpers are already in their fields when
        // the superclass's onCreate executes.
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
        // A view returned by the superclass wins, and the layout is inflated only when it returns
        // null; attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_section_clips, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // View fields are nulled after the superclass has finished, so the fragment holds no part
        // of the old view tree while it has no view.
        super.onDestroyView();
        contentView_ = null;
        baseFragmentToolbar = null;
        this.container = null;
        sectionTitle = null;
        clipsRecyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on the notifier installed in onCreate, so onViewChanged is called from
        // onViewCreated below.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Each helper comes from its getInstance_ with the current activity, so the activity must
        // be available during onCreate.
        bus = EventBus_.getInstance_(getActivity());
        relatedClipsManager = RelatedClipsManager_.getInstance_(getActivity());
        imageLoaderBridge = ImageLoaderBridge_.getInstance_(getActivity());
        strings = Strings_.getInstance_(getActivity());
        coverHelper = CoverHelper_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes this fragment as the HasViews, so every lookup in onViewChanged goes through
        // contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ClipsSectionFragment_.FragmentBuilder_ builder() {
        return new ClipsSectionFragment_.FragmentBuilder_();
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
        // Any id missing from the inflated layout leaves its field null.
        baseFragmentToolbar = hasViews.internalFindViewById(R.id.toolbar);
        container = hasViews.internalFindViewById(R.id.container);
        sectionTitle = hasViews.internalFindViewById(R.id.sectionTitle);
        clipsRecyclerView = hasViews.internalFindViewById(R.id.clips_recycler_view);

        // Both setup methods run only after all four view fields are assigned, base setup first.
        baseFragmentSetup();
        setup();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // With no arguments Bundle, every field keeps its default; a single missing key leaves
        // only that field unchanged.
        if (args != null) {
            if (args.containsKey(SECTION_REFERENCE_ARG)) {
                sectionReference = args.getString(SECTION_REFERENCE_ARG);
            }
            if (args.containsKey(SEASON_OR_PRODUCT_ID_ARG)) {
                // The builder stores the id with putSerializable, so it is read back as a
                // Serializable and cast to Integer; a null stored there stays null.
                seasonOrProductId = (Integer) args.getSerializable(SEASON_OR_PRODUCT_ID_ARG);
            }
            if (args.containsKey(SELECTED_CLIP_ID_ARG)) {
                selectedClipId = (Integer) args.getSerializable(SELECTED_CLIP_ID_ARG);
            }
            if (args.containsKey(HIDDEN_ARG)) {
                hidden = args.getBoolean(HIDDEN_ARG);
            }
        }
    }

    @Override
    public void removeSelf() {
        // The superclass removal runs only while the fragment is attached to an activity;
        // otherwise the call does nothing.
        if (getActivity()!=null) {
            super.removeSelf();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<ClipsSectionFragment_.FragmentBuilder_, ClipsSectionFragment> {


        @Override
        public ClipsSectionFragment build() {
            // Builds this subclass rather than the base class, so that the wiring above takes
            // place, and hands it back typed as ClipsSectionFragment.
            ClipsSectionFragment_ fragment_ = new ClipsSectionFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public ClipsSectionFragment_.FragmentBuilder_ sectionReference(String sectionReference) {
            // The key must equal SECTION_REFERENCE_ARG.
            args.putString("sectionReference", sectionReference);
            return this;
        }

        public ClipsSectionFragment_.FragmentBuilder_ seasonOrProductId(Integer seasonOrProductId) {
            // Stored as a Serializable so that a null Integer can be passed; the key must equal
            // SEASON_OR_PRODUCT_ID_ARG.
            args.putSerializable("seasonOrProductId", seasonOrProductId);
            return this;
        }

        public ClipsSectionFragment_.FragmentBuilder_ selectedClipId(Integer selectedClipId) {
            // Stored the same way as seasonOrProductId; the key must equal SELECTED_CLIP_ID_ARG.
            args.putSerializable("selectedClipId", selectedClipId);
            return this;
        }

        public ClipsSectionFragment_.FragmentBuilder_ hidden(boolean hidden) {
            // Stored as a primitive and read back with getBoolean under HIDDEN_ARG.
            args.putBoolean("hidden", hidden);
            return this;
        }

    }

}
