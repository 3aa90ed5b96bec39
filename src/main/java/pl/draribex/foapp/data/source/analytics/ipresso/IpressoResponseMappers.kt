package pl.draribex.foapp.data.source.analytics.ipresso

import pl.draribex.foapp.data.source.analytics.ipresso.converter.ContactDataConverter
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoContactData
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.response.IpressoBaseResponse
import pl.draribex.foapp.domain.exception.AppException
import retrofit2.Response

/**
 * The iPresso answers of the contact calls: a contact comes only with an HTTP success whose body
 * status is 200; any other answer fails the call with an IPRESSO error.
 */
private fun <T> Response<IpressoBaseResponse<T>>.successBody(): IpressoBaseResponse<T> =
    body()?.takeIf { isSuccessful && it.status?.httpStatusCode == 200 }
        ?: throw AppException(AppException.Type.IPRESSO)

internal fun contactAnonymousCreateResponseMapper(response: Response<IpressoBaseResponse<IpressoContactData>>) =
    ContactDataConverter.pojoToDomain(response.successBody().data)

internal fun contactCreateResponseMapper(response: Response<IpressoBaseResponse<IpressoContactData>>) =
    ContactDataConverter.pojoToDomain(response.successBody().data)

internal fun contactLoginResponseMapper(response: Response<IpressoBaseResponse<IpressoContactData>>) =
    ContactDataConverter.pojoToDomain(response.successBody().data)

internal fun findContactResponseMapper(response: Response<IpressoBaseResponse<IpressoContactData>>) =
    ContactDataConverter.pojoToDomain(response.successBody().data)

/** A merge answers no contact: true when iPresso accepted it. */
internal fun mergeContactResponseMapper(response: Response<IpressoBaseResponse<Any>>): Boolean =
    response.isSuccessful && response.body()?.status?.httpStatusCode == 200
