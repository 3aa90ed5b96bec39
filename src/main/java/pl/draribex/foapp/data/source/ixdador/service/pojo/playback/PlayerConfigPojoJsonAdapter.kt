/*
 * Converts PlayerConfigPojo to and from a JSON object with nine named properties, handing each
 * value to an adapter obtained from the Moshi instance, including the adapters for the nested
 * TimeShift and TrackingConfigPojo types. fromJson gathers values into locals while clearing one
 * bit of mask0 per key seen. It then either calls the constructor directly or calls the
 * default-arguments constructor reflectively, caching that constructor in constructorRef.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlayerConfigPojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlayerConfigPojo>() {
  /**
   * Option order fixes both the index selectName returns and the mask bit each key clears, from
   * videoSession at bit 0 to hardwareDecoding at bit 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("videoSession", "timeshift",
      "displayRating", "introStartTime", "introFinishTime", "creditsTime", "playlistUrl",
      "tracking", "hardwareDecoding")

  private val nullableVideoSessionPojoAdapter: JsonAdapter<VideoSessionPojo?> =
      moshi.adapter(VideoSessionPojo::class.java, emptySet(), "videoSession")

  private val nullableTimeShiftAdapter: JsonAdapter<PlayerConfigPojo.TimeShift?> =
      moshi.adapter(PlayerConfigPojo.TimeShift::class.java, emptySet(), "timeshift")

  /**
   * One adapter reads displayRating, introStartTime, introFinishTime and creditsTime; the name
   * argument only labels the first of them.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "displayRating")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "playlistUrl")

  private val nullableTrackingConfigPojoAdapter: JsonAdapter<PlayerConfigPojo.TrackingConfigPojo?> =
      moshi.adapter(PlayerConfigPojo.TrackingConfigPojo::class.java, emptySet(), "tracking")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hardwareDecoding")

  @Volatile
  private var constructorRef: Constructor<PlayerConfigPojo>? = null

  /**
   * Capacity 38 is the exact result length: 21 prefix characters, 16 for the class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PlayerConfigPojo").append(')')
  }

  override fun fromJson(reader: JsonReader): PlayerConfigPojo {
    var videoSession: VideoSessionPojo? = null
    var timeshift: PlayerConfigPojo.TimeShift? = null
    var displayRating: Int? = null
    var introStartTime: Int? = null
    var introFinishTime: Int? = null
    var creditsTime: Int? = null
    var playlistUrl: String? = null
    var tracking: PlayerConfigPojo.TrackingConfigPojo? = null
    var hardwareDecoding: Boolean? = null
    // All bits start set, and a bit still set after the loop marks a property absent from the
    // JSON, which then takes its default value. A key present with an explicit null still clears
    // its bit, so that property becomes null rather than its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          videoSession = nullableVideoSessionPojoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          timeshift = nullableTimeShiftAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          displayRating = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          introStartTime = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          introFinishTime = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          creditsTime = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          playlistUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          tracking = nullableTrackingConfigPojoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          hardwareDecoding = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value after the unmatched name drops the whole entry, nested objects or
          // arrays included, so unknown server fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 has exactly the nine low bits clear, meaning every key appeared, so no default is
    // needed.
    if (mask0 == 0xfffffe00.toInt()) {
      return PlayerConfigPojo(
        videoSession = videoSession,
        timeshift = timeshift,
        displayRating = displayRating,
        introStartTime = introStartTime,
        introFinishTime = introFinishTime,
        creditsTime = creditsTime,
        playlistUrl = playlistUrl,
        tracking = tracking,
        hardwareDecoding = hardwareDecoding
      )
    }
    // Example: a body with only videoSession and timeshift leaves mask0 = 0xfffffffc, so bits 2 to
    // 8 are still set and the default-arguments constructor, which takes the mask and a marker as
    // two extra parameters, gives those seven properties their default values.
    val localConstructor: Constructor<PlayerConfigPojo> = this.constructorRef ?:
        PlayerConfigPojo::class.java.getDeclaredConstructor(VideoSessionPojo::class.java,
        PlayerConfigPojo.TimeShift::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
        Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
        PlayerConfigPojo.TrackingConfigPojo::class.java, Boolean::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    return localConstructor.newInstance(videoSession, timeshift, displayRating, introStartTime,
        introFinishTime, creditsTime, playlistUrl, tracking, hardwareDecoding, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: PlayerConfigPojo?) {
    // Null cannot be written as an object here; wrapping the adapter with nullSafe() makes null
    // write as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nine names are always written, and the writer's serializeNulls setting decides whether
    // null entries appear.
    writer.beginObject()
    writer.name("videoSession")
    nullableVideoSessionPojoAdapter.toJson(writer, value.videoSession)
    writer.name("timeshift")
    nullableTimeShiftAdapter.toJson(writer, value.timeshift)
    writer.name("displayRating")
    nullableIntAdapter.toJson(writer, value.displayRating)
    writer.name("introStartTime")
    nullableIntAdapter.toJson(writer, value.introStartTime)
    writer.name("introFinishTime")
    nullableIntAdapter.toJson(writer, value.introFinishTime)
    writer.name("creditsTime")
    nullableIntAdapter.toJson(writer, value.creditsTime)
    writer.name("playlistUrl")
    nullableStringAdapter.toJson(writer, value.playlistUrl)
    writer.name("tracking")
    nullableTrackingConfigPojoAdapter.toJson(writer, value.tracking)
    writer.name("hardwareDecoding")
    nullableBooleanAdapter.toJson(writer, value.hardwareDecoding)
    writer.endObject()
  }
}
