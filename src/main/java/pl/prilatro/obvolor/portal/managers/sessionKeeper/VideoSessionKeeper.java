/*
 * Keeps a single video session alive by calling its prolong URL every prolongInterval seconds from
 * the main-thread Handler. Starting a new session or calling stop() removes the current one on the
 * server. A 4xx reply posts AccessDenied and halts pinging. The first 5xx reply retries after
 * errorInterruptTime, and a second consecutive one posts StopVideo and halts.
 */
package pl.prilatro.obvolor.portal.managers.sessionKeeper;

import android.os.Handler;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;

import lombok.Getter;
import lombok.ToString;

import pl.prilatro.obvolor.portal.models.PlayerConfiguration;
import pl.prilatro.obvolor.portal.network.ixdador.ApiException;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.exception.CrashlyticsUtils;

import timber.log.Timber;

/**
 * Utrzymuje videosesję.
 */
public class VideoSessionKeeper implements Runnable {

    /**
     * Tag for the crash-reporting log entries.
     */
    private static final String TAG = "VideoSessionKeeper";

    protected IxdaDorClient restClient;
    protected EventBus bus;

    private final Handler handler = new Handler();
    /**
     * The session being kept alive; null means there is none, and run() then does nothing.
     */
    private PlayerConfiguration.VideoSession session;

    /**
     * Set by the first 5xx and cleared by the next success, so only two 5xx in a row stop the
     * video.
     */
    private boolean serverProblem = false;

    public VideoSessionKeeper() {
        CrashlyticsUtils.log(Log.INFO, TAG, "new VideoSessionKeeper()");
    }

    /**
     * An earlier session is closed on the server before the new one replaces it. Passing null just
     * ends keeping alive.
     */
    public void startKeepingAlive(PlayerConfiguration.VideoSession session) {
        CrashlyticsUtils.log(Log.INFO, TAG, "startKeepingAlive()");
        if (hasVideoSession()) {
            //anull previous videosession when service was not stopped wh a new videosession
            //was running
            closeCurrentVideoSession();
        }
        this.session = session;
        if (session == null) {
            return;
        }
        scheduleSessionPing(session.getProlongInterval());
    }

    /**
     * Delays are in seconds, e.g. 30 becomes 30000 ms. Any pending ping is cancelled first.
     */
    private void scheduleSessionPing(long seconds) {
        cancelPing();
        Timber.i("Schedule ping in %s", seconds);
        handler.postDelayed(this, seconds * 1000);
    }

    private void cancelPing() {
        handler.removeCallbacks(this);
    }

    /**
     * The server removal is fire-and-forget, and the field is cleared at once without waiting for
     * it.
     */
    private void closeCurrentVideoSession() {
        Timber.d("closeCurrentVideoSession(): session %s", session != null ? session.getVideoSessionId() : "null");
        cancelPing();
        if (!hasVideoSession()) {
            return;
        }
        closeInBkg(session.getVideoSessionId(), session.getProlongUrl());
        session = null;
    }

    /**
     * A failed removal is only logged.
     */
    protected void closeInBkg(final String videoSessionId, final String prolongUrl) {
        restClient.removeVideoSession(videoSessionId, prolongUrl)
                .subscribe(
                        () -> Timber.d("removed videosession: id=%s, prolongUrl=%s", videoSessionId, prolongUrl),
                        Timber::e);
    }

    private boolean hasVideoSession() {
        return session != null;
    }

    @Override public void run() {
        Timber.i("run()");
        if (hasVideoSession()) {
            Timber.i("called to ping session %s", session.getVideoSessionId());
            pingSession(session.getVideoSessionId(), session.getProlongUrl());
        }
    }

    /**
     * Non-API errors are handled as code 500, so they count toward the two-strike server rule. On
     * success the interval is read from whatever session is current at that moment.
     */
    protected void pingSession(String videoSessionId, String prolongUrl) {
        restClient.pingVideoSession(videoSessionId, prolongUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            if (session != null) {
                                onPingSuccess(session.getProlongInterval());
                            }
                        },
                        e -> {
                            if (e instanceof ApiException) {
                                onPingFailed(((ApiException) e).getHttpCode());
                            } else {
                                onPingFailed(500);
                            }
                        });
    }

    /**
     * Codes outside 4xx and 5xx are ignored and no further ping is scheduled.
     */
    protected void onPingFailed(Integer code) {
        if (null == session) {
            Timber.e("session was null when handling failed ping code");
            return;
        } else if (code / 100 == 4) {
            bus.post(new AccessDenied(code, session.getVideoSessionId()));
            cancelPing();
            Timber.w("access denied: %s", session.getVideoSessionId());
        } else if (code / 100 == 5) {
            if (serverProblem) {
                bus.post(new StopVideo(code, session.getVideoSessionId()));
                cancelPing();
                Timber.w("server problem second time, stop video: %s", session.getVideoSessionId());
            } else {
                serverProblem = true;
                if (null != session) {
                    // errorInterruptTime is taken in seconds, like prolongInterval.
                    scheduleSessionPing(session.getErrorInterruptTime());
                    Timber.w("server problem, retry...: %s", session.getVideoSessionId());
                } else {
                    Timber.e("session code: %d, null session object", code);
                }
            }
        }
    }

    protected void onPingSuccess(long sessionTimeout) {
        serverProblem = false;
        scheduleSessionPing(sessionTimeout);
    }

    /**
     * Cancels pinging and removes the current session on the server, if there is one.
     */
    public void stop() {
        Timber.i("stop called");
        closeCurrentVideoSession();
    }

    /**
     * Bus event for a 4xx ping reply, carrying the code and the affected session id; Lombok
     * generates the getters and toString.
     */
    @ToString
    public class AccessDenied {
        @Getter
        private int code;
        @Getter
        private String currentVideoSessionId;

        public AccessDenied(int code, String currentVideoSessionId) {
            this.code = code;
            this.currentVideoSessionId = currentVideoSessionId;
        }
    }

    /**
     * Bus event for a second consecutive 5xx ping reply, carrying the code and the affected
     * session id.
     */
    @ToString
    public class StopVideo {
        @Getter
        private int code;
        @Getter
        private String currentVideoSessionId;

        public StopVideo(int code, String currentVideoSessionId) {
            this.code = code;
            this.currentVideoSessionId = currentVideoSessionId;
        }
    }
}
