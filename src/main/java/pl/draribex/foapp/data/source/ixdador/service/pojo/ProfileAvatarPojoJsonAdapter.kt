/*
 * Converts between ProfileAvatarPojo and a JSON object with the keys "id" and "url", using
 * nullable delegate adapters taken from the supplied Moshi. fromJson tracks which keys appeared in
 * a bitmask. If both keys appeared, it calls the plain constructor. Otherwise it uses a defaults
 * constructor found by reflection and cached in constructorRef. toJson always writes both keys in
 * fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileAvatarPojoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileAvatarPojo>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is "id" and 1 is "url".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "url")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<ProfileAvatarPojo>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ProfileAvatarPojo").append(')')
  }

  override fun fromJson(reader: JsonReader): ProfileAvatarPojo {
    var id: Int? = null
    var url: String? = null
    // All bits start set, and each key read clears its bit, so a set bit means that key was
    // absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          url = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were present; {"id":5} alone
    // leaves mask0 at 0xfffffffe, so the else branch runs and bit 1 makes url take its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return ProfileAvatarPojo(
        id = id,
        url = url
      )
    } else {
      // The reflective lookup runs only on the first incomplete object; after that the cached
      // constructor is reused.
      val localConstructor: Constructor<ProfileAvatarPojo> = this.constructorRef ?:
          ProfileAvatarPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          id,
          url,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ProfileAvatarPojo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.nullableIntAdapter.toJson(writer, value.id)
    writer.name("url")
    this.nullableStringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
