/*
 * Maps AgreementPojo to and from a JSON object whose seven keys equal the property names. fromJson
 * reads each known key through a shared per-type adapter, notes in mask0 which keys appeared and
 * skips unknown ones. The mask then picks the plain constructor or Kotlin's defaults constructor.
 * The nested agreementDocument goes through whatever adapter Moshi provides for
 * AgreementDocumentPojo, and toJson writes all seven keys in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.agreement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Adapter for AgreementPojo, written as Moshi's code generator writes them. */
internal class AgreementPojoJsonAdapter(moshi: Moshi) : JsonAdapter<AgreementPojo>() {
    /**
     * Each name's index is both its branch number in fromJson and the mask0 bit it clears, so
     * changing this order means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description", "content", "obligatory", "value", "agreementDocument")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    /**
     * One String adapter serves name, description and content alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "obligatory")
    private val nullableAgreementDocumentPojoAdapter: JsonAdapter<AgreementPojo.AgreementDocumentPojo?> = moshi.adapter(AgreementPojo.AgreementDocumentPojo::class.java, emptySet(), "agreementDocument")

    @Volatile
    private var constructorRef: Constructor<AgreementPojo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AgreementPojo)"

    override fun fromJson(reader: JsonReader): AgreementPojo {
        var id: Int? = null
        var name: String? = null
        var description: String? = null
        var content: String? = null
        var obligatory: Boolean? = null
        var value: Boolean? = null
        var agreementDocument: AgreementPojo.AgreementDocumentPojo? = null
        // All 32 bits set; reading option n clears bit n regardless of the value, so a key sent as
        // JSON null still counts as present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    obligatory = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    value = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    agreementDocument = nullableAgreementDocumentPojoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                -1 -> {
                    // Keys outside options are skipped with their values instead of failing the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 is -1 with bits 0 to 6 cleared, meaning all seven keys were seen and no
        // default is needed.
        if (mask0 == 0xffffff80.toInt()) {
            return AgreementPojo(
                id = id,
                name = name,
                description = description,
                content = content,
                obligatory = obligatory,
                value = value,
                agreementDocument = agreementDocument
            )
        }
        // Otherwise some key was absent. For example, an object with only id and name gives
        // 0xfffffffc, whose set bits 2 to 6 make the defaults constructor use null for the other
        // five properties.
        val localConstructor = this.constructorRef ?: AgreementPojo::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            AgreementPojo.AgreementDocumentPojo::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The trailing null fills the DefaultConstructorMarker parameter that this constructor
        // requires.
        return localConstructor.newInstance(
            id,
            name,
            description,
            content,
            obligatory,
            value,
            agreementDocument,
            mask0,
            null
        )
    }

    /**
     * Every key is written, including null ones; the writer's serializeNulls setting decides
     * whether those null pairs reach the output.
     */
    override fun toJson(writer: JsonWriter, value_: AgreementPojo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("obligatory")
        nullableBooleanAdapter.toJson(writer, value_.obligatory)
        writer.name("value")
        nullableBooleanAdapter.toJson(writer, value_.value)
        writer.name("agreementDocument")
        nullableAgreementDocumentPojoAdapter.toJson(writer, value_.agreementDocument)
        writer.endObject()
    }
}
