/*
 * Gives typed access to the three views of the read_phone_state_permission_purpose_dialog layout
 * and offers static factories that either inflate that layout or wrap a view already inflated from
 * it. Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id, which chooses the concrete subclass. The fields are final and set once by the
 * constructor, so a binding always points at the same views for its whole life. The non-deprecated
 * overloads differ from the deprecated ones only by supplying
 * DataBindingUtil.getDefaultComponent().
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;

public abstract class ReadPhoneStatePermissionPurposeDialogBinding extends ViewDataBinding {

  @NonNull public final Button acceptedButton;

  @NonNull public final TextView description;

  @NonNull public final ScrollView descriptionContainer;

  /**
   * _localFieldCount tells ViewDataBinding how many observed slots to keep; the subclass passes 0.
   * The view arguments are stored as given, with no check here.
   */
  protected ReadPhoneStatePermissionPurposeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button acceptedButton, TextView description,
      ScrollView descriptionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptedButton = acceptedButton;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
  }

  @NonNull
  public static ReadPhoneStatePermissionPurposeDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps this overload equal to the deprecated one below, called
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReadPhoneStatePermissionPurposeDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater: root supplies layout params, and the new tree
    // is added to it only when attachToRoot is true.
    return ViewDataBinding.<ReadPhoneStatePermissionPurposeDialogBinding>inflateInternal(inflater, R.layout.read_phone_state_permission_purpose_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ReadPhoneStatePermissionPurposeDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReadPhoneStatePermissionPurposeDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller must add getRoot() to a container itself.
    return ViewDataBinding.<ReadPhoneStatePermissionPurposeDialogBinding>inflateInternal(inflater, R.layout.read_phone_state_permission_purpose_dialog, null, false, component);
  }

  @NonNull
  public static ReadPhoneStatePermissionPurposeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReadPhoneStatePermissionPurposeDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout; the cast relies on
    // ViewDataBinding returning this binding type for that layout id.
    return (ReadPhoneStatePermissionPurposeDialogBinding)bind(component, view, R.layout.read_phone_state_permission_purpose_dialog);
  }
}
