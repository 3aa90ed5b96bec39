/*
 * Reads and writes BookmarkRequestBody.ProfileDto as a JSON object with the keys id, token and
 * name. fromJson accepts the keys in any order and skips unknown ones. It builds the DTO only
 * after the object closes, so every field must have appeared with a non-null value. toJson writes
 * all three keys in that same order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [BookmarkRequestBody.ProfileDto].
 */
class BookmarkRequestBody_ProfileDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookmarkRequestBody.ProfileDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "token", "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    /**
     * This one String adapter is used for both token and name, when reading and when writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun toString(): String = "GeneratedJsonAdapter(BookmarkRequestBody.ProfileDto)"

    override fun fromJson(reader: JsonReader): BookmarkRequestBody.ProfileDto {
        var id: Int? = null
        var token: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
            }
        }
        reader.endObject()

        // Keys that never appeared are reported here, after endObject, through missingProperty.
        // Explicit nulls were already rejected while reading.
        return BookmarkRequestBody.ProfileDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: BookmarkRequestBody.ProfileDto?) {
        // A null DTO is refused instead of being written as JSON null. Callers that need nulls
        // must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
