/*
 * Reads and writes ProfilePojo as a JSON object with ten fixed keys, using four delegate adapters
 * obtained once from the supplied Moshi and shared by keys of the same type. fromJson walks the
 * object, stores each recognised value in a local and clears that key's bit in mask0, skipping
 * unknown keys. When the object ends, a full set of keys leads to the ordinary constructor;
 * otherwise a cached reflective constructor fills in defaults for the missing ones. toJson emits
 * all ten keys in the order the options list declares them.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfilePojoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfilePojo>() {
    /**
     * Positions 0 to 9 in this list are the values selectName returns, and each must line up with
     * the matching when branch and mask bit in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "uid",
            "token",
            "color",
            "createdAt",
            "kids",
            "adultPinDisabled",
            "avatar",
            "ratingToken",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "id",
        )

    /**
     * This one instance serves all six String keys (name, uid, token, color, createdAt,
     * ratingToken); the "name" argument does not tie it to that key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "kids",
        )

    /**
     * The nested avatar object is read and written by whatever adapter this Moshi instance returns
     * for ProfileAvatarPojo.
     */
    private val nullableProfileAvatarPojoAdapter: JsonAdapter<ProfileAvatarPojo?> =
        moshi.adapter(
            ProfileAvatarPojo::class.java,
            emptySet(),
            "avatar",
        )

    @Volatile
    private var constructorRef: Constructor<ProfilePojo>? = null

    /**
     * 33 is the exact length of "GeneratedJsonAdapter(ProfilePojo)": 21 + 11 + 1 characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ProfilePojo").append(')')
    }

    override fun fromJson(reader: JsonReader): ProfilePojo {
        var id: Int? = null
        var name: String? = null
        var uid: String? = null
        var token: String? = null
        var color: String? = null
        var createdAt: String? = null
        var kids: Boolean? = null
        var adultPinDisabled: Boolean? = null
        var avatar: ProfileAvatarPojo? = null
        var ratingToken: String? = null
        // Starts with every bit set; bit n is cleared when the key at options index n is read,
        // even when its JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key must have both its name and its value consumed, so the
                    // loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    uid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }

                5 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }

                6 -> {
                    kids = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }

                7 -> {
                    adultPinDisabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }

                8 -> {
                    avatar = nullableProfileAvatarPojoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }

                9 -> {
                    ratingToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with bits 0 through 9 cleared, so it means all ten keys were present.
        // For {"id":1,"name":"a"}, mask0 ends at 0xfffffffc and the else branch runs.
        if (mask0 == 0xfffffc00.toInt()) {
            return ProfilePojo(
                id = id,
                name = name,
                uid = uid,
                token = token,
                color = color,
                createdAt = createdAt,
                kids = kids,
                adultPinDisabled = adultPinDisabled,
                avatar = avatar,
                ratingToken = ratingToken,
            )
        } else {
            // The trailing Int and marker parameters follow the shape of Kotlin's synthetic
            // defaults constructor. The ten types before them must match ProfilePojo's property
            // order exactly, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<ProfilePojo> =
                this.constructorRef ?: ProfilePojo::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    ProfileAvatarPojo::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Set bits in mask0 tell the constructor which arguments to replace with their
            // declared defaults, and the marker argument is always passed as null.
            return localConstructor.newInstance(
                id,
                name,
                uid,
                token,
                color,
                createdAt,
                kids,
                adultPinDisabled,
                avatar,
                ratingToken,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ProfilePojo?) {
        // The null check runs before anything reaches the writer, so a rejected call leaves the
        // output untouched.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its property is null, and the delegate adapter handles
        // the null value.
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("uid")
        nullableStringAdapter.toJson(writer, value.uid)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value.color)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("kids")
        nullableBooleanAdapter.toJson(writer, value.kids)
        writer.name("adultPinDisabled")
        nullableBooleanAdapter.toJson(writer, value.adultPinDisabled)
        writer.name("avatar")
        nullableProfileAvatarPojoAdapter.toJson(writer, value.avatar)
        writer.name("ratingToken")
        nullableStringAdapter.toJson(writer, value.ratingToken)
        writer.endObject()
    }
}
