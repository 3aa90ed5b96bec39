/*
 * A tappable view that lets the user pick one category from a dialog and publishes the chosen
 * category id as LiveData. setListData fills the list, sets the id and sets the label. A tap on
 * the root view opens a new SelectListViewDialog seeded with the category names and the current
 * index. The dialog's chosen index is mapped back to a category id and posted, and its chosen item
 * value becomes the label.
 */
package pl.prilatro.obvolor.portal.views.selectList

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewTreeLifecycleOwner
import pl.draribex.foapp.domain.model.Category
import pl.prilatro.obvolor.portal.databinding.ViewSelectListBinding
import pl.prilatro.obvolor.portal.utils.extensions.getFragmentManager

class SelectListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Holds the dialog currently shown so that a second tap can dismiss it first. It is cleared
     * once a pick arrives.
     */
    private var dialog: SelectListViewDialog? = null
    private val binding = ViewSelectListBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    private val listData = mutableListOf<Category>()
    /**
     * Has no value until setListData is called.
     */
    private val _chosenCategoryIdLiveData = MutableLiveData<Int>()
    val chosenCategoryIdLiveData: LiveData<Int>
        get() = _chosenCategoryIdLiveData

    init {
        binding.root.setOnClickListener {
            showListDialog()
        }
    }

    private fun createListDialog(): SelectListViewDialog {
        // Falls back to index 0 when nothing is chosen yet. The chosen id is mapped to its index
        // in listData as the dialog's starting index.
        val dialog = SelectListViewDialog.newInstance(
            listData.map { it.name },
            listData.indexOfFirst { it.id == chosenCategoryIdLiveData.value }.coerceAtLeast(0)
        )

        this.dialog = dialog

        // Observers are tied to the view tree's lifecycle owner. If none is attached, the dialog
        // still shows, but picks never reach chosenCategoryIdLiveData or the label.
        ViewTreeLifecycleOwner.get(this@SelectListView)?.let { lifecycleOwner->
            dialog.apply {
                chosenIndexLiveData.observe(lifecycleOwner) {index ->
                    if (isAdded) {
                        dismiss()
                    }
                    this@SelectListView.dialog = null
                    // Maps the picked index back to an id. For example, with ids [7, 9], index 1
                    // posts 9. Observers get the value later on the main thread.
                    _chosenCategoryIdLiveData.postValue(listData[index].id)
                }
                chosenItemValue.observe(lifecycleOwner) {value ->
                    updateValue(value)
                }
            }
        }
        return dialog
    }

    private fun showListDialog() {
        (binding.root.getFragmentManager())?.let {
            // Dismisses any earlier dialog so that only one is open at a time.
            dialog?.dismiss()
            createListDialog().show(it, "select_list_view_dialog")
        }
    }

    private fun updateValue(label: String?) {
        binding.viewSelectListText.text = label
    }

    fun setListData(newData: List<Category>, selectedId: Int = -45) {
        // Skips the update when both the list (compared by equals) and the id are unchanged, so
        // repeated calls neither reset the label nor re-emit the id.
        if (listData != newData || _chosenCategoryIdLiveData.value != selectedId) {
            listData.clear()

            listData.addAll(newData)
            _chosenCategoryIdLiveData.value = selectedId
            // If no category has selectedId, the label is set to null.
            updateValue(newData.find { it.id == selectedId }?.name)
        }
    }
}
