/*
 * Typed holder for the horizontal_progress_item layout. It exposes no views as fields and carries
 * only a nullable ProgressLoader in mItem. Each static factory ends in
 * ViewDataBinding.inflateInternal or the base bind with that layout id. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). Subclasses decide in setItem how a new
 * ProgressLoader is stored.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.model.progress.ProgressLoader;

public abstract class HorizontalProgressItemBinding extends ViewDataBinding {
  @Bindable
  protected ProgressLoader mItem;

  /**
   * Takes no view parameters because the layout's only bound view is its root.
   */
  protected HorizontalProgressItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ProgressLoader item);

  @Nullable
  public ProgressLoader getItem() {
    return mItem;
  }

  @NonNull
  public static HorizontalProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @NonNull
  @Deprecated
  public static HorizontalProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HorizontalProgressItemBinding>inflateInternal(inflater, R.layout.horizontal_progress_item, root, attachToRoot, component);
  }

  @NonNull
  public static HorizontalProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @NonNull
  @Deprecated
  public static HorizontalProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the caller to attach the returned root view.
    return ViewDataBinding.<HorizontalProgressItemBinding>inflateInternal(inflater, R.layout.horizontal_progress_item, null, false, component);
  }

  @NonNull
  public static HorizontalProgressItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @NonNull
  @Deprecated
  public static HorizontalProgressItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of an inflated horizontal_progress_item layout.
    return (HorizontalProgressItemBinding)bind(component, view, R.layout.horizontal_progress_item);
  }
}
