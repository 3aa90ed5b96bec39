/*
 * Stores the previous and current Profile and, once given an AnalyticsDelegate, forwards both in
 * that order to addChangeProfileEvent, returning its CompletableSource.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.CompletableSource

import pl.draribex.foapp.domain.model.Profile

internal class AnalyticsRepoAddChangeProfileEventClosure(
    private val previousProfile: Profile,
    private val currentProfile: Profile
) : (AnalyticsDelegate) -> CompletableSource {

    override fun invoke(delegate: AnalyticsDelegate): CompletableSource =
        delegate.addChangeProfileEvent(previousProfile, currentProfile)
}
