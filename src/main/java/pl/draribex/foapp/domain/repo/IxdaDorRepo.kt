/*
 * Declares account and session operations against the server. Api info and subscriber detail each
 * have an update call and a tracking stream. Login, registration, logout, password, agreement,
 * captcha and adult-pin calls sit alongside deeplink conversion in both directions. Synchronous
 * getters such as getApiInfo, getBadgeInfo and subscriberDetail return current values without
 * subscribing.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.interactor.manager.HttpSessionKeeper
import pl.draribex.foapp.domain.model.AdultPin
import pl.draribex.foapp.domain.model.CaptchaType
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.SubscriberDetail
import pl.draribex.foapp.domain.model.agreement.Agreement
import pl.draribex.foapp.domain.model.agreement.AgreementsGroupType
import pl.draribex.foapp.domain.model.apiinfo.ApiInfo
import pl.draribex.foapp.domain.model.apiinfo.BadgeInfo
import pl.draribex.foapp.domain.model.subscriber.GenderType

interface IxdaDorRepo {
    fun updateApiInfo(): Completable
    fun trackApiInfo(): Observable<ApiInfo>
    /**
     * Returns the refreshed detail as a Single, whereas updateApiInfo only signals completion.
     */
    fun updateSubscriberDetail(): Single<SubscriberDetail>
    fun trackSubscriberDetail(): Observable<SubscriberDetail>
    fun getBadgeInfo(): BadgeInfo
    /**
     * Nullable, so callers must handle the case where no subscriber detail is held.
     */
    val subscriberDetail: SubscriberDetail?
    fun setGender(gender: GenderType): Completable
    fun setBirthDate(birthDate: ZonedDateTime): Completable
    fun verifyAdultPin(adultPinData: AdultPin): Completable
    val httpSessionKeeper: HttpSessionKeeper
    /**
     * silently defaults to true when omitted.
     */
    fun logoutUser(silently: Boolean = true): Completable
    fun register(externalToken: String, pin: String, data: Set<Agreement>): Completable
    fun loginUsingExternalToken(token: String): Single<SubscriberDetail>
    fun loginUsingStandardMethod(login: String?, password: String?): Single<SubscriberDetail>
    fun passwordChange(oldPassword: String?, pin: String?, repeatPin: String?): Completable
    /**
     * ignoreVerification defaults to true; token may be null but pin may not.
     */
    fun passwordResetByToken(token: String?, pin: String, ignoreVerification: Boolean = true): Completable
    fun getAgreements(type: AgreementsGroupType): Single<List<Agreement?>>
    /**
     * Emits the captcha as a ByteArray; storeToken defaults to false.
     */
    fun getCaptcha(captchaType: CaptchaType, storeToken: Boolean = false): Single<ByteArray>

    val about: Single<String>
    fun getApiInfo(): ApiInfo

    /**
     * deeplinkFromString and deeplinkToString convert in opposite directions between a String and
     * a Deeplink.
     */
    fun deeplinkFromString(str: String): Deeplink
    fun deeplinkToString(deeplink: Deeplink): String

    fun getBackOfficeBaseUrl(): String
    fun getTenant(): String
}
