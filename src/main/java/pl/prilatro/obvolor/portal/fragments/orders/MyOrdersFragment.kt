/*
 * Shows the user's orders in a list with a close button. onViewCreated attaches OrdersAdapter,
 * asks the view model to load orders and observes orderList, so each list it publishes replaces
 * the adapter's contents. onStart reports the view for analytics and tells MainActivity to show
 * the non-main menu icon, and onStop switches it back.
 */
package pl.prilatro.obvolor.portal.fragments.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.model.analytics.ReportViewType
import pl.prilatro.obvolor.portal.activities.MainActivity
import pl.prilatro.obvolor.portal.databinding.MyOrdersBinding
import pl.prilatro.obvolor.portal.fragments.BaseFragment
import pl.prilatro.obvolor.portal.fragments.NavigationFragment
import pl.prilatro.obvolor.portal.utils.Strings
import pl.prilatro.obvolor.portal.views.adapters.OrdersAdapter

class MyOrdersFragment : BaseFragment() {

    private var binding: MyOrdersBinding by autoCleared()

    private val strings: Strings by inject()
    private val myOrdersFragmentViewModel: MyOrdersFragmentViewModel by viewModel()

    /**
     * Lazy, so one adapter is built on first use in onViewCreated and reused whenever this
     * fragment instance recreates its view.
     */
    private val ordersAdapter: OrdersAdapter by lazy { OrdersAdapter(strings) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = MyOrdersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.orders.adapter = ordersAdapter

        // Runs on every view creation, so each return from the back stack fetches again. Observing
        // afterwards loses nothing, because LiveData hands a new observer its current value.
        myOrdersFragmentViewModel.loadOrders()

        // Bound to viewLifecycleOwner, so the observer is removed with the view rather than with
        // the fragment.
        myOrdersFragmentViewModel.orderList.observe(viewLifecycleOwner) { orders ->
            ordersAdapter.setOrders(orders)
        }

        binding.closeButton.setOnClickListener {
            back()
        }
    }

    override fun onStart() {
        super.onStart()
        // Pairs with onStop, so the non-main icon shows only while this screen is started.
        setVisibilityOfMenuIcon(isMainTypeOfMenu = false)
        myOrdersFragmentViewModel.report(
            name = "MY_ORDERS",
            type = ReportViewType.MY_ACCOUNT
        )
    }

    override fun onStop() {
        super.onStop()
        setVisibilityOfMenuIcon(isMainTypeOfMenu = true)
    }

    /**
     * The safe cast makes this a no-op when the fragment is detached or hosted by another
     * activity.
     */
    private fun setVisibilityOfMenuIcon(isMainTypeOfMenu: Boolean) {
        (activity as? MainActivity)?.onEvent(NavigationFragment.HideMenuIconEvent(isMainTypeOfMenu))
    }
}
