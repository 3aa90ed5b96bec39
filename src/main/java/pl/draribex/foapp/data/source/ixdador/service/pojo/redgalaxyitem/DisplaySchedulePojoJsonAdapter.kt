/*
 * Converts DisplaySchedulePojo to and from a JSON object with the keys since, till, tenant, type
 * and active. Reading walks the object once, keeps each known value in a local and records which
 * keys appeared in mask0. If all five keys appeared, the plain constructor is used. Otherwise the
 * values and the mask go to the Kotlin defaults constructor, which is looked up by reflection and
 * cached in constructorRef. Writing always emits the five names in the same fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.ZonedDateTime

public class DisplaySchedulePojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DisplaySchedulePojo>() {
  /**
   * The index of a name here is both its when branch in fromJson and its mask bit, 1 shl index, so
   * reordering or adding names must change all three together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("since", "till", "tenant",
      "type", "active")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "since")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "tenant")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "active")

  @Volatile
  private var constructorRef: Constructor<DisplaySchedulePojo>? = null

  /**
   * 41 is the exact length of the result: 21 for the prefix, 19 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DisplaySchedulePojo").append(')') }

  public override fun fromJson(reader: JsonReader): DisplaySchedulePojo {
    var since: ZonedDateTime? = null
    var till: ZonedDateTime? = null
    var tenant: String? = null
    var type: String? = null
    var active: Boolean? = null
    // Each cleared bit marks a parameter that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options without consuming it, so that branch must
      // skip the name before the value. If a key is repeated, the later value overwrites the
      // earlier one and the mask does not change.
      when (reader.selectName(options)) {
        0 -> {
          since = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          till = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          tenant = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          active = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -32 is -1 with the low five bits cleared, so every key was present. Example: JSON with only
    // since and active gives -1 and not 0x1 and not 0x10 = -18. Bits 0x2, 0x4 and 0x8 stay set, so
    // till, tenant and type take their defaults. A key given as an explicit null still clears its
    // bit.
    if (mask0 == -32) {
      return DisplaySchedulePojo(
          since = since,
          till = till,
          tenant = tenant,
          type = type,
          active = active
      )
    }
    // Some fields were missing; the synthetic defaults constructor fills them in.
    val localConstructor: Constructor<DisplaySchedulePojo> = this.constructorRef
        ?: DisplaySchedulePojo::class.java.getDeclaredConstructor(ZonedDateTime::class.java,
            ZonedDateTime::class.java, String::class.java, String::class.java,
            Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(since, till, tenant, type, active, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value: DisplaySchedulePojo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("since")
    nullableZonedDateTimeAdapter.toJson(writer, value.since)
    writer.name("till")
    nullableZonedDateTimeAdapter.toJson(writer, value.till)
    writer.name("tenant")
    nullableStringAdapter.toJson(writer, value.tenant)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("active")
    nullableBooleanAdapter.toJson(writer, value.active)
    writer.endObject()
  }
}
