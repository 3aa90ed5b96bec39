/*
 * Turns app analytics calls into Firebase Analytics events. Each reporting method builds a Bundle
 * through getEventParamsBundle, which always starts with device, technical and tenant parameters
 * and adds view, ad, video, playback-technical and service parameters when they are given. A
 * method may then append its own keys before handing the bundle to addEvent. addEvent drops every
 * key missing from the FirebaseAnalyticsParams list and returns a Completable that logs the event
 * only when subscribed. Favourites, download state and application open return an already
 * completed Completable and log nothing.
 */
package pl.draribex.foapp.data.source.analytics.google

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.Completable
import pl.draribex.foapp.data.source.analytics.mapper.ChangeProfileDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.DeviceDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.PopupDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.ServiceDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.TechnicalDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.UserDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.VideoAdsDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.VideoDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.VideoTechnicalDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.ViewDataMapper
import pl.draribex.foapp.data.source.utils.addToBundle
import pl.draribex.foapp.domain.interactor.ixdador.tenant.GetTenantUseCase
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.LoginData
import pl.draribex.foapp.domain.model.analytics.parameters.ParametersProvider
import pl.draribex.foapp.domain.model.analytics.parameters.SectionReference
import pl.draribex.foapp.domain.model.analytics.parameters.ServiceParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters
import pl.draribex.foapp.domain.repo.analytics.AnalyticsDelegate
import timber.log.Timber

/**
 * Sends analytics events to Firebase Analytics. Events not overridden here use the
 * default implementations of [AnalyticsDelegate].
 */
class FirebaseAnalyticsDelegateImpl(
    private val context: Context,
    private val parametersProvider: ParametersProvider,
    private val getTenant: GetTenantUseCase
) : AnalyticsDelegate {

    /**
     * Created on first use, which happens inside a subscribed Completable from addEvent, so
     * constructing this delegate does not touch Firebase.
     */
    private val firebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(context)
    }

    override fun addLoginEvent(loginData: LoginData): Completable {
        Timber.d("Sending login event in GA")
        return getEventParamsBundle().apply {
            // The flag is stored as text, so a true autoLogin is sent as "true" under
            // param_autologin, a key the filter in addEvent keeps.
            putString(
                "param_autologin",
                loginData.autoLogin.toString()
            )
        }.let {
            addEvent(EventType.LOGIN, it)
        }
    }

    override fun addLogoutEvent(): Completable {
        return getEventParamsBundle().let {
            addEvent(EventType.LOGOUT, it)
        }
    }

    override fun addShowSignUpFormEvent(): Completable {
        return getEventParamsBundle().let {
            addEvent(EventType.SHOW_SIGN_UP_FORM, it)
        }
    }

    override fun addViewEvent(
        viewName: String,
        viewType: String,
        reference: SectionReference?,
        map: Map<String, Any>?
    ): Completable {
        // Only viewName and viewType reach the bundle, and view parameters are added only when
        // both are non-empty, so a blank type sends the event without them.
        val params = getEventParamsBundle(
            viewName = viewName,
            viewType = viewType,
        )
        return addEvent(EventType.SHOW_APP_VIEW, params)
    }

    override fun addToFavourites(videoMetaData: VideoMetaData): Completable {
        return Completable.complete()
    }

    override fun addDownloadState(
        videoMetaData: VideoMetaData,
        type: EventType,
        state: String?
    ): Completable {
        return Completable.complete()
    }

    override fun addPlayerEvent(
        type: EventType,
        videoMetaData: VideoMetaData,
        technicalParameters: VideoTechnicalParameters,
        adParameters: VideoAdParameters
    ): Completable {
        // Video metadata, playback technical parameters and ad parameters are merged into one
        // bundle alongside the common device, technical, tenant and service data.
        return addEvent(
            type,
            getEventParamsBundle(
                videoMetaData = videoMetaData,
                technicalParameters = technicalParameters,
                adParameters = adParameters
            )
        )
    }

    override fun addAdEvent(
        type: EventType,
        adParameters: VideoAdParameters,
        videoMetaData: VideoMetaData
    ): Completable {
        return addEvent(
            type,
            getEventParamsBundle(
                adParameters = adParameters,
                videoMetaData = videoMetaData
            )
        )
    }

    override fun addPopupEvent(
        type: EventType,
        popupName: String,
        buttonName: String,
        popupCategory: String
    ): Completable {
        val parameters = getEventParamsBundle().apply {
            // popupCategory is passed to the mapper as the view name.
            PopupDataMapper.getPopupParametersToMap(
                    buttonName = buttonName,
                    popupName = popupName,
                    viewName = popupCategory
                ).addToBundle(this)
        }

        return addEvent(type, parameters)
    }

    override fun addChangeProfileEvent(oldProfile: Profile, newProfile: Profile): Completable {
        val parameters = getEventParamsBundle().apply {
            // newProfile is reported as the current profile and oldProfile as the previous one.
            ChangeProfileDataMapper.getUserParametersToMap(
                    currentProfile = newProfile,
                    previousProfile = oldProfile
                ).addToBundle(this)
        }
        return addEvent(EventType.CHANGE_PROFILE, parameters)
    }

    private fun addEvent(type: EventType, bundle: Bundle = Bundle.EMPTY): Completable {
        // Filtering runs once, eagerly, when the Completable is built, and it returns a filtered
        // copy, so the caller's bundle is left as it was.
        val paramsForFA = FirebaseAnalyticsParams.selectParamsForFA(bundle)
        Timber.d("addEvent to FireBase = $type, $paramsForFA")
        val apiKey = type.api_key
        // fromAction defers logEvent until subscription, so a caller that drops the Completable
        // sends nothing, while the debug log above has already been written.
        return Completable.fromAction {
            firebaseAnalytics.logEvent(apiKey, paramsForFA)
        }
    }

    /**
     * serviceParameters defaults to a fresh ServiceParameters instead of null, so service data is
     * added for every call that does not pass it, and every caller here relies on that default.
     */
    private fun getEventParamsBundle(
        viewName: String? = null,
        viewType: String? = null,
        adParameters: VideoAdParameters? = null,
        videoMetaData: VideoMetaData? = null,
        technicalParameters: VideoTechnicalParameters? = null,
        serviceParameters: ServiceParameters? = ServiceParameters()
    ): Bundle {
        return Bundle().apply {
            // Device and technical parameters are read from parametersProvider on every call, so
            // each event carries the values that are current when its bundle is built.
            DeviceDataMapper.toMap(
                    deviceParameters = parametersProvider.getDeviceParameters()
                ).addToBundle(this)
            TechnicalDataMapper.toMap(parametersProvider.getTechnicalParameters()).addToBundle(this)
            getUserParams().addToBundle(this)
            if (!viewName.isNullOrEmpty() && !viewType.isNullOrEmpty()) {
                ViewDataMapper.getViewParametersToMap(viewName, viewType).addToBundle(this)
            }
            // For a null argument the mapper is skipped and a null map is passed to addToBundle.
            adParameters?.let { VideoAdsDataMapper.toMap(it) }.addToBundle(this)
            videoMetaData?.let { VideoDataMapper.toMap(videoMetaData, true) }.addToBundle(this)
            technicalParameters?.let { VideoTechnicalDataMapper.toMap(it) }.addToBundle(this)
            serviceParameters?.let { ServiceDataMapper.toMap(it) }.addToBundle(this)
        }
    }

    private fun getUserParams(): Map<String, Any> {
        // A blank tenant string becomes null before mapping, and the profile is always null here,
        // so only the tenant can appear in the user parameters.
        val tenant = getTenant().let { if (it.isBlank()) null else it }
        return UserDataMapper.getUserParametersToMap(tenant = tenant, profile = null)
    }

    override fun addVideoProgress(seconds: Int, videoMetaData: VideoMetaData): Completable {
        return addEvent(
            EventType.VIDEO_PROGRESS,
            getEventParamsBundle(videoMetaData = videoMetaData).apply {
                // Progress is added after the common bundle is built, so for seconds = 30 the
                // event carries param_progress = 30 together with the video metadata.
                addToBundle("param_progress", seconds, this)
            })
    }

    override fun addApplicationOpenEvent(): Completable {
        return Completable.complete()
    }
}
