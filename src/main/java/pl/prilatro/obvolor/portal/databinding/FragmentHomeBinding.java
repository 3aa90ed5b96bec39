/*
 * Holds typed references to a home layout: its root RelativeLayout, the included loading view
 * wrapped in its own LoadingBinding, a NestedScrollView and a LinearLayout of sections. Both
 * inflate overloads end in bind. bind looks up each child by id and builds the instance through
 * the private constructor. If a child is missing, it throws and names the first id it could not
 * find.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the passed view to RelativeLayout, so the layout's
   * top-level view must be one or bind throws a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final androidx.core.widget.NestedScrollView scroll;

  @NonNull
  public final LinearLayout sections;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull LoadingBinding loading,
      @NonNull androidx.core.widget.NestedScrollView scroll, @NonNull LinearLayout sections) {
    this.rootView = rootView;
    this.loading = loading;
    this.scroll = scroll;
    this.sections = sections;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the caller must attach
    // the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then adds the view by hand. A true
    // attachToParent with a null parent therefore fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // Every successful path returns from inside this block. Leaving it, by break or because
    // loading is null, means id holds the lookup that failed; for example, a missing scroll leaves
    // id equal to R.id.scroll.
    missingId: {
      View loading;
      id = R.id.loading;
      loading = ViewBindings.findChildViewById(rootView, id);
      if (loading != null) {
        LoadingBinding binding_loading = LoadingBinding.bind(loading);
        id = R.id.scroll;
        androidx.core.widget.NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
        if (scroll == null) {
          break missingId;
        }

        id = R.id.sections;
        LinearLayout sections = ViewBindings.findChildViewById(rootView, id);
        if (sections == null) {
          break missingId;
        }

        return new FragmentHomeBinding((RelativeLayout) rootView, binding_loading, scroll,
            sections);
      }
    }
    // Turns the numeric id into its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
