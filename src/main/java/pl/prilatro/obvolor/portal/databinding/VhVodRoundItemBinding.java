/*
 * Declares the data-binding type for vh_vod_round_item: five public view fields that a generated
 * subclass fills, plus static inflate and bind entry points that all pass this layout's id into
 * the ViewDataBinding runtime. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated component-taking forms,
 * which carry the real work. No variables are declared, so the binding offers only view access.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.views.BadgeView;
import pl.prilatro.obvolor.portal.views.ImageProgressView;

public abstract class VhVodRoundItemBinding extends ViewDataBinding {
  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageProgressView imageProgress;

  @NonNull
  public final TextView title;

  @NonNull
  public final android.view.View view;

  /**
   * Subclasses pass in the views they found. _localFieldCount is the number of observable fields
   * the binding tracks.
   */
  protected VhVodRoundItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BadgeView badgeView, ImageView imageCover, ImageProgressView imageProgress, TextView title,
      android.view.View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.imageCover = imageCover;
    this.imageProgress = imageProgress;
    this.title = title;
    this.view = view;
  }

  @NonNull
  public static VhVodRoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhVodRoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the runtime which binding to create. root and attachToRoot are passed
    // through unchanged to the inflation.
    return ViewDataBinding.<VhVodRoundItemBinding>inflateInternal(inflater, R.layout.vh_vod_round_item, root, attachToRoot, component);
  }

  @NonNull
  public static VhVodRoundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhVodRoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false gives a detached view tree, which the caller can add to
    // a parent later.
    return ViewDataBinding.<VhVodRoundItemBinding>inflateInternal(inflater, R.layout.vh_vod_round_item, null, false, component);
  }

  @NonNull
  public static VhVodRoundItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhVodRoundItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited three-argument bind returns a plain ViewDataBinding, hence the cast to this
    // layout's type.
    return (VhVodRoundItemBinding)bind(component, view, R.layout.vh_vod_round_item);
  }
}
