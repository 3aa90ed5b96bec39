/*
 * Typed view holder for the episode_playback_item layout: it exposes the row's four views as final
 * fields and keeps the EpisodeUi being shown in mItem. Each static inflate and bind factory ends
 * in ViewDataBinding.inflateInternal or the base bind with that layout id. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). Subclasses implement setItem,
 * which is where a new EpisodeUi is stored and a refresh of the views is requested.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.model.EpisodeUi;

public abstract class EpisodePlaybackItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView episodeInfo;

  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final ImageView episodeView;

  @Bindable
  protected EpisodeUi mItem;

  /**
   * The view arguments arrive from the subclass's bindings array, so their order here must match
   * the casts made there; _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected EpisodePlaybackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, TextView episodeInfo, TextView episodeTitle, ImageView episodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.episodeInfo = episodeInfo;
    this.episodeTitle = episodeTitle;
    this.episodeView = episodeView;
  }

  public abstract void setItem(@Nullable EpisodeUi item);

  @Nullable
  public EpisodeUi getItem() {
    return mItem;
  }

  @NonNull
  public static EpisodePlaybackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @NonNull
  @Deprecated
  public static EpisodePlaybackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EpisodePlaybackItemBinding>inflateInternal(inflater, R.layout.episode_playback_item, root, attachToRoot, component);
  }

  @NonNull
  public static EpisodePlaybackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @NonNull
  @Deprecated
  public static EpisodePlaybackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<EpisodePlaybackItemBinding>inflateInternal(inflater, R.layout.episode_playback_item, null, false, component);
  }

  @NonNull
  public static EpisodePlaybackItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @NonNull
  @Deprecated
  public static EpisodePlaybackItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of an inflated episode_playback_item layout, since the
    // layout id passed here selects the binding.
    return (EpisodePlaybackItemBinding)bind(component, view, R.layout.episode_playback_item);
  }
}
