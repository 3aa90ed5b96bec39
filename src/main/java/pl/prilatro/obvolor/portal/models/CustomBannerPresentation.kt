/*
 * Groups a banner's button label with five colors, any of which may be null.
 */
package pl.prilatro.obvolor.portal.models

data class CustomBannerPresentation(
    val buttonLabel: String,
    val titleColor: Color?,
    val buttonColor: Color?,
    val descriptionColor: Color?,
    val buttonBorderColor: Color?,
    val buttonTextColor: Color?
)
