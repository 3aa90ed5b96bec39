/*
 * Subclass that gives TopSpecerSection its lifecycle wiring: reading the section reference
 * argument, inflating the section_top_spacer layout, and looking up the toolbar. Views are bound
 * only after the view is created, and then only the base setup runs. A nested builder supplies the
 * section reference argument.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;

public final class TopSpecerSection_
    extends TopSpecerSection
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String SECTION_REFERENCE_ARG = "sectionReference";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instance's notifier is current only while init_ and super.onCreate run, so the
        // registration attaches here. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever no content view is held, that is, before creation and after
        // destruction.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The section_top_spacer layout is inflated only when the superclass supplies no view of
        // its own.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.section_top_spacer, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The toolbar is the only view reference held, so it is the only one cleared.
        super.onDestroyView();
        contentView_ = null;
        baseFragmentToolbar = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registration must happen inside onCreate, while this instance's notifier is current.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged every time a view is created.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static TopSpecerSection_.FragmentBuilder_ builder() {
        return new TopSpecerSection_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        baseFragmentToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        // Binds only the toolbar and runs only baseFragmentSetup; there is no setup step here.
        baseFragmentSetup();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // A missing key or a null bundle leaves sectionReference unchanged.
            if (args.containsKey(SECTION_REFERENCE_ARG)) {
                sectionReference = args.getString(SECTION_REFERENCE_ARG);
            }
        }
    }

    @Override
    public void removeSelf() {
        // Removal happens only while the fragment is attached to an activity.
        if (getActivity()!= null) {
            super.removeSelf();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<TopSpecerSection_.FragmentBuilder_, TopSpecerSection>
    {


        @Override
        public TopSpecerSection build() {
            // The builder's argument bundle goes onto a new instance, which is returned under the
            // base type.
            TopSpecerSection_ fragment_ = new TopSpecerSection_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public TopSpecerSection_.FragmentBuilder_ sectionReference(String sectionReference) {
            // Stored under the same key that injectFragmentArguments_ reads back.
            args.putString(SECTION_REFERENCE_ARG, sectionReference);
            return this;
        }

    }
}
