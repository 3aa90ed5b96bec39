/*
 * Wires AccountSuspendedFragment into the fragment lifecycle. onCreate runs init_, which registers
 * this fragment for view callbacks, reads the sectionReference argument and fetches the bus, login
 * manager and action helper singletons. onCreateView inflates fragment_account_suspended with data
 * binding unless the base class supplies a view. onViewCreated then fires onViewChanged, which
 * finds the toolbar and the title label, attaches the log-out and partners-page handlers and runs
 * baseFragmentSetup followed by setup. FragmentBuilder_ writes arguments into the Bundle that
 * injectFragmentArguments_ reads back.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import pl.prilatro.obvolor.portal.managers.LoginManager_;
import pl.prilatro.obvolor.portal.utils.ActionHelper_;
import pl.prilatro.obvolor.portal.utils.EventBus_;

public final class AccountSuspendedFragment_
    extends AccountSuspendedFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public static final String SECTION_REFERENCE_ARG = "sectionReference";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private ViewDataBinding viewDataBinding_;
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in only while init_ registers this fragment as a
        // listener; the earlier notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null with no content view, which makes onViewChanged leave the fields null and
        // attach no listeners.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the base class takes precedence; only when it returns null is the layout
        // inflated and viewDataBinding_ set.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToParent is false because the fragment manager adds the returned root to the
            // container itself.
            viewDataBinding_ = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),R.layout.fragment_account_suspended, container, false);
            contentView_ = viewDataBinding_.getRoot();
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view, binding and found views lets the old hierarchy be collected while the
        // fragment instance survives.
        this.contentView_ = null;
        this.viewDataBinding_.unbind();
        this.viewDataBinding_ = null;
this.baseFragmentToolbar = null;
        // setup dereferences errorTitleLabel, so it is only valid between onViewChanged and this
        // point.
        this.errorTitleLabel = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        bus = EventBus_.getInstance_(getActivity());
        // All three collaborators are looked up through getActivity, which is available because
        // onCreate runs after attach.
        loginManager = LoginManager_.getInstance_(getActivity());
        actionHelper = ActionHelper_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState) ;
        // Fires after the base onViewCreated, so the lookups in onViewChanged search the inflated
        // layout.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AccountSuspendedFragment_.FragmentBuilder_ builder() {
        return new AccountSuspendedFragment_.FragmentBuilder_();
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
        // setup writes into this label, so it has to be assigned before setup is called below.
        this.errorTitleLabel = ((TextView) hasViews.internalFindViewById(R.id.error_title_label));
        View view_log_out_button = hasViews.internalFindViewById(R.id.log_out_button);
        View view_partners_page_button = hasViews.internalFindViewById(R.id.partners_page_button);
        // Each handler is attached only if its button exists in the layout.
        if (view_log_out_button!= null) {
            view_log_out_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccountSuspendedFragment_.this.logOut();
                }

            }
            );
        }
        if (view_partners_page_button!= null) {
            view_partners_page_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccountSuspendedFragment_.this.openPartnersPage();
                }

            }
            );
        }
        // baseFragmentSetup runs after the toolbar is assigned and before setup renders the title.
        baseFragmentSetup();
        setup();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // When the key is absent, sectionReference keeps its existing value.
            if (args_.containsKey(AccountSuspendedFragment_.SECTION_REFERENCE_ARG)) {
                sectionReference = args_.getString(AccountSuspendedFragment_.SECTION_REFERENCE_ARG);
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
        extends FragmentBuilder<AccountSuspendedFragment_. FragmentBuilder_, AccountSuspendedFragment>
    {


        @Override
        public AccountSuspendedFragment build() {
            AccountSuspendedFragment_ fragment_ = new AccountSuspendedFragment_();
            // args collects the values from the setter calls; for example,
            // builder().sectionReference("x").build() yields a fragment whose onCreate sets
            // sectionReference to "x".
            fragment_.setArguments(args);
            return fragment_;
        }

        public AccountSuspendedFragment_. FragmentBuilder_ sectionReference(String sectionReference) {
            args.putString(AccountSuspendedFragment_.SECTION_REFERENCE_ARG, sectionReference);
            return this;
        }

    }

}
