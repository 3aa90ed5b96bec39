/*
 * Three origins for a SectionReference's prefix: a rail, the player or a deep link.
 */
package pl.draribex.foapp.domain.model.analytics.parameters

/** Where a view or playback was started from; reported lower-case as the reference's first part. */
enum class SectionPrefix {
    RAIL,
    PLAYER,
    DEEPLINK
}
