package pl.draribex.foapp.domain.model.analytics.parameters

/** The network state at the time of an event. */
data class TechnicalParameters(
    val networkType: String?,
    val networkName: String?,
    val networkSignal: Int?,
    val imsi: String?,
    val imei: String?,
    val mcc: String?,
    val mnc: String?,
    val technology: String?,
    val signalLevel: String?,
    val cgi: String?,
    val apn: String?
)
