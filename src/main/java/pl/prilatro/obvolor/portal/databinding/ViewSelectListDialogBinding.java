/*
 * Exposes the RecyclerView of the view_select_list_dialog layout alongside its ConstraintLayout
 * root. inflate delegates to bind, which checks the one required child and then casts the root.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;

/**
 * Binding for view_select_list_dialog. The root must be a android.view.View containing the RecyclerView.
 */
public final class ViewSelectListDialogBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final RecyclerView viewSelectListDialogList;

  private ViewSelectListDialogBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull RecyclerView viewSelectListDialogList) {
    this.rootView = rootView;
    this.viewSelectListDialogList = viewSelectListDialogList;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. Attaching is done explicitly so that bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.view_select_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectListDialogBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block either returns a new binding or exits with id still set to
    // the list id for the error message.
    missingId: {
      id = R.id.view_select_list_dialog_list;
      RecyclerView viewSelectListDialogList = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectListDialogList == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after the child lookup has already
      // succeeded.
      return new ViewSelectListDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, viewSelectListDialogList);
    }
    // getResourceName turns the integer id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
