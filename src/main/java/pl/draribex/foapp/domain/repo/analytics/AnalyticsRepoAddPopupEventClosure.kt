/*
 * Stores an event type plus three popup strings and forwards all four to addPopupEvent on the
 * given AnalyticsDelegate.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.CompletableSource

import pl.draribex.foapp.domain.model.analytics.EventType

internal class AnalyticsRepoAddPopupEventClosure(
    private val eventType: EventType,
    private val popupType: String,
    private val viewName: String,
    private val buttonType: String
) : (AnalyticsDelegate) -> CompletableSource {
    /**
     * The three String arguments share one type, so the compiler cannot catch a swap; their order
     * must match the delegate's parameters.
     */
    override fun invoke(delegate: AnalyticsDelegate): CompletableSource = delegate.addPopupEvent(
        eventType, popupType, viewName, buttonType
    )
}
