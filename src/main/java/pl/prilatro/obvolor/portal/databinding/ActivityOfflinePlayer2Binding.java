/*
 * Binds the views of the activity_offline_player2 layout to typed, non-null fields so callers skip
 * repeated lookups. inflate builds the layout and passes its root to bind, or callers call bind on
 * a tree they already hold. bind looks up eleven child views by id in a fixed order and stops at
 * the first absent one with a NullPointerException naming that id. Only when all are found does
 * the private constructor run, so a built instance holds no null field.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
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
import com.google.android.exoplayer2.ui.PlayerView;

import pl.obvolor.player.ObvoLorSubtitlesLayout;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.views.SeasonEpisodePickerView_;

public final class ActivityOfflinePlayer2Binding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot; bind casts its argument to ConstraintLayout
   * only after all lookups succeed, so a root of another type fails there with a
   * ClassCastException.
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

  /**
   * Located by R.id.player_view; the cast in bind assumes a PlayerView there, so a view of another
   * type with that id gives a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final SeasonEpisodePickerView_ seasonsEpisodesPicker;

  @NonNull
  public final ObvoLorSubtitlesLayout subtitles;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final AspectRatioFrameLayout videoFrame;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor just stores them.
   */
  private ActivityOfflinePlayer2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat askUserAboutBookmark,
      @NonNull ImageView askUserAboutBookmarkBackground, @NonNull TextView bitrate,
      @NonNull ProgressBar buffer, @NonNull Button playFromBeginning,
      @NonNull Button playFromBookmark, @NonNull PlayerView playerView,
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
    this.playerView = playerView;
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
  public static ActivityOfflinePlayer2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ActivityOfflinePlayer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root instead of the
    // parent; a given parent only supplies the root's layout params. Attaching by hand afterwards
    // keeps bind working on the inflated root.
    View root = inflater.inflate(R.layout.activity_offline_player2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflinePlayer2Binding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, and a null result breaks out of this block,
    // skipping the constructor with id left at the first view not found. If bitrate were absent,
    // the two bookmark lookups succeed, id holds R.id.bitrate, and buffer and the later ids are
    // never looked up.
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

      id = R.id.player_view;
      PlayerView playerView = (PlayerView) rootView.findViewById(id);
      if (playerView == null) {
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

      return new ActivityOfflinePlayer2Binding((ConstraintLayout) rootView, askUserAboutBookmark,
          askUserAboutBookmarkBackground, bitrate, buffer, playFromBeginning, playFromBookmark,
          playerView, seasonsEpisodesPicker, subtitles, surfaceContainer, videoFrame);
    }
    // getResourceName turns the stored id into its full resource name, so the message names the
    // absent view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
