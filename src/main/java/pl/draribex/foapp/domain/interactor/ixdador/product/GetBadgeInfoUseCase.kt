/*
 * Returns badge info from the repository synchronously, with no transformation.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product

import pl.draribex.foapp.domain.model.apiinfo.BadgeInfo
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetBadgeInfoUseCase(
    private val repo: IxdaDorRepo
) {

    operator fun invoke(): BadgeInfo = repo.getBadgeInfo()
}
