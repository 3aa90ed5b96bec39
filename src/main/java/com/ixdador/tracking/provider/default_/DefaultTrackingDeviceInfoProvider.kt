/*
 * Answers device queries for tracking from Android build constants, package-manager features, the
 * system screen configuration and the secure ANDROID_ID setting. The TV check comes before the
 * tablet check, and both the terminal and platform types reuse the same lazily cached results.
 * Every other value is read again on each get.
 */
package com.ixdador.tracking.provider.default_

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import com.ixdador.tracking.provider.TrackingDeviceInfoProvider

/**
 * Default implementation of [TrackingDeviceInfoProvider] for ixdador tracking.
 *
 * Also provides `isTv` and `isTablet` variables for calculating platform and terminal type.
 *
 * For getting `unique id`, it will use [Settings.Secure.ANDROID_ID].
 *
 * @param context Android context for getting access to the required metadata.
 * */
public class DefaultTrackingDeviceInfoProvider(private val context: Context) : TrackingDeviceInfoProvider {
    private companion object {
        private const val TERMINAL_TYPE_TV = "TV"
        private const val TERMINAL_TYPE_TABLET = "TABLET"
        private const val TERMINAL_TYPE_PHONE = "PHONE"

        private const val OS_NAME = "Android"

        private const val PLATFORM_NAME_TV = "ANDROID_TV"
        private const val PLATFORM_NAME_MOBILE = "ANDROID"
    }

    /**
     * Computed once and then cached. It is true if any of four TV-related system features is
     * reported, and the first match skips the remaining checks.
     */
    public val isTv: Boolean by lazy {
        with(context.packageManager) {
            this.hasSystemFeature(PackageManager.FEATURE_LIVE_TV)
                || this.hasSystemFeature("com.google.android.tv")
                || this.hasSystemFeature(PackageManager.FEATURE_TELEVISION)
                || this.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
        }
    }

    /**
     * Reads the system-wide configuration rather than the given context's. A large or extra-large
     * screen layout counts as a tablet.
     */
    public val isTablet: Boolean by lazy {
        with(Resources.getSystem()) {
            this.configuration.isLayoutSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE)
        }
    }

    @SuppressLint("HardwareIds")
    private fun getAndroidId(): String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    // Strips the maker name (as given, lower and upper case) from the model name.
    private fun formatModel(deviceMaker: String): String {
        // For example, with maker "Samsung" and model "SAMSUNG SM-G991B", only the uppercase pass
        // matches, which leaves " SM-G991B". The trim then removes spaces and control characters,
        // giving "SM-G991B".
        return Build.MODEL
            .replace(deviceMaker, "")
            .replace(deviceMaker.lowercase(), "")
            .replace(deviceMaker.uppercase(), "")
            .trim { it <= ' ' }
    }

    override val terminalType: String
        get() = when {
            // A TV that also has a large screen reports TV, because isTv is checked first.
            isTv -> TERMINAL_TYPE_TV
            isTablet -> TERMINAL_TYPE_TABLET
            else -> TERMINAL_TYPE_PHONE
        }

    override val agent: String
        get() = formatModel(deviceMaker)

    /**
     * A missing setting becomes an empty string, so the non-null contract still holds.
     */
    override val deviceId: String
        get() = getAndroidId() ?: ""

    override val deviceMaker: String
        get() = Build.MANUFACTURER

    override val osName: String
        get() = OS_NAME

    override val osVersion: String
        get() = Build.VERSION.RELEASE

    override val platformType: String
        get() = when {
            isTv -> PLATFORM_NAME_TV
            else -> PLATFORM_NAME_MOBILE
        }
}
