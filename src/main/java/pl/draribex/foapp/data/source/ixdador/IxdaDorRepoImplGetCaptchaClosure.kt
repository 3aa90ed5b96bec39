/*
 * Turns a Retrofit captcha response into a single-value RxJava source. A successful response with
 * non-empty body bytes is emitted unchanged, and every other case becomes an error.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Single
import io.reactivex.SingleSource
import okhttp3.ResponseBody
import pl.draribex.foapp.data.exception.NetworkExceptionParser
import retrofit2.Response

internal object IxdaDorRepoImplGetCaptchaClosure : (Response<ResponseBody>) -> SingleSource<out ByteArray> {
    override fun invoke(response: Response<ResponseBody>): SingleSource<out ByteArray> =
            if (response.isSuccessful) {
                // bytes() reads the whole body at once. A null body leaves this value null, and
                // the next check treats that the same as an empty array.
                val responseBodyBytes = response.body()?.bytes()
                if (responseBodyBytes != null && responseBodyBytes.isNotEmpty()) {
                    Single.just(responseBodyBytes)
                } else {
                    Single.error(RuntimeException("Empty Captcha response body"))
                }
            } else {
                // A non-successful response is turned into an exception that
                // NetworkExceptionParser builds from the raw OkHttp response.
                Single.error(NetworkExceptionParser.getNetworkException(response.raw()))
            }
}
