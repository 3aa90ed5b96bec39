/*
 * Provides the typed entry points for the options dialog's data-binding layout: two inflate pairs
 * and a bind pair, all tied to offline_options_dialog. Each overload without a component argument
 * fills in DataBindingUtil.getDefaultComponent() and delegates to its deprecated counterpart,
 * which hands the work to ViewDataBinding's internal inflate or bind. The static methods return
 * objects typed as this abstract class.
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

public abstract class OfflineOptionsDialogBinding extends ViewDataBinding {
  protected OfflineOptionsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The three arguments go straight to ViewDataBinding, which tracks _localFieldCount observable
    // fields for this layout.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static OfflineOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfflineOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OfflineOptionsDialogBinding>inflateInternal(inflater, R.layout.offline_options_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static OfflineOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfflineOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach mean the dialog root comes back unattached.
    return ViewDataBinding.<OfflineOptionsDialogBinding>inflateInternal(inflater, R.layout.offline_options_dialog, null, false, component);
  }

  @NonNull
  public static OfflineOptionsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfflineOptionsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind result is cast to this type, keyed by the layout id.
    return (OfflineOptionsDialogBinding)bind(component, view, R.layout.offline_options_dialog);
  }
}
