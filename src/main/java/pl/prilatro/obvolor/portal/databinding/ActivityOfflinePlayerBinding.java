/*
 * Gives typed, non-null access to the views of the activity_offline_player layout. Either inflate
 * creates the layout and hands its root to bind, or bind is called on an existing tree. bind finds
 * eleven child views by id in a set order and throws a NullPointerException naming the first id
 * that yields nothing, so the private constructor only ever receives found views. Unlike the
 * activity_offline_player2 binding, the video is drawn on a SurfaceView field, playersurface,
 * instead of a PlayerView.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import carbon.widget.Button;

import com.google.android.exoplayer.AspectRatioFrameLayout;

import pl.obvolor.player.ObvoLorSubtitlesLayout;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.views.SeasonEpisodePickerView_;

public final class ActivityOfflinePlayerBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts its argument to ConstraintLayout, so a root
   * of any other type throws ClassCastException once all lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat askUserAboutBookmark;

  @NonNull
  public final ImageView askUserAboutBookmarkBackground;

  @NonNull
  public final TextView bitrate;

  @NonNull
  public final ProgressBar buffer;

  @NonNull
  public final Button playFromBeginning;

  @NonNull
  public final Button playFromBookmark;

  @NonNull
  public final SurfaceView playersurface;

  @NonNull
  public final SeasonEpisodePickerView_ seasonsEpisodesPicker;

  @NonNull
  public final ObvoLorSubtitlesLayout subtitles;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final AspectRatioFrameLayout videoFrame;

  /**
   * Only bind calls this, after every argument has passed its null check; nothing is validated
   * here.
   */
  private ActivityOfflinePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat askUserAboutBookmark,
      @NonNull ImageView askUserAboutBookmarkBackground, @NonNull TextView bitrate,
      @NonNull ProgressBar buffer, @NonNull Button playFromBeginning,
      @NonNull Button playFromBookmark, @NonNull SurfaceView playersurface,
      @NonNull SeasonEpisodePickerView_ seasonsEpisodesPicker,
      @NonNull ObvoLorSubtitlesLayout subtitles, @NonNull FrameLayout surfaceContainer,
      @NonNull AspectRatioFrameLayout videoFrame) {
    this.rootView = rootView;
    this.askUserAboutBookmark = askUserAboutBookmark;
    this.askUserAboutBookmarkBackground = askUserAboutBookmarkBackground;
    this.bitrate = bitrate;
    this.buffer = buffer;
    this.playFromBeginning = playFromBeginning;
    this.playFromBookmark = playFromBookmark;
    this.playersurface = playersurface;
    this.seasonsEpisodesPicker = seasonsEpisodesPicker;
    this.subtitles = subtitles;
    this.surfaceContainer = surfaceContainer;
    this.videoFrame = videoFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflinePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true a non-null parent is required, since the root is then added to it
   * with addView.
   */
  @NonNull
  public static ActivityOfflinePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the inflated root, not the parent; the parent, when
    // given, just supplies layout params for that root, and attaching happens on the next line so
    // bind always gets the root.
    View root = inflater.inflate(R.layout.activity_offline_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses findViewById on rootView, which searches rootView and every descendant, so the views may
   * sit at any depth.
   */
  @NonNull
  public static ActivityOfflinePlayerBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Every lookup sets id first; a null result breaks here, past the return, with id naming the
    // view that failed. Say buffer is missing: askUserAboutBookmark, its background and bitrate
    // are found, id becomes R.id.buffer, the break fires, and playFromBeginning onward are never
    // searched.
    missingId: {
      id = R.id.askUserAboutBookmark;
      LinearLayoutCompat askUserAboutBookmark = (LinearLayoutCompat) rootView.findViewById(id);
      if (askUserAboutBookmark == null) {
        break missingId;
      }

      id = R.id.askUserAboutBookmarkBackground;
      ImageView askUserAboutBookmarkBackground = (ImageView) rootView.findViewById(id);
      if (askUserAboutBookmarkBackground == null) {
        break missingId;
      }

      id = R.id.bitrate;
      TextView bitrate = (TextView) rootView.findViewById(id);
      if (bitrate == null) {
        break missingId;
      }

      id = R.id.buffer;
      ProgressBar buffer = (ProgressBar) rootView.findViewById(id);
      if (buffer == null) {
        break missingId;
      }

      id = R.id.playFromBeginning;
      Button playFromBeginning = (Button) rootView.findViewById(id);
      if (playFromBeginning == null) {
        break missingId;
      }

      id = R.id.playFromBookmark;
      Button playFromBookmark = (Button) rootView.findViewById(id);
      if (playFromBookmark == null) {
        break missingId;
      }

      // Found by R.id.playersurface; the cast expects a SurfaceView, so a view of another type
      // under that id throws ClassCastException rather than reaching the missing-view error.
      id = R.id.playersurface;
      SurfaceView playersurface = (SurfaceView) rootView.findViewById(id);
      if (playersurface == null) {
        break missingId;
      }

      id = R.id.seasons_episodes_picker;
      SeasonEpisodePickerView_ seasonsEpisodesPicker = (SeasonEpisodePickerView_) rootView.findViewById(id);
      if (seasonsEpisodesPicker == null) {
        break missingId;
      }

      id = R.id.subtitles;
      ObvoLorSubtitlesLayout subtitles = (ObvoLorSubtitlesLayout) rootView.findViewById(id);
      if (subtitles == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = (FrameLayout) rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.video_frame;
      AspectRatioFrameLayout videoFrame = (AspectRatioFrameLayout) rootView.findViewById(id);
      if (videoFrame == null) {
        break missingId;
      }

      return new ActivityOfflinePlayerBinding((ConstraintLayout) rootView, askUserAboutBookmark,
          askUserAboutBookmarkBackground, bitrate, buffer, playFromBeginning, playFromBookmark,
          playersurface, seasonsEpisodesPicker, subtitles, surfaceContainer, videoFrame);
    }
    // Converts the remaining id to its resource name for the exception text, giving a readable
    // name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
