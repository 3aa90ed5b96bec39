/*
 * Declares the typed view holder for the fragment_favourites layout: a home button, a loading
 * indicator binding, the empty-state text, the scrolling sections list and the ConstraintLayout
 * root. Its factories pass the layout id to ViewDataBinding, so the library builds the concrete
 * binding and fills the fields through the protected constructor. Overloads without a component
 * substitute DataBindingUtil's default component.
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

public abstract class FragmentFavouritesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView goHomeButton;

  /**
   * loading is itself a binding wrapping the loading view, so its child views are reached through
   * this object.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final android.widget.TextView noLikedItems;

  /**
   * relativeLayout3 holds the layout's root view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout relativeLayout3;

  @NonNull
  public final android.widget.ScrollView scroll;

  @NonNull
  public final LinearLayout sections;

  protected FragmentFavouritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView goHomeButton, LoadingBinding loading, android.widget.TextView noLikedItems,
      androidx.constraintlayout.widget.ConstraintLayout relativeLayout3, android.widget.ScrollView scroll, LinearLayout sections) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goHomeButton = goHomeButton;
    this.loading = loading;
    this.noLikedItems = noLikedItems;
    this.relativeLayout3 = relativeLayout3;
    this.scroll = scroll;
    this.sections = sections;
  }

  @NonNull
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id names both the layout to inflate and the binding the library should create for
    // it.
    return ViewDataBinding.<FragmentFavouritesBinding>inflateInternal(inflater, R.layout.fragment_favourites, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFavouritesBinding>inflateInternal(inflater, R.layout.fragment_favourites, null, false, component);
  }

  public static FragmentFavouritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavouritesBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding for the favourites layout, which is cast to
    // this type.
    return (FragmentFavouritesBinding)bind(component, view, R.layout.fragment_favourites);
  }
}
