/*
 * Whitelists the parameter keys passed to Firebase Analytics and strips all other keys from a
 * bundle.
 */
package pl.draribex.foapp.data.source.analytics.google

import android.os.Bundle

/**
 * Params from this list are considered by FA as suitable
 */
object FirebaseAnalyticsParams {

    private val faSupportedParams: List<String> = listOf(
        "param_time_of_stop",
        "param_autologin",
        "param_view_name",
        "param_view_type",
        "param_id",
        "param_title",
        "param_type",
        "param_series_title",
        "param_season",
        "param_episode",
        "param_production_year",
        "param_category",
        "param_button_name",
        "param_popup_name",
        "param_tenant",
        "param_platform",
        "param_device_os",
        "param_device_os_version",
        "param_session_id",
        "param_service",
        "param_time_of_buffering",
        "param_time_of_pause",
        "param_progress",
        "param_ad_type",
        "param_ad_position",
        "param_ad_error",
        "param_error_code"
    )

    /**
     * Returns a copy holding only listed keys and leaves the input bundle unchanged. Keys are read
     * from the original, so removals from the copy do not touch the set being iterated. For
     * example, {param_title, param_foo} gives {param_title}.
     */
    fun selectParamsForFA(params: Bundle): Bundle {
        return Bundle(params).also { copy ->
            params.keySet().forEach {
                if (!faSupportedParams.contains(it)) {
                    copy.remove(it)
                }
            }
        }
    }
}
