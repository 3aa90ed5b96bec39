/*
 * Wraps the smp_media_controller layout for view binding, exposing 22 required child views plus
 * the PercentRelativeLayout root. inflate hands the inflated root to bind. bind looks the views up
 * one by one in a fixed order and either builds the binding from all of them or throws when it
 * meets the first absent one. By type, there are seven carbon ImageViews, six LinearLayouts, two
 * ListViews, a RecyclerView, a RelativeLayout, a SeekBar, a VerticalSeekBar, two TextViews and a
 * Toolbar. The binding only holds references; it sets no listeners and keeps no other state.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

import pl.prilatro.obvolor.portal.R;

public final class SmpMediaControllerBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * This is carbon.widget.ImageView, not the platform ImageView, so a plain platform ImageView
   * under this id fails the cast in bind.
   */
  @NonNull
  public final ImageView audioTracks;

  @NonNull
  public final LinearLayout audioTracksFrame;

  @NonNull
  public final ListView audioTracksList;

  /**
   * A RelativeLayout found like any other child of the root, not treated as the root itself.
   */
  @NonNull
  public final RelativeLayout firstUserInterface;

  @NonNull
  public final ImageView hd;

  @NonNull
  public final LinearLayout leftFrame;

  @NonNull
  public final ImageView live;

  /**
   * A platform SeekBar, while volSeekBar below is the library's VerticalSeekBar.
   */
  @NonNull
  public final SeekBar mediacontrollerProgress2;

  @NonNull
  public final ImageView pause;

  /**
   * Unlike audioTracksList and subtitlesList, this list is a RecyclerView rather than a ListView.
   */
  @NonNull
  public final RecyclerView qualityListVideo;

  @NonNull
  public final LinearLayout rightFrame;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final LinearLayout settingsFrame;

  @NonNull
  public final ImageView subtitles;

  @NonNull
  public final LinearLayout subtitlesFrame;

  @NonNull
  public final ListView subtitlesList;

  /**
   * time and timeCurrent are plain platform TextViews; the binding writes no text into them.
   */
  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeCurrent;

  /**
   * The androidx appcompat Toolbar, not android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView vol;

  @NonNull
  public final LinearLayout volFrame;

  /**
   * Comes from the h6ah4i verticalseekbar library, so the layout must use that exact class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final VerticalSeekBar volSeekBar;

  /**
   * Stores each view as given; the private constructor is called only from bind, which passes all
   * 22 views after checking each for null.
   */
  private SmpMediaControllerBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView audioTracks, @NonNull LinearLayout audioTracksFrame,
      @NonNull ListView audioTracksList, @NonNull RelativeLayout firstUserInterface,
      @NonNull ImageView hd, @NonNull LinearLayout leftFrame, @NonNull ImageView live,
      @NonNull SeekBar mediacontrollerProgress2, @NonNull ImageView pause,
      @NonNull RecyclerView qualityListVideo, @NonNull LinearLayout rightFrame,
      @NonNull ImageView settings, @NonNull LinearLayout settingsFrame, @NonNull ImageView subtitles,
      @NonNull LinearLayout subtitlesFrame, @NonNull ListView subtitlesList,
      @NonNull TextView time, @NonNull TextView timeCurrent, @NonNull Toolbar toolbar,
      @NonNull ImageView vol, @NonNull LinearLayout volFrame, @NonNull VerticalSeekBar volSeekBar) {
    this.rootView = rootView;
    this.audioTracks = audioTracks;
    this.audioTracksFrame = audioTracksFrame;
    this.audioTracksList = audioTracksList;
    this.firstUserInterface = firstUserInterface;
    this.hd = hd;
    this.leftFrame = leftFrame;
    this.live = live;
    this.mediacontrollerProgress2 = mediacontrollerProgress2;
    this.pause = pause;
    this.qualityListVideo = qualityListVideo;
    this.rightFrame = rightFrame;
    this.settings = settings;
    this.settingsFrame = settingsFrame;
    this.subtitles = subtitles;
    this.subtitlesFrame = subtitlesFrame;
    this.subtitlesList = subtitlesList;
    this.time = time;
    this.timeCurrent = timeCurrent;
    this.toolbar = toolbar;
    this.vol = vol;
    this.volFrame = volFrame;
    this.volSeekBar = volSeekBar;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmpMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmpMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the view is added by hand afterwards, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.smp_media_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmpMediaControllerBinding bind(@NonNull View rootView) {
    // On breaking out, id holds the first required view id that was not found.
    int id;
    missingId: {
      // findChildViewById returns a type inferred from the variable. A view of the wrong class
      // under this id therefore raises ClassCastException at the assignment instead of taking the
      // missing-id path.
      id = R.id.audio_tracks;
      ImageView audioTracks = ViewBindings.findChildViewById(rootView, id);
      if (audioTracks == null) {
        break missingId;
      }

      id = R.id.audio_tracks_frame;
      LinearLayout audioTracksFrame = ViewBindings.findChildViewById(rootView, id);
      if (audioTracksFrame == null) {
        break missingId;
      }

      id = R.id.audio_tracks_list;
      ListView audioTracksList = ViewBindings.findChildViewById(rootView, id);
      if (audioTracksList == null) {
        break missingId;
      }

      id = R.id.first_user_interface;
      RelativeLayout firstUserInterface = ViewBindings.findChildViewById(rootView, id);
      if (firstUserInterface == null) {
        break missingId;
      }

      id = R.id.hd;
      ImageView hd = ViewBindings.findChildViewById(rootView, id);
      if (hd == null) {
        break missingId;
      }

      // leftFrame, rightFrame, volFrame and volSeekBar use camelCase ids among snake_case ones;
      // the R.id names are used exactly as they stand.
      id = R.id.leftFrame;
      LinearLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = R.id.live;
      ImageView live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.mediacontroller_progress2;
      SeekBar mediacontrollerProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (mediacontrollerProgress2 == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      // Worked case: if both quality_list_video and volSeekBar are absent, id is left at
      // R.id.quality_list_video and the lookups after it never run.
      id = R.id.quality_list_video;
      RecyclerView qualityListVideo = ViewBindings.findChildViewById(rootView, id);
      if (qualityListVideo == null) {
        break missingId;
      }

      id = R.id.rightFrame;
      LinearLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.settings_frame;
      LinearLayout settingsFrame = ViewBindings.findChildViewById(rootView, id);
      if (settingsFrame == null) {
        break missingId;
      }

      id = R.id.subtitles;
      ImageView subtitles = ViewBindings.findChildViewById(rootView, id);
      if (subtitles == null) {
        break missingId;
      }

      id = R.id.subtitles_frame;
      LinearLayout subtitlesFrame = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesFrame == null) {
        break missingId;
      }

      id = R.id.subtitles_list;
      ListView subtitlesList = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesList == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_current;
      TextView timeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (timeCurrent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vol;
      ImageView vol = ViewBindings.findChildViewById(rootView, id);
      if (vol == null) {
        break missingId;
      }

      id = R.id.volFrame;
      LinearLayout volFrame = ViewBindings.findChildViewById(rootView, id);
      if (volFrame == null) {
        break missingId;
      }

      id = R.id.volSeekBar;
      VerticalSeekBar volSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volSeekBar == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a layout whose root is not a PercentRelativeLayout
      // throws ClassCastException here even after all 22 views were found.
      return new SmpMediaControllerBinding((PercentRelativeLayout) rootView, audioTracks,
          audioTracksFrame, audioTracksList, firstUserInterface, hd, leftFrame, live,
          mediacontrollerProgress2, pause, qualityListVideo, rightFrame, settings, settingsFrame,
          subtitles, subtitlesFrame, subtitlesList, time, timeCurrent, toolbar, vol, volFrame,
          volSeekBar);
    }
    // Reached only through a break; getResourceName turns the recorded id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
