/*
 * Binds the tvplay_movie_info layout, a LinearLayout with two platform TextViews, description and
 * info. Every inflate path returns through bind, which finds the two children in that order and
 * either builds the holder or throws with the id that was not found.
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

public final class TvplayMovieInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView info;

  private TvplayMovieInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull TextView info) {
    this.rootView = rootView;
    this.description = description;
    this.info = info;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvplayMovieInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave the row detached, for the caller to add wherever it
    // needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvplayMovieInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tvplay_movie_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvplayMovieInfoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // If description resolves but info does not, id still holds R.id.info when the block is
    // exited, so the message ends in the package:id/info resource name.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      return new TvplayMovieInfoBinding((LinearLayout) rootView, description, info);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error is
    // readable without looking up R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
