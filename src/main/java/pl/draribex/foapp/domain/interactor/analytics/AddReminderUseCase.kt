/*
 * Forwards a reminder event, with the video's metadata and an action name, to
 * AnalyticsRepo.addReminderEvent and returns its result.
 */
package pl.draribex.foapp.domain.interactor.analytics

import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class AddReminderUseCase(private val analyticsRepo: AnalyticsRepo) {
    operator fun invoke(videoMetaData: VideoMetaData, actionNaming: String) =
        analyticsRepo.addReminderEvent(videoMetaData = videoMetaData, actionNaming = actionNaming)
}
