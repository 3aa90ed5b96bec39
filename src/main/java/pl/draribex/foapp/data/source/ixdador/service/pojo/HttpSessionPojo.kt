/*
 * A session value with two nullable Long fields, till and now, serialised by name for both Moshi,
 * through a generated adapter, and Gson. The accessors, toString, hashCode, equals, copy and the
 * componentN operators return or compare those two fields, and most of them also advance two
 * shared companion counters, stateA and stateB. Each counter holds a sum modulo 128, and the
 * parity of that sum picks the branch the next member takes. guardedNow resolves classes, fields
 * and methods at run time through RuntimeLoader and keeps each resolved member in
 * RuntimeLoader.memberCache under a fixed int key. It builds every reflective name with
 * decodeChunk, decodeKeyPart or decodeLookupName, which read key fields and tables held in the
 * companion. The counters are shared by all instances, so the branch a call takes depends on which
 * members were called before, on any object.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass
import protection.DecoderState
import protection.RuntimeLoader
import protection.RuntimeProbe
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.util.ArrayList

/**
 * Moshi codegen produces a JsonAdapter for this class at build time; the constructor parameters
 * only seed the private fields, so the public till and now are read-only views of them.
 */
@JsonClass(generateAdapter = true)
class HttpSessionPojo (till: Long? = null, now: Long? = null) {
    // The portal's legacy (Gson) client reads the session by field name
    @field:SerializedName("till") private val tillValue: Long? = till
    @field:SerializedName("now") private val nowValue: Long? = now

    /**
     * Returns tillValue after setting stateB to (stateA + 59) % 128, and throws
     * NullPointerException when stateA + 59 is even; with stateA at its initial 0 the sum is 59,
     * odd, so the first read returns the field and leaves stateB at 59.
     */
    val till: Long? get() {
        val i = 2 % 2
        val i1 = stateA + 59
        stateB = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return tillValue
    }

    // The guarded checks (guardedNow) load their classes from a table this build does not carry; the value is the session's own.
    val now: Long? get() = nowValue

    // Reads and updates runtime state through reflectively loaded classes before returning the value.
    private val guardedNow: Long? get() {
        val i = 2 % 2
        // An odd stateA + 19 (19 for the initial stateA of 0) runs the full reflective path and
        // returns nowValue; an even sum only reads a static field and then throws
        // NullPointerException.
        val i1 = stateA + 19
        stateB = i1 % 128
        if (i1 % 2 != 0) {
            val c = (4232 - TextUtils.indexOf("", '0', 0, 0)).toChar()
            val i2 = Gravity.getAbsoluteGravity(0, 0) + 17
            val minVolume = AudioTrack.getMinVolume()
            // The three loadClass arguments come from Android calls with fixed zero or empty
            // inputs plus a sign test on AudioTrack.getMinVolume, so they are the same on every
            // call; the returned object is cast to Class.
            val c1 = RuntimeLoader.loadClass(c, i2,
                    485 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)) as Class<*>
            // keyBytes[16] seeds every decodeKeyPart call in this getter; each call site derives
            // its three arguments from that single byte, so that byte chooses the decoded field
            // name.
            val bs = keyBytes
            val b = bs[16]
            val b1 = (-b).toByte()
            val os = arrayOfNulls<Any>(1)
            decodeKeyPart((b + 1).toByte(), b1.toInt(), (b1 - 1).toByte(), os)
            // Reads a static long, by the decoded field name, from the loaded class; a value of -1
            // skips the reuse check and forces the rebuild block guarded by !cached.
            val l = c1.getField(os[0] as String).getLong(null)
            var os1: Array<*>? = null
            var cached = false
            if (l != -1L) {
                // The stored value plus 1996 is compared with the result of a no-argument static
                // method, and the stored array is reused only while the sum is at least that
                // result. Example: stored 10000 with the method returning 11000 gives 11996 >=
                // 11000, so reuse; a result of 12500 fails and falls through to the rebuild.
                val l1 = l + 1996L
                val i3 = 1852667026 - View.combineMeasuredStates(0, 0)
                val s = (android.os.Process.myPid() shr 22).toShort()
                val b2 = (View.MeasureSpec.getSize(0) - 77).toByte()
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val i4 = -(if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                val i5 = -1761778642 - Color.red(0)
                val os2 = arrayOfNulls<Any>(1)
                // decodeChunk writes its result into os2[0]; the five arguments select and key a
                // slice of the tables, and the string is used as a fully qualified class name for
                // Class.forName.
                decodeChunk(i3, s, b2, i4, i5, os2)
                val c2 = Class.forName(os2[0] as String)
                val i6 = TextUtils.indexOf("", '0') + 1852667031
                val s1 = View.MeasureSpec.getSize(0).toShort()
                val b3 = (-62 - ExpandableListView.getPackedPositionType(0L)).toByte()
                val i7 = TextUtils.lastIndexOf("", '0', 0, 0) - 7
                val i8 = (ViewConfiguration.getJumpTapTimeout() shr 16) - 1761778621
                val os3 = arrayOfNulls<Any>(1)
                decodeChunk(i6, s1, b3, i7, i8, os3)
                if (l1 >= c2.getDeclaredMethod(os3[0] as String).invoke(null) as Long) {
                    // Both branches of this parity test do the same work: read the object held in
                    // a static field of a loaded class and pass it, with 517565170 and 0, to the
                    // cached three-argument method; they differ only in how the loadClass
                    // arguments are computed.
                    val i9 = stateA + 53
                    stateB = i9 % 128
                    val o1: Any?
                    if (i9 % 2 == 0) {
                        val c3 = (AndroidCharacter.getMirror('0').code + 4185).toChar()
                        val i10 = 17 - KeyEvent.getDeadChar(0, 0)
                        val length = PointF.length(0.0f, 0.0f)
                        val c4 = RuntimeLoader.loadClass(c3, i10,
                                485 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)) as Class<*>
                        val b4 = bs[16]
                        val b5 = (b4 + 1).toByte()
                        val os4 = arrayOfNulls<Any>(1)
                        decodeKeyPart(b5, b5.toInt(), (-b4).toByte(), os4)
                        val o2 = c4.getField(os4[0] as String).get(null)
                        o1 = try {
                            val os5 = arrayOfNulls<Any>(3)
                            os5[2] = 0
                            os5[1] = 517565170
                            os5[0] = o2
                            // memberCache is keyed by fixed ints; key 446994565 holds the static
                            // method named CoroutineDebuggingKt taking (Object[], int, int).
                            // Whichever of the four call sites in this getter runs first resolves
                            // and stores it, and the others reuse that Method.
                            var o3 = RuntimeLoader.memberCache.get(446994565)
                            if (o3 == null) {
                                o3 = (RuntimeLoader.loadClass((ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 24,
                                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 1952) as Class<*>)
                                        .getMethod("CoroutineDebuggingKt", Array<Any>::class.java, Integer.TYPE, Integer.TYPE)
                                RuntimeLoader.memberCache.put(446994565, o3)
                            }
                            (o3 as Method).invoke(null, *os5)
                        } catch (e: Throwable) {
                            // Method.invoke wraps anything the target throws in
                            // InvocationTargetException; rethrowing the cause lets the target's
                            // own exception reach the caller, falling back to the wrapper when
                            // there is no cause.
                            throw e.cause ?: e
                        }
                    } else {
                        val c3 = RuntimeLoader.loadClass((4233 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                                16 - KeyEvent.getModifierMetaStateMask().toByte(),
                                485 - Color.argb(0, 0, 0, 0)) as Class<*>
                        val b4 = bs[16]
                        val b5 = (b4 + 1).toByte()
                        val os4 = arrayOfNulls<Any>(1)
                        decodeKeyPart(b5, b5.toInt(), (-b4).toByte(), os4)
                        val o2 = c3.getField(os4[0] as String).get(null)
                        o1 = try {
                            val os5 = arrayOfNulls<Any>(3)
                            os5[2] = 0
                            os5[1] = 517565170
                            os5[0] = o2
                            var o3 = RuntimeLoader.memberCache.get(446994565)
                            if (o3 == null) {
                                o3 = (RuntimeLoader.loadClass(View.getDefaultSize(0, 0).toChar(),
                                        23 - Color.argb(0, 0, 0, 0),
                                        1952 - Gravity.getAbsoluteGravity(0, 0)) as Class<*>)
                                        .getMethod("CoroutineDebuggingKt", Array<Any>::class.java, Integer.TYPE, Integer.TYPE)
                                RuntimeLoader.memberCache.put(446994565, o3)
                            }
                            (o3 as Method).invoke(null, *os5)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The cached method's result must be an array or null; os1 is later indexed at
                    // 0 to 3, with entries 0, 1 and 3 read as IntArray and entry 2 as String.
                    os1 = try {
                        o1 as Array<*>?
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Records that os1 came from the stored object, so the rebuild block below is
                    // skipped.
                    cached = true
                }
            }
            // Rebuild path, taken when the stored long was -1 or the reuse test failed: it
            // computes a fresh result array, writes it to a static field, and stores a new long so
            // that a later call can try the reuse test again.
            if (!cached) {
                val i3 = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1852667035
                val uptimeMillis = SystemClock.uptimeMillis()
                val s = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toShort()
                val b2 = (113 - Color.green(0)).toByte()
                val i4 = -7 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                val i5 = Color.argb(0, 0, 0, 0) - 1761778607
                val os2 = arrayOfNulls<Any>(1)
                decodeChunk(i3, s, b2, i4, i5, os2)
                val c2 = Class.forName(os2[0] as String)
                val i6 = 1852667034 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val s1 = View.MeasureSpec.getMode(0).toShort()
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val b3 = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 100).toByte()
                val i7 = (ViewConfiguration.getFadingEdgeLength() shr 16) - 7
                val i8 = -1761778592 - TextUtils.indexOf("", "")
                val os3 = arrayOfNulls<Any>(1)
                decodeChunk(i6, s1, b3, i7, i8, os3)
                // Calls a static one-argument method on a class resolved by name, passing this
                // object; its Int result is the first input to RuntimeProbe.collect.
                val intValue = c2.getMethod(os3[0] as String, Any::class.java).invoke(null, this) as Int
                val o1: Any? = try {
                    val os4 = arrayOf<Any?>(-1034560043)
                    // Key 682575958 caches a one-int constructor of a loaded class; every rebuild
                    // creates a new instance with -1034560043, which becomes the third input to
                    // RuntimeProbe.collect.
                    var o2 = RuntimeLoader.memberCache.get(682575958)
                    if (o2 == null) {
                        o2 = (RuntimeLoader.loadClass((ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                12 - TextUtils.getOffsetAfter("", 0),
                                473 - (ViewConfiguration.getTouchSlop() shr 8)) as Class<*>)
                                .getDeclaredConstructor(Integer.TYPE)
                        RuntimeLoader.memberCache.put(682575958, o2)
                    }
                    (o2 as Constructor<*>).newInstance(*os4)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // RuntimeProbe.collect builds the result array that the comparison after this
                // block reads.
                os1 = RuntimeProbe.collect(intValue, 0, o1, 517565170)
                val c3 = RuntimeLoader.loadClass((4233 - TextUtils.indexOf("", "")).toChar(),
                        17 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        485 - TextUtils.getCapsMode("", 0, 0)) as Class<*>
                val b4 = bs[16]
                val b5 = (b4 + 1).toByte()
                val os4 = arrayOfNulls<Any>(1)
                decodeKeyPart(b5, b5.toInt(), (-b4).toByte(), os4)
                // The fresh array goes into a static field whose name uses the same decodeKeyPart
                // argument pattern as the field read in the reuse branch.
                c3.getField(os4[0] as String).set(null, os1)
                // The new long comes from a no-argument static method; both the class name and the
                // method name come from decodeChunk.
                val longValue: Long = try {
                    val i9 = 1852667026 - TextUtils.indexOf("", "")
                    val s2 = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toShort()
                    val b6 = (-77 - View.resolveSize(0, 0)).toByte()
                    val i10 = -1 - ExpandableListView.getPackedPositionType(0L)
                    val i11 = (ViewConfiguration.getFadingEdgeLength() shr 16) - 1761778642
                    val os5 = arrayOfNulls<Any>(1)
                    decodeChunk(i9, s2, b6, i10, i11, os5)
                    val c4 = Class.forName(os5[0] as String)
                    val i12 = 1852667030 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val s3 = ((if (currentThreadTimeMillis < -1L) -1
                            else if (currentThreadTimeMillis == -1L) 0 else 1) - 1).toShort()
                    val b7 = (-62 - (android.os.Process.myPid() shr 22)).toByte()
                    val i13 = -8 - TextUtils.indexOf("", "")
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val i14 = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) -
                            1761778622
                    val os6 = arrayOfNulls<Any>(1)
                    decodeChunk(i12, s3, b7, i13, i14, os6)
                    c4.getDeclaredMethod(os6[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    // Any Exception raised while resolving or invoking here is replaced by a bare
                    // RuntimeException, so its original type and message do not reach the caller.
                    throw RuntimeException()
                }
                val l1: Long? = longValue
                val c4 = RuntimeLoader.loadClass((4233 - View.resolveSize(0, 0)).toChar(),
                        17 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        533 - AndroidCharacter.getMirror('0').code) as Class<*>
                val b6 = bs[16]
                val b7 = (-b6).toByte()
                val os5 = arrayOfNulls<Any>(1)
                decodeKeyPart((b6 + 1).toByte(), b7.toInt(), (b7 - 1).toByte(), os5)
                // Stores the new long in a field named by the same decodeKeyPart arguments as the
                // first read, so the next call compares against this value.
                c4.getField(os5[0] as String).set(null, l1)
            }
            // The first ints of entries 1 and 0 are compared; either way, the first int of entry 3
            // is then passed with the whole array to the cached method under key 446994565.
            val i3 = (os1!![1] as IntArray)[0]
            val i4 = (os1[0] as IntArray)[0]
            if (i4 == i3) {
                val i5 = (os1[3] as IntArray)[0]
                try {
                    val os2 = arrayOfNulls<Any>(3)
                    os2[2] = 0
                    os2[1] = i5
                    os2[0] = os1
                    var o1 = RuntimeLoader.memberCache.get(446994565)
                    if (o1 == null) {
                        o1 = (RuntimeLoader.loadClass((ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                23 - ExpandableListView.getPackedPositionType(0L),
                                1952 - Gravity.getAbsoluteGravity(0, 0)) as Class<*>)
                                .getMethod("CoroutineDebuggingKt", Array<Any>::class.java, Integer.TYPE, Integer.TYPE)
                        RuntimeLoader.memberCache.put(446994565, o1)
                    }
                    (o1 as Method).invoke(null, *os2)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                ArrayList<String?>().add(os1[2] as String?)
                val values = IntArray(i4)
                val i5 = i4 - 1
                values[i5] = 1
                Toast.makeText(null, values[i4 * i5 % 2 - 1], 1).show()
                val i6 = (os1[3] as IntArray)[0]
                try {
                    val os2 = arrayOfNulls<Any>(3)
                    os2[2] = 0
                    os2[1] = i6
                    os2[0] = os1
                    var o1 = RuntimeLoader.memberCache.get(446994565)
                    if (o1 == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val c2 = ((if (globalActionKeyTimeout < 0L) -1
                                else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toChar()
                        val i7 = View.resolveSizeAndState(0, 0, 0) + 23
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        o1 = (RuntimeLoader.loadClass(c2, i7,
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 1951) as Class<*>)
                                .getMethod("CoroutineDebuggingKt", Array<Any>::class.java, Integer.TYPE, Integer.TYPE)
                        RuntimeLoader.memberCache.put(446994565, o1)
                    }
                    (o1 as Method).invoke(null, *os2)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // On this path the results of the reflective work are not returned; the getter yields
            // the session's own nowValue.
            return nowValue
        }
        // Even-parity path: reads the static long field, ignores it, then throws
        // NullPointerException.
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val c = RuntimeLoader.loadClass(
                (4233 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar(),
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 17,
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 485) as Class<*>
        val b = keyBytes[16]
        val b1 = (-b).toByte()
        val os = arrayOfNulls<Any>(1)
        decodeKeyPart((b + 1).toByte(), b1.toInt(), (b1 - 1).toByte(), os)
        c.getField(os[0] as String).getLong(null)
        throw NullPointerException()
    }

    /**
     * Formats only the two fields, e.g. HttpSessionPojo(till=5, now=null) for till 5 and now null;
     * the counter step after building the string does not change it.
     */
    override fun toString(): String {
        val i = 2 % 2
        val s = "HttpSessionPojo(till=$tillValue, now=$nowValue)"
        val i1 = stateA + 75
        stateB = i1 % 128
        val i2 = i1 % 2
        return s
    }

    /**
     * Combines the fields as hash(till) * 31 + hash(now), using 0 for a null field; both parity
     * branches compute the same value, so only the counter updates depend on the branch. Example:
     * till 2 and now 3 give 2 * 31 + 3 = 65, because Long.hashCode of a small non-negative value
     * is the value itself.
     */
    override fun hashCode(): Int {
        val i = 2 % 2
        val i1 = stateB + 25
        stateA = i1 % 128
        val i2 = i1 % 2
        var i3 = 0
        val till: Long?
        val hashCode: Int
        if (i2 != 0) {
            till = this.tillValue
            hashCode = if (till != null) till.hashCode() else 0
        } else {
            till = this.tillValue
            hashCode = if (till != null) till.hashCode() else 0
        }
        // A null now contributes 0, and this branch also decides which counter is advanced.
        val now = this.nowValue
        val i4: Int
        if (now == null) {
            i4 = stateB + 23
            stateA = i4 % 128
        } else {
            i3 = now.hashCode()
            i4 = stateA + 85
            stateB = i4 % 128
        }
        val i5 = i4 % 2
        return hashCode * 31 + i3
    }

    /**
     * Compares tillValue and nowValue with Kotlin ==, which is value equality for boxed Long and
     * treats two nulls as equal, so equal objects also get equal hashCode results.
     */
    override fun equals(other: Any?): Boolean {
        val i = 2 % 2
        if (this === other) {
            return true
        }
        // For an argument that is not an HttpSessionPojo the result is the parity test on stateA +
        // 5: with stateA at 0 the sum is 5, odd, so the result is false.
        if (other !is HttpSessionPojo) {
            val i1 = stateA + 5
            stateB = i1 % 128
            return i1 % 2 == 0
        }
        if (tillValue != other.tillValue) {
            return false
        }
        if (nowValue != other.nowValue) {
            return false
        }
        // The final counter step divides by zero when stateB + 95 is odd, which throws
        // ArithmeticException before true can be returned; with stateB at its initial 1 the sum is
        // 96, and true is returned.
        val i1 = stateB + 95
        stateA = i1 % 128
        if (i1 % 2 != 0) {
            val i2 = 71 / 0
        }
        return true
    }

    /**
     * The defaults take the current fields, so copy() with no arguments yields an equal object,
     * and copy(now = x) keeps till.
     */
    fun copy(till: Long? = tillValue, now: Long? = nowValue): HttpSessionPojo {
        val i = 2 % 2
        val pojo = HttpSessionPojo(till, now)
        val i1 = stateA + 107
        stateB = i1 % 128
        val i2 = i1 % 2
        return pojo
    }

    /**
     * Supports destructuring and returns nowValue, but the division by zero throws
     * ArithmeticException when stateA + 1 is even; with stateA at 0 the sum is 1, so it returns
     * normally.
     */
    operator fun component2(): Long? {
        val i = 2 % 2
        val i1 = stateA + 1
        stateB = i1 % 128
        val i2 = i1 % 2
        val now = this.nowValue
        if (i2 == 0) {
            val i3 = 46 / 0
        }
        return now
    }

    /**
     * Returns tillValue, but throws ArithmeticException when stateB + 67 is odd; with stateB at
     * its initial 1 the sum is 68, so it returns.
     */
    operator fun component1(): Long? {
        val i = 2 % 2
        val i1 = stateB + 67
        stateA = i1 % 128
        val i2 = i1 % 2
        val till = this.tillValue
        if (i2 != 0) {
            val i3 = 96 / 0
        }
        return till
    }

    /**
     * Companion state is shared by every instance: the parity counters, the int keys and the
     * tables that the decode functions read.
     */
    companion object {
        // Same bits as 0x8f32e50a8c9b3fba
        private const val XOR_KEY = -0x70cd1af57364c046L

        /**
         * decodeChunk reads byteTable both to get a string's length and to produce its characters;
         * when byteTable is null it uses shortTable instead, which must then be non-null.
         */
        private var byteTable: ByteArray?
        private val emptyByteArray: ByteArray
        /**
         * keyA, keyB and keyD are int keys passed into decodeChunk's reflective helpers; keyA and
         * keyD are also XORed with XOR_KEY, and toInt then keeps only the low 32 bits of the
         * result.
         */
        private var keyA: Int
        private var keyB: Int
        private var keyD: Int
        /**
         * keyBytes supplies the per-byte steps of decodeKeyPart, and its entry at index 16 seeds
         * the arguments of every decodeKeyPart call in guardedNow.
         */
        private val keyBytes: ByteArray
        private val lookupSeed: Int
        /**
         * pendingIndex and pendingLimit are a second counter pair, each holding a sum modulo 128
         * and advanced inside decodeChunk's loops; in the character loop, the parity of
         * pendingIndex + 117 picks which byte rule applies.
         */
        private var pendingIndex: Int
        private var pendingLimit: Int
        private val seedB: Int
        private var shortTable: ShortArray? = null
        /**
         * stateA and stateB start at 0 and 1, and the instance members update them.
         */
        private var stateA: Int
        private  var stateB: Int

        /**
         * The companion initialiser assigns every field here, and it runs when the companion is
         * first accessed, so no member sees these fields unset.
         */
        init {
            emptyByteArray = byteArrayOf()
            lookupSeed = 217
            pendingIndex = 0
            pendingLimit = 1
            keyBytes = byteArrayOf()
            seedB = 139
            stateA = 0
            stateB = 1
            keyA = -442915736
            keyD = -1935982675
            keyB = 487175285
            byteTable = byteArrayOf()
        }

        // Builds a string from the encoded tables and stores it in os[0].
        private fun decodeChunk(i: Int, s: Short, b: Byte, i1: Int, i2: Int, os: Array<Any?>) {
            val i3 = 2 % 2
            val state = DecoderState()
            val builder = StringBuilder()
            // Gets a length from a cached two-int method (key -816332552) called with i1 and keyD;
            // a result of -1 means the length is read from byteTable or shortTable instead. When
            // the length is positive, a cached four-argument method writes the first character
            // into state, and each later character is the previous one plus a table entry offset
            // by s and XORed with b.
            val i4 = keyD
            var intValue: Int = try {
                val os1 = arrayOfNulls<Any>(2)
                os1[1] = i4
                os1[0] = i1
                var o1 = RuntimeLoader.memberCache.get(-816332552)
                if (o1 == null) {
                    val c = RuntimeLoader.loadClass((-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                            TextUtils.lastIndexOf("", '0', 0) + 19,
                            View.MeasureSpec.getMode(0) + 978) as Class<*>
                    val b1: Byte = 0
                    val b2: Byte = b1
                    o1 = c.getMethod(decodeLookupName(b1, b2, b2), Integer.TYPE, Integer.TYPE)
                    RuntimeLoader.memberCache.put(-816332552, o1)
                }
                (o1 as Method).invoke(null, *os1) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // i5 records the -1 case and is added to the start index below, shifting it by one.
            val i5 = if (intValue == -1) 1 else 0
            if (i5 != 0) {
                // When byteTable exists, each byte passes through a cached one-int method (key
                // -1365581119) into a new array; that array replaces only the local bs, and the
                // length lookup below still indexes byteTable itself.
                var bs = byteTable
                if (bs != null) {
                    val i6 = pendingIndex + 115
                    pendingLimit = i6 % 128
                    val i7 = i6 % 2
                    val length = bs.size
                    val bs1 = ByteArray(length)
                    var i8 = 0
                    while (i8 < length) {
                        val b1 = bs[i8]
                        val byteValue: Byte = try {
                            val os1 = arrayOf<Any?>(b1.toInt())
                            var o1 = RuntimeLoader.memberCache.get(-1365581119)
                            if (o1 == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val c = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
                                val i9 = 13 - Color.green(0)
                                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                o1 = (RuntimeLoader.loadClass(c, i9,
                                        (if (convertQuartSecToDecDegrees > 0.0) 1
                                        else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 161) as Class<*>)
                                        .getMethod("", Integer.TYPE)
                                RuntimeLoader.memberCache.put(-1365581119, o1)
                            }
                            (o1 as Method).invoke(null, *os1) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        bs1[i8] = byteValue
                        i8++
                        val i9 = pendingIndex + 53
                        pendingLimit = i9 % 128
                        val i10 = i9 % 2
                    }
                    val i9 = pendingLimit + 109
                    pendingIndex = i9 % 128
                    val i10 = i9 % 2
                    bs = bs1
                }
                if (bs != null) {
                    val bs1 = byteTable
                    val i6 = keyA
                    val intValue1: Int = try {
                        val os1 = arrayOfNulls<Any>(2)
                        os1[1] = i6
                        os1[0] = i2
                        var o1 = RuntimeLoader.memberCache.get(-816332552)
                        if (o1 == null) {
                            val c = RuntimeLoader.loadClass(ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                    18 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    ImageFormat.getBitsPerPixel(0) + 979) as Class<*>
                            val b1: Byte = 0
                            val b2: Byte = b1
                            o1 = c.getMethod(decodeLookupName(b1, b2, b2), Integer.TYPE, Integer.TYPE)
                            RuntimeLoader.memberCache.put(-816332552, o1)
                        }
                        (o1 as Method).invoke(null, *os1) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Length from byteTable: the entry at the index returned for (i2, keyA) is
                    // XORed with the key and cut to a byte, keyD's XORed value is added, and the
                    // sum is cut to a byte again, so the length lies in -128..127 and a
                    // non-positive one produces no characters.
                    intValue = ((bs1!![intValue1].toLong() xor XOR_KEY).toInt().toByte() +
                            (keyD.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // Without byteTable, shortTable is indexed at i2 plus keyA's XORed value, and
                    // the same XOR and add is applied, cut to a Short, so the length lies in
                    // -32768..32767.
                    intValue = ((shortTable!![i2 + (keyA.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                            .toInt().toShort() + (keyD.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            if (intValue > 0) {
                // Start index is i2 + length - 2 + keyA's XORed value + i5. Example: a length of 5
                // with i5 = 0 gives i2 + 3 + k, where k is keyA's XORed value, and the loop then
                // appends 4 more characters, 5 in total.
                state.index = i2 + intValue - 2 + (keyA.toLong() xor XOR_KEY).toInt() + i5
                val i6 = keyB
                // Key -1982828873 caches a four-argument static method that receives state, i,
                // keyB and the builder; its result is cast back to StringBuilder, and the
                // character it left in state.current is appended as the first character.
                val o1: Any? = try {
                    val os1 = arrayOfNulls<Any>(4)
                    os1[3] = builder
                    os1[2] = i6
                    os1[1] = i
                    os1[0] = state
                    var o2 = RuntimeLoader.memberCache.get(-1982828873)
                    if (o2 == null) {
                        val c = ExpandableListView.getPackedPositionGroup(0L).toChar()
                        val i7 = 12 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        o2 = (RuntimeLoader.loadClass(c, i7,
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 220) as Class<*>)
                                .getMethod("", Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                        RuntimeLoader.memberCache.put(-1982828873, o2)
                    }
                    (o2 as Method).invoke(null, *os1)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (o1 as StringBuilder).append(state.current)
                // state.last holds the previous character, because each loop character is computed
                // from it.
                state.last = state.current
                // The XORed copy of byteTable only decides whether the byte rules apply (i7); the
                // loop reads byteTable directly and applies the XOR itself.
                var bs = byteTable
                if (bs != null) {
                    val length = bs.size
                    val bs1 = ByteArray(length)
                    for (i7 in 0 until length) {
                        bs1[i7] = (bs[i7].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bs = bs1
                }
                val i7 = if (bs != null) 1 else 0
                state.count = 1
                // count starts at 1 because the first character is already appended, and the loop
                // stops when count reaches the length.
                while (state.count < intValue) {
                    if (i7 != 0) {
                        val i8 = pendingIndex + 117
                        pendingLimit = i8 % 128
                        val c: Char
                        // An even pendingIndex + 117 shifts the previous character and leaves the
                        // index unchanged; an odd sum reads byteTable at state.index, decrements
                        // the index and adds the offset. Example of the odd rule: previous
                        // character 'a' (97), entry plus s equal to 3 and b equal to 0 give 97 + 3
                        // = 100, which is 'd'.
                        if (i8 % 2 == 0) {
                            val b1 = (byteTable!![state.index] * -8128182543978905670L).toInt().toByte()
                            c = (state.last.code shl ((b1 + s).toByte().toInt() xor b.toInt())).toChar()
                        } else {
                            val b1 = (byteTable!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                            c = (state.last.code + ((b1 + s).toByte().toInt() xor b.toInt())).toChar()
                        }
                        state.current = c
                    } else {
                        // The shortTable rule matches the odd byte rule but works in 16 bits; the
                        // index drops after each read, so the table is read from back to front.
                        val s1 = (shortTable!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.last.code + ((s1 + s).toShort().toInt() xor b.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.last = state.current
                    state.count++
                }
            }
            // The result is handed back through os[0] rather than as a return value, matching how
            // every caller reads it.
            os[0] = builder.toString()
        }

        // Builds a reflective method name from emptyByteArray.
        private fun decodeLookupName(b: Byte, b1: Byte, b2: Byte): String {
            // The output has b1 * 4 + 1 bytes. Each byte after the first subtracts an entry of
            // emptyByteArray from a running value that starts at 108 - b * 3, and reads begin one
            // past 3 - b2 * 3. With b1 equal to 0, as at both call sites, the loop stores one byte
            // and returns before it reads the array.
            var i = 3 - b2 * 3
            var i1 = 108 - b * 3
            val i2 = b1 * 4
            val bs = emptyByteArray
            val bs1 = ByteArray(i2 + 1)
            var i3: Int
            if (bs == null) {
                i3 = 0
                i1 += -i2
            } else {
                i3 = 0
            }
            while (true) {
                bs1[i3] = i1.toByte()
                i++
                if (i3 == i2) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value, so the
                    // name has exactly one char per output byte.
                    return String(bs1, Charsets.ISO_8859_1)
                }
                i3++
                i1 += -bs[i]
            }
        }

        // Builds a field name from keyBytes and stores it in os[0].
        private fun decodeKeyPart(b: Byte, i: Int, b1: Byte, os: Array<Any?>) {
            // The output has 21 - 2b bytes: the first is 97 - 32 * b1, and each later byte is the
            // previous one minus a keyBytes entry plus 5, with the entries read at rising indexes
            // from 24 - 20 * i. Example: b equal to 0 gives 21 bytes and reads 20 entries of
            // keyBytes.
            var i1 = 97 - b1 * 32
            var i2 = 24 - i * 20
            val bs = keyBytes
            val i3 = b * 2
            // A b of 10 gives a one-byte array and returns after storing only the first byte; a b
            // above 10 makes the size negative, and ByteArray throws NegativeArraySizeException.
            val bs1 = ByteArray(21 - i3)
            val i4 = 20 - i3
            run decode@{
                var i5: Int
                var i6: Int
                if (bs == null) {
                    i5 = i4
                    i1 = i2
                    i6 = 0
                } else {
                    val i7 = 0
                    bs1[i7] = i1.toByte()
                    i6 = i7 + 1
                    if (i7 == i4) {
                        return@decode
                    }
                    i5 = bs[i2].toInt()
                }
                while (true) {
                    i2++
                    i1 = i1 + -i5 + 5
                    val i7 = i6
                    bs1[i7] = i1.toByte()
                    i6 = i7 + 1
                    if (i7 == i4) {
                        break
                    }
                    i5 = bs[i2].toInt()
                }
            }
            // os[0] is set even on the early one-byte exit, because return@decode leaves only the
            // run block.
            os[0] = String(bs1, Charsets.ISO_8859_1)
        }
    }
}
