/*
 * Keeps a clock anchored to a time supplied by a server, and a companion of reflective lookups
 * that inspect runtime state. updateServerTime stores the server's epoch millis together with the
 * monotonic elapsedRealtime taken at that moment. currentTimeInMillis adds the time elapsed since
 * then, and falls back to the device clock until the first update. The zone offset lives in the
 * companion, so every instance reads the value stored by the latest update on any of them.
 * findReflectedValues resolves classes, methods and fields by names built in decodeString,
 * decodeLabel and decodeName, caches each resolved Method in ReflectionCache under a fixed integer
 * key, and returns a four-slot array whose contents depend on which check matched.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import guard.IndexHolder
import guard.ReflectionCache
import guard.TimeZoneProvider

import org.threeten.bp.ZoneId

import timber.log.Timber

/**
 * Each instance holds its own server anchor in serverTime and updateTime, while the offset it
 * reports is shared through the companion.
 */
class ServerTimeDao {

    /**
     * Epoch millis last passed to updateServerTime; null until the first call.
     */
    private var serverTime: Long? = null
    /**
     * elapsedRealtime at the moment serverTime was stored. Because that clock is monotonic, a user
     * changing the wall clock does not shift the time derived from this pair.
     */
    private var updateTime: Long? = null

    /**
     * Runs on each construction; by then the companion has already computed its offset during
     * class initialisation, so a value is always there to log.
     */
    init {
        Timber.d("time zone offset= " + Companion.timeZoneOffset)
    }

    /**
     * Every instance returns the same companion ZoneId; only the offset is ever recomputed.
     */
    val timeZone: ZoneId
        get() = TIME_ZONE_ID

    /**
     * Reads the companion var rather than a field of this instance, so an update made through
     * another instance is visible here.
     */
    val timeZoneOffset: Int
        get() = Companion.timeZoneOffset

    /**
     * The steps run in this order: store the time, refresh the shared offset, then take the
     * monotonic anchor. Any delay before this call is treated as zero elapsed time.
     */
    fun updateServerTime(time: Long) {
        serverTime = time
        // The offset is computed from System.currentTimeMillis inside calculateTimeZoneOffset and
        // not from the time passed in, so a daylight-saving change is picked up at the next update
        // by the device's notion of now.
        Companion.timeZoneOffset = calculateTimeZoneOffset()
        // The anchor is taken last. The interval that currentTimeInMillis measures therefore
        // starts after the assignments above.
        updateTime = SystemClock.elapsedRealtime()
    }

    /**
     * Example: the server sends 1_000_000 while elapsedRealtime is 50_000; when elapsedRealtime
     * later reads 53_500, this returns 1_000_000 + 3_500 = 1_003_500.
     */
    fun currentTimeInMillis(): Long {
        // Both mutable properties are copied into locals so the null test and the arithmetic use
        // the same values; Kotlin cannot smart-cast a var property directly.
        val time = serverTime
        val updateTime = updateTime
        // Both values are null until updateServerTime has run once, and both are set by it.
        return if (time != null && updateTime != null) {
            val currentTime = SystemClock.elapsedRealtime()
            val delta = currentTime - updateTime
            time + delta
        } else {
            // Before any server time is known, the device wall clock is used unchanged.
            System.currentTimeMillis()
        }
    }

    /**
     * DEPRECATION is needed because decodeLabel and decodeName build strings with the deprecated
     * String(byte[], int) constructor.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST", "SENSELESS_COMPARISON", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    companion object {
        /**
         * stepIndex, stepFlag and stepCounterNext are reassigned throughout the helpers below.
         * Each is read only to update the others or to choose a branch by parity.
         */
        private var stepIndex: Int = 1
        private var stepFlag: Int = 0
        /**
         * stepCounter is only read, never assigned, in this companion, so it keeps its initial 0.
         */
        private var stepCounter: Int = 0
        /**
         * Masked with other constants to derive arguments for decodeName.
         */
        private const val keyMask: Int = 189
        /**
         * Source bytes for decodeName. Each name byte is the previous byte plus the next table
         * entry plus 4.
         */
        private val keyTable: ByteArray = byteArrayOf()
        /**
         * Source bytes for decodeLabel, which adds successive entries to a running value.
         */
        private val offsetTable: ByteArray = byteArrayOf()
        /**
         * Character source for decodeString. Every call maps the whole table into a fresh array
         * and then takes a slice of it.
         */
        private val charTable: CharArray = charArrayOf()
        private val keyLength: Int = 36
        private var stepCounterNext: Int = 1

        /**
         * This declaration must stay above timeZoneOffset: that initializer reads TIME_ZONE_ID,
         * and companion properties are initialised top to bottom.
         */
        val TIME_ZONE_ID: ZoneId = ZoneId.of("Europe/Vilnius")
        /**
         * Computed once when the class loads, then overwritten by each updateServerTime call on
         * any instance.
         */
        var timeZoneOffset: Int = calculateTimeZoneOffset()

        /**
         * Asks TimeZoneProvider for the fixed zone's offset at the current device time. The two
         * counter updates around the call have no effect on the returned value.
         */
        private fun calculateTimeZoneOffset(): Int {
            stepIndex = (stepFlag + 93) % 128
            val offset = TimeZoneProvider.getTimeZone(TIME_ZONE_ID.id).getOffset(System.currentTimeMillis())
            stepFlag = (stepIndex + 85) % 128
            return offset
        }

        // Decodes a protected string and stores it in out[0].
        private fun decodeString(reversed: Boolean, params: IntArray, mask: ByteArray?, out: Array<Any?>) {
            // holder.index is the loop cursor for the mask, reverse and shift passes. In the mask
            // pass it is advanced by the reflective call further down.
            val holder = IndexHolder()
            // params is laid out as offset, length, shift and rotation, in that order.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // Pass one: every table character goes through a one-argument reflective method, and
            // the results are written into a new array.
            var chars: CharArray? = charTable
            if (chars != null) {
                val size = chars.size
                val mapped = CharArray(size)
                for (position in 0 until size) {
                    val source = chars[position]
                    val value = try {
                        // The Method is looked up under a fixed key. On a miss it is resolved
                        // once, stored under the same key, and reused on every later call.
                        var method = ReflectionCache.methods.get(1980161836)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (MotionEvent.axisFromString("") + 9270).toChar(),
                                13 - TextUtils.indexOf("", '0', 0),
                                1464 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            ) as Class<*>
                            val zero: Byte = 0
                            method = type.getMethod(
                                decodeLabel(zero.toInt(), (zero.toInt() or 8).toByte().toInt(), zero.toShort()),
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(1980161836, method)
                        }
                        (method as Method).invoke(null, source.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException. Rethrowing the cause lets the target's own
                        // exception reach the caller, and the same pattern follows every
                        // reflective call in this file.
                        throw e.cause ?: e
                    }
                    // Results go into mapped, so charTable itself is never modified and a second
                    // call starts again from the same source.
                    mapped[position] = value
                }
                chars = mapped
            }
            var result = CharArray(length)
            // Takes the slice [offset, offset + length) of the mapped table. For example, offset 4
            // and length 3 copy indexes 4, 5 and 6.
            System.arraycopy(chars, offset, result, 0, length)
            // Pass two runs only when a mask is supplied. Each character is combined with the
            // character decoded just before it.
            if (mask != null) {
                val decoded = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < length) {
                    val parity = stepCounter + 63
                    stepCounterNext = parity % 128
                    // With stepCounter at 0 the sum is 63, which is odd. A mask byte of 1
                    // therefore selects the first two-argument method below, and a byte of 0
                    // selects the second.
                    if (if (parity % 2 == 0) mask[holder.index].toInt() == 0 else mask[holder.index].toInt() == 1) {
                        val position = holder.index
                        val current = result[holder.index]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            // Argument 0 is the current slice character and argument 1 is the
                            // previously decoded character. The else branch below uses the same
                            // order.
                            args[1] = previous.code
                            args[0] = current.code
                            var method = ReflectionCache.methods.get(1631140882)
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val cpuTime = android.os.Process.getElapsedCpuTime()
                                method = (ReflectionCache.loadClass(
                                    (threadTime.compareTo(-1L) - 1).toChar(),
                                    26 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                    cpuTime.compareTo(0L) + 79
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(1631140882, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    } else {
                        val position = holder.index
                        val current = result[holder.index]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            // This branch resolves a different two-argument method under its own
                            // cache key, so the two mask cases never share a Method.
                            var method = ReflectionCache.methods.get(-1764661968)
                            if (method == null) {
                                val first = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                val type = ReflectionCache.loadClass(
                                    first,
                                    36 - packed.compareTo(0L),
                                    TextUtils.indexOf("", '0') + 724
                                ) as Class<*>
                                val zero: Byte = 0
                                val one = (zero + 1).toByte()
                                method = type.getMethod(
                                    decodeLabel(zero.toInt(), one.toInt(), (one - 1).toByte().toShort()),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(-1764661968, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    }
                    // Chains the positions: the value just decoded becomes the partner of the next
                    // position.
                    previous = decoded[holder.index]
                    // The reflective call advances holder.index.
                    try {
                        // The same holder object is passed as both arguments, which is how the
                        // invoked method can move holder.index.
                        val args = arrayOf<Any?>(holder, holder)
                        var method = ReflectionCache.methods.get(1134295497)
                        if (method == null) {
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            val type = ReflectionCache.loadClass(
                                packed.compareTo(0L).toChar(),
                                KeyEvent.getModifierMetaStateMask().toByte() + 17,
                                802 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            ) as Class<*>
                            val zero: Byte = 0
                            method = type.getMethod(
                                decodeLabel(zero.toInt(), zero.toInt(), zero.toShort()),
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(1134295497, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Only the side counter changes here; the loop's progress depends on
                    // holder.index alone.
                    stepCounterNext = (stepCounter + 105) % 128
                }
                result = decoded
            }
            // Rotates left by rotation. For example, length 5, rotation 2 and "abcde": copy[0..1]
            // "ab" goes to result[3..4] and copy[2..4] "cde" to result[0..2], giving "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                // split is the number of characters that move to the front.
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Reversal happens after rotation, so "cdeab" from the example becomes "baedc".
            if (reversed) {
                val flipped = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    // Position i takes the character mirrored from the end, so index 0 reads
                    // length - 1.
                    flipped[holder.index] = result[length - holder.index - 1]
                    holder.index++
                }
                result = flipped
            }
            // The last pass lowers every character code by the shift. For example, 'd' with shift
            // 3 becomes 'a'.
            if (shift > 0) {
                stepCounterNext = (stepCounter + 77) % 128
                holder.index = 0
                stepCounterNext = (stepCounter + 89) % 128
                while (holder.index < length) {
                    stepCounterNext = (stepCounter + 7) % 128
                    // Reads params[2] directly, which is the same value as shift.
                    result[holder.index] = result[holder.index] - params[2]
                    holder.index++
                }
            }
            // The string is returned through out[0], matching how the callers pass one-element
            // arrays.
            out[0] = String(result)
        }

        /**
         * Every result built here has four slots: an IntArray holding constant1, a second
         * IntArray, a null in slot 2, and an IntArray receiving the Int from the three-int method
         * cached under -840782592. That method is called with constant2, then 0 or 16, then a
         * bitwise mix of constant1 that differs for each branch.
         */
        fun findReflectedValues(paramContext: Context?, constant1: Int, constant2: Int): Array<Any?> {
            var result: Array<Any?>
            // A null Context skips every inspection below, and the result is built from the
            // arguments alone.
            if (paramContext == null) {
                result = arrayOfNulls(4)
                val first = IntArray(1)
                result[0] = first
                val second = IntArray(1)
                result[1] = second
                val third = IntArray(1)
                val index = stepIndex
                stepFlag = (index + 73) % 128
                result[3] = third
                stepFlag = (index + 95) % 128
                first[0] = constant1
                val step = index + 29
                stepFlag = step % 128
                val slot: Int
                if (step % 2 != 0) {
                    second[1] = constant1
                    slot = 3
                } else {
                    second[0] = constant1
                    slot = 2
                }
                result[slot] = null
                val value = try {
                    // The third argument is a fixed bitwise and arithmetic combination of
                    // constant1, so the same constant1 always yields the same argument within this
                    // branch.
                    val args = arrayOf<Any?>(
                        constant2,
                        0,
                        1285789664 + ((0xdf7ff2ff.toInt() or constant1).inv() or (0xf6fffd7f.toInt() or constant1).inv()) * 69 +
                            ((constant1 or 0xe28dad09.toInt()).inv() or ((0xcb0da289.toInt() or constant1).inv() or 0x14725076)) * -69 + 1303126637
                    )
                    var method = ReflectionCache.methods.get(-840782592)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 37,
                            Color.green(0) + 1500
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName((keyTable[30] - 1).toByte().toInt(), keyTable[36], (keyMask and 0x7b).toByte().toShort(), name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-840782592, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // (s and 0x27) + (s or 0x27) equals s + 0x27, because a + b = (a and b) + (a or
                // b). The counter update is an addition written in bitwise form.
                val state = stepFlag
                val next = (state and 0x27) + (state or 0x27)
                stepIndex = next % 128
                if (next % 2 == 0) {
                    (result[4] as IntArray)[1] = value
                    return result
                }
                (result[3] as IntArray)[0] = value
                return result
            }

            // Calls a no-argument method on the Context, with its class and method named by
            // decodeString, to obtain the object inspected next.
            val target: Any? = try {
                val typeName = arrayOfNulls<Any>(1)
                decodeString(true, intArrayOf(), null, typeName)
                val type = Class.forName(typeName[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeString(true, intArrayOf(), byteArrayOf(), methodName)
                type.getMethod(methodName[0] as String).invoke(paramContext)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The class and field names for the next test are also decoded here, without reversal.
            val typeName = arrayOfNulls<Any>(1)
            decodeString(false, intArrayOf(), byteArrayOf(), typeName)
            val type = Class.forName(typeName[0] as String)
            val fieldName = arrayOfNulls<Any>(1)
            decodeString(false, intArrayOf(), byteArrayOf(), fieldName)
            // Tests the bit with value 2 in an int field read from the object obtained above.
            if ((type.getField(fieldName[0] as String).getInt(target) and 2) != 0) {
                val index = stepIndex
                // ((i or 0x1d) shl 1) - (i xor 0x1d) equals i + 0x1d, another addition in bitwise
                // form.
                stepFlag = (((index or 0x1d) shl 1) - (index xor 0x1d)) % 128
                result = arrayOfNulls(4)
                val first = IntArray(1)
                result[0] = first
                val second = IntArray(1)
                result[1] = second
                result[3] = IntArray(1)
                first[0] = constant1
                // constant1 xor 1 always differs from constant1, so the check after this if/else
                // returns this result at once.
                second[0] = constant1 xor 1
                result[2] = null
                // Uses 16 as the second argument where most other branches pass 0.
                val value = try {
                    val args = arrayOf<Any?>(
                        constant2,
                        16,
                        973999503 + ((constant1 or 0xe86cef71.toInt()).inv() or 0xd0ece4f1.toInt()) * -465 +
                            (0xe86cef71.toInt() or (0xd0ece4f1.toInt() or constant1).inv()) * 930 + (0xf8eceff1.toInt() or constant1) * 465
                    )
                    var method = ReflectionCache.methods.get(-840782592)
                    if (method == null) {
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val loaded = ReflectionCache.loadClass(
                            (1 - zoomTimeout.compareTo(0L)).toChar(),
                            38 - threadTime.compareTo(-1L),
                            -16775716 - Color.rgb(0, 0, 0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName((keyTable[30] - 1).toByte().toInt(), keyTable[36], (keyMask and 0x7b).toByte().toShort(), name)
                        method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-840782592, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result[3] as IntArray)[0] = value
            } else {
                result = arrayOfNulls(4)
                val first = IntArray(1)
                result[0] = first
                val second = IntArray(1)
                result[1] = second
                result[3] = IntArray(1)
                // In this branch slot 1 keeps constant1, so the check below lets execution
                // continue to the set test.
                val state = stepFlag
                stepIndex = (state + 109) % 128
                // ((s or 9) shl 1) - (s xor 9) equals s + 9.
                val step = ((state or 9) shl 1) - (state xor 9)
                val index = step % 128
                stepIndex = index
                stepFlag = (index + 7) % 128
                first[0] = constant1
                second[0] = constant1
                // (i and 0x77) + (i or 0x77) equals i + 0x77. Its parity picks which bitwise mix
                // of constant1 becomes the third argument.
                val next = (index and 0x77) + (index or 0x77)
                stepFlag = next % 128
                val argument: Int
                if (next % 2 != 0) {
                    result[4] = null
                    argument = ((0xeeabffae.toInt() or constant1).inv() or 0x62b852e) * 449 + 243421458 +
                        (0x62b852e or (constant1.inv() or 0xeeabffae.toInt()).inv()) * 449
                } else {
                    result[2] = null
                    val inverted = constant1.inv()
                    argument = ((inverted or 0xf5e30926.toInt()).inv() or 0x21ce459 or (0xfa9cfed9.toInt() or constant1).inv()) * 168 +
                        (-1418123481 + ((0xf29cec59.toInt() or inverted).inv() or 0x8001280) * 168 + (0xf7ffed7f.toInt() or constant1).inv() * 168)
                }
                val value = try {
                    val args = arrayOf<Any?>(constant2, 0, argument)
                    var method = ReflectionCache.methods.get(-840782592)
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                            37 - Color.alpha(0),
                            KeyEvent.getDeadChar(0, 0) + 1500
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName((keyTable[30] - 1).toByte().toInt(), keyTable[36], (keyMask and 0x7b).toByte().toShort(), name)
                        method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-840782592, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result[3] as IntArray)[0] = value
            }
            // Slot 1 differs from constant1 only when the bit test above matched, and then that
            // result is returned unchanged.
            if ((result[1] as IntArray)[0] != constant1) {
                stepIndex = (stepFlag + 115) % 128
                return result
            }

            // Obtains a Set from a static no-argument method resolved by name and cached under its
            // own key.
            val set: Set<Any?> = try {
                var method = ReflectionCache.methods.get(-679662475)
                if (method == null) {
                    val loaded = ReflectionCache.loadClass(
                        (Drawable.resolveOpacity(0, 0) + 52369).toChar(),
                        23 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 907
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName((keyTable[30] - 1).toByte().toInt(), keyTable[36], (keyMask and 0x7b).toByte().toShort(), name)
                    method = loaded.getMethod(name[0] as String)
                    ReflectionCache.methods.put(-679662475, method)
                }
                (method as Method).invoke(null) as Set<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // (s and 1) + (s or 1) equals s + 1.
            stepFlag = ((stepIndex and 1) + (stepIndex or 1)) % 128
            val firstKey = (TextUtils.indexOf("", '0', 0, 0) + 52370).toChar()
            val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val keyTimeoutAgain = ViewConfiguration.getGlobalActionKeyTimeout()
            val keyType = ReflectionCache.loadClass(
                firstKey,
                keyTimeout.compareTo(0L) + 22,
                908 - keyTimeoutAgain.compareTo(0L)
            ) as Class<*>
            val base = keyTable[30]
            val lowered = (base - 1).toByte()
            val keyName = arrayOfNulls<Any>(1)
            decodeName(base.toInt(), lowered, (lowered.toInt() or 0x13).toByte().toShort(), keyName)
            // Checks whether the Set contains the value of a static field found by a name built
            // with decodeName.
            var listed = set.contains(keyType.getField(keyName[0] as String).get(null))
            // A second static field, on a class loaded with different arguments, is tried only
            // when the first value is absent.
            if (!listed) {
                val friction = ViewConfiguration.getScrollFriction()
                val otherType = ReflectionCache.loadClass(
                    (52370 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar(),
                    Drawable.resolveOpacity(0, 0) + 23,
                    Drawable.resolveOpacity(0, 0) + 907
                ) as Class<*>
                val negated = (-keyTable[5]).toByte()
                val otherName = arrayOfNulls<Any>(1)
                decodeName(negated.toInt(), (negated.toInt() shl 2).toByte(), keyTable[60].toShort(), otherName)
                listed = set.contains(otherType.getField(otherName[0] as String).get(null))
            }
            // This branch runs only when one of the two values was found and SDK_INT is exactly
            // 30. Other versions fall through to the next check.
            if (listed && Build.VERSION.SDK_INT == 30) {
                result = arrayOfNulls(4)
                val first = IntArray(1)
                result[0] = first
                val second = IntArray(1)
                result[1] = second
                val state = stepFlag
                // (s xor 0x5f) + ((s and 0x5f) shl 1) equals s + 0x5f. The same identity with 0x2b
                // is used below.
                val step = (state xor 0x5f) + ((state and 0x5f) shl 1)
                val index = step % 128
                stepIndex = index
                if (step % 2 == 0) {
                    result[3] = IntArray(0)
                } else {
                    result[3] = IntArray(1)
                }
                first[0] = constant1
                stepFlag = ((index xor 0x2b) + ((index and 0x2b) shl 1)) % 128
                second[0] = constant1
                // ((i or 0x5f) shl 1) - (i xor 0x5f) equals i + 0x5f. Its parity picks which
                // bitwise mix of constant1 is passed on.
                val next = ((index or 0x5f) shl 1) - (index xor 0x5f)
                stepFlag = next % 128
                val value: Int
                if (next % 2 != 0) {
                    result[5] = null
                    value = try {
                        val masked = (constant1 or 0x3dae1d39).inv()
                        val args = arrayOf<Any?>(
                            constant2,
                            0,
                            (0xe47ff07f.toInt() or masked) * -658 + 367377665 + (masked or 0xc051e046.toInt()) * 658
                        )
                        var method = ReflectionCache.methods.get(-840782592)
                        if (method == null) {
                            val loaded = ReflectionCache.loadClass(
                                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                TextUtils.indexOf("", "", 0) + 37,
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 1500
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName((keyTable[30] - 1).toByte().toInt(), keyTable[36], (keyMask and 0x7b).toByte().toShort(), name)
                            method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-840782592, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    result[2] = null
                    value = try {
                        val inverted = constant1.inv()
                        val args = arrayOf<Any?>(
                            constant2,
                            0,
                            397935619 + ((0xefb5f1ad.toInt() or inverted).inv() or 0xf8ca03d2.toInt() or (0x104a0e52 or constant1).inv()) * -564 +
                                (constant1 or 0xf8ca0fd2.toInt()).inv() * 1128 + ((0xf8ca03d2.toInt() or inverted).inv() or 0xe8800180.toInt()) * 564
                        )
                        var method = ReflectionCache.methods.get(-840782592)
                        if (method == null) {
                            val firstArg = (TextUtils.lastIndexOf("", '0') + 1).toChar()
                            val secondArg = KeyEvent.getModifierMetaStateMask().toByte() + 38
                            val complex = TypedValue.complexToFloat(0)
                            val loaded = ReflectionCache.loadClass(
                                firstArg,
                                secondArg,
                                (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 1500
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName((keyTable[30] - 1).toByte().toInt(), keyTable[36], (keyMask and 0x7b).toByte().toShort(), name)
                            method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-840782592, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                stepIndex = (stepFlag + 51) % 128
                (result[3] as IntArray)[0] = value
                return result
            }

            // Any Exception raised while checking counts as no match.
            val matched: Boolean = try {
                // Above API 33, the check decodes a masked string, turns it into a Long through a
                // static String-to-Long method, and folds that Long with constant1 into a single
                // comparison. Otherwise it compares a string from a static String method with a
                // second decoded string.
                if (Build.VERSION.SDK_INT > 33) {
                    val params = intArrayOf()
                    val mask = byteArrayOf(
                        1, 1, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 0, 1, 1,
                        0, 0, 1, 0, 1, 1
                    )
                    val decoded = arrayOfNulls<Any>(1)
                    // This is the only shown call that passes a real mask. The 1 and 0 bytes
                    // choose between the two combining methods position by position.
                    decodeString(true, params, mask, decoded)
                    val argument = decoded[0] as String
                    val number: Long = try {
                        var method = ReflectionCache.methods.get(259514363)
                        if (method == null) {
                            val loaded = ReflectionCache.loadClass(
                                (5735 - Color.blue(0)).toChar(),
                                Color.argb(0, 0, 0, 0) + 25,
                                (ViewConfiguration.getEdgeSlop() shr 16) + 930
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName((-keyTable[40]).toByte().toInt(), (keyMask and 0x5a).toByte(), (-keyTable[21]).toByte().toShort(), name)
                            method = loaded.getMethod(name[0] as String, String::class.java)
                            ReflectionCache.methods.put(259514363, method)
                        }
                        (method as Method).invoke(null, argument) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // total combines number and constant1 through fixed bitwise and arithmetic
                    // terms, and high and low are masks derived from constant1 alone.
                    val limit = 555225290L
                    val factor = -712L
                    val allBits = -1L
                    val flipped = number xor allBits
                    val widened = constant1.toLong()
                    val widenedFlipped = widened xor allBits
                    val mixed = (widenedFlipped or limit) xor allBits
                    val total = -711 * limit + 713 * number + (((flipped or limit) xor allBits) or mixed) * factor +
                        factor * (((flipped or widenedFlipped or limit) xor allBits) or ((limit or number or widened) xor allBits)) +
                        712 * (flipped or mixed) + -631857172
                    val inverted = constant1.inv()
                    val high = 16627690 + ((0xcfff2cdd.toInt() or inverted).inv() or 0x85ab28cd.toInt()) * 220 +
                        ((0xcdef28dd.toInt() or inverted).inv() or 0x87bb2ccd.toInt()) * -440 + (0xcfff2cdd.toInt() or constant1) * 220
                    // The upper 32 bits of total are ANDed with high and the lower 32 bits with
                    // low. The check matches only if the OR of the two equals 1.
                    val low = ((0xefffff7e.toInt() or constant1).inv() or 0x85554504.toInt()) * 449 - 449269748 +
                        ((inverted or 0xefffff7e.toInt()).inv() or 0x85554504.toInt()) * 449
                    ((((total shr 32).toInt()) and high) or (total.toInt() and low)) == 1
                } else {
                    val decoded = arrayOfNulls<Any>(1)
                    decodeString(true, intArrayOf(), byteArrayOf(), decoded)
                    val argument = decoded[0] as String
                    val reported: Any? = try {
                        var method = ReflectionCache.methods.get(484667725)
                        if (method == null) {
                            val firstArg = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 62698).toChar()
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val loaded = ReflectionCache.loadClass(
                                firstArg,
                                18 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                1268 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName((keyMask and 0x56).toByte().toInt(), (-keyTable[21]).toByte(), (keyTable[30] - 1).toByte().toShort(), name)
                            method = loaded.getMethod(name[0] as String, String::class.java)
                            ReflectionCache.methods.put(484667725, method)
                        }
                        (method as Method).invoke(null, argument)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val expected = arrayOfNulls<Any>(1)
                    decodeString(false, intArrayOf(), byteArrayOf(0), expected)
                    // A null from the reflective call makes !! throw a NullPointerException. That
                    // is an Exception, so the catch below turns it into no match.
                    reported!!.equals(expected[0] as String)
                }
            } catch (e: Exception) {
                // The catch handles Exception rather than Throwable, so an Error thrown during the
                // check still propagates.
                false
            }

            // A match gives slot 1 a value different from constant1 and passes 16 as the second
            // argument.
            if (matched) {
                // (c and 0xa).inv() and (c or 0xa) equals c xor 0xa. For example, c = 5 (0101)
                // gives 1111, which is 15.
                val flippedInput = (constant1 and 0xa).inv() and (constant1 or 0xa)
                result = arrayOfNulls(4)
                val first = IntArray(1)
                result[0] = first
                val second = IntArray(1)
                result[1] = second
                result[3] = IntArray(1)
                first[0] = constant1
                second[0] = flippedInput
                result[2] = null
                val value = try {
                    val inverted = constant1.inv()
                    val combined = (0x235c2092 or inverted).inv() or 0xc423d46d.toInt() or (0x3adc2b12 or inverted).inv()
                    val args = arrayOf<Any?>(
                        constant2,
                        16,
                        -238963655 + ((constant1 or 0xdda3dfed.toInt()).inv() or combined) * 590 + combined * -1180 +
                            ((inverted or 0xdca3df6d.toInt()).inv() or (0xc523d4ed.toInt() or inverted).inv()) * 590
                    )
                    var method = ReflectionCache.methods.get(-840782592)
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            TextUtils.getOffsetBefore("", 0) + 37,
                            Color.rgb(0, 0, 0) + 16778716
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName((keyTable[30] - 1).toByte().toInt(), keyTable[36], (keyMask and 0x7b).toByte().toShort(), name)
                        method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-840782592, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result[3] as IntArray)[0] = value
                return result
            }

            // Reached when none of the checks above matched.
            result = arrayOfNulls(4)
            val first = IntArray(1)
            result[0] = first
            val second = IntArray(1)
            result[1] = second
            // Both parity branches below create the same one-element IntArray.
            val step = stepFlag + 43
            var index = step % 128
            stepIndex = index
            if (step % 2 == 0) {
                result[3] = IntArray(1)
            } else {
                result[3] = IntArray(1)
            }
            index += 21
            val state = index % 128
            stepFlag = state
            // (s xor 0x63) + ((s and 0x63) shl 1) equals s + 0x63.
            val next = (state xor 0x63) + ((state and 0x63) shl 1)
            val nextIndex = next % 128
            stepIndex = nextIndex
            // Slot 0 receives constant1 in both branches. Slot 1 receives it only when next is
            // odd; otherwise it keeps the IntArray default of 0.
            val target2: IntArray
            if (next % 2 == 0) {
                first[0] = constant1
                target2 = first
            } else {
                first[0] = constant1
                target2 = second
            }
            target2[0] = constant1
            result[2] = null
            // parityStep equals nextIndex + 0x29. Its parity both selects the third argument below
            // and, through odd, chooses the slot that receives the value.
            val parityStep = (nextIndex xor 0x29) + ((nextIndex and 0x29) shl 1)
            stepFlag = parityStep % 128
            val odd = parityStep % 2 != 0
            val value = try {
                if (odd) {
                    val inverted = constant1.inv()
                    val args = arrayOf<Any?>(
                        constant2,
                        0,
                        244266509 + ((0x108bf7ed or inverted).inv() or (0xd7f3fd92.toInt() or constant1).inv()) * -370 +
                            ((constant1 or 0x108bf7ed).inv() or (inverted or 0xd7f3fd92.toInt()).inv() or 0x1083f580) * -370 - 558312704
                    )
                    var method = ReflectionCache.methods.get(-840782592)
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(
                            Color.red(0).toChar(),
                            KeyEvent.getDeadChar(0, 0) + 37,
                            TextUtils.getTrimmedLength("") + 1500
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName((keyTable[30] - 1).toByte().toInt(), keyTable[36], (keyMask and 0x7b).toByte().toShort(), name)
                        method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-840782592, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } else {
                    val args = arrayOf<Any?>(
                        constant2,
                        0,
                        ((0xff9dbe98.toInt() or constant1).inv() or 0x71d8018) * 449 + 1974468776 +
                            ((constant1.inv() or 0xff9dbe98.toInt()).inv() or 0x71d8018) * 449
                    )
                    var method = ReflectionCache.methods.get(-840782592)
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            37 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            1499 - TextUtils.lastIndexOf("", '0', 0, 0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName((keyTable[30] - 1).toByte().toInt(), keyTable[36], (keyMask and 0x7b).toByte().toShort(), name)
                        method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-840782592, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                }
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val slot = (if (odd) result[4] else result[3]) as IntArray
            val last = stepIndex + 9
            val lastState = last % 128
            stepFlag = lastState
            slot[0] = value
            // ((s or 0x79) shl 1) - (s xor 0x79) equals s + 0x79, so the counter is advanced once
            // more after the value is stored.
            stepIndex = (((lastState or 0x79) shl 1) - (lastState xor 0x79)) % 128
            return result
        }

        // Builds a reflective method name from offsetTable.
        private fun decodeLabel(first: Int, second: Int, third: Short): String {
            // The first byte is 106 - second. Each later byte adds the next offsetTable entry to
            // the running value.
            var current = 106 - second
            val table = offsetTable
            // position is incremented before each write, so the first table entry added is at 4 -
            // 3 * third.
            var position = 3 - third * 3
            val doubled = first * 2
            // The name has 1 - 2 * first bytes and the loop stops after writing index -2 * first.
            // For example, first = -1 gives three bytes, at indexes 0 to 2.
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = -1
            if (table == null) {
                current = last + position
                index = -1
            }
            while (true) {
                index++
                position++
                bytes[index] = current.toByte()
                if (index == last) {
                    // String(bytes, 0) uses 0 as the high byte, so each char equals its byte read
                    // as unsigned, in the range 0 to 255.
                    return java.lang.String(bytes, 0).toString()
                }
                // current is an Int, so sums are not clipped before toByte truncates them to the
                // low 8 bits on the next write.
                current += table[position]
            }
        }

        // Builds a reflective member name from keyTable and stores it in out[0].
        private fun decodeName(first: Int, second: Byte, third: Short, out: Array<Any?>) {
            // The table is read starting at index 61 - third, because position is incremented
            // before the first read.
            var position = 60 - third
            val table = keyTable
            // The first byte is second * 2 + 67, truncated to 8 bits when written.
            var current = second * 2 + 67
            // The name has 21 - first bytes and ends at index 20 - first. For example, first = 18
            // gives three bytes.
            val bytes = ByteArray(21 - first)
            val last = 20 - first
            var index: Int
            if (table == null) {
                current = last + position + 4
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = current.toByte()
                position++
                if (index == last) {
                    // As in decodeLabel, the high byte 0 maps each byte to a char in the range 0
                    // to 255, and the name is returned through out[0].
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                // Each next byte is the previous running value plus the next keyTable entry plus
                // 4.
                index++
                current = current + table[position] + 4
            }
        }
    }
}
