/*
 * Declares the data-binding type for item_view_all_round, with a carbon ImageView background, a
 * plain ImageView, a View and the view-all TextView. Each static factory passes
 * R.layout.item_view_all_round to the data binding library and returns the generated
 * implementation typed as this class. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ImageView;

import pl.prilatro.obvolor.portal.R;

public abstract class ItemViewAllRoundBinding extends ViewDataBinding {
  /**
   * Typed as carbon.widget.ImageView, so the implementation's cast succeeds only if the layout's
   * background view is that widget class.
   */
  @NonNull
  public final ImageView background;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.view.View view;

  @NonNull
  public final TextView viewAllText;

  /**
   * Arguments arrive in field order; the implementation reorders its mapped array slots to match.
   */
  protected ItemViewAllRoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, android.widget.ImageView imageView, android.view.View view, TextView viewAllText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.imageView = imageView;
    this.view = view;
    this.viewAllText = viewAllText;
  }

  @NonNull
  public static ItemViewAllRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewAllRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; false only uses root for layout params.
    return ViewDataBinding.<ItemViewAllRoundBinding>inflateInternal(inflater, R.layout.item_view_all_round, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewAllRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewAllRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place getRoot() in a hierarchy.
    return ViewDataBinding.<ItemViewAllRoundBinding>inflateInternal(inflater, R.layout.item_view_all_round, null, false, component);
  }

  public static ItemViewAllRoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewAllRoundBinding bind(@NonNull View view, @Nullable Object component) {
    // The data binding library picks the implementation for this layout id; the result is returned
    // as the abstract type.
    return (ItemViewAllRoundBinding)bind(component, view, R.layout.item_view_all_round);
  }
}
