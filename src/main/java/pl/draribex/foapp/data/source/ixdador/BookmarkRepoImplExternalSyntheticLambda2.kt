/*
 * Adapts a Kotlin function to an RxJava Function: apply passes the wrapped function and each input
 * to a static helper on BookmarkRepoImpl and returns its nullable Boolean. The companion also
 * provides computeState, which fills a four- or five-slot array with the input value, a checked
 * copy of it and an int from a reflectively resolved static method. It picks one of several paths
 * by probing the Context, the API level, a looked-up feature set and looked-up string and long
 * values. The names behind those probes are built at runtime by decodeChars, decodeName and
 * decodeBytes, and each Method resolved from a ReflectionCache.loadClass class is cached under a
 * fixed int key, so each lookup runs once per key. frameState and creationState are shared
 * counters that apply and computeState advance on every call and that pick between branches.
 */
package pl.draribex.foapp.data.source.ixdador

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Build
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import io.reactivex.functions.Function

import java.lang.reflect.Method

import runtime.DecodeState
import runtime.ReflectionCache

/**
 * Keeps one wrapped function and meets the RxJava Function contract. Each instance holds nothing
 * but f$0, while the counters, tables and keys live in the companion and are shared by every
 * instance and every thread that calls apply or computeState.
 */
class `BookmarkRepoImpl$$ExternalSyntheticLambda2`(function: Function1<*, *>) : Function<Any?, Any?> {
    @JvmField
    val `f$0`: Function1<*, *> = function

    /**
     * Static state shared by all instances: the two byte tables read by decodeName and
     * decodeBytes, the round keys read by decodeChars, and the two counters that apply and
     * computeState step forward on each call.
     */
    companion object {
        private val nameTable = byteArrayOf()
        private val nameOffset: Int
        /**
         * decodeChars writes decodeCounterB from this counter plus 9, then plus 33, each time
         * modulo 128, so with decodeCounterA at 0 it ends each pair at 33.
         */
        private var decodeCounterA: Int
        private var decodeCounterB: Int
        private val byteTable: ByteArray
        private val tableOffset: Int
        /**
         * frameState and creationState are updated alternately: each step adds a constant to one
         * counter and stores the sum modulo 128 in the other. Because both start non-negative and
         * every added constant is positive, they stay in 0..127.
         */
        private var frameState: Int
        private var creationState: Int
        /**
         * The add keys are mixed into the shifted half in the two half-rounds of decodeChars, and
         * the shift keys go in as the fourth argument of the round method. The first pair drives
         * the right-half update and the second pair the left-half update.
         */
        private var secondRoundAddKey: Char
        private var secondRoundShiftKey: Char
        private var firstRoundAddKey: Char
        private var firstRoundShiftKey: Char

        /**
         * Runs when the companion is first loaded, so the counters and keys are set before any
         * decodeChars, computeState or apply call reads them.
         */
        init {
            nameOffset = 28
            decodeCounterA = 0
            decodeCounterB = 1
            byteTable = byteArrayOf()
            tableOffset = 104
            frameState = 0
            creationState = 1
            secondRoundAddKey = '\u18d6'
            secondRoundShiftKey = '\u88ed'
            firstRoundAddKey = '\u6251'
            firstRoundShiftKey = '\u5b2c'
        }

        // Decrypts the chars pairwise in 16 rounds through a reflectively loaded round function
        private fun decodeChars(length: Int, encoded: CharArray, out: Array<Any?>) {
            // encoded is consumed two chars at a time, so its size has to be even. The result is
            // only the first length decoded chars, and String(decoded, 0, length) throws if length
            // is greater than encoded.size.
            val zero = 2 % 2
            // state.index marks the current pair. Nothing in this method moves it, so the loop
            // depends on the reflected call after each pair to advance it; otherwise the while
            // loop would not end.
            val state = DecodeState()
            val decoded = CharArray(encoded.size)
            state.index = 0
            val pair = CharArray(2)
            while (state.index < encoded.size) {
                val step = decodeCounterA + 9
                decodeCounterB = step % 128
                val stepParity = step % 2
                pair[0] = encoded[state.index]
                pair[1] = encoded[state.index + 1]
                val stepAfter = decodeCounterA + 33
                decodeCounterB = stepAfter % 128
                val afterParity = stepAfter % 2
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, ending at
                // 58224 - 16 * 40503 = -589824. Each round therefore mixes in a different value,
                // and the same schedule and round count must be kept for the output to come out
                // the same.
                var sum = 58224
                var round = 0
                while (true) {
                    if (round < 16) {
                        val right = pair[1]
                        val left = pair[0]
                        // Combines the left half plus the running sum with (left shl 4) plus the
                        // add key. toInt() and then toChar() keep only the low 16 bits of the xor,
                        // so only the low 16 bits of the long constant affect the key.
                        val mixedLeft = (left.code + sum) xor ((left.code shl 4) + (firstRoundAddKey.code.toLong() xor 0x5107656c7a55a7bcL).toInt().toChar().code)
                        val shiftedLeft = left.code ushr 5
                        val shiftKey = firstRoundShiftKey
                        // The new right half comes from the static method with four int parameters
                        // cached under -836079844. Its arguments, in order, are the old right
                        // half, the mixed left term, the left half shifted right by 5 and the
                        // shift key.
                        val newRight: Char = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = shiftKey.code
                            args[2] = shiftedLeft
                            args[1] = mixedLeft
                            args[0] = right.code
                            // The owner class and method name are resolved only on the first miss.
                            // Later rounds and pairs reuse the cached Method, and both half-rounds
                            // share this key, so both lookup branches have to resolve the same
                            // method.
                            var method = ReflectionCache.methodCache.get(-836079844)
                            if (method == null) {
                                // The three loadClass arguments are built from platform queries.
                                // The result is cast to Class and searched for a public method
                                // with four primitive int parameters, which is invoked statically
                                // with a null receiver.
                                val minVolume = AudioTrack.getMinVolume()
                                val keyChar = (29571 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
                                val nameLength = (ViewConfiguration.getEdgeSlop() shr 16) + 31
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val owner = ReflectionCache.loadClass(keyChar, nameLength,
                                        1418 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                method = owner.getMethod(decodeName(b, b1.toInt(), b1), Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-836079844, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e1: Throwable) {
                            // Reflective failures are unwrapped: a cause, when present, is
                            // rethrown, so callers see the underlying exception rather than the
                            // reflection wrapper. A Throwable without a cause is rethrown as it
                            // is. Every reflective call in this class follows the same pattern.
                            val cause = e1.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e1
                        }
                        // The new right half is stored before the second half-round, so the left
                        // half is updated from it, as in a Feistel step. Swapping the order of the
                        // two updates would change every output char.
                        pair[1] = newRight
                        val currentLeft = pair[0]
                        // This is the mirror of the first half-round: the new right half is mixed
                        // with the same running sum and the second add key, and the result updates
                        // the left half through the same cached method.
                        val mixedRight = (newRight.code + sum) xor ((newRight.code shl 4) + (secondRoundAddKey.code.toLong() xor 0x5107656c7a55a7bcL).toInt().toChar().code)
                        val shiftedRight = newRight.code ushr 5
                        val shiftKeyRight = secondRoundShiftKey
                        val newLeft: Char = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = shiftKeyRight.code
                            args[2] = shiftedRight
                            args[1] = mixedRight
                            args[0] = currentLeft.code
                            var method = ReflectionCache.methodCache.get(-836079844)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass((29571
                                        - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                                        31 - KeyEvent.keyCodeFromString(""), TextUtils.indexOf("", "") + 1417) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                method = owner.getMethod(decodeName(b, b1.toInt(), b1), Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-836079844, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e1: Throwable) {
                            val cause = e1.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e1
                        }
                        pair[0] = newLeft
                        // The sum changes only after both halves have been updated, so both
                        // half-rounds of a round see the same sum.
                        sum -= 40503
                        round++
                        continue
                    }
                    // After the sixteenth round the pair goes back to the same two positions, so
                    // decoded keeps the layout of encoded and can be cut to length at the end.
                    decoded[state.index] = pair[0]
                    decoded[state.index + 1] = pair[1]
                    try {
                        // Passes the same DecodeState twice to the method cached under 403239919,
                        // then breaks back to the outer loop, which reads state.index again to
                        // find the next pair.
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methodCache.get(403239919)
                        if (method == null) {
                            method = (ReflectionCache.loadClass((KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                    18 - (ViewConfiguration.getTouchSlop() shr 8),
                                    ExpandableListView.getPackedPositionChild(0L) + 175) as Class<*>)
                                    .getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(403239919, method)
                        }
                        (method as Method).invoke(null, *args)
                        break
                    } catch (e1: Throwable) {
                        val cause = e1.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e1
                    }
                }
            }
            // The result goes out through out[0] rather than a return value. Every caller passes a
            // one-element array and casts slot 0 to String afterwards.
            out[0] = String(decoded, 0, length)
        }

        // Builds the result slots: input value, checked value, an unused slot and a reflectively computed int
        @JvmStatic
        fun computeState(context: Context?, value: Int, tag: Int): Array<Any?> {
            // On every path slot 0 holds value, slot 2 is null and slot 3 holds the result of the
            // method cached under -840782592, called with tag, a middle int and a value-derived
            // int. Slot 1 differs from value only on the two paths that pass 16 as the middle
            // argument.
            val zero = 2 % 2
            // Sets frameState to creationState + 15 modulo 128, so a creationState of 1 gives 16.
            val step = creationState + 15
            var next = step % 128
            frameState = next
            val stepParity = step % 2
            var result: Array<Any?>
            // With no Context nothing can be probed. The four-slot result is built right away,
            // with slot 1 equal to value and 0 as the middle argument.
            if (context == null) {
                next += 121
                creationState = next % 128
                val nextParity = next % 2
                result = arrayOfNulls(4)
                val original = IntArray(1).also { result[0] = it }
                val checked = IntArray(1).also { result[1] = it }
                result[3] = IntArray(1)
                original[0] = value
                checked[0] = value
                result[2] = null
                // The third argument mixes value with fixed masks and multipliers. Each path uses
                // its own constants, so the int stored in slot 3 also depends on which path ran.
                val mixed = (0xfba375fb.toInt() or value).inv() * 521 - 1913704952 + ((value.inv() or 0xfba375fb.toInt()).inv() or 0xd223007b.toInt()) * 521
                val intValue: Int = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = mixed
                    args[1] = 0
                    args[0] = tag
                    // Key -840782592 is shared by the six sites that call the three-int method.
                    // Whichever site runs first resolves and caches it, so all six have to resolve
                    // the same owner class and name.
                    var method = ReflectionCache.methodCache.get(-840782592)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass((KeyEvent.getModifierMetaStateMask().toByte()
                                + 1).toChar(), (ViewConfiguration.getScrollDefaultDelay() shr 16) + 37,
                                1499 - TextUtils.indexOf("", '0')) as Class<*>
                        // The method name comes from decodeBytes, with a seed, length and offset
                        // taken from byteTable entries 36 and 30. Entry 36 plus 5 gives the
                        // length, so the name has that many bytes plus one.
                        val table = byteTable
                        val b = table[36]
                        val b1 = (table[30] - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeBytes(b.toInt(), (b + 5).toByte().toShort(), b1, nameOut)
                        method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-840782592, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e1: Throwable) {
                    val cause = e1.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e1
                }
                (result[3] as IntArray)[0] = intValue
                return result
            }
            // Resolves a class by a name decoded with decodeChars and calls a no-argument method
            // of it on context. The returned object is the target whose int field is tested below.
            val target: Any? = try {
                val fadeShift = ViewConfiguration.getFadingEdgeLength() shr 16
                val cs = charArrayOf()
                val classOut = arrayOfNulls<Any>(1)
                // (x xor 0x17) + ((x and 0x17) shl 1) equals x + 23, so the name length is the
                // fade shift plus 23.
                decodeChars((fadeShift xor 0x17) + ((fadeShift and 0x17) shl 1), cs, classOut)
                val c = Class.forName(classOut[0] as String)
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                // (-s).inv() is s - 1, so the length is 19 minus the sign of the timeout: 18 for a
                // positive timeout and 19 for zero.
                val nameLength = 18 - (-(if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).inv()
                val cs1 = charArrayOf()
                val methodOut = arrayOfNulls<Any>(1)
                decodeChars(nameLength, cs1, methodOut)
                c.getMethod(methodOut[0] as String).invoke(context)
            } catch (e1: Throwable) {
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            // Color.green(0) extracts bits 8 to 15 of 0, which are 0, so green is 0 and scaled is
            // 8602. These feed the masks that give the length of the class name decoded below.
            val green = -Color.green(0)
            val scaled = green * 253 + 8602
            val invGreen = green.inv()
            val greenMask = ((invGreen and 0x22.inv()) or (invGreen xor 0xffffffdd.toInt())).inv()
            val invertedValue = value.inv()
            val frame = frameState
            // ((f or 0x35) shl 1) - (f xor 0x35) equals f + 53. With frame 10: (10 or 53) is 63,
            // doubled to 126, minus (10 xor 53) = 63, gives 63, the same as 10 + 53.
            val stepState = ((frame or 0x35) shl 1) - (frame xor 0x35)
            creationState = stepState % 128
            val branchParity = stepState % 2
            val valueMask = (0xffffffdd.toInt() or invertedValue).inv()
            val partial: Int
            val offset: Int
            // The parity of the counter step chooses between two formulas for partial and offset,
            // and the sum below combines whichever pair was chosen.
            if (branchParity == 0) {
                val combined = green or 0x22
                partial = scaled * (-252 shl ((valueMask and greenMask) or (greenMask xor valueMask) or (combined or value).inv()))
                offset = -252 shr combined
            } else {
                val combined = (valueMask and greenMask) or (greenMask xor valueMask)
                val greenBits = (green xor 0x22) or (green and 0x22)
                val notMask = ((greenBits xor value) or (greenBits and value)).inv()
                val product = ((combined xor notMask) or (combined and notMask)) * -252
                partial = ((scaled and product) shl 1) + (scaled xor product)
                offset = greenBits * -252
            }
            // Negating twice leaves offset unchanged, so negOffset equals offset.
            val negOffset = -(-offset)
            val invertedMask = (0x22.inv() and invertedValue) or (0xffffffdd.toInt() xor invertedValue)
            val notInvertedMask = ((invertedMask and green) or (invertedMask xor green)).inv()
            val greenBits = (green and 0x22) or (green xor 0x22)
            val notGreenBits = ((greenBits and value) or (greenBits xor value)).inv()
            // ((p or n) shl 1) - (p xor n) is p + n, so the length is partial + offset plus 252
            // times the value-and-green mask.
            val fieldClassLength = ((partial or negOffset) shl 1) - (partial xor negOffset) + ((notGreenBits and notInvertedMask) or (notInvertedMask xor notGreenBits)) * 252
            val cs = charArrayOf()
            val classOut = arrayOfNulls<Any>(1)
            decodeChars(fieldClassLength, cs, classOut)
            val infoClass = Class.forName(classOut[0] as String)
            // The length of the vector (0, 0) is 0, so its sign is 0 and (0 and 5) + (0 or 5)
            // gives a field-name length of 5.
            val length = PointF.length(0.0f, 0.0f)
            val lengthSign = if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1
            val cs1 = charArrayOf()
            val fieldOut = arrayOfNulls<Any>(1)
            decodeChars((lengthSign and 5) + (lengthSign or 5), cs1, fieldOut)
            // The bit with value 2 in the named int field of target decides the first split. When
            // it is set, slot 1 gets value with its low bit flipped and the middle argument is 16.
            // This makes the slot-1 check below return early, before any feature or property
            // probe.
            if ((infoClass.getField(fieldOut[0] as String).getInt(target) and 2) != 0) {
                val frameNow = frameState
                // (f xor 0x3f) + ((f and 0x3f) shl 1) equals f + 63, so a frame of 1 stores 64 in
                // creationState before the next step overwrites it with f + 115 modulo 128.
                val stepA = (frameNow xor 0x3f) + ((frameNow and 0x3f) shl 1)
                creationState = stepA % 128
                val stepAParity = stepA % 2
                val stepB = frameNow + 115
                creationState = stepB % 128
                val checkedValue: Int
                // Parity picks a five-slot or a four-slot array. Both branches store value with
                // bit 0 flipped, so slot 1 comes out the same either way.
                if (stepB % 2 == 0) {
                    // (value and ~1) or (~value and 1) flips only bit 0: 4 gives 5 and 5 gives 4.
                    checkedValue = (value and 1.inv()) or (invertedValue and 1)
                    result = arrayOfNulls(5)
                } else {
                    // ((value and 1).inv()) and (value or 1) also flips bit 0: for 5, (5 and
                    // 1).inv() is -2, (5 or 1) is 5, and -2 and 5 is 4.
                    checkedValue = (value and 1).inv() and (value or 1)
                    result = arrayOfNulls(4)
                }
                val original = IntArray(1).also { result[0] = it }
                val checked = IntArray(1).also { result[1] = it }
                result[3] = IntArray(1)
                original[0] = value
                checked[0] = checkedValue
                result[2] = null
                val mixed = -1891947406 + (0xebb78a9e.toInt() or value).inv() * 623 + (0x337801e or invertedValue) * -623
                        + ((0xebb7801e.toInt() or value).inv() or 0x14487561 or (0x3378a9e or value).inv()) * 623
                val intValue: Int = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = mixed
                    args[1] = 16
                    args[0] = tag
                    var method = ReflectionCache.methodCache.get(-840782592)
                    if (method == null) {
                        val keyChar = TextUtils.indexOf("", "", 0).toChar()
                        val nameLength = TextUtils.getOffsetBefore("", 0) + 37
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val owner = ReflectionCache.loadClass(keyChar, nameLength,
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1500) as Class<*>
                        val table = byteTable
                        val b = table[36]
                        val b1 = (table[30] - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeBytes(b.toInt(), (b + 5).toByte().toShort(), b1, nameOut)
                        method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-840782592, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e1: Throwable) {
                    val cause = e1.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e1
                }
                (result[3] as IntArray)[0] = intValue
                val state = creationState
                // (s xor 0x27) + ((s and 0x27) shl 1) equals s + 39, stored in frameState modulo
                // 128.
                val stepC = (state xor 0x27) + ((state and 0x27) shl 1)
                frameState = stepC % 128
                val stepCParity = stepC % 2
            } else {
                val state = creationState
                // (s and 0x7d) + (s or 0x7d) equals s + 125, so a creationState of 3 gives 128 and
                // frameState becomes 0.
                val stepA = (state and 0x7d) + (state or 0x7d)
                var stepNext = stepA % 128
                frameState = stepNext
                val stepAParity = stepA % 2
                result = arrayOfNulls(4)
                val original = IntArray(1).also { result[0] = it }
                val checked = IntArray(1).also { result[1] = it }
                val holder = IntArray(1)
                val stepB = stepNext + 47
                creationState = stepB % 128
                if (stepB % 2 == 0) {
                    result[3] = holder
                } else {
                    result[3] = holder
                }
                original[0] = value
                stepNext += 75
                creationState = stepNext % 128
                val stepNextParity = stepNext % 2
                checked[0] = value
                result[2] = null
                val mixed = -1744572816 + ((0xdffff37f.toInt() or value).inv() or (0x2fe14ec7 or invertedValue).inv()) * 497
                        + ((0xd89eb338.toInt() or invertedValue).inv() or 0x7614047 or (0x2fe14ec7 or value).inv()) * 497
                val intValue: Int = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = mixed
                    args[1] = 0
                    args[0] = tag
                    var method = ReflectionCache.methodCache.get(-840782592)
                    if (method == null) {
                        val keyChar = Color.green(0).toChar()
                        val nameLength = ImageFormat.getBitsPerPixel(0) + 38
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val owner = ReflectionCache.loadClass(keyChar, nameLength,
                                1501 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)) as Class<*>
                        val table = byteTable
                        val b = table[36]
                        val b1 = (table[30] - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeBytes(b.toInt(), (b + 5).toByte().toShort(), b1, nameOut)
                        method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-840782592, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e1: Throwable) {
                    val cause = e1.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e1
                }
                val stateAfter = creationState
                // (s xor 0x57) + ((s and 0x57) shl 1) equals s + 87, stored in frameState modulo
                // 128 before slot 3 is filled.
                val stepC = (stateAfter xor 0x57) + ((stateAfter and 0x57) shl 1)
                frameState = stepC % 128
                val stepCParity = stepC % 2
                (result[3] as IntArray)[0] = intValue
            }
            // Only the path where the field bit was set changes slot 1 before this point, so that
            // path returns here. The other path keeps slot 1 equal to value and goes on to the
            // feature-set check.
            if ((result[1] as IntArray)[0] != value) {
                val stepD = creationState + 99
                frameState = stepD % 128
                val stepDParity = stepD % 2
                return result
            }
            // Gets a Set from the no-argument static method cached under -679662475. The set!!
            // below throws NullPointerException if that method returns null.
            val set: Set<Any?>? = try {
                var method = ReflectionCache.methodCache.get(-679662475)
                if (method == null) {
                    val keyChar = (TextUtils.getCapsMode("", 0, 0) + 52369).toChar()
                    val nameLength = Color.green(0) + 23
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val owner = ReflectionCache.loadClass(keyChar, nameLength,
                            (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 908) as Class<*>
                    val table = byteTable
                    val b = table[36]
                    val b1 = (table[30] - 1).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeBytes(b.toInt(), (b + 5).toByte().toShort(), b1, nameOut)
                    method = owner.getMethod(nameOut[0] as String)
                    ReflectionCache.methodCache.put(-679662475, method)
                }
                @Suppress("UNCHECKED_CAST")
                (method as Method).invoke(null) as Set<Any?>?
            } catch (e1: Throwable) {
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            // Loads a class and reads a static field of it by a name from decodeBytes. get(null)
            // works only for a static field, and its value is what gets looked up in the set.
            val featureClass = ReflectionCache.loadClass((TextUtils.indexOf("",
                    "", 0) + 52369).toChar(), 22 - TextUtils.lastIndexOf("", '0'), 906 - TextUtils.lastIndexOf("", '0')) as Class<*>
            val table = byteTable
            val b = (table[30] - 1).toByte()
            val b1 = (table[58] - 1).toByte()
            val featureOut = arrayOfNulls<Any>(1)
            decodeBytes(b.toInt(), (b.toInt() or 0x13).toByte().toShort(), b1, featureOut)
            run l2@{
                // If the first field value is in the set, the second lookup is skipped and control
                // goes straight to the API check. If neither value is present, return@l2 skips the
                // API 30 branch and goes on to the property checks.
                if (!set!!.contains(featureClass.getField(featureOut[0] as String).get(null))) {
                    val state = creationState
                    val stepE = ((state or 0x3f) shl 1) - (state xor 0x3f)
                    frameState = stepE % 128
                    val stepEParity = stepE % 2
                    val otherFeatureClass = ReflectionCache.loadClass((52369
                            - (ViewConfiguration.getTapTimeout() shr 16)).toChar(), 23 - (android.os.Process.myPid() shr 22),
                            907 - TextUtils.getOffsetBefore("", 0)) as Class<*>
                    val b2 = (table[36] + 1).toByte()
                    val b3 = b2
                    val otherFeatureOut = arrayOfNulls<Any>(1)
                    decodeBytes(b2.toInt(), b3.toShort(), (b3 + 4).toByte(), otherFeatureOut)
                    if (!set.contains(otherFeatureClass.getField(otherFeatureOut[0] as String).get(null))) {
                        return@l2
                    }
                }
                // Only when one of the field values is in the set and SDK_INT is exactly 30 does
                // this return a four-slot result with slot 1 equal to value and 0 as the middle
                // argument. Any other level goes on to the checks after l2.
                if (Build.VERSION.SDK_INT == 30) {
                    result = arrayOfNulls(4)
                    val original = IntArray(1).also { result[0] = it }
                    val checked = IntArray(1).also { result[1] = it }
                    val state = creationState
                    // The three steps add 99, then 53, then 103. With creationState 0, frameState
                    // becomes 99 and creationState becomes 152 % 128 = 24, then 202 % 128 = 74.
                    val stepF = (state xor 0x63) + ((state and 0x63) shl 1)
                    val stepFNext = stepF % 128
                    frameState = stepFNext
                    val stepFParity = stepF % 2
                    result[3] = IntArray(1)
                    original[0] = value
                    val stepG = (stepFNext and 0x35) + (stepFNext or 0x35)
                    creationState = stepG % 128
                    val stepGParity = stepG % 2
                    checked[0] = value
                    val stepH = ((stepFNext or 0x67) shl 1) - (stepFNext xor 0x67)
                    creationState = stepH % 128
                    val stepHParity = stepH % 2
                    result[2] = null
                    val mixed = -99849009 + ((value or 0xf0e667fd.toInt()).inv() or 0x8001000 or (0xf7ffa7f or invertedValue).inv()) * 886
                            + ((0xf199802 or invertedValue).inv() or 0x866727d) * -1772 + (invertedValue or 0x866727d).inv() * 886
                    val intValue: Int = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = mixed
                        args[1] = 0
                        args[0] = tag
                        var method = ReflectionCache.methodCache.get(-840782592)
                        if (method == null) {
                            val keyChar = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val elapsedRealtime1 = SystemClock.elapsedRealtime()
                            val owner = ReflectionCache.loadClass(keyChar,
                                    38 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                    (if (elapsedRealtime1 < 0L) -1 else if (elapsedRealtime1 == 0L) 0 else 1) + 1499) as Class<*>
                            val b2 = table[36]
                            val b3 = (table[30] - 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeBytes(b2.toInt(), (b2 + 5).toByte().toShort(), b3, nameOut)
                            method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-840782592, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e1: Throwable) {
                        val cause = e1.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e1
                    }
                    (result[3] as IntArray)[0] = intValue
                    return result
                }
            }
            // Nested labels send the remaining checks to two endings. return@l4 reaches the block
            // after l4, with slot 1 = value xor 10 and middle argument 16. return@l3, return@l5
            // and caught failures reach the final block, with slot 1 = value.
            run l3@{
                run l4@{
                    run l5@{
                        var gidForName = 0
                        var failure: Exception?
                        run l6@{
                            var property: Any? = null
                            var pressedStateDuration = 0
                            try {
                                // Above API 33 the string-property check is skipped: return@l6
                                // carries the gid value to the long-value check after l6.
                                if (Build.VERSION.SDK_INT > 33) {
                                    gidForName = android.os.Process.getGidForName("")
                                    return@l6
                                }
                                val nameLength = KeyEvent.keyCodeFromString("") + 13
                                val cs2 = charArrayOf()
                                val keyOut = arrayOfNulls<Any>(1)
                                decodeChars(nameLength, cs2, keyOut)
                                val key = keyOut[0] as String
                                // The property is fetched by passing the decoded key to the static
                                // method with one String parameter cached under 484667725, and it
                                // is later compared with a decoded expected string.
                                property = try {
                                    val args = arrayOf<Any?>(key)
                                    var method = ReflectionCache.methodCache.get(484667725)
                                    if (method == null) {
                                        val owner = ReflectionCache.loadClass((62698
                                                - TextUtils.indexOf("", "")).toChar(),
                                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 18,
                                                1268 - Color.red(0)) as Class<*>
                                        val b2 = (-table[21]).toByte()
                                        val b3 = (table[30] - 1).toByte()
                                        val nameOut = arrayOfNulls<Any>(1)
                                        decodeBytes(b2.toInt(), b3.toShort(), (b3.toInt() or 0x24).toByte(), nameOut)
                                        method = owner.getMethod(nameOut[0] as String, String::class.java)
                                        ReflectionCache.methodCache.put(484667725, method)
                                    }
                                    (method as Method).invoke(null, *args)
                                } catch (e2: Throwable) {
                                    val cause = e2.cause
                                    if (cause != null) {
                                        throw cause
                                    }
                                    throw e2
                                }
                                pressedStateDuration = ViewConfiguration.getPressedStateDuration()
                            } catch (e2: Exception) {
                                failure = e2
                                return@l5
                            }
                            // For any pressed-state duration under 65536 ms the right shift by 16
                            // gives 0, so pressedShift and pressedScaled are 0.
                            val pressedShift = -(pressedStateDuration shr 16)
                            val pressedScaled = pressedShift * 866
                            // 0xfffffca0 is -864, and ((a or c) shl 1) - (a xor c) is a + c, so
                            // pressedBase is pressedScaled - 864, which is -864 when the shift is
                            // 0.
                            val pressedBase = ((pressedScaled or 0xfffffca0.toInt()) shl 1) - (pressedScaled xor 0xfffffca0.toInt())
                            val state = creationState
                            val stepI = state + 27
                            frameState = stepI % 128
                            // On odd parity this branch is skipped and the NullPointerException
                            // thrown after it sends control to the final block.
                            if (stepI % 2 == 0) {
                                val notShift = pressedShift.inv()
                                val notShiftMask = ((notShift and invertedValue) or (notShift xor invertedValue)).inv()
                                val dividend = pressedBase - (-865 * ((notShiftMask and 1.inv()) or (0xfffffffe.toInt() xor notShiftMask))).inv() - 1
                                val divisor = ((pressedShift xor value) or (pressedShift and value)).inv() * 865
                                val stepJ = (state xor 0x3d) + ((state and 0x3d) shl 1)
                                frameState = stepJ % 128
                                val stepJParity = stepJ % 2
                                val expected: String = try {
                                    val quotient: Int
                                    val lowMask: Int
                                    // Parity picks division or addition for quotient. The divisor
                                    // is 0 when (pressedShift or value) is -1, for example value
                                    // -1 with a shift of 0; the ArithmeticException is then caught
                                    // and routes to the final block.
                                    if (stepJParity != 0) {
                                        quotient = dividend / divisor
                                        lowMask = 0xfffffffe.toInt() or invertedValue
                                    } else {
                                        quotient = ((dividend and divisor) shl 1) + (dividend xor divisor)
                                        lowMask = value.inv() or 0xfffffffe.toInt()
                                    }
                                    val lowBit = lowMask.inv()
                                    val shiftMask = (pressedShift or value.inv()).inv()
                                    val expectedLength = quotient - (-(-(865 * ((shiftMask and lowBit) or (lowBit xor shiftMask))))).inv() - 1
                                    // The expected string is decoded from a fixed two-char input,
                                    // so expectedLength must come out between 0 and 2, or
                                    // String(decoded, 0, length) throws and the catch below routes
                                    // to the final block.
                                    val cs2 = charArrayOf('\ucf37', '\ud4e5')
                                    val expectedOut = arrayOfNulls<Any>(1)
                                    decodeChars(expectedLength, cs2, expectedOut)
                                    expectedOut[0] as String
                                } catch (e2: Exception) {
                                    failure = e2
                                    return@l5
                                }
                                val frameNow = frameState
                                // ((f or 0x59) shl 1) - (f xor 0x59) equals f + 89, and its parity
                                // decides whether the comparison below picks the ending.
                                val stepK = ((frameNow or 0x59) shl 1) - (frameNow xor 0x59)
                                creationState = stepK % 128
                                val stepKParity = stepK % 2
                                try {
                                    // On odd parity, a matching property goes to the l4 block and
                                    // a mismatch to the final block. On even parity control
                                    // reaches the thrown NullPointerException below and also ends
                                    // in the final block. A null property fails at the !! and is
                                    // caught the same way.
                                    if (stepKParity != 0) {
                                        if (property!!.equals(expected)) {
                                            return@l4
                                        }
                                        return@l3
                                    }
                                    property!!.equals(expected)
                                } catch (e2: Exception) {
                                    failure = e2
                                    return@l5
                                }
                                try {
                                    throw NullPointerException()
                                } catch (e2: Exception) {
                                    failure = e2
                                    return@l5
                                }
                            }
                            try {
                                throw NullPointerException()
                            } catch (e2: Exception) {
                                failure = e2
                                return@l5
                            }
                        }
                        val state = creationState
                        // (s and 0x1d) + (s or 0x1d) equals s + 29, and that step's parity selects
                        // the formula for gidBase.
                        val stepL = (state and 0x1d) + (state or 0x1d)
                        var stepLNext = stepL % 128
                        frameState = stepLNext
                        val gidBase: Int
                        if (stepL % 2 != 0) {
                            val gidMask = -(gidForName.inv() or 0x1d)
                            gidBase = ((-716 shl gidForName) shl 49) ushr ((((gidMask or 0xfffffa66.toInt()) shl 1) - (gidMask xor 0xfffffa66.toInt())))
                        } else {
                            val gidScaled = gidForName * -716
                            // 0xa28f is 41615, so gidSum is gidForName * -716 + 41615.
                            val gidSum = ((gidScaled or 0xa28f) shl 1) - (gidScaled xor 0xa28f)
                            val notGid = gidForName.inv()
                            val notGidScaled = ((notGid and 0x1d) or (notGid xor 0x1d)) * -1434
                            // (a or b) + (a and b) equals a + b, so gidBase is notGidScaled +
                            // gidSum.
                            gidBase = (notGidScaled or gidSum) + (gidSum and notGidScaled)
                        }
                        stepLNext += 99
                        creationState = stepLNext % 128
                        val stepLParity = stepLNext % 2
                        try {
                            val valueMask1 = (invertedValue or 0x1d).inv()
                            val gidMask = ((gidForName xor 0x1d) or (gidForName and 0x1d)).inv()
                            val notGid = gidForName.inv()
                            val notGidMask = (notGid and 0x1d.inv()) or (notGid xor 0xffffffe2.toInt())
                            val firstTerm = 717 * ((valueMask1 and gidMask) or (valueMask1 xor gidMask) or ((notGidMask and value) or (notGidMask xor value)).inv())
                            // (a xor b) + ((a and b) shl 1) equals a + b, so firstSum is gidBase +
                            // firstTerm. The key length passed to decodeChars below is firstSum +
                            // secondTerm by the same identity.
                            val firstSum = (gidBase xor firstTerm) + ((gidBase and firstTerm) shl 1)
                            val notGid1 = gidForName.inv()
                            val notGidMask1 = (notGid1 and 0x1d.inv()) or (notGid1 xor 0xffffffe2.toInt())
                            val combinedMask = ((notGidMask1 and invertedValue) or (notGidMask1 xor invertedValue)).inv()
                            val mergedMask = (combinedMask and gidMask) or (combinedMask xor gidMask)
                            val valueMask2 = ((value xor 0x1d) or (value and 0x1d)).inv()
                            val secondTerm = ((mergedMask and valueMask2) or (mergedMask xor valueMask2)) * 717
                            val cs2 = charArrayOf()
                            val keyOut = arrayOfNulls<Any>(1)
                            decodeChars(((firstSum or secondTerm) shl 1) - (secondTerm xor firstSum), cs2, keyOut)
                            val key = keyOut[0] as String
                            // The long comes from the static method with one String parameter
                            // cached under 259514363, called with the decoded key.
                            val longValue: Long = try {
                                val args = arrayOf<Any?>(key)
                                var method = ReflectionCache.methodCache.get(259514363)
                                if (method == null) {
                                    val owner = ReflectionCache.loadClass((5734
                                            - TextUtils.indexOf("", '0', 0, 0)).toChar(), TextUtils.indexOf("", "", 0) + 25,
                                            Color.green(0) + 930) as Class<*>
                                    val b2 = table[16]
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeBytes(24, b2.toShort(), (b2.toInt() or 0x35).toByte(), nameOut)
                                    method = owner.getMethod(nameOut[0] as String, String::class.java)
                                    ReflectionCache.methodCache.put(259514363, method)
                                }
                                (method as Method).invoke(null, *args) as Long
                            } catch (e2: Throwable) {
                                val cause = e2.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e2
                            }
                            val constant = 172015462L
                            val valueLong = value.toLong()
                            val factor = 859L
                            val allBits = -1L
                            val notValue = valueLong xor allBits
                            val notResult = longValue xor allBits
                            // The looked-up long is combined with value and a fixed constant
                            // through masks and multipliers. Everything is done in Long, so none
                            // of the products wrap at 32 bits before the split below.
                            val combined = 860 * constant + -858 * longValue + -859 * (constant or valueLong) + ((((notValue or constant) xor allBits) or (((constant xor allBits) or notResult or valueLong) xor allBits)) * factor) + factor * ((allBits xor (notResult or constant)) or ((notResult or notValue) xor allBits)) + -248647344
                            // The top 32 bits and the bottom 32 bits of combined are each masked
                            // with a value-derived int, and the two results decide the ending.
                            val high = (combined shr 32).toInt() and (-2077405902 + ((0x663cea2e or invertedValue).inv() or 0x4418c026) * -591
                                    + (0x663cea2e or value) * 591)
                            val low = combined.toInt() and (((0x43dceba7 or invertedValue).inv() or 0x10010000 or (0xee3295fd.toInt() or invertedValue).inv()) * -397
                                    + 918330740 + (0x521181a5 or value) * 397)
                            // (high and low) or (high xor low) is high or low, so only a combined
                            // result of exactly 1 leads to the l4 block; every other result, and
                            // any exception, leads to the final block.
                            if (((high and low) or (high xor low)).toLong().toInt() == 1) {
                                return@l4
                            }
                        } catch (e2: Exception) {
                            failure = e2
                        }
                    }
                    return@l3
                }
                // This is the ending reached through return@l4. It advances frameState by 41 and
                // builds the four-slot result.
                val stepM = creationState + 41
                frameState = stepM % 128
                val stepMParity = stepM % 2
                result = arrayOfNulls(4)
                val original = IntArray(1).also { result[0] = it }
                val checked = IntArray(1).also { result[1] = it }
                result[3] = IntArray(1)
                original[0] = value
                // Slot 1 gets value with bits 1 and 3 flipped, for example 5 becomes 15, and the
                // middle argument below is 16.
                checked[0] = value xor 0xa
                result[2] = null
                val mixed = 99585555 + (value or 0x81cc054) * 988 + ((0xf9cd2d4 or invertedValue).inv() or 0x63252b) * -1976
                        + (0x81cc054 or (value or 0xf81cc854.toInt()).inv() or (0x7e337ab or invertedValue).inv()) * 988
                val intValue: Int = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = mixed
                    args[1] = 16
                    args[0] = tag
                    var method = ReflectionCache.methodCache.get(-840782592)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass((-1
                                - ImageFormat.getBitsPerPixel(0)).toChar(), (ViewConfiguration.getTapTimeout() shr 16) + 37,
                                1500 - (ViewConfiguration.getJumpTapTimeout() shr 16)) as Class<*>
                        val b2 = table[36]
                        val b3 = (table[30] - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeBytes(b2.toInt(), (b2 + 5).toByte().toShort(), b3, nameOut)
                        method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-840782592, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e1: Throwable) {
                    val cause = e1.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e1
                }
                (result[3] as IntArray)[0] = intValue
                val frameNow = frameState
                // (f xor 0x19) + ((f and 0x19) shl 1) equals f + 25, stored in creationState
                // before the result is returned.
                val stepN = (frameNow xor 0x19) + ((frameNow and 0x19) shl 1)
                creationState = stepN % 128
                val stepNParity = stepN % 2
                return result
            }
            // This is the final ending, reached after any failure or non-match. It builds a
            // four-slot result with slot 1 equal to value.
            result = arrayOfNulls(4)
            val frameNow = frameState
            val stepO = frameNow + 77
            creationState = stepO % 128
            val stepOParity = stepO % 2
            val original = IntArray(1).also { result[0] = it }
            val checked = IntArray(1).also { result[1] = it }
            val holder = IntArray(1)
            // (f xor 0x65) + ((f and 0x65) shl 1) equals f + 101, and its parity sets the middle
            // argument: a frame of 0 gives 101, odd, mode 0; a frame of 1 gives 102, even, mode 1.
            val stepP = (frameNow xor 0x65) + ((frameNow and 0x65) shl 1)
            creationState = stepP % 128
            val mode: Int
            if (stepP % 2 == 0) {
                result[3] = holder
                mode = 1
            } else {
                result[3] = holder
                mode = 0
            }
            original[0] = value
            checked[0] = value
            result[2] = null
            val mixed = 1382344213 + (0x28000c00 or invertedValue) * 1324 + ((value or 0xe91e6e47.toInt()).inv() or (0x2e619c38 or value).inv()) * -1324
                    - 455273366
            val intValue: Int = try {
                val args = arrayOfNulls<Any>(3)
                args[2] = mixed
                args[1] = mode
                args[0] = tag
                var method = ReflectionCache.methodCache.get(-840782592)
                if (method == null) {
                    val owner = ReflectionCache.loadClass((48
                            - AndroidCharacter.getMirror('0').code).toChar(), (ViewConfiguration.getTouchSlop() shr 8) + 37,
                            1499 - MotionEvent.axisFromString("")) as Class<*>
                    val lookup = byteTable
                    val b2 = lookup[36]
                    val b3 = (lookup[30] - 1).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeBytes(b2.toInt(), (b2 + 5).toByte().toShort(), b3, nameOut)
                    method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-840782592, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e1: Throwable) {
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            (result[3] as IntArray)[0] = intValue
            return result
        }

        // Builds a method name from the name table, walking it with running differences
        private fun decodeName(count: Byte, offset: Int, seed: Byte): String {
            // Output bytes start at a seed-derived value, and each later byte is the previous one
            // minus the next nameTable entry, read from index 4 - offset * 4 onward.
            val table = nameTable
            // With seed 0 and offset 0 the first byte is 114 and the first table entry read is at
            // index 4.
            var current = 114 - seed * 3
            var position = 3 - offset * 4
            // The output holds count * 4 + 1 bytes. With count 0, as decodeChars passes it, only
            // the starting byte is written and the loop returns before reading the table.
            val last = count * 4
            val decoded = ByteArray(last + 1)
            var index: Int
            if (table == null) {
                index = 0
                current = position + -last
            } else {
                index = 0
            }
            while (true) {
                decoded[index] = current.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to one char, so a negative byte such as -1 becomes
                    // char code 255 and the string length always equals the byte count.
                    return String(decoded, Charsets.ISO_8859_1)
                }
                position++
                val delta = table[position]
                index++
                current += -delta
            }
        }

        // Builds a string from the byte table, each byte adding to a running total
        private fun decodeBytes(seed: Int, length: Short, offset: Byte, out: Array<Any?>) {
            // Output bytes start at a seed-derived value, and each later byte is the previous
            // running total plus the next byteTable entry plus 4.
            val table = byteTable
            // With seed 1 the first output byte is 69.
            val start = seed * 2 + 67
            // offset + 4 is the index of the first table entry added to the running total.
            var position = offset + 4
            // The output holds length + 1 bytes, so a length of 5 yields a six-char string.
            val decoded = ByteArray(length + 1)
            run l1@{
                var current: Short
                var cursor: Int
                var index: Int
                if (table == null) {
                    current = length
                    cursor = position
                    index = 0
                } else {
                    val first = 0
                    decoded[first] = start.toByte()
                    index = first + 1
                    // A length of 0 returns after writing only the starting byte, without reading
                    // the table.
                    if (first == length.toInt()) {
                        return@l1
                    }
                    current = table[position].toShort()
                    cursor = position
                    // From here position is the running total, starting at the seed byte, while
                    // cursor walks the table.
                    position = start
                }
                while (true) {
                    cursor++
                    val slot = index
                    // Each output byte is the running total plus the table entry plus 4: a total
                    // of 69 and an entry of 10 give 83. The total keeps growing as an Int, and
                    // only its low 8 bits are stored.
                    position = position + current + 4
                    decoded[slot] = position.toByte()
                    index = slot + 1
                    // The loop stops after writing index length, so exactly length table entries
                    // are read after the seed byte.
                    if (slot == length.toInt()) {
                        break
                    }
                    current = table[cursor].toShort()
                }
            }
            out[0] = String(decoded, Charsets.ISO_8859_1)
        }
    }

    override fun apply(o1: Any?): Any? {
        val zero = 2 % 2
        // Sets creationState to frameState + 113 modulo 128, so a frameState of 20 gives 5.
        val next = frameState + 113
        creationState = next % 128
        val parity = next % 2
        // The wrapped function and the input are handed to the static
        // BookmarkRepoImpl.$r8$lambda$mGBtww4FrTMwKHL_Ndmt86Tspt0 helper, and its Boolean? is what
        // this Function emits.
        val result: Boolean? = BookmarkRepoImpl.`$r8$lambda$mGBtww4FrTMwKHL_Ndmt86Tspt0`(`f$0`, o1)
        // After the call, frameState becomes creationState + 41 modulo 128. Concurrent apply calls
        // can interleave these two updates, since neither counter is guarded.
        val nextState = creationState + 41
        frameState = nextState % 128
        val parityAfter = nextState % 2
        // The nullable Boolean is returned as Any?, so a null result from the helper passes
        // through unchanged.
        return result
    }
}
