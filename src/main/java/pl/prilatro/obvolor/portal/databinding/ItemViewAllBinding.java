/*
 * Declares the data-binding type for item_view_all, exposing a background View, an arrow TextView
 * and the view-all TextView. The factories pass R.layout.item_view_all to the data binding
 * library, which inflates or binds the view and returns the implementation class that fills these
 * fields. Non-deprecated overloads take the default component from DataBindingUtil and forward to
 * the deprecated ones that accept it.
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

public abstract class ItemViewAllBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View background;

  @NonNull
  public final android.widget.TextView viewAllArrow;

  @NonNull
  public final android.widget.TextView viewAllText;

  /**
   * Fields are set once here from views the implementation has mapped and stay fixed for the
   * binding's lifetime.
   */
  protected ItemViewAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View background, android.widget.TextView viewAllArrow, android.widget.TextView viewAllText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.viewAllArrow = viewAllArrow;
    this.viewAllText = viewAllText;
  }

  @NonNull
  public static ItemViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewAllBinding>inflateInternal(inflater, R.layout.item_view_all, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached and the caller must add it.
    return ViewDataBinding.<ItemViewAllBinding>inflateInternal(inflater, R.layout.item_view_all, null, false, component);
  }

  public static ItemViewAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewAllBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the generated implementation for this layout id, cast to the abstract type callers
    // use.
    return (ItemViewAllBinding)bind(component, view, R.layout.item_view_all);
  }
}
