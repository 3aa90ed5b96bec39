/*
 * Functional interface that supplies a base URL string on demand; the result may be null.
 */
package pl.draribex.foapp.appstructure.di.network.interceptor

fun interface BaseUrlProvider {
    fun provide() : String?
}
