/*
 * Each accessor reads its system property anew on every call and falls back to the BuildConfig
 * value only when the property is absent.
 */
package pl.prilatro.obvolor.portal

/**
 * The one place the app reads its server addresses from. A test or the start command points the
 * app at another server by setting the system properties below before the clients are built;
 * without them the values of BuildConfig apply.
 */
object BaseUrls {

    /** The app's API, e.g. "http://127.0.0.1:8080/api/" (ends in "/"). */
    const val API_PROPERTY = "portal.api.url"

    /** The iPresso host, e.g. "http://127.0.0.1:8080" (paths are absolute). */
    const val IPRESSO_PROPERTY = "portal.ipresso.url"

    @JvmStatic
    fun api(): String = System.getProperty(API_PROPERTY) ?: BuildConfig.BASE_URL_API

    @JvmStatic
    fun ipresso(): String = System.getProperty(IPRESSO_PROPERTY) ?: BuildConfig.IPRESSO_ENDPOINT
}
