/*
 * Turns DeviceParameters into an analytics parameter map holding platform, OS, OS version, session
 * id and app version, each passed through addTextToMap.
 */
package pl.draribex.foapp.data.source.analytics.mapper

import pl.draribex.foapp.data.source.utils.addTextToMap
import pl.draribex.foapp.domain.model.analytics.parameters.DeviceParameters

object DeviceDataMapper {

    const val OFFLINE_SESSION_ID_VALUE = "OFFLINE"

    /**
     * Unlike the private keys below, this key and the offline marker above are public, so code
     * outside the object can read them.
     */
    const val SESSION_ID = "param_session_id"
    private const val PLATFORM = "param_platform"
    private const val DEVICE_OS = "param_device_os"
    private const val DEVICE_OS_VERSION = "param_device_os_version"
    private const val APP_VERSION = "param_app_version"

    /**
     * appVersion is not a field of DeviceParameters, and when the caller omits it, the fixed
     * default string is written.
     */
    fun toMap(deviceParameters: DeviceParameters, appVersion: String = "1.22.6"): Map<String, Any> = with(deviceParameters) {
        mutableMapOf<String, Any>().apply {
            addTextToMap(PLATFORM, platform, this)
            addTextToMap(DEVICE_OS, deviceOs, this)
            addTextToMap(DEVICE_OS_VERSION, deviceOsVersion, this)
            addTextToMap(SESSION_ID, sessionId, this)
            addTextToMap(APP_VERSION, appVersion, this)
        } }
}
