/*
 * Answers the app's network analytics queries from Android's TelephonyManager and
 * ConnectivityManager, both fetched lazily on first use. The transport type comes from
 * connectivity state. networkTechnology and cellularNetworkClass turn the raw cellular type from
 * getCellularNetworkType into enum values, and that method returns negative sentinels when the
 * permission or SIM is missing. Most SIM-bound readers go through getTelephonyParamString or
 * getTelephonyParamInt, which return null without running the reader when hasSim is false or the
 * emulator check is true. Exceptions in the cell identity and APN lookups are caught and reported
 * as null.
 */
package pl.draribex.foapp.device

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.provider.Telephony
import android.telephony.CellIdentityGsm
import android.telephony.CellIdentityLte
import android.telephony.CellIdentityNr
import android.telephony.CellIdentityTdscdma
import android.telephony.CellIdentityWcdma
import android.telephony.TelephonyManager
import android.telephony.gsm.GsmCellLocation
import java.util.Locale
import androidx.core.content.ContextCompat
import pl.draribex.foapp.domain.repo.analytics.NetworkInfoRepo
import pl.draribex.foapp.domain.repo.analytics.NetworkInfoRepo.CellularNetworkClass
import pl.draribex.foapp.domain.repo.analytics.NetworkInfoRepo.NetworkTechnology
import pl.draribex.foapp.domain.repo.analytics.NetworkInfoRepo.NetworkType

internal class NetworkInfoProvider(private val ctx: Context) : NetworkInfoRepo {

    private val telephonyManager: TelephonyManager by lazy { ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager }
    private val connectivityManager: ConnectivityManager by lazy { ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }

    /**
     * Only SIM_STATE_UNKNOWN counts as no SIM; every other state, including absent, returns true.
     */
    private fun hasSim(): Boolean {
        return telephonyManager.simState != TelephonyManager.SIM_STATE_UNKNOWN
    }

    override val networkName: String?
        get() = getTelephonyParamString { telephonyManager.networkOperatorName }

    override val IMSI: String?
        get() {
            // Not read from Android 10 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return null
            // The version gate runs first, so the permission is checked only below API 29.
            if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) return null
            return getTelephonyParamString { telephonyManager.subscriberId }
        }

    override val IMEI: String?
        get() {
            // Not read from Android 10 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return null
            if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) return null
            // Below API 26 this returns null without calling getImei, even when the permission is
            // granted.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) getTelephonyParamString { telephonyManager.imei } else null
        }

    /**
     * @return one of [NetworkType] predefined values
     */
    override val networkType: NetworkType
        get() {
            return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                getNetworkTypeApi23Plus()
            } else {
                getNetworkTypeApiPre23()
            }
        }

    private fun getNetworkTypeApi23Plus(): NetworkType {
        val networkandroid = connectivityManager.activeNetwork
        // A missing capabilities object for the active network gives OTHER.
        val activeNetwork: NetworkCapabilities = connectivityManager.getNetworkCapabilities(networkandroid)
            ?: return NetworkType.OTHER
        // Checks run in this order, so a network reporting both Ethernet and Wi-Fi transports is
        // ETHERNET, and Wi-Fi wins over cellular.
        return when {
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                NetworkType.ETHERNET
            }
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) -> {
                NetworkType.WIFI
            }
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                NetworkType.CELLULAR
            }
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> {
                NetworkType.BLUETOOTH
            }
            else -> {
                NetworkType.OTHER
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun getNetworkTypeApiPre23() : NetworkType {
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // A null NetworkInfo makes the type null, which matches no branch and yields OTHER.
        val connectionInfo: Int? = activeNetwork?.type
        return when (connectionInfo) {
            ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
            ConnectivityManager.TYPE_MOBILE -> NetworkType.CELLULAR
            ConnectivityManager.TYPE_ETHERNET -> NetworkType.ETHERNET
            ConnectivityManager.TYPE_BLUETOOTH -> NetworkType.BLUETOOTH
            else -> NetworkType.OTHER
        }
    }

    override val networkTechnology: NetworkTechnology
        get() {
            // Reads networkType once so every branch compares the same value; Bluetooth and other
            // transports end as OTHER.
            val type = networkType
            return if (type == NetworkType.WIFI) {
                NetworkTechnology.WIFI
            } else if (type == NetworkType.ETHERNET) {
                NetworkTechnology.ETHERNET
            } else if (type == NetworkType.CELLULAR) {
                when (getCellularNetworkType()) {
                    // CDMA-family types map to OTHER, as do NR, the negative sentinels from
                    // getCellularNetworkType and any type not listed.
                    TelephonyManager.NETWORK_TYPE_CDMA,
                    TelephonyManager.NETWORK_TYPE_EVDO_0,
                    TelephonyManager.NETWORK_TYPE_EVDO_A,
                    TelephonyManager.NETWORK_TYPE_EVDO_B,
                    TelephonyManager.NETWORK_TYPE_EHRPD -> NetworkTechnology.OTHER

                    TelephonyManager.NETWORK_TYPE_EDGE -> NetworkTechnology.EDGE

                    TelephonyManager.NETWORK_TYPE_GPRS -> NetworkTechnology.GPRS

                    TelephonyManager.NETWORK_TYPE_HSDPA -> NetworkTechnology.HSDPA

                    TelephonyManager.NETWORK_TYPE_HSPA -> NetworkTechnology.HSPA

                    TelephonyManager.NETWORK_TYPE_HSPAP -> NetworkTechnology.HSPA_PLUS

                    TelephonyManager.NETWORK_TYPE_HSUPA -> NetworkTechnology.HSUPA

                    TelephonyManager.NETWORK_TYPE_LTE -> NetworkTechnology.LTE

                    TelephonyManager.NETWORK_TYPE_UMTS -> NetworkTechnology.UMTS

                    else -> NetworkTechnology.OTHER
                }
            } else {
                NetworkTechnology.OTHER
            }
        }

    @SuppressLint("NewApi")
    @Suppress("DEPRECATION")
    private fun getCellularNetworkType() : Int {
        // Permission is checked before the SIM, so a missing permission returns
        // NETWORK_NO_PERMISSION whether or not a SIM is present.
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) return NETWORK_NO_PERMISSION
        if (!hasSim()) return NETWORK_NO_SIM_CARD

        // dataNetworkType is used from API 24; older levels read the deprecated networkType.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            telephonyManager.dataNetworkType
        } else {
            telephonyManager.networkType
        }
    }

    override val cellularNetworkClass: CellularNetworkClass?
        get() {
            val netType = getCellularNetworkType()

            // The sentinels and any unlisted type, such as NETWORK_TYPE_UNKNOWN, match no branch
            // and give null.
            when (netType) {
                TelephonyManager.NETWORK_TYPE_NR -> return CellularNetworkClass.CLASS_5G

                TelephonyManager.NETWORK_TYPE_LTE -> return CellularNetworkClass.CLASS_4G

                TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A -> return CellularNetworkClass.CLASS_3G

                TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> return CellularNetworkClass.CLASS_2G

                TelephonyManager.NETWORK_TYPE_GPRS -> return CellularNetworkClass.CLASS_SLOW_2G
            }
            return null
        }

    override val cellularSignalStrength: Int?
        get() = getTelephonyParamInt { telephonyManager.signalStrength?.gsmSignalStrength }

    override fun getMCC(): String? {
        // simOperator starts with the three-digit MCC. For example, "26001" gives "260" here and
        // "01" from getMNC. Strings shorter than five characters give null.
        return getTelephonyParamString { telephonyManager.simOperator?.takeIf { it.length >= 5 }?.let { telephonyManager.simOperator?.substring(0, 3) } }
    }

    override fun getMNC(): String? {
        return getTelephonyParamString { telephonyManager.simOperator?.takeIf { it.length >= 5 }?.let { telephonyManager.simOperator?.substring(3) } }
    }

    override fun getCGI(): String? {

        return getTelephonyParamString {
            try {
                // return@getTelephonyParamString leaves only the lambda, so the wrapper returns
                // this null.
                if(ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) return@getTelephonyParamString null
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    val cellInfo =
                        telephonyManager.allCellInfo?.firstOrNull() ?: return@getTelephonyParamString null
                    val cell = cellInfo.cellIdentity ?: return@getTelephonyParamString null
                    // Each identity type has its own layout. TD-SCDMA takes MCC and MNC from the
                    // SIM through getMCC and getMNC rather than from the cell, and other types
                    // give null.
                    val x = when (cell) {
                        is CellIdentityWcdma -> {
                            "${cell.mccString}-${cell.mncString}-${cell.lac}-${cell.cid}"
                        }
                        is CellIdentityGsm -> {
                            "${cell.mccString}-${cell.mncString}-${cell.lac}-${cell.cid}"
                        }
                        is CellIdentityLte -> {
                            // The last two hex digits are dropped and the rest is parsed back. For
                            // example, ci 0x1a2b3c gives "1a2b", which is 6699.
                            val hex = cell.ci.toString(16)
                            val eNodeB = hex.substring(0, hex.length - 2)
                            "${cell.mccString}-${cell.mncString}-${Integer.parseInt(eNodeB, 16)}"
                        }
                        is CellIdentityNr -> {
                            // For NR only the decimal nci is returned, without MCC or MNC.
                            cell.nci.toString()
                        }
                        is CellIdentityTdscdma -> {
                            "${getMCC()}-${getMNC()}-${cell.lac}-${cell.cid}"
                        }
                        else -> null
                    }
                    x
                }
                else {
                    @Suppress("DEPRECATION")
                    val location = telephonyManager.cellLocation as GsmCellLocation
                    // Locale.ENGLISH keeps the digits ASCII; a null MCC or MNC is printed as the
                    // text "null".
                    String.format(
                        Locale.ENGLISH,
                        "%s-%s-%d-%d",
                        getMCC(),
                        getMNC(),
                        location.lac,
                        location.cid
                    )
                }
            } catch (t: Throwable) {
                // Any Throwable from the permission, cell info or parsing steps becomes null.
                null
            }
        }

    }


    override fun getSignalLevel(): Int? {
        // Level is read only on API 28 and above, with a SIM, and when not on an emulator.
        return getTelephonyParamInt { telephonyManager.signalStrength?.level }
    }

    /**
     * Unlike the other readers, this is not wrapped in the SIM or emulator gate.
     */
    override val signalLevelAdditionalParams: String
        get() = MobileNetworkUtils.getSignalLevel(ctx)

    override fun getAPN(): String? {
        return getTelephonyParamString {
            try {
                // Queries the preferred-APN row of the carriers provider, asking only for the apn
                // column.
                val uri: Uri = Uri.withAppendedPath(Telephony.Carriers.CONTENT_URI, "preferapn")
                val cursor: Cursor? = ctx.contentResolver.query(uri, arrayOf("apn"), null, null, null)
                // use closes the cursor; any failure in the query or read is caught and gives
                // null.
                cursor?.use {
                    it.moveToNext()
                    it.getString(0)
                }
            } catch (t: Throwable) {
                null
            }
        }
    }

    @SuppressLint("NewApi")
    private fun getTelephonyParamString(block: () -> String?): String? {
        // The block runs only when hasSim is true and the emulator check is false; otherwise it is
        // never called.
        return if (hasSim() && !AndroidDeviceInfoProvider.isEmulator()) {
            block()
        } else {
            null
        }
    }

    private fun getTelephonyParamInt(block: () -> Int?): Int? {
        // Adds a gate of SDK above 27, that is API 28 or later, on top of the SIM and emulator
        // checks.
        return if (hasSim() && !AndroidDeviceInfoProvider.isEmulator() && Build.VERSION.SDK_INT > 27) {
            block()
        } else {
            null
        }
    }

    companion object {
        /**
         * Negative values match no NETWORK_TYPE_ constant, so they fall to the default branches of
         * the when blocks that map network types.
         */
        private const val NETWORK_NO_PERMISSION: Int = -100
        private const val NETWORK_NO_SIM_CARD: Int = -200
    }
}
