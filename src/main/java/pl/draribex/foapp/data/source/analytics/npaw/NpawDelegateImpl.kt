/*
 * Forwards app analytics to the Galverex NPAW analytics library and wraps each call in an RxJava
 * Completable. register reads the account code and log level from the API info, initialises the
 * library once, and then starts a session. forceNewSession builds that session's data from the
 * current subscriber and the device details. The event methods report only an event key, or a view
 * name for view events. unregister destroys the library instance, if there is one.
 */
package pl.draribex.foapp.data.source.analytics.npaw

import android.app.Application

import io.reactivex.Completable

import com.galverex.player.npawanalytics.GalverexPlayerNpawAnalytics
import com.galverex.player.npawanalytics.model.AnalyticsData
import com.galverex.player.npawanalytics.model.NpawLogLevel

import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.GetSubscriberDetailUseCase
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.LoginData
import pl.draribex.foapp.domain.model.analytics.parameters.SectionReference
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo
import pl.draribex.foapp.domain.repo.analytics.AnalyticsDelegate

import timber.log.Timber

class NpawDelegateImpl(
    private val application: Application,
    private val getSubscriberDetailUseCase: GetSubscriberDetailUseCase,
    private val deviceInfoRepo: AndroidDeviceInfoRepo,
    private val getApiInfoUseCase: GetApiInfoUseCase,
) : AnalyticsDelegate {

    /**
     * The API info is read as soon as register is called, not when the result is subscribed. A
     * null API info, null NPAW info, or null or empty account code skips initialisation, logs an
     * error and returns an already completed Completable.
     */
    override fun register(): Completable {
        val apiInfo = getApiInfoUseCase()
        val npawInfo = apiInfo?.npawInfo
        npawInfo?.accountCode?.let { accountCode ->
            if (accountCode.isNotEmpty()) {
                accountCode
            } else {
                null
            }?.also {
                val npawLogLevel = NpawLogLevel.create(npawInfo.logLevel)
                // Initialisation runs right away during the register call and is skipped when the
                // library is already initialised, so repeated calls (such as from addLogoutEvent)
                // do not init twice, though each one still restarts the session.
                if (!GalverexPlayerNpawAnalytics.isInitialized())
                    GalverexPlayerNpawAnalytics.init(
                        application = application,
                        accountCode = it,
                        logLevel = npawLogLevel,
                        debug = apiInfo.platformSettings.npawAppAnalyticsDisabled
                    )
                // Returns early with the new-session Completable, so the error log below is
                // reached only when no usable account code was found.
                return@register forceNewSession()
            }
        }
        Timber.e("Npaw accountCode is empty at register")
        return Completable.complete()
    }

    override fun unregister(): Completable {
        // The initialised check happens at subscription time, so nothing is destroyed until the
        // Completable is subscribed, and nothing happens if the library was never initialised.
        return Completable.fromAction {
            if (GalverexPlayerNpawAnalytics.isInitialized()) {
                GalverexPlayerNpawAnalytics.destroyInstanceAnalytics()
            }
        }
    }

    override fun forceNewSession(): Completable {
        // The subscriber and device details are read when forceNewSession is called, not on
        // subscription, so a Completable kept for later still carries the user from when it was
        // created. The user id is sent as an empty string when there is no subscriber or
        // isEmptyUser is true.
        val user = getSubscriberDetailUseCase()
        Timber.d("Npaw forceNewSession, user.id: ${user?.id}")
        // The application's label is reported as the app name
        val data = AnalyticsData(
            application.getString(application.applicationInfo.labelRes),
            "1.22.6",
            if (user != null && !user.isEmptyUser()) user.id.toString() else "",
            ANDROID_MOBILE_DEVICE_CODE,
            deviceInfoRepo.osName,
            deviceInfoRepo.osVersion,
            deviceInfoRepo.deviceId,
        )
        return Completable.fromAction {
            GalverexPlayerNpawAnalytics.forceNewSession(data)
        }
    }

    override fun addLoginEvent(loginData: LoginData): Completable {
        // The session is restarted with the current subscriber before LOGIN is reported; because
        // of andThen, the event is reported only if that restart completes without error.
        return forceNewSession().andThen(
            Completable.fromAction {
                GalverexPlayerNpawAnalytics.reportEvent(EventType.LOGIN.api_key)
            })
    }

    override fun addLogoutEvent(): Completable {
        // Logout goes through register, which reads the API info again and restarts the session
        // before LOGOUT is reported. If no account code is found, register completes without a
        // session and the event is still reported.
        return register().andThen(
            Completable.fromAction {
                GalverexPlayerNpawAnalytics.reportEvent(EventType.LOGOUT.api_key)
            }
        )
    }

    override fun addPlayerEvent(
        eventType: EventType,
        videoMeta: VideoMetaData,
        videoTechnicalParameters: VideoTechnicalParameters,
        videoAdParameters: VideoAdParameters,
    ): Completable {
        return Completable.fromAction {
            // Only the event type's key is reported, not the video, technical or ad parameters.
            GalverexPlayerNpawAnalytics.reportEvent(eventType.api_key)
        }
    }

    override fun addAdEvent(
        event: EventType,
        adParameters: VideoAdParameters,
        videoId: VideoMetaData,
    ): Completable {
        return Completable.fromAction {
            GalverexPlayerNpawAnalytics.reportEvent(event.api_key)
        }
    }

    override fun addToFavourites(content: VideoMetaData): Completable {
        return Completable.fromAction {
            GalverexPlayerNpawAnalytics.reportEvent(EventType.ADD_TO_FAVOURITES.api_key)
        }
    }

    override fun addDownloadState(
        content: VideoMetaData,
        state: EventType,
        message: String?,
    ): Completable {
        return Completable.fromAction {
            GalverexPlayerNpawAnalytics.reportEvent(state.api_key)
        }
    }

    override fun addChangeProfileEvent(oldProfile: Profile, newProfile: Profile): Completable {
        return Completable.fromAction {
            GalverexPlayerNpawAnalytics.reportEvent(EventType.CHANGE_PROFILE.api_key)
        }
    }


    override fun addShowSignUpFormEvent(): Completable {
        return Completable.fromAction {
            GalverexPlayerNpawAnalytics.reportEvent(EventType.SHOW_SIGN_UP_FORM.api_key)
        }
    }

    override fun addViewEvent(
        navEvent: String,
        moduleTitle: String,
        sectionReference: SectionReference?,
        additionalEventData: Map<String, Any>?,
    ): Completable {
        return Completable.fromAction {
            // View events use reportViewChange with the navigation string instead of an event key.
            GalverexPlayerNpawAnalytics.reportViewChange(navEvent)
        }
    }

    override fun addApplicationOpenEvent(): Completable {
        return Completable.fromAction {
            GalverexPlayerNpawAnalytics.reportEvent(EventType.APPLICATION_OPEN.api_key)
        }
    }

    override fun ratingChangeEvent(
        score: Int,
        additionalEventData: Map<String, Any>,
    ): Completable {
        return Completable.fromAction {
            GalverexPlayerNpawAnalytics.reportEvent(EventType.RATE_CONTENT.api_key)
        }
    }

    override fun addReminderEvent(
        content: VideoMetaData,
        reminderType: String,
    ): Completable {
        return Completable.fromAction {
            GalverexPlayerNpawAnalytics.reportEvent(EventType.SET_REMINDER.api_key)
        }
    }

    override fun addChangeLanguageEvent(languageCode: String): Completable {
        return Completable.fromAction {
            GalverexPlayerNpawAnalytics.reportEvent(EventType.CHANGE_APP_LANGUAGE.api_key)
        }
    }

    override fun addPopupEvent(
        popupEvent: EventType,
        navEvent: String,
        model: String,
        additionalData: String,
    ): Completable {
        return Completable.fromAction {
            GalverexPlayerNpawAnalytics.reportEvent(popupEvent.api_key)
        }
    }

    companion object {
        /**
         * Sent as the device code in the AnalyticsData of every session.
         */
        private const val ANDROID_MOBILE_DEVICE_CODE = "Android"
    }


}
