/*
 * Declares the binding for the player inactivity dialog layout. It holds the four views of
 * R.layout.playback_player_inactivity and one bindable value, the remaining time to react, whose
 * abstract setter a subclass implements to mark state dirty and refresh the views. Callers get an
 * instance from an inflate overload, which inflates the layout, or from bind, which wraps a view
 * that is already inflated. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent(). After creation the caller sets the time, and the getter
 * returns the last value set, which is null until then.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import androidx.appcompat.widget.AppCompatTextView;

import pl.draribex.foapp.view.mobile.R;

public abstract class PlaybackPlayerInactivityBinding extends ViewDataBinding {
  @NonNull
  public final Button playerInactivityDialogButton;

  @NonNull
  public final AppCompatTextView playerInactivityDialogMessage;

  @NonNull
  public final AppCompatTextView playerInactivityDialogTitle;

  @NonNull
  public final View playerInactivityDialogTitleSeparator;

  /**
   * Holds the last value passed to setTimeToReactRemaining and is null until then. The subclass
   * shows it inside the dialog message.
   */
  @Bindable
  protected Integer mTimeToReactRemaining;

  /**
   * Receives views that the subclass has already located, so each public final field is set once
   * and keeps that view for the life of the binding.
   */
  protected PlaybackPlayerInactivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button playerInactivityDialogButton,
      AppCompatTextView playerInactivityDialogMessage, AppCompatTextView playerInactivityDialogTitle,
      View playerInactivityDialogTitleSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerInactivityDialogButton = playerInactivityDialogButton;
    this.playerInactivityDialogMessage = playerInactivityDialogMessage;
    this.playerInactivityDialogTitle = playerInactivityDialogTitle;
    this.playerInactivityDialogTitleSeparator = playerInactivityDialogTitleSeparator;
  }

  /**
   * Implementations store the value and schedule a rebind rather than writing to the views
   * directly, so several calls can collapse into one view update.
   */
  public abstract void setTimeToReactRemaining(@Nullable Integer timeToReactRemaining);

  @Nullable
  public Integer getTimeToReactRemaining() {
    return mTimeToReactRemaining;
  }

  @NonNull
  public static PlaybackPlayerInactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaybackPlayerInactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding tied to its root view. With attachToRoot false,
    // the parent only supplies layout parameters and the caller must add the view itself.
    return ViewDataBinding.<PlaybackPlayerInactivityBinding>inflateInternal(inflater, R.layout.playback_player_inactivity, root, attachToRoot, component);
  }

  @NonNull
  public static PlaybackPlayerInactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaybackPlayerInactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view gets no parent layout parameters and is
    // not attached anywhere.
    return ViewDataBinding.<PlaybackPlayerInactivityBinding>inflateInternal(inflater, R.layout.playback_player_inactivity, null, false, component);
  }

  public static PlaybackPlayerInactivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybackPlayerInactivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view. The cast assumes the view came from playback_player_inactivity.
    return (PlaybackPlayerInactivityBinding)bind(component, view, R.layout.playback_player_inactivity);
  }
}
