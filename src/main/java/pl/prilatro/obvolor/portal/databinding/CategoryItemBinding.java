/*
 * Declares the category_item binding, which exposes the image and title views and holds a nullable
 * Product item. Every static factory reaches the data binding library's inflateInternal or bind
 * with R.layout.category_item. The overloads without a component argument supply DataBindingUtil's
 * default component. CategoryItemBindingImpl implements setItem and the rebinding of the title.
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

public abstract class CategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView categoryImage;

  @NonNull
  public final TextView title;

  /**
   * setItem in the subclass writes this field and executeBindings reads it; null is allowed and
   * leads to a null title text.
   */
  @Bindable
  protected Product mItem;

  protected CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView categoryImage, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryImage = categoryImage;
    this.title = title;
  }

  /**
   * The implementation stores the item, marks it dirty, notifies listeners and requests a rebind.
   */
  public abstract void setItem(@Nullable Product item);

  @Nullable
  public Product getItem() {
    return mItem;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not provide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; with a null root it is
    // returned detached.
    return ViewDataBinding.<CategoryItemBinding>inflateInternal(inflater, R.layout.category_item, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is returned unattached.
    return ViewDataBinding.<CategoryItemBinding>inflateInternal(inflater, R.layout.category_item, null, false, component);
  }

  public static CategoryItemBinding bind(@NonNull View view) {
    // Works only on a view inflated from category_item, because bind is given that layout ID.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed on R.layout.category_item, so the result is a
    // CategoryItemBinding.
    return (CategoryItemBinding)bind(component, view, R.layout.category_item);
  }
}
