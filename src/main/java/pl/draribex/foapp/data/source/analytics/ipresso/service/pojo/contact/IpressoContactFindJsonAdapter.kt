/*
 * Converts IpressoContactFind values to and from JSON objects with three nullable string fields,
 * using Moshi. The init block builds the name options and a nullable string adapter once per
 * instance. fromJson matches each name against those options by index and skips unknown names, and
 * toJson writes the same three fields in the same order. The first field name and the adapter's
 * label are built at runtime by decodeString, which finds helper methods by reflection and caches
 * them in a map keyed by integer ids.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import o.ByteStringAbstractByteIterator
import o.ByteStringArraysByteArrayCopier
import java.lang.reflect.Method

/**
 * The moshi instance is used only in init, to obtain the string adapter.
 */
class IpressoContactFindJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IpressoContactFind>() {

    companion object {
        /**
         * Supplies the byte steps that decodeMethodName adds after the first byte; every caller
         * asks for a length of 1, so it is never indexed.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private val nameBytesSeed = 70

        // Counters shared by the string decoder
        private var decodeCounter = 0
        private var decodeState = 1

        // Counters shared by the adapter methods
        private var flowCounter = 0
        private var flowState = 1

        /**
         * Mixed into each decoded value: by remainder in one branch of decodeString and by xor in
         * the other.
         */
        private var decodeKey: Long = -4343675781783383325L

        /**
         * Rethrows the cause of any exception, so the target's own exception surfaces instead of
         * the reflective wrapper; an exception with no cause is rethrown as is.
         */
        private inline fun <T> unwrapped(block: () -> T): T {
            try {
                return block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes an obfuscated string through reflective helpers and stores it in out[0]
        private fun decodeString(seed: Int, chars: CharArray, out: Array<Any?>) {
            // Neither loop changes iterator.index itself, so each loop ends only because the
            // helper cached under 1124724429 moves the index forward.
            val iterator = ByteStringAbstractByteIterator()
            iterator.seed = seed
            val length = chars.size
            // Holds one Long per input char until the second pass narrows it.
            val values = LongArray(length)
            iterator.index = 0
            while (iterator.index < chars.size) {
                // The parity of this counter picks the branch, and the branches differ only in how
                // the helper's result is combined with decodeKey.
                val counter = decodeState + 89
                decodeCounter = counter % 128
                val index = iterator.index
                val current = chars[iterator.index]
                if (counter % 2 != 0) {
                    val value = unwrapped {
                        // On a cache miss, the class comes from ArtificialStackFrames and the
                        // method from getMethod, and then it is stored so later calls skip the
                        // lookup.
                        var method: Any? = ByteStringArraysByteArrayCopier.invoke.get(1219036271)
                        if (method == null) {
                            // Both branches build the arguments (0, 17, 385) from platform calls:
                            // here PointF.length(0, 0) is 0, a positive elapsed time gives 18 - 1,
                            // and a fading edge length below 65536 gives 385.
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val type = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                                18 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1),
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 385
                            ) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            method = type.getMethod(
                                decodeMethodName(first.toInt(), second.toShort(), second),
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                            )
                            ByteStringArraysByteArrayCopier.invoke.put(1219036271, method)
                        }
                        (method as Method).invoke(null, current.code, iterator, iterator) as Long
                    }
                    // Odd branch: the raw value is reduced by a remainder against a divisor
                    // derived from decodeKey.
                    values[index] = value % (decodeKey / 1555316363720721620L)
                    unwrapped {
                        var method: Any? = ByteStringArraysByteArrayCopier.invoke.get(1124724429)
                        if (method == null) {
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            // Both branches and the second pass build (0, 19, 1286) for this id;
                            // for example, getPackedPositionChild(0L) is -1 here, giving 19.
                            val type = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                                KeyEvent.normalizeMetaState(0).toChar(),
                                ExpandableListView.getPackedPositionChild(0L) + 20,
                                (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 1285
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first + 1).toByte()
                            method = type.getMethod(
                                decodeMethodName(first.toInt(), second.toShort(), (second - 1).toByte()),
                                Any::class.java, Any::class.java
                            )
                            ByteStringArraysByteArrayCopier.invoke.put(1124724429, method)
                        }
                        (method as Method).invoke(null, iterator, iterator)
                    }
                } else {
                    val value = unwrapped {
                        var method: Any? = ByteStringArraysByteArrayCopier.invoke.get(1219036271)
                        if (method == null) {
                            // getMirror('0') returns '0', so 48 - 48 gives 0, matching the odd
                            // branch's first argument.
                            val type = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                                (AndroidCharacter.getMirror('0') - 48).toChar(),
                                17 - (KeyEvent.getMaxKeyCode() shr 16),
                                Color.alpha(0) + 385
                            ) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            method = type.getMethod(
                                decodeMethodName(first.toInt(), second.toShort(), second),
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                            )
                            ByteStringArraysByteArrayCopier.invoke.put(1219036271, method)
                        }
                        (method as Method).invoke(null, current.code, iterator, iterator) as Long
                    }
                    // Even branch: the raw value is xored with decodeKey after it is xored with a
                    // fixed constant.
                    values[index] = value xor (decodeKey xor 0x159597fe0ced04d4L)
                    unwrapped {
                        var method: Any? = ByteStringArraysByteArrayCopier.invoke.get(1124724429)
                        if (method == null) {
                            val complex = TypedValue.complexToFloat(0)
                            val type = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                                (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1).toChar(),
                                (ViewConfiguration.getTapTimeout() shr 16) + 19,
                                1286 - KeyEvent.normalizeMetaState(0)
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first + 1).toByte()
                            method = type.getMethod(
                                decodeMethodName(first.toInt(), second.toShort(), (second - 1).toByte()),
                                Any::class.java, Any::class.java
                            )
                            ByteStringArraysByteArrayCopier.invoke.put(1124724429, method)
                        }
                        (method as Method).invoke(null, iterator, iterator)
                    }
                }
            }
            val result = CharArray(length)
            iterator.index = 0
            // Second pass: toInt().toChar() keeps only the low 16 bits, so 65601 (0x10041) becomes
            // char 65 (0x41).
            while (iterator.index < chars.size) {
                val counter = decodeCounter + 71
                decodeState = counter % 128
                result[iterator.index] = values[iterator.index].toInt().toChar()
                unwrapped {
                    var method: Any? = ByteStringArraysByteArrayCopier.invoke.get(1124724429)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val type = ByteStringArraysByteArrayCopier.ArtificialStackFrames(
                            (Process.myTid() shr 22).toChar(),
                            19 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            Color.argb(0, 0, 0, 0) + 1286
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        method = type.getMethod(
                            decodeMethodName(first.toInt(), second.toShort(), (second - 1).toByte()),
                            Any::class.java, Any::class.java
                        )
                        ByteStringArraysByteArrayCopier.invoke.put(1124724429, method)
                    }
                    (method as Method).invoke(null, iterator, iterator)
                }
            }
            // The result is returned through out[0]; callers cast it to String.
            out[0] = String(result)
        }

        /**
         * Builds offset * 2 + 1 bytes. The first byte is 68 - start, and each later byte adds
         * nameBytes[index], with index starting at position * 3 + 4. Each byte becomes one char.
         */
        private fun decodeMethodName(offset: Int, start: Short, position: Byte): String {
            var current = 68 - start
            var index = position * 3 + 4
            val length = offset * 2 + 1
            val source = nameBytes
            val result = ByteArray(length)
            var written: Int
            // When nameBytes is null, the starting value and index are recomputed from length and
            // index instead.
            if (source == null) {
                current = length + index
                index++
                written = 0
            } else {
                written = 0
            }
            // With offset 0, length is 1, so the loop returns after writing the first byte and
            // never reads source.
            while (true) {
                val next = written + 1
                result[written] = current.toByte()
                if (next == length) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
                }
                current += source!![index]
                index++
                written = next
            }
        }
    }

    /**
     * Indices 0, 1 and 2 here must match the branches in fromJson's when.
     */
    private val options: JsonReader.Options
    private val nullableStringAdapter: JsonAdapter<String?>

    init {
        // The order of names sets the indices that selectName returns.
        val names = arrayOfNulls<String>(3)
        val decodedName = arrayOfNulls<Any>(1)
        decodeString(59359 - KeyEvent.keyCodeFromString(""), charArrayOf(), decodedName)
        // Interned so the options hold the shared copy of the runtime-built name.
        names[0] = (decodedName[0] as String).intern()
        names[1] = "mail"
        names[2] = "mobile"
        options = JsonReader.Options.of(*names)

        val decodedField = arrayOfNulls<Any>(1)
        decodeString(59359 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf(), decodedField)
        // The third argument is passed to Moshi as the field name, used in its error messages.
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), (decodedField[0] as String).intern())
    }

    /**
     * Fields absent from the input stay null. A repeated name overwrites the earlier value, and a
     * null JSON value yields null.
     */
    override fun fromJson(reader: JsonReader): IpressoContactFind {
        var counter = flowState + 113
        flowCounter = counter % 128
        counter = flowCounter + 83
        flowState = counter % 128
        var idCustomer: String? = null
        var mail: String? = null
        var mobile: String? = null
        // beginObject makes input that is not a JSON object fail before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, which then falls through to the
            // skip path.
            val selected = reader.selectName(options)
            if (selected != -1) {
                val check = flowState + 115
                flowCounter = check % 128
                if (check % 2 != 0) {
                    throw NullPointerException()
                }
                when (selected) {
                    0 -> idCustomer = nullableStringAdapter.fromJson(reader)
                    1 -> mail = nullableStringAdapter.fromJson(reader)
                    2 -> mobile = nullableStringAdapter.fromJson(reader)
                }
                continue
            }
            // The name and its value are both skipped so the reader stays aligned on the next
            // name.
            reader.skipName()
            reader.skipValue()
        }
        // Consumes the closing brace; the object is built only after the whole input object is
        // read.
        reader.endObject()
        val find = IpressoContactFind(
            idCustomer = idCustomer,
            mail = mail,
            mobile = mobile,
        )
        counter = flowCounter + 9
        flowState = counter % 128
        return find
    }

    /**
     * The three fields are written in the same order as options, and null fields are written
     * through the nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value: IpressoContactFind?) {
        var counter = flowState + 57
        flowCounter = counter % 128
        val failing = counter % 2
        counter = flowCounter + 41
        flowState = counter % 128
        // A null value itself is refused; callers need nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        val decodedName = arrayOfNulls<Any>(1)
        // The field name is rebuilt on every call, using the same seed expression as the adapter
        // label in init.
        decodeString(59359 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf(), decodedName)
        writer.name((decodedName[0] as String).intern())
        nullableStringAdapter.toJson(writer, value.idCustomer)
        writer.name("mail")
        nullableStringAdapter.toJson(writer, value.mail)
        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value.mobile)
        writer.endObject()
        counter = flowState + 1
        flowCounter = counter % 128
        if (failing != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    override fun toString(): String {
        // Capacity 40 covers the fixed text without regrowing.
        val text = StringBuilder(40).append("GeneratedJsonAdapter(").append("IpressoContactFind").append(')').toString()
        val counter = flowCounter + 115
        flowState = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }
}
