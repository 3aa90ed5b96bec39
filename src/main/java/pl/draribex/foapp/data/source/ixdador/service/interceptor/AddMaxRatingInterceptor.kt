/*
 * Adds a maxRating query parameter derived from the stored user age, collapsing any age into one
 * of two values sent to the server. The age is read synchronously from the database on the thread
 * running the request, and when it is null the request is passed on untouched.
 */
package pl.draribex.foapp.data.source.ixdador.service.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import pl.draribex.foapp.data.source.ixdador.db.IxdaDorDatabase

class AddMaxRatingInterceptor(
    private val ixdaDorDatabase: IxdaDorDatabase,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // blockingGet waits for the query result before the request can continue, so a slow
        // database delays every call through this interceptor.
        val userAge = ixdaDorDatabase.subscriberDetailsDao().getUserAge().blockingGet()
        return if (userAge != null) {
            val mappedUserAge = mapUserAgeToServerParameter(userAge)
            val url = chain.request()
                .url
                .newBuilder()
                .setQueryParameter("maxRating", mappedUserAge.toString())
                .build()
            val request = chain.request()
                .newBuilder()
                .url(url)
                .build()
            chain.proceed(request)
        } else {
            chain.proceed(chain.request())
        }
    }

    /**
     * Ages below 18 map to 17 and all others to 18: age 5 or 17 gives maxRating=17, age 18 or 40
     * gives 18.
     */
    private fun mapUserAgeToServerParameter(userAge: Int) = when {
        userAge < 18 -> SERVER_NON_ADULT_AGE
        else -> SERVER_ADULT_AGE
    }

    companion object {
        const val SERVER_ADULT_AGE = 18
        const val SERVER_NON_ADULT_AGE = 17
    }
}
