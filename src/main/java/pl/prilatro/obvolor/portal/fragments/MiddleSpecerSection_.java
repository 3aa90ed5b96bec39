/*
 * Extends MiddleSpecerSection with AndroidAnnotations wiring. It reads the sectionReference
 * argument during onCreate and inflates section_middle_spacer when the parent supplies no view.
 * Once the view exists, it binds the toolbar. Control runs from onCreate to init_ (listener
 * registration and argument injection), then onCreateView, then onViewCreated, whose notifier call
 * reaches onViewChanged and then baseFragmentSetup. The nested builder creates instances with
 * their arguments already attached.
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

public final class MiddleSpecerSection_
        extends MiddleSpecerSection
        implements BeanHolder, HasViews, OnViewChangedListener {

    public final static String SECTION_REFERENCE_ARG = "sectionReference";
    /**
     * Notifier owned by this fragment. onCreate makes it the current one, so the registration in
     * init_ attaches this fragment here and not to another notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans stored by class through putBean and read back through getBean; a class never stored
     * gives null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must surround init_, because registerOnViewChangedListener adds to whichever
        // notifier is current. Restoring the previous one afterwards leaves the caller's notifier
        // current again.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null before onCreateView and after onDestroyView, because contentView_ is unset at
        // those times.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used if it has one. The spacer layout is inflated only when the
        // parent returns null, and it is not attached to container because the framework adds the
        // returned view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.section_middle_spacer, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view and toolbar references releases the old hierarchy; onViewChanged sets
        // the toolbar again for the next view.
        this.contentView_ = null;
        this.baseFragmentToolbar = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on this fragment, so the toolbar lookup runs only after the view
        // exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MiddleSpecerSection_.FragmentBuilder_ builder() {
        return new MiddleSpecerSection_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        baseFragmentToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        baseFragmentSetup();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // With no bundle or no key, sectionReference keeps its current value.
            if (args_.containsKey(SECTION_REFERENCE_ARG)) {
                sectionReference = args_.getString(SECTION_REFERENCE_ARG);
            }
        }

    }

    @Override
    public void removeSelf() {
        // Skipped while the fragment is detached, since getActivity() is null then.
        if(getActivity() != null) {
            super.removeSelf();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<MiddleSpecerSection_.FragmentBuilder_, MiddleSpecerSection> {


        @Override
        public MiddleSpecerSection build() {
            MiddleSpecerSection_ fragment_ = new MiddleSpecerSection_();
            // The bundle filled through sectionReference() becomes the fragment's arguments, which
            // injectFragmentArguments_ reads back in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public MiddleSpecerSection_.FragmentBuilder_ sectionReference(String sectionReference) {
            args.putString(SECTION_REFERENCE_ARG, sectionReference);
            return this;
        }

    }

}
