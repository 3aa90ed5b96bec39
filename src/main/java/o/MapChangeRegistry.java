package o;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public abstract class MapChangeRegistry extends ListChangeRegistryListChanges {
    private static final byte[] tableC = {};
    private static final int tableCKey = 47;
    private static int sequenceIndexA = 0;
    private static int sequenceIndexB = 1;
    private static final byte[] tableD = {};
    private static final int tableDKey = 119;
    private static final byte[] tableA = {};
    private static final int tableAKey = 47;
    private static int stateA = 0;
    private static int stateB = 1;
    private static int[] intSeedTable = {};
    private boolean initialized;

    protected abstract boolean onMetadataChanged();

    MapChangeRegistry(notifyRemoved createDatasource) {
        super(createDatasource);
        onSkipToPrevious.coroutineBoundary();
    }

    final boolean onSeekTo() {
        int i = 2 % 2;
        int counter = stateB + 49;
        int next = counter % 128;
        stateA = next;
        int parity = counter % 2;
        if (this.initialized) {
            next += 19;
            stateB = next % 128;
            int nextParity = next % 2;
            return true;
        }
        return false;
    }

    protected void verifyState() {
        int i = 2 % 2;
        int counter = stateA + 53;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public final void onSessionDestroyed() {
        try {
            int i = 2 % 2;
            int counter = stateA + 61;
            stateB = counter % 128;
            if (counter % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (this.initialized) {
                throw new IllegalStateException("Can't initialize twice");
            }
            if (!onMetadataChanged()) {
                notifyRemoved registry = this.onSkipToPrevious;
                char keyChar = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Class timestampHolder = (Class) ByteStringArraysByteArrayCopier.ArtificialStackFrames(keyChar,
                        18 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1),
                        386 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                byte[] keyTable = tableA;
                byte first = keyTable[20];
                byte second = (byte) keyTable[5];
                Object[] nameOut = new Object[1];
                readSmaliVar((byte) first, second, (byte) -first, nameOut);
                long timestamp = timestampHolder.getField((String) nameOut[0]).getLong(null);
                Throwable error;
                failure: {
                    Object[] result;
                    loaded: {
                        if (timestamp != -1L) {
                            int clockClassLength = 22 - (KeyEvent.getMaxKeyCode() >> 16);
                            int[] encodedClockClass = {};
                            Object[] clockClassOut = new Object[1];
                            decodeIntTable(clockClassLength, encodedClockClass, clockClassOut);
                            Class<?> clockClass = Class.forName((String) clockClassOut[0]);
                            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int clockMethodLength = 16 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1);
                            int[] encodedClockMethod = {};
                            Object[] clockMethodOut = new Object[1];
                            decodeIntTable(clockMethodLength, encodedClockMethod, clockMethodOut);
                            // Decode the stored result while the stored time is still in range
                            if (timestamp + 1984L >= (Long) clockClass.getDeclaredMethod((String) clockMethodOut[0]).invoke(null)) {
                                Class cachedClass = (Class) ByteStringArraysByteArrayCopier.ArtificialStackFrames((char) View.MeasureSpec.makeMeasureSpec(0,
                                        0), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 17,
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 385);
                                byte fieldFirst = (byte) keyTable[2];
                                byte fieldSecond = (byte) -keyTable[20];
                                byte fieldThird = (byte) keyTable[5];
                                Object[] fieldOut = new Object[1];
                                readSmaliVar(fieldFirst, fieldSecond, fieldThird, fieldOut);
                                Object cached = cachedClass.getField((String) fieldOut[0]).get(null);
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = 0;
                                    args[1] = 237112571;
                                    args[0] = cached;
                                    Object method = ByteStringArraysByteArrayCopier.invoke.get(1519073954);
                                    if (method == null) {
                                        method = ((Class) ByteStringArraysByteArrayCopier.ArtificialStackFrames((char) TextUtils.indexOf("",
                                                ""), 18 - TextUtils.getTrimmedLength(""),
                                                TextUtils.getCapsMode("", 0, 0) + 1934))
                                                .getMethod("CoroutineDebuggingKt", Object[].class, int.class, int.class);
                                        ByteStringArraysByteArrayCopier.invoke.put(1519073954, method);
                                    }
                                    result = (Object[]) ((Method) method).invoke(null, args);
                                    break loaded;
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failure;
                                }
                            }
                        }
                        int contextClassLength = TextUtils.getOffsetAfter("", 0) + 26;
                        int[] encodedContextClass = {};
                        Object[] contextClassOut = new Object[1];
                        decodeIntTable(contextClassLength, encodedContextClass, contextClassOut);
                        Class<?> contextClass = Class.forName((String) contextClassOut[0]);
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        int getterLength = 18 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                        int[] encodedGetter = {};
                        Object[] getterOut = new Object[1];
                        decodeIntTable(getterLength, encodedGetter, getterOut);
                        Context context = (Context) contextClass.getMethod((String) getterOut[0]).invoke(null, null);
                        if (context != null) {
                            if (context instanceof ContextWrapper) {
                                int wrapperCounter = stateA + 59;
                                stateB = wrapperCounter % 128;
                                if (wrapperCounter % 2 == 0) {
                                    ((ContextWrapper) context).getBaseContext();
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                if (((ContextWrapper) context).getBaseContext() == null) {
                                    int baseCounter = stateB + 55;
                                    stateA = baseCounter % 128;
                                    int baseParity = baseCounter % 2;
                                    context = null;
                                } else {
                                    context = context.getApplicationContext();
                                }
                            } else {
                                context = context.getApplicationContext();
                            }
                        }
                        float currentFriction = ViewConfiguration.getScrollFriction();
                        int checkerClassLength = (currentFriction > 0.0F ? 1 : currentFriction == 0.0F ? 0 : -1) + 15;
                        int[] encodedCheckerClass = {};
                        Object[] checkerClassOut = new Object[1];
                        decodeIntTable(checkerClassLength, encodedCheckerClass, checkerClassOut);
                        Class<?> checkerClass = Class.forName((String) checkerClassOut[0]);
                        int checkerMethodLength = View.resolveSize(0, 0) + 16;
                        int[] encodedCheckerMethod = {};
                        Object[] checkerMethodOut = new Object[1];
                        decodeIntTable(checkerMethodLength, encodedCheckerMethod, checkerMethodOut);
                        int hash = (Integer) checkerClass.getMethod((String) checkerMethodOut[0], Object.class).invoke(null, this);
                        int hashCounter = stateB + 47;
                        int hashNext = stateA = hashCounter % 128;
                        int hashParity = hashCounter % 2;
                        int loadCounter = hashNext + 107;
                        stateB = loadCounter % 128;
                        int loadParity = loadCounter % 2;
                        try {
                            Object[] args = new Object[3];
                            args[2] = 237112571;
                            args[1] = hash;
                            args[0] = context;
                            byte[] nameTable = tableD;
                            byte classFirst = (byte) nameTable[24];
                            byte classSecond = (byte) classFirst;
                            Object[] loaderClassOut = new Object[1];
                            decodeTableD(classFirst, classSecond, (byte) classSecond, loaderClassOut);
                            Class<?> loaderClass = Class.forName((String) loaderClassOut[0]);
                            byte methodFirst = (byte) nameTable[11];
                            byte methodSecond = (byte) methodFirst;
                            Object[] loaderMethodOut = new Object[1];
                            decodeTableD(methodFirst, methodSecond, (byte) methodSecond, loaderMethodOut);
                            result = (Object[]) loaderClass.getMethod((String) loaderMethodOut[0], Context.class, int.class, int.class)
                                    .invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        if (context != null) {
                            // Store the new result together with the current time
                            Class resultHolder = (Class) ByteStringArraysByteArrayCopier.ArtificialStackFrames((char) (KeyEvent.getMaxKeyCode()
                                    >> 16), 17 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    385 - (ViewConfiguration.getLongPressTimeout() >> 16));
                            byte fieldFirst = (byte) keyTable[2];
                            byte fieldSecond = (byte) -keyTable[20];
                            byte fieldThird = (byte) keyTable[5];
                            Object[] fieldOut = new Object[1];
                            readSmaliVar(fieldFirst, fieldSecond, fieldThird, fieldOut);
                            resultHolder.getField((String) fieldOut[0]).set(null, result);
                            long now;
                            try {
                                int clockClassLength = 21 - MotionEvent.axisFromString("");
                                int[] encodedClockClass = {};
                                Object[] clockClassOut = new Object[1];
                                decodeIntTable(clockClassLength, encodedClockClass, clockClassOut);
                                Class<?> clockClass = Class.forName((String) clockClassOut[0]);
                                int clockMethodLength = 15 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                int[] encodedClockMethod = {};
                                Object[] clockMethodOut = new Object[1];
                                decodeIntTable(clockMethodLength, encodedClockMethod, clockMethodOut);
                                now = (Long) clockClass.getDeclaredMethod((String) clockMethodOut[0]).invoke(null);
                            } catch (Exception thrown) {
                                throw new RuntimeException();
                            }
                            Long boxedNow = now;
                            Class timeHolder = (Class) ByteStringArraysByteArrayCopier.ArtificialStackFrames((char) (ViewConfiguration.getScrollBarSize()
                                    >> 8), 16 - TextUtils.lastIndexOf("", '0', 0),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 385);
                            byte timeFirst = keyTable[20];
                            byte timeSecond = (byte) keyTable[5];
                            Object[] timeFieldOut = new Object[1];
                            readSmaliVar((byte) timeFirst, timeSecond, (byte) -timeFirst, timeFieldOut);
                            timeHolder.getField((String) timeFieldOut[0]).set(null, boxedNow);
                        }
                    }
                    int expected = ((int[]) result[1])[0];
                    int actual = ((int[]) result[0])[0];
                    if (actual == expected) {
                        int seed = ((int[]) result[3])[0];
                        Object[] verified;
                        try {
                            Object[] args = new Object[3];
                            args[2] = 0;
                            args[1] = seed;
                            args[0] = result;
                            Object method = ByteStringArraysByteArrayCopier.invoke.get(1519073954);
                            if (method == null) {
                                method = ((Class) ByteStringArraysByteArrayCopier.ArtificialStackFrames((char) KeyEvent.keyCodeFromString(""),
                                        Drawable.resolveOpacity(0, 0) + 18,
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1934))
                                        .getMethod("CoroutineDebuggingKt", Object[].class, int.class, int.class);
                                ByteStringArraysByteArrayCopier.invoke.put(1519073954, method);
                            }
                            verified = (Object[]) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failure;
                        }
                        registry.accessartificialFrame();
                        int value = ((int[]) verified[3])[0];
                        int square = value * value;
                        int linear = -(1608141282 * value);
                        int sum = (square & linear) + (square | linear);
                        int linear2 = -(value * -1189454004);
                        int mixed = ((sum | linear2) << 1) - (linear2 ^ sum) - 471895791;
                        int high16 = mixed >> 16;
                        int quotient16 = (((high16 | 0xfffe0001) << 1) - (high16 ^ 0xfffe0001)) / 65536;
                        int increment16 = (quotient16 ^ 1) + ((quotient16 & 1) << 1);
                        int high21 = mixed >> 21;
                        int quotient21 = ((high21 ^ 0xfffff001) + ((high21 & ~0xffe) << 1)) / 2048;
                        int combined = -((quotient21 ^ 1) + ((quotient21 & 1) << 1) ^ (mixed ^ increment16) + ((increment16 & mixed) << 1));
                        int combinedIncrement = (combined & 1) + (combined | 1);
                        int top = combinedIncrement >> 29;
                        int topQuotient = ((top & ~0xe) + (top | 0xfffffff1)) / 8 + 1;
                        this.initialized = (461 / ((-((topQuotient ^ 1) + ((topQuotient & 1) << 1)) & combinedIncrement) * 461) & 1) != 0;
                        return;
                    }
                    String message = String.valueOf(actual);
                    int failCounter = stateA + 105;
                    stateB = failCounter % 128;
                    int branch = failCounter % 2;
                    try {
                        if (branch != 0) {
                            Object[] constructorArgs = {message};
                            throw (Throwable) RuntimeException.class.getDeclaredConstructor(String.class)
                                    .newInstance(constructorArgs);
                        }
                        Object[] constructorArgs = {message};
                        Class<RuntimeException> exceptionClass = RuntimeException.class;
                        Class[] parameterTypes = new Class[0];
                        parameterTypes[0] = String.class;
                        throw (Throwable) exceptionClass.getDeclaredConstructor(parameterTypes).newInstance(constructorArgs);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public final void onPlaybackStateChanged() {
        int i = 2 % 2;
        int counter = stateB + 35;
        stateA = counter % 128;
        int next;
        if (counter % 2 != 0) {
            boolean ready = onSeekTo();
            int trap = 16 / 0;
            if (ready) {
                next = stateB + 31;
                stateA = next % 128;
                int parity = next % 2;
                return;
            }
        } else if (onSeekTo()) {
            next = stateB + 31;
            stateA = next % 128;
            int parity = next % 2;
            return;
        }
        throw new IllegalStateException("Not initialized");
    }

    public final void onSessionEvent() {
        int i = 2 % 2;
        int counter = stateB;
        int next = counter + 11;
        stateA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        counter += 41;
        stateA = counter % 128;
        int parity = counter % 2;
        verifyState();
        this.onSkipToPrevious.accessartificialFrame();
        this.initialized = true;
    }

    // Decodes a string from an encoded int table with a 16-round block transform.
    private static void decodeIntTable(int charCount, int[] encoded, Object[] out) {
        try {
            int i = 2 % 2;
            newInput input = new newInput();
            char[] block = new char[4];
            char[] chars = new char[encoded.length * 2];
            int[] seeds = intSeedTable;
            if (seeds != null) {
                int length = seeds.length;
                int[] mapped = new int[length];
                for (int position = 0; position < length; position++) {
                    int seed = seeds[position];
                    int intValue;
                    try {
                        Object[] args = {seed};
                        Object method = ByteStringArraysByteArrayCopier.invoke.get(-2104313412);
                        if (method == null) {
                            Class mapperClass = (Class) ByteStringArraysByteArrayCopier.ArtificialStackFrames((char) (36164
                                    - Gravity.getAbsoluteGravity(0, 0)),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 23,
                                    ExpandableListView.getPackedPositionChild(0L) + 956);
                            byte offsetByte = (byte) 0;
                            byte lengthByte = (byte) offsetByte;
                            method = mapperClass.getMethod(decodeTableC(offsetByte, lengthByte, (byte) (lengthByte + 3)), int.class);
                            ByteStringArraysByteArrayCopier.invoke.put(-2104313412, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    mapped[position] = intValue;
                }
                seeds = mapped;
            }
            int length = seeds.length;
            int[] keys = new int[length];
            int[] source = intSeedTable;
            Throwable error;
            failure: {
                if (source != null) {
                    int counter = sequenceIndexA + 15;
                    int next = sequenceIndexB = counter % 128;
                    int parity = counter % 2;
                    int sourceLength = source.length;
                    int[] mapped = new int[sourceLength];
                    int counter2 = next + 105;
                    sequenceIndexA = counter2 % 128;
                    int parity2 = counter2 % 2;
                    for (int position = 0; position < sourceLength; position++) {
                        int seed = source[position];
                        int intValue;
                        try {
                            Object[] args = {seed};
                            Object method = ByteStringArraysByteArrayCopier.invoke.get(-2104313412);
                            if (method == null) {
                                char keyChar = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 36164);
                                int nameLength = 23 - TextUtils.getOffsetBefore("", 0);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class mapperClass = (Class) ByteStringArraysByteArrayCopier.ArtificialStackFrames(keyChar, nameLength,
                                        954 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                                byte offsetByte = (byte) 0;
                                byte lengthByte = (byte) offsetByte;
                                method = mapperClass.getMethod(decodeTableC(offsetByte, lengthByte, (byte) (lengthByte + 3)), int.class);
                                ByteStringArraysByteArrayCopier.invoke.put(-2104313412, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failure;
                        }
                        mapped[position] = intValue;
                    }
                    source = mapped;
                }
                System.arraycopy(source, 0, keys, 0, length);
                input.index = 0;
                int counter = sequenceIndexB + 21;
                sequenceIndexA = counter % 128;
                int parity = counter % 2;
                rounds: while (true) {
                    if (input.index < encoded.length) {
                        int blockCounter = sequenceIndexA + 9;
                        sequenceIndexB = blockCounter % 128;
                        int blockParity = blockCounter % 2;
                        block[0] = (char) (encoded[input.index] >> 16);
                        block[1] = (char) encoded[input.index];
                        block[2] = (char) (encoded[input.index + 1] >> 16);
                        block[3] = (char) encoded[input.index + 1];
                        input.left = (block[0] << 16) + block[1];
                        input.right = (block[2] << 16) + block[3];
                        newInput.accessartificialFrame(keys);
                        int round = 0;
                        while (round < 16) {
                            int roundCounter = sequenceIndexA + 43;
                            sequenceIndexB = roundCounter % 128;
                            if (roundCounter % 2 == 0) {
                                input.left ^= keys[round];
                                int mixed = newInput.coroutineBoundary(input.left);
                                int intValue;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = input;
                                    args[2] = input;
                                    args[1] = mixed;
                                    args[0] = input;
                                    Object method = ByteStringArraysByteArrayCopier.invoke.get(28378140);
                                    if (method == null) {
                                        char keyChar = (char) (TextUtils.indexOf("", '0') + 29572);
                                        int nameLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 31;
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        Class roundClass = (Class) ByteStringArraysByteArrayCopier.ArtificialStackFrames(keyChar, nameLength,
                                                (degrees > 0.0 ? 1
                                                : degrees == 0.0 ? 0 : -1) + 1417);
                                        byte offsetByte = (byte) 0;
                                        method = roundClass.getMethod(decodeTableC(offsetByte, (byte) offsetByte, (byte) tableC.length), Object.class, int.class,
                                                Object.class, Object.class);
                                        ByteStringArraysByteArrayCopier.invoke.put(28378140, method);
                                    }
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break rounds;
                                }
                                input.left = input.right;
                                input.right = intValue;
                                round += 124;
                                continue;
                            }
                            input.left ^= keys[round];
                            int mixed = newInput.coroutineBoundary(input.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = input;
                                args[2] = input;
                                args[1] = mixed;
                                args[0] = input;
                                Object method = ByteStringArraysByteArrayCopier.invoke.get(28378140);
                                if (method == null) {
                                    Class roundClass = (Class) ByteStringArraysByteArrayCopier.ArtificialStackFrames((char) (29571
                                            - ExpandableListView.getPackedPositionType(0L)),
                                            31 - (ViewConfiguration.getKeyRepeatDelay() >> 16), Color.green(0) + 1417);
                                    byte offsetByte = (byte) 0;
                                    method = roundClass.getMethod(decodeTableC(offsetByte, (byte) offsetByte, (byte) tableC.length), Object.class, int.class,
                                            Object.class, Object.class);
                                    ByteStringArraysByteArrayCopier.invoke.put(28378140, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break rounds;
                            }
                            input.left = input.right;
                            input.right = intValue;
                            round++;
                        }
                        int swap = input.left;
                        input.left = input.right;
                        input.right = swap;
                        input.right ^= keys[16];
                        input.left ^= keys[17];
                        int finalLeft = input.left;
                        int finalRight = input.right;
                        block[0] = (char) (input.left >>> 16);
                        block[1] = (char) input.left;
                        block[2] = (char) (input.right >>> 16);
                        block[3] = (char) input.right;
                        newInput.accessartificialFrame(keys);
                        chars[input.index * 2] = block[0];
                        chars[input.index * 2 + 1] = block[1];
                        chars[input.index * 2 + 2] = block[2];
                        chars[input.index * 2 + 3] = block[3];
                        try {
                            Object[] args = {input, input};
                            Object method = ByteStringArraysByteArrayCopier.invoke.get(-1812050975);
                            if (method == null) {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class advanceClass = (Class) ByteStringArraysByteArrayCopier.ArtificialStackFrames((char) (fraction
                                        > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                        67 - AndroidCharacter.getMirror('0'),
                                        540 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                byte offsetByte = (byte) 0;
                                byte lengthByte = (byte) offsetByte;
                                method = advanceClass.getMethod(decodeTableC(offsetByte, lengthByte, (byte) lengthByte), Object.class, Object.class);
                                ByteStringArraysByteArrayCopier.invoke.put(-1812050975, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    out[0] = new String(chars, 0, charCount);
                    return;
                }
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Builds a string from running sums over tableA.
    private static void readSmaliVar(byte start, byte lengthFactor, byte seed, Object[] out) {
        int position = start + 4;
        byte[] table = tableA;
        int value = seed * 2 + 97;
        int size = lengthFactor * 4 + 17;
        byte[] bytes = new byte[size];
        int written;
        if (table == null) {
            written = 0;
            value = position + value + 3;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == size) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[position];
            written = next;
            value = value + delta + 3;
        }
    }

    // Builds a string from running sums over tableD.
    private static void decodeTableD(short lengthFactor, byte start, int seed, Object[] out) {
        byte[] table = tableD;
        int value = seed * 47 + 65;
        int position = 98 - start * 94;
        int scaled = lengthFactor * 74;
        byte[] bytes = new byte[scaled + 21];
        int last = scaled + 20;
        int written = -1;
        if (table == null) {
            value = last + position++ + 1;
        }
        while (true) {
            written++;
            bytes[written] = (byte) value;
            if (written == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[position];
            position++;
            value = value + delta + 1;
        }
    }

    // Builds a string from running sums over tableC.
    private static String decodeTableC(int offset, byte length, byte seed) {
        byte[] table = tableC;
        int size = length * 2 + 1;
        int value = seed + 107;
        int position = 4 - offset * 4;
        byte[] bytes = new byte[size];
        int written;
        if (table == null) {
            int nextPosition = position;
            nextPosition++;
            written = 0;
            value = position + value;
            position = nextPosition;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == size) {
                return new String(bytes, 0);
            }
            byte delta = table[position];
            position++;
            written = next;
            value = delta + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
