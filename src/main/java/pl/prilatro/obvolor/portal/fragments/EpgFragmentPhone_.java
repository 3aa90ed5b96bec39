/*
 * Connects EpgFragmentPhone to the fragment lifecycle. Its builder packs arguments into a Bundle,
 * and onCreate reads them back, obtains the shared EventBus, EpgManager and statistics instances,
 * and restores displayChannelId. After onViewCreated, the notifier calls onViewChanged. That
 * method looks up the views, wires the arrow clicks, then runs baseFragmentSetup and setup in that
 * order. onDestroyView nulls every view field so nothing outlives its view.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.EpgManager_;
import pl.prilatro.obvolor.portal.managers.StatisticsController_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.views.ViewPagerOut;

public final class EpgFragmentPhone_ extends EpgFragmentPhone
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Bundle keys, named after the fields they fill.
     */
    public static final String DISPLAY_CHANNEL_ID_ARG = "displayChannelId";
    public static final String DISPLAY_DATE_ARG = "displayDate";
    public static final String DISPLAY_PROGRAM_ID_ARG = "displayProgramId";

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Arguments are injected before saved state is restored, so a saved displayChannelId overrides
     * the one passed as an argument.
     */
    private void init_(Bundle savedInstanceState_) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        statisticsController = StatisticsController_.getInstance_(getActivity());
        bus = EventBus_.getInstance_(getActivity());
        epgManager = EpgManager_.getInstance_(getActivity());
        restoreSavedInstanceState_(savedInstanceState_);
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            // Each containsKey check keeps the field default (-1 or null) when that argument was
            // never set.
            if (args.containsKey(DISPLAY_CHANNEL_ID_ARG)) {
                displayChannelId = args.getInt(DISPLAY_CHANNEL_ID_ARG);
            }
            if (args.containsKey(DISPLAY_DATE_ARG)) {
                displayDate = (Long) args.getSerializable(DISPLAY_DATE_ARG);
            }
            if (args.containsKey(DISPLAY_PROGRAM_ID_ARG)) {
                displayProgramId = (Integer) args.getSerializable(DISPLAY_PROGRAM_ID_ARG);
            }
        }
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is swapped in while init_ runs, so
        // registerOnViewChangedListener attaches to it; the previous notifier is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier_ =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        contentView_ =
                super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating epg_fragment when the parent returns no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.epg_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view fields are cleared here and filled again by onViewChanged on the next view.
        contentView_ = null;
        baseFragmentToolbar = null;
        programsPager = null;
        toolbar = null;
        centeredTitle = null;
        loading = null;
        left = null;
        right = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that restoreSavedInstanceState_ reads.
        outState.putInt("displayChannelId", displayChannelId);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }

        // Bundle.getInt returns 0 when the key is missing.
        displayChannelId = savedInstanceState.getInt("displayChannelId");
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The same toolbar view is later stored in both toolbar fields.
        baseFragmentToolbar = hasViews.internalFindViewById(R.id.toolbar);
        programsPager = hasViews.internalFindViewById(R.id.programsPager);
        centeredTitle = hasViews.internalFindViewById(R.id.centered_title);
        loading = hasViews.internalFindViewById(R.id.loading);
        left = hasViews.internalFindViewById(R.id.left);
        right = hasViews.internalFindViewById(R.id.right);
        // The null checks allow a layout without arrows to bind without failing.
        if (left != null) {
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EpgFragmentPhone_.this.left();
                }
            });
        }
        if (right != null) {
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EpgFragmentPhone_.this.right();
                }
            });
        }
        toolbar = baseFragmentToolbar;
        // Base toolbar setup must run before setup, which uses the bound views.
        baseFragmentSetup();
        setup();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void removeSelf() {
        // Removal is skipped when the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            super.removeSelf();
        }
    }

    /**
     * For example, builder().displayChannelId(5).build() gives a fragment whose arguments hold 5,
     * and onCreate copies that into displayChannelId.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, EpgFragmentPhone> {

        public FragmentBuilder_ displayChannelId(int displayChannelId) {
            args.putInt(DISPLAY_CHANNEL_ID_ARG, displayChannelId);
            return this;
        }

        public FragmentBuilder_ displayDate(Long displayDate) {
            args.putSerializable(DISPLAY_DATE_ARG, displayDate);
            return this;
        }

        public FragmentBuilder_ displayProgramId(Integer displayProgramId) {
            args.putSerializable(DISPLAY_PROGRAM_ID_ARG, displayProgramId);
            return this;
        }

        @Override
        public EpgFragmentPhone build() {
            EpgFragmentPhone_ fragment_ = new EpgFragmentPhone_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
