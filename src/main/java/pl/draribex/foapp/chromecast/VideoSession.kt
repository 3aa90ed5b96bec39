package pl.draribex.foapp.chromecast

/** The app's video session, handed to the receiver so it keeps the session alive while casting. */
data class VideoSession(
    val id: String,
    val prolongUrl: String,
    val prolongInterval: Int,
    val errorInterruptTime: Int,
)
