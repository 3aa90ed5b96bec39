/*
 * Binds the offline list item layout: a carbon FrameLayout root that doubles as the cover, an
 * aspect frame, title, description and info text, a play icon, an image progress view and the
 * app's offline button. Either inflate overload builds the layout and hands the root to bind,
 * which finds each child in order. bind builds the binding only when every id is present and
 * otherwise throws a NullPointerException naming the first missing id.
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
import pl.prilatro.obvolor.portal.views.ImageProgressView;
import pl.prilatro.obvolor.portal.views.OfflineButton_;

public final class OfflineItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * arFrame is a platform FrameLayout, unlike the carbon FrameLayout used for the root and cover.
   */
  @NonNull
  public final android.widget.FrameLayout arFrame;

  @NonNull
  public final FrameLayout cover;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageProgressView imageProgress;

  @NonNull
  public final OfflineButton_ offlineButton;

  @NonNull
  public final TextView offlineInfo;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView title;

  private OfflineItemBinding(@NonNull FrameLayout rootView,
      @NonNull android.widget.FrameLayout arFrame, @NonNull FrameLayout cover,
      @NonNull TextView description, @NonNull ImageProgressView imageProgress,
      @NonNull OfflineButton_ offlineButton, @NonNull TextView offlineInfo, @NonNull ImageView play,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.arFrame = arFrame;
    this.cover = cover;
    this.description = description;
    this.imageProgress = imageProgress;
    this.offlineButton = offlineButton;
    this.offlineInfo = offlineInfo;
    this.play = play;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the item root itself reaches bind. Passing attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.offline_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // ar_frame is checked first, so its absence is reported before any other id and before the
      // root's type is tested.
      id = R.id.ar_frame;
      android.widget.FrameLayout arFrame = ViewBindings.findChildViewById(rootView, id);
      if (arFrame == null) {
        break missingId;
      }

      // The cover is the root itself, so it gets no lookup. A root that is not a carbon
      // FrameLayout throws ClassCastException here, once ar_frame has been found.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imageProgress;
      ImageProgressView imageProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) {
        break missingId;
      }

      id = R.id.offline_button;
      // The assignment casts the found view to OfflineButton_, so any other view class under
      // offline_button throws ClassCastException instead of the missing-view error.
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as cover, so getRoot() and cover are the same
      // object.
      return new OfflineItemBinding((FrameLayout) rootView, arFrame, frameLayout, description,
          imageProgress, offlineButton, offlineInfo, play, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
