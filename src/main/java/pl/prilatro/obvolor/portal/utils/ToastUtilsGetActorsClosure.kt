/*
 * Maps a non-null actor to its name; a null actor throws NullPointerException.
 */
package pl.prilatro.obvolor.portal.utils

import pl.prilatro.obvolor.portal.models.ProductDetails

internal object ToastUtilsGetActorsClosure : (ProductDetails.Actor?) -> String {
    override fun invoke(actor: ProductDetails.Actor?): String = actor!!.name
}
