/*
 * Reads and writes PaymentSchedulesPojo as a JSON object with seven keys. fromJson scans the
 * object once, stores each known value in a local, clears that key's bit in mask0 and skips
 * unknown keys. With all seven keys seen, it calls the constructor directly. Otherwise it passes
 * the values and the mask to a defaults constructor found by reflection and kept in
 * constructorRef. toJson writes all seven names in a fixed order, each through the adapter for its
 * type.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.ZonedDateTime

public class PaymentSchedulesPojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentSchedulesPojo>() {
  /**
   * Index i in this list is the when branch and the bit 1 shl i, so prices at index 6 owns 0x40.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "since", "till", "duration",
      "type", "active", "prices")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "since")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "duration")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "active")

  /**
   * The parameterized type asks Moshi for an adapter of a Map with String keys and boxed Int
   * values.
   */
  private val nullableMapOfStringIntAdapter: JsonAdapter<Map<String, Int>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Int::class.javaObjectType), emptySet(), "prices")

  /**
   * Stays null until the first object with a missing key. Volatile makes a reference stored by one
   * thread visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentSchedulesPojo>? = null

  /**
   * 42 is the exact text length: 21 for the prefix, 20 for PaymentSchedulesPojo and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PaymentSchedulesPojo").append(')') }

  public override fun fromJson(reader: JsonReader): PaymentSchedulesPojo {
    var id: Long? = null
    var since: ZonedDateTime? = null
    var till: ZonedDateTime? = null
    var duration: Int? = null
    var type: String? = null
    var active: Boolean? = null
    var prices: Map<String, Int>? = null
    // Each cleared bit marks a parameter that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          since = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          till = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          duration = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          active = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          prices = nullableMapOfStringIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -128 is -1 with bits 0x1 through 0x40 cleared. Example: {"id":5,"prices":{}} leaves -1 and
    // not 0x1 and not 0x40 = -66. The bits still set send since, till, duration, type and active
    // to their defaults.
    if (mask0 == -128) {
      return PaymentSchedulesPojo(
          id = id,
          since = since,
          till = till,
          duration = duration,
          type = type,
          active = active,
          prices = prices
      )
    }
    // Some fields were missing; the synthetic defaults constructor fills them in.
    val localConstructor: Constructor<PaymentSchedulesPojo> = this.constructorRef
        ?: PaymentSchedulesPojo::class.java.getDeclaredConstructor(Long::class.javaObjectType,
            ZonedDateTime::class.java, ZonedDateTime::class.java, Int::class.javaObjectType,
            String::class.java, Boolean::class.javaObjectType, Map::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Arguments follow the constructor's parameter order. Where a mask bit is set, the passed
    // value is ignored and the default is used.
    return localConstructor.newInstance(id, since, till, duration, type, active, prices, mask0,
        null)
  }

  public override fun toJson(writer: JsonWriter, value: PaymentSchedulesPojo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields inside value are still written: each nullable adapter hands them to the writer
    // as a JSON null.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("since")
    nullableZonedDateTimeAdapter.toJson(writer, value.since)
    writer.name("till")
    nullableZonedDateTimeAdapter.toJson(writer, value.till)
    writer.name("duration")
    nullableIntAdapter.toJson(writer, value.duration)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("active")
    nullableBooleanAdapter.toJson(writer, value.active)
    writer.name("prices")
    nullableMapOfStringIntAdapter.toJson(writer, value.prices)
    writer.endObject()
  }
}
