package pl.prilatro.obvolor.portal.fragments.epg.viewmodels

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import io.reactivex.functions.Consumer
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.Reader
import java.lang.reflect.Method
import protection.CipherBlock
import protection.ReflectionCache

class `EpgLiveViewModel$$ExternalSyntheticLambda2`(@JvmField val `f$0`: Function1<Any?, Unit>) : Consumer<Any> {
    override fun accept(t: Any) {
        val entryStep = branchCounter + 31
        branchShadow = entryStep % 128
        `f$0`.invoke(t)
        val exitStep = branchShadow + 89
        branchCounter = exitStep % 128
        if (exitStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private val encodedTableOne: ByteArray = byteArrayOf()
        private const val tableOffset: Int = 123
        private var stepIndex: Int = 0
        private var stepIndexNext: Int = 1
        private val encodedTableTwo: ByteArray = byteArrayOf()
        private const val tableLength: Int = 66
        private var branchShadow: Int = 0
        private var branchCounter: Int = 1
        private var keyWords: IntArray = intArrayOf()

        // Feistel-style block decoder: every pair of ints in data yields four chars of the result.
        private fun decryptWords(length: Int, data: IntArray, out: Array<Any?>) {
            val state = CipherBlock()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            var probed: IntArray = keyWords
            val probeStep = stepIndexNext + 1
            stepIndex = probeStep % 128
            val probeCount = probed.size
            val probeResults = IntArray(probeCount)
            var probeIndex = if (probeStep % 2 != 0) 1 else 0
            while (probeIndex < probeCount) {
                val transformed: Int
                try {
                    val args = arrayOf<Any?>(probed[probeIndex])
                    var method: Any? = ReflectionCache.methods.get(-2104313412)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val owner = ReflectionCache.loadClass(
                            (36165 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                            23 - KeyEvent.normalizeMetaState(0),
                            955 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        method = owner.getMethod(
                            decodeLiteral(nameSeed, nameSeed.toInt(), (nameSeed + 1).toByte()),
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-2104313412, method)
                    }
                    transformed = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                probeResults[probeIndex] = transformed
                probeIndex++
            }
            probed = probeResults
            val keyCount = probed.size
            val workingKeys = IntArray(keyCount)
            var decoded: IntArray = keyWords
            val decodedKeys = IntArray(decoded.size)
            for (keyIndex in 0 until decoded.size) {
                val step = stepIndex + 49
                stepIndexNext = step % 128
                val transformed: Int
                try {
                    val args = arrayOf<Any?>(decoded[keyIndex])
                    var method: Any? = ReflectionCache.methods.get(-2104313412)
                    if (method == null) {
                        val classChar = (36164 - KeyEvent.keyCodeFromString("")).toChar()
                        val classLength = 23 - ExpandableListView.getPackedPositionGroup(0L)
                        val complexValue = TypedValue.complexToFloat(0)
                        val owner = ReflectionCache.loadClass(
                            classChar,
                            classLength,
                            (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 955
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        method = owner.getMethod(
                            decodeLiteral(nameSeed, nameSeed.toInt(), (nameSeed + 1).toByte()),
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-2104313412, method)
                    }
                    transformed = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodedKeys[keyIndex] = transformed
            }
            decoded = decodedKeys
            System.arraycopy(decoded, 0, workingKeys, 0, keyCount)
            state.index = 0
            while (state.index < data.size) {
                val step = stepIndexNext + 87
                stepIndex = step % 128
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                CipherBlock.prepareKeys(workingKeys)
                for (round in 0 until 16) {
                    state.left = state.left xor workingKeys[round]
                    val mixed = CipherBlock.scramble(state.left)
                    val next: Int
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method: Any? = ReflectionCache.methods.get(28378140)
                        if (method == null) {
                            val classChar = (29571 - Color.red(0)).toChar()
                            val maxVolume = AudioTrack.getMaxVolume()
                            val owner = ReflectionCache.loadClass(
                                classChar,
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 30,
                                Gravity.getAbsoluteGravity(0, 0) + 1417
                            ) as Class<*>
                            val nameSeed: Byte = 0
                            method = owner.getMethod(
                                decodeLiteral(nameSeed, nameSeed.toInt(), nameSeed),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(28378140, method)
                        }
                        next = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor workingKeys[16]
                state.left = state.left xor workingKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherBlock.prepareKeys(workingKeys)
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methods.get(-1812050975)
                    if (method == null) {
                        val uptime = SystemClock.elapsedRealtimeNanos()
                        val owner = ReflectionCache.loadClass(
                            (1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar(),
                            (android.os.Process.myTid() shr 22) + 19,
                            540 - Color.alpha(0)
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        method = owner.getMethod(
                            decodeLiteral(nameSeed, nameSeed.toInt(), encodedTableOne.size.toByte()),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(-1812050975, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars, 0, length)
        }

        @JvmStatic
        fun computeCheck(value: Int, token: Int): Array<Any?> {
            val inverted = value.inv()
            var result: Array<Any?>? = null
            // Decodes two method names and probes them; any exception switches to the fallback result.
            try {
                val methodNames = arrayOfNulls<String>(2)
                val firstOut = arrayOfNulls<Any>(1)
                decryptWords(18 - (-(ViewConfiguration.getWindowTouchSlop() shr 8)).inv(), intArrayOf(), firstOut)
                methodNames[0] = firstOut[0] as String?
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val fractionSign = -(if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                val scaledSign = fractionSign * 868
                val notSign = fractionSign.inv()
                val signValueClear = ((notSign xor inverted) or (notSign and inverted)).inv()
                val valueMaskClear = ((0xffffffed.toInt() xor inverted) or (0x12.inv() and inverted)).inv()
                val lowTerm = (scaledSign and 0x3d08) + (scaledSign or 0x3d08) +
                    ((signValueClear xor valueMaskClear) or (valueMaskClear and signValueClear)) * -867
                val signMaskClear = ((notSign xor 0xffffffed.toInt()) or (notSign and 0x12.inv())).inv()
                val signRawClear = ((notSign xor value) or (notSign and value)).inv()
                val signUnion = (signMaskClear and signRawClear) or (signMaskClear xor signRawClear)
                val rawMaskClear = ((0xffffffed.toInt() xor value) or (0x12.inv() and value)).inv()
                val highTerm = -(-(((signUnion and rawMaskClear) or (signUnion xor rawMaskClear)) * -1734))
                val signMask = (notSign xor 0xffffffed.toInt()) or (notSign and 0x12.inv())
                val maskedClear = ((signMask xor inverted) or (signMask and inverted)).inv()
                val signBits = (notSign xor 0x12) or (notSign and 0x12)
                val bitsClear = ((signBits xor value) or (signBits and value)).inv()
                val clearUnion = (maskedClear xor bitsClear) or (bitsClear and maskedClear)
                val rawSignBits = (0x12.inv() and fractionSign) or (0xffffffed.toInt() xor fractionSign)
                val rawSignClear = ((rawSignBits and value) or (rawSignBits xor value)).inv()
                val secondOut = arrayOfNulls<Any>(1)
                decryptWords(
                    (lowTerm and highTerm) + (lowTerm or highTerm) +
                        ((rawSignClear and clearUnion) or (clearUnion xor rawSignClear)) * 867,
                    intArrayOf(),
                    secondOut
                )
                methodNames[1] = secondOut[0] as String?
                var nameIndex = 0
                while (true) {
                    if (nameIndex >= 2) {
                        val candidate = arrayOfNulls<Any>(4)
                        val firstSlot = IntArray(1)
                        candidate[0] = firstSlot
                        val secondSlot = IntArray(1)
                        candidate[1] = secondSlot
                        candidate[3] = IntArray(1)
                        firstSlot[0] = value
                        secondSlot[0] = value
                        candidate[2] = null
                        val checkSeed = -1954822425 + ((0x19b610fd or value).inv() or 0x20000b00) * 104 +
                            (0xf77fff7f.toInt() or inverted).inv() * -104 + (0x31361b7d or value) * 104
                        val checkValue: Int
                        try {
                            val args = arrayOfNulls<Any>(3)
                            args[2] = checkSeed
                            args[1] = 0
                            args[0] = token
                            var method: Any? = ReflectionCache.methods.get(-840782592)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val owner = ReflectionCache.loadClass(
                                    ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                                    38 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1),
                                    1501 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)
                                ) as Class<*>
                                val nameSeed: Byte = encodedTableTwo[4]
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeFromTable(nameSeed.toInt(), nameSeed.toInt(), nameSeed.toInt(), nameOut)
                                method = owner.getMethod(
                                    nameOut[0] as String?,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(-840782592, method)
                            }
                            checkValue = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        (candidate[3] as IntArray)[0] = checkValue
                        result = candidate
                        break
                    }
                    val methodName = methodNames[nameIndex]
                    val complexValue = TypedValue.complexToFloat(0)
                    val valueSign = -(if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1)
                    val counter = branchCounter
                    val loopStep = (counter and 0x23) + (counter or 0x23)
                    branchShadow = loopStep % 128
                    if (loopStep % 2 == 0) {
                        val scaledValueSign = 491 * valueSign - 7824
                        val notValueSign = valueSign.inv()
                        val nameStep = (counter and 0x3f) + (counter or 0x3f)
                        branchShadow = nameStep % 128
                        val base: Int = if (nameStep % 2 != 0) {
                            scaledValueSign /
                                (-490 ushr ((notValueSign xor 0xffffffef.toInt()) or (notValueSign and 0x10.inv()) or inverted))
                        } else {
                            val notSignMask = (notValueSign xor 0xffffffef.toInt()) or (notValueSign and 0x10.inv())
                            scaledValueSign + ((notSignMask and inverted) or (notSignMask xor inverted)) * -490
                        }
                        val classSignClear = ((0xffffffef.toInt() xor valueSign) or (0x10.inv() and valueSign)).inv()
                        val classValueClear = ((0x10.inv() and value) or (0xffffffef.toInt() xor value)).inv()
                        val adjusted = base -
                            (-(-(490 * ((classValueClear and classSignClear) or (classSignClear xor classValueClear))))).inv() - 1
                        val scaledNotSign = valueSign.inv() * 490
                        val classOut = arrayOfNulls<Any>(1)
                        decryptWords(((adjusted or scaledNotSign) shl 1) - (adjusted xor scaledNotSign), intArrayOf(), classOut)
                        val owner = Class.forName(classOut[0] as String?)
                        val lookupCounter = branchCounter
                        val lookupStep = (lookupCounter and 0x59) + (lookupCounter or 0x59)
                        branchShadow = lookupStep % 128
                        val probe = if (lookupStep % 2 != 0) owner.getMethod(methodName) else owner.getMethod(methodName)
                        if (!(probe.invoke(owner) as Boolean)) {
                            nameIndex = (nameIndex xor 1) + ((nameIndex and 1) shl 1)
                            continue
                        }
                        val flipped = (value and 1.inv()) or (inverted and 1)
                        val foundStep = branchShadow + 31
                        var counterValue = foundStep % 128
                        branchCounter = counterValue
                        val candidate: Array<Any?>
                        val secondSize: Int
                        if (foundStep % 2 == 0) {
                            candidate = arrayOfNulls(5)
                            candidate[0] = IntArray(1)
                            secondSize = 0
                        } else {
                            candidate = arrayOfNulls(4)
                            candidate[0] = IntArray(1)
                            secondSize = 1
                        }
                        val secondSlot = IntArray(secondSize)
                        candidate[1] = secondSlot
                        candidate[3] = IntArray(1)
                        counterValue += 47
                        val shadowValue = counterValue % 128
                        branchShadow = shadowValue
                        (candidate[0] as IntArray)[0] = value
                        val mixStep = (shadowValue xor 0x31) + ((shadowValue and 0x31) shl 1)
                        branchCounter = mixStep % 128
                        secondSlot[0] = flipped
                        candidate[2] = null
                        val checkSeed = 863534903 +
                            ((0xdff5ffb6.toInt() or inverted).inv() or (inverted or 0x3b8a16c9).inv()) * -184 +
                            ((0xc675ef36.toInt() or inverted).inv() or 0x19801080 or (0x220a0649 or inverted).inv()) * 184 -
                            1879331000
                        val checkValue: Int
                        try {
                            val args = arrayOfNulls<Any>(3)
                            args[2] = checkSeed
                            args[1] = 16
                            args[0] = token
                            var method: Any? = ReflectionCache.methods.get(-840782592)
                            if (method == null) {
                                val checkOwner = ReflectionCache.loadClass(
                                    View.combineMeasuredStates(0, 0).toChar(),
                                    ExpandableListView.getPackedPositionType(0L) + 37,
                                    1500 - Color.argb(0, 0, 0, 0)
                                ) as Class<*>
                                val nameSeed: Byte = encodedTableTwo[4]
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeFromTable(nameSeed.toInt(), nameSeed.toInt(), nameSeed.toInt(), nameOut)
                                method = checkOwner.getMethod(
                                    nameOut[0] as String?,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(-840782592, method)
                            }
                            checkValue = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val storeCounter = branchCounter
                        val storeStep = ((storeCounter or 3) shl 1) - (storeCounter xor 3)
                        val shadowAfter = storeStep % 128
                        branchShadow = shadowAfter
                        (candidate[3] as IntArray)[0] = checkValue
                        branchCounter = (shadowAfter + 67) % 128
                        result = candidate
                        break
                    }
                    throw NullPointerException()
                }
            } catch (e: Exception) {
                result = null
            }
            var outcome: Array<Any?>
            if (result == null) {
                val fallback = arrayOfNulls<Any>(4)
                val firstSlot = IntArray(1)
                fallback[0] = firstSlot
                val secondSlot = IntArray(1)
                fallback[1] = secondSlot
                fallback[3] = IntArray(1)
                firstSlot[0] = value
                secondSlot[0] = (value and 2).inv() and (value or 2)
                fallback[2] = null
                val checkValue: Int
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = ((0xfe37b252.toInt() or value).inv() or 0x48412d) * -283 + 1734350654 +
                        (0xfe7ff37f.toInt() or value).inv() * 283
                    args[1] = 16
                    args[0] = token
                    var method: Any? = ReflectionCache.methods.get(-840782592)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            Drawable.resolveOpacity(0, 0).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 37,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1500
                        ) as Class<*>
                        val nameSeed: Byte = encodedTableTwo[4]
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeFromTable(nameSeed.toInt(), nameSeed.toInt(), nameSeed.toInt(), nameOut)
                        method = owner.getMethod(
                            nameOut[0] as String?,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-840782592, method)
                    }
                    checkValue = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (fallback[3] as IntArray)[0] = checkValue
                outcome = fallback
            } else {
                outcome = result
            }
            if (value == (outcome[1] as IntArray)[0]) {
                val clockValue: Long
                try {
                    var method: Any? = ReflectionCache.methods.get(1271513893)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (9268 - TextUtils.indexOf("", '0', 0)).toChar(),
                            TextUtils.getCapsMode("", 0, 0) + 14,
                            1464 - (ViewConfiguration.getTouchSlop() shr 8)
                        ) as Class<*>
                        val nameSeed: Byte = encodedTableTwo[14]
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeFromTable(nameSeed.toInt(), nameSeed.toInt(), nameSeed.toInt(), nameOut)
                        method = owner.getMethod(nameOut[0] as String?)
                        ReflectionCache.methods.put(1271513893, method)
                    }
                    clockValue = (method as Method).invoke(null) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val counter = branchCounter
                val step = ((counter or 0x3d) shl 1) - (counter xor 0x3d)
                val shadow = step % 128
                branchShadow = shadow
                val nextStep = shadow + 47
                branchCounter = nextStep % 128
                val mixed: Long
                val highBits: Int
                if (nextStep % 2 == 0) {
                    val constant = 841922277L
                    val allOnes = -1L
                    val notConstant = constant xor allOnes
                    val factor = 191L
                    val wide = value.toLong()
                    mixed = -381 * constant + 192 * clockValue + -191 * notConstant +
                        (constant or ((clockValue or wide) xor allOnes)) * factor +
                        factor * ((((clockValue or (wide xor allOnes)) xor allOnes) or ((notConstant or clockValue) xor allOnes))) +
                        -1835874638
                    highBits = (mixed ushr 22).toInt()
                } else {
                    val constant = 900956577L
                    val factor = 69L
                    val allOnes = -1L
                    val notConstant = constant xor allOnes
                    val notClock = clockValue xor allOnes
                    val wide = value.toLong()
                    mixed = 70 * constant + -68 * clockValue +
                        ((((notConstant or notClock or wide) xor allOnes) or ((constant or clockValue or wide) xor allOnes)) * factor) +
                        -69 * (((wide or clockValue) xor allOnes) or
                            (((notConstant or clockValue) xor allOnes) or ((notConstant or wide) xor allOnes))) +
                        factor * ((notClock or constant) xor allOnes) + -1894908938
                    highBits = (mixed shr 32).toInt()
                }
                val highMask = highBits and (814308384 +
                    ((0xd7800825.toInt() or inverted).inv() or (0x2d7fffda or value).inv()) * -831 +
                    (0xffaa5df5.toInt() or value).inv() * -1662 +
                    ((0xd2d5a22f.toInt() or inverted).inv() or (0x2d2a5dd0 or value).inv() or (0x287ff7da or value).inv()) * 831)
                val notValueBits = (0x1e251f38 or inverted).inv()
                val lowMask = mixed.toInt() and (-615501631 +
                    ((0xe1dae0c7.toInt() or value).inv() or (0x8c308b1d.toInt() or inverted).inv() or notValueBits) * -516 +
                    ((0xf3dff4e7.toInt() or value).inv() or (0x7fef7ffa or inverted).inv()) * 516 +
                    (0x80108005.toInt() or notValueBits) * 516)
                if (((highMask and lowMask) or (highMask xor lowMask)) == 1) {
                    outcome = arrayOfNulls(4)
                    val firstSlot = IntArray(1)
                    outcome[0] = firstSlot
                    val secondSlot = IntArray(1)
                    outcome[1] = secondSlot
                    outcome[3] = IntArray(1)
                    firstSlot[0] = value
                    secondSlot[0] = (value and 0xa.inv()) or (inverted and 0xa)
                    outcome[2] = null
                    val checkValue: Int
                    try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = -1418123481 + ((0xed1fc4c or inverted).inv() or 0x20020280) * 168 +
                            (0xdffdfd7f.toInt() or value).inv() * 168 +
                            ((0xd9adf933.toInt() or inverted).inv() or 0x650044c or (0x2ed3fecc or value).inv()) * 168
                        args[1] = 16
                        args[0] = token
                        var method: Any? = ReflectionCache.methods.get(-840782592)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                Color.blue(0).toChar(),
                                36 - android.os.Process.getGidForName(""),
                                1500 - TextUtils.indexOf("", "", 0, 0)
                            ) as Class<*>
                            val nameSeed: Byte = encodedTableTwo[4]
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeFromTable(nameSeed.toInt(), nameSeed.toInt(), nameSeed.toInt(), nameOut)
                            method = owner.getMethod(
                                nameOut[0] as String?,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-840782592, method)
                        }
                        checkValue = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val storeShadow = branchShadow
                    val storeStep = (storeShadow and 0x2b) + (storeShadow or 0x2b)
                    branchCounter = storeStep % 128
                    (outcome[3] as IntArray)[0] = checkValue
                } else {
                    outcome = arrayOfNulls(4)
                    val firstSlot = IntArray(1)
                    outcome[0] = firstSlot
                    val secondSlot = IntArray(1)
                    outcome[1] = secondSlot
                    outcome[3] = IntArray(1)
                    firstSlot[0] = value
                    secondSlot[0] = value
                    outcome[2] = null
                    val checkValue: Int
                    try {
                        val valueClear = (0x2983aeb3 or value).inv()
                        val args = arrayOfNulls<Any>(3)
                        args[2] = 748660039 + ((0xd67ff57f.toInt() or inverted).inv() or (0xedfc5bcc.toInt() or value).inv()) * 520 +
                            ((0x1203a433 or inverted).inv() or valueClear) * -1040 +
                            ((0xd67c514c.toInt() or inverted).inv() or 0xc47c514c.toInt() or valueClear) * 520
                        args[1] = 0
                        args[0] = token
                        var method: Any? = ReflectionCache.methods.get(-840782592)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                TextUtils.getCapsMode("", 0, 0).toChar(),
                                36 - TextUtils.indexOf("", '0', 0),
                                1500 - TextUtils.getOffsetBefore("", 0)
                            ) as Class<*>
                            val nameSeed: Byte = encodedTableTwo[4]
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeFromTable(nameSeed.toInt(), nameSeed.toInt(), nameSeed.toInt(), nameOut)
                            method = owner.getMethod(
                                nameOut[0] as String?,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-840782592, method)
                        }
                        checkValue = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (outcome[3] as IntArray)[0] = checkValue
                }
                if (value == (outcome[1] as IntArray)[0]) {
                    // The first line of the first file is kept only when it differs from the expected text.
                    var firstLine: String? = null
                    run lineCheck@{
                        run discardLine@{
                            val reader: Reader
                            val bufferedReader: BufferedReader
                            try {
                                val indexOf = TextUtils.indexOf("", '0')
                                val pathOut = arrayOfNulls<Any>(1)
                                decryptWords((indexOf and 0x29) + (indexOf or 0x29), intArrayOf(), pathOut)
                                val file = File(pathOut[0] as String)
                                if (!file.canRead()) {
                                    val unreadableStep = branchShadow + 89
                                    branchCounter = unreadableStep % 128
                                    return@discardLine
                                }
                                reader = FileReader(file)
                                bufferedReader = BufferedReader(reader)
                                val matches: Boolean
                                try {
                                    val line = bufferedReader.readLine()
                                    firstLine = line
                                    val axisSign = -MotionEvent.axisFromString("")
                                    val scaledAxis = axisSign * 284 - 564
                                    val notAxis = axisSign.inv()
                                    val axisTwoClear = ((notAxis xor 2) or (notAxis and 2)).inv()
                                    val axisValueClear = ((notAxis and value) or (notAxis xor value)).inv()
                                    val mixedAxis = ((axisValueClear and axisTwoClear) or (axisTwoClear xor axisValueClear)) * -283
                                    val axisMask = (notAxis and 2.inv()) or (notAxis xor 0xfffffffd.toInt())
                                    val expectedOut = arrayOfNulls<Any>(1)
                                    decryptWords(
                                        (scaledAxis xor mixedAxis) + ((scaledAxis and mixedAxis) shl 1) -
                                            (-(-((0xfffffffd.toInt() or axisSign).inv() * 283))).inv() - 1 +
                                            ((axisMask and value) or (axisMask xor value)).inv() * 283,
                                        intArrayOf(1333410294, -689193405),
                                        expectedOut
                                    )
                                    matches = line.equals(expectedOut[0] as String?)
                                } catch (e: Throwable) {
                                    reader.close()
                                    bufferedReader.close()
                                    throw e
                                }
                                if (matches) {
                                    reader.close()
                                    bufferedReader.close()
                                    return@discardLine
                                }
                            } catch (e: Exception) {
                                return@discardLine
                            }
                            val closeCounter = branchCounter
                            val closeStep = (closeCounter xor 0x63) + ((closeCounter and 0x63) shl 1)
                            branchShadow = closeStep % 128
                            try {
                                if (closeStep % 2 == 0) {
                                    reader.close()
                                    bufferedReader.close()
                                    return@lineCheck
                                }
                                reader.close()
                                bufferedReader.close()
                            } catch (e: Exception) {
                                return@discardLine
                            }
                            val failure = 30 / 0
                            return@lineCheck
                        }
                        firstLine = null
                    }
                    run secondCheck@{
                        val reader: BufferedReader
                        val matches: Boolean
                        try {
                            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val pathOut = arrayOfNulls<Any>(1)
                            decryptWords(
                                29 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1).inv(),
                                intArrayOf(),
                                pathOut
                            )
                            val file = File(pathOut[0] as String)
                            if (!file.canRead()) {
                                val unreadableShadow = branchShadow
                                val unreadableStep = (unreadableShadow and 7) + (unreadableShadow or 7)
                                branchCounter = unreadableStep % 128
                                return@secondCheck
                            }
                            val fileReader: Reader = FileReader(file)
                            reader = BufferedReader(fileReader)
                            try {
                                val line = reader.readLine()
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val expectedIndex = if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1
                                val expectedOut = arrayOfNulls<Any>(1)
                                decryptWords(expectedIndex, intArrayOf(-583432590, 579745146), expectedOut)
                                matches = line.equals(expectedOut[0] as String?)
                            } catch (e: Throwable) {
                                fileReader.close()
                                reader.close()
                                throw e
                            }
                            fileReader.close()
                        } catch (e: Exception) {
                            return@secondCheck
                        }
                        val readStep = branchShadow + 123
                        branchCounter = readStep % 128
                        try {
                            reader.close()
                        } catch (e: Exception) {
                            return@secondCheck
                        }
                        val matchCounter = branchCounter
                        val matchStep = (matchCounter and 0x31) + (matchCounter or 0x31)
                        branchShadow = matchStep % 128
                        if (matches) {
                            val file: File
                            try {
                                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                val pathOut = arrayOfNulls<Any>(1)
                                decryptWords(
                                    36 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1).inv(),
                                    intArrayOf(),
                                    pathOut
                                )
                                file = File(pathOut[0] as String)
                            } catch (e: Exception) {
                                return@secondCheck
                            }
                            val fileStep = branchShadow + 69
                            branchCounter = fileStep % 128
                            if (fileStep % 2 != 0) {
                                val fileReader: Reader
                                val lineReader: BufferedReader
                                val matchesSecond: Boolean
                                try {
                                    if (!file.canRead()) {
                                        return@secondCheck
                                    }
                                    fileReader = FileReader(file)
                                    lineReader = BufferedReader(fileReader)
                                    val valueGate = ((0xf80f4f1f.toInt() and value) or (0xf80f4f1f.toInt() xor value)).inv()
                                    val threshold = 686355904 -
                                        (-(-(((0xb80e0b09.toInt() and valueGate) or (0xb80e0b09.toInt() xor valueGate)) * -196))).inv() +
                                        ((valueGate and 0x40014416) or (0x40014416 xor valueGate)) * 196
                                    val notValueGate = ((0x3cab7653 and inverted) or (0x3cab7653 xor inverted)).inv()
                                    val gateUnion = (notValueGate and 0xc84c1ae) or (0xc84c1ae xor notValueGate)
                                    val valueClear = (0xc35489ac.toInt() or value).inv()
                                    val limitBase = -1584804743 + ((gateUnion and valueClear) or (gateUnion xor valueClear)) * -564
                                    val limitStep = ((0xcfd4c9ae.toInt() and value) or (0xcfd4c9ae.toInt() xor value)).inv() * 1128
                                    val limitSum = ((limitBase or limitStep) shl 1) - (limitStep xor limitBase)
                                    val invertedClear = ((0xc84c1ae and inverted) or (0xc84c1ae xor inverted)).inv()
                                    val limitTail = -(-(((invertedClear and 0xc804002) or (invertedClear xor 0xc804002)) * 564))
                                    val limit = (limitSum and limitTail) + (limitTail or limitSum)
                                    try {
                                        val secondLine: String?
                                        val readSign: Int
                                        val readFlag: Int
                                        if (threshold <= limit) {
                                            secondLine = lineReader.readLine()
                                            readSign = -View.MeasureSpec.makeMeasureSpec(1, 1)
                                            readFlag = 0
                                        } else {
                                            secondLine = lineReader.readLine()
                                            readSign = -View.MeasureSpec.makeMeasureSpec(0, 0)
                                            readFlag = 1
                                        }
                                        val scaledRead = readSign * 503 + readFlag * 503
                                        val compareCounter = branchCounter
                                        val compareStep = ((compareCounter or 0x61) shl 1) - (compareCounter xor 0x61)
                                        branchShadow = compareStep % 128
                                        val readUnion = (readSign xor readFlag) or (readSign and readFlag)
                                        val remainder = if (compareStep % 2 != 0) {
                                            scaledRead % (readUnion - 502)
                                        } else {
                                            scaledRead - (readUnion * -502).inv() - 1
                                        }
                                        val notReadSign = readSign.inv()
                                        val notReadFlag = readFlag.inv()
                                        val bothSet = ((notReadSign and notReadFlag) or (notReadSign xor notReadFlag)).inv()
                                        val signOrInverted = (notReadSign and inverted) or (notReadSign xor inverted)
                                        val signClear = signOrInverted.inv()
                                        val combined = (bothSet and signClear) or (bothSet xor signClear)
                                        val unionClear = ((readUnion and value) or (readUnion xor value)).inv()
                                        val negatedTerm = -502 * ((combined and unionClear) or (combined xor unionClear))
                                        val flagClear = ((signOrInverted xor readFlag) or (signOrInverted and readFlag)).inv()
                                        val plainUnion = readSign or readFlag
                                        val plainClear = ((plainUnion and value) or (plainUnion xor value)).inv()
                                        val expectedIndex = (remainder xor negatedTerm) + ((remainder and negatedTerm) shl 1) +
                                            ((plainClear and flagClear) or (flagClear xor plainClear)) * 502
                                        val expectedOut = arrayOfNulls<Any>(1)
                                        decryptWords(expectedIndex, intArrayOf(-583432590, 579745146), expectedOut)
                                        matchesSecond = secondLine!!.equals(expectedOut[0] as String?)
                                    } catch (e: Throwable) {
                                        fileReader.close()
                                        lineReader.close()
                                        throw e
                                    }
                                    fileReader.close()
                                    lineReader.close()
                                    if (!matchesSecond) {
                                        return@secondCheck
                                    }
                                } catch (e: Exception) {
                                    return@secondCheck
                                }
                                val resultCounter = branchCounter
                                val resultStep = ((resultCounter or 0x45) shl 1) - (resultCounter xor 0x45)
                                branchShadow = resultStep % 128
                                if (resultStep % 2 != 0) {
                                    throw NullPointerException()
                                }
                                if (firstLine != null) {
                                    val lineStep = resultCounter + 47
                                    val lineShadow = lineStep % 128
                                    branchShadow = lineShadow
                                    val flipped = (value and 0x14.inv()) or (inverted and 0x14)
                                    val lineResult = arrayOfNulls<Any>(4)
                                    val firstSlot = IntArray(1)
                                    lineResult[0] = firstSlot
                                    val slotStep = lineShadow + 117
                                    branchCounter = slotStep % 128
                                    if (slotStep % 2 == 0) {
                                        lineResult[1] = IntArray(1)
                                        lineResult[2] = IntArray(0)
                                    } else {
                                        lineResult[1] = IntArray(1)
                                        lineResult[3] = IntArray(1)
                                    }
                                    firstSlot[0] = value
                                    (lineResult[1] as IntArray)[0] = flipped
                                    lineResult[2] = firstLine
                                    val checkValue: Int
                                    try {
                                        val args = arrayOfNulls<Any>(3)
                                        args[2] = 673339217 + (value or 0xe79f6a8) * -50 +
                                            ((value or 0xf7ffed7f.toInt()).inv() or (0xfef9fea8.toInt() or inverted).inv()) * 50 +
                                            ((0xe79f6a8 or inverted).inv() or ((0xf6f9ec28.toInt() or inverted).inv() or 0x1060157)) * 50
                                        args[1] = 16
                                        args[0] = token
                                        var method: Any? = ReflectionCache.methods.get(-840782592)
                                        if (method == null) {
                                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                            val owner = ReflectionCache.loadClass(
                                                ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 1).toChar(),
                                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 37,
                                                1500 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                                            ) as Class<*>
                                            val nameSeed: Byte = encodedTableTwo[4]
                                            val nameOut = arrayOfNulls<Any>(1)
                                            decodeFromTable(nameSeed.toInt(), nameSeed.toInt(), nameSeed.toInt(), nameOut)
                                            method = owner.getMethod(
                                                nameOut[0] as String?,
                                                Int::class.javaPrimitiveType,
                                                Int::class.javaPrimitiveType,
                                                Int::class.javaPrimitiveType
                                            )
                                            ReflectionCache.methods.put(-840782592, method)
                                        }
                                        checkValue = (method as Method).invoke(null, *args) as Int
                                    } catch (e: Throwable) {
                                        throw e.cause ?: e
                                    }
                                    (lineResult[3] as IntArray)[0] = checkValue
                                    val exitStep = branchCounter + 53
                                    branchShadow = exitStep % 128
                                    return lineResult
                                }
                                return@secondCheck
                            } else {
                                try {
                                    file.canRead()
                                } catch (e: Exception) {
                                    return@secondCheck
                                }
                                try {
                                    throw NullPointerException()
                                } catch (e: Exception) {
                                    // ignored; continues with the default result below
                                }
                            }
                        }
                    }
                    outcome = arrayOfNulls(4)
                    val firstSlot = IntArray(1)
                    outcome[0] = firstSlot
                    val secondSlot = IntArray(1)
                    outcome[1] = secondSlot
                    outcome[3] = IntArray(1)
                    firstSlot[0] = value
                    secondSlot[0] = value
                    outcome[2] = null
                    val checkValue: Int
                    try {
                        val valueClear = (0x2ae020 or value).inv()
                        val args = arrayOfNulls<Any>(3)
                        args[2] = -1483619896 + (0x17550a5f or valueClear) * -814 +
                            ((inverted or 0xe8aad5a0.toInt()).inv() or 0x2ac020 or valueClear) * 407 +
                            ((value or 0x17552a5f).inv() or ((0xffd51fdf.toInt() or value).inv() or 0x2ac020)) * 407
                        args[1] = 0
                        args[0] = token
                        var method: Any? = ReflectionCache.methods.get(-840782592)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (MotionEvent.axisFromString("") + 1).toChar(),
                                Color.red(0) + 37,
                                1499 - TextUtils.indexOf("", '0', 0)
                            ) as Class<*>
                            val nameSeed: Byte = encodedTableTwo[4]
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeFromTable(nameSeed.toInt(), nameSeed.toInt(), nameSeed.toInt(), nameOut)
                            method = owner.getMethod(
                                nameOut[0] as String?,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-840782592, method)
                        }
                        checkValue = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val storeCounter = branchCounter
                    val storeStep = (storeCounter and 0x21) + (storeCounter or 0x21)
                    branchShadow = storeStep % 128
                    if (storeStep % 2 != 0) {
                        (outcome[3] as IntArray)[0] = checkValue
                    } else {
                        (outcome[3] as IntArray)[0] = checkValue
                    }
                }
            }
            return outcome
        }

        private fun decodeLiteral(lengthSeed: Byte, offsetSeed: Int, valueSeed: Byte): String {
            val buffer: ByteArray = encodedTableOne
            var idxIn: Int = 3 - offsetSeed * 2
            var current: Int = 111 - valueSeed
            val resultLength: Int = lengthSeed * 3 + 1
            val result = ByteArray(resultLength)
            var idx = 0
            while (true) {
                idxIn++
                val next = idx + 1
                result[idx] = current.toByte()
                if (next == resultLength) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val step: Byte = buffer[idxIn]
                idx = next
                current += step
            }
        }

        private fun decodeFromTable(valueSeed: Int, lengthSeed: Int, offsetSeed: Int, out: Array<Any?>) {
            val buffer: ByteArray = encodedTableTwo
            var idxIn: Int = 24 - offsetSeed * 20
            var delta: Int = 115 - valueSeed * 18
            val size: Int = lengthSeed * 18 + 3
            val outer = ByteArray(size)
            var idxOut = 1
            outer[0] = delta.toByte()
            if (idxOut != size) {
                var current = delta
                delta = buffer[idxIn].toInt()
                while (true) {
                    val written = idxOut
                    idxIn++
                    current = current - delta + 3
                    idxOut = written + 1
                    outer[written] = current.toByte()
                    if (idxOut == size) {
                        break
                    }
                    delta = buffer[idxIn].toInt()
                }
            }
            out[0] = String(outer, Charsets.ISO_8859_1)
        }
    }
}
