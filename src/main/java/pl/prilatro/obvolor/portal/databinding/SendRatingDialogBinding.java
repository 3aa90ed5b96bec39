/*
 * Holds typed handles to the six views of the send_rating_dialog layout. It provides static
 * factories that either inflate that layout or attach to a view that already holds it, through the
 * data-binding runtime. It declares no bound data and no setters; the subclass supplies the
 * rebinding work, and callers reach the views through the public final fields. The overloads
 * without a component argument delegate to their deprecated counterparts with
 * DataBindingUtil.getDefaultComponent().
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.views.AllTouchNotifyingSimpleRatingView;

public abstract class SendRatingDialogBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView overallRating;

  @NonNull
  public final TextView rateIt;

  /**
   * Typed as the project's AllTouchNotifyingSimpleRatingView, so callers reach its own API without
   * casting.
   */
  @NonNull
  public final AllTouchNotifyingSimpleRatingView ratingBar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ratingGroup;

  @NonNull
  public final ProgressBar ratingProgress;

  /**
   * The arguments must arrive in the order the subclass passes them; each view is stored as given,
   * with no null check.
   */
  protected SendRatingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerLine, TextView overallRating, TextView rateIt,
      AllTouchNotifyingSimpleRatingView ratingBar, androidx.constraintlayout.widget.ConstraintLayout ratingGroup,
      ProgressBar ratingProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.overallRating = overallRating;
    this.rateIt = rateIt;
    this.ratingBar = ratingBar;
    this.ratingGroup = ratingGroup;
    this.ratingProgress = ratingProgress;
  }

  @NonNull
  public static SendRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SendRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates send_rating_dialog and returns the runtime's binding for it; with
    // attachToRoot true, the views are added to root.
    return ViewDataBinding.<SendRatingDialogBinding>inflateInternal(inflater, R.layout.send_rating_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SendRatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SendRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SendRatingDialogBinding>inflateInternal(inflater, R.layout.send_rating_dialog, null, false, component);
  }

  @NonNull
  public static SendRatingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SendRatingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that already contains the send_rating_dialog layout instead of inflating a
    // new one.
    return (SendRatingDialogBinding)bind(component, view, R.layout.send_rating_dialog);
  }
}
