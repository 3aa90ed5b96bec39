package pl.draribex.foapp.domain.model.analytics

/**
 * Pairs two analytics error cases with fixed numeric codes, 901 and 902.
 */
enum class AnalyticsErrorCode(val number: Int) {
    VIDEO_SESSION_EXPIRED(901),
    WATCHING_TOO_LONG(902)
}
