/*
 * Turns an Upsell domain object and an offer code into the display text for an upsell popup. The
 * factory `from` checks whether the offer code starts with "OM_" and passes that flag to private
 * helpers. Those helpers format prices with a shared euro pattern, add a billing-period suffix and
 * build a legal disclaimer from string resources. With the flag set, periods become localized
 * month or year words, and the disclaimer combines the active and upsell product names and prices.
 * Without it, the raw period text and the upsell's own infoText are used.
 */
package pl.prilatro.obvolor.portal.fragments.upsell

import java.util.Locale
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.domain.model.upsell.Upsell
import pl.draribex.foapp.view.mobile.gui.util.UiDataFormatter
import pl.galverex.android.i18n.I18N
import pl.prilatro.obvolor.portal.R

data class UpsellUiModel(
    val upsell: Upsell,
    val productNameTop: String,
    val productNameBottom: String,
    val productImageUrl: String,
    val priceText: String,
    val originalPriceText: String,
    val legalDisclaimer: String,
    val promoText: String,
    val isProductNameBottomVisible: Boolean,
    val otherPlansInfo: String

) {
    companion object {
        /**
         * The one pattern handed to UiDataFormatter.createPriceText for every amount here,
         * including the prorate amount.
         */
        private const val UPSELL_PRICE_FORMAT = "%.2f€"

        fun from(upsell: Upsell, offerCode: String): UpsellUiModel {
            // The prefix check is case-sensitive, so "om_" counts as unflagged. The flag decides
            // how periods are rendered, which disclaimer is used and whether the bottom name is
            // shown.
            val isOm = offerCode.startsWith("OM_")

            val productNameTop = upsell.productTopName
            val productNameBottom = upsell.productBottomName
            val productImageUrl = upsell.productImage
            val priceText = getPrice(upsell, isOm)
            val originalPriceText = getOriginalPrice(upsell, isOm)
            val legalDisclaimer = getLegalDisclaimer(upsell, isOm)
            val promoText = upsell.promotionText
            // The bottom name is filled for every upsell but marked visible only for flagged
            // offers of type ProductWithAddon.
            val isProductNameBottomVisible =
                isOm && upsell.upsellType == Upsell.UpsellType.ProductWithAddon
            val otherPlansInfo = getOtherPlansInfo(upsell)


            return UpsellUiModel(
                upsell = upsell,
                productNameTop = productNameTop,
                productNameBottom = productNameBottom,
                productImageUrl = productImageUrl,
                priceText = priceText,
                originalPriceText = originalPriceText,
                legalDisclaimer = legalDisclaimer,
                promoText = promoText,
                isProductNameBottomVisible = isProductNameBottomVisible,
                otherPlansInfo = otherPlansInfo
            )
        }

        private fun getPrice(upsell: Upsell, isOm: Boolean): String {
            // During a promotion this shows promoPrice, while getOriginalPrice always uses price,
            // so the two texts differ only when isPromotion is set.
            val value = if (upsell.isPromotion) upsell.promoPrice else upsell.price
            val billingPeriod = getBillingPeriod(upsell.billingPeriod, isOm)
            return UiDataFormatter.createPriceText(
                value,
                UPSELL_PRICE_FORMAT
            ) + billingPeriod
        }

        private fun getOriginalPrice(upsell: Upsell, isOm: Boolean): String {
            val billingPeriod = getBillingPeriod(upsell.billingPeriod, isOm)
            return UiDataFormatter.createPriceText(
                upsell.price,
                UPSELL_PRICE_FORMAT
            ) + billingPeriod
        }

        private fun getActiveProductPrice(upsell: Upsell): String {
            // The period is always rendered as if flagged. This helper is only reached from the
            // flagged branch of getLegalDisclaimer.
            val billingPeriod = getBillingPeriod(upsell.activeProductBillingPeriod, isOm = true)
            return UiDataFormatter.createPriceText(
                upsell.activeProductPrice,
                UPSELL_PRICE_FORMAT
            ) + billingPeriod
        }

        private fun getLegalDisclaimer(upsell: Upsell, isOm: Boolean): String {
            return if (isOm) {
                val activeProductName = upsell.activeProductName
                val activeProductPrice = getActiveProductPrice(upsell)
                val upsellProductName = upsell.upsellPlanForDisclaimer
                val upsellProductPrice = getOriginalPrice(upsell, isOm = true)

                // An Addon disclaimer names only the upsell plan and its regular price. Every
                // other type also names the active product and that product's price.
                var disclaimer = if (upsell.upsellType == Upsell.UpsellType.Addon) {
                    createDisclaimerAddonText(upsellProductName, upsellProductPrice)

                } else {
                    createDisclaimerText(
                        activeProductName,
                        activeProductPrice,
                        upsellProductName,
                        upsellProductPrice
                    )
                }

                // The prorate sentence is added, after one space, only when revisedPrice is above
                // zero and the type is not Addon. A zero or negative value adds nothing.
                if (upsell.revisedPrice > 0 && upsell.upsellType != Upsell.UpsellType.Addon) {
                    disclaimer += " ${createProrateText(upsell.revisedPrice)}"
                }
                disclaimer
            } else {
                // Unflagged offers show infoText exactly as it comes on the upsell.
                upsell.infoText
            }
        }

        /**
         * Only the Product type gets the product string. Addon, ProductWithAddon and any other
         * type share the other string.
         */
        private fun getOtherPlansInfo(upsell: Upsell): String =
            when (upsell.upsellType) {
                Upsell.UpsellType.Product -> I18N.getI18NString(
                    R.string.upsell_popup_info_plan_product,
                )
                else -> I18N.getI18NString(
                    R.string.upsell_popup_info_plan_other,
                )
            }

        private fun getBillingPeriod(billingPeriod: String, isOm: Boolean) =
            if (isOm) {
                // Matching ignores case. "Monthly" or "MONTH_1" start with MONTH and get the month
                // word, but only an exact "year" in any case gets the year word, so "YEARLY"
                // yields an empty suffix.
                when {
                    billingPeriod.uppercase(Locale.ROOT).startsWith("MONTH") -> " / ${ResProvider.getString(
                        R.string.common_month
                    )}"
                    billingPeriod.uppercase(Locale.ROOT) == "YEAR" -> " / ${ResProvider.getString(
                        R.string.common_year
                    )}"
                    else -> ""
                }
            } else {
                // Unflagged periods are appended as given, so "mes" becomes " / mes", and an empty
                // period adds no suffix.
                if (billingPeriod.isNotEmpty()) " / $billingPeriod" else ""
            }

        /**
         * Each disclaimer builder trims trailing whitespace from the resource text, so the space
         * added before the prorate text is not doubled.
         */
        private fun createDisclaimerText(
            activeProductName: String,
            activeProductPrice: String,
            upsellProductName: String,
            upsellProductPrice: String
        ): String = ResProvider.getString(
            R.string.upsell_popup_disclaimer_android,
            activeProductName,
            activeProductPrice,
            upsellProductName,
            upsellProductPrice
        ).trimEnd()

        private fun createDisclaimerAddonText(
            addonName: String,
            addonPrice: String
        ): String = ResProvider.getString(
            R.string.upsell_popup_disclaimer_addon,
            addonName,
            addonPrice
        ).trimEnd()

        private fun createProrateText(
            revisedPrice: Double
        ): String = ResProvider.getString(
            R.string.upsell_popup_disclaimer_prorate,
            UiDataFormatter.createPriceText(
                revisedPrice,
                UPSELL_PRICE_FORMAT
            )

        ).trimEnd()
    }
}
