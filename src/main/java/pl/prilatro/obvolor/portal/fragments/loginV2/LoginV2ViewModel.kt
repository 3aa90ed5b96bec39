/*
 * Drives a login screen: the current step, the partner list, banner covers, the identifier kind,
 * the captcha bitmap and a loading flag are held as LiveData, while one-off events go through a
 * buffered channel shared as a flow. Banner and partners start loading at construction.
 * Credentials, social and SSO-redirect logins all end in sendLoginRequest, which runs the Rx
 * request, applies the success use case and turns errors into captcha prompts or failures. A
 * credentials login stores a callback, so sendCaptcha can repeat that same login with the typed
 * captcha.
 */
package pl.prilatro.obvolor.portal.fragments.loginV2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.viewModelScope
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.shareIn
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import pl.draribex.foapp.appstructure.domain.login.GetCaptchaImageUseCase
import pl.draribex.foapp.appstructure.domain.login.GetLoginBannerUseCase
import pl.draribex.foapp.appstructure.domain.login.GetLoginPartnersUseCase
import pl.draribex.foapp.appstructure.domain.login.GetResetPasswordUrlUseCase
import pl.draribex.foapp.appstructure.domain.login.LoginWithCredentialsUseCase
import pl.draribex.foapp.appstructure.domain.login.OnLoginSuccessUseCase
import pl.draribex.foapp.appstructure.domain.login.SSOUrlUtils
import pl.draribex.foapp.appstructure.domain.login.SocialLoginUseCase
import pl.draribex.foapp.appstructure.domain.util.IsEmailValidUseCase
import pl.draribex.foapp.appstructure.domain.util.IsPhoneValidUseCase
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.SubscriberDetailPojo
import pl.draribex.foapp.domain.interactor.analytics.ViewEventLogger
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.model.analytics.ReportViewType
import pl.draribex.foapp.domain.model.analytics.parameters.SectionReference
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.prilatro.obvolor.portal.analytics.AnalyticsViewEventLogger
import pl.prilatro.obvolor.portal.fragments.loginV2.models.LoginMethod
import pl.prilatro.obvolor.portal.fragments.loginV2.models.LoginType
import pl.prilatro.obvolor.portal.fragments.loginV2.models.LoginViewEvent
import pl.prilatro.obvolor.portal.fragments.loginV2.models.LoginViewState
import pl.prilatro.obvolor.portal.fragments.loginV2.models.Partner
import pl.prilatro.obvolor.portal.fragments.loginV2.models.UserIdentifier
import pl.prilatro.obvolor.portal.models.ApiError
import pl.prilatro.obvolor.portal.models.Cover
import pl.prilatro.obvolor.portal.network.ixdador.ErrorCode
import pl.prilatro.obvolor.portal.utils.ext.sendIn
import timber.log.Timber

class LoginV2ViewModel(
    private val getLoginBannerUseCase: GetLoginBannerUseCase,
    private val loginWithCredentialsUseCase: LoginWithCredentialsUseCase,
    private val onLoginSuccessUseCase: OnLoginSuccessUseCase,
    private val getApiInfoUseCase: GetApiInfoUseCase,
    private val isPhoneValidUseCase: IsPhoneValidUseCase,
    private val getLoginPartnersUseCase: GetLoginPartnersUseCase,
    private val socialLoginUseCase: SocialLoginUseCase,
    private val analyticsViewEventLogger: AnalyticsViewEventLogger,
    private val getResetPasswordUrlUseCase: GetResetPasswordUrlUseCase,
    private val getCaptchaImageUseCase: GetCaptchaImageUseCase
) : BaseViewModel(), ViewEventLogger {

    /**
     * The screen opens on method choice, and back() and selectLoginMethod move between the states
     * from there.
     */
    private val _loginViewState = MutableLiveData<LoginViewState>(LoginViewState.CHOOSE_METHOD)
    val loginViewState: LiveData<LoginViewState> = _loginViewState

    private val _loginPartners = MutableLiveData<List<Partner>>(emptyList())
    val loginPartners: LiveData<List<Partner>> = _loginPartners

    private val _userIdentifier = MutableLiveData(UserIdentifier.EMAIL)
    val userIdentifier: LiveData<UserIdentifier> = _userIdentifier

    private val _bannerUrl = MutableLiveData<Map<String, List<Cover>>>(emptyMap())
    val bannerUrl: LiveData<Map<String, List<Cover>>> = _bannerUrl

    /**
     * Read once at construction and never updated afterwards. It is empty when the api info or its
     * prefix is null.
     */
    val countryPrefix: LiveData<String> =
        MutableLiveData(getApiInfoUseCase()?.msisdnCountryPrefix ?: "")

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _captchaImage = MutableLiveData<Bitmap>()
    val captchaImage: LiveData<Bitmap> = _captchaImage

    /**
     * The buffer keeps events sent before the UI collects. consumeAsFlow may be collected only
     * once, so shareIn makes that single collection on the first subscriber (Lazily) and
     * multicasts it. With no replay, a subscriber that arrives later gets only new events.
     */
    private val _loginViewEventChannel = Channel<LoginViewEvent>(Channel.BUFFERED)
    val loginViewEvent = _loginViewEventChannel.consumeAsFlow()
        .shareIn(viewModelScope, SharingStarted.Lazily)

    // Repeats the last credentials login with the captcha entered by the user
    private var captchaCallback : (String) -> Unit = {}

    /**
     * Both loads run independently, and a failure in either is only logged.
     */
    init {
        loadBanner()
        loadPartners()
    }

    fun back() {
        // From method choice the screen is closed. The three sub-states return to method choice,
        // and any other state is ignored. WITH_PASSWORD is a class that is created anew each time,
        // hence the is checks.
        when (_loginViewState.value) {
            is LoginViewState.CHOOSE_METHOD -> {
                _loginViewEventChannel.sendIn(viewModelScope, LoginViewEvent.Close)
            }
            is LoginViewState.WITH_PASSWORD,
            is LoginViewState.WITH_PARTNERS,
            is LoginViewState.WITH_SOCIAL -> {
                _loginViewState.setValue(LoginViewState.CHOOSE_METHOD)
            }
            else -> {}
        }
    }

    fun selectLoginMethod(loginMethod : LoginMethod) {
        _loginViewState.setValue(when(loginMethod) {
            LoginMethod.PASSWORD -> LoginViewState.WITH_PASSWORD()
            LoginMethod.PARTNERS -> LoginViewState.WITH_PARTNERS
            LoginMethod.SOCIAL -> LoginViewState.WITH_SOCIAL
        })
    }

    fun loginWithPartner(partner: Partner) {
        // An SSO partner navigates only when a URL is found for its urlName, and an empty result
        // is logged instead. A DEFAULT partner opens the password form.
        when (partner.type) {
            LoginType.SSO -> {
                val loginUrl = getSSOLoginUrl(partner)
                if (loginUrl.isNotEmpty())
                    _loginViewEventChannel.sendIn(viewModelScope, LoginViewEvent.SSOLogin(loginUrl))
                else Timber.e("${partner.name} login url is empty")
            }
            LoginType.DEFAULT -> {
                _loginViewState.setValue(LoginViewState.WITH_PASSWORD())
            }
        }
    }

    fun switchUserIdentifier(newUserIdentifier: UserIdentifier) {
        // Switching between email and phone is ignored unless the password form is showing.
        if (_loginViewState.value is LoginViewState.WITH_PASSWORD) {
            _userIdentifier.setValue(newUserIdentifier)
        }
    }

    /**
     * Nothing happens if no identifier kind is set. For PHONE with prefix "+48" and number
     * "600100200", the value "+48600100200" is both validated and sent. For EMAIL, the email is
     * used exactly as typed.
     */
    fun loginWithCredentials(email: String, phoneNumber: String, password: String) {
        _userIdentifier.value?.run {
            val userIdentifier = (countryPrefix.value ?: "") + phoneNumber

            val pair = when (this) {
                UserIdentifier.EMAIL -> IsEmailValidUseCase.isValid(email) to email
                UserIdentifier.PHONE -> isPhoneValidUseCase(userIdentifier) to userIdentifier
            }

            if (pair.first) {
                // Set before the first attempt, so a later ShowCaptcha can be answered through
                // sendCaptcha with the same identifier and password. An invalid field leaves the
                // previous callback in place.
                captchaCallback = { captcha -> _loginWithCredentials(pair.second, password, captcha) }
                _loginWithCredentials(pair.second, password)
            } else {
                // Validation failure sends no request, and the event carries the string resource
                // for the wrong field.
                val wrongFieldStringRes =
                    UserIdentifier.mapToErrorStringRes(this)
                val event = LoginViewEvent.FieldInvalid(wrongFieldStringRes)
                _loginViewEventChannel.sendIn(viewModelScope, event)
            }
        }
    }

    fun socialLogin(externalToken: String, socialLoginType: String){
        sendLoginRequest(socialLoginUseCase(externalToken, socialLoginType))
    }

    /**
     * A social popup URL that has both a code and a provider closes the web view and starts a
     * social login. Failing that, an error URL closes the web view and emits an SSO_LOGIN_ERROR
     * failure. Every other URL is ignored.
     */
    fun checkUrlAndLogin(uri: Uri) {
        val isSocialPopup = SSOUrlUtils.isSocialLoginPopup(uri)
        val code = SSOUrlUtils.getCode(uri)
        val provider = SSOUrlUtils.getProvider(uri)
        if (isSocialPopup && code != null && provider != null) {
            _loginViewEventChannel.sendIn(viewModelScope, LoginViewEvent.CloseWebView)
            socialLogin(externalToken = code, socialLoginType = provider)
            return
        }
        if (SSOUrlUtils.isErrorUrl(uri)) {
            _loginViewEventChannel.sendIn(viewModelScope, LoginViewEvent.CloseWebView)
            _loginViewEventChannel.sendIn(
                viewModelScope,
                LoginViewEvent.Failure(ApiError("", ErrorCode.SSO_LOGIN_ERROR.value))
            )
        }
    }

    fun getResetPasswordUrl(): String = getResetPasswordUrlUseCase()

    private fun _loginWithCredentials(
        emailOrPhoneNumber: String,
        password: String,
        captcha: String? = null
    ) {
        sendLoginRequest(
            loginWithCredentialsUseCase(
                emailOrPhoneNumber,
                password,
                captcha
            )
        )
    }

    /**
     * setValue needs the main thread, so callers must be on it. doFinally uses postValue because
     * termination may happen on another thread. Errors from the request and from
     * onLoginSuccessUseCase both reach onError, and only a completed success step emits Success.
     * The subscription is added to disposables.
     */
    private fun sendLoginRequest(loginRequest: Single<SubscriberDetailPojo>) {
        _isLoading.setValue(true)
        loginRequest
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable { onLoginSuccessUseCase(it) }
            .doFinally { _isLoading.postValue(false) }
            .subscribeBy(
                onError = { error ->
                    Timber.e(error)
                    val apiError = ApiError.from(error)
                    val event = when (apiError.content) {
                        // Both captcha errors also fetch a fresh captcha image, so the user never
                        // answers a stale one.
                        ErrorCode.CAPTCHA_REQUIRED.value -> {
                            refreshCaptcha()
                            LoginViewEvent.ShowCaptcha
                        }
                        ErrorCode.CAPTCHA_MISMATCH.value -> {
                            refreshCaptcha()
                            LoginViewEvent.CaptchaMismatch
                        }
                        else -> {
                            LoginViewEvent.Failure(
                                apiError
                            )
                        }
                    }
                    _loginViewEventChannel.sendIn(viewModelScope, event)
                },
                onComplete = {
                    _loginViewEventChannel.sendIn(viewModelScope, LoginViewEvent.Success)
                }
            ).addTo(disposables)
    }

    /**
     * On failure the banner map stays empty.
     */
    private fun loadBanner() {
        getLoginBannerUseCase()
            .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onSuccess = { _bannerUrl.setValue(it) }
                ).addTo(disposables)
    }

    /**
     * On failure the partner list stays empty.
     */
    private fun loadPartners() {
        getLoginPartnersUseCase()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { _loginPartners.setValue(it) },
                onError = { Timber.e(it) }
            ).addTo(disposables)
    }

    /**
     * Returns an empty string when the api info is null, when it has no tenant URL map, or when
     * partner.urlName has no entry.
     */
    private fun getSSOLoginUrl(partner: Partner): String {
        return getApiInfoUseCase()?.tenantLoginUrl
            ?.getOrDefault(partner.urlName, "") ?: ""
    }

    /**
     * The bytes are fetched and decoded on the io scheduler, and the bitmap is set on the main
     * thread. If decoding gives null, the stream fails and the failure is only logged, so the
     * previous image stays.
     */
    fun refreshCaptcha() {
        getCaptchaImageUseCase()
            .map { BitmapFactory.decodeByteArray(it, 0, it.size) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy (
                onSuccess = { _captchaImage.setValue(it) },
                onError = { Timber.e(it) }
            ).addTo(disposables)
    }

    /**
     * Before any credentials login the callback is the empty default, so the captcha is dropped.
     */
    fun sendCaptcha(captcha: String) {
        captchaCallback.invoke(captcha)
    }

    override fun report(
        viewName: String,
        viewType: ReportViewType,
        sectionReference: SectionReference?,
        videoData: Map<String, Any>?
    ) {
        // Analytics reports are passed straight through to the injected logger.
        analyticsViewEventLogger.report(viewName, viewType, sectionReference, videoData)
    }

    companion object {

        const val DEFAULT_COUNTRY_PREFIX = ""
    }
}
