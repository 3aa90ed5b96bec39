/*
 * Hands out the session keeper held by the repository without starting or stopping it.
 */
package pl.draribex.foapp.domain.interactor.ixdador

import pl.draribex.foapp.domain.interactor.manager.HttpSessionKeeper
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class HttpSessionKeeperUseCase(
    private val repo: IxdaDorRepo
) {
    operator fun invoke() = repo.httpSessionKeeper
}
