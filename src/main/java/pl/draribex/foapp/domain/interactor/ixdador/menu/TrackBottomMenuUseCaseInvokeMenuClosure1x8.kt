/*
 * Reports whether a menu item is excluded on the platform named by the use case's device info
 * repository.
 */
package pl.draribex.foapp.domain.interactor.ixdador.menu

import pl.draribex.foapp.domain.model.MenuItem

internal class TrackBottomMenuUseCaseInvokeMenuClosure1x8(private val useCase: TrackBottomMenuUseCase) :
    Function1<MenuItem, Boolean> {
    override fun invoke(item: MenuItem): Boolean {
        val deviceInfoRepository = useCase.deviceInfoRepo
        return item.excludedFromPlatforms.contains(deviceInfoRepository.platformName)
    }
}
