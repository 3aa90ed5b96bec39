/*
 * Holds next-episode fields, all nullable, defaulting to null and module-internal.
 */
package pl.prilatro.obvolor.portal.models

/**
 * Only seasonId and seasonNumber are var, so equals and hashCode follow their current values.
 */
data class NextEpisodePojo(
    internal val id: Int? = null,
    internal val title: String? = null,
    internal val lead: String? = null,
    internal val duration: Int? = null,
    internal var seasonId: Int? = null,
    internal var seasonNumber: Int? = null,
    internal val episode: Int? = null,
    internal val bookmarkWatchedMinimumDuration: Long? = null
)
