/*
 * Declares the typed view holder for the fragment_event_detail_info layout: its action row, badge
 * area, timing and price texts, reminder and share controls, and a container for further sections.
 * The class is abstract. Its inflate and bind factories hand the layout id to ViewDataBinding,
 * which produces the concrete binding and passes the located views to the protected constructor.
 * Overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated ones, so both paths run the same inflation.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.views.BadgeView;
import pl.prilatro.obvolor.portal.views.ReminderButton_;

public abstract class FragmentEventDetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout action;

  @NonNull
  public final android.widget.ImageView actionIcon;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final BadgeView badge;

  @NonNull
  public final android.widget.LinearLayout badgeInfoLayout;

  @NonNull
  public final android.widget.LinearLayout buttonsContainer;

  @NonNull
  public final TextView emissionWindow;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView remainingTime;

  @NonNull
  public final ReminderButton_ reminderButton;

  @NonNull
  public final android.widget.LinearLayout sectionsContainer;

  @NonNull
  public final Button share;

  /**
   * Every view is assigned once here and never reassigned, so callers may keep these references
   * for as long as the view tree lives.
   */
  protected FragmentEventDetailInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.LinearLayout action, android.widget.ImageView actionIcon, TextView actionText,
      BadgeView badge, android.widget.LinearLayout badgeInfoLayout, android.widget.LinearLayout buttonsContainer,
      TextView emissionWindow, TextView price, TextView remainingTime, ReminderButton_ reminderButton,
      android.widget.LinearLayout sectionsContainer, Button share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.actionIcon = actionIcon;
    this.actionText = actionText;
    this.badge = badge;
    this.badgeInfoLayout = badgeInfoLayout;
    this.buttonsContainer = buttonsContainer;
    this.emissionWindow = emissionWindow;
    this.price = price;
    this.remainingTime = remainingTime;
    this.reminderButton = reminderButton;
    this.sectionsContainer = sectionsContainer;
    this.share = share;
  }

  @NonNull
  public static FragmentEventDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the root receives that parent's layout params without
    // being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEventDetailInfoBinding>inflateInternal(inflater, R.layout.fragment_event_detail_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the root's layout_ attributes are not turned into layout params until the
    // caller adds it to a container.
    return ViewDataBinding.<FragmentEventDetailInfoBinding>inflateInternal(inflater, R.layout.fragment_event_detail_info, null, false, component);
  }

  public static FragmentEventDetailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventDetailInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id names the layout the view is expected to come from. The library returns a
    // ViewDataBinding, which is cast to this type.
    return (FragmentEventDetailInfoBinding)bind(component, view, R.layout.fragment_event_detail_info);
  }
}
