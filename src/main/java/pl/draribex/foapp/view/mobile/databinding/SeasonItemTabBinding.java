/*
 * Data-binding base for the season_item_tab layout, holding one bindable SeasonTabItem and
 * exposing no view fields. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.season_item_tab. The overloads without a component
 * argument use DataBindingUtil's default component. Subclasses implement setItem to store the item
 * and refresh the view.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.item.SeasonTabItem;

public abstract class SeasonItemTabBinding extends ViewDataBinding {
  /**
   * Read by getItem; only a subclass's setItem writes it, and it is null until then.
   */
  @Bindable
  protected SeasonTabItem mItem;

  protected SeasonItemTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item and schedule a rebind that redraws the season label.
   */
  public abstract void setItem(SeasonTabItem item);

  public SeasonTabItem getItem() {
    return mItem;
  }

  public static SeasonItemTabBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeasonItemTabBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Returns the binding attached to the inflated season_item_tab tree; root and attachToRoot
    // follow LayoutInflater.
    return ViewDataBinding.<SeasonItemTabBinding>inflateInternal(inflater, R.layout.season_item_tab, root, attachToRoot, component);
  }

  public static SeasonItemTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeasonItemTabBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching; the caller adds the returned root itself.
    return ViewDataBinding.<SeasonItemTabBinding>inflateInternal(inflater, R.layout.season_item_tab, null, false, component);
  }

  public static SeasonItemTabBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeasonItemTabBinding bind(View view, Object component) {
    // Cast needed because the superclass bind returns a general ViewDataBinding.
    return (SeasonItemTabBinding)bind(component, view, R.layout.season_item_tab);
  }
}
