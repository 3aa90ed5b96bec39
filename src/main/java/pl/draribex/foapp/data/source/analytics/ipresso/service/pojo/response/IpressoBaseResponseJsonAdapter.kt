/*
 * Reads and writes IpressoBaseResponse<T> as a JSON object with keys data and status, passing each
 * value to an adapter taken from Moshi at construction. fromJson records in a bit mask which keys
 * appeared. When both appeared it calls the primary constructor; otherwise it finds the
 * defaults-aware constructor by reflection once and caches it in constructorRef. toJson writes
 * both keys every time, nulls included.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class IpressoBaseResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>,
) : JsonAdapter<IpressoBaseResponse<T>>() {
    init {
        // Exactly one type argument is needed because it becomes the adapter type for data; any
        // other count throws IllegalArgumentException.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * The order of names fixes the indices selectName returns: data is 0 and status is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "status")

    private val nullableTNullableAnyAdapter: JsonAdapter<T?> =
        moshi.adapter(types[0], emptySet(), "data")

    private val nullableIpressoResponseStatusAdapter: JsonAdapter<IpressoBaseResponse.IpressoResponseStatus?> =
        moshi.adapter(IpressoBaseResponse.IpressoResponseStatus::class.java, emptySet(),
            "status")

    /**
     * Volatile makes a constructor cached by one thread visible to other threads; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<IpressoBaseResponse<T>>? = null

    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("IpressoBaseResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): IpressoBaseResponse<T> {
        // Starts with every bit set; reading data clears bit 0 and reading status clears bit 1, so
        // both together give -1 & ~1 & ~2 = -4.
        var dataMask = -1
        var data: T? = null
        var status: IpressoBaseResponse.IpressoResponseStatus? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableTNullableAnyAdapter.fromJson(reader)

                    dataMask = dataMask and 0x1.inv()
                }
                1 -> {
                    status = nullableIpressoResponseStatusAdapter.fromJson(reader)
                    dataMask = dataMask and 0x2.inv()}
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If only data was read the mask is -2; bit 1 is still set, which tells the reflected
        // constructor to use the default for status.
        if (dataMask == -4) {
            return IpressoBaseResponse(data, status)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<IpressoBaseResponse<T>> =
                this.constructorRef ?: (IpressoBaseResponse::class.java.getDeclaredConstructor(Object::class.java,
                    IpressoBaseResponse.IpressoResponseStatus::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<IpressoBaseResponse<T>>).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(data, status, dataMask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: IpressoBaseResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableTNullableAnyAdapter.toJson(writer, value_.data)
        writer.name("status")
        nullableIpressoResponseStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
