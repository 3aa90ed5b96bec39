package pl.draribex.foapp.chromecast

/** Told whether a connected cast session is available to play on. */
fun interface SessionAvailabilityListener {
    fun onCastSessionAvailabilityChanged(isCastAvailable: Boolean)
}
