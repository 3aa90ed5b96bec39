/*
 * Extends BaseFragment to wire it into the androidannotations API. During onCreate it installs its
 * own OnViewChangedNotifier, registers itself and copies the sectionReference argument into the
 * base field, then puts the previous notifier back. After the view is created, onViewChanged finds
 * the toolbar in the stored content view and calls baseFragmentSetup. Instances come from
 * FragmentBuilder_, which fills the argument bundle that the fragment reads back.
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

public final class BaseFragment_
    extends BaseFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    public final static String SECTION_REFERENCE_ARG = "sectionReference";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_, so registerOnViewChangedListener attaches
        // this fragment to its own notifier. Restoring the previous one afterwards leaves any
        // enclosing notifier unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static BaseFragment_.FragmentBuilder_ builder() {
        return new BaseFragment_.FragmentBuilder_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because no content view is
        // stored then.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored so internalFindViewById can search it when onViewCreated fires the notifier.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Both references are cleared with the view so the destroyed hierarchy is not kept alive.
        baseFragmentToolbar = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged after the base onViewCreated, so the toolbar is bound and
        // baseFragmentSetup runs once for each created view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public<T> T getBean(Class<T> beanClass) {
        // Beans are keyed by class. A class that was never put returns null, and a second put
        // replaces the earlier bean.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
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
            // If there are no arguments or no such key, sectionReference keeps the value set in
            // the base class.
            if (args_.containsKey(SECTION_REFERENCE_ARG)) {
                sectionReference = args_.getString(SECTION_REFERENCE_ARG);
            }
        }
    }

    @Override
    public void removeSelf() {
        // Skipped while the fragment is not attached to an activity.
        if (getActivity()!= null) {
            super.removeSelf();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BaseFragment>
    {


        @Override
        public BaseFragment build() {
            BaseFragment_ fragment_ = new BaseFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ sectionReference(String sectionReference) {
            // The key matches SECTION_REFERENCE_ARG, which injectFragmentArguments_ reads.
            args.putString("sectionReference", sectionReference);
            return this;
        }

    }

}
