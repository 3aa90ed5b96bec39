/*
 * Qualifier names for the IxdaDor network bindings, including a separate legacy Retrofit.
 */
package pl.draribex.foapp.appstructure.di.network

object IxdaDorNetworkModule {
    const val RETROFIT_LEGACY = "IxdaDor_retrofit_legacy"
    const val RETROFIT = "IxdaDor_retrofit"
    const val OK_HTTP = "IxdaDor_okHTTP"
}
