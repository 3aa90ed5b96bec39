/*
 * Gives typed access to the views of the search layout: a search field, a results text, a nested
 * loading binding, a scroll container, a sections list and a toolbar. The fields are final and
 * filled once by the subclass constructor. The static inflate and bind overloads all reach
 * ViewDataBinding with R.layout.search, which picks the concrete subclass; the non-deprecated
 * forms supply DataBindingUtil.getDefaultComponent().
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;

public abstract class SearchBinding extends ViewDataBinding {

  @NonNull public final TextView contentDescriptionText;

  /**
   * Holds a LoadingBinding wrapped around the included loading layout, not a plain view, so its
   * children are reached through that binding.
   */
  @NonNull public final LoadingBinding loading;

  @NonNull public final android.widget.ScrollView scroll;

  @NonNull public final SearchView search;

  @NonNull public final LinearLayout sections;

  @NonNull public final Toolbar toolbar;

  /**
   * _localFieldCount is the number of observed slots; SearchBindingImpl passes 0.
   */
  protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentDescriptionText, LoadingBinding loading, android.widget.ScrollView scroll,
      SearchView search, LinearLayout sections, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentDescriptionText = contentDescriptionText;
    this.loading = loading;
    this.scroll = scroll;
    this.search = search;
    this.sections = sections;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the deprecated form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; the tree is added to root only when attachToRoot is true.
    return ViewDataBinding.<SearchBinding>inflateInternal(inflater, R.layout.search, root, attachToRoot, component);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.<SearchBinding>inflateInternal(inflater, R.layout.search, null, false, component);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from R.layout.search, or the cast to
    // SearchBinding can fail.
    return (SearchBinding)bind(component, view, R.layout.search);
  }
}
