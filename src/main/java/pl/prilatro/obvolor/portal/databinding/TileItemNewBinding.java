/*
 * Declares the data-binding holder for a product tile: seven child views, including an info text,
 * plus one bound Product item. All inflate and bind overloads route through the data-binding
 * library with the tile_item_new layout. The library returns the concrete binding, which
 * implements setItem and copies the item into the views. The forms that take no component argument
 * fall back to the default binding component. Callers read the view fields directly and change the
 * item only through setItem.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.views.BadgeView;
import pl.prilatro.obvolor.portal.views.ImageProgressView;

public abstract class TileItemNewBinding extends ViewDataBinding {
  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final TextView comingSoon;

  @NonNull
  public final android.widget.ImageView cover;

  @NonNull
  public final ImageProgressView imageProgress;

  @NonNull
  public final android.widget.TextView info;

  @NonNull
  public final android.widget.TextView secondTitle;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The item last passed to setItem, returned by getItem. It stays null until the first setItem.
   */
  @Bindable
  protected Product mItem;

  /**
   * _localFieldCount tells the base class how many observable fields to track. Subclasses pass
   * views already found in the inflated layout.
   */
  protected TileItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BadgeView badgeView, TextView comingSoon, android.widget.ImageView cover, ImageProgressView imageProgress,
      android.widget.TextView info, android.widget.TextView secondTitle, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.comingSoon = comingSoon;
    this.cover = cover;
    this.imageProgress = imageProgress;
    this.info = info;
    this.secondTitle = secondTitle;
    this.title = title;
  }

  @NonNull
  public static TileItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TileItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The library performs both the inflation and any attach to parent, then binds the new root.
    return ViewDataBinding.<TileItemNewBinding>inflateInternal(inflater, R.layout.tile_item_new, parent, attachToParent, component);
  }

  @NonNull
  public static TileItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TileItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root is created detached and without container layout
    // params.
    return ViewDataBinding.<TileItemNewBinding>inflateInternal(inflater, R.layout.tile_item_new, null, false, component);
  }

  public static TileItemNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TileItemNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for the view; the result is cast to
    // this type.
    return (TileItemNewBinding)bind(component, view, R.layout.tile_item_new);
  }

  /**
   * The subclass saves the item, raises a dirty bit and requests a rebind.
   */
  public abstract void setItem(@Nullable Product item);

  @Nullable
  public Product getItem() {
    return mItem;
  }
}
