/*
 * Provides a view binding for the catalog screen that holds a ConstraintLayout root and five
 * required child views. The inflate methods inflate R.layout.fragment_catalog without letting the
 * inflater attach it. They optionally add it to the parent, then delegate to bind. bind looks up
 * each child by id in order and builds the binding only when all five are present. Otherwise it
 * throws NullPointerException naming the first missing id.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.ui.SizeBoundedRecyclerView;

/**
 * Instances are created only through inflate or bind, because the constructor is private.
 */
public final class FragmentCatalogBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final SizeBoundedRecyclerView itemList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View sortIcon;

  @NonNull
  public final Spinner sortSpinner;

  @NonNull
  public final TextView title;

  private FragmentCatalogBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull SizeBoundedRecyclerView itemList,
      @NonNull ProgressBar progressBar, @NonNull View sortIcon, @NonNull Spinner sortSpinner,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.progressBar = progressBar;
    this.sortIcon = sortIcon;
    this.sortSpinner = sortSpinner;
    this.title = title;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout passed to the constructor, typed precisely for callers.
    return rootView;
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attachment is done by hand below so that bind
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_catalog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      // id is assigned before each lookup so that the error path knows which view was missing.
      id = R.id.itemList;
      // findChildViewById searches the children of rootView; a null result means no such view
      // exists under that root.
      SizeBoundedRecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // Lookup order fixes which id is reported when several are missing: itemList, progressBar,
      // sortIcon, sortSpinner, title.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sortIcon;
      View sortIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortIcon == null) {
        break missingId;
      }

      id = R.id.sortSpinner;
      Spinner sortSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sortSpinner == null) {
        break missingId;
      }

      // title is the last required view; passing this check means all five were found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a android.view.View; any other root type throws
      // ClassCastException.
      return new FragmentCatalogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, itemList, progressBar, sortIcon, sortSpinner,
          title);
    }
    // getResourceName gives the full package:type/name form of the id, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, not as a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
