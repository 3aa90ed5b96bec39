/*
 * Feeds media3 analytics callbacks straight into PlaybackErrorMapper and checks the PlaybackError
 * list it reports. A failed load yields a cause code followed by a download-failure code, and the
 * URL picks that code. A later fatal player error wrapping an IOException that was already
 * reported keeps the earlier code and is marked silent; an unexpected failure with no prior report
 * is not silent.
 */
package com.ixdador.player.lib.error

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Timeline
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import java.io.IOException
import java.net.SocketTimeoutException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaybackErrorMapperTest {

    private val reported = mutableListOf<PlaybackError>()
    /**
     * Every error the mapper reports is appended here, in order.
     */
    private val mapper = PlaybackErrorMapper { reported.add(it) }
    /**
     * One fixed event time on Timeline.EMPTY at position zero, shared by every callback in these
     * tests.
     */
    private val eventTime = AnalyticsListener.EventTime(
        0L, Timeline.EMPTY, 0, null, 0L, Timeline.EMPTY, 0, null, 0L, 0L
    )

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Reports one failed load of [url] the way media3 would. [dataType] tells manifest from media,
     * and the final false is the wasCanceled flag.
     */
    private fun loadError(url: String, dataType: Int, error: IOException) {
        val uri = Uri.parse(url)
        mapper.onLoadError(
            eventTime,
            LoadEventInfo(1L, DataSpec(uri), uri, emptyMap(), 0L, 0L, 0L),
            MediaLoadData(dataType),
            error,
            false
        )
    }

    @Test
    fun badHttpStatusOnManifestAlsoReportsManifestDownloadFailure() {
        val uri = Uri.parse("http://localhost/live/manifest.mpd")
        loadError(
            uri.toString(), C.DATA_TYPE_MANIFEST,
            HttpDataSource.InvalidResponseCodeException(404, "Not Found", null, emptyMap(), DataSpec(uri), ByteArray(0))
        )

        // The HTTP status code comes first, then the manifest-level code for the .mpd URL.
        assertEquals(
            listOf(PlaybackErrorCode.BAD_HTTP_STATUS, PlaybackErrorCode.FAILED_DOWNLOAD_MANIFEST),
            reported.map { it.errorCode }
        )
        assertTrue(reported.all { it.wasNonfatal })
    }

    @Test
    fun timeoutOnHlsPlaylistReportsPlaylistDownloadFailure() {
        // With the same manifest data type, the .m3u8 URL yields the playlist code instead. The
        // timeout is only the cause inside a plain IOException.
        loadError("http://localhost/vod/index.m3u8", C.DATA_TYPE_MANIFEST, IOException(SocketTimeoutException()))

        assertEquals(
            listOf(PlaybackErrorCode.TIMEOUT, PlaybackErrorCode.FAILED_DOWNLOAD_PLAYLIST),
            reported.map { it.errorCode }
        )
    }

    @Test
    fun fatalErrorCausedByReportedLoadErrorKeepsItsCodeAndIsSilent() {
        val cause = IOException(SocketTimeoutException())
        loadError("http://localhost/vod/video.mp4", C.DATA_TYPE_MEDIA, cause)
        // Drops the non-fatal reports so that only what onPlayerError adds is checked.
        reported.clear()

        // The fatal error wraps the very IOException reported above; that link keeps TIMEOUT and
        // makes the report silent.
        mapper.onPlayerError(eventTime, ExoPlaybackException.createForSource(cause, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT))

        val fatal = reported.single()
        assertEquals(PlaybackErrorCode.TIMEOUT, fatal.errorCode)
        assertFalse(fatal.wasNonfatal)
        assertTrue(fatal.isSilent)
    }

    @Test
    fun unexpectedRendererFailureIsInternalPlayerError() {
        // A RuntimeException with ERROR_CODE_UNSPECIFIED and no earlier load error maps to
        // INTERNAL_PLAYER_ERROR and stays audible.
        mapper.onPlayerError(
            eventTime,
            ExoPlaybackException.createForUnexpected(RuntimeException("boom"), PlaybackException.ERROR_CODE_UNSPECIFIED)
        )

        assertEquals(PlaybackErrorCode.INTERNAL_PLAYER_ERROR, reported.single().errorCode)
        assertFalse(reported.single().isSilent)
    }
}
