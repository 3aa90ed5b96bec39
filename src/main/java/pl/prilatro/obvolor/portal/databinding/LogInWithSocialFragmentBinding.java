/*
 * Declares the view holder for the social log-in screen. It keeps public final references to two
 * MaterialButtons, the partners-account text and the separator, and to the nested error-card and
 * login-links bindings. The constructor stores the views its subclass located. The static inflate
 * and bind factories only choose a DataBindingComponent and a layout id before handing over to
 * ViewDataBinding.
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

public abstract class LogInWithSocialFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LoginErrorCardBinding loginErrorCard;

  @NonNull
  public final LayoutLoginLinksBinding loginLinks;

  @NonNull
  public final MaterialButton loginWithFacebookButton;

  @NonNull
  public final MaterialButton loginWithGoogleButton;

  @NonNull
  public final android.widget.TextView loginWithPartnersAccountTextView;

  @NonNull
  public final View separator;

  /**
   * Views follow _localFieldCount in field order, and the two MaterialButton parameters sit side
   * by side, so swapping them would still compile.
   */
  protected LogInWithSocialFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoginErrorCardBinding loginErrorCard, LayoutLoginLinksBinding loginLinks,
      MaterialButton loginWithFacebookButton, MaterialButton loginWithGoogleButton,
      android.widget.TextView loginWithPartnersAccountTextView, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginErrorCard = loginErrorCard;
    this.loginLinks = loginLinks;
    this.loginWithFacebookButton = loginWithFacebookButton;
    this.loginWithGoogleButton = loginWithGoogleButton;
    this.loginWithPartnersAccountTextView = loginWithPartnersAccountTextView;
    this.separator = separator;
  }

  @NonNull
  public static LogInWithSocialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogInWithSocialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding that inflateInternal returns, which is why the
    // type argument can be given explicitly.
    return ViewDataBinding.<LogInWithSocialFragmentBinding>inflateInternal(inflater, R.layout.log_in_with_social_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LogInWithSocialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogInWithSocialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<LogInWithSocialFragmentBinding>inflateInternal(inflater, R.layout.log_in_with_social_fragment, null, false, component);
  }

  public static LogInWithSocialFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LogInWithSocialFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an already inflated view by layout id and casts it to this type.
    return (LogInWithSocialFragmentBinding)bind(component, view, R.layout.log_in_with_social_fragment);
  }
}
