/*
 * Converts an IpressoConfigPojo to and from a JSON object with the string keys idCustomer, appId
 * and iv. fromJson reads each key through one nullable String adapter, marks it as seen in mask0
 * and skips any other key. When all three were present it calls the constructor directly;
 * otherwise it calls the defaults constructor, so that IpressoConfigPojo's declared defaults fill
 * the gaps. toJson writes the three keys back.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Adapter for IpressoConfigPojo, written as Moshi's code generator writes them. */
internal class IpressoConfigPojoJsonAdapter(moshi: Moshi) : JsonAdapter<IpressoConfigPojo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("idCustomer", "appId", "iv")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "idCustomer")

    @Volatile
    private var constructorRef: Constructor<IpressoConfigPojo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(IpressoConfigPojo)"

    override fun fromJson(reader: JsonReader): IpressoConfigPojo {
        var idCustomer: String? = null
        var appId: String? = null
        var iv: String? = null
        // All bits set at start; reading option n clears bit n, so the final mask records which
        // keys the object held.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    idCustomer = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    appId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    iv = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0, 1 and 2 cleared: all three keys were read.
        if (mask0 == 0xfffffff8.toInt()) {
            return IpressoConfigPojo(
                idCustomer = idCustomer,
                appId = appId,
                iv = iv
            )
        }
        // Example: an object holding only idCustomer ends with mask0 0xfffffffe, and its still-set
        // bits 1 and 2 make appId and iv take their declared defaults.
        val localConstructor = this.constructorRef ?: IpressoConfigPojo::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            idCustomer,
            appId,
            iv,
            mask0,
            null
        )
    }

    /**
     * Writes the same key names fromJson accepts, so the output parses back through this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: IpressoConfigPojo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idCustomer")
        nullableStringAdapter.toJson(writer, value_.idCustomer)
        writer.name("appId")
        nullableStringAdapter.toJson(writer, value_.appId)
        writer.name("iv")
        nullableStringAdapter.toJson(writer, value_.iv)
        writer.endObject()
    }
}
