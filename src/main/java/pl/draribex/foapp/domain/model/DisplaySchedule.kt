/*
 * Holds one display window for an item, with nullable since and till times, plus type, tenant and
 * active flag.
 */
package pl.draribex.foapp.domain.model

import org.threeten.bp.ZonedDateTime

data class DisplaySchedule(val since: ZonedDateTime?,
                           val till: ZonedDateTime?,
                           val type: String,
                           val tenant: String,
                           val active: Boolean) {

    /**
     * Known type values, though the type field is a plain String and accepts any value.
     */
    companion object DisplaySchedulesType {
        const val PREMIERE = "PREMIERE"
        const val SOON = "SOON"
        const val EXCLUSIVE = "EXCLUSIVE"
    }
}
