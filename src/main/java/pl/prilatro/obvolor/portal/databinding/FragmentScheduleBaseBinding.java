/*
 * Holds direct references to the views of a layout whose root is a ConstraintLayout: a title text,
 * a frame container, two SizeBoundedRecyclerView lists and an included loading layout. The inflate
 * overloads inflate the layout and hand its root to bind. bind looks up each required child by id
 * and fails on the first one that is absent. The included loading view is wrapped in its own
 * LoadingTransBinding, so callers reach its children through that object.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.ui.SizeBoundedRecyclerView;

public final class FragmentScheduleBaseBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView dayTitle;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final SizeBoundedRecyclerView gridRecyclerView;

  @NonNull
  public final SizeBoundedRecyclerView linearRecyclerView;

  @NonNull
  public final LoadingTransBinding loading;

  /**
   * Private, so instances come only from bind, which has already checked that every view exists.
   */
  private FragmentScheduleBaseBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView dayTitle,
      @NonNull FrameLayout fragmentContainer, @NonNull SizeBoundedRecyclerView gridRecyclerView,
      @NonNull SizeBoundedRecyclerView linearRecyclerView, @NonNull LoadingTransBinding loading) {
    this.rootView = rootView;
    this.dayTitle = dayTitle;
    this.fragmentContainer = fragmentContainer;
    this.gridRecyclerView = gridRecyclerView;
    this.linearRecyclerView = linearRecyclerView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand below; passing the parent
    // still lets the root's layout params be generated for it. If attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_schedule_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBaseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when the block is left by break it still holds the id that
    // was not found. Lookups run in a fixed order and stop at the first absent view.
    missingId: {
      id = R.id.dayTitle;
      android.widget.TextView dayTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayTitle == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.gridRecyclerView;
      SizeBoundedRecyclerView gridRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gridRecyclerView == null) {
        break missingId;
      }

      id = R.id.linearRecyclerView;
      SizeBoundedRecyclerView linearRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (linearRecyclerView == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The included layout's root is wrapped here, only after all lookups have succeeded.
      LoadingTransBinding binding_loading = LoadingTransBinding.bind(loading);

      // Throws ClassCastException if the root view is not a android.view.View.
      return new FragmentScheduleBaseBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, dayTitle, fragmentContainer,
          gridRecyclerView, linearRecyclerView, binding_loading);
    }
    // Resolves the numeric id to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
