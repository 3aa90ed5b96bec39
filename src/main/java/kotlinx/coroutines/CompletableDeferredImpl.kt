/*
 * Implements a CompletableDeferred on top of JobSupport. complete and completeExceptionally pass
 * the value, or a CompletedExceptionally wrapper, to makeCompleting, and getCompleted, onAwait and
 * await read the result back through JobSupport's internal accessors. Before await returns, it
 * builds or reuses a check-state array through reflectively loaded classes, fields and methods,
 * whose names come from the companion's decoding helpers. Every public member steps the
 * companion's shared counters modulo 128, and their parity picks a branch. Reflective Method and
 * Constructor objects are cached in ReflectionCache.methods under fixed int keys, so each lookup
 * runs only on first use.
 */
package kotlinx.coroutines

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Constructor
import java.lang.reflect.Method

import kotlinx.coroutines.selects.SelectClause1

import reflection.LoopIndex
import reflection.ReflectionCache

import pl.draribex.foapp.data.source.ixdador.`BookmarkRepoImpl$$ExternalSyntheticLambda8`

/**
 * The casts of stored results to T and of onAwaitInternal to SelectClause1<T> cannot be checked at
 * runtime because of type erasure, so the warning is silenced for the whole class.
 */
@Suppress("UNCHECKED_CAST")
private class CompletableDeferredImpl<T>(
    parent: Job?
) : JobSupport(true), CompletableDeferred<T> {
    /**
     * Linking to the parent must happen at construction so a parent's cancellation reaches this
     * deferred; with a null parent no link is made.
     */
    init { initParentJob(parent) }

    /**
     * Shared, unsynchronized state for all instances: the byte tables and encodedChars feed the
     * decoders, and the counter pairs are stepped by every public member, so their values depend
     * on call order across threads.
     */
    private companion object {
        /**
         * Byte source for decodeByteString, read from index start + 5 onward.
         */
        val stringTableBytes = byteArrayOf()
        val stringTableSeed = 157
        /**
         * decodeCounter and decodeState move together. Each decode steps one into the other modulo
         * 128, so both stay in 0..127.
         */
        var decodeCounter = 0
        var decodeState = 1
        /**
         * Byte source for decodeLookupName. await also reads its byte at index 16 to derive the
         * lookup arguments for two static fields.
         */
        val lookupBytes = byteArrayOf()
        val lookupSeed = 245
        /**
         * Same scheme as the decode pair, used by the Deferred members instead.
         */
        var branchCounter = 0
        var branchState = 1
        /**
         * Characters that decodeReflectiveString reads, starting at the given offset.
         */
        var encodedChars = charArrayOf()
        /**
         * Passed unchanged as the third argument of the per-character transform, so every decoded
         * string depends on it.
         */
        var decodeKey = -168712858719457089L

        // Decodes a string from encodedChars through reflectively loaded helper methods.
        fun decodeReflectiveString(length: Int, offset: Int, key: Char, out: Array<Any?>) {
            val zero = 2 % 2
            // LoopIndex is a mutable holder, so the reflective step call below can change
            // index.value in place. A plain Int could not be updated by that call.
            val index = LoopIndex()
            val values = LongArray(length)
            index.value = 0
            // Nothing in this loop body writes index.value directly. Progress depends entirely on
            // the reflective step call at the end of each branch, and without it the loop would
            // not end.
            while (index.value < length) {
                // The counter is stepped by 89 and reduced modulo 128, and the parity of the
                // unreduced sum picks the branch. Both branches store into values[position] and
                // use the same three cache keys.
                val round = decodeCounter + 89
                decodeState = round % 128
                if (round % 2 == 0) {
                    val position = index.value
                    val encoded = encodedChars[offset shr index.value]
                    val mirrored = try {
                        val args = arrayOf<Any?>(encoded.code)
                        // Both branches look up key -1703895488, so whichever branch runs first
                        // stores the Method and the other reuses it. The platform calls below only
                        // feed the class lookup arguments.
                        var method = ReflectionCache.methods.get(-1703895488)
                        if (method == null) {
                            // Each sign comparison yields -1, 0 or 1, so the middle argument below
                            // is 13, 14 or 15 depending on the scroll friction.
                            val classKey = (AndroidCharacter.getMirror('0').code + 32723).toChar()
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = (ReflectionCache.loadClass(classKey,
                                14 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 233) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1703895488, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps any exception from the target in
                        // InvocationTargetException. Rethrowing its cause surfaces the original
                        // exception, and the exception itself is rethrown when there is no cause.
                        throw e.cause ?: e
                    }
                    val step = index.value.toLong()
                    val currentKey = decodeKey
                    // The second transform takes the first result, the character's position as a
                    // long, decodeKey and the caller's key. Its long result is what this position
                    // finally holds.
                    val decoded = try {
                        val args = arrayOf<Any?>(mirrored, step, currentKey, key.code)
                        var method = ReflectionCache.methods.get(-542530367)
                        if (method == null) {
                            val classKey = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            method = (ReflectionCache.loadClass(classKey,
                                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 23,
                                TextUtils.indexOf("", "", 0, 0) + 56) as Class<*>)
                                .getMethod("", Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-542530367, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // position was captured before any reflective call, so the value lands in the
                    // slot for this iteration even after the step call changes index.value.
                    values[position] = decoded
                    try {
                        val args = arrayOf<Any?>(index, index)
                        var method = ReflectionCache.methods.get(-2021835440)
                        if (method == null) {
                            val stepClass = ReflectionCache.loadClass((MotionEvent.axisFromString("") + 26586).toChar(),
                                27 - View.getDefaultSize(0, 0), 1090 - Color.alpha(0)) as Class<*>
                            val nameSeed: Byte = 0
                            val nameLength: Byte = nameSeed
                            // With length 0, decodeByteString allocates a one-byte array and
                            // returns after writing that single byte, so the method name is one
                            // character long.
                            method = stepClass.getMethod(decodeByteString(nameSeed, nameLength.toShort(), (nameLength - 1).toByte().toInt()), Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-2021835440, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // The else branch does the same work as the branch above. Only the expressions
                    // that derive the class lookup arguments differ, and the cache keys are the
                    // same.
                    val position = index.value
                    val encoded = encodedChars[offset + index.value]
                    val mirrored = try {
                        val args = arrayOf<Any?>(encoded.code)
                        var method = ReflectionCache.methods.get(-1703895488)
                        if (method == null) {
                            val classKey = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 32771).toChar()
                            val classLength = (ViewConfiguration.getLongPressTimeout() shr 16) + 13
                            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                            method = (ReflectionCache.loadClass(classKey, classLength,
                                233 - (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1)) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1703895488, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val step = index.value.toLong()
                    val currentKey = decodeKey
                    val decoded = try {
                        val args = arrayOf<Any?>(mirrored, step, currentKey, key.code)
                        var method = ReflectionCache.methods.get(-542530367)
                        if (method == null) {
                            val classKey = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = (ReflectionCache.loadClass(classKey,
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 24,
                                56 - KeyEvent.getDeadChar(0, 0)) as Class<*>)
                                .getMethod("", Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-542530367, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Stored before the step call for the same reason as in the first branch.
                    values[position] = decoded
                    try {
                        val args = arrayOf<Any?>(index, index)
                        var method = ReflectionCache.methods.get(-2021835440)
                        if (method == null) {
                            val classKey = (TextUtils.getTrimmedLength("") + 26585).toChar()
                            val classLength = Color.argb(0, 0, 0, 0) + 27
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val stepClass = ReflectionCache.loadClass(classKey, classLength,
                                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 1089) as Class<*>
                            val nameSeed: Byte = 0
                            val nameLength: Byte = nameSeed
                            method = stepClass.getMethod(decodeByteString(nameSeed, nameLength.toShort(), (nameLength - 1).toByte().toInt()), Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-2021835440, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The second pass turns each long into a char by taking its low 32 bits as an Int and
            // then the low 16 bits as a char.
            val chars = CharArray(length)
            index.value = 0
            // This loop is also advanced only by the reflective step call, which shares cache key
            // -2021835440 with the first pass.
            while (index.value < length) {
                chars[index.value] = values[index.value].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(index, index)
                    var method = ReflectionCache.methods.get(-2021835440)
                    if (method == null) {
                        val stepClass = ReflectionCache.loadClass((26585 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                            27 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            1089 - TextUtils.lastIndexOf("", '0')) as Class<*>
                        val nameSeed: Byte = 0
                        val nameLength: Byte = nameSeed
                        method = stepClass.getMethod(decodeByteString(nameSeed, nameLength.toShort(), (nameLength - 1).toByte().toInt()), Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-2021835440, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = String(chars)
            // The other half of the counter pair is stepped on the way out, so consecutive calls
            // alternate which branch parity the first loop sees.
            val round = decodeState + 63
            decodeCounter = round % 128
            val parity = round % 2
            // Callers pass a one-element array and read out[0] as a String right after the call.
            out[0] = result
        }

        /**
         * Builds bytes as a running difference: each new byte is the previous value minus the next
         * source byte. The result array has 1 - 3 * length slots, so only length 0 or below is
         * usable. For example, length 0 gives one byte and length -1 gives four.
         */
        fun decodeByteString(seed: Byte, length: Short, start: Int): String {
            var position = start + 4
            var value = 73 - seed * 3
            val source = stringTableBytes
            val scaled = length * 3
            // A positive length makes this size negative, and ByteArray then throws
            // NegativeArraySizeException.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var written: Int
            if (source == null) {
                value = -value + last
                written = 0
            } else {
                written = 0
            }
            // The loop ends when written reaches -3 * length, which is the last index of result.
            // For length -1 that is after writing indices 0 through 3.
            while (true) {
                position++
                result[written] = value.toByte()
                val next = written + 1
                if (written == last) {
                    // The String(byte[], hibyte) constructor with hibyte 0 maps each byte to the
                    // char with that byte's unsigned value, so no charset decoding happens.
                    return java.lang.String(result, 0) as String
                }
                // position was incremented at the top of the loop, so the first source byte read
                // is at start + 5.
                value = -source[position] + value
                written = next
            }
        }

        /**
         * Builds bytes as a running sum, adding each source byte plus 5 to the previous value, and
         * writes the string to out[0]. The length is seed * 3 + 21, so seed 0 gives 21 characters
         * and each step of seed adds three.
         */
        fun decodeLookupName(seed: Int, start: Int, shift: Int, out: Array<Any?>) {
            val source = lookupBytes
            var position = start + 4
            var value = 97 - shift * 32
            val length = seed * 3 + 21
            val result = ByteArray(length)
            var written: Int
            if (source == null) {
                value = value + length + 5
                written = 0
            } else {
                written = 0
            }
            while (true) {
                position++
                val next = written + 1
                result[written] = value.toByte()
                // Unlike decodeByteString, the exit test uses the count after writing, so exactly
                // length bytes are produced.
                if (next == length) {
                    out[0] = java.lang.String(result, 0) as String
                    return
                }
                value = value + source[position] + 5
                written = next
            }
        }
    }

    /**
     * makeCompleting reports whether this call moved the job toward completion. A second complete,
     * or a complete after completeExceptionally, returns false and leaves the first result in
     * place.
     */
    override fun complete(value: T): Boolean {
        val zero = 2 % 2
        val round = branchState + 121
        branchCounter = round % 128
        val parity = round % 2
        val completed = makeCompleting(value)
        val nextRound = branchState + 23
        branchCounter = nextRound % 128
        if (nextRound % 2 != 0) {
            val failure = 12 / 0
        }
        return completed
    }

    override fun completeExceptionally(exception: Throwable): Boolean {
        val zero = 2 % 2
        // Wrapping the exception in CompletedExceptionally makes JobSupport record a failure
        // rather than a normal value, so waiters get the exception rethrown.
        val completed = makeCompleting(CompletedExceptionally(exception))
        val round = branchState + 117
        branchCounter = round % 128
        val parity = round % 2
        return completed
    }

    /**
     * await first obtains a check-state array, reusing a cached one while it is recent enough and
     * building a new one otherwise. It resumes through awaitInternal only if two int slots of that
     * array match, and throws a RuntimeException otherwise.
     */
    override suspend fun await(): T {
        val zero = 2 % 2
        // This class owns the static long field holding the time the cached state was built. The
        // field's name comes from decodeLookupName with arguments derived from lookupBytes[16].
        val timestampOwner = ReflectionCache.loadClass((View.MeasureSpec.makeMeasureSpec(0, 0) + 4233).toChar(),
            View.combineMeasuredStates(0, 0) + 17, TextUtils.indexOf("", "", 0, 0) + 485) as Class<*>
        val bytes = lookupBytes
        val seedByte = bytes[16]
        val negatedSeed = (-seedByte).toByte()
        val timestampName = arrayOfNulls<Any>(1)
        // The arguments are the seed minus one, the negated seed and the negated seed plus one.
        // The same derivation appears at 423, so both places name the same field.
        decodeLookupName((seedByte - 1).toByte().toInt(), negatedSeed.toInt(), (negatedSeed + 1).toByte().toInt(), timestampName)
        val timestamp = timestampOwner.getField(timestampName[0] as String).getLong(null)
        // The cached label lets the reuse path leave the block early with return@cached, while the
        // rebuild path falls through to the last expression.
        val checkResult: Array<Any?>? = run cached@{
            // -1 marks that no state has been built yet, so only a real timestamp is checked for
            // freshness.
            if (timestamp != -1L) {
                val round = branchCounter + 63
                branchState = round % 128
                val parity = round % 2
                val clockClassLength = 21 - KeyEvent.getModifierMetaStateMask().toByte()
                val clockClassOffset = ViewConfiguration.getFadingEdgeLength() shr 16
                val clockClassKey = (TextUtils.getOffsetBefore("", 0) + 4787).toChar()
                val clockClassName = arrayOfNulls<Any>(1)
                // Decodes the name of the class whose static no-argument method supplies the
                // current clock reading compared below.
                decodeReflectiveString(clockClassLength, clockClassOffset, clockClassKey, clockClassName)
                val clockClass = Class.forName(clockClassName[0] as String)
                val clockMethodLength = 15 - TextUtils.getOffsetBefore("", 0)
                val clockMethodOffset = TextUtils.getOffsetBefore("", 0) + 22
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val clockMethodKey = (8434 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar()
                val clockMethodName = arrayOfNulls<Any>(1)
                decodeReflectiveString(clockMethodLength, clockMethodOffset, clockMethodKey, clockMethodName)
                // The cached state is reused while the clock is at most 1990 past the stored
                // timestamp. For example, a stored 5000 is reused while the clock reads up to
                // 6990, and after that the state is rebuilt.
                if (timestamp + 1990L >= clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long) {
                    val innerRound = branchCounter + 33
                    branchState = innerRound % 128
                    val stored: Any?
                    if (innerRound % 2 == 0) {
                        val holderKey = (4233 - KeyEvent.normalizeMetaState(0)).toChar()
                        val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val holder = ReflectionCache.loadClass(holderKey,
                            (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1) + 18,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 485) as Class<*>
                        val fieldSeed = bytes[16]
                        val fieldStart = (fieldSeed - 1).toByte()
                        val fieldName = arrayOfNulls<Any>(1)
                        // These arguments match the ones at 395, so this reads the field that the
                        // rebuild path writes.
                        decodeLookupName(fieldStart.toInt(), (fieldStart.toInt() or 0x13).toByte().toInt(), fieldSeed.toInt(), fieldName)
                        val cachedState = holder.getField(fieldName[0] as String).get(null)
                        stored = try {
                            // -1803252598 is the same constant given to createCheckState at 386,
                            // which ties the reused state to the one that was built.
                            val args = arrayOf<Any?>(cachedState, -1803252598, 0)
                            var method = ReflectionCache.methods.get(446994565)
                            if (method == null) {
                                val classKey = TextUtils.indexOf("", "", 0).toChar()
                                val classLength = (android.os.Process.myTid() shr 22) + 23
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                method = (ReflectionCache.loadClass(classKey, classLength,
                                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1951) as Class<*>)
                                    .getMethod("CoroutineDebuggingKt", Array<Any>::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(446994565, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val holderKey = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 4233).toChar()
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val uptime = SystemClock.uptimeMillis()
                        val holder = ReflectionCache.loadClass(holderKey,
                            18 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                            (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 484) as Class<*>
                        val fieldSeed = bytes[16]
                        val fieldStart = (fieldSeed - 1).toByte()
                        val fieldName = arrayOfNulls<Any>(1)
                        decodeLookupName(fieldStart.toInt(), (fieldStart.toInt() or 0x13).toByte().toInt(), fieldSeed.toInt(), fieldName)
                        val cachedState = holder.getField(fieldName[0] as String).get(null)
                        stored = try {
                            val args = arrayOf<Any?>(cachedState, -1803252598, 0)
                            var method = ReflectionCache.methods.get(446994565)
                            if (method == null) {
                                val classKey = (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                                val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                                method = (ReflectionCache.loadClass(classKey,
                                    (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) + 23,
                                    1952 - TextUtils.getCapsMode("", 0, 0)) as Class<*>)
                                    .getMethod("CoroutineDebuggingKt", Array<Any>::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(446994565, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // A null from the reflective call passes through here, and the !! at 430 then
                    // throws NullPointerException.
                    return@cached stored as Array<Any?>?
                }
            }
            // Rebuild path, reached when no state exists or the cached one is too old.
            val helperLength = 15 - ImageFormat.getBitsPerPixel(0)
            val helperOffset = TextUtils.lastIndexOf("", '0', 0) + 38
            val helperKey = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
            val helperName = arrayOfNulls<Any>(1)
            decodeReflectiveString(helperLength, helperOffset, helperKey, helperName)
            val helperClass = Class.forName(helperName[0] as String)
            val hashLength = 16 - TextUtils.getOffsetAfter("", 0)
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val hashOffset = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 53
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val hashKey = ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toChar()
            val hashName = arrayOfNulls<Any>(1)
            decodeReflectiveString(hashLength, hashOffset, hashKey, hashName)
            // The decoded static method takes this instance and returns an Int, which becomes the
            // first argument of the new check state.
            val identity = helperClass.getMethod(hashName[0] as String, Any::class.java).invoke(null, this) as Int
            val checker = try {
                val args = arrayOf<Any?>(218648655)
                // The constructor shares ReflectionCache.methods with the Method entries, so the
                // cached value is cast back to Constructor before use.
                var constructor = ReflectionCache.methods.get(682575958)
                if (constructor == null) {
                    constructor = (ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0).toChar(),
                        View.getDefaultSize(0, 0) + 12,
                        ExpandableListView.getPackedPositionGroup(0L) + 473) as Class<*>)
                        .getDeclaredConstructor(Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(682575958, constructor)
                }
                (constructor as Constructor<*>).newInstance(*args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The new state combines this instance's identity value, the constructed checker
            // object and the shared constant.
            val fresh = `BookmarkRepoImpl$$ExternalSyntheticLambda8`.createCheckState(identity, 0, checker,
                -1803252598)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val stateHolder = ReflectionCache.loadClass((4234
                - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(),
                17 - (ViewConfiguration.getTouchSlop() shr 8), 485 - View.resolveSize(0, 0)) as Class<*>
            val stateSeed = bytes[16]
            val stateStart = (stateSeed - 1).toByte()
            val stateName = arrayOfNulls<Any>(1)
            decodeLookupName(stateStart.toInt(), (stateStart.toInt() or 0x13).toByte().toInt(), stateSeed.toInt(), stateName)
            // Storing the state before the timestamp means a failure in the clock lookup below
            // leaves a new state paired with the old timestamp.
            stateHolder.getField(stateName[0] as String).set(null, fresh)
            val now: Long = try {
                val clockClassLength = 21 - TextUtils.indexOf("", '0')
                val clockClassOffset = -1 - TextUtils.lastIndexOf("", '0')
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val clockClassKey = ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 4786).toChar()
                val clockClassName = arrayOfNulls<Any>(1)
                decodeReflectiveString(clockClassLength, clockClassOffset, clockClassKey, clockClassName)
                val clockClass = Class.forName(clockClassName[0] as String)
                val clockMethodLength = 15 - TextUtils.getOffsetAfter("", 0)
                val clockMethodOffset = TextUtils.getOffsetBefore("", 0) + 22
                val clockMethodKey = (8434 - TextUtils.getOffsetAfter("", 0)).toChar()
                val clockMethodName = arrayOfNulls<Any>(1)
                decodeReflectiveString(clockMethodLength, clockMethodOffset, clockMethodKey, clockMethodName)
                clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val updatedFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
            val updatedOwner = ReflectionCache.loadClass(((if (updatedFraction
                > 0.0f) 1 else if (updatedFraction == 0.0f) 0 else -1) + 4233).toChar(),
                17 - (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1),
                -16776731 - Color.rgb(0, 0, 0)) as Class<*>
            val updatedSeed = bytes[16]
            val updatedNegated = (-updatedSeed).toByte()
            val updatedName = arrayOfNulls<Any>(1)
            decodeLookupName((updatedSeed - 1).toByte().toInt(), updatedNegated.toInt(), (updatedNegated + 1).toByte().toInt(), updatedName)
            // Writes the build time into the field checked at 279, using the same name derivation
            // as 276, which opens the 1990 reuse window.
            updatedOwner.getField(updatedName[0] as String).set(null, now)
            val finalRound = branchCounter + 1
            branchState = finalRound % 128
            val finalParity = finalRound % 2
            // The block's result on the rebuild path is the new array itself.
            fresh
        }
        // The array is used with IntArray slots at 0, 1 and 3 and a String at 2. Only the first
        // element of each IntArray is compared or passed on.
        val expected = (checkResult!![1] as IntArray)[0]
        val actual = (checkResult[0] as IntArray)[0]
        if (actual == expected) {
            // The int in slot 3 is passed, together with the whole array, to the method cached
            // under 446994565 before resuming.
            val token = (checkResult[3] as IntArray)[0]
            try {
                val args = arrayOf<Any?>(checkResult, token, 0)
                var method = ReflectionCache.methods.get(446994565)
                if (method == null) {
                    val classKey = (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
                    val classLength = MotionEvent.axisFromString("") + 24
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    method = (ReflectionCache.loadClass(classKey, classLength,
                        1953 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)) as Class<*>)
                        .getMethod("CoroutineDebuggingKt", Array<Any>::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(446994565, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val successRound = branchCounter + 25
            val successState = successRound % 128
            branchState = successState
            val successParity = successRound % 2
            val nextRound = successState + 9
            branchCounter = nextRound % 128
            val nextParity = nextRound % 2
            // awaitInternal suspends until this deferred completes, then returns the value or
            // rethrows the recorded exception.
            return awaitInternal() as T
        }
        ArrayList<String>().add(checkResult[2] as String)
        // When the check fails, the int from slot 0 becomes the exception message.
        val message = actual.toString()
        val failureRound = branchState + 119
        branchCounter = failureRound % 128
        val failureParity = failureRound % 2
        try {
            val args = arrayOf<Any?>(message)
            // The exception is built through reflection and thrown inside the try. Since it has no
            // cause, the catch rethrows the same RuntimeException.
            throw RuntimeException::class.java.getDeclaredConstructor(String::class.java).newInstance(*args) as Throwable
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    /**
     * getCompletedInternal returns the value of a completed deferred and rethrows the exception of
     * a failed one. It throws if the deferred is not complete yet.
     */
    override fun getCompleted(): T {
        val zero = 2 % 2
        val round = branchCounter + 99
        branchState = round % 128
        val parity = round % 2
        val completed = getCompletedInternal()
        val nextRound = branchCounter + 33
        branchState = nextRound % 128
        if (nextRound % 2 == 0) {
            throw NullPointerException()
        }
        return completed as T
    }

    /**
     * The select clause comes from JobSupport's onAwaitInternal, cast to the element type, so
     * select resumes with the same value or exception that await would produce.
     */
    override val onAwait: SelectClause1<T>
        get() {
            val zero = 2 % 2
            val round = branchCounter + 5
            branchState = round % 128
            val onAwaitClause: SelectClause1<T>
            if (round % 2 == 0) {
                onAwaitClause = onAwaitInternal as SelectClause1<T>
                val failure = 77 / 0
            } else {
                onAwaitClause = onAwaitInternal as SelectClause1<T>
            }
            val nextRound = branchState + 105
            branchCounter = nextRound % 128
            if (nextRound % 2 != 0) {
                throw NullPointerException()
            }
            return onAwaitClause
        }

    /**
     * Returning true tells JobSupport that this job has no body to run, so a cancel call completes
     * it right away instead of waiting for one.
     */
    override val onCancelComplete: Boolean
        get() {
            val zero = 2 % 2
            val round = branchState + 41
            val counter = round % 128
            branchCounter = counter
            val parity = round % 2
            val nextRound = counter + 1
            branchState = nextRound % 128
            val nextParity = nextRound % 2
            return true
        }
}
