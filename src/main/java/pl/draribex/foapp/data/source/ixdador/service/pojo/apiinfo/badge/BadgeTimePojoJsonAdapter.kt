/*
 * Reads and writes BadgeTimePojo as a JSON object with badgeType, productType and hours keys.
 * fromJson matches each name against the options table, whose index order must match the when
 * branches. It stores values in nullable locals and builds the object only after the whole JSON
 * object is consumed. Every property is required: an explicit JSON null fails at once with
 * unexpectedNull, and a key that never appears fails after endObject with missingProperty.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo.badge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BadgeTimePojoJsonAdapter(moshi: Moshi) : JsonAdapter<BadgeTimePojo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("badgeType", "productType", "hours")

    /**
     * One string adapter serves both badgeType and productType; the name argument is used in
     * Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "badgeType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "hours")

    override fun toString(): String = "GeneratedJsonAdapter(${"BadgeTimePojo"})"

    override fun fromJson(reader: JsonReader): BadgeTimePojo? {
        reader.beginObject()
        var badgeType: String? = null
        var productType: String? = null
        var hours: Int? = null
        // A duplicated key keeps its last value, since each branch simply overwrites the local.
        while (reader.hasNext()) {
            // -1 means an unknown key; its name and value are both skipped so the reader stays
            // positioned on the next name.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    badgeType = stringAdapter.fromJson(reader)
                    if (badgeType == null) {
                        throw Util.unexpectedNull("badgeType", "badgeType", reader)
                    }
                }
                1 -> {
                    productType = stringAdapter.fromJson(reader)
                    if (productType == null) {
                        throw Util.unexpectedNull("productType", "productType", reader)
                    }
                }
                2 -> {
                    hours = intAdapter.fromJson(reader)
                    if (hours == null) {
                        throw Util.unexpectedNull("hours", "hours", reader)
                    }
                }
            }
        }
        reader.endObject()
        return BadgeTimePojo(
            badgeType = badgeType ?: throw Util.missingProperty("badgeType", "badgeType", reader),
            productType = productType ?: throw Util.missingProperty("productType", "productType", reader),
            hours = hours ?: throw Util.missingProperty("hours", "hours", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null; wrapping the adapter with nullSafe()
     * handles null before this method runs.
     */
    override fun toJson(writer: JsonWriter, value: BadgeTimePojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("badgeType")
        stringAdapter.toJson(writer, value.badgeType)
        writer.name("productType")
        stringAdapter.toJson(writer, value.productType)
        writer.name("hours")
        intAdapter.toJson(writer, value.hours)
        writer.endObject()
    }
}
