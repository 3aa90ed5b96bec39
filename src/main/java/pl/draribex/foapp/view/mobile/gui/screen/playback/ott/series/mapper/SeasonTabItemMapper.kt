/*
 * Turns domain seasons into tab items in the same order, marking as selected each season whose id
 * equals selectedId (none when no id matches) and passing showSeasonNumber to every item.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.mapper

import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.item.SeasonTabItem

object SeasonTabItemMapper {

    fun map(seasons: List<Season>, selectedId: Int, showSeasonNumber: Boolean = false): List<SeasonTabItem> {
        return seasons.map { s ->
            SeasonTabItem(
                id = s.id,
                number = s.number,
                selected = (selectedId == s.id),
                title = s.title,
                showSeasonNumber = showSeasonNumber
            )
        }
    }
}
