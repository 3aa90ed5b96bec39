/*
 * Converts BookmarkPojo to and from a JSON object with item, playTime, modifiedAt and watchedAt
 * keys, delegating each value to an adapter taken from the given Moshi instance. fromJson clears
 * one mask bit per key it sees. If all four keys appeared it calls the constructor directly;
 * otherwise it passes the mask to Kotlin's defaults constructor, found by reflection and cached in
 * constructorRef, so the missing properties get their declared defaults. toJson writes all four
 * keys in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

class BookmarkPojoJsonAdapter(moshi: Moshi) : JsonAdapter<BookmarkPojo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("item", "playTime", "modifiedAt", "watchedAt")

    private val nullableIxdaDorItemPojoAdapter: JsonAdapter<IxdaDorItemPojo?> =
        moshi.adapter(IxdaDorItemPojo::class.java, emptySet(), "item")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "playTime")

    /**
     * Shared by modifiedAt and watchedAt; Moshi has no built-in ZonedDateTime adapter, so the
     * Moshi instance passed in must have one registered or this lookup throws.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "modifiedAt")

    override fun toString(): String = "GeneratedJsonAdapter(${"BookmarkPojo"})"

    /**
     * Volatile so a constructor cached by one thread is seen by others; concurrent first calls may
     * each look it up and store an equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<BookmarkPojo>? = null

    override fun fromJson(reader: JsonReader): BookmarkPojo? {
        reader.beginObject()
        var item: IxdaDorItemPojo? = null
        var playTime: Int? = null
        var modifiedAt: ZonedDateTime? = null
        var watchedAt: ZonedDateTime? = null
        // Bits 0 to 3 map to item, playTime, modifiedAt and watchedAt in constructor parameter
        // order; a set bit means the key was not seen.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    item = nullableIxdaDorItemPojoAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    playTime = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    modifiedAt = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    watchedAt = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask = mask and 0x08.inv()
                }
            }
        }
        reader.endObject()
        // Example: JSON with only item and playTime gives -1 with bits 0 and 1 cleared,
        // 0xfffffffc, so this test fails and the else branch leaves bits 2 and 3 set, giving null
        // modifiedAt and watchedAt from their defaults.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BookmarkPojo(
                item,
                playTime,
                modifiedAt,
                watchedAt
            )
        } else {
            // The parameter list must mirror BookmarkPojo's constructor followed by the int mask
            // and marker; a change to the class's properties must be made here too or the lookup
            // throws NoSuchMethodException.
            val localConstructor: Constructor<BookmarkPojo> = this.constructorRef ?:
                BookmarkPojo::class.java.getDeclaredConstructor(IxdaDorItemPojo::class.java,
                Int::class.javaObjectType, ZonedDateTime::class.java, ZonedDateTime::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                item,
                playTime,
                modifiedAt,
                watchedAt,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BookmarkPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item")
        nullableIxdaDorItemPojoAdapter.toJson(writer, value.item)
        writer.name("playTime")
        nullableIntAdapter.toJson(writer, value.playTime)
        writer.name("modifiedAt")
        nullableZonedDateTimeAdapter.toJson(writer, value.modifiedAt)
        writer.name("watchedAt")
        nullableZonedDateTimeAdapter.toJson(writer, value.watchedAt)
        writer.endObject()
    }
}
