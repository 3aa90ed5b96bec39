/*
 * Lists externally supplied partners as rows, each with a label and a logo that Coil loads from a
 * URL. Tapping a row passes that Partner to the callback.
 */
package pl.prilatro.obvolor.portal.fragments.loginV2.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import pl.prilatro.obvolor.portal.databinding.ItemLoginPartnerBinding
import pl.prilatro.obvolor.portal.fragments.loginV2.models.Partner

class PartnersAdapter(private val onPartnerClicked: (partner: Partner) -> Unit) :
    RecyclerView.Adapter<PartnersAdapter.ViewHolder>() {

    /**
     * Assigning a list redraws every row through notifyDataSetChanged, with no diffing. The
     * matching lint warning is suppressed.
     */
    var items: List<Partner> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemLoginPartnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onPartnerClicked)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(
        private val binding: ItemLoginPartnerBinding,
        private val onPartnerClicked: (partner: Partner) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(partner: Partner) {

            binding.partnerNameTextView.text = partner.label
            // Coil fetches the image from iconUrl asynchronously, then sets it into the view.
            binding.partnerLogoImageView.load(partner.iconUrl)
            // The listener is set on each bind, so a recycled holder reports the partner it
            // currently shows.
            binding.root.setOnClickListener {
                onPartnerClicked(partner)
            }
        }
    }
}
