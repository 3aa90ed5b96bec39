/*
 * Exposes the forget-me dialog's title, description, the two answer buttons and their containers
 * as public final views, and provides the inflate and bind overloads for
 * R.layout.forget_me_dialog_fragment. The concrete binding is chosen by layout id inside
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. It locates the six views and passes
 * them to the constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pl.prilatro.obvolor.portal.R;

/**
 * Data-binding base of the forget-me (delete account data) dialog.
 */
public abstract class ForgetMeDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button acceptedButton;

  @NonNull
  public final android.widget.LinearLayout buttonsLayout;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout innerLayout;

  @NonNull
  public final android.widget.Button notAcceptedButton;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The views arrive in the alphabetical order of the fields, and a subclass must pass them in
   * exactly this order. The types cannot catch the two Buttons or the two TextViews being swapped.
   */
  protected ForgetMeDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button acceptedButton, android.widget.LinearLayout buttonsLayout, android.widget.TextView description, androidx.constraintlayout.widget.ConstraintLayout innerLayout, android.widget.Button notAcceptedButton, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptedButton = acceptedButton;
    this.buttonsLayout = buttonsLayout;
    this.description = description;
    this.innerLayout = innerLayout;
    this.notAcceptedButton = notAcceptedButton;
    this.title = title;
  }

  @NonNull
  public static ForgetMeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil.getDefaultComponent(); root and attachToRoot pass through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForgetMeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ForgetMeDialogFragmentBinding>inflateInternal(inflater, R.layout.forget_me_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ForgetMeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForgetMeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the root is returned standalone and the caller places it.
    return ViewDataBinding.<ForgetMeDialogFragmentBinding>inflateInternal(inflater, R.layout.forget_me_dialog_fragment, null, false, component);
  }

  public static ForgetMeDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForgetMeDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root of R.layout.forget_me_dialog_fragment, since that layout id
    // decides which binding class is built.
    return (ForgetMeDialogFragmentBinding)bind(component, view, R.layout.forget_me_dialog_fragment);
  }
}
