/*
 * Wraps a response body of any type T with a status holding an HTTP status code, each defaulting
 * when absent.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IpressoBaseResponse<T>(

    var data: T? = null,
    var status: IpressoResponseStatus? = null

) {
    @JsonClass(generateAdapter = true)
    data class IpressoResponseStatus(
        val httpStatusCode: Int = 0
    )
}
