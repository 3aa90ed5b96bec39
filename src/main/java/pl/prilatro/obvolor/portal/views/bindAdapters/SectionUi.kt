/*
 * Describes one titled row of products, with a DiffUtil callback that treats two sections as the
 * same row when their ids match.
 */
package pl.prilatro.obvolor.portal.views.bindAdapters

import androidx.recyclerview.widget.DiffUtil
import pl.prilatro.obvolor.portal.models.Product

data class SectionUi(val id: Int, val title: String, val items: List<Product>) {

   companion object {
      val diffUtilCallback = object : DiffUtil.ItemCallback<SectionUi>() {
         override fun areItemsTheSame(oldItem: SectionUi, newItem: SectionUi): Boolean {
            return oldItem.id == newItem.id
         }

         override fun areContentsTheSame(oldItem: SectionUi, newItem: SectionUi): Boolean {
            // Data-class equality compares id, title and items, so a change in any of them counts
            // as a content change.
            return oldItem == newItem
         }

      }
   }
}
