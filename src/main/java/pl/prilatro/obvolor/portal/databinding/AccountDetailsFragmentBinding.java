/*
 * Gives typed access to the views of the account_details_fragment layout on top of the data
 * binding library's ViewDataBinding. A subclass locates the views and calls the constructor, which
 * stores each one in a final public field so callers never search the hierarchy themselves. Every
 * static inflate and bind factory ends in a ViewDataBinding call keyed by
 * R.layout.account_details_fragment. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones, so those are needed only to supply a
 * custom component.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;

public abstract class AccountDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final Button forgetMe;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout formInternalEnd;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout formInternalStart;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout formOuterEnd;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout formOuterStart;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final TextView subscriptionTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topSeparator;

  /**
   * Each argument is stored unchanged by position, so the subclass must pass views in exactly this
   * order; TextView and View arguments share types, and a swap such as email for phone would
   * compile without error and show data in the wrong place.
   */
  protected AccountDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView closeButton, TextView email, TextView emailTitle, Button forgetMe,
      androidx.constraintlayout.widget.ConstraintLayout formInternalEnd, androidx.constraintlayout.widget.ConstraintLayout formInternalStart, androidx.constraintlayout.widget.ConstraintLayout formOuterEnd,
      androidx.constraintlayout.widget.ConstraintLayout formOuterStart, TextView phone, TextView phoneTitle, View separator,
      View separator2, TextView subscriptionTitle, TextView title, View topSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.email = email;
    this.emailTitle = emailTitle;
    this.forgetMe = forgetMe;
    this.formInternalEnd = formInternalEnd;
    this.formInternalStart = formInternalStart;
    this.formOuterEnd = formOuterEnd;
    this.formOuterStart = formOuterStart;
    this.phone = phone;
    this.phoneTitle = phoneTitle;
    this.separator = separator;
    this.separator2 = separator2;
    this.subscriptionTitle = subscriptionTitle;
    this.title = title;
    this.topSeparator = topSeparator;
  }

  @NonNull
  public static AccountDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; with a non-null root and attachToRoot true, the
    // inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountDetailsFragmentBinding>inflateInternal(inflater, R.layout.account_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AccountDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params from the XML are not applied and nothing is
    // attached; the caller must place the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountDetailsFragmentBinding>inflateInternal(inflater, R.layout.account_details_fragment, null, false, component);
  }

  public static AccountDetailsFragmentBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated account_details_fragment hierarchy, because
    // the lookup is keyed by that layout resource.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountDetailsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding, so this cast relies on the component mapping this
    // layout to this class.
    return (AccountDetailsFragmentBinding)bind(component, view, R.layout.account_details_fragment);
  }
}
