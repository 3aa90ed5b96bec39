package pl.draribex.foapp.data.source.ixdador

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import io.reactivex.functions.Function
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.lang.reflect.Method
import support.CharCursor
import support.ReflectionCache
import support.ShiftCursor

class NotificationDBRepoImplLambda0(@JvmField val mapper: Function1<*, *>) : Function<Any, List<*>> {

    override fun apply(item: Any): List<*> {
        val step = boundaryIndex + 61
        debugIndex = step % 128
        val parity = step % 2
        val list = NotificationDBRepoImpl.mapNotifications(this.mapper, item)
        if (parity != 0) {
            val quotient = 33 / 0
        }
        return list
    }

    companion object {
        private val methodNameData = byteArrayOf()
        private val methodNameBase = 92
        private var primaryCounter = 0
        private var secondaryCounter = 1
        private val nameData = byteArrayOf()
        private val nameBase = 114
        private var debugIndex = 0
        private var boundaryIndex = 1
        private var cursorKey = -538340929105492535L
        private var shiftKey = -2081477282

        // Decodes a string whose characters are mixed with a long key through cached reflective calls.
        private fun decodeWithKey(seed: Int, data: CharArray): String {
            val cursor = CharCursor()
            val chars = CharCursor.prepare(cursorKey xor 0xb5ac4e323e922521uL.toLong(), data, seed)
            cursor.position = 4
            while (cursor.position < chars.size) {
                val step = primaryCounter + 73
                secondaryCounter = step % 128
                cursor.offset = cursor.position - 4
                val position = cursor.position
                val mixed = (chars[cursor.position].code xor chars[cursor.position % 4].code).toLong()
                val offset = cursor.offset.toLong()
                val key = cursorKey
                val decoded = try {
                    var method = ReflectionCache.methods[11297568]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            KeyEvent.normalizeMetaState(0).toChar(),
                            19 - (ViewConfiguration.getTapTimeout() shr 16),
                            KeyEvent.getDeadChar(0, 0) + 1757
                        ) as Class<*>
                        val base: Byte = 0
                        method = cls.getMethod(
                            decodeMethodName(base, base.toInt(), (base + 2).toShort()),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(11297568, method)
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[position] = decoded
                try {
                    var method = ReflectionCache.methods[2133225995]
                    if (method == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        val first = ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 42217).toChar()
                        val second = Drawable.resolveOpacity(0, 0) + 11
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val cls = ReflectionCache.loadClass(
                            first,
                            second,
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 869
                        ) as Class<*>
                        val base: Byte = 0
                        method = cls.getMethod(
                            decodeMethodName(base, base.toInt(), base.toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(2133225995, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = String(chars, 4, chars.size - 4)
            val endStep = secondaryCounter + 19
            primaryCounter = endStep % 128
            return result
        }

        // Decodes a string by offsetting, key-mixing, rotating and optionally reversing its characters.
        private fun decodeShifted(reverse: Boolean, length: Int, data: CharArray, offset: Int, rotation: Int): String {
            val cursor = ShiftCursor()
            var chars = CharArray(length)
            cursor.index = 0
            val startStep = primaryCounter + 95
            secondaryCounter = startStep % 128
            while (cursor.index < length) {
                cursor.current = data[cursor.index]
                chars[cursor.index] = (offset + cursor.current.code).toChar()
                val index = cursor.index
                val value = chars[index]
                val key = shiftKey
                val mixed = try {
                    var method = ReflectionCache.methods[1301763657]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            KeyEvent.getModifierMetaStateMask().toByte() + 20,
                            -16775459 - Color.rgb(0, 0, 0)
                        ) as Class<*>
                        val base: Byte = 0
                        method = cls.getMethod(
                            decodeMethodName(base, base.toInt(), (base.toInt() or 7).toShort()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(1301763657, method)
                    }
                    (method as Method).invoke(null, value.code, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[index] = mixed
                try {
                    var method = ReflectionCache.methods[-1484804530]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            (59979 - View.getDefaultSize(0, 0)).toChar(),
                            Color.red(0) + 19,
                            1014 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        ) as Class<*>
                        val base: Byte = 0
                        method = cls.getMethod(
                            decodeMethodName(base, base.toInt(), (base.toInt() or 9).toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(-1484804530, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            if (rotation > 0) {
                cursor.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift)
            }
            if (reverse) {
                val reverseStep = secondaryCounter + 79
                primaryCounter = reverseStep % 128
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    val turn = secondaryCounter + 71
                    primaryCounter = turn % 128
                    if (turn % 2 != 0) {
                        reversed[cursor.index] = chars[length - cursor.index]
                        try {
                            var method = ReflectionCache.methods[-1484804530]
                            if (method == null) {
                                val first = (59979 - View.MeasureSpec.getSize(0)).toChar()
                                val second = View.MeasureSpec.makeMeasureSpec(0, 0) + 19
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val cls = ReflectionCache.loadClass(
                                    first,
                                    second,
                                    1015 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                                ) as Class<*>
                                val base: Byte = 0
                                method = cls.getMethod(
                                    decodeMethodName(base, base.toInt(), (base.toInt() or 9).toShort()),
                                    Any::class.java,
                                    Any::class.java
                                )
                                ReflectionCache.methods.put(-1484804530, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        reversed[cursor.index] = chars[length - cursor.index - 1]
                        try {
                            var method = ReflectionCache.methods[-1484804530]
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    (Color.green(0) + 59979).toChar(),
                                    Color.argb(0, 0, 0, 0) + 19,
                                    Gravity.getAbsoluteGravity(0, 0) + 1014
                                ) as Class<*>
                                val base: Byte = 0
                                method = cls.getMethod(
                                    decodeMethodName(base, base.toInt(), (base.toInt() or 9).toShort()),
                                    Any::class.java,
                                    Any::class.java
                                )
                                ReflectionCache.methods.put(-1484804530, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                chars = reversed
            }
            val result = String(chars)
            val endStep = primaryCounter + 71
            secondaryCounter = endStep % 128
            if (endStep % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * Builds a four slot state array: the seed, the seed or its flipped form, null and a value
         * computed reflectively from [token]. The flipped form is used only when values read through
         * [context] match both expected values.
         */
        @JvmStatic
        fun resolveState(context: Context?, seed: Int, token: Int): Array<Any?> {
            var bound = boundaryIndex
            val firstStep = bound + 47
            debugIndex = firstStep % 128
            val secondStep = ((bound or 0x5f) shl 1) - (bound xor 0x5f)
            debugIndex = secondStep % 128
            val notSeed = seed.inv()
            if (context == null) {
                bound += 97
                debugIndex = bound % 128
                val state = arrayOf<Any?>(intArrayOf(seed), intArrayOf(seed), null, IntArray(1))
                val nullMix = -1307212344 + (0x11f07a82 or notSeed) * -757 +
                        (0xfbf07a82.toInt() or seed).inv() * 1514 +
                        ((seed or 0x15ffffff).inv() or ((notSeed or 0xfa707002.toInt()).inv() or 0x1800a80)) * 757
                val nullResult = try {
                    var method = ReflectionCache.methods[-840782592]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            TextUtils.indexOf("", "") + 37,
                            TextUtils.indexOf("", '0') + 1501
                        ) as Class<*>
                        val base = nameData[14]
                        method = cls.getMethod(
                            decodeName(base.toShort(), base.toInt(), base),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-840782592, method)
                    }
                    (method as Method).invoke(null, token, 0, nullMix) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (state[3] as IntArray)[0] = nullResult
                return state
            }
            try {
                val lastIndex = -(-TextUtils.lastIndexOf("", '0', 0))
                @Suppress("UNCHECKED_CAST")
                val expectedValues = java.lang.reflect.Array.newInstance(
                    Class.forName(decodeWithKey((lastIndex xor 1) + ((lastIndex and 1) shl 1), charArrayOf())),
                    2
                ) as Array<Any?>
                val firstText = decodeWithKey(TextUtils.indexOf("", "", 0), charArrayOf())
                val threadPriority = Process.getThreadPriority(0)
                expectedValues[0] = Class.forName(
                    decodeWithKey((((threadPriority or 0x14) shl 1) - (threadPriority xor 0x14)) shr 6, charArrayOf())
                ).getDeclaredConstructor(String::class.java).newInstance(firstText)
                val secondLength = 31 - KeyEvent.keyCodeFromString("")
                val secondData = charArrayOf()
                val origin = PointF.length(0.0f, 0.0f)
                val originSign = -(if (origin > 0.0f) 1 else if (origin == 0.0f) 0 else -1)
                val secondOffset = (originSign and 0x5b) + (originSign or 0x5b)
                val pressedStateDuration = ViewConfiguration.getPressedStateDuration()

                val pressedHigh = pressedStateDuration shr 16
                val pressedInverted = pressedHigh.inv()
                val pressedMask = ((pressedInverted xor 0xfffffffe.toInt()) or (pressedInverted and 1.inv())).inv()
                val seedMask = ((0xfffffffe.toInt() xor notSeed) or (1.inv() and notSeed)).inv()
                val rotationBase = pressedHigh * -167 - 167 -
                        (((pressedMask xor seedMask) or (pressedMask and seedMask)) * 168).inv() - 1 +
                        (((pressedInverted xor 0xfffffffe.toInt()) or (pressedInverted and 1.inv())) or seed).inv() * 168
                val pressedSeedMask = ((pressedInverted xor notSeed) or (pressedInverted and notSeed)).inv()
                val pressedOneMask = ((pressedInverted xor 1) or (pressedInverted and 1)).inv()
                val pressedCombined = (pressedSeedMask xor pressedOneMask) or (pressedSeedMask and pressedOneMask)
                val debugStep = debugIndex
                val boundaryStep = ((debugStep or 0x6b) shl 1) - (debugStep xor 0x6b)
                boundaryIndex = boundaryStep % 128
                val pressedSeedTail = ((0xfffffffe.toInt() xor pressedHigh) or (pressedHigh and 1.inv()) or seed).inv()
                val rotationTail = 168 * ((pressedCombined and pressedSeedTail) or (pressedCombined xor pressedSeedTail))
                val secondText = decodeShifted(
                    false, secondLength, secondData, secondOffset,
                    ((rotationBase or rotationTail) shl 1) - (rotationTail xor rotationBase)
                )
                val longPress = ViewConfiguration.getLongPressTimeout() shr 16
                expectedValues[1] = Class.forName(decodeWithKey(longPress, charArrayOf()))
                    .getDeclaredConstructor(String::class.java).newInstance(secondText)

                val boundaryAfterValues = boundaryIndex
                debugIndex = (((boundaryAfterValues or 0x6d) shl 1) - (boundaryAfterValues xor 0x6d)) % 128

                val mirror = -AndroidCharacter.getMirror('0').code
                val contextType = Class.forName(decodeWithKey(((mirror or 0x30) shl 1) - (mirror xor 0x30), charArrayOf()))
                val friction = ViewConfiguration.getScrollFriction()
                val frictionSign = if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1
                val frictionBase = frictionSign * 866 + 864
                val frictionInverted = frictionSign.inv()
                val frictionSeedTerm = -(-(((frictionInverted and notSeed) or (frictionInverted xor notSeed)).inv() * -865))
                val frictionSum = ((frictionBase or frictionSeedTerm) shl 1) - (frictionBase xor frictionSeedTerm)
                val frictionMask = ((frictionSign xor seed) or (frictionSign and seed)).inv() * 865
                val frictionTotal = (frictionSum xor frictionMask) + ((frictionMask and frictionSum) shl 1)
                val seedAgain = notSeed.inv()
                val frictionNotSeed = ((frictionSign and notSeed) or (notSeed xor frictionSign)).inv()
                val frictionTail = -(-(((frictionNotSeed and seedAgain) or (seedAgain xor frictionNotSeed)) * 865))
                val lookupTarget = contextType.getMethod(
                    decodeWithKey(((frictionTotal or frictionTail) shl 1) - (frictionTail xor frictionTotal), charArrayOf())
                ).invoke(context)

                val boundaryAfterTarget = boundaryIndex
                debugIndex = ((boundaryAfterTarget and 3) + (boundaryAfterTarget or 3)) % 128

                val black = Color.rgb(0, 0, 0)
                val blackTerm = black * -419
                val colorBase = (blackTerm and 0xa5000000.toInt()) + (blackTerm or 0xa5000000.toInt()) -
                        (-(-(((seed xor 0x1000000) or (seed and 0x1000000)).inv() * 420))).inv() - 1
                val colorDebug = debugIndex
                val colorStep = (colorDebug and 0x47) + (colorDebug or 0x47)
                boundaryIndex = colorStep % 128
                val colorShifted: Int
                val colorMask: Int
                if (colorStep % 2 == 0) {
                    val blackInverted = black.inv()
                    colorShifted = colorBase shr (-420 shr ((blackInverted xor 0x1000000) or (blackInverted and 0x1000000)))
                    colorMask = black.inv() or 0xfeffffff.toInt()
                } else {
                    val blackInverted = black.inv()
                    colorShifted = colorBase -
                            (-(-(((blackInverted xor 0x1000000) or (blackInverted and 0x1000000)) * -420))).inv() - 1
                    colorMask = (blackInverted and 0xfeffffff.toInt()) or (blackInverted xor 0xfeffffff.toInt())
                }
                val colorMaskInverted = colorMask.inv()
                val seedColorMask = ((0x1000000 and notSeed) or (notSeed xor 0x1000000)).inv()
                val nameTypeSeed = colorShifted -
                        (-(-(420 * ((colorMaskInverted and seedColorMask) or (colorMaskInverted xor seedColorMask))))).inv() - 1
                val nameType = Class.forName(decodeWithKey(nameTypeSeed, charArrayOf()))
                val nanos = SystemClock.elapsedRealtimeNanos()
                val nanosSign = -(if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)
                val nanosTerm = nanosSign * -1965
                val nanosInverted = nanosSign.inv()
                val nanosSeedMask = ((0xfffffffe.toInt() xor notSeed) or (1.inv() and notSeed)).inv()
                val nanosBase = ((nanosTerm or 0x3d8) shl 1) - (nanosTerm xor 0x3d8) +
                        (nanosSign or 0xfffffffe.toInt()) * 983 -
                        (((nanosInverted xor nanosSeedMask) or (nanosSeedMask and nanosInverted)) * -983).inv() - 1
                val nanosNotSeed = (nanosInverted or notSeed).inv()
                val nanosInvertedAgain = nanosSign.inv()
                val nanosBoundary = boundaryIndex + 99
                debugIndex = nanosBoundary % 128
                val nanosOneMask = ((nanosInvertedAgain and 1) or (nanosInvertedAgain xor 1)).inv()
                val nanosTail = 983 * ((nanosOneMask and nanosNotSeed) or (nanosNotSeed xor nanosOneMask))
                val nameSeed = (nanosBase xor nanosTail) + ((nanosTail and nanosBase) shl 1)
                val lookupName = nameType.getMethod(decodeWithKey(nameSeed, charArrayOf())).invoke(context)

                val lookupArguments = arrayOf<Any?>(lookupName, 64)
                val lookupType = Class.forName(decodeWithKey(View.MeasureSpec.getMode(0), charArrayOf()))
                val fading = ViewConfiguration.getFadingEdgeLength() shr 16
                val fadingTerm = fading * -1975
                val fadingMask = (fading.inv() or 0xe).inv()
                val seedMaskE = ((0xe.inv() and seed) or (0xfffffff1.toInt() xor seed)).inv()
                val fadingSeed = (fadingMask and seedMaskE) or (fadingMask xor seedMaskE)
                val notSeedMaskE = ((notSeed xor 0xe) or (notSeed and 0xe)).inv()
                val lookupLength = (fadingTerm and 0x3616) + (fadingTerm or 0x3616) +
                        ((fading.inv() or 0xe).inv() or seed) * 988 +
                        (((0xe.inv() and fading) or (0xfffffff1.toInt() xor fading)).inv() or
                                ((notSeed xor fading) or (notSeed and fading)).inv()) * -1976 -
                        (-(-(((fadingSeed and notSeedMaskE) or (fadingSeed xor notSeedMaskE)) * 988))).inv() - 1
                val lookupData = charArrayOf()
                val fling = -(ViewConfiguration.getMaximumFlingVelocity() shr 16)
                val lookupOffset = (fling and 0x6a) + (fling or 0x6a)
                val measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
                val lookupStep = debugIndex + 111
                boundaryIndex = lookupStep % 128
                val specTerm = measureSpec * -244
                val specBase = (specTerm and 0x99c) + (specTerm or 0x99c)
                val notSeedMaskA = ((0xfffffff5.toInt() xor notSeed) or (0xa.inv() and notSeed)).inv()
                val specMaskA = ((0xfffffff5.toInt() xor measureSpec) or (0xa.inv() and measureSpec)).inv()
                val specMix = ((notSeedMaskA xor specMaskA) or (specMaskA and notSeedMaskA)) * -245
                val specSum = (specBase xor specMix) + ((specMix and specBase) shl 1)
                val seedMaskA = ((0xfffffff5.toInt() xor seed) or (0xa.inv() and seed)).inv()
                val seedTermA = seedMaskA * -245
                val seedMaskAgain = ((0xfffffff5.toInt() xor seed) or (0xa.inv() and seed)).inv()
                val lookupRotation = ((specSum or seedTermA) shl 1) - (seedTermA xor specSum) +
                        ((measureSpec and seedMaskAgain) or (measureSpec xor seedMaskAgain)) * 245
                val lookupResult = lookupType.getMethod(
                    decodeShifted(true, lookupLength, lookupData, lookupOffset, lookupRotation),
                    String::class.java,
                    Int::class.javaPrimitiveType
                ).invoke(lookupTarget, *lookupArguments)

                val entriesType = Class.forName(decodeWithKey(Process.myTid() shr 22, charArrayOf()))
                val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val packedSign = if (packedChild < 0L) -1 else if (packedChild == 0L) 0 else 1
                val packedTerm = packedSign * 55
                val entriesDebug = debugIndex
                val entriesStep = ((entriesDebug or 0x2b) shl 1) - (entriesDebug xor 0x2b)
                val entriesBoundary = entriesStep % 128
                boundaryIndex = entriesBoundary
                val packedInverted = packedSign.inv()
                val packedOneMask = ((packedInverted and 1) or (packedInverted xor 1)).inv()
                val notSeedOneMask = ((notSeed xor 1) or (notSeed and 1)).inv()
                val entriesBase = (packedTerm and 0x6a.inv()) + (packedTerm or 0xffffff95.toInt()) -
                        (-108 * ((packedOneMask xor notSeedOneMask) or (packedOneMask and notSeedOneMask))).inv() - 1
                val packedSeedMask = ((packedInverted and seed) or (packedInverted xor seed)).inv() or
                        (0xfffffffe.toInt() or packedSign).inv()
                val notSeedPacked = ((notSeed xor packedSign) or (notSeed and packedSign)).inv()
                val entriesTail = ((packedSeedMask xor notSeedPacked) or (packedSeedMask and notSeedPacked)) * 54
                val entriesParityStep = (entriesBoundary and 0x7d) + (entriesBoundary or 0x7d)
                debugIndex = entriesParityStep % 128
                val entries: Array<Any?>
                var entryIndex: Int
                if (entriesParityStep % 2 != 0) {
                    val fieldSeed = entriesBase * entriesTail /
                            (54 shl (((1.inv() and packedSign) or (0xfffffffe.toInt() xor packedSign)).inv() or seed))
                    @Suppress("UNCHECKED_CAST")
                    entries = entriesType.getField(decodeWithKey(fieldSeed, charArrayOf())).get(lookupResult) as Array<Any?>
                    entryIndex = 1
                } else {
                    val packedHigh = (packedSign or 0xfffffffe.toInt()).inv()
                    @Suppress("UNCHECKED_CAST")
                    entries = entriesType.getField(
                        decodeWithKey(
                            entriesBase - (-(-entriesTail)).inv() - 1 + ((packedHigh and seed) or (seed xor packedHigh)) * 54,
                            charArrayOf()
                        )
                    ).get(lookupResult) as Array<Any?>
                    entryIndex = 0
                }
                val entryCount = entries.size

                while (entryIndex < entryCount) {
                    val entry = entries[entryIndex]
                    val flingHigh = ViewConfiguration.getMaximumFlingVelocity() shr 16
                    val entryBoundary = boundaryIndex
                    val entryStep = (entryBoundary xor 0x2f) + ((entryBoundary and 0x2f) shl 1)
                    var entryDebug = entryStep % 128
                    debugIndex = entryDebug
                    val flingBase: Int
                    val notSeedMaskF: Int
                    val flingMask: Int
                    if (entryStep % 2 != 0) {
                        flingBase = 50 / flingHigh / -485
                        notSeedMaskF = ((0xfffffffa.toInt() xor notSeed) or (5.inv() and notSeed)).inv()
                        flingMask = (0xfffffffa.toInt() xor flingHigh) or (5.inv() and flingHigh)
                    } else {
                        val flingTerm = flingHigh * 50
                        flingBase = (flingTerm and 0x1e4.inv()) + (flingTerm or 0xfffffe1b.toInt())
                        notSeedMaskF = ((5.inv() and notSeed) or (0xfffffffa.toInt() xor notSeed)).inv()
                        flingMask = (0xfffffffa.toInt() xor flingHigh) or (5.inv() and flingHigh)
                    }
                    val flingMaskInverted = flingMask.inv()
                    val flingSum = flingBase + 98 * ((notSeedMaskF xor flingMaskInverted) or (flingMaskInverted and notSeedMaskF))
                    val flingInverted = flingHigh.inv()
                    val flingNotSeed = ((flingInverted and notSeed) or (flingInverted xor notSeed)).inv()
                    val flingNotSeedMask = (0xfffffffa.toInt() xor flingNotSeed) or (flingNotSeed and 5.inv())
                    val flingSeedMask = ((flingHigh xor seed) or (flingHigh and seed)).inv()
                    val flingMix = ((flingNotSeedMask xor flingSeedMask) or (flingNotSeedMask and flingSeedMask)) * -49
                    val flingTotal = (flingSum xor flingMix) + ((flingMix and flingSum) shl 1)
                    val flingTail = ((flingHigh or 5).inv() or (0xfffffffa.toInt() or seed).inv()) * 49
                    val textLength = ((flingTotal or flingTail) shl 1) - (flingTail xor flingTotal)
                    val textData = charArrayOf()
                    entryDebug += 63
                    boundaryIndex = entryDebug % 128
                    val emptyIndex: Int
                    val emptyBase: Int
                    if (entryDebug % 2 == 0) {
                        emptyIndex = -TextUtils.indexOf("", "")
                        emptyBase = 51 % emptyIndex
                    } else {
                        emptyIndex = -TextUtils.indexOf("", "")
                        emptyBase = emptyIndex * 51 - 3136
                    }
                    val emptyInverted = emptyIndex.inv()
                    val emptyMask = (emptyInverted and 0x40.inv()) or (emptyInverted xor 0xffffffbf.toInt())
                    val emptySeedMask = ((emptyMask and seed) or (emptyMask xor seed)).inv()
                    val notSeedMask40 = (0xffffffbf.toInt() xor notSeed) or (0x40.inv() and notSeed)
                    val emptyNotSeed = ((notSeedMask40 xor emptyIndex) or (notSeedMask40 and emptyIndex)).inv()
                    val emptySum = emptyBase -
                            (-(-(-50 * ((emptyIndex xor seed) or (emptyIndex and seed))))).inv() - 1 -
                            (-(-(((emptySeedMask xor emptyNotSeed) or (emptySeedMask and emptyNotSeed)) * 50))).inv() - 1
                    val emptyMaskB = ((0xffffffbf.toInt() xor notSeed) or (0x40.inv() and notSeed)).inv() or
                            (0xffffffbf.toInt() or emptyIndex).inv()
                    val emptyNotSeedB = ((emptyIndex and notSeed) or (notSeed xor emptyIndex)).inv()
                    val emptyTail = -(-(((emptyNotSeedB and emptyMaskB) or (emptyMaskB xor emptyNotSeedB)) * 50))
                    val textOffset = (emptySum and emptyTail) + (emptyTail or emptySum)
                    val combined = -View.combineMeasuredStates(0, 0)
                    val entryText = decodeShifted(
                        false, textLength, textData, textOffset,
                        (combined xor 1) + ((combined and 1) shl 1)
                    )

                    val textDebug = debugIndex
                    boundaryIndex = (((textDebug or 0x6d) shl 1) - (textDebug xor 0x6d)) % 128
                    val factoryArguments = arrayOf<Any?>(entryText)
                    val factoryNameLength = 36 - (-(KeyEvent.getMaxKeyCode() shr 16)).inv()
                    val factoryNameData = charArrayOf()
                    val realtime = SystemClock.elapsedRealtime()
                    val factoryNameOffset = 107 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1)
                    val offsetAfter = TextUtils.getOffsetAfter("", 0)
                    val factoryNameRotation = (offsetAfter and 0x1f) + (offsetAfter or 0x1f)
                    val factoryStep = debugIndex + 29
                    boundaryIndex = factoryStep % 128
                    val factoryType: Class<*>
                    val creatorData: CharArray
                    val priorityTerm: Int
                    val priorityBase: Int
                    val creatorLength: Int
                    if (factoryStep % 2 == 0) {
                        factoryType = Class.forName(
                            decodeShifted(true, factoryNameLength, factoryNameData, factoryNameOffset, factoryNameRotation)
                        )
                        ViewConfiguration.getScrollFriction()
                        creatorData = charArrayOf()
                        priorityTerm = -((Process.getThreadPriority(1) shr 11) - 31)
                        priorityBase = 99
                        creatorLength = 0
                    } else {
                        factoryType = Class.forName(
                            decodeShifted(true, factoryNameLength, factoryNameData, factoryNameOffset, factoryNameRotation)
                        )
                        val factoryFriction = ViewConfiguration.getScrollFriction()
                        val factoryFrictionSign = -(if (factoryFriction > 0.0f) 1 else if (factoryFriction == 0.0f) 0 else -1)
                        creatorData = charArrayOf()
                        priorityTerm = -((Process.getThreadPriority(0) + 20) shr 6)
                        creatorLength = (factoryFrictionSign or 0xc) + (factoryFrictionSign and 0xc)
                        priorityBase = 109
                    }
                    val priorityMix = priorityTerm * -721 - (-(-(priorityBase * -721))).inv() - 1
                    val priorityInverted = priorityTerm.inv()
                    val baseInverted = priorityBase.inv()
                    val bothInverted = ((priorityInverted xor baseInverted) or (priorityInverted and baseInverted)).inv()
                    val notSeedBoth = (notSeed xor bothInverted) or (bothInverted and notSeed)
                    val neither = ((priorityTerm xor priorityBase) or (priorityTerm and priorityBase)).inv()
                    val neitherTerm = -(-(((notSeedBoth xor neither) or (notSeedBoth and neither)) * 1444))
                    val prioritySum = (priorityMix and neitherTerm) + (neitherTerm or priorityMix)
                    val termSeed = (priorityTerm or seed).inv()
                    val termSeedNeither = (termSeed and neither) or (neither xor termSeed)
                    val baseSeed = ((priorityBase xor seed) or (priorityBase and seed)).inv()
                    val baseSeedTerm = ((termSeedNeither and baseSeed) or (termSeedNeither xor baseSeed)) * -1444
                    val priorityTotal = (prioritySum and baseSeedTerm) + (prioritySum or baseSeedTerm)
                    val termOnly = ((priorityInverted xor priorityBase) or (priorityInverted and priorityBase)).inv()
                    val baseOnly = ((baseInverted and priorityTerm) or (baseInverted xor priorityTerm)).inv()
                    val onlyTerm = -(-(((baseOnly and termOnly) or (termOnly xor baseOnly)) * 722))
                    val creatorOffset = ((priorityTotal or onlyTerm) shl 1) - (onlyTerm xor priorityTotal)
                    val creatorSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
                    val creatorSpecTerm = creatorSpec * -575
                    val creatorSpecBase = (creatorSpecTerm xor 0xfffffdc1.toInt()) + ((creatorSpecTerm and 0x23e.inv()) shl 1)
                    val creatorSpecOne = (creatorSpec.inv() or 0xfffffffe.toInt()).inv()
                    val seedOne = (0xfffffffe.toInt() or seed).inv()
                    val specSeedOne = -(-(((creatorSpecOne and seedOne) or (creatorSpecOne xor seedOne)) * 576))
                    val creatorSpecSum = ((creatorSpecBase or specSeedOne) shl 1) - (specSeedOne xor creatorSpecBase)
                    val creatorSpecInverted = creatorSpec.inv()
                    val creatorSpecNotOne = (creatorSpecInverted or 1).inv()
                    val notSeedNotOne = (0xfffffffe.toInt() xor notSeed) or (1.inv() and notSeed)
                    val specNotSeed = ((creatorSpec and notSeedNotOne) or (notSeedNotOne xor creatorSpec)).inv()
                    val specNotSeedTerm = -(-(((specNotSeed and creatorSpecNotOne) or (creatorSpecNotOne xor specNotSeed)) * 576))
                    val factory = factoryType.getMethod(
                        decodeShifted(
                            true, creatorLength, creatorData, creatorOffset,
                            ((creatorSpecSum or specNotSeedTerm) shl 1) - (specNotSeedTerm xor creatorSpecSum) +
                                    ((creatorSpecInverted xor 0xfffffffe.toInt()) or (creatorSpecInverted and 1.inv())).inv() * 576
                        ),
                        String::class.java
                    ).invoke(null, *factoryArguments)

                    val encodeNanos = SystemClock.elapsedRealtimeNanos()
                    val encodeSign = if (encodeNanos < 0L) -1 else if (encodeNanos == 0L) 0 else 1
                    val encodeTerm = encodeSign * 530
                    val encodeBase = (encodeTerm xor 0x422) + ((encodeTerm and 0x422) shl 1) + 14310
                    val encodeNotSeed = ((notSeed xor encodeSign) or (notSeed and encodeSign)).inv()
                    val encodeMask = ((encodeSign xor 0x1b) or (encodeSign and 0x1b)).inv()
                    val encodeMix = -(-(((encodeNotSeed and encodeMask) or (encodeNotSeed xor encodeMask)) * 529))
                    val encodeSum = (encodeBase xor encodeMix) + ((encodeMix and encodeBase) shl 1)
                    val encodeSeed = -(-((((encodeSign and seed) or (encodeSign xor seed)).inv() or 0xffffffe4.toInt()) * 529))
                    val encodedTypeLength = (encodeSum xor encodeSeed) + ((encodeSeed and encodeSum) shl 1)
                    val encodedTypeData = charArrayOf()
                    val encodedTypeOffset = 105 - TextUtils.indexOf("", '0', 0)
                    val bits = -ImageFormat.getBitsPerPixel(0)
                    val bitsTerm = bits * 1773
                    val bitsBase = ((bitsTerm or 0xffffbe51.toInt()) shl 1) - (bitsTerm xor 0xffffbe51.toInt())
                    val bitsMask = (bits.inv() or 0xffffffec.toInt()).inv() or
                            ((0x13.inv() and seed) or (0xffffffec.toInt() xor seed)).inv()
                    val bitsNotSeed = ((notSeed xor bits) or (notSeed and bits) or 0x13).inv()
                    val bitsMix = ((bitsMask and bitsNotSeed) or (bitsMask xor bitsNotSeed)) * 886
                    val bitsSum = ((bitsBase or bitsMix) shl 1) - (bitsMix xor bitsBase)
                    val notSeedMask13 = ((notSeed xor 0x13) or (notSeed and 0x13)).inv()
                    val bitsTail = -(-(((notSeedMask13 and bits) or (bits xor notSeedMask13)) * -1772))
                    val encodedType = Class.forName(
                        decodeShifted(
                            true, encodedTypeLength, encodedTypeData, encodedTypeOffset,
                            (bitsSum xor bitsTail) + ((bitsTail and bitsSum) shl 1) -
                                    (-(-((bits or notSeed).inv() * 886))).inv() - 1
                        )
                    )
                    val meta = -KeyEvent.getModifierMetaStateMask().toByte()
                    val metaBase = meta * 569 + 5690
                    val metaInverted = meta.inv()
                    val metaMask = ((metaInverted xor 0xfffffff5.toInt()) or (metaInverted and 0xa.inv())).inv()
                    val metaNotSeed = ((metaInverted xor notSeed) or (metaInverted and notSeed)).inv()
                    val metaCombined = (metaMask xor metaNotSeed) or (metaMask and metaNotSeed)
                    val notSeedMaskAInverted = (0xfffffff5.toInt() or notSeed).inv()
                    val metaMix = ((metaCombined xor notSeedMaskAInverted) or (notSeedMaskAInverted and metaCombined)) * -1136
                    val metaSeed = ((metaInverted xor seed) or (metaInverted and seed)).inv()
                    val metaSeedMask = (metaSeed and seedMaskA) or (metaSeed xor seedMaskA)
                    val metaOrNotSeed = (meta and notSeed) or (notSeed xor meta)
                    val metaOrMask = ((metaOrNotSeed xor 0xa) or (metaOrNotSeed and 0xa)).inv()
                    val metaSum = (metaBase xor metaMix) + ((metaMix and metaBase) shl 1) -
                            (((metaSeedMask xor metaOrMask) or (metaSeedMask and metaOrMask)) * -568).inv() - 1
                    val metaOrInverted = metaOrNotSeed.inv()
                    val notSeedMaskA2 = ((notSeed xor 0xa) or (notSeed and 0xa)).inv()
                    val metaNotSeedCombined = (metaOrInverted and notSeedMaskA2) or (metaOrInverted xor notSeedMaskA2)
                    val metaMaskOuter = (metaInverted xor 0xfffffff5.toInt()) or (metaInverted and 0xa.inv())
                    val metaMaskSeed = ((metaMaskOuter and seed) or (metaMaskOuter xor seed)).inv()
                    val metaTail = ((metaNotSeedCombined and metaMaskSeed) or (metaNotSeedCombined xor metaMaskSeed)) * 568
                    val encodedNameLength = (metaSum xor metaTail) + ((metaTail and metaSum) shl 1)
                    val encodedNameData = charArrayOf()
                    val uptime = SystemClock.uptimeMillis()
                    val uptimeSign = -(if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
                    val uptimeTerm = uptimeSign * -949
                    val uptimeBase = (uptimeTerm xor 0xfffe683a.toInt()) + ((uptimeTerm and 0x197c5.inv()) shl 1)
                    val uptimeNotSeed = (0xffffff91.toInt() or notSeed).inv()
                    val uptimeSeed = (uptimeSign.inv() or seed).inv()
                    val uptimeMix = ((uptimeNotSeed xor uptimeSeed) or (uptimeNotSeed and uptimeSeed)) * 1900
                    val uptimeSum = (uptimeBase xor uptimeMix) + ((uptimeMix and uptimeBase) shl 1)
                    val notSeedUptime = (notSeed or uptimeSign).inv()
                    val seedMask6e = ((seed xor 0x6e) or (seed and 0x6e)).inv()
                    val uptimeSeedMix = ((notSeedUptime xor seedMask6e) or (notSeedUptime and seedMask6e)) * -950
                    val notSeedMask6e = ((notSeed xor 0x6e) or (notSeed and 0x6e)).inv()
                    val uptimeSeedInverted = ((uptimeSign and seed) or (uptimeSign xor seed)).inv()
                    val minVolume = AudioTrack.getMinVolume()
                    val volumeSign = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
                    val volumeBase = volumeSign * -244 + 246
                    val notSeedOne = (0xfffffffe.toInt() or notSeed).inv()
                    val volumeOne = ((0xfffffffe.toInt() xor volumeSign) or (1.inv() and volumeSign)).inv()
                    val volumeMix = -(-(((notSeedOne xor volumeOne) or (notSeedOne and volumeOne)) * -245))
                    val volumeSum = (volumeBase and volumeMix) + (volumeBase or volumeMix)
                    val seedOneTerm = -(-(((0xfffffffe.toInt() xor seed) or (1.inv() and seed)).inv() * -245))
                    val seedOneMask = (0xfffffffe.toInt() or seed).inv()
                    val encodedName = decodeShifted(
                        false, encodedNameLength, encodedNameData,
                        ((uptimeSum or uptimeSeedMix) shl 1) - (uptimeSeedMix xor uptimeSum) -
                                (-(-(((uptimeSeedInverted and notSeedMask6e) or (notSeedMask6e xor uptimeSeedInverted)) * 950))).inv() - 1,
                        (volumeSum xor seedOneTerm) + ((seedOneTerm and volumeSum) shl 1) +
                                ((volumeSign xor seedOneMask) or (volumeSign and seedOneMask)) * 245
                    )
                    val encoded = encodedType.getMethod(encodedName).invoke(entry) as ByteArray

                    val stream = ByteArrayInputStream(encoded)
                    val parseArguments = arrayOf<Any?>(stream)
                    val complex = TypedValue.complexToFloat(0)
                    val parserTypeLength = 36 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1).inv()
                    val parserTypeData = charArrayOf()
                    val parseStep = debugIndex + 17
                    boundaryIndex = parseStep % 128
                    val parserTypeOffset = 106 - Drawable.resolveOpacity(0, 0)
                    val deadChar = KeyEvent.getDeadChar(0, 0)
                    val negativeDead = -deadChar
                    val deadDebug = debugIndex
                    val deadStep = (deadDebug and 0xf) + (deadDebug or 0xf)
                    val deadBoundary = deadStep % 128
                    boundaryIndex = deadBoundary
                    val deadTerm = negativeDead * 784
                    val deadNext = deadBoundary + 27
                    val deadNextDebug = deadNext % 128
                    debugIndex = deadNextDebug
                    val deadInverted = negativeDead.inv()
                    val deadNotSeed = (deadInverted and notSeed) or (deadInverted xor notSeed)
                    val deadSum = (deadTerm and 0x5eb1.inv()) + (deadTerm or 0xffffa14e.toInt()) + 25056 -
                            (-(-(((deadNotSeed and 0x1f) or (deadNotSeed xor 0x1f)).inv() * -783))).inv() - 1
                    val deadInvertedAgain = negativeDead.inv()
                    val deadFinal = ((deadNextDebug or 0x27) shl 1) - (deadNextDebug xor 0x27)
                    boundaryIndex = deadFinal % 128
                    val deadTail = 783 * (deadInvertedAgain or ((notSeed xor 0x1f) or (notSeed and 0x1f)).inv())
                    val parserType = Class.forName(
                        decodeShifted(true, parserTypeLength, parserTypeData, parserTypeOffset, (deadSum and deadTail) + (deadSum or deadTail))
                    )
                    val packedGroup = ExpandableListView.getPackedPositionGroup(0L)
                    val parseNameData = charArrayOf()
                    val parseMethodStep = boundaryIndex + 75
                    debugIndex = parseMethodStep % 128
                    val parseMethod: Method
                    if (parseMethodStep % 2 != 0) {
                        val parseName = decodeWithKey(packedGroup, parseNameData)
                        val parameterTypes = arrayOfNulls<Class<*>>(0)
                        parameterTypes[1] = InputStream::class.java
                        parseMethod = parserType.getMethod(parseName, *parameterTypes)
                    } else {
                        parseMethod = parserType.getMethod(decodeWithKey(packedGroup, parseNameData), InputStream::class.java)
                    }
                    val parsed = parseMethod.invoke(factory, *parseArguments)

                    var valueIndex = 0
                    while (valueIndex < 2) {
                        val expected = expectedValues[valueIndex]
                        val innerBlack = Color.rgb(0, 0, 0)
                        val negativeBlack = -innerBlack
                        val valueBoundary = boundaryIndex
                        debugIndex = ((valueBoundary and 0x57) + (valueBoundary or 0x57)) % 128
                        val blackBase = -496 * negativeBlack - 268435456
                        val negativeBlackInverted = negativeBlack.inv()
                        val valueStep = (valueBoundary and 0x15) + (valueBoundary or 0x15)
                        debugIndex = valueStep % 128
                        val lowMask = ((0xffffff and negativeBlackInverted) or (negativeBlackInverted xor 0xffffff)).inv()
                        val blackShifted: Int
                        val blackMask: Int
                        if (valueStep % 2 != 0) {
                            blackShifted = blackBase shl ((lowMask and 0x1f1) + (lowMask or 0x1f1))
                            blackMask = negativeBlack.inv() or 0xffffff
                        } else {
                            blackShifted = lowMask * 497 + blackBase
                            blackMask = (0xffffff and negativeBlackInverted) or (negativeBlackInverted xor 0xffffff)
                        }
                        val blackSeed = ((blackMask and seed) or (blackMask xor seed)).inv()
                        val notSeedLow = (0xffffff and notSeed) or (0xffffff xor notSeed)
                        val negativeBlackNotSeed = ((notSeedLow and negativeBlack) or (notSeedLow xor negativeBlack)).inv()
                        val blackSum = blackShifted -
                                (-(-(497 * ((blackSeed and negativeBlackNotSeed) or (blackSeed xor negativeBlackNotSeed))))).inv() - 1
                        val blackNotSeed = (negativeBlackInverted or notSeed).inv()
                        val blackHigh = ((negativeBlackInverted and 0xffffff.inv()) or (negativeBlackInverted xor 0xff000000.toInt())).inv()
                        val blackCombined = (blackNotSeed and blackHigh) or (blackNotSeed xor blackHigh)
                        val negativeBlackLow = (negativeBlack and 0xffffff) or (0xffffff xor negativeBlack)
                        val negativeBlackSeed = ((negativeBlackLow and seed) or (negativeBlackLow xor seed)).inv()
                        val blackTail = -(-(((negativeBlackSeed and blackCombined) or (blackCombined xor negativeBlackSeed)) * 497))
                        val valueType = Class.forName(
                            decodeWithKey((blackSum xor blackTail) + ((blackTail and blackSum) shl 1), charArrayOf())
                        )
                        val valueNameLength = 22 - (-(-TextUtils.indexOf("", "", 0))).inv()
                        val valueNameData = charArrayOf()
                        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val actionSign = if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1
                        val valueNameRotation = 0 - View.resolveSize(0, 0).inv()
                        val valueName = decodeShifted(
                            true, valueNameLength, valueNameData,
                            ((actionSign or 0x64) shl 1) - (actionSign xor 0x64),
                            valueNameRotation
                        )
                        val seedHigh = ((0xfefbf7ff.toInt() and notSeed) or (0xfefbf7ff.toInt() xor notSeed)).inv()
                        val seedHighB = (0x81ec1d5a.toInt() or seed).inv()
                        val highMix = ((seedHigh and seedHighB) or (seedHigh xor seedHighB)) * 520
                        val highBase = (0xc81617ae.toInt() xor highMix) + ((highMix and 0xc81617ae.toInt()) shl 1)
                        val notSeedHigh = (0x7e13e2a5 or notSeed).inv()
                        val seedHighC = ((0x3516e8a4 and seed) or (0x3516e8a4 xor seed)).inv()
                        val highMixB = -(-(((notSeedHigh and seedHighC) or (notSeedHigh xor seedHighC)) * -1040))
                        val highSum = ((highBase or highMixB) shl 1) - (highMixB xor highBase)
                        val notSeedHighB = ((0xcae9175b.toInt() and notSeed) or (0xcae9175b.toInt() xor notSeed)).inv()
                        val notSeedHighC = (notSeedHighB xor 0x80e8155a.toInt()) or (notSeedHighB and 0x80e8155a.toInt())
                        val highMixC = -(-(((notSeedHighC and seedHighC) or (notSeedHighC xor seedHighC)) * 520))
                        val seedHighD = ((0x2f124f3b and seed) or (0x2f124f3b xor seed)).inv()
                        val highMixD = ((seedHighD and 0x10243080) or (0x10243080 xor seedHighD)) * 1504
                        val matches: Boolean
                        if (((highSum or highMixC) shl 1) - (highMixC xor highSum) >
                            (0xc4a5421d.toInt() xor highMixD) + ((highMixD and 0xc4a5421d.toInt()) shl 1) +
                            ((0x3f367fbb and seed) or (0x3f367fbb xor seed)).inv() * -1504 - -1976676912
                        ) {
                            val actual = valueType.getMethod(valueName).invoke(parsed)
                            matches = expected!! == actual
                            val quotient = 84 / 0
                        } else {
                            val actual = valueType.getMethod(valueName).invoke(parsed)
                            matches = expected!! == actual
                        }
                        if (matches) {
                            val flipped = seed xor 1
                            val state = arrayOf<Any?>(intArrayOf(seed), intArrayOf(flipped), null, IntArray(1))
                            val matchMix = 1811015000 +
                                    ((0xcf1589c7.toInt() or seed).inv() or 0x20801400) * 345 +
                                    ((0xcf1589c7.toInt() or notSeed).inv() or 0xc6158047.toInt()) * 345 +
                                    (0xdf7febff.toInt() or seed).inv() * 345
                            var method = ReflectionCache.methods[-840782592]
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    Color.green(0).toChar(),
                                    37 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                    View.getDefaultSize(0, 0) + 1500
                                ) as Class<*>
                                val base = nameData[14]
                                method = cls.getMethod(
                                    decodeName(base.toShort(), base.toInt(), base),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(-840782592, method)
                            }
                            val matchResult = (method as Method).invoke(null, token, 16, matchMix) as Int
                            (state[3] as IntArray)[0] = matchResult
                            return state
                        }
                        valueIndex = ((valueIndex or 1) shl 1) - (valueIndex xor 1)
                    }
                    val nextIndex = entryIndex - 24
                    entryIndex = ((nextIndex or 0x19) shl 1) - (nextIndex xor 0x19)
                    val loopDebug = debugIndex
                    boundaryIndex = ((loopDebug and 0x59) + (loopDebug or 0x59)) % 128
                }
            } catch (e: Throwable) {
                // Any failure while reading or comparing the values falls back to the default state.
            }
            val state = arrayOf<Any?>(intArrayOf(seed), intArrayOf(seed), null, IntArray(1))
            val fallbackMix = -1465705875 + (0xe67fea7f.toInt() or seed) * 614 +
                    ((0xc17947a9.toInt() or notSeed).inv() or 0x2606a856 or (0xd8f95229.toInt() or notSeed).inv()) * -1228 +
                    ((notSeed or 0xfefffa7f.toInt()).inv() or (0xe77fefff.toInt() or notSeed).inv()) * 614
            val fallbackResult = try {
                var method = ReflectionCache.methods[-840782592]
                if (method == null) {
                    val complex = TypedValue.complexToFloat(0)
                    val cls = ReflectionCache.loadClass(
                        (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1).toChar(),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 37,
                        AndroidCharacter.getMirror('0').code + 1452
                    ) as Class<*>
                    val base = nameData[14]
                    method = cls.getMethod(
                        decodeName(base.toShort(), base.toInt(), base),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods.put(-840782592, method)
                }
                (method as Method).invoke(null, token, 0, fallbackMix) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (state[3] as IntArray)[0] = fallbackResult
            return state
        }

        // Builds a method name from the running differences stored in methodNameData.
        private fun decodeMethodName(startSeed: Byte, lengthSeed: Int, valueSeed: Short): String {
            val size = lengthSeed * 4
            var position = 3 - startSeed * 3
            var value = valueSeed + 113
            val source: ByteArray? = methodNameData
            val out = ByteArray(1 - size)
            val last = 0 - size
            var index: Int
            if (source == null) {
                index = 0
                value = -position + last
            } else {
                index = 0
            }
            while (true) {
                position++
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                value = -source!![position] + value
            }
        }

        // Builds a name from the running differences stored in nameData.
        private fun decodeName(lengthSeed: Short, startSeed: Int, valueSeed: Byte): String {
            val source: ByteArray? = nameData
            var value = valueSeed * 2 + 97
            val size = lengthSeed * 4
            var position = 4 - startSeed * 2
            val out = ByteArray(size + 21)
            val last = size + 20
            var delta: Int
            var index: Int
            if (source == null) {
                delta = value
                index = 0
                value = position
            } else {
                index = 0
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                delta = source[position].toInt()
            }
            while (true) {
                position++
                value = value + -delta + 3
                out[index] = value.toByte()
                if (index == last) {
                    break
                }
                index++
                delta = source!![position].toInt()
            }
            return String(out, Charsets.ISO_8859_1)
        }
    }
}
