/*
 * Turns network failures in RxJava streams into the app's own exceptions: an HttpException becomes
 * a NetworkException built by NetworkExceptionParser, an UnknownHostException becomes an
 * AppException of type INTERNET_DISCONNECTED, and any other error passes through unchanged.
 * mapResponseToPojo unwraps a Retrofit Response into its body and sends failed responses through
 * the same parser.
 */
package pl.draribex.foapp.data.exception

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.net.UnknownHostException
import pl.draribex.foapp.domain.exception.AppException
import retrofit2.Response

/**
 * Only the error signal is replaced; items emitted before the error still reach the subscriber.
 */
inline fun <T> Observable<T>.mapNetworkExceptions() =
        onErrorResumeNext { exception: Throwable ->
            when (exception) {
                is HttpException -> Observable.error<T>(NetworkExceptionParser.getNetworkException(exception))
                is UnknownHostException -> Observable.error(AppException(AppException.Type.INTERNET_DISCONNECTED))
                else -> Observable.error(exception)
            }
        }

inline fun Completable.mapNetworkExceptions() =
        onErrorResumeNext { exception: Throwable ->
            when (exception) {
                is HttpException -> Completable.error(NetworkExceptionParser.getNetworkException(exception))
                is UnknownHostException -> Completable.error(AppException(AppException.Type.INTERNET_DISCONNECTED))
                else -> Completable.error(exception)
            }
        }

inline fun <T> Single<T>.mapNetworkExceptions() =
        onErrorResumeNext { exception: Throwable ->
            when (exception) {
                is HttpException -> Single.error<T>(NetworkExceptionParser.getNetworkException(exception))
                is UnknownHostException -> Single.error(AppException(AppException.Type.INTERNET_DISCONNECTED))
                else -> Single.error(exception)
            }
        }

/**
 * A 400 response, for example, is wrapped in an HttpException and parsed into a NetworkException.
 */
fun <T> Single<Response<T>>.mapResponseToPojo() =
        flatMap { response ->
            return@flatMap if (response.isSuccessful && response.body() != null) {
                Single.just(response.body())
            } else {
                // The HttpException form never returns null, so this also handles the 2xx case
                // with an empty body.
                Single.error(NetworkExceptionParser.getNetworkException(HttpException(response)))
            }
        }
