/*
 * Maps this library's two layouts to their binding classes. A layout resource id is first turned
 * into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked
 * against the expected layout/..._0 string before the matching Impl is built. Layouts not in the
 * table yield null, so the caller can try the mappers listed by collectDependencies. getLayoutId
 * runs the other way, from a tag string to a resource id.
 */
package pl.draribex.lib.redgalaxyplayer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.draribex.lib.redgalaxyplayer.databinding.ControlsViewBindingImpl;
import pl.draribex.lib.redgalaxyplayer.databinding.SettingsViewBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CONTROLSVIEW = 1;

  private static final int LAYOUT_SETTINGSVIEW = 2;

  /**
   * Maps a resource id to local code 1 or 2. SparseIntArray.get returns 0 for a missing key, which
   * is why callers test for a value above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.draribex.lib.redgalaxyplayer.R.layout.controls_view, LAYOUT_CONTROLSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.draribex.lib.redgalaxyplayer.R.layout.settings_view, LAYOUT_SETTINGSVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {

    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is not from this library, so the method falls through to
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view from one of this library's layouts that carries no tag cannot be matched, so it
      // fails loudly instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CONTROLSVIEW: {
          // Only this exact tag is accepted. The right layout with any other tag text throws
          // rather than falling through to null.
          if ("layout/controls_view_0".equals(tag)) {
            return new ControlsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for controls_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSVIEW: {
          if ("layout/settings_view_0".equals(tag)) {
            return new SettingsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {

    // No branch here builds a binding. For a known layout it only insists that the first view has
    // a tag, and every path that does not throw returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags give 0, the same "not found" value the layout lookup uses. For example,
    // "layout/settings_view_0" gives R.layout.settings_view.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id returns null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These are the other mappers to search when this one returns null: the data-binding base
    // adapters and the chromecast module's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pl.draribex.foapp.chromecast.DataBinderMapperImpl());
    return result;
  }

  static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {
    }
  }

  static class InnerLayoutIdLookup {
    /**
     * The reverse of the tag checks in getDataBinder: each accepted tag string maps to its layout
     * resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/controls_view_0", pl.draribex.lib.redgalaxyplayer.R.layout.controls_view);
      sKeys.put("layout/settings_view_0", pl.draribex.lib.redgalaxyplayer.R.layout.settings_view);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
