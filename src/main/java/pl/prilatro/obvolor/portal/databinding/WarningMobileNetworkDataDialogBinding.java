/*
 * Declares the view fields of the mobile network data warning dialog: accept and decline buttons,
 * a description and a title. A concrete subclass sets the fields once through the protected
 * constructor. The static inflate and bind overloads pass through to the data-binding library with
 * the warning_mobile_network_data_dialog layout id, using the default component when none is
 * given.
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

public abstract class WarningMobileNetworkDataDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptedButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button notAcceptedButton;

  @NonNull
  public final TextView title;

  protected WarningMobileNetworkDataDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button acceptedButton, TextView description, Button notAcceptedButton,
      TextView title) {
    // _localFieldCount is passed straight to the base, which sizes its tracking of observed fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptedButton = acceptedButton;
    this.description = description;
    this.notAcceptedButton = notAcceptedButton;
    this.title = title;
  }

  @NonNull
  public static WarningMobileNetworkDataDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WarningMobileNetworkDataDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // root lends layout parameters, and the view is attached to it only when attachToRoot is true.
    return ViewDataBinding.<WarningMobileNetworkDataDialogBinding>inflateInternal(inflater, R.layout.warning_mobile_network_data_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static WarningMobileNetworkDataDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WarningMobileNetworkDataDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the dialog root is returned detached.
    return ViewDataBinding.<WarningMobileNetworkDataDialogBinding>inflateInternal(inflater, R.layout.warning_mobile_network_data_dialog, null, false, component);
  }

  public static WarningMobileNetworkDataDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WarningMobileNetworkDataDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding the library returns for view belongs to this layout.
    return (WarningMobileNetworkDataDialogBinding)bind(component, view, R.layout.warning_mobile_network_data_dialog);
  }
}
