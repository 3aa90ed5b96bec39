/*
 * Gives typed access to the views of the billing_details layout. Callers either inflate the layout
 * through one of the two inflate overloads or pass an already inflated root to bind. Both paths
 * end in bind, which looks up fourteen child ids in a fixed order and stops at the first one that
 * is absent. The private constructor runs only when every lookup succeeds, so each public field of
 * a returned instance refers to a view inside the same root.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;

public final class BillingDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root view it receives to FrameLayout, so a root of another
   * type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView billingHistory;

  @NonNull
  public final View billingHistoryBottomSeparator;

  @NonNull
  public final TextView billingHistoryLabel;

  @NonNull
  public final View billingHistoryTopSeparator;

  @NonNull
  public final TextView billingLabel;

  @NonNull
  public final android.widget.Button closeButton;

  @NonNull
  public final TextView detailsLabel;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout formOuterEnd;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout formOuterStart;

  @NonNull
  public final TextView nextBillingDate;

  @NonNull
  public final TextView nextBillingDateLabel;

  @NonNull
  public final TextView planName;

  @NonNull
  public final TextView planPrice;

  @NonNull
  public final View topSeparator;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * It only stores references and does no lookup of its own.
   */
  private BillingDetailsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView billingHistory,
      @NonNull View billingHistoryBottomSeparator, @NonNull TextView billingHistoryLabel,
      @NonNull View billingHistoryTopSeparator, @NonNull TextView billingLabel,
      @NonNull android.widget.Button closeButton, @NonNull TextView detailsLabel,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout formOuterEnd,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout formOuterStart, @NonNull TextView nextBillingDate,
      @NonNull TextView nextBillingDateLabel, @NonNull TextView planName,
      @NonNull TextView planPrice, @NonNull View topSeparator) {
    this.rootView = rootView;
    this.billingHistory = billingHistory;
    this.billingHistoryBottomSeparator = billingHistoryBottomSeparator;
    this.billingHistoryLabel = billingHistoryLabel;
    this.billingHistoryTopSeparator = billingHistoryTopSeparator;
    this.billingLabel = billingLabel;
    this.closeButton = closeButton;
    this.detailsLabel = detailsLabel;
    this.formOuterEnd = formOuterEnd;
    this.formOuterStart = formOuterStart;
    this.nextBillingDate = nextBillingDate;
    this.nextBillingDateLabel = nextBillingDateLabel;
    this.planName = planName;
    this.planPrice = planPrice;
    this.topSeparator = topSeparator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater, but attachToRoot is always false. The parent only shapes
    // the root's layout params, and the inflater returns the layout's own root rather than the
    // parent. Any attaching is done separately below.
    View root = inflater.inflate(R.layout.billing_details, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingDetailsBinding bind(@NonNull View rootView) {
    // Each lookup assigns id before it searches, so when break leaves the labeled block, id still
    // names the view that was not found. Example: if billing_history and its bottom separator
    // exist but billing_history_label does not, the third check breaks with id equal to
    // R.id.billing_history_label, and the later lookups never run.
    int id;
    missingId: {
      id = R.id.billing_history;
      // The generic result is cast to the variable's type. A view with the right id but another
      // class therefore fails here with ClassCastException.
      RecyclerView billingHistory = ViewBindings.findChildViewById(rootView, id);
      if (billingHistory == null) {
        break missingId;
      }

      id = R.id.billing_history_bottom_separator;
      View billingHistoryBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (billingHistoryBottomSeparator == null) {
        break missingId;
      }

      id = R.id.billing_history_label;
      TextView billingHistoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (billingHistoryLabel == null) {
        break missingId;
      }

      id = R.id.billing_history_top_separator;
      View billingHistoryTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (billingHistoryTopSeparator == null) {
        break missingId;
      }

      id = R.id.billing_label;
      TextView billingLabel = ViewBindings.findChildViewById(rootView, id);
      if (billingLabel == null) {
        break missingId;
      }

      id = R.id.close_button;
      android.widget.Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.details_label;
      TextView detailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailsLabel == null) {
        break missingId;
      }

      id = R.id.form_outer_end;
      androidx.constraintlayout.widget.ConstraintLayout formOuterEnd = ViewBindings.findChildViewById(rootView, id);
      if (formOuterEnd == null) {
        break missingId;
      }

      id = R.id.form_outer_start;
      androidx.constraintlayout.widget.ConstraintLayout formOuterStart = ViewBindings.findChildViewById(rootView, id);
      if (formOuterStart == null) {
        break missingId;
      }

      id = R.id.next_billing_date;
      TextView nextBillingDate = ViewBindings.findChildViewById(rootView, id);
      if (nextBillingDate == null) {
        break missingId;
      }

      id = R.id.next_billing_date_label;
      TextView nextBillingDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (nextBillingDateLabel == null) {
        break missingId;
      }

      id = R.id.plan_name;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.plan_price;
      TextView planPrice = ViewBindings.findChildViewById(rootView, id);
      if (planPrice == null) {
        break missingId;
      }

      id = R.id.top_separator;
      View topSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
        break missingId;
      }

      // Reached only when none of the fourteen checks broke out of the block.
      return new BillingDetailsBinding((FrameLayout) rootView, billingHistory,
          billingHistoryBottomSeparator, billingHistoryLabel, billingHistoryTopSeparator,
          billingLabel, closeButton, detailsLabel, formOuterEnd, formOuterStart, nextBillingDate,
          nextBillingDateLabel, planName, planPrice, topSeparator);
    }
    // Turns the numeric id into its resource name for the message. The exception type is
    // NullPointerException, so callers that want to handle a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
