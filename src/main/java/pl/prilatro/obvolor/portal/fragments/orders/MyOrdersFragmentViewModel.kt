/*
 * Loads payments from IxdaDorClient, keeps only order items whose product type is listed in
 * ordersToShow, and publishes the result through orderList on the main thread. Failures go to
 * ErrorManager, and the subscription joins the disposables inherited from BaseViewModel. Analytics
 * calls such as report are delegated to AnalyticsViewEventLogger.
 */
package pl.prilatro.obvolor.portal.fragments.orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.domain.interactor.analytics.ViewEventLogger
import pl.prilatro.obvolor.portal.analytics.AnalyticsViewEventLogger
import pl.prilatro.obvolor.portal.managers.ErrorManager
import pl.prilatro.obvolor.portal.models.OrderItem
import pl.prilatro.obvolor.portal.models.OrderItemList
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

class MyOrdersFragmentViewModel(
    private val client: IxdaDorClient,
    private val errorManager: ErrorManager,
    private val analyticsViewEventLogger: AnalyticsViewEventLogger,
) : BaseViewModel(), ViewEventLogger by analyticsViewEventLogger {

    /**
     * Seeded with an empty list so observers get a non-null list before loading finishes.
     */
    private val _orderList = MutableLiveData<List<OrderItem>>(emptyList())
    val orderList: LiveData<List<OrderItem>>
        get() = _orderList

    fun loadOrders() {
        client.payments
            .map { filterOrdersToShow(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { errorManager.onError(this, it) },
                onSuccess = { ordersList ->
                    _orderList.value = ordersList
                }
            )
            .addTo(disposables)
    }

    companion object {
        private val ordersToShow: Set<String> = hashSetOf("")

        fun filterOrdersToShow(orderItemList: OrderItemList): List<OrderItem> {
            // Exact, case-sensitive match on product.type. An OrderItemList with no items yields
            // an empty list.
            return orderItemList.items.filter { ordersToShow.contains(it.product.type) }
        }
    }
}
