/*
 * Keeps an authenticated HTTP session alive by pinging the server through the IxdaDorClient on the
 * main-thread Handler, timing each ping for the midpoint between the server's reported "now" and
 * "till". Pinging runs only while the keeper is active and the user is logged in. Activity is
 * counted by matched start/stop calls, and login changes arrive as LoginStatusChanged events on
 * the bus. Every successful ping stores now/till in preferences, so scheduling can recover the
 * midpoint when the in-memory value is missing or stale. A 4xx reply logs the user out, and a 5xx
 * reply backs off through fixed delays.
 */
package pl.prilatro.obvolor.portal.managers.sessionKeeper;

import android.os.Handler;
import android.os.SystemClock;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.Subscribe;
import org.threeten.bp.Duration;

import pl.draribex.foapp.data.source.ixdador.service.pojo.HttpSessionPojo;
import pl.prilatro.obvolor.portal.managers.AppStateController;
import pl.prilatro.obvolor.portal.managers.ErrorManager;
import pl.prilatro.obvolor.portal.managers.LoginManager;
import pl.prilatro.obvolor.portal.managers.PreferencesManager_;
import pl.prilatro.obvolor.portal.managers.TimeProvider;
import pl.prilatro.obvolor.portal.network.ixdador.ApiException;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.EventBus;

import timber.log.Timber;

public class HttpSessionKeeper implements Runnable {

    /**
     * 15 * 60 * 1000 ms, that is 15 minutes, used for every 5xx retry after the five emergency
     * delays are spent.
     */
    private final long sessionTimeoutAfterFivePingsFailed = (long) (15 * 60 * 1e3);
    /**
     * Back-off delays for consecutive 5xx failures, indexed by failCounter: 1 s, 1 min, 3 min, 5
     * min and 10 min.
     */
    private final long[] emergencySessionTimeouts = new long[] {
            1000, 1000 * 60, 1000 * 60 * 3, 1000 * 60 * 5, 1000 * 60 * 10
    };
    /**
     * Consecutive 5xx failures; reset to 0 by any successful ping and never incremented past 5.
     */
    private int failCounter;
    /**
     * Number of start() calls not yet matched by stop(); the keeper is active while this is above
     * zero.
     */
    private int activityCounter;
    private boolean isActive;

    /**
     * A stop-to-start gap longer than this many milliseconds counts as a return from background
     * and triggers the app state check.
     */
    private static final long TIME_CONSIDERED_INACTIVE = 2000;

    protected EventBus bus;
    protected PreferencesManager_ preferences;
    protected AppStateController appStateController;
    protected LoginManager loginManager;
    protected TimeProvider timeProvider;
    protected ErrorManager errorManager;
    protected IxdaDorClient client;

    private final Handler handler = new Handler();

    /**
     * Midpoint of the last known session in timeProvider's clock; stays 0 until the first ping
     * succeeds.
     */
    private long sessionValidTillMillis;
    /**
     * SystemClock.elapsedRealtime() recorded when the last stop() made the keeper inactive.
     */
    private long lastStopTimeMillis;

    /**
     * Registers for bus events; the dependency fields must already be set, because events call
     * loginManager.
     */
    protected void setup() {
        bus.register(this);
    }

    @Subscribe
    public void onEvent(LoginManager.LoginStatusChanged loginStatusChanged) {
        Timber.i("login status changed to: %s", loginManager.isLoggedIn());
        // While inactive, login changes are ignored; the next start() schedules or skips the ping
        // itself.
        if (!isActive) {
            Timber.i("not active, no action after background op");
            return;
        }
        if (loginManager.isLoggedIn()) {
            scheduleNextPing();
        } else {
            cancelPing();
        }
    }

    private void scheduleNextPing() {
        long timeLeft = getSessionTimeLeftMillis();
        scheduleNextPing(timeLeft);
    }

    /**
     * Cancels any pending ping first, so at most one run() is queued. Example of recovery: stored
     * now=1000 and till=61000 give midpoint 31000, and with a current time of 20000 the ping fires
     * in 11000 ms.
     */
    private void scheduleNextPing(long sessionTimeLeft) {
        cancelPing();
        if (sessionValidTillMillis <= 0 || sessionTimeLeft < 0) {
            // recover from sleep
            long nowPossiblyFake = preferences.httpSessionNow().get();
            long tillPossiblyFake = preferences.httpSessionTill().get();
            if (tillPossiblyFake > 0 && nowPossiblyFake > 0) {
                long midPoint = nowPossiblyFake + (tillPossiblyFake - nowPossiblyFake) / 2;
                sessionTimeLeft = midPoint - timeProvider.currentTimeMillis();
                // A midpoint that has already passed is not adopted, and the 2000 ms fallback
                // below applies instead.
                if (sessionTimeLeft > 0) {
                    sessionValidTillMillis = midPoint;
                }
            }
        }
        if (sessionTimeLeft < 0) {
            // fail-safe solution when other methods fail.
            sessionTimeLeft = 2000;
        }
        Timber.i("schedule in %s", Duration.ofMillis(sessionTimeLeft));
        handler.postDelayed(this, sessionTimeLeft);
    }

    /**
     * Called by the Handler. If the keeper is inactive or logged out, nothing is rescheduled here.
     */
    @Override public void run() {
        if (isActive && loginManager.isLoggedIn()) {
            pingSession();
        }
    }

    /**
     * Emits false without contacting the server when the user is not logged in.
     */
    public Single<Boolean> forceHttpSessionPing() {
        if (loginManager.isLoggedIn()) {
            return forcePing();
        }
        return Single.just(false);
    }

    private Single<Boolean> forcePing() {
        Timber.d("invoke() -> HttpSession valid for = %s", getSessionValidTime());
        // Pings only when the stored till is at most 2 s away or already past, e.g. 1500 ms left.
        // Errors reach the caller after onPingFailed has handled them.
        if (getSessionValidTime() - 2000 <= 0) {
            Timber.d("invoke() -> HttpSession expired " + getSessionValidTime() + " ms ago, ping session now");
            return client.pingHttpSession("")
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess((result) -> onPingSuccess(result.getNow(), result.getTill()))
                    .map(this::onForcePingSuccess)
                    .doOnError(this::onPingFailed);
        } else {
            Timber.d("invoke() -> HttpSession valid for %s ms, ping not required", getSessionValidTime());
            return Single.just(false);
        }
    }

    /**
     * Any successful response maps to true; the response content was already consumed by
     * onPingSuccess.
     */
    private Boolean onForcePingSuccess(HttpSessionPojo responseGalaxy) {
        return true;
    }

    /**
     * Only the first start after an inactive period schedules a ping and may check the app state.
     * While lastStopTimeMillis is still 0, any uptime above 2 s passes the gap test.
     */
    public void start() {
        Timber.i("start() called");
        if (!isActive) {
            if (loginManager.isLoggedIn()) {
                scheduleNextPing();
            }

            if ((SystemClock.elapsedRealtime() - lastStopTimeMillis) > TIME_CONSIDERED_INACTIVE) {
                handler.post(backFromBackgroundWatcher);
            }
        } else {
            Timber.i("start() - already running");
        }
        activityCounter++;
        isActive = true;
    }

    /**
     * When the count drops to zero, the pending ping and any pending back-from-background check
     * are both dropped.
     */
    public void stop() {
        Timber.i("stop() called");
        activityCounter--;
        isActive = activityCounter > 0;
        if (!isActive) {
            cancelPing();
            lastStopTimeMillis = SystemClock.elapsedRealtime();
            handler.removeCallbacks(backFromBackgroundWatcher);
        }
    }

    /**
     * Results are observed on the main thread, so the Handler and the fields are only touched
     * there.
     */
    protected void pingSession() {
        client.pingHttpSession("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (result) -> onPingSuccess(result.getNow(), result.getTill()),
                        (e) -> onPingFailed(e));
    }

    /**
     * Errors that are not ApiException are dropped without rescheduling.
     */
    protected void onPingFailed(Throwable error) {
        if (!(error instanceof ApiException)) {
            return;
        }
        ApiException ex = (ApiException) error;
        Timber.i("session ping failed " + ex.getType() + " http " + ex.getHttpCode());
        // Integer division groups the status codes, e.g. 401 / 100 == 4. Any 4xx clears the login.
        if (ex.getHttpCode() / 100 == 4) {
            Timber.i("unauth");
            loginManager.setLoginResponse(null, true);
            return;
        }

        if (!isActive) {
            return;//we don't want to produce unnecessary connections in bg
        }

        if (ex.getHttpCode() / 100 == 5) {
            // Example: on the third consecutive 5xx, failCounter is 2, so the retry comes in 3
            // min. From the sixth failure on, failCounter stays 5 and each retry waits 15 min.
            if (failCounter <= 4) {
                scheduleNextPing(emergencySessionTimeouts[failCounter]);
                failCounter++;
            } else {
                scheduleNextPing(sessionTimeoutAfterFivePingsFailed);
            }
        }
        // Network loss is reported to the user via ErrorManager but does not reschedule a ping.
        if (ex.getType() == ApiException.Type.NoNetwork) {
            errorManager.onError(this, ex);
        }
    }

    /**
     * Example: now=100000 and till=700000 give a next ping at 400000, halfway through the session.
     * The server time is synced first so that currentTimeMillis matches these values.
     */
    protected void onPingSuccess(long now, long till) {
        timeProvider.updateServerTime(now);
        preferences.httpSessionNow().put(now);
        preferences.httpSessionTill().put(till);
        sessionValidTillMillis = now + (till - now) / 2;
        failCounter = 0;
        scheduleNextPing();
    }

    /**
     * Kept in a field so that stop() can remove exactly this posted instance.
     */
    private final Runnable backFromBackgroundWatcher = this::onBackFromBackground;

    private void onBackFromBackground() {
        appStateController.initializeIfNeeded();
    }

    private void cancelPing() {
        Timber.i("cancel ping");
        handler.removeCallbacks(this);
    }

    /**
     * Turns negative once the midpoint has passed, which sends scheduleNextPing into recovery.
     */
    private long getSessionTimeLeftMillis() {
        return sessionValidTillMillis - timeProvider.currentTimeMillis();
    }

    /**
     * Measured against the stored till, not the midpoint. Before any stored value exists this is
     * negative, so forcePing pings.
     */
    private long getSessionValidTime() {
        return preferences.httpSessionTill().get() - timeProvider.currentTimeMillis();
    }
}
