/*
 * Declares the typed view handles for the controls_view layout and the static entry points that
 * create them. The inflate variants inflate R.layout.controls_view through
 * ViewDataBinding.inflateInternal, optionally into a parent, and bind wraps a view that is already
 * inflated. Both routes resolve through the registered DataBinderMapper, which builds the concrete
 * ControlsViewBindingImpl. Every field is final and set once in the constructor, so the views of a
 * binding never change after creation.
 */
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


import pl.draribex.lib.redgalaxyplayer.R;
import pl.draribex.ixdador.ui.PlayerTouchReceiver;

/**
 * The abstract type lets callers use the view handles while the subclass supplies the actual views
 * from the inflated tree.
 */
public abstract class ControlsViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout actionButtonsContainer;

  @NonNull
  public final android.widget.TextView ageRatingTextView;

  @NonNull
  public final android.widget.LinearLayout centerButtonsContainer;

  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final android.widget.LinearLayout controlsBar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout controlsContainer;

  @NonNull
  public final android.widget.TextView debugTextview;

  /**
   * Typed as a plain View, so only View members are available on it; in the layout its id is
   * dummy_controls_bar.
   */
  @NonNull
  public final View dummyControlsBar;

  @NonNull
  public final android.widget.TextView episodeNumber;

  @NonNull
  public final android.widget.ImageButton jumpToNextItemButton;

  @NonNull
  public final android.widget.ImageButton liveButton;

  @NonNull
  public final android.widget.Button nextEpisodeButton;

  @NonNull
  public final android.widget.ImageButton playFromBeginningButton;

  @NonNull
  public final android.widget.ImageButton playPauseBigButton;

  @NonNull
  public final android.widget.ImageButton playPauseButton;

  /**
   * A Media3 DefaultTimeBar, the player's progress and seek bar widget.
   */
  @NonNull
  public final DefaultTimeBar playbackProgress;

  @NonNull
  public final android.widget.ImageButton playbackSettingsButton;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final android.widget.TextView progressTime;

  @NonNull
  public final android.widget.ImageButton seekBackButton;

  @NonNull
  public final android.widget.ImageButton seekForwardButton;

  @NonNull
  public final android.widget.ImageButton showRelatedItemsButton;

  @NonNull
  public final android.widget.Button skipIntroButton;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A custom view from the ixdador ui package; the binding only holds the reference.
   */
  @NonNull
  public final PlayerTouchReceiver touchReceiver;

  @NonNull
  public final android.widget.Button watchCreditsButton;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the Impl passes
   * 0. The view arguments come sorted by field name, not in layout order, so a subclass must match
   * this list position by position.
   */
  protected ControlsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout actionButtonsContainer, android.widget.TextView ageRatingTextView,
      android.widget.LinearLayout centerButtonsContainer, android.widget.FrameLayout container, android.widget.LinearLayout controlsBar,
      androidx.constraintlayout.widget.ConstraintLayout controlsContainer, android.widget.TextView debugTextview, View dummyControlsBar,
      android.widget.TextView episodeNumber, android.widget.ImageButton jumpToNextItemButton, android.widget.ImageButton liveButton,
      android.widget.Button nextEpisodeButton, android.widget.ImageButton playFromBeginningButton, android.widget.ImageButton playPauseBigButton,
      android.widget.ImageButton playPauseButton, DefaultTimeBar playbackProgress, android.widget.ImageButton playbackSettingsButton,
      ImageView preview, android.widget.TextView progressTime, android.widget.ImageButton seekBackButton, android.widget.ImageButton seekForwardButton,
      android.widget.ImageButton showRelatedItemsButton, android.widget.Button skipIntroButton, android.widget.TextView title, Toolbar toolbar,
      PlayerTouchReceiver touchReceiver, android.widget.Button watchCreditsButton) {
    // Hands the root and component to ViewDataBinding before any view field is assigned.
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

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true, the inflated layout is added
   * to root.
   */
  @NonNull
  public static ControlsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
    // Fixes the layout to controls_view, so the mapper builds ControlsViewBindingImpl and the
    // result can be typed as ControlsViewBinding.
    return ViewDataBinding.<ControlsViewBinding>inflateInternal(inflater, R.layout.controls_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params are not resolved against
   * a container.
   */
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
    return ViewDataBinding.<ControlsViewBinding>inflateInternal(inflater, R.layout.controls_view, null, false, component);
  }

  /**
   * For a view already inflated from controls_view. Its tag must be layout/controls_view_0, or the
   * mapper throws IllegalArgumentException.
   */
  public static ControlsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ControlsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this mapper returns ControlsViewBindingImpl for the controls_view
    // layout id.
    return (ControlsViewBinding)bind(component, view, R.layout.controls_view);
  }
}
