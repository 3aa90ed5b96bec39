/*
 * Fans each analytics call out to three delegates resolved from Koin. Event methods return a
 * deferred Completable built by toAll, so nothing is sent until subscription, and each new
 * subscription sends the event again. The view and reference setters instead run at call time. The
 * Npaw methods touch only npawDelegate, so the other two stay uncreated if nothing has used them
 * yet.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.Completable
import io.reactivex.CompletableSource
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.named
import pl.draribex.foapp.domain.model.OfflineIpressoActivityAdd
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.LoginData
import pl.draribex.foapp.domain.model.analytics.parameters.SectionReference
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters

/**
 * Sends each analytics event to every backend (iPresso, Firebase, NPAW). The backends are the
 * AnalyticsDelegate beans registered under [IPRESSO], [FIREBASE] and [NPAW]; one failing backend
 * does not keep the event from the others, its error is reported after all have run.
 */
class AnalyticsRepo : KoinComponent {

    /**
     * Each delegate is created on first read by its initializer closure, which is given this repo
     * and the delegate's qualifier. lazy with no mode argument synchronizes that first creation
     * across threads.
     */
    private val ipressoDelegate by lazy(AnalyticsRepoSpecialInlinedInjectDefaultClosure(this, IPRESSO, null))
    private val firebaseDelegate by lazy(AnalyticsRepoSpecialInlinedInjectDefaultClosure2(this, FIREBASE, null))
    private val npawDelegate by lazy(AnalyticsRepoSpecialInlinedInjectDefaultClosure3(this, NPAW, null))

    /**
     * Builds a fresh list on every read, always in ipressoDelegate, firebaseDelegate, npawDelegate
     * order; reading it creates any of the three not yet created.
     */
    private val delegates: List<AnalyticsDelegate>
        get() = listOf(ipressoDelegate, firebaseDelegate, npawDelegate)

    /**
     * defer builds the delegate list and each delegate's Completable at subscribe time.
     * mergeDelayError subscribes to all of them and completes only after every one has ended. If
     * one fails, the others still run and its error follows; several errors arrive combined. A
     * delegate that throws while building its Completable, rather than returning a failing one,
     * aborts the map, so none of them runs.
     */
    private fun toAll(event: (AnalyticsDelegate) -> CompletableSource): Completable =
        Completable.defer { Completable.mergeDelayError(delegates.map(event)) }

    /**
     * Registers every delegate, creating any that nothing has used before.
     */
    fun register(): Completable = toAll(AnalyticsRepoRegisterClosure)

    /**
     * These three are deferred, so npawDelegate is resolved at subscription and a failure reaches
     * the subscriber as an error rather than at call time.
     */
    fun refreshNpawSession(): Completable = Completable.defer { npawDelegate.register() }

    fun refreshNpawInstance(): Completable = Completable.defer { npawDelegate.unregister() }

    fun forceNewNpawSession(): Completable = Completable.defer { npawDelegate.forceNewSession() }

    fun addViewEvent(name: String, type: String, sectionReference: SectionReference?, videoData: Map<String, Any>?): Completable =
        toAll(AnalyticsRepoAddViewEventClosure(name, type, sectionReference, videoData))

    /**
     * Runs at call time with no Completable. Delegates are called in list order, and an exception
     * from one skips those after it and reaches the caller.
     */
    fun setCurrentView(viewName: String, viewType: String, reference: SectionReference? = null) =
        delegates.forEach { it.setCurrentView(viewName, viewType, reference) }

    fun setPlaybackReference(reference: SectionReference) =
        delegates.forEach { it.setPlaybackReference(reference) }

    fun updatePushToken(newToken: String): Completable = toAll(AnalyticsRepoUpdatePushTokenClosure(newToken))

    fun addReminderEvent(videoMetaData: VideoMetaData, actionNaming: String): Completable =
        toAll { it.addReminderEvent(videoMetaData, actionNaming) }

    fun addLegacyReminderEvent(parameters: Map<String, Any>, name: String): Completable =
        toAll { it.addLegacyReminderEvent(parameters, name) }

    fun addAdEvent(eventType: EventType, videoAdParameters: VideoAdParameters, videoMetaData: VideoMetaData): Completable =
        toAll(AnalyticsRepoAddAdEventClosure(eventType, videoAdParameters, videoMetaData))

    fun addShareEvent(parameters: Map<String, Any>, type: String): Completable =
        toAll { it.addSharedEvent(parameters, type) }

    fun addPlayerEvent(
        eventType: EventType,
        videoMetaData: VideoMetaData,
        videoTechnicalParameters: VideoTechnicalParameters,
        adParameters: VideoAdParameters
    ): Completable =
        toAll(AnalyticsRepoAddPlayerEventClosure(eventType, videoMetaData, videoTechnicalParameters, adParameters))

    fun addPopupEvent(eventType: EventType, popupType: String, viewName: String, buttonType: String): Completable =
        toAll(AnalyticsRepoAddPopupEventClosure(eventType, popupType, viewName, buttonType))

    fun addTrailerEvent(id: String): Completable = toAll { it.addTrailerEvent(id) }

    fun addLegacyAddToFavoritesEvent(parameters: Map<String, Any>): Completable =
        toAll { it.addLegacyAddToFavoritesEvent(parameters) }

    fun addOfflineLegacyPlayerEvent(
        eventType: EventType,
        params: Map<String, Any>,
        technicalParameters: VideoTechnicalParameters
    ): Completable = toAll(AnalyticsRepoAddOfflineLegacyPlayerEventClosure(eventType, params, technicalParameters))

    fun sendOfflineEvent(event: OfflineIpressoActivityAdd): Completable = toAll(AnalyticsRepoSendOfflineEventClosure(event))

    fun addVideoProgressEvent(position: Int, metaData: VideoMetaData): Completable =
        toAll { it.addVideoProgress(position, metaData) }

    fun addToFavourites(videoMetaData: VideoMetaData): Completable = toAll(AnalyticsRepoAddToFavouritesClosure(videoMetaData))

    fun addDownloadsState(metaData: VideoMetaData, eventType: EventType, errorCode: String?): Completable =
        toAll(AnalyticsRepoAddDownloadsStateClosure(metaData, eventType, errorCode))

    fun addLoginEvent(loginData: LoginData): Completable = toAll(AnalyticsRepoAddLoginEventClosure(loginData))

    fun addLogoutEvent(): Completable = toAll(AnalyticsRepoAddLogoutEventClosure)

    fun addChangeLanguageEvent(iso639_2language: String): Completable =
        toAll(AnalyticsRepoAddChangeLanguageEventClosure(iso639_2language))

    fun addChangeProfileEvent(previousProfile: Profile, currentProfile: Profile): Completable =
        toAll(AnalyticsRepoAddChangeProfileEventClosure(previousProfile, currentProfile))

    fun addRatingEvent(rating: Int, videoData: Map<String, Any>): Completable =
        toAll(AnalyticsRepoAddRatingEventClosure(rating, videoData))

    fun addApplicationOpenEvent(): Completable = toAll(AnalyticsRepoAddApplicationOpenEventClosure)

    fun addShowSignUpFormEvent(): Completable = toAll(AnalyticsRepoAddShowSignUpFormEventClosure)

    /**
     * JvmField exposes each qualifier to Java as a static field of AnalyticsRepo, so Java code
     * does not go through Companion.
     */
    companion object {
        /** Qualifiers of the three AnalyticsDelegate beans. */
        @JvmField val IPRESSO = named("analytics_ipresso")
        @JvmField val FIREBASE = named("analytics_firebase")
        @JvmField val NPAW = named("analytics_npaw")
    }
}
