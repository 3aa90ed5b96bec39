/*
 * Supplies device and platform details to the domain layer through AndroidDeviceInfoRepo, reading
 * Build fields, system settings and permissions at call time. Most properties are recomputed on
 * every read, but the terminal type is resolved once and cached. The serial number depends on API
 * level and phone-state permissions and falls back to an empty string. deviceInfo joins several of
 * these fields into one semicolon-separated string. A companion check guesses whether the app runs
 * on an emulator.
 */
package pl.draribex.foapp.device

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import java.util.UUID
import com.google.firebase.crashlytics.FirebaseCrashlytics
import pl.draribex.foapp.app.ResUtils
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo
import timber.log.Timber

/**
 * isStb forces the TV terminal type even when resources report a phone or tablet.
 */
internal class AndroidDeviceInfoProvider(private val app: Application, private val isStb: Boolean) : AndroidDeviceInfoRepo {

    companion object {
        const val TERMINAL_TYPE_TV = "TV"
        const val TERMINAL_TYPE_PHONE = "PHONE"
        const val TERMINAL_TYPE_TABLET = "TABLET"

        /**
         * Returns true as soon as any single heuristic in the array matches, so a product name
         * merely containing "sdk" is enough.
         */
        fun isEmulator(): Boolean {
                val brand = Build.BRAND
                val device = Build.DEVICE
                val fingerprint = Build.FINGERPRINT
                val hardware = Build.HARDWARE
                val model = Build.MODEL
                val manufacturer = Build.MANUFACTURER
                val product = Build.PRODUCT

                val results = arrayOf(
                    brand.startsWith("generic") && device.startsWith("generic"),
                    fingerprint.startsWith("generic"),
                    fingerprint.startsWith("unknown"),
                    hardware.contains("goldfish"),
                    hardware.contains("ranchu"),
                    model.contains("google_sdk"),
                    model.contains("Emulator"),
                    model.contains("Android SDK built for x86"),
                    manufacturer.contains("Genymotion"),
                    product.contains("sdk_google"),
                    product.contains("google_sdk"),
                    product.contains("sdk"),
                    product.contains("sdk_x86"),
                    product.contains("vbox86p"),
                    product.contains("emulator"),
                    product.contains("simulator")
                )
                val isEmulator = results.any { it }
                Timber.d("isEmulator=$isEmulator")
                return isEmulator
            }
    }

    /**
     * Computed on the first terminalType read and reused afterwards, so later resource changes do
     * not affect it.
     */
    private val currentTerminalType: String by lazy { determineTerminalType() }

    override val platformName: String
        get() = "ANDROID"

    override val osName: String
        get() = "Android"

    private val agent: String
        get() = formatModel(maker)

    private val agentVersion: String
        get() = Build.BOARD

    override val serialNumber: String
        get() { // getSerial method needs READ_PHONE_STATE permission, otherwise throws exception
            // Up to API 27, Build.SERIAL is returned without any permission check.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1){
                return Build.SERIAL
            }
            val isPermissionGrantedReadPhoneStateFlag =
                app.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED

            val isPermissionGrantedReadPrivilegedPhoneStateFlag = app.checkCallingOrSelfPermission(
                "android.permission.READ_PRIVILEGED_PHONE_STATE"
            ) == PackageManager.PERMISSION_GRANTED

            // Either permission is enough; without both, the denial is reported to Crashlytics as
            // a non-fatal exception and an empty string is returned.
            return if (isPermissionGrantedReadPhoneStateFlag || isPermissionGrantedReadPrivilegedPhoneStateFlag) {
                Build.getSerial()
            } else {
                FirebaseCrashlytics.getInstance().recordException(
                    SecurityException("android.permission.READ_PHONE_STATE=$isPermissionGrantedReadPhoneStateFlag android.permission.READ_PRIVILEGED_PHONE_STATE=$isPermissionGrantedReadPrivilegedPhoneStateFlag")
                )
                ""
            }
        }

    private val appVersion: String
        get() = "1.22.6(386)"

    override val terminalType: String
        get() = currentTerminalType

    private fun determineTerminalType(): String = when{
            // TV or STB wins over tablet, and phone is the fallback.
            ResUtils.isTv() || isStb -> TERMINAL_TYPE_TV
            ResUtils.isTablet() -> TERMINAL_TYPE_TABLET
            else -> TERMINAL_TYPE_PHONE
        }

    override val osVersion: String
        get() = Build.VERSION.RELEASE

    /**
     * E.g. release "14" and display "AB1.2" give "14 | AB1.2".
     */
    override val osVersionWithBuildNumber: String
        get() = osVersion + " | " + Build.DISPLAY

    override val maker: String
        get() = Build.MANUFACTURER

    override val deviceId: String
        get() {
            return getSystemId(app)
        }

    /**
     * Six fields, each terminated by ';', e.g. model "SM-G991B", board "exynos", "Android", "14 |
     * AB1.2", maker "samsung" and the app version give "SM-G991B;exynos;Android;14 |
     * AB1.2;samsung;1.22.6(386);".
     */
    override val deviceInfo get() =
                    formatAsDeviceInfo(agent) +
                    formatAsDeviceInfo(agentVersion) +
                    formatAsDeviceInfo(osName) +
                    formatAsDeviceInfo(osVersionWithBuildNumber) +
                    formatAsDeviceInfo(maker) +
                    formatAsDeviceInfo(appVersion)

    private fun getSystemId(context: Context): String {
        var androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // The random fallback is not stored, so each deviceId read returns a new value when
        // ANDROID_ID is empty.
        if(TextUtils.isEmpty(androidId)){
            androidId = UUID.randomUUID().toString().replace("-", "")
        }
        return androidId;
    }

    private fun formatModel(input: String): String {
        // Removes the maker name in its given, lower and upper case from the model; e.g. maker
        // "Samsung" and model "SAMSUNG SM-G991B" give "SM-G991B". Trimming drops spaces and
        // control characters.
        return Build.MODEL.replace(input, "")
            .replace(input.lowercase(), "")
            .replace(input.uppercase(), "").trim { it <= ' ' }
    }

    private fun formatAsDeviceInfo(input: String): String {
        // Semicolons inside a field become underscores, so ';' only separates fields.
        return "${input.replace(";", "_")};"
    }
}
