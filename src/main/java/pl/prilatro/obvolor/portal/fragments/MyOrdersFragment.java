/*
 * Shows the user's orders. setup loads payments from the client, keeps only products whose type is
 * in ordersToShow, and fills the list adapter on the main thread, while errors go to the error
 * manager. While the screen is resumed, it asks the navigation fragment through the event bus to
 * hide its menu icon. When destroyed, it restores the icon and cancels pending loads.
 */
package pl.prilatro.obvolor.portal.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Sets;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Set;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.ErrorManager;
import pl.prilatro.obvolor.portal.managers.StatisticsController;
import pl.prilatro.obvolor.portal.models.OrderItemList;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.views.adapters.OrdersAdapter;

@EFragment(R.layout.my_orders)
public class MyOrdersFragment extends BaseFragment {

    /**
     * Product types allowed into the list. With only "VOD" here, a response holding a VOD item, an
     * item of another type and a second VOD item shows two rows.
     */
    private static final Set<String> ordersToShow =  Sets.newHashSet("VOD");
    @ViewById(R.id.orders) public RecyclerView orders;
    @Bean public IxdaDorClient client;
    @Bean public EventBus bus;
    @Bean public OrdersAdapter adapter;
    @Bean public ErrorManager errorManager;
    @Bean public StatisticsController statisticsController;
    private final CompositeDisposable disposable = new CompositeDisposable();

    @AfterViews public void setup() {
        statisticsController.onView("MY_ACCOUNT", "MY_ORDERS");
        orders.setLayoutManager(new LinearLayoutManager(getActivity()));
        orders.setAdapter(adapter);
        // setup runs each time the view is created, and each run adds its subscription to this
        // container, which is disposed only in onDestroy.
        disposable.add(
                client.getPayments()
                        .map(OrderItemList::getItems)
                        .flatMap(
                                items -> Observable.fromIterable(items)
                                        .filter(item -> ordersToShow.contains(item.getProduct().getType()))
                                        .toList()
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                items -> {
                                    // The adapter receives the filtered list and is then told to
                                    // redraw everything. The results arrive on the main thread
                                    // because of the observeOn above.
                                    adapter.setOrders(items);
                                    adapter.notifyDataSetChanged();
                                },
                                e -> errorManager.onError(this, e)
                        )
        );
    }

    @Override public void onResume() {
        super.onResume();
        // Posted on every resume, not once, so the icon is hidden again whenever the user returns
        // to this screen.
        bus.post(new NavigationFragment.HideMenuIconEvent(true));
    }

    @Override public void onDestroy() {
        bus.post(new NavigationFragment.HideMenuIconEvent(false));
        // Disposing stops a still-running request from updating the adapter after the fragment is
        // gone. The bus event is posted first, so the icon is restored in any case.
        disposable.dispose();
        super.onDestroy();
    }

    @Click(R.id.close_button) public void onCloseButtonClick() {
        back();
    }

}
