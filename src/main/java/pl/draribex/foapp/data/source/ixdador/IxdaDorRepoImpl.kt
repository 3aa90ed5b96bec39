/*
 * Implements the subscriber-facing repository by combining a remote service, a Room-style database
 * with DAOs, and other repositories, and every remote call is shifted to the IO scheduler and
 * passed through mapNetworkExceptions. A login or a detail refresh goes through
 * updateSubscriberDetail: it rejects suspended subscribers, pushes the new detail into a cached
 * BehaviorSubject, rewrites the stored detail and profiles in one transaction, and then refreshes
 * api info, menu and paid products as needed. Api info is held in its own BehaviorSubject and
 * feeds languages, badge limits, tenant and the server clock. Logout runs its steps one after
 * another and delays errors, so cleanup continues even when the remote logout fails.
 */
package pl.draribex.foapp.data.source.ixdador

import android.content.Context

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.net.CookieStore

import crash.CrashKeyReporter

import org.threeten.bp.ZonedDateTime

import pl.draribex.foapp.apputils.exception.report
import pl.draribex.foapp.data.BuildConfig
import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.exception.mapResponseToPojo
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.document.AgreementConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.DeeplinkConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.user.GenderConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.user.ProfileConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.user.SubscriberDetailConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.user.toPojo
import pl.draribex.foapp.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.foapp.data.source.ixdador.db.dao.BadgeInfoDao
import pl.draribex.foapp.data.source.ixdador.db.dao.ServerTimeDao
import pl.draribex.foapp.data.source.ixdador.db.dao.TenantDao
import pl.draribex.foapp.data.source.ixdador.keeper.HttpSessionKeeperImpl
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.LoginRequestBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.SubscriberDetailPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding.BirthDateRequestBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding.GenderRequestBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding.PasswordChangeBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding.PasswordResetByTokenBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding.RegisterRequestBody
import pl.draribex.foapp.data.source.utils.AboutResponseParser
import pl.draribex.foapp.domain.exception.ExternalLogoutExceptionHandler
import pl.draribex.foapp.domain.exception.NetworkException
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
import pl.draribex.foapp.domain.repo.AuthRepo
import pl.draribex.foapp.domain.repo.BookmarkRepo
import pl.draribex.foapp.domain.repo.LanguageRepo
import pl.draribex.foapp.domain.repo.MainMenuRepo
import pl.draribex.foapp.domain.repo.PaidProductRepo
import pl.draribex.foapp.domain.repo.ProfileRepo
import pl.draribex.foapp.domain.repo.IxdaDorRepo
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo
import pl.draribex.foapp.domain.repo.analytics.IpressoLocalSource

import timber.log.Timber

internal class IxdaDorRepoImpl(
    private val context: Context,
    private val authRepo: AuthRepo,
    private val tenantDao: TenantDao,
    private val badgeInfoDao: BadgeInfoDao,
    private val paidProductRepo: PaidProductRepo,
    private val languageRepo: LanguageRepo,
    private val mainMenuRepo: MainMenuRepo,
    private val ixdaDorDatabase: IxdaDorDatabase,
    private val ixdaDorRemoteService: IxdaDorRemoteService,
    private val serverTimeDao: ServerTimeDao,
    private val analyticsRepo: AnalyticsRepo,
    private val profileRepo: ProfileRepo,
    private val bookmarkRepo: BookmarkRepo,
    private val cookieStore: CookieStore,
    private val externalLogoutExceptionHandler: ExternalLogoutExceptionHandler,
    private val ipressoLocalSource: IpressoLocalSource
) : IxdaDorRepo {

    /**
     * Created on first access, and at that moment subscribed to trackSubscriberDetail, so it
     * replays the latest stored detail; updateSubscriberSync and logoutUser also push into it
     * directly, so readers see changes before the database emits.
     */
    private val cachedSubscriberDetailSubject by lazy {
        BehaviorSubject.create<SubscriberDetail>().also { trackSubscriberDetail().subscribe(it) }
    }

    /**
     * Holds the last api info received by updateApiInfo; it has no value until the first
     * successful call.
     */
    private val apiInfoSubject: BehaviorSubject<ApiInfo> = BehaviorSubject.create()

    override fun getAgreements(groupType: AgreementsGroupType): Single<List<Agreement>> {
        val remoteService = ixdaDorRemoteService
        // Modular updates keep branchState and branchCounter within 0..127.
        branchState = (branchCounter + 29) % 128
        // The service class and method are resolved by reflection from encoded names
        @Suppress("UNCHECKED_CAST")
        val agreementsSource: Single<Any> = try {
            // The class name and the method name are each written into element 0 of a one-slot
            // array by decodeString; the lookup and the invoke run synchronously on the calling
            // thread, not on the IO scheduler.
            val classNameHolder = arrayOfNulls<Any>(1)
            decodeString(encodedBytes[20], encodedBytes[71].toShort(), encodedBytes[71], classNameHolder)
            val serviceClass = Class.forName(classNameHolder[0] as String)
            val methodNameHolder = arrayOfNulls<Any>(1)
            decodeString(encodedBytes[71], encodedBytes[20].toShort(), encodedBytes[20], methodNameHolder)
            serviceClass.getMethod(methodNameHolder[0] as String, AgreementsGroupType::class.java)
                .invoke(remoteService, groupType) as Single<Any>
        } catch (e: Throwable) {
            // A failing invoked method arrives wrapped by reflection, so its cause is rethrown
            // when present and the caller sees the underlying exception; otherwise the reflection
            // error itself propagates.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        @Suppress("UNCHECKED_CAST")
        val converter = IxdaDorRepoImplGetAgreementsClosure(AgreementConverter) as (Any) -> List<Agreement>
        val result = agreementsSource
            .subscribeOn(Schedulers.io())
            .map { response ->
                branchState = (branchCounter + 3) % 128
                val agreements = converter(response)
                branchCounter = (branchState + 53) % 128
                agreements
            }
            .mapNetworkExceptions()
        branchState = (branchCounter + 99) % 128
        return result
    }

    override fun getCaptcha(captchaType: CaptchaType, withCaptcha: Boolean): Single<ByteArray> = ixdaDorRemoteService.getCaptcha(captchaType.toPojo(), withCaptcha)
        .subscribeOn(Schedulers.io())
        .flatMap(IxdaDorRepoImplGetCaptchaClosure)
        .mapNetworkExceptions()

    /**
     * Only the agreement ids are sent; converting to a set drops duplicate ids before the request
     * body is built.
     */
    override fun register(username: String, password: String, agreements: Set<Agreement>): Completable = agreements.map { RegisterRequestBody.AgreementIdDto(it.id) }
        .toSet()
        .let { RegisterRequestBody(username, password, it) }
        .let { ixdaDorRemoteService.register(it).subscribeOn(Schedulers.io()) }
        .mapNetworkExceptions()

    /**
     * The follow-up Completable built from logoutAll and this repository runs only after the
     * server accepts the token and password.
     */
    override fun passwordResetByToken(token: String, password: String, logoutAll: Boolean): Completable =
        ixdaDorRemoteService.passwordResetByToken(PasswordResetByTokenBody(token, password))
            .subscribeOn(Schedulers.io())
            .flatMapCompletable(IxdaDorRepoImplPasswordResetByTokenClosure(logoutAll, this))
            .mapNetworkExceptions()

    override fun passwordChange(oldPassword: String, newPassword: String, confirmation: String): Completable =
        ixdaDorRemoteService.passwordChange(
            PasswordChangeBody(
                oldPassword,
                newPassword,
                confirmation
            )
        )
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()

    override fun setBirthDate(date: ZonedDateTime): Completable =
        ixdaDorRemoteService.setBirthDate(BirthDateRequestBody(date))
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()

    override fun setGender(gender: GenderType): Completable =
        ixdaDorRemoteService.setGender(GenderRequestBody(GenderConverter.domainToPojo(gender)))
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()

    /**
     * Reads the two badge day limits that updateApiInfo stores.
     */
    override fun getBadgeInfo(): BadgeInfo = BadgeInfo(
        BadgeInfoDao(context).getNewDaysLimit(),
        BadgeInfoDao(context).getLastChanceDaysLimit()
    )

    override fun getHttpSessionKeeper(): HttpSessionKeeper = HttpSessionKeeperImpl.getInstance(ixdaDorRemoteService, serverTimeDao)

    override fun deeplinkFromString(value: String): Deeplink? = DeeplinkConverter.pojoToDomain(value)

    override fun deeplinkToString(deeplink: Deeplink): String? = DeeplinkConverter.domainToEntity(deeplink)

    /**
     * Blocks the caller until the cached subject holds a value, either the first database emission
     * or a detail pushed by a login or refresh.
     */
    override fun getSubscriberDetail(): SubscriberDetail = cachedSubscriberDetailSubject.blockingFirst()

    /**
     * Each database emission passes through two mapping closures, and consecutive equal details
     * are dropped before the cache is updated.
     */
    override fun trackSubscriberDetail(): Observable<SubscriberDetail> =
        ixdaDorDatabase.subscriberDetailsDao()
            .all
            .map(IxdaDorRepoImplTrackSubscriberDetailClosure)
            .map(IxdaDorRepoImplTrackSubscriberDetailClosure2)
            .distinctUntilChanged()
            .doOnNext { cachedSubscriberDetailSubject.onNext(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())

    /**
     * Fetches the detail from the server, stores it through the internal overload, and then emits
     * the fetched object mapped to the domain model; a suspended subscriber ends this Single with
     * an error.
     */
    override fun updateSubscriberDetail(): Single<SubscriberDetail> =
        ixdaDorRemoteService.getSubscriberDetail()
            .subscribeOn(Schedulers.io())
            .flatMap { detail ->
                updateSubscriberDetail(detail).toSingleDefault(detail)
            }
            .map(IxdaDorRepoImplUpdateSubscriberDetailClosure2)
            .mapNetworkExceptions()

    /**
     * The crash key is set before the status check, so a suspended subscriber is still identified
     * in crash reports.
     */
    internal fun updateSubscriberDetail(pojo: SubscriberDetailPojo): Completable {
        setSubscriberDataInCrashlytics(pojo)
        // On suspension the error is reported and the external-logout handler is notified right
        // away when this method is called, not on subscription; the returned Completable then only
        // emits the error.
        return verifySubscriberStatus(pojo)
            ?.also {
                val message = pojo.status.toString()
                it.report("External logout by subscriber status", message, message)
                externalLogoutExceptionHandler.onExternalLogout(it)
            }
            ?.let { Completable.error(it) }
            ?: updateSubscriber(pojo)
    }

    private fun setSubscriberDataInCrashlytics(pojo: SubscriberDetailPojo?) {
        // With a null pojo, as after logout, the key falls back to the id of the empty user.
        CrashKeyReporter.getInstance().setCustomKey("subscriberId", pojo?.id ?: SubscriberDetail.EMPTY_USER.id)
    }

    /**
     * Returns an exception only when status and suspended are both present and suspended is true;
     * a missing status or false lets the update go ahead.
     */
    private fun verifySubscriberStatus(pojo: SubscriberDetailPojo): NetworkException? =
        pojo.status?.suspended
            ?.takeIf { it }
            ?.let { NetworkException(errorType = NetworkException.ErrorType.SUBSCRIBER_IS_SUSPENDED) }

    private fun updateSubscriber(pojo: SubscriberDetailPojo): Completable {
        // Compared here, before updateSubscriberSync pushes the new detail into the cache; done
        // afterwards it would always compare the new id with itself. getSubscriberDetail may block
        // until the cache has a value.
        val isSubscriberIdChanged = getSubscriberDetail().id != pojo.id

        // The stores are written before the follow-up refresh starts, so an api info or menu
        // reload already runs with the new tenant and token.
        return Completable
            .fromCallable { updateSubscriberSync(pojo) }
            .concatWith(onSubscriberDetailUpdated(isSubscriberIdChanged))
    }

    private fun updateSubscriberSync(pojo: SubscriberDetailPojo) {
        // Each profile is tagged with the subscriber id so that the stored profiles point back to
        // this detail; a null list gives an empty one.
        val profileEntities = pojo.profiles
            ?.map { profile ->
                ProfileConverter.pojoToEntity(profile).also { it.subscriberDetailsId = pojo.id }
            }
            .orEmpty()
        // Only the first profile's uid is offered, and profileRepo decides whether it is kept.
        if (profileEntities.isNotEmpty()) {
            profileRepo.postProfileUidIfNotSet(profileEntities[0].uid)
        }
        cachedSubscriberDetailSubject.onNext(SubscriberDetailConverter.pojoToDomain(pojo))
        // The detail and the profiles are replaced together, so an observer never sees the new
        // detail with the old profiles.
        ixdaDorDatabase.runInTransaction {
            ixdaDorDatabase.subscriberDetailsDao().deleteAndInsert(SubscriberDetailConverter.pojoToEntity(pojo))
            ixdaDorDatabase.profileDao().deleteAllAndInsert(profileEntities)
        }
        // Tenant and token are stored only when present; a null value keeps the stored one.
        pojo.tenant?.let(tenantDao::postTenantUid)
        pojo.token?.let(authRepo::setAuthToken)
    }

    private fun onSubscriberDetailUpdated(withApiInfo: Boolean): Completable {
        return if (withApiInfo) {
            // A changed subscriber id reloads api info first, then reloads menu and paid products
            // at the same time; an error from one of them is delayed until the other finishes.
            Completable.concatArray(
                updateApiInfo(),
                Completable.mergeArrayDelayError(
                    mainMenuRepo.updateMainMenu(),
                    paidProductRepo.reloadPaidProducts()
                )
            )
        } else {
            // When the id is unchanged only the menu is refreshed, with false passed to
            // updateMainMenu.
            Completable.mergeArrayDelayError(mainMenuRepo.updateMainMenu(false))
        }
    }

    override fun getTenant() = tenantDao.getTenant()

    override fun logoutUser(postLogout: Boolean): Completable {
        Timber.d("logoutUser()")
        // The groups run strictly in order, and an error in one group is delayed, so the remote
        // logout failing does not stop local cleanup, api info or menu reload; the combined error
        // is emitted at the end.
        return concatArrayDelayError(
            Completable.mergeArrayDelayError(
                (if (!BuildConfig.IS_STB) analyticsRepo.addLogoutEvent() else Completable.complete()),
                (if (postLogout) ixdaDorRemoteService.postSubscriberLogout() else Completable.complete())
            ),
            Completable.fromAction {
                // The empty user is pushed before the stores are cleared, so readers of the cache
                // stop seeing the old subscriber first.
                cachedSubscriberDetailSubject.onNext(SubscriberDetail.EMPTY_USER)
            },
            Completable.mergeArrayDelayError(
                clearAllCookies(),
                authRepo.clearAllTokens(),
                tenantDao.clear(),
                profileRepo.clearCurrentProfile(),
                ixdaDorDatabase.profileDao().clearAll(),
                ixdaDorDatabase.subscriberDetailsDao().deleteAll(),
                bookmarkRepo.invalidateBookmarks()
            ),
            Completable.fromCallable {
                // Runs after the stored detail is deleted, so the crash key falls back to the
                // empty user's id.
                setSubscriberDataInCrashlytics(null)
            },
            updateApiInfo(),
            Completable.mergeArrayDelayError(mainMenuRepo.updateMainMenu())
        )
            .doOnError(IxdaDorRepoImplLogoutUserClosure3)
            .doOnComplete { Timber.d("logout process finished successfully") }
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
    }

    private fun clearAllCookies(): Completable {
        return Completable.fromCallable {
            cookieStore.removeAll()
        }
    }

    /**
     * A maximum concurrency of 1 means each source is subscribed only after the previous one ends,
     * which gives concatenation order, while errors are held until all sources have run.
     */
    private fun concatArrayDelayError(vararg sources: CompletableSource) =
        Completable.mergeDelayError(Flowable.fromArray(*sources), 1)

    /**
     * Steps run in order on success: record the server clock, convert, publish, update languages,
     * store badge limits and tenant, run one more closure, and finally update the iPresso
     * configuration.
     */
    override fun updateApiInfo(): Completable =
        ixdaDorRemoteService.getApiInfo()
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                // The HTTP Date header, when present, is converted to epoch milliseconds and
                // stored as server time; this happens before the body is checked, so a response
                // whose body fails to convert still updates the clock.
                it.headers().getDate("Date")
                    ?.let { dateHeader ->
                        val localTime = dateHeader.time
                        serverTimeDao.updateServerTime(localTime)
                    }
            }
            .mapResponseToPojo()
            .mapNetworkExceptions()
            .map(IxdaDorRepoImplUpdateApiInfoClosure2)
            .doOnSuccess { apiInfoSubject.onNext(it) }
            .doOnSuccess { info ->
                val domainSetupComplete = !BuildConfig.IS_STB || authRepo.hasToken().blockingFirst()
                // Language settings are applied when BuildConfig.IS_STB is false, or when it is
                // true and the auth repo reports a token; the blocking calls are made on the IO
                // scheduler thread.
                if (domainSetupComplete) {
                    checkLangConfigConsistency(info)
                    languageRepo.setDomainLanguage(info.defaultLanguage).blockingAwait()
                    languageRepo.setSupportedLanguages(info.languages).blockingAwait()
                }
            }
            .doOnSuccess {
                // Stored through the injected DAO and read back by getBadgeInfo.
                badgeInfoDao.setNewDaysLimit(it.badgeInfo.newDaysLimit)
                badgeInfoDao.setLastChanceDaysLimit(it.badgeInfo.lastChanceDaysLimit)
                tenantDao.postDefaultTenantUid(it.defaultTenant)
            }
            .doOnSuccess(IxdaDorRepoImplUpdateApiInfoClosure6)
            .flatMapCompletable { ipressoLocalSource.updateIpressoConfiguration(it) }

    /**
     * A mismatch is only logged as an IllegalStateException through Timber; nothing is thrown and
     * api info processing continues.
     */
    private fun checkLangConfigConsistency(apiInfo: ApiInfo) {
        val flavorBasedLanguage = ""
        if (!flavorBasedLanguage.equals(apiInfo.defaultLanguage, ignoreCase = true)) {
            val message = String.format(
                "Inconsistency occurred between flavour based and api info lang config: Flavour=%s FlavourBasedDefaultLanguageTag=%s ApiInfo.defaultLanguage=%s",
                "lithuania", flavorBasedLanguage, apiInfo.defaultLanguage
            )
            Timber.e(IllegalStateException(message))
        }
    }

    /**
     * Late subscribers receive the last published api info immediately, then each later update.
     */
    override fun trackApiInfo(): Observable<ApiInfo> = apiInfoSubject

    /**
     * Null until updateApiInfo has succeeded once.
     */
    override fun getApiInfo(): ApiInfo? = apiInfoSubject.value

    override fun loginUsingStandardMethod(
        login: String,
        password: String
    ): Single<SubscriberDetail> {
        return login(LoginRequestBody.fromStandardInput(login, password))
    }

    override fun loginUsingExternalToken(token: String): Single<SubscriberDetail> {
        return login(LoginRequestBody.fromExternalToken(token))
    }

    /**
     * Both login variants share this path: the returned pojo is stored through
     * updateSubscriberDetail, which also refreshes dependent data when the subscriber id changes,
     * and then is mapped to the domain model.
     */
    private fun login(body: LoginRequestBody): Single<SubscriberDetail> {
        return ixdaDorRemoteService.postSubscriberLogin(body)
            .subscribeOn(Schedulers.io())
            .flatMap { pojo ->
                updateSubscriberDetail(pojo).toSingleDefault(pojo)
            }
            .map(IxdaDorRepoImplLoginClosure2)
            .mapNetworkExceptions()
    }

    override fun verifyAdultPin(pin: AdultPin): Completable {
        return ixdaDorRemoteService.verifyAdultPin(pin)
            .mapNetworkExceptions()
            .subscribeOn(Schedulers.io())
    }

    /**
     * The raw response goes through a first closure, and the result is then parsed by
     * AboutResponseParser.
     */
    override val about: Single<String>
        get() {
            return ixdaDorRemoteService
                .about
                .subscribeOn(Schedulers.io())
                .map(IxdaDorRepoImplGetAboutClosure)
                .map(IxdaDorRepoImplGetAboutClosure2(AboutResponseParser))
                .mapNetworkExceptions()
        }

    override val backOfficeBaseUrl: String
        get() = "https://tv-portal.example"

    companion object {

        /**
         * Source bytes that decodeString reads; getAgreements indexes into it to obtain the
         * decoder's arguments.
         */
        private val encodedBytes: ByteArray = byteArrayOf()

        private const val DECODER_SEED = 178

        private var branchCounter = 0

        private var branchState = 1

        // Decodes a string from encodedBytes into out[0]
        private fun decodeString(first: Byte, second: Short, third: Byte, out: Array<Any?>) {
            // Output byte 0 is second * 9 + 103, truncated to a byte; each later byte adds
            // source[index] - 3 to the running value, with index starting at 71 - third * 67 and
            // moving forward by one each step.
            var value = second * 9 + 103
            val source: ByteArray? = encodedBytes
            val offset = first * 55
            var index = 71 - third * 67
            // The output length is 68 - first * 55; for example, first = 1 gives offset 55, an
            // array of 13 bytes and last = 12.
            val result = ByteArray(68 - offset)
            val last = 67 - offset
            var position = 0
            if (source == null) {
                value = value + last - 3
                index++
            }
            while (true) {
                result[position] = value.toByte()
                // The loop writes positions 0 through last inclusive, then decodes the bytes as
                // ISO-8859-1, so each byte becomes exactly one character.
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                position++
                value = value + source!![index] - 3
                index++
            }
        }
    }
}
