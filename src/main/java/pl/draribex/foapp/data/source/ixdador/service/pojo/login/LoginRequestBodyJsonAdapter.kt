/*
 * Converts LoginRequestBody to and from JSON through Moshi. Reading records which of the four keys
 * appeared in a bit mask. If all four appeared, it calls the primary constructor; otherwise it
 * calls the Kotlin defaults constructor by reflection, so absent properties take their declared
 * defaults. The three strings share one nullable String adapter. Writing always emits all four
 * names in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<LoginRequestBody>() {
    // Moshi: resolved options for the generated JSON adapter
    private val options: JsonReader.Options = JsonReader.Options.of(
        "login",
            "password",
            "externalToken",
            "rememberMe"
    )

    // Moshi: resolved adapters / fields
    // Moshi: property:'login' nullable=true
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "login")

    // Moshi: property:'rememberMe' nullable=false
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "rememberMe")

    /**
     * Caches the reflected defaults constructor after the first lookup; concurrent first calls may
     * each look it up and store an equivalent one.
     */
    @Volatile
    private var constructorRef: Constructor<LoginRequestBody>? = null
    /**
     * The capacity 38 is the exact length: 21 characters for the prefix, 16 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("LoginRequestBody").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginRequestBody {
        reader.beginObject()

        // Each cleared bit marks a property that was present in the JSON
        var _mask = -1
        var loginValue: String? = null
        var passwordValue: String? = null
        var externalTokenValue: String? = null
        // false is only a placeholder: if rememberMe is absent, bit 0x8 stays set and the defaults
        // constructor uses true instead.
        var rememberMeValue: Boolean? = false

        // A repeated key overwrites the earlier value, and clearing its bit a second time has no
        // further effect.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    loginValue = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0x1.inv()
                }
                1 -> {
                    passwordValue = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0x2.inv()
                }
                2 -> {
                    externalTokenValue = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0x4.inv()
                }
                3 -> {
                    // rememberMe is non-null primitive in constructor: only overwrite when present.
                    rememberMeValue = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rememberMe", "rememberMe", reader)
                    _mask = _mask and 0x8.inv()
                }
                -1 -> {
                    // An unknown name is dropped together with its whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // ~0xf is -16. For example, with login and password only, the mask is -1 & ~1 & ~2 = -4,
        // so the else branch runs.
        if (_mask == 0xf.inv()) {
            // Moshi: Invoke constructor when all values are assigned and no default exist
            val localResult = LoginRequestBody(
            login = loginValue,
                password = passwordValue,
                externalToken = externalTokenValue,
                rememberMe = rememberMeValue!!
            )
            return localResult
        } else {
            // Moshi: Invoke the defaults constructor when some values are missing
            val localConstructor: Constructor<LoginRequestBody> = this.constructorRef ?: LoginRequestBody::class.java
                .getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // In the mask, each bit that is still set tells the constructor to use that property's
            // default. With -4, externalToken becomes null and rememberMe becomes true.
            return localConstructor.newInstance(loginValue, passwordValue, externalTokenValue, rememberMeValue,
                _mask, /*DefaultConstructorMarker*/null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LoginRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("login")
        nullableStringAdapter.toJson(writer, value_!!.login)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value_!!.password)
        writer.name("externalToken")
        nullableStringAdapter.toJson(writer, value_!!.externalToken)
        writer.name("rememberMe")
        booleanAdapter.toJson(writer, value_!!.rememberMe)
        writer.endObject()
    }
}
