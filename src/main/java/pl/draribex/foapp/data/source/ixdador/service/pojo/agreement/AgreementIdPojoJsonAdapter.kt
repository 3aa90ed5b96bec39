/*
 * Reads and writes an AgreementIdPojo as a JSON object holding one numeric id. fromJson matches
 * each key against options, reads id through Moshi's Int adapter and clears bit 0 of mask0,
 * skipping any other key. After the object closes, that mask chooses between the direct
 * constructor call and the reflective one. toJson writes the single key back.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.agreement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Adapter for AgreementIdPojo, written as Moshi's code generator writes them. */
internal class AgreementIdPojoJsonAdapter(moshi: Moshi) : JsonAdapter<AgreementIdPojo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<AgreementIdPojo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AgreementIdPojo)"

    override fun fromJson(reader: JsonReader): AgreementIdPojo {
        var id: Int? = null
        // Starts with all bits set; reading id clears bit 0, whatever other keys come along.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once, naming both the property and the JSON
                    // key, since id is a non-null Int.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return AgreementIdPojo(
                id = id!!
            )
        }
        // Taken only when no id key appeared, leaving mask0 at -1; the constructor found is kept
        // in constructorRef for later calls.
        val localConstructor = this.constructorRef ?: AgreementIdPojo::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            id,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: AgreementIdPojo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
