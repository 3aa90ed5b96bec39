/*
 * Subclass of DatesFragment that performs its injection and view binding. onCreate places init_
 * inside this fragment's notifier; init_ registers for view changes, reads sectionReference from
 * the arguments and fetches the TimeProvider, Strings, ToastUtils and ItemSpaceHorizontal
 * instances. onCreateView inflates dates_fragment when the superclass gives no view. After
 * onViewCreated, onViewChanged binds the toolbar and the recycler, then calls baseFragmentSetup
 * and setup, so setup sees the recycler the layout provides. onDestroyView clears both references,
 * and the null checks in centerSelectedCategory rely on that.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.TimeProvider_;
import pl.prilatro.obvolor.portal.utils.Strings_;
import pl.prilatro.obvolor.portal.utils.ToastUtils_;
import pl.prilatro.obvolor.portal.views.adapters.ItemSpaceHorizontal_;

public final class DatesFragment_
        extends DatesFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    public static final String SECTION_REFERENCE_ARG = "sectionReference";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must surround init_ so the listener registered there goes to this fragment's
        // notifier. The earlier notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // dates_fragment is inflated only when the superclass returned no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.dates_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling recycler here makes the later null checks in centerSelectedCategory and its
        // posted runnable stop early.
        contentView_ = null;
        baseFragmentToolbar = null;
        recycler = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are copied before the helpers are fetched. ItemSpaceHorizontal also receives
        // this fragment.
        injectFragmentArguments_();
        timeProvider = TimeProvider_.getInstance_(getActivity());
        strings = Strings_.getInstance_(getActivity());
        toastUtils = ToastUtils_.getInstance_(getActivity());
        itemSpace = ItemSpaceHorizontal_.getInstance_(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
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
        baseFragmentToolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        // Both lookups return null when contentView_ is null or the id is absent. setup then calls
        // methods on recycler directly.
        recycler = (RecyclerView) hasViews.internalFindViewById(R.id.recycler);
        baseFragmentSetup();
        setup();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            // A missing key leaves sectionReference at its current value.
            if (args.containsKey("sectionReference")) {
                sectionReference = args.getString("sectionReference");
            }
        }
    }

    @Override
    public void removeSelf() {
        // When the fragment is detached, removeSelf does nothing.
        if (getActivity() != null) {
            super.removeSelf();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, DatesFragment> {

        @Override
        public DatesFragment build() {
            // The builder's args become this fragment's arguments, which injectFragmentArguments_
            // reads back during onCreate.
            DatesFragment_ fragment_ = new DatesFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ sectionReference(String sectionReference) {
            // Writes the same key that injectFragmentArguments_ reads, and returns the builder for
            // chaining.
            args.putString(SECTION_REFERENCE_ARG, sectionReference);
            return this;
        }
    }
}
