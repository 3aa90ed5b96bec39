/*
 * Groups one Live channel with a list of Programme values, keeping the list order.
 */
package pl.draribex.foapp.domain.model

import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme

data class LiveWithProgrammeList(val channel: Live, val programmes: List<Programme>)
