/*
 * Tracks one playback session and ships its events to a remote endpoint. Player callbacks go
 * through addEvent, which coalesces repeated event types into one pending event. A 2-second
 * debounce on the main looper then moves that event into a blocking queue. startSession starts a
 * low-priority worker, which sends an init request with retries and then drains the queue. It
 * joins events with ';' into batches of at most 1024 characters, rewrites each batch as a request
 * URL into a file, and hands the file to Tracker.sendEvents when a batch fills or a period passes.
 * The calls must come in order: construct, startSession once, report events, then finish.
 */
package pl.obvolor.player.tracker;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedList;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import pl.obvolor.player.models.AtdsPlaybackError;

/**
 * One instance serves a single session id: it is both the worker's Runnable and the tracker the
 * player calls.
 */
public class Session implements Runnable, EventsTracker {

    private final String TAG = "TrackDbSession";

    private final String sessionId;
    private final String platform;
    private final String endpointUrl;
    private final String customerId;
    private final String productId;
    private final String deviceId;
    private final String subscriberId;
    private final String playerVersion;
    private final String os;
    private final String terminal;
    private final String rendererType;
    private final String osVersion;
    private final String maker;
    private final String agent;
    private final String agentVersion;
    private final Map<String, String> customData;
    /**
     * Unbounded hand-off between the threads that report events and the worker, which polls it in
     * collectEvents.
     */
    private final BlockingQueue<Event> events = new LinkedBlockingQueue<>();

    private final File dataStore;
    /**
     * Created in the constructor but started only by startSession. Thread.start throws
     * IllegalThreadStateException on a second call, so startSession may run only once per
     * instance.
     */
    private final Thread worker;

    private final String version = Constants.TRACKDB_VERSION;

    /**
     * persist overwrites this file on every write, so it holds only the latest request for the
     * current batch. sendEvens then swaps in a fresh file.
     */
    private File currentStoreFile;

    /**
     * In milliseconds: 6 s of backoff after each failed request and 1 s of pause after a
     * successful one.
     */
    private long delayBetweenFailedRequests = 6000;

    private long delayBetweenFinishedRequests = 1000;

    private String url;
    private String mimeType;
    private String duration;

    private boolean started;
    /**
     * Set by skipNext and cleared by the next addEvent, whatever that event's type.
     */
    boolean suspended;
    private long sessionStartTime;

    /**
     * Counts consecutive failures across request calls and is reset only by a success.
     */
    private int failedRequestsCounter;
    /**
     * Volatile because finish writes it on the caller's thread while the worker reads it in its
     * loop.
     */
    private volatile boolean shouldStop;

    /**
     * The newest event not yet queued. It is written by the reporting thread and cleared by the
     * sender runnable on the main looper.
     */
    private Event lastEvent = null;
    final Handler handler = new Handler(Looper.getMainLooper());

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Debounce target that moves the pending event into the queue once no new event has arrived
     * for 2 seconds.
     */
    final Runnable sender = new Runnable() {
        @Override
        public void run() {
            pushLastEvent();
        }
    };

    /**
     * Copies the config and turns the numeric ids into strings. rendererType stays "EXO" whatever
     * startSession receives. Tracker.onWorkerStarted is counted here, while the matching
     * onWorkerFinished comes only from run's finally block.
     */
    public Session(TrackerConfig config) {
        sessionId = config.sessionId;
        platform = config.platform;
        playerVersion = config.playerVersion;
        os = config.os;
        osVersion = config.osVersion;
        maker = config.maker;
        agent = config.agent;
        agentVersion = config.agentVersion;
        endpointUrl = config.endpointUrl;
        customerId = Integer.toString(config.customerId);
        productId = Integer.toString(config.getProductId());
        subscriberId = config.subscriberId;
        deviceId = config.deviceId;
        rendererType = "EXO";
        terminal = config.terminal != null ? config.terminal.toString() : null;
        customData = config.customData;
        dataStore = Tracker.getDataStore();

        setNetStoreFile();

        worker = new Thread(this, "tracker-worker-" + sessionId);
        worker.setPriority(Thread.MIN_PRIORITY);

        log("worker starting, live workers " + Tracker.onWorkerStarted());
    }

    /**
     * Fails before anything starts if the data store is missing or the type is unknown. In that
     * case started stays false and the worker is not started.
     */
    @Override
    public void startSession(Tracker.RendererType rendererType, String url, long duration) {
        if (dataStore == null) {
            throw new RuntimeException("Data store not configured!");
        }

        this.url = url;

        // mimeType follows the renderer type passed in.
        switch (rendererType) {
            case HLS:
                mimeType = "HLS";
                break;
            case DASH:
                mimeType = "DASH";
                break;
            case SS:
                mimeType = "SS";
                break;
            default:
                throw new IllegalArgumentException("unknown rendered type: " + rendererType);
        }

        this.duration = Long.toString(duration);
        // In seconds. Every event offset and the sessionDuration parameter are measured from this
        // point.
        sessionStartTime = getCurrentTime();

        started = true;
        worker.start();
    }

    private boolean dontAcceptEvents() {
        return (suspended || shouldStop);
    }

    /**
     * The name is the session id, an underscore and a random int, which may be negative, for
     * example "abc_-123".
     */
    private void setNetStoreFile() {
        currentStoreFile = new File(dataStore, sessionId + "_" + new Random().nextInt());
    }

    /**
     * The steps run in order: skip if a marker shows the session was already started, send the
     * init request, then collect events. The finally block decrements the live-worker count on
     * every exit, including early returns and exceptions.
     */
    @Override
    public void run() {
        try {
            log("init session...");

            if (wasSessionInitAndMarkIfNot(sessionId)) {
                log("session already created");
                return;
            } else {
                log("new session continue");
            }

            // After MAX_ATTEMPTS failed tries the worker ends, and any events still queued are
            // never sent.
            if (!initSession()) {
                log("unable to init session, worker quits");
                return;
            }

            log("session (" + sessionId + ") ready, collecting events");

            collectEvents();

            log("no more events, session " + sessionId + " finished");
        } finally {
            log("worker finished, live workers " + Tracker.onWorkerFinished());
        }
    }

    /**
     * The marker directory sits beside the data store, and mkdirs runs on every call.
     */
    private File getMarkersDataStore() {
        File sessions = new File(dataStore.getParentFile(), "tracker_marks");
        sessions.mkdirs();
        return sessions;
    }

    /**
     * Returns true only when a marker file for this id exists, so each session id is initialised
     * once across runs. While logging is on it always returns false and leaves no marker. When
     * more than 25 markers exist, all of them are deleted before this one is created; with 26
     * markers only the new one remains. If createNewFile fails, the session will look new the next
     * time too.
     */
    private boolean wasSessionInitAndMarkIfNot(String sessionId) {
        synchronized (this) {
            if (!Tracker.isLogging()) {
                File dataStore = getMarkersDataStore();
                File marker = new File(dataStore, sessionId);

                if (marker.exists()) {
                    return true;
                }

                File[] files = dataStore.listFiles();
                if (files != null && files.length > 0) {
                    if (files.length > 25) {
                        for (File file : files) {
                            file.delete();
                        }
                    }

                    log("markers found " + files.length);
                } else {
                    log("no markers found");
                }

                try {
                    marker.createNewFile();
                } catch (IOException e) {
                }

                return false;
            }

            return false;
        }
    }

    /**
     * A UUID has 36 characters; dropping its 4 dashes leaves 32, the cap.
     */
    private String generateSessionId() {
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        if (sessionId.length() > Constants.SESSION_ID_MAX_LENGTH) {
            sessionId = sessionId.substring(0, Constants.SESSION_ID_MAX_LENGTH);
        }

        return sessionId;
    }

    /**
     * Truncated to whole seconds.
     */
    private long getCurrentTime() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * After this the worker stops only once a 5-second poll comes back empty, so it drains the
     * events already queued. If it is blocked in poll when the interrupt fires 10 s later,
     * collectEvents flushes its buffer and returns.
     */
    @Override
    public void finish() {
        log("session called to finish");

        pushLastEvent();

        shouldStop = true;

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                log("calling interrupt");
                worker.interrupt();
            }
        }, 10000);
    }

    /**
     * Does nothing when no event is pending, so the sender that finish leaves posted adds nothing
     * a second time.
     */
    private void pushLastEvent() {
        if (lastEvent == null) {
            return;
        }

        events.add(lastEvent);
        lastEvent = null;
    }

    /**
     * Consecutive events of one type collapse into the latest one. A change of type queues the
     * previous event at once. For example PLAYING, PLAYING, PAUSED queues the second PLAYING and
     * leaves PAUSED pending.
     */
    private void addEvent(Event.Type eventType, Long offset, Integer bitrate) {
        if (suspended) {
            suspended = false;

            switch (eventType) {
                case ERROR:
                case CLOSED:
                    break;
                default:
                    return;
            }
        }

        // The offset is taken when the event is reported, not when it is sent.
        Event event = new Event(eventType, getSessionOffset(), offset, bitrate);

        if (lastEvent == null) {
            log("adding event to send later: " + event);
            lastEvent = event;
        } else if (lastEvent.getType() == event.getType()) {
            log("adding (override) event to send later: " + event);
            lastEvent = event;
        } else {
            log("adding event to send later and send current: " + event);
            events.add(lastEvent);
            lastEvent = event;
        }

        postSendEvent();
    }

    /**
     * Removing the earlier callback first makes this a debounce: the sender runs 2 s after the
     * last reported event.
     */
    private void postSendEvent() {
        handler.removeCallbacks(sender);
        handler.postDelayed(sender, 2000);
    }

    /**
     * Builds a batch in buff and persists it after every append. A full or expired batch is
     * flushed first, and an idle period flushes whatever is buffered.
     */
    private void collectEvents() {
        StringBuilder buff = new StringBuilder(Constants.MAX_EVENTS_PAYLOAD_LENGTH);

        boolean first_record = true; // first record in buffer

        Event event;

        long timeStamp = System.currentTimeMillis();

        log("pooling events");

        try {
            while (true) {
                // The 5-second timeout lets the loop check idle time and shouldStop even when
                // nothing arrives.
                event = events.poll(5, TimeUnit.SECONDS);

                if (event == null) {
                    log("no events received");

                    long endOfPeriodTimestamp = System.currentTimeMillis();

                    // After 15 s while logging, or 120 s otherwise, with no events, a request goes
                    // out even for an empty buffer. It then carries only the session parameters
                    // with the current sessionDuration.
                    if (endOfPeriodTimestamp - timeStamp > getPeriodTimeout()) {
                        log("no events, sending empty event");

                        // to reset counter in next iteration
                        timeStamp = System.currentTimeMillis();

                        persist(buff.toString());
                        sendEvens();

                        // reset buffer
                        buff.setLength(0);
                        first_record = true;
                    }

                    // shouldStop is checked only after an empty poll, so queued events are always
                    // processed before the loop exits.
                    if (shouldStop) {
                        log("worker interrupted, stopping event processing");
                        break;
                    }

                    continue;
                }

                String event_str = event.toString();

                log("processing raw event: " + event_str);
                log("processing event: " + event.describe());

                // Both separators are one character, so the count is exact. For example, a
                // 1015-character buffer plus a 9-character event plus 1 gives 1025, which is over
                // 1024, so the old batch is sent and this event starts a new one.
                if (event_str.length() + buff.length() + Constants.FIELD_SEPARATOR.length() > Constants.MAX_EVENTS_PAYLOAD_LENGTH
                        || System.currentTimeMillis() - timeStamp > getPeriodTimeout()) {
                    // reset counter
                    timeStamp = System.currentTimeMillis();

                    persist(buff.toString());
                    sendEvens();

                    // reset buffer
                    buff.setLength(0);
                    first_record = true;
                }

                if (!first_record) {
                    buff.append(Constants.EVENT_SEPARATOR);
                } else {
                    first_record = false;
                }

                buff.append(event.toString());

                persist(buff.toString());
            }
        } catch (InterruptedException e) {
            if (buff.length() > 0) {
                persist(buff.toString());
                sendEvens();
            }
            return;
        } catch (Throwable e) {
            if (buff.length() > 0) {
                persist(buff.toString());
                sendEvens();
            }
            throw e;
        }

        if (buff.length() > 0) {
            persist(buff.toString());
            sendEvens();
        }
    }

    private long getPeriodTimeout() {
        return Tracker.isLogging() ? 15_000 : 2 * 60 * 1000;

    }

    /**
     * Writes the full request URL, not just the events. Write errors are swallowed and printed
     * only while logging.
     */
    private void persist(String events) {
        String request = createRequest(events);

        log("persist: " + request);

        if (TextUtils.isEmpty(request)) {
            return;
        }

        OutputStream output = null;
        try {
            output = new FileOutputStream(currentStoreFile);
            log("saving to " + currentStoreFile.getAbsolutePath());
            output.write(request.getBytes("UTF8"));
        } catch (Exception e) {
            if (Tracker.isLogging()) {
                e.printStackTrace();
            }
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException skip) {
                }
            }
        }
    }

    /**
     * The order matters: the file is handed off before the name changes, so later persists cannot
     * overwrite it.
     */
    private void sendEvens() {
        Tracker.sendEvents(currentStoreFile);
        setNetStoreFile();
    }

    /**
     * sessionDuration is computed at send time. The events string is appended raw, not via
     * appendQueryParameter, so its ',' and ';' are not encoded.
     */
    private String createRequest(String events) {
        printBuffer();

        final Uri.Builder uriBuilder = Uri.parse(endpointUrl + Constants.EVENTS_ENDPOINT_URL).buildUpon();
        uriBuilder.appendQueryParameter(Constants.SESSION_ID, sessionId);

        if (endpointUrl == null) {
            uriBuilder.appendQueryParameter(Constants.DEVICE_ID, deviceId);
        }
        uriBuilder.appendQueryParameter(Constants.VERSION, version);
        uriBuilder.appendQueryParameter(Constants.CUSTOMER_ID, customerId);
        uriBuilder.appendQueryParameter(Constants.SESSION_DURATION, Long.toString(getSessionOffset()));

        String request = uriBuilder.build().toString();

        if (!TextUtils.isEmpty(events)) {
            request += "&" + Constants.EVENTS + "=" + events;
        }

        return request;
    }

    /**
     * Optional fields are added only when they are non-empty. The request is sent synchronously on
     * the worker, with retries.
     */
    private boolean initSession() {
        Uri.Builder uriBuilder = Uri.parse(endpointUrl + Constants.INIT_ENDPOINT_URL).buildUpon();

        uriBuilder.appendQueryParameter(Constants.SESSION_ID, sessionId);
        uriBuilder.appendQueryParameter(Constants.DEVICE_ID, deviceId);
        uriBuilder.appendQueryParameter(Constants.CUSTOMER_ID, customerId);
        uriBuilder.appendQueryParameter(Constants.DURATION, duration);

        if (!TextUtils.isEmpty(subscriberId)) {
            uriBuilder.appendQueryParameter(Constants.SUBSCRIBER_ID, subscriberId);
        }
        if (!TextUtils.isEmpty(productId)) {
            uriBuilder.appendQueryParameter(Constants.PRODUCT_ID, productId);
        }

        if (customData != null) {
            // Entries follow the map's iteration order. A key that matches a standard name adds a
            // second parameter instead of replacing the first.
            for (String key : customData.keySet()) {
                uriBuilder.appendQueryParameter(key, customData.get(key));
            }
        }

        uriBuilder.appendQueryParameter(Constants.URL, url);
        uriBuilder.appendQueryParameter(Constants.RENDERER_TYPE, rendererType);

        if (!TextUtils.isEmpty(mimeType)) {
            uriBuilder.appendQueryParameter(Constants.MIME_TYPE, mimeType);
        }

        if (!TextUtils.isEmpty(platform)) {
            uriBuilder.appendQueryParameter(Constants.PLATFORM, platform);
        }
        if (!TextUtils.isEmpty(terminal)) {
            uriBuilder.appendQueryParameter(Constants.TERMINAL, terminal);
        }
        if (!TextUtils.isEmpty(playerVersion)) {
            uriBuilder.appendQueryParameter(Constants.PLAYER_VERSION, playerVersion);
        }
        if (!TextUtils.isEmpty(os)) {
            uriBuilder.appendQueryParameter(Constants.OS, os);
        }
        if (!TextUtils.isEmpty(osVersion)) {
            uriBuilder.appendQueryParameter(Constants.OS_VERSION, osVersion);
        }
        if (!TextUtils.isEmpty(maker)) {
            uriBuilder.appendQueryParameter(Constants.MAKER, maker);
        }
        if (!TextUtils.isEmpty(agent)) {
            uriBuilder.appendQueryParameter(Constants.AGENT, agent);
        }
        if (!TextUtils.isEmpty(agentVersion)) {
            uriBuilder.appendQueryParameter(Constants.AGENT_VERSION, agentVersion);
        }

        uriBuilder.appendQueryParameter(Constants.VERSION, version);

        return request(uriBuilder.build().toString());
    }

    /**
     * Catching InterruptedException clears the interrupt status, so an interrupt during the
     * backoff does not stop the retries.
     */
    private void sleepAfterFailedRequest() {
        try {
            Thread.sleep(delayBetweenFailedRequests);
        } catch (InterruptedException e) {
            if (Tracker.isLogging()) {
                e.printStackTrace();
            }
        }
    }

    private void sleepAfterFinishedRequest() {
        try {
            Thread.sleep(delayBetweenFinishedRequests);
        } catch (InterruptedException e) {
        }
    }

    /**
     * If the first two tries fail and the third succeeds, the counter goes 1, 2, then 0, with 6 +
     * 6 + 1 s of sleeps. Five failures in a row mean 30 s of backoff and then false.
     */
    private boolean request(String request) {
        while (failedRequestsCounter < Constants.MAX_ATTEMPTS) {
            if (requestImpl(request)) {
                failedRequestsCounter = 0;
                sleepAfterFinishedRequest();
                return true;
            } else {
                ++failedRequestsCounter;
                sleepAfterFailedRequest();
            }
        }

        return false;
    }

    /**
     * getResponseCode performs the GET. Only status 200 counts as success, and any exception
     * counts as failure.
     */
    private boolean requestImpl(String request) {
        try {
            log("requesting (" + failedRequestsCounter + ")..." + request);
            HttpURLConnection conn = (HttpURLConnection) new URL(request).openConnection();
            log("response: " + conn.getResponseCode());

            return conn.getResponseCode() == 200;

        } catch (Exception e) {
            if (Tracker.isLogging()) {
                e.printStackTrace();
            }
        }

        return false;
    }


    private void printBuffer() {
        if (!Tracker.isLogging()) {
            return;
        }
        log("event queue:");
        int i = 0;
        // Iterates over a copy so that the worker's polling does not change the list mid-loop.
        for (Event e : new LinkedList<>(events)) {
            log(" event " + (i++) + ": " + e.toString());
        }
    }

    private void log(String log) {
        Tracker.isLogging();
    }

    /**
     * In seconds. Before startSession, sessionStartTime is 0, so this returns the current epoch
     * seconds.
     */
    private long getSessionOffset() {
        return getCurrentTime() - sessionStartTime;
    }

    @Override
    public void pause(Long offset, Integer bitrate) {
        addEvent(Event.Type.PAUSED, offset, bitrate);
    }

    @Override
    public void playing(Long offset, Integer bitrate) {
        addEvent(Event.Type.PLAYING, offset, bitrate);
    }

    @Override
    public void seeking(Long offset, Integer bitrate) {
        addEvent(Event.Type.SEEKING, offset, bitrate);
    }

    @Override
    public void buffering(Long offset, Integer bitrate) {
        addEvent(Event.Type.BUFFERING, offset, bitrate);
    }

    @Override
    public void closed(Long offset, Integer bitrate) {
        addEvent(Event.Type.CLOSED, offset, bitrate);
    }

    /**
     * Public, but not part of EventsTracker, so callers must hold a Session to report STOPPED.
     */
    public void stopped(Long offset, Integer bitrate) {
        addEvent(Event.Type.STOPPED, offset, bitrate);
    }

    @Override
    public void complete(Long offset, Integer bitrate) {
        addEvent(Event.Type.COMPLETE, offset, bitrate);
    }

    @Override
    public void trackChanged(Long offset, Integer bitrate) {
        addEvent(Event.Type.TRACK_CHANGED, offset, bitrate);
    }

    @Override
    public void error(Long offset, AtdsPlaybackError error) {
        // The error code travels in the bitrate field of the event.
        addEvent(Event.Type.ERROR, offset, error.getCode());
    }

    @Override
    public boolean isStarted() {
        // True as soon as startSession passes validation, just before the worker starts.
        return started;
    }

    @Override
    public void skipNext() {
        suspended = true;
    }
}
