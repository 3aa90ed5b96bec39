/*
 * Gives typed access to an image and two text views from the
 * fragment_epg_live_lack_of_favorites_partial layout. Unlike the other bindings, inflate adds the
 * layout straight into a required parent and binds that parent, so getRoot returns the parent
 * rather than a view of the layout.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import pl.prilatro.obvolor.portal.R;

public final class FragmentEpgLiveLackOfFavoritesPartialBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imagePlaceholder;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private FragmentEpgLiveLackOfFavoritesPartialBinding(@NonNull View rootView,
      @NonNull ImageView imagePlaceholder, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.imagePlaceholder = imagePlaceholder;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpgLiveLackOfFavoritesPartialBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails at once with the message parent when parent is null, before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent, so they are found below it
    // by bind on the next line.
    inflater.inflate(R.layout.fragment_epg_live_lack_of_favorites_partial, parent);
    return bind(parent);
  }

  @NonNull
  public static FragmentEpgLiveLackOfFavoritesPartialBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // If title is missing, image_placeholder and message are found, id is R.id.title, and the
    // exception names it.
    missingId: {
      id = R.id.image_placeholder;
      ImageView imagePlaceholder = (ImageView) rootView.findViewById(id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FragmentEpgLiveLackOfFavoritesPartialBinding(rootView, imagePlaceholder, message,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
