/*
 * Supplier that returns the OkHttpClient given at construction on every call.
 */
package pl.prilatro.obvolor.portal.utils

import okhttp3.OkHttpClient

internal class TvPlayFirebaseMessagingServiceCreateNotificationImageLoaderClosure(
    private val okHttpClient: OkHttpClient
) : () -> OkHttpClient {
    override fun invoke(): OkHttpClient = okHttpClient
}
