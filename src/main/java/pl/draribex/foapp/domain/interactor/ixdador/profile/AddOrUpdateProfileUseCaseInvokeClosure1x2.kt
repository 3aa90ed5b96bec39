/*
 * Rx mapping step that picks the server's copy of a profile that was just saved.
 */
package pl.draribex.foapp.domain.interactor.ixdador.profile

import io.reactivex.functions.Function
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.model.SubscriberDetail

/**
 * The saved profile as the refreshed subscriber detail lists it (same id), or the saved one when
 * the detail does not list it.
 */
internal class AddOrUpdateProfileUseCaseInvokeClosure1x2(private val saved: Profile) : Function<SubscriberDetail, Profile> {
    /**
     * Matching is by id alone, so with duplicate ids the first wins; the saved profile's token is
     * not set on the listed one.
     */
    override fun apply(detail: SubscriberDetail): Profile =
        detail.profiles.firstOrNull { it.id == saved.id } ?: saved
}
