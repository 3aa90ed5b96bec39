/*
 * Converts IpressoBaseRequest to and from a JSON object whose only key is idCustomer, passing the
 * value itself to a nullable String adapter taken from Moshi. fromJson and toJson hand the work to
 * readValue and writeValue, which depend on the options and nullableStringAdapter built in init.
 * Every public call also updates the shared companion counters flowState and flowStep with modular
 * arithmetic, and their parity chooses which branch runs. decodeString and buildMethodName form a
 * separate character decoder. It runs each block round through methods that are loaded by
 * reflection and kept in ReflectionCache.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact

import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Method
import protection.DecodeCursor
import protection.ReflectionCache

/**
 * Adapter for [IpressoBaseRequest]
 */
class IpressoBaseRequestJsonAdapter(moshi: Moshi) : JsonAdapter<IpressoBaseRequest>() {

  /**
   * selectName matches keys against this table: index 0 means idCustomer and -1 means any key not
   * in it.
   */
  private val options: JsonReader.Options

  private val nullableStringAdapter: JsonAdapter<String?>

  init {
    // The guarded decodes (guardedNames, guardedWriteName) read the JSON name from tables this build does not
    // carry; the name is the one property's, idCustomer.
    options = JsonReader.Options.of("idCustomer")
    // The empty set asks for the plain String adapter with no qualifier annotations, and the third
    // argument names the property in Moshi's messages.
    nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "idCustomer")
  }

  /**
   * Builds the same options and adapter pair as init, but takes both names from decodeString.
   * decodeString returns its result through a one-slot array, which is why each call gets its own
   * arrayOfNulls(1) holder. Interning lets equal names share one String instance.
   */
  private fun guardedNames(moshi: Moshi): Pair<JsonReader.Options, JsonAdapter<String?>> {
    val optionNames = arrayOfNulls<String>(1)
    val optionResult = arrayOfNulls<Any>(1)
    decodeString(View.MeasureSpec.getMode(0) + 10, charArrayOf(), optionResult)
    optionNames[0] = (optionResult[0] as String).intern()
    val options = JsonReader.Options.of(*optionNames)
    val fieldResult = arrayOfNulls<Any>(1)
    decodeString(9 - KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf(), fieldResult)
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), (fieldResult[0] as String).intern())
    return options to nullableStringAdapter
  }

  /**
   * Decodes a single property name for writing, using the same one-slot holder pattern as
   * guardedNames.
   */
  private fun guardedWriteName(): String {
    val nameResult = arrayOfNulls<Any>(1)
    decodeString(9 - TextUtils.lastIndexOf("", '0', 0), charArrayOf(), nameResult)
    return (nameResult[0] as String).intern()
  }

  /**
   * Derives flowStep from flowState, then reads the object through readValue.
   */
  override fun fromJson(reader: JsonReader): IpressoBaseRequest {
    val step = flowState + 93
    flowStep = step % 128
    if (step % 2 == 0) {
      readValue(reader)
      throw NullPointerException()
    }
    return readValue(reader)
  }

  /**
   * Serialization is done entirely by writeValue, and the counter updates before and after it only
   * move flowStep.
   */
  override fun toJson(writer: JsonWriter, value_: IpressoBaseRequest?) {
    val before = flowState + 117
    flowStep = before % 128
    writeValue(writer, value_)
    val after = flowState + 123
    flowStep = after % 128
  }

  /**
   * Returns the GeneratedJsonAdapter(IpressoBaseRequest) form that Moshi-generated adapters use,
   * then advances flowState from flowStep.
   */
  override fun toString(): String {
    val text = StringBuilder(40).append("GeneratedJsonAdapter(").append("IpressoBaseRequest").append(')')
        .toString()
    val step = flowStep + 125
    flowState = step % 128
    return text
  }

  /**
   * Reads one JSON object and builds the request from it. Unknown keys are skipped, so extra
   * fields in a payload do not cause a failure. A missing idCustomer leaves null, and if the key
   * repeats, the last value wins. Example: {"x":1,"idCustomer":"42"} gives -1 for x, which is
   * skipped, then 0 for idCustomer, which reads "42".
   */
  fun readValue(reader: JsonReader): IpressoBaseRequest {
    reader.beginObject()
    var idCustomer: String? = null
    while (reader.hasNext()) {
      val step = flowState + 23
      flowStep = step % 128
      val selectName: Int
      if (step % 2 == 0) {
        selectName = reader.selectName(options)
        14 / 0
      } else {
        selectName = reader.selectName(options)
      }
      // Both the name and its value must be skipped to keep the reader lined up on the next key.
      if (selectName == -1) {
        reader.skipName()
        reader.skipValue()
        continue
      }
      val matched = flowStep + 59
      flowState = matched % 128
      // options holds one name, so selectName can only return 0 or -1 here.
      if (selectName != 0) {
        continue
      }
      idCustomer = nullableStringAdapter.fromJson(reader)
      val read = flowStep + 29
      flowState = read % 128
    }
    // endObject needs every member of the object to have been consumed by the loop above.
    reader.endObject()
    return IpressoBaseRequest(idCustomer = idCustomer)
  }

  /**
   * Always writes the idCustomer key. When the value is null, the writer's serializeNulls setting
   * decides whether a JSON null is emitted or the name is dropped. A null request object is
   * rejected before anything is written.
   */
  fun writeValue(writer: JsonWriter, value_: IpressoBaseRequest?) {
    val step = flowState + 69
    flowStep = step % 128
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("idCustomer")
    nullableStringAdapter.toJson(writer, value_.idCustomer)
    writer.endObject()
    val done = flowStep + 11
    flowState = done % 128
  }

  companion object {
    /**
     * Byte source whose running sums buildMethodName turns into method names.
     */
    private val decodeBytes = byteArrayOf()

    private val decodeLength = 100

    // Counters that steer the adapter's call paths by their parity
    private var flowState = 0

    private var flowStep = 1

    // Counters that steer the string decoder by their parity
    private var decodeState = 0

    private var decodeStep = 1

    // Key parts of the string cipher
    private var keyPart1 = '\uc68c'

    private var keyPart2 = '\ubebd'

    private var keyPart3 = '\ueeba'

    private var keyPart4 = '\ufdd2'

    /**
     * Decrypts [encoded] two chars at a time in 16 rounds, whose steps are run through
     * reflectively loaded helpers, and stores the first [length] chars in out[0].
     */
    private fun decodeString(length: Int, encoded: CharArray, out: Array<Any?>) {
      // Nothing in this method changes cursor.index directly; the loop advances only through the
      // helper that receives the cursor at the end of each block.
      val cursor = DecodeCursor()
      val decoded = CharArray(encoded.size)
      cursor.index = 0
      val block = CharArray(2)
      while (cursor.index < encoded.size) {
        val step = decodeStep + 37
        decodeState = step % 128
        // sum is a running Int that drops by 40503 each round: 58224, then 17721, then -22782.
        var sum = 58224
        var round: Int
        // Parity picks how the two-char block is loaded. One branch starts at round 1 and the
        // other at round 0, so a block gets 15 or 16 rounds.
        if (step % 2 != 0) {
          block[1] = encoded[cursor.index]
          block[0] = encoded[0]
          round = 1
        } else {
          block[0] = encoded[cursor.index]
          block[1] = encoded[cursor.index + 1]
          round = 0
        }
        while (true) {
          if (round < 16) {
            val roundStep = decodeState + 91
            decodeStep = roundStep % 128
            val right = block[1]
            val left = block[0]
            // Mixes the left char with sum and with left shifted by 4 plus a key char. The key
            // char comes from keyPart3 XORed with the constant and truncated to its low 16 bits.
            val mixed = (left.code + sum) xor
                ((left.code shl 4) + (keyPart3.code.toLong() xor 0x5107656c7a55a7bcL).toInt().toChar().code)
            val shifted = left.code ushr 5
            val key = keyPart4
            val first: Char = try {
              val args = arrayOfNulls<Any>(4)
              args[3] = key.code
              args[2] = shifted
              args[1] = mixed
              args[0] = right.code
              // The helper method is cached under a fixed key. After the first miss loads and
              // stores it, later rounds and blocks skip reflection. Both halves use the same key,
              // so whichever half misses first fills the cache.
              var method = ReflectionCache.methods.get(-836079844)
              if (method == null) {
                val classKey = (29571 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
                val classLength = KeyEvent.getModifierMetaStateMask().toByte() + 32
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val helperClass = ReflectionCache.loadClass(classKey, classLength,
                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1416) as Class<*>
                val zero: Byte = 0
                method = helperClass.getMethod(buildMethodName(zero.toShort(), zero, zero.toShort()),
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ReflectionCache.methods.put(-836079844, method)
              }
              (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
              // Reflection wraps the helper's exception in InvocationTargetException; unwrapping
              // it lets the original exception propagate.
              throw e.cause ?: e
            }
            // block[1] is replaced before the second half runs, so the second half mixes the new
            // value with the old block[0].
            block[1] = first
            val other = block[0]
            val mixedNext = (first.code + sum) xor
                ((first.code shl 4) + (keyPart1.code.toLong() xor 0x5107656c7a55a7bcL).toInt().toChar().code)
            val shiftedNext = first.code ushr 5
            val keyNext = keyPart2
            val second: Char = try {
              val args = arrayOfNulls<Any>(4)
              args[3] = keyNext.code
              args[2] = shiftedNext
              args[1] = mixedNext
              args[0] = other.code
              var method = ReflectionCache.methods.get(-836079844)
              if (method == null) {
                val classKey = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 29571).toChar()
                val classLength = 31 - KeyEvent.normalizeMetaState(0)
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val helperClass = ReflectionCache.loadClass(classKey, classLength,
                    (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                        + 1416) as Class<*>
                val zero: Byte = 0
                method = helperClass.getMethod(buildMethodName(zero.toShort(), zero, zero.toShort()),
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ReflectionCache.methods.put(-836079844, method)
              }
              (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            block[0] = second
            sum -= 40503
            round++
            continue
          }
          // Each pass writes two positions, index and index+1.
          decoded[cursor.index] = block[0]
          decoded[cursor.index + 1] = block[1]
          try {
            val args = arrayOf<Any?>(cursor, cursor)
            // The same cursor is passed as both arguments; this helper call is what moves
            // cursor.index to the next block.
            var method = ReflectionCache.methods.get(403239919)
            if (method == null) {
              method = (ReflectionCache.loadClass((ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                  18 - (ViewConfiguration.getTapTimeout() shr 16),
                  174 - Gravity.getAbsoluteGravity(0, 0)) as Class<*>)
                  .getMethod("", Any::class.java, Any::class.java)
              ReflectionCache.methods.put(403239919, method)
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          break
        }
      }
      // length must not exceed encoded.size, because only the first length decoded chars are kept.
      out[0] = String(decoded, 0, length)
    }

    // Builds a method name from the running sums of decodeBytes
    private fun buildMethodName(count: Short, base: Byte, offset: Short): String {
      // index is incremented before each read, so the first byte added to value is at 4 -
      // offset*4. The result holds count*4+1 bytes, starting from base*3+114. With count 0, one
      // byte is written and the method returns before reading source.
      var index = 3 - offset * 4
      val last = count * 4
      var value = base * 3 + 114
      val source: ByteArray? = decodeBytes
      val result = ByteArray(last + 1)
      var position = -1
      if (source == null) {
        value += last
      }
      while (true) {
        index++
        position++
        result[position] = value.toByte()
        if (position == last) {
          // Masking with 0xff keeps each byte in the 0 to 255 range instead of letting it
          // sign-extend into a negative char code.
          return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
        value += source!![index]
      }
    }
  }
}
