/*
 * Names the payment systems. fromString maps null or empty input to NOT_SET and an exact,
 * case-sensitive name match to that constant; anything else maps to UNKNOWN, so "paypal" gives
 * UNKNOWN.
 */
package pl.draribex.foapp.domain.model.payment

enum class PaymentSystem {
    PAYPAL,
    BRAINTREE,
    FORTUMO,
    SWEDBANK,
    UNKNOWN,
    NOT_SET;

    companion object {
        fun fromString(value: String?): PaymentSystem {
            if (value.isNullOrEmpty()) {
                return PaymentSystem.NOT_SET
            }

            return values()
                    .find { it.name == value }
                    ?: PaymentSystem.UNKNOWN
        }
    }
}
