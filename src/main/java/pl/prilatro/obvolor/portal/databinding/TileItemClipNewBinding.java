/*
 * Declares the data-binding holder for a clip tile: seven child views exposed as fields, plus one
 * bound Product item. Every inflate and bind overload goes through the data-binding library with
 * the tile_item_clip_new layout, and the library returns the concrete binding that implements
 * setItem. The overloads without a component argument use the default binding component. The view
 * fields are fixed at construction, while mItem changes only through setItem.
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

public abstract class TileItemClipNewBinding extends ViewDataBinding {
  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final TextView comingSoon;

  @NonNull
  public final android.widget.ImageView cover;

  @NonNull
  public final android.widget.TextView duration;

  @NonNull
  public final ImageProgressView imageProgress;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Holds the item last given to setItem. It is null until then and is read back through getItem.
   */
  @Bindable
  protected Product mItem;

  /**
   * _localFieldCount is the number of observable fields the binding watches. Subclasses pass in
   * the views already located in the inflated layout.
   */
  protected TileItemClipNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BadgeView badgeView, TextView comingSoon, android.widget.ImageView cover, android.widget.TextView duration,
      ImageProgressView imageProgress, TextView secondTitle, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.comingSoon = comingSoon;
    this.cover = cover;
    this.duration = duration;
    this.imageProgress = imageProgress;
    this.secondTitle = secondTitle;
    this.title = title;
  }

  @NonNull
  public static TileItemClipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default component held by DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TileItemClipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes, attaching to the parent is left to the library, which
    // inflates the layout and binds the resulting root.
    return ViewDataBinding.<TileItemClipNewBinding>inflateInternal(inflater, R.layout.tile_item_clip_new, parent, attachToParent, component);
  }

  @NonNull
  public static TileItemClipNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TileItemClipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root stays detached and has no container layout params.
    return ViewDataBinding.<TileItemClipNewBinding>inflateInternal(inflater, R.layout.tile_item_clip_new, null, false, component);
  }

  public static TileItemClipNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TileItemClipNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the view; the result is cast to
    // this type.
    return (TileItemClipNewBinding)bind(component, view, R.layout.tile_item_clip_new);
  }

  /**
   * The subclass stores the item, marks it dirty and schedules a rebind of the views.
   */
  public abstract void setItem(@Nullable Product item);

  @Nullable
  public Product getItem() {
    return mItem;
  }
}
