/*
 * List adapter whose rows are sections, each with a title and a nested RecyclerView of product
 * cells. onCreateViewHolder inflates the row, gives its nested list the shared view pool, size
 * decorations from ItemSizeResolver and its own MultiTypeAdapter wired to the click listener.
 * onBindViewHolder then sets the title and submits the section's items to that nested adapter.
 * Changes between section lists are diffed with SectionUi.diffUtilCallback.
 */
package pl.prilatro.obvolor.portal.views.bindAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.utils.ItemSizeResolver
import pl.prilatro.obvolor.portal.utils.ItemSizeResolver_

class SectionAdapter(context: Context, val productClickListener: ProductClickListener) :
    ListAdapter<SectionUi, RecyclerView.ViewHolder>(
        SectionUi.diffUtilCallback
    ) {

    /**
     * Shared by every nested list, so cells scrolled out of one row can be reused by another.
     */
    protected val viewPool = RecyclerView.RecycledViewPool()

    private val itemSizeResolver: ItemSizeResolver_ by lazy { ItemSizeResolver_.getInstance_(context) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        LayoutInflater.from(parent.context).inflate(R.layout.fragment_schedule_day_row, parent, false)
            .run {
                findViewById<RecyclerView>(R.id.recycler).run {
                    setRecycledViewPool(viewPool)
                    // Computes cell metrics for the SectionList layout and updates this list's
                    // decorations; the block below runs on the result.
                    itemSizeResolver.calculateMetricsAndUpdateDecorations(this@run, ItemSizeResolver.Type.SectionList)
                        .run {

                            adapter = MultiTypeAdapter().apply {
                                setupClickListener(productClickListener)
                                setupSize(width, height)
                            }
                        }

                }
                // The holder keeps no view references; onBindViewHolder looks up the title and
                // nested list by id on each bind.
                return object : RecyclerView.ViewHolder(this) {}

            }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position).run sectionUi@{
            holder.itemView.run {
                findViewById<TextView>(R.id.title).run {
                    text = this@sectionUi.title
                }

                // Only a MultiTypeAdapter receives items; a row whose nested list has no adapter
                // or another type keeps its old content.
                findViewById<RecyclerView>(R.id.recycler).adapter?.run {
                    (this as? MultiTypeAdapter)?.run {
                        // The nested ListAdapter diffs these items against the row's current list,
                        // so a recycled row updates only what changed.
                        submitList(this@sectionUi.items)
                    }
                }
            }
        }

    }

}
