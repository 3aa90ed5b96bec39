/*
 * Declares the data-binding type for the under_maintenance_int layout and exposes its FrameLayout
 * cover and carbon retry TextView. The static inflate and bind overloads all resolve through
 * ViewDataBinding with the layout id. When no component is given, they use DataBindingUtil's
 * default component. The subclass UnderMaintenanceIntBindingImpl fills the fields and sets the
 * texts.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import carbon.widget.TextView;

import pl.prilatro.obvolor.portal.R;

public abstract class UnderMaintenanceIntBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cover;

  @NonNull
  public final TextView retry;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for this binding.
   */
  protected UnderMaintenanceIntBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cover, TextView retry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.retry = retry;
  }

  @NonNull
  public static UnderMaintenanceIntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UnderMaintenanceIntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding for it; with attachToRoot true
    // the view is added to root.
    return ViewDataBinding.<UnderMaintenanceIntBinding>inflateInternal(inflater, R.layout.under_maintenance_int, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UnderMaintenanceIntBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UnderMaintenanceIntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the overload above with no parent and no attachment, so the root is left detached.
    return ViewDataBinding.<UnderMaintenanceIntBinding>inflateInternal(inflater, R.layout.under_maintenance_int, null, false, bindingComponent);
  }

  public static UnderMaintenanceIntBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnderMaintenanceIntBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Calls the inherited static bind that takes the component first and returns the binding for
    // the layout id; the cast holds as long as that binding extends this class.
    return (UnderMaintenanceIntBinding)bind(bindingComponent, view, R.layout.under_maintenance_int);
  }
}
