/*
 * Converts BookmarkRequestBody to and from a JSON object with the keys itemId, profile and
 * playTime. Each value goes through a Moshi adapter obtained once, when the adapter is
 * constructed. fromJson accepts the keys in any order, skips unknown ones and records in a bit
 * mask whether playTime appeared. toJson always writes all three keys in a fixed order. Besides
 * the value adapters, the only state is a cached reflective constructor, which is used only when
 * playTime is absent.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [BookmarkRequestBody].
 */
class BookmarkRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookmarkRequestBody>() {

    /**
     * The order of these keys fixes the indices that selectName returns: 0 is itemId, 1 is profile
     * and 2 is playTime.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "itemId",
        "profile",
        "playTime",
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "itemId")
    private val profileDtoAdapter: JsonAdapter<BookmarkRequestBody.ProfileDto> = moshi.adapter(
        BookmarkRequestBody.ProfileDto::class.java,
        emptySet(),
        "profile",
    )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "playTime")

    /**
     * The constructor is looked up reflectively the first time it is needed and then reused. It is
     * volatile so other threads see the cached value, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BookmarkRequestBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BookmarkRequestBody)"

    override fun fromJson(reader: JsonReader): BookmarkRequestBody {
        // Bit mask of parameters left to their defaults; a cleared bit means the value was read
        var mask0 = -1
        var itemId: Int? = null
        var profile: BookmarkRequestBody.ProfileDto? = null
        var playTime: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null in a required field throws at once. A repeated key overwrites the
                // earlier value.
                0 -> itemId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "itemId", reader)
                1 -> profile = profileDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profile", "profile", reader)
                2 -> {
                    playTime = nullableIntAdapter.fromJson(reader)
                    // Clears bit 2 (value 4) to record that playTime was present, even if its
                    // value was null, so -1 becomes -5.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()

        // A mask of -5 means playTime was read, so the primary constructor receives every value
        // directly.
        if (mask0 == -5) {
            return BookmarkRequestBody(
                itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
                profile = profile ?: throw Util.missingProperty("profile", "profile", reader),
                playTime = playTime,
            )
        }

        // Otherwise Kotlin's default-argument constructor is used. The mask tells it which
        // parameters to take from their defaults, which leaves playTime null, and the trailing
        // null fills the marker parameter.
        val constructor = constructorRef ?: BookmarkRequestBody::class.java
            .getDeclaredConstructor(Int::class.javaPrimitiveType, BookmarkRequestBody.ProfileDto::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }

        return constructor.newInstance(
            itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
            profile ?: throw Util.missingProperty("profile", "profile", reader),
            playTime,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: BookmarkRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemId")
        intAdapter.toJson(writer, value.itemId)
        writer.name("profile")
        profileDtoAdapter.toJson(writer, value.profile)
        writer.name("playTime")
        nullableIntAdapter.toJson(writer, value.playTime)
        writer.endObject()
    }
}
