/*
 * Holds the reminder_button_layout tree: a ConstraintLayout root with an icon and a text child.
 * inflate builds the tree and passes it to bind, which finds each child by id and stops at the
 * first one it cannot find. In that case it throws a NullPointerException that names the missing
 * view's resource.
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
 * View binding for a reminder button whose root is a android.view.View.
 */
public final class ReminderButtonLayoutBinding implements ViewBinding {

  /**
   * Typed as ConstraintLayout because bind casts the root to that class; a root of any other class
   * makes bind throw ClassCastException.
   */
  @NonNull private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull public final ImageView reminderIcon;

  @NonNull public final TextView reminderText;

  private ReminderButtonLayoutBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull ImageView reminderIcon, @NonNull TextView reminderText) {
    this.rootView = rootView;
    this.reminderIcon = reminderIcon;
    this.reminderText = reminderText;
  }

  @NonNull
  @Override
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so that the parent only supplies layout params;
    // attaching is done just below. That step needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.reminder_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after any break it holds the id of the view that was not
    // found.
    missingId: {
      id = R.id.reminderIcon;
      ImageView reminderIcon = ViewBindings.findChildViewById(rootView, id);
      if (reminderIcon == null) {
        break missingId;
      }

      id = R.id.reminderText;
      TextView reminderText = ViewBindings.findChildViewById(rootView, id);
      if (reminderText == null) {
        break missingId;
      }

      // The cast fails if the layout root is not a android.view.View.
      return new ReminderButtonLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, reminderIcon,
          reminderText);
    }
    // Example: with reminderIcon present but reminderText absent, id is R.id.reminderText and the
    // message ends with that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
