/*
 * Maps the task's sections through BaseSectionsProvider.mapSections and returns that list only
 * after a state check made entirely through reflection. The state array comes either from a static
 * field, reused while a stored long stamp is recent enough, or from a checker method called with a
 * Context and an Int from a hash method given this task; a fresh state and stamp are written back
 * only when a Context was found. Every class, method and field name is built at runtime by the
 * companion's decode helpers. Resolved Method objects are kept in ReflectionCache.methodCache
 * under fixed int keys, so the lookup cost is paid once per process.
 */
package pl.prilatro.obvolor.portal.managers

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import runtime.DecodeCursor
import runtime.ReflectionCache
import java.lang.reflect.Method
import java.util.concurrent.Callable

/**
 * The sections list is passed unchanged to mapSections. call() can also throw whatever the
 * reflective steps rethrow, not only what the mapping throws.
 */
class MapSectionsTask(@JvmField val sections: List<*>) : Callable<Any?> {

    // Maps the sections, then runs the reflective state check before handing them back.
    override fun call(): Any? {
        val zero = 2 % 2
        // Mapping runs before any check, so its result exists even when a later step throws; the
        // list is returned only at the two return points below.
        val list = BaseSectionsProvider.mapSections(sections)
        val holderKey = View.MeasureSpec.getSize(0).toChar()
        val uptimeMillis = SystemClock.uptimeMillis()
        // On normal inputs the expressions reduce to fixed arguments: getSize(0) gives key 0, a
        // positive uptime gives 18 - 1 = 17, and resolveSizeAndState(0, 0, 0) gives 385 - 0 = 385.
        val holderClass = ReflectionCache.classFor(holderKey,
                18 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                385 - View.resolveSizeAndState(0, 0, 0)) as Class<*>
        // One table reference is used for every field-name decode in this method. Index 7 gives
        // the stamp field and the negated index 10 gives the state field.
        val fieldData = fieldNameData
        val stampSeed = fieldData[7]
        val stampFieldName = arrayOfNulls<Any>(1)
        decodeFieldName(stampSeed.toInt(), stampSeed, stampSeed, stampFieldName)
        // The stamp is a static long read with getLong(null); a value of -1 skips the reuse branch
        // and forces a fresh state.
        val cachedStamp = holderClass.getField(stampFieldName[0] as String).getLong(null)
        var state: Array<*>? = null
        var stateLoaded = false
        if (cachedStamp != -1L) {
            val length = PointF.length(0.0f, 0.0f)
            val clockNameLength = 22 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
            // lastIndexOf on an empty string finds nothing and returns -1, so the offset is -1 -
            // (-1) = 0.
            val clockNameOffset = -1 - TextUtils.lastIndexOf("", '0', 0, 0)
            val clockNameKey = (60502 - TextUtils.indexOf("", "", 0)).toChar()
            val clockClassName = arrayOfNulls<Any>(1)
            decodeString(clockNameLength, clockNameOffset, clockNameKey, clockClassName)
            val clockClass = Class.forName(clockClassName[0] as String)
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val clockMethodLength = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 16
            val clockMethodOffset = 22 - View.resolveSize(0, 0)
            val clockMethodKey = (24533 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
            val clockMethodName = arrayOfNulls<Any>(1)
            decodeString(clockMethodLength, clockMethodOffset, clockMethodKey, clockMethodName)
            // The stored state is reused while stamp + 1886 is at least the current clock value.
            // With stamp 10000, a clock of 11000 gives 11886 >= 11000, so it is reused; a clock of
            // 12000 falls through to the fresh path.
            if (cachedStamp + 1886L >= clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long) {
                val packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0)
                val stateHolderKey = ((if (packedPositionForChild1 < 0L) -1 else if (packedPositionForChild1 == 0L) 0 else 1) + 1).toChar()
                val stateHolderLength = KeyEvent.getModifierMetaStateMask().toByte() + 18
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val stateHolder = ReflectionCache.classFor(stateHolderKey, stateHolderLength,
                        (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 385) as Class<*>
                val stateSeed = (-fieldData[10]).toByte()
                val stateFieldName = arrayOfNulls<Any>(1)
                decodeFieldName(stateSeed.toInt(), stateSeed, stateSeed, stateFieldName)
                // The stored state is read as a static field value and passed through the cached
                // method, whose result becomes the state array.
                val storedState = stateHolder.getField(stateFieldName[0] as String).get(null)
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = 0
                    args[1] = -1808553531
                    args[0] = storedState
                    // Key 1519073954 names the same three-argument method in all three places
                    // where this method looks it up, so whichever path runs first fills the cache
                    // for the others.
                    var method = ReflectionCache.methodCache.get(1519073954)
                    if (method == null) {
                        method = (ReflectionCache.classFor((ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                TextUtils.indexOf("", '0', 0, 0) + 19, Color.alpha(0) + 1934) as Class<*>)
                                .getMethod("CoroutineDebuggingKt", Array<Any>::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(1519073954, method)
                    }
                    // stateLoaded is set only after invoke returns; a throw leaves the fresh path
                    // unused because the exception propagates.
                    state = (method as Method).invoke(null, *args) as Array<*>?
                    stateLoaded = true
                } catch (e: Throwable) {
                    // Reflective invoke wraps the target's exception, so its cause is rethrown
                    // when present, letting callers see the original error type.
                    throw e.cause ?: e
                }
            }
        }
        // Reached when no stamp is stored or the stored stamp has aged past the window.
        if (!stateLoaded) {
            val contextNameLength = 26 - TextUtils.indexOf("", "", 0)
            val contextNameOffset = 37 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val contextNameKey = TextUtils.getTrimmedLength("").toChar()
            val contextClassName = arrayOfNulls<Any>(1)
            decodeString(contextNameLength, contextNameOffset, contextNameKey, contextClassName)
            val contextClass = Class.forName(contextClassName[0] as String)
            val contextMethodLength = TextUtils.lastIndexOf("", '0') + 19
            val contextMethodOffset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 63
            val contextMethodKey = (KeyEvent.getModifierMetaStateMask().toByte() + 9539).toChar()
            val contextMethodName = arrayOfNulls<Any>(1)
            decodeString(contextMethodLength, contextMethodOffset, contextMethodKey, contextMethodName)
            // A static no-argument method returns the Context; a null result is passed on to the
            // checker as null.
            var context = contextClass.getMethod(contextMethodName[0] as String).invoke(null) as Context?
            if (context != null) {
                // A ContextWrapper without a base context is dropped to null, because
                // applicationContext would have to go through the missing base. Any other Context
                // is replaced by its application context before use.
                if (context is ContextWrapper && context.baseContext == null) {
                    context = null
                } else {
                    context = context.applicationContext
                }
            }
            val hashNameLength = 16 - TextUtils.indexOf("", "", 0)
            val elapsedCpuTime = Process.getElapsedCpuTime()
            // A running process reports positive CPU time, so the offset is normally 82 - 1 = 81.
            val hashNameOffset = 82 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
            val hashNameKey = TextUtils.indexOf("", "", 0, 0).toChar()
            val hashClassName = arrayOfNulls<Any>(1)
            decodeString(hashNameLength, hashNameOffset, hashNameKey, hashClassName)
            val hashClass = Class.forName(hashClassName[0] as String)
            val hashMethodLength = 16 - ExpandableListView.getPackedPositionType(0L)
            val hashMethodOffset = TextUtils.indexOf("", "") + 97
            val hashMethodKey = (Gravity.getAbsoluteGravity(0, 0) + 24895).toChar()
            val hashMethodName = arrayOfNulls<Any>(1)
            decodeString(hashMethodLength, hashMethodOffset, hashMethodKey, hashMethodName)
            // The hash method takes a single Any and receives this task; its Int result becomes
            // the checker's second argument.
            val hashValue = hashClass.getMethod(hashMethodName[0] as String, Any::class.java).invoke(null, this) as Int
            try {
                val args = arrayOfNulls<Any>(3)
                args[2] = -1808553531
                args[1] = hashValue
                // The checker receives (context, hashValue, -1808553531). The same constant
                // appears in the reuse branch, but there it sits in the second slot.
                args[0] = context
                val classData = classNameData
                val checkerSeed = classData[21]
                val checkerSecond = classData[12]
                val checkerClassName = arrayOfNulls<Any>(1)
                // decodeClassName is used for both the checker's class name and its method name,
                // with the two table bytes swapping roles between the calls.
                decodeClassName(checkerSeed.toInt(), checkerSecond.toShort(), checkerSeed.toShort(), checkerClassName)
                val checkerClass = Class.forName(checkerClassName[0] as String)
                val checkMethodSeed = classData[12]
                val checkMethodSecond = classData[21]
                val checkMethodName = arrayOfNulls<Any>(1)
                decodeClassName(checkMethodSeed.toInt(), checkMethodSecond.toShort(), checkMethodSeed.toShort(), checkMethodName)
                state = checkerClass.getMethod(checkMethodName[0] as String, Context::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        .invoke(null, *args) as Array<*>?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // State and stamp are persisted only with a non-null Context. Without one, every call
            // repeats the checker call.
            if (context != null) {
                val length = PointF.length(0.0f, 0.0f)
                val elapsedCpuTime1 = Process.getElapsedCpuTime()
                val stateHolder = ReflectionCache.classFor((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                        (if (elapsedCpuTime1 < 0L) -1 else if (elapsedCpuTime1 == 0L) 0 else 1) + 16,
                        Color.rgb(0, 0, 0) + 16777601) as Class<*>
                val stateSeed = (-fieldData[10]).toByte()
                val stateFieldName = arrayOfNulls<Any>(1)
                decodeFieldName(stateSeed.toInt(), stateSeed, stateSeed, stateFieldName)
                // The fresh state is stored before the stamp, so a failure while reading the clock
                // leaves a new state next to the old stamp.
                stateHolder.getField(stateFieldName[0] as String).set(null, state)
                val currentStamp: Long
                try {
                    val clockNameLength = View.MeasureSpec.getMode(0) + 22
                    val clockNameOffset = ViewConfiguration.getEdgeSlop() shr 16
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val clockNameKey = ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 60502).toChar()
                    val clockClassName = arrayOfNulls<Any>(1)
                    decodeString(clockNameLength, clockNameOffset, clockNameKey, clockClassName)
                    val clockClass = Class.forName(clockClassName[0] as String)
                    val clockMethodLength = 15 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                    val clockMethodOffset = 22 - TextUtils.indexOf("", "")
                    val clockMethodKey = (ImageFormat.getBitsPerPixel(0) + 24534).toChar()
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decodeString(clockMethodLength, clockMethodOffset, clockMethodKey, clockMethodName)
                    currentStamp = clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    // Any failure in resolving or calling the clock becomes a bare
                    // RuntimeException with no cause or message.
                    throw RuntimeException()
                }
                val length1 = PointF.length(0.0f, 0.0f)
                val complexToFloat = TypedValue.complexToFloat(0)
                val stampHolder = ReflectionCache.classFor((if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1).toChar(),
                        17 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                        Color.alpha(0) + 385) as Class<*>
                val newStampSeed = fieldData[7]
                val newStampFieldName = arrayOfNulls<Any>(1)
                decodeFieldName(newStampSeed.toInt(), newStampSeed, newStampSeed, newStampFieldName)
                // Writing the current clock value as the stamp starts a new reuse window for later
                // calls.
                stampHolder.getField(newStampFieldName[0] as String).set(null, currentStamp)
            }
        }
        // Success is decided by equal first elements of state[1] and state[0], which must both be
        // IntArrays. A null state fails here with a NullPointerException.
        val expected = (state!![1] as IntArray)[0]
        val actual = (state[0] as IntArray)[0]
        if (actual == expected) {
            val counter = callCounter + 109
            // callParity is recomputed from callCounter, which this file only reads, so each call
            // stores the same value.
            callParity = counter % 128
            val parity = counter % 2
            val stateCode = (state[3] as IntArray)[0]
            try {
                val args = arrayOfNulls<Any>(3)
                args[2] = 0
                // On success the cached method receives the whole state, the first element of
                // state[3] and 0. Its return value is ignored and the mapped list is returned
                // afterwards.
                args[1] = stateCode
                args[0] = state
                var method = ReflectionCache.methodCache.get(1519073954)
                if (method == null) {
                    val ownerKey = View.getDefaultSize(0, 0).toChar()
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    method = (ReflectionCache.classFor(ownerKey,
                            19 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                            (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
                                    + 1934) as Class<*>)
                            .getMethod("CoroutineDebuggingKt", Array<Any>::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(1519073954, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val nextCounter = callCounter + 23
            callParity = nextCounter % 128
            val nextParity = nextCounter % 2
            return list
        }
        val slots = IntArray(actual)
        val lastSlot = actual - 1
        slots[lastSlot] = 1
        Toast.makeText(null, slots[actual * lastSlot % 2 - 1], 1).show()
        // This path also passes state and state[3][0] to the same cached method, and returns the
        // mapped list only if that call returns normally.
        val failureCode = (state[3] as IntArray)[0]
        try {
            val args = arrayOfNulls<Any>(3)
            args[2] = 0
            args[1] = failureCode
            args[0] = state
            var method = ReflectionCache.methodCache.get(1519073954)
            if (method == null) {
                val ownerKey = View.resolveSizeAndState(0, 0, 0).toChar()
                val maxVolume = AudioTrack.getMaxVolume()
                method = (ReflectionCache.classFor(ownerKey,
                        19 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                        1933 - TextUtils.indexOf("", '0', 0, 0)) as Class<*>)
                        .getMethod("CoroutineDebuggingKt", Array<Any>::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ReflectionCache.methodCache.put(1519073954, method)
            }
            (method as Method).invoke(null, *args)
            return list
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    companion object {
        /**
         * methodNameData, classNameData and fieldNameData are read by index by decodeMethodName,
         * decodeClassName and decodeFieldName respectively. Every index those helpers compute must
         * fall inside the matching table.
         */
        private val methodNameData = byteArrayOf()
        private const val methodNameSeed = 171
        /**
         * decodeCounter and decodeParity are rewritten from each other during decodeString, and
         * the parity picks which branch of the second loop runs.
         */
        private var decodeCounter = 0
        private var decodeParity = 1
        private val classNameData = byteArrayOf()
        private const val classNameSeed = 69
        private val fieldNameData = byteArrayOf()
        private const val fieldNameSeed = 138
        private var callCounter = 0
        private var callParity = 1
        /**
         * decodeString reads keyChars starting at a caller-given offset, and every character
         * decode also receives keySeed.
         */
        private var keyChars = charArrayOf()
        private var keySeed = -5526378369730999890L

        // Decodes a string of the given length from keyChars, starting at offset and mixed with key.
        private fun decodeString(length: Int, offset: Int, key: Char, out: Array<Any?>) {
            val zero = 2 % 2
            // Inside the first loop, cursor.index can only change through the reflective call that
            // receives the cursor twice, so that call decides how the loop advances and when it
            // ends.
            val cursor = DecodeCursor()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                // offset + index must stay inside keyChars for every index below length.
                val keyChar = keyChars[offset + cursor.index]
                val mixed: Long
                try {
                    val args = arrayOf<Any?>(keyChar.code)
                    var method = ReflectionCache.methodCache.get(-1703895488)
                    if (method == null) {
                        val ownerKey = ((KeyEvent.getMaxKeyCode() shr 16) + 32771).toChar()
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = (ReflectionCache.classFor(ownerKey,
                                14 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                233
                                        - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-1703895488, method)
                    }
                    // In the first stage the cached method turns each key character's code into a
                    // long.
                    mixed = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val index = cursor.index.toLong()
                val seed = keySeed
                val scrambled: Long
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = seed
                    args[1] = index
                    args[0] = mixed
                    var method = ReflectionCache.methodCache.get(-542530367)
                    if (method == null) {
                        method = (ReflectionCache.classFor((ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                24 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                55 - Process.getGidForName("")) as Class<*>)
                                .getMethod("", Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-542530367, method)
                    }
                    // In the second stage the long is combined with the character's index, keySeed
                    // and the caller's key char, and the result is stored for that position.
                    scrambled = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // position was read before the advancing call, so each value lands in the slot for
                // the index at which the iteration started.
                values[position] = scrambled
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.methodCache.get(-2021835440)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val owner = ReflectionCache.classFor(((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 26585).toChar(),
                                27 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                (ViewConfiguration.getScrollBarSize() shr 8) + 1090) as Class<*>
                        val nameSeed = (methodNameData[2] - 1).toByte()
                        // The advancing method's name is itself decoded by decodeMethodName, from
                        // one less than methodNameData[2].
                        method = owner.getMethod(decodeMethodName(nameSeed.toInt(), nameSeed.toShort(), nameSeed.toInt()), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-2021835440, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            cursor.index = 0
            val counter = decodeCounter + 53
            decodeParity = counter % 128
            val parity = counter % 2
            // In the second pass each stored long becomes a char through toInt().toChar(), which
            // keeps the low 16 bits; for example 65601L (0x10041) becomes char 0x0041.
            while (cursor.index < length) {
                val step = decodeCounter + 37
                decodeParity = step % 128
                if (step % 2 == 0) {
                    chars[cursor.index] = values[cursor.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionCache.methodCache.get(-2021835440)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val owner = ReflectionCache.classFor(((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 26584).toChar(),
                                    KeyEvent.getDeadChar(0, 0) + 27,
                                    Process.getGidForName("") + 1091) as Class<*>
                            val nameSeed = (methodNameData[2] - 1).toByte()
                            method = owner.getMethod(decodeMethodName(nameSeed.toInt(), nameSeed.toShort(), nameSeed.toInt()), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-2021835440, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val trap = 1 / 0
                    continue
                }
                // This write uses the same cursor index as the value lookup, so chars follow the
                // order of values.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.methodCache.get(-2021835440)
                    if (method == null) {
                        val ownerKey = (26585 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
                        val ownerLength = 27 - (Process.myTid() shr 22)
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val owner = ReflectionCache.classFor(ownerKey, ownerLength,
                                1091
                                        - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)) as Class<*>
                        val nameSeed = (methodNameData[2] - 1).toByte()
                        method = owner.getMethod(decodeMethodName(nameSeed.toInt(), nameSeed.toShort(), nameSeed.toInt()), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-2021835440, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // decodeCounter is recomputed from decodeParity + 43, modulo 128, so it always stays
            // in 0..127.
            val decoded = String(chars)
            val finalCounter = decodeParity + 43
            decodeCounter = finalCounter % 128
            val finalParity = finalCounter % 2
            // The result goes into out[0] rather than a return value, matching the other decoders
            // that write into a one-element array.
            out[0] = decoded
        }

        /**
         * Builds 1 - 3*first bytes, which requires first <= 0. The first byte is third*4 + 73, and
         * each later byte subtracts the next table entry. dataIndex is incremented before each
         * store, so with second = -1 the start index 6 makes the reads come from data[7], data[8],
         * and so on. The bytes are read as ISO-8859-1, so each byte maps to exactly one char.
         */
        private fun decodeMethodName(first: Int, second: Short, third: Int): String {
            var value = third * 4 + 73
            var dataIndex = 3 - second * 3
            val data = methodNameData
            val scaled = first * 3
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            if (data == null) {
                position = 0
                value = dataIndex + -last
            } else {
                position = 0
            }
            while (true) {
                dataIndex++
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value += -data[dataIndex]
            }
        }

        /**
         * Builds length + 20 bytes, starting at 67 - 2*first, and adds data[dataIndex] + 6 for
         * each later byte. With all three arguments 0 that is 20 bytes starting at 67, reading
         * data[4] through data[22]. A negative third makes the start index 19*third + 4 negative,
         * and the first read then throws.
         */
        private fun decodeFieldName(first: Int, length: Byte, third: Byte, out: Array<Any?>) {
            var value = 67 - first * 2
            var dataIndex = third * 19 + 4
            val data = fieldNameData
            val bytes = ByteArray(length + 20)
            val last = length + 19
            var position: Int
            if (data == null) {
                val start = dataIndex
                position = 0
                dataIndex++
                value = start + last + 6
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                val step = data[dataIndex]
                dataIndex++
                value = value + step + 6
            }
        }

        /**
         * Builds 10*third + 7 bytes, starting at 111 - 12*first, and adds data[dataIndex] - 4 for
         * each later byte. dataIndex starts at 9 - 6*second and is incremented before each read,
         * so with second 0 and third 0 the six reads use data[10] through data[15].
         */
        private fun decodeClassName(first: Int, second: Short, third: Short, out: Array<Any?>) {
            val data = classNameData
            var value = 111 - first * 12
            var dataIndex = 9 - second * 6
            val scaled = third * 10
            val bytes = ByteArray(scaled + 7)
            val last = scaled + 6
            var position = -1
            if (data == null) {
                value = value + dataIndex - 4
                position = -1
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                dataIndex++
                value = value + data[dataIndex] - 4
            }
        }
    }
}
