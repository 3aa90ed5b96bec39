/*
 * Converts playlist JSON objects to ProductPlayListPojo and back with Moshi. fromJson hands each
 * known key to a per-field adapter and records the keys it saw in a bit mask. When every key was
 * seen it calls the plain constructor. Otherwise it looks up the Kotlin defaults constructor once,
 * caches it, and passes the mask so missing fields take their null defaults. toJson always writes
 * the three keys in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playlist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import pl.draribex.foapp.data.source.ixdador.service.pojo.playlist.drm.DrmPojo

class ProductPlayListPojoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductPlayListPojo>() {
  /**
   * The index order here is what the when in fromJson switches on: 0 is sources, 1 is drm and 2 is
   * subtitles.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sources", "drm", "subtitles")

  private val nullableSourcesPojoAdapter: JsonAdapter<SourcesPojo?> =
      moshi.adapter(SourcesPojo::class.java, emptySet(), "sources")

  private val nullableDrmPojoAdapter: JsonAdapter<DrmPojo?> =
      moshi.adapter(DrmPojo::class.java, emptySet(), "drm")

  private val nullableListOfSubtitlesPojoAdapter: JsonAdapter<List<SubtitlesPojo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubtitlesPojo::class.java),
      emptySet(), "subtitles")

  @Volatile
  private var constructorRef: Constructor<ProductPlayListPojo>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ProductPlayListPojo").append(')') }

  override fun fromJson(reader: JsonReader): ProductPlayListPojo {
    var sources: SourcesPojo? = null
    var drm: DrmPojo? = null
    var subtitles: List<SubtitlesPojo>? = null
    // All bits start set, and each key found clears its bit, so a bit still set later means that
    // parameter was absent and should take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sources = nullableSourcesPojoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          drm = nullableDrmPojoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          subtitles = nullableListOfSubtitlesPojoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Seeing all three keys leaves -8, with bits 0 to 2 cleared. A key sent as an explicit null
    // still clears its bit.
    return if (mask0 == 0xfffffff8.toInt()) {
      ProductPlayListPojo(
        sources = sources,
        drm = drm,
        subtitles = subtitles
      )
    } else {
      val localConstructor = this.constructorRef ?:
          ProductPlayListPojo::class.java.getDeclaredConstructor(
          SourcesPojo::class.java, DrmPojo::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
      // Example: if only drm is present, the mask is -3, so bits 0 and 2 stay set and sources and
      // subtitles fall back to null. The trailing null fills the marker slot.
      localConstructor.newInstance(
          sources,
          drm,
          subtitles,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ProductPlayListPojo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sources")
    nullableSourcesPojoAdapter.toJson(writer, value.sources)
    writer.name("drm")
    nullableDrmPojoAdapter.toJson(writer, value.drm)
    writer.name("subtitles")
    nullableListOfSubtitlesPojoAdapter.toJson(writer, value.subtitles)
    writer.endObject()
  }
}
