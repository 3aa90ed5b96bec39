package o

import okhttp3.Cookie
import okhttp3.HttpUrl

/**
 * Interface for storing and retrieving cookies for HTTP requests.
 */
interface CookieStore {
    /**
     * Saves cookies from an HTTP response for future requests.
     *
     * @param url The URL from which the cookies were received.
     * @param cookies The list of cookies to be saved.
     */
    fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>)

    /**
     * Loads cookies stored for a specific URL, to be included in an HTTP request.
     *
     * @param url The URL for which cookies should be loaded.
     * @return A list of cookies that match the specified URL, or an empty list if none are found.
     */
    fun loadForRequest(url: HttpUrl): List<Cookie>

    /**
     * Holds the shared no-op store for callers that want cookie handling turned off.
     */
    companion object {
        /**
         * A CookieStore implementation that does not store or retrieve any cookies.
         * Use this instance to explicitly disable cookie management for HTTP requests.
         */
        @JvmField
        val NO_COOKIES: CookieStore = NoCookies()

        /**
         * Implementation of CookieStore that does not store, load, or manage any cookies.
         * This class is used to represent an empty cookie store where all cookie-related operations are no-ops.
         */
        private class NoCookies : CookieStore {
            /**
             * Loads cookies for the given URL.
             *
             * @param url The URL for which to load cookies (ignored in this implementation).
             * @return An empty list since no cookies are stored.
             */
            override fun loadForRequest(url: HttpUrl): List<Cookie> {
                // No cookies are stored, so return an empty list
                return emptyList()
            }

            /**
             * Saves cookies from the response for the given URL.
             *
             * @param url The URL from which the response was received (ignored in this implementation).
             * @param cookies The cookies provided by the response (ignored in this implementation).
             */
            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                // No action is taken when saving cookies, as no cookies are stored
            }
        }
    }
}
