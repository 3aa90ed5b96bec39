package com.ixdador.tracking.provider

/**
 * Interface class for getting the required device information manually from the platform app.
 *
 * For possible values to be used for the field outputs, use [DefaultTrackingDeviceInfoProvider] as reference.
 *
 * @see DefaultTrackingDeviceInfoProvider
 */
public interface TrackingDeviceInfoProvider {
    /** Must return the device type. Ex: `Pixel 2`. */
    public val agent: String

    /** Must return the device's unique id. On Android it can be device serial number or [android.provider.Settings.Secure.ANDROID_ID]. */
    public val deviceId: String

    /** Must return the device's maker. Ex: `Google`. */
    public val deviceMaker: String

    /** Must return the OS name. Ex: `Android`. */
    public val osName: String

    /** Must return the OS version. Ex: `11.0`. */
    public val osVersion: String

    /** Must return platform type. Ex: `ANDROID` */
    public val platformType: String

    /**
     * Must return terminal type.
     *
     * Possible values: `PHONE`, `TABLET`, `TV`
     * */
    public val terminalType: String
}
