/*
 * Converts AgreementPojo.AgreementDocumentPojo to and from a JSON object with six optional keys
 * using Moshi. fromJson reads keys in any order through shared Int, String and Boolean adapters
 * and records in a bit mask which keys appeared. It then calls the plain constructor when all six
 * were seen, or else a reflective default-argument constructor, cached in constructorRef after
 * first lookup. toJson writes the same six keys in fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.agreement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AgreementPojo_AgreementDocumentPojoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AgreementPojo.AgreementDocumentPojo>() {
    @Volatile
    private var constructorRef: Constructor<AgreementPojo.AgreementDocumentPojo>? = null

    /**
     * selectName returns positions in this list, so 0 to 5 in fromJson mean id, name, description,
     * content, obligatory, rank.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "description", "content", "obligatory", "rank")

    /**
     * Serves both id and rank; the last argument is the property name Moshi reports.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "id",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "obligatory",
        )

    override fun toString(): String {
        return buildString(57) {
            append("GeneratedJsonAdapter(")
            append("AgreementPojo.AgreementDocumentPojo")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): AgreementPojo.AgreementDocumentPojo {
        // Each bit still set marks a property absent from the JSON, so its default value applies.
        var mask = -1
        var id: Int? = null
        var name: String? = null
        var description: String? = null
        var content: String? = null
        var obligatory: Boolean? = null
        var rank: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key is read again and its last value wins.
                    id = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even for a JSON null, so an explicit null replaces the
                    // default.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    obligatory = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    rank = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                -1 -> {
                    // Any key outside options gives -1; skipping both name and value leaves the
                    // reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared, meaning every key was present; input with only
        // id and name leaves mask at -4 and falls through.
        if (mask == -64) {
            return AgreementPojo.AgreementDocumentPojo(
                id = id,
                name = name,
                description = description,
                content = content,
                obligatory = obligatory,
                rank = rank,
            )
        }
        // The six property types are followed by the int mask and the marker type that Kotlin adds
        // to its synthetic default-argument constructor.
        val localConstructor = this.constructorRef
            ?: AgreementPojo.AgreementDocumentPojo::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // With mask -4, bits 2 to 5 are set, so description, content, obligatory and rank take
        // their declared defaults while id and name keep the read values.
        return localConstructor.newInstance(
            id,
            name,
            description,
            content,
            obligatory,
            rank,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AgreementPojo.AgreementDocumentPojo?,
    ) {
        // Callers wanting null output must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value.content)
        writer.name("obligatory")
        nullableBooleanAdapter.toJson(writer, value.obligatory)
        writer.name("rank")
        nullableIntAdapter.toJson(writer, value.rank)
        writer.endObject()
    }
}
