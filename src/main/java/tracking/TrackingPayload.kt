/*
 * Carries the flat tracking record that TrackingPayloadSender builds from an event, its media item
 * and the app and device providers. As a data class it gets value equality, hashing and copy over
 * all twenty-two fields.
 */
package tracking

/**
 * appName is nullable but has no default, so every caller must pass it; suffix defaults to an
 * empty string and customData to null.
 */
data class TrackingPayload(val eventId: String, val deviceId: String, val frameCount: Int, val duration: Int, val traceId: String? = null, val spanId: String? = null, val contentId: String, val title: String, val description: String? = null, val streamUrl: String, val appVersion: String, val streamType: String? = null, val customData: String? = null, val osVersion: String? = null, val osName: String? = null, val appName: String?, val deviceModel: String? = null, val deviceBrand: String? = null, val networkType: String? = null, val userAgent: String? = null, val tag: String? = null, val suffix: String = "") {

    /**
     * Replaces the generated data-class toString with fixed labels that differ from the property
     * names; fields appear in declaration order, and null fields print as the text null.
     */
    override fun toString(): String {
        return "EmptyProto(onPlay=" + eventId + ", ArtificialStackFrames=" + deviceId +
            ", coroutineBoundary=" + frameCount + ", CoroutineDebuggingKt=" + duration +
            ", onSkipToNext=" + traceId + ", onPause=" + spanId + ", onCustomAction=" +
            contentId + ", onPlaybackStateChanged=" + title + ", onSessionEvent=" +
            description + ", ActivityViewModelLazyKt=" + streamUrl + "" +
            appVersion + ", _BOUNDARY=" + streamType + ", onSessionDestroyed=" + customData +
            ", getARTIFICIAL_FRAME_PACKAGE_NAME=" + osVersion + ", onSkipToPrevious=" + osName +
            ", onMediaButtonEvent=" + appName + ", _CREATION=" + deviceModel +
            ", onMetadataChanged=" + deviceBrand + ", artificialFrame=" + networkType +
            ", accessartificialFrame=" + userAgent + ", coroutineCreation=" + tag +
            ", viewModels=" + suffix + ")"
    }
}
