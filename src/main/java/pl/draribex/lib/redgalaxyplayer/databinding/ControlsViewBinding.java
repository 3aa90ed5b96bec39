package pl.draribex.lib.redgalaxyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.DefaultTimeBar;

import widget.ActionButton;
import widget.Button;
import widget.ConstraintContainer;
import widget.FrameContainer;
import widget.IconButton;
import widget.LinearContainer;
import widget.TextView;

import pl.draribex.lib.redgalaxyplayer.R;
import pl.draribex.ixdador.ui.PlayerTouchReceiver;

/**
 * Typed references to the views of controls_view; each field is filled once in the constructor and
 * never reassigned.
 */
public abstract class ControlsViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearContainer actionButtonsContainer;

  @NonNull
  public final TextView ageRatingTextView;

  @NonNull
  public final LinearContainer centerButtonsContainer;

  @NonNull
  public final FrameContainer container;

  @NonNull
  public final LinearContainer controlsBar;

  @NonNull
  public final ConstraintContainer controlsContainer;

  @NonNull
  public final TextView debugTextview;

  @NonNull
  public final View dummyControlsBar;

  @NonNull
  public final TextView episodeNumber;

  @NonNull
  public final Button jumpToNextItemButton;

  @NonNull
  public final IconButton liveButton;

  @NonNull
  public final ActionButton nextEpisodeButton;

  @NonNull
  public final Button playFromBeginningButton;

  @NonNull
  public final IconButton playPauseBigButton;

  @NonNull
  public final Button playPauseButton;

  @NonNull
  public final DefaultTimeBar playbackProgress;

  @NonNull
  public final IconButton playbackSettingsButton;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView progressTime;

  @NonNull
  public final IconButton seekBackButton;

  @NonNull
  public final IconButton seekForwardButton;

  @NonNull
  public final Button showRelatedItemsButton;

  @NonNull
  public final ActionButton skipIntroButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PlayerTouchReceiver touchReceiver;

  @NonNull
  public final ActionButton watchCreditsButton;

  /**
   * Argument order must match the casts in ControlsViewBindingImpl; swapping two same-typed views
   * compiles but binds the wrong widget.
   */
  protected ControlsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearContainer actionButtonsContainer, TextView ageRatingTextView,
      LinearContainer centerButtonsContainer, FrameContainer container, LinearContainer controlsBar,
      ConstraintContainer controlsContainer, TextView debugTextview, View dummyControlsBar,
      TextView episodeNumber, Button jumpToNextItemButton, IconButton liveButton,
      ActionButton nextEpisodeButton, Button playFromBeginningButton, IconButton playPauseBigButton,
      Button playPauseButton, DefaultTimeBar playbackProgress, IconButton playbackSettingsButton,
      ImageView preview, TextView progressTime, IconButton seekBackButton, IconButton seekForwardButton,
      Button showRelatedItemsButton, ActionButton skipIntroButton, TextView title, Toolbar toolbar,
      PlayerTouchReceiver touchReceiver, ActionButton watchCreditsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtonsContainer = actionButtonsContainer;
    this.ageRatingTextView = ageRatingTextView;
    this.centerButtonsContainer = centerButtonsContainer;
    this.container = container;
    this.controlsBar = controlsBar;
    this.controlsContainer = controlsContainer;
    this.debugTextview = debugTextview;
    this.dummyControlsBar = dummyControlsBar;
    this.episodeNumber = episodeNumber;
    this.jumpToNextItemButton = jumpToNextItemButton;
    this.liveButton = liveButton;
    this.nextEpisodeButton = nextEpisodeButton;
    this.playFromBeginningButton = playFromBeginningButton;
    this.playPauseBigButton = playPauseBigButton;
    this.playPauseButton = playPauseButton;
    this.playbackProgress = playbackProgress;
    this.playbackSettingsButton = playbackSettingsButton;
    this.preview = preview;
    this.progressTime = progressTime;
    this.seekBackButton = seekBackButton;
    this.seekForwardButton = seekForwardButton;
    this.showRelatedItemsButton = showRelatedItemsButton;
    this.skipIntroButton = skipIntroButton;
    this.title = title;
    this.toolbar = toolbar;
    this.touchReceiver = touchReceiver;
    this.watchCreditsButton = watchCreditsButton;
  }

  @NonNull
  public static ControlsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ControlsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the mapper's lookup selects ControlsViewBindingImpl for the
    // inflated root.
    return ViewDataBinding.<ControlsViewBinding>inflateInternal(inflater, R.layout.controls_view, root, attachToRoot, component);
  }

  @NonNull
  public static ControlsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ControlsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is not attached and its layout params from the XML are not resolved
    // against a container.
    return ViewDataBinding.<ControlsViewBinding>inflateInternal(inflater, R.layout.controls_view, null, false, component);
  }

  public static ControlsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ControlsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper, which throws if the view's tag is missing or not
    // layout/controls_view_0.
    return (ControlsViewBinding)bind(component, view, R.layout.controls_view);
  }
}
