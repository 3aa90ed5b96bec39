/*
 * Binds the tvplay_recommended_item layout, a carbon RelativeLayout that holds an ImageView and
 * title and description TextViews. Both inflate overloads end in bind. bind takes the root itself
 * as the cover view and finds the other three views by id. If one is missing, it throws with that
 * id's resource name.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import pl.prilatro.obvolor.portal.R;

public final class TvplayRecommendedItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same view as rootView; cover is the root, not a child found by id.
   */
  @NonNull
  public final RelativeLayout cover;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private TvplayRecommendedItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cover, @NonNull TextView description, @NonNull ImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvplayRecommendedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvplayRecommendedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated item itself; with attachToParent true it is added to a parent that must
    // not be null.
    View root = inflater.inflate(R.layout.tvplay_recommended_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvplayRecommendedItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // cover needs no lookup, so it can never take the missing-id path; a root of another type
      // fails here with ClassCastException before any id is checked.
      RelativeLayout cover = (RelativeLayout) rootView;

      // Order is description, image, title; with only title missing the message names title, and
      // with all three missing it names description.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TvplayRecommendedItemBinding((RelativeLayout) rootView, cover, description, image,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
