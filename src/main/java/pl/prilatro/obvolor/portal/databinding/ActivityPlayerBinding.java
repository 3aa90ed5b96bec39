/*
 * Holds typed, non-null references to the seventeen child views of the activity_player layout,
 * whose root is a RelativeLayout. inflate builds the layout and passes its root to bind; bind can
 * also be called on a tree built elsewhere. bind looks the views up one by one in a fixed order
 * and throws a NullPointerException naming the first id that is not found, so the private
 * constructor runs only with every view present. Besides the bookmark prompt and video views, it
 * covers a limited-content prompt, a debug stats view and two plain View fields, topSeparator and
 * touchLayer.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer.AspectRatioFrameLayout;

import pl.obvolor.player.ObvoLorSubtitlesLayout;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.utils.DebugPlayerStatsTextView;
import pl.prilatro.obvolor.portal.views.SeasonEpisodePickerView_;

public final class ActivityPlayerBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, and bind casts its argument to that type only after all
   * lookups succeed, so another root type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat askUserAboutBookmark;

  @NonNull
  public final ImageView askUserAboutBookmarkBackground;

  @NonNull
  public final TextView bitrate;

  @NonNull
  public final ProgressBar buffer;

  @NonNull
  public final DebugPlayerStatsTextView debug;

  /**
   * This field is an android.widget.Button, while the two bookmark buttons below are
   * carbon.widget.Button; the imports make the short name Button mean the android class throughout
   * this file.
   */
  @NonNull
  public final Button limitedContentButton;

  @NonNull
  public final TextView limitedContentMessageBody;

  @NonNull
  public final LinearLayoutCompat limitedContentPrompt;

  /**
   * Written with its full package name because the short name Button already refers to
   * android.widget.Button in this file.
   */
  @NonNull
  public final carbon.widget.Button playFromBeginning;

  @NonNull
  public final carbon.widget.Button playFromBookmark;

  @NonNull
  public final SurfaceView playersurface;

  @NonNull
  public final SeasonEpisodePickerView_ seasonsEpisodesPicker;

  @NonNull
  public final ObvoLorSubtitlesLayout subtitles;

  @NonNull
  public final FrameLayout surfaceContainer;

  /**
   * Declared as plain View, so bind stores whatever view has this id without a cast; any view type
   * in the layout is accepted.
   */
  @NonNull
  public final View topSeparator;

  @NonNull
  public final View touchLayer;

  @NonNull
  public final AspectRatioFrameLayout videoFrame;

  /**
   * Private; bind is the only caller and has already null-checked every argument, so the fields
   * simply take the values given.
   */
  private ActivityPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat askUserAboutBookmark,
      @NonNull ImageView askUserAboutBookmarkBackground, @NonNull TextView bitrate,
      @NonNull ProgressBar buffer, @NonNull DebugPlayerStatsTextView debug,
      @NonNull Button limitedContentButton, @NonNull TextView limitedContentMessageBody,
      @NonNull LinearLayoutCompat limitedContentPrompt,
      @NonNull carbon.widget.Button playFromBeginning, @NonNull carbon.widget.Button playFromBookmark,
      @NonNull SurfaceView playersurface, @NonNull SeasonEpisodePickerView_ seasonsEpisodesPicker,
      @NonNull ObvoLorSubtitlesLayout subtitles, @NonNull FrameLayout surfaceContainer,
      @NonNull View topSeparator, @NonNull View touchLayer,
      @NonNull AspectRatioFrameLayout videoFrame) {
    this.rootView = rootView;
    this.askUserAboutBookmark = askUserAboutBookmark;
    this.askUserAboutBookmarkBackground = askUserAboutBookmarkBackground;
    this.bitrate = bitrate;
    this.buffer = buffer;
    this.debug = debug;
    this.limitedContentButton = limitedContentButton;
    this.limitedContentMessageBody = limitedContentMessageBody;
    this.limitedContentPrompt = limitedContentPrompt;
    this.playFromBeginning = playFromBeginning;
    this.playFromBookmark = playFromBookmark;
    this.playersurface = playersurface;
    this.seasonsEpisodesPicker = seasonsEpisodesPicker;
    this.subtitles = subtitles;
    this.surfaceContainer = surfaceContainer;
    this.topSeparator = topSeparator;
    this.touchLayer = touchLayer;
    this.videoFrame = videoFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root rather than the
    // parent, and a given parent only shapes the root's layout params; manual attaching keeps bind
    // working on that root.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants, so the views may be nested at any
   * depth below the root.
   */
  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each step assigns id before the lookup, and a null breaks out of the block past the return,
    // leaving id at the first absent view. For instance, if limited_content_prompt is missing, the
    // first seven lookups succeed, id is R.id.limited_content_prompt, and the remaining nine are
    // skipped.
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

      // The cast expects a DebugPlayerStatsTextView; a different type under R.id.debug throws
      // ClassCastException instead of the missing-view error.
      id = R.id.debug;
      DebugPlayerStatsTextView debug = (DebugPlayerStatsTextView) rootView.findViewById(id);
      if (debug == null) {
        break missingId;
      }

      id = R.id.limited_content_button;
      Button limitedContentButton = (Button) rootView.findViewById(id);
      if (limitedContentButton == null) {
        break missingId;
      }

      id = R.id.limited_content_message_body;
      TextView limitedContentMessageBody = (TextView) rootView.findViewById(id);
      if (limitedContentMessageBody == null) {
        break missingId;
      }

      id = R.id.limited_content_prompt;
      LinearLayoutCompat limitedContentPrompt = (LinearLayoutCompat) rootView.findViewById(id);
      if (limitedContentPrompt == null) {
        break missingId;
      }

      id = R.id.playFromBeginning;
      carbon.widget.Button playFromBeginning = (carbon.widget.Button) rootView.findViewById(id);
      if (playFromBeginning == null) {
        break missingId;
      }

      id = R.id.playFromBookmark;
      carbon.widget.Button playFromBookmark = (carbon.widget.Button) rootView.findViewById(id);
      if (playFromBookmark == null) {
        break missingId;
      }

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

      id = R.id.top_separator;
      View topSeparator = rootView.findViewById(id);
      if (topSeparator == null) {
        break missingId;
      }

      // Like topSeparator, looked up without a cast, so only its absence can fail this step.
      id = R.id.touch_layer;
      View touchLayer = rootView.findViewById(id);
      if (touchLayer == null) {
        break missingId;
      }

      id = R.id.video_frame;
      AspectRatioFrameLayout videoFrame = (AspectRatioFrameLayout) rootView.findViewById(id);
      if (videoFrame == null) {
        break missingId;
      }

      return new ActivityPlayerBinding((RelativeLayout) rootView, askUserAboutBookmark,
          askUserAboutBookmarkBackground, bitrate, buffer, debug, limitedContentButton,
          limitedContentMessageBody, limitedContentPrompt, playFromBeginning, playFromBookmark,
          playersurface, seasonsEpisodesPicker, subtitles, surfaceContainer, topSeparator,
          touchLayer, videoFrame);
    }
    // getResourceName maps the id left by the failed lookup to its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
