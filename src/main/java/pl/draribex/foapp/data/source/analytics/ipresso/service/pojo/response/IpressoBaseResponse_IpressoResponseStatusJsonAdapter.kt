/*
 * Reads and writes IpressoResponseStatus as a JSON object with one key, httpStatusCode, using
 * Moshi's adapter for primitive Int. A present key must hold a non-null number. An absent key
 * leads to a constructor found by reflection and cached in constructorRef, which applies the
 * Kotlin default of zero.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IpressoBaseResponse_IpressoResponseStatusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IpressoBaseResponse.IpressoResponseStatus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("httpStatusCode")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "httpStatusCode")

    @Volatile
    private var constructorRef: Constructor<IpressoBaseResponse.IpressoResponseStatus>? = null

    override fun toString(): String =
        buildString(63) {
            append("GeneratedJsonAdapter(").append("IpressoBaseResponse.IpressoResponseStatus").append(')')
        }

    override fun fromJson(reader: JsonReader): IpressoBaseResponse.IpressoResponseStatus {
        var httpStatusCode: Int? = 0

        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws JsonDataException instead of falling back to
                    // the default.
                    httpStatusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("httpStatusCode",
                        "httpStatusCode", reader)
                    // 0xfffffffe as an Int is -2, so this clears bit 0 and marks the field as
                    // supplied, leaving mask0 at -2.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key was present the object is built directly. If it was absent, mask0 stays -1,
        // and the constructor taking value, mask and marker uses the default wherever a bit is
        // set.
        if (mask0 == -2) {
            return IpressoBaseResponse.IpressoResponseStatus(httpStatusCode!!)
        } else {
            val localConstructor: Constructor<IpressoBaseResponse.IpressoResponseStatus> = this.constructorRef
                ?: IpressoBaseResponse.IpressoResponseStatus::class.java.getDeclaredConstructor(Integer.TYPE,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(httpStatusCode, mask0, null)
        }
    }

    /**
     * The key is written even when its value is zero; null values need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: IpressoBaseResponse.IpressoResponseStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("httpStatusCode")
        intAdapter.toJson(writer, value_.httpStatusCode)
        writer.endObject()
    }
}
