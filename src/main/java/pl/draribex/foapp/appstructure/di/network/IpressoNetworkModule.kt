/*
 * Qualifier names that keep the iPresso network bindings apart in Koin.
 */
package pl.draribex.foapp.appstructure.di.network

object IpressoNetworkModule {

    const val RETROFIT = "ipresso_Retrofit"
    const val OK_HTTP = "ipresso_okHTTP"
    const val BASE_URL_PROVIDER = "ipresso_BASE_URL"
}
