/*
 * Converts the sources object of a playlist between JSON and SourcesPojo with Moshi, mapping the
 * keys DASH, DASH_HEVC, HLS, HLS_HEVC and MP4 to five lists of SourcePojo. One list adapter reads
 * and writes all five values. fromJson tracks the keys it saw in a bit mask and calls the plain
 * constructor when all five appeared. Otherwise it uses the Kotlin defaults constructor, cached in
 * constructorRef, and passes the mask so absent lists take their declared defaults. toJson writes
 * the five keys in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playlist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import pl.draribex.foapp.data.source.ixdador.service.pojo.playlist.drm.SourcePojo

class SourcesPojoJsonAdapter(moshi: Moshi) : JsonAdapter<SourcesPojo>() {
    /**
     * Positions 0 to 4 here must match the branches of the when in fromJson and the bit that each
     * branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("DASH", "DASH_HEVC", "HLS",
            "HLS_HEVC", "MP4")

    /**
     * One adapter is shared by all five keys because they have the same element type; the
     * dashSources label is only the name passed with the lookup.
     */
    private val nullableListOfSourcePojoAdapter: JsonAdapter<List<SourcePojo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SourcePojo::class.java), emptySet<Annotation>(), "dashSources")

    @Volatile
    private var constructorRef: Constructor<SourcesPojo>? = null

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("GeneratedJsonAdapter").append("(SourcesPojo)")
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): SourcesPojo {
        reader.beginObject()
        var dashSources: List<SourcePojo>? = null
        var dashHevcSources: List<SourcePojo>? = null
        var hlsSources: List<SourcePojo>? = null
        var hlsHevcSources: List<SourcePojo>? = null
        var mp4Sources: List<SourcePojo>? = null
        // Bit n stays set while option n is unseen, and a set bit tells the defaults constructor
        // to use that parameter's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dashSources = nullableListOfSourcePojoAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    dashHevcSources = nullableListOfSourcePojoAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    hlsSources = nullableListOfSourcePojoAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    hlsHevcSources = nullableListOfSourcePojoAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    mp4Sources = nullableListOfSourcePojoAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the five low bits cleared, which means every key appeared, even if some
        // were explicit nulls.
        return if (mask0 == -32) {
            SourcesPojo(dashSources, dashHevcSources, hlsSources, hlsHevcSources, mp4Sources)
        } else {
            var localConstructor: Constructor<SourcesPojo>? = this.constructorRef
            if (localConstructor == null) {
                val constructorParameterTypes = arrayOfNulls<Class<*>>(7)
                // MutableList::class.java resolves to java.util.List, which is the erased type of
                // each list parameter.
                constructorParameterTypes[0] = MutableList::class.java
                constructorParameterTypes[1] = MutableList::class.java
                constructorParameterTypes[2] = MutableList::class.java
                constructorParameterTypes[3] = MutableList::class.java
                constructorParameterTypes[4] = MutableList::class.java
                // The int mask and the marker slot follow the five lists, matching the synthetic
                // constructor that Kotlin generates for default arguments.
                constructorParameterTypes[5] = Int::class.javaPrimitiveType
                constructorParameterTypes[6] = Util.DEFAULT_CONSTRUCTOR_MARKER
                localConstructor = SourcesPojo::class.java.getDeclaredConstructor(
                    *constructorParameterTypes
                )
                this.constructorRef = localConstructor
            }
            // Example: if only HLS and MP4 are present, the mask is -1 minus 4 minus 16, which is
            // -21. Bits 0, 1 and 3 stay set, so the DASH, DASH_HEVC and HLS_HEVC lists use their
            // defaults.
            localConstructor.newInstance(dashSources, dashHevcSources, hlsSources, hlsHevcSources, mp4Sources, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SourcesPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("DASH")
        this.nullableListOfSourcePojoAdapter.toJson(writer, value.dashSources)
        writer.name("DASH_HEVC")
        this.nullableListOfSourcePojoAdapter.toJson(writer, value.dashHevcSources)
        writer.name("HLS")
        this.nullableListOfSourcePojoAdapter.toJson(writer, value.hlsSources)
        writer.name("HLS_HEVC")
        this.nullableListOfSourcePojoAdapter.toJson(writer, value.hlsHevcSources)
        writer.name("MP4")
        this.nullableListOfSourcePojoAdapter.toJson(writer, value.mp4Sources)
        writer.endObject()
    }
}
