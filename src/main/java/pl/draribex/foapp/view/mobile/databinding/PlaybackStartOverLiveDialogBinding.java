/*
 * Data-binding base for the playback_start_over_live_dialog layout, giving typed final fields for
 * its nine views and holding one bindable StartOverLiveProgrammeDialog variable. Every static
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with this layout's
 * id. The overloads without a component argument pass DataBindingUtil's default component.
 * Concrete subclasses implement setDialog, which stores the dialog and schedules the views to be
 * refreshed.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.StartOverLiveProgrammeDialog;

public abstract class PlaybackStartOverLiveDialogBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final TextView description;

  public final Guideline guidelineEnd;

  public final Guideline guidelineHorizontal;

  public final Guideline guidelineStart;

  public final Button negativeButton;

  public final Button positiveButton;

  public final TextView title;

  public final ImageView tvIcon;

  /**
   * Backing field for the bindable dialog variable, returned by getDialog; it stays null until a
   * subclass's setDialog assigns it.
   */
  @Bindable
  protected StartOverLiveProgrammeDialog mDialog;

  /**
   * Subclasses pass in the views they located in the inflated tree, and _localFieldCount goes to
   * the superclass unchanged.
   */
  protected PlaybackStartOverLiveDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, TextView description,
      Guideline guidelineEnd, Guideline guidelineHorizontal,
      Guideline guidelineStart, Button negativeButton,
      Button positiveButton, TextView title,
      ImageView tvIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.description = description;
    this.guidelineEnd = guidelineEnd;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineStart = guidelineStart;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
    this.tvIcon = tvIcon;
  }

  /**
   * Implementations store the dialog and schedule a rebind, so the button click handlers follow
   * the new value on the next binding pass.
   */
  public abstract void setDialog(StartOverLiveProgrammeDialog dialog);

  public StartOverLiveProgrammeDialog getDialog() {
    return mDialog;
  }

  /**
   * Uses the default binding component; root and attachToRoot have the same meaning as in
   * LayoutInflater.inflate.
   */
  public static PlaybackStartOverLiveDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybackStartOverLiveDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.playback_start_over_live_dialog and returns the binding attached to the
    // new view tree.
    return ViewDataBinding.<PlaybackStartOverLiveDialogBinding>inflateInternal(inflater, R.layout.playback_start_over_live_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  public static PlaybackStartOverLiveDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybackStartOverLiveDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<PlaybackStartOverLiveDialogBinding>inflateInternal(inflater, R.layout.playback_start_over_live_dialog, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from this layout, using the default component.
   */
  public static PlaybackStartOverLiveDialogBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybackStartOverLiveDialogBinding bind(View view,
      Object component) {
    // Cast needed because the superclass bind returns a general ViewDataBinding.
    return (PlaybackStartOverLiveDialogBinding)bind(component, view, R.layout.playback_start_over_live_dialog);
  }
}
