/*
 * Decides whether a restricted item may be shown. It combines login state from LoginManager with
 * per-bundle paid checks from PaidManager. A null item is never allowed.
 */
@file:JvmName("RestrictedItemKt")

package pl.prilatro.obvolor.portal.models

import pl.prilatro.obvolor.portal.managers.LoginManager
import pl.prilatro.obvolor.portal.managers.PaidManager
import pl.prilatro.obvolor.portal.models.RestrictionType.ANONYMOUS
import pl.prilatro.obvolor.portal.models.RestrictionType.NOT_SUBSCRIBED_TO
import pl.prilatro.obvolor.portal.models.RestrictionType.SUBSCRIBED_TO
import pl.prilatro.obvolor.portal.models.RestrictionType.SUBSCRIBER

fun RestrictedItem?.checkIfAllowed(paidManager: PaidManager, loginManager: LoginManager) =
    this?.isAllowed(loginManager.isLoggedIn) { paidManager.isPaid(it.id) } == true

private fun RestrictedItem.isAllowed(isLoggedIn: Boolean, predicate: (RestrictedToBundle) -> Boolean) =
    when (restrictionType) {
        ANONYMOUS -> isLoggedIn.not()
        null -> true
        SUBSCRIBER -> isLoggedIn
        // A null bundle list allows access, while an empty list denies it. Otherwise one paid
        // bundle is enough.
        SUBSCRIBED_TO -> when {
            restrictedToBundles == null -> true
            restrictedToBundles!!.isEmpty() -> false
            else -> restrictedToBundles!!.any(predicate)
        }
        // Null and empty lists both allow access. Access is denied once any listed bundle is paid.
        NOT_SUBSCRIBED_TO -> when {
            restrictedToBundles == null || restrictedToBundles!!.isEmpty() -> true
            else -> restrictedToBundles!!.none(predicate)
        }
    }
