/*
 * Renders one drawer menu row from a MenuItemUi: the label, the selection state on both the text
 * and the marker, an optional remote icon, and a click callback. The icon tint is applied once,
 * when the holder is built. bind runs on each reuse and overwrites every per-item property, so a
 * recycled holder shows only the current item.
 */
package pl.prilatro.obvolor.portal.views.adapters.vh

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.ImageViewCompat

import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.MenuItemBinding
import pl.prilatro.obvolor.portal.models.DynamicMenuItem
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge
import pl.prilatro.obvolor.portal.views.uimodel.MenuItemUi

class MenuItemHolder(val binding: MenuItemBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The tint does not depend on the item, so it is set once per holder instead of in bind.
        ImageViewCompat.setImageTintList(
                binding.image, AppCompatResources.getColorStateList(binding.root.context, R.color.drawer_item_text))
    }

    fun bind(imageLoaderBridge: ImageLoaderBridge, item: MenuItemUi, onClick: (DynamicMenuItem) -> Unit) {
        binding.text.text = item.realLabel
        binding.text.isSelected = item.isSelected
        binding.text.tag = item.menuItem.inAppDestination
        if (TextUtils.isEmpty(item.menuItem.iconUrl)) {
            // INVISIBLE keeps the icon's space, so labels stay aligned with rows that do have
            // icons.
            binding.image.visibility = View.INVISIBLE
        } else {
            binding.image.visibility = View.VISIBLE
            imageLoaderBridge.fromUrl(item.menuItem.iconUrl).loadInto(binding.image)
        }
        binding.root.contentDescription = item.realLabel
        binding.markerView.isSelected = item.isSelected
        binding.root.setOnClickListener {
            onClick(item.menuItem)
        }
    }
}
