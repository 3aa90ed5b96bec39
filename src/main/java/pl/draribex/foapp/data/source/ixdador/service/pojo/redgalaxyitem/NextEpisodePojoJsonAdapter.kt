/*
 * Converts NextEpisodePojo to and from JSON with two optional integers: seasonId, and
 * seasonNumber, which fills episodeSeasonNumber. fromJson records in a bitmask which keys
 * appeared. It uses the plain constructor when both appeared, and Kotlin's default-argument
 * constructor otherwise, so absent keys keep their defaults. toJson writes both keys and throws
 * when handed a null instance.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Adapter for NextEpisodePojo, written as Moshi's code generator writes them. */
internal class NextEpisodePojoJsonAdapter(moshi: Moshi) : JsonAdapter<NextEpisodePojo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("seasonId", "seasonNumber")

    /**
     * One boxed-Int adapter serves both keys, so a JSON null decodes to null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "seasonId")

    @Volatile
    private var constructorRef: Constructor<NextEpisodePojo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(NextEpisodePojo)"

    override fun fromJson(reader: JsonReader): NextEpisodePojo {
        var seasonId: Int? = null
        var episodeSeasonNumber: Int? = null
        // Bit 0 is seasonId and bit 1 is episodeSeasonNumber. Clearing a bit marks a value read
        // from the JSON, explicit nulls included, and that value then overrides the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    seasonId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    episodeSeasonNumber = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared from -1 give 0xfffffffc.
        if (mask0 == 0xfffffffc.toInt()) {
            return NextEpisodePojo(
                seasonId = seasonId,
                episodeSeasonNumber = episodeSeasonNumber
            )
        }
        // Cached after the first lookup. Its parameters are the two Integers, the int mask and the
        // marker class.
        val localConstructor = this.constructorRef ?: NextEpisodePojo::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // Example: a body with only seasonId leaves the mask at 0xfffffffe, so the constructor
        // applies the default for episodeSeasonNumber. The last argument fills the marker slot.
        return localConstructor.newInstance(
            seasonId,
            episodeSeasonNumber,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: NextEpisodePojo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seasonId")
        nullableIntAdapter.toJson(writer, value_.seasonId)
        writer.name("seasonNumber")
        nullableIntAdapter.toJson(writer, value_.episodeSeasonNumber)
        writer.endObject()
    }
}
