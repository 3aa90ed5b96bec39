/*
 * Reads and writes PlayerConfigPojo.TimeShift as a JSON object whose only known key, start, is
 * parsed into a ZonedDateTime by the adapter Moshi supplies for that type. fromJson records in bit
 * 0 of a mask whether start appeared. It uses that bit to choose between the plain constructor and
 * a cached, reflectively found default-arguments constructor.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.ZonedDateTime

class PlayerConfigPojo_TimeShiftJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlayerConfigPojo.TimeShift>() {
  private val options: JsonReader.Options = JsonReader.Options.of("start")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "start")

  @Volatile
  private var constructorRef: Constructor<PlayerConfigPojo.TimeShift>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PlayerConfigPojo.TimeShift").append(')')
  }

  override fun fromJson(reader: JsonReader): PlayerConfigPojo.TimeShift {
    var start: ZonedDateTime? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          start = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of 0xfffffffe means start was present, even as null. An empty object {} leaves mask0
    // = -1, so start gets its default through the constructor below.
    if (mask0 == 0xfffffffe.toInt()) {
      return PlayerConfigPojo.TimeShift(
        start = start
      )
    } else {
      val localConstructor: Constructor<PlayerConfigPojo.TimeShift> = this.constructorRef ?:
          PlayerConfigPojo.TimeShift::class.java.getDeclaredConstructor(ZonedDateTime::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructor.newInstance(
        start,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PlayerConfigPojo.TimeShift?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The start name is always written; a null start appears only if the writer serializes nulls.
    writer.name("start")
    nullableZonedDateTimeAdapter.toJson(writer, value.start)
    writer.endObject()
  }
}
