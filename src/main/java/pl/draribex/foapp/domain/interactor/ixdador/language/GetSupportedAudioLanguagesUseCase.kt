/*
 * Works out the audio languages offered for an item from its stream location; only
 * digital-syndication streams yield any, taken from the API info.
 */
package pl.draribex.foapp.domain.interactor.ixdador.language

import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.StreamLocation

class GetSupportedAudioLanguagesUseCase(private val getApiInfo: GetApiInfoUseCase) {

    /**
     * An item that is not a Programme is treated as having the default stream location.
     */
    operator fun invoke(item: PlaybackableItem): Set<String> = invoke(
        (item as? Programme)?.streamLocation ?: StreamLocation.DEFAULT
    )

    operator fun invoke(location: StreamLocation): Set<String> = when (location) {
        // Missing API info gives an empty set rather than null.
        StreamLocation.DIGITAL_SYNDICATION -> getApiInfo()?.audioLanguages ?: emptySet()
        else -> emptySet()
    }

}
