/*
 * Converts an upsell offer response into the domain Upsell. Missing text fields become empty
 * strings, missing amounts become -1.0 rather than 0, and a missing contractUrlTitle gets the
 * fixed placeholder "URL_NOT_PROVIDED". The upsell type is derived from the defaulted product and
 * addon names.
 */
package pl.draribex.foapp.data.source.ixdador.converter

import pl.draribex.foapp.data.source.ixdador.service.pojo.upsell.UpsellPojo
import pl.draribex.foapp.data.source.utils.assignHttpsSchemeToUrlIfMissing
import pl.draribex.foapp.domain.model.upsell.Upsell

internal object UpsellConverter : Converter<Nothing, UpsellPojo, Upsell> {
    override fun pojoToDomain(pojo: UpsellPojo): Upsell {
        // The names are defaulted once into locals, so the same values reach both the Upsell
        // fields and recognizeUpsellType, and a null name arrives there as an empty string.
        val productName = pojo.productName ?: ""
        val addonName = pojo.addonName ?: ""
        // productImage has no default of its own and is passed, as it is, to
        // assignHttpsSchemeToUrlIfMissing.
        return Upsell(
            productUid = pojo.productUid ?: "",
            productName = productName,
            addonName = addonName,
            addonPromoText = pojo.addonPromoText ?: "",
            activeProductName = pojo.activeProductName ?: "",
            activeProductPrice = pojo.activeProductPrice ?: -1.0,
            activeProductBillingPeriod = pojo.activeProductBillingPeriod ?: "",
            productImage = pojo.productImage.assignHttpsSchemeToUrlIfMissing(),
            price = pojo.price ?: -1.0,
            promoPrice = pojo.promoPrice ?: -1.0,
            revisedPrice = pojo.revisedPrice ?: -1.0,
            prorateAmount = pojo.prorateAmount ?: -1.0,
            billingPeriod = pojo.billingPeriod ?: "",
            promoText = pojo.promoText ?: "",
            paymentMethod = pojo.paymentMethod ?: "",
            plansUrl = pojo.plansUrl ?: "",
            infoText = pojo.infoText ?: "",
            contractUrl = pojo.contractUrl ?: "",
            contractUrlTitle = pojo.contractUrlTitle ?: "URL_NOT_PROVIDED",
            contentUrl = pojo.contentUrl ?: "",
            contentUrlTitle = pojo.contentUrlTitle ?: "",
            consentText = pojo.consentText ?: "",
            upsellType = Upsell.recognizeUpsellType(productName, addonName)
        )
    }
}
