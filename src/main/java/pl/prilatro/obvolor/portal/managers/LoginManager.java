/*
 * Tracks the signed-in subscriber and runs login and logout through the API client. The session is
 * the loginResponse field: isLoggedIn and getUserId read it, setLoginResponse fills and persists
 * it, and forceLogoutDontNotify wipes it together with tokens, cookies and cached data. Results
 * are observed on the main thread. The loading flag lets only one login or logout run at a time.
 * Every change posts a Changed bus event, and a login or logout transition also sends
 * LoginStatusChanged to both the bus and a LiveData.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashSet;
import java.util.Set;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import pl.draribex.foapp.data.source.ixdador.converter.ixdador.user.SubscriberDetailConverter;
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.SubscriberDetailPojo;
import pl.draribex.foapp.domain.model.SocialLoginType;
import pl.draribex.foapp.domain.model.SubscriberDetail;
import pl.prilatro.obvolor.portal.models.LoginRequest;
import pl.prilatro.obvolor.portal.network.ixdador.ApiException;
import pl.prilatro.obvolor.portal.network.ixdador.ErrorCode;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.AndroidUtils;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.Strings;

import timber.log.Timber;

public class LoginManager {

    public static final String OS = "Android";
    public static class Changed {
    }

    /**
     * userId belongs to the session that started or ended; for Logout it is the id captured before
     * the local state was wiped.
     */
    public static class LoginStatusChanged {
        private final int userId;
        private final Type type;

        public enum Type {
            Login, Logout
        }

        public LoginStatusChanged(int userId, Type type) {
            this.userId = userId;
            this.type = type;
        }

        public int getUserId() {
            return userId;
        }

        public Type getType() {
            return type;
        }
    }

    public enum LoginType {Facebook, Google}


    /**
     * postValue delivers on the main thread and keeps only the latest value if several are posted
     * before delivery, while the bus receives every event.
     */
    private final MutableLiveData<LoginStatusChanged> loginStatusMutableLiveData = new MutableLiveData<>();
    public final LiveData<LoginStatusChanged> loginStatusLiveData = loginStatusMutableLiveData;

    protected PreferencesManager_ preferences;

    protected AndroidUtils androidUtils;

    protected EventBus bus;

    protected IxdaDorClient client;

    protected ProfileManager profileManager;

    protected OfflineCache offlineCache;

    protected TimeProvider timeProvider;

    protected PaidManager paidManager;

    protected boolean loading;

    protected Context context;
    /**
     * This flag is set along with the session, but isLoggedIn ignores it and checks loginResponse.
     */
    boolean loggedIn;
    private String error;
    private String errorId;

    private SubscriberDetail loginResponse;

    /**
     * Restores the session from the offline cache with notify false, so startup posts no events;
     * if no subscriber is cached, forceLogoutDontNotify runs instead.
     */
    void setup() {
        setLoginResponse(offlineCache.getSubscriber(), false);
        paidManager.update();
    }

    public boolean isLoggedIn() {
        return loginResponse != null;
    }

    /**
     * Ignored while a login or logout is pending. Both success and failure of the API call end in
     * onLogout, so the local state is cleared even when the server call fails.
     */
    public void logout() {
        Timber.d("logout");
        if (loading) {
            Timber.w("Already processing");
            return;
        }
        loading = true;

        client.logout()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> onLogout(null), this::onLogout);
    }

    protected void notifyLoginStatusChanged(int userId, LoginStatusChanged.Type type) {
        final LoginStatusChanged event = new LoginStatusChanged(userId, type);
        loginStatusMutableLiveData.postValue(event);
        bus.post(event);
    }

    /**
     * Clears the session locally without posting Changed or LoginStatusChanged; login uses it to
     * drop any earlier session before sending a request.
     */
    public void forceLogoutDontNotify() {
        loggedIn = false;
        profileManager.setSubscriberDetail(null);
        // removeCredentials calls saveName before it nulls loginResponse, so the current user id
        // can still be read and stored as the previously logged-in id.
        removeCredentials();
        loginResponse = null;
        CookieManager.getInstance().removeAllCookie();

        paidManager.update();
    }

    protected void onLogout(Throwable t) {
        if (t != null) {
            Timber.e(t, "Logout api call failed");
        }
        // Saved before forceLogoutDontNotify clears it, so the Logout event can carry the leaving
        // user's id; with no session, only an error is logged.
        final SubscriberDetail response = loginResponse;

        loading = false;
        forceLogoutDontNotify();
        if (response != null) {
            notifyLoginStatusChanged(response.getId(), LoginStatusChanged.Type.Logout);
        } else {
            Timber.e(new IllegalStateException("No user was logged"));
        }
        notifyChanged();
    }

    /**
     * Checks the stored email or MSISDN, which removeCredentials deletes, not the session in
     * memory.
     */
    public boolean wasLoggedIn() {
        return preferences.email().exists() || preferences.msisdn().exists();
    }

    private void removeCredentials() {
        loggedIn = false;
        error = null;
        errorId = null;
        saveName(null, null, null);
        loginResponse = null;
        client.clearCookies();
        client.setApiToken(null);
        offlineCache.putSubscriber(null);
        offlineCache.putTenantLogoUrl(null);
        preferences.apiToken().remove();
        preferences.ipressoTenant().remove();
        preferences.cachedLoginResponse().remove();
        preferences.role().remove();
    }

    /**
     * A given user id is stored as userId; with null, the current user id, if any, is copied to
     * previouslyLoggedInUserId. A null or empty email or number removes the stored value instead
     * of saving it.
     */
    private void saveName(Integer userId, String email, String number) {
        if (userId != null) {
            preferences.userId().put(userId);
        } else if (getUserId() != null) {
            preferences.previouslyLoggedInUserId().put(getUserId());
        }
        if (TextUtils.isEmpty(email)) {
            preferences.email().remove();
        } else {
            preferences.email().put(email);
        }
        if (TextUtils.isEmpty(number)) {
            preferences.msisdn().remove();
        } else {
            preferences.msisdn().put(number);
        }
    }

    public void clearError() {
        error = null;
    }

    private void notifyChanged() {
        bus.post(new Changed());
    }

    private LoginRequest.Builder getLoginRequestBuilder() {
        return LoginRequest.builder()
                .agent(formatModel(Build.MODEL, getMaker()))
                .os(OS)
                .uid(androidUtils.getDeviceId(context))
                .maker(getMaker())
                .agentVersion(getAgentVersion())
                .osVersion(getOsVersion())
                .appVersion(Strings.getAppVersion())
                .rememberMe(true);
    }

    public void login(String password, String login) {
        Timber.d("login: %s", login);
        login(getLoginRequestBuilder()
                .login(login)
                .password(password)
                .build());
    }

    /**
     * The same token is sent as both the external token and the access token.
     */
    public void socialLogin(String token, SocialLoginType type) {
        login(getLoginRequestBuilder()
                .externalToken(token)
                .externalTokenType(type.getType())
                .accessToken(token)
                .build());
    }

    /**
     * Ignored while a request is pending. Errors are cleared and any existing session is wiped
     * silently first, so setLoginResponse later sees no previous session and reports a Login. An
     * unsuccessful HTTP response and a thrown error both end in onSignInFailed.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    protected void login(LoginRequest request) {
        Timber.i("login ");
        if (loading) {
            Timber.w("Already processing");
            return;
        }
        loading = true;
        loggedIn = false;
        clearErrorsNoUpdate();
        forceLogoutDontNotify();


        client.login(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessful()) {
                        onSignedIn(response.body());
                    } else {
                        onSignInFailed(new ApiException(response));
                    }
                }, this::onSignInFailed);
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getAgent() {
        return formatModel(Build.MODEL, getMaker());
    }

    public String getAgentVersion() {
        return Build.BOARD;
    }

    public String getMaker() {
        return Strings.toFirstLetterUpperCase(Build.MANUFACTURER);
    }

    /**
     * Removes the maker as given, in lower case and in upper case, then trims; for example "Nokia
     * 7.2" with maker "Nokia" gives "7.2".
     */
    public String formatModel(String text, String maker) {
        return text.replace(maker, "")
                .replace(maker.toLowerCase(), "")
                .replace(maker.toUpperCase(), "")
                .trim();
    }

    public boolean hasError() {
        return !TextUtils.isEmpty(error);
    }

    public void clear() {
        clearErrorsNoUpdate();
        notifyChanged();
    }

    private void clearErrorsNoUpdate() {
        error = null;
        errorId = null;
    }

    /**
     * A non-null subscriber replaces the session and persists roles, id, email, phone and the
     * cached subscriber; null wipes everything. With notify set, Changed is always posted.
     * LoginStatusChanged is posted only on a transition: null to a subscriber gives Login with the
     * new id, and a subscriber to null gives Logout with the old id. Swapping one subscriber for
     * another posts neither.
     */
    public void setLoginResponse(SubscriberDetail subscriberDetail, boolean notify) {
        final SubscriberDetail previous = this.loginResponse;
        if (subscriberDetail != null) {
            this.loginResponse = subscriberDetail;
            loggedIn = true;
            saveRoles(subscriberDetail.getRoles());
            final int userId = subscriberDetail.getId();
            final String email = subscriberDetail.getEmail();
            final String phone = subscriberDetail.getPhone();

            saveName(userId, email, phone);
            offlineCache.putSubscriber(subscriberDetail);
            profileManager.setSubscriberDetail(subscriberDetail);
        } else {
            forceLogoutDontNotify();
        }

        if (notify) {
            notifyChanged();
            if (previous == null && subscriberDetail != null) {
                notifyLoginStatusChanged(subscriberDetail.getId(), LoginStatusChanged.Type.Login);
            } else if (previous != null && subscriberDetail == null) {
                notifyLoginStatusChanged(previous.getId(), LoginStatusChanged.Type.Logout);
            }
        }
    }

    protected void onSignedIn(SubscriberDetailPojo loginResponse) {
        loading = false;

        // The token is stored in the client and the preferences before setLoginResponse notifies,
        // so it is in place when listeners hear of the Login.
        client.setApiToken(loginResponse.getToken());
        preferences.apiToken().put(loginResponse.getToken());
        preferences.cachedLoginResponse().put(loginResponse.toString());
        preferences.ipressoTenant().put(loginResponse.getIpressoTenant());

        // Session timing is optional; when it is present, it also syncs the time provider to the
        // server's current time.
        if (loginResponse.getHttpSession() != null) {
            timeProvider.updateServerTime(loginResponse.getHttpSession().getNow());
            preferences.httpSessionNow().put(loginResponse.getHttpSession().getNow());
            preferences.httpSessionTill().put(loginResponse.getHttpSession().getTill());
        }

        setLoginResponse(SubscriberDetailConverter.INSTANCE.pojoToDomain(loginResponse), true);
    }

    /**
     * Stores role names as strings; a null set is saved as an empty set, which replaces any
     * earlier roles.
     */
    public void saveRoles(Set<SubscriberDetail.Role> roleSet) {
        if (roleSet == null) {
            roleSet = new HashSet<>();
        }
        final Set<String> mapped = new HashSet<>();
        for (final SubscriberDetail.Role role : roleSet) {
            mapped.add(role.name());
        }
        preferences.role().put(mapped);
    }

    public String getEmail() {
        return preferences.email().getOr(null);
    }

    public String getMsisdn() {
        return preferences.msisdn().getOr(null);
    }

    public Integer getUserId() {
        return loginResponse == null ? null : loginResponse.getId();
    }

    public Integer getPreviouslyLoggedInUserId() {
        return preferences.previouslyLoggedInUserId().exists() ? preferences.previouslyLoggedInUserId().get() : null;
    }

    /**
     * With no error code, error becomes ERROR_UNSPECIFIED's value and errorId is cleared;
     * otherwise both come from the exception. hasError then reports true, and the Changed event
     * tells listeners to read them.
     */
    protected void onSignInFailed(Throwable e) {
        loading = false;
        final ApiException apiEx = new ApiException(e);
        if (TextUtils.isEmpty(apiEx.getErrorCode())) {
            error = ErrorCode.ERROR_UNSPECIFIED.value;
            errorId = null;
        } else {
            error = apiEx.getErrorCode();
            errorId = apiEx.getErrorId();
        }
        notifyChanged();
    }

    public boolean isLoading() {
        return loading;
    }

    public String getError() {
        return error;
    }

    public String getErrorId() {
        return errorId;
    }

    public String getTenant() {
        return loginResponse != null ? loginResponse.getTenant() : "";
    }
}
