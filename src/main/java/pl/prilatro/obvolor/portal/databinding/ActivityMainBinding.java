/*
 * Typed access to the views of the activity_main layout: the drawer layout and its content, the
 * toolbar and logo, bottom navigation, and several FrameLayout containers. Each view is held in a
 * final field set once by the constructor. Instances come from the static factories, which forward
 * to ViewDataBinding.inflateInternal or bind with R.layout.activity_main. The non-deprecated
 * overloads supply DataBindingUtil's default component and defer to the deprecated ones.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.views.DynamicBottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final DynamicBottomNavigationView bottomNavigation;

  @NonNull
  public final LinearLayout bottomNavigationFrame;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout drawerLayoutContent;

  @NonNull
  public final FrameLayout frontContainer;

  @NonNull
  public final FrameLayout lockContainer;

  @NonNull
  public final FrameLayout navigationDrawerContainer;

  @NonNull
  public final FrameLayout noInternet;

  @NonNull
  public final FrameLayout titleOverlay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final android.widget.ImageView toolbarLogo;

  @NonNull
  public final FrameLayout underMaintenanceFrame;

  /**
   * Fields are filled by position, so the subclass must pass views in exactly this order. Eight
   * parameters are FrameLayouts, so swapping two of them, for example noInternet and
   * lockContainer, would compile and silently misroute content.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DynamicBottomNavigationView bottomNavigation, LinearLayout bottomNavigationFrame,
      FrameLayout container, androidx.drawerlayout.widget.DrawerLayout drawerLayout, RelativeLayout drawerLayoutContent,
      FrameLayout frontContainer, FrameLayout lockContainer,
      FrameLayout navigationDrawerContainer, FrameLayout noInternet, FrameLayout titleOverlay,
      Toolbar toolbar, android.widget.ImageView toolbarLogo, FrameLayout underMaintenanceFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.bottomNavigationFrame = bottomNavigationFrame;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.drawerLayoutContent = drawerLayoutContent;
    this.frontContainer = frontContainer;
    this.lockContainer = lockContainer;
    this.navigationDrawerContainer = navigationDrawerContainer;
    this.noInternet = noInternet;
    this.titleOverlay = titleOverlay;
    this.toolbar = toolbar;
    this.toolbarLogo = toolbarLogo;
    this.underMaintenanceFrame = underMaintenanceFrame;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is true, the inflated drawer layout becomes a child
    // of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so nothing is attached, and the caller must place the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // The view must be the root of an activity_main hierarchy; the lookup uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding registered for activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
