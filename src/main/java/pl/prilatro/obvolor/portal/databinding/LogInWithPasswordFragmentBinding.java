/*
 * Declares the view holder for the password log-in screen, with public final references to its
 * views and to five nested bindings. Those are two LayoutLoginUserIdentifierTabBinding instances,
 * the phone input, the error card and the login links. Fields are assigned once, in the
 * constructor, which only the concrete subclass calls after locating the views. The static
 * factories choose a component and a layout id, and leave inflation and the choice of subclass to
 * ViewDataBinding and DataBindingUtil.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import pl.prilatro.obvolor.portal.R;

public abstract class LogInWithPasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier;

  @NonNull
  public final android.widget.EditText emailEditText;

  /**
   * Same binding type as phoneTab; each wraps its own included view, so the two are separate
   * instances.
   */
  @NonNull
  public final LayoutLoginUserIdentifierTabBinding emailTab;

  @NonNull
  public final View emailTabIndicator;

  @NonNull
  public final android.widget.TextView fieldInvalidTextView;

  @NonNull
  public final android.widget.TextView forgetPasswordTextView;

  @NonNull
  public final android.widget.TextView identifierTextView;

  @NonNull
  public final MaterialButton logInButton;

  @NonNull
  public final LoginErrorCardBinding loginErrorCard;

  @NonNull
  public final LayoutLoginLinksBinding loginLinks;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout loginMethodTabLayout;

  @NonNull
  public final android.widget.TextView loginWithPasswordTextView;

  @NonNull
  public final android.widget.EditText passwordEditText;

  @NonNull
  public final android.widget.TextView passwordTextView;

  @NonNull
  public final LayoutPhoneInputBinding phoneInput;

  @NonNull
  public final LayoutLoginUserIdentifierTabBinding phoneTab;

  @NonNull
  public final View phoneTabIndicator;

  @NonNull
  public final android.widget.ImageView revealPasswordIcon;

  @NonNull
  public final View separator;

  @NonNull
  public final View separatorBottom;

  /**
   * The twenty views follow _localFieldCount in alphabetical field order. The subclass must match
   * them argument by argument, because several share a type and a swap would still compile.
   */
  protected LogInWithPasswordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.Barrier barrier, android.widget.EditText emailEditText,
      LayoutLoginUserIdentifierTabBinding emailTab, View emailTabIndicator,
      android.widget.TextView fieldInvalidTextView, android.widget.TextView forgetPasswordTextView,
      android.widget.TextView identifierTextView, MaterialButton logInButton,
      LoginErrorCardBinding loginErrorCard, LayoutLoginLinksBinding loginLinks,
      androidx.constraintlayout.widget.ConstraintLayout loginMethodTabLayout, android.widget.TextView loginWithPasswordTextView,
      android.widget.EditText passwordEditText, android.widget.TextView passwordTextView, LayoutPhoneInputBinding phoneInput,
      LayoutLoginUserIdentifierTabBinding phoneTab, View phoneTabIndicator,
      android.widget.ImageView revealPasswordIcon, View separator, View separatorBottom) {
    // _localFieldCount sizes the base class's table of observed objects; the subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.emailEditText = emailEditText;
    this.emailTab = emailTab;
    this.emailTabIndicator = emailTabIndicator;
    this.fieldInvalidTextView = fieldInvalidTextView;
    this.forgetPasswordTextView = forgetPasswordTextView;
    this.identifierTextView = identifierTextView;
    this.logInButton = logInButton;
    this.loginErrorCard = loginErrorCard;
    this.loginLinks = loginLinks;
    this.loginMethodTabLayout = loginMethodTabLayout;
    this.loginWithPasswordTextView = loginWithPasswordTextView;
    this.passwordEditText = passwordEditText;
    this.passwordTextView = passwordTextView;
    this.phoneInput = phoneInput;
    this.phoneTab = phoneTab;
    this.phoneTabIndicator = phoneTabIndicator;
    this.revealPasswordIcon = revealPasswordIcon;
    this.separator = separator;
    this.separatorBottom = separatorBottom;
  }

  @NonNull
  public static LogInWithPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil; the four-argument overload does
    // the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogInWithPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which returns the binding class registered
    // for this layout id, hence the typed result.
    return ViewDataBinding.<LogInWithPasswordFragmentBinding>inflateInternal(inflater, R.layout.log_in_with_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LogInWithPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogInWithPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root is inflated without layout params from a container.
    return ViewDataBinding.<LogInWithPasswordFragmentBinding>inflateInternal(inflater, R.layout.log_in_with_password_fragment, null, false, component);
  }

  public static LogInWithPasswordFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LogInWithPasswordFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id selecting this layout's binding class.
    return (LogInWithPasswordFragmentBinding)bind(component, view, R.layout.log_in_with_password_fragment);
  }
}
