/*
 * Declares eleven final view fields for the menu_header layout, eight TextViews and three
 * LinearLayouts, and the static entry points that create or attach a binding for it. Each field is
 * set once in the protected constructor, so callers read the fields directly. Each inflate and
 * bind overload passes R.layout.menu_header to the data-binding library, which returns a concrete
 * subclass. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;

public abstract class MenuHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView accountDetails;

  @NonNull
  public final android.widget.TextView addDevice;

  @NonNull
  public final android.widget.TextView billingDetails;

  @NonNull
  public final LinearLayout groupLoggedUserOptions;

  @NonNull
  public final android.widget.TextView myOrders;

  @NonNull
  public final android.widget.TextView myPlan;

  @NonNull
  public final LinearLayout notSignedIn;

  @NonNull
  public final LinearLayout signedIn;

  @NonNull
  public final android.widget.TextView textHeaderArrow;

  @NonNull
  public final android.widget.TextView textManageProfiles;

  @NonNull
  public final android.widget.TextView textUserIcon;

  /**
   * The argument order must match the Impl's super call. The views are positional and several
   * share the type android.view.View, so a swap would still compile.
   */
  protected MenuHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView accountDetails, android.widget.TextView addDevice, android.widget.TextView billingDetails,
      LinearLayout groupLoggedUserOptions, android.widget.TextView myOrders, android.widget.TextView myPlan,
      LinearLayout notSignedIn, LinearLayout signedIn, android.widget.TextView textHeaderArrow,
      android.widget.TextView textManageProfiles, android.widget.TextView textUserIcon) {
    // _localFieldCount sizes the base class's slots for observed fields; MenuHeaderBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountDetails = accountDetails;
    this.addDevice = addDevice;
    this.billingDetails = billingDetails;
    this.groupLoggedUserOptions = groupLoggedUserOptions;
    this.myOrders = myOrders;
    this.myPlan = myPlan;
    this.notSignedIn = notSignedIn;
    this.signedIn = signedIn;
    this.textHeaderArrow = textHeaderArrow;
    this.textManageProfiles = textManageProfiles;
    this.textUserIcon = textUserIcon;
  }

  @NonNull
  public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, then takes the deprecated path below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the view gets layout params from root without
    // being added to it.
    return ViewDataBinding.<MenuHeaderBinding>inflateInternal(inflater, R.layout.menu_header, root, attachToRoot, component);
  }

  @NonNull
  public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params declared on the root view are not applied.
    return ViewDataBinding.<MenuHeaderBinding>inflateInternal(inflater, R.layout.menu_header, null, false, component);
  }

  public static MenuHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is menu_header; the non-deprecated overload above reaches
    // this one with the default component.
    return (MenuHeaderBinding)bind(component, view, R.layout.menu_header);
  }
}
