/*
 * Builds the short metadata line shown for a product: either a since–till time range, or a " |
 * "-joined run of soon label, year, age rating and duration. createDescription chooses the path,
 * and buildMetaData runs the setters in a fixed order on one StringBuilder. Each setter except the
 * soon one adds a separator only when the builder already holds text, so the line has no leading
 * separator. The soon label is worked out from the server time and the system locale.
 */
package pl.prilatro.obvolor.portal.fragments.utils

import android.content.res.Resources
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.view.mobile.gui.util.soonMetadata.SoonInfoMetadata
import pl.draribex.foapp.view.mobile.gui.util.soonMetadata.SoonInfoMetadataImpl
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.models.ProductBadgeUi
import pl.prilatro.obvolor.portal.utils.DateTimeUtils
import pl.prilatro.obvolor.portal.utils.LanguageHelper
import pl.prilatro.obvolor.portal.utils.Strings

object UiDataFormatter {

    /**
     * Created on first use, then shared by every later call to getSoonMetaData, because the object
     * is a singleton.
     */
    private val soonInfoMetaData: SoonInfoMetadata by lazy {
        SoonInfoMetadataImpl()
    }

    /**
     * Creates a formatted product description
     *
     * @param product Product data to display
     * @param showSinceTill if currently played match should show period of time when user can watch this match
     * @param hideDetails set to true to hide details
     * @param badge app specific badge, used to fetch soon label info
     * @param resources application resources
     * @return Formatted product description
     */
    fun createDescription(
        product: Product,
        showSinceTill: Boolean,
        hideDetails: Boolean,
        badge: ProductBadgeUi?,
        strings: Strings,
        resources: Resources
    ): String {
        // showSinceTill wins over hideDetails and the badge, so the time range is returned even
        // when details are hidden.
        return if (showSinceTill) {
            DateTimeUtils.formatSinceTill(product.since, product.till)
        } else {
            // Only a Soon badge yields a label; any other badge, or null, gives an empty string,
            // which setSoonIfNotEmpty then skips.
            val soon = if (badge is ProductBadgeUi.Soon) {
                getSoonMetaData(badge, resources)
            } else {
                ""
            }
            buildMetaData(product, soon, hideDetails, strings)
        }
    }

    fun getSoonMetaData(soon: ProductBadgeUi.Soon, resources: Resources): String {
        // A Soon badge with no until instant gives an empty label; otherwise the instant is moved
        // into the server zone and compared with the current server time.
        return soon.until?.let {
            val matchTime = ServerTime.inServerZone(it.toEpochMilli())
            val currentTime = ServerTime.asZonedDateTime()
            soonInfoMetaData.getSoonInfoOrEmpty(
                matchTime,
                currentTime,
                LanguageHelper.getSystemLocale(resources.configuration)
            )
        } ?: ""
    }

    private fun buildMetaData(
        product: Product,
        soon: String,
        hideDetails: Boolean,
        strings: Strings
    ): String {
        // When hideDetails is true the result is always an empty string; otherwise the call order
        // fixes the order of the parts.
        return StringBuilder().apply {
            if (!hideDetails) {
                setSoonIfNotEmpty(soon, this)
                setYear(product, this)
                setRating(product, this)
                setDuration(product, this, strings)
                setScoreRating(product, this)
            }
        }.toString()
    }

    private fun setSoonIfNotEmpty(
        soon: String,
        builder: StringBuilder
    ) {
        // Unlike the other setters, this one puts the separator after its text, so a following
        // year is written straight after it.
        if (soon.isNotEmpty()) {
            builder.append(soon).append(separator)
        }
    }

    const val separator = " | "

    private fun setYear(
        product: Product,
        builder: StringBuilder
    ) {
        // A year of zero or below is treated as absent.
        if (product.year > 0) {
            builder.append(product.year)
        }
    }

    private fun setRating(
        product: Product,
        builder: StringBuilder
    ) {
        product.rating?.let {
            // With year 2019 and rating 16 this gives "2019 | 16+"; with no year and no soon label
            // it gives just "16+".
            if (builder.isNotEmpty()) {
                builder.append(separator)
            }
            builder.append(it).append("+")
        }
    }

    private fun setDuration(
        product: Product,
        builder: StringBuilder,
        strings: Strings
    ) {
        // A null, zero or negative duration is skipped.
        product.duration?.takeIf { it > 0 }?.let {
            if (builder.isNotEmpty()) {
                builder.append(separator)
            }
            builder.append(strings.formatToHoursAndMinutesOrSeconds(it))
        }
    }

    private fun setScoreRating(
        product: Product,
        builder: StringBuilder
    ) {
        if (product.hasScoreRating() && builder.isNotEmpty()) {
            builder.append(separator)
        }
    }
}
