/*
 * Assembles analytics parameter objects from the device and network repos on demand. Nothing but
 * the session id is cached, so each call reflects the repos' current values.
 */
package pl.draribex.foapp.domain.model.analytics.parameters

import java.util.UUID
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo
import pl.draribex.foapp.domain.repo.analytics.NetworkInfoRepo

/**
 * Builds the device and network parameters that analytics events carry. One provider lives for the
 * app's process, so its session id names one analytics session.
 */
class ParametersProvider(
    private val deviceInfoRepo: AndroidDeviceInfoRepo,
    private val networkInfoRepo: NetworkInfoRepo,
    private val isStb: Boolean
) {
    /**
     * Generated once per instance and reused in every DeviceParameters this provider builds.
     */
    private val sessionId: String = UUID.randomUUID().toString()

    val deviceParameters: DeviceParameters
        get() = DeviceParameters(
            platform = deviceInfoRepo.platformName,
            deviceOs = deviceInfoRepo.osName,
            deviceOsVersion = if (isStb) deviceInfoRepo.osVersionWithBuildNumber else deviceInfoRepo.osVersion,
            sessionId = sessionId
        )

    /**
     * The property's JVM getter is already named getDeviceParameters, so this function is renamed
     * for the JVM to avoid the clash; Java callers use deviceParametersNow().
     */
    @JvmName("deviceParametersNow")
    fun getDeviceParameters(): DeviceParameters = deviceParameters

    /**
     * A cellular network reports cellularNetworkClass?.name, which is null when that value is
     * null; other network types report networkTechnology.name. signalLevel appends the suffix
     * directly with no separator, so level 3 becomes 3 followed by the suffix, and a null level
     * stays null.
     */
    fun getTechnicalParameters(): TechnicalParameters = with(networkInfoRepo) {
        TechnicalParameters(
            networkType = networkType.name,
            networkName = networkName,
            networkSignal = cellularSignalStrength,
            imsi = IMSI,
            imei = IMEI,
            mcc = getMCC(),
            mnc = getMNC(),
            technology = if (networkType == NetworkInfoRepo.NetworkType.CELLULAR) cellularNetworkClass?.name else networkTechnology.name,
            signalLevel = getSignalLevel()?.let { level -> "$level$signalLevelAdditionalParams" },
            cgi = getCGI(),
            apn = getAPN()
        )
    }
}
