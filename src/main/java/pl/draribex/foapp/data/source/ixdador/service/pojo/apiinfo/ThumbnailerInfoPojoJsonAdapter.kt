/*
 * Turns a JSON object with an optional livePreviewIntervalSeconds key into a ThumbnailerInfoPojo
 * and back. fromJson matches keys against one options table and records in a bit mask whether the
 * key appeared. It then either calls the constructor directly or, when the key was absent, goes
 * through Kotlin's defaults constructor so the class's own default applies. That defaults
 * constructor is looked up by reflection once and cached in constructorRef.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThumbnailerInfoPojoJsonAdapter(moshi: Moshi) : JsonAdapter<ThumbnailerInfoPojo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("livePreviewIntervalSeconds")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "livePreviewIntervalSeconds")

    override fun toString(): String = "GeneratedJsonAdapter(${"ThumbnailerInfoPojo"})"

    @Volatile
    private var constructorRef: Constructor<ThumbnailerInfoPojo>? = null

    override fun fromJson(reader: JsonReader): ThumbnailerInfoPojo? {
        reader.beginObject()
        // Starts with every bit set; bit 0 stays set while the key is unseen, which tells the
        // defaults constructor to use that parameter's default.
        var mask = -1
        var livePreviewIntervalSeconds: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    livePreviewIntervalSeconds = nullableIntAdapter.fromJson(reader)
                    // Clears bit 0 even when the value read is JSON null, so an explicit null is
                    // passed as null rather than replaced by the default.
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: with the key present, mask is -1 with bit 0 cleared, 0xfffffffe; with it
        // missing, mask stays -1 and the else branch runs.
        if (mask == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ThumbnailerInfoPojo(
                livePreviewIntervalSeconds
            )
        } else {
            val localConstructor: Constructor<ThumbnailerInfoPojo> = this.constructorRef ?:
                ThumbnailerInfoPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                livePreviewIntervalSeconds,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ThumbnailerInfoPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("livePreviewIntervalSeconds")
        nullableIntAdapter.toJson(writer, value.livePreviewIntervalSeconds)
        writer.endObject()
    }
}
