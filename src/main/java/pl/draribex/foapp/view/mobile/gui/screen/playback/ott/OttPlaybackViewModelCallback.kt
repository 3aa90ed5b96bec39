/*
 * Forwards completion statuses from StatusCallbacks to an OttPlaybackViewModel, and its companion
 * provides lookupValues, a static routine that packs an int and a reflectively computed int into a
 * four-slot array of one-element IntArray holders. lookupValues chooses its path from these
 * checks: whether a Context is given, a bit in an int field of an object the context returns,
 * whether static field values appear in a set, the SDK level, and a string or long lookup. Every
 * path that returns has first called one cached three-int static method with argument, a mode and
 * a seed mixed from value. Classes and methods are found at run time through
 * ByteStringArraysByteArrayCopier, whose invoke map caches each Method under a fixed int key.
 * decryptChars, decodeMethodName and decodeName rebuild the names those lookups need, while
 * stateIndex and stateCounter are shared by lookupValues and onComplete, so parity choices depend
 * on earlier calls.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Build
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.android.gms.common.api.Status
import o.ByteStringAbstractByteIterator
import o.ByteStringArraysByteArrayCopier
import support.StatusCallbacks
import java.lang.reflect.Method

class OttPlaybackViewModelCallback(
    @JvmField val model: OttPlaybackViewModel
): StatusCallbacks.CompletionListener {
    /**
     * Static state and helpers; nothing in the companion reads model, so lookupValues can run
     * without any instance.
     */
    companion object {
        private val mask: Int = 210
        /**
         * rotatingIndexA and rotatingIndexB feed each other modulo 128 inside decryptChars: the
         * first loop sets A from B + 31 and the second sets B from A + 45, so from the starting
         * values A becomes 32 and then B becomes 77.
         */
        private var rotatingIndexA: Int = 0
        private var rotatingIndexB: Int = 1
        /**
         * Source bytes for decodeName; entries 5, 14, 35 and 40 also serve as key bytes for the
         * names that lookupValues decodes.
         */
        private val encodedStrings: ByteArray = byteArrayOf()
        /**
         * Masked down to small keys for decodeName: 247 and 0x1b gives 19, 247 and 0x1c gives 20,
         * and 247 and 0xb gives 3.
         */
        private val xorKey: Int = 247
        /**
         * stateIndex and stateCounter start at 0 and 1 and are only replaced by non-negative sums
         * taken % 128, so they stay within 0..127; lookupValues branches on the parity of such
         * sums.
         */
        private var stateIndex: Int = 0
        private var stateCounter: Int = 1
        /**
         * XORed with a fixed long in decryptChars to form the one mask applied to every decrypted
         * value, so changing either constant changes every string decryptChars yields.
         */
        private var xorSeed: Long = 5624735818780420574L
        /**
         * Data array for decodeMethodName; with the lengthKey 0 that every caller passes, the name
         * is one byte long and this array is never indexed.
         */
        private val emptyBytes: ByteArray = byteArrayOf()

        /**
         * Produces a String in output[0] from encryptedData in two passes. The first runs each
         * char code through a reflectively found static method together with a
         * ByteStringAbstractByteIterator keyed by keyByte, masks each Long result and stores it.
         * The second narrows each stored value to a char. The iterator's index moves only through
         * the reflective step method, so both loops depend on that method advancing it.
         */
        private fun decryptChars(
            keyByte: Int,
            encryptedData: CharArray,
            output: Array<Any?>
        ) {
            // One iterator carries both the key and the current index and is handed to every
            // reflective call as both object arguments.
            val keyIterator = ByteStringAbstractByteIterator()
            keyIterator.key = keyByte
            val size = encryptedData.size
            val tempArray = LongArray(size)
            keyIterator.index = 0
            while (keyIterator.index < encryptedData.size) {
                // The position is captured before the calls because the decrypt method receives
                // the iterator and the step call below changes its index.
                val position = keyIterator.index
                val encrypted = encryptedData[keyIterator.index]
                val decrypted: Long
                try {
                    // The Method is cached under this fixed int key, so the class load and name
                    // decoding below run only while the map has no entry for it.
                    var method = ByteStringArraysByteArrayCopier.invoke.get(1219036271)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        // The char and two ints given to loadClass are built from platform calls
                        // on zero inputs; the returned class is cast to Class and searched for a
                        // public method taking an int and two objects.
                        val owner = ByteStringArraysByteArrayCopier.loadClass(
                            View.combineMeasuredStates(0, 0).toChar(),
                            16 - ImageFormat.getBitsPerPixel(0),
                            385 - packedPosition.compareTo(0L)) as Class<*>
                        val lengthKey: Byte = 0
                        val offsetKey = (lengthKey - 1).toByte()
                        method = owner.getMethod(
                            decodeMethodName(lengthKey, offsetKey, (offsetKey + 1).toByte().toShort()),
                            Integer.TYPE, Any::class.java, Any::class.java)
                        // Storing the Method lets every later char, and every later call of
                        // decryptChars, skip the class load.
                        ByteStringArraysByteArrayCopier.invoke.put(1219036271, method)
                    }
                    // Static call with a null receiver, passing the char code and the iterator
                    // twice; the Long cast means any other return type throws ClassCastException
                    // here.
                    decrypted = (method as Method).invoke(null, encrypted.code, keyIterator, keyIterator) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException;
                    // rethrowing the cause surfaces the original exception, and a throwable with
                    // no cause is rethrown as it is.
                    throw e.cause ?: e
                }
                // The mask is rebuilt from the same two constants for each char, so every position
                // is XORed with one identical mask.
                tempArray[position] = decrypted xor (xorSeed xor 0x159597fe0ced04d4L)
                // Moves the iterator to the next position.
                try {
                    // Same cache pattern under a second key; the method found takes two objects,
                    // and because only it advances index, the loop ends only when it does.
                    var method = ByteStringArraysByteArrayCopier.invoke.get(1124724429)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = ByteStringArraysByteArrayCopier.loadClass(
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            19 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1286) as Class<*>
                        val lengthKey: Byte = 0
                        val offsetKey = (lengthKey - 1).toByte()
                        method = owner.getMethod(
                            decodeMethodName(lengthKey, offsetKey, (-offsetKey).toByte().toShort()),
                            Any::class.java, Any::class.java)
                        ByteStringArraysByteArrayCopier.invoke.put(1124724429, method)
                    }
                    (method as Method).invoke(null, keyIterator, keyIterator)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // rotatingIndexA is recomputed from rotatingIndexB for every char; this loop never
                // reads it, and it only feeds the step value in the second loop.
                val step = rotatingIndexB + 31
                rotatingIndexA = step % 128
            }
            // The second pass restarts index at 0 and fills targetArray by narrowing each stored
            // Long to Int and then to Char, which keeps only the low 16 bits.
            val targetArray = CharArray(size)
            keyIterator.index = 0
            while (keyIterator.index < encryptedData.size) {
                // step is rotatingIndexA + 45, stored back into rotatingIndexB modulo 128; with A
                // at 32 step is 77, which is odd, so the branch below is skipped.
                val step = rotatingIndexA + 45
                rotatingIndexB = step % 128
                if (step % 2 == 0) {
                    targetArray[keyIterator.index] = tempArray[keyIterator.index].toInt().toChar()
                    try {
                        var method = ByteStringArraysByteArrayCopier.invoke.get(1124724429)
                        if (method == null) {
                            val owner = ByteStringArraysByteArrayCopier.loadClass(
                                View.resolveSize(0, 0).toChar(),
                                19 - TextUtils.indexOf("", "", 0, 0),
                                ImageFormat.getBitsPerPixel(0) + 1287) as Class<*>
                            val lengthKey: Byte = 0
                            val offsetKey = (lengthKey - 1).toByte()
                            method = owner.getMethod(
                                decodeMethodName(lengthKey, offsetKey, (-offsetKey).toByte().toShort()),
                                Any::class.java, Any::class.java)
                            ByteStringArraysByteArrayCopier.invoke.put(1124724429, method)
                        }
                        (method as Method).invoke(null, keyIterator, keyIterator)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                // Normal path: store the narrowed char, then advance index with the cached step
                // method, which is resolved again here only if the cache is still empty.
                targetArray[keyIterator.index] = tempArray[keyIterator.index].toInt().toChar()
                try {
                    var method = ByteStringArraysByteArrayCopier.invoke.get(1124724429)
                    if (method == null) {
                        val symbol = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        val minVolume = AudioTrack.getMinVolume()
                        val owner = ByteStringArraysByteArrayCopier.loadClass(
                            symbol,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 19,
                            1286 - Color.alpha(0)) as Class<*>
                        val lengthKey: Byte = 0
                        val offsetKey = (lengthKey - 1).toByte()
                        method = owner.getMethod(
                            decodeMethodName(lengthKey, offsetKey, (-offsetKey).toByte().toShort()),
                            Any::class.java, Any::class.java)
                        ByteStringArraysByteArrayCopier.invoke.put(1124724429, method)
                    }
                    (method as Method).invoke(null, keyIterator, keyIterator)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The string is handed back through output[0] instead of a return value; every caller
            // reads it and casts it to String.
            output[0] = String(targetArray)
        }

        /**
         * Builds the result for value and argument. Where the code runs through, slot 0 holds
         * value, slot 1 holds value or a copy with some bits flipped, and slot 3 holds the int
         * computed by the method cached under -840782592. That method is called with argument, a
         * mode of 0, 16 or the SDK-30 mode, and a seed mixed from value. Checks run in this order:
         * null context, a field bit test, set membership with SDK 30, a property match, then a
         * default path.
         */
        @JvmStatic
        fun lookupValues(context: Context?, value: Int, argument: Int): Array<Any?> {
            // With stateCounter 1 the entry sum is 126, which is even, so the call goes on and
            // stateIndex becomes 126; an odd sum ends the call with an ArithmeticException.
            val counter = stateCounter
            val entry = counter + 125
            stateIndex = entry % 128
            if (entry % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            // With no Context nothing can be queried, so this branch builds the result from value
            // and the reflective computation alone.
            if (context == null) {
                val result = arrayOfNulls<Any>(4)
                val first = IntArray(1)
                // (a and b) + (a or b) equals a + b, so layout is counter + 0x69; with counter 1
                // it is 106, which is even and takes the else branch that fills slots 0, 1 and 3.
                val layout = (counter and 0x69) + (counter or 0x69)
                stateIndex = layout % 128
                if (layout % 2 != 0) {
                    result[0] = first
                    result[0] = IntArray(1)
                    result[5] = IntArray(1)
                } else {
                    result[0] = first
                    result[1] = IntArray(1)
                    result[3] = IntArray(1)
                }
                (result[0] as IntArray)[0] = value
                (result[1] as IntArray)[0] = value
                // (a xor b) + ((a and b) shl 1) also equals a + b, so next is (counter + 11) %
                // 128; with counter 1 it is 12.
                val next = ((counter xor 0xb) + ((counter and 0xb) shl 1)) % 128
                stateIndex = next
                result[2] = null
                // The seed mixes value with fixed masks through bitwise terms and multipliers and
                // is passed as the third int argument, so any change here changes the computed
                // slot.
                val seed = 1705307427 + ((value or 0x15389f52).inv() or 0xfdb894d2.toInt()) * -668 +
                        (0x15389f52 or (0xfdb894d2.toInt() or value).inv()) * 1336 +
                        (value or 0xfdb89fd2.toInt()) * 668
                // ((a or b) shl 1) - (a xor b) equals a + b, so branch is next + 0x4d; with next
                // 12 it is 89, which is odd, so the lookup after this block runs and writes slot
                // 3.
                val branch = ((next or 0x4d) shl 1) - (next xor 0x4d)
                stateCounter = branch % 128
                if (branch % 2 == 0) {
                    val computed: Int
                    try {
                        // Every branch shares the cache key -840782592, so whichever path runs
                        // first fills the cache for all of them and later paths never rebuild the
                        // name.
                        var method = ByteStringArraysByteArrayCopier.invoke.get(-840782592)
                        if (method == null) {
                            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val owner = ByteStringArraysByteArrayCopier.loadClass(
                                (1 - actionTimeout.compareTo(0L)).toChar(),
                                38 - zoomTimeout.compareTo(0L),
                                1500 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)) as Class<*>
                            // The name's lengthKey is encodedStrings[14] - 1, its OR with 9 is the
                            // start value, and the offset key is xorKey and 0x1b (19), so
                            // decodeName reads encodedStrings from 42 - 38 = 4.
                            val lengthKey = (encodedStrings[14] - 1).toByte()
                            val offsetKey = (xorKey and 0x1b).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(lengthKey, (lengthKey.toInt() or 9).toByte().toInt(), offsetKey.toShort(), name)
                            method = owner.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            ByteStringArraysByteArrayCopier.invoke.put(-840782592, method)
                        }
                        // Static call with argument, a mode of 0 and the seed; the Int cast
                        // requires an int return.
                        computed = (method as Method).invoke(null, argument, 0, seed) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (result[2] as IntArray)[0] = computed
                    // Each return in lookupValues is preceded by resetting stateCounter to
                    // stateIndex + 75 modulo 128.
                    stateCounter = (stateIndex + 75) % 128
                    return result
                }
                // Path for an odd branch value: the same lookup and call, with the result written
                // into slot 3.
                val computed: Int
                try {
                    var method = ByteStringArraysByteArrayCopier.invoke.get(-840782592)
                    if (method == null) {
                        val owner = ByteStringArraysByteArrayCopier.loadClass(
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            TextUtils.indexOf("", "") + 37,
                            1500 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)) as Class<*>
                        val lengthKey = (encodedStrings[14] - 1).toByte()
                        val offsetKey = (xorKey and 0x1b).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(lengthKey, (lengthKey.toInt() or 9).toByte().toInt(), offsetKey.toShort(), name)
                        method = owner.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                        ByteStringArraysByteArrayCopier.invoke.put(-840782592, method)
                    }
                    computed = (method as Method).invoke(null, argument, 0, seed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result[3] as IntArray)[0] = computed
                stateCounter = (stateIndex + 75) % 128
                return result
            }
            stateIndex = (counter + 111) % 128
            // By the add-by-xor identity stateIndex becomes (counter + 0x4f) % 128.
            stateIndex = ((counter xor 0x4f) + ((counter and 0x4f) shl 1)) % 128
            val info: Any?
            try {
                // The class name for the context query is decrypted with a key built from the tap
                // timeout shifted down plus 26153, and Class.forName then loads that class.
                val className = arrayOfNulls<Any>(1)
                decryptChars((ViewConfiguration.getTapTimeout() shr 16) + 26153, charArrayOf(), className)
                val infoOwner = Class.forName(className[0] as String)
                val threadPriority = android.os.Process.getThreadPriority(0)
                // ((p or 0x14) shl 1) - (p xor 0x14) equals p + 20; for thread priorities in
                // -20..19 this lies in 0..39, so shifting right by 6 gives 0, priorityKey is 0 and
                // the next key reduces to 0xc2cf.
                val priorityKey = -((((threadPriority or 0x14) shl 1) - (threadPriority xor 0x14)) shr 6)
                val methodName = arrayOfNulls<Any>(1)
                decryptChars((priorityKey and 0xc2cf) + (priorityKey or 0xc2cf), charArrayOf(), methodName)
                // Calls a no-argument public method, found by the decrypted name, on the context
                // and keeps the returned object for the field read below.
                info = infoOwner.getMethod(methodName[0] as String).invoke(context)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Negating twice leaves the packed position type as it is, and the field-owner key is
            // positionType + 0x2867 by the add identity.
            val positionType = -(-ExpandableListView.getPackedPositionType(0L))
            val fieldOwnerName = arrayOfNulls<Any>(1)
            decryptChars(((positionType or 0x2867) shl 1) - (positionType xor 0x2867), charArrayOf(), fieldOwnerName)
            val fieldOwner = Class.forName(fieldOwnerName[0] as String)
            // The chain below folds repeatTimeout, value and fixed masks into the decryptChars key
            // for the field name, so changing any mask changes which field is read.
            val repeatTimeout = ViewConfiguration.getKeyRepeatTimeout() shr 16
            val inverted = value.inv()
            val masked = (repeatTimeout.inv() or 0xffff5a2c.toInt()).inv()
            val crossed = ((0xffff5a2c.toInt() xor inverted) or (0xa5d3.inv() and inverted)).inv()
            val combined = (masked xor crossed) or (crossed and masked)
            val excluded = (repeatTimeout or 0xa5d3 or value).inv()
            val merged = (repeatTimeout xor 0xa5d3) or (0xa5d3 and repeatTimeout)
            val widenedMask = 0xffff5a2c.toInt() or inverted
            val cleared = ((widenedMask xor repeatTimeout) or (repeatTimeout and widenedMask)).inv()
            val remaining = ((merged and value) or (merged xor value)).inv()
            val fieldName = arrayOfNulls<Any>(1)
            decryptChars(repeatTimeout * 253 + 10740103 + ((combined xor excluded) or (combined and excluded)) * -252 -
                    (merged * -252).inv() - 1 - (((cleared and remaining) or (cleared xor remaining)) * 252).inv() - 1,
                    charArrayOf(), fieldName)
            val flagged: Boolean
            // Reads the named int field from info and tests the bit with value 2, and a set bit
            // selects the flagged branch. getField finds only public fields, and this read sits
            // outside any try, so a missing field throws NoSuchFieldException out of lookupValues.
            if ((fieldOwner.getField(fieldName[0] as String).getInt(info) and 2) != 0) {
                stateIndex = (stateCounter + 97) % 128
                flagged = true
            } else {
                stateIndex = (stateCounter + 109) % 128
                flagged = false
            }
            var result: Array<Any?>
            if (flagged) {
                // (~(v and 1)) and (v or 1) equals v xor 1, so toggled differs from value only in
                // bit 0; for value 6 it is 7.
                val toggled = (value and 1).inv() and (value or 1)
                result = arrayOfNulls(4)
                val first = IntArray(1)
                result[0] = first
                val second = IntArray(1)
                result[1] = second
                result[3] = IntArray(1)
                first[0] = value
                val layoutCounter = stateCounter
                // By the add identity, layout is layoutCounter + 0x13.
                val layout = (layoutCounter and 0x13) + (layoutCounter or 0x13)
                stateIndex = layout % 128
                if (layout % 2 != 0) {
                    second[1] = toggled
                    result[3] = null
                } else {
                    // In the even case slot 1 holds toggled, so the check after these branches
                    // sees it differ from value and returns early.
                    second[0] = toggled
                    result[2] = null
                }
                val seed = -1554361833 + ((0xde7ff37f.toInt() or value).inv() or (0x2ffc5ed0 or inverted).inv()) * 920 +
                        ((0xda03a32f.toInt() or inverted).inv() or 0x21800c80) * 920 +
                        ((0xde7ff37f.toInt() or inverted).inv() or (0xfb83afaf.toInt() or value).inv() or
                                (0x2ffc5ed0 or value).inv()) * 920
                val computed: Int
                try {
                    var method = ByteStringArraysByteArrayCopier.invoke.get(-840782592)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = ByteStringArraysByteArrayCopier.loadClass(
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                            ExpandableListView.getPackedPositionGroup(0L) + 37,
                            1500 - (ViewConfiguration.getKeyRepeatDelay() shr 16)) as Class<*>
                        val lengthKey = (encodedStrings[14] - 1).toByte()
                        val offsetKey = (xorKey and 0x1b).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(lengthKey, (lengthKey.toInt() or 9).toByte().toInt(), offsetKey.toShort(), name)
                        method = owner.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                        ByteStringArraysByteArrayCopier.invoke.put(-840782592, method)
                    }
                    // On this branch the middle argument is 16 instead of 0.
                    computed = (method as Method).invoke(null, argument, 16, seed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result[3] as IntArray)[0] = computed
            } else {
                // Unflagged branch: slots 0 and 1 both hold value, so the check below lets the
                // call go on to the set and property tests.
                result = arrayOfNulls(4)
                val first = IntArray(1)
                result[0] = first
                val second = IntArray(1)
                result[1] = second
                result[3] = IntArray(1)
                first[0] = value
                second[0] = value
                result[2] = null
                val seed = -240653453 + ((0xef7ffe7f.toInt() or value).inv() or 0x28000c00) * -756 +
                        (0xef7ffe7f.toInt() or inverted) * 756
                val computed: Int
                try {
                    var method = ByteStringArraysByteArrayCopier.invoke.get(-840782592)
                    if (method == null) {
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val owner = ByteStringArraysByteArrayCopier.loadClass(
                            (1 - nanos.compareTo(0L)).toChar(),
                            Color.argb(0, 0, 0, 0) + 37,
                            1500 - Color.green(0)) as Class<*>
                        val lengthKey = (encodedStrings[14] - 1).toByte()
                        val offsetKey = (xorKey and 0x1b).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(lengthKey, (lengthKey.toInt() or 9).toByte().toInt(), offsetKey.toShort(), name)
                        method = owner.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                        ByteStringArraysByteArrayCopier.invoke.put(-840782592, method)
                    }
                    computed = (method as Method).invoke(null, argument, 0, seed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result[3] as IntArray)[0] = computed
                val current = stateIndex
                // stateCounter becomes (stateIndex + 0x33) % 128 by the add identity.
                stateCounter = (((current or 0x33) shl 1) - (current xor 0x33)) % 128
            }
            // Returns early when slot 1 no longer equals value, as after the flagged branch, with
            // stateCounter ending at stateIndex + 75.
            if ((result[1] as IntArray)[0] != value) {
                val next = (stateCounter + 117) % 128
                stateIndex = next
                stateCounter = ((next xor 0x7b) + ((next and 0x7b) shl 1)) % 128
                stateCounter = (stateIndex + 75) % 128
                return result
            }
            val valueSet: Set<Any?>
            try {
                // Fetches a set from a no-argument static method cached under -679662475; because
                // the cast is unchecked, a result that is not a Set fails here with
                // ClassCastException.
                var method = ByteStringArraysByteArrayCopier.invoke.get(-679662475)
                if (method == null) {
                    val owner = ByteStringArraysByteArrayCopier.loadClass(
                        (52368 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 23,
                        907 - View.combineMeasuredStates(0, 0)) as Class<*>
                    val lengthKey = (encodedStrings[14] - 1).toByte()
                    val offsetKey = (xorKey and 0x1b).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(lengthKey, (lengthKey.toInt() or 9).toByte().toInt(), offsetKey.toShort(), name)
                    method = owner.getMethod(name[0] as String)
                    ByteStringArraysByteArrayCopier.invoke.put(-679662475, method)
                }
                @Suppress("UNCHECKED_CAST")
                valueSet = (method as Method).invoke(null) as Set<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Loads a class whose public static field, named by decodeName, is looked up in the
            // set; get(null) reads a static field.
            val fieldClass = ByteStringArraysByteArrayCopier.loadClass(
                (TextUtils.indexOf("", "") + 52369).toChar(),
                23 - (KeyEvent.getMaxKeyCode() shr 16),
                907 - (ViewConfiguration.getWindowTouchSlop() shr 8)) as Class<*>
            val data = encodedStrings
            val firstKey = data[14]
            val firstName = arrayOfNulls<Any>(1)
            // startKey 24 fixes the first byte, while both the length and the offset of this name
            // come from encodedStrings[14].
            decodeName(firstKey, 24, (firstKey - 1).toByte().toShort(), firstName)
            var contained = valueSet.contains(fieldClass.getField(firstName[0] as String).get(null))
            // When the first field's value is absent, a second class and field, named with
            // encodedStrings entries 5 and 35, get one more try; contained is true if either value
            // is in the set.
            if (!contained) {
                val floatValue = TypedValue.complexToFloat(0)
                val symbol = (52369 - (if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1)).toChar()
                val spec = View.MeasureSpec.makeMeasureSpec(0, 0) + 23
                val cpuTime = android.os.Process.getElapsedCpuTime()
                val otherClass = ByteStringArraysByteArrayCopier.loadClass(
                    symbol, spec, cpuTime.compareTo(0L) + 906) as Class<*>
                val lengthKey = data[5]
                val startKey = data[35]
                val secondName = arrayOfNulls<Any>(1)
                decodeName(lengthKey, startKey.toInt(), (startKey + 1).toByte().toShort(), secondName)
                contained = valueSet.contains(otherClass.getField(secondName[0] as String).get(null))
            }
            // Only a match on a device at API level 30 builds the result here; any other case
            // falls through to the property checks.
            if (contained && Build.VERSION.SDK_INT == 30) {
                result = arrayOfNulls(4)
                val first = IntArray(1)
                result[0] = first
                val second = IntArray(1)
                result[1] = second
                var layoutCounter = stateCounter
                // layout is layoutCounter + 1, and its parity becomes the mode argument, 1 when
                // odd and 0 when even; with stateCounter 4, layout is 5 and mode is 1.
                val layout = (layoutCounter and 1) + (layoutCounter or 1)
                stateIndex = layout % 128
                result[3] = IntArray(1)
                val mode = if (layout % 2 != 0) 1 else 0
                layoutCounter += 95
                var next = layoutCounter % 128
                stateIndex = next
                // pick is next + 0x49; an even pick writes value only into slot 0 and leaves slot
                // 1 at 0, while an odd pick writes value into both slots.
                val pick = (next xor 0x49) + ((next and 0x49) shl 1)
                stateCounter = pick % 128
                val target: IntArray
                if (pick % 2 == 0) {
                    first[0] = value
                    target = first
                } else {
                    first[0] = value
                    target = second
                }
                target[0] = value
                result[2] = null
                next += 89
                stateCounter = next % 128
                val seed = ((0xf9ecff94.toInt() or inverted).inv() or (0xf7ffd7f or value).inv()) * 988 - 1745970293 +
                        ((value or 0xf1ecf294.toInt()).inv() or 0x8000d00 or (0xf7ffd7f or inverted).inv()) * 988
                val computed: Int
                try {
                    var method = ByteStringArraysByteArrayCopier.invoke.get(-840782592)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val owner = ByteStringArraysByteArrayCopier.loadClass(
                            (threadTime.compareTo(-1L) - 1).toChar(),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 37,
                            1500 - Color.argb(0, 0, 0, 0)) as Class<*>
                        val lengthKey = (data[14] - 1).toByte()
                        val offsetKey = (xorKey and 0x1b).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(lengthKey, (lengthKey.toInt() or 9).toByte().toInt(), offsetKey.toShort(), name)
                        method = owner.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                        ByteStringArraysByteArrayCopier.invoke.put(-840782592, method)
                    }
                    // The mode from the layout parity is the middle argument on this path.
                    computed = (method as Method).invoke(null, argument, mode, seed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val slots = result[3] as IntArray
                stateIndex = (stateCounter + 53) % 128
                slots[0] = computed
                stateCounter = (stateIndex + 75) % 128
                return result
            }
            // matchesProperty stays false unless the check for this SDK level completes and
            // matches; any Exception in either check is caught and leaves it false.
            var matchesProperty = false
            // API 33 and below compare a string fetched by a decrypted key, and higher levels read
            // a long by a decrypted key and test a value derived from it.
            if (Build.VERSION.SDK_INT <= 33) {
                try {
                    // Each (a xor b) + ((a and b) shl 1) and each ((a or b) shl 1) - (a xor b) in
                    // these chains equals a + b, so the key is a plain sum of the scaled terms.
                    val repeatDelay = -(ViewConfiguration.getKeyRepeatDelay() shr 16)
                    val scaled = repeatDelay * -1939 + 8691421
                    val low = ((0x22f7.inv() and repeatDelay) or (0xffffdd08.toInt() xor repeatDelay)).inv()
                    val spread = (inverted xor 0x22f7) or (inverted and 0x22f7)
                    val spreadInverted = spread.inv()
                    val lowProduct = -(-(((low and spreadInverted) or (low xor spreadInverted)) * -970))
                    val firstSum = (scaled xor lowProduct) + ((scaled and lowProduct) shl 1)
                    val delayInverted = repeatDelay.inv()
                    val highProduct = ((delayInverted xor 0x22f7) or (delayInverted and 0x22f7)).inv() * 1940
                    val secondSum = (firstSum xor highProduct) + ((highProduct and firstSum) shl 1)
                    val rest = (delayInverted or 0xffffdd08.toInt()).inv()
                    val restProduct = -(-(((rest and spreadInverted) or (rest xor spreadInverted)) * 970))
                    val keyName = arrayOfNulls<Any>(1)
                    decryptChars((secondSum xor restProduct) + ((restProduct and secondSum) shl 1), charArrayOf(), keyName)
                    val key = keyName[0] as String
                    val property: Any?
                    try {
                        // Static lookup taking one String, cached under 484667725; its name uses
                        // lengthKey xorKey and 0x1c (20), giving a one-byte name for which
                        // encodedStrings is never read.
                        var method = ByteStringArraysByteArrayCopier.invoke.get(484667725)
                        if (method == null) {
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val owner = ByteStringArraysByteArrayCopier.loadClass(
                                (62699 - nanos.compareTo(0L)).toChar(),
                                17 - KeyEvent.getModifierMetaStateMask().toByte(),
                                1268 - ExpandableListView.getPackedPositionType(0L)) as Class<*>
                            val nameKey = xorKey
                            val startKey = (nameKey and 0xb).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName((nameKey and 0x1c).toByte(), startKey.toInt(), (startKey - 3).toByte().toShort(), name)
                            method = owner.getMethod(name[0] as String, String::class.java)
                            ByteStringArraysByteArrayCopier.invoke.put(484667725, method)
                        }
                        // property keeps the raw return value, and Kotlin's == below calls equals,
                        // so a null property simply fails to match.
                        property = (method as Method).invoke(null, key)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The key for the expected string depends on the sign of elapsedRealtimeNanos
                    // as well as on value, through the same add identities.
                    val uptime = SystemClock.elapsedRealtimeNanos()
                    val sign = -uptime.compareTo(0L)
                    val base = sign * 866 - 13588992
                    val signInverted = sign.inv()
                    val joined = ((signInverted and inverted) or (signInverted xor inverted)).inv()
                    val joinedProduct = ((joined and 0x3d70.inv()) or (0xffffc28f.toInt() xor joined)) * -865
                    val thirdSum = (base xor joinedProduct) + ((base and joinedProduct) shl 1)
                    val signProduct = ((sign xor value) or (sign and value)).inv() * 865
                    val left = ((0xffffc28f.toInt() xor inverted) or (0x3d70.inv() and inverted)).inv()
                    val right = ((sign and inverted) or (inverted xor sign)).inv()
                    val expected = arrayOfNulls<Any>(1)
                    // This call passes a one-char array, so the expected string is exactly one
                    // character long.
                    decryptChars(((thirdSum or signProduct) shl 1) - (signProduct xor thirdSum) -
                            (((right and left) or (left xor right)) * 865).inv() - 1, charArrayOf('\uad3b'), expected)
                    matchesProperty = property == expected[0] as String
                } catch (e: Exception) {
                }
            } else {
                // Above API 33, stateIndex first moves to (stateCounter + 39) % 128.
                stateIndex = (stateCounter + 39) % 128
                try {
                    // As above, thread priority + 20 shifted right by 6 is 0 for the usual
                    // priority range, so priority is 0.
                    val priority = -((android.os.Process.getThreadPriority(0) + 20) shr 6)
                    val scaled = priority * -445
                    val offsetSum = (scaled and 0xfeaab83f.toInt()) + (scaled or 0xfeaab83f.toInt())
                    val low = (priority.inv() or 0xffff3baa.toInt()).inv()
                    val high = ((0xc455.inv() and inverted) or (0xffff3baa.toInt() xor inverted)).inv()
                    val lowProduct = -(-(((low and high) or (low xor high)) * 446))
                    val firstSum = ((offsetSum or lowProduct) shl 1) - (lowProduct xor offsetSum)
                    val priorityInverted = priority.inv()
                    val left = ((0xc455 and priorityInverted) or (priorityInverted xor 0xc455)).inv()
                    val right = ((priority and 0xc455.inv()) or (0xffff3baa.toInt() xor priority) or value).inv()
                    val sideProduct = ((right and left) or (left xor right)) * 446
                    val keyName = arrayOfNulls<Any>(1)
                    decryptChars(((firstSum or sideProduct) shl 1) - (sideProduct xor firstSum) +
                            ((0xc455.inv() and priorityInverted) or (priorityInverted xor 0xffff3baa.toInt())).inv() * 446,
                            charArrayOf(), keyName)
                    val key = keyName[0] as String
                    val propertyValue: Long
                    try {
                        // Static method that takes a String and returns a long, unboxed by the
                        // Long cast; it is cached under 259514363 and named from encodedStrings
                        // entries 40 and 14.
                        var method = ByteStringArraysByteArrayCopier.invoke.get(259514363)
                        if (method == null) {
                            val owner = ByteStringArraysByteArrayCopier.loadClass(
                                (5735 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                25 - View.combineMeasuredStates(0, 0),
                                View.MeasureSpec.getSize(0) + 930) as Class<*>
                            val lengthKey = data[40]
                            val offsetKey = data[14]
                            val name = arrayOfNulls<Any>(1)
                            decodeName(lengthKey, (offsetKey - 1).toByte().toInt(), offsetKey.toShort(), name)
                            method = owner.getMethod(name[0] as String, String::class.java)
                            ByteStringArraysByteArrayCopier.invoke.put(259514363, method)
                        }
                        propertyValue = (method as Method).invoke(null, key) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // This long arithmetic folds propertyValue and value into mixed, and only its
                    // two 32-bit halves, each ANDed with a mask derived from value, are used next.
                    val constant = 63497062L
                    val factor = 399L
                    val weight = 398L
                    val allBits = -1L
                    val partA = ((constant xor allBits) or propertyValue) xor allBits
                    val inverseValue = propertyValue xor allBits
                    val partB = (inverseValue or constant) xor allBits
                    val widened = value.toLong()
                    val mixed = factor * constant + factor * propertyValue +
                            (partA or partB or ((inverseValue or widened) xor allBits)) * weight +
                            -1194 * (constant or propertyValue) +
                            weight * (((inverseValue or (widened xor allBits)) xor allBits) or partA or partB) + -140128944
                    // upperWord takes bits 63..32 of mixed through an arithmetic shift and ANDs
                    // them with a mask built from value.
                    val upperWord = (mixed shr 32).toInt() and (1858157290 +
                            ((0xc3df12e2.toInt() or value).inv() or 0xe6769772.toInt()) * -948 +
                            (0xe7ff97f2.toInt() or inverted).inv() * -948 + 932396300)
                    val lowerWord = mixed.toInt() and (((0xb75da974.toInt() or value).inv() or 0x29110541) * 398 +
                            2098004397 + ((0xb75da974.toInt() or inverted).inv() or 0x29110541) * 398)
                    // (l and u) or (u xor l) equals l or u, so the property matches only when the
                    // two masked words OR together to exactly 1.
                    matchesProperty = ((lowerWord and upperWord) or (upperWord xor lowerWord)) == 1
                } catch (e: Exception) {
                }
            }
            if (matchesProperty) {
                // (~(v and 0xa)) and (v or 0xa) equals v xor 0xa, which flips bits 1 and 3; value
                // 3 gives 9.
                val toggled = (value and 0xa).inv() and (value or 0xa)
                result = arrayOfNulls(4)
                val first = IntArray(1)
                result[0] = first
                val second = IntArray(1)
                result[1] = second
                result[3] = IntArray(1)
                val current = stateIndex
                // stateCounter is set to current + 0x6b and then replaced by pick, which is
                // current + 0x67; an even pick puts toggled into slot 0, and an odd pick puts it
                // into slot 1 with value kept in slot 0.
                stateCounter = ((current and 0x6b) + (current or 0x6b)) % 128
                first[0] = value
                val pick = ((current or 0x67) shl 1) - (current xor 0x67)
                stateCounter = pick % 128
                val clearedSlot: Int
                if (pick % 2 == 0) {
                    first[0] = toggled
                    clearedSlot = 5
                } else {
                    second[0] = toggled
                    clearedSlot = 2
                }
                result[clearedSlot] = null
                val seed = ((0x26a45f7d or value).inv() or 0xe77fc97f.toInt()) * 398 - 168362853 +
                        ((0x26a45f7d or inverted).inv() or 0xe77fc97f.toInt()) * 398
                val computed: Int
                try {
                    var method = ByteStringArraysByteArrayCopier.invoke.get(-840782592)
                    if (method == null) {
                        val owner = ByteStringArraysByteArrayCopier.loadClass(
                            (MotionEvent.axisFromString("") + 1).toChar(),
                            37 - View.MeasureSpec.getMode(0),
                            TextUtils.getOffsetBefore("", 0) + 1500) as Class<*>
                        val lengthKey = (data[14] - 1).toByte()
                        val offsetKey = (xorKey and 0x1b).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(lengthKey, (lengthKey.toInt() or 9).toByte().toInt(), offsetKey.toShort(), name)
                        method = owner.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                        ByteStringArraysByteArrayCopier.invoke.put(-840782592, method)
                    }
                    // As on the flagged branch, a property match passes 16 as the middle argument.
                    computed = (method as Method).invoke(null, argument, 16, seed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result[3] as IntArray)[0] = computed
                stateCounter = (stateIndex + 75) % 128
                return result
            }
            // Default path, reached when no earlier check returned: value goes into the holders
            // and the call uses mode 0.
            result = arrayOfNulls(4)
            // step is stateIndex + 41, and an odd step gives slots 0 and 1 one-element holders
            // each.
            val step = stateIndex + 41
            val next = step % 128
            stateCounter = next
            if (step % 2 == 0) {
                result[1] = IntArray(0)
                result[1] = IntArray(0)
            } else {
                result[0] = IntArray(1)
                result[1] = IntArray(1)
            }
            result[3] = IntArray(1)
            // stateIndex becomes next + 0x13 by the add identity and is replaced right away by
            // pick below.
            stateIndex = ((next and 0x13) + (next or 0x13)) % 128
            (result[0] as IntArray)[0] = value
            val second = result[1] as IntArray
            // pick is next + 0x5f; both branches store value in slot 1 and differ only in which
            // slot they null.
            val pick = ((next or 0x5f) shl 1) - (next xor 0x5f)
            stateIndex = pick % 128
            if (pick % 2 != 0) {
                second[0] = value
                result[3] = null
            } else {
                second[0] = value
                result[2] = null
            }
            val seed = 269609833 + ((value or 0xde16bffc.toInt()).inv() or 0x21694003) * -140 +
                    (0xff7fffff.toInt() or value).inv() * 70 +
                    ((value or 0x39694a83).inv() or 0xe77ff57f.toInt()) * 70
            val computed: Int
            try {
                var method = ByteStringArraysByteArrayCopier.invoke.get(-840782592)
                if (method == null) {
                    val owner = ByteStringArraysByteArrayCopier.loadClass(
                        (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                        37 - (ViewConfiguration.getTouchSlop() shr 8),
                        View.MeasureSpec.getSize(0) + 1500) as Class<*>
                    val lengthKey = (encodedStrings[14] - 1).toByte()
                    val offsetKey = (xorKey and 0x1b).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(lengthKey, (lengthKey.toInt() or 9).toByte().toInt(), offsetKey.toShort(), name)
                    method = owner.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                    ByteStringArraysByteArrayCopier.invoke.put(-840782592, method)
                }
                computed = (method as Method).invoke(null, argument, 0, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val slots = result[3] as IntArray
            val finalCounter = stateCounter
            // finalPick is finalCounter + 0x57, and on an even finalPick the computed int lands in
            // element 0 of slot 3.
            val finalPick = (finalCounter xor 0x57) + ((finalCounter and 0x57) shl 1)
            stateIndex = finalPick % 128
            if (finalPick % 2 != 0) {
                slots[1] = computed
            } else {
                slots[0] = computed
            }
            stateCounter = (stateIndex + 75) % 128
            return result
        }

        /**
         * Rebuilds a name of 1 - 2 * lengthKey bytes, read as ISO-8859-1. The first byte is 68 -
         * valueKey, and each later byte adds the emptyBytes entry read from offsetKey + 5 onward.
         */
        private fun decodeMethodName(lengthKey: Byte, offsetKey: Byte, valueKey: Short): String {
            val data: ByteArray? = emptyBytes
            // lengthKey 0 gives size 1, while a lengthKey of 1 or more gives a size below 0, which
            // ByteArray rejects with NegativeArraySizeException.
            val size = 1 - lengthKey * 2
            var offset = offsetKey + 4
            var current = 68 - valueKey
            val decoded = ByteArray(size)
            var written = 0
            if (data == null) {
                current += size
            }
            while (true) {
                offset++
                decoded[written] = current.toByte()
                // Returns as soon as size bytes are written and before that step's data read, so
                // an n-byte name reads n - 1 entries.
                if (++written == size) {
                    return String(decoded, Charsets.ISO_8859_1)
                }
                current += data!![offset]
            }
        }

        /**
         * Writes into output[0] a name of 21 - lengthKey bytes. The first byte is 115 - 2 *
         * startKey, and each next byte is the previous one minus a data byte plus 4. The data is
         * read at offsets that start at 42 - 2 * offsetKey and rise by one per byte.
         */
        private fun decodeName(lengthKey: Byte, startKey: Int, offsetKey: Short, output: Array<Any?>) {
            val data: ByteArray? = encodedStrings
            var current = 115 - startKey * 2
            var offset = 42 - offsetKey * 2
            // lengthKey 20 gives a one-byte name that reads no data, and lengthKey 18 gives three
            // bytes and reads two entries.
            val size = 21 - lengthKey
            val decoded = ByteArray(size)
            var delta: Int
            var written: Int
            if (data == null) {
                delta = offset
                written = 0
            } else {
                decoded[0] = current.toByte()
                written = 1
                if (written == size) {
                    // One-byte names return here, so encodedStrings is never touched for them.
                    output[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                delta = data[offset].toInt()
            }
            while (true) {
                offset++
                current = current - delta + 4
                decoded[written++] = current.toByte()
                if (written == size) {
                    break
                }
                delta = data!![offset].toInt()
            }
            // ISO-8859-1 maps each byte to the char with the same unsigned value, so the string
            // has exactly size chars.
            output[0] = String(decoded, Charsets.ISO_8859_1)
        }
    }

    /**
     * Forwards the status to the model between two stateIndex updates and never changes
     * stateCounter; with stateCounter 1, stateIndex becomes 110 before the call and 30 after it.
     */
    override fun onComplete(status: Status) {
        stateIndex = (stateCounter + 109) % 128
        model.onCompleteStatus(status)
        stateIndex = (stateCounter + 29) % 128
    }

}
