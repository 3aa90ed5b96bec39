/*
 * Gives typed access to a ConstraintLayout-rooted badge layout with two text views, badgeText and
 * badgeTimer. The root is also exposed a second time as badgeViewLayout. inflate always inflates
 * without attaching, adds the view to the parent when asked, and then calls bind. bind finds the
 * two text views by id and throws a NullPointerException naming the first one it cannot find.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;

public final class BadgeViewLayoutBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView badgeTimer;

  /**
   * This is the same object as rootView, typed as a plain View; bind assigns it without any
   * lookup.
   */
  @NonNull
  public final android.view.View badgeViewLayout;

  private BadgeViewLayoutBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull TextView badgeText,
      @NonNull TextView badgeTimer, @NonNull android.view.View badgeViewLayout) {
    this.rootView = rootView;
    this.badgeText = badgeText;
    this.badgeTimer = badgeTimer;
    this.badgeViewLayout = badgeViewLayout;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the layout root, not the parent, is returned and passed
    // to bind; a true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.badge_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block goes to the error path, with id still set to the view that could
    // not be found.
    missingId: {
      id = R.id.badgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.badgeTimer;
      TextView badgeTimer = ViewBindings.findChildViewById(rootView, id);
      if (badgeTimer == null) {
        break missingId;
      }

      // The root itself is the badgeViewLayout view, so there is nothing to search for and it
      // cannot be missing.
      android.view.View badgeViewLayout = rootView;

      // Passing a root that is not a ConstraintLayout makes this cast throw a ClassCastException.
      return new BadgeViewLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, badgeText, badgeTimer,
          badgeViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
