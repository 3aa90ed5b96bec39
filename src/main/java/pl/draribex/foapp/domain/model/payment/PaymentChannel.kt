/*
 * Defines four fixed payment channel constants.
 */
package pl.draribex.foapp.domain.model.payment

enum class PaymentChannel {
    POSTPAID,
    PREPAID_ONLINE,
    PROVISIONING,
    FREE
}
