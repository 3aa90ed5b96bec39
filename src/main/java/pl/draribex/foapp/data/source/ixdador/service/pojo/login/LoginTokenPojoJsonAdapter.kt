package pl.draribex.foapp.data.source.ixdador.service.pojo.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A single option, so selectName returns 0 for "token" and -1 for anything else.
 */
class LoginTokenPojoJsonAdapter(moshi: Moshi) : JsonAdapter<LoginTokenPojo>() {
    // Moshi: resolved options for the generated JSON adapter
    private val options: JsonReader.Options = JsonReader.Options.of(
        "token"
    )

    // Moshi: resolved adapters / fields
    // Moshi: property:'token' nullable=true
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "token")

    /**
     * Caches the defaults constructor; concurrent first calls at worst look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<LoginTokenPojo>? = null
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LoginTokenPojo").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginTokenPojo {
        reader.beginObject()

        // A cleared bit marks the property as present in the JSON
        var _mask = -1
        var tokenValue: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tokenValue = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0x1.inv()
                }
                -1 -> {
                    // Unrecognised keys are skipped, so added response fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only bit 0x1 is tracked, so ~0x1 means "token" was present, even with a JSON null value.
        if (_mask == 0x1.inv()) {
            // Moshi: Invoke constructor when all values are assigned and no default exist
            val localResult = LoginTokenPojo(
            token = tokenValue
            )
            return localResult
        } else {
            // Moshi: Invoke the defaults constructor when some values are missing
            val localConstructor: Constructor<LoginTokenPojo> = this.constructorRef ?: LoginTokenPojo::class.java
                .getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(tokenValue, _mask, /*DefaultConstructorMarker*/null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LoginTokenPojo?) {
        // Nullable values must go through nullSafe(); this adapter rejects them directly.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // "token" is always written, even when its value is null.
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_!!.token)
        writer.endObject()
    }
}
