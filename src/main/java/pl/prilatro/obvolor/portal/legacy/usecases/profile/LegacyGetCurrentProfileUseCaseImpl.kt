/*
 * Supplies the current Profile from the ProfileManager obtained through LegacySingletonsSupplier,
 * so callers always receive a non-null result.
 */
package pl.prilatro.obvolor.portal.legacy.usecases.profile

import android.content.Context

import pl.draribex.foapp.domain.interactor.ixdador.profile.GetCurrentProfileUseCase
import pl.draribex.foapp.domain.model.Profile
import pl.prilatro.obvolor.portal.managers.ProfileManager
import pl.prilatro.obvolor.portal.utils.LegacySingletonsSupplier

class LegacyGetCurrentProfileUseCaseImpl(
    context: Context
) : GetCurrentProfileUseCase {

    private val profileManager: ProfileManager =
        LegacySingletonsSupplier.getProfileManager(context)

    override fun invoke(): Profile {
        // A missing profile is replaced by Profile.NOT_LOGGED_IN_PROFILE, which lets invoke keep
        // its non-null return type.
        return profileManager.profile ?: Profile.NOT_LOGGED_IN_PROFILE
    }
}
