package pl.draribex.foapp.domain.model.analytics.parameters

/** A buffering that started at bufferingStartTime (System.nanoTime) while playing videoMetaData. */
class BufferingVideoMetaData(
    val videoMetaData: VideoMetaData,
    val bufferingStartTime: Long = System.nanoTime()
)
