/*
 * Gets the current profile UID from the ProfileManager that LegacySingletonsSupplier provides for
 * the given Context.
 */
package pl.prilatro.obvolor.portal.legacy.usecases.profile

import android.content.Context

import pl.draribex.foapp.domain.interactor.ixdador.profile.GetCurrentProfileUidUseCase
import pl.prilatro.obvolor.portal.managers.ProfileManager
import pl.prilatro.obvolor.portal.utils.LegacySingletonsSupplier

class LegacyGetCurrentProfileUidUseCaseImpl(
    context: Context
): GetCurrentProfileUidUseCase {

    private val profileManager: ProfileManager =
        LegacySingletonsSupplier.getProfileManager(context)

    /**
     * Returns null when the manager holds no UID, since no fallback is applied here.
     */
    override operator fun invoke(): String? {
        return profileManager.profileUid
    }
}
