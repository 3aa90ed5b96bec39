/*
 * Writes a throwaway DASH manifest for the player tests. The caller's adaptation-set XML goes into
 * a one-period MPD in a temp file, and the function returns a file Uri the player can load. The
 * single 720p video set is the default content.
 */
package com.ixdador.player.lib

import android.net.Uri
import java.io.File

/** One 720p video adaptation set of 4 s segments. */
val VIDEO_720 = """    <AdaptationSet id="1" contentType="video" mimeType="video/mp4">
      <SegmentTemplate timescale="1000" duration="4000" initialization="v_init.mp4" media="v_${'$'}Number${'$'}.m4s" startNumber="1"/>
      <Representation id="720" codecs="avc1.64001f" width="1280" height="720" bandwidth="2500000"/>
    </AdaptationSet>"""

/** A DASH manifest of one period with [sets] (its adaptation sets) in a temp file: a 60 s film, or a live stream with a 60 s window. */
fun dashManifest(sets: String = VIDEO_720, live: Boolean = false): Uri {
    // Only the live variant gets an availability start and a 60 s time-shift window; the static
    // one fixes the duration at 60 s instead.
    val timing = if (live) """type="dynamic" availabilityStartTime="2020-01-01T00:00:00Z" timeShiftBufferDepth="PT60S" minimumUpdatePeriod="PT10S""""
        else """type="static" mediaPresentationDuration="PT60S""""
    val file = File.createTempFile("manifest", ".mpd")
    file.writeText(
        """<?xml version="1.0" encoding="UTF-8"?>
<MPD xmlns="urn:mpeg:dash:schema:mpd:2011" $timing minBufferTime="PT2S" profiles="urn:mpeg:dash:profile:isoff-live:2011">
  <Period id="0" start="PT0S">
$sets
  </Period>
</MPD>"""
    )
    // Each call makes a new file, which is removed only when the JVM exits.
    file.deleteOnExit()
    return Uri.fromFile(file)
}
