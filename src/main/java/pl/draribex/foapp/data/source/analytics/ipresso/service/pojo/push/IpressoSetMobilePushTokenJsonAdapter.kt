/*
 * Converts IpressoSetMobilePushToken objects to and from JSON objects with seven named properties,
 * using Moshi adapters for the String and Int values. fromJson and toJson hand the work to
 * readToken and writeToken, which go through the properties in the order held by the options
 * table. Two of the property names are not literals: decodedName rebuilds them at run time from a
 * character table, using methods found by reflection and kept in ReflectionCache. Counters in the
 * companion object are shared by every adapter instance and are updated on most calls.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.push

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Method
import support.IndexHolder
import support.ReflectionCache

/**
 * Each instance asks the given Moshi for its delegate adapters once, when it is built, and reuses
 * them for every read and write.
 */
@Suppress("unused", "DuplicatedCode")
public class IpressoSetMobilePushTokenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IpressoSetMobilePushToken>() {
  /**
   * The position of each name here is the index that selectName returns, so readToken's branches 0
   * to 6 depend on this order. Index 3 holds the name for idCustomer and index 6 the name for
   * idContact, both built by decodedName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "oldToken", "tokenType",
      decodedName(intArrayOf(), false, byteArrayOf()), "system", "typeContact",
      decodedName(intArrayOf(), true, null))

  /**
   * One non-null String adapter serves token, system, idCustomer and idContact.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * oldToken is the only property that goes through a nullable adapter, so a JSON null for it is
   * kept as null rather than raising an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "oldToken")

  /**
   * Asking for the primitive int type gives an adapter whose fromJson can still return null for a
   * JSON null, so readToken adds its own null check for each Int property.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "tokenType")

  /**
   * The capacity of 47 only presizes the builder; the text is the fixed label
   * "GeneratedJsonAdapter(IpressoSetMobilePushToken)".
   */
  public override fun toString(): String {
    val text = buildString(47) {
      append("GeneratedJsonAdapter(").append("IpressoSetMobilePushToken").append(')') }
    frameIndex = (cycleIndex + 99) % 128
    return text
  }

  public override fun fromJson(reader: JsonReader): IpressoSetMobilePushToken {
    val counter = frameIndex + 27
    cycleIndex = counter % 128
    if (counter % 2 == 0) {
      readToken(reader)
      throw NullPointerException()
    }
    val token = readToken(reader)
    cycleIndex = (frameIndex + 39) % 128
    return token
  }

  public override fun toJson(writer: JsonWriter, `value`: IpressoSetMobilePushToken?) {
    val counter = frameIndex + 51
    cycleIndex = counter % 128
    writeToken(writer, `value`)
    if (counter % 2 == 0) {
      throw NullPointerException()
    }
  }

  /**
   * Each property starts as null so that, after the loop, a null value means the name never
   * appeared in the input. If a name repeats, the later value replaces the earlier one.
   */
  private fun readToken(reader: JsonReader): IpressoSetMobilePushToken {
    reader.beginObject()
    var tokenType: Int? = null
    var token: String? = null
    var oldToken: String? = null
    var typeContact: Int? = null
    var idCustomer: String? = null
    var system: String? = null
    var idContact: String? = null
    while (reader.hasNext()) {
      cycleIndex = (frameIndex + 117) % 128
      // selectName matches the next name against options and returns its index, or -1 when the
      // name is not in the table.
      when (reader.selectName(options)) {
        // A JSON null for a required property fails at once, naming both the Kotlin property and
        // the JSON name, rather than waiting for the missing-property checks.
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)

        // oldToken may be null or absent; in both cases it stays null and no check follows.
        1 -> oldToken = nullableStringAdapter.fromJson(reader)
        2 -> tokenType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenType",
            "tokenType", reader)

        3 -> idCustomer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            decodedName(intArrayOf(), false, byteArrayOf()),
            decodedName(intArrayOf(), false, byteArrayOf()), reader)

        4 -> system = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("system",
            "system", reader)

        5 -> typeContact = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeContact",
            "typeContact", reader)

        6 -> idContact = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            decodedName(intArrayOf(), true, null), decodedName(intArrayOf(), true, null), reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject is called only after the last name has been read, so the missing-property checks
    // below run against a fully consumed object.
    reader.endObject()
    // token, tokenType, idCustomer, system, typeContact and idContact are required. The first one
    // found missing throws Util.missingProperty with its name, and the checks run in this order.
    val tokenValue = token ?: throw Util.missingProperty("token", "token", reader)
    val tokenTypeValue = tokenType ?: throw Util.missingProperty("tokenType", "tokenType", reader)
    if (idCustomer == null) {
      throw Util.missingProperty(decodedName(intArrayOf(), false, byteArrayOf()),
          decodedName(intArrayOf(), false, byteArrayOf()), reader)
    }
    val counter = frameIndex + 23
    var nextCounter = counter % 128
    cycleIndex = nextCounter
    if (counter % 2 == 0) {
      throw ArithmeticException("/ by zero")
    }
    val systemValue = system ?: throw Util.missingProperty("system", "system", reader)
    val typeContactValue = typeContact ?: throw Util.missingProperty("typeContact", "typeContact",
        reader)
    nextCounter += 21
    frameIndex = nextCounter % 128
    if (nextCounter % 2 != 0) {
      throw NullPointerException()
    }
    if (idContact == null) {
      throw Util.missingProperty(decodedName(intArrayOf(), true, null),
          decodedName(intArrayOf(), true, null), reader)
    }
    // Construction happens only after every required local has been checked for null, which is why
    // the non-null values can be passed straight in.
    return IpressoSetMobilePushToken(token = tokenValue,
        oldToken = oldToken,
        tokenType = tokenTypeValue,
        idCustomer = idCustomer,
        system = systemValue,
        typeContact = typeContactValue,
        idContact = idContact
        )
  }

  /**
   * A null value is rejected here rather than written as JSON null; the message points to
   * nullSafe() as the way to accept nulls.
   */
  private fun writeToken(writer: JsonWriter, `value`: IpressoSetMobilePushToken?) {
    cycleIndex = (frameIndex + 71) % 128
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as the options table. The decodedName calls give the
    // same names that readToken matches, so a written object can be read back.
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, `value`.token)
    writer.name("oldToken")
    nullableStringAdapter.toJson(writer, `value`.oldToken)
    writer.name("tokenType")
    intAdapter.toJson(writer, `value`.tokenType)
    writer.name(decodedName(intArrayOf(), false, byteArrayOf()))
    stringAdapter.toJson(writer, `value`.idCustomer)
    writer.name("system")
    stringAdapter.toJson(writer, `value`.system)
    writer.name("typeContact")
    intAdapter.toJson(writer, `value`.typeContact)
    writer.name(decodedName(intArrayOf(), true, null))
    stringAdapter.toJson(writer, `value`.idContact)
    writer.endObject()
    val counter = cycleIndex + 35
    frameIndex = counter % 128
    if (counter % 2 != 0) {
      throw NullPointerException()
    }
  }

  /**
   * All state here is static, so every adapter instance reads and updates the same counters and
   * the same character table.
   */
  public companion object {

    private val methodNameBytes: ByteArray? = byteArrayOf()

    private const val methodNameSeed: Int = 173

    private var decodeFrameIndex: Int = 0

    private var decodeCycleIndex: Int = 1

    /**
     * frameIndex and cycleIndex are always set through a remainder of 128, so they stay in 0..127
     * as long as they do not go negative.
     */
    private var frameIndex: Int = 0

    private var cycleIndex: Int = 1

    private var encodedChars: CharArray? = charArrayOf()

    /**
     * decodeString writes its result into a one-slot array, and this wrapper takes it out.
     * intern() makes equal decoded names share a single String instance.
     */
    private fun decodedName(params: IntArray, reversed: Boolean, flags: ByteArray?): String {
      val out = arrayOfNulls<Any>(1)
      decodeString(params, reversed, flags, out)
      return (out[0] as String).intern()
    }

    // Rebuilds a string from the encoded character table: params hold offset, length, shift and
    // rotation; the result is written to out[0].
    private fun decodeString(params: IntArray, reversed: Boolean, flags: ByteArray?,
        out: Array<Any?>) {
      // cursor is an IndexHolder, so the cursor-advancing method called by reflection can change
      // its index field in place.
      val cursor = IndexHolder()
      val offset = params[0]
      val length = params[1]
      val shift = params[2]
      val rotation = params[3]
      var table = encodedChars
      // When the table exists, every character is first passed through a one-argument method found
      // by reflection, giving a mapped copy of the table; the stored table itself is not changed.
      if (table != null) {
        val size = table.size
        val mapped = CharArray(size)
        decodeCycleIndex = (decodeFrameIndex + 89) % 128
        for (i in 0 until size) {
          val current = table[i]
          mapped[i] = try {
            val arguments = arrayOf<Any?>(current.code)
            // Every reflective lookup is cached in ReflectionCache.methodCache under a fixed
            // integer key, so the class load and getMethod happen only on the first call that
            // misses the cache.
            var method: Any? = ReflectionCache.methodCache.get(1980161836)
            if (method == null) {
              val type = ReflectionCache.loadClass(
                  (TextUtils.getOffsetAfter("", 0) + 9269).toChar(),
                  14 - (ViewConfiguration.getTapTimeout() shr 16),
                  View.MeasureSpec.getSize(0) + 1464) as Class<*>
              val seed = (methodNameSeed and 0x1a).toByte()
              val count = 0.toByte()
              method = type.getMethod(methodName(seed.toInt(), count, count.toInt()),
                  Int::class.javaPrimitiveType)
              ReflectionCache.methodCache.put(1980161836, method)
            }
            (method as Method).invoke(null, *arguments) as Char
          } catch (e: Throwable) {
            // Method.invoke wraps errors from the called method in InvocationTargetException;
            // rethrowing the cause when there is one lets the original exception through.
            throw e.cause ?: e
          }
        }
        table = mapped
      }
      var chars = CharArray(length)
      // Only the slice from offset to offset + length is decoded after this point; a slice that
      // runs past the table makes arraycopy throw.
      System.arraycopy(table, offset, chars, 0, length)
      if (flags != null) {
        decodeCycleIndex = (decodeFrameIndex + 83) % 128
        val decoded = CharArray(length)
        cursor.index = 0
        var previous = '\u0000'
        while (cursor.index < length) {
          decodeFrameIndex = (decodeCycleIndex + 77) % 128
          // Each flag byte picks which two-argument method transforms the character at that
          // position. Both methods also receive the previous output character, so each result
          // depends on the ones before it.
          if (flags[cursor.index] == 1.toByte()) {
            decodeFrameIndex = (decodeCycleIndex + 61) % 128
            val position = cursor.index
            val current = chars[cursor.index]
            decoded[position] = try {
              val arguments = arrayOfNulls<Any>(2)
              arguments[1] = previous.code
              arguments[0] = current.code
              var method: Any? = ReflectionCache.methodCache.get(1631140882)
              if (method == null) {
                method = (ReflectionCache.loadClass(
                    ExpandableListView.getPackedPositionType(0L).toChar(),
                    TextUtils.indexOf("", '0', 0) + 27, 80 - Color.alpha(0)) as Class<*>)
                    .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ReflectionCache.methodCache.put(1631140882, method)
              }
              (method as Method).invoke(null, *arguments) as Char
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          } else {
            val position = cursor.index
            val current = chars[cursor.index]
            decoded[position] = try {
              val arguments = arrayOfNulls<Any>(2)
              arguments[1] = previous.code
              arguments[0] = current.code
              var method: Any? = ReflectionCache.methodCache.get(-1764661968)
              if (method == null) {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val type = ReflectionCache.loadClass(
                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                    37 - TextUtils.indexOf("", ""), 723 - TextUtils.indexOf("", "")) as Class<*>
                val seed = (methodNameSeed and 3).toByte()
                val count = (seed - 1).toByte()
                method = type.getMethod(methodName(seed.toInt(), count, count.toInt()),
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ReflectionCache.methodCache.put(-1764661968, method)
              }
              (method as Method).invoke(null, *arguments) as Char
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
          // The character just produced becomes the previous value for the next position.
          previous = decoded[cursor.index]
          // Advances the cursor.
          try {
            val arguments = arrayOf<Any?>(cursor, cursor)
            var method: Any? = ReflectionCache.methodCache.get(1134295497)
            if (method == null) {
              val first = TextUtils.getOffsetAfter("", 0).toChar()
              val second = 15 - TextUtils.lastIndexOf("", '0', 0, 0)
              val elapsed = SystemClock.elapsedRealtimeNanos()
              val type = ReflectionCache.loadClass(first, second,
                  (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 801) as Class<*>
              val seed = 0.toByte()
              val count = seed
              method = type.getMethod(methodName(seed.toInt(), count, count.toInt()),
                  Any::class.java, Any::class.java)
              ReflectionCache.methodCache.put(1134295497, method)
            }
            (method as Method).invoke(null, *arguments)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        chars = decoded
      }
      // This is a left rotation by rotation places. For example, "abcde" with rotation 2 gives
      // split 3: "ab" moves to positions 3 and 4 and "cde" to 0 through 2, giving "cdeab".
      if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
      }
      if (reversed) {
        val flipped = CharArray(length)
        cursor.index = 0
        while (cursor.index < length) {
          val counter = decodeFrameIndex + 43
          decodeCycleIndex = counter % 128
          if (counter % 2 == 0) {
            flipped[cursor.index] = chars[cursor.index + length]
          } else {
            // Position i takes the character at length - 1 - i, so "abc" becomes "cba".
            flipped[cursor.index] = chars[length - cursor.index - 1]
          }
          cursor.index = cursor.index + 1
        }
        decodeFrameIndex = (decodeCycleIndex + 17) % 128
        chars = flipped
      }
      // The shift is taken from every character's code; with shift 3, 'd' becomes 'a'. A shift of
      // zero or less leaves the characters as they are.
      if (shift > 0) {
        cursor.index = 0
        while (cursor.index < length) {
          chars[cursor.index] = chars[cursor.index] - shift
          cursor.index = cursor.index + 1
        }
      }
      out[0] = String(chars)
    }

    // Builds a reflective method name from the byte table; each byte is one Latin-1 character.
    private fun methodName(seed: Int, count: Byte, offset: Int): String {
      val doubled = count * 2
      val bytes = methodNameBytes
      var index = 3 - offset * 4
      var value = 106 - seed
      val result = ByteArray(1 - doubled)
      val last = 0 - doubled
      // With no byte table, the starting value is moved by the negated starting index instead.
      if (bytes == null) {
        value += -index
      }
      var position = 0
      while (true) {
        index++
        result[position] = value.toByte()
        if (position == last) {
          return String(result, Charsets.ISO_8859_1)
        }
        // After the first byte, each one is the previous value minus the next table entry, with
        // index moving forward one step on every pass.
        value += -bytes!![index]
        position++
      }
    }

  }
}
