/*
 * String constants naming four screens; each value matches its constant's name.
 */
package pl.draribex.foapp.domain.model

object ViewNames {
    const val BLOCKED_ACCOUNT = "BLOCKED_ACCOUNT"
    const val MAIN = "MAIN"
    const val EDIT_PROFILE = "EDIT_PROFILE"
    const val MANAGE_PROFILES = "MANAGE_PROFILES"
}
