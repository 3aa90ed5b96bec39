/*
 * Reports popup interactions to the analytics repository, translating popup and button choices
 * into the string names it expects. Each enum constant carries the string that is reported, which
 * can differ from the constant's name, so a reported value is renamed by editing the constructor
 * argument, not the constant.
 */
package pl.draribex.foapp.domain.interactor.analytics

import io.reactivex.Completable

import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class ReportPopupEventUseCase(private val analyticsRepo: AnalyticsRepo) {

    operator fun invoke(type: EventType, popupType: PopupType, buttonType: ButtonType? = null, name: String? = null): Completable {
        // A missing button, or a button whose name is null, becomes an empty string, and a missing
        // name becomes "MAIN"; for example invoke(type, PIN) sends "PIN_CONFIRMATION", "" and
        // "MAIN".
        return analyticsRepo.addPopupEvent(type, popupType.popupName, buttonType?.buttonName.orEmpty(), name ?: "MAIN")
    }

    enum class PopupType(val popupName: String) {
        CLOSE_THE_APP("EXIT_APP"),
        FORCE_LANGUAGE("FORCE_LANGUAGE"),
        PLAYER_INACTIVITY("PLAYER_INACTIVITY"),
        PIN("PIN_CONFIRMATION"),
        TVOD("TVOD"),
        START_FROM_BOOKMARK("START_FROM_BOOKMARK"),
        START_FROM_BOOKMARK_AFTER_RESTART("START_FROM_BOOKMARK_AFTER_RESTART"),
        ERROR_INFO("ERROR_INFO"),
        UPSELL("UPSELL"),
        REMOVE_OFFLINE_CONTENT_CONFIRM("REMOVE_OFFLINE_CONTENT_CONFIRM"),
        LOGOUT_CONFIRMATION("LOGOUT_CONFIRM"),
        MANAGE_SUBSCRIPTION("MANAGE_SUBSCRIPTION"),
        PRIVACY_CANCEL_CONFIRM("PRIVACY_CANCELLATION_CONFIRM"),
        GEO_IP_VERIFY_COUNTRY("GEO_IP_VERIFY_COUNTRY"),
        CANT_WATCH_VIDEO_IN_YOUR_LOCATION("CANT_WATCH_LOCATION_RESTRICTED"),
        NOT_ENOUGH_SPACE_FOR_DOWNLOAD("NOT_ENOUGH_SPACE_FOR_DOWNLOAD"),
        READ_PHONE_STATE("READ_PHONE_STATE_PERMISSION"),
        WARNING_MOBILE_NETWORK_DATA("WARNING_MOBILE_NETWORK_DATA"),
        DELETE_PROFILE_CONFIRMATION("DELETE_PROFILE_CONFIRM"),
        REMINDERS_NOTIFICATION("REMINDERS_NOTIFICATION")
    }

    /**
     * NO and OK report an empty name, so in analytics they look the same as a popup event sent
     * with no button.
     */
    enum class ButtonType(val buttonName: String?) {
        YES("YES"),
        NO(""),
        KEEP_CURRENT_LANGUAGE("KEEP_CURRENT_LANGUAGE"),
        CONFIRM_LANGUAGE_CHANGE_TO("CONFIRM_LANGUAGE_CHANGE"),
        I_AM_HERE("I_AM_HERE"),
        CANCEL("CANCEL"),
        CONFIRM("CONFIRM"),
        FROM_THE_BEGINNING("START_FROM_BEGINNING"),
        CONTINUE_WATCHING("CONTINUE_WATCHING"),
        CLOSE("CLOSE"),
        OK(""),
        DOWNLOAD("DOWNLOAD"),
        DONT_DELETE("DONT_DELETE"),
        I_WANT_TO_DELETE("I_WANT_TO_DELETE"),
        SUBSCRIBE("SUBSCRIBE"),
        FINISH("FINISH")
    }


    /**
     * Pairs a few upsell and TVOD views with their string values; invoke takes no parameter of
     * this type.
     */
    enum class ViewName(val viewName: String) {
        UPSELL_INFO("UPSELL_INFO"),
        UPSELL_OFFER("UPSELL_OFFER"),
        UPSELL_ERROR("UPSELL_ERROR"),
        UPSELL_SUCCESS("UPSELL_SUCCESS"),
        TVOD_OFFER("TVOD_OFFER")
    }
}
