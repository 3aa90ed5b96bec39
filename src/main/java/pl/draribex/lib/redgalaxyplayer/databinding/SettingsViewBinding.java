/*
 * Holds typed handles for the settings_view layout: three TrackFormatPicker views with their text
 * labels and a close button. Static inflate and bind methods create the binding through the
 * data-binding mapper. The mapper builds SettingsViewBindingImpl once the root's tag matches
 * layout/settings_view_0.
 */
package pl.draribex.lib.redgalaxyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import pl.draribex.lib.redgalaxyplayer.R;
import pl.draribex.ixdador.ui.TrackFormatPicker;

public abstract class SettingsViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView audioLabel;

  /**
   * A custom picker from the ixdador ui package. Three fields share this type, so only the field
   * name tells the audio, subtitles and quality pickers apart.
   */
  @NonNull
  public final TrackFormatPicker audioTrackPicker;

  @NonNull
  public final android.widget.ImageButton closeSettingsButton;

  @NonNull
  public final TrackFormatPicker qualityPicker;

  @NonNull
  public final TrackFormatPicker subtitlesPicker;

  @NonNull
  public final android.widget.TextView textLabel;

  @NonNull
  public final android.widget.TextView videoLabel;

  /**
   * The view arguments come sorted by field name and must line up with the Impl's casts of its
   * bindings array.
   */
  protected SettingsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView audioLabel, TrackFormatPicker audioTrackPicker, android.widget.ImageButton closeSettingsButton,
      TrackFormatPicker qualityPicker, TrackFormatPicker subtitlesPicker, android.widget.TextView textLabel,
      android.widget.TextView videoLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioLabel = audioLabel;
    this.audioTrackPicker = audioTrackPicker;
    this.closeSettingsButton = closeSettingsButton;
    this.qualityPicker = qualityPicker;
    this.subtitlesPicker = subtitlesPicker;
    this.textLabel = textLabel;
    this.videoLabel = videoLabel;
  }

  /**
   * Uses the default component. With attachToRoot set to true, the inflated tree is added to root.
   */
  @NonNull
  public static SettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixes the layout to settings_view, so the mapper builds SettingsViewBindingImpl for the
    // inflated root.
    return ViewDataBinding.<SettingsViewBinding>inflateInternal(inflater, R.layout.settings_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params are not resolved against
   * a container.
   */
  @NonNull
  public static SettingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingsViewBinding>inflateInternal(inflater, R.layout.settings_view, null, false, component);
  }

  /**
   * Expects a view inflated from settings_view whose tag is layout/settings_view_0. A missing tag
   * makes the mapper throw RuntimeException, and any other tag makes it throw
   * IllegalArgumentException.
   */
  public static SettingsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SettingsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns SettingsViewBindingImpl for this layout id.
    return (SettingsViewBinding)bind(component, view, R.layout.settings_view);
  }
}
