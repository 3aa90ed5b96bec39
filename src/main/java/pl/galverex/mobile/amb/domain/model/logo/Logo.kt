/*
 * Holds a logo's id, name and three image URLs.
 */
package pl.galverex.mobile.amb.domain.model.logo

data class Logo(
        val id: Int,
        val carousel16x9Url: String,
        val carousel3x4Url: String,
        val bannerUrl: String,
        val name: String) {
    companion object {
        /**
         * Sentinel instance with an Int.MIN_VALUE id and all strings empty.
         */
        val EMPTY = Logo(Int.MIN_VALUE, "", "", "", "")
    }
}
