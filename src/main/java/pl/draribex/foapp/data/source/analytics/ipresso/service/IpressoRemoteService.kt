/*
 * Declares the iPresso HTTP calls for Retrofit, each a POST whose body is serialised from a
 * request object. Every call returns a Single of Retrofit's Response, so an HTTP error status
 * arrives as a normal Response to check rather than as an error signal. Contact calls return
 * IpressoContactData inside IpressoBaseResponse, and calls whose result is not read are typed as
 * Any.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service

import io.reactivex.Single
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.activity.IpressoActivityAdd
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoBaseRequest
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoContactCreateSilent
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoContactData
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoContactFind
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoContactLogin
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoContactMerge
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.push.IpressoSetMobilePushToken
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.response.IpressoBaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface IpressoRemoteService {

  @POST("contactMerge")
  fun mergeContact(@Body mergeRequest: IpressoContactMerge): Single<Response<IpressoBaseResponse<Any>>>

  /**
   * Anonymous creation sends only the shared base request fields, without any email or phone.
   */
  @POST("contactAnonymousCreate")
  fun contactAnonymousCreate(@Body request: IpressoBaseRequest): Single<Response<IpressoBaseResponse<IpressoContactData>>>

  @POST("contactFind")
  fun contactFind(@Body request: IpressoContactFind): Single<Response<IpressoBaseResponse<IpressoContactData>>>

  @POST("contactLogin")
  fun contactLogin(@Body request: IpressoContactLogin): Single<Response<IpressoBaseResponse<IpressoContactData>>>

  /**
   * The body is usually built by ContactDataConverter.domainToContactCreateSilentRequest, which
   * fills in the contact's email and phone.
   */
  @POST("contactCreateSilent")
  fun contactCreateSilent(@Body request: IpressoContactCreateSilent): Single<Response<IpressoBaseResponse<IpressoContactData>>>

  @POST("mobilePush")
  fun setMobilePushToken(@Body setToken: IpressoSetMobilePushToken): Single<Response<IpressoBaseResponse<Any>>>

  /**
   * This takes its address from the url argument instead of a fixed path, and an absolute URL
   * there replaces the base URL.
   */
  @POST
  fun activityAdd(@Url url: String, @Body actions: IpressoActivityAdd): Single<Response<IpressoBaseResponse<Any>>>

  companion object {
    const val TOKEN_TYPE_MOBILE_PUSH = 2
    const val SYSTEM_NAME = "android"
  }
}
