/*
 * Decides, for each failed media load, whether the player should retry it, logging the URI,
 * exception, error count, data type and load duration first. Blank URIs, parser errors, missing
 * files and HTTP 400 to 403 get no retry at once. HTTP 404 also gets no retry unless the load is
 * progressive live media. Every other failure goes to the parent's default delay calculation.
 */
package com.ixdador.player.lib.error

import androidx.media3.common.C
import androidx.media3.common.C.DATA_TYPE_MEDIA_PROGRESSIVE_LIVE
import androidx.media3.common.ParserException
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.ixdador.player.util.Logger
import java.io.FileNotFoundException
import java.io.IOException
import java.net.HttpURLConnection

@UnstableApi
internal class IxdaDorErrorHandlingPolicy: DefaultLoadErrorHandlingPolicy(-1) {
    companion object {
       private  const val TAG = "IxdaDorErrorHandlingPolicy"
       /**
        * Returning C.TIME_UNSET from getRetryDelayMsFor tells the loader not to retry, so the
        * error is passed on instead.
        */
       private const val NO_RETRY =C.TIME_UNSET
    }
    override fun getRetryDelayMsFor(info: LoadErrorHandlingPolicy.LoadErrorInfo) :Long {
        val e : IOException = info.exception
        val counter = info.errorCount
        val url = info.loadEventInfo.uri.toString()
        // Progressive live loads are the only case where a 404 still reaches the default policy
        // below.
        val isProgressiveLive = info.mediaLoadData.dataType == DATA_TYPE_MEDIA_PROGRESSIVE_LIVE

        Logger.w(
            TAG,
            "getRetryDelayMsFor url=$url e=${e::class.java.simpleName} errorCount=${info.errorCount}"
        )
        Logger.w(
            TAG,
            "getRetryDelayMsFor ${mapDataTypeToDescription(info.mediaLoadData.dataType)} " +
                    "loadDuration=${info.loadEventInfo.loadDurationMs}ms"
        )

        // Bail out immediately on empty URL
        if (url.isBlank()) {
            Logger.w(TAG, "Media URL is empty, failing immediately")

            return NO_RETRY
        }

        when (e) {
            is ParserException,
            is FileNotFoundException -> {
                // Bail out immediately on certain types of errors
                return NO_RETRY
            }

            is HttpDataSource.InvalidResponseCodeException -> {
                val code = e.responseCode
                Logger.w(TAG, "getRetryDelayMsFor code=$code counter=$counter")

                // Worked cases: 401 returns NO_RETRY, and so does 404 on a non-live media load. A
                // 404 on a progressive live load falls through to the parent, as does a 500.
                when (code) {
                    // Bail out immediately on certain types of errors
                    in 400..403 -> return NO_RETRY
                    HttpURLConnection.HTTP_NOT_FOUND -> if(!isProgressiveLive) return NO_RETRY
                }
            }
        }
        // Reached by every exception type and response code not refused above.
        return super.getRetryDelayMsFor(info)
    }

    /**
     * Turns a C.DATA_TYPE_* constant into a label used only in the log line. Values outside the
     * listed constants print as ?not defined?.
     */
    private fun mapDataTypeToDescription(dataType: Int): String = when (dataType) {
        C.DATA_TYPE_AD -> "TYPE_AD"
        C.DATA_TYPE_DRM -> "TYPE_DRM"
        C.DATA_TYPE_MANIFEST -> "TYPE_MANIFEST"
        C.DATA_TYPE_MEDIA -> "TYPE_MEDIA"
        C.DATA_TYPE_MEDIA_INITIALIZATION -> "TYPE_MEDIA_INITIALIZATION"
        C.DATA_TYPE_TIME_SYNCHRONIZATION -> "TYPE_TIME_SYNCHRONIZATION"
        C.DATA_TYPE_UNKNOWN -> "TYPE_UNKNOWN"
        C.DATA_TYPE_MEDIA_PROGRESSIVE_LIVE -> "TYPE_MEDIA_PROGRESSIVE_LIVE"
        else -> "?not defined?"
    }
}
