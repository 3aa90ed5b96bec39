/*
 * Gives typed access to the views of the billing_history_item layout, following the same
 * inflate-then-bind path as the other view bindings. inflate builds the layout, and bind resolves
 * seven child ids in order and throws for the first absent one. The returned instance holds the
 * root as a ConstraintLayout and one final field per child view.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;

/**
 * Binds the billing_history_item layout; its root must be a android.view.View, and all seven child ids
 * are required.
 */
public final class BillingHistoryItemBinding implements ViewBinding {
  /**
   * Filled by a cast in bind. A root view that is not a ConstraintLayout makes bind throw
   * ClassCastException, but only after all seven lookups have succeeded.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final TextView paymentDate;

  @NonNull
  public final FrameLayout paymentMethod;

  @NonNull
  public final LinearLayout paymentMethodMastercard;

  /**
   * Typed only as View, so bind accepts any view class under payment_method_paypal; the same holds
   * for paymentStart.
   */
  @NonNull
  public final android.view.View paymentMethodPaypal;

  @NonNull
  public final TextView paymentPrice;

  @NonNull
  public final android.view.View paymentStart;

  @NonNull
  public final TextView paymentStatus;

  private BillingHistoryItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull TextView paymentDate, @NonNull FrameLayout paymentMethod,
      @NonNull LinearLayout paymentMethodMastercard, @NonNull android.view.View paymentMethodPaypal,
      @NonNull TextView paymentPrice, @NonNull android.view.View paymentStart,
      @NonNull TextView paymentStatus) {
    this.rootView = rootView;
    this.paymentDate = paymentDate;
    this.paymentMethod = paymentMethod;
    this.paymentMethodMastercard = paymentMethodMastercard;
    this.paymentMethodPaypal = paymentMethodPaypal;
    this.paymentPrice = paymentPrice;
    this.paymentStart = paymentStart;
    this.paymentStatus = paymentStatus;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false; the result is not attached to
    // any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root without attaching it.
    // Attachment, when asked for, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.billing_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingHistoryItemBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the first
    // missing view. The checks run from payment_date to payment_status, and that order decides
    // which id is reported when several are absent.
    int id;
    missingId: {
      id = R.id.payment_date;
      TextView paymentDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentDate == null) {
        break missingId;
      }

      id = R.id.payment_method;
      FrameLayout paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.payment_method_mastercard;
      LinearLayout paymentMethodMastercard = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodMastercard == null) {
        break missingId;
      }

      id = R.id.payment_method_paypal;
      android.view.View paymentMethodPaypal = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodPaypal == null) {
        break missingId;
      }

      id = R.id.payment_price;
      TextView paymentPrice = ViewBindings.findChildViewById(rootView, id);
      if (paymentPrice == null) {
        break missingId;
      }

      id = R.id.payment_start;
      android.view.View paymentStart = ViewBindings.findChildViewById(rootView, id);
      if (paymentStart == null) {
        break missingId;
      }

      id = R.id.payment_status;
      TextView paymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a android.view.View.
      return new BillingHistoryItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, paymentDate, paymentMethod,
          paymentMethodMastercard, paymentMethodPaypal, paymentPrice, paymentStart, paymentStatus);
    }
    // getResourceName turns the id into its full resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
