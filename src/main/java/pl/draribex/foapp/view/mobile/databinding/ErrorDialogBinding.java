/*
 * Typed view holder for the error_dialog layout, exposing its dismiss button and four text views
 * as final fields. It declares no bindable variable. Each static inflate and bind method passes
 * the error_dialog layout id to ViewDataBinding. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.TextView;

import pl.draribex.foapp.view.mobile.R;

public abstract class ErrorDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button dismissButton;

  @NonNull
  public final TextView errorCode;

  @NonNull
  public final TextView errorSubtitle;

  @NonNull
  public final TextView errorTime;

  @NonNull
  public final TextView errorTitle;

  /**
   * The views come from the subclass's bindings array; the parameter order here must match the
   * casts made there, which do not follow index order.
   */
  protected ErrorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button dismissButton, TextView errorCode,
      TextView errorSubtitle, TextView errorTime, TextView errorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissButton = dismissButton;
    this.errorCode = errorCode;
    this.errorSubtitle = errorSubtitle;
    this.errorTime = errorTime;
    this.errorTitle = errorTitle;
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @NonNull
  @Deprecated
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ErrorDialogBinding>inflateInternal(inflater, R.layout.error_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @NonNull
  @Deprecated
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the returned root view where
    // it is needed.
    return ViewDataBinding.<ErrorDialogBinding>inflateInternal(inflater, R.layout.error_dialog, null, false, component);
  }

  @NonNull
  public static ErrorDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @NonNull
  @Deprecated
  public static ErrorDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated error_dialog layout, since that layout id
    // selects the binding.
    return (ErrorDialogBinding)bind(component, view, R.layout.error_dialog);
  }
}
