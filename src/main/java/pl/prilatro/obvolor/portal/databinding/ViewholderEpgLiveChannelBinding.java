/*
 * Declares the shared view fields for the live-channel EPG row layout. It also provides the static
 * entry points that inflate or bind that layout through the data-binding library. A concrete
 * subclass for the matching layout variant resolves the views and passes them to the protected
 * constructor, which only stores them. Each inflate and bind overload without a component argument
 * forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(). Both paths therefore
 * end in the same library call, keyed by R.layout.viewholder_epg_live_channel.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.views.AddToMyListButton_;
import pl.prilatro.obvolor.portal.views.BadgeView;
import pl.prilatro.obvolor.portal.views.ProgressBar;

/**
 * Callers hold this abstract type, but the instance they get is a concrete subclass for one layout
 * variant. That subclass fills these final fields once and they are never reassigned.
 */
public abstract class ViewholderEpgLiveChannelBinding extends ViewDataBinding {
  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final LinearLayout contentItem;

  @NonNull
  public final View contentWrapper;

  @NonNull
  public final TextView genres;

  @NonNull
  public final LinearLayout liveIndicator;

  @NonNull
  public final TextView liveIndicatorText;

  @NonNull
  public final View logo;

  @NonNull
  public final AddToMyListButton_ myList;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView sinceTill;

  @NonNull
  public final TextView title;

  protected ViewholderEpgLiveChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BadgeView badgeView, LinearLayout contentItem, View contentWrapper, TextView genres,
      LinearLayout liveIndicator, TextView liveIndicatorText, View logo,
      AddToMyListButton_ myList, ProgressBar progress, TextView sinceTill, TextView title) {
    // _localFieldCount sets how many observable slots the base tracks. Both subclasses pass 1,
    // which matches the single local field id 0 that their onFieldChange handles.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.contentItem = contentItem;
    this.contentWrapper = contentWrapper;
    this.genres = genres;
    this.liveIndicator = liveIndicator;
    this.liveIndicatorText = liveIndicatorText;
    this.logo = logo;
    this.myList = myList;
    this.progress = progress;
    this.sinceTill = sinceTill;
    this.title = title;
  }

  @NonNull
  public static ViewholderEpgLiveChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderEpgLiveChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // root only lends layout parameters unless attachToRoot is true. The layout id tells the
    // library which layout to inflate and bind.
    return ViewDataBinding.<ViewholderEpgLiveChannelBinding>inflateInternal(inflater, R.layout.viewholder_epg_live_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderEpgLiveChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderEpgLiveChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no parent layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<ViewholderEpgLiveChannelBinding>inflateInternal(inflater, R.layout.viewholder_epg_live_channel, null, false, component);
  }

  public static ViewholderEpgLiveChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderEpgLiveChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for view under this layout id. The cast assumes the result
    // belongs to this layout.
    return (ViewholderEpgLiveChannelBinding)bind(component, view, R.layout.viewholder_epg_live_channel);
  }
}
