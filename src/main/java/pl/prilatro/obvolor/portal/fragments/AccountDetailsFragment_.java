/*
 * Wires AccountDetailsFragment into the fragment lifecycle. onCreate runs init_, which registers
 * this fragment for view callbacks, reads the sectionReference argument and fetches the bus and
 * cache singletons. onCreateView inflates account_details_fragment with data binding unless the
 * base class supplies a view, and onViewCreated fires onViewChanged, which finds the toolbar,
 * attaches the click handlers, assigns binding and runs baseFragmentSetup followed by setup.
 * FragmentBuilder_ writes arguments into the Bundle that injectFragmentArguments_ reads back, and
 * onDestroyView drops the view and binding references.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.databinding.AccountDetailsFragmentBinding;
import pl.prilatro.obvolor.portal.managers.OfflineCache_;
import pl.prilatro.obvolor.portal.utils.EventBus_;

public final class AccountDetailsFragment_
    extends AccountDetailsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public static final String SECTION_REFERENCE_ARG = "sectionReference";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private ViewDataBinding viewDataBinding_;
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in only while init_ runs, so
        // registerOnViewChangedListener attaches this fragment to its own notifier; the earlier
        // notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView there is no view, so every lookup returns
        // null and onViewChanged attaches no listeners.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the base class returns a view, nothing is inflated here and viewDataBinding_ stays
        // null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToParent is false because the fragment manager adds the returned root to the
            // container itself.
            viewDataBinding_ = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),R.layout.account_details_fragment, container, false);
            contentView_ = viewDataBinding_.getRoot();
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these lets the old view hierarchy be collected while the fragment instance
        // lives on.
        this.contentView_ = null;
        this.viewDataBinding_.unbind();
        this.viewDataBinding_ = null;
this.baseFragmentToolbar = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // getActivity is available here because onCreate runs after the fragment is attached.
        bus = EventBus_.getInstance_(getActivity());
        offlineCache = OfflineCache_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState) ;
        // Runs after the base onViewCreated, so the lookups in onViewChanged search the fully
        // inflated layout.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AccountDetailsFragment_.FragmentBuilder_ builder() {
        return new AccountDetailsFragment_.FragmentBuilder_();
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
this.baseFragmentToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        View view_close_button = hasViews.internalFindViewById(R.id.close_button);
        View view_forget_me = hasViews.internalFindViewById(R.id.forget_me);
        // The null checks let either button be missing from the layout without a crash.
        if (view_close_button!= null) {
            view_close_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccountDetailsFragment_.this.onCloseButtonClick();
                }

            }
            );
        }
        if (view_forget_me!= null) {
            view_forget_me.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccountDetailsFragment_.this.onForgetMeClick();
                }

            }
            );
        }
        // Must be assigned before setup, which reads the email and phone views through binding.
        binding = ((AccountDetailsFragmentBinding) viewDataBinding_);
        // baseFragmentSetup runs after the toolbar reference is set and before the screen-specific
        // setup.
        baseFragmentSetup();
        setup();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // When the key is absent, sectionReference keeps its existing value.
            if (args_.containsKey(AccountDetailsFragment_.SECTION_REFERENCE_ARG)) {
                sectionReference = args_.getString(AccountDetailsFragment_.SECTION_REFERENCE_ARG);
            }
        }
    }

    @Override
    public void removeSelf() {

        // Removal is skipped while the fragment has no activity.
        if (getActivity()!= null) {
            super.removeSelf();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<AccountDetailsFragment_. FragmentBuilder_, AccountDetailsFragment>
    {


        @Override
        public AccountDetailsFragment build() {
            AccountDetailsFragment_ fragment_ = new AccountDetailsFragment_();
            // args collects the values from the setter calls; for example,
            // builder().sectionReference("x").build() yields a fragment whose onCreate sets
            // sectionReference to "x".
            fragment_.setArguments(args);
            return fragment_;
        }

        public AccountDetailsFragment_. FragmentBuilder_ sectionReference(String sectionReference) {
            args.putString(AccountDetailsFragment_.SECTION_REFERENCE_ARG, sectionReference);
            return this;
        }

    }

}
