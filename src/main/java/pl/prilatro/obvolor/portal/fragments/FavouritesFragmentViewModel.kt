/*
 * Exposes favourites and reminders state to a fragment and forwards view analytics. A single
 * stream merges state changes from both managers, so a subscriber hears about changes from either
 * source. hasAny uses a flag to choose which manager to ask. report passes its arguments unchanged
 * to the injected logger.
 */
package pl.prilatro.obvolor.portal.fragments

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import pl.draribex.foapp.domain.interactor.analytics.ViewEventLogger
import pl.draribex.foapp.domain.model.analytics.ReportViewType
import pl.draribex.foapp.domain.model.analytics.parameters.SectionReference
import pl.prilatro.obvolor.portal.analytics.AnalyticsViewEventLogger
import pl.prilatro.obvolor.portal.managers.FavoritesManager
import pl.prilatro.obvolor.portal.managers.RemindersManager

class FavouritesFragmentViewModel(
    private val remindersManager: RemindersManager,
    private val favoritesManager: FavoritesManager,
    private val analyticsViewEventLogger: AnalyticsViewEventLogger
) : ViewModel(), ViewEventLogger {

    /**
     * Both sources are merged once, when the view model is constructed, so every subscriber shares
     * the same combined stream.
     */
    val stateChangesObservable: Observable<Any> = Observable.merge(
        favoritesManager.getStateChangedObservable(),
        remindersManager.stateChangedObservable
    )

    fun hasAny(isRemindersFragment: Boolean): Boolean {
        // True asks the reminders manager; false asks the favourites manager.
        return if(isRemindersFragment)
            remindersManager.hasAny()
        else
            favoritesManager.hasAny()
    }

    override fun report(
        viewName: String,
        viewType: ReportViewType,
        sectionReference: SectionReference?,
        videoData: Map<String, Any>?
    ) {
        analyticsViewEventLogger.report(viewName, viewType, sectionReference, videoData)
    }
}
