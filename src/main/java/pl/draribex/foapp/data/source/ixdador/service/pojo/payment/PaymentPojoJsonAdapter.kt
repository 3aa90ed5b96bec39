/*
 * Converts PaymentPojo to and from JSON objects through Moshi. fromJson matches each key against a
 * fixed name table, reads its value with a per-type delegate adapter, and clears one bit of a mask
 * for each key it sees, skipping unknown keys. When all nine keys were seen it calls the
 * constructor directly. Otherwise it calls the Kotlin defaults constructor by reflection and
 * caches it, so absent properties take their declared defaults. toJson writes all nine keys in
 * property order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

class PaymentPojoJsonAdapter(moshi: Moshi): JsonAdapter<PaymentPojo>() {
    /**
     * Holds the defaults constructor after its first lookup and is volatile so other threads see
     * it. Two threads racing only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentPojo>? = null

    /**
     * selectName returns a key's index in this list, and the when branches in fromJson depend on
     * that order.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("id", "createdAt", "since", "till", "price", "channel", "status", "product",
            "active")

    /**
     * The name argument only labels the delegate for error messages.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

    /**
     * This adapter is shared by createdAt, since and till.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "price")

    /**
     * This adapter is shared by channel and status.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "channel")

    private val nullableIxdaDorItemPojoAdapter: JsonAdapter<IxdaDorItemPojo?> =
        moshi.adapter(IxdaDorItemPojo::class.java, emptySet(), "product")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PaymentPojo").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentPojo {
        var id: Long? = null
        var createdAt: ZonedDateTime? = null
        var since: ZonedDateTime? = null
        var till: ZonedDateTime? = null
        var price: Int? = null
        var channel: String? = null
        var status: String? = null
        var product: IxdaDorItemPojo? = null
        var active: Boolean? = null
        // Bit i stands for the key at index i in options. It starts set (-1 is all ones) and is
        // cleared once that key is read.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and its bit stays cleared.
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.nullableLongAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // kept and no default replaces it.
                    mask1 = mask1 and 0x1.inv()
                }
                1 -> {
                    createdAt = this.nullableZonedDateTimeAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2.inv()
                }
                2 -> {
                    since = this.nullableZonedDateTimeAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4.inv()
                }
                3 -> {
                    till = this.nullableZonedDateTimeAdapter.fromJson(reader)
                    mask1 = mask1 and 0x8.inv()
                }
                4 -> {
                    price = this.nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x10.inv()
                }
                5 -> {
                    channel = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20.inv()
                }
                6 -> {
                    status = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x40.inv()
                }
                7 -> {
                    product = this.nullableIxdaDorItemPojoAdapter.fromJson(reader)
                    mask1 = mask1 and 0x80.inv()
                }
                8 -> {
                    active = this.nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x100.inv()
                }
                -1 -> {
                    // An unknown key and its whole value are consumed so the reader stays aligned
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // All nine fields present: every mask bit cleared
        if (-512 == mask1) {
            // Clearing bits 0 to 8 of -1 gives -512, so every value is passed as read.
            return PaymentPojo(id, createdAt, since, till, price, channel, status, product, active)
        } else {
            // This signature is the nine properties followed by an Int mask and the marker, and
            // set mask bits make Kotlin substitute defaults. For example, with only "id" present
            // the mask is -2, so createdAt through product become null and active becomes false.
            val localConstructor = this.constructorRef ?: PaymentPojo::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                ZonedDateTime::class.java, ZonedDateTime::class.java, ZonedDateTime::class.java,
                Int::class.javaObjectType, String::class.java, String::class.java,
                IxdaDorItemPojo::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it}
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(id, createdAt, since, till, price, channel,
                status, product, active, mask1, null)
        }
    }

    /**
     * Keys are written in property order whether or not the values are null.
     */
    override fun toJson(writer: JsonWriter, value: PaymentPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            this.nullableLongAdapter.toJson(writer, value.id)
            writer.name("createdAt")
            this.nullableZonedDateTimeAdapter.toJson(writer, value.createdAt)
            writer.name("since")
            this.nullableZonedDateTimeAdapter.toJson(writer, value.since)
            writer.name("till")
            this.nullableZonedDateTimeAdapter.toJson(writer, value.till)
            writer.name("price")
            this.nullableIntAdapter.toJson(writer, value.price)
            writer.name("channel")
            this.nullableStringAdapter.toJson(writer, value.channel)
            writer.name("status")
            this.nullableStringAdapter.toJson(writer, value.status)
            writer.name("product")
            this.nullableIxdaDorItemPojoAdapter.toJson(writer, value.product)
            writer.name("active")
            this.nullableBooleanAdapter.toJson(writer, value.active)
            writer.endObject()
        }
    }
}
