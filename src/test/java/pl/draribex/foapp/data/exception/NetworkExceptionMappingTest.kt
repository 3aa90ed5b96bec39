/*
 * Feeds failures through the Single extension mapNetworkExceptions and checks which app exception
 * comes out. HTTP errors are sorted by status code and, for a client error, by the body's error
 * list. A host that cannot be resolved becomes an AppException of type INTERNET_DISCONNECTED.
 */
package pl.draribex.foapp.data.exception

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import java.net.UnknownHostException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.draribex.foapp.domain.exception.AppException
import pl.draribex.foapp.domain.exception.NetworkException
import retrofit2.Response

/** How failed HTTP calls become the app's exceptions. */
class NetworkExceptionMappingTest {

    /**
     * Builds a Retrofit error response with a JSON body and wraps it in the RxJava2 adapter's
     * HttpException, which is the form the mapping receives.
     */
    private fun httpError(code: Int, body: String) =
        HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    private fun mapped(error: Throwable): Throwable =
        Single.error<Any>(error).mapNetworkExceptions().test().errors().single()

    @Test
    fun serverErrorsAndMissingItemsAreClassifiedByStatus() {
        val server = mapped(httpError(503, "{}")) as NetworkException
        assertEquals(NetworkException.ErrorType.SERVER_SIDE_ERROR, server.errorType)
        // A body code of ANY does not change the result for status 404.
        val missing = mapped(httpError(404, "{\"code\":\"ANY\"}")) as NetworkException
        assertEquals(NetworkException.ErrorType.ITEM_NOT_FOUND, missing.errorType)
    }

    @Test
    fun clientErrorTakesTheFirstValidationErrorCode() {
        // The top-level code VALIDATION is not what is kept; the code of the first entry in errors
        // becomes both rawErrorType and the enum value.
        val error = mapped(
            httpError(400, "{\"code\":\"VALIDATION\",\"errors\":[{\"code\":\"OTC_NOT_VERIFIED\",\"id\":\"otc\"}]}")
        ) as NetworkException
        assertEquals("OTC_NOT_VERIFIED", error.rawErrorType)
        assertEquals(NetworkException.ErrorType.OTC_NOT_VERIFIED, error.errorType)
    }

    @Test
    fun unknownHostMeansNoInternet() {
        val error = mapped(UnknownHostException("tv.example")) as AppException
        assertEquals(AppException.Type.INTERNET_DISCONNECTED, error.type)
    }
}
