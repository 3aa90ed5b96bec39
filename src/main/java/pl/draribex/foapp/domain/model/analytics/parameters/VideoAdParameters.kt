package pl.draribex.foapp.domain.model.analytics.parameters

/** The ad being played, if any; all empty for content without ads. */
data class VideoAdParameters(
    val adType: String? = null,
    val adPositionInBlock: Int? = null,
    val adError: String? = null
)
