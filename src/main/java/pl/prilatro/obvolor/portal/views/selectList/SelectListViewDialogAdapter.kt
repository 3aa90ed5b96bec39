/*
 * Holds the dialog's string rows and the chosen index, and bumps two LiveData streams. setListData
 * replaces the rows and posts only a value. A tap moves the choice, redraws the old and new rows,
 * then posts the value followed by the index. Both posts use setValue, so they must run on the
 * main thread.
 */
package pl.prilatro.obvolor.portal.views.selectList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import pl.prilatro.obvolor.portal.databinding.ViewSelectListDialogItemBinding

/**
 * The rows of the select list dialog: the chosen row shows its icon. A tap on a row posts its index and its
 * label; setting the list posts only the label of the chosen row.
 */
class SelectListViewDialogAdapter : RecyclerView.Adapter<SelectListViewDialogAdapter.ViewHolder>() {

    private val items = mutableListOf<String>()
    /**
     * The row that shows the icon. It may point outside the list after setListData, in which case
     * no row shows the icon.
     */
    private var chosenIndex = 0

    private val _chosenIndexLiveData = MutableLiveData<Int>()
    val chosenIndexLiveData: LiveData<Int>
        get() = _chosenIndexLiveData

    private val _valueLiveData = MutableLiveData<String>()
    val valueLiveData: LiveData<String>
        get() = _valueLiveData

    fun setListData(list: List<String>, chosen: Int) {
        items.clear()
        items.addAll(list)
        chosenIndex = chosen
        // Example: setListData(["A","B"], 5) stores the rows and index 5 but posts nothing,
        // because getOrNull returns null. The index stream is never posted here.
        items.getOrNull(chosen)?.let { _valueLiveData.value = it }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ViewSelectListDialogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.viewSelectListDialogItemText.text = items[position]
        holder.binding.viewSelectListDialogItemIcon.visibility =
            if (position == chosenIndex) View.VISIBLE else View.INVISIBLE
        holder.binding.root.setOnClickListener {
            // The position is read at click time rather than captured at bind, so the tap hits the
            // row's current place in the list.
            val index = holder.bindingAdapterPosition
            // The holder is not attached to a valid position, for example during removal, so the
            // tap is ignored.
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            val previous = chosenIndex
            chosenIndex = index
            // Both rows are rebound so the icon moves from the old row to the new one. When the
            // same row is tapped twice, it is redrawn twice.
            notifyItemChanged(previous)
            notifyItemChanged(index)
            // The value is posted before the index, so observers of the index find the new value
            // already set.
            _valueLiveData.value = items[index]
            _chosenIndexLiveData.value = index
        }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val binding: ViewSelectListDialogItemBinding) : RecyclerView.ViewHolder(binding.root)
}
