/*
 * Subclass of EpgChannelFragment that carries out the injection its AndroidAnnotations annotations
 * declare. onCreate reads the fragment arguments and fetches preferences and beans. onCreateView
 * supplies the fragment_channel_program layout, and onViewCreated triggers onViewChanged, which
 * binds the view fields and then calls setup(). onDestroyView clears those references after the
 * parent's cleanup, and the nested builder stores arguments under the same keys that
 * injectFragmentArguments_ reads back.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.EpgManager_;
import pl.prilatro.obvolor.portal.managers.LoginManager_;
import pl.prilatro.obvolor.portal.managers.OfflineCache_;
import pl.prilatro.obvolor.portal.managers.PaidManager_;
import pl.prilatro.obvolor.portal.managers.PreferencesManager_;
import pl.prilatro.obvolor.portal.managers.ProfileManager_;
import pl.prilatro.obvolor.portal.managers.StatisticsController_;
import pl.prilatro.obvolor.portal.managers.TimeProvider_;
import pl.prilatro.obvolor.portal.utils.ActionHelper_;
import pl.prilatro.obvolor.portal.utils.BadgeHelper_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge_;
import pl.prilatro.obvolor.portal.utils.ItemSizeResolver_;
import pl.prilatro.obvolor.portal.utils.ToastUtils_;
import pl.prilatro.obvolor.portal.views.AddToMyListButton;
import pl.prilatro.obvolor.portal.views.BadgeView;
import pl.prilatro.obvolor.portal.views.adapters.EpgProgramAdapterTvPlay_;

public final class EpgChannelFragment_ extends EpgChannelFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Bundle keys shared by the builder setters and injectFragmentArguments_; each matches its
     * field's name.
     */
    public static final String CHANNEL_ID_ARG = "channelId";

    public static final String VIEW_POSITION_ARG = "viewPosition";

    public static final String SIDE_PADDING_ARG = "sidePadding";

    public static final String EXPANDED_PROGRAM_ID_ARG = "expandedProgramId";

    /**
     * Collects view-binding listeners registered during init_; notifyViewChanged in onViewCreated
     * calls them with this fragment.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    /**
     * Per-class bean cache backing the BeanHolder methods.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    private View contentView_;

    /**
     * Installs this fragment's notifier while init_ runs so registerOnViewChangedListener attaches
     * to it. Afterwards the previous notifier is restored so other components keep theirs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Arguments are injected before the beans are fetched. getActivity() is expected to be
     * non-null, which holds in onCreate after the fragment is attached.
     */
    private void init_(Bundle savedInstanceState) {
        preferencesManager = new PreferencesManager_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        statisticsController = StatisticsController_.getInstance_(getActivity());
        bus = EventBus_.getInstance_(getActivity());
        timeProvider = TimeProvider_.getInstance_(getActivity());
        provider = EpgManager_.getInstance_(getActivity());
        itemSizeResolver = ItemSizeResolver_.getInstance_(getActivity(), this);
        toastUtils = ToastUtils_.getInstance_(getActivity());
        adapter = EpgProgramAdapterTvPlay_.getInstance_(getActivity(), this);
        imageLoaderBridge = ImageLoaderBridge_.getInstance_(getActivity());
        actionHelper = ActionHelper_.getInstance_(getActivity());
        offlineCache = OfflineCache_.getInstance_(getActivity());
        profileManager = ProfileManager_.getInstance_(getActivity());
        paidManager = PaidManager_.getInstance_(getActivity());
        statisticsController = StatisticsController_.getInstance_(getActivity());
        loginManager = LoginManager_.getInstance_(getActivity());
        badgeHelper = BadgeHelper_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the parent's view if it makes one; otherwise it inflates the layout without
        // attaching it, leaving the container to the fragment manager.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_channel_program, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * The parent's onDestroyView runs first so it can still detach the adapter from recyclerView.
     * Only after that are the view fields nulled, so no field keeps a destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        baseFragmentToolbar = null;
        recyclerView = null;
        noData = null;
        label = null;
        logo = null;
        badgeView = null;
        mainContainer = null;
        mainPlaceholder = null;
        myList = null;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when contentView_ is null.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds each view field by id, then runs baseFragmentSetup and setup(). setup uses
        // recyclerView and myList, so binding must come first, and an id missing from the layout
        // leaves its field null.
        baseFragmentToolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recyclerView);
        noData = hasViews.internalFindViewById(R.id.no_data);
        label = (TextView) hasViews.internalFindViewById(R.id.label);
        logo = (ImageView) hasViews.internalFindViewById(R.id.logo);
        badgeView = (BadgeView) hasViews.internalFindViewById(R.id.badgeView);
        mainContainer = (RelativeLayout) hasViews.internalFindViewById(R.id.main_container);
        mainPlaceholder = hasViews.internalFindViewById(R.id.main_placeholder);
        myList = (AddToMyListButton) hasViews.internalFindViewById(R.id.my_list);
        baseFragmentSetup();
        setup();
    }

    @Override
    public void removeSelf() {
        // Removes the fragment only while it is attached to an activity.
        if (getActivity() != null) {
            super.removeSelf();
        }
    }

    /**
     * Only keys present in the Bundle overwrite fields, so expandedProgramId stays -1 when its
     * argument is absent. A null Bundle leaves every field at its default.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(CHANNEL_ID_ARG)) {
                channelId = args_.getInt(CHANNEL_ID_ARG);
            }
            if (args_.containsKey(VIEW_POSITION_ARG)) {
                viewPosition = args_.getInt(VIEW_POSITION_ARG);
            }
            if (args_.containsKey(SIDE_PADDING_ARG)) {
                sidePadding = args_.getInt(SIDE_PADDING_ARG);
            }
            if (args_.containsKey(EXPANDED_PROGRAM_ID_ARG)) {
                expandedProgramId = args_.getInt(EXPANDED_PROGRAM_ID_ARG);
            }
        }
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * build() creates EpgChannelFragment_ rather than the base class, so the injection above runs.
     * Each setter writes its key into args, so chained calls such as channelId(5).viewPosition(2)
     * reach the fragment through setArguments.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, EpgChannelFragment> {

        @Override
        public EpgChannelFragment build() {
            EpgChannelFragment_ fragment_ = new EpgChannelFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ channelId(int channelId) {
            args.putInt(CHANNEL_ID_ARG, channelId);
            return this;
        }

        public FragmentBuilder_ viewPosition(int viewPosition) {
            args.putInt(VIEW_POSITION_ARG, viewPosition);
            return this;
        }

        public FragmentBuilder_ sidePadding(int sidePadding) {
            args.putInt(SIDE_PADDING_ARG, sidePadding);
            return this;
        }

        public FragmentBuilder_ expandedProgramId(int expandedProgramId) {
            args.putInt(EXPANDED_PROGRAM_ID_ARG, expandedProgramId);
            return this;
        }
    }
}
