/*
 * Binds one row of the select-list dialog. inflate builds view_select_list_dialog_item, and bind
 * pulls out its icon and text by id and wraps them with the ConstraintLayout root. inflate with
 * attachToParent false lets the caller attach the row itself. The single-argument overload passes
 * a null parent, so the row gets no parent layout params.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;

/**
 * Binding for one dialog row, view_select_list_dialog_item. The root must be a android.view.View with an
 * android.view.View and a android.view.View.
 */
public final class ViewSelectListDialogItemBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Found under id view_select_list_dialog_item_icon. It is never null once bind has returned,
   * since bind throws instead.
   */
  @NonNull
  public final android.widget.ImageView viewSelectListDialogItemIcon;

  @NonNull
  public final android.widget.TextView viewSelectListDialogItemText;

  private ViewSelectListDialogItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull android.widget.ImageView viewSelectListDialogItemIcon,
      @NonNull android.widget.TextView viewSelectListDialogItemText) {
    this.rootView = rootView;
    this.viewSelectListDialogItemIcon = viewSelectListDialogItemIcon;
    this.viewSelectListDialogItemText = viewSelectListDialogItemText;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectListDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when asked for, happens in the addView below,
    // so bind always sees the row root.
    View root = inflater.inflate(R.layout.view_select_list_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectListDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // The icon is looked up before the text, so if both are absent, the icon id is the one
    // reported.
    missingId: {
      id = R.id.view_select_list_dialog_item_icon;
      android.widget.ImageView viewSelectListDialogItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectListDialogItemIcon == null) {
        break missingId;
      }

      id = R.id.view_select_list_dialog_item_text;
      android.widget.TextView viewSelectListDialogItemText = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectListDialogItemText == null) {
        break missingId;
      }

      // Throws ClassCastException if the row root is not a android.view.View.
      return new ViewSelectListDialogItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          viewSelectListDialogItemIcon, viewSelectListDialogItemText);
    }
    // Reached only through break, with id still holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
