/*
 * Holds one episode's data for display in a list and maps domain Episode objects into it, marking
 * the one whose id matches a current id as selected. It supplies a DiffUtil callback so list
 * updates can match items by episode id and compare them by full equality. It writes itself to a
 * Parcel and is read back by CREATOR, so it can be passed between Android components. It also
 * builds a localized meta data line from season, episode and duration.
 */
package pl.draribex.foapp.view.mobile.gui.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.view.mobile.gui.util.UiDataFormatter
import pl.draribex.foapp.view.mobile.gui.util.UiRawData

data class EpisodeUi(
    val episodeId: Int,
    val title: String,
    val serialTitle: String,
    val description: String,
    val lead: String,
    val image: String,
    val seasonNumber: Int,
    val episodeNumber: Int,
    val showEpisodeNumber: Boolean,
    val duration: Int = 0,
    val selected: Boolean = false
) : Parcelable, RenderableListItem {

    /**
     * The getter returns a new callback object on every access. Items match by episodeId, and
     * contents are compared with data-class equality, so a change to only selected or duration
     * counts as changed content for the same item.
     */
    override val itemCallback: DiffUtil.ItemCallback<out RenderableListItem>
        get() = object : DiffUtil.ItemCallback<EpisodeUi>() {
            override fun areItemsTheSame(oldItem: EpisodeUi, newItem: EpisodeUi): Boolean {
                return oldItem.episodeId == newItem.episodeId
            }
            override fun areContentsTheSame(oldItem: EpisodeUi, newItem: EpisodeUi): Boolean {
                return oldItem == newItem
            }
        }

    /**
     * Needs a Context only for its resources. For example, season 2, episode 5 with
     * showEpisodeNumber false is passed on as SeasonAndEpisode(2, 0).
     */
    fun metaData(context: Context): String {
        // An episode number of 0 leaves the episode out of the meta data
        return UiDataFormatter.createMetaData(
            context.resources,
            UiRawData.SeasonAndEpisode(seasonNumber, if (showEpisodeNumber) episodeNumber else 0),
            UiRawData.Duration(duration)
        )
    }

    /**
     * The write order must match the read order in createFromParcel exactly, because a Parcel has
     * no field names. Booleans are stored as the ints 1 and 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(episodeId)
        parcel.writeString(title)
        parcel.writeString(serialTitle)
        parcel.writeString(description)
        parcel.writeString(lead)
        parcel.writeString(image)
        parcel.writeInt(seasonNumber)
        parcel.writeInt(episodeNumber)
        parcel.writeInt(if (showEpisodeNumber) 1 else 0)
        parcel.writeInt(duration)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        // 0 declares no special contents such as file descriptors.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<EpisodeUi> {
            // Reads the fields back in the same order they were written. The non-null assertions
            // throw NullPointerException if a string slot holds null.
            override fun createFromParcel(parcel: Parcel): EpisodeUi {
                return EpisodeUi(
                    episodeId = parcel.readInt(),
                    title = parcel.readString()!!,
                    serialTitle = parcel.readString()!!,
                    description = parcel.readString()!!,
                    lead = parcel.readString()!!,
                    image = parcel.readString()!!,
                    seasonNumber = parcel.readInt(),
                    episodeNumber = parcel.readInt(),
                    showEpisodeNumber = parcel.readInt() != 0,
                    duration = parcel.readInt(),
                    selected = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<EpisodeUi?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * selected is true only when currentId is given and equals the episode id. With currentId
         * 7, episode 7 is selected and episode 8 is not; with null, no episode is selected.
         */
        fun from(episode: Episode, currentId: Int? = null): EpisodeUi {
            return EpisodeUi(
                episodeId = episode.id,
                title = episode.title,
                description = episode.description,
                lead = episode.lead,
                serialTitle = episode.serialTitle,
                image = episode.coverImageUri,
                seasonNumber = episode.seasonNumber,
                episodeNumber = episode.episodeNumber,
                showEpisodeNumber = episode.showEpisodeNumber,
                duration = episode.duration,
                selected = currentId != null && currentId == episode.id
            )
        }

        fun from(list: List<Episode>, currentId: Int? = null): List<EpisodeUi> {
            // Every element gets the same currentId, so only episodes with that id end up
            // selected. An empty list gives an empty list.
            return list.map { from(it, currentId) }
        }
    }

}
