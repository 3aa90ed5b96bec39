/*
 * Collects the six views of the tvplay_offline_button layout: three ImageViews, a carbon
 * ProgressBar, a FrameLayout and two more ImageViews. Unlike the other holders, it inflates its
 * layout straight into a parent supplied by the caller. That parent becomes the root, so there is
 * no standalone inflate and no attach flag. bind resolves all six children in a fixed order and
 * throws on the first missing one.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ProgressBar;

import java.util.Objects;

import pl.prilatro.obvolor.portal.R;

public final class TvplayOfflineButtonBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the views were inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView offlineAvailable;

  @NonNull
  public final ProgressBar offlineProgress;

  @NonNull
  public final FrameLayout offlineReady;

  @NonNull
  public final ImageView paused;

  @NonNull
  public final ImageView ready;

  @NonNull
  public final ImageView stop;

  private TvplayOfflineButtonBinding(@NonNull View rootView, @NonNull ImageView offlineAvailable,
      @NonNull ProgressBar offlineProgress, @NonNull FrameLayout offlineReady,
      @NonNull ImageView paused, @NonNull ImageView ready, @NonNull ImageView stop) {
    this.rootView = rootView;
    this.offlineAvailable = offlineAvailable;
    this.offlineProgress = offlineProgress;
    this.offlineReady = offlineReady;
    this.paused = paused;
    this.ready = ready;
    this.stop = stop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TvplayOfflineButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the layout's views have nowhere else to go; a null is rejected
    // here with a NullPointerException whose message is parent.
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches the inflated content to parent, so parent, not the
    // returned view, is what bind searches.
    inflater.inflate(R.layout.tvplay_offline_button, parent);
    return bind(parent);
  }

  @NonNull
  public static TvplayOfflineButtonBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookup order is offline_available, offline_progress, offline_ready, paused, ready, stop;
    // when several are missing, the exception names the earliest of these.
    missingId: {
      id = R.id.offline_available;
      ImageView offlineAvailable = ViewBindings.findChildViewById(rootView, id);
      if (offlineAvailable == null) {
        break missingId;
      }

      id = R.id.offline_progress;
      ProgressBar offlineProgress = ViewBindings.findChildViewById(rootView, id);
      if (offlineProgress == null) {
        break missingId;
      }

      id = R.id.offline_ready;
      FrameLayout offlineReady = ViewBindings.findChildViewById(rootView, id);
      if (offlineReady == null) {
        break missingId;
      }

      id = R.id.paused;
      ImageView paused = ViewBindings.findChildViewById(rootView, id);
      if (paused == null) {
        break missingId;
      }

      id = R.id.ready;
      ImageView ready = ViewBindings.findChildViewById(rootView, id);
      if (ready == null) {
        break missingId;
      }

      id = R.id.stop;
      ImageView stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      // rootView is kept uncast, so any container holding these ids can be bound.
      return new TvplayOfflineButtonBinding(rootView, offlineAvailable, offlineProgress,
          offlineReady, paused, ready, stop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
