/*
 * Declares the channel_card binding, which exposes the badge, cover, image and logo overlay views
 * and declares no variables. The static factories route to the data binding library's
 * inflateInternal or bind with R.layout.channel_card. The overloads without a component argument
 * supply DataBindingUtil's default component, and ChannelCardBindingImpl maps the inflated views
 * onto the fields.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.views.BadgeView;

public abstract class ChannelCardBinding extends ViewDataBinding {
  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final android.widget.ImageView cover;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.ImageView logoOverlay;

  /**
   * Subclasses must pass the views in this order: badgeView, cover, image, logoOverlay. Because
   * cover, image and logoOverlay share one type, swapping them would still compile but assign the
   * wrong views.
   */
  protected ChannelCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BadgeView badgeView, android.widget.ImageView cover, android.widget.ImageView image, android.widget.ImageView logoOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.cover = cover;
    this.image = image;
    this.logoOverlay = logoOverlay;
  }

  @NonNull
  public static ChannelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not provide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChannelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<ChannelCardBinding>inflateInternal(inflater, R.layout.channel_card, root, attachToRoot, component);
  }

  @NonNull
  public static ChannelCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChannelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the view unattached.
    return ViewDataBinding.<ChannelCardBinding>inflateInternal(inflater, R.layout.channel_card, null, false, component);
  }

  public static ChannelCardBinding bind(@NonNull View view) {
    // Works only on a view inflated from channel_card, because bind is given that layout ID.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChannelCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed on R.layout.channel_card.
    return (ChannelCardBinding)bind(component, view, R.layout.channel_card);
  }
}
