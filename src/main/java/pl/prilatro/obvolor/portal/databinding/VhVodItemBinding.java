/*
 * Turns the vh_vod_item layout into typed view references. inflate builds the view tree and hands
 * its root to bind, which looks up the badge, progress image and title by id. bind then wraps them
 * with the root in a holder of final fields. The root is cast to ConstraintLayout, so bind throws
 * ClassCastException for any other root type. A missing child ends in a NullPointerException that
 * names the absent id.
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
import pl.prilatro.obvolor.portal.views.BadgeView;
import pl.prilatro.obvolor.portal.views.ImageProgressView;

/**
 * Binding for the vh_vod_item layout. The root must be a android.view.View, because bind() casts to it,
 * and the layout must contain all three child views.
 */
public final class VhVodItemBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final ImageProgressView imageProgress;

  @NonNull
  public final TextView title;

  private VhVodItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull BadgeView badgeView,
      @NonNull ImageProgressView imageProgress, @NonNull TextView title) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.imageProgress = imageProgress;
    this.title = title;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhVodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhVodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so inflate returns the new root rather
    // than the parent. The parent only supplies layout params, and any attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.vh_vod_item, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhVodItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id always holds the last one tried, so breaking out of
    // this block reports the first missing view. For example, if badge_view and imageProgress are
    // found but title is not, the message names the title id.
    missingId: {
      id = R.id.badge_view;
      BadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.imageProgress;
      ImageProgressView imageProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a android.view.View.
      return new VhVodItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, badgeView, imageProgress, title);
    }
    // getResourceName gives the package:id/name form of the id, so the message shows a readable
    // name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
