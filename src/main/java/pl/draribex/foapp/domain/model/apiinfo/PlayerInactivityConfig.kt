/*
 * Inactivity timeout and reaction time, defaulting to -1 and 0.
 */
package pl.draribex.foapp.domain.model.apiinfo

data class PlayerInactivityConfig(
    val timeout: Int = -1,
    val timeToReact: Int = 0,
)
