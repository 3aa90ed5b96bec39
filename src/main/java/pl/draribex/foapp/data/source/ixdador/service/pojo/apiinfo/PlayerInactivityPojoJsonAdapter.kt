/*
 * Reads and writes a PlayerInactivityPojo as a JSON object with the keys "timeout" and
 * "timeToReact", both decoded by one shared nullable Int adapter. fromJson records which keys
 * appeared in a two-bit mask. If both keys appeared it calls the plain constructor; otherwise it
 * uses a defaults constructor found by reflection and cached in a volatile field for later reads.
 * Unknown keys are skipped, and toJson throws on a null value.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlayerInactivityPojoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlayerInactivityPojo>() {
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PlayerInactivityPojo").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<PlayerInactivityPojo>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("timeout", "timeToReact")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "timeout")

    @Suppress("VariableNaming")
    override fun fromJson(reader: JsonReader): PlayerInactivityPojo = reader.run {
        var _mask = -1
        beginObject()
        var timeout: Int? = null
        var timeToReact: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    timeout = nullableIntAdapter.fromJson(reader)
                    // Clearing bit 0 records that "timeout" was present, even when its value was
                    // JSON null.
                    _mask = _mask and 1.inv()
                }
                1 -> {
                    timeToReact = nullableIntAdapter.fromJson(reader)
                    _mask = _mask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        endObject()
        // -4 means bits 0 and 1 were both cleared, so both keys were present. With only "timeout"
        // present the mask is -2; bit 1 stays set and timeToReact takes its default of null.
        if (_mask == -4) {
            PlayerInactivityPojo(timeout = timeout, timeToReact = timeToReact)
        } else {
            // The parameter types match the Kotlin defaults constructor: two boxed Ints, the Int
            // mask, then the marker type. The first read that lacks a key stores this constructor
            // in constructorRef.
            val localConstructor: Constructor<PlayerInactivityPojo> = this@PlayerInactivityPojoJsonAdapter.constructorRef
                ?: PlayerInactivityPojo::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this@PlayerInactivityPojoJsonAdapter.constructorRef = it }
            localConstructor.newInstance(
                timeout,
                timeToReact,
                _mask,
                null
            )
        }
    }

    /**
     * Writes both keys in a fixed order; the writer's serializeNulls setting decides whether null
     * values appear.
     */
    override fun toJson(writer: JsonWriter, value: PlayerInactivityPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timeout")
        nullableIntAdapter.toJson(writer, value.timeout)
        writer.name("timeToReact")
        nullableIntAdapter.toJson(writer, value.timeToReact)
        writer.endObject()
    }
}
