/*
 * Collects playback analytics for one video session and sends them to a tracking server through
 * TrackingClient in batches. setupTracking must succeed first, since every other public method
 * returns early until it sets isInitialized. initializeSession then stamps the session start and
 * opens the session on the server. onEvent and onError append encoded entries to a
 * TrackingEventQueue and flush it past the queue's own threshold or after five minutes, and
 * finishSession flushes what is left. The static part holds a pair-wise string decoder, two
 * byte-table name builders and verifyEnvironment, which reports reflective, clock and file checks
 * as an Object[4].
 */
package pl.prilatro.obvolor.portal.managers.tracking;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Method;

import protection.CipherState;
import protection.ReflectionCache;

import pl.prilatro.obvolor.portal.App;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.ErrorManager;
import pl.prilatro.obvolor.portal.managers.OfflineCache;
import pl.prilatro.obvolor.portal.managers.TimeProvider;
import pl.prilatro.obvolor.portal.models.Tracking;
import pl.prilatro.obvolor.portal.network.analytics.TrackingClient;
import pl.prilatro.obvolor.portal.utils.AndroidUtils;

import timber.log.Timber;

/**
 * Controller responsible for tracking analytics to server.
 */
public class TrackingController {
    private static final int CUSTOMER_ID = 1;
    private static final String TRACKING_API_VERSION = "";
    /**
     * 5 × 60 × 1000 = 300,000 ms. A non-empty queue is flushed once more than this has passed
     * since lastUpdateTimeMillis. The test is strict, so exactly 300,000 ms does not flush but
     * 300,001 ms does.
     */
    private static final long UPDATE_TIME_THRESHOLD_MILLIS = 5*60*1000;

    /**
     * These collaborators and context are dereferenced without null checks by setupTracking,
     * initializeSession and the send path, so they must be assigned before those methods run.
     */
    protected TrackingClient client;
    protected OfflineCache offlineCache;
    protected AndroidUtils androidUtils;
    protected ErrorManager errorManager;
    /**
     * Supplies the device id and the is_large resource that selects the device class reported at
     * session start.
     */
    App context;

    /**
     * Gate checked at the top of every public tracking method. It only becomes true at the end of
     * a successful setupTracking, and nothing in this class sets it back to false.
     */
    private boolean isInitialized = false;

    /**
     * Per-instance buffer of encoded events. It is drained into one serialized string and cleared
     * on every send, whether or not that send later succeeds.
     */
    private final TrackingEventQueue eventQueue = new TrackingEventQueue();

    /**
     * Session identity copied from Tracking in setupTracking and reused unchanged for the session
     * start call and for every batch sent afterwards.
     */
    private String sessionId;
    private Integer subscriberId;
    private String productType;
    /**
     * contentId has toString called on it in initializeSession, so a Tracking without a content id
     * makes that call throw.
     */
    private Integer contentId;
    /**
     * Wall-clock base from TimeProvider for every offset. Event offsets and poll timestamps are
     * whole seconds measured from this value.
     */
    private long sessionStartTimeMillis;
    /**
     * Time of the last send attempt, or of session start before any send. Only the five-minute
     * flush rule compares against it.
     */
    private long lastUpdateTimeMillis;

    /**
     * Copies the server URL and session identity out of tracking and arms the controller. When
     * tracking is null it logs a warning and returns, leaving isInitialized false so later calls
     * do nothing.
     */
    public void setupTracking(Tracking tracking) {
        int i = 2 % 2;
        if (tracking == null) {
            Timber.w("tracking is null, skip controller initialization");
            int i2 = 79 + stateValue;
            stateCursor = i2 % 128;
            if (i2 % 2 != 0) {
            }
            return;
        }
        // The client is pointed at the tracking URL before any field is stored. If this call
        // throws, isInitialized stays false and the controller remains disabled.
        client.setupTracking(tracking.getUrl());

        sessionId = tracking.getSessionId();
        subscriberId = tracking.getSubscriberId();
        contentId = tracking.getContentId();
        // productType defaults to the empty string and is replaced only when custom data is
        // present, so the field is never null after a successful setup.
        String str = "";
        if (tracking.getCustomData() != null) {
            int i3 = 3 + stateCursor;
            stateValue = i3 % 128;
            if (i3 % 2 != 0) {
                str = tracking.getCustomData().getProductType();
                int i4 = 65 / 0;
            } else {
                str = tracking.getCustomData().getProductType();
            }
            int i5 = 13 + stateCursor;
            stateValue = i5 % 128;
            if (i5 % 2 != 0) {
            }
        }
        productType = str;
        // Set as the last step, so any exception while reading tracking leaves every other method
        // a no-op.
        isInitialized = true;
        Timber.d("tracking controller initialized", new Object[0]);
    }

    /**
     * Starts the server-side session. videoDuration and url are forwarded as given, while device
     * id, OS release and device class are filled in here. Nothing happens before setupTracking has
     * succeeded.
     */
    public void initializeSession(Long videoDuration, final String url) {
        int i = 2 % 2;
        int i2 = 95 + stateValue;
        stateCursor = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        if (!isInitialized) {
            return;
        }

        // Both timestamps start equal, so event offsets start at zero. The first time-based flush
        // is measured from the session start.
        sessionStartTimeMillis = TimeProvider.get().currentTimeMillis();
        lastUpdateTimeMillis = sessionStartTimeMillis;

        // Sends the session-open request and subscribes with a success and a failure callback.
        // "TABLET" is reported when the is_large boolean resource is true, otherwise "PHONE".
        client.initializeSession(
                sessionId,
                androidUtils.getDeviceId(context),
                1,
                videoDuration,
                subscriberId,
                contentId.toString(),
                productType,
                url,
                TRACKING_API_VERSION,
                "DASH",
                null,
                "ANDROID",
                context.getResources().getBoolean(R.bool.is_large) ? "TABLET" : "PHONE",
                null,
                "Android",
                Build.VERSION.RELEASE,
                "Google",
                null,
                null,
                ""
        ).subscribe(
                () -> {
                    int i3 = 2 % 2;
                    int i4 = 93 + stateCursor;
                    stateValue = i4 % 128;
                    if (i4 % 2 != 0) {
                    }
                    // Success only logs. No state changes when the server accepts the session.
                    Timber.d("Successfully initialized tracking session (sessionId=%s url=%s)", sessionId, url);
                    int i5 = 13 + stateValue;
                    stateCursor = i5 % 128;
                    if (i5 % 2 == 0) {
                        ((Object) null).hashCode();
                    }
                },
                e -> {
                    int i3 = 2 % 2;
                    int i4 = 83 + stateCursor;
                    stateValue = i4 % 128;
                    if (i4 % 2 != 0) {
                    }
                    // Failure is only logged. isInitialized stays true, so events keep being
                    // queued and sent under the same sessionId even if the session never opened.
                    Timber.e(e);
                    int i5 = 71 + stateCursor;
                    stateValue = i5 % 128;
                    if (i5 % 2 == 0) {
                    }
                }
        );
    }

    /**
     * Sends whatever the queue holds right away, skipping the threshold and time checks used by
     * sendQueueEventsIfNecessary.
     */
    public void finishSession() {
        int i = 2 % 2;
        int i2 = 77 + stateCursor;
        stateValue = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (!isInitialized) {
            return;
        }

        // sendQueueEvents does not test for an empty queue, so finishing a session sends a batch
        // even when no events were recorded.
        sendQueueEvents();
        int i3 = 101 + stateCursor;
        stateValue = i3 % 128;
        if (i3 % 2 == 0) {
        }
    }

    /**
     * Records one playback event at the current session offset and flushes if a limit is reached.
     * movieOffsetSeconds is stored clamped at zero, and bitrate goes into the fourth field
     * unchanged.
     */
    public void onEvent(TrackingEventType eventType, int movieOffsetSeconds, int bitrate) {
        int i = 2 % 2;
        int i2 = 15 + stateValue;
        stateCursor = i2 % 128;
        if (i2 % 2 != 0) {
        }
        if (!isInitialized) {
            return;
        }

        // Elapsed milliseconds divided by 1000 with integer truncation. A start at 10,000 ms and a
        // current time of 75,500 ms give 65,500 / 1000 = 65 seconds.
        int sessionOffsetSeconds = (int) ((TimeProvider.get().currentTimeMillis() - sessionStartTimeMillis) / 1000);

        String eventName;
        // eventName feeds only the log line below. The queued entry uses eventType.getEncoding()
        // directly.
        if (eventType == null) {
            int i3 = 111 + stateCursor;
            stateValue = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            eventName = "null";
        } else {
            eventName = eventType.name();
            int i3 = 23 + stateCursor;
            stateValue = i3 % 128;
            if (i3 % 2 != 0) {
            }
        }

        Timber.i("onEvent: eventType=%s movieOffsetOrTimestampSeconds=%s sessionOffsetSeconds=%s bitrateOrErrorCode=%s", eventName, movieOffsetSeconds, sessionOffsetSeconds, bitrate);
        // The logged movie offset is the raw argument, but the queued one goes through
        // zeroIfNegativeOffset. A call with -4 logs -4 and queues 0.
        eventQueue.appendEvent(eventType.getEncoding(), sessionOffsetSeconds, zeroIfNegativeOffset(movieOffsetSeconds), bitrate);
        // The flush check runs after the append, so the event that crosses the queue threshold
        // goes out in the same batch.
        sendQueueEventsIfNecessary();
    }

    /**
     * Records a playback error as an ERROR-type entry. The error's own encoding takes the fourth
     * field, which onEvent fills with the bitrate.
     */
    public void onError(TrackingEventError errorType, int movieOffsetSeconds) {
        int i = 2 % 2;
        if (!isInitialized) {
            int i2 = 123 + stateValue;
            stateCursor = i2 % 128;
            if (i2 % 2 == 0) {
            }
            return;
        }

        // Same truncated session offset as in onEvent: 2,999 ms after start gives 2 seconds.
        int sessionOffsetSeconds = (int) ((TimeProvider.get().currentTimeMillis() - sessionStartTimeMillis) / 1000);
        String errorName;
        if (errorType == null) {
            int i3 = 25 + stateCursor;
            stateValue = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 89 / 0;
            }
            errorName = "null";
        } else {
            errorName = errorType.name();
        }
        Timber.e("onError: errorType=%s movieOffsetOrTimestampSeconds=%s sessionOffsetSeconds=%s", errorName, movieOffsetSeconds, sessionOffsetSeconds);
        // errorName is only for the log line; the queued entry calls errorType.getEncoding().
        eventQueue.appendEvent(TrackingEventType.ERROR.getEncoding(), sessionOffsetSeconds, zeroIfNegativeOffset(movieOffsetSeconds), errorType.getEncoding());

        sendQueueEventsIfNecessary();
    }

    /**
     * Flushes only when the controller is set up, the queue holds at least one entry, and the
     * queue has passed its own threshold or the five-minute window has expired.
     */
    public void sendQueueEventsIfNecessary() {
        int i = 2 % 2;
        int i2 = 29 + stateValue;
        stateCursor = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // An empty queue never sends, however old lastUpdateTimeMillis is. The time rule can
        // therefore only fire from a call made after an event was appended.
        if (!isInitialized || eventQueue.isEmpty()) {
            return;
        }

        // The queue's size rule is checked first. The clock is read only when that rule does not
        // already require a send.
        boolean queueLimitSurpassed = eventQueue.hasSurpassedSendThreshold();
        if (!queueLimitSurpassed) {
            int i4 = 53 + stateValue;
            stateCursor = i4 % 128;
            if (i4 % 2 != 0) {
            }
            // With lastUpdateTimeMillis at 1,000,000 ms, a current time of 1,300,000 ms does not
            // flush, while 1,300,001 ms does.
            queueLimitSurpassed = TimeProvider.get().currentTimeMillis() - lastUpdateTimeMillis > UPDATE_TIME_THRESHOLD_MILLIS;
        }

        if (queueLimitSurpassed) {
            sendQueueEvents();
            int i3 = 75 + stateValue;
            stateCursor = i3 % 128;
            if (i3 % 2 != 0) {
            }
        }
    }

    /**
     * Serializes and clears the queue, moves lastUpdateTimeMillis to now and sends the batch under
     * the current sessionId. The queue is cleared before the network result is known.
     */
    private void sendQueueEvents() {
        int i = 2 % 2;
        int i2 = stateCursor;
        int i3 = i2 + 69;
        stateValue = i3 % 128;
        if (i3 % 2 == 0) {
        }
        if (!isInitialized) {
            int i4 = i2 + 83;
            stateValue = i4 % 128;
            if (i4 % 2 == 0) {
            }
            return;
        }

        // The snapshot must be taken before clearQueue, or the batch would be empty. Entries
        // appended after this point go into the next batch.
        String serializedQueue = eventQueue.getCurrentSerializedQueue();
        eventQueue.clearQueue();
        // The window restarts at the send attempt rather than on success, so a failing send still
        // postpones the next time-based flush by five minutes.
        lastUpdateTimeMillis = TimeProvider.get().currentTimeMillis();

        // Seconds between session start and this send, truncated. A start at 0 ms and a send at
        // 125,900 ms give 125.
        long pollTimestampSeconds = (lastUpdateTimeMillis - sessionStartTimeMillis) / 1000;
        client.sendSessionEvent(
                sessionId,
                1,
                TRACKING_API_VERSION,
                pollTimestampSeconds,
                serializedQueue
        ).subscribe(
                () -> {
                    int i5 = 2 % 2;
                    Timber.d("Successfully sent tracking events (sessionId: " + sessionId + ")");
                    int i6 = stateValue + 75;
                    stateCursor = i6 % 128;
                    if (i6 % 2 == 0) {
                        ((Object) null).hashCode();
                    }
                },
                e -> {
                    int i5 = 2 % 2;
                    int i6 = 5 + stateCursor;
                    stateValue = i6 % 128;
                    int i7 = i6 % 2;
                    // A failed send is only logged. The drained entries are not put back into
                    // eventQueue, so they are not resent.
                    Timber.e(e);
                    if (i7 != 0) {
                        int i8 = 75 / 0;
                    }
                }
        );
    }

    /**
     * Clamps an offset at zero: -3 and 0 both give 0, while 42 stays 42. Used for movie offsets in
     * onEvent and onError.
     */
    private int zeroIfNegativeOffset(int val) {
        int i = 2 % 2;
        int i2 = 21 + stateValue;
        stateCursor = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        int i3 = val <= 0 ? 0 : val;
        int i4 = 51 + stateCursor;
        stateValue = i4 % 128;
        if (i4 % 2 != 0) {
        }
        return i3;
    }

    /**
     * Delta table walked by decodeMethodName when building a method name for a reflective lookup.
     */
    private static final byte[] EMPTY_BYTES = {};
    private static final int LENGTH_LIMIT = 150;
    /**
     * Counters stepped modulo 128 inside decodeString, in the same way stateValue and stateCursor
     * are stepped elsewhere.
     */
    private static int decodeIndex;
    private static int decodeStep;
    /**
     * Byte table walked by decodeName. verifyEnvironment reads its entries at indices 4, 14 and 21
     * to seed decodeName.
     */
    private static final byte[] ENCODED_DATA;
    private static final int SHIFT_STEP;
    /**
     * Static and therefore shared by every instance and thread. Each update sets one counter to
     * the other plus a small positive constant, modulo 128, so both stay in 0 to 127.
     */
    private static int stateValue;
    private static int stateCursor;
    /**
     * Pair-cipher alphabet and grid key. decodeString decodes both again, one character at a time
     * through a reflectively resolved method, on every call.
     */
    private static char[] cipherAlphabet;
    private static char cipherKey;

    static {
        // Counters and cipher inputs are set once when the class loads. No method in this class
        // reassigns cipherAlphabet or cipherKey.
        decodeIndex = 0;
        decodeStep = 1;
        ENCODED_DATA = new byte[]{};
        SHIFT_STEP = 7;
        stateValue = 0;
        stateCursor = 1;
        cipherAlphabet = new char[]{};
        cipherKey = '\u6977';
    }

    /**
     * Decodes an encoded character sequence with the cipher alphabet and stores the result in out[0].
     */
    private static void decodeString(byte key, char[] encoded, int length, Object[] out) {
        // Any failure is rethrown through sneakyThrow at the end, so checked exceptions from
        // reflection leave this method without a throws clause.
        try {
            int i = 2 % 2;
            // Working state shared with the reflective helpers: the pair index, the two current
            // characters and their row and column fields.
            CipherState state = new CipherState();
            char[] alphabet = cipherAlphabet;
            Throwable error;
            decode: {
                // Each alphabet character is passed through the same single-int static method and
                // the result replaces it. A null alphabet skips this and is used as is.
                if (alphabet != null) {
                    int i2 = decodeStep + 13;
                    decodeIndex = i2 % 128;
                    int i3 = i2 % 2;
                    int alphabetLength = alphabet.length;
                    char[] decodedAlphabet = new char[alphabetLength];
                    for (int i4 = 0; i4 < alphabetLength; i4++) {
                        char encodedChar = alphabet[i4];
                        char decodedChar;
                        try {
                            Object[] args = {(int) encodedChar};
                            // The resolved Method is cached in ReflectionCache.cache under a fixed
                            // int key, so class loading and name building happen only on the first
                            // call. Later calls invoke the cached Method.
                            Object method = ReflectionCache.cache.get(468751734);
                            if (method == null) {
                                Class holder = (Class) ReflectionCache.loadClass((char) (-1
                                        - MotionEvent.axisFromString("")), 37 - TextUtils.getCapsMode("", 0, 0),
                                        TextUtils.indexOf("", '0', 0, 0) + 724);
                                byte seed = (byte) 0;
                                byte shift = (byte) seed;
                                method = holder.getMethod(decodeMethodName(seed, shift, (byte) (shift + 2)), int.class);
                                ReflectionCache.cache.put(468751734, method);
                            }
                            // invoke with a null receiver requires the resolved method to be
                            // static. Its boxed Character result is unboxed into decodedChar.
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            // Any reflection or invocation failure leaves the whole decode block
                            // through the label. The cause is unwrapped and rethrown below.
                            error = ex;
                            break decode;
                        }
                        decodedAlphabet[i4] = decodedChar;
                    }
                    alphabet = decodedAlphabet;
                }
                // cipherKey is decoded by the same cached method. The resulting char serves as the
                // grid width in every row-and-column computation below.
                char keyChar = cipherKey;
                char gridSize;
                try {
                    Object[] args = {(int) keyChar};
                    Object method = ReflectionCache.cache.get(468751734);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class holder = (Class) ReflectionCache.loadClass((char) (1
                                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                38 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                Color.argb(0, 0, 0, 0) + 723);
                        byte seed = (byte) 0;
                        byte shift = (byte) seed;
                        method = holder.getMethod(decodeMethodName(seed, shift, (byte) (shift + 2)), int.class);
                        ReflectionCache.cache.put(468751734, method);
                    }
                    gridSize = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable ex) {
                    error = ex;
                    break decode;
                }
                // An odd length leaves one unpaired last character, which is only shifted down by
                // key. For length 5, pairLength is 4 and decoded[4] = encoded[4] - key.
                char[] decoded = new char[length];
                int pairLength;
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    decoded[pairLength] = (char) (encoded[pairLength] - key);
                } else {
                    pairLength = length;
                }
                // Characters are handled two at a time. A length below 2 leaves only the unpaired
                // tail, if any.
                if (pairLength > 1) {
                    state.index = 0;
                    while (state.index < pairLength) {
                        state.first = encoded[state.index];
                        state.second = encoded[state.index + 1];
                        // Two identical characters in a pair are not looked up in the grid; each
                        // is just reduced by key.
                        if (state.first == state.second) {
                            decoded[state.index] = (char) (state.first - key);
                            decoded[state.index + 1] = (char) (state.second - key);
                            int i3 = decodeIndex + 123;
                            decodeStep = i3 % 128;
                            int i4 = i3 % 2;
                        } else {
                            int column;
                            try {
                                // The helper gets state and gridSize repeated across thirteen
                                // slots and returns a column. The branches below then compare that
                                // column and the row fields held in state.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) gridSize;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) gridSize;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) gridSize;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) gridSize;
                                args[1] = state;
                                args[0] = state;
                                // This key caches a different helper from the one used for single
                                // characters, with a thirteen-parameter signature built from the
                                // argument types listed.
                                Object method = ReflectionCache.cache.get(-293008441);
                                if (method == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class holder = (Class) ReflectionCache.loadClass((char) (1
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                            17 - Color.alpha(0), 890 - View.MeasureSpec.getMode(0));
                                    byte seed = (byte) 0;
                                    byte shift = (byte) seed;
                                    method = holder.getMethod(decodeMethodName(seed, shift, (byte) shift), Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.cache.put(-293008441, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable ex) {
                                error = ex;
                                break decode;
                            }
                            // Same-column case: the first output character comes from a second
                            // helper's grid position. The second is read directly at secondRow ×
                            // gridSize + secondColumn.
                            if (column == state.secondColumn) {
                                int i3 = decodeIndex + 19;
                                decodeStep = i3 % 128;
                                int i4 = i3 % 2;
                                int position;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) gridSize;
                                    args[8] = state;
                                    args[7] = (int) gridSize;
                                    args[6] = (int) gridSize;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) gridSize;
                                    args[2] = (int) gridSize;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.cache.get(-2118757404);
                                    if (method == null) {
                                        char classKey = (char) (TextUtils.indexOf("", '0', 0) + 42218);
                                        int i5 = Color.blue(0) + 11;
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        Class holder = (Class) ReflectionCache.loadClass(classKey, i5,
                                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 869);
                                        byte seed = (byte) 0;
                                        byte shift = (byte) seed;
                                        method = holder.getMethod(decodeMethodName(seed, shift, (byte) (shift + 1)),
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                Object.class, int.class, int.class, Object.class, int.class,
                                                Object.class);
                                        ReflectionCache.cache.put(-2118757404, method);
                                    }
                                    // The returned position indexes the alphabet directly, so it
                                    // must lie in 0 to alphabet length − 1 or the read below
                                    // throws.
                                    position = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable ex) {
                                    error = ex;
                                    break decode;
                                }
                                int i5 = state.secondRow * gridSize + state.secondColumn;
                                decoded[state.index] = alphabet[position];
                                decoded[state.index + 1] = alphabet[i5];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize;
                                state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize;
                                int i3 = state.firstRow * gridSize + state.firstColumn;
                                int i4 = state.secondRow * gridSize + state.secondColumn;
                                decoded[state.index] = alphabet[i3];
                                decoded[state.index + 1] = alphabet[i4];
                            } else {
                                // Rectangle case: each character keeps its row and takes the
                                // other's column. With gridSize 5, firstRow 1 and secondColumn 3
                                // the first output is alphabet[8].
                                int i3 = state.firstRow * gridSize + state.secondColumn;
                                int i4 = state.secondRow * gridSize + state.firstColumn;
                                decoded[state.index] = alphabet[i3];
                                decoded[state.index + 1] = alphabet[i4];
                            }
                        }
                        // Moves to the next pair. pairLength is even, so index + 1 never passes
                        // pairLength - 1.
                        state.index += 2;
                    }
                }
                // Last pass: every character, including the unpaired tail, is XORed with 0x359a
                // before the String is built.
                for (int i3 = 0; i3 < length; i3++) {
                    decoded[i3] ^= 0x359a;
                }
                // The result is returned through out[0] rather than a return value, which is how
                // every caller in this class reads it.
                out[0] = new String(decoded);
                return;
            }
            // Reflection wraps exceptions raised inside the invoked method. Throwing the cause
            // when there is one exposes that exception rather than the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // sneakyThrow never returns normally. The throw keyword only satisfies the compiler.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Runs reflective environment checks and returns the resulting state slots.
     */
    public static Object[] verifyEnvironment(int i, int seed) {
        // Returns Object[4]: slot 0 holds i, slot 1 holds i XOR a flag for the first check that
        // fires, slot 3 holds a value from a reflective call on seed, and slot 2 holds null or a
        // line read from a file. The flags are 1 for a named boolean check, 2 for an exception in
        // that stage, 10 for the clock test and 20 for the file test; i itself means none fired.
        try {
            int i2 = 2 % 2;
            Throwable error;
            failed: {
                Object[] result;
                done: {
                    fallback: {
                        long currentThreadTimeMillis;
                        String[] checkNames;
                        Exception exception;
                        // Stage one: two check-method names are decoded, then tried in order
                        // through a class named by a third decoded string. Any Exception in this
                        // stage leaves through the fallback label.
                        try {
                            checkNames = new String[2];
                            currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        } catch (Exception ex) {
                            exception = ex;
                            break fallback;
                        }
                        int i3 = stateCursor + 31;
                        stateValue = i3 % 128;
                        int i4 = i3 % 2;
                        int i5;
                        int resolveSize;
                        try {
                            int i6 = -(currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                            // The key depends on how the thread CPU time compares with -1, and the
                            // decode length depends on i, so both decoded names vary with the
                            // argument.
                            byte key = (byte) ((0x67 ^ i6) + ((i6 & 0x67) << 1));
                            char[] encoded = {};
                            int i7 = -MotionEvent.axisFromString("");
                            int i8 = i7 * -575;
                            int i9 = ~i7;
                            int i10 = ~(i9 | 0xffffffed);
                            int i11 = ~(0xffffffed ^ i | ~0x12 & i);
                            int i12 = (i8 ^ 0xffffd792) + ((i8 & ~0x286d) << 1) + (i10 ^ i11 | i11 & i10) * 576;
                            i5 = ~i;
                            int i13 = 0xffffffed | i5;
                            int i14 = (~(i9 | 0x12) | ~(i13 ^ i7 | i13 & i7)) * 576;
                            int i15 = (i12 ^ i14) + ((i14 & i12) << 1);
                            int i16 = ~i7;
                            int i17 = ~(i16 & ~0x12 | i16 ^ 0xffffffed) * 576;
                            Object[] decoded = new Object[1];
                            decodeString(key, encoded, ((i15 | i17) << 1) - (i17 ^ i15), decoded);
                            // First check-method name; tried only when the later comparison sets
                            // checkIndex to 0.
                            checkNames[0] = (String) decoded[0];
                            resolveSize = View.resolveSize(0, 0);
                        } catch (Exception ex) {
                            exception = ex;
                            break fallback;
                        }
                        int snapshot = stateValue;
                        int i6 = ((snapshot | 0x35) << 1) - (snapshot ^ 0x35);
                        stateCursor = i6 % 128;
                        int i7 = i6 % 2;
                        int i8;
                        int checkIndex;
                        try {
                            int i10;
                            int i11;
                            if (i7 == 0) {
                                int i12 = -resolveSize;
                                int i13 = ((i12 ^ 0xfffffe84) + ((i12 & ~0x17b) << 1)) % 31706;
                                i10 = ~resolveSize;
                                i11 = i13 - (-381 << (i ^ 0x53 | i & 0x53 | i10));
                            } else {
                                int i12 = resolveSize * -380;
                                int i13 = i ^ 0x53 | i & 0x53;
                                i10 = ~resolveSize;
                                i11 = (i12 & 0x7bda) + (i12 | 0x7bda) - ~-(-((i13 & i10 | i13 ^ i10) * -381)) - 1;
                            }
                            int i12 = ~(i10 ^ 0xffffffac | i10 & ~0x53);
                            int i13 = ~(i5 ^ 0x53 | i5 & 0x53);
                            int i14 = i12 & i13 | i12 ^ i13;
                            int i15 = ~(resolveSize ^ 0x53 | resolveSize & 0x53);
                            int i16 = -(-(381 * (i14 & i15 | i14 ^ i15)));
                            int i17 = ((i11 | i16) << 1) - (i16 ^ i11);
                            int i18 = ~resolveSize;
                            int i19 = ~(i18 & 0x53 | i18 ^ 0x53) * 381;
                            int i20 = ~(~0x1804 & i | 0xffffe7fb ^ i);
                            int i21 = i5 ^ 0x30e07904 | i5 & 0x30e07904;
                            int i22 = ~(i21 ^ 0x4e169e65 | i21 & 0x4e169e65);
                            int i23 = (i20 & i22 | i20 ^ i22) * -318;
                            int i24 = (0xc83985e7 ^ i23) + ((i23 & 0xc83985e7) << 1);
                            int i25 = ~(0x30e07904 ^ i | 0x30e07904 & i);
                            int i26 = (i25 & 0x4e168661 | 0x4e168661 ^ i25) * -318;
                            int i27 = (i24 & i26) + (i26 | i24);
                            int i28 = ~(0xcf1f86fb | i);
                            int i29 = -(-((i28 & 0xb1e9619a | 0xb1e9619a ^ i28) * 318));
                            i8 = ~i;
                            int i30 = (0x42049807 | i8) * 1324;
                            int i31 = ~(0x4a2dbfa7 & i | 0x4a2dbfa7 ^ i);
                            int i32 = ~(0x6314980f ^ i | 0x6314980f & i);
                            // This comparison fixes where the loop starts. checkIndex 1 skips the
                            // first name and tries only the second, while 0 tries both in order.
                            if ((i27 ^ i29) + ((i29 & i27) << 1) <= (0xa3b38712 ^ i30) + ((i30 & 0xa3b38712) << 1)
                                    + (i31 ^ i32 | i31 & i32) * -1324 - 1714647952) {
                                char[] encoded = {};
                                int i33 = 0 / TextUtils.indexOf("", '\u001f', 1);
                                Object[] decoded = new Object[1];
                                decodeString((byte) (i17 >>> i19), encoded, i33, decoded);
                                checkNames[1] = (String) decoded[0];
                                checkIndex = 1;
                            } else {
                                int i33 = -(-i19);
                                char[] encoded = {};
                                int indexOf = TextUtils.indexOf("", '0', 0);
                                Object[] decoded = new Object[1];
                                decodeString((byte) (((i17 | i33) << 1) - (i33 ^ i17)), encoded,
                                        (indexOf & 0x13) + (indexOf | 0x13), decoded);
                                checkNames[1] = (String) decoded[0];
                                checkIndex = 0;
                            }
                        } catch (Exception ex) {
                            exception = ex;
                            break fallback;
                        }
                        // Tries checkNames[checkIndex] until one returns true or checkIndex
                        // reaches 2. A thrown Exception breaks out of the loop into the fallback
                        // result.
                        while (true) {
                            String s;
                            int packedPositionChild;
                            probe: {
                                try {
                                    // Once both names have returned false, the result built here
                                    // leaves slot 1 equal to i, so control continues to the clock
                                    // test below.
                                    if (checkIndex < 2) {
                                        s = checkNames[checkIndex];
                                        packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
                                        break probe;
                                    }
                                    result = new Object[4];
                                } catch (Exception ex) {
                                    exception = ex;
                                    break;
                                }
                                int snapshot1 = stateValue;
                                int i10 = (snapshot1 & 0x43) + (snapshot1 | 0x43);
                                stateCursor = i10 % 128;
                                int i11 = i10 % 2;
                                try {
                                    int i12;
                                    if (i11 == 0) {
                                        result[1] = new int[0];
                                        result[0] = new int[1];
                                        i12 = 2;
                                    } else {
                                        // In this branch slots 0, 1 and 3 each get a one-element
                                        // int array. Slot 2 is overwritten with null below.
                                        result[0] = new int[1];
                                        result[1] = new int[1];
                                        i12 = 3;
                                    }
                                    result[i12] = new int[1];
                                } catch (Exception ex) {
                                    exception = ex;
                                    break;
                                }
                                int i12 = snapshot1 + 31;
                                stateCursor = i12 % 128;
                                int i13 = i12 % 2;
                                try {
                                    if (i13 == 0) {
                                        ((int[]) result[0])[1] = i;
                                    } else {
                                        ((int[]) result[0])[0] = i;
                                    }
                                    ((int[]) result[1])[0] = i;
                                } catch (Exception ex) {
                                    exception = ex;
                                    break;
                                }
                                int i14 = ((snapshot1 | 7) << 1) - (snapshot1 ^ 7);
                                stateCursor = i14 % 128;
                                int i15 = i14 % 2;
                                try {
                                    result[2] = null;
                                    int i16 = ~(0xdafe0305 | i);
                                    // The third argument is derived from i by bit arithmetic; the
                                    // second argument 0 goes with an unchanged slot 1.
                                    int i17 = (0xc27c0005 | i16) * -196 + 988136019 + (i16 | 0x18820300) * 196;
                                    int intValue;
                                    try {
                                        Object[] args = new Object[3];
                                        args[2] = i17;
                                        args[1] = 0;
                                        args[0] = seed;
                                        // Every reflective call that fills slot 3 shares this
                                        // cache key and signature, so whichever site runs first
                                        // resolves and stores the Method for all of them.
                                        Object method = ReflectionCache.cache.get(-840782592);
                                        if (method == null) {
                                            Class holder = (Class) ReflectionCache.loadClass((char) Gravity.getAbsoluteGravity(0,
                                                    0), 37 - (ViewConfiguration.getEdgeSlop() >> 16),
                                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1500);
                                            // The method name comes from decodeName seeded by
                                            // ENCODED_DATA entries 4 and 14, and is resolved only
                                            // on a cache miss.
                                            byte[] table = ENCODED_DATA;
                                            byte nameOffset = (byte) -table[4];
                                            byte nameSeed = (byte) table[14];
                                            Object[] name = new Object[1];
                                            decodeName(nameOffset, nameSeed, (byte) nameSeed, name);
                                            method = holder.getMethod((String) name[0], int.class, int.class, int.class);
                                            ReflectionCache.cache.put(-840782592, method);
                                        }
                                        intValue = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable ex) {
                                        // An unwrapped cause that is an Exception is caught by the
                                        // enclosing handler and turns into the fallback result.
                                        // Errors propagate to the outer rethrow.
                                        Throwable cause = ex.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw ex;
                                    }
                                    ((int[]) result[3])[0] = intValue;
                                    // Skips the fallback code and goes straight to the check
                                    // whether slot 1 still equals i.
                                    break done;
                                } catch (Exception ex) {
                                    exception = ex;
                                    break;
                                }
                            }
                            // The class name for the current check is decoded from platform call
                            // results combined with i. Class.forName failing here is an Exception
                            // and leads to the fallback result.
                            int i10 = packedPositionChild * -183;
                            int i11 = ((i10 | 0x2aa3) << 1) - (i10 ^ 0x2aa3);
                            int i12 = ~packedPositionChild;
                            int i13 = -(-((i12 | 0x3b) * -368));
                            int snapshot1 = stateValue;
                            int i14 = (snapshot1 ^ 0x33) + ((snapshot1 & 0x33) << 1);
                            stateCursor = i14 % 128;
                            int i15 = i14 % 2;
                            int i16 = packedPositionChild | 0xffffffc4;
                            int i17 = (i11 & i13) + (i11 | i13) + 184 * (i16 & i8 | i16 ^ i8);
                            int i18 = ~(i12 ^ 0xffffffc4 | i12 & ~0x3b);
                            int i19 = ((snapshot1 | 0x7b) << 1) - (snapshot1 ^ 0x7b);
                            stateCursor = i19 % 128;
                            int i20 = i19 % 2;
                            int i21;
                            int[] inputSlot;
                            int[] outputSlot;
                            try {
                                int i22 = ~(i5 ^ packedPositionChild | i5 & packedPositionChild);
                                int i23 = i18 & i22 | i18 ^ i22;
                                int i24 = ~(packedPositionChild & 0x3b | packedPositionChild ^ 0x3b);
                                int i25 = 184 * (i23 & i24 | i23 ^ i24);
                                char[] encoded = {};
                                int size = View.MeasureSpec.getSize(0);
                                int i26 = size * -665;
                                int i27 = ~size;
                                int i28 = ((i26 | 0x14e0) << 1) - (i26 ^ 0x14e0) + i27 * -333;
                                int i29 = ~(~size | i8);
                                int i30 = ~(i ^ 0x10 | i & 0x10);
                                int i31 = (i29 ^ i30 | i29 & i30) * 333;
                                int i32 = ~(i27 | i);
                                int i33 = ~(i5 ^ 0x10 | i5 & 0x10);
                                Object[] decoded = new Object[1];
                                decodeString((byte) ((i17 ^ i25) + ((i25 & i17) << 1)), encoded,
                                        (i28 ^ i31) + ((i31 & i28) << 1) - ~((i32 & i33 | i32 ^ i33) * 333) - 1, decoded);
                                Class holder = Class.forName((String) decoded[0]);
                                // Invokes the named no-argument static method and unboxes its
                                // Boolean. False moves on to the next name; true records the hit.
                                if (!(Boolean) holder.getMethod(s).invoke(holder, null)) {
                                    // Equals checkIndex + 1 written with bit operations: 0 gives
                                    // (0 << 1) + 1 = 1, and 1 gives (1 << 1) + 0 = 2, which ends
                                    // the loop.
                                    checkIndex = ((checkIndex & 1) << 1) + (checkIndex ^ 1);
                                    continue;
                                }
                                // ~(i & 1) & (i | 1) is i XOR 1, so i = 6 gives 7. Because it
                                // always differs from i, the later stages are skipped.
                                i21 = ~(i & 1) & (i | 1);
                                result = new Object[4];
                                inputSlot = (int[]) (result[0] = new int[1]);
                                outputSlot = (int[]) (result[1] = new int[1]);
                                result[3] = new int[1];
                            } catch (Exception ex) {
                                exception = ex;
                                break;
                            }
                            int snapshot2 = stateValue;
                            int i22 = (snapshot2 ^ 0x5f) + ((snapshot2 & 0x5f) << 1);
                            int i23 = stateCursor = i22 % 128;
                            int i24 = i22 % 2;
                            try {
                                inputSlot[0] = i;
                            } catch (Exception ex) {
                                exception = ex;
                                break;
                            }
                            int i25 = i23 + 89;
                            stateValue = i25 % 128;
                            int i26 = i25 % 2;
                            try {
                                outputSlot[0] = i21;
                                result[2] = null;
                                // This call passes 16 as its second argument. Across all paths, 16
                                // is passed exactly when slot 1 differs from i, and 0 when it
                                // equals i.
                                int i27 = 676503403 + (~(0xdc1caf1d | i5) | 0xf39cb99d) * -602
                                        + (~(0xdc1caf1d | i) | 0x23801080 | ~(0xf3fff9ff | i5)) * -301
                                        + ~(i5 | 0xf39cb99d) * 301;
                                int intValue;
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = i27;
                                    args[1] = 16;
                                    args[0] = seed;
                                    Object method = ReflectionCache.cache.get(-840782592);
                                    if (method == null) {
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        Class holder = (Class) ReflectionCache.loadClass((char) ((maxVolume
                                                > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 37,
                                                1500 - (KeyEvent.getMaxKeyCode() >> 16));
                                        byte[] table = ENCODED_DATA;
                                        byte nameOffset = (byte) -table[4];
                                        byte nameSeed = (byte) table[14];
                                        Object[] name = new Object[1];
                                        decodeName(nameOffset, nameSeed, (byte) nameSeed, name);
                                        method = holder.getMethod((String) name[0], int.class, int.class, int.class);
                                        ReflectionCache.cache.put(-840782592, method);
                                    }
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable ex) {
                                    Throwable cause = ex.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw ex;
                                }
                                ((int[]) result[3])[0] = intValue;
                            } catch (Exception ex) {
                                exception = ex;
                                break;
                            }
                            int snapshot3 = stateValue;
                            int i27 = ((snapshot3 | 3) << 1) - (snapshot3 ^ 3);
                            stateCursor = i27 % 128;
                            int i28 = i27 % 2;
                            // Returns through the slot-1 comparison, which fails for i XOR 1, so
                            // the method returns this result.
                            break done;
                        }
                    }
                    // Fallback after any Exception in stage one. i & ~2 | ~i & 2 flips bit 1, so i
                    // = 5 gives 7 and i = 2 gives 0.
                    int i3 = ~i;
                    result = new Object[4];
                    int[] inputSlot = (int[]) (result[0] = new int[1]);
                    int[] outputSlot = (int[]) (result[1] = new int[1]);
                    result[3] = new int[1];
                    inputSlot[0] = i;
                    outputSlot[0] = i & ~2 | i3 & 2;
                    result[2] = null;
                    int i4 = ~(0xd7f8248e | i3);
                    // Third argument for the shared reflective call, mixed from i. A failure here
                    // is rethrown to the caller, not turned into another fallback.
                    int i5 = 1505640179 + (~(0x2807db71 | i) | ~(0x3f87e5f1 | i3) | i4) * -516
                            + (~(0xe87fdb7f | i) | ~(i3 | 0xd7f83e8e)) * 516 + (0x2807c171 | i4) * 516;
                    int intValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = i5;
                        args[1] = 16;
                        args[0] = seed;
                        Object method = ReflectionCache.cache.get(-840782592);
                        if (method == null) {
                            Class holder = (Class) ReflectionCache.loadClass((char) (48
                                    - AndroidCharacter.getMirror('0')), TextUtils.lastIndexOf("", '0') + 38,
                                    1500 - View.resolveSize(0, 0));
                            byte[] table = ENCODED_DATA;
                            byte nameOffset = (byte) -table[4];
                            byte nameSeed = (byte) table[14];
                            Object[] name = new Object[1];
                            decodeName(nameOffset, nameSeed, (byte) nameSeed, name);
                            method = holder.getMethod((String) name[0], int.class, int.class, int.class);
                            ReflectionCache.cache.put(-840782592, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable ex) {
                        error = ex;
                        break failed;
                    }
                    ((int[]) result[3])[0] = intValue;
                }
                // Stage two runs only while slot 1 still equals i, that is when no named check
                // fired and stage one threw nothing.
                if (i == ((int[]) result[1])[0]) {
                    long longValue;
                    try {
                        // Resolves and caches a no-argument static method returning long. Its
                        // class and name are built through loadClass and decodeName seeded by
                        // ENCODED_DATA entries 21 and 4.
                        Object method = ReflectionCache.cache.get(1271513893);
                        if (method == null) {
                            char classKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 9269);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class holder = (Class) ReflectionCache.loadClass(classKey,
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 14,
                                    1464 - View.MeasureSpec.getSize(0));
                            byte[] table = ENCODED_DATA;
                            byte nameOffset = (byte) (table[21] - 1);
                            byte nameSeed = (byte) table[4];
                            Object[] name = new Object[1];
                            decodeName(nameOffset, nameSeed, (byte) nameSeed, name);
                            method = holder.getMethod((String) name[0], null);
                            ReflectionCache.cache.put(1271513893, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, null);
                    } catch (Throwable ex) {
                        error = ex;
                        break failed;
                    }
                    // The long result is mixed with i through masks and multipliers into one
                    // 64-bit value. Its high and low words are then each combined with terms
                    // derived from i.
                    long mask = 674304644;
                    long factor = 52;
                    long ones = -1;
                    long notI = i ^ ones;
                    long notIOrMask = notI | mask;
                    long notValue = longValue ^ ones;
                    long notMask = mask ^ ones;
                    long mixed = -51 * mask + 53 * longValue + ((notIOrMask | longValue) ^ ones) * factor
                            + -52 * ((notValue | notI) ^ ones | (notValue | mask) ^ ones | notIOrMask ^ ones)
                            + factor * ((notMask | longValue) ^ ones | (notMask | notI) ^ ones) + -1668257005;
                    int i3 = ~(0x6c02d219 | i);
                    int i4 = (int) (mixed >> 32) & (0x4005008 | i3) * -196 - 1006893370 + (i3 | 0x68028211) * 196;
                    int i5 = ~i;
                    int i6 = (int) mixed & 1453938690 + (~(0xd3d254ef | i5) | 0x7e27ff45) * 519
                            + (~(0xfff7ffef | i5) | ~(0x7e2fff55 | i)) * -519 + (~(0x7e27ff45 | i) | 0x2c2dab10) * 519;
                    // i4 & i6 | i4 ^ i6 equals i4 | i6. The test passes only when that OR is
                    // exactly 1, and it then marks slot 1 with flag 10.
                    if ((int) (long) (i4 & i6 | i4 ^ i6) == 1) {
                        int snapshot = stateValue;
                        int i7 = ((snapshot | 0x33) << 1) - (snapshot ^ 0x33);
                        int i8 = i7 % 128;
                        stateCursor = i8;
                        int i9 = i7 % 2;
                        // ~(i & 0xa) & (i | 0xa) is i XOR 10, so i = 0 gives 10 and i = 12 gives
                        // 6.
                        int i10 = ~(i & 0xa) & (i | 0xa);
                        result = new Object[4];
                        int[] inputSlot = (int[]) (result[0] = new int[1]);
                        int[] outputSlot = (int[]) (result[1] = new int[1]);
                        int i11 = ((i8 | 0x6f) << 1) - (i8 ^ 0x6f);
                        int i12 = stateValue = i11 % 128;
                        int i13 = i11 % 2;
                        result[3] = new int[1];
                        int i14 = i12 + 109;
                        stateCursor = i14 % 128;
                        if (i14 % 2 == 0) {
                            throw null;
                        }
                        inputSlot[0] = i;
                        outputSlot[0] = i10;
                        result[2] = null;
                        int i15 = 999773255 + (~(0xe7e10d40 | i5) | 0x18001280 | ~(0x9ee83f | i5)) * -1136
                                + (~(0xe7e10d40 | i) | ~(0x9ee83f | i) | ~(0xff7ff7ff | i5)) * -568
                                + (~(0x181ef2bf | i5) | ~(0xff6117c0 | i5) | ~(0xe7ffed7f | i)) * 568;
                        int intValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = i15;
                            args[1] = 16;
                            args[0] = seed;
                            Object method = ReflectionCache.cache.get(-840782592);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                Class holder = (Class) ReflectionCache.loadClass((char) (minVolume
                                        > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), View.resolveSize(0, 0) + 37,
                                        View.getDefaultSize(0, 0) + 1500);
                                byte[] table = ENCODED_DATA;
                                byte nameOffset = (byte) -table[4];
                                byte nameSeed = (byte) table[14];
                                Object[] name = new Object[1];
                                decodeName(nameOffset, nameSeed, (byte) nameSeed, name);
                                method = holder.getMethod((String) name[0], int.class, int.class, int.class);
                                ReflectionCache.cache.put(-840782592, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            error = ex;
                            break failed;
                        }
                        int snapshot1 = stateValue;
                        int i16 = (snapshot1 ^ 0x63) + ((snapshot1 & 0x63) << 1);
                        int i17 = stateCursor = i16 % 128;
                        int i18 = i16 % 2;
                        ((int[]) result[3])[0] = intValue;
                        int i19 = i17 + 79;
                        stateValue = i19 % 128;
                        if (i19 % 2 != 0) {
                            int i20 = 3 % 3;
                        }
                    } else {
                        // Clock test failed: slot 1 keeps i, so the file tests below still run,
                        // and the reflective call gets 0 as its second argument.
                        result = new Object[4];
                        int[] inputSlot = (int[]) (result[0] = new int[1]);
                        int[] outputSlot = (int[]) (result[1] = new int[1]);
                        result[3] = new int[1];
                        inputSlot[0] = i;
                        outputSlot[0] = i;
                        result[2] = null;
                        int i7 = ~(0x1a43f212 | i5);
                        int i8 = -74142305 + (i7 | 0xfd3c186d) * 764 + (~(0xfd3c186d | i5) | 0x243e212) * -1528
                                + (i7 | 0xe77fea7f) * 764;
                        int intValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = i8;
                            args[1] = 0;
                            args[0] = seed;
                            Object method = ReflectionCache.cache.get(-840782592);
                            if (method == null) {
                                Class holder = (Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("",
                                        '0') + 1), Color.alpha(0) + 37, 1500 - KeyEvent.getDeadChar(0, 0));
                                byte[] table = ENCODED_DATA;
                                byte nameOffset = (byte) -table[4];
                                byte nameSeed = (byte) table[14];
                                Object[] name = new Object[1];
                                decodeName(nameOffset, nameSeed, (byte) nameSeed, name);
                                method = holder.getMethod((String) name[0], int.class, int.class, int.class);
                                ReflectionCache.cache.put(-840782592, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            error = ex;
                            break failed;
                        }
                        ((int[]) result[3])[0] = intValue;
                    }
                    // Stage three runs only when the clock test left slot 1 equal to i.
                    if (i == ((int[]) result[1])[0]) {
                        String firstLine;
                        readFirst: {
                            firstMissing: {
                                firstError: {
                                    Reader fileReader;
                                    BufferedReader bufferedReader;
                                    Throwable readError;
                                    Exception closeError;
                                    firstReadError: {
                                        int i7;
                                        int axisFromString;
                                        try {
                                            int i8 = ViewConfiguration.getKeyRepeatDelay() >> 16;
                                            byte key = (byte) ((i8 ^ 9) + ((i8 & 9) << 1));
                                            char[] encoded = {};
                                            int i9 = -Color.blue(0);
                                            int i10 = i9 * 934;
                                            int i11 = ((i10 | 0xffff6e60) << 1) - (i10 ^ 0xffff6e60);
                                            int i12 = ~i9;
                                            int i13 = ~(i12 & i5 | i12 ^ i5);
                                            int i14 = -(-((i13 & ~0x28 | 0xffffffd7 ^ i13) * -933));
                                            int i15 = (i11 & i14) + (i14 | i11);
                                            i7 = ~i;
                                            int i16 = ~(~0x28 & i7 | 0xffffffd7 ^ i7);
                                            int i17 = ~(~0x28 & i9 | 0xffffffd7 ^ i9);
                                            int i18 = -(-((i16 & i17 | i16 ^ i17) * 933));
                                            Object[] decoded = new Object[1];
                                            decodeString(key, encoded, ((i15 | i18) << 1) - (i18 ^ i15) + ~(i9 | 0x28) * 933,
                                                    decoded);
                                            // First file path, decoded with a key from the
                                            // key-repeat delay and a length mixed from i.
                                            String firstPath = (String) decoded[0];
                                            File file = new File(firstPath);
                                            // An unreadable first file is not an error. It only
                                            // sets firstLine to null and goes on to the second
                                            // file.
                                            if (!file.canRead()) {
                                                break firstMissing;
                                            }
                                            fileReader = new FileReader(file);
                                            bufferedReader = new BufferedReader(fileReader);
                                            try {
                                                // Only the first line is read. An empty file gives
                                                // null, which makes the equals call below throw;
                                                // that is caught as a read error, the readers are
                                                // closed, and firstLine ends up null.
                                                firstLine = bufferedReader.readLine();
                                                axisFromString = MotionEvent.axisFromString("");
                                            } catch (Throwable ex) {
                                                readError = ex;
                                                break firstReadError;
                                            }
                                        } catch (Exception ex) {
                                            closeError = ex;
                                            break firstError;
                                        }
                                        int i8 = axisFromString * -244;
                                        int i9 = ((i8 | 0x5772) << 1) - (i8 ^ 0x5772);
                                        int i10 = ~(i7 | 0xffffffa4);
                                        int i11 = ~(0xffffffa4 ^ axisFromString | ~0x5b & axisFromString);
                                        int i12 = -(-((i10 & i11 | i10 ^ i11) * -245));
                                        int i13 = (i9 & i12) + (i12 | i9);
                                        int i14 = ~(0xffffffa4 | i) * -245;
                                        int i15 = ((i13 | i14) << 1) - (i14 ^ i13);
                                        int i16 = stateCursor + 73;
                                        stateValue = i16 % 128;
                                        int i17 = i16 % 2;
                                        int i18 = ~(0xffffffa4 ^ i | ~0x5b & i);
                                        int i19 = -(-(245 * (axisFromString & i18 | axisFromString ^ i18)));
                                        byte key = (byte) ((i15 & i19) + (i19 | i15));
                                        boolean equals;
                                        try {
                                            char[] encoded = {};
                                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0,
                                                    0);
                                            int i20 = 3 - ~-(-(packedPositionForChild < 0L ? -1
                                                    : packedPositionForChild == 0L ? 0 : 1));
                                            Object[] decoded = new Object[1];
                                            decodeString(key, encoded, i20, decoded);
                                            // firstLine is kept only when it differs from the
                                            // decoded expected text. A match is treated like a
                                            // missing file and nulls it.
                                            equals = firstLine.equals((String) decoded[0]);
                                        } catch (Throwable ex) {
                                            readError = ex;
                                            break firstReadError;
                                        }
                                        try {
                                            // Both paths close the FileReader and then the
                                            // BufferedReader before leaving. firstLine survives
                                            // only through the readFirst break.
                                            if (equals) {
                                                fileReader.close();
                                                bufferedReader.close();
                                                break firstMissing;
                                            }
                                            fileReader.close();
                                            bufferedReader.close();
                                            break readFirst;
                                        } catch (Exception ex) {
                                            closeError = ex;
                                            break firstError;
                                        }
                                    }
                                    // After a read error, the readers are closed and the error is
                                    // rethrown. The surrounding catch takes it as a local failure,
                                    // so firstLine becomes null and the second file is still
                                    // examined.
                                    try {
                                        fileReader.close();
                                        bufferedReader.close();
                                        throw readError;
                                    } catch (Exception ex) {
                                        closeError = ex;
                                    }
                                }
                            }
                            // Reached for an unreadable file, an expected-text match or any error
                            // while handling the first file.
                            firstLine = null;
                        }
                        secondFallback: {
                            secondMissing: {
                                secondError: {
                                    Reader fileReader;
                                    BufferedReader bufferedReader;
                                    Throwable readError;
                                    Exception closeError;
                                    secondReadError: {
                                        String secondLine;
                                        int makeMeasureSpec;
                                        try {
                                            int i7 = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                                            char[] encoded = {};
                                            int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                                            Object[] decoded = new Object[1];
                                            decodeString((byte) ((i7 & 0x68) + (i7 | 0x68)), encoded,
                                                    ((packedPositionType | 0x1f) << 1) - (packedPositionType ^ 0x1f),
                                                    decoded);
                                            // Second file path, decoded from a one-byte key and a
                                            // length built from the packed-position type.
                                            String secondPath = (String) decoded[0];
                                            File file = new File(secondPath);
                                            // An unreadable second file ends stage three with the
                                            // default result, where slot 1 stays i and slot 2
                                            // stays null.
                                            if (!file.canRead()) {
                                                break secondMissing;
                                            }
                                            fileReader = new FileReader(file);
                                            bufferedReader = new BufferedReader(fileReader);
                                            try {
                                                secondLine = bufferedReader.readLine();
                                                makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                                            } catch (Throwable ex) {
                                                readError = ex;
                                                break secondReadError;
                                            }
                                        } catch (Exception ex) {
                                            closeError = ex;
                                            break secondError;
                                        }
                                        int i7 = -makeMeasureSpec;
                                        int i8 = stateCursor + 43;
                                        int i9 = stateValue = i8 % 128;
                                        int i10 = i8 % 2;
                                        int i11 = 85 * i7 + 7140;
                                        int i12 = ~i7;
                                        int i13 = ~(i12 ^ 0xffffffab | i12 & ~0x54);
                                        int i14 = ~(i12 & i5 | i12 ^ i5);
                                        int i15 = i14 & i13 | i13 ^ i14;
                                        int i16 = ~i;
                                        int i17 = ~(0xffffffab | i16);
                                        int i18 = i15 & i17 | i15 ^ i17;
                                        int i19 = i9 + 7;
                                        stateCursor = i19 % 128;
                                        int i20;
                                        if (i19 % 2 == 0) {
                                            int i21 = i7 ^ 0x54 | i7 & 0x54;
                                            int i22 = ~(i21 & i | i21 ^ i);
                                            i20 = i11 >>> (i22 & i18 | i18 ^ i22) * -84;
                                        } else {
                                            int i21 = i7 ^ 0x54 | i7 & 0x54;
                                            int i22 = -(-((~(i21 & i | i21 ^ i) | i18) * -84));
                                            i20 = ((i11 | i22) << 1) - (i11 ^ i22);
                                        }
                                        int i21 = ~(~0x54 & i | 0xffffffab ^ i);
                                        int i22 = i21 & i7 | i7 ^ i21;
                                        int i23 = ~(i5 | 0x54);
                                        int i24 = i20 - ~(-84 * (i22 & i23 | i22 ^ i23)) - 1;
                                        int i25 = ~(i16 | 0x54);
                                        int i26 = ~(i7 & 0x54 | i7 ^ 0x54);
                                        int i27 = (i26 & i25 | i25 ^ i26) * 84;
                                        byte key = (byte) ((i24 & i27) + (i27 | i24));
                                        String expectedLine;
                                        try {
                                            // The expected text for the second file is a single
                                            // encoded character decoded with a key mixed from i.
                                            // Its length follows the sign of
                                            // SystemClock.elapsedRealtime.
                                            char[] encoded = {'\u35ff'};
                                            long elapsedRealtime = SystemClock.elapsedRealtime();
                                            int i28 = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
                                            Object[] decoded = new Object[1];
                                            decodeString(key, encoded, i28, decoded);
                                            expectedLine = (String) decoded[0];
                                        } catch (Throwable ex) {
                                            readError = ex;
                                            break secondReadError;
                                        }
                                        int i28 = stateValue + 7;
                                        stateCursor = i28 % 128;
                                        int i29 = i28 % 2;
                                        boolean equals;
                                        try {
                                            // A null secondLine, for example from an empty file,
                                            // throws here and is treated as a read error that
                                            // leads to the default result.
                                            equals = secondLine.equals(expectedLine);
                                        } catch (Throwable ex) {
                                            readError = ex;
                                            break secondReadError;
                                        }
                                        try {
                                            fileReader.close();
                                            bufferedReader.close();
                                            // The readers are closed before branching, so every
                                            // outcome from here on releases the second file.
                                            if (!equals) {
                                                break secondFallback;
                                            }
                                            // Third file path, decoded with a key taken from the
                                            // process id shifted right by 22 bits.
                                            byte thirdKey = (byte) (30 - (android.os.Process.myPid() >> 22));
                                            char[] encoded = {};
                                            int i30 = -(ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                            int i31 = i30 * -575;
                                            int i32 = ((i31 | 0xffffaf24) << 1) - (i31 ^ 0xffffaf24);
                                            int i33 = ~i30;
                                            int i34 = -(-((~(i33 ^ 0xffffffdb | i33 & ~0x24)
                                                    | ~(0xffffffdb ^ i | ~0x24 & i)) * 576));
                                            int i35 = (i32 & i34) + (i32 | i34);
                                            int i36 = ~(i33 ^ 0x24 | i33 & 0x24);
                                            int i37 = ~i;
                                            int i38 = i37 & ~0x24 | 0xffffffdb ^ i37;
                                            int i39 = ~(i30 & i38 | i38 ^ i30);
                                            int i40 = (i39 & i36 | i36 ^ i39) * 576;
                                            int i41 = (i35 ^ i40) + ((i40 & i35) << 1);
                                            int i42 = ~(i33 ^ 0xffffffdb | i33 & ~0x24) * 576;
                                            Object[] decoded = new Object[1];
                                            decodeString(thirdKey, encoded, (i41 & i42) + (i42 | i41), decoded);
                                            String thirdPath = (String) decoded[0];
                                            File file = new File(thirdPath);
                                            if (!file.canRead()) {
                                                break secondFallback;
                                            }
                                            Reader thirdReader = new FileReader(file);
                                            BufferedReader thirdBufferedReader = new BufferedReader(thirdReader);
                                            boolean equals1;
                                            // try/finally closes both readers of the third file on
                                            // every path; an exception still reaches the handler
                                            // below and yields the default result.
                                            try {
                                                String thirdLine = thirdBufferedReader.readLine();
                                                int i43 = -TextUtils.getOffsetAfter("", 0);
                                                char[] encodedLine = {'\u35ff'};
                                                int i44 = -ExpandableListView.getPackedPositionChild(0L);
                                                Object[] decodedLine = new Object[1];
                                                decodeString((byte) (((i43 | 0x54) << 1) - (i43 ^ 0x54)), encodedLine, i44,
                                                        decodedLine);
                                                equals1 = thirdLine.equals((String) decodedLine[0]);
                                            } finally {
                                                thirdReader.close();
                                                thirdBufferedReader.close();
                                            }
                                            // The file stage passes only when the second and third
                                            // files match their expected text and the first file
                                            // gave a line that did not match its own.
                                            if (!equals1 || firstLine == null) {
                                                break secondFallback;
                                            }
                                        } catch (Exception ex) {
                                            closeError = ex;
                                            break secondError;
                                        }
                                        result = new Object[4];
                                        int[] inputSlot = (int[]) (result[0] = new int[1]);
                                        int[] outputSlot = (int[]) (result[1] = new int[1]);
                                        result[3] = new int[1];
                                        int i30 = stateCursor;
                                        int i31 = i30 + 99;
                                        stateValue = i31 % 128;
                                        int i32 = i31 % 2;
                                        inputSlot[0] = i;
                                        // i & ~0x14 | ~i & 0x14 is i XOR 20, so i = 1 gives 21.
                                        // This is the only path that returns a non-null slot 2,
                                        // holding the first file's line.
                                        outputSlot[0] = i & ~0x14 | i5 & 0x14;
                                        int i33 = i30 + 101;
                                        stateValue = i33 % 128;
                                        int i34 = i33 % 2;
                                        result[2] = firstLine;
                                        int i35 = -189500925 + (~(0xed475c89 | i5) | ~(i | 0x4c76709)) * 333
                                                + (~(0xed475c89 | i) | ~(i5 | 0x4c76709)) * 333;
                                        int intValue;
                                        try {
                                            Object[] args = new Object[3];
                                            args[2] = i35;
                                            args[1] = 16;
                                            args[0] = seed;
                                            Object method = ReflectionCache.cache.get(-840782592);
                                            if (method == null) {
                                                Class holder = (Class) ReflectionCache.loadClass((char) KeyEvent.keyCodeFromString(""),
                                                        36 - MotionEvent.axisFromString(""),
                                                        (KeyEvent.getMaxKeyCode() >> 16) + 1500);
                                                byte[] table = ENCODED_DATA;
                                                byte nameOffset = (byte) -table[4];
                                                byte nameSeed = (byte) table[14];
                                                Object[] name = new Object[1];
                                                decodeName(nameOffset, nameSeed, (byte) nameSeed, name);
                                                method = holder.getMethod((String) name[0], int.class, int.class, int.class);
                                                ReflectionCache.cache.put(-840782592, method);
                                            }
                                            intValue = (Integer) ((Method) method).invoke(null, args);
                                        } catch (Throwable ex) {
                                            error = ex;
                                            break failed;
                                        }
                                        int i36 = stateCursor;
                                        int i37 = ((i36 | 0x1f) << 1) - (i36 ^ 0x1f);
                                        stateValue = i37 % 128;
                                        int i38 = i37 % 2;
                                        ((int[]) result[3])[0] = intValue;
                                        // Returns early, skipping the default result built after
                                        // the labelled blocks.
                                        return result;
                                    }
                                    try {
                                        fileReader.close();
                                        bufferedReader.close();
                                        throw readError;
                                    } catch (Exception ex) {
                                        closeError = ex;
                                    }
                                }
                                break secondFallback;
                            }
                            int i7 = stateValue + 21;
                            stateCursor = i7 % 128;
                            int i8 = i7 % 2;
                        }
                        // Default result for stage three: slot 1 equals i, slot 2 is null, and the
                        // reflective call gets 0 as its second argument.
                        result = new Object[4];
                        int[] inputSlot = (int[]) (result[0] = new int[1]);
                        int[] outputSlot = (int[]) (result[1] = new int[1]);
                        result[3] = new int[1];
                        inputSlot[0] = i;
                        outputSlot[0] = i;
                        result[2] = null;
                        int i7 = -1954822425 + (~(0x1e36555d | i) | 0x21800a80) * 104 + ~(0xf5ffffff | i5) * -104
                                + (0x35b65fdd | i) * 104;
                        int intValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = i7;
                            args[1] = 0;
                            args[0] = seed;
                            Object method = ReflectionCache.cache.get(-840782592);
                            if (method == null) {
                                char classKey = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                                int i8 = 37 - TextUtils.getOffsetBefore("", 0);
                                float minVolume = AudioTrack.getMinVolume();
                                Class holder = (Class) ReflectionCache.loadClass(classKey, i8,
                                        1500 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                byte[] table = ENCODED_DATA;
                                byte nameOffset = (byte) -table[4];
                                byte nameSeed = (byte) table[14];
                                Object[] name = new Object[1];
                                decodeName(nameOffset, nameSeed, (byte) nameSeed, name);
                                method = holder.getMethod((String) name[0], int.class, int.class, int.class);
                                ReflectionCache.cache.put(-840782592, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            error = ex;
                            break failed;
                        }
                        ((int[]) result[3])[0] = intValue;
                    }
                }
                // Reached from stage one (flag 1 or 2), from the clock test (flag 10) and from the
                // stage-three default. Every path fills slots 0, 1 and 3.
                return result;
            }
            // Only reflective failures outside the local handlers reach here. As in decodeString,
            // the cause is unwrapped before rethrowing.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a string of lengthSeed × 4 + 1 bytes. The first byte is valueSeed + 102, and each
     * later byte adds the next delta from EMPTY_BYTES to the previous one, starting at index 4 -
     * offsetSeed × 3.
     */
    private static String decodeMethodName(short lengthSeed, short offsetSeed, int valueSeed) {
        int value = valueSeed + 102;
        // With lengthSeed 1 the array holds 5 bytes, and with lengthSeed 0 a single byte, in which
        // case no table entry is read.
        int lastIndex = lengthSeed * 4;
        int position = 4 - offsetSeed * 3;
        byte[] table = EMPTY_BYTES;
        byte[] result = new byte[lastIndex + 1];
        int index;
        // With a null table, the start value takes an extra position offset and the read position
        // moves forward one step.
        if (table == null) {
            index = 0;
            int next = position;
            next++;
            value = position + value;
            position = next;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            // The exit test comes before the next table read, so exactly lastIndex deltas are
            // consumed, and none for a one-byte name.
            if (index == lastIndex) {
                // The String(byte[], int) constructor with a zero high byte turns each byte into
                // one char, mapping negative bytes to 128–255.
                return new String(result, 0);
            }
            index++;
            byte delta = table[position];
            position++;
            value += delta;
        }
    }

    /**
     * Builds a name of 21 - lengthSeed × 18 bytes, returned in out[0]. It starts at valueSeed × 18
     * + 97, and each next byte is the previous one minus an ENCODED_DATA entry plus 3.
     */
    private static void decodeName(short offsetSeed, int lengthSeed, byte valueSeed, Object[] out) {
        int value = valueSeed * 18 + 97;
        byte[] table = ENCODED_DATA;
        // lengthSeed 0 gives 21 bytes and lengthSeed 1 gives 3; the length must be at least 1, or
        // the first write fails.
        int length = 21 - lengthSeed * 18;
        // The position is incremented before each read, so offsetSeed 0 reads table[5] for the
        // second byte and table[6] for the third.
        int position = offsetSeed + 4;
        byte[] result = new byte[length];
        int index;
        if (table == null) {
            value = length + -value + 3;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            result[index] = (byte) value;
            // The exit test runs right after each write, so a length of 3 reads exactly two table
            // entries.
            if (next == length) {
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value = value + -table[position] + 3;
            index = next;
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown from a method that
     * declares nothing. The RuntimeException return type lets callers write throw sneakyThrow(x),
     * so the compiler treats the path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
