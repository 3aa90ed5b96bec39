/*
 * Closed set of rent-flow events; all but RentError, which carries a message, are singletons, so
 * exhaustive when needs no else branch.
 */
package pl.prilatro.obvolor.portal.fragments.rent

sealed interface RentProductEvent {
    object NumberVerified : RentProductEvent
    object PaymentVerified : RentProductEvent
    object NoPaymentMethodSelected : RentProductEvent
    object PhoneNumberTooShort : RentProductEvent
    data class RentError(val message: String) : RentProductEvent
    object ConfirmPurchase : RentProductEvent
}
