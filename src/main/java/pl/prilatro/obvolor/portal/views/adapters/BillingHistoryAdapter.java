/*
 * Lists subscription payments. When there are more than three payments, the list shows only the
 * first three followed by a toggle row; when expanded, it shows every payment with the toggle row
 * at the end. The showAll flag is the shared state: the toggle holder flips it and rebinds
 * everything, which makes getItemCount, getItemViewType and the toggle label recompute from it.
 * The strings helper must be set before binding, because it formats the payment dates.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.models.SubscriptionPayment;
import pl.prilatro.obvolor.portal.utils.Strings;

public class BillingHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private static final int HISTORY_ITEM_TYPE = 0;
	private static final int SHOW_ALL_OR_LESS_TYPE = 1;
	/**
	 * This is the number of payments shown while the list is collapsed, and the list must be
	 * longer than this for the toggle row to appear.
	 */
	private static final int SHOWING_LIMIT = 3;
	protected Activity activity;
	protected Strings strings;
	protected List<SubscriptionPayment> billingHistory = new ArrayList<>();
	private boolean showAll = false;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		switch (viewType) {
			case HISTORY_ITEM_TYPE:
			// Any unknown view type falls back to a payment row.
			default:
				final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.billing_history_item, parent, false);
				return new HistoryItemViewHolder(view);
			case SHOW_ALL_OR_LESS_TYPE:
				final View button = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_all_or_less, parent, false);
				return new ShowAllOrLessViewHolder(button);
		}
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		switch (getItemViewType(position)) {
			case HISTORY_ITEM_TYPE:
				((HistoryItemViewHolder) holder).bind(billingHistory.get(position));
				break;
			case SHOW_ALL_OR_LESS_TYPE:
				((ShowAllOrLessViewHolder) holder).bind(showAll);
				break;
		}
	}

	@Override
	public int getItemViewType(final int position) {
		return positionIsShowAllOrLess(position) ? SHOW_ALL_OR_LESS_TYPE : HISTORY_ITEM_TYPE;
	}

	@Override
	public int getItemCount() {
		// Example with 5 payments: collapsed gives min(5,3)+1 = 4 rows, with payments at 0-2 and
		// the toggle at 3; expanded gives 5+1 = 6 rows, with the toggle at 5. With 2 payments,
		// there are 2 rows and no toggle.
		return (showAll ? billingHistory.size() : Math.min(billingHistory.size(), SHOWING_LIMIT)) + (hasShowAllOrLessButton() ? 1 : 0);
	}

	private boolean positionIsShowAllOrLess(final int position) {
		if (!hasShowAllOrLessButton())
			return false;

		// When collapsed, the toggle sits right after the first three payments; when expanded, it
		// sits after the last payment, at index size().
		return showAll ? position == billingHistory.size() : position == SHOWING_LIMIT;
	}

	private boolean hasShowAllOrLessButton() {
		// Exactly three payments show no toggle, because all of them already fit.
		return billingHistory.size() > SHOWING_LIMIT;
	}

	public void setBillingHistory(final List<SubscriptionPayment> billingHistory) {
		// Only the list reference is replaced; nothing is notified and showAll is kept, so the
		// caller must refresh the adapter itself.
		this.billingHistory = billingHistory;
	}

	public class ShowAllOrLessViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		private final String showAllString;
		private final String showLessString;

		public ShowAllOrLessViewHolder(final View itemView) {
			super(itemView);
			showAllString = itemView.getContext().getString(R.string.show_all);
			showLessString = itemView.getContext().getString(R.string.show_less);
			itemView.setOnClickListener(this);
		}

		/**
		 * The argument is showAll, so the expanded state shows the "show less" label.
		 */
		public void bind(final boolean showLess) {
			((TextView) itemView).setText(showLess ? showLessString : showAllString);
		}

		@Override
		public void onClick(final View v) {
			// The row count and the toggle position both depend on showAll, so the whole list is
			// rebound.
			showAll = !showAll;
			notifyDataSetChanged();
		}
	}

	public class HistoryItemViewHolder extends RecyclerView.ViewHolder {
		private final TextView paymentDate;
		private final TextView paymentPrice;
		private final TextView paymentStatus;
		private final View paymentMethodMastercard;
		private final View paymentMethodPaypal;
		private final String paymentStatusPaidString;
		private final String paymentStatusFailedString;
		private final int paymentStatusPaidColor;
		private final int paymentStatusFailedColor;

		public HistoryItemViewHolder(final View itemView) {
			super(itemView);
			paymentStatusPaidString = itemView.getContext().getString(R.string.payment_status_paid);
			paymentStatusFailedString = itemView.getContext().getString(R.string.payment_status_failed);
			paymentStatusPaidColor = itemView.getContext().getResources().getColor(R.color.payment_status_paid);
			paymentStatusFailedColor = itemView.getContext().getResources().getColor(R.color.payment_status_failed);
			paymentDate = itemView.findViewById(R.id.payment_date);
			paymentPrice = itemView.findViewById(R.id.payment_price);
			paymentStatus = itemView.findViewById(R.id.payment_status);
			paymentMethodMastercard = itemView.findViewById(R.id.payment_method_mastercard);
			paymentMethodPaypal = itemView.findViewById(R.id.payment_method_paypal);
		}

		public void bind(final SubscriptionPayment subscriptionPayment) {
			paymentDate.setText(strings.paymentDateFormat(subscriptionPayment.getRecivedDate()));
			// The amount is taken as an integer and divided by 100. For example, 1999 becomes
			// 19.99 before it is passed to price_format.
			paymentPrice.setText(paymentPrice.getContext().getString(R.string.price_format, subscriptionPayment.getAmount().intValue() / 100f));
			// Only the state "POSTED" counts as paid; any other state, including null, is shown as
			// failed in the failed colour.
			paymentStatus.setText("POSTED".equals(subscriptionPayment.getState()) ? paymentStatusPaidString : paymentStatusFailedString);
			paymentStatus.setTextColor("POSTED".equals(subscriptionPayment.getState()) ? paymentStatusPaidColor : paymentStatusFailedColor);
			// Each gateway maps to one icon, and any other or null gateway hides both icons.
			if ("Swedbank".equals(subscriptionPayment.getPaymentGateway())) {
				paymentMethodMastercard.setVisibility(View.VISIBLE);
				paymentMethodPaypal.setVisibility(View.GONE);
			} else if ("Paypal".equals(subscriptionPayment.getPaymentGateway())) {
				paymentMethodMastercard.setVisibility(View.GONE);
				paymentMethodPaypal.setVisibility(View.VISIBLE);
			} else {
				paymentMethodMastercard.setVisibility(View.GONE);
				paymentMethodPaypal.setVisibility(View.GONE);
			}
		}
	}
}
