/*
 * Lists the analytics events, each paired with the api_key string for it. Most keys are the
 * lowercase constant name, but a few differ, so search by key and not by name.
 */
package pl.draribex.foapp.domain.model.analytics

enum class EventType(val api_key: String) {
    START_PLAYING("start_playing"),
    PAUSE_PLAYING("pause_playing"),
    STOP_PLAYING("stop_playing"),
    BUFFERING_WHILE_PLAYING("buffering_while_playing"),
    ERROR_WHILE_PLAYING("error_while_playing"),
    CHANGE_PLAYING_SETTINGS("change_playing_settings"),
    /**
     * The key spells favorites without the u in the constant name.
     */
    ADD_TO_FAVOURITES("add_to_favorites"),
    LOGIN("login"),
    LOGOUT("logout"),
    CHANGE_PROFILE("change_profile"),
    SHOW_SIGN_UP_FORM("show_sign_up_form"),
    SHOW_APP_VIEW("show_app_view"),
    VIDEO_PROGRESS("video_progress"),
    CHANGE_APP_LANGUAGE("change_app_language"),
    SET_REMINDER("set_reminder"),
    RATE_CONTENT("rate_content"),
    /**
     * The key adds a title_ prefix that the constant name lacks.
     */
    SHARED_CLICKED("title_shared_clicked"),
    APPLICATION_OPEN("application_open"),
    DOWNLOAD_START("download_start"),
    DOWNLOAD_END("download_end"),
    DOWNLOAD_ERROR("download_error"),
    START_AD("start_ad"),
    /**
     * The key reverses the word order: click_ad.
     */
    AD_CLICKED("click_ad"),
    FINISH_AD("finish_ad"),
    POPUP_SHOW("popup_show"),
    POPUP_CLOSE("popup_close"),
    POPUP_CLICK("popup_click"),
    /**
     * The key is trailer_clicked, not trailer.
     */
    TRAILER("trailer_clicked")
}
