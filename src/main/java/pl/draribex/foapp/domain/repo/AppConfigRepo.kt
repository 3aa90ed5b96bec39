/*
 * Declares three read-only flags gating exit, logout and login, all read synchronously.
 */
package pl.draribex.foapp.domain.repo

interface AppConfigRepo {
    val exitPermission: Boolean
    val logoutPermission: Boolean
    val loginPermission: Boolean
}
