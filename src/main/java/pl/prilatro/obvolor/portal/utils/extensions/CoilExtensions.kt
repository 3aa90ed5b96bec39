/*
 * Helpers for Coil request builders: one copies headers from a Glide Headers object, the other
 * retries the same target with a fallback URL when loading fails.
 */
package pl.prilatro.obvolor.portal.utils.extensions

import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.bumptech.glide.load.model.Headers

fun ImageRequest.Builder.copyHeaders(headerProvider: Headers) {
    headerProvider.headers.forEach { (key, value) ->
        addHeader(key, value)
    }
}

fun ImageRequest.Builder.loadOnError(url: String) {
    // The retry keeps the failed request's headers but sets no listener, so a failing fallback is
    // not retried again.
    listener(onError = { request, _ ->
        val newRequest = ImageRequest.Builder(request.context)
                .data(url)
                .target(request.target)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .headers(request.headers)
                .build()
        Coil.imageLoader(request.context).enqueue(newRequest)
    })
}
