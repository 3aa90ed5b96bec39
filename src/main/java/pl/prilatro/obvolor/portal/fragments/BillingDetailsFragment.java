/*
 * Shows the account's billing details: the current plan name, the next billing date and a list of
 * past subscription payments. setup() connects the RecyclerView to the adapter and starts two
 * independent client requests. Each is observed on the main thread and passes failures to
 * ErrorManager. Both subscriptions share one CompositeDisposable, which is cleared with the view
 * and disposed with the fragment. From onResume until onDestroy the menu icon is hidden through
 * bus events.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import pl.draribex.foapp.domain.model.analytics.ReportViewType;
import pl.prilatro.obvolor.portal.analytics.AnalyticsViewEventLogger;
import pl.prilatro.obvolor.portal.managers.ErrorManager;
import pl.prilatro.obvolor.portal.models.BillingDetails;
import pl.prilatro.obvolor.portal.models.BillingDetailsProduct;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.Strings;
import pl.prilatro.obvolor.portal.views.adapters.BillingHistoryAdapter;

public class BillingDetailsFragment extends BaseFragment {

    /**
     * Holds both requests: clear() in onDestroyView leaves it usable if the view is created again,
     * while dispose() in onDestroy ends it for good.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private final Lazy<AnalyticsViewEventLogger> eventLogger = KoinJavaComponent.inject(AnalyticsViewEventLogger.class);
    protected TextView planName;
    protected TextView planPrice;
    protected TextView nextBillingDate;
    protected TextView nextBillingDateLabel;
    protected RecyclerView billingHistory;

    protected IxdaDorClient client;

    protected BillingHistoryAdapter adapter;

    protected Strings strings;

    ErrorManager errorManager;

    protected EventBus bus;

    protected void setup() {
        billingHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        billingHistory.setAdapter(adapter);

        disposable.add(client.getBilling().observeOn(AndroidSchedulers.mainThread()).subscribe(billingDetails -> {
            // The plan name and the next billing date keep their layout visibility unless the
            // response carries products or a date.
            if (billingDetails.getProducts() != null && !billingDetails.getProducts().isEmpty()) {
                planName.setVisibility(View.VISIBLE);
                planName.setText(getProductNameToShow(billingDetails));
            }
            if (billingDetails.getSubscription() != null && billingDetails.getSubscription().getNextBillingDate() != null) {
                nextBillingDate.setText(strings.paymentDateFormat(billingDetails.getSubscription().getNextBillingDate()));
                nextBillingDate.setVisibility(View.VISIBLE);
                nextBillingDateLabel.setVisibility(View.VISIBLE);
            }
        }, e -> {
            errorManager.onError(this, e);
        }));

        disposable.add(client.getSubscriptionPayments().observeOn(AndroidSchedulers.mainThread()).subscribe(billingHistory -> {
            // Replaces the adapter's list and redraws every row.
            adapter.setBillingHistory(billingHistory);
            adapter.notifyDataSetChanged();
        }, e -> {
            errorManager.onError(this, e);
        }));
    }

    /**
     * Returns the name of the first product whose id is not TVODS, or an empty string when every
     * product is TVODS; e.g. products [TVODS, A] give A's name.
     */
    private String getProductNameToShow(BillingDetails billingDetails) {
        String productNameToShow = "";
        for (BillingDetailsProduct billingDetailsProduct : billingDetails.getProducts()) {
            if (!billingDetailsProduct.getProductId().equals("TVODS")) {
                productNameToShow = billingDetailsProduct.getProductName();
                break;
            }
        }
        return productNameToShow;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the menu icon on each resume; only onDestroy shows it again.
        bus.post(new NavigationFragment.HideMenuIconEvent(true));
    }

    @Override
    public void onDestroyView() {
        disposable.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        bus.post(new NavigationFragment.HideMenuIconEvent(false));
        // Pending requests are cleared in onDestroyView, so no response arriving after the view is
        // gone touches the cleared view fields.
        disposable.dispose();
        super.onDestroy();
    }

    protected void onCloseButtonClick() {
        back();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports the payment details view each time the fragment starts.
        eventLogger.getValue().report("PAYMENT_DETAILS", ReportViewType.MY_ACCOUNT, null, null);
    }
}
