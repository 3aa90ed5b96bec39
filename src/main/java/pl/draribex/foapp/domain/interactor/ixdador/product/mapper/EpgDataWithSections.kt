/*
 * Holds the day list, the programme lists per channel and the remaining sections, which the EPG
 * stream emits together as one value.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.mapper

import pl.draribex.foapp.domain.model.Day
import pl.draribex.foapp.domain.model.LiveWithProgrammeList
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section

data class EpgDataWithSections(
    val days: List<Day>,
    val epgData: List<LiveWithProgrammeList>,
    val sections: List<Section>
)
