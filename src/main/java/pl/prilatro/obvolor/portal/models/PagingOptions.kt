/*
 * Carries the offset and limit for a page request; unlike Meta, nothing range-checks them.
 */
package pl.prilatro.obvolor.portal.models

class PagingOptions(
    val offset: Int,
    val limit: Int
)
