/*
 * Builds optional banner styling for a Product. Each colour string gets a "#" prefix if it lacks
 * one, must then match the hex pattern, and is wrapped in Color. A presentation is returned only
 * when there is a non-blank button label or at least one valid colour.
 */
package pl.prilatro.obvolor.portal.models

fun Product.getCustomBannerPresentation() =
    (buttonLabel ?: "").let { label ->
        val buttonBorder = toHex(buttonBorderColor)
        val buttonFill = toHex(buttonColor)
        val buttonLabelColor = toHex(buttonTextColor)
        val titleColor = toHex(titleColor)
        val descriptionColor = toHex(descriptionColor)
        val hasCustomColors = listOf(buttonBorder, buttonFill, buttonLabelColor, titleColor, descriptionColor)
            .any { it != null }
        // A blank label with every colour invalid or absent yields null.
        if (label.isBlank() && !hasCustomColors) {
            null
        } else {
            CustomBannerPresentation(
                buttonLabel = buttonLabel ?: "",
                titleColor = titleColor,
                buttonColor = buttonFill,
                descriptionColor = descriptionColor,
                buttonBorderColor = buttonBorder,
                buttonTextColor = buttonLabelColor
            )
        }
    }

/**
 * Input that is null or fails the pattern becomes null. "ff0000" passes as "#ff0000", but "abc"
 * fails because at least six digits are needed.
 */
private fun toHex(hex: String?) = hex?.verifiedHex()?.ifBlank { null }?.let(::Color)

private fun String.verifiedHex() =
    (if (startsWith("#")) this else "#${this}").takeIf(hexStringPattern::matches)

private val hexStringPattern = "#[a-fA-F0-9]{6,8}".toRegex()
