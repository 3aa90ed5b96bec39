/*
 * Subclass of LoginFragment that hooks the login screen into the AndroidAnnotations lifecycle.
 * onCreate reads the "silent" argument, fetches the shared helper instances and restores the saved
 * "loaded" flag. onCreateView then inflates the layout, and onViewCreated fires the view-changed
 * notifier. That notification reaches onViewChanged, which looks up each input, error view and
 * button by id, attaches click handlers that forward to LoginFragment's methods, and finally runs
 * baseFragmentSetup and setup. onDestroyView clears the view references, so a fragment kept
 * without its view holds none of them.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.AppStateController_;
import pl.prilatro.obvolor.portal.managers.LoginManager_;
import pl.prilatro.obvolor.portal.managers.ProfileManager_;
import pl.prilatro.obvolor.portal.managers.StatisticsController_;
import pl.prilatro.obvolor.portal.utils.ActionHelper_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.ToastUtils_;

public final class LoginFragment_ extends LoginFragment implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Bundle key shared by the builder's silent() setter and injectFragmentArguments_, so both
     * sides must use this constant.
     */
    public static final String SILENT_ARG = "silent";

    private View contentView_;
    /**
     * Notifier owned by this fragment. onCreate makes it the library's current notifier, so the
     * registration in init_ attaches here and not to another component's notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Bean registry for BeanHolder, keyed by class. There is one instance per class, and a later
     * putBean replaces the earlier one.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static LoginFragment_.FragmentBuilder_ builder() { return new FragmentBuilder_(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must enclose init_, because registerOnViewChangedListener attaches to whichever
        // notifier is current. Restoring previousNotifier afterwards leaves an enclosing
        // component's notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the helpers, the silent flag and the restored
        // loaded flag are already set when LoginFragment's own onCreate code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass wins. The login_fragment layout is inflated only when that
        // returns null, with attachToRoot false because the fragment manager adds the view to the
        // container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.login_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super, so the base class still sees its views during teardown.
        // internalFindViewById then returns null until a new view is created.
        contentView_ = null;
        baseFragmentToolbar = null;
        login = null;
        password = null;
        loginErrorGroup = null;
        loginErrorText = null;
        passwordErrorGroup = null;
        passwordErrorText = null;
        passwordIcon = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged for this fragment, which binds the views and runs setup. It must
        // come after the content view exists, or every lookup returns null.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView; the null checks in
        // onViewChanged rely on this.
        return contentView_ == null? null : (T) contentView_.findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Each helper is fetched through its getInstance_ with the hosting activity, so
        // getActivity must be non-null here.
        statisticsController = StatisticsController_.getInstance_(getActivity());
        toastUtils = ToastUtils_.getInstance_(getActivity());
        bus = EventBus_.getInstance_(getActivity());
        profileManager = ProfileManager_.getInstance_(getActivity());
        loginManager = LoginManager_.getInstance_(getActivity());
        appStateController = AppStateController_.getInstance_(getActivity());
        actionHelper = ActionHelper_.getInstance_(getActivity());
        statisticsController = StatisticsController_.getInstance_(getActivity());
        // A null bundle, as on first creation, leaves loaded at its field default.
        restoreSavedInstanceState_(savedInstanceState);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Without the key, silent keeps its field default. A present key overwrites it, even
            // when the stored value is false.
            if (args_.containsKey(SILENT_ARG)) {
                silent = args_.getBoolean(SILENT_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "loaded", the same key restoreSavedInstanceState_ reads. Renaming only one
        // side would drop the flag across recreation.
        outState.putBoolean("loaded", loaded);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        loaded = savedInstanceState.getBoolean("loaded");
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        baseFragmentToolbar = hasViews.internalFindViewById(R.id.toolbar);
        login = (EditText) hasViews.internalFindViewById(R.id.login_input);
        password = (EditText) hasViews.internalFindViewById(R.id.password_input);
        loginErrorGroup = hasViews.internalFindViewById(R.id.login_error_frame);
        loginErrorText = (TextView) hasViews.internalFindViewById(R.id.login_error_text);
        passwordErrorGroup = hasViews.internalFindViewById(R.id.password_error_frame);
        passwordErrorText = (TextView) hasViews.internalFindViewById(R.id.password_error_text);
        passwordIcon = (AppCompatImageView) hasViews.internalFindViewById(R.id.reveal_password_icon);
        // The buttons stay local because they are only needed to attach listeners, so no field
        // keeps them after this method.
        View googleButton = hasViews.internalFindViewById(R.id.login_google_button);
        View facebookButton = hasViews.internalFindViewById(R.id.login_facebook_button);
        View registerLabel = hasViews.internalFindViewById(R.id.register_label);
        View resetPasswordLabel = hasViews.internalFindViewById(R.id.reset_password_label);
        View loginButton = hasViews.internalFindViewById(R.id.login_credentials_button);
        View closeButton = hasViews.internalFindViewById(R.id.close);
        // A missing view is skipped rather than failing, so a layout without one of these ids
        // simply gets no handler for it.
        if (googleButton != null) {
            googleButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    LoginFragment_.this.signInWithGoogleClicked();
                }
            });
        }
        if (facebookButton != null) {
            facebookButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    LoginFragment_.this.signInWithFacebookClicked();
                }
            });
        }
        if (registerLabel != null) {
            registerLabel.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    LoginFragment_.this.registerClicked();
                }
            });
        }
        if (resetPasswordLabel != null) {
            resetPasswordLabel.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    LoginFragment_.this.resetPasswordClicked();
                }
            });
        }
        if (loginButton != null) {
            loginButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    LoginFragment_.this.logInStandardMethodClicked();
                }
            });
            // The long-press handler returns true to consume the event, so a long press runs
            // debugLogin without also firing the normal click.
            loginButton.setOnLongClickListener(new View.OnLongClickListener() {

                public boolean onLongClick(View view) {
                    LoginFragment_.this.debugLogin();
                    return true;
                }
            });
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    LoginFragment_.this.closeClicked();
                }
            });
        }
        // Uses the field assigned above, so the reveal icon gets a handler only if its lookup
        // found a view.
        if (this.passwordIcon != null) {
            this.passwordIcon.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    LoginFragment_.this.revealPasswordClicked();
                }
            });
        }
        // Runs after all views and listeners are in place: base fragment setup first, then
        // LoginFragment's setup, which can use every bound view.
        baseFragmentSetup();
        setup();
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    /**
     * putBean ties the key's type to the value, so this unchecked cast matches what was stored. A
     * class never stored yields null.
     */
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public void removeSelf() {
        // Once the fragment has no activity, for example after detach, a late call does nothing
        // instead of reaching the base implementation.
        if (getActivity() != null) {
            super.removeSelf();
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, LoginFragment> {

        /**
         * Stores the flag in the builder's bundle. build() hands that bundle to the new fragment,
         * and injectFragmentArguments_ reads it back in onCreate.
         */
        public LoginFragment_.FragmentBuilder_ silent(boolean silent) {
            args.putBoolean(SILENT_ARG, silent);
            return this;
        }

        @Override
        public LoginFragment build() {
            // Constructs this subclass but returns it typed as LoginFragment, so callers get the
            // wiring above without naming it.
            LoginFragment_ fragment_ = new LoginFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
