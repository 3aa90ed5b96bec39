/*
 * Adapts a Kotlin Function1 to RxJava's Function and runs a reflective check on every apply before
 * handing the input and the wrapped function to a static helper of CategoryRepoImpl. The check
 * reads a timestamp and a cached result array from static fields of a class got through
 * ReflectionCache.loadClass. It reuses that array while the timestamp is recent enough; otherwise
 * it rebuilds the array by reflectively calling a method with the application Context and a value
 * derived from this object, then writes both fields back. Class, method and field names come from
 * the companion's decoders over byte and char tables, and resolved Method objects are kept in
 * ReflectionCache.methodCache under fixed int keys. The companion's step counters are static state
 * shared by all instances and rewritten on each call.
 */
package pl.draribex.foapp.data.source.ixdador

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import guard.DecodeCursor
import guard.ReflectionCache
import io.reactivex.functions.Function
import java.lang.reflect.Method
import kotlin.jvm.functions.Function1

/**
 * Holds the wrapped function in f$0; apply never calls it itself but passes it, with the input, to
 * CategoryRepoImpl's static helper once the check passes.
 */
class `CategoryRepoImpl$$ExternalSyntheticLambda2`(function: Function1<*, *>) : Function<Any, Any> {
    @JvmField
    val `f$0`: Function1<*, *> = function

    // Runs a reflective integrity check before delegating to the wrapped lambda.
    override fun apply(input: Any): Any {
        val parity = 2 % 2
        val stampHolder = ReflectionCache.loadClass(Color.alpha(0).toChar(),
                18 - View.MeasureSpec.makeMeasureSpec(0, 0), 402 - View.resolveSize(0, 0)) as Class<*>
        // Entries 7 and 10 of fieldNameTable pick the stamp field's name; the state field uses the
        // same two entries with their roles swapped, which is what makes the two names differ.
        val nameTable = fieldNameTable
        val firstIndex = nameTable[7]
        val secondIndex = nameTable[10]
        val stampName = arrayOfNulls<Any>(1)
        decodeFieldName(firstIndex, firstIndex, secondIndex.toShort(), stampName)
        // Reads a static long with getLong(null); a value of -1 skips the cache test and goes
        // straight to the rebuild.
        val stamp = stampHolder.getField(stampName[0] as String).getLong(null)
        // The block labelled loadState yields the state array either early through
        // return@loadState from the cache, or by falling off its end with a freshly built array.
        val state: Array<Any?>? = run loadState@{
            if (stamp != -1L) {
                val clockNameLength = 22 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                val clockNameChars = charArrayOf()
                val clockName = arrayOfNulls<Any>(1)
                decodeString(clockNameLength, clockNameChars, clockName)
                val clockClass = Class.forName(clockName[0] as String)
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                // The sign of the global-action key timeout plus 14 gives 15 for any positive
                // timeout, the same length the later clock read gets from lastIndexOf("", '0') +
                // 16.
                val timeNameLength = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 14
                val timeNameChars = charArrayOf()
                val timeName = arrayOfNulls<Any>(1)
                decodeString(timeNameLength, timeNameChars, timeName)
                // The cached array is reused only while the clock value is at most 1950 past the
                // stored stamp: a stamp of 10000 stays valid up to a clock of 11950, and at 11951
                // control falls through to the rebuild.
                if (stamp + 1950L >= clockClass.getDeclaredMethod(timeName[0] as String).invoke(null) as Long) {
                    // The step counter only chooses between two alike branches, which differ in
                    // the third argument (1 or 0) given to coroutineCreation; with stepHigh at its
                    // initial 1 the step is 64, which is even, so the second branch runs.
                    val step = stepHigh + 63
                    stepLow = step % 128
                    if (step % 2 != 0) {
                        val holder = ReflectionCache.loadClass((ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                                18 - (Process.myPid() shr 22), TextUtils.getOffsetAfter("", 0) + 402) as Class<*>
                        val first = nameTable[10]
                        val second = nameTable[7]
                        val stateName = arrayOfNulls<Any>(1)
                        decodeFieldName(first, first, second.toShort(), stateName)
                        // get(null) reads the static field where a previous rebuild stored its
                        // array.
                        val cached = holder.getField(stateName[0] as String).get(null)
                        try {
                            val args = arrayOfNulls<Any>(3)
                            args[2] = 1
                            args[1] = -1068563464
                            args[0] = cached
                            // Lookups are cached by int key; this key is used only with the
                            // three-argument coroutineCreation signature, while the one-argument
                            // overload has its own key, since a Method found under a shared key
                            // would be invoked with the wrong arity.
                            var method = ReflectionCache.methodCache.get(-1650971099)
                            if (method == null) {
                                // TextUtils.indexOf("", '0') is -1, so the offset is 1890, the
                                // same as at the other lookups of this method.
                                method = (ReflectionCache.loadClass((8061 - Color.argb(0, 0, 0, 0)).toChar(),
                                        17 - TextUtils.indexOf("", ""), 1889 - TextUtils.indexOf("", '0')) as Class<*>)
                                        .getMethod("coroutineCreation", Array<Any>::class.java,
                                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-1650971099, method)
                            }
                            // Returns the array built from the cached value as the state, skipping
                            // the rebuild below.
                            return@loadState (method as Method).invoke(null, *args) as Array<Any?>?
                        } catch (e: Throwable) {
                            // Method.invoke wraps what the target throws in
                            // InvocationTargetException; rethrowing the cause lets the original
                            // exception reach the caller, and errors without a cause are rethrown
                            // as they are.
                            throw e.cause ?: e
                        }
                    }
                    val holderKey = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                    // getPackedPositionType(0L) is the group type 0, giving length 18; with
                    // positive elapsedRealtimeNanos the offset is 403 - 1 = 402.
                    val holderLength = 18 - ExpandableListView.getPackedPositionType(0L)
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val holder = ReflectionCache.loadClass(holderKey, holderLength,
                            403 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)) as Class<*>
                    val first = nameTable[10]
                    val second = nameTable[7]
                    val stateName = arrayOfNulls<Any>(1)
                    decodeFieldName(first, first, second.toShort(), stateName)
                    val cached = holder.getField(stateName[0] as String).get(null)
                    try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = 0
                        args[1] = -1068563464
                        args[0] = cached
                        var method = ReflectionCache.methodCache.get(-1650971099)
                        if (method == null) {
                            val classKey = (Color.alpha(0) + 8061).toChar()
                            val minVolume = AudioTrack.getMinVolume()
                            // lastIndexOf("", '0') is -1, so this lookup also uses offset 1890.
                            method = (ReflectionCache.loadClass(classKey,
                                    (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1) + 17,
                                    1889 - TextUtils.lastIndexOf("", '0')) as Class<*>)
                                    .getMethod("coroutineCreation", Array<Any>::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-1650971099, method)
                        }
                        return@loadState (method as Method).invoke(null, *args) as Array<Any?>?
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Gravity.getAbsoluteGravity(0, 0) is 0, so the class name is cut to 26 chars; the
            // method name that follows gets 17 - (-1) = 18.
            val appClassNameLength = 26 - Gravity.getAbsoluteGravity(0, 0)
            val appClassNameChars = charArrayOf()
            val appClassName = arrayOfNulls<Any>(1)
            decodeString(appClassNameLength, appClassNameChars, appClassName)
            val appClass = Class.forName(appClassName[0] as String)
            val appMethodNameLength = 17 - TextUtils.indexOf("", '0', 0)
            val appMethodNameChars = charArrayOf()
            val appMethodName = arrayOfNulls<Any>(1)
            decodeString(appMethodNameLength, appMethodNameChars, appMethodName)
            // Invokes a static no-argument method and treats its result as a Context, which may be
            // null.
            var context = appClass.getMethod(appMethodName[0] as String).invoke(null) as Context?
            if (context != null) {
                // ContextWrapper.getApplicationContext forwards to its base context, so a wrapper
                // whose base is still unset would throw; such a wrapper yields null instead, as
                // does a null result.
                context = if (context !is ContextWrapper || context.baseContext != null) {
                    context.applicationContext
                } else {
                    null
                }
            }
            val hashClassNameLength = ExpandableListView.getPackedPositionGroup(0L) + 16
            val hashClassNameChars = charArrayOf()
            val hashClassName = arrayOfNulls<Any>(1)
            decodeString(hashClassNameLength, hashClassNameChars, hashClassName)
            val hashClass = Class.forName(hashClassName[0] as String)
            val hashMethodNameLength = 16 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val hashMethodNameChars = charArrayOf()
            val hashMethodName = arrayOfNulls<Any>(1)
            decodeString(hashMethodNameLength, hashMethodNameChars, hashMethodName)
            // Passes this wrapper object to a static one-argument method and takes the Int it
            // returns, which becomes the second argument of the builder call.
            val intValue = hashClass.getMethod(hashMethodName[0] as String, Any::class.java).invoke(null, this) as Int
            val created = try {
                // Argument order matches the (Context, Int, Int, Int) signature looked up below.
                val args = arrayOfNulls<Any>(4)
                args[3] = -1068563464
                args[2] = 0
                args[1] = intValue
                args[0] = context
                val classTable = classNameTable
                // The class name is decoded with the negated entry 3 as seed and entry 29 as both
                // count and start; the method name uses the negated entry 31 and entry 3.
                val classFirst = (-classTable[3]).toByte()
                val classSecond = classTable[29]
                val checkerName = arrayOfNulls<Any>(1)
                decodeClassName(classFirst, classSecond, classSecond.toShort(), checkerName)
                val checkerClass = Class.forName(checkerName[0] as String)
                val methodFirst = (-classTable[31]).toByte()
                val methodSecond = classTable[3]
                val checkerMethodName = arrayOfNulls<Any>(1)
                decodeClassName(methodFirst, methodSecond, methodSecond.toShort(), checkerMethodName)
                // The invoked method returns the new state array, which becomes the block's
                // result.
                checkerClass.getMethod(checkerMethodName[0] as String, Context::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        .invoke(null, *args) as Array<Any?>?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val stateHolder = ReflectionCache.loadClass(
                    (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar(),
                    17 - TextUtils.lastIndexOf("", '0', 0, 0), 402 - (ViewConfiguration.getTouchSlop() shr 8)) as Class<*>
            val stateFirst = nameTable[10]
            val stateSecond = nameTable[7]
            val stateName = arrayOfNulls<Any>(1)
            decodeFieldName(stateFirst, stateFirst, stateSecond.toShort(), stateName)
            // Stores the new array in the field the cached path reads on later calls.
            stateHolder.getField(stateName[0] as String).set(null, created)
            // Any failure while reading the clock is replaced by a bare RuntimeException, so the
            // original cause is not kept.
            val longValue: Long = try {
                val clockNameLength = 22 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                val clockNameChars = charArrayOf()
                val clockName = arrayOfNulls<Any>(1)
                decodeString(clockNameLength, clockNameChars, clockName)
                val clockClass = Class.forName(clockName[0] as String)
                val timeNameLength = TextUtils.lastIndexOf("", '0') + 16
                val timeNameChars = charArrayOf()
                val timeName = arrayOfNulls<Any>(1)
                decodeString(timeNameLength, timeNameChars, timeName)
                clockClass.getDeclaredMethod(timeName[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val stampKey = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
            val stampLength = Color.green(0) + 18
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val newStampHolder = ReflectionCache.loadClass(stampKey, stampLength,
                    401 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)) as Class<*>
            val newStampFirst = nameTable[7]
            val newStampSecond = nameTable[10]
            val newStampName = arrayOfNulls<Any>(1)
            decodeFieldName(newStampFirst, newStampFirst, newStampSecond.toShort(), newStampName)
            // Records the clock value as the new stamp, which opens the 1950 window tested at the
            // top.
            newStampHolder.getField(newStampName[0] as String).set(null, longValue)
            created
        }
        // state!! throws NullPointerException if the cached or builder call returned null; slots
        // 0, 1 and 4 each hold an IntArray whose first element is read, and the check passes when
        // slot 0 equals slot 1.
        val expected = (state!![1] as IntArray)[0]
        val actual = (state[0] as IntArray)[0]
        val next: Int
        if (actual == expected) {
            // On a match, slot 4's token and the whole array go to coroutineCreation with 0 as the
            // third argument.
            val token = (state[4] as IntArray)[0]
            try {
                val args = arrayOfNulls<Any>(3)
                args[2] = 0
                args[1] = token
                args[0] = state
                var method = ReflectionCache.methodCache.get(-1650971099)
                if (method == null) {
                    method = (ReflectionCache.loadClass(((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 8061).toChar(),
                            Color.green(0) + 17, 1890 - ExpandableListView.getPackedPositionGroup(0L)) as Class<*>)
                            .getMethod("coroutineCreation", Array<Any>::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-1650971099, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The matching branch adds 27 to stepLow, the other branch 65.
            next = stepLow + 27
        } else {
            // On a mismatch, two reflective calls take the state array before the code below
            // throws.
            val results: MutableList<Any?> = ArrayList()
            val firstResult = try {
                val args = arrayOf<Any?>(state)
                var method = ReflectionCache.methodCache.get(-1898745689)
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val classKey = (8062 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
                    val classLength = 17 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    method = (ReflectionCache.loadClass(classKey, classLength,
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 1889) as Class<*>)
                            .getMethod("CoroutineDebuggingKt", Array<Any>::class.java)
                    ReflectionCache.methodCache.put(-1898745689, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            results.add(firstResult)
            val secondResult = try {
                val args = arrayOf<Any?>(state)
                var method = ReflectionCache.methodCache.get(-1047194619)
                if (method == null) {
                    // Looks up the one-argument overload of coroutineCreation, cached under its
                    // own key.
                    method = (ReflectionCache.loadClass((Color.blue(0) + 8061).toChar(),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 17,
                            (ViewConfiguration.getScrollBarSize() shr 8) + 1890) as Class<*>)
                            .getMethod("coroutineCreation", Array<Any>::class.java)
                    ReflectionCache.methodCache.put(-1047194619, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            results.add(secondResult)
            // The index is always -1 here, so this throws.
            val trap = IntArray(actual)
            val last = actual - 1
            trap[last] = 1
            Toast.makeText(null, trap[actual * last % 2 - 1], 1).show()
            val token = (state[4] as IntArray)[0]
            try {
                val args = arrayOfNulls<Any>(3)
                args[2] = 0
                args[1] = token
                args[0] = state
                var method = ReflectionCache.methodCache.get(-1650971099)
                if (method == null) {
                    method = (ReflectionCache.loadClass((Color.alpha(0) + 8061).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 17,
                            Color.alpha(0) + 1890) as Class<*>)
                            .getMethod("coroutineCreation", Array<Any>::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-1650971099, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            next = stepLow + 65
        }
        // Keeps stepHigh below 128: with stepLow at 64 the matching branch gives 91, and the other
        // branch gives 129, which wraps to 1.
        stepHigh = next % 128
        val nextParity = next % 2
        // Reached only when slots 0 and 1 matched, because the mismatch branch always throws
        // first; the helper's result is returned as is.
        return CategoryRepoImpl.`$r8$lambda$PuKgLfr4UXYO1pHZ8ADFXtBqC2Q`(`f$0`, input)
    }

    /**
     * Tables, keys and counters here are shared by all instances; the decoders read the tables,
     * and the step counters change on every apply and every decoded block.
     */
    companion object {
        private val methodNameTable = byteArrayOf()
        private const val methodNameSeed = 126
        private var decodeStepLow = 0
        private var decodeStepHigh = 1
        private val classNameTable = byteArrayOf()
        private const val classNameSeed = 165
        private val fieldNameTable = byteArrayOf()
        private const val fieldNameSeed = 72
        /**
         * apply sets stepLow from stepHigh in the freshness test and sets stepHigh from stepLow at
         * its end.
         */
        private var stepLow = 0
        private var stepHigh = 1
        /**
         * These key and salt chars feed decodeString's two half-rounds; each key is XORed with a
         * long mask, and only the mask's low 16 bits survive the narrowing to Char.
         */
        private var secondRoundKey = '\u736a'
        private var secondRoundSalt = '\u6a3c'
        private var firstRoundKey = '\u996f'
        private var firstRoundSalt = '\u5ba8'

        // Decrypts the chars pairwise in 16 rounds; the round function is loaded reflectively.
        private fun decodeString(length: Int, cipher: CharArray, out: Array<Any?>) {
            val parity = 2 % 2
            // The result leaves through out[0]; position is moved only by the reflective call at
            // the end of each block, so the outer loop ends only if that call advances it.
            val cursor = DecodeCursor()
            val decoded = CharArray(cipher.size)
            cursor.position = 0
            val block = CharArray(2)
            // Two chars are read per block, so cipher must have an even size or cipher[position +
            // 1] goes out of bounds.
            while (cursor.position < cipher.size) {
                val step = decodeStepHigh + 111
                decodeStepLow = step % 128
                var round: Int
                if (step % 2 != 0) {
                    block[0] = cipher[cursor.position]
                    block[1] = cipher[cursor.position + 1]
                    round = 1
                } else {
                    block[0] = cipher[cursor.position]
                    block[1] = cipher[cursor.position + 1]
                    round = 0
                }
                // sum starts at 58224 and drops by 40503 each round as plain Int arithmetic, so
                // after one round it is 17721.
                var sum = 58224
                while (true) {
                    if (round < 16) {
                        val roundStep = decodeStepHigh + 81
                        decodeStepLow = roundStep % 128
                        val roundParity = roundStep % 2
                        val right = block[1]
                        val left = block[0]
                        // First half-round: mixes the left half with sum and the key, then hands
                        // the right half, this mix, the left half shifted right by 5 and the salt
                        // to the reflectively loaded round method, whose Char replaces the right
                        // half.
                        val mixed = (left.code + sum) xor
                                ((left.code shl 4) + (firstRoundKey.code.toLong() xor 0x5107656c7a55a7bcL).toInt().toChar().code)
                        val shifted = left.code ushr 5
                        val salt = firstRoundSalt
                        val newRight = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = salt.code
                            args[2] = shifted
                            args[1] = mixed
                            args[0] = right.code
                            var method = ReflectionCache.methodCache.get(-836079844)
                            if (method == null) {
                                val classKey = (29571 - Color.blue(0)).toChar()
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val complexToFloat = TypedValue.complexToFloat(0)
                                // The packed group position of 0 is 0, giving length 31, and
                                // complexToFloat(0) is 0.0, giving offset 1417; in the second
                                // half-round resolveOpacity(0, 0) is also 0, so both reach offset
                                // 1417.
                                val roundClass = ReflectionCache.loadClass(classKey,
                                        (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 31,
                                        1417 - (if (complexToFloat > 0.0F) 1 else if (complexToFloat == 0.0F) 0 else -1)) as Class<*>
                                val seed: Byte = 0
                                val count = seed
                                // With seed and count 0, decodeMethodName returns a one-char name
                                // without reading its table.
                                method = roundClass.getMethod(decodeMethodName(seed, count, count.toShort()),
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-836079844, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The new right half is stored first because the second half-round mixes
                        // with it, not with the old one.
                        block[1] = newRight
                        val oldLeft = block[0]
                        // Second half-round: the same mix built from the new right half with the
                        // second key and salt, whose result replaces the left half.
                        val mixedRight = (newRight.code + sum) xor
                                ((newRight.code shl 4) + (secondRoundKey.code.toLong() xor 0x5107656c7a55a7bcL).toInt().toChar().code)
                        val shiftedRight = newRight.code ushr 5
                        val rightSalt = secondRoundSalt
                        val newLeft = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = rightSalt.code
                            args[2] = shiftedRight
                            args[1] = mixedRight
                            args[0] = oldLeft.code
                            var method = ReflectionCache.methodCache.get(-836079844)
                            if (method == null) {
                                val classKey = ((Process.myTid() shr 22) + 29571).toChar()
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val roundClass = ReflectionCache.loadClass(classKey,
                                        (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 31,
                                        Drawable.resolveOpacity(0, 0) + 1417) as Class<*>
                                val seed: Byte = 0
                                val count = seed
                                method = roundClass.getMethod(decodeMethodName(seed, count, count.toShort()),
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-836079844, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        block[0] = newLeft
                        sum -= 40503
                        round++
                        val roundEnd = decodeStepLow + 123
                        decodeStepHigh = roundEnd % 128
                        if (roundEnd % 2 == 0) {
                            val filler = 5 % 4
                        }
                        continue
                    }
                    // After the last round the block is written back at the same position in
                    // decoded.
                    decoded[cursor.position] = block[0]
                    decoded[cursor.position + 1] = block[1]
                    try {
                        // The reflective call takes the cursor twice and must move position past
                        // this block; break then leaves the round loop so the outer loop takes the
                        // next pair.
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionCache.methodCache.get(403239919)
                        if (method == null) {
                            val classKey = TextUtils.getOffsetAfter("", 0).toChar()
                            val classLength = Color.alpha(0) + 18
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            method = (ReflectionCache.loadClass(classKey, classLength,
                                    (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 173) as Class<*>)
                                    .getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(403239919, method)
                        }
                        (method as Method).invoke(null, *args)
                        break
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Only the first length chars are kept; a length larger than cipher.size makes the
            // String constructor throw.
            out[0] = String(decoded, 0, length)
        }

        /**
         * Builds a Latin-1 name one byte at a time: the first byte is 114 - seed * 3, and each
         * next byte adds the next table entry, starting at index 4 - start * 2, with the length
         * fixed at count * 4 + 1. With all arguments 0, as both callers pass them, the length is 1
         * and the table is never read.
         */
        private fun decodeMethodName(seed: Byte, count: Byte, start: Short): String {
            val length = count * 4 + 1
            val table = methodNameTable
            var index = 3 - start * 2
            var value = 114 - seed * 3
            val result = ByteArray(length)
            var position: Int
            if (table == null) {
                value += length
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val nextPosition = position + 1
                // toByte keeps only the low 8 bits, so running sums outside the byte range wrap.
                result[position] = value.toByte()
                if (nextPosition == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value += table[index]
                position = nextPosition
            }
        }

        /**
         * The first byte is 99 - count * 34, and each next byte is the previous minus the table
         * entry plus 6, read from index seed * 16 + 4 onward; the length is 21 - start * 4. For
         * seed = count = start = 0 this gives 21 bytes starting at 99 with the first entry read at
         * index 4.
         */
        private fun decodeFieldName(seed: Byte, count: Byte, start: Short, out: Array<Any?>) {
            var value = 99 - count * 34
            val table = fieldNameTable
            val length = 21 - start * 4
            var index = seed * 16 + 4
            val result = ByteArray(length)
            var position: Int
            if (table == null) {
                var nextIndex = index
                nextIndex++
                position = 0
                value = value + -index + 6
                index = nextIndex
            } else {
                position = 0
            }
            while (true) {
                // The first byte is written before the length test, so the length must be at least
                // 1.
                result[position] = value.toByte()
                if (++position == length) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val delta = table[index]
                index++
                value = value + -delta + 6
            }
        }

        /**
         * The first byte is 111 - count * 46, and each next byte is the previous plus the table
         * entry minus 8; the length is start * 2 + 19. Because the index is incremented before
         * each write, the first entry read is table[seed + 5].
         */
        private fun decodeClassName(seed: Byte, count: Byte, start: Short, out: Array<Any?>) {
            var index = seed + 4
            var value = 111 - count * 46
            val table = classNameTable
            val length = start * 2 + 19
            val result = ByteArray(length)
            var position: Int
            if (table == null) {
                value = index + length - 8
                position = 0
            } else {
                position = 0
            }
            while (true) {
                index++
                val nextPosition = position + 1
                // As in decodeFieldName, a byte is written before the end test, so start must keep
                // the length at least 1.
                result[position] = value.toByte()
                if (nextPosition == length) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value = value + table[index] - 8
                position = nextPosition
            }
        }
    }
}
