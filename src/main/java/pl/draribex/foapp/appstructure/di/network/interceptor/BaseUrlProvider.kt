package pl.draribex.foapp.appstructure.di.network.interceptor

/**
 * Supplies a base URL; null means no URL is available.
 */
interface BaseUrlProvider {
    fun provide() : String?
}
