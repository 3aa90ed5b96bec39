/*
 * Gives typed access to the reminder_notification_dialog layout and is shared by the subclasses
 * for each variant of that layout. The constructor stores whatever views the subclass passes. Of
 * the two subclasses, one passes null for acceptedButton and the other passes null for
 * closeButton, so callers should check the button they use. Every inflate and bind overload
 * reaches ViewDataBinding with this layout id; the shorter ones add
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ReminderNotificationDialogBinding extends ViewDataBinding {

  /**
   * Left null by ReminderNotificationDialogBindingImpl, whose button goes to closeButton instead.
   */
  @NonNull public final Button acceptedButton;

  /**
   * Left null by ReminderNotificationDialogBindingSw600dpImpl, whose button goes to acceptedButton
   * instead.
   */
  @Nullable public final Button closeButton;

  @NonNull public final TextView description;

  @Nullable public final TextView title;

  protected ReminderNotificationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button acceptedButton, Button closeButton, TextView description,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptedButton = acceptedButton;
    this.closeButton = closeButton;
    this.description = description;
    this.title = title;
  }

  @NonNull
  public static ReminderNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument form called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReminderNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding chooses which subclass to build for the inflated variant, so the button
    // fields differ according to which variant was loaded.
    return ViewDataBinding.<ReminderNotificationDialogBinding>inflateInternal(inflater, R.layout.reminder_notification_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ReminderNotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReminderNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the root is not attached anywhere.
    return ViewDataBinding.<ReminderNotificationDialogBinding>inflateInternal(inflater, R.layout.reminder_notification_dialog, null, false, component);
  }

  @NonNull
  public static ReminderNotificationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReminderNotificationDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout id, or the cast to this type
    // can fail.
    return (ReminderNotificationDialogBinding)bind(component, view, R.layout.reminder_notification_dialog);
  }
}
