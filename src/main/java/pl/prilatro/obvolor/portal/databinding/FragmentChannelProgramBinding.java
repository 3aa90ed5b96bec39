/*
 * Declares the abstract data-binding base for the channel program screen. It exposes eight views,
 * including an included placeholder layout held as its own binding, and static factories that
 * inflate or bind R.layout.fragment_channel_program. The factories without a component argument
 * use DataBindingUtil's default component and delegate to the deprecated overloads. A concrete
 * subclass resolves the views and passes them to the constructor once.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.views.AddToMyListButton_;
import pl.prilatro.obvolor.portal.views.BadgeView;

/**
 * All fields are final; mainPlaceholder alone may be null.
 */
public abstract class FragmentChannelProgramBinding extends ViewDataBinding {
  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final android.widget.FrameLayout logoFrame;

  @NonNull
  public final RelativeLayout mainContainer;

  /**
   * Nullable because the placeholder is an included layout that the subclass binds only when its
   * view is present.
   */
  @Nullable
  public final TvplayProgressPlaceholderBinding mainPlaceholder;

  @NonNull
  public final AddToMyListButton_ myList;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the subclass passes
   * 1.
   */
  protected FragmentChannelProgramBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BadgeView badgeView, ImageView logo, android.widget.FrameLayout logoFrame,
      RelativeLayout mainContainer, TvplayProgressPlaceholderBinding mainPlaceholder,
      AddToMyListButton_ myList, LinearLayout noData, RecyclerView recyclerView) {
    // Must precede the field assignments, as Java requires the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.logo = logo;
    this.logoFrame = logoFrame;
    this.mainContainer = mainContainer;
    this.mainPlaceholder = mainPlaceholder;
    this.myList = myList;
    this.noData = noData;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentChannelProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and returns the matching binding, cast to this type.
    return ViewDataBinding.<FragmentChannelProgramBinding>inflateInternal(inflater, R.layout.fragment_channel_program, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChannelProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attachment, the caller owns placing the returned root view.
    return ViewDataBinding.<FragmentChannelProgramBinding>inflateInternal(inflater, R.layout.fragment_channel_program, null, false, component);
  }

  public static FragmentChannelProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChannelProgramBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view does not belong to this layout.
    return (FragmentChannelProgramBinding)bind(component, view, R.layout.fragment_channel_program);
  }
}
