/*
 * Base binding that exposes the four views of the upsell_dialog_error layout as final fields,
 * which a subclass constructor fills exactly once. Every inflate overload ends in the library's
 * inflateInternal with that one layout id, and every bind overload ends in the library's lookup by
 * the same id. The concrete class returned is therefore whichever binding the library maps to the
 * layout, while callers only see this base type. Overloads without a component pass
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
 * Data-binding base of the error card shown over the upsell dialog.
 */
public abstract class UpsellDialogErrorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView errorCloseButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout errorContainer;

  @NonNull
  public final android.widget.TextView errorDescription;

  @NonNull
  public final android.widget.TextView errorTitle;

  /**
   * _localFieldCount is the number of observables the subclass tracks. The view arguments must
   * already be resolved from the inflated hierarchy, since the fields are final and never
   * reassigned.
   */
  protected UpsellDialogErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView errorCloseButton, androidx.constraintlayout.widget.ConstraintLayout errorContainer, android.widget.TextView errorDescription, android.widget.TextView errorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorCloseButton = errorCloseButton;
    this.errorContainer = errorContainer;
    this.errorDescription = errorDescription;
    this.errorTitle = errorTitle;
  }

  @NonNull
  public static UpsellDialogErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpsellDialogErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UpsellDialogErrorBinding>inflateInternal(inflater, R.layout.upsell_dialog_error, root, attachToRoot, component);
  }

  /**
   * With no parent, the root is inflated detached, so layout params that depend on a parent are
   * not applied. Use the three-argument overload when the card goes into a known container.
   */
  @NonNull
  public static UpsellDialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpsellDialogErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UpsellDialogErrorBinding>inflateInternal(inflater, R.layout.upsell_dialog_error, null, false, component);
  }

  /**
   * view must be the root of an inflated upsell_dialog_error hierarchy, because the lookup is made
   * by that layout id.
   */
  public static UpsellDialogErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpsellDialogErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (UpsellDialogErrorBinding)bind(component, view, R.layout.upsell_dialog_error);
  }
}
