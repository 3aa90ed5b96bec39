/*
 * A logo's id and name plus image sets for images, cover and banner.
 */
package pl.galverex.mobile.amb.data.galverex.service.model.images

data class LogoPojo(
    var id: Int? = null,
    var name: String? = "",
    var images: ImageSetPojo? = null,
    var cover: ImageSetPojo? = null,
    var banner: ImageSetPojo? = null
)
