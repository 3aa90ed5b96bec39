/*
 * Converts MenuItemPojo to and from JSON objects with Moshi. fromJson reads keys in any order and
 * matches each one against the options table by index. It decodes the value with the shared
 * adapter for that type and clears that key's bit in a presence mask; it skips unknown keys. If
 * every key was seen, it calls the primary constructor directly; otherwise it passes the mask to
 * the defaults constructor, which is cached in constructorRef after the first lookup. toJson
 * writes all fourteen keys in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED CODE BELOW. DO NOT MODIFY!
 */
public class MenuItemPojoJsonAdapter(moshi: Moshi) : JsonAdapter<MenuItemPojo>() {
    /**
     * Index order here is the contract with fromJson: selectName returns a key's position, so 0 is
     * id and 13 is isOpenMarketRequired, and the bit cleared for index n is 1 shl n. Any
     * reordering or insertion of names must be matched in the when branches and the masks.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "orderNumber",
            "isEnabled", "displayType", "excludedFromPlatforms", "name", "url", "iconUrl",
            "isLoginRequired", "isLogoutRequired", "isOnlineModeRequired", "isOfflineModeRequired",
            "isStbRequired", "isOpenMarketRequired")

    /**
     * One adapter serves every property of its type: this one decodes both id and orderNumber.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    /**
     * Shared by isEnabled and the six is...Required flags.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEnabled")

    /**
     * Looked up from the Moshi instance, so whichever adapter is registered for
     * MenuItemDisplayTypePojo decides how displayType is read and written.
     */
    private val nullableMenuItemDisplayTypePojoAdapter:
            JsonAdapter<MenuItemDisplayTypePojo?> = moshi.adapter(MenuItemDisplayTypePojo::class.java,
            emptySet(), "displayType")

    /**
     * Shared by the four String properties: excludedFromPlatforms, name, url and iconUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "excludedFromPlatforms")

    /**
     * Filled lazily by the first fromJson call that misses a key. Volatile makes the stored
     * reference visible to other threads; two threads may both do the lookup, which only repeats a
     * reflection call.
     */
    @Volatile
    private var constructorRef: Constructor<MenuItemPojo>? = null

    /**
     * 34 is the exact length of GeneratedJsonAdapter(MenuItemPojo).
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("MenuItemPojo").append(')') }

    /**
     * Expects the reader to be positioned at a JSON object. Each local starts as null, and if a
     * key repeats, the last value read wins.
     */
    override fun fromJson(reader: JsonReader): MenuItemPojo {
        var id: Int? = null
        var orderNumber: Int? = null
        var isEnabled: Boolean? = null
        var displayType: MenuItemDisplayTypePojo? = null
        var excludedFromPlatforms: String? = null
        var name: String? = null
        var url: String? = null
        var iconUrl: String? = null
        var isLoginRequired: Boolean? = null
        var isLogoutRequired: Boolean? = null
        var isOnlineModeRequired: Boolean? = null
        var isOfflineModeRequired: Boolean? = null
        var isStbRequired: Boolean? = null
        var isOpenMarketRequired: Boolean? = null
        // All bits set means every property still needs its default. A present key clears its bit
        // even when its JSON value is null, so an explicit null and a missing key reach the result
        // as null by different paths.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // Bit 0 marks id as supplied; each later branch clears the bit matching its
                    // index.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    orderNumber = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    isEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    displayType = nullableMenuItemDisplayTypePojoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    excludedFromPlatforms = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    iconUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    isLoginRequired = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    isLogoutRequired = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    isOnlineModeRequired = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    isOfflineModeRequired = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    isStbRequired = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    isOpenMarketRequired = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // Unknown keys are dropped together with their whole value, including nested
                    // objects or arrays.
                    reader.skipValue()
                }
            }
        }
        // Reached only after hasNext reports no more names, so the next token is the object's
        // closing brace.
        reader.endObject()
        // All 14 properties were present: no defaults needed.
        if (mask0 == 0x3fff.inv()) {
            // mask0 equals ~0x3fff only when bits 0 to 13 were all cleared, that is, when each of
            // the 14 keys appeared at least once, so no defaults are needed.
            return MenuItemPojo(
                id = id,
                orderNumber = orderNumber,
                isEnabled = isEnabled,
                displayType = displayType,
                excludedFromPlatforms = excludedFromPlatforms,
                name = name,
                url = url,
                iconUrl = iconUrl,
                isLoginRequired = isLoginRequired,
                isLogoutRequired = isLogoutRequired,
                isOnlineModeRequired = isOnlineModeRequired,
                isOfflineModeRequired = isOfflineModeRequired,
                isStbRequired = isStbRequired,
                isOpenMarketRequired = isOpenMarketRequired
            )
        } else {
            // Resolves the synthetic constructor that takes the 14 properties, an int mask and
            // Moshi's marker type. It is looked up once and then reused from constructorRef.
            val localConstructor: Constructor<MenuItemPojo> = this.constructorRef ?:
                    MenuItemPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaObjectType, Boolean::class.javaObjectType,
                    MenuItemDisplayTypePojo::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits tell the constructor which parameters to replace with their declared
            // defaults. For example, JSON with only id and name gives mask0 = ~0x21, so the other
            // twelve properties take their default of null. The trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                id,
                orderNumber,
                isEnabled,
                displayType,
                excludedFromPlatforms,
                name,
                url,
                iconUrl,
                isLoginRequired,
                isLogoutRequired,
                isOnlineModeRequired,
                isOfflineModeRequired,
                isStbRequired,
                isOpenMarketRequired,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all 14 keys in options order. Null property values are passed to the adapters as
     * null, so whether they appear depends on the writer's null handling.
     */
    override fun toJson(writer: JsonWriter, value: MenuItemPojo?) {
        // A null top-level value is rejected; callers that need null output must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("orderNumber")
        nullableIntAdapter.toJson(writer, value.orderNumber)
        writer.name("isEnabled")
        nullableBooleanAdapter.toJson(writer, value.isEnabled)
        writer.name("displayType")
        nullableMenuItemDisplayTypePojoAdapter.toJson(writer, value.displayType)
        writer.name("excludedFromPlatforms")
        nullableStringAdapter.toJson(writer, value.excludedFromPlatforms)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value.iconUrl)
        writer.name("isLoginRequired")
        nullableBooleanAdapter.toJson(writer, value.isLoginRequired)
        writer.name("isLogoutRequired")
        nullableBooleanAdapter.toJson(writer, value.isLogoutRequired)
        writer.name("isOnlineModeRequired")
        nullableBooleanAdapter.toJson(writer, value.isOnlineModeRequired)
        writer.name("isOfflineModeRequired")
        nullableBooleanAdapter.toJson(writer, value.isOfflineModeRequired)
        writer.name("isStbRequired")
        nullableBooleanAdapter.toJson(writer, value.isStbRequired)
        writer.name("isOpenMarketRequired")
        nullableBooleanAdapter.toJson(writer, value.isOpenMarketRequired)
        writer.endObject()
    }
}
