/*
 * Receives broadcasts and runs a chain of reflective check stages around logging the intent action
 * and running the supplied Runnable, which fires only for a time zone, time or date change. Each
 * stage resolves holder classes through ArtificialStackFrames and reads a static stamp field whose
 * name the companion decoders rebuild. It then either reuses a stored result array while the stamp
 * is recent enough against a reflected clock reading, or computes a fresh result and stores it
 * with a new stamp. Each result's element 0 is compared with element 1 and passed to a method
 * cached in ByteStringArraysByteArrayCopier.invoke. The companion's counters, tables and seeds are
 * shared by every instance and every call.
 */
package pl.prilatro.obvolor.portal.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import carbon.behavior.HeightBehavior
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.util.ArrayList
import o.ByteStringArraysByteArrayCopier
import loader.startsWith
import timber.log.Timber

/**
 * Wraps the Runnable that onReceive runs for matching actions. Register the receiver with the
 * filter from getIntentFilter, so that it receives the same three actions that onReceive checks
 * against ACTIONS before it runs the Runnable.
 */
class DeviceZoneDateTimeChangeReceiver(private val onReceive: Runnable) : BroadcastReceiver() {

    /**
     * Runs up to nine check stages in a fixed order. The Runnable fires between the fourth and
     * fifth stages, and the method returns normally only after the ninth. A mismatch in stages
     * four through eight throws, and a third-stage mismatch falls through to the block at the end,
     * which throws. An exception raised inside a reflected call surfaces as its cause. Stages one
     * and two run before any branch on results, and their results feed the log-message arithmetic
     * together with those of stages three and four.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // Starts equal to context and is reassigned only in the seventh stage. The earlier stages
        // fall back to it only when context is null, so at those points it is null as well.
        var currentContext: Context? = context
        // Class and member names used by the reflective checks are decoded at runtime
        val clockClassOut = arrayOfNulls<Any>(1)
        // The class name decoded here is used together with the method name decoded next. That
        // static no-argument method is looked up with getDeclaredMethod on each use and gives the
        // Long clock reading for every stamp comparison and every new stamp below.
        decodeString(
            false,
            22 - Color.alpha(0),
            ((Process.getThreadPriority(0) + 20) shr 6) + 7,
            TextUtils.indexOf("", '0', 0) + 142,
            charArrayOf(),
            clockClassOut
        )
        val clockClassName = clockClassOut[0] as String
        // The sign of the friction, mapped to -1, 0 or 1 by the chained if, becomes part of the
        // length argument. The same sign pattern turns float and double library results into small
        // integers throughout this file.
        val methodFriction = ViewConfiguration.getScrollFriction()
        val clockMethodOut = arrayOfNulls<Any>(1)
        decodeString(
            true,
            (if (methodFriction > 0.0f) 1 else if (methodFriction == 0.0f) 0 else -1) + 14,
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6,
            145 - View.getDefaultSize(0, 0),
            charArrayOf(),
            clockMethodOut
        )
        val clockMethodName = clockMethodOut[0] as String
        // The key class and method decoded next are used in every fresh-computation branch. The
        // method is invoked statically with this receiver as its single Object argument, and its
        // result must be an Int.
        val keyClassOut = arrayOfNulls<Any>(1)
        decodeString(
            true,
            SystemClock.uptimeMillis().compareTo(0L) + 15,
            Process.getElapsedCpuTime().compareTo(0L) + 1,
            (ViewConfiguration.getEdgeSlop() shr 16) + 140,
            charArrayOf(),
            keyClassOut
        )
        val keyClassName = keyClassOut[0] as String
        val keyMethodOut = arrayOfNulls<Any>(1)
        decodeString(
            true,
            16 - TextUtils.getCapsMode("", 0, 0),
            8 - ((Process.getThreadPriority(0) + 20) shr 6),
            View.resolveSize(0, 0) + 144,
            charArrayOf(),
            keyMethodOut
        )
        val keyMethodName = keyMethodOut[0] as String

        // Stage one starts here. It resolves a holder class and reads a static long stamp field
        // from it, using a name built by decodeTextA from seedB and tableBytesH.
        val firstHolder = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
            TextUtils.indexOf("", '0') + 18,
            385 - TextUtils.indexOf("", "", 0)
        ) as Class<*>
        // seed and table alias the companion's seedB and tableBytesH. Every decodeTextA argument
        // in this method is built from them, so changing either one changes every field and method
        // name decoded from them. For example, seed or 0x1b is 64 or 27, which is 91, and that
        // makes decodeTextA start reading at table index 4.
        val seed = seedB
        val table = tableBytesH
        val firstStampName = arrayOfNulls<Any>(1)
        // The same triple of seed or 0x1b, table[2] and table[69] - 1 appears wherever this stamp
        // is written back, so the read and the write use the same field name. Stage three reuses
        // this triple for its own stamp.
        decodeTextA((seed or 0x1b).toByte(), table[2], (table[69] - 1).toByte().toShort(), firstStampName)
        // Field.getLong(null) reads a static field. It throws if the field is missing or its type
        // cannot widen to long, and a reflective exception here is not wrapped by any catch in
        // this method.
        val firstStamp = firstHolder.getField(firstStampName[0] as String).getLong(null)
        val firstCheck: Array<Any?>
        // The reuse path requires a recorded stamp and requires the stamp plus 1878 to be at least
        // the current clock reading. For a stamp of 5000, the stored result is reused while the
        // clock reads up to 6878. A stamp of -1 sends control straight to the fresh computation.
        if (firstStamp != -1L &&
            firstStamp + 1878L >= (Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long)
        ) {
            val firstStore = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                AndroidCharacter.getMirror('0').code - 31,
                385 - (ViewConfiguration.getPressedStateDuration() shr 16)
            ) as Class<*>
            // The value field's name is built with seed or 0xb, table[10] and table[9]. Stages six
            // and nine reuse this same triple for their stamp fields.
            val firstValueName = arrayOfNulls<Any>(1)
            decodeTextA((seed or 0xb).toByte(), table[10], table[9].toShort(), firstValueName)
            // get(null) returns the static value as an unchecked Object. It is handed to the
            // cached method as its first argument, so it has to be an Object array for that
            // invocation to succeed.
            val firstStored = firstStore.getField(firstValueName[0] as String).get(null)
            // The stored object goes in with the fixed stage constant and 0 to a static method
            // that takes an Object array and two ints. The cast of the return value to Array<Any?>
            // means that method must return an array, or a ClassCastException follows.
            firstCheck = try {
                val args = arrayOfNulls<Any>(3)
                args[2] = 0
                args[1] = -1426686669
                args[0] = firstStored
                // ByteStringArraysByteArrayCopier.invoke acts as a lookup cache keyed by an Int. A
                // hit skips the class resolution and the getMethod call. A miss resolves the
                // method and stores it under the same key, so stages one, seven and eight share
                // the entry at 1519073954, whichever of them fills it first.
                var method = ByteStringArraysByteArrayCopier.invoke.get(1519073954)
                if (method == null) {
                    method = (ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        18 - TextUtils.indexOf("", ""),
                        View.getDefaultSize(0, 0) + 1934
                    ) as Class<*>).getMethod(
                        "CoroutineDebuggingKt",
                        Array<Any>::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ByteStringArraysByteArrayCopier.invoke.put(1519073954, method)
                }
                (method as Method).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the callee in an
                // InvocationTargetException. Rethrowing the cause surfaces the callee's own
                // exception, and an exception with no cause, such as a ClassCastException from the
                // cast, is rethrown as it is.
                throw e.cause ?: e
            }
            // Advances the shared counter pair. The modulo keeps each counter within 0 to 127, and
            // later stages branch on the parity of these sums. For example, counterA at 3 gives
            // 18, so counterB becomes 18.
            val firstCounter = counterA + 15
            counterB = firstCounter % 128
        } else {
            // On the fresh path, the application context is used instead of context. The exception
            // is a ContextWrapper with no base, which yields null, because
            // ContextWrapper.getApplicationContext delegates to its base and would fail without
            // one.
            val appContext: Context? = if (context != null) {
                val contextCounter = counterA + 109
                counterB = contextCounter % 128
                if (context is ContextWrapper && context.baseContext == null) null else context.applicationContext
            } else {
                // This branch is reached only when context is null. currentContext still equals
                // context at this point, so appContext becomes null.
                currentContext
            }
            // The key method is invoked statically with this receiver and its result is cast to
            // Int. A null return or a return of another type throws, and because this call sits
            // outside any try, the InvocationTargetException propagates unwrapped.
            val key = Class.forName(keyClassName).getMethod(keyMethodName, Any::class.java).invoke(null, this) as Int
            // The fresh check receives the context, the key and the stage constant, in that order,
            // as a Context and two ints. This order differs from the reuse path, which puts the
            // constant in the second slot and 0 in the third.
            firstCheck = try {
                val args = arrayOfNulls<Any>(3)
                args[2] = -1426686669
                args[1] = key
                args[0] = appContext
                // The class and method names come from decodeTextB over tableBytesF, with the
                // seeds and lengths read from entries of that same table. They are resolved again
                // on every fresh computation, because this path does not use the cache.
                val names = tableBytesF
                val classOut = arrayOfNulls<Any>(1)
                decodeTextB(names[9], names[31].toInt(), names[16], classOut)
                val checkClass = Class.forName(classOut[0] as String)
                val methodOut = arrayOfNulls<Any>(1)
                decodeTextB((names[140] + 1).toByte(), (-names[3]).toShort().toInt(), names[116], methodOut)
                checkClass.getMethod(
                    methodOut[0] as String,
                    Context::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                ).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The fresh result and a new stamp are stored only when a context was available. With
            // a null context, neither static field is written, so the next broadcast computes
            // afresh again.
            if (appContext != null) {
                val firstStore = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                    (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                    TextUtils.indexOf("", "", 0, 0) + 17,
                    385 - View.MeasureSpec.getSize(0)
                ) as Class<*>
                val firstValueName = arrayOfNulls<Any>(1)
                decodeTextA((seed or 0xb).toByte(), table[10], table[9].toShort(), firstValueName)
                // Writes the fresh result into the static value field under the same decoded name
                // that the reuse path reads. Once a stamp is also written, the next broadcast can
                // take the reuse branch.
                firstStore.getField(firstValueName[0] as String).set(null, firstCheck)
                // The clock reading is taken after the value store. Any reflective failure here is
                // replaced by a RuntimeException that has no message and no cause.
                val now: Long = try {
                    Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val firstStampHolder = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                    KeyEvent.getDeadChar(0, 0).toChar(),
                    TextUtils.getCapsMode("", 0, 0) + 17,
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 385
                ) as Class<*>
                val firstStampOut = arrayOfNulls<Any>(1)
                decodeTextA((seed or 0x1b).toByte(), table[2], (table[69] - 1).toByte().toShort(), firstStampOut)
                // The stamp is written after the value. If the clock lookup fails, the new value
                // is already stored while the stamp keeps its previous contents.
                firstStampHolder.getField(firstStampOut[0] as String).set(null, now)
            }
        }
        // For the stage outcome, element 1 holds the expected number and element 0 the actual
        // number, each as the first entry of an IntArray. A slot holding anything other than a
        // non-empty IntArray throws here.
        val firstExpected = (firstCheck[1] as IntArray)[0]
        val firstActual = (firstCheck[0] as IntArray)[0]
        val firstResult: Array<Any?>
        if (firstActual == firstExpected) {
            // On a match, the first entry of element 3 is the token. The token and the check array
            // go back through the method cached under 1519073954, and the array returned becomes
            // firstResult, which the log arithmetic reads later.
            val firstToken = (firstCheck[3] as IntArray)[0]
            firstResult = try {
                val args = arrayOfNulls<Any>(3)
                args[2] = 0
                args[1] = firstToken
                args[0] = firstCheck
                var method = ByteStringArraysByteArrayCopier.invoke.get(1519073954)
                if (method == null) {
                    method = (ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                        (-1 - Process.getGidForName("")).toChar(),
                        TextUtils.indexOf("", "", 0, 0) + 18,
                        SystemClock.uptimeMillis().compareTo(0L) + 1933
                    ) as Class<*>).getMethod(
                        "CoroutineDebuggingKt",
                        Array<Any>::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ByteStringArraysByteArrayCopier.invoke.put(1519073954, method)
                }
                (method as Method).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        } else {
            Toast.makeText(null, firstActual / ((firstActual - 1) * firstActual % 2), 0).show()
            // The mismatch outcome builds firstResult the same way, from element 3 and the same
            // cached method. This gives the message arithmetic its input from either branch.
            val firstToken = (firstCheck[3] as IntArray)[0]
            firstResult = try {
                val args = arrayOfNulls<Any>(3)
                args[2] = 0
                args[1] = firstToken
                args[0] = firstCheck
                var method = ByteStringArraysByteArrayCopier.invoke.get(1519073954)
                if (method == null) {
                    val floatValue = TypedValue.complexToFloat(0)
                    method = (ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                        (48 - AndroidCharacter.getMirror('0').code).toChar(),
                        18 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        (if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1) + 1934
                    ) as Class<*>).getMethod(
                        "CoroutineDebuggingKt",
                        Array<Any>::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ByteStringArraysByteArrayCopier.invoke.put(1519073954, method)
                }
                (method as Method).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Stage two mirrors stage one with its own holder arguments, a clock window of 2012 and
        // the constant -835351797. Its stamp name comes from decodeTextA with the fixed seed 55
        // and the negated table[7].
        val secondHolder = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 17977).toChar(),
            17 - TextUtils.indexOf("", "", 0, 0),
            298 - View.getDefaultSize(0, 0)
        ) as Class<*>
        // Every stamp name decoded from the fixed seed 55 and the negated table[7] is the same
        // string. Stages two, four, five and seven read and write fields of that name on their own
        // holder classes.
        val fixedSeed: Byte = 55
        val secondSeed = (-table[7]).toByte()
        val secondStampName = arrayOfNulls<Any>(1)
        decodeTextA(fixedSeed, secondSeed, secondSeed.toShort(), secondStampName)
        val secondStamp = secondHolder.getField(secondStampName[0] as String).getLong(null)
        val secondCheck: Array<Any?>
        // The stored result is reused while the stamp plus 2012 is at least the clock reading. For
        // example, a stamp of 100 allows reuse until the reading passes 2112.
        if (secondStamp != -1L &&
            secondStamp + 2012L >= (Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long)
        ) {
            // Here counterB feeds counterA, the reverse of stage one. The two counters take turns
            // as source and target throughout onReceive.
            val secondCounter = counterB + 73
            counterA = secondCounter % 128
            val secondStore = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                (TextUtils.indexOf("", '0') + 17978).toChar(),
                17 - Color.alpha(0),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 298
            ) as Class<*>
            val secondValueName = arrayOfNulls<Any>(1)
            // The value name built from the negated table[58], table[2] and table[69] - 1 is
            // shared with stages five, eight and nine. Stage eight uses it as a stamp name rather
            // than a value name.
            decodeTextA((-table[58]).toByte(), table[2], (table[69] - 1).toByte().toShort(), secondValueName)
            val secondStored = secondStore.getField(secondValueName[0] as String).get(null)
            // The stored value is passed with the constant -835351797 to the method cached under
            // 2056748004. The match and mismatch outcomes of this stage call the same method.
            secondCheck = try {
                val args = arrayOfNulls<Any>(3)
                args[2] = 0
                args[1] = -835351797
                args[0] = secondStored
                var method = ByteStringArraysByteArrayCopier.invoke.get(2056748004)
                if (method == null) {
                    val floatValue = TypedValue.complexToFloat(0)
                    method = (ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                        ((Process.myTid() shr 22) + 32787).toChar(),
                        ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 23,
                        1868 - (if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1)
                    ) as Class<*>).getMethod(
                        "CoroutineDebuggingKt",
                        Array<Any>::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ByteStringArraysByteArrayCopier.invoke.put(2056748004, method)
                }
                (method as Method).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        } else {
            // The fresh path here uses no context. A no-argument constructor, cached under
            // 1177536927, creates an instance, which is passed with a null first argument and the
            // stage constant.
            secondCheck = try {
                var instanceConstructor = ByteStringArraysByteArrayCopier.invoke.get(1177536927)
                if (instanceConstructor == null) {
                    instanceConstructor = (ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                        (5428 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                        21 - (Process.myTid() shr 22),
                        452 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                    ) as Class<*>).getDeclaredConstructor()
                    ByteStringArraysByteArrayCopier.invoke.put(1177536927, instanceConstructor)
                }
                // newInstance runs the constructor on every fresh computation. Only the
                // Constructor object is cached, so each computation receives a new instance.
                val instance = (instanceConstructor as Constructor<*>).newInstance()
                val args = arrayOfNulls<Any>(3)
                args[2] = -835351797
                args[1] = instance
                args[0] = null
                // The check method is cached under 1768837474. Its name is the same decoded string
                // as this stage's stamp field, because it uses the same arguments. Its first two
                // parameter types are classes resolved through ArtificialStackFrames, and the
                // third is a primitive int.
                var method = ByteStringArraysByteArrayCopier.invoke.get(1768837474)
                if (method == null) {
                    val checkHolder = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                        (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 17976).toChar(),
                        17 - TextUtils.getTrimmedLength(""),
                        298 - (Process.myTid() shr 22)
                    ) as Class<*>
                    val methodSeed = (-table[7]).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeTextA(fixedSeed, methodSeed, methodSeed.toShort(), methodName)
                    val parameterTypes = arrayOfNulls<Class<*>>(3)
                    parameterTypes[0] = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                        (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                        36 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                        315 - Color.alpha(0)
                    ) as Class<*>
                    parameterTypes[1] = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                        (1172 - Drawable.resolveOpacity(0, 0)).toChar(),
                        35 - TextUtils.getOffsetAfter("", 0),
                        TextUtils.lastIndexOf("", '0') + 351
                    ) as Class<*>
                    parameterTypes[2] = Int::class.javaPrimitiveType
                    method = checkHolder.getMethod(methodName[0] as String, *parameterTypes)
                    ByteStringArraysByteArrayCopier.invoke.put(1768837474, method)
                }
                (method as Method).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Unlike stage one, stage two stores the fresh result and stamp unconditionally,
            // because no context gates this path.
            val storeFriction = ViewConfiguration.getScrollFriction()
            val secondStore = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 17977).toChar(),
                18 - (if (storeFriction > 0.0f) 1 else if (storeFriction == 0.0f) 0 else -1),
                TextUtils.indexOf("", '0', 0) + 299
            ) as Class<*>
            val secondValueName = arrayOfNulls<Any>(1)
            decodeTextA((-table[58]).toByte(), table[2], (table[69] - 1).toByte().toShort(), secondValueName)
            secondStore.getField(secondValueName[0] as String).set(null, secondCheck)
            val now: Long = try {
                Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val secondStampHolder = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                (Color.rgb(0, 0, 0) + 16795193).toChar(),
                18 - Process.getElapsedCpuTime().compareTo(0L),
                MotionEvent.axisFromString("") + 299
            ) as Class<*>
            val stampSeed = (-table[7]).toByte()
            val secondStampOut = arrayOfNulls<Any>(1)
            decodeTextA(fixedSeed, stampSeed, stampSeed.toShort(), secondStampOut)
            // The stamp name is decoded with the same fixed seed and the negated table[7] as the
            // read at the top of this stage, so the next broadcast sees this reading.
            secondStampHolder.getField(secondStampOut[0] as String).set(null, now)
        }
        // Stage two compares its first two elements like stage one, but it keeps its token in
        // element 2 instead of element 3.
        val secondExpected = (secondCheck[1] as IntArray)[0]
        val secondActual = (secondCheck[0] as IntArray)[0]
        val secondResult: Array<Any?>
        if (secondActual == secondExpected) {
            val secondToken = (secondCheck[2] as IntArray)[0]
            secondResult = try {
                val args = arrayOfNulls<Any>(3)
                args[2] = 0
                args[1] = secondToken
                args[0] = secondCheck
                var method = ByteStringArraysByteArrayCopier.invoke.get(2056748004)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    method = (ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                        (32788 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                        22 - ExpandableListView.getPackedPositionGroup(0L),
                        1868 - ExpandableListView.getPackedPositionGroup(0L)
                    ) as Class<*>).getMethod(
                        "CoroutineDebuggingKt",
                        Array<Any>::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ByteStringArraysByteArrayCopier.invoke.put(2056748004, method)
                }
                (method as Method).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        } else {
            Toast.makeText(null, secondActual / ((secondActual - 1) * secondActual % 2), 0).show()
            // The mismatch outcome also produces secondResult through the cached method, so the
            // later arithmetic reads element 2 of secondResult in both cases.
            val secondToken = (secondCheck[2] as IntArray)[0]
            secondResult = try {
                val args = arrayOfNulls<Any>(3)
                args[2] = 0
                args[1] = secondToken
                args[0] = secondCheck
                var method = ByteStringArraysByteArrayCopier.invoke.get(2056748004)
                if (method == null) {
                    method = (ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                        (Color.red(0) + 32787).toChar(),
                        SystemClock.uptimeMillis().compareTo(0L) + 21,
                        1868 - (ViewConfiguration.getTouchSlop() shr 8)
                    ) as Class<*>).getMethod(
                        "CoroutineDebuggingKt",
                        Array<Any>::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ByteStringArraysByteArrayCopier.invoke.put(2056748004, method)
                }
                (method as Method).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Stage three reuses stage one's stamp-name triple on its own holder, with a clock window
        // of 4611686018427387771. For a stamp of 0, the stored result is reused until the clock
        // reading passes that constant.
        val thirdHolder = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
            18 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 402
        ) as Class<*>
        val thirdStampName = arrayOfNulls<Any>(1)
        decodeTextA((seed or 0x1b).toByte(), table[2], (table[69] - 1).toByte().toShort(), thirdStampName)
        val thirdStamp = thirdHolder.getField(thirdStampName[0] as String).getLong(null)
        val thirdCheck: Array<Any?>
        if (thirdStamp != -1L &&
            thirdStamp + 4611686018427387771L >=
            (Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long)
        ) {
            val thirdStore = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                Color.argb(0, 0, 0, 0).toChar(),
                18 - TextUtils.indexOf("", "", 0, 0),
                TextUtils.indexOf("", '0') + 403
            ) as Class<*>
            val valueSeed = table[10]
            val thirdValueName = arrayOfNulls<Any>(1)
            // The value name built from table[52] + 1 and table[10] is shared with stages four,
            // six and seven.
            decodeTextA((table[52] + 1).toByte(), valueSeed, valueSeed.toShort(), thirdValueName)
            val thirdStored = thirdStore.getField(thirdValueName[0] as String).get(null)
            // On reuse, the stored value and the constant 1216250733 go to the method named
            // coroutineCreation, which is cached under -1650971099. That method needs an Object
            // array and two ints.
            thirdCheck = try {
                val args = arrayOfNulls<Any>(3)
                args[2] = 0
                args[1] = 1216250733
                args[0] = thirdStored
                var method = ByteStringArraysByteArrayCopier.invoke.get(-1650971099)
                if (method == null) {
                    method = (ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                        (8061 - TextUtils.indexOf("", "", 0)).toChar(),
                        SystemClock.uptimeMillis().compareTo(0L) + 16,
                        ExpandableListView.getPackedPositionChild(0L) + 1891
                    ) as Class<*>).getMethod(
                        "coroutineCreation",
                        Array<Any>::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ByteStringArraysByteArrayCopier.invoke.put(-1650971099, method)
                }
                (method as Method).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        } else {
            // This context branch resolves the application context like stage one's but does not
            // advance the counters.
            val appContext: Context? = if (context != null) {
                if (context is ContextWrapper && context.baseContext == null) null else context.applicationContext
            } else {
                currentContext
            }
            val key = Class.forName(keyClassName).getMethod(keyMethodName, Any::class.java).invoke(null, this) as Int
            thirdCheck = try {
                // This fresh check takes four arguments, a Context and three ints: the context,
                // the key, 0, and the stage constant last.
                val args = arrayOfNulls<Any>(4)
                args[3] = 1216250733
                args[2] = 0
                args[1] = key
                args[0] = appContext
                val names = tableBytesF
                val classOut = arrayOfNulls<Any>(1)
                decodeTextB(names[40], 100, (names[84] - 1).toByte(), classOut)
                val checkClass = Class.forName(classOut[0] as String)
                val methodOut = arrayOfNulls<Any>(1)
                decodeTextB(names[97], 169, names[31], methodOut)
                checkClass.getMethod(
                    methodOut[0] as String,
                    Context::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                ).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Stage three stores the fresh result and a new stamp whether or not a context was
            // found.
            val thirdStore = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                (Process.myTid() shr 22).toChar(),
                TextUtils.indexOf("", '0') + 19,
                402 - KeyEvent.keyCodeFromString("")
            ) as Class<*>
            val valueSeed = table[10]
            val thirdValueName = arrayOfNulls<Any>(1)
            decodeTextA((table[52] + 1).toByte(), valueSeed, valueSeed.toShort(), thirdValueName)
            thirdStore.getField(thirdValueName[0] as String).set(null, thirdCheck)
            val now: Long = try {
                Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val thirdStampHolder = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                Color.red(0).toChar(),
                17 - KeyEvent.getModifierMetaStateMask().toByte(),
                KeyEvent.getModifierMetaStateMask().toByte() + 403
            ) as Class<*>
            val thirdStampOut = arrayOfNulls<Any>(1)
            decodeTextA((seed or 0x1b).toByte(), table[2], (table[69] - 1).toByte().toShort(), thirdStampOut)
            thirdStampHolder.getField(thirdStampOut[0] as String).set(null, now)
        }
        val thirdExpected = (thirdCheck[1] as IntArray)[0]
        // A mismatch skips the whole nested block and reaches the end of onReceive, where the
        // failure path throws. A match leads into stages four to nine and the logging.
        if ((thirdCheck[0] as IntArray)[0] == thirdExpected) {
            // Stage three's token is the first entry of element 4. With the check array it yields
            // thirdResult, which supplies the log argument count.
            val thirdToken = (thirdCheck[4] as IntArray)[0]
            val thirdResult: Array<Any?> = try {
                val args = arrayOfNulls<Any>(3)
                args[2] = 0
                args[1] = thirdToken
                args[0] = thirdCheck
                var method = ByteStringArraysByteArrayCopier.invoke.get(-1650971099)
                if (method == null) {
                    method = (ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                        (8061 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                        16 - TextUtils.lastIndexOf("", '0', 0),
                        1890 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                    ) as Class<*>).getMethod(
                        "coroutineCreation",
                        Array<Any>::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ByteStringArraysByteArrayCopier.invoke.put(-1650971099, method)
                }
                (method as Method).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val fourthDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val fourthLength = PointF.length(0.0f, 0.0f)
            val fourthFriction = ViewConfiguration.getScrollFriction()
            // The holder arguments for stage four are built from sign values of library results,
            // each mapped to -1, 0 or 1 by the same chained comparison used elsewhere.
            val fourthHolder = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                (if (fourthDegrees > 0.0) 1 else if (fourthDegrees == 0.0) 0 else -1).toChar(),
                (if (fourthLength > 0.0f) 1 else if (fourthLength == 0.0f) 0 else -1) + 16,
                (if (fourthFriction > 0.0f) 1 else if (fourthFriction == 0.0f) 0 else -1) + 801
            ) as Class<*>
            val fourthSeed = (-table[7]).toByte()
            val fourthStampName = arrayOfNulls<Any>(1)
            decodeTextA(fixedSeed, fourthSeed, fourthSeed.toShort(), fourthStampName)
            val fourthStamp = fourthHolder.getField(fourthStampName[0] as String).getLong(null)
            // fourthFromStore stays false for a stamp of -1, which forces the fresh computation
            // below.
            var fourthFromStore = false
            if (fourthStamp != -1L) {
                // The parity of the updated counter selects one of two clock comparisons. For
                // example, counterB at 1 gives 10, an even value, which selects the additive
                // comparison with the window 4611686018427387835.
                val fourthCounter = counterB + 9
                counterA = fourthCounter % 128
                fourthFromStore = if (fourthCounter % 2 != 0) {
                    fourthStamp - 4611686018427387835L >= (Class.forName(clockClassName)
                        .getDeclaredMethod(clockMethodName, *arrayOfNulls<Class<*>>(1))
                        .invoke(null, *arrayOfNulls<Any>(1)) as Long)
                } else {
                    fourthStamp + 4611686018427387835L >=
                        (Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long)
                }
            }
            val fourthCheck: Array<Any?>
            // On reuse, the stored value and the constant -945041678 go to the coroutineCreation
            // method cached under -107327677, the same entry used on the stage's success path.
            if (fourthFromStore) {
                val fourthStore = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                    16 - (Process.myTid() shr 22),
                    TextUtils.indexOf("", "", 0) + 802
                ) as Class<*>
                val valueSeed = table[10]
                val fourthValueName = arrayOfNulls<Any>(1)
                decodeTextA((table[52] + 1).toByte(), valueSeed, valueSeed.toShort(), fourthValueName)
                val fourthStored = fourthStore.getField(fourthValueName[0] as String).get(null)
                fourthCheck = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = 0
                    args[1] = -945041678
                    args[0] = fourthStored
                    var method = ByteStringArraysByteArrayCopier.invoke.get(-107327677)
                    if (method == null) {
                        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val floatValue = TypedValue.complexToFloat(0)
                        method = (ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                            (1 - keyTimeout.compareTo(0L)).toChar(),
                            23 - (if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1),
                            AndroidCharacter.getMirror('0').code + 1955
                        ) as Class<*>).getMethod(
                            "coroutineCreation",
                            Array<Any>::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ByteStringArraysByteArrayCopier.invoke.put(-107327677, method)
                    }
                    (method as Method).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Advances counterA from counterB after a reuse. The result stays within 0 to 127.
                val storeCounter = counterB + 35
                counterA = storeCounter % 128
            } else {
                val appContext: Context? = if (context != null) {
                    if (context is ContextWrapper && context.baseContext == null) null else context.applicationContext
                } else {
                    currentContext
                }
                val key = Class.forName(keyClassName).getMethod(keyMethodName, Any::class.java).invoke(null, this) as Int
                // The fresh check has the same four-argument shape as stage three's: the context,
                // the key, 0 and the constant.
                fourthCheck = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = -945041678
                    args[2] = 0
                    args[1] = key
                    args[0] = appContext
                    val names = tableBytesF
                    // The class-name index is classSeed OR 0xb8, truncated to a Short. decodeTextB
                    // then adds 4, so the start position depends on the bits of the table entry as
                    // well as on the fixed mask.
                    val classSeed = names[8]
                    val classOut = arrayOfNulls<Any>(1)
                    decodeTextB(classSeed, (classSeed.toInt() or 0xb8).toShort().toInt(), names[131], classOut)
                    val checkClass = Class.forName(classOut[0] as String)
                    val methodOut = arrayOfNulls<Any>(1)
                    // The method name uses the same decodeTextB arguments as stage three's fresh
                    // check, so both fresh paths call a method of the same name on the classes
                    // they each resolve.
                    decodeTextB(names[97], 169, names[31], methodOut)
                    checkClass.getMethod(
                        methodOut[0] as String,
                        Context::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    ).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // As in stage one, the fresh result and stamp are stored only when an application
                // context was found.
                if (appContext != null) {
                    val fourthStore = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                        Gravity.getAbsoluteGravity(0, 0).toChar(),
                        16 - KeyEvent.keyCodeFromString(""),
                        802 - TextUtils.getOffsetAfter("", 0)
                    ) as Class<*>
                    val valueSeed = table[10]
                    val fourthValueName = arrayOfNulls<Any>(1)
                    decodeTextA((table[52] + 1).toByte(), valueSeed, valueSeed.toShort(), fourthValueName)
                    fourthStore.getField(fourthValueName[0] as String).set(null, fourthCheck)
                    val now: Long = try {
                        Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
                    } catch (e: Exception) {
                        throw RuntimeException()
                    }
                    val fourthStampHolder = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                        (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 16,
                        802 - (KeyEvent.getMaxKeyCode() shr 16)
                    ) as Class<*>
                    val stampSeed = (-table[7]).toByte()
                    val fourthStampOut = arrayOfNulls<Any>(1)
                    decodeTextA(fixedSeed, stampSeed, stampSeed.toShort(), fourthStampOut)
                    fourthStampHolder.getField(fourthStampOut[0] as String).set(null, now)
                }
            }
            val fourthExpected = (fourthCheck[1] as IntArray)[0]
            // A mismatch throws a NullPointerException. Elements 2 and 3 are cast to String first,
            // so a value of another type in either slot throws a ClassCastException instead.
            if ((fourthCheck[0] as IntArray)[0] != fourthExpected) {
                val failures = ArrayList<Any?>()
                failures.add(fourthCheck[2] as String)
                failures.add(fourthCheck[3] as String)
                throw NullPointerException()
            }
            // Stage four's token is the first entry of element 4. The returned fourthResult
            // supplies the last part of the substring start index.
            val fourthToken = (fourthCheck[4] as IntArray)[0]
            val fourthResult: Array<Any?> = try {
                val args = arrayOfNulls<Any>(3)
                args[2] = 0
                args[1] = fourthToken
                args[0] = fourthCheck
                var method = ByteStringArraysByteArrayCopier.invoke.get(-107327677)
                if (method == null) {
                    method = (ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                        TextUtils.getTrimmedLength("").toChar(),
                        22 - TextUtils.lastIndexOf("", '0', 0),
                        2003 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                    ) as Class<*>).getMethod(
                        "coroutineCreation",
                        Array<Any>::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ByteStringArraysByteArrayCopier.invoke.put(-107327677, method)
                }
                (method as Method).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Logging and the Runnable happen only when the intent is non-null and carries an
            // action. Otherwise control goes straight to stage five.
            if (intent != null) {
                val action = intent.action
                if (action != null) {
                    // The literal is concatenated before substring runs, so the computed start
                    // index counts from its first character. An index past its length or below
                    // zero throws a StringIndexOutOfBoundsException.
                    val prefixed = "9|" + "onReceive: action="
                    // The prefix length and the log argument count are derived from the check results
                    val firstKey = (firstResult[3] as IntArray)[0]
                    val firstSquare = firstKey * firstKey
                    val firstProduct = -(1148571097 * firstKey)
                    // (a or b) shl 1 minus (a xor b) equals a + b, so firstSum is firstSquare +
                    // firstProduct.
                    val firstSum = ((firstSquare or firstProduct) shl 1) - (firstSquare xor firstProduct)
                    val firstScaled = -(firstKey * 1758076611)
                    // (a and b) + (a or b) also equals a + b, so firstPolynomial is firstSum +
                    // firstScaled. The whole value is key squared minus 2906647708 times the key,
                    // computed with wrapping.
                    val firstPolynomial = (firstSum and firstScaled) + (firstScaled or firstSum)
                    // The same or/xor identity adds the constant, so firstMixed is firstPolynomial
                    // + 0x49ddffc4.
                    val firstMixed = ((firstPolynomial or 0x49ddffc4) shl 1) - (0x49ddffc4 xor firstPolynomial)
                    // firstMixed shr 27 lies in -16 to 15, and subtracting 63 then dividing by 32
                    // truncates to -1 for a non-negative firstMixed and to -2 for a negative one.
                    // For example, 0 gives -63/32 = -1, and -1 gives -64/32 = -2.
                    val firstHigh = ((firstMixed shr 27) - 63) / 32
                    // This adds 1, so firstHighNext is 0 for a non-negative firstMixed and -1 for
                    // a negative one.
                    val firstHighNext = ((firstHigh or 1) shl 1) - (firstHigh xor 1)
                    val firstShifted = firstMixed shr 25
                    // With the and/or identity and 0xfe.inv() being -255, this is (shifted - 255)
                    // / 128. For shifted 0 that gives -1, and for -1 it gives -2, so firstLow + 1
                    // is the same sign mask as firstHighNext.
                    val firstLow = ((firstShifted and 0xfe.inv()) + (firstShifted or 0xffffff01.toInt())) / 128
                    // Adding the sign mask and XOR-ing with it takes the absolute value, so
                    // firstNegated is minus the absolute value of firstMixed. For example,
                    // firstMixed -5 gives (-6) xor -1 = 5, which negates to -5.
                    val firstNegated = -(((firstMixed and firstHighNext) + (firstHighNext or firstMixed)) xor
                        ((firstLow xor 1) + ((firstLow and 1) shl 1)))
                    // The or/xor identity adds 2, so firstValue is 2 minus the absolute value of
                    // firstMixed.
                    val firstValue = ((firstNegated or 2) shl 1) - (firstNegated xor 2)
                    val firstTop = firstValue shr 19
                    // 0xffffc001 is -16383, so this is (firstTop - 16383) / 8192. That gives -1
                    // when firstValue is non-negative and -2 when it is negative.
                    val firstTopScaled = ((firstTop xor 0xffffc001.toInt()) + ((firstTop and 0x3ffe.inv()) shl 1)) / 8192
                    val firstTopNext = ((firstTopScaled or 1) shl 1) - (firstTopScaled xor 1)
                    // firstTopNext + 1 is 1 or 0, and its negation -1 or 0 masks firstValue. The
                    // divisor is therefore firstValue times 335 for a non-negative firstValue. For
                    // example, firstMixed 0 gives firstValue 2, a divisor of 670 and a firstOffset
                    // of 950.
                    val firstOffset =
                        636500 / ((-(((firstTopNext or 1) shl 1) - (firstTopNext xor 1)) and firstValue) * 335)
                    // The key is the first entry of element 2 of secondResult, matching the token
                    // slot stage two used.
                    val secondKey = (secondResult[2] as IntArray)[0]
                    // Since the inverse of y equals -y - 1, subtracting the inverse and then 1
                    // adds y back. secondSum is therefore key squared minus 778946596 times the
                    // key.
                    val secondSum = secondKey * secondKey - (-(778946596 * secondKey)).inv() - 1
                    val secondScaled = -(secondKey * -1657027114)
                    val secondPolynomial = (secondSum and secondScaled) + (secondScaled or secondSum)
                    // secondMixed is secondSum + secondScaled + 0xcfb45609 by the and/or identity,
                    // so the key's net coefficient is 878080518.
                    val secondMixed = (secondPolynomial and 0xcfb45609.toInt()) + (0xcfb45609.toInt() or secondPolynomial)
                    // secondMixed shr 20 lies in -2048 to 2047, so (x - 8191) / 4096 is -1 when
                    // secondMixed is non-negative and -2 when it is negative. Adding 1 on the next
                    // line gives the sign mask.
                    val secondHigh = ((secondMixed shr 20) - 8191) / 4096
                    val secondHighNext = (secondHigh xor 1) + ((secondHigh and 1) shl 1)
                    val secondShifted = secondMixed shr 19
                    // 0xffffc001 is -16383, so secondLow is (shifted - 16383) / 8192, which is -1
                    // or -2 by sign. secondLow + 1 is the same sign mask.
                    val secondLow =
                        ((secondShifted xor 0xffffc001.toInt()) + ((secondShifted and 0x3ffe.inv()) shl 1)) / 8192
                    // As in the first block, adding the sign mask and XOR-ing with it gives the
                    // absolute value, so secondNegated is minus the absolute value of secondMixed.
                    val secondNegated = -(((secondMixed xor secondHighNext) + ((secondHighNext and secondMixed) shl 1)) xor
                        ((secondLow and 1) + (secondLow or 1)))
                    // The or/xor identity adds 5, so secondValue is 5 minus the absolute value of
                    // secondMixed.
                    val secondValue = ((secondNegated or 5) shl 1) - (secondNegated xor 5)
                    val secondTop = secondValue shr 16
                    // 0xfffe0001 is -131071, so this is (secondTop - 131071) / 65536 + 1. The
                    // result is 0 for a non-negative secondValue and -1 for a negative one.
                    val secondTopNext =
                        (((secondTop or 0xfffe0001.toInt()) shl 1) - (secondTop xor 0xfffe0001.toInt())) / 65536 + 1
                    // The mask keeps secondValue only when it is non-negative. For example,
                    // secondMixed 0 gives 5, a divisor of 2910 and a term of 120, which is added
                    // to firstOffset.
                    val combinedOffset =
                        firstOffset + 349200 / ((-((secondTopNext and 1) + (secondTopNext or 1)) and secondValue) * 582)
                    // The key is the first entry of element 4 of fourthResult. The mix is key
                    // squared minus 2506571646 times the key plus 885575809, computed with
                    // wrapping.
                    val fourthKey = (fourthResult[4] as IntArray)[0]
                    val fourthSquare = fourthKey * fourthKey
                    val fourthProduct = -(1890938152 * fourthKey)
                    val fourthSum = ((fourthSquare or fourthProduct) shl 1) - (fourthSquare xor fourthProduct)
                    val fourthScaled = -(fourthKey * 615633494)
                    val fourthMixed = (fourthSum and fourthScaled) + (fourthScaled or fourthSum) - -885575809
                    // (x - 1023) / 512 + 1, where x is fourthMixed shr 23 in the range -256 to
                    // 255, is 0 for a non-negative fourthMixed and -1 for a negative one.
                    val fourthHighNext = ((fourthMixed shr 23) - 1023) / 512 + 1
                    val fourthShifted = fourthMixed shr 26
                    // 0x7e.inv() is -127, so fourthLow is (shifted - 127) / 64, which is -1 or -2
                    // by the sign of fourthMixed.
                    val fourthLow = ((fourthShifted and 0x7e.inv()) + (fourthShifted or 0xffffff81.toInt())) / 64
                    // The XOR of the two sign-adjusted terms gives the absolute value of
                    // fourthMixed, so fourthValue is 3 minus that absolute value.
                    val fourthValue = -(((fourthLow xor 1) + ((fourthLow and 1) shl 1)) xor
                        ((fourthMixed and fourthHighNext) + (fourthHighNext or fourthMixed))) + 3
                    // fourthValue shr 28 lies in -8 to 7, so (x - 31) / 16 is -1 or -2. Adding 1
                    // on the next line again gives the sign mask.
                    val fourthTop = ((fourthValue shr 28) - 31) / 16
                    val fourthTopNext = (fourthTop and 1) + (fourthTop or 1)
                    // The start index is combinedOffset plus -6110028 divided by fourthValue times
                    // 1907, with negative values masked. If firstMixed, secondMixed and
                    // fourthMixed are all 0, the terms are 950, 120 and -1068, so substring starts
                    // at 2 and drops the two-character prefix.
                    val message = prefixed.substring(
                        combinedOffset + -6110028 /
                            ((fourthValue and -((fourthTopNext xor 1) + ((fourthTopNext and 1) shl 1))) * 1907)
                    ) + action
                    // The key is the first entry of element 4 of thirdResult. The mix is key
                    // squared plus 162463648 times the key plus 1865419008, computed with
                    // wrapping.
                    val thirdKey = (thirdResult[4] as IntArray)[0]
                    val thirdSquare = thirdKey * thirdKey
                    val thirdProduct = -(474590380 * thirdKey)
                    val thirdSum = (thirdSquare xor thirdProduct) + ((thirdSquare and thirdProduct) shl 1)
                    val thirdScaled = -(thirdKey * -637054028)
                    val thirdMixed = (thirdSum and thirdScaled) + (thirdScaled or thirdSum) - -1865419008
                    val thirdShifted = thirdMixed shr 26
                    // With 0xffffff81 being -127, this is (shifted - 127) / 64 + 1, the sign mask
                    // of thirdMixed.
                    val thirdHighNext =
                        ((thirdShifted xor 0xffffff81.toInt()) + ((thirdShifted and 0x7e.inv()) shl 1)) / 64 + 1
                    val thirdMidShifted = thirdMixed shr 23
                    // 0xfffffc01 is -1023, so thirdLow is (shifted - 1023) / 512, which is -1 or
                    // -2 by sign.
                    val thirdLow =
                        ((thirdMidShifted xor 0xfffffc01.toInt()) + ((thirdMidShifted and 0x3fe.inv()) shl 1)) / 512
                    val thirdNegated = -(((thirdMixed xor thirdHighNext) + ((thirdHighNext and thirdMixed) shl 1)) xor
                        ((thirdLow and 1) + (thirdLow or 1)))
                    // The xor/and identity adds 8 to minus the absolute value, so thirdValue is 8
                    // minus the absolute value of thirdMixed.
                    val thirdValue = (thirdNegated xor 8) + ((thirdNegated and 8) shl 1)
                    val thirdTop = thirdValue shr 22
                    val thirdTopScaled =
                        (((thirdTop or 0xfffff801.toInt()) shl 1) - (thirdTop xor 0xfffff801.toInt())) / 1024
                    val thirdTopNext = ((thirdTopScaled or 1) shl 1) - (thirdTopScaled xor 1)
                    // The argument array size is 0 divided by the masked thirdValue times 360. For
                    // example, thirdMixed 0 gives a divisor of 2880 and an empty argument array,
                    // so only the message is passed.
                    Timber.i(
                        message,
                        *arrayOfNulls<Any>(
                            0 / ((-((thirdTopNext xor 1) + ((thirdTopNext and 1) shl 1)) and thirdValue) * 360)
                        )
                    )
                    // Only the three actions in ACTIONS trigger the Runnable. Any other action is
                    // logged and the method continues to stage five.
                    if (ACTIONS.contains(action)) {
                        onReceive.run()
                    }
                }
            }

            // Stage five begins after the logging, whether or not an intent or action arrived.
            val fifthDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val fifthHolder = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                (if (fifthDegrees > 0.0) 1 else if (fifthDegrees == 0.0) 0 else -1).toChar(),
                15 - KeyEvent.getModifierMetaStateMask().toByte(),
                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 1447
            ) as Class<*>
            val fifthSeed = (-table[7]).toByte()
            val fifthStampName = arrayOfNulls<Any>(1)
            decodeTextA(fixedSeed, fifthSeed, fifthSeed.toShort(), fifthStampName)
            // The stamp name again comes from the fixed seed 55 and the negated table[7], this
            // time on the stage-five holder.
            val fifthStamp = fifthHolder.getField(fifthStampName[0] as String).getLong(null)
            var fifthFromStore = false
            // A recorded stamp also advances counterB from counterA. Reuse then holds while the
            // stamp plus 4611686018427387823 is at least the clock reading.
            if (fifthStamp != -1L) {
                val fifthCounter = counterA + 75
                counterB = fifthCounter % 128
                fifthFromStore = fifthStamp + 4611686018427387823L >=
                    (Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long)
            }
            val fifthCheck: Array<Any?>
            // On reuse, the stored value and the constant 889796681 go to the method named
            // accessartificialFrame, which is cached under 1240524238 and shared with this stage's
            // success path.
            if (fifthFromStore) {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val fifthStore = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                    (ViewConfiguration.getScrollBarSize() shr 8) + 16,
                    AndroidCharacter.getMirror('0').code + 1400
                ) as Class<*>
                val fifthValueName = arrayOfNulls<Any>(1)
                decodeTextA((-table[58]).toByte(), table[2], (table[69] - 1).toByte().toShort(), fifthValueName)
                val fifthStored = fifthStore.getField(fifthValueName[0] as String).get(null)
                fifthCheck = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = 0
                    args[1] = 889796681
                    args[0] = fifthStored
                    var method = ByteStringArraysByteArrayCopier.invoke.get(1240524238)
                    if (method == null) {
                        method = (ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                            (KeyEvent.getDeadChar(0, 0) + 38774).toChar(),
                            (Process.myPid() shr 22) + 28,
                            1974 - TextUtils.indexOf("", '0')
                        ) as Class<*>).getMethod(
                            "accessartificialFrame",
                            Array<Any>::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ByteStringArraysByteArrayCopier.invoke.put(1240524238, method)
                    }
                    (method as Method).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                // The application context is resolved as in stage one, and this branch also
                // advances counterA from counterB.
                val appContext: Context? = if (context != null) {
                    val contextCounter = counterB + 103
                    counterA = contextCounter % 128
                    if (context is ContextWrapper && context.baseContext == null) null else context.applicationContext
                } else {
                    currentContext
                }
                val key = Class.forName(keyClassName).getMethod(keyMethodName, Any::class.java).invoke(null, this) as Int
                fifthCheck = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = 889796681
                    args[1] = key
                    args[0] = appContext
                    val names = tableBytesF
                    val classOut = arrayOfNulls<Any>(1)
                    // The decodeTextB start indexes 227 and 261 are fixed here, while the seeds
                    // and lengths still come from tableBytesF. Stage eight reuses the method-name
                    // arguments of 261 and names[31].
                    decodeTextB(names[40], 227, names[12], classOut)
                    val checkClass = Class.forName(classOut[0] as String)
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeTextB(names[97], 261, names[31], methodOut)
                    checkClass.getMethod(
                        methodOut[0] as String,
                        Context::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    ).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The fresh result and stamp are stored only when an application context was
                // found.
                if (appContext != null) {
                    val fifthStore = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                        (Process.myPid() shr 22).toChar(),
                        View.MeasureSpec.getMode(0) + 16,
                        1448 - (ViewConfiguration.getScrollBarSize() shr 8)
                    ) as Class<*>
                    val fifthValueName = arrayOfNulls<Any>(1)
                    decodeTextA((-table[58]).toByte(), table[2], (table[69] - 1).toByte().toShort(), fifthValueName)
                    fifthStore.getField(fifthValueName[0] as String).set(null, fifthCheck)
                    val now: Long = try {
                        Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
                    } catch (e: Exception) {
                        throw RuntimeException()
                    }
                    val minVolume = AudioTrack.getMinVolume()
                    val holderChar = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                    val holderLength = View.resolveSize(0, 0) + 16
                    val maxVolume = AudioTrack.getMaxVolume()
                    val fifthStampHolder = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                        holderChar,
                        holderLength,
                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1447
                    ) as Class<*>
                    val stampSeed = (-table[7]).toByte()
                    val fifthStampOut = arrayOfNulls<Any>(1)
                    decodeTextA(fixedSeed, stampSeed, stampSeed.toShort(), fifthStampOut)
                    fifthStampHolder.getField(fifthStampOut[0] as String).set(null, now)
                }
            }
            // A mismatch skips to the final else of this stage, which throws a RuntimeException
            // whose message is the actual value in decimal.
            val fifthExpected = (fifthCheck[1] as IntArray)[0]
            val fifthActual = (fifthCheck[0] as IntArray)[0]
            if (fifthActual == fifthExpected) {
                val fifthToken = (fifthCheck[2] as IntArray)[0]
                // The token is the first entry of element 2. The array returned by the cached
                // method is not kept.
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = 0
                    args[1] = fifthToken
                    args[0] = fifthCheck
                    var method = ByteStringArraysByteArrayCopier.invoke.get(1240524238)
                    if (method == null) {
                        val holderChar = (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 38773).toChar()
                        val holderLength = KeyEvent.getModifierMetaStateMask().toByte() + 29
                        val floatValue = TypedValue.complexToFloat(0)
                        method = (ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                            holderChar,
                            holderLength,
                            1975 - (if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1)
                        ) as Class<*>).getMethod(
                            "accessartificialFrame",
                            Array<Any>::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ByteStringArraysByteArrayCopier.invoke.put(1240524238, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Stage six reads its stamp under stage one's value name, decoded from seed or
                // 0xb, table[10] and table[9], on its own holder class.
                val sixthHolder = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                    ((KeyEvent.getMaxKeyCode() shr 16) + 4233).toChar(),
                    View.combineMeasuredStates(0, 0) + 17,
                    SystemClock.elapsedRealtimeNanos().compareTo(0L) + 484
                ) as Class<*>
                val sixthStampName = arrayOfNulls<Any>(1)
                decodeTextA((seed or 0xb).toByte(), table[10], table[9].toShort(), sixthStampName)
                val sixthStamp = sixthHolder.getField(sixthStampName[0] as String).getLong(null)
                var sixthFromStore = false
                // The counter parity picks the comparison again. For example, counterB at 4 gives
                // 27, an odd value, which selects the first branch.
                if (sixthStamp != -1L) {
                    val sixthCounter = counterB + 23
                    counterA = sixthCounter % 128
                    sixthFromStore = if (sixthCounter % 2 != 0) {
                        sixthStamp / 4611686018427387756L >= (Class.forName(clockClassName)
                            .getDeclaredMethod(clockMethodName, *arrayOfNulls<Class<*>>(1))
                            .invoke(null, *arrayOfNulls<Any>(1)) as Long)
                    } else {
                        sixthStamp + 4611686018427387756L >=
                            (Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long)
                    }
                }
                val sixthCheck: Array<Any?>
                // On reuse, the stored value and the constant -35429028 go to the
                // CoroutineDebuggingKt method cached under 446994565.
                if (sixthFromStore) {
                    val sixthStore = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                        (ImageFormat.getBitsPerPixel(0) + 4234).toChar(),
                        17 - KeyEvent.normalizeMetaState(0),
                        485 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    ) as Class<*>
                    val valueSeed = table[10]
                    val sixthValueName = arrayOfNulls<Any>(1)
                    decodeTextA((table[52] + 1).toByte(), valueSeed, valueSeed.toShort(), sixthValueName)
                    val sixthStored = sixthStore.getField(sixthValueName[0] as String).get(null)
                    sixthCheck = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = 0
                        args[1] = -35429028
                        args[0] = sixthStored
                        var method = ByteStringArraysByteArrayCopier.invoke.get(446994565)
                        if (method == null) {
                            method = (ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                23 - View.MeasureSpec.getMode(0),
                                1951 - TextUtils.indexOf("", '0')
                            ) as Class<*>).getMethod(
                                "CoroutineDebuggingKt",
                                Array<Any>::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ByteStringArraysByteArrayCopier.invoke.put(446994565, method)
                        }
                        (method as Method).invoke(null, *args) as Array<Any?>
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val key = Class.forName(keyClassName).getMethod(keyMethodName, Any::class.java)
                        .invoke(null, this) as Int
                    // The fresh computation constructs an instance through a single-int
                    // constructor, cached under 682575958, with the argument -1885222909.
                    val instance: Any? = try {
                        val args = arrayOf<Any?>(-1885222909)
                        var instanceConstructor = ByteStringArraysByteArrayCopier.invoke.get(682575958)
                        if (instanceConstructor == null) {
                            instanceConstructor = (ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                                (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toChar(),
                                11 - ImageFormat.getBitsPerPixel(0),
                                ImageFormat.getBitsPerPixel(0) + 474
                            ) as Class<*>).getDeclaredConstructor(Int::class.javaPrimitiveType)
                            ByteStringArraysByteArrayCopier.invoke.put(682575958, instanceConstructor)
                        }
                        (instanceConstructor as Constructor<*>).newInstance(*args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The fresh check is a direct static call, not a reflective one, taking the
                    // key, 0, the constructed instance and the stage constant. No context is
                    // involved, and the store below is not gated.
                    sixthCheck = HeightBehavior.`coroutineCreation$331c04`(key, 0, instance, -35429028)
                    val sixthStore = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                        (4233 - TextUtils.getOffsetAfter("", 0)).toChar(),
                        17 - (ViewConfiguration.getEdgeSlop() shr 16),
                        486 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
                    ) as Class<*>
                    val valueSeed = table[10]
                    val sixthValueName = arrayOfNulls<Any>(1)
                    decodeTextA((table[52] + 1).toByte(), valueSeed, valueSeed.toShort(), sixthValueName)
                    sixthStore.getField(sixthValueName[0] as String).set(null, sixthCheck)
                    val now: Long = try {
                        Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
                    } catch (e: Exception) {
                        throw RuntimeException()
                    }
                    val sixthStampHolder = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                        (KeyEvent.getDeadChar(0, 0) + 4233).toChar(),
                        17 - View.getDefaultSize(0, 0),
                        485 - Color.argb(0, 0, 0, 0)
                    ) as Class<*>
                    val sixthStampOut = arrayOfNulls<Any>(1)
                    decodeTextA((seed or 0xb).toByte(), table[10], table[9].toShort(), sixthStampOut)
                    sixthStampHolder.getField(sixthStampOut[0] as String).set(null, now)
                }
                val sixthExpected = (sixthCheck[1] as IntArray)[0]
                val sixthActual = (sixthCheck[0] as IntArray)[0]
                // A mismatch reaches the final else of this stage, which throws a RuntimeException
                // carrying the actual value.
                if (sixthActual == sixthExpected) {
                    // After the update, the parity of parityCounter picks the token source: odd
                    // reads the second entry of element 4, even reads the first entry of element
                    // 3. Both pass the token to the same cached method.
                    val parityCounter = counterB + 87
                    counterA = parityCounter % 128
                    if (parityCounter % 2 != 0) {
                        val sixthToken = (sixthCheck[4] as IntArray)[1]
                        try {
                            val args = arrayOfNulls<Any>(3)
                            args[2] = 0
                            args[1] = sixthToken
                            args[0] = sixthCheck
                            var method = ByteStringArraysByteArrayCopier.invoke.get(446994565)
                            if (method == null) {
                                method = (ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                    View.resolveSize(0, 0) + 23,
                                    1952 - KeyEvent.normalizeMetaState(0)
                                ) as Class<*>).getMethod(
                                    "CoroutineDebuggingKt",
                                    Array<Any>::class.java,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ByteStringArraysByteArrayCopier.invoke.put(446994565, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val sixthToken = (sixthCheck[3] as IntArray)[0]
                        try {
                            val args = arrayOfNulls<Any>(3)
                            args[2] = 0
                            args[1] = sixthToken
                            args[0] = sixthCheck
                            var method = ByteStringArraysByteArrayCopier.invoke.get(446994565)
                            if (method == null) {
                                method = (ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                    Color.red(0) + 23,
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1952
                                ) as Class<*>).getMethod(
                                    "CoroutineDebuggingKt",
                                    Array<Any>::class.java,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ByteStringArraysByteArrayCopier.invoke.put(446994565, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The counter is advanced again after the token call. The next stage does not
                    // read this value for a branch.
                    val afterCounter = counterB + 87
                    counterA = afterCounter % 128

                    // Stage seven uses a clock window of 1931, the stamp name built from the fixed
                    // seed, and the value name built from table[52] + 1.
                    val seventhFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val seventhFloat = TypedValue.complexToFloat(0)
                    val seventhRealtime = SystemClock.elapsedRealtime()
                    val seventhHolder = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                        (if (seventhFraction > 0.0f) 1 else if (seventhFraction == 0.0f) 0 else -1).toChar(),
                        (if (seventhFloat > 0.0f) 1 else if (seventhFloat == 0.0f) 0 else -1) + 17,
                        386 - seventhRealtime.compareTo(0L)
                    ) as Class<*>
                    val seventhSeed = (-table[7]).toByte()
                    val seventhStampName = arrayOfNulls<Any>(1)
                    decodeTextA(fixedSeed, seventhSeed, seventhSeed.toShort(), seventhStampName)
                    val seventhStamp = seventhHolder.getField(seventhStampName[0] as String).getLong(null)
                    val seventhCheck: Array<Any?>
                    if (seventhStamp != -1L &&
                        seventhStamp + 1931L >=
                        (Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long)
                    ) {
                        val seventhStore = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                            Color.blue(0).toChar(),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 17,
                            385 - View.resolveSize(0, 0)
                        ) as Class<*>
                        val valueSeed = table[10]
                        val seventhValueName = arrayOfNulls<Any>(1)
                        decodeTextA((table[52] + 1).toByte(), valueSeed, valueSeed.toShort(), seventhValueName)
                        val seventhStored = seventhStore.getField(seventhValueName[0] as String).get(null)
                        // On reuse, the constant 1038873830 goes to the method cached under
                        // 1519073954, the entry also used by stages one and eight.
                        seventhCheck = try {
                            val args = arrayOfNulls<Any>(3)
                            args[2] = 0
                            args[1] = 1038873830
                            args[0] = seventhStored
                            var method = ByteStringArraysByteArrayCopier.invoke.get(1519073954)
                            if (method == null) {
                                method = (ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                    View.MeasureSpec.getSize(0) + 18,
                                    1934 - TextUtils.indexOf("", "", 0)
                                ) as Class<*>).getMethod(
                                    "CoroutineDebuggingKt",
                                    Array<Any>::class.java,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ByteStringArraysByteArrayCopier.invoke.put(1519073954, method)
                            }
                            (method as Method).invoke(null, *args) as Array<Any?>
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // This is the only place currentContext is reassigned. When context is
                        // null it keeps its null value, so the fresh call then receives null.
                        if (context != null) {
                            currentContext = if (context is ContextWrapper && context.baseContext == null) {
                                null
                            } else {
                                context.applicationContext
                            }
                        }
                        val key = Class.forName(keyClassName).getMethod(keyMethodName, Any::class.java)
                            .invoke(null, this) as Int
                        seventhCheck = try {
                            val args = arrayOfNulls<Any>(3)
                            args[2] = 1038873830
                            args[1] = key
                            args[0] = currentContext
                            val names = tableBytesF
                            val classSeed = names[31]
                            val classOut = arrayOfNulls<Any>(1)
                            // The class-name index is names[31] OR 0x115, truncated to a Short,
                            // plus the 4 that decodeTextB adds.
                            decodeTextB(classSeed, (classSeed.toInt() or 0x115).toShort().toInt(), names[182], classOut)
                            val checkClass = Class.forName(classOut[0] as String)
                            val methodOut = arrayOfNulls<Any>(1)
                            // The method name uses the same decodeTextB arguments as stage one's
                            // fresh check, and the context, key and constant are passed in the
                            // same order.
                            decodeTextB((names[140] + 1).toByte(), (-names[3]).toShort().toInt(), names[116], methodOut)
                            checkClass.getMethod(
                                methodOut[0] as String,
                                Context::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            ).invoke(null, *args) as Array<Any?>
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The store is gated on the resolved currentContext, so with a null
                        // context the stamp field keeps its old contents.
                        if (currentContext != null) {
                            val seventhStore = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                17 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                View.getDefaultSize(0, 0) + 385
                            ) as Class<*>
                            val valueSeed = table[10]
                            val seventhValueName = arrayOfNulls<Any>(1)
                            decodeTextA((table[52] + 1).toByte(), valueSeed, valueSeed.toShort(), seventhValueName)
                            seventhStore.getField(seventhValueName[0] as String).set(null, seventhCheck)
                            val now: Long = try {
                                Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
                            } catch (e: Exception) {
                                throw RuntimeException()
                            }
                            val seventhStampHolder = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                                Color.alpha(0).toChar(),
                                17 - (ViewConfiguration.getTouchSlop() shr 8),
                                384 - ImageFormat.getBitsPerPixel(0)
                            ) as Class<*>
                            val stampSeed = (-table[7]).toByte()
                            val seventhStampOut = arrayOfNulls<Any>(1)
                            decodeTextA(fixedSeed, stampSeed, stampSeed.toShort(), seventhStampOut)
                            seventhStampHolder.getField(seventhStampOut[0] as String).set(null, now)
                        }
                    }
                    val seventhExpected = (seventhCheck[1] as IntArray)[0]
                    // A mismatch throws a NullPointerException before any token call, so stages
                    // eight and nine do not run.
                    if ((seventhCheck[0] as IntArray)[0] != seventhExpected) {
                        throw NullPointerException()
                    }
                    // The token is the first entry of element 3. The result of the cached call is
                    // discarded.
                    val seventhToken = (seventhCheck[3] as IntArray)[0]
                    try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = 0
                        args[1] = seventhToken
                        args[0] = seventhCheck
                        var method = ByteStringArraysByteArrayCopier.invoke.get(1519073954)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            method = (ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                                17 - TextUtils.indexOf("", '0', 0),
                                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1935
                            ) as Class<*>).getMethod(
                                "CoroutineDebuggingKt",
                                Array<Any>::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ByteStringArraysByteArrayCopier.invoke.put(1519073954, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    // Stage eight reads its stamp under the name stage two uses for its value
                    // field, and uses a clock window of 1897.
                    val eighthHolder = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                        TextUtils.indexOf("", "") + 17,
                        Process.getGidForName("") + 386
                    ) as Class<*>
                    val eighthStampName = arrayOfNulls<Any>(1)
                    decodeTextA((-table[58]).toByte(), table[2], (table[69] - 1).toByte().toShort(), eighthStampName)
                    val eighthStamp = eighthHolder.getField(eighthStampName[0] as String).getLong(null)
                    val eighthCheck: Array<Any?>
                    if (eighthStamp != -1L &&
                        eighthStamp + 1897L >=
                        (Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long)
                    ) {
                        val eighthStore = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                            (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toChar(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 17,
                            TextUtils.getOffsetBefore("", 0) + 385
                        ) as Class<*>
                        val eighthValueName = arrayOfNulls<Any>(1)
                        // The value name triple of table[10], table[8] and table[9] is used only
                        // by stage eight, both for its read and for its write.
                        decodeTextA(table[10], table[8], table[9].toShort(), eighthValueName)
                        val eighthStored = eighthStore.getField(eighthValueName[0] as String).get(null)
                        eighthCheck = try {
                            val args = arrayOfNulls<Any>(3)
                            args[2] = 0
                            args[1] = -1284395679
                            args[0] = eighthStored
                            var method = ByteStringArraysByteArrayCopier.invoke.get(1519073954)
                            if (method == null) {
                                val friction = ViewConfiguration.getScrollFriction()
                                method = (ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                                    (1 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar(),
                                    (Process.myPid() shr 22) + 18,
                                    (ViewConfiguration.getTapTimeout() shr 16) + 1934
                                ) as Class<*>).getMethod(
                                    "CoroutineDebuggingKt",
                                    Array<Any>::class.java,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ByteStringArraysByteArrayCopier.invoke.put(1519073954, method)
                            }
                            (method as Method).invoke(null, *args) as Array<Any?>
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val key = Class.forName(keyClassName).getMethod(keyMethodName, Any::class.java)
                            .invoke(null, this) as Int
                        // This fresh check takes only the key and the constant, as two ints, with
                        // no context. Its class name comes from names[40] OR 0x152 and the method
                        // name from the fixed index 261.
                        eighthCheck = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = -1284395679
                            args[0] = key
                            val names = tableBytesF
                            val classSeed = names[40]
                            val classOut = arrayOfNulls<Any>(1)
                            decodeTextB(classSeed, (classSeed.toInt() or 0x152).toShort().toInt(), names[317], classOut)
                            val checkClass = Class.forName(classOut[0] as String)
                            val methodOut = arrayOfNulls<Any>(1)
                            decodeTextB(names[97], 261, names[31], methodOut)
                            checkClass.getMethod(
                                methodOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            ).invoke(null, *args) as Array<Any?>
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The fresh result and stamp are stored unconditionally.
                        val eighthStore = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                            KeyEvent.normalizeMetaState(0).toChar(),
                            17 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 384
                        ) as Class<*>
                        val eighthValueName = arrayOfNulls<Any>(1)
                        decodeTextA(table[10], table[8], table[9].toShort(), eighthValueName)
                        eighthStore.getField(eighthValueName[0] as String).set(null, eighthCheck)
                        val now: Long = try {
                            Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
                        } catch (e: Exception) {
                            throw RuntimeException()
                        }
                        val eighthStampHolder = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                            TextUtils.getCapsMode("", 0, 0).toChar(),
                            Drawable.resolveOpacity(0, 0) + 17,
                            386 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
                        ) as Class<*>
                        val eighthStampOut = arrayOfNulls<Any>(1)
                        decodeTextA(
                            (-table[58]).toByte(),
                            table[2],
                            (table[69] - 1).toByte().toShort(),
                            eighthStampOut
                        )
                        eighthStampHolder.getField(eighthStampOut[0] as String).set(null, now)
                    }
                    val eighthExpected = (eighthCheck[1] as IntArray)[0]
                    val eighthActual = (eighthCheck[0] as IntArray)[0]
                    // On a match, the token is the first entry of element 3 and goes to the cached
                    // method. A mismatch skips to the throw after stage nine's block.
                    if (eighthActual == eighthExpected) {
                        val eighthToken = (eighthCheck[3] as IntArray)[0]
                        try {
                            val args = arrayOfNulls<Any>(3)
                            args[2] = 0
                            args[1] = eighthToken
                            args[0] = eighthCheck
                            var method = ByteStringArraysByteArrayCopier.invoke.get(1519073954)
                            if (method == null) {
                                method = (ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                                    (-1 - Process.getGidForName("")).toChar(),
                                    18 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                    1935 - SystemClock.elapsedRealtimeNanos().compareTo(0L)
                                ) as Class<*>).getMethod(
                                    "CoroutineDebuggingKt",
                                    Array<Any>::class.java,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ByteStringArraysByteArrayCopier.invoke.put(1519073954, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        // Stage nine reads its stamp under stage one's value name and uses a clock
                        // window of 2045.
                        val ninthHolder = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                            (Color.blue(0) + 46043).toChar(),
                            15 - Process.getGidForName(""),
                            420 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        ) as Class<*>
                        val ninthStampName = arrayOfNulls<Any>(1)
                        decodeTextA((seed or 0xb).toByte(), table[10], table[9].toShort(), ninthStampName)
                        val ninthStamp = ninthHolder.getField(ninthStampName[0] as String).getLong(null)
                        val ninthCheck: Array<Any?>
                        if (ninthStamp != -1L &&
                            ninthStamp + 2045L >=
                            (Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long)
                        ) {
                            val ninthStore = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                                (TextUtils.indexOf("", "") + 46043).toChar(),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 16,
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 420
                            ) as Class<*>
                            val ninthValueName = arrayOfNulls<Any>(1)
                            decodeTextA(
                                (-table[58]).toByte(),
                                table[2],
                                (table[69] - 1).toByte().toShort(),
                                ninthValueName
                            )
                            val ninthStored = ninthStore.getField(ninthValueName[0] as String).get(null)
                            // On reuse, the constant -844224048 goes to the coroutineCreation
                            // method cached under -1051005431.
                            ninthCheck = try {
                                val args = arrayOfNulls<Any>(3)
                                args[2] = 0
                                args[1] = -844224048
                                args[0] = ninthStored
                                var method = ByteStringArraysByteArrayCopier.invoke.get(-1051005431)
                                if (method == null) {
                                    method = (ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                                        (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                        ((Process.getThreadPriority(0) + 20) shr 6) + 27,
                                        1908 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
                                    ) as Class<*>).getMethod(
                                        "coroutineCreation",
                                        Array<Any>::class.java,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    ByteStringArraysByteArrayCopier.invoke.put(-1051005431, method)
                                }
                                (method as Method).invoke(null, *args) as Array<Any?>
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            val key = Class.forName(keyClassName).getMethod(keyMethodName, Any::class.java)
                                .invoke(null, this) as Int
                            // The fresh check passes the key, 0 and the constant to a method
                            // cached under -824874752 that takes three ints. That method's name is
                            // decoded with the same arguments as this stage's stamp field.
                            ninthCheck = try {
                                val args = arrayOfNulls<Any>(3)
                                args[2] = -844224048
                                args[1] = 0
                                args[0] = key
                                var method = ByteStringArraysByteArrayCopier.invoke.get(-824874752)
                                if (method == null) {
                                    val checkHolder = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                                        (46043 - TextUtils.indexOf("", "")).toChar(),
                                        KeyEvent.getModifierMetaStateMask().toByte() + 17,
                                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 420
                                    ) as Class<*>
                                    val methodName = arrayOfNulls<Any>(1)
                                    decodeTextA((seed or 0xb).toByte(), table[10], table[9].toShort(), methodName)
                                    method = checkHolder.getMethod(
                                        methodName[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    ByteStringArraysByteArrayCopier.invoke.put(-824874752, method)
                                }
                                (method as Method).invoke(null, *args) as Array<Any?>
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // The fresh result is stored under the shared negated table[58] value
                            // name, and the stamp is stored under the seed or 0xb name.
                            val ninthStore = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 46043).toChar(),
                                16 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                (Process.myPid() shr 22) + 420
                            ) as Class<*>
                            val ninthValueName = arrayOfNulls<Any>(1)
                            decodeTextA(
                                (-table[58]).toByte(),
                                table[2],
                                (table[69] - 1).toByte().toShort(),
                                ninthValueName
                            )
                            ninthStore.getField(ninthValueName[0] as String).set(null, ninthCheck)
                            val now: Long = try {
                                Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
                            } catch (e: Exception) {
                                throw RuntimeException()
                            }
                            val ninthStampHolder = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                                (46044 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
                                16 - (Process.myPid() shr 22),
                                421 - Process.getElapsedCpuTime().compareTo(0L)
                            ) as Class<*>
                            val ninthStampOut = arrayOfNulls<Any>(1)
                            decodeTextA((seed or 0xb).toByte(), table[10], table[9].toShort(), ninthStampOut)
                            ninthStampHolder.getField(ninthStampOut[0] as String).set(null, now)
                        }
                        val ninthExpected = (ninthCheck[1] as IntArray)[0]
                        val ninthActual = (ninthCheck[0] as IntArray)[0]
                        // Both outcomes take their token from the first entry of element 9 and
                        // pass it with the check array to the method cached under -1051005431.
                        if (ninthActual == ninthExpected) {
                            val ninthToken = (ninthCheck[9] as IntArray)[0]
                            try {
                                val args = arrayOfNulls<Any>(3)
                                args[2] = 0
                                args[1] = ninthToken
                                args[0] = ninthCheck
                                var method = ByteStringArraysByteArrayCopier.invoke.get(-1051005431)
                                if (method == null) {
                                    method = (ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                                        (1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                                        -16777189 - Color.rgb(0, 0, 0),
                                        Drawable.resolveOpacity(0, 0) + 1907
                                    ) as Class<*>).getMethod(
                                        "coroutineCreation",
                                        Array<Any>::class.java,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    ByteStringArraysByteArrayCopier.invoke.put(-1051005431, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            // The mismatch branch requires elements 2 to 8 to be Strings, and a
                            // value of another type throws a ClassCastException.
                            val failures = ArrayList<Any?>()
                            failures.add(ninthCheck[2] as String)
                            failures.add(ninthCheck[3] as String)
                            failures.add(ninthCheck[4] as String)
                            failures.add(ninthCheck[5] as String)
                            failures.add(ninthCheck[6] as String)
                            failures.add(ninthCheck[7] as String)
                            failures.add(ninthCheck[8] as String)
                            val markers = IntArray(ninthActual)
                            val lastIndex = ninthActual - 1
                            markers[lastIndex] = 1
                            Toast.makeText(null, markers[ninthActual * lastIndex % 2 - 1], 1).show()
                            val ninthToken = (ninthCheck[9] as IntArray)[0]
                            try {
                                val args = arrayOfNulls<Any>(3)
                                args[2] = 0
                                args[1] = ninthToken
                                args[0] = ninthCheck
                                var method = ByteStringArraysByteArrayCopier.invoke.get(-1051005431)
                                if (method == null) {
                                    val holderChar = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                                    val floatValue = TypedValue.complexToFloat(0)
                                    val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    method = (ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                                        holderChar,
                                        (if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1) + 27,
                                        1908 - keyTimeout.compareTo(0L)
                                    ) as Class<*>).getMethod(
                                        "coroutineCreation",
                                        Array<Any>::class.java,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    ByteStringArraysByteArrayCopier.invoke.put(-1051005431, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        // This is the only normal exit from onReceive. It is reached after stage
                        // nine's token call, whichever comparison outcome led there.
                        return
                    }
                    // For an eighth-stage mismatch, element 2 must be a String. A RuntimeException
                    // carrying the actual value is then built through its String constructor and
                    // thrown. The catch rethrows it unchanged, because it has no cause.
                    ArrayList<Any?>().add(eighthCheck[2] as String)
                    val eighthMessage = eighthActual.toString()
                    try {
                        val args = arrayOf<Any?>(eighthMessage)
                        throw RuntimeException::class.java.getDeclaredConstructor(String::class.java).newInstance(*args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // For a sixth-stage mismatch, the same reflective RuntimeException is thrown,
                    // carrying the sixth actual value after element 2 is checked as a String.
                    ArrayList<Any?>().add(sixthCheck[2] as String)
                    val sixthMessage = sixthActual.toString()
                    try {
                        val args = arrayOf<Any?>(sixthMessage)
                        throw RuntimeException::class.java.getDeclaredConstructor(String::class.java).newInstance(*args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            } else {
                // For a fifth-stage mismatch, a RuntimeException with the actual value as its
                // message is thrown. The surrounding catch rethrows it as it is.
                val fifthMessage = fifthActual.toString()
                try {
                    val args = arrayOf<Any?>(fifthMessage)
                    throw RuntimeException::class.java.getDeclaredConstructor(String::class.java).newInstance(*args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        // Reached only after a third-stage mismatch, because every path inside the matched branch
        // returns or throws. Two methods, cached under -1898745689 and -1047194619, each take the
        // third check array as a single Object array argument. A NullPointerException follows
        // them.
        val failures = ArrayList<Any?>()
        val firstFailure: Any? = try {
            val args = arrayOf<Any?>(thirdCheck)
            var method = ByteStringArraysByteArrayCopier.invoke.get(-1898745689)
            if (method == null) {
                method = (ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                    (8061 - View.resolveSize(0, 0)).toChar(),
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 17,
                    1890 - TextUtils.indexOf("", "", 0, 0)
                ) as Class<*>).getMethod("CoroutineDebuggingKt", Array<Any>::class.java)
                ByteStringArraysByteArrayCopier.invoke.put(-1898745689, method)
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        failures.add(firstFailure)
        val secondFailure: Any? = try {
            val args = arrayOf<Any?>(thirdCheck)
            var method = ByteStringArraysByteArrayCopier.invoke.get(-1047194619)
            if (method == null) {
                method = (ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                    (TextUtils.lastIndexOf("", '0', 0) + 8062).toChar(),
                    (Process.myTid() shr 22) + 17,
                    -16775326 - Color.rgb(0, 0, 0)
                ) as Class<*>).getMethod("coroutineCreation", Array<Any>::class.java)
                ByteStringArraysByteArrayCopier.invoke.put(-1047194619, method)
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        failures.add(secondFailure)
        throw NullPointerException()
    }

    /**
     * Holds the state shared by every receiver instance and call: the decoding tables and seeds,
     * two counter pairs kept within 0 to 127, decodeSeed, and the ACTIONS set that both onReceive
     * and getIntentFilter read.
     */
    companion object {
        /**
         * tableBytesC is read only by decodeLookupName, which builds the method names for the
         * per-character calls in decodeString.
         */
        private val tableBytesC = byteArrayOf()
        private val seedF = 100
        /**
         * toggleA and toggleB are advanced only inside decodeString, each kept within 0 to 127 by
         * the modulo.
         */
        private var toggleA = 0
        private var toggleB = 1
        /**
         * tableBytesF feeds decodeTextB and also supplies the seeds and lengths that onReceive
         * passes to decodeTextB.
         */
        private val tableBytesF = byteArrayOf()
        private val seedE = 114
        /**
         * tableBytesH feeds decodeTextA, and onReceive reads it as table to build decodeTextA's
         * arguments.
         */
        private val tableBytesH = byteArrayOf()
        /**
         * seedB is read as seed in onReceive and combined with 0x1b or 0xb. For example, 64 or 0xb
         * is 75, so decodeTextA starts at index 20 for the names built from it.
         */
        private val seedB = 64
        /**
         * counterA and counterB are advanced from each other in onReceive and in the init block,
         * and several branches in onReceive depend on their parity.
         */
        private var counterA = 0
        private var counterB = 1
        /**
         * decodeSeed is zero until the init block calls initDecodeSeed. decodeString passes it as
         * the second argument of its per-character method.
         */
        private var decodeSeed = 0
        private val ACTIONS: Set<String>

        /**
         * The init block runs after the property initializers above it, so the assignment in
         * initDecodeSeed replaces the zero initializer, and counterB is already 1 when read below.
         */
        init {
            initDecodeSeed()
            val actions =
                setOf(Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_TIME_CHANGED, Intent.ACTION_DATE_CHANGED)
            ACTIONS = actions
            // With counterB at its initial 1, counter is 118, so counterA becomes 118 and the odd
            // branch is not taken.
            val counter = counterB + 117
            counterA = counter % 128
            if (counter % 2 != 0) {
                30 / 0
            }
        }

        /**
         * Builds a new IntentFilter holding each action in ACTIONS, so registering with it
         * delivers exactly the actions that onReceive tests before running the Runnable.
         */
        @JvmStatic
        fun getIntentFilter(): IntentFilter {
            val intentFilter: IntentFilter
            intentFilter = IntentFilter()
            val iterator: Iterator<String>
            // setOf keeps insertion order, so the actions are added in the order time zone, time,
            // date.
            iterator = ACTIONS.iterator()
            while (iterator.hasNext()) {
                intentFilter.addAction(iterator.next())
            }
            return intentFilter
        }

        /**
         * Sets the key that decodeString passes to its per-character method. It is called once,
         * from the companion's init block.
         */
        private fun initDecodeSeed() {
            decodeSeed =
                -2081477262
        }

        // Rebuilds a char sequence through reflective helpers, then optionally rotates and reverses it
        private fun decodeString(
            reverse: Boolean,
            length: Int,
            shift: Int,
            offset: Int,
            chars: CharArray,
            out: Array<Any?>
        ) {
            // state carries index, current and shift between the reflective calls, and the (state,
            // state) calls below receive it as both arguments.
            val state = startsWith()
            var decoded = CharArray(length)
            state.index = 0
            // The loop body never increments state.index itself, so the loop advances only through
            // the method invoked with state at the end of each pass.
            while (state.index < length) {
                val loopCounter = toggleB + 21
                toggleA = loopCounter % 128
                state.current = chars[state.index]
                // toChar keeps the low 16 bits of the sum. For example, an offset of 140 and a
                // char code of 5 give char code 145 before the per-character method replaces it.
                decoded[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val encoded = decoded[position]
                val key = decodeSeed
                // The per-character method takes two ints, the code and decodeSeed, and returns a
                // Char. It is cached under 1301763657, and its name comes from decodeLookupName on
                // the first miss.
                val decodedChar: Char = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = encoded.code
                    var method = ByteStringArraysByteArrayCopier.invoke.get(1301763657)
                    if (method == null) {
                        val holder = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                            View.combineMeasuredStates(0, 0).toChar(),
                            18 - TextUtils.lastIndexOf("", '0', 0),
                            1757 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        ) as Class<*>
                        val valueSeed: Byte = 1
                        val indexSeed = (-valueSeed).toByte()
                        method = holder.getMethod(
                            decodeLookupName(valueSeed.toInt(), indexSeed.toInt(), (indexSeed + 1).toByte()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ByteStringArraysByteArrayCopier.invoke.put(1301763657, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = decodedChar
                // The method cached under -1484804530 takes two Objects and receives state twice.
                // The loop relies on it to move state.index forward.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ByteStringArraysByteArrayCopier.invoke.get(-1484804530)
                    if (method == null) {
                        val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val holder = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                            (packedChild.compareTo(0L) + 59980).toChar(),
                            19 - packedGroup.compareTo(0L),
                            KeyEvent.getModifierMetaStateMask().toByte() + 1015
                        ) as Class<*>
                        val valueSeed: Byte = 0
                        val indexSeed = (valueSeed - 1).toByte()
                        method = holder.getMethod(
                            decodeLookupName(valueSeed.toInt(), indexSeed.toInt(), (indexSeed + 1).toByte()),
                            Any::class.java,
                            Any::class.java
                        )
                        ByteStringArraysByteArrayCopier.invoke.put(-1484804530, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by shift through a temporary copy. For example, "abcde" with shift 2
            // gives "cdeab". System.arraycopy requires shift to be no greater than length.
            if (shift > 0) {
                val shiftCounter = toggleA + 71
                toggleB = shiftCounter % 128
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, decoded, 0, length - state.shift)
                val afterShiftCounter = toggleA + 39
                toggleB = afterShiftCounter % 128
            }
            // Fills reversed from the end of decoded. For example, "cdeab" becomes "baedc". As in
            // the first loop, state.index advances only through the cached (state, state) call.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ByteStringArraysByteArrayCopier.invoke.get(-1484804530)
                        if (method == null) {
                            val friction = ViewConfiguration.getScrollFriction()
                            val holderChar =
                                ((if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 59978).toChar()
                            val holderLength = View.MeasureSpec.getMode(0) + 19
                            val holder = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                                holderChar,
                                holderLength,
                                1015 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
                            ) as Class<*>
                            val valueSeed: Byte = 0
                            val indexSeed = (valueSeed - 1).toByte()
                            method = holder.getMethod(
                                decodeLookupName(valueSeed.toInt(), indexSeed.toInt(), (indexSeed + 1).toByte()),
                                Any::class.java,
                                Any::class.java
                            )
                            ByteStringArraysByteArrayCopier.invoke.put(-1484804530, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decoded = reversed
            }
            // Produces the String only after the rotation and the reversal have both been applied.
            out[0] = String(decoded)
        }

        /**
         * Writes length bytes, where length is 1 - 3 * lengthSeed. The first byte is 122 - 2 *
         * valueSeed, and each later byte subtracts tableBytesC[indexSeed + 4 + i] from the
         * previous one. For example, valueSeed 5 and lengthSeed -2 give seven bytes starting from
         * 112.
         */
        private fun decodeLookupName(valueSeed: Int, indexSeed: Int, lengthSeed: Byte): String {
            var index = indexSeed + 4
            val data = tableBytesC
            var value = 122 - valueSeed * 2
            val length = 1 - lengthSeed * 3
            val bytes = ByteArray(length)
            var position: Int
            if (data == null) {
                value = length + -index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    // The String(bytes, hibyte) constructor with a hibyte of 0 maps each byte to a
                    // char from 0 to 255, so negative bytes become chars 128 to 255.
                    return java.lang.String(bytes, 0).toString()
                }
                index++
                value += -data[index]
                position = next
            }
        }

        /**
         * Writes 21 - lengthSeed bytes. The first byte is valueSeed * 2 + 65, and each later byte
         * is the previous one minus tableBytesH[95 - indexSeed + i - 1] plus 5, truncated to a
         * byte. For example, valueSeed 3 and lengthSeed 5 give 16 bytes starting from 71.
         */
        private fun decodeTextA(indexSeed: Byte, lengthSeed: Byte, valueSeed: Short, out: Array<Any?>) {
            val data = tableBytesH
            var value = valueSeed * 2 + 65
            val length = 21 - lengthSeed
            var index = 95 - indexSeed
            val bytes = ByteArray(length)
            run {
                var step: Int
                var position: Int
                if (data == null) {
                    value = index
                    step = length
                    position = 0
                } else {
                    val first = 0
                    position = first + 1
                    bytes[first] = value.toByte()
                    // A length of 1 returns after writing only the first byte, without reading the
                    // table.
                    if (position == length) {
                        return@run
                    }
                    step = data[index].toInt()
                }
                while (true) {
                    index++
                    value = value + -step + 5
                    val current = position
                    position = current + 1
                    bytes[current] = value.toByte()
                    if (position == length) {
                        break
                    }
                    step = data[index].toInt()
                }
            }
            // The bytes become chars from 0 to 255 through the hibyte-0 String constructor, and
            // the result goes into out[0] for the caller to cast.
            out[0] = java.lang.String(bytes, 0).toString()
        }

        /**
         * Writes lengthSeed + 17 bytes. The first byte is 112 - valueSeed, and each later byte
         * adds tableBytesF[indexSeed + 4 + i - 1] minus 5 to the previous one. For example,
         * valueSeed 2 and lengthSeed 3 give 20 bytes starting from 110.
         */
        private fun decodeTextB(valueSeed: Byte, indexSeed: Int, lengthSeed: Byte, out: Array<Any?>) {
            var index = indexSeed + 4
            val data = tableBytesF
            val length = lengthSeed + 17
            var value = 112 - valueSeed
            val bytes = ByteArray(length)
            var position: Int
            if (data == null) {
                position = 0
                index++
                value = value + length - 5
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                // The position is incremented before the comparison, so exactly length bytes are
                // written and the table is read length - 1 times.
                if (++position == length) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val step = data[index]
                index++
                value = value + step - 5
            }
        }
    }
}
