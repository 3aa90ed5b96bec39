/*
 * Pairs a season with its episode list, which is null when none is given.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel

import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode

data class SeasonWithEpisodes(
    val season: Season,
    val episodes: List<Episode>? = null,
)
