/*
 * Lets a FavoritesManager serve as an ErrorManager.ErrorRetry, so a retry reruns its load(). The
 * companion adds buildCheckValues, which turns value and extra into int slots by calling static
 * methods and reading static int fields found by reflection. Their names are rebuilt by
 * decodeString from encodedNames, and the Method objects are kept in ReflectionCache.methodCache
 * under fixed keys. A null context takes a short path; a non-null one masks value with the clock,
 * trades it for a Long token and branches on the result. The static counters flowState and
 * flowSeed advance on each step, and their parity picks among branches.
 */
package pl.prilatro.obvolor.portal.managers

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import runtime.ReflectionCache

/**
 * f$0 is the manager that a retry reloads; the same instance is reused on every retry.
 */
class `FavoritesManager$$ExternalSyntheticLambda1`(@JvmField val `f$0`: FavoritesManager) : ErrorManager.ErrorRetry {

    /**
     * Called through ErrorManager.ErrorRetry with no arguments, so nothing from the failed attempt
     * reaches load().
     */
    override fun retry() {
        `f$0`.load()
    }

    /**
     * Companion state is static, so flowState and flowSeed are shared by every call and every
     * instance, with no locking around their updates.
     */
    companion object {
        // Encoded table from which method and field names are decoded.
        private val encodedNames = byteArrayOf()
        private val nameSeed = 213

        // Running state that picks the branches below.
        private var flowState = 0
        /**
         * Both counters start at 0 and 1 and are only ever set to a non-negative sum modulo 128,
         * so they stay in 0..127.
         */
        private var flowSeed = 1

        /**
         * Builds an array of three int slots, filling them through methods and fields resolved by reflection.
         * A failed reflective call is rethrown as its cause when it has one.
         */
        @JvmStatic
        fun buildCheckValues(context: Context?, value: Int, extra: Int): Array<Any?> {
            val zero = 2 % 2
            val frames: Array<Any?>
            // A null context fills three one-element int slots: value, value again, and the result
            // of the three-int static method.
            if (context == null) {
                frames = arrayOfNulls<Any>(3)
                val first = IntArray(1)
                val seed = flowSeed
                var step = seed + 61
                // With the starting flowSeed of 1, step is 62, so flowState becomes 62 and step is
                // even.
                flowState = step % 128
                if (step % 2 != 0) {
                    frames[0] = first
                    frames[1] = IntArray(1)
                    frames[2] = IntArray(1)
                } else {
                    frames[0] = first
                    frames[1] = IntArray(1)
                    frames[2] = IntArray(1)
                }
                step = seed + 41
                flowState = step % 128
                var parity = step % 2
                (frames[0] as IntArray)[0] = value
                // (a xor b) + ((a and b) shl 1) equals a + b, so this is seed + 5; with seed 1 it
                // gives 4 + 2 = 6.
                step = (seed xor 5) + ((seed and 5) shl 1)
                flowState = step % 128
                parity = step % 2
                (frames[1] as IntArray)[0] = value
                val result: Int
                try {
                    val notValue = value.inv()
                    // The invoked method receives extra, 0, and a fixed bitwise and multiply mix
                    // of value as its third argument.
                    val args = arrayOfNulls<Any>(3)
                    args[2] = 1880765924 +
                            ((0xa7940f6a.toInt() or notValue).inv() or ((0xff245b90.toInt() or notValue).inv() or 0x4ba005)) * -1136 +
                            ((0xff245b90.toInt() or value).inv() or (0xa7940f6a.toInt() or value).inv() or (0x58fbf4ff or notValue).inv()) * -568 +
                            ((value or 0xffb45ffa.toInt()).inv() or ((0xdba46f or notValue).inv() or (notValue or 0x586bf095).inv())) * 568
                    args[1] = 0
                    args[0] = extra
                    // The class load, name decoding and getMethod lookup run only when the cache
                    // has no entry for this key; the found Method is then stored under it.
                    var method = ReflectionCache.methodCache.get(-840782592)
                    if (method == null) {
                        val keyChar = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        // Each sign term folds a platform value into -1, 0 or 1, so each loadClass
                        // argument is a base number shifted by at most one.
                        val owner = ReflectionCache.loadClass(keyChar,
                                38 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                1501 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)) as Class<*>
                        val table = encodedNames
                        val startByte = table[4]
                        val lengthByte = table[5]
                        val names = arrayOfNulls<Any>(1)
                        // The name's start and length come from fixed entries of encodedNames; the
                        // position is the start byte with bits 1 and 2 set, truncated to a byte.
                        decodeString(startByte.toInt(), (startByte.toInt() or 6).toByte().toShort(), lengthByte, names)
                        method = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-840782592, method)
                    }
                    // The method is static, so the receiver is null; the cast unboxes the returned
                    // Integer.
                    result = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception from the called method in
                    // InvocationTargetException; rethrowing its cause lets callers see that
                    // exception, and a failure with no cause is rethrown as is.
                    throw e.cause ?: e
                }
                (frames[2] as IntArray)[0] = result
            } else {
                // With a context, value must first pass a fixed arithmetic test, then is masked
                // with the clock and sent to a second static method that returns a Long token.
                val emptyArgs = intArrayOf()
                val currentTimeMillis = System.currentTimeMillis()
                val scaled = (0x49e8bc8c or value) * 140
                val notValue = value.inv()
                val lowMask = ((0x49e8bc8c and notValue) or (notValue xor 0x49e8bc8c)).inv()
                val left = (0xa3f9ce78.toInt() xor scaled) + ((scaled and 0xa3f9ce78.toInt()) shl 1) +
                        ((0x32124230 xor lowMask) or (lowMask and 0x32124230)) * -280
                val inverted = value.inv()
                val midMask = ((inverted xor 0x72ba523c) or (0x72ba523c and inverted)).inv()
                val leftTerm = -(-(((0xcdedbdcf.toInt() or value).inv() or ((0x940ac80 xor midMask) or (0x940ac80 and midMask))) * 140))
                val rightTerm = -(-(((0x7ffffdb7 xor notValue) or (0x7ffffdb7 and notValue)) * 494))
                val highMask = ((0x6e77bd07 and inverted) or (inverted xor 0x6e77bd07)).inv()
                val highBits = (0x6012a804 xor highMask) or (highMask and 0x6012a804)
                // When the value-derived left side exceeds the right side, the call fails at once
                // with NullPointerException, before any reflection.
                if ((left and leftTerm) + (left or leftTerm) > ((0x159d5de9 or rightTerm) shl 1) - (rightTerm xor 0x159d5de9) +
                        ((highBits xor 0x118840b0) or (highBits and 0x118840b0)) * 494) {
                    throw NullPointerException()
                }
                val timeMask: Int
                val token: Long
                try {
                    val timeBits = currentTimeMillis.toInt()
                    // The two constants are bitwise complements, so timeMask is the low 32 bits of
                    // currentTimeMillis xor a fixed mask and varies with the clock.
                    timeMask = (timeBits.inv() and 0x1476e95c) or (0xeb8916a3.toInt() and timeBits)
                    val args = arrayOfNulls<Any>(2)
                    args[1] = emptyArgs
                    // (~m and v) or (m and ~v) is value xor timeMask, so value reaches the invoked
                    // method masked by the clock.
                    args[0] = (timeMask.inv() and value) or (timeMask and inverted)
                    var method = ReflectionCache.methodCache.get(-309560436)
                    if (method == null) {
                        val keyChar = (TextUtils.lastIndexOf("", '0') + 1).toChar()
                        val classIndex = android.os.Process.getGidForName("") + 17
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val owner = ReflectionCache.loadClass(keyChar, classIndex,
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 1447) as Class<*>
                        val table = encodedNames
                        val startByte = table[5]
                        val lengthByte = table[4]
                        val names = arrayOfNulls<Any>(1)
                        decodeString(startByte.toInt(), (startByte.toInt() or 0x23).toByte().toShort(), lengthByte, names)
                        method = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType, IntArray::class.java)
                        ReflectionCache.methodCache.put(-309560436, method)
                    }
                    // This method takes an int and an int array, here empty, and returns a Long
                    // token.
                    token = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val state = flowState
                // By the same identity as above, step is state + 0x65.
                var step = (state xor 0x65) + ((state and 0x65) shl 1)
                flowSeed = step % 128
                var parity = step % 2
                val base: Long = 522789399
                val factor: Long = 521
                val allOnes: Long = -1
                val notBase = base xor allOnes
                val wide = value.toLong()
                // ~(~token or base) reduces to token and notBase, the bits of token outside base.
                val masked = ((token xor allOnes) or base) xor allOnes
                val mixed = -520 * base + 522 * token + ((notBase or token or wide) xor allOnes) * factor + -1042 * masked +
                        factor * ((((notBase or (wide xor allOnes)) or token) xor allOnes) or masked) + 719214731
                var width = 32
                // folded takes the high 32 bits of mixed under one value-derived mask, ORed with
                // the low 32 bits under another.
                val folded = ((mixed shr 32).toInt() and (-1788177110 + (inverted or 0x9204410) * -192 +
                        ((0x4978ee92 or inverted).inv() or 0x9603002d.toInt()) * -384 +
                        ((0x69fcffd2 or value).inv() or (inverted or 0xdf7beebf.toInt()).inv() or (0xbfa7557d.toInt() or value).inv()) * 192)) or
                        (mixed.toInt() and (((0x15acd6a1 or inverted).inv() or 0xc0020056.toInt()) * -241 + 1807672250 +
                                ((inverted or 0xd5aed6f7.toInt()).inv() or 0x80a1) * 241))
                // check is folded xor timeMask; equality with value selects the field-reading path
                // below, and any mismatch selects this first path.
                val check = (folded.inv() and timeMask) or (timeMask.inv() and folded)
                // On a mismatch, slot 1 holds check and slot 2 holds the three-int method's
                // result, called with a width of 32 or 16.
                if (check != value) {
                    step = state + 85
                    flowSeed = step % 128
                    parity = step % 2
                    frames = arrayOfNulls<Any>(3)
                    val firstSlot = IntArray(1)
                    frames[0] = firstSlot
                    val secondSlot = IntArray(1)
                    frames[1] = secondSlot
                    step = state + 15
                    flowSeed = step % 128
                    // An odd step halves the width to 16; with state 0, step is 15, so width
                    // becomes 16.
                    if (step % 2 == 0) {
                        frames[2] = IntArray(1)
                    } else {
                        frames[2] = IntArray(1)
                        width = 16
                    }
                    // (a and b) + (a or b) equals a + b, so step is state + 0x21, and its parity
                    // chooses where value is written.
                    step = (state and 0x21) + (state or 0x21)
                    flowSeed = step % 128
                    if (step % 2 == 0) {
                        secondSlot[1] = value
                    } else {
                        firstSlot[0] = value
                    }
                    secondSlot[0] = check
                    step = (state and 0x73) + (state or 0x73)
                    flowSeed = step % 128
                    parity = step % 2
                    val result: Int
                    try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = 378530654 +
                                ((value or 0xe32dd364.toInt()).inv() or 0x1c502809 or (inverted or 0x3cf76cfb).inv()) * 886 +
                                ((inverted or 0x1cd22c9b).inv() or 0x3c756869) * -1772 + (inverted or 0x3c756869).inv() * 886
                        args[1] = width
                        args[0] = extra
                        var method = ReflectionCache.methodCache.get(-840782592)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass((KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                    37 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                    1500 - KeyEvent.getDeadChar(0, 0)) as Class<*>
                            val table = encodedNames
                            val startByte = table[4]
                            val lengthByte = table[5]
                            val names = arrayOfNulls<Any>(1)
                            decodeString(startByte.toInt(), (startByte.toInt() or 6).toByte().toShort(), lengthByte, names)
                            method = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-840782592, method)
                        }
                        result = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val target = frames[2] as IntArray
                    val latest = flowState
                    // flowSeed advances from the current flowState, latest + 0x4b, before the
                    // result is stored in slot 2.
                    step = (latest xor 0x4b) + ((latest and 0x4b) shl 1)
                    flowSeed = step % 128
                    parity = step % 2
                    target[0] = result
                } else {
                    // flag starts at 16 and drops to 0 when the second looked-up static int field
                    // is zero; it becomes the middle argument of the call.
                    var flag = 16
                    val flagOwner = ReflectionCache.loadClass((TextUtils.indexOf("", '0') + 1).toChar(),
                            19 - View.getDefaultSize(0, 0), TextUtils.lastIndexOf("", '0') + 280) as Class<*>
                    val table = encodedNames
                    var startByte = table[34]
                    var positionByte = table[20]
                    var lengthByte = table[10]
                    val fieldNames = arrayOfNulls<Any>(1)
                    // Both field lookups decode entries 34, 20 and 10 of encodedNames, so the same
                    // field name is read from two loaded classes.
                    decodeString(startByte.toInt(), positionByte.toShort(), lengthByte, fieldNames)
                    val adjusted: Int
                    // A non-zero field flips bits 0 and 3 of value with xor 9, so value 4 becomes
                    // 13; otherwise value passes unchanged.
                    if (flagOwner.getField(fieldNames[0] as String).getInt(null) != 0) {
                        val seed = flowSeed
                        step = (seed xor 0x4d) + ((seed and 0x4d) shl 1)
                        flowState = step % 128
                        parity = step % 2
                        adjusted = value xor 9
                    } else {
                        adjusted = value
                    }
                    val otherOwner = ReflectionCache.loadClass(View.resolveSizeAndState(0, 0, 0).toChar(),
                            19 - KeyEvent.getDeadChar(0, 0), 279 - (ViewConfiguration.getScrollBarSize() shr 8)) as Class<*>
                    startByte = table[34]
                    positionByte = table[20]
                    lengthByte = table[10]
                    val otherNames = arrayOfNulls<Any>(1)
                    decodeString(startByte.toInt(), positionByte.toShort(), lengthByte, otherNames)
                    if (otherOwner.getField(otherNames[0] as String).getInt(null) == 0) {
                        flag = 0
                    }
                    val latest = flowState
                    step = (latest xor 0x13) + ((latest and 0x13) shl 1)
                    var seedState = step % 128
                    flowSeed = seedState
                    val slots: IntArray
                    // An even step makes five frame slots with an empty second slot, an odd one
                    // three slots with a one-element second slot; frames[1] and frames[2] are then
                    // set the same way in both.
                    if (step % 2 == 0) {
                        frames = arrayOfNulls<Any>(5)
                        frames[0] = IntArray(1)
                        slots = IntArray(0)
                    } else {
                        frames = arrayOfNulls<Any>(3)
                        frames[0] = IntArray(1)
                        slots = IntArray(1)
                    }
                    frames[1] = slots
                    frames[2] = IntArray(1)
                    seedState += 67
                    val stateAfter = seedState % 128
                    flowState = stateAfter
                    parity = seedState % 2
                    (frames[0] as IntArray)[0] = value
                    step = (stateAfter xor 0x7d) + ((stateAfter and 0x7d) shl 1)
                    val seedAfter = step % 128
                    flowSeed = seedAfter
                    val slotParity = step % 2
                    if (slotParity == 0) {
                        slots[1] = adjusted
                    } else {
                        slots[0] = adjusted
                    }
                    step = (seedAfter xor 5) + ((seedAfter and 5) shl 1)
                    flowState = step % 128
                    // route, the parity of seedAfter + 5, picks which of two value mixes becomes
                    // the third argument; both calls share the cache key, extra and flag.
                    val route = step % 2
                    val result: Int
                    try {
                        if (route != 0) {
                            val args = arrayOfNulls<Any>(3)
                            args[2] = -112353267 + ((0xdfd881c6.toInt() or inverted).inv() or 0x76830) * 98 +
                                    ((0xc6dfe934.toInt() or inverted).inv() or 0xdfd881c6.toInt() or (0x392016cb or value).inv()) * -49 +
                                    ((value or 0xdfd881c6.toInt()).inv() or 0xc6d88104.toInt()) * 49
                            args[1] = flag
                            args[0] = extra
                            var method = ReflectionCache.methodCache.get(-840782592)
                            if (method == null) {
                                val keyChar = TextUtils.getOffsetAfter("", 0).toChar()
                                val classIndex = 37 - TextUtils.getOffsetBefore("", 0)
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val owner = ReflectionCache.loadClass(keyChar, classIndex,
                                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1499) as Class<*>
                                val nameStart = table[4]
                                val nameLength = table[5]
                                val names = arrayOfNulls<Any>(1)
                                decodeString(nameStart.toInt(), (nameStart.toInt() or 6).toByte().toShort(), nameLength, names)
                                method = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-840782592, method)
                            }
                            result = (method as Method).invoke(null, *args) as Int
                        } else {
                            val args = arrayOfNulls<Any>(3)
                            args[2] = ((value or 0xd23bcbe8.toInt()).inv() or 0x64754fa) * 262 + 103079982 +
                                    ((0xd23bcbe8.toInt() or inverted).inv() or 0x64754fa) * 262
                            args[1] = flag
                            args[0] = extra
                            var method = ReflectionCache.methodCache.get(-840782592)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(View.MeasureSpec.getSize(0).toChar(),
                                        37 - TextUtils.getCapsMode("", 0, 0),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 1500) as Class<*>
                                val nameStart = table[4]
                                val nameLength = table[5]
                                val names = arrayOfNulls<Any>(1)
                                decodeString(nameStart.toInt(), (nameStart.toInt() or 6).toByte().toShort(), nameLength, names)
                                method = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-840782592, method)
                            }
                            result = (method as Method).invoke(null, *args) as Int
                        }
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Both routes store the result in frames[2].
                    val target = if (route != 0) frames[2] as IntArray else frames[2] as IntArray
                    target[0] = result
                }
            }
            // A last step sets flowState to flowSeed + 0x21 modulo 128, which the next call starts
            // from.
            val seed = flowSeed
            val step = (seed and 0x21) + (seed or 0x21)
            flowState = step % 128
            val parity = step % 2
            return frames
        }

        // Decodes a name from the encoded table into out[0].
        private fun decodeString(start: Int, position: Short, lengthKey: Byte, out: Array<Any?>) {
            // Builds 21 - 2*lengthKey bytes: the first is 115 - 2*start, and each next is the
            // previous plus a table entry plus 3, reading from index position + 5 onward. The
            // bytes then become a String. For example, lengthKey 8 gives 5 bytes from four table
            // reads.
            var current = 115 - start * 2
            val table = encodedNames
            var index = position + 4
            val doubled = lengthKey * 2
            // A lengthKey above 10 makes the size negative, and allocation throws
            // NegativeArraySizeException.
            val decoded = ByteArray(21 - doubled)
            val last = 20 - doubled
            var pos: Int
            if (table == null) {
                current = last + index + 3
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                index++
                decoded[pos] = current.toByte()
                if (pos == last) {
                    // String(bytes, 0) uses 0 as each char's high byte, so every byte maps to a
                    // char in 0..255 by its unsigned value.
                    out[0] = java.lang.String(decoded, 0)
                    return
                }
                val delta = table[index]
                pos++
                current = current + delta + 3
            }
        }
    }
}
