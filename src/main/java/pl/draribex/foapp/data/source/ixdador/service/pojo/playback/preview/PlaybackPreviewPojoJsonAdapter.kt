/*
 * Maps PlaybackPreviewPojo to and from JSON, reading "preview" into videoPreview and "sprites"
 * into stripes through adapters that Moshi supplies for the two nested types. fromJson clears one
 * mask bit for each key it sees. It uses the primary constructor only when both keys appeared;
 * otherwise it uses a cached reflective constructor that fills the missing property from its
 * default.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback.preview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class PlaybackPreviewPojoJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackPreviewPojo>() {
  /**
   * Position 0 is "preview" and position 1 is "sprites", matching the when branches; these JSON
   * names differ from the property names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("preview",
      "sprites")

  private val nullableVideoPreviewPojoAdapter: JsonAdapter<VideoPreviewPojo?> =
      moshi.adapter(VideoPreviewPojo::class.java, emptySet(), "videoPreview")

  private val nullableStripesPojoAdapter: JsonAdapter<StripesPojo?> =
      moshi.adapter(StripesPojo::class.java, emptySet(), "stripes")

  @Volatile
  private var constructorRef: Constructor<PlaybackPreviewPojo>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PlaybackPreviewPojo").append(')')
    }

  override fun fromJson(reader: JsonReader): PlaybackPreviewPojo {
    var i = -1
    var videoPreview: VideoPreviewPojo? = null
    var stripes: StripesPojo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            videoPreview = nullableVideoPreviewPojoAdapter.fromJson(reader)
            i = i and 1.inv()
        }
        1 -> {
            stripes = nullableStripesPojoAdapter.fromJson(reader)
            i = i and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader at the next name, so extra keys in the
          // response are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 are both cleared; with only "preview" present, i is 0xfffffffe
    // and stripes falls back to its default of null.
    return if (i == 0xfffffffc.toInt()) {
      PlaybackPreviewPojo(
        videoPreview = videoPreview,
        stripes = stripes
      )
    } else {
      val localConstructor: Constructor<PlaybackPreviewPojo>? = this.constructorRef
          ?: PlaybackPreviewPojo::class.java.getDeclaredConstructor(VideoPreviewPojo::class.java,
          StripesPojo::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor!!.newInstance(
      videoPreview,
      stripes,
      i,
      null
      )
    }
  }

  /**
   * Writes both names in a fixed order even when a property is null.
   */
  override fun toJson(writer: JsonWriter, value: PlaybackPreviewPojo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("preview")
    nullableVideoPreviewPojoAdapter.toJson(writer, value.videoPreview)
    writer.name("sprites")
    nullableStripesPojoAdapter.toJson(writer, value.stripes)
    writer.endObject()
  }
}
