/*
 * Declares read-only string properties describing the device and its operating system, all read
 * synchronously with no Rx wrapper.
 */
package pl.draribex.foapp.domain.repo

interface AndroidDeviceInfoRepo {
    val platformName: String
    val osVersion: String
    val osName: String
    val osVersionWithBuildNumber: String
    val maker: String
    val deviceId: String
    val deviceInfo: String
    val serialNumber: String
    val terminalType: String
}
