/*
 * Gives typed access to the season and episode picker's close button and its two RecyclerView
 * lists. Unlike the media controller binding, this layout is always inflated straight into a
 * required parent, and that parent becomes the binding's root. All three views are then found
 * among the parent's descendants.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import pl.prilatro.obvolor.portal.R;

public final class ViewSeasonEpisodePickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView closePicker;

  @NonNull
  public final RecyclerView episodes;

  @NonNull
  public final RecyclerView seasons;

  private ViewSeasonEpisodePickerBinding(@NonNull View rootView,
      @NonNull AppCompatImageView closePicker, @NonNull RecyclerView episodes,
      @NonNull RecyclerView seasons) {
    this.rootView = rootView;
    this.closePicker = closePicker;
    this.episodes = episodes;
    this.seasons = seasons;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeasonEpisodePickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly, so a null parent fails with the message "parent" before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, and its return value is ignored.
    inflater.inflate(R.layout.view_season_episode_picker, parent);
    // parent is bound as the root, so getRoot returns the container that was passed in rather than
    // a view created by inflation.
    return bind(parent);
  }

  @NonNull
  public static ViewSeasonEpisodePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.close_picker;
      AppCompatImageView closePicker = rootView.findViewById(id);
      if (closePicker == null) {
        break missingId;
      }

      id = R.id.episodes;
      RecyclerView episodes = rootView.findViewById(id);
      if (episodes == null) {
        break missingId;
      }

      id = R.id.seasons;
      RecyclerView seasons = rootView.findViewById(id);
      if (seasons == null) {
        break missingId;
      }

      return new ViewSeasonEpisodePickerBinding(rootView, closePicker, episodes, seasons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
