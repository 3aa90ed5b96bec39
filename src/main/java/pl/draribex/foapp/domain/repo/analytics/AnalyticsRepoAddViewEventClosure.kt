/*
 * Defers a view event: invoke passes name, type, section reference and video map to addViewEvent
 * on the given AnalyticsDelegate.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.CompletableSource

import pl.draribex.foapp.domain.model.analytics.parameters.SectionReference

internal class AnalyticsRepoAddViewEventClosure(
    private val name: String,
    private val type: String,
    private val sectionReference: SectionReference?,
    private val videoData: Map<String, Any>?
) : (AnalyticsDelegate) -> CompletableSource {
    override fun invoke(delegate: AnalyticsDelegate): CompletableSource = delegate.addViewEvent(
        name, type, sectionReference, videoData
    )
}
