/*
 * Lets the real request reach the network, then overwrites the status code, message, body and
 * content-type header of the reply with fixed values from a MockResponse, keeping the rest of the
 * real response. The protocol is always reported as HTTP/2. MockResponse carries those values and
 * offers one preset instance.
 */
package pl.draribex.foapp.data.source.ixdador.service.interceptor

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class MockInterceptor(private val mockResponse: MockResponse) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The network call still happens, so a failure in proceed throws before any mock values
        // apply.
        val response = chain.proceed(chain.request())

        // The body is the UTF-8 bytes of bodyString, and an unparsable contentType gives a body
        // with no media type. The content-type header is still set to the raw string.
        return response.newBuilder()
            .code(mockResponse.code)
            .protocol(Protocol.HTTP_2)
            .message(mockResponse.bodyString)
            .body(mockResponse
                .bodyString
                .toByteArray()
                .toResponseBody(mockResponse.contentType.toMediaTypeOrNull())
            )
            .header("content-type", mockResponse.contentType)
            .build()
    }

    /**
     * Values substituted into the real response: code becomes the status, and bodyString becomes
     * both the message and the body.
     */
    data class MockResponse(
        val code: Int,
        val bodyString: String,
        val contentType: String,
    ) {
        companion object {
            /**
             * Preset with status 200 and a small JSON object as its body.
             */
            val haProxyPlatformExcludedResponse = MockResponse(
                code = 200,
                bodyString = """
                    { "hello": "world" }
                """.trimIndent(),
                contentType = "application/json",
            )
        }
    }
}
