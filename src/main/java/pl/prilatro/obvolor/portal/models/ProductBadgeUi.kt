/*
 * Models product badges as a sealed hierarchy. Fixed badges are singletons built from a string
 * resource and a hex colour. Timed badges add an optional end instant and a badge to show next.
 * Contextual badges take arbitrary text. Every hex string goes through parseColor, so a malformed
 * colour falls back to dark grey instead of throwing.
 */
package pl.prilatro.obvolor.portal.models

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import org.threeten.bp.Instant
import pl.draribex.foapp.app.ResProvider
import pl.prilatro.obvolor.portal.R

sealed class ProductBadgeUi(
    open val name: String,
    @ColorInt open val backgroundColor: Int,
) {
    /**
     * The label is resolved through ResProvider at construction, so each singleton object reads
     * its string once, when it is first initialised.
     */
    private constructor(@StringRes resId: Int, colorHex: String) : this(
        name = ResProvider.getString(resId),
        backgroundColor = parseColor(colorHex),
    )

    private constructor(name: String, colorHex: String) : this(
        name = name,
        backgroundColor = parseColor(colorHex),
    )

    object NEW : ProductBadgeUi(R.string.badge_new, "#BF0C19")
    object BITE_EXCLUSIVE : ProductBadgeUi(R.string.badge_exclusive, "#00AA14")
    object PREMIERE : ProductBadgeUi(R.string.badge_premiere, "#FFB100")
    object LAST_CHANCE : ProductBadgeUi(R.string.badge_last_chance, "#A100FA")
    object CATCH_UP : ProductBadgeUi(R.string.badge_catch_up, "#008EF4")
    object LiveNow : ProductBadgeUi(R.string.badge_live, "#FF0000")

    abstract class Timed(
        override val name: String,
        @ColorInt override val backgroundColor: Int,
        open val until: Instant? = null,
        open val nextBadge: ProductBadgeUi? = null,
    ) : ProductBadgeUi(name, backgroundColor) {
        constructor(
            @StringRes resId: Int,
            colorHex: String,
            until: Instant? = null,
            nextBadge: ProductBadgeUi? = null,
        ) : this(ResProvider.getString(resId), parseColor(colorHex), until, nextBadge)
    }

    data class Soon(
        override val until: Instant? = null,
        override val nextBadge: ProductBadgeUi? = null,
    ) : Timed(R.string.badge_soon, "#FF918A", until, nextBadge) {
        /**
         * The badge shown after until comes from nextBadgeForProductType, which returns NEW
         * whatever productType is passed.
         */
        constructor(until: Instant?, productType: String) : this(until, nextBadgeForProductType(productType))

        companion object {
            fun nextBadgeForProductType(productType: String): ProductBadgeUi {
                return NEW
            }
        }
    }

    data class Contextual(
        override val name: String,
        @ColorInt override val backgroundColor: Int,
    ) : ProductBadgeUi(name, backgroundColor) {
        constructor(name: String, colorHex: String) : this(name, parseColor(colorHex))
    }

    companion object {
        /**
         * "00AA14" becomes "#00AA14" and parses. "zz" becomes "#zz", fails, and any Throwable here
         * yields Color.DKGRAY.
         */
        private fun parseColor(value: String) = try {
            val fixed = if (value.startsWith("#")) value else "#$value"
            Color.parseColor(fixed)
        } catch (e: Throwable) {
            Color.DKGRAY
        }
    }
}
