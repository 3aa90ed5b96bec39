/*
 * Hands a section reference to the analytics repository as the playback reference, returning
 * whatever that repository call returns.
 */
package pl.draribex.foapp.domain.interactor.analytics

import pl.draribex.foapp.domain.model.analytics.parameters.SectionReference
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class SetPlaybackReferenceUseCase(
    private val analyticsRepo: AnalyticsRepo
) {

    operator fun invoke(sectionReference: SectionReference) =
        analyticsRepo.setPlaybackReference(sectionReference)
}
