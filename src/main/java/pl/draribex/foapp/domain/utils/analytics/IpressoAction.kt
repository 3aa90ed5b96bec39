/*
 * Enum with two kinds of action and no attached data.
 */
package pl.draribex.foapp.domain.utils.analytics

enum class IpressoAction {
    REPORTS, AUTHORIZATION
}
