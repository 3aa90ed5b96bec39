/*
 * Converts ClipRelatedEpisodePojo to and from a JSON object with three keys. Each key is handled
 * by a nullable Int, IxdaDorItemTypePojo or String adapter taken from Moshi at construction.
 * fromJson consumes the whole object, skips unknown keys and marks each known key in a bit mask,
 * which then picks the plain constructor or a reflective defaults constructor. toJson writes the
 * three keys in declaration order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * val moshi = Moshi.Builder().build()
 * val clipRelatedEpisodePojoJsonAdapter = moshi.adapter<ClipRelatedEpisodePojo>()
 * ```
 */
internal class ClipRelatedEpisodePojoJsonAdapter(moshi : Moshi) :
    JsonAdapter<ClipRelatedEpisodePojo>() {
  private val options : JsonReader.Options = JsonReader.Options.of("number", "relatedProductItemType",
      "relatedProductMainCategory")

  /**
   * Int::class.javaObjectType asks Moshi for the boxed Integer adapter, so a JSON null can become
   * a Kotlin null.
   */
  private val nullableIntAdapter : JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "number")

  private val nullableIxdaDorItemTypePojoAdapter : JsonAdapter<IxdaDorItemTypePojo?> =
      moshi.adapter(IxdaDorItemTypePojo::class.java, emptySet(), "relatedProductItemType")

  private val nullableStringAdapter : JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "relatedProductMainCategory")

  override fun toString(): String = "GeneratedJsonAdapter(ClipRelatedEpisodePojo)"

  @Volatile
  private var constructorRef : Constructor<ClipRelatedEpisodePojo>? = null

  override fun fromJson(reader : JsonReader) : ClipRelatedEpisodePojo {
    var number : Int? = null
    var relatedProductItemType : IxdaDorItemTypePojo? = null
    var relatedProductMainCategory : String? = null
    // Bits 0, 1 and 2 stand for number, relatedProductItemType and relatedProductMainCategory;
    // each starts set and is cleared when its key is read.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // number
          number = nullableIntAdapter.fromJson(reader)
          _mask0 = _mask0 and 1.inv()
        }
        1 -> {
          // relatedProductItemType
          relatedProductItemType = nullableIxdaDorItemTypePojoAdapter.fromJson(reader)
          _mask0 = _mask0 and 2.inv()
        }
        2 -> {
          // relatedProductMainCategory
          relatedProductMainCategory = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 4.inv()
        }
         -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF8 has the three low bits cleared, so all three keys appeared. With only number
    // present the mask is 0xFFFFFFFE, and bits 1 and 2 tell the defaults constructor to fill the
    // other two.
    if (_mask0 == 0xFFFFFFF8.toInt()) {
      // All parameters with defaults are provided, evade reflection.
      return ClipRelatedEpisodePojo(
          number = number,
          relatedProductItemType = relatedProductItemType,
          relatedProductMainCategory = relatedProductMainCategory
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("DEPRECATION")
      var localConstructorRef = constructorRef
      if (localConstructorRef == null) {
        // Parameter types must match the defaults constructor exactly: the three properties, then
        // the int mask, then the marker.
        localConstructorRef = ClipRelatedEpisodePojo::class.java.getDeclaredConstructor(
            Int::class.javaObjectType, IxdaDorItemTypePojo::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructorRef
      }

      return localConstructorRef.newInstance(
          number,
          relatedProductItemType,
          relatedProductMainCategory,
          _mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer : JsonWriter, value : ClipRelatedEpisodePojo?) {
    // A null top-level value is refused here; callers that want null output must wrap this adapter
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    nullableIntAdapter.toJson(writer, value.number)
    writer.name("relatedProductItemType")
    nullableIxdaDorItemTypePojoAdapter.toJson(writer, value.relatedProductItemType)
    writer.name("relatedProductMainCategory")
    nullableStringAdapter.toJson(writer, value.relatedProductMainCategory)
    writer.endObject()
  }
}
