/*
 * Display helpers for a product: banner check, share text, text fallback and rating.
 */
package pl.prilatro.obvolor.portal.utils.ext

import pl.prilatro.obvolor.portal.models.Product

inline fun Product.isOnlyBanner() = !isHasVideo && type == "BANNER"

inline fun Product.getShareText(): String {
    return "$title: $shareUrl"
}

/**
 * Uses description, then lead, then "" when both are null or empty.
 */
fun Product.getDescriptionOrLeadIfEmpty(): String = if (description.isNullOrEmpty()) {
    if (lead.isNullOrEmpty()) {
        ""
    } else {
        lead
    }
} else {
    description
}

inline fun Product.computeOverallRating(): Float {
    // Float division, e.g. 45 over 10 gives 4.5; a zero denominator yields Infinity or NaN.
    return scoreCounter.toFloat() / scoreDenominator
}
