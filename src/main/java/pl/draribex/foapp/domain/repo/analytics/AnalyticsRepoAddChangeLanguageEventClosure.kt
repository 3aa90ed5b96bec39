/*
 * Holds one language code and, when invoked with an AnalyticsDelegate, returns that delegate's
 * addChangeLanguageEvent result for it.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.CompletableSource

internal class AnalyticsRepoAddChangeLanguageEventClosure(private val iso639_2language: String) : (AnalyticsDelegate) -> CompletableSource {
    override fun invoke(delegate: AnalyticsDelegate): CompletableSource = delegate.addChangeLanguageEvent(iso639_2language)
}
