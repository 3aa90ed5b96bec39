/*
 * Defines the five payment states a Payment can carry, UNKNOWN included.
 */
package pl.draribex.foapp.domain.model.payment

enum class PaymentStatus {
    WAITING,
    CONFIRMED,
    CANCELLED,
    BLOCKED,
    UNKNOWN
}
