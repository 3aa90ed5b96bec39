/*
 * Shows the subscriber's plan. setup fetches payments of the postpaid and provisioning kinds,
 * findCurrentPlan splits confirmed orders into current and future by comparing their dates with
 * the current instant, and showSubscriberData writes the email, phone and plan lists into four
 * text views. The service, cache, bus and error-handler fields must be assigned, and the views
 * bound, before setup runs. On resume the fragment posts an event hiding the menu icon, and on
 * destroy it posts one showing it again. The disposable container ties the request to the view: it
 * is cleared with the view and disposed with the fragment.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import com.google.common.collect.ImmutableList;

import org.koin.java.KoinJavaComponent;
import org.threeten.bp.Instant;
import org.threeten.bp.format.DateTimeFormatter;

import pl.draribex.foapp.app.ResProvider;
import pl.draribex.foapp.domain.model.SubscriberDetail;
import pl.draribex.foapp.domain.model.analytics.ReportViewType;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.analytics.AnalyticsViewEventLogger;
import pl.prilatro.obvolor.portal.managers.ErrorManager;
import pl.prilatro.obvolor.portal.managers.OfflineCache;
import pl.prilatro.obvolor.portal.managers.TimeProvider;
import pl.prilatro.obvolor.portal.models.OrderItem;
import pl.prilatro.obvolor.portal.models.OrderItemList;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.EventBus;

public class MyPlanFragment extends BaseFragment {
    /**
     * The two payment kinds that setup requests together in one call.
     */
    public static final String PAYMENT_POSTPAID = "POSTPAID";
    public static final String PAYMENT_PROVISIONING = "PROVISIONING";

    protected TextView subscriptionEmail, subscriptionPhone, currentPlanNameView, futurePlanNameView;

    protected EventBus bus;
    protected OfflineCache offlineCache;
    protected IxdaDorClient client;
    protected ErrorManager errorManager;

    private final CompositeDisposable disposable = new CompositeDisposable();
    private final Lazy<AnalyticsViewEventLogger> eventLogger = KoinJavaComponent.inject(AnalyticsViewEventLogger.class);

    protected void setup() {
        // Results move to the main thread because findCurrentPlan ends by writing to views.
        // Failures go to the error manager along with this fragment.
        disposable.add(client.getPayments(ImmutableList.of(PAYMENT_POSTPAID, PAYMENT_PROVISIONING))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::findCurrentPlan, error -> errorManager.onError(this, error)));
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.post(new NavigationFragment.HideMenuIconEvent(true));
    }

    @Override
    public void onDestroyView() {
        // clear() disposes a pending request but keeps the container usable, so a recreated view
        // can start a new one.
        disposable.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        bus.post(new NavigationFragment.HideMenuIconEvent(false));
        // dispose() also makes the container dispose anything added to it later.
        disposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reported on every start, so returning to this screen logs the view again.
        eventLogger.getValue().report("MY_PLAN", ReportViewType.MY_ACCOUNT, null, null);
    }

    // Confirmed orders active now (or without an end date) are current; those starting later are future.
    private void findCurrentPlan(OrderItemList orderItemList) {
        List<OrderItem> items = orderItemList.getItems();
        Instant now = TimeProvider.get().instantNow();
        List<OrderItem> itemsCurrent = new ArrayList<>();
        List<OrderItem> itemsFuture = new ArrayList<>();
        for (OrderItem orderItem : items) {
            // Orders with any other status are skipped entirely.
            if(orderItem.getStatus().equals("CONFIRMED")){
                boolean isCurrent = false;
                boolean badTill = false;
                // Worked cases: since one day ago and till one day ahead is current, and since one
                // day ago with no till is current. Since and till both in the past is dropped.
                // Since one day ahead is future whatever its till. An order whose since equals now
                // lands in neither list.
                if (orderItem.getTill() != null) {
                    if(orderItem.getSince().isBefore(now) && orderItem.getTill().isAfter(now)) {
                        isCurrent = true;
                    }
                }
                if (orderItem.getTill() == null) {
                    if(orderItem.getSince().isBefore(now))
                        badTill = true;
                }
                if(isCurrent || badTill){
                    itemsCurrent.add(orderItem);
                }else{
                    if(orderItem.getSince().isAfter(now)){
                        itemsFuture.add(orderItem);
                    }
                }
            }
        }
        // Subscriber contact details come from the offline cache, not from the payments response.
        SubscriberDetail subscriber = offlineCache.getSubscriber();
        String email = subscriber.getEmail();
        String phone = subscriber.getPhone();
        showSubscriberData(email, phone, itemsCurrent, itemsFuture);
    }

    private void showSubscriberData(String email, String phone, List<OrderItem> orderItemsCurrent, List<OrderItem> orderItemsFuture) {

        subscriptionEmail.setText(email);

        // An empty or null phone hides the row instead of showing an empty label.
        if (!TextUtils.isEmpty(phone)) {
            subscriptionPhone.setText(ResProvider.INSTANCE.getString(R.string.phone, phone));
        } else {
            subscriptionPhone.setVisibility(View.GONE);
        }

        String tillString = "";
        // Dates show as two-digit day, two-digit month and four-digit year separated by dots,
        // after TimeProvider converts the instant to local time.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy");
        // With no current orders, the view keeps whatever text it already had.
        if (orderItemsCurrent.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (OrderItem orderItem : orderItemsCurrent) {
                // Orders with an end date use the till template with title and formatted end.
                // Orders without one show only the title, followed by a newline.
                if(orderItem.getTill() != null) {
                    builder.append(ResProvider.INSTANCE.getString(R.string.plan_details_till, orderItem.getProduct().getTitle(), formatter.format(TimeProvider.get().toLocal(orderItem.getTill()))));
                }else{
                    builder.append(orderItem.getProduct().getTitle());
                    builder.append("\n");
                }
            }
            tillString = builder.toString();
            currentPlanNameView.setText(tillString);
        }

        if (orderItemsFuture.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (OrderItem orderItem : orderItemsFuture) {
                // Future orders with a start use the from template with title and formatted start
                // date; otherwise only the title and a newline.
                if(orderItem.getSince() != null) {
                    builder.append(ResProvider.INSTANCE.getString(R.string.plan_details_from, orderItem.getProduct().getTitle(), formatter.format(TimeProvider.get().toLocal(orderItem.getSince()))));
                }else{
                    builder.append(orderItem.getProduct().getTitle());
                    builder.append("\n");
                }
            }
            tillString = builder.toString();
            // The joined future entries are wrapped in the future_plan_name template rather than
            // set directly.
            futurePlanNameView.setText(ResProvider.INSTANCE.getString(R.string.future_plan_name, tillString));
        }
    }

    protected void onCloseButtonClick() {
        // Reached from the close button listener that MyPlanFragment_ sets in onViewChanged.
        back();
    }
}
