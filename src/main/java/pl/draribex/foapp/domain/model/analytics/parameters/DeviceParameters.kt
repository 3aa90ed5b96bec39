package pl.draribex.foapp.domain.model.analytics.parameters

/** The device and the analytics session an event is sent from. */
data class DeviceParameters(
    val platform: String,
    val deviceOs: String,
    val deviceOsVersion: String,
    val sessionId: String
)
