/*
 * Converts PaymentBody to and from JSON with Moshi. fromJson reads the two known keys through one
 * shared nullable String adapter, skips any other key, and keeps a bit mask of which keys were
 * seen. toJson writes both keys every time, including null values.
 */
package pl.draribex.foapp.domain.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("unused_parameter")
class PaymentBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentBody>() {
  /**
   * Index 0 and index 1 here match the branches in fromJson, so this order must stay in step with
   * them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "msisdnVerificationCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "msisdn")

  @Volatile
  private var constructorRef: Constructor<PaymentBody>? = null

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("PaymentBody").append(')')
  }

  override fun fromJson(reader: JsonReader): PaymentBody {
    val result: PaymentBody
    var msisdn: String? = null
    var msisdnVerificationCode: String? = null
    // Every bit starts set, meaning that parameter was not read. Clearing bit 0 marks msisdn as
    // read, and clearing bit 1 marks msisdnVerificationCode as read.
    var mask0: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // msisdn
          msisdn = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x01.inv()
        }
        1 -> {
          // msisdnVerificationCode
          msisdnVerificationCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x02.inv()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // With both keys present, -1 loses 0x01 and 0x02 and becomes 0xfffffffc, so the plain
    // constructor runs. If only msisdn appears, the mask is 0xfffffffe, and the synthetic
    // constructor uses it to apply the default for the missing field.
    result = if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PaymentBody(
          msisdn = msisdn,
          msisdnVerificationCode = msisdnVerificationCode
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      (this.constructorRef ?: PaymentBody::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
          .newInstance(msisdn,
          msisdnVerificationCode,
          mask0,
          null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: PaymentBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msisdn")
    nullableStringAdapter.toJson(writer, value.msisdn)
    writer.name("msisdnVerificationCode")
    nullableStringAdapter.toJson(writer, value.msisdnVerificationCode)
    writer.endObject()
  }
}
