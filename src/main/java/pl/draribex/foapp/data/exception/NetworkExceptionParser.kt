/*
 * Builds a NetworkException from a failed HTTP response, given either as an HttpException or as a
 * raw OkHttp Response. In the HttpException overload, status 500 and above and 404 map straight to
 * fixed error types. Other statuses have their error body parsed as JSON into
 * NetworkErrorDetailPojo, and its code, id and message go into the exception.
 */
package pl.draribex.foapp.data.exception

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import okhttp3.Response
import pl.draribex.foapp.data.exception.model.NetworkErrorDetailPojo
import pl.draribex.foapp.data.exception.model.NetworkValidationErrorDetailPojo
import pl.draribex.foapp.domain.exception.NetworkException

object NetworkExceptionParser {

    /**
     * Created on first use, then shared by both overloads.
     */
    private val errorJsonAdapter: JsonAdapter<NetworkErrorDetailPojo> by lazy {
        Moshi.Builder().build().adapter(NetworkErrorDetailPojo::class.java)
    }

    fun getNetworkException(it: HttpException): NetworkException {
        return when {
            // Checked before 404, so a 503 becomes SERVER_SIDE_ERROR without reading the body.
            it.code() >= 500 -> NetworkException(it.code(), NetworkException.ErrorType.SERVER_SIDE_ERROR)
            it.code() == 404 -> NetworkException(it.code(), NetworkException.ErrorType.ITEM_NOT_FOUND)
            else -> {
                val networkErrorDetailCatching =
                    runCatching { errorJsonAdapter.fromJson(it.response()?.errorBody()?.string() ?: "") }
                NetworkException.fromPojo(it.code(), networkErrorDetailCatching.getOrNull())
            }
        }
    }

    fun getNetworkException(it: Response): NetworkException? {
        return when {
            // Null means no error, and 5xx and 404 are parsed like any other status here.
            it.isSuccessful -> null
            else -> {
                val networkErrorDetailCatching = runCatching { errorJsonAdapter.fromJson(it.body?.string() ?: "") }
                NetworkException.fromPojo(it.code, networkErrorDetailCatching.getOrNull())
            }
        }
    }

    // Prefers the first validation error's code and id when the response lists any.
    private fun NetworkException.Companion.fromPojo(code: Int, pojo: NetworkErrorDetailPojo?): NetworkException {
        val (errorCode, id, message) = if (pojo != null) {
            if (!pojo.errors.isNullOrEmpty()) {
                val error: NetworkValidationErrorDetailPojo = pojo.errors[0]
                // The message still comes from the top-level errorMessage.
                Triple(error.code, error.id, pojo.errorMessage)
            } else {
                Triple(pojo.code, pojo.id, pojo.errorMessage)
            }
        } else {
            Triple(null, null, null)
        }
        return NetworkException(code, errorCode, id, message)
    }
}
