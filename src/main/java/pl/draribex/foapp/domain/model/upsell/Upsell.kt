/*
 * Holds one upsell offer's data and derives its display strings from which of the product and
 * addon names are filled in. recognizeUpsellType in the companion picks the type, and the name
 * getters switch on it. Prices use -1.0 to mean no value, which isPromotion checks.
 */
package pl.draribex.foapp.domain.model.upsell

data class Upsell(

    val productUid: String,
    val productName: String,
    val addonName: String,
    val addonPromoText: String,
    val activeProductName: String,
    val activeProductPrice: Double,
    val activeProductBillingPeriod: String,
    val productImage: String,
    val price: Double,
    val promoPrice: Double,
    val revisedPrice: Double,
    val prorateAmount: Double,
    val billingPeriod: String,
    val promoText: String,
    val paymentMethod: String,
    val plansUrl: String,
    val infoText: String,
    val contractUrl: String,
    val contractUrlTitle: String,
    val contentUrl: String,
    val contentUrlTitle: String,
    val consentText: String,
    val upsellType: UpsellType

) {

    enum class UpsellType {
        ProductWithAddon,
        Product,
        Addon
    }

    /**
     * A promotion needs a set promo price that also differs from the regular price, so price 10.0
     * with promoPrice 10.0 is not a promotion.
     */
    val isPromotion: Boolean
        get() = promoPrice != NO_PROMO_PRICE_VALUE && promoPrice != price

    val promotionText: String
        get() = if (isPromotion) {
            // Addon promo text wins whenever it is non-empty. A whitespace-only value still counts
            // as present here.
            if (addonPromoText.isEmpty()) {
                promoText
            } else {
                addonPromoText
            }

        } else {
            ""
        }

    val upsellPlanForDisclaimer: String
        get() = when (upsellType) {
            // Both names are joined with a comma and a space, for example "P, A".
            UpsellType.ProductWithAddon -> "$productName, $addonName"
            UpsellType.Product -> productName
            UpsellType.Addon -> addonName
        }

    val productTopName: String
        get() = when (upsellType) {
            UpsellType.ProductWithAddon -> productName
            UpsellType.Product -> productName
            UpsellType.Addon -> addonName
        }

    val productBottomName: String
        get() = when (upsellType) {
            // Only the combined type shows a second line, prefixing the addon with "& ".
            UpsellType.ProductWithAddon -> "& $addonName"
            UpsellType.Product -> ""
            UpsellType.Addon -> ""
        }

    companion object {
        const val URL_NOT_PROVIDED = "URL_NOT_PROVIDED"

        const val NO_PRICE_VALUE = -1.0

        const val NO_PROMO_PRICE_VALUE = -1.0

        const val NO_REVISED_PRICE_VALUE = -1.0

        const val NO_PRORATE_PRICE_VALUE = -1.0

        const val NO_ACTIVE_PRODUCT_PRICE_VALUE = -1.0

        /**
         * Blank means empty or whitespace-only, so productName " " with addonName "X" gives Addon.
         */
        fun recognizeUpsellType(productName: String, addonName: String): UpsellType {
            return when {
                productName.isNotBlank() && addonName.isNotBlank() -> {
                    UpsellType.ProductWithAddon
                }

                productName.isNotBlank() && addonName.isBlank() -> {
                    UpsellType.Product
                }

                addonName.isNotBlank() && productName.isBlank() -> {
                    UpsellType.Addon
                }

                else -> {
                    // Reached only when both names are blank.
                    throw Exception("Empty product and addon name for upsell, invalid data")
                }
            }
        }

    }
}
