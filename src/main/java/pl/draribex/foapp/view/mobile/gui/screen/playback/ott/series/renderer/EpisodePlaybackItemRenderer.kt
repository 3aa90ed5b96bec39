/*
 * Binds an episode to its list row: the data-binding item, the row's selected state, a scrolling
 * description and a click that hands the episode to the callback, whose return value is ignored.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer

import android.text.method.ScrollingMovementMethod

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.EpisodePlaybackItemBinding
import pl.draribex.foapp.view.mobile.gui.model.EpisodeUi

class EpisodePlaybackItemRenderer(
    private val callback: (episode: EpisodeUi) -> Any
) : BaseRenderer<EpisodePlaybackItemBinding, EpisodeUi>() {
    override fun bindViewHolder(holder: BaseViewHolder<EpisodePlaybackItemBinding>, item: EpisodeUi) {
        holder.binding.item = item
        holder.binding.root.isSelected = item.selected
        // A new movement method is set on each bind so the description text can scroll within its
        // own bounds.
        holder.binding.description.movementMethod = ScrollingMovementMethod()

        holder.itemView.setOnClickListener {
            callback.invoke(item)
        }
    }

    override val layoutId: Int get() = R.layout.episode_playback_item
}
