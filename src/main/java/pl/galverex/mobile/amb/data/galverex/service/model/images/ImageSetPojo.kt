/*
 * Groups image lists by aspect ratio, which Moshi fills from the JSON keys 1x1, 16x9 and 3x4.
 */
package pl.galverex.mobile.amb.data.galverex.service.model.images

import com.squareup.moshi.Json

class ImageSetPojo {

    @Json(name = "1x1")
    var aspect1x1: List<ImagePojo>? = null
    @Json(name = "16x9")
    var aspect16x9: List<ImagePojo>? = null
    @Json(name = "3x4")
    var aspect3x4: List<ImagePojo>? = null
}
