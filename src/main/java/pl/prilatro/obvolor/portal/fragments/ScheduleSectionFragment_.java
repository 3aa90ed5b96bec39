/*
 * Extends ScheduleSectionFragment to inject its section reference argument and event bus, keep a
 * bean store, and wire the toolbar once the view exists. onCreate makes a per-instance notifier
 * current while init_ registers the listener, reads arguments and fetches the bus; onViewCreated
 * fires that notifier, and onViewChanged binds the toolbar, runs the base setup and then the
 * recycler view adjustment. The nested builder writes the sectionReference string into the bundle
 * that init_ reads back.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.utils.EventBus_;

public final class ScheduleSectionFragment_ extends ScheduleSectionFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Bundle key used by both the builder and injectFragmentArguments_, so both sides stay in
     * step.
     */
    public static final String SECTION_REFERENCE_ARG = "sectionReference";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override

    public void onCreate(@Nullable
                         Bundle savedInstanceState) {
        // The previous notifier is put back after super.onCreate, so registration in init_ targets
        // only this instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override

    public <T extends View> T internalFindViewById(int id) {
        return (this.contentView_ == null) ? null :(T)(this.contentView_.findViewById(id));
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout is inflated here: the view is whatever the parent returns, and may be null.
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return this.contentView_;
    }

    @Override

    public void onDestroyView() {
        super.onDestroyView();
        this.contentView_ = null;
        // Drops the toolbar of the destroyed view; onViewChanged sets it again for the next view.
        this.baseFragmentToolbar = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments and the bus are in place before super.onCreate, so the parent's onCreate can
        // already use sectionReference and bus.
        injectFragmentArguments_();
        bus = EventBus_.getInstance_(getActivity());
    }

    @Override

    public void onViewCreated(@NonNull
                              View view, @Nullable
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated so the parent has finished with the view before the
        // toolbar is bound.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ScheduleSectionFragment_.FragmentBuilder_ builder() {
        return new ScheduleSectionFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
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
        // internalFindViewById returns null when there is no root view or no toolbar id in it;
        // baseFragmentSetup then runs before applyRecyclerviewInScrollViewHack.
        baseFragmentToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        baseFragmentSetup();
        applyRecyclerviewInScrollViewHack();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // With null arguments or no key, sectionReference keeps its current value; a key
            // stored with a null value sets it to null.
            if (args.containsKey(ScheduleSectionFragment_.SECTION_REFERENCE_ARG)) {
                sectionReference = (args.getString(ScheduleSectionFragment_.SECTION_REFERENCE_ARG));
            }
        }
    }

    @Override
    public void removeSelf() {
        // Without an activity the removal is skipped, so a detached fragment is left alone.
        if ((getActivity())!= null) {
            super.removeSelf();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<ScheduleSectionFragment_.FragmentBuilder_, ScheduleSectionFragment> {

        @Override
        public ScheduleSectionFragment build() {
            ScheduleSectionFragment_ fragment_ = new ScheduleSectionFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public ScheduleSectionFragment_.FragmentBuilder_ sectionReference(String sectionReference) {
            // Returns the same builder so calls can be chained before build.
            args.putString(ScheduleSectionFragment_.SECTION_REFERENCE_ARG, sectionReference);
            return ((ScheduleSectionFragment_.FragmentBuilder_) this);
        }

    }

}
