/*
 * Contract for a tracking core that is initialised once, then starts, ends and adds events to
 * sessions by id.
 */
package com.ixdador.tracking

import android.content.Context
import com.ixdador.tracking.model.TrackingEventData
import com.ixdador.tracking.model.TrackingSessionConfig
import com.ixdador.tracking.provider.TrackingAppInfoProvider
import com.ixdador.tracking.provider.TrackingDeviceInfoProvider
import com.ixdador.tracking.provider.default_.DefaultTrackingDeviceInfoProvider
import com.ixdador.tracking.tracker.PlaybackSessionTracker

interface IIxdaDorTrackingCore {
    /**
     * When deviceInfoProvider is omitted, a default provider is built from appContext.
     */
    fun init(
        appContext: Context,
        appInfoProvider: TrackingAppInfoProvider,
        deviceInfoProvider: TrackingDeviceInfoProvider = DefaultTrackingDeviceInfoProvider(appContext),
    )
    fun startSession(sessionConfig: TrackingSessionConfig, tracker: PlaybackSessionTracker?): String
    /**
     * The default id is computed at each call, so endSession() or addEvent(event) with no id
     * targets whichever session getLatestSessionId returns at that moment.
     */
    fun endSession(sessionId: String = getLatestSessionId())
    fun addEvent(event: TrackingEventData, sessionId: String = getLatestSessionId())
    fun getLatestSessionId(): String
}
