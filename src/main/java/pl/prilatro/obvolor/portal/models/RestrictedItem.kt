/*
 * Content whose access depends on a restriction type and bundle list.
 */
package pl.prilatro.obvolor.portal.models

interface RestrictedItem {
    val restrictionType: RestrictionType?
    val restrictedToBundles: List<RestrictedToBundle>?
}
