/*
 * Shows every LoginMethod constant, in declaration order, as a fixed list of clickable rows. The
 * adapter inflates one binding per row and hands each holder the click callback. bind then paints
 * the row, and highlighted methods get a red icon circle plus a red 2 dp border.
 */
package pl.prilatro.obvolor.portal.fragments.loginV2.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.app.ResUtils
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.ItemLoginMethodBinding
import pl.prilatro.obvolor.portal.fragments.loginV2.models.LoginMethod

class LoginMethodAdapter(val onMethodClicked: (method: LoginMethod) -> Unit) :
    RecyclerView.Adapter<LoginMethodAdapter.ViewHolder>() {

    /**
     * values() runs once at construction, so the list never changes and no notify call is needed.
     */
    val items = LoginMethod.values()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemLoginMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onMethodClicked)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(
        private val binding: ItemLoginMethodBinding,
        private val onMethodClicked: (method: LoginMethod) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The oval is created once per holder, so bind only retints it instead of building a
            // new drawable each time.
            binding.iconRoundBgView.background = ShapeDrawable(OvalShape())
        }

        fun bind(method: LoginMethod) {
            // The listener is replaced on every bind, so a recycled holder reports the method it
            // now shows.
            binding.root.setOnClickListener {
                onMethodClicked(method)
            }
            val iconRoundBgViewBgColor = if (method.highlighted) {
                Color.RED
            } else ContextCompat.getColor(binding.root.context, R.color.dire_wolf)
            binding.iconRoundBgView.background.setTint(iconRoundBgViewBgColor)

            binding.icon.setImageResource(method.imgResId)
            binding.methodTypeTextView.text = ResProvider.getString(method.textResId)
            val strokeColor = if (method.highlighted) {
                Color.RED
            } else Color.TRANSPARENT
            binding.root.setStrokeColor(ColorStateList.valueOf(strokeColor))
            // Plain rows set width 0 explicitly, because a recycled view may still carry the 2 dp
            // stroke from an earlier highlighted row.
            binding.root.strokeWidth = if (method.highlighted) ResUtils.dpToPx(2) else 0
        }
    }
}
