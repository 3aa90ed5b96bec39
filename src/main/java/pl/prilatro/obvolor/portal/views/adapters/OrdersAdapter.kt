/*
 * Shows a list of orders, one row each with payment date, product title, price and a paid or
 * failed status. setOrders replaces the whole backing list and redraws every row, and the inner
 * ViewHolder uses the adapter's Strings helper to format dates.
 */
package pl.prilatro.obvolor.portal.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import pl.draribex.foapp.app.ResProvider
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.OrderItemBinding
import pl.prilatro.obvolor.portal.models.OrderItem
import pl.prilatro.obvolor.portal.utils.Strings

class OrdersAdapter constructor(
        private val strings: Strings
) : RecyclerView.Adapter<OrdersAdapter.ViewHolder>() {

    /**
     * The adapter's own list; setOrders copies the caller's items into it, so later changes to the
     * caller's list show only after setOrders is called again.
     */
    private val orders = mutableListOf<OrderItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = OrderItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(orders[position])
    }

    override fun getItemCount(): Int = orders.size

    fun setOrders(newOrders: List<OrderItem>) {
        orders.clear()
        orders.addAll(newOrders)
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: OrderItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(order: OrderItem) {
            binding.run {
                valid.text = strings.paymentDateFormat(order.since)
                productName.text = order.product.title
                // The price is held in hundredths, e.g. 1999 becomes 19.99F before
                // R.string.price_format formats it.
                paymentPrice.text = root.context.getString(
                        R.string.price_format,
                        (order.price.toInt() / 100F)
                )

                // Only the exact string CONFIRMED counts as paid; any other status shows as
                // failed.
                paymentStatus.text = ResProvider.getString(
                        if ("CONFIRMED" == order.status) {
                            R.string.payment_status_paid
                        } else {
                            R.string.payment_status_failed
                        }
                )
                // The colour uses the same test as the text, so the two always agree.
                paymentStatus.setTextColor(ContextCompat.getColor(this@ViewHolder.binding.root.context,
                        if ("CONFIRMED" == order.status) {
                            R.color.payment_status_paid
                        } else {
                            R.color.payment_status_failed
                        }))
            }
        }
    }
}
