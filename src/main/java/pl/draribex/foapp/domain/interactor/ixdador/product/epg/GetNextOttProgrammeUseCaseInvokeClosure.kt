/*
 * Picks the programme after the current one from a list, as a function object that can be passed
 * to map.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.epg

import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme

internal class GetNextOttProgrammeUseCaseInvokeClosure(private val currentProgramme: Programme) :
    Function1<List<Programme>, Result<Programme?>> {
    /**
     * The first entry with a different id wins, so list order decides; null if the list is empty
     * or every id matches.
     */
    override fun invoke(list: List<Programme>): Result<Programme?> = Result.success(
        list.firstOrNull { it.id != currentProgramme.id }
    )
}
