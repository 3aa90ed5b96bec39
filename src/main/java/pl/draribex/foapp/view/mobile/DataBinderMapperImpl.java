/*
 * Maps a layout resource id and an inflated root view to the matching binding class. Two tables
 * back it: INTERNAL_LAYOUT_ID_LOOKUP turns R.layout ids into small local ids for the switch in
 * getDataBinder, and InnerLayoutIdLookup turns root tags back into R.layout ids for getLayoutId.
 * Adding a layout takes a new constant, an entry in both tables and a switch case whose tag string
 * matches the InnerLayoutIdLookup key.
 */
package pl.draribex.foapp.view.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import pl.draribex.foapp.view.mobile.databinding.EpisodePlaybackItemBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.ErrorDialogBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.HorizontalProgressItemBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.PlaybackOttFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.PlaybackPlayerInactivityBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.PlaybackSeasonsEpisodesBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.PlaybackStartFromBookmarkBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.PlaybackStartOverLiveDialogBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SeasonItemTabBindingImpl;

/**
 * The data-binding mapper of this module (generated in an app by the data-binding compiler): it
 * picks the binding class of each of the module's data-binding layouts by the root view's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 marks a
   * layout this mapper does not bind.
   */
  private static final int LAYOUT_EPISODEPLAYBACKITEM = 1;
  private static final int LAYOUT_ERRORDIALOG = 2;
  private static final int LAYOUT_HORIZONTALPROGRESSITEM = 3;
  private static final int LAYOUT_PLAYBACKOTTFRAGMENT = 4;
  private static final int LAYOUT_PLAYBACKPLAYERINACTIVITY = 5;
  private static final int LAYOUT_PLAYBACKSEASONSEPISODES = 6;
  private static final int LAYOUT_PLAYBACKSTARTFROMBOOKMARK = 7;
  private static final int LAYOUT_PLAYBACKSTARTOVERLIVEDIALOG = 8;
  private static final int LAYOUT_SEASONITEMTAB = 9;

  /**
   * Sized for the nine entries put in the static block below; keyed by R.layout id and valued by
   * local id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Each R.layout id maps to its constant. A layout missing here is treated as unknown, and
    // getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.episode_playback_item, LAYOUT_EPISODEPLAYBACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_dialog, LAYOUT_ERRORDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_progress_item, LAYOUT_HORIZONTALPROGRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playback_ott_fragment, LAYOUT_PLAYBACKOTTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playback_player_inactivity, LAYOUT_PLAYBACKPLAYERINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playback_seasons_episodes, LAYOUT_PLAYBACKSEASONSEPISODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playback_start_from_bookmark, LAYOUT_PLAYBACKSTARTFROMBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playback_start_over_live_dialog, LAYOUT_PLAYBACKSTARTOVERLIVEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.season_item_tab, LAYOUT_SEASONITEMTAB);
  }

  /**
   * layoutId is the R.layout id, looked up in the first table; view must be the layout's root,
   * carrying the data-binding tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, which skips the switch and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be checked, so it fails with a RuntimeException before any
      // binding is built.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its exact tag string and otherwise throws an
      // IllegalArgumentException naming the layout and the tag received. For example, error_dialog
      // inflated with a root tag other than layout/error_dialog_0 fails here rather than getting a
      // wrong binding.
      switch(localizedLayoutId) {
        case  LAYOUT_EPISODEPLAYBACKITEM: {
          if ("layout/episode_playback_item_0".equals(tag)) {
            return new EpisodePlaybackItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for episode_playback_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ERRORDIALOG: {
          if ("layout/error_dialog_0".equals(tag)) {
            return new ErrorDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for error_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_HORIZONTALPROGRESSITEM: {
          if ("layout/horizontal_progress_item_0".equals(tag)) {
            return new HorizontalProgressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_progress_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYBACKOTTFRAGMENT: {
          if ("layout/playback_ott_fragment_0".equals(tag)) {
            return new PlaybackOttFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playback_ott_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYBACKPLAYERINACTIVITY: {
          if ("layout/playback_player_inactivity_0".equals(tag)) {
            return new PlaybackPlayerInactivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playback_player_inactivity is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYBACKSEASONSEPISODES: {
          if ("layout/playback_seasons_episodes_0".equals(tag)) {
            return new PlaybackSeasonsEpisodesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playback_seasons_episodes is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYBACKSTARTFROMBOOKMARK: {
          if ("layout/playback_start_from_bookmark_0".equals(tag)) {
            return new PlaybackStartFromBookmarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playback_start_from_bookmark is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYBACKSTARTOVERLIVEDIALOG: {
          if ("layout/playback_start_over_live_dialog_0".equals(tag)) {
            return new PlaybackStartOverLiveDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playback_start_over_live_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SEASONITEMTAB: {
          if ("layout/season_item_tab_0".equals(tag)) {
            return new SeasonItemTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for season_item_tab is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP, since every local id in
    // that table has a case that returns or throws.
    return null;
  }

  /**
   * Callers that pass several root views get null for every layoutId.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // none of the module's layouts is a merge layout
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the no-layout answer, rather than an exception.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored R.layout id; for example, layout/season_item_tab_0 gives
    // R.layout.season_item_tab.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // the module has no BR class of its own in this tree: its variables are named by the app BR
    return null;
  }

  /**
   * A nested holder class, so Java builds this map the first time getLayoutId uses it rather than
   * when the mapper class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      // Keys must match the tags tested in getDataBinder character for character; otherwise a
      // layout that binds there gets 0 here.
      sKeys.put("layout/episode_playback_item_0", R.layout.episode_playback_item);
      sKeys.put("layout/error_dialog_0", R.layout.error_dialog);
      sKeys.put("layout/horizontal_progress_item_0", R.layout.horizontal_progress_item);
      sKeys.put("layout/playback_ott_fragment_0", R.layout.playback_ott_fragment);
      sKeys.put("layout/playback_player_inactivity_0", R.layout.playback_player_inactivity);
      sKeys.put("layout/playback_seasons_episodes_0", R.layout.playback_seasons_episodes);
      sKeys.put("layout/playback_start_from_bookmark_0", R.layout.playback_start_from_bookmark);
      sKeys.put("layout/playback_start_over_live_dialog_0", R.layout.playback_start_over_live_dialog);
      sKeys.put("layout/season_item_tab_0", R.layout.season_item_tab);
    }
  }
}
