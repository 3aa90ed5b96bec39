/*
 * Lists one parent's child menu items from a fixed list given at construction, marking the child
 * whose name matches selectedName and passing clicks to the callback. The drawer adapter builds a
 * new instance on each bind rather than updating one, since neither the list nor the selection can
 * change here.
 */
package pl.prilatro.obvolor.portal.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.prilatro.obvolor.portal.databinding.MenuItemBinding
import pl.prilatro.obvolor.portal.models.DynamicMenuItem

class SubMenuAdapter(
        private val items: List<DynamicMenuItem>,
        private val selectedName: String?,
        private val onItemClickListener: (DynamicMenuItem) -> Unit

) : RecyclerView.Adapter<SubMenuAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], selectedName, onItemClickListener)
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(private val binding: MenuItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun getBinding(): MenuItemBinding {
            return binding
        }

        fun bind(item: DynamicMenuItem, selectedName: String? = null, onClick: (DynamicMenuItem) -> Unit) {
            binding.text.setText(item.name)
            // The null check stops a null item name from matching a null selectedName, so with no
            // selection no row is marked.
            binding.markerView.isSelected = item.name == selectedName && selectedName != null
            // The listener is reset on every bind so a recycled holder reports its current item,
            // not an earlier one.
            binding.root.setOnClickListener { onClick(item) }
        }


    }
}
