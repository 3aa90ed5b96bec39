/*
 * Declares two sign-in callbacks that a host object implements.
 */
package pl.draribex.foapp.domain.model.auth

@Deprecated("Only for legacy code (old MainActivity). For new code use androidx navigation")
interface LegacyAuthMethodHandler {
    fun authWithFacebook()

    fun authWithGoogle()
}
