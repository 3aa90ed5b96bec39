/*
 * Holds the full-size and thumbnail URLs of one image; either may be null.
 */
package pl.galverex.mobile.amb.data.galverex.service.model.images

class ImagePojo {

    var miniUrl: String? = null
    var mainUrl: String? = null
}
