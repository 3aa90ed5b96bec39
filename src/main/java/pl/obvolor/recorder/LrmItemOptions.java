/*
 * Holds seven option values (bitrate, playlist URL and position, request headers, video session
 * id, license timeout, audio ids) and creates them through the inner Builder. builder() seeds a
 * throwaway instance with bitrate 800 and calls buildUpon(), and Builder.build() copies the values
 * back through the static store helpers. The store helpers and most outer-class accessors also
 * advance the shared static counters flowIndex and flowMarker modulo 128, and some of them branch
 * on the parity of those counters. runChecks() is separate: it decodes strings with
 * decodeStrings(), probes methods and files, and returns a four-slot array whose status word is
 * the request value with flag bits flipped.
 */
package pl.obvolor.recorder;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import runtime.CipherBlock;
import runtime.ReflectionLoader;

/**
 * Once built, an instance changes only through setLicenseTimeout(); every other field is fixed by
 * Builder.build().
 */
public class LrmItemOptions
{
    /**
     * Builder.bitrate() does not check its argument against BITRATE_MIN or BITRATE_MAX, so any int
     * is stored exactly as given.
     */
    public static final int BITRATE_MIN = 0;
    public static final int BITRATE_MAX = 195225786;
    /**
     * builder() seeds new builders with the literal 800, which is the same value as
     * BITRATE_TYPICAL_PHONE.
     */
    public static final int BITRATE_TYPICAL_PHONE = 800;
    public static final int BITRATE_TYPICAL_TAB = 2000;
    private int bitrate;
    private String playlistUrl;
    /**
     * Boxed, so null means that no position was given, and getPlaylistPosition() returns that null
     * rather than a default.
     */
    private Integer playlistPosition;
    /**
     * Holds the map that Builder.build() passed in, which is the Builder's own copy.
     * getRequestHeaders() returns this same map object, so changes made through it are seen by
     * later reads and by buildUpon().
     */
    private Map<String, String> requestHeaders;
    private String videoSessionId;
    /**
     * Nullable. This is the only field with a public setter on a built instance.
     */
    private Long licenseTimeout;
    /**
     * Stored by reference: Builder.audioIds() and build() assign the caller's list without copying
     * it, so the options share that list with whoever supplied it.
     */
    private List<String> audioIds;

    /**
     * Advanced only inside decodeStrings(). Each write is reduced % 128, and the values never feed
     * the decoded output.
     */
    private static int decodeStateA;
    private static int decodeStateB;

    /**
     * Byte table read by decodeLookupName(). Call sites take entries 4 and 14 of it as the start,
     * offset and count arguments for the reflective name lookups.
     */
    private static final byte[] nameBytes;

    /**
     * Subtraction table for decodeMemberName(). Its length and its entry 2 also supply the name
     * arguments for two reflective lookups in decodeStrings().
     */
    private static final byte[] decodeKeyBytes = { };

    /**
     * Shared counters updated by most methods here. Each write is reduced % 128, and several
     * methods branch on whether an intermediate sum is even or odd. They are static, so every
     * object and every call advances the same pair.
     */
    private static int flowIndex;
    private static int flowMarker;

    private static final int nameSeed = 37;

    private static final int decodeKeySeed;

    /**
     * Key schedule for decodeStrings(). Each entry passes through a reflective int-to-int method
     * before use, and at least 18 entries are needed because the block loop reads indexes 0
     * through 17.
     */
    private static int[] lookupKeys;

    static {
        nameBytes = new byte[] { };

        decodeKeySeed = 149;

        // The counters start at 0 and 1. Every later update adds a non-negative amount and takes %
        // 128, so they stay within 0..127.
        flowIndex = 0;
        flowMarker = 1;
        decodeStateA = 0;
        decodeStateB = 1;

        lookupKeys = new int[] { };
    }

    // Field stores used by Builder.build(); the counter arithmetic in them may deliberately throw.
    private static int storeBitrate(LrmItemOptions options, int bitrate) {
        int step = flowIndex + 79;
        int state = step % 128;
        flowMarker = state;
        int parity = step % 2;
        options.bitrate = bitrate;
        if (parity == 0) {
            int trap = 14 / 0;
        }
        state += 59;
        flowIndex = state % 128;
        if (state % 2 != 0) {
            int trap = 80 / 0;
        }
        // build() ignores this return value; the store helpers return their argument only as a
        // pass-through.
        return bitrate;
    }

    /**
     * Sets flowIndex from flowMarker, stores the URL unchanged (null allowed), then sets
     * flowMarker from the new flowIndex. For example, flowMarker 10 gives flowIndex (10 + 119) %
     * 128 = 1 and then flowMarker (1 + 65) % 128 = 66.
     */
    private static String storePlaylistUrl(LrmItemOptions options, String playlistUrl) {
        int step = flowMarker + 119;
        int state = flowIndex = step % 128;
        options.playlistUrl = playlistUrl;
        int nextStep = state + 65;
        flowMarker = nextStep % 128;
        return playlistUrl;
    }

    /**
     * Both counter writes go to flowIndex and both start from the same saved flowMarker. Only the
     * second value, (flowMarker + 21) % 128, survives, and flowMarker itself is not changed here.
     */
    private static Integer storePlaylistPosition(LrmItemOptions options, Integer playlistPosition) {
        int state = flowMarker;
        int step = state + 81;
        flowIndex = step % 128;
        options.playlistPosition = playlistPosition;
        int nextStep = state + 21;
        flowIndex = nextStep % 128;
        return playlistPosition;
    }

    /**
     * Stores the map reference as given. The copy was already taken in Builder.requestHeaders() or
     * buildUpon(), so the built options and the Builder that built them hold the same map.
     */
    private static Map<String, String> storeRequestHeaders(LrmItemOptions options, Map<String, String> requestHeaders) {
        int step = flowIndex + 51;
        int state = flowMarker = step % 128;
        options.requestHeaders = requestHeaders;
        int nextStep = state + 93;
        flowIndex = nextStep % 128;
        return requestHeaders;
    }

    /**
     * flowMarker is written twice from the same starting flowIndex. Only the second value,
     * (flowIndex + 119) % 128, remains, and flowIndex is left untouched.
     */
    private static String storeVideoSessionId(LrmItemOptions options, String videoSessionId) {
        int state = flowIndex;
        int step = state + 43;
        flowMarker = step % 128;
        options.videoSessionId = videoSessionId;
        int nextStep = state + 119;
        flowMarker = nextStep % 128;
        return videoSessionId;
    }

    /**
     * Follows the same pattern as the URL store: flowIndex = (flowMarker + 13) % 128, then
     * flowMarker = (flowIndex + 89) % 128. For flowMarker 0 this gives 13 and then 102.
     */
    private static Long storeLicenseTimeout(LrmItemOptions options, Long licenseTimeout) {
        int step = flowMarker + 13;
        int state = flowIndex = step % 128;
        options.licenseTimeout = licenseTimeout;
        int nextStep = state + 89;
        flowMarker = nextStep % 128;
        return licenseTimeout;
    }

    /**
     * Assigns the list without copying it, so later changes to the caller's list show through
     * getAudioIds().
     */
    private static List<String> storeAudioIds(LrmItemOptions options, List<String> audioIds) {
        int step = flowIndex + 15;
        int state = step % 128;
        flowMarker = state;
        int parity = step % 2;
        options.audioIds = audioIds;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        state += 117;
        flowIndex = state % 128;
        return audioIds;
    }

    /**
     * Creates a throwaway instance only to carry the starting bitrate of 800; all other fields
     * start null, so the returned Builder copies null for them. Because Builder is a non-static
     * inner class, it keeps that instance as its enclosing object, though none of its methods read
     * it.
     */
    public static Builder builder() {
        final LrmItemOptions options = new LrmItemOptions();
        options.bitrate = 800;
        final Builder builder = options.buildUpon();
        int step = flowIndex + 77;
        flowMarker = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return builder;
    }

    /**
     * Private, so instances come only from Builder.build() and from the seed instance inside
     * builder().
     */
    private LrmItemOptions() {
    }

    /**
     * Reads the field between two counter updates and returns it unchanged, null included. For
     * example, flowMarker 5 gives flowIndex (5 + 123) % 128 = 0 and then flowMarker 25.
     */
    public String getVideoSessionId() {
        int step = flowMarker + 123;
        int state = flowIndex = step % 128;
        String temp = videoSessionId;
        int nextStep = state + 25;
        flowMarker = nextStep % 128;
        return temp;
    }

    public String getPlaylistUrl() {
        int step = flowIndex + 113;
        int state = flowMarker = step % 128;
        String temp = playlistUrl;
        int nextStep = state + 81;
        flowIndex = nextStep % 128;
        return temp;
    }

    /**
     * flowMarker is written twice from the saved flowIndex. Only (flowIndex + 61) % 128 remains,
     * and flowIndex itself does not change.
     */
    public Integer getPlaylistPosition() {
        int state = flowIndex;
        int step = state + 3;
        flowMarker = step % 128;
        Integer temp = playlistPosition;
        int nextStep = state + 61;
        flowMarker = nextStep % 128;
        return temp;
    }

    /**
     * Returns the primitive field. Every Builder starts from an existing instance's bitrate, so
     * the value is 800 from builder() unless Builder.bitrate() replaced it.
     */
    public int getBitrate() {
        int step = flowIndex + 31;
        flowMarker = step % 128;
        int temp = bitrate;
        if (step % 2 == 0) {
            int trap = 65 / 0;
        }
        return temp;
    }

    /**
     * Returns the stored map itself, not a copy, so callers can change what later reads and
     * buildUpon() see.
     */
    public Map<String, String> getRequestHeaders() {
        int state = flowIndex;
        int step = state + 63;
        flowMarker = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        Map<String, String> temp = requestHeaders;
        state += 83;
        flowMarker = state % 128;
        return temp;
    }

    /**
     * flowIndex becomes (flowMarker + 45) % 128 and flowMarker becomes (flowIndex + 45) % 128. For
     * example, flowMarker 0 gives 45 and then 90.
     */
    public Long getLicenseTimeout() {
        int step = flowMarker + 45;
        int state = flowIndex = step % 128;
        Long temp = licenseTimeout;
        int nextStep = state + 45;
        flowMarker = nextStep % 128;
        return temp;
    }

    /**
     * The only mutator on a built instance. The new value is assigned before the parity test on
     * (flowIndex + 1), so it is already in place whichever branch runs.
     */
    public void setLicenseTimeout(final Long licenseTimeout) {
        int step = flowIndex + 1;
        int state = step % 128;
        flowMarker = state;
        int parity = step % 2;
        this.licenseTimeout = licenseTimeout;
        if (parity == 0) {
            throw null;
        }
        state += 101;
        flowIndex = state % 128;
    }

    /**
     * Returns the list reference that was captured at build time, shared with the caller who
     * supplied it.
     */
    public List<String> getAudioIds() {
        int step = flowMarker + 33;
        int state = flowIndex = step % 128;
        final List<String> list = audioIds;
        int nextStep = state + 31;
        flowMarker = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return list;
    }

    // Decrypts the packed words in firstKeys and stores the first targetLength chars in stringHolder[0].
    private static void decodeStrings(final int targetLength, final int[] firstKeys, final Object[] stringHolder) {
        // Any failure in the body, including exceptions from reflectively invoked methods, ends in
        // the outer catch, which rethrows it unchecked through rethrow().
        try {
            // decoder carries the two 32-bit halves of the current block (left and right) and the
            // block index that the reflective round and step methods also receive.
            final CipherBlock decoder = new CipherBlock();
            final char[] outChars = new char[4];
            // Each input int yields two 16-bit chars, so the buffer holds 2 * firstKeys.length
            // chars. targetLength must not exceed that, or the final String constructor throws.
            final char[] outputBuffer = new char[firstKeys.length * 2];
            // First pass over lookupKeys: each entry is transformed by the reflective int method
            // cached under -2104313412. Only the resulting array's length is used afterwards, to
            // size keysCopy.
            int[] finalKeys = lookupKeys;
            if (finalKeys != null) {
                int step = decodeStateA + 101;
                decodeStateB = step % 128;
                final int length = finalKeys.length;
                final int[] decodedKeys = new int[length];
                for (int k = 0; k < length; ++k) {
                    int key = finalKeys[k];
                    int decoded;
                    try {
                        Object[] args = {key};
                        // Reflective lookups are cached in ReflectionLoader.methodCache by an int
                        // key. The class load and getMethod() run only on the first call that
                        // misses, and every later call and every other site using the same key
                        // reuses the cached Method.
                        Object method = ReflectionLoader.methodCache.get(-2104313412);
                        if (method == null) {
                            Class type = (Class) ReflectionLoader.loadClass((char) (36163
                                    - ExpandableListView.getPackedPositionChild(0L)),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 23,
                                    955 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                            byte nameOffset = (byte) 3;
                            byte nameCount = (byte) (nameOffset - 3);
                            method = type.getMethod(decodeMemberName(nameOffset, nameCount, (byte) nameCount), int.class);
                            ReflectionLoader.methodCache.put(-2104313412, method);
                        }
                        // This is a static invocation with a null receiver. The boxed result is
                        // unboxed here, so a null return would throw.
                        decoded = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedKeys[k] = decoded;
                }
                finalKeys = decodedKeys;
            }
            final int length = finalKeys.length;
            final int[] keysCopy = new int[length];
            // Second pass: repeats the same transform and this time keeps the transformed values,
            // then copies them into keysCopy. A failure here is held in failure and unwrapped
            // after the labelled block.
            int[] finalKeys2 = lookupKeys;
            Throwable failure;
            decode: {
                if (finalKeys2 != null) {
                    int sourceLength = finalKeys2.length;
                    int[] decodedKeys = new int[sourceLength];
                    for (int k = 0; k < sourceLength; ++k) {
                        int step = decodeStateA + 103;
                        decodeStateB = step % 128;
                        int key = finalKeys2[k];
                        int decoded;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionLoader.methodCache.get(-2104313412);
                            if (method == null) {
                                Class type = (Class) ReflectionLoader.loadClass((char) (36164
                                        - (ViewConfiguration.getScrollBarSize() >> 8)),
                                        (ViewConfiguration.getEdgeSlop() >> 16) + 23,
                                        955 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                byte nameOffset = (byte) 3;
                                byte nameCount = (byte) (nameOffset - 3);
                                method = type.getMethod(decodeMemberName(nameOffset, nameCount, (byte) nameCount), int.class);
                                ReflectionLoader.methodCache.put(-2104313412, method);
                            }
                            decoded = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedKeys[k] = decoded;
                    }
                    finalKeys2 = decodedKeys;
                }
                // Copies exactly as many keys as the first pass counted, which is the number of
                // entries in lookupKeys.
                System.arraycopy(finalKeys2, 0, keysCopy, 0, length);
                // Blocks are read in pairs of ints starting at index 0, and the loop stops once
                // decoder.index reaches firstKeys.length. Nothing else in this method moves the
                // index, so the reflective step call at the end of each block is what advances it.
                decoder.index = 0;
                blocks: while (true) {
                    if (decoder.index < firstKeys.length) {
                        // Splits two packed ints into four 16-bit chars and rebuilds the halves.
                        // For example, 0x12345678 gives chars 0x1234 and 0x5678, and left =
                        // (0x1234 << 16) + 0x5678 = 0x12345678 again. Reading index + 1 means
                        // firstKeys needs an even length.
                        outChars[0] = (char) (firstKeys[decoder.index] >> 16);
                        outChars[1] = (char) firstKeys[decoder.index];
                        outChars[2] = (char) (firstKeys[decoder.index + 1] >> 16);
                        outChars[3] = (char) firstKeys[decoder.index + 1];
                        decoder.left = (outChars[0] << 16) + outChars[1];
                        decoder.right = (outChars[2] << 16) + outChars[3];
                        // Reverses the key order before the rounds and again after them, so
                        // keysCopy is back in its original order for the next block.
                        CipherBlock.reverseKeys(keysCopy);
                        int round = 0;
                        // Sixteen Feistel rounds: left is XORed with the round key and passed
                        // through roundFunction, then through the reflective method cached under
                        // 28378140. The halves then swap, with the new right taken from that
                        // method's result.
                        while (round < 16) {
                            decoder.left ^= keysCopy[round];
                            int mixed = CipherBlock.roundFunction(decoder.left);
                            int result;
                            try {
                                Object[] args = new Object[4];
                                args[3] = decoder;
                                args[2] = decoder;
                                args[1] = mixed;
                                args[0] = decoder;
                                Object method = ReflectionLoader.methodCache.get(28378140);
                                if (method == null) {
                                    long elapsed = SystemClock.elapsedRealtimeNanos();
                                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    long packed = ExpandableListView.getPackedPositionForGroup(0);
                                    Class type = (Class) ReflectionLoader.loadClass((char) ((elapsed
                                            < 0L ? -1 : elapsed == 0L ? 0 : 1) + 29570),
                                            32
                                            - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1),
                                            (packed < 0L ? -1 : packed == 0L ? 0 : 1)
                                            + 1417);
                                    byte nameOffset = (byte) decodeKeyBytes.length;
                                    byte nameCount = (byte) (nameOffset - 4);
                                    method = type.getMethod(decodeMemberName(nameOffset, nameCount, (byte) nameCount),
                                            Object.class, int.class, Object.class, Object.class);
                                    ReflectionLoader.methodCache.put(28378140, method);
                                }
                                result = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break blocks;
                            }
                            decoder.left = decoder.right;
                            decoder.right = result;
                            round++;
                            int step = decodeStateB + 49;
                            decodeStateA = step % 128;
                        }
                        // Undoes the last swap and XORs the halves with keys 16 and 17. The halves
                        // are then split back into four chars, written at outputBuffer[index * 2]
                        // through outputBuffer[index * 2 + 3].
                        final int total = decoder.left;
                        decoder.left = decoder.right;
                        decoder.right = total;
                        decoder.right ^= keysCopy[16];
                        decoder.left ^= keysCopy[17];
                        outChars[0] = (char) (decoder.left >>> 16);
                        outChars[1] = (char) decoder.left;
                        outChars[2] = (char) (decoder.right >>> 16);
                        outChars[3] = (char) decoder.right;
                        CipherBlock.reverseKeys(keysCopy);
                        outputBuffer[decoder.index * 2] = outChars[0];
                        outputBuffer[decoder.index * 2 + 1] = outChars[1];
                        outputBuffer[decoder.index * 2 + 2] = outChars[2];
                        outputBuffer[decoder.index * 2 + 3] = outChars[3];
                        // Calls the reflective step method cached under -1812050975, passing the
                        // decoder as both arguments; on success, continue starts the next block.
                        try {
                            Object[] args = {decoder, decoder};
                            Object method = ReflectionLoader.methodCache.get(-1812050975);
                            if (method == null) {
                                float complex = TypedValue.complexToFloat(0);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class type = (Class) ReflectionLoader.loadClass((char) (complex
                                        > 0.0F ? 1 : complex == 0.0F ? 0 : -1),
                                        (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 19,
                                        (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 541);
                                byte nameOffset = (byte) (decodeKeyBytes[2] - 1);
                                byte nameCount = (byte) nameOffset;
                                method = type.getMethod(decodeMemberName(nameOffset, nameCount, (byte) nameCount),
                                        Object.class, Object.class);
                                ReflectionLoader.methodCache.put(-1812050975, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Keeps only the first targetLength chars of the buffer. For example, 2 ints
                    // give 4 chars, and targetLength 3 keeps 3 of them.
                    stringHolder[0] = new String(outputBuffer, 0, targetLength);
                    return;
                }
            }
            // Reached only through break decode, when the second key transform throws. The wrapped
            // cause is rethrown if there is one, otherwise the throwable itself.
            final Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        }
        catch (final Throwable exception) {
            throw rethrow(exception);
        }
    }

    /**
     * Copies every field into a new Builder tied to this instance. Bitrate, URL, position, session
     * id, timeout and audio ids go through the setters, while a non-null header map is copied
     * straight into the field, so the Builder's map is independent of this instance's map.
     */
    public Builder buildUpon() {
        final Builder builder = new Builder();
        builder.bitrate(bitrate);
        builder.playlistUrl(playlistUrl);
        builder.playlistPosition(playlistPosition);
        // A null map is left as the Builder's default null rather than being passed to
        // requestHeaders().
        if (requestHeaders != null) {
            builder.requestHeaders = new HashMap<>(requestHeaders);
            int step = flowIndex + 27;
            flowMarker = step % 128;
        }
        builder.videoSessionId(videoSessionId);
        builder.licenseTimeout(licenseTimeout);
        builder.audioIds(audioIds);
        int step = flowMarker + 15;
        flowIndex = step % 128;
        return builder;
    }

    // Runs the environment checks; the result holds {request}, {status}, an optional line and {code}.
    public static Object[] runChecks(final int request, final int context) {
        // The whole method sits in one try, so any Throwable, including checked ones unwrapped
        // from reflective calls, leaves through rethrow() without a throws clause.
        try {
            int step = flowMarker + 75;
            flowIndex = step % 128;
            // The parity of (flowMarker + 75) picks which of two name arrays is prepared. Either
            // way, names has at least the two slots that the probe loop reads at positions 0 and
            // 1.
            int parity = step % 2;
            Throwable failure;
            failed: {
                Object[] result;
                resolved: {
                    fallback: {
                        String[] names;
                        int argb;
                        Exception error;
                        try {
                            if (parity != 0) {
                                names = new String[5];
                                int nameLength = View.resolveSize(0, 1) * 81;
                                int[] data = {};
                                Object[] out = new Object[1];
                                decodeStrings(nameLength, data, out);
                                names[1] = (String) out[0];
                            } else {
                                names = new String[2];
                                int nameLength = View.resolveSize(0, 0) + 19;
                                int[] data = {};
                                Object[] out = new Object[1];
                                decodeStrings(nameLength, data, out);
                                names[0] = (String) out[0];
                            }
                            argb = Color.argb(0, 0, 0, 0);
                        } catch (Exception e) {
                            error = e;
                            break fallback;
                        }
                        int negated = -argb;
                        int state = flowIndex;
                        // (x & c) + (x | c) equals x + c, and so do (x ^ c) + ((x & c) << 1) and
                        // ((x | c) << 1) - (x ^ c). The counter updates and length arguments in
                        // this method are additions written in these forms. For example, flowIndex
                        // 10 gives (10 & 31) + (10 | 31) = 10 + 31 = 41.
                        int mixed = (state & 0x1f) + (state | 0x1f);
                        int marker = flowMarker = mixed % 128;
                        int product = negated * -344 - 6192;
                        int next = marker + 5;
                        int index = next % 128;
                        flowIndex = index;
                        int lengthBase;
                        if (next % 2 != 0) {
                            try {
                                int inverted = ~negated;
                                int invertedAgain = ~negated;
                                lengthBase = product / (345 >> (~(invertedAgain ^ request | invertedAgain & request)
                                        | ~(inverted ^ 0xffffffed | inverted & ~0x12)));
                            } catch (Exception e) {
                                error = e;
                                break fallback;
                            }
                        } else {
                            int low = ~(~negated | 0xffffffed);
                            int inverted = ~negated;
                            int high = ~(inverted ^ request | inverted & request);
                            int term = -(-((low ^ high | low & high) * 345));
                            lengthBase = (product ^ term) + ((term & product) << 1);
                        }
                        // ((index | 0x47) << 1) - (index ^ 0x47) is index + 71, so flowMarker
                        // becomes (index + 71) % 128.
                        int afterStep = ((index | 0x47) << 1) - (index ^ 0x47);
                        flowMarker = afterStep % 128;
                        int complement;
                        int position;
                        try {
                            int inverted = ~negated;
                            complement = ~request;
                            int left = ~(inverted ^ complement | inverted & complement);
                            int right = ~(0xffffffed ^ negated | ~0x12 & negated);
                            int sum = lengthBase - ~-(-((left ^ right | right & left) * 345)) - 1;
                            int masked = inverted & ~0x12 | inverted ^ 0xffffffed;
                            int term = -(-(~(masked & request | masked ^ request) * 345));
                            int[] data = {};
                            Object[] out = new Object[1];
                            // Overwrites names[1] with another decoded name. position starts at 0,
                            // so the loop probes names[0] first.
                            decodeStrings((sum ^ term) + ((term & sum) << 1), data, out);
                            names[1] = (String) out[0];
                            position = 0;
                        } catch (Exception e) {
                            error = e;
                            break fallback;
                        }
                        while (true) {
                            String methodName;
                            int nameLength;
                            int[] data;
                            try {
                                // Reached when both names have been probed without a true result.
                                // The status word stays equal to request, and the reflective code
                                // method gets 0 as its middle argument.
                                if (position >= 2) {
                                    result = new Object[4];
                                    int[] first = (int[]) (result[0] = new int[1]);
                                    int[] second = (int[]) (result[1] = new int[1]);
                                    result[3] = new int[1];
                                    first[0] = request;
                                    second[0] = request;
                                    result[2] = null;
                                    int cleared = ~(0xfd88b6b5 | request);
                                    int argument = -269322757 + (0x277084a | cleared) * -280
                                            + (cleared | ~(0xeaf73eca | request)) * 140
                                            + (~(0xffffbeff | request) | ~(0xfd88f7b5 | complement)
                                            | ~(0xeaf77fca | complement)) * 140;
                                    int code;
                                    try {
                                        Object[] args = new Object[3];
                                        args[2] = argument;
                                        args[1] = 0;
                                        args[0] = context;
                                        // All call sites of the three-int method share cache key
                                        // -840782592, so whichever runs first performs the class
                                        // load and name lookup, and the rest reuse it.
                                        Object method = ReflectionLoader.methodCache.get(-840782592);
                                        if (method == null) {
                                            Class type = (Class) ReflectionLoader.loadClass((char) (KeyEvent.getMaxKeyCode()
                                                    >> 16), 37 - Color.argb(0, 0, 0, 0),
                                                    1500 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                            byte nameStart = nameBytes[4];
                                            byte nameCount = nameStart;
                                            Object[] nameOut = new Object[1];
                                            decodeLookupName(nameStart, nameCount, nameCount, nameOut);
                                            method = type.getMethod((String) nameOut[0], int.class, int.class, int.class);
                                            ReflectionLoader.methodCache.put(-840782592, method);
                                        }
                                        // Invoked statically with (context, 0 or 16, argument),
                                        // where argument depends only on request. The middle value
                                        // is 16 on every path that flips a bit of the status word
                                        // and 0 on every path that leaves it equal to request.
                                        code = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    ((int[]) result[3])[0] = code;
                                    break resolved;
                                }
                                // Each probe pairs names[position], used as a method name, with a
                                // class name decoded afresh on every pass. nameLength works out to
                                // the packed group value plus 16.
                                methodName = names[position];
                                int group = ExpandableListView.getPackedPositionGroup(0L);
                                nameLength = ((group | 0x10) << 1) - (group ^ 0x10);
                                data = new int[]{};
                            } catch (Exception e) {
                                error = e;
                                break;
                            }
                            int counter = flowMarker;
                            int counterSum = (counter & 5) + (counter | 5);
                            flowIndex = counterSum % 128;
                            try {
                                Object[] out = new Object[1];
                                decodeStrings(nameLength, data, out);
                                // Loads the class by its decoded name and calls the no-argument
                                // method on it. The return value is cast to Boolean, so a
                                // non-Boolean result throws ClassCastException, and the loop's
                                // catch turns that into the fallback result.
                                Class type = Class.forName((String) out[0]);
                                if (!(Boolean) type.getMethod(methodName).invoke(type, null)) {
                                    // Moves to the next name: shifted = position - 97, then
                                    // position = shifted + 98. For example, position 0 gives -97
                                    // and then 1.
                                    int shifted = (position ^ 0xffffff9f) + ((position & ~0x60) << 1);
                                    position = (shifted & 0x62) + (shifted | 0x62);
                                    continue;
                                }
                            } catch (Exception e) {
                                error = e;
                                break;
                            }
                            int latest = flowMarker;
                            int latestSum = (latest & 0x79) + (latest | 0x79);
                            int latestIndex = latestSum % 128;
                            flowIndex = latestIndex;
                            int latestParity = latestSum % 2;
                            int expected;
                            int[] first;
                            int[] second;
                            try {
                                // Both branches compute request ^ 1, since ~(r & 1) & (r | 1) and
                                // r & ~1 | ~r & 1 each flip only bit 0. For example, request 6
                                // gives 7.
                                expected = latestParity != 0 ? ~(request & 1) & (request | 1)
                                        : request & ~1 | complement & 1;
                                result = new Object[4];
                                first = (int[]) (result[0] = new int[1]);
                                second = (int[]) (result[1] = new int[1]);
                                result[3] = new int[1];
                            } catch (Exception e) {
                                error = e;
                                break;
                            }
                            int stepSum = (latestIndex & 0x33) + (latestIndex | 0x33);
                            int stepIndex = stepSum % 128;
                            flowMarker = stepIndex;
                            try {
                                first[0] = request;
                            } catch (Exception e) {
                                error = e;
                                break;
                            }
                            int finalSum = ((stepIndex | 0x6b) << 1) - (stepIndex ^ 0x6b);
                            flowIndex = finalSum % 128;
                            int code;
                            int[] codes;
                            try {
                                // A probed method returned true, so the status word records this
                                // as bit 0 flipped.
                                second[0] = expected;
                                result[2] = null;
                                int argument = -1474629125 + (~(0xdff045ed | complement) | 0xf770506d) * -602
                                        + (~(0xdff045ed | request) | 0x20001000 | ~(0xf77ffa7f | complement)) * -301
                                        + ~(complement | 0xf770506d) * 301;
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = argument;
                                    args[1] = 16;
                                    args[0] = context;
                                    Object method = ReflectionLoader.methodCache.get(-840782592);
                                    if (method == null) {
                                        long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                                        Class type = (Class) ReflectionLoader.loadClass((char) ((packed
                                                < 0L ? -1 : packed == 0L ? 0 : 1) + 1),
                                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 37,
                                                1500 - TextUtils.getCapsMode("", 0, 0));
                                        byte nameStart = nameBytes[4];
                                        byte nameCount = nameStart;
                                        Object[] nameOut = new Object[1];
                                        decodeLookupName(nameStart, nameCount, nameCount, nameOut);
                                        method = type.getMethod((String) nameOut[0], int.class, int.class, int.class);
                                        ReflectionLoader.methodCache.put(-840782592, method);
                                    }
                                    code = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                codes = (int[]) result[3];
                            } catch (Exception e) {
                                error = e;
                                break;
                            }
                            int tail = flowIndex + 71;
                            flowMarker = tail % 128;
                            try {
                                codes[0] = code;
                                break resolved;
                            } catch (Exception e) {
                                error = e;
                                break;
                            }
                        }
                    }
                    // Fallback for any Exception in the probe stage: the status is request ^ 2
                    // (bit 1 flipped), so request 4 gives 6. A failure of the code method itself
                    // instead leaves through failed and is rethrown.
                    int inverse = ~request;
                    result = new Object[4];
                    int[] first = (int[]) (result[0] = new int[1]);
                    int[] second = (int[]) (result[1] = new int[1]);
                    result[3] = new int[1];
                    first[0] = request;
                    second[0] = request & ~2 | inverse & 2;
                    result[2] = null;
                    int argument = 769536516 + ~(0x3bc71ee5 | request) * 623 + (0x10470065 | inverse) * -623
                            + (~(0x1a470a65 | request) | 0xc438e11a | ~(0x31c714e5 | request)) * 623;
                    int code;
                    try {
                        Object[] args = new Object[3];
                        args[2] = argument;
                        args[1] = 16;
                        args[0] = context;
                        Object method = ReflectionLoader.methodCache.get(-840782592);
                        if (method == null) {
                            Class type = (Class) ReflectionLoader.loadClass((char) KeyEvent.keyCodeFromString(""),
                                    AndroidCharacter.getMirror('0') - 11,
                                    (ViewConfiguration.getTapTimeout() >> 16) + 1500);
                            byte nameStart = nameBytes[4];
                            byte nameCount = nameStart;
                            Object[] nameOut = new Object[1];
                            decodeLookupName(nameStart, nameCount, nameCount, nameOut);
                            method = type.getMethod((String) nameOut[0], int.class, int.class, int.class);
                            ReflectionLoader.methodCache.put(-840782592, method);
                        }
                        code = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    ((int[]) result[3])[0] = code;
                }
                // A status that differs from request means a probe has already flagged something,
                // so the result is returned as is and the later checks are skipped.
                if (request != ((int[]) result[1])[0]) {
                    int marker = flowMarker;
                    int sum = (marker & 0x65) + (marker | 0x65);
                    int index = flowIndex = sum % 128;
                    int next = index + 15;
                    flowMarker = next % 128;
                } else {
                    long longResult;
                    try {
                        // Fetches a long from a reflective no-argument static method cached under
                        // 1271513893. Its name is built by decodeLookupName() from nameBytes[14].
                        Object method = ReflectionLoader.methodCache.get(1271513893);
                        if (method == null) {
                            Class type = (Class) ReflectionLoader.loadClass((char) (android.os.Process.getGidForName("")
                                    + 9270), TextUtils.lastIndexOf("", '0', 0) + 15,
                                    1464 - (ViewConfiguration.getEdgeSlop() >> 16));
                            byte nameStart = nameBytes[14];
                            byte nameCount = nameStart;
                            Object[] nameOut = new Object[1];
                            decodeLookupName(nameStart, nameCount, nameCount, nameOut);
                            method = type.getMethod((String) nameOut[0], null);
                            ReflectionLoader.methodCache.put(1271513893, method);
                        }
                        longResult = (Long) ((Method) method).invoke(null, null);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    int marker = flowMarker;
                    int next = marker + 119;
                    flowIndex = next % 128;
                    long mixed;
                    if (next % 2 != 0) {
                        long constant = -26829510;
                        long weight = -159;
                        long scale = 160;
                        long allOnes = -1;
                        long notRequest = request ^ allOnes;
                        mixed = weight * constant + weight * longResult + (longResult | constant ^ allOnes) * scale
                                + -160 * ((notRequest | constant) ^ allOnes | (constant | longResult) ^ allOnes)
                                + scale * ((notRequest | longResult ^ allOnes) ^ allOnes | constant) + -967122851;
                        int trap = 95 / 0;
                    } else {
                        // Which branch runs depends on the parity of (flowMarker + 119). The mixed
                        // long combines the fetched value, request and a constant.
                        long constant = -53835946;
                        long allOnes = -1;
                        long notResult = longResult ^ allOnes;
                        long wide = request;
                        long notRequest = wide ^ allOnes;
                        long scale = 865;
                        mixed = 866 * constant + -864 * longResult
                                + -865 * (notResult | (constant ^ allOnes | notRequest) ^ allOnes)
                                + ((wide | constant) ^ allOnes) * scale
                                + scale * ((notRequest | constant) ^ allOnes | (notResult | notRequest) ^ allOnes)
                                + -940116415;
                    }
                    int inverse = ~request;
                    // The low and high 32-bit halves of mixed are each ANDed with a mask that
                    // depends on request, then ORed together. Only when the result is exactly 1
                    // are bits 1 and 3 of the status flipped.
                    if ((int) (long) ((int) mixed & -1371756668 + (~(0xc57a4dcc | inverse) | ~(0x7fcffa33 | request)) * -831
                            + ~(0xeffffdee | request) * -1662
                            + (~(0x903007dd | inverse) | ~(0x6fcff822 | request) | ~(0x3a85b233 | request)) * 831
                            | (int) (mixed >> 32)
                            & -1788177110 + (0x44012988 | inverse) * -192 + (~(0xf71969ed | inverse) | 0x8c29610) * -384
                            + (~(0xf73d69ef | request) | ~(0xffdbfffd | inverse) | ~(0x4ce7bf9a | request)) * 192) == 1) {
                        result = new Object[4];
                        int[] first = (int[]) (result[0] = new int[1]);
                        int[] second = (int[]) (result[1] = new int[1]);
                        result[3] = new int[1];
                        first[0] = request;
                        // ~(r & 0xa) & (r | 0xa) is r ^ 0xa, so request 0 gives 10.
                        second[0] = ~(request & 0xa) & (request | 0xa);
                        result[2] = null;
                        int argument = -1418123481 + (~(0xfb4e32af | request) | 0x800d00) * 336
                                + (~(request | 0x12ce3d2f) | 0xe9000280) * -168
                                + (0xfb4e32af | ~(0x12ce3d2f | inverse)) * 168;
                        int code;
                        try {
                            Object[] args = new Object[3];
                            args[2] = argument;
                            args[1] = 16;
                            args[0] = context;
                            Object method = ReflectionLoader.methodCache.get(-840782592);
                            if (method == null) {
                                Class type = (Class) ReflectionLoader.loadClass((char) View.resolveSizeAndState(0,
                                        0, 0), 37 - KeyEvent.getDeadChar(0, 0),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1500);
                                byte nameStart = nameBytes[4];
                                byte nameCount = nameStart;
                                Object[] nameOut = new Object[1];
                                decodeLookupName(nameStart, nameCount, nameCount, nameOut);
                                method = type.getMethod((String) nameOut[0], int.class, int.class, int.class);
                                ReflectionLoader.methodCache.put(-840782592, method);
                            }
                            code = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        ((int[]) result[3])[0] = code;
                    } else {
                        // This check raised no flag: the status stays equal to request, and the
                        // code method gets 0 as its middle argument.
                        result = new Object[4];
                        int firstStep = (marker & 0x73) + (marker | 0x73);
                        flowIndex = firstStep % 128;
                        int[] first = (int[]) (result[0] = new int[1]);
                        int[] second = (int[]) (result[1] = new int[1]);
                        int secondStep = marker + 3;
                        flowIndex = secondStep % 128;
                        result[3] = new int[1];
                        first[0] = request;
                        second[0] = request;
                        result[2] = null;
                        int thirdStep = (marker & 0x39) + (marker | 0x39);
                        flowIndex = thirdStep % 128;
                        int argument = ~(0x3bee1ad4 | inverse) * 130 + 244154369
                                + (~(0x3bee1ad4 | request) | 0x206e0054) * 130;
                        int code;
                        try {
                            Object[] args = new Object[3];
                            args[2] = argument;
                            args[1] = 0;
                            args[0] = context;
                            Object method = ReflectionLoader.methodCache.get(-840782592);
                            if (method == null) {
                                Class type = (Class) ReflectionLoader.loadClass((char) (ViewConfiguration.getFadingEdgeLength()
                                        >> 16), 36 - (byte) KeyEvent.getModifierMetaStateMask(),
                                        1500 - TextUtils.getTrimmedLength(""));
                                byte nameStart = nameBytes[4];
                                byte nameCount = nameStart;
                                Object[] nameOut = new Object[1];
                                decodeLookupName(nameStart, nameCount, nameCount, nameOut);
                                method = type.getMethod((String) nameOut[0], int.class, int.class, int.class);
                                ReflectionLoader.methodCache.put(-840782592, method);
                            }
                            code = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        int[] codes = (int[]) result[3];
                        int state = flowIndex;
                        int shifted = ((state | 0x79) << 1) - (state ^ 0x79);
                        flowMarker = shifted % 128;
                        codes[0] = code;
                    }
                    // Only a result still unflagged goes on to the file probes. Every probe path
                    // that does not return from inside falls through to the default result below.
                    if (request == ((int[]) result[1])[0]) {
                        probe: {
                            checks: {
                                String firstLine;
                                Exception error;
                                keepLine: {
                                    dropLine: {
                                        missingFile: {
                                            readFailed: {
                                                Reader fileReader;
                                                BufferedReader lineReader;
                                                Throwable readError;
                                                Exception closeError;
                                                readBroken: {
                                                    String expected;
                                                    try {
                                                        // Decodes the first path and reads only its first
                                                        // line. An unreadable file skips the read, which
                                                        // leads to firstLine being cleared.
                                                        int bits = -ImageFormat.getBitsPerPixel(0);
                                                        int[] data = {};
                                                        Object[] out = new Object[1];
                                                        decodeStrings((bits & 0x27) + (bits | 0x27), data, out);
                                                        String path = (String) out[0];
                                                        File file = new File(path);
                                                        if (!file.canRead()) {
                                                            break missingFile;
                                                        }
                                                        fileReader = new FileReader(file);
                                                        lineReader = new BufferedReader(fileReader);
                                                        try {
                                                            // readLine() returns null for an empty file. The
                                                            // equals call below then throws, the readers are
                                                            // closed and firstLine ends up null.
                                                            firstLine = lineReader.readLine();
                                                            int offset = -TextUtils.indexOf("", '0', 0, 0);
                                                            int[] encoded = {-178052173, -878228148};
                                                            Object[] decoded = new Object[1];
                                                            decodeStrings((offset ^ 2) + ((offset & 2) << 1), encoded, decoded);
                                                            expected = (String) decoded[0];
                                                        } catch (Throwable e) {
                                                            readError = e;
                                                            break readBroken;
                                                        }
                                                    } catch (Exception e) {
                                                        closeError = e;
                                                        break readFailed;
                                                    }
                                                    int state = flowIndex;
                                                    int sum = (state & 0x63) + (state | 0x63);
                                                    flowMarker = sum % 128;
                                                    boolean equals;
                                                    try {
                                                        equals = firstLine.equals(expected);
                                                    } catch (Throwable e) {
                                                        readError = e;
                                                        break readBroken;
                                                    }
                                                    try {
                                                        // firstLine is kept only when it differs from the
                                                        // decoded expected value: break keepLine skips the
                                                        // clearing below, while a match (break dropLine)
                                                        // clears it.
                                                        if (!equals) {
                                                            fileReader.close();
                                                            lineReader.close();
                                                            break keepLine;
                                                        }
                                                        fileReader.close();
                                                        lineReader.close();
                                                        break dropLine;
                                                    } catch (Exception e) {
                                                        closeError = e;
                                                        break readFailed;
                                                    }
                                                }
                                                // Closes both readers before rethrowing the read
                                                // failure. An Exception rethrown here is caught at
                                                // once, so the flow continues to the clearing of
                                                // firstLine.
                                                try {
                                                    fileReader.close();
                                                    lineReader.close();
                                                    throw readError;
                                                } catch (Exception e) {
                                                    closeError = e;
                                                }
                                            }
                                            break dropLine;
                                        }
                                        int step2 = flowIndex + 63;
                                        flowMarker = step2 % 128;
                                    }
                                    try {
                                        // Every path except a readable first line that differs
                                        // from the expected value arrives here and discards the
                                        // line.
                                        firstLine = null;
                                    } catch (Exception e) {
                                        error = e;
                                        break checks;
                                    }
                                }
                                secondFile: {
                                    Reader fileReader;
                                    BufferedReader lineReader;
                                    Throwable readError;
                                    secondBroken: {
                                        String secondLine;
                                        int deadChar;
                                        try {
                                            // The length for the second path is derived from
                                            // request and a platform value. Nothing caches the
                                            // decoded path, so it is rebuilt on every call.
                                            int shift = -(ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                            int scaled = shift * -755;
                                            int offset = (scaled ^ 0xffffa493) + ((scaled & ~0x5b6c) << 1);
                                            int shiftInverse = ~shift;
                                            int inverseProduct = -(-(~(shiftInverse ^ 0xffffffe0 | shiftInverse & ~0x1f) * 1512));
                                            int partial = (offset ^ inverseProduct) + ((offset & inverseProduct) << 1);
                                            int shiftMask = shift ^ 0x1f | shift & 0x1f;
                                            int maskProduct = (~(shiftInverse | 0xffffffe0)
                                                    | ~(shiftMask & request | shiftMask ^ request)) * -756;
                                            int total = (partial & maskProduct) + (maskProduct | partial);
                                            int orMask = shift | 0x1f;
                                            int requestProduct = (orMask & inverse | orMask ^ inverse) * 756;
                                            int[] data = {};
                                            Object[] out = new Object[1];
                                            decodeStrings(((total | requestProduct) << 1) - (requestProduct ^ total), data, out);
                                            String path = (String) out[0];
                                            File file = new File(path);
                                            // An unreadable second file ends the file probes and
                                            // gives the default result.
                                            if (!file.canRead()) {
                                                break secondFile;
                                            }
                                            fileReader = new FileReader(file);
                                            lineReader = new BufferedReader(fileReader);
                                            try {
                                                secondLine = lineReader.readLine();
                                                deadChar = KeyEvent.getDeadChar(0, 0);
                                            } catch (Throwable e) {
                                                readError = e;
                                                break secondBroken;
                                            }
                                        } catch (Exception e) {
                                            error = e;
                                            break checks;
                                        }
                                        int negDead = -deadChar;
                                        int state = flowIndex;
                                        int sum = (state ^ 0x77) + ((state & 0x77) << 1);
                                        flowMarker = sum % 128;
                                        int base;
                                        if (sum % 2 == 0) {
                                            base = 476 - ~negDead;
                                        } else {
                                            int product = negDead * 477;
                                            base = (product | 0xfffffe25) + (product & ~0x1da);
                                        }
                                        int low = ~(~negDead | 1);
                                        int highMask = 0xfffffffe | negDead;
                                        int high = ~(highMask ^ request | highMask & request);
                                        int flipped = 0xfffffffe ^ negDead | ~1 & negDead;
                                        int length = base + (low ^ high | low & high) * -476
                                                + ~(flipped & request | flipped ^ request) * 952;
                                        int inverseMask = 0xfffffffe ^ inverse | ~1 & inverse;
                                        int secondSum = (state ^ 0x49) + ((state & 0x49) << 1);
                                        flowMarker = secondSum % 128;
                                        String expected;
                                        // Both branches decode the same two-int array into the
                                        // expected second-line value. They differ only in how the
                                        // length term is written.
                                        if (secondSum % 2 == 0) {
                                            try {
                                                int term = -(476 / ~(negDead & inverseMask | inverseMask ^ negDead));
                                                int[] encoded = {1935383537, -379168231};
                                                Object[] decoded = new Object[1];
                                                decodeStrings(((length | term) << 1) - (term ^ length), encoded, decoded);
                                                expected = (String) decoded[0];
                                            } catch (Throwable e) {
                                                readError = e;
                                                break secondBroken;
                                            }
                                        } else {
                                            int term = -(-(~(negDead & inverseMask | inverseMask ^ negDead) * 476));
                                            int adjusted = ((length | term) << 1) - (term ^ length);
                                            try {
                                                int[] encoded = {1935383537, -379168231};
                                                Object[] decoded = new Object[1];
                                                decodeStrings(adjusted, encoded, decoded);
                                                expected = (String) decoded[0];
                                            } catch (Throwable e) {
                                                readError = e;
                                                break secondBroken;
                                            }
                                        }
                                        boolean equals;
                                        try {
                                            equals = secondLine.equals(expected);
                                        } catch (Throwable e) {
                                            readError = e;
                                            break secondBroken;
                                        }
                                        File file;
                                        try {
                                            fileReader.close();
                                            lineReader.close();
                                            // A second line that does not match stops the probes
                                            // with the default result. A match leads on to a third
                                            // file.
                                            if (!equals) {
                                                break probe;
                                            }
                                            long packed = ExpandableListView.getPackedPositionForGroup(0);
                                            int sign = packed < 0L ? -1 : packed == 0L ? 0 : 1;
                                            int signScaled = sign * 273;
                                            int signInverse = ~sign;
                                            int groupMask = ~(signInverse ^ 0xffffffdb | signInverse & ~0x24 | inverse);
                                            int signMask = sign | 0x24;
                                            int requestMask = ~(signMask & request | signMask ^ request);
                                            int pathLength = (signScaled ^ 0xffffd9e4) + ((signScaled & ~0x261b) << 1)
                                                    + (groupMask & requestMask | groupMask ^ requestMask) * -272;
                                            int signBits = ~(signInverse ^ 0x24 | signInverse & 0x24);
                                            int signRequest = ~(signInverse & request | signInverse ^ request);
                                            int correction = -(-((signRequest & signBits | signBits ^ signRequest) * -272));
                                            int[] data = {};
                                            Object[] out = new Object[1];
                                            decodeStrings(((pathLength | correction) << 1) - (correction ^ pathLength)
                                                    + (~(sign & request | sign ^ request) | 0x24) * 272, data, out);
                                            String path = (String) out[0];
                                            file = new File(path);
                                        } catch (Exception e) {
                                            error = e;
                                            break checks;
                                        }
                                        int current = flowIndex;
                                        int currentSum = (current & 0x2f) + (current | 0x2f);
                                        flowMarker = currentSum % 128;
                                        int oddStep = currentSum % 2;
                                        fileReady: {
                                            boolean canRead;
                                            try {
                                                if (oddStep != 0) {
                                                    // When the counter sum is odd, a readable third file
                                                    // goes straight to the read, and an unreadable one
                                                    // ends with the default result.
                                                    if (file.canRead()) {
                                                        break fileReady;
                                                    }
                                                    break probe;
                                                }
                                                canRead = file.canRead();
                                            } catch (Exception e) {
                                                error = e;
                                                break checks;
                                            }
                                            try {
                                                int trap = 14 / 0;
                                                if (!canRead) {
                                                    break probe;
                                                }
                                            } catch (Exception e) {
                                                error = e;
                                                break checks;
                                            }
                                        }
                                        Reader nextFileReader;
                                        BufferedReader nextLineReader;
                                        try {
                                            nextFileReader = new FileReader(file);
                                            nextLineReader = new BufferedReader(nextFileReader);
                                        } catch (Exception e) {
                                            error = e;
                                            break checks;
                                        }
                                        int latest = flowMarker;
                                        int latestSum = (latest & 0xf) + (latest | 0xf);
                                        flowIndex = latestSum % 128;
                                        int latestParity = latestSum % 2;
                                        Throwable lastError;
                                        thirdBroken: {
                                            String thirdLine;
                                            int thirdLength;
                                            int[] encoded;
                                            try {
                                                // Reads the third file's first line and takes a
                                                // length of -1, 0 or 1 from comparing
                                                // ViewConfiguration.getScrollFriction() with 2.0 or
                                                // 0.0, depending on parity. The line is then checked
                                                // against the same encoded pair used for the second
                                                // line.
                                                if (latestParity != 0) {
                                                    thirdLine = nextLineReader.readLine();
                                                    float friction = ViewConfiguration.getScrollFriction();
                                                    thirdLength = friction > 2.0F ? 1 : friction == 2.0F ? 0 : -1;
                                                } else {
                                                    thirdLine = nextLineReader.readLine();
                                                    float friction = ViewConfiguration.getScrollFriction();
                                                    thirdLength = friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1;
                                                }
                                                encoded = new int[]{1935383537, -379168231};
                                            } catch (Throwable e) {
                                                lastError = e;
                                                break thirdBroken;
                                            }
                                            int recent = flowMarker;
                                            int recentSum = ((recent | 0x37) << 1) - (recent ^ 0x37);
                                            flowIndex = recentSum % 128;
                                            int recentParity = recentSum % 2;
                                            boolean matches;
                                            compared: {
                                                try {
                                                    if (recentParity == 0) {
                                                        Object[] decoded = new Object[1];
                                                        decodeStrings(thirdLength, encoded, decoded);
                                                        matches = thirdLine.equals((String) decoded[0]);
                                                        break compared;
                                                    }
                                                    Object[] decoded = new Object[1];
                                                    decodeStrings(thirdLength, encoded, decoded);
                                                    thirdLine.equals((String) decoded[0]);
                                                } catch (Throwable e) {
                                                    lastError = e;
                                                    break thirdBroken;
                                                }
                                                try {
                                                    nextFileReader.close();
                                                } catch (Exception e) {
                                                    error = e;
                                                    break checks;
                                                }
                                                try {
                                                    ((Object) null).hashCode();
                                                    throw null;
                                                } catch (Exception e) {
                                                    error = e;
                                                    break checks;
                                                }
                                            }
                                            try {
                                                nextFileReader.close();
                                                nextLineReader.close();
                                                // The result is flagged only if the third line
                                                // matched and the first file's line survived. The
                                                // status is then request ^ 0x14 and result[2]
                                                // carries that line; for example, request 0 gives
                                                // 20.
                                                if (!matches || firstLine == null) {
                                                    break probe;
                                                }
                                            } catch (Exception e) {
                                                error = e;
                                                break checks;
                                            }
                                            result = new Object[4];
                                            int[] first = (int[]) (result[0] = new int[1]);
                                            int[] second = (int[]) (result[1] = new int[1]);
                                            result[3] = new int[1];
                                            first[0] = request;
                                            second[0] = ~(request & 0x14) & (request | 0x14);
                                            result[2] = firstLine;
                                            int argument = 167644361 + (0xe67fe47f | request) * 614
                                                    + (~(0xc770a89c | inverse) | 0x200f4463 | ~(0xdef0b31c | inverse)) * -1228
                                                    + (~(0xe77fecff | inverse) | ~(0xfefff77f | inverse)) * 614;
                                            int code;
                                            try {
                                                Object[] args = new Object[3];
                                                args[2] = argument;
                                                args[1] = 16;
                                                args[0] = context;
                                                Object method = ReflectionLoader.methodCache.get(-840782592);
                                                if (method == null) {
                                                    Class type = (Class) ReflectionLoader.loadClass((char) (ViewConfiguration.getDoubleTapTimeout()
                                                            >> 16), 37 - View.getDefaultSize(0, 0),
                                                            1500 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                                    byte nameStart = nameBytes[4];
                                                    byte nameCount = nameStart;
                                                    Object[] nameOut = new Object[1];
                                                    decodeLookupName(nameStart, nameCount, nameCount, nameOut);
                                                    method = type.getMethod((String) nameOut[0], int.class, int.class, int.class);
                                                    ReflectionLoader.methodCache.put(-840782592, method);
                                                }
                                                code = (Integer) ((Method) method).invoke(null, args);
                                            } catch (Throwable e) {
                                                failure = e;
                                                break failed;
                                            }
                                            ((int[]) result[3])[0] = code;
                                            // This is the only return that puts a non-null value
                                            // in result[2].
                                            int finalMarker = flowMarker;
                                            int finalSum = ((finalMarker | 0x27) << 1) - (finalMarker ^ 0x27);
                                            flowIndex = finalSum % 128;
                                            return result;
                                        }
                                        // Closes the third file's readers, then rethrows the read
                                        // failure. An Exception rethrown here is caught at once
                                        // and ends the probes with the default result.
                                        try {
                                            nextFileReader.close();
                                            nextLineReader.close();
                                            throw lastError;
                                        } catch (Exception e) {
                                            error = e;
                                            break checks;
                                        }
                                    }
                                    try {
                                        fileReader.close();
                                        lineReader.close();
                                        throw readError;
                                    } catch (Exception e) {
                                        error = e;
                                        break checks;
                                    }
                                }
                                int state = flowIndex;
                                int sum = (state & 0x3f) + (state | 0x3f);
                                flowMarker = sum % 128;
                            }
                        }
                        // Default result: the status equals request, result[2] is null, and the
                        // code method gets 0 as its middle argument. Every break out of probe or
                        // checks lands here.
                        result = new Object[4];
                        int[] first = (int[]) (result[0] = new int[1]);
                        int[] second = (int[]) (result[1] = new int[1]);
                        result[3] = new int[1];
                        first[0] = request;
                        second[0] = request;
                        result[2] = null;
                        int argument = 999773255
                                + (~(0xdafdce51 | inverse) | 0x20001080 | ~(0xd82272e | inverse)) * -1136
                                + (~(0xdafdce51 | request) | ~(0xd82272e | request) | ~(0xf77ff9ff | inverse)) * -568
                                + (~(0x250231ae | inverse) | ~(0xf27dd8d1 | inverse) | ~(request | 0xdfffef7f)) * 568;
                        int code;
                        try {
                            Object[] args = new Object[3];
                            args[2] = argument;
                            args[1] = 0;
                            args[0] = context;
                            Object method = ReflectionLoader.methodCache.get(-840782592);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class type = (Class) ReflectionLoader.loadClass((char) ((maxVolume
                                        > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                        (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 37,
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1500);
                                byte nameStart = nameBytes[4];
                                byte nameCount = nameStart;
                                Object[] nameOut = new Object[1];
                                decodeLookupName(nameStart, nameCount, nameCount, nameOut);
                                method = type.getMethod((String) nameOut[0], int.class, int.class, int.class);
                                ReflectionLoader.methodCache.put(-840782592, method);
                            }
                            code = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        ((int[]) result[3])[0] = code;
                    }
                }
                // Every result has the same layout: {int[]{request}, int[]{status}, String or
                // null, int[]{code}}. XORing the status with request shows which flag bits were
                // flipped.
                return result;
            }
            // Reached only through break failed, when a code or value method call threw. The cause
            // inside an InvocationTargetException is rethrown in place of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        }
        catch (final Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Builds a member name from decodeKeyBytes.
    private static String decodeMemberName(final int offset, final int count, final short start) {
        // length = 1 - count * 4, so count must be 0 or negative: 0 gives a one-char name and -1
        // gives five chars. A positive count makes the array size negative and throws
        // NegativeArraySizeException.
        final int length = 1 - count * 4;
        final byte[] key = decodeKeyBytes;
        // The first byte written is offset + 107, and each later byte subtracts key[position] from
        // the previous value. position starts at start * 3 + 4 and advances by one per byte.
        int position = start * 3 + 4;
        int value = offset + 107;
        final byte[] result = new byte[length];
        int written;
        if (key == null) {
            value = -value + length;
            position++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int nextWritten = written + 1;
            result[written] = (byte) value;
            if (nextWritten == length) {
                // new String(bytes, 0) is the hibyte constructor, which turns each byte b into the
                // char (b & 0xff), so every char falls in 0..255.
                return new String(result, 0);
            }
            value = -key[position] + value;
            position++;
            written = nextWritten;
        }
    }

    // Builds a lookup name from nameBytes and stores it in out[0].
    private static void decodeLookupName(final byte base, final short offset, final byte count, final Object[] out) {
        // Writes count * 18 + 3 bytes. The first is 115 - base * 18, and each next one is the
        // previous value minus source[position] plus 3, with position starting one past 23 -
        // offset * 20. For example, count 1 gives 21 bytes.
        int position = 23 - offset * 20;
        final int size = count * 18;
        final byte[] source = nameBytes;
        int value = 115 - base * 18;
        final byte[] result = new byte[size + 3];
        final int last = size + 2;
        int written = -1;
        if (source == null) {
            value = position + -last + 3;
        }
        while (true) {
            written++;
            result[written] = (byte) value;
            if (written == last) {
                // Uses the same hibyte String constructor, so each stored byte becomes one char in
                // 0..255.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value = value + -source[position] + 3;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable, checked or
        // not, propagates as is. Callers write throw rethrow(x) only to satisfy the compiler,
        // because this method never returns normally.
        throw (T) thrown;
    }

    /**
     * A non-static inner class with a private constructor, so builders come only from buildUpon()
     * on an existing instance, directly or through builder(). Its setters do no validation and
     * return this for chaining.
     */
    public class Builder
    {
        private int bitrate;
        private String playlistUrl;
        private Integer playlistPosition;
        /**
         * Always a private copy or null: both requestHeaders() and buildUpon() wrap incoming maps
         * in a new HashMap, and a null map stays null.
         */
        private Map<String, String> requestHeaders;
        private String videoSessionId;
        private Long licenseTimeout;
        private List<String> audioIds;

        private Builder() {
        }

        public Builder playlistUrl(final String playlistUrl) {
            this.playlistUrl = playlistUrl;
            return this;
        }

        public Builder playlistPosition(final Integer playlistPosition) {
            this.playlistPosition = playlistPosition;
            return this;
        }

        public Builder bitrate(final int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        /**
         * Copies the map so that later changes to the argument do not reach the Builder. Passing
         * null clears a previously set map.
         */
        public Builder requestHeaders(final Map<String, String> requestHeadersMap) {
            if (requestHeadersMap == null) {
                requestHeaders = null;
            }
            else {
                requestHeaders = new HashMap<String, String>(requestHeadersMap);
            }
            return this;
        }

        public Builder videoSessionId(final String videoSessionId) {
            this.videoSessionId = videoSessionId;
            return this;
        }

        /**
         * Keeps the caller's list itself, unlike requestHeaders(), which copies its map.
         */
        public Builder audioIds(final List<String> audioIds) {
            this.audioIds = audioIds;
            return this;
        }

        /**
         * Creates a fresh instance on each call, so one Builder can build several options objects.
         * All of them share the Builder's header map and audio list.
         */
        public LrmItemOptions build() {
            final LrmItemOptions options = new LrmItemOptions();
            // The store helpers run in this fixed order and each advances the shared counters, so
            // reordering the calls changes the counter values each one sees, including the parity
            // tests in storeBitrate() and storeAudioIds().
            LrmItemOptions.storeBitrate(options, bitrate);
            LrmItemOptions.storePlaylistUrl(options, playlistUrl);
            LrmItemOptions.storePlaylistPosition(options, playlistPosition);
            LrmItemOptions.storeRequestHeaders(options, requestHeaders);
            LrmItemOptions.storeVideoSessionId(options, videoSessionId);
            LrmItemOptions.storeLicenseTimeout(options, licenseTimeout);
            LrmItemOptions.storeAudioIds(options, audioIds);
            return options;
        }

        /**
         * A boxed Long: null is stored as given and read back as null from getLicenseTimeout().
         */
        public Builder licenseTimeout(final Long licenseTimeout) {
            this.licenseTimeout = licenseTimeout;
            return this;
        }
    }
}
