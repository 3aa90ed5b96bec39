/*
 * Wraps an msisdn string, and Moshi generates its JSON adapter.
 */
package pl.draribex.foapp.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MsisdnData(val msisdn: String)
