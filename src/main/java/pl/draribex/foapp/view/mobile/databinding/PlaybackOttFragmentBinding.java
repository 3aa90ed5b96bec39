/*
 * Typed holder for the playback_ott_fragment layout, exposing fourteen views as final fields.
 * Among them are the video SurfaceView, a media3 AspectRatioFrameLayout, player widgets from the
 * pl.draribex.ixdador.ui package, a VideoSplashView and a plain touch layer. The layout declares
 * no bindable variable. Each static inflate and bind method passes the playback_ott_fragment
 * layout id to ViewDataBinding, using DataBindingUtil.getDefaultComponent() when no component is
 * given.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.AspectRatioFrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.views.VideoSplashView;
import pl.draribex.ixdador.ui.ControlsView;
import pl.draribex.ixdador.ui.SettingsView;
import pl.draribex.ixdador.ui.SubtitlesLayout;

public abstract class PlaybackOttFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat askUserAboutBookmark;

  @NonNull
  public final ImageView askUserAboutBookmarkBackground;

  @NonNull
  public final TextView bitrate;

  @NonNull
  public final ProgressBar buffering;

  /**
   * ControlsView, SettingsView and SubtitlesLayout are app-side views from the
   * pl.draribex.ixdador.ui package, placed in this layout like any other child.
   */
  @NonNull
  public final ControlsView controls;

  @NonNull
  public final Button playFromBeginning;

  @NonNull
  public final Button playFromBookmark;

  @NonNull
  public final VideoSplashView prePlaybackBoard;

  @NonNull
  public final SettingsView settings;

  @NonNull
  public final SubtitlesLayout subtitles;

  @NonNull
  public final FrameLayout surfaceContainer;

  /**
   * Typed as plain View, so the subclass only needs an unchecked View cast for this slot whatever
   * element the layout uses.
   */
  @NonNull
  public final View touchLayer;

  /**
   * AspectRatioFrameLayout from the media3 UI library; its type here must match the class in the
   * layout, or the cast in the subclass fails.
   */
  @NonNull
  public final AspectRatioFrameLayout videoFrame;

  @NonNull
  public final SurfaceView videoSurface;

  /**
   * The fourteen views arrive from the subclass's bindings array in this parameter order, which
   * differs from their index order there; adding or reordering a view means changing both lists
   * together.
   */
  protected PlaybackOttFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat askUserAboutBookmark, ImageView askUserAboutBookmarkBackground, TextView bitrate,
      ProgressBar buffering, ControlsView controls, Button playFromBeginning,
      Button playFromBookmark, VideoSplashView prePlaybackBoard, SettingsView settings,
      SubtitlesLayout subtitles, FrameLayout surfaceContainer, View touchLayer,
      AspectRatioFrameLayout videoFrame, SurfaceView videoSurface) {
    super(_bindingComponent, _root, _localFieldCount);
    this.askUserAboutBookmark = askUserAboutBookmark;
    this.askUserAboutBookmarkBackground = askUserAboutBookmarkBackground;
    this.bitrate = bitrate;
    this.buffering = buffering;
    this.controls = controls;
    this.playFromBeginning = playFromBeginning;
    this.playFromBookmark = playFromBookmark;
    this.prePlaybackBoard = prePlaybackBoard;
    this.settings = settings;
    this.subtitles = subtitles;
    this.surfaceContainer = surfaceContainer;
    this.touchLayer = touchLayer;
    this.videoFrame = videoFrame;
    this.videoSurface = videoSurface;
  }

  @NonNull
  public static PlaybackOttFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @NonNull
  @Deprecated
  public static PlaybackOttFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlaybackOttFragmentBinding>inflateInternal(inflater, R.layout.playback_ott_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PlaybackOttFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @NonNull
  @Deprecated
  public static PlaybackOttFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller places the returned root view.
    return ViewDataBinding.<PlaybackOttFragmentBinding>inflateInternal(inflater, R.layout.playback_ott_fragment, null, false, component);
  }

  @NonNull
  public static PlaybackOttFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @NonNull
  @Deprecated
  public static PlaybackOttFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated playback_ott_fragment layout, since that
    // layout id selects the binding.
    return (PlaybackOttFragmentBinding)bind(component, view, R.layout.playback_ott_fragment);
  }
}
