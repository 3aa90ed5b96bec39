/*
 * Sends each outgoing OkHttp request to the authorization base URL and keeps its path, unless the
 * request already targets the reports host. Both endpoints are read from IpressoLocalSource on
 * every request.
 */
package pl.draribex.foapp.appstructure.di.network.interceptor

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

import pl.draribex.foapp.domain.repo.analytics.IpressoLocalSource
import pl.draribex.foapp.domain.utils.analytics.IpressoAction

class IpressoBaseUrlInterceptor(private val ipressoLocalSource: IpressoLocalSource) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Both endpoints must be stored and parseable, because !! and toHttpUrl throw otherwise.
        val ipressoAuthorizationBaseUrl = ipressoLocalSource.getEndpoint(IpressoAction.AUTHORIZATION)!!.toHttpUrl()
        val ipressoReportsEndpoint = ipressoLocalSource.getEndpoint(IpressoAction.REPORTS)!!.toHttpUrl().host

        // Requests to the reports host keep their URL; all others are moved onto the authorization base URL
        val url = if (request.url.host == ipressoReportsEndpoint) {
            request.url
        } else {
            // Only the path is kept from the original request. The query comes from the
            // authorization base URL and replaces any query the request had.
            HttpUrl.Builder()
                .scheme(ipressoAuthorizationBaseUrl.scheme)
                .host(ipressoAuthorizationBaseUrl.host)
                .port(ipressoAuthorizationBaseUrl.port)
                .encodedPath(request.url.encodedPath)
                .encodedQuery(ipressoAuthorizationBaseUrl.encodedQuery)
                .build()
        }.toUri().normalize().toURL()

        val builder = request.newBuilder().url(url)

        return chain.proceed(builder.build())
    }
}
