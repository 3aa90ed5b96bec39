/*
 * Converts StripesPojo to and from JSON with Moshi. The config object goes to an adapter Moshi
 * supplies for StripesConfigPojo, and the list goes to one Moshi supplies for List of
 * StripesDataPojo. fromJson reads the object once and clears a mask bit for each known key it
 * finds. It then builds the result with the plain constructor when both keys appeared, or with a
 * cached defaults constructor otherwise. toJson always writes "config" and then "sprites", so its
 * output uses the same keys fromJson reads.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback.preview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StripesPojoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StripesPojo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "config",
            "sprites",
        )

    private val nullableStripesConfigPojoAdapter: JsonAdapter<StripesConfigPojo?> =
        moshi.adapter(
            StripesConfigPojo::class.java,
            emptySet(),
            "config",
        )

    /**
     * "data" is the Kotlin property name passed to Moshi with the lookup, while the JSON key stays
     * "sprites".
     */
    private val nullableListOfStripesDataPojoAdapter: JsonAdapter<List<StripesDataPojo>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StripesDataPojo::class.java,
            ),
            emptySet(),
            "data",
        )

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("StripesPojo")
        append(')')
    }

    override fun fromJson(reader: JsonReader): StripesPojo {
        var config: StripesConfigPojo? = null
        var data: List<StripesDataPojo>? = null
        // All bits start set; bit 0 tracks config and bit 1 tracks data, and each is cleared once
        // its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    config = nullableStripesConfigPojoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    data = nullableListOfStripesDataPojoAdapter.fromJson(reader)
                    // The bit is cleared even if "sprites" holds JSON null, so null is passed
                    // through explicitly instead of taking the default.
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC means both keys were read. An empty object {} leaves mask0 at -1 with both
        // bits set, so the defaults constructor builds the result with config and data both null.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            StripesPojo(
                config = config,
                data = data,
            )
        } else {
            // Passes the mask to the defaults constructor so that fields whose bits are still set
            // get their declared defaults; the reflective lookup runs only while constructorRef is
            // empty.
            @Suppress("UNCHECKED_CAST")
            (this.constructorRef ?: StripesPojo::class.java.getDeclaredConstructor(
                StripesConfigPojo::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }).newInstance(
                config,
                data,
                mask0,
                null,
            )
        }
    }

    /**
     * Volatile so that every thread sees a stored constructor; a race on first use can only repeat
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StripesPojo>? = null

    override fun toJson(writer: JsonWriter, value_: StripesPojo?) {
        // A null value throws here instead of writing JSON null; callers that need null support
        // must go through nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("config")
        nullableStripesConfigPojoAdapter.toJson(writer, value_.config)
        // The key written here is "sprites", which matches what fromJson reads, so toJson output
        // parses back into the data property.
        writer.name("sprites")
        nullableListOfStripesDataPojoAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
