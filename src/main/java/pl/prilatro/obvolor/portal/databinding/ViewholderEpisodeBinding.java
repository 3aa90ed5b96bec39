/*
 * Holds the views of the episode row layout, a LinearLayout with episode, image, info and title
 * children. Both inflate paths end in bind, which looks up each child by id in that fixed order
 * and fails on the first one that is absent.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.views.ImageProgressView;

public final class ViewholderEpisodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView episode;

  @NonNull
  public final ImageProgressView image;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView title;

  private ViewholderEpisodeBinding(@NonNull LinearLayout rootView, @NonNull TextView episode,
      @NonNull ImageProgressView image, @NonNull TextView info, @NonNull TextView title) {
    this.rootView = rootView;
    this.episode = episode;
    this.image = image;
    this.info = info;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and adding the view by hand keeps the inflated layout as the
    // returned root while still using parent for layout parameters. attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.viewholder_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderEpisodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so after a break, id names the view that was missing.
    missingId: {
      id = R.id.episode;
      TextView episode = ViewBindings.findChildViewById(rootView, id);
      if (episode == null) {
        break missingId;
      }

      id = R.id.image;
      ImageProgressView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewholderEpisodeBinding((LinearLayout) rootView, episode, image, info, title);
    }
    // Example: if info is absent, id still holds R.id.info, so the message ends with that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
