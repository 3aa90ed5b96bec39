/*
 * Converts VideoSessionPojo to and from JSON objects keyed by its six property names. fromJson
 * reads keys in any order and records in a bitmask which ones appeared. If all six were seen it
 * calls the primary constructor; otherwise it uses a reflective constructor that applies defaults
 * for the missing ones. toJson writes all six names in a fixed order. The nested Long, String and
 * Int adapters come from the Moshi instance passed in, and each is shared by two properties.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class VideoSessionPojoJsonAdapter(moshi: Moshi) : JsonAdapter<VideoSessionPojo>() {
  /**
   * The index order here is what selectName returns, so it must match the when branches in
   * fromJson; for example, "prolongInterval" is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("now",
      "till",
      "videoSessionId",
      "prolongUrl",
      "prolongInterval",
      "errorInterruptTime")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "now")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "videoSessionId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "prolongInterval")

  /**
   * Cached after the first partial object is built, and volatile so that other threads see the
   * stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<VideoSessionPojo>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("VideoSessionPojo").append(')')
    }

  override fun fromJson(reader: JsonReader): VideoSessionPojo {
    // Starts with all bits set, and reading key n clears bit n even when its JSON value is null.
    var i = -1
    var now: Long? = null
    var till: Long? = null
    var videoSessionId: String? = null
    var prolongUrl: String? = null
    var prolongInterval: Int? = null
    var errorInterruptTime: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            now = nullableLongAdapter.fromJson(reader)
            i = i and 1.inv()
        }
        1 -> {
            till = nullableLongAdapter.fromJson(reader)
            i = i and 2.inv()
        }
        2 -> {
            videoSessionId = nullableStringAdapter.fromJson(reader)
            i = i and 4.inv()
        }
        3 -> {
            prolongUrl = nullableStringAdapter.fromJson(reader)
            i = i and 8.inv()
        }
        4 -> {
            prolongInterval = nullableIntAdapter.fromJson(reader)
            i = i and 16.inv()
        }
        5 -> {
            errorInterruptTime = nullableIntAdapter.fromJson(reader)
            i = i and 32.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all six low bits gives 0xffffffc0; a body with only now and till leaves i at
    // 0xfffffffc, so the other four properties take their defaults.
    return if (i == 0xffffffc0.toInt()) {
      VideoSessionPojo(
        now = now,
        till = till,
        videoSessionId = videoSessionId,
        prolongUrl = prolongUrl,
        prolongInterval = prolongInterval,
        errorInterruptTime = errorInterruptTime
      )
    } else {
      // The extra int parameter is the mask of properties to default, and the marker argument is
      // passed as null; the constructor is looked up once and then reused.
      val localConstructor: Constructor<VideoSessionPojo>? = this.constructorRef
          ?: VideoSessionPojo::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Long::class.javaObjectType, String::class.java, String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor!!.newInstance(
      now,
      till,
      videoSessionId,
      prolongUrl,
      prolongInterval,
      errorInterruptTime,
      i,
      null
      )
    }
  }

  /**
   * Null properties are still handed to the nested adapters, and whether they appear in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: VideoSessionPojo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("now")
    nullableLongAdapter.toJson(writer, value.now)
    writer.name("till")
    nullableLongAdapter.toJson(writer, value.till)
    writer.name("videoSessionId")
    nullableStringAdapter.toJson(writer, value.videoSessionId)
    writer.name("prolongUrl")
    nullableStringAdapter.toJson(writer, value.prolongUrl)
    writer.name("prolongInterval")
    nullableIntAdapter.toJson(writer, value.prolongInterval)
    writer.name("errorInterruptTime")
    nullableIntAdapter.toJson(writer, value.errorInterruptTime)
    writer.endObject()
  }
}
