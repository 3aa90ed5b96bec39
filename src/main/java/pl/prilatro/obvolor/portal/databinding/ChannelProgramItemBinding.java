/*
 * Declares the channel_program_item binding, which exposes seventeen views and declares no
 * bindable variables. The static factories route to the data binding library's inflateInternal or
 * bind with R.layout.channel_program_item. The overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.views.ProgressBar;
import pl.prilatro.obvolor.portal.views.ReminderButton_;

public abstract class ChannelProgramItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageButton infoButton;

  /**
   * A plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout liveIndicator;

  /**
   * Written in full but the same class as the imported TextView used by description, info and the
   * others.
   */
  @NonNull
  public final android.widget.TextView previewCenterNoAccess;

  @NonNull
  public final android.widget.TextView previewCenterPlay;

  @NonNull
  public final android.widget.TextView previewCenterStartTime;

  @NonNull
  public final android.widget.ImageView previewImage;

  @NonNull
  public final android.widget.TextView previewNotPlayable;

  /**
   * Written in full but the same class as the imported ProgressBar used by progressPreview.
   */
  @NonNull
  public final pl.prilatro.obvolor.portal.views.ProgressBar progress;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final ProgressBar progressPreview;

  /**
   * The class name ReminderButton_ includes the trailing underscore and comes from the app's views
   * package.
   */
  @NonNull
  public final ReminderButton_ reminderButton;

  @NonNull
  public final TextView restrictedContent;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Subclasses must pass all seventeen views in this order, which is alphabetical by field name.
   * Swapping two of the same type, such as two TextViews, would still compile but wire the wrong
   * views.
   */
  protected ChannelProgramItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, TextView info, ImageButton infoButton, View line,
      LinearLayout liveIndicator, android.widget.TextView previewCenterNoAccess,
      android.widget.TextView previewCenterPlay, android.widget.TextView previewCenterStartTime,
      android.widget.ImageView previewImage, android.widget.TextView previewNotPlayable,
      pl.prilatro.obvolor.portal.views.ProgressBar progress, FrameLayout progressContainer,
      ProgressBar progressPreview, ReminderButton_ reminderButton, TextView restrictedContent,
      TextView time, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.info = info;
    this.infoButton = infoButton;
    this.line = line;
    this.liveIndicator = liveIndicator;
    this.previewCenterNoAccess = previewCenterNoAccess;
    this.previewCenterPlay = previewCenterPlay;
    this.previewCenterStartTime = previewCenterStartTime;
    this.previewImage = previewImage;
    this.previewNotPlayable = previewNotPlayable;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.progressPreview = progressPreview;
    this.reminderButton = reminderButton;
    this.restrictedContent = restrictedContent;
    this.time = time;
    this.title = title;
  }

  @NonNull
  public static ChannelProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not provide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChannelProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<ChannelProgramItemBinding>inflateInternal(inflater, R.layout.channel_program_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChannelProgramItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChannelProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the view unattached.
    return ViewDataBinding.<ChannelProgramItemBinding>inflateInternal(inflater, R.layout.channel_program_item, null, false, component);
  }

  public static ChannelProgramItemBinding bind(@NonNull View view) {
    // Works only on a view inflated from channel_program_item, because bind is given that layout
    // ID.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChannelProgramItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed on R.layout.channel_program_item.
    return (ChannelProgramItemBinding)bind(component, view, R.layout.channel_program_item);
  }
}
