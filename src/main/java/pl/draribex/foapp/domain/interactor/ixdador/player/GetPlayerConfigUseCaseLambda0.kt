package pl.draribex.foapp.domain.interactor.ixdador.player

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import io.reactivex.functions.Action
import io.reactivex.subjects.SingleSubject
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.Reader
import java.lang.reflect.Method
import o.ByteStringAbstractByteIterator
import o.ByteStringArraysByteArrayCopier

class GetPlayerConfigUseCaseLambda0(
    @JvmField val useCase: GetPlayerConfigUseCase,
    @JvmField val subject: SingleSubject<*>,
) : Action {
    override fun run() {
        val step = stateC + 53
        stateD = step % 128
        val target = useCase
        if (step % 2 == 0) {
            GetPlayerConfigUseCase.lambdaBody(target, subject)
            throw NullPointerException()
        }
        GetPlayerConfigUseCase.lambdaBody(target, subject)
    }

    companion object {
        private val emptyKeyBytes: ByteArray = byteArrayOf()
        private val keyOffset: Int = 77
        private val keyTable: ByteArray = byteArrayOf()
        private val seedLength: Int = 17
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var stateC: Int = 0
        private var stateD: Int = 1
        private var xorKey: Long = -1496147436970619191L

        // Decodes the given chars with the key and stores the resulting string in out[0].
        private fun decodeChars(key: Int, chars: CharArray, out: Array<Any?>) {
            val iterator = ByteStringAbstractByteIterator()
            iterator.key = key
            val length = chars.size
            val decoded = LongArray(length)
            iterator.index = 0
            while (iterator.index < chars.size) {
                val step = stateB + 107
                stateA = step % 128
                val index = iterator.index
                val ch = chars[iterator.index]
                val mixed = try {
                    val args = arrayOf<Any?>(ch.code, iterator, iterator)
                    var method: Any? = ByteStringArraysByteArrayCopier.invoke.get(1219036271)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val loaded = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 17,
                            385 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        ) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        method = loaded.getMethod(
                            decodeSymbol(first.toShort(), second.toShort(), second.toInt()),
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java,
                        )
                        ByteStringArraysByteArrayCopier.invoke.put(1219036271, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = mixed xor (xorKey xor 0x159597fe0ced04d4L)
                try {
                    val args = arrayOf<Any?>(iterator, iterator)
                    var method: Any? = ByteStringArraysByteArrayCopier.invoke.get(1124724429)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val loaded = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                            TextUtils.lastIndexOf("", '0') + 20,
                            ExpandableListView.getPackedPositionChild(0L) + 1287,
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        method = loaded.getMethod(
                            decodeSymbol(first.toShort(), second.toShort(), (second - 1).toByte().toInt()),
                            Any::class.java,
                            Any::class.java,
                        )
                        ByteStringArraysByteArrayCopier.invoke.put(1124724429, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            iterator.index = 0
            val step = stateA + 115
            stateB = step % 128
            while (iterator.index < chars.size) {
                val loopStep = stateA + 47
                stateB = loopStep % 128
                result[iterator.index] = decoded[iterator.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(iterator, iterator)
                    var method: Any? = ByteStringArraysByteArrayCopier.invoke.get(1124724429)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val secondMinVolume = AudioTrack.getMinVolume()
                        val loaded = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                            19 - (if (secondMinVolume > 0.0f) 1 else if (secondMinVolume == 0.0f) 0 else -1),
                            Drawable.resolveOpacity(0, 0) + 1286,
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        method = loaded.getMethod(
                            decodeSymbol(first.toShort(), second.toShort(), (second - 1).toByte().toInt()),
                            Any::class.java,
                            Any::class.java,
                        )
                        ByteStringArraysByteArrayCopier.invoke.put(1124724429, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
        }

        // Runs the environment checks and returns the resulting state array.
        @JvmStatic
        fun coroutineBoundary(value: Int, context: Int): Array<Any?> {
            val entryStep = stateC + 81
            stateD = entryStep % 128
            var primary: Array<Any?>? = null
            try {
                val names: Array<String?>
                val firstName: Any?
                if (entryStep % 2 == 0) {
                    names = arrayOfNulls<String>(4)
                    val nameKey = 47870 ushr ImageFormat.getBitsPerPixel(0)
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeChars(nameKey, charArrayOf(), nameOut)
                    firstName = nameOut[0]
                } else {
                    names = arrayOfNulls<String>(2)
                    val nameKey = ImageFormat.getBitsPerPixel(0) + 47870
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeChars(nameKey, charArrayOf(), nameOut)
                    firstName = nameOut[0]
                }
                names[0] = firstName as String?
                val measured = -View.combineMeasuredStates(0, 0)
                val step1 = stateD + 115
                val frame1 = step1 % 128
                stateC = frame1
                val scaled = measured * 491
                val base = ((scaled or 0xfe526e65.toInt()) shl 1) - (scaled xor 0xfe526e65.toInt())
                val step2 = ((frame1 or 0x6f) shl 1) - (frame1 xor 0x6f)
                val frame2 = step2 % 128
                stateD = frame2
                val partial: Int
                if (step2 % 2 == 0) {
                    val left = measured.inv() or 0xffff1f1c.toInt()
                    val right = value.inv()
                    partial = base / (-490 ushr ((left xor right) or (left and right)))
                } else {
                    val left = measured.inv()
                    val merged = (left and 0xe0e3.inv()) or (left xor 0xffff1f1c.toInt())
                    val right = value.inv()
                    partial = base + ((merged xor right) or (merged and right)) * -490
                }
                val step3 = (frame2 xor 0x71) + ((frame2 and 0x71) shl 1)
                stateC = step3 % 128
                val maskA = (0xffff1f1c.toInt() or measured).inv()
                val maskB = (0xffff1f1c.toInt() or value).inv()
                val sum = partial + 490 * ((maskA and maskB) or (maskA xor maskB))
                val term = -(-(measured.inv() * 490))
                val secondOut = arrayOfNulls<Any>(1)
                decodeChars((sum and term) + (sum or term), charArrayOf(), secondOut)
                names[1] = secondOut[0] as String?
                var index = 0
                while (true) {
                    if (index >= 2) {
                        val candidate = arrayOfNulls<Any>(4)
                        val first = IntArray(1)
                        candidate[0] = first
                        val second = IntArray(1)
                        candidate[1] = second
                        candidate[3] = IntArray(1)
                        first[0] = value
                        second[0] = value
                        candidate[2] = null
                        val code = 258028911 + ((0xf78a8493.toInt() or value).inv() or 0x8000b00) * 1504 +
                            (0xff8a8f93.toInt() or value).inv() * -1504 + 132003088
                        val check = try {
                            val args = arrayOf<Any?>(context, 0, code)
                            var method: Any? = ByteStringArraysByteArrayCopier.invoke.get(-840782592)
                            if (method == null) {
                                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                val tag = (-1 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)).toChar()
                                val size = View.MeasureSpec.getMode(0) + 37
                                val friction = ViewConfiguration.getScrollFriction()
                                val loaded = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                                    tag,
                                    size,
                                    1501 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1),
                                ) as Class<*>
                                val table = keyTable
                                val lengthCode = table[14]
                                val offsetCode = table[4]
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeSymbolInto(lengthCode, offsetCode, lengthCode.toShort(), nameOut)
                                method = loaded.getMethod(
                                    nameOut[0] as String?,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                )
                                ByteStringArraysByteArrayCopier.invoke.put(-840782592, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        (candidate[3] as IntArray)[0] = check
                        primary = candidate
                        break
                    }
                    val loopStep = ((stateC or 0x61) shl 1) - (stateC xor 0x61)
                    stateD = loopStep % 128
                    val name = if (loopStep % 2 == 0) names[index] else names[index]
                    val mode = View.MeasureSpec.getMode(0)
                    val classOut = arrayOfNulls<Any>(1)
                    decodeChars(38321 + mode, charArrayOf(), classOut)
                    val holder = Class.forName(classOut[0] as String?)
                    val enabled = holder.getMethod(name).invoke(holder) as Boolean
                    if (enabled) {
                        val flagStep = (stateC xor 0x1f) + ((stateC and 0x1f) shl 1)
                        val flagFrame = flagStep % 128
                        stateD = flagFrame
                        val flipped = (value and 1).inv() and (value or 1)
                        val candidate = arrayOfNulls<Any>(4)
                        val first = IntArray(1)
                        candidate[0] = first
                        val second = IntArray(1)
                        candidate[1] = second
                        candidate[3] = IntArray(1)
                        val storeStep = ((flagFrame or 0x3d) shl 1) - (flagFrame xor 0x3d)
                        val storeFrame = storeStep % 128
                        stateC = storeFrame
                        first[0] = value
                        second[0] = flipped
                        val callStep = (storeFrame and 0x17) + (storeFrame or 0x17)
                        stateD = callStep % 128
                        val check: Int
                        if (callStep % 2 == 0) {
                            candidate[3] = null
                            val invValue = value.inv()
                            val code = 583749815 + ((0xeecdfd19.toInt() or invValue).inv() or 0x64e0799) * -602 +
                                ((0xeecdfd19.toInt() or value).inv() or 0x20280 or (0x177e07ff or invValue).inv()) * -301 +
                                (invValue or 0x64e0799).inv() * 301
                            check = try {
                                val args = arrayOf<Any?>(context, 16, code)
                                var method: Any? = ByteStringArraysByteArrayCopier.invoke.get(-840782592)
                                if (method == null) {
                                    val tag = Color.red(0).toChar()
                                    val elapsed = SystemClock.elapsedRealtime()
                                    val loaded = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                                        tag,
                                        38 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1),
                                        (android.os.Process.myPid() shr 22) + 1500,
                                    ) as Class<*>
                                    val table = keyTable
                                    val lengthCode = table[14]
                                    val offsetCode = table[4]
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeSymbolInto(lengthCode, offsetCode, lengthCode.toShort(), nameOut)
                                    method = loaded.getMethod(
                                        nameOut[0] as String?,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                    )
                                    ByteStringArraysByteArrayCopier.invoke.put(-840782592, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            candidate[2] = null
                            val code = -947447218 + ((0xf7ffdd7f.toInt() or value.inv()).inv() or 0xf0801800.toInt()) * -591 +
                                (0xf7ffdd7f.toInt() or value) * 591
                            check = try {
                                val args = arrayOf<Any?>(context, 16, code)
                                var method: Any? = ByteStringArraysByteArrayCopier.invoke.get(-840782592)
                                if (method == null) {
                                    val tag = Color.blue(0).toChar()
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val loaded = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                                        tag,
                                        38 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 1500,
                                    ) as Class<*>
                                    val table = keyTable
                                    val lengthCode = table[14]
                                    val offsetCode = table[4]
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeSymbolInto(lengthCode, offsetCode, lengthCode.toShort(), nameOut)
                                    method = loaded.getMethod(
                                        nameOut[0] as String?,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                    )
                                    ByteStringArraysByteArrayCopier.invoke.put(-840782592, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        (candidate[3] as IntArray)[0] = check
                        primary = candidate
                        break
                    }
                    index = (index or 1) + (index and 1)
                    val tailStep = (stateC xor 0x4d) + ((stateC and 0x4d) shl 1)
                    stateD = tailStep % 128
                }
            } catch (e: Exception) {
                primary = null
            }
            var result: Array<Any?>
            if (primary != null) {
                result = primary
            } else {
                val candidate = arrayOfNulls<Any>(4)
                val first = IntArray(1)
                candidate[0] = first
                val second = IntArray(1)
                candidate[1] = second
                candidate[3] = IntArray(1)
                first[0] = value
                second[0] = (value and 2).inv() and (value or 2)
                candidate[2] = null
                val check = try {
                    val args = arrayOf<Any?>(
                        context,
                        16,
                        (value or 0xf1919430.toInt()).inv() * 420 + 1949719267 +
                            ((0xf1919430.toInt() or value.inv()).inv() or 0x21801400) * 420,
                    )
                    var method: Any? = ByteStringArraysByteArrayCopier.invoke.get(-840782592)
                    if (method == null) {
                        val loaded = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                            View.MeasureSpec.getMode(0).toChar(),
                            37 - KeyEvent.keyCodeFromString(""),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 1500,
                        ) as Class<*>
                        val table = keyTable
                        val lengthCode = table[14]
                        val offsetCode = table[4]
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeSymbolInto(lengthCode, offsetCode, lengthCode.toShort(), nameOut)
                        method = loaded.getMethod(
                            nameOut[0] as String?,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        ByteStringArraysByteArrayCopier.invoke.put(-840782592, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (candidate[3] as IntArray)[0] = check
                result = candidate
            }
            val ids = result[1] as IntArray
            val gateStep = (stateC and 7) + (stateC or 7)
            stateD = gateStep % 128
            if (if (gateStep % 2 == 0) value == ids[0] else value == ids[0]) {
                val reading = try {
                    var method: Any? = ByteStringArraysByteArrayCopier.invoke.get(1271513893)
                    if (method == null) {
                        val loaded = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                            (9269 - View.resolveSize(0, 0)).toChar(),
                            View.resolveSize(0, 0) + 14,
                            (android.os.Process.myTid() shr 22) + 1464,
                        ) as Class<*>
                        val table = keyTable
                        val lengthCode = table[4]
                        val offsetCode = table[14]
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeSymbolInto(lengthCode, offsetCode, lengthCode.toShort(), nameOut)
                        method = loaded.getMethod(nameOut[0] as String?)
                        ByteStringArraysByteArrayCopier.invoke.put(1271513893, method)
                    }
                    (method as Method).invoke(null) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val base = -344328083L
                val factor = -397L
                val allOnes = -1L
                val notBase = base xor allOnes
                val wide = value.toLong()
                val notWide = wide xor allOnes
                val masked = (notBase or reading) xor allOnes
                val mixed = 398 * base + -396 * reading +
                    (((notBase or notWide) xor allOnes) or masked or ((notWide or reading) xor allOnes)) * factor +
                    factor * masked +
                    397 * ((((reading xor allOnes) or base) xor allOnes) or (wide or masked)) + -649624278
                val notMasked = (0xbfbefa6f.toInt() or value).inv()
                val notValue = value.inv()
                val high = (mixed shr 32).toInt() and
                    (-619135510 + (0x8105000 or notMasked) * -476 + notMasked * 952 + (0xbfbefa6f.toInt() or notValue).inv() * 476)
                val low = mixed.toInt() and
                    (
                        -1861039147 + ((0x193fafd5 or notValue).inv() or 0xc3955a2b.toInt()) * -235 +
                            ((0x193fafd5 or value).inv() or 0xc3955a2b.toInt()) * -470 +
                            ((0xdbbfffff.toInt() or value).inv() or 0x1150a01) * 235
                        )
                if (((high and low) or (high xor low)) == 1) {
                    val flipped = (value and 0xa.inv()) or (notValue and 0xa)
                    val frame = stateC
                    val buildStep = (frame xor 5) + ((frame and 5) shl 1)
                    stateD = buildStep % 128
                    if (buildStep % 2 == 0) {
                        result = arrayOfNulls<Any>(4)
                        result[0] = IntArray(1)
                        result[0] = IntArray(0)
                    } else {
                        result = arrayOfNulls<Any>(4)
                        result[0] = IntArray(1)
                        result[1] = IntArray(1)
                    }
                    result[3] = IntArray(1)
                    (result[0] as IntArray)[0] = value
                    (result[1] as IntArray)[0] = flipped
                    val callStep = (frame and 0x35) + (frame or 0x35)
                    stateD = callStep % 128
                    val check: Int
                    val slot: Int
                    if (callStep % 2 == 0) {
                        result[2] = null
                        check = try {
                            val args = arrayOf<Any?>(
                                context,
                                16,
                                690606954 +
                                    ((0xf67feeff.toInt() or notValue).inv() or (0xfbe0df85.toInt() or value).inv() or (0xff9f37fa.toInt() or value).inv()) * 765 +
                                    ((0xf260ce85.toInt() or notValue).inv() or 0x9801100) * 1530 +
                                    ((0xf260ce85.toInt() or value).inv() or (0xff9f37fa.toInt() or notValue).inv()) * 765,
                            )
                            var method: Any? = ByteStringArraysByteArrayCopier.invoke.get(-840782592)
                            if (method == null) {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val loaded = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                                    37 - TextUtils.getTrimmedLength(""),
                                    TextUtils.lastIndexOf("", '0', 0) + 1501,
                                ) as Class<*>
                                val table = keyTable
                                val lengthCode = table[14]
                                val offsetCode = table[4]
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeSymbolInto(lengthCode, offsetCode, lengthCode.toShort(), nameOut)
                                method = loaded.getMethod(
                                    nameOut[0] as String?,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                )
                                ByteStringArraysByteArrayCopier.invoke.put(-840782592, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        slot = 2
                    } else {
                        result[2] = null
                        check = try {
                            val args = arrayOf<Any?>(
                                context,
                                16,
                                -1210803776 + (0x349b370e or notValue) * -757 + (0x3d9b3f8e or value).inv() * 1514 +
                                    ((0x1d1b2c8e or notValue).inv() or 0x20801300 or (0xf6fff77f.toInt() or value).inv()) * 757,
                            )
                            var method: Any? = ByteStringArraysByteArrayCopier.invoke.get(-840782592)
                            if (method == null) {
                                val loaded = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                                    Color.blue(0) + 37,
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1500,
                                ) as Class<*>
                                val table = keyTable
                                val lengthCode = table[14]
                                val offsetCode = table[4]
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeSymbolInto(lengthCode, offsetCode, lengthCode.toShort(), nameOut)
                                method = loaded.getMethod(
                                    nameOut[0] as String?,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                )
                                ByteStringArraysByteArrayCopier.invoke.put(-840782592, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        slot = 3
                    }
                    val storeStep = stateD + 123
                    stateC = storeStep % 128
                    if (storeStep % 2 != 0) {
                        (result[slot] as IntArray)[1] = check
                    } else {
                        (result[slot] as IntArray)[0] = check
                    }
                } else {
                    result = arrayOfNulls<Any>(4)
                    val first = IntArray(1)
                    result[0] = first
                    val second = IntArray(1)
                    result[1] = second
                    result[3] = IntArray(1)
                    first[0] = value
                    second[0] = value
                    result[2] = null
                    val check = try {
                        val args = arrayOf<Any?>(
                            context,
                            0,
                            -1555431318 + (value or 0x31ae1b98) * -859 +
                                ((0x31ae1b98 or notValue).inv() or (0xde7ff57f.toInt() or value).inv()) * 859 +
                                ((0x1a2e1118 or notValue).inv() or 0xc451e467.toInt()) * 859,
                        )
                        var method: Any? = ByteStringArraysByteArrayCopier.invoke.get(-840782592)
                        if (method == null) {
                            val friction = ViewConfiguration.getScrollFriction()
                            val tag = (1 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar()
                            val size = 37 - View.MeasureSpec.getMode(0)
                            val maxVolume = AudioTrack.getMaxVolume()
                            val loaded = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                                tag,
                                size,
                                1501 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            ) as Class<*>
                            val table = keyTable
                            val lengthCode = table[14]
                            val offsetCode = table[4]
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeSymbolInto(lengthCode, offsetCode, lengthCode.toShort(), nameOut)
                            method = loaded.getMethod(
                                nameOut[0] as String?,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                            ByteStringArraysByteArrayCopier.invoke.put(-840782592, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (result[3] as IntArray)[0] = check
                }
                if (value == (result[1] as IntArray)[0]) {
                    // First file check: keeps the line only when it differs from the expected value.
                    var firstLine: String? = null
                    try {
                        val delay = -(ViewConfiguration.getDoubleTapTimeout() shr 16)
                        val delayScaled = delay * 370
                        val part1 = (delayScaled and 0x14a56ae) + (delayScaled or 0x14a56ae) -
                            ((((delay xor 0xe48f) or (delay and 0xe48f)) or notValue) * -369).inv() - 1
                        val notDelay = delay.inv()
                        val joined = ((notDelay and notValue) or (notDelay xor notValue)).inv()
                        val part2 = -(-(((joined and 0xe48f) or (joined xor 0xe48f)) * -369))
                        val part3 = (part1 xor part2) + ((part2 and part1) shl 1)
                        val maskC = ((0xe48f.inv() and delay) or (0xffff1b70.toInt() xor delay)).inv()
                        val maskD = ((delay xor value) or (delay and value)).inv()
                        val maskE = (maskC and maskD) or (maskC xor maskD)
                        val maskF = ((notDelay and notValue) or (notDelay xor notValue) or 0xe48f).inv()
                        val part4 = ((maskF and maskE) or (maskE xor maskF)) * 369
                        val pathOut = arrayOfNulls<Any>(1)
                        decodeChars((part3 xor part4) + ((part4 and part3) shl 1), charArrayOf(), pathOut)
                        val file = File(pathOut[0] as String?)
                        if (file.canRead()) {
                            val reader: Reader = FileReader(file)
                            val bufferedReader = BufferedReader(reader)
                            val equals = try {
                                firstLine = bufferedReader.readLine()
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val sign = -(-(if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1))
                                val expectedOut = arrayOfNulls<Any>(1)
                                decodeChars((sign and 0xd51f) + (sign or 0xd51f), charArrayOf(), expectedOut)
                                firstLine!! == expectedOut[0] as String?
                            } catch (e: Throwable) {
                                reader.close()
                                bufferedReader.close()
                                throw e
                            }
                            if (equals) {
                                reader.close()
                                bufferedReader.close()
                                firstLine = null
                            } else {
                                val frame = stateD
                                val closeStep = ((frame or 0x4b) shl 1) - (frame xor 0x4b)
                                stateC = closeStep % 128
                                reader.close()
                                bufferedReader.close()
                            }
                        } else {
                            val frame = stateD
                            val missStep = ((frame or 0x4b) shl 1) - (frame xor 0x4b)
                            stateC = missStep % 128
                            if (missStep % 2 != 0) {
                                try {
                                    throw NullPointerException()
                                } catch (e: Exception) {
                                }
                            }
                        }
                    } catch (e: Exception) {
                        firstLine = null
                    }
                    // Second file check decides whether the third check runs.
                    var proceed = false
                    try {
                        val repeat = -(ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        val maskG = (repeat.inv() or 0xffff43a2.toInt()).inv() or
                            ((0xbc5d.inv() and value) or (0xffff43a2.toInt() xor value)).inv()
                        val maskH = ((notValue xor repeat) or (notValue and repeat) or 0xbc5d).inv()
                        val maskI = ((notValue xor 0xbc5d) or (notValue and 0xbc5d)).inv()
                        val pathOut = arrayOfNulls<Any>(1)
                        decodeChars(
                            repeat * 1773 - 42675585 + ((maskG and maskH) or (maskG xor maskH)) * 886 +
                                ((maskI and repeat) or (repeat xor maskI)) * -1772 + (repeat or notValue).inv() * 886,
                            charArrayOf(),
                            pathOut,
                        )
                        val file = File(pathOut[0] as String?)
                        if (file.canRead()) {
                            val reader: Reader = FileReader(file)
                            val bufferedReader = BufferedReader(reader)
                            val equals = try {
                                val line = bufferedReader.readLine()
                                val offsetAfter = TextUtils.getOffsetAfter("", 0)
                                val readStep = stateD + 75
                                stateC = readStep % 128
                                val negOffset = -offsetAfter
                                val expectedKey = (0xf7bd xor negOffset) + ((negOffset and 0xf7bd) shl 1)
                                val expectedOut = arrayOfNulls<Any>(1)
                                decodeChars(expectedKey, charArrayOf('\u4a2c'), expectedOut)
                                line!! == expectedOut[0] as String?
                            } catch (e: Throwable) {
                                reader.close()
                                bufferedReader.close()
                                throw e
                            }
                            reader.close()
                            bufferedReader.close()
                            proceed = equals
                        } else {
                            val missStep = stateC + 27
                            stateD = missStep % 128
                            proceed = missStep % 2 == 0
                        }
                    } catch (e: Exception) {
                        proceed = false
                    }
                    if (proceed) {
                        var matched = false
                        try {
                            val maxKey = KeyEvent.getMaxKeyCode() shr 16
                            val pathOut = arrayOfNulls<Any>(1)
                            decodeChars(((maxKey or 0x1e89) shl 1) - (maxKey xor 0x1e89), charArrayOf(), pathOut)
                            val file = File(pathOut[0] as String?)
                            if (file.canRead()) {
                                val reader: Reader = FileReader(file)
                                val bufferedReader = BufferedReader(reader)
                                val compared = try {
                                    val line = bufferedReader.readLine()
                                    val group = ExpandableListView.getPackedPositionGroup(0L)
                                    val groupScaled = group * -167
                                    val part1 = (groupScaled xor 0xff5e63b5.toInt()) + ((groupScaled and 0xa19c4a.inv()) shl 1)
                                    val notGroup = group.inv()
                                    val maskA = ((notGroup and 0xf7bd.inv()) or (notGroup xor 0xffff0842.toInt())).inv()
                                    val maskB = ((0xffff0842.toInt() xor value) or (0xf7bd.inv() and value)).inv()
                                    val part2 = -(-(((maskA and maskB) or (maskA xor maskB)) * 336))
                                    val maskC = ((0xf7bd and group) or (group xor 0xf7bd)).inv()
                                    val maskD = ((group xor value) or (group and value)).inv()
                                    val part3 = (part1 xor part2) + ((part2 and part1) shl 1) +
                                        ((maskC and maskD) or (maskC xor maskD)) * -168
                                    val maskE = (notValue or group).inv()
                                    val part4 = -(-(((maskE and 0xf7bd.inv()) or (0xffff0842.toInt() xor maskE)) * 168))
                                    val expectedOut = arrayOfNulls<Any>(1)
                                    decodeChars((part3 xor part4) + ((part4 and part3) shl 1), charArrayOf('\u4a2c'), expectedOut)
                                    line!! == expectedOut[0] as String?
                                } finally {
                                    reader.close()
                                    bufferedReader.close()
                                }
                                matched = compared
                                val doneStep = ((stateC or 0x71) shl 1) - (stateC xor 0x71)
                                stateD = doneStep % 128
                            } else {
                                val missStep = (stateC xor 0x41) + ((stateC and 0x41) shl 1)
                                stateD = missStep % 128
                                matched = missStep % 2 == 0
                            }
                        } catch (e: Exception) {
                            matched = false
                        }
                        if (matched) {
                            val frame = stateC
                            val matchStep = (frame xor 0x73) + ((frame and 0x73) shl 1)
                            stateD = matchStep % 128
                            if (matchStep % 2 == 0) {
                                throw NullPointerException()
                            }
                            if (firstLine != null) {
                                val flipped = (value and 0x14).inv() and (value or 0x14)
                                result = arrayOfNulls<Any>(4)
                                val first = IntArray(1)
                                result[0] = first
                                val second = IntArray(1)
                                result[1] = second
                                result[3] = IntArray(1)
                                val fillStep = (frame and 0x71) + (frame or 0x71)
                                val fillFrame = fillStep % 128
                                stateD = fillFrame
                                if (fillStep % 2 == 0) {
                                    second[1] = value
                                } else {
                                    first[0] = value
                                }
                                val flipStep = (fillFrame xor 0x37) + ((fillFrame and 0x37) shl 1)
                                stateC = flipStep % 128
                                if (flipStep % 2 != 0) {
                                    second[1] = flipped
                                } else {
                                    second[0] = flipped
                                }
                                result[2] = firstLine
                                val check = try {
                                    val args = arrayOf<Any?>(
                                        context,
                                        16,
                                        1501868030 + (0x1d8c4851 or notValue) * -757 + (0x1f8c7dd1 or value).inv() * 1514 +
                                            ((0x60c3dd1 or notValue).inv() or 0x19804000 or (value or 0xfdffca7f.toInt()).inv()) * 757,
                                    )
                                    var method: Any? = ByteStringArraysByteArrayCopier.invoke.get(-840782592)
                                    if (method == null) {
                                        val tag = Color.green(0).toChar()
                                        val size = View.MeasureSpec.makeMeasureSpec(0, 0) + 37
                                        val uptime = SystemClock.uptimeMillis()
                                        val loaded = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                                            tag,
                                            size,
                                            (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 1499,
                                        ) as Class<*>
                                        val table = keyTable
                                        val lengthCode = table[14]
                                        val offsetCode = table[4]
                                        val nameOut = arrayOfNulls<Any>(1)
                                        decodeSymbolInto(lengthCode, offsetCode, lengthCode.toShort(), nameOut)
                                        method = loaded.getMethod(
                                            nameOut[0] as String?,
                                            Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType,
                                        )
                                        ByteStringArraysByteArrayCopier.invoke.put(-840782592, method)
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                (result[3] as IntArray)[0] = check
                                return result
                            }
                        }
                    }
                    result = arrayOfNulls<Any>(4)
                    val first = IntArray(1)
                    result[0] = first
                    val second = IntArray(1)
                    result[1] = second
                    val closingStep = (stateC xor 0x5f) + ((stateC and 0x5f) shl 1)
                    val closingFrame = closingStep % 128
                    stateD = closingFrame
                    result[3] = IntArray(1)
                    first[0] = value
                    second[0] = value
                    val lastStep = closingFrame + 111
                    stateC = lastStep % 128
                    val check: Int
                    if (lastStep % 2 != 0) {
                        result[2] = null
                        check = try {
                            val maskJ = (value or 0xef7fffff.toInt()).inv()
                            val args = arrayOf<Any?>(
                                context,
                                0,
                                -2020302465 + ((0xd1837110.toInt() or notValue).inv() or 0x28000a80 or maskJ) * -502 +
                                    (maskJ or (0xf9837b90.toInt() or notValue).inv()) * 502,
                            )
                            var method: Any? = ByteStringArraysByteArrayCopier.invoke.get(-840782592)
                            if (method == null) {
                                val nanos = SystemClock.elapsedRealtimeNanos()
                                val loaded = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                                    ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) - 1).toChar(),
                                    37 - Drawable.resolveOpacity(0, 0),
                                    ImageFormat.getBitsPerPixel(0) + 1501,
                                ) as Class<*>
                                val table = keyTable
                                val lengthCode = table[14]
                                val offsetCode = table[4]
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeSymbolInto(lengthCode, offsetCode, lengthCode.toShort(), nameOut)
                                method = loaded.getMethod(
                                    nameOut[0] as String?,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                )
                                ByteStringArraysByteArrayCopier.invoke.put(-840782592, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        result[2] = null
                        check = try {
                            val args = arrayOf<Any?>(
                                context,
                                0,
                                88510221 + ((value or 0x2878f4c).inv() or 0x18001080 or (0xff7ff9ff.toInt() or notValue).inv()) * 886 +
                                    ((0xfd7870b3.toInt() or notValue).inv() or 0x1a0799cc) * -1772 +
                                    (notValue or 0x1a0799cc).inv() * 886,
                            )
                            var method: Any? = ByteStringArraysByteArrayCopier.invoke.get(-840782592)
                            if (method == null) {
                                val tag = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                                val size = 37 - (android.os.Process.myPid() shr 22)
                                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                val loaded = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                                    tag,
                                    size,
                                    1499 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                                ) as Class<*>
                                val table = keyTable
                                val lengthCode = table[14]
                                val offsetCode = table[4]
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeSymbolInto(lengthCode, offsetCode, lengthCode.toShort(), nameOut)
                                method = loaded.getMethod(
                                    nameOut[0] as String?,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                )
                                ByteStringArraysByteArrayCopier.invoke.put(-840782592, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    (result[3] as IntArray)[0] = check
                    val endStep = stateD + 23
                    stateC = endStep % 128
                }
            }
            return result
        }

        private fun decodeSymbol(
            lengthCode: Short,
            startCode: Short,
            offsetCode: Int,
        ): String {
            var tableIndex = 3 - offsetCode * 3
            val table = emptyKeyBytes
            var current = 68 - startCode
            val length = lengthCode * 2 + 1
            val bytes = ByteArray(length)
            var pos: Int
            if (table == null) {
                pos = 0
                current += length
            } else {
                pos = 0
            }
            while (true) {
                bytes[pos] = current.toByte()
                if (++pos == length) {
                    // One char per byte with a zero high byte.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                tableIndex++
                current += table[tableIndex]
            }
        }

        private fun decodeSymbolInto(
            lengthCode: Byte,
            offsetCode: Byte,
            startCode: Short,
            out: Array<Any?>,
        ) {
            var tableIndex = 24 - offsetCode * 20
            var current = startCode * 18 + 97
            val scaled = lengthCode * 18
            val table = keyTable
            val bytes = ByteArray(21 - scaled)
            val last = 20 - scaled
            var pos: Int
            if (table == null) {
                current = last + -current + 3
                tableIndex++
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                bytes[pos] = current.toByte()
                if (pos == last) {
                    // One char per byte with a zero high byte.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                pos++
                current = current + -table[tableIndex] + 3
                tableIndex++
            }
        }
    }
}
