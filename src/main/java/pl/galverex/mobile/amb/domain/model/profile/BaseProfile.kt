/*
 * Immutable profile record pairing an id and name with a token.
 */
package pl.galverex.mobile.amb.domain.model.profile

data class BaseProfile(
        val id: Int,
        val token: String,
        val name: String
)
