/*
 * Reads the signal of the first cell the telephony service reports and turns it into a display
 * string. getSignalLevel asks getCellInfo for that cell, then picks a formatter by cell type. GSM,
 * CDMA and WCDMA cells give a single dBm number. LTE and NR cells give several measurements joined
 * by " | ", each passed through parseToResult so unavailable values become empty. A missing
 * permission, a null or empty cell list, or an unrecognised cell type all give "".
 */
package pl.prilatro.obvolor.portal.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoWcdma
import android.telephony.CellSignalStrengthNr
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat

object MobileNetworkUtils {
    fun getSignalLevel(context: Context): String {
        val cellInfo = getCellInfo(context)
        return when {
            // NR is checked first and only from Android Q, so CellInfoNr is never touched on older
            // systems, where that class does not exist.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfo is CellInfoNr -> get5gCombinedRxLev(cellInfo)
            cellInfo is CellInfoGsm -> getGsmRxLev(cellInfo)
            cellInfo is CellInfoCdma -> getCdmaRxLev(cellInfo)
            cellInfo is CellInfoWcdma -> get3gRxLev(cellInfo)
            cellInfo is CellInfoLte -> get4gCombinedRxLev(cellInfo)
            else -> ""
        }
    }

    @SuppressLint("NewApi")
    private fun getGsmRxLev(cellInfo: CellInfoGsm): String {
        return cellInfo.cellSignalStrength.dbm.toString()
    }

    @SuppressLint("NewApi")
    private fun getCdmaRxLev(cellInfo: CellInfoCdma): String {
        return cellInfo.cellSignalStrength.dbm.toString()
    }

    @SuppressLint("NewApi")
    private fun get3gRxLev(cellInfo: CellInfoWcdma): String {
        return cellInfo.cellSignalStrength.dbm.toString()
    }

    /**
     * Runs only on Android O and later through get4gParam; older systems get "". For example, rsrp
     * -95, rsrq unavailable, rssnr 10 and cqi 7 give "-95 |  | 10 | 7".
     */
    private fun get4gCombinedRxLev(cellInfo: CellInfoLte): String {
        return get4gParam(cellInfo) { it ->
            parseToResult(it.cellSignalStrength.rsrp) +
                    " | " + parseToResult(it.cellSignalStrength.rsrq) +
                    " | " + parseToResult(it.cellSignalStrength.rssnr) +
                    " | " + parseToResult(it.cellSignalStrength.cqi)
        }
    }

    /**
     * Unlike the LTE string, this one ends with a trailing " | " after csiSinr.
     */
    private fun get5gCombinedRxLev(cellInfo: CellInfoNr): String {
        var result = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            cellInfo.cellSignalStrength is CellSignalStrengthNr
        ) {
            val value = cellInfo.cellSignalStrength
            // The cast smart-casts value, so the lines below can read the NR-specific ss and csi
            // fields.
            value as CellSignalStrengthNr?
            result =
                parseToResult(value!!.ssRsrp) + " | " +
                        parseToResult(value.ssRsrq) + " | " +
                        parseToResult(value.ssSinr) + " | " +
                        parseToResult(value.csiRsrp) + " | " +
                        parseToResult(value.csiRsrq) + " | " +
                        parseToResult(value.csiSinr) + " | "
        }
        return result
    }

    /**
     * Calls doOnHighAndroid only on Android O and later; otherwise it returns an empty string
     * without touching the cell.
     */
    private fun get4gParam(cellInfo: CellInfoLte, doOnHighAndroid: (CellInfoLte) -> String): String {
        var result: String = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            result = doOnHighAndroid(cellInfo)
        }

        return result
    }

    /**
     * Reads the cell list only when both location permissions are granted; otherwise it returns
     * null.
     */
    private fun getCellInfo(context: Context): CellInfo? {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // both fine and coarse location permissions are required
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val allCellInfo = telephonyManager.allCellInfo
            if (allCellInfo != null) {
                // Only the first reported cell is used; an empty list gives null, and
                // getSignalLevel turns that into "".
                return allCellInfo.firstOrNull()
            }
        }
        return null
    }

    /**
     * Turns the CellInfo.UNAVAILABLE marker into an empty field, so a missing value leaves a gap
     * between separators instead of a large number.
     */
    fun parseToResult(value: Int): String {
        return if (value != CellInfo.UNAVAILABLE) value.toString() else ""
    }
}
