/*
 * Wraps the viewholder_clip_section layout: a LinearLayout root with nine required child views.
 * These include a badge, a progress image, three TextViews, a FrameLayout, an offline button, a
 * second LinearLayout and a plain View outline. inflate builds the tree, optionally adds it to a
 * parent and hands the root to bind. bind finds every child by id, and only when all nine exist
 * does it cast the root to LinearLayout and return a holder of final fields. A missing child ends
 * in a NullPointerException naming its id.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.views.BadgeView;
import pl.prilatro.obvolor.portal.views.ImageProgressView;
import pl.prilatro.obvolor.portal.views.OfflineButton_;

public final class ViewholderClipSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageProgressView imageProgress;

  @NonNull
  public final OfflineButton_ offlineButton;

  @NonNull
  public final LinearLayout offlineLayout;

  /**
   * Typed as a plain View, so a view of any class under selected_outline satisfies bind.
   */
  @NonNull
  public final View selectedOutline;

  @NonNull
  public final TextView timeAgo;

  @NonNull
  public final TextView title;

  private ViewholderClipSectionBinding(@NonNull LinearLayout rootView,
      @NonNull BadgeView badgeView, @NonNull TextView duration,
      @NonNull FrameLayout imageContainer, @NonNull ImageProgressView imageProgress,
      @NonNull OfflineButton_ offlineButton, @NonNull LinearLayout offlineLayout,
      @NonNull View selectedOutline, @NonNull TextView timeAgo, @NonNull TextView title) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.duration = duration;
    this.imageContainer = imageContainer;
    this.imageProgress = imageProgress;
    this.offlineButton = offlineButton;
    this.offlineLayout = offlineLayout;
    this.selectedOutline = selectedOutline;
    this.timeAgo = timeAgo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderClipSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderClipSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params while
    // keeping it detached until the addView below.
    View root = inflater.inflate(R.layout.viewholder_clip_section, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderClipSectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow a fixed order, badge_view first and title last, and id is updated before each
    // one, so the reported id is the earliest missing one. For example, if offline_button and
    // title are both absent, the message names offline_button.
    missingId: {
      id = R.id.badge_view;
      BadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imageProgress;
      ImageProgressView imageProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) {
        break missingId;
      }

      id = R.id.offline_button;
      // OfflineButton_ is the declared type, so a view of another class under offline_button
      // throws ClassCastException at this assignment.
      OfflineButton_ offlineButton = ViewBindings.findChildViewById(rootView, id);
      if (offlineButton == null) {
        break missingId;
      }

      id = R.id.offline_layout;
      LinearLayout offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }

      id = R.id.selected_outline;
      View selectedOutline = ViewBindings.findChildViewById(rootView, id);
      if (selectedOutline == null) {
        break missingId;
      }

      id = R.id.timeAgo;
      TextView timeAgo = ViewBindings.findChildViewById(rootView, id);
      if (timeAgo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast comes last, so a missing child is reported before a root that is not a
      // LinearLayout would throw ClassCastException.
      return new ViewholderClipSectionBinding((LinearLayout) rootView, badgeView, duration,
          imageContainer, imageProgress, offlineButton, offlineLayout, selectedOutline, timeAgo,
          title);
    }
    // Reached only through break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
