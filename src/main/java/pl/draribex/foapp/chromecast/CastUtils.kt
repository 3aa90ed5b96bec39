package pl.draribex.foapp.chromecast

import com.google.android.gms.cast.CastStatusCodes

object CastUtils {

    /** The Cast SDK's name of a status code, for logs. */
    fun getLogString(statusCode: Int): String = CastStatusCodes.getStatusCodeString(statusCode)
}
