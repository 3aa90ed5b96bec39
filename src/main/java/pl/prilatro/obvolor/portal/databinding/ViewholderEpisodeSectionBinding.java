/*
 * Exposes the eight child views of the episode section layout, whose root is a ConstraintLayout,
 * and creates that holder from an inflated or existing view. bind resolves badge view, image
 * container, image progress, info, metadata, offline button, serial title and title in that order.
 * It stops at the first missing one and builds the instance only after all eight are found. The
 * root itself is not looked up but cast, so a root that is not a ConstraintLayout throws
 * ClassCastException.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.views.BadgeView;
import pl.prilatro.obvolor.portal.views.ImageProgressView;
import pl.prilatro.obvolor.portal.views.OfflineButton_;

/**
 * View binding for viewholder_episode_section; the root is a android.view.View and all eight
 * children are required.
 */
public final class ViewholderEpisodeSectionBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout, and getRoot returns it with that type, so callers need
   * no cast.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageProgressView imageProgress;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView metadata;

  @NonNull
  public final OfflineButton_ offlineButton;

  @NonNull
  public final TextView serialTitle;

  @NonNull
  public final TextView title;

  private ViewholderEpisodeSectionBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull BadgeView badgeView, @NonNull FrameLayout imageContainer,
      @NonNull ImageProgressView imageProgress, @NonNull TextView info,
      @NonNull TextView metadata, @NonNull OfflineButton_ offlineButton,
      @NonNull TextView serialTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.imageContainer = imageContainer;
    this.imageProgress = imageProgress;
    this.info = info;
    this.metadata = metadata;
    this.offlineButton = offlineButton;
    this.serialTitle = serialTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderEpisodeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root carries no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderEpisodeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout parameters. Passing false to the inflater keeps its return
    // value the layout root, and attaching is a separate step.
    View root = inflater.inflate(R.layout.viewholder_episode_section, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderEpisodeSectionBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor straight to the error code, with
    // id already set.
    missingId: {
      // The ids mix naming styles, such as badge_view, imageProgress and serialTitle. Each must
      // match the layout's id exactly, or that lookup returns null and bind throws.
      id = R.id.badge_view;
      BadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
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

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.metadata;
      TextView metadata = ViewBindings.findChildViewById(rootView, id);
      if (metadata == null) {
        break missingId;
      }

      id = R.id.offline_button;
      // findChildViewById is generic, so the cast to OfflineButton_ happens at this assignment. A
      // view of another class under this id throws ClassCastException instead of reaching the null
      // check.
      OfflineButton_ offlineButton = ViewBindings.findChildViewById(rootView, id);
      if (offlineButton == null) {
        break missingId;
      }

      id = R.id.serialTitle;
      TextView serialTitle = ViewBindings.findChildViewById(rootView, id);
      if (serialTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a android.view.View.
      return new ViewholderEpisodeSectionBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, badgeView,
          imageContainer, imageProgress, info, metadata, offlineButton, serialTitle, title);
    }
    // Example: if metadata is missing, the four earlier lookups succeed and id holds
    // R.id.metadata, so the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
