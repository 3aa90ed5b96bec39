/*
 * Defines the contract for an analytics backend that records screen views, playback, ads,
 * downloads, reminders, account changes and legacy events. Each reporting method returns an RxJava
 * Completable, so nothing runs until a caller subscribes, and success or an error comes back
 * through that stream. Most methods have default bodies that complete at once and send nothing, so
 * an implementation overrides only the events it handles. Methods without a body must be
 * implemented by every implementation. The two view and playback setters return nothing and do
 * nothing by default.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.Completable
import pl.draribex.foapp.domain.model.OfflineIpressoActivityAdd
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.LoginData
import pl.draribex.foapp.domain.model.analytics.parameters.SectionReference
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters

interface AnalyticsDelegate {

    fun register(): Completable = Completable.complete()

    fun unregister(): Completable = Completable.complete()

    /**
     * Must be implemented; reference and extParameters default to null, so implementations must
     * accept calls that omit them.
     */
    fun addViewEvent(
        viewName: String,
        viewId: String,
        reference: SectionReference? = null,
        extParameters: Map<String, Any>? = null
    ): Completable

    fun updatePushToken(token: String): Completable = Completable.complete()

    /**
     * Runs synchronously with no Completable, unlike the event methods, and its default body
     * ignores the call.
     */
    fun setCurrentView(viewName: String, viewId: String, reference: SectionReference? = null) {}

    fun setPlaybackReference(reference: SectionReference) {}

    fun addReminderEvent(metaData: VideoMetaData, reminder: String): Completable = Completable.complete()

    fun addAdEvent(
        eventType: EventType,
        adParameters: VideoAdParameters,
        metaData: VideoMetaData
    ): Completable


    fun addSharedEvent(parameters: Map<String, Any>, type: String): Completable = Completable.complete()
    /**
     * Must be implemented; it takes both the technical and the ad parameters for the same player
     * event.
     */
    fun addPlayerEvent(
        eventType: EventType,
        metaData: VideoMetaData,
        technicalParameters: VideoTechnicalParameters,
        adParameters: VideoAdParameters
    ): Completable

    fun addPopupEvent(eventType: EventType, text: String, id: String, name: String): Completable = Completable.complete()

    fun addTrailerEvent(id: String): Completable = Completable.complete()

    fun addLegacyAddToFavoritesEvent(parameters: Map<String, Any>): Completable = Completable.complete()

    fun addOfflineLegacyPlayerEvent(
        eventType: EventType,
        parameters: Map<String, Any>,
        technicalParameters: VideoTechnicalParameters
    ): Completable = Completable.complete()

    fun sendOfflineLegacyEvent(activity: OfflineIpressoActivityAdd): Completable = Completable.complete()

    fun addVideoProgress(position: Int, metaData: VideoMetaData): Completable = Completable.complete()

    fun addToFavourites(metaData: VideoMetaData): Completable

    fun resumeViewEvent(): Completable = Completable.complete()

    fun addLegacyReminderEvent(parameters: Map<String, Any>, name: String): Completable = Completable.complete()

    /**
     * Must be implemented; fileId is nullable, so implementations must handle a missing file id.
     */
    fun addDownloadState(metaData: VideoMetaData, eventType: EventType, fileId: String?): Completable

    fun addLoginEvent(loginData: LoginData): Completable

    fun addLogoutEvent(): Completable

    fun addChangeLanguageEvent(oldLanguage: String): Completable {
        return Completable.complete()
    }

    /**
     * Takes both the previous and the new profile, so one call describes the whole switch.
     */
    fun addChangeProfileEvent(oldProfile: Profile, newProfile: Profile): Completable

    fun ratingChangeEvent(rating: Int, parameters: Map<String, Any>): Completable = Completable.complete()

    fun addApplicationOpenEvent(): Completable

    fun addShowSignUpFormEvent(): Completable

    /**
     * Like the other defaulted methods, it completes immediately with no effect unless overridden.
     */
    fun forceNewSession(): Completable = Completable.complete()
}
