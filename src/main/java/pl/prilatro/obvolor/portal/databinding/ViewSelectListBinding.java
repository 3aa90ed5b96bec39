/*
 * Wraps the icon and text of the view_select_list layout in a holder of typed references. inflate
 * produces the tree, optionally adds it to a parent and passes the root to bind. bind finds both
 * children by id before casting the root to ConstraintLayout.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;

/**
 * Binding for view_select_list. The layout root must be a android.view.View holding an icon and a text
 * view.
 */
public final class ViewSelectListBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final ImageView viewSelectListIcon;

  @NonNull
  public final TextView viewSelectListText;

  private ViewSelectListBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull ImageView viewSelectListIcon, @NonNull TextView viewSelectListText) {
    this.rootView = rootView;
    this.viewSelectListIcon = viewSelectListIcon;
    this.viewSelectListText = viewSelectListText;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root rather than the parent. The parent
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.view_select_list, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the error path names whichever child was missing first. The
    // icon is checked before the text.
    missingId: {
      id = R.id.view_select_list_icon;
      ImageView viewSelectListIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectListIcon == null) {
        break missingId;
      }

      id = R.id.view_select_list_text;
      TextView viewSelectListText = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectListText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a android.view.View.
      return new ViewSelectListBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, viewSelectListIcon,
          viewSelectListText);
    }
    // Reached only through break. For example, if the icon is present but the text is absent, id
    // is view_select_list_text and the message ends in that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
