/*
 * Declares the binding for the seasons and episodes panel in R.layout.playback_seasons_episodes.
 * The panel has a close button, an episode list and a season list, all driven by one bindable
 * PlaybackSeasonsEpisodeViewModel. A subclass implements setViewModel to observe the view model's
 * lists and refresh the views. Instances come from the inflate overloads or from bind on an
 * existing view, and the overloads without a component use DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import android.widget.ImageButton;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackSeasonsEpisodeViewModel;

public abstract class PlaybackSeasonsEpisodesBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton close;

  @NonNull
  public final RecyclerView episodeList;

  @NonNull
  public final RecyclerView seasonsList;

  /**
   * Holds the view model last passed to setViewModel and is null until then. In the subclass its
   * two lists feed the RecyclerViews and its close method handles the close button.
   */
  @Bindable
  protected PlaybackSeasonsEpisodeViewModel mViewModel;

  /**
   * Receives views that the subclass has already found. The three fields keep those same views for
   * the binding's life.
   */
  protected PlaybackSeasonsEpisodesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton close, RecyclerView episodeList, RecyclerView seasonsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.episodeList = episodeList;
    this.seasonsList = seasonsList;
  }

  /**
   * Implementations store the model and schedule a rebind. With null, the lists handed to the
   * views become null and the close button does nothing.
   */
  public abstract void setViewModel(@Nullable PlaybackSeasonsEpisodeViewModel viewModel);

  @Nullable
  public PlaybackSeasonsEpisodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlaybackSeasonsEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaybackSeasonsEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the panel layout. With attachToRoot false, the parent only supplies layout
    // parameters.
    return ViewDataBinding.<PlaybackSeasonsEpisodesBinding>inflateInternal(inflater, R.layout.playback_seasons_episodes, root, attachToRoot, component);
  }

  @NonNull
  public static PlaybackSeasonsEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaybackSeasonsEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the returned root is detached and has no parent layout parameters.
    return ViewDataBinding.<PlaybackSeasonsEpisodesBinding>inflateInternal(inflater, R.layout.playback_seasons_episodes, null, false, component);
  }

  public static PlaybackSeasonsEpisodesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybackSeasonsEpisodesBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view. The cast assumes the view was inflated from
    // playback_seasons_episodes.
    return (PlaybackSeasonsEpisodesBinding)bind(component, view, R.layout.playback_seasons_episodes);
  }
}
