/*
 * Declares the typed view handles and the bound Product for the sections_item layout. It also
 * offers static factories that either inflate that layout or attach to a view that already holds
 * it, all through the data-binding runtime with R.layout.sections_item. The concrete subclass
 * supplies setItem and the rebinding work; this class stores the three views and returns mItem
 * from getItem. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import carbon.widget.TextView;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.views.FixedRelativeLayout_;

public abstract class SectionsItemBinding extends ViewDataBinding {
  @NonNull
  public final FixedRelativeLayout_ cover;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Only the subclass's setItem writes this; getItem returns it unchanged, so it stays null until
   * setItem is first called.
   */
  @Bindable
  protected Product mItem;

  /**
   * _localFieldCount is passed through to ViewDataBinding as the number of observable fields the
   * subclass tracks. The three views arrive already located by the subclass.
   */
  protected SectionsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FixedRelativeLayout_ cover, android.widget.ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.image = image;
    this.title = title;
  }

  public abstract void setItem(@Nullable Product item);

  @Nullable
  public Product getItem() {
    return mItem;
  }

  @NonNull
  public static SectionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates sections_item and returns the binding the runtime creates for it;
    // with attachToRoot true, the inflated views are added to root.
    return ViewDataBinding.<SectionsItemBinding>inflateInternal(inflater, R.layout.sections_item, root, attachToRoot, component);
  }

  @NonNull
  public static SectionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's XML layout params are not applied
    // until a container adds it.
    return ViewDataBinding.<SectionsItemBinding>inflateInternal(inflater, R.layout.sections_item, null, false, component);
  }

  @NonNull
  public static SectionsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SectionsItemBinding)bind(component, view, R.layout.sections_item);
  }
}
