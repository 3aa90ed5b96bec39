/*
 * Holds the navigation drawer's header frame and menu list as public final views, and offers the
 * inflate and bind overloads for R.layout.drawer_navigation. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, using
 * DataBindingUtil.getDefaultComponent() when no component is given. The concrete subclass finds
 * the two views and hands them to the constructor.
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
 * Data-binding base of the navigation drawer: a header frame above the list of menu items.
 */
public abstract class DrawerNavigationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout headerContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView navigationList;

  /**
   * Both views come from the subclass's mapping step and are stored once, so callers can read them
   * as soon as inflate or bind returns.
   */
  protected DrawerNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout headerContainer, androidx.recyclerview.widget.RecyclerView navigationList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.navigationList = navigationList;
  }

  @NonNull
  public static DrawerNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawerNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DrawerNavigationBinding>inflateInternal(inflater, R.layout.drawer_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static DrawerNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawerNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the caller has to add
    // to a parent itself.
    return ViewDataBinding.<DrawerNavigationBinding>inflateInternal(inflater, R.layout.drawer_navigation, null, false, component);
  }

  public static DrawerNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of R.layout.drawer_navigation, since the layout id
    // selects the binding that gets built.
    return (DrawerNavigationBinding)bind(component, view, R.layout.drawer_navigation);
  }
}
