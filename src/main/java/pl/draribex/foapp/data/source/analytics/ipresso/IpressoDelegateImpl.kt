/*
 * Sends analytics events to the Ipresso remote service and keeps the contact that those events are
 * attributed to. Each event method builds a parameter map and passes it to addEvent, which checks
 * the network. Online events wait for the shared pendingContact, which creates an anonymous
 * contact when none is stored, and are then posted through addActivity. Offline events, and online
 * ones failing with INTERNET_DISCONNECTED, are saved in OfflineEventsRepo and can be replayed
 * later through sendOfflineLegacyEvent. register runs registerIfNeeded, which finds, logs in,
 * silently creates and merges contacts by the subscriber's email or phone, storing the result in
 * currentContact and IpressoContactDao; contact changes are followed by a push token update.
 */
package pl.draribex.foapp.data.source.analytics.ipresso

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.data.source.analytics.ipresso.converter.ContactDataConverter
import pl.draribex.foapp.data.source.analytics.ipresso.dao.IpressoContactDao
import pl.draribex.foapp.data.source.analytics.ipresso.service.IpressoRemoteService
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.activity.IpressoActivityAdd
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoBaseRequest
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoContactData
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoContactFind
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoContactLogin
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoContactMerge
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.push.IpressoSetMobilePushToken
import pl.draribex.foapp.data.source.analytics.mapper.ChangeProfileDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.DeviceDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.PopupDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.SectionReferenceDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.ServiceDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.SubscriberDetailDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.TechnicalDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.UserDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.VideoAdsDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.VideoDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.VideoTechnicalDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.ViewDataMapper
import pl.draribex.foapp.domain.exception.AppException
import pl.draribex.foapp.domain.interactor.device.GetNetworkStateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.GetCurrentProfileUseCase
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.GetSubscriberDetailUseCase
import pl.draribex.foapp.domain.model.OfflineIpressoActivityAdd
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.model.analytics.ContactData
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.LoginData
import pl.draribex.foapp.domain.model.analytics.ReportViewType
import pl.draribex.foapp.domain.model.analytics.parameters.ParametersProvider
import pl.draribex.foapp.domain.model.analytics.parameters.SectionReference
import pl.draribex.foapp.domain.model.analytics.parameters.ServiceParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters
import pl.draribex.foapp.domain.model.analytics.parameters.ViewParameters
import pl.draribex.foapp.domain.repo.OfflineEventsRepo
import pl.draribex.foapp.domain.repo.analytics.AnalyticsDelegate
import pl.draribex.foapp.domain.repo.analytics.IpressoLocalSource
import pl.draribex.foapp.domain.utils.DateUtils
import pl.draribex.foapp.domain.utils.analytics.IpressoAction

import timber.log.Timber

/**
 * The injected sources split the roles. IpressoContactDao holds the contact id, type, email and
 * phone. IpressoLocalSource holds the customer id, the endpoints and the last push token. The use
 * cases supply the subscriber and profile whose data is merged into events.
 */
class IpressoDelegateImpl(private val ipressoService: IpressoRemoteService,
                          private val offlineEventsRepo: OfflineEventsRepo,
                          private val contactDao: IpressoContactDao,
                          private val ipressoLocalSource: IpressoLocalSource,
                          private val getCurrentProfile: GetCurrentProfileUseCase,
                          private val getSubscriberDetail: GetSubscriberDetailUseCase,
                          private val parametersProvider: ParametersProvider,
                          private val getNetworkStateUseCase: GetNetworkStateUseCase) : AnalyticsDelegate {

    /**
     * These are keys placed into event parameter maps. ACTIVITY_ADD_ENDPOINT is appended to the
     * REPORTS endpoint in addActivity.
     */
    companion object {
        const val PARAM_TITLE = "param_title"
        const val PARAM_RATING = "param_rating"
        const val PARAM_CONTACT_ID = "param_contact_id"

        const val ACTIVITY_ADD_ENDPOINT = "activityAdd"
    }

    /**
     * previousView and currentView form a two-step history updated by setCurrentView. Only
     * previousView is sent, as the previous-view part of SHOW_APP_VIEW.
     */
    private var previousView: ViewParameters? = null
    private var currentView: ViewParameters? = null
    /**
     * Holds the section the user came from. It is attached to START_PLAYING and cleared by
     * STOP_PLAYING.
     */
    private var playBackReference: SectionReference? = null
    /**
     * In-memory copy of the stored contact. getCurrentContact fills it lazily, and it is
     * overwritten after anonymous creation, after login and after a successful merge.
     */
    private var currentContact: ContactData? = null

    /**
     * Captured on subscribe so that addLogoutEvent can dispose a registration still in flight
     * before switching to an anonymous contact.
     */
    private var registerDisposable: Disposable? = null

    /**
     * share() lets concurrent register() subscribers ride one registerIfNeeded run. Once that run
     * completes, the next subscriber starts a new one, so the need for registration is checked
     * again each time. Because registerIfNeeded is deferred, its use of pendingContact (declared
     * below) only happens at subscription, after construction.
     */
    private val registerCompletable: Completable = registerIfNeeded()
            .doOnSubscribe { registerDisposable = it }
            .toObservable<Any>()
            .share()
            .ignoreElements()

    /**
     * Shared the same way, so events reported together while no contact is stored wait for one
     * anonymous contact instead of each creating its own.
     */
    private val pendingContact: Single<Boolean> = ensureRegisteredOrCreateAnonymous()
            .toObservable()
            .share()
            .singleOrError()

    /**
     * Built once at construction from a default ServiceParameters and reused for every event.
     */
    private val serviceParametersMap = ServiceDataMapper.toMap(ServiceParameters())
    /**
     * Stays empty until a contact id is known, so events sent before any contact exists carry no
     * contact id key.
     */
    private val contactParams: Map<String, Any>
        get() = getCurrentContact()?.idContact?.let { mapOf(PARAM_CONTACT_ID to it) } ?: emptyMap()

    override fun addOfflineLegacyPlayerEvent(eventType: EventType, videoData: Map<String, Any>,
                                             videoTechnicalParameters: VideoTechnicalParameters): Completable {

        // Kotlin map plus lets the technical values replace any video key of the same name.
        return addEvent(eventType, videoData + VideoTechnicalDataMapper.toMap(videoTechnicalParameters))
    }

    override fun unregister(): Completable {
        return super.unregister()
    }

    override fun register(): Completable {
        Timber.d("register() = fun call")
        return registerCompletable
    }

    override fun setCurrentView(name: String, type: String, reference: SectionReference?) {
        // The first call leaves previousView null. Each later call shifts the old current view
        // into previousView; for example, Home then Details leaves previousView at Home.
        currentView?.let { previousView = it }
        currentView = ViewParameters(name, type, reference)
    }

    override fun setPlaybackReference(sectionReference: SectionReference) {
        playBackReference = sectionReference
    }

    override fun addSharedEvent(videoData: Map<String, Any>, title: String): Completable {
        // Copies the map so the caller's data is not changed. A "title" key that is already
        // present is replaced.
        val map = videoData.toMutableMap()
        map["title"] = title
        return addEvent(EventType.SHARED_CLICKED, map)
    }

    override fun addReminderEvent(videoMetaData: VideoMetaData, reminderTime: String): Completable {
        val params = VideoDataMapper.toMap(videoMetaData).toMutableMap()
        // Later putAll calls win on duplicate keys. addOtherParams then adds device, user and
        // service values again on top, so those keys end with values from the same sources.
        params.putAll(deviceParams)
        params.putAll(userParams)
        params.putAll(serviceParams)
        params.putAll(mapOf(Pair("param_reminder_time", reminderTime)))
        return addEvent(EventType.SET_REMINDER, params)
    }

    override fun addLegacyReminderEvent(videoData: Map<String, Any>, reminderTime: String): Completable {
        // Same as addReminderEvent, except that the video part arrives as a prebuilt map instead
        // of being mapped from VideoMetaData.
        val params = videoData.toMutableMap()
        params.putAll(deviceParams)
        params.putAll(userParams)
        params.putAll(serviceParams)
        params.putAll(mapOf(Pair("param_reminder_time", reminderTime)))
        return addEvent(EventType.SET_REMINDER, params)
    }

    override fun addToFavourites(videoMetaData: VideoMetaData): Completable {
        val params = VideoDataMapper.toMap(videoMetaData)
        return addEvent(EventType.ADD_TO_FAVOURITES, params + deviceParams)
    }

    override fun addLegacyAddToFavoritesEvent(videoData: Map<String, Any>): Completable = addEvent(EventType.ADD_TO_FAVOURITES, videoData + deviceParams)

    override fun ratingChangeEvent(rating: Int, videoData: Map<String, Any>): Completable {
        val map = videoData.toMutableMap()
        // The rating is stored as an Int, unlike the string-valued title and reminder entries.
        map[PARAM_RATING] = rating
        map.putAll(deviceParams)
        return addEvent(EventType.RATE_CONTENT, map)
    }

    /**
     * Uses the construction-time service map directly, which is the same value serviceParams
     * returns.
     */
    override fun addApplicationOpenEvent(): Completable = addEvent(EventType.APPLICATION_OPEN, deviceParams + userParams + serviceParametersMap)

    override fun addTrailerEvent(title: String): Completable {
        val params: Map<String, String> = mapOf(Pair(PARAM_TITLE, title))
        return addEvent(EventType.TRAILER, params)
    }

    override fun addViewEvent(name: String, type: String, reference: SectionReference?, additionalParams: Map<String, Any>?): Completable {
        // setCurrentView runs first, so previousView below is the view shown before this one.
        setCurrentView(name, type, reference)
        // A WATCH view keeps the reference of the section that opened it. For example, a view with
        // reference R followed by a WATCH view leaves playBackReference at R for the next
        // START_PLAYING.
        if (type != ReportViewType.WATCH.value && reference != null) {
            setPlaybackReference(reference)
        }
        // On duplicate keys the later term wins, so additionalParams override the view, reference,
        // device and previous-view values.
        val params = (ViewDataMapper.getViewParametersToMap(name, type) +
                reference?.let { SectionReferenceDataMapper.toMap(it) }.orEmpty() +
                deviceParams +
                previousView?.let { ViewDataMapper.getPreviousViewParametersToMap(it.viewName, it.viewType) }.orEmpty() +
                additionalParams.orEmpty())
        return addEvent(EventType.SHOW_APP_VIEW, params)
    }

    override fun addPlayerEvent(eventType: EventType, videoMetaData: VideoMetaData,
                                technicalParameters: VideoTechnicalParameters,
                                adParameters: VideoAdParameters): Completable {
        Timber.d("Add player event")
        val params = mutableMapOf<String, Any>()
        params.putAll(VideoDataMapper.toMap(videoMetaData))//add video metadata,
        params.putAll(VideoTechnicalDataMapper.toMap(technicalParameters)) //add player metadata.
        params.putAll(VideoAdsDataMapper.toMap(adParameters)) //add ad metadata.

        // Only START_PLAYING carries the playback reference. STOP_PLAYING clears it, so a later
        // START_PLAYING with no new view event in between has none.
        if (eventType == EventType.START_PLAYING) {
            playBackReference?.let {
                params.putAll(SectionReferenceDataMapper.toPlaybackReferenceMap(it))

            }
        } else if (eventType == EventType.STOP_PLAYING) {
            playBackReference = null
        }

        return addEvent(eventType, params)
    }

    override fun addAdEvent(eventType: EventType, videoAdMetaData: VideoAdParameters, videoMetaData: VideoMetaData): Completable {
        val params = mutableMapOf<String, Any>()
        // Video metadata is put after ad metadata and wins on any shared key.
        params.putAll(VideoAdsDataMapper.toMap(videoAdMetaData))
        params.putAll(VideoDataMapper.toMap(videoMetaData))
        return addEvent(eventType, params)
    }

    override fun addChangeProfileEvent(previousProfile: Profile, currentProfile: Profile): Completable {
        // ChangeProfileDataMapper takes the current profile first, the reverse of this method's
        // parameter order.
        val params = ChangeProfileDataMapper.getUserParametersToMap(currentProfile, previousProfile) + deviceParams
        return addEvent(EventType.CHANGE_PROFILE, params)
    }

    override fun addShowSignUpFormEvent(): Completable = addEvent(EventType.SHOW_SIGN_UP_FORM)

    override fun addPopupEvent(eventType: EventType,
                               popupType: String, viewName: String,
                               buttonName: String): Completable {
        val params = PopupDataMapper.getPopupParametersToMap(viewName, popupType, buttonName)
        return addEvent(eventType, params)
    }

    override fun addLoginEvent(loginData: LoginData): Completable {
        Timber.d("addLoginEvent $loginData")
        // Registration completes before the LOGIN event is sent, and param_autologin is added only
        // when autoLogin is non-null. The addEvent argument is built when this method runs, so the
        // network check happens then and not after registration.
        return register()
                .andThen(
                        addEvent(EventType.LOGIN, mutableMapOf<String, String>()
                                .also { map -> loginData.autoLogin?.let { map["param_autologin"] = it.toString() } }))
    }

    override fun addLogoutEvent(): Completable = addEvent(EventType.LOGOUT, deviceParams)
            .doAfterTerminate {
                Timber.d("addLogoutEvent - restart as Anonymous!")
                // Disposing a registration that is still in flight stops its remaining steps,
                // including storing the logged-out subscriber's contact.
                registerDisposable?.dispose()
                // Creates a new anonymous contact whatever the stored one is. Its result and
                // errors are not passed to the caller.
                startAsAnonymous().fireAndForget()
            }

    override fun addChangeLanguageEvent(iso639_2language: String): Completable {
        val params = mapOf(Pair("param_language", iso639_2language)) + serviceParametersMap + deviceParams + userParams
        Timber.d("Event ${EventType.CHANGE_APP_LANGUAGE.name} sent, lang: $iso639_2language \nparams: $params")
        return addEvent(EventType.CHANGE_APP_LANGUAGE, params)
    }

    override fun addDownloadState(videoMetaData: VideoMetaData, eventType: EventType, error: String?): Completable {
        val params = VideoDataMapper.toMap(videoMetaData).toMutableMap()
        // param_error_code is added only for a non-null error.
        if (error != null) {
            params["param_error_code"] = error
        }
        return addEvent(eventType, params)
    }

    override fun sendOfflineLegacyEvent(ipressoActivityAdd: OfflineIpressoActivityAdd): Completable {
        Timber.d("sendOfflineLegacyEvent() ${ipressoActivityAdd.key} to Ipresso")
        // Replays a stored event with its original customer, contact, parameters and date. It goes
        // straight to addActivity, skipping the network check and contact creation done by
        // addEvent.
        return addActivity(IpressoActivityAdd(
                ipressoActivityAdd.idCustomer,
                ipressoActivityAdd.typeContact,
                ipressoActivityAdd.idContact,
                ipressoActivityAdd.key,
                ipressoActivityAdd.parameter,
                ipressoActivityAdd.date
        ))
    }

    override fun updatePushToken(token: String): Completable {
        // The token is compared with the last stored one, so an unchanged token sends nothing.
        return updatePushToken(token, ipressoLocalSource.getPushToken())
    }

    private fun updatePushToken(): Completable {
        // An empty previous token makes any non-empty stored token count as new, so that token is
        // sent again for the contact just stored. An empty stored token sends nothing.
        return updatePushToken(ipressoLocalSource.getPushToken(), "")
    }

    private fun updatePushToken(token: String, previousToken: String): Completable {
        if (token != previousToken) {
            // The token is stored locally before the request, and stored again when the response
            // status is 200.
            ipressoLocalSource.setPushToken(token)

            // With no stored contact, or with an empty token, nothing is sent. The token still
            // stays stored for a later updatePushToken() call.
            if (hasContact() && token.isNotEmpty()) {
                return ipressoService.setMobilePushToken(IpressoSetMobilePushToken(
                        token,
                        previousToken,
                        2,
                        ipressoLocalSource.getCustomerId().orEmpty(),
                        "android",
                        contactDao.getContactType().id,
                        contactDao.getContactId()
                ))
                        .subscribeOn(Schedulers.io())
                        .flatMapCompletable {
                            // A missing body or status yields null, which is treated as a failure
                            // like any code other than 200.
                            val statusCode = it.body()?.status?.httpStatusCode
                            if (statusCode == 200) {
                                ipressoLocalSource.setPushToken(token)
                                Completable.complete()
                            } else {
                                Completable.error(Throwable("Push token update error, statusCode: $statusCode"))
                            }
                        }
            }
        }
        // Reached when the token is unchanged, when no contact exists, or when the token is empty.
        return Completable.complete()
    }

    private fun addOtherParams(params: Map<String, Any>): MutableMap<String, Any> {
        // linkedMapOf keeps insertion order, with the caller's keys first. Each later putAll
        // replaces duplicate keys, so device, technical, user, service, subscriber and contact
        // values always override caller values under the same key.
        val otherParams: MutableMap<String, Any> = linkedMapOf()
        otherParams.putAll(params)
        otherParams.putAll(deviceParams)
        otherParams.putAll(technicalParams)
        otherParams.putAll(userParams)
        otherParams.putAll(serviceParametersMap)
        otherParams.putAll(subscriberDetailParams)
        otherParams.putAll(contactParams)
        return otherParams
    }

    override fun addVideoProgress(progress: Int, data: VideoMetaData): Completable {
        return super.addVideoProgress(progress, data)
    }

    override fun resumeViewEvent(): Completable {
        return super.resumeViewEvent()
    }

    override fun forceNewSession(): Completable {
        return super.forceNewSession()
    }

    /**
     * Emits true unless the created contact's type is NONE. reportOnlineEvent turns false into an
     * IPRESSO error.
     */
    private fun startAsAnonymous() = contactAnonymousCreate()
            .doAfterSuccess { updatePushToken() }
            .doOnError {
                Timber.d("startAsAnonymous() contactAnonymousCreate error $it")
            }
            .map { contactData -> contactData.type != ContactData.Type.NONE }

    private fun contactAnonymousCreate(): Single<ContactData> {

        Timber.d("contactAnonymousCreate() - fun called")

        return ipressoService
                .contactAnonymousCreate(IpressoBaseRequest(ipressoLocalSource.getCustomerId()))
                .subscribeOn(Schedulers.io())
                .map {
                    contactAnonymousCreateResponseMapper(it)
                }.flatMap { contactData ->
                    Timber.d("contactAnonymousCreate contactData=$contactData")
                    // The new contact replaces both the in-memory and the stored contact. It is
                    // stored with the subscriber's current email and phone so that
                    // registerIfNeeded can compare them later.
                    currentContact = contactData
                    contactDao.setContact(contactData.idContact, contactData.type, tenantEmail, tenantPhone)
                    // The stored push token is sent for the new contact before that contact is
                    // emitted.
                    updatePushToken().toSingleDefault(contactData)
                }
    }

    private fun addEvent(eventType: EventType,
                         additionalParams: Map<String, Any> = mutableMapOf()): Completable {
        Timber.d("addEvent to iPresso = $eventType, $additionalParams")

        // Network state is read once, when the Completable is built, and decides between sending
        // now and queueing.
        return if (getNetworkStateUseCase.invoke()) {
            reportOnlineEvent(eventType, additionalParams)
        } else {
            reportOfflineEvent(eventType, additionalParams)
        }
    }

    private fun reportOnlineEvent(eventType: EventType, additionalParams: Map<String, Any>): Completable {
        // Waits for the shared contact check. getCurrentContact is read inside the lambda, so it
        // sees the contact that check may have just created.
        return pendingContact.flatMapCompletable { startAsAnonymousDone ->
            (if (startAsAnonymousDone) {
                addActivity(
                        IpressoActivityAdd(
                                ipressoLocalSource.getCustomerId(),
                                getCurrentContact()?.type?.id,
                                getCurrentContact()?.idContact,
                                eventType.api_key,
                                addOtherParams(additionalParams)
                        )
                )
            } else {
                // A false result means no usable contact was created.
                Completable.error(AppException(AppException.Type.IPRESSO))
            })
        }
            .onErrorResumeNext {
                // Only a lost connection falls back to the offline store. Other errors, including
                // IPRESSO, reach the caller.
                if (it is AppException && it.type == AppException.Type.INTERNET_DISCONNECTED) {
                    reportOfflineEvent(eventType, additionalParams)
                } else {
                    Completable.error(it)
                }
            }
    }

    private fun reportOfflineEvent(eventType: EventType, additionalParams: Map<String, Any>): Completable {
        // Offline events get session id "OFFLINE" and a server-time date. The contact fields are
        // null when no contact has been stored yet.
        return offlineEventsRepo.insertEvent(OfflineIpressoActivityAdd(
                idCustomer = ipressoLocalSource.getCustomerId(),
                typeContact = getCurrentContact()?.type?.id,
                idContact = getCurrentContact()?.idContact,
                key = eventType.api_key,
                parameter = addOtherParams(additionalParams).apply { this["param_session_id"]  = "OFFLINE" },
                date = DateUtils.toOfflineAnalyticsFullDateTime(ServerTime.asZonedDateTime())
            ))
    }

    private fun addActivity(activityAddPojo: IpressoActivityAdd): Completable {
        // Only errors matter here, since ignoreElement drops the response.
        return ipressoService
                .activityAdd(ipressoLocalSource.getEndpoint(IpressoAction.REPORTS) + ACTIVITY_ADD_ENDPOINT, activityAddPojo)
                .ignoreElement()
    }

    private fun ensureRegisteredOrCreateAnonymous(): Single<Boolean> {
        // fromCallable delays the DAO read until subscription, so each subscription sees the
        // currently stored contact type.
        return Single.fromCallable { hasContact() }
                .flatMap {
                    if (it) {
                        Single.just(it)
                    } else {
                        startAsAnonymous()
                    }
                }
    }

    private fun hasContact(): Boolean {

        val contactType = contactDao.getContactType()
        // Only the stored type is checked, not the in-memory currentContact.
        val hasContact = contactType != ContactData.Type.NONE
        Timber.d("hasContact: " + (if (hasContact) "--==YES==--" else "!!--NO--!!") + " type=" + contactType)
        return hasContact
    }

    private val tenantEmail: String
        get() {
            // Each read calls the subscriber use case again. A missing subscriber gives an empty
            // string.
            val userData = getSubscriberDetail.invoke()
            return userData?.email.orEmpty()
        }
    private val tenantPhone: String
        get() {
            val userData = getSubscriberDetail.invoke()
            return prepareTenantPhoneForIpresso(userData?.phone.orEmpty())
        }

    private fun prepareTenantPhoneForIpresso(phone: String): String {
        // Removes every plus sign; for example, "+12345" becomes "12345". The stored contact phone
        // is always saved in this form, so registerIfNeeded compares like with like.
        return phone.replace("+", "")
    }

    /**
     * deviceParams, technicalParams and userParams are rebuilt on every access, so they reflect
     * the provider state at the moment an event is built.
     */
    private val deviceParams: Map<String, Any>
        get() = DeviceDataMapper.toMap(parametersProvider.getDeviceParameters())


    private val technicalParams: Map<String, Any>
        get() = TechnicalDataMapper.toMap(parametersProvider.getTechnicalParameters())

    private val serviceParams: Map<String, Any>
        get() = serviceParametersMap

    private val userParams: Map<String, Any>
        get() = UserDataMapper.getUserParametersToMap(ipressoTenant, profile)

    private val subscriberDetailParams: Map<String, Any>
        get() = getSubscriberDetail()?.takeUnless { it.isEmptyUser() }?.let { SubscriberDetailDataMapper.toMap(it) }
                ?: emptyMap()

    private fun getCurrentContact(): ContactData? {
        // Loads from the DAO only while nothing is cached. An empty stored id is not cached, so
        // the DAO is read again on the next call.
        if (currentContact == null) {
            contactDao.getContactData().let { (contactId, contactType) ->
                if (contactId.isNotEmpty()) {
                    currentContact = ContactData(contactId, contactType)
                }
            }
        }
        return currentContact
    }

    private val ipressoTenant: String?
        get() {
            return getSubscriberDetail()?.ipressoTenant
        }

    private val profile: Profile?
        get() = getCurrentProfile().takeUnless { it == Profile.NOT_LOGGED_IN_PROFILE }


    private fun registerIfNeeded() = Completable.defer {
        val tenantEmail = this.tenantEmail
        val contactType = contactDao.getContactType()
        val contactEmail = contactDao.getContactEmail()
        val contactPhone = contactDao.getContactPhone()
        val tenantPhone = this.tenantPhone
        Timber.d("registerIfNeeded() ContactType: $contactType contactEmail: $contactEmail tenantEmail: $tenantEmail")
        // Registration runs when the stored email or phone differs from the subscriber's, when the
        // stored contact is anonymous but the subscriber has an email or phone, or when no contact
        // is stored. For example, a stored ANONYMOUS contact with empty email and phone, and a
        // subscriber with neither, completes at once; the same contact with a subscriber email
        // runs registerUser.
        if (tenantEmail != contactEmail || tenantPhone != contactPhone ||
                (contactType == ContactData.Type.ANONYMOUS && (tenantEmail.isNotEmpty() || tenantPhone.isNotEmpty())) ||
                contactType == ContactData.Type.NONE) {
            registerUser(tenantEmail, tenantPhone)
        } else {
            Timber.d("registerIfNeeded() already registered")
            Completable.complete()
        }
    }

    private fun registerUser(tenantEmail: String, tenantPhone: String): Completable {
        Timber.d("registerUser() fun call: tenantEmail=$tenantEmail, tenantEmail=$tenantPhone ")
        // pendingContact first makes sure some contact exists, creating an anonymous one if
        // needed. Its Boolean result is not used.
        return pendingContact
                .flatMap { findContact(tenantEmail, tenantPhone) } // find contact
                .flatMap {
                    Timber.d("registerUser() findContact=$it")
                    // For RECOGNIZED with an email, the found contact is logged in and stored.
                    // Without an email, the found contact is emitted unchanged and nothing is
                    // stored.
                    if (it.type == ContactData.Type.RECOGNIZED) { // existing subscriber contact, log in to get its id
                        if (tenantEmail.isNotEmpty()) {
                            Timber.d("registerUser() email is not empty")
                            contactLogin(it, tenantEmail) // login contact
                                    .flatMap { contactData2 ->
                                        Timber.d("registerUser() login contactLogin=$contactData2")
                                        currentContact = contactData2
                                        contactDao.setContact(contactData2.idContact, contactData2.type, tenantEmail, tenantPhone)
                                        updatePushToken().toSingleDefault(contactData2)
                                    }
                        } else {
                            Single.just(it)
                        }
                    } else if (it.type == ContactData.Type.ANONYMOUS) { //recognizedContactAndCurrentContact ========/
                        Timber.d("registerUser() recognized current Contact==$it")
                        if (tenantEmail.isNotEmpty()) {
                            Timber.d("registerUser() email is not empty")
                            findContact(tenantEmail, "") // find anonymous contact
                                    .flatMap { contactData2 ->
                                        Timber.d("registerUser() recognized contactRecognized=$contactData2")
                                        contactCreateSilent(contactData2, tenantEmail, prepareTenantPhoneForIpresso(tenantPhone))
                                                .andThen(contactLogin(it, tenantEmail))
                                                .flatMap { contactData3 ->
                                                    Timber.d("registerUser() recognized contactLogin=$contactData3")
                                                    currentContact = contactData3
                                                    contactDao.setContact(contactData3.idContact, contactData3.type, tenantEmail, tenantPhone)
                                                    updatePushToken().toSingleDefault(contactData3)
                                                }
                                                .flatMap { contactData3 ->
                                                    mergeContact(
                                                            it, // main
                                                            contactData2, // oldest
                                                            tenantEmail, prepareTenantPhoneForIpresso(tenantPhone)).toSingleDefault(contactData3)
                                                }
                                    }
                        } else {  // not logged anonymous contact
                            Single.just(it)
                        }
                    } else {
                        // Any other type, such as NONE, fails the registration.
                        Single.error(IllegalStateException())
                    }
                }
                .ignoreElement()
    }

    private fun contactCreateSilent(contactData: ContactData, tenantEmail: String, tenantPhone: String): Completable {
        // Checked before any request is made. isBlank also rejects emails that are only
        // whitespace.
        if (tenantEmail.isBlank()) {
            return Completable.error(IllegalStateException("Can't create contact with email is blank, tenantEmail=$tenantEmail"))
        }
        Timber.d("contactCreateSilent Email: $tenantEmail phone: $tenantPhone")
        return ipressoService
                .contactCreateSilent(ContactDataConverter.domainToContactCreateSilentRequest(contactData, ipressoLocalSource.getCustomerId(), tenantEmail, tenantPhone))
                .subscribeOn(Schedulers.io())
                .map {
                    // The mapped result is discarded. Only the success or failure of the call
                    // reaches the caller.
                    contactCreateResponseMapper(it)
                }
                .ignoreElement()
    }

    private fun contactLogin(contactData: ContactData, tenantEmail: String): Single<ContactData> {
        Timber.d("contactLogin")
        // Sends the contact's id with the subscriber's email; the mapped response becomes the
        // contact that callers store.
        return ipressoService
                .contactLogin(IpressoContactLogin(ipressoLocalSource.getCustomerId(), contactData.idContact, tenantEmail))
                .subscribeOn(Schedulers.io())
                .map {
                    contactLoginResponseMapper(it)
                }
    }

    private fun findContact(tenantEmail: String, contactPhone: String): Single<ContactData> {
        Timber.d("findContact")
        // Email takes priority. With both set, only the email is sent; for example, email "a@b"
        // and phone "12345" searches by email.
        val contactFind = when {
            tenantEmail.isNotBlank() -> {
                IpressoContactFind(ipressoLocalSource.getCustomerId(), tenantEmail, null)
            }
            contactPhone.isNotBlank() -> {
                IpressoContactFind(ipressoLocalSource.getCustomerId(), null, contactPhone)
            }
            else -> {
                // This return leaves the function early, so no request is made when both values
                // are blank.
                return Single.error(IllegalStateException("tenantEmail & contactPhone is blank "))
            }
        }
        return ipressoService.contactFind(contactFind)
                .subscribeOn(Schedulers.io())
                .map {
                    findContactResponseMapper(it)
                }
    }

    private fun mergeContact(main: ContactData, oldest: ContactData, tenantEmail: String, tenantPhone: String): Completable {
        Timber.d("mergeContact")
        return ipressoService.mergeContact(IpressoContactMerge(
                ipressoLocalSource.getCustomerId(),
                mutableListOf<IpressoContactData>().apply {
                    add(ContactDataConverter.domainToPojo(oldest))
                    add(ContactDataConverter.domainToPojo(main))
                }))
                .subscribeOn(Schedulers.io())
                .map {
                    mergeContactResponseMapper(it)
                }
                .flatMapCompletable { respSuccess ->
                    Timber.d("mergeContact success=$respSuccess")
                    // Only a successful merge makes the oldest contact current, both in memory and
                    // in storage. The push token update runs either way.
                    if (respSuccess) {
                        currentContact = ContactData(oldest.idContact, oldest.type)
                        contactDao.setContact(oldest.idContact, oldest.type, tenantEmail, tenantPhone)
                    }
                    updatePushToken()
                }
    }

}
