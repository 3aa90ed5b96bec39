/*
 * Reports the radio signal of the first cell the TelephonyManager lists, as a string chosen by
 * cell technology. GSM, CDMA and WCDMA give a single dBm value. LTE and NR give several quality
 * metrics separated by " | ", and values the platform marks unavailable become empty. With no
 * fine-location permission, no cells or an unhandled cell type, the result is an empty string.
 */
package pl.draribex.foapp.device

import android.Manifest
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
import androidx.annotation.RequiresApi
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat

internal object MobileNetworkUtils {

    fun getSignalLevel(context: Context): String {
        // Only the first entry of allCellInfo is examined, whichever cell the platform lists
        // first.
        val cellInfo = getCellInfo(context)

        return when {
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) && cellInfo is CellInfoNr -> get5gCombinedRxLev(cellInfo)
            cellInfo is CellInfoGsm -> getGsmRxLev(cellInfo)
            cellInfo is CellInfoCdma -> getCdmaRxLev(cellInfo)
            cellInfo is CellInfoWcdma -> get3gRxLev(cellInfo)
            cellInfo is CellInfoLte -> get4gCombinedRxLev(cellInfo)
            else -> ""
        }
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private fun getGsmRxLev(cell: CellInfoGsm): String {
        return cell.cellSignalStrength.dbm.toString()
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private fun getCdmaRxLev(cell: CellInfoCdma): String {
        return cell.cellSignalStrength.dbm.toString()
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private fun get3gRxLev(cell: CellInfoWcdma): String {
        return cell.cellSignalStrength.dbm.toString()
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private fun get4gCombinedRxLev(cell: CellInfoLte): String {
        // Order is RSRP, RSRQ, RSSNR, CQI, e.g. "-95 | -10 |  | 7" when RSSNR is unavailable; the
        // result is empty below API 26.
        return get4gParam(cell) {
            (parseToResult(it.cellSignalStrength.rsrp) + " | "
                    + parseToResult(it.cellSignalStrength.rsrq) + " | "
                    + parseToResult(it.cellSignalStrength.rssnr) + " | "
                    + parseToResult(it.cellSignalStrength.cqi))
        }
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private fun get5gCombinedRxLev(cell: CellInfoNr): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val cellSignalStrength = cell.cellSignalStrength
            if (cellSignalStrength is CellSignalStrengthNr) {
                with(cellSignalStrength) {
                    // Order is SS RSRP, SS RSRQ, SS SINR, then CSI RSRP, RSRQ, SINR, each followed
                    // by " | ", so the string ends with the separator.
                    return (parseToResult(ssRsrp) + " | "
                            + parseToResult(ssRsrq) + " | "
                            + parseToResult(ssSinr) + " | "
                            + parseToResult(csiRsrp) + " | "
                            + parseToResult(csiRsrq) + " | "
                            + parseToResult(csiSinr) + " | ")
                }
            }
        }
        // Returned below API 29 or when the strength is not a CellSignalStrengthNr.
        return ""
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private fun get4gParam(cell: CellInfoLte, block: (CellInfoLte) -> String): String {
        // Below API 26 the block never runs and an empty string is returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            block(cell)
        } else ""
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private fun getCellInfo(context: Context): CellInfo? {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // allCellInfo is queried only once fine location is granted; otherwise null is returned
        // and the caller yields "".
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return telephonyManager.allCellInfo?.firstOrNull()
        }
        return null
    }

    @VisibleForTesting
    internal fun parseToResult(paramValue: Int): String =
        if (paramValue == Int.MAX_VALUE) "" else paramValue.toString()
}
