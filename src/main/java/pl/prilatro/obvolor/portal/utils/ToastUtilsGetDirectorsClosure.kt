/*
 * Maps a non-null director to its name; a null director throws NullPointerException.
 */
package pl.prilatro.obvolor.portal.utils

import pl.prilatro.obvolor.portal.models.ProductDetails

internal object ToastUtilsGetDirectorsClosure : (ProductDetails.Director?) -> String {
    override fun invoke(director: ProductDetails.Director?): String = director!!.name
}
