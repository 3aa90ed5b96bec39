/*
 * Converts IpressoContactMerge values to and from JSON objects through Moshi, using two keys: the
 * one at option index 0, which maps to idCustomer, and "contacts", which maps to a list of
 * IpressoContactData. The constructor resolves the key names and the delegate adapters once, and
 * fromJson and toJson reuse them on each call. Some key names are not literals but are rebuilt at
 * runtime by decryptInto, which writes into a one-element array. Its per-character steps are
 * methods looked up by reflection and cached in ReflectionCache under fixed integer keys.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import cipher.CipherState
import cipher.ReflectionCache
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Method

class IpressoContactMergeJsonAdapter(moshi: Moshi) : JsonAdapter<IpressoContactMerge>() {
    private val options: JsonReader.Options
    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableListOfIpressoContactDataAdapter: JsonAdapter<List<IpressoContactData>?>

    init {
        val optionName = arrayOfNulls<Any>(1)
        decryptInto(TextUtils.getCapsMode("", 0, 0) + 1, charArrayOf(), optionName)
        // The order of names fixes the indices fromJson tests: selectName returns 0 for the
        // rebuilt name and 1 for "contacts".
        options = JsonReader.Options.of((optionName[0] as String).intern(), "contacts")
        val adapterName = arrayOfNulls<Any>(1)
        decryptInto(1 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf(), adapterName)
        // The third argument is the property name Moshi reports in failure messages.
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), (adapterName[0] as String).intern())
        // The List<IpressoContactData> type is built at runtime because the generic argument is
        // erased in List::class.java.
        nullableListOfIpressoContactDataAdapter = moshi.adapter(
            Types.newParameterizedType(List::class.java, IpressoContactData::class.java),
            emptySet(),
            "contacts",
        )
    }

    /**
     * Keys may come in any order, and a missing key leaves its property null. A repeated key keeps
     * its last value. For example, {"contacts":[],"x":1} gives idCustomer null and an empty
     * contacts list.
     */
    public override fun fromJson(reader: JsonReader): IpressoContactMerge {
        reader.beginObject()
        var idCustomer: String? = null
        var contacts: List<IpressoContactData>? = null
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) continue
                    contacts = nullableListOfIpressoContactDataAdapter.fromJson(reader)
                    continue
                }
                idCustomer = nullableStringAdapter.fromJson(reader)
            } else {
                // For an unknown key, both the name and its value must be consumed so that the
                // reader stops at the next key.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        return IpressoContactMerge(idCustomer, contacts)
    }

    /**
     * A null value throws here, so callers that need to write null must wrap this adapter with
     * nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: IpressoContactMerge?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        val idCustomerName = arrayOfNulls<Any>(1)
        // The key name is rebuilt on each write through decryptInto, in the same way as in the
        // constructor.
        decryptInto((Process.myTid() shr 22) + 1, charArrayOf(), idCustomerName)
        writer.name((idCustomerName[0] as String).intern())
        nullableStringAdapter.toJson(writer, value_.idCustomer)
        writer.name("contacts")
        nullableListOfIpressoContactDataAdapter.toJson(writer, value_.contacts)
        writer.endObject()
    }

    public override fun toString(): String {
        return buildString(41) { append("GeneratedJsonAdapter(").append("IpressoContactMerge").append(')') }
    }

    private companion object {
        /**
         * Mixed with a constant to seed initChars, and passed as the third argument to the
         * per-character method.
         */
        private var xorKeyLong: Long = -4038217544833002178L
        /**
         * Bytes that decodeString subtracts in turn from its starting value.
         */
        private val xorKeyBytes: ByteArray = byteArrayOf()

        // Decodes an encoded string constant and stores the result in out[0].
        private fun decryptInto(length: Int, encoded: CharArray, out: Array<Any?>) {
            val state = CipherState()
            val chars = CipherState.initChars(xorKeyLong xor 0xb5ac4e323e922521uL.toLong(), encoded, length)
            // The first four characters are only read as xor material, and they are dropped from
            // the result.
            state.index = 4
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val position = state.index
                val args = arrayOf<Any?>(
                    (chars[state.index].code xor chars[state.index % 4].code).toLong(),
                    state.offset.toLong(),
                    xorKeyLong,
                )
                try {
                    // The Method is cached, so loadClass and getMethod run only when the cache has
                    // no entry for this key.
                    var charMethod = ReflectionCache.methods.get(11297568)
                    if (charMethod == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val cls = ReflectionCache.loadClass(
                            (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                            20 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            1757 - Color.blue(0),
                        ) as Class<*>
                        val b: Byte = 0
                        charMethod = cls.getMethod(
                            decodeString(b.toInt(), b, b),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                        )
                        ReflectionCache.methods.put(11297568, charMethod)
                    }
                    // The write uses the position taken before the step call, because the step
                    // call changes state.index.
                    chars[position] = (charMethod as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflective wrapper so that the callee's own exception
                    // propagates.
                    throw e.cause ?: e
                }
                try {
                    val stateArgs = arrayOf<Any?>(state, state)
                    var stepMethod = ReflectionCache.methods.get(2133225995)
                    if (stepMethod == null) {
                        val cls = ReflectionCache.loadClass(
                            (42217 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                            KeyEvent.getModifierMetaStateMask().toByte() + 12,
                            View.combineMeasuredStates(0, 0) + 870,
                        ) as Class<*>
                        val b: Byte = 1
                        val b1 = (b - 1).toByte()
                        stepMethod = cls.getMethod(decodeString(b.toInt(), b1, b1), Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(2133225995, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, *stateArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four lead characters and keeps the rest.
            val s = String(chars, 4, chars.size - 4)
            out[0] = s
        }

        // Builds a reflective method name from the key bytes.
        private fun decodeString(seed: Int, length: Byte, offset: Byte): String {
            val last = length * 4
            var value = 115 - seed * 2
            val data = xorKeyBytes
            var index = 4 - offset * 2
            val bytes = ByteArray(last + 1)
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                if (i == last) {
                    // Masking with 0xff widens each byte as unsigned, so a byte above 127 becomes
                    // a character in the 128–255 range, not a negative value.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                i++
                value -= data[index]
                index++
            }
        }
    }
}
