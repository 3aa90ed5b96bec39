/*
 * Converts PageMetadataPojo to and from a JSON object with the keys totalCount, firstResult and
 * maxResults, using Moshi. fromJson reads the keys in any order, skips unknown names, and clears
 * one bit of mask0 for each key it reads. It then picks the direct constructor when all three keys
 * were present, or a cached reflective constructor that defaults the missing ones. toJson writes
 * the three keys in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PageMetadataPojoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PageMetadataPojo>() {
    /**
     * The index of each name here is what selectName returns and what the when branches in
     * fromJson expect.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalCount", "firstResult",
        "maxResults")

    /**
     * A single Int adapter is used for all three fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "totalCount")

    /**
     * This is cached after the first read that lacks a key. Concurrent first reads may each look
     * it up, and the later write replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<PageMetadataPojo>? = null

    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PageMetadataPojo").append(')')
    }

    public override fun fromJson(reader: JsonReader): PageMetadataPojo {
        var totalCount: Int? = null
        var firstResult: Int? = null
        var maxResults: Int? = null
        // Bits 0, 1 and 2 stand for totalCount, firstResult and maxResults. A bit still set at the
        // end marks a key that was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so null is passed as given
                    // rather than taken as the default.
                    totalCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    firstResult = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    maxResults = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, so it is reached only when all three
        // keys were read. For example, {"totalCount":40} leaves mask0 at 0xfffffffe and takes the
        // reflective path. Because every default in PageMetadataPojo is null, both paths produce
        // the same values. Only the way the object is built differs.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            PageMetadataPojo(
                totalCount = totalCount,
                firstResult = firstResult,
                maxResults = maxResults
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<PageMetadataPojo> = this.constructorRef ?:
            (PageMetadataPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaObjectType, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
            // The mask tells the constructor which of the three parameters to default, and null
            // fills the marker parameter.
            localConstructor.newInstance(
                totalCount,
                firstResult,
                maxResults,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: PageMetadataPojo?) {
        // A null value is refused. Use nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All three keys are always written, even when their values are null. With the writer's
        // default settings, a null value drops its name from the output.
        writer.name("totalCount")
        nullableIntAdapter.toJson(writer, value.totalCount)
        writer.name("firstResult")
        nullableIntAdapter.toJson(writer, value.firstResult)
        writer.name("maxResults")
        nullableIntAdapter.toJson(writer, value.maxResults)
        writer.endObject()
    }
}
