/*
 * Wraps the menu dialog layout so its ConstraintLayout root, five buttons and included fat-line
 * section can be reached as typed fields. Either inflate overload builds the layout and passes the
 * new root to bind. bind looks up every child by id in a fixed order and constructs the binding
 * only when all of them are found. The first missing id is turned into its resource name and
 * thrown as a NullPointerException, so a layout that drops or renames an id fails at bind time
 * rather than later, when a field is used.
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

public final class OfflineButtonMenuDialogBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.Button actionBtn;

  @NonNull
  public final android.widget.Button cancelBtn;

  @NonNull
  public final android.widget.Button deleteBtn;

  /**
   * Holds a nested binding rather than a View, so the included section's own views are reached
   * through this object.
   */
  @NonNull
  public final FatLineBinding fatLine;

  @NonNull
  public final android.widget.Button showInfoBtn;

  @NonNull
  public final android.widget.Button showMoreBtn;

  /**
   * Private, so instances come only from bind, which passes non-null values for every argument.
   */
  private OfflineButtonMenuDialogBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull android.widget.Button actionBtn, @NonNull android.widget.Button cancelBtn, @NonNull android.widget.Button deleteBtn,
      @NonNull FatLineBinding fatLine, @NonNull android.widget.Button showInfoBtn,
      @NonNull android.widget.Button showMoreBtn) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.cancelBtn = cancelBtn;
    this.deleteBtn = deleteBtn;
    this.fatLine = fatLine;
    this.showInfoBtn = showInfoBtn;
    this.showMoreBtn = showMoreBtn;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineButtonMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root is built without parent-based layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineButtonMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because LayoutInflater.inflate returns the parent when it
    // attaches, and bind needs the layout's own root. The parent is still passed so layout params
    // can be created for the root. Passing true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.offline_button_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineButtonMenuDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Any break skips the constructor and leaves id at the lookup that failed. Lookups run in
    // order, so if both cancel_btn and delete_btn are missing, the message names cancel_btn.
    missingId: {
      id = R.id.action_btn;
      android.widget.Button actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      android.widget.Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      android.widget.Button deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.fat_line;
      View fatLine = ViewBindings.findChildViewById(rootView, id);
      if (fatLine == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so FatLineBinding.bind always gets a found
      // view.
      FatLineBinding binding_fatLine = FatLineBinding.bind(fatLine);

      id = R.id.show_info_btn;
      android.widget.Button showInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (showInfoBtn == null) {
        break missingId;
      }

      id = R.id.show_more_btn;
      android.widget.Button showMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (showMoreBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a android.view.View; any other root throws
      // ClassCastException.
      return new OfflineButtonMenuDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, actionBtn, cancelBtn,
          deleteBtn, binding_fatLine, showInfoBtn, showMoreBtn);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
