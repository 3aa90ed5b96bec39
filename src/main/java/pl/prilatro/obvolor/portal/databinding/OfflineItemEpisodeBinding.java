/*
 * Binds the episode row layout of the offline list: a carbon FrameLayout root that doubles as the
 * cover, an aspect frame, title, description and info text, a play icon, a fixed image, a progress
 * bar and the app's offline button. Either inflate overload builds the layout and passes the root
 * to bind. bind finds each child by id in order and returns the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.FrameLayout;
import carbon.widget.ImageView;
import carbon.widget.TextView;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.views.FixedImageView;
import pl.prilatro.obvolor.portal.views.OfflineButton_;
import pl.prilatro.obvolor.portal.views.ProgressBar;

public final class OfflineItemEpisodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final android.widget.FrameLayout arFrame;

  @NonNull
  public final FrameLayout cover;

  @NonNull
  public final TextView description;

  @NonNull
  public final FixedImageView image;

  @NonNull
  public final OfflineButton_ offlineButton;

  @NonNull
  public final TextView offlineInfo;

  @NonNull
  public final ImageView play;

  /**
   * progress is typed as the app's own ProgressBar view, not the platform widget, so the layout
   * must declare that class under this id.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  private OfflineItemEpisodeBinding(@NonNull FrameLayout rootView,
      @NonNull android.widget.FrameLayout arFrame, @NonNull FrameLayout cover,
      @NonNull TextView description, @NonNull FixedImageView image,
      @NonNull OfflineButton_ offlineButton, @NonNull TextView offlineInfo, @NonNull ImageView play,
      @NonNull ProgressBar progress, @NonNull TextView title) {
    this.rootView = rootView;
    this.arFrame = arFrame;
    this.cover = cover;
    this.description = description;
    this.image = image;
    this.offlineButton = offlineButton;
    this.offlineInfo = offlineInfo;
    this.play = play;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind gets the layout's own root rather than the parent. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.offline_item_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineItemEpisodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Lookup order is ar_frame, description, image, offline_button, offline_info, play, progress,
    // then title. If, for example, both image and title are missing, the message names image.
    missingId: {
      id = R.id.ar_frame;
      android.widget.FrameLayout arFrame = ViewBindings.findChildViewById(rootView, id);
      if (arFrame == null) {
        break missingId;
      }

      // The cover is the root itself and needs no lookup. A root of another type throws
      // ClassCastException here, after ar_frame has been found but before the remaining lookups
      // run.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      // The generic lookup result is cast on assignment, so a view under image that is not a
      // FixedImageView throws ClassCastException rather than taking the missing-view path.
      FixedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.offline_button;
      OfflineButton_ offlineButton = ViewBindings.findChildViewById(rootView, id);
      if (offlineButton == null) {
        break missingId;
      }

      id = R.id.offline_info;
      TextView offlineInfo = ViewBindings.findChildViewById(rootView, id);
      if (offlineInfo == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed as both rootView and cover, so getRoot() and cover are always
      // identical.
      return new OfflineItemEpisodeBinding((FrameLayout) rootView, arFrame, frameLayout,
          description, image, offlineButton, offlineInfo, play, progress, title);
    }
    // id still holds the failed lookup's value because each break leaves the block right after
    // that assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
