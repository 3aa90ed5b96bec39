/*
 * Enum mapping each analytics report to the name string it is reported under. The strings mix
 * letter case, so keep them exactly as written.
 */
package pl.draribex.foapp.domain.utils.analytics

enum class AnalyticsReportTypes(val reportName: String) {
    PLAY_BUTTON_PRESSED("playbutton_pressed"),
    LOAD_MAIN_VIEW("Load_main_view"),
    LOAD_DETAIL_IMAGE("load_detail_image"),
    EPG_VIEW_LOADING("EPGView_loading_time"),
    EPG_CHANNELS_DOWNLOAD_TIME("EPG_Channels_download_time"),
    START_CONTINUE_WATCHING("continue_watching_load_time")
}
