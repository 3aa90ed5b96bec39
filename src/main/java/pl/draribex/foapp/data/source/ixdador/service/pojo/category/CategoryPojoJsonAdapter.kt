/*
 * Converts between JSON objects and CategoryPojo with Moshi, reading and writing twenty fixed
 * keys. Each value is handled by a delegate adapter that is resolved once from the Moshi instance
 * when the adapter is constructed, and properties of the same type share one delegate. fromJson
 * matches key names against a fixed option list and records in a bit mask which keys were seen. If
 * every key was seen it calls the full constructor directly; otherwise it calls a constructor
 * found by reflection that fills in defaults for the missing keys. toJson writes every property
 * back under the same names, in the same order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.category

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import pl.draribex.foapp.data.source.ixdador.service.pojo.img.ImageSetPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.section.SectionElementPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.section.SectionLayoutPojo
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only here, to resolve the delegate adapters, and is not stored.
 */
class CategoryPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryPojo>() {

    /**
     * Each name's position in this list is the index that selectName returns in fromJson and also
     * the mask bit that fromJson clears, so adding or reordering names means renumbering the when
     * branches and the mask constants together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "type", "type_", "categoryType", "images", "slug", "level", 
        "label", "externalUid", "name", "itemType", "kids", "key", "elements", 
        "isCatalog", "isAutoplay", "layout", "description", "mainCategory"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    /**
     * Shared by all nine string keys: title, slug, level, label, externalUid, name, itemType, key
     * and description.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * Shared by both type and type_; fromJson rejects a null result from it for either key.
     */
    private val ixdaDorItemTypePojoAdapter: JsonAdapter<IxdaDorItemTypePojo> = moshi.adapter(IxdaDorItemTypePojo::class.java, emptySet(), "type")
    private val nullableCategoryItemTypePojoAdapter: JsonAdapter<CategoryItemTypePojo?> = moshi.adapter(CategoryItemTypePojo::class.java, emptySet(), "categoryType")
    private val nullableImageSetPojoAdapter: JsonAdapter<ImageSetPojo?> = moshi.adapter(ImageSetPojo::class.java, emptySet(), "images")
    /**
     * Resolved for the primitive boolean and shared by kids, isCatalog and isAutoplay; fromJson
     * turns a null result into an error rather than storing it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "kids")
    private val listOfSectionElementPojoAdapter: JsonAdapter<List<SectionElementPojo>> = moshi.adapter(Types.newParameterizedType(List::class.java, SectionElementPojo::class.java), emptySet(), "elements")
    private val nullableSectionLayoutPojoAdapter: JsonAdapter<SectionLayoutPojo?> = moshi.adapter(SectionLayoutPojo::class.java, emptySet(), "layout")
    private val nullableMainCategoryPojoAdapter: JsonAdapter<MainCategoryPojo?> = moshi.adapter(MainCategoryPojo::class.java, emptySet(), "mainCategory")

    override fun toString(): String = "GeneratedJsonAdapter(CategoryPojo)"

    @Volatile
    private var constructorRef: Constructor<CategoryPojo>? = null

    /**
     * An explicit JSON null for type, type_, kids, elements, isCatalog or isAutoplay fails through
     * Util.unexpectedNull, while every other key accepts null.
     */
    override fun fromJson(reader: JsonReader): CategoryPojo {
        var id: Int? = null
        var title: String? = null
        var type: IxdaDorItemTypePojo? = null
        var type_: IxdaDorItemTypePojo? = null
        var categoryType: CategoryItemTypePojo? = null
        var images: ImageSetPojo? = null
        var slug: String? = null
        var level: String? = null
        var label: String? = null
        var externalUid: String? = null
        var name: String? = null
        var itemType: String? = null
        // These start as false, but when their key is absent the mask bit stays set, so the
        // constructor applies its own default instead of this value.
        var kids: Boolean? = false
        var key: String? = null
        var elements: List<SectionElementPojo>? = null
        var isCatalog: Boolean? = false
        var isAutoplay: Boolean? = false
        var layout: SectionLayoutPojo? = null
        var description: String? = null
        var mainCategory: MainCategoryPojo? = null

        // A bit still set means the property was absent and its default value is used.
        var mask = -1

        reader.beginObject()
        // A repeated key overwrites the earlier value; its bit is already cleared, so the mask
        // does not change.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // Each branch clears the bit equal to its option index; for example, index 5
                    // (images) clears 0x20 and index 19 (mainCategory) clears 0x80000.
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    // An explicit null is reported with the property and JSON names and the
                    // reader's path, instead of being left for the !! below.
                    type = ixdaDorItemTypePojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    type_ = ixdaDorItemTypePojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type_", "type_", reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    categoryType = nullableCategoryItemTypePojoAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    images = nullableImageSetPojoAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    level = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    externalUid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    itemType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    kids = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kids", "kids", reader)
                    mask = mask and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    elements = listOfSectionElementPojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("elements", "elements", reader)
                    mask = mask and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    isCatalog = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCatalog", "isCatalog", reader)
                    mask = mask and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    isAutoplay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAutoplay", "isAutoplay", reader)
                    mask = mask and 0xFFFEFFFF.toInt()
                }
                17 -> {
                    layout = nullableSectionLayoutPojoAdapter.fromJson(reader)
                    mask = mask and 0xFFFDFFFF.toInt()
                }
                18 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFBFFFF.toInt()
                }
                19 -> {
                    mainCategory = nullableMainCategoryPojoAdapter.fromJson(reader)
                    mask = mask and 0xFFF7FFFF.toInt()
                }
                -1 -> {
                    // Keys not in options are dropped together with their values, so extra fields
                    // in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reading all twenty keys clears bits 0 to 19 and leaves only the upper twelve bits set,
        // which makes the !! calls hold. For example, a payload that lacks only slug leaves bit 6
        // set, so mask is 0xFFF00040 and the reflective path is taken.
        if (mask == 0xFFF00000.toInt()) {
            return CategoryPojo(
                id, title, type!!, type_!!, categoryType, images, slug, level, label, 
                externalUid, name, itemType, kids!!, key, elements!!, isCatalog!!, 
                isAutoplay!!, layout, description, mainCategory
            )
        }

        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The twenty property types are followed by an Int for the mask and the marker class,
            // which matches the extra parameters Kotlin adds to constructors that have default
            // arguments; List is raw because generics are erased at runtime.
            val paramTypes = arrayOf<Class<*>?>(
                Int::class.javaObjectType, String::class.java, IxdaDorItemTypePojo::class.java,
                IxdaDorItemTypePojo::class.java, CategoryItemTypePojo::class.java, ImageSetPojo::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Boolean::class.java, String::class.java,
                List::class.java, Boolean::class.java, Boolean::class.java,
                SectionLayoutPojo::class.java, String::class.java, MainCategoryPojo::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            localConstructor = CategoryPojo::class.java.getDeclaredConstructor(*paramTypes)
            constructorRef = localConstructor
        }

        // The mask tells the constructor which arguments to replace with their defaults, and null
        // is passed for the marker parameter.
        return localConstructor.newInstance(
            id, title, type, type_, categoryType, images, slug, level, label,
            externalUid, name, itemType, kids, key, elements, isCatalog,
            isAutoplay, layout, description, mainCategory, mask, null
        )
    }

    /**
     * Non-null values only, as the exception message says; a nullable value has to go through a
     * .nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value: CategoryPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written on each call. Null properties pass through the nullable delegates,
        // and whether those pairs appear in the output depends on the writer's serializeNulls
        // setting.
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("type")
        ixdaDorItemTypePojoAdapter.toJson(writer, value.type)
        writer.name("type_")
        ixdaDorItemTypePojoAdapter.toJson(writer, value.type_)
        writer.name("categoryType")
        nullableCategoryItemTypePojoAdapter.toJson(writer, value.categoryType)
        writer.name("images")
        nullableImageSetPojoAdapter.toJson(writer, value.images)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value.slug)
        writer.name("level")
        nullableStringAdapter.toJson(writer, value.level)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("externalUid")
        nullableStringAdapter.toJson(writer, value.externalUid)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("itemType")
        nullableStringAdapter.toJson(writer, value.itemType)
        writer.name("kids")
        booleanAdapter.toJson(writer, value.kids)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value.key)
        writer.name("elements")
        listOfSectionElementPojoAdapter.toJson(writer, value.elements)
        writer.name("isCatalog")
        booleanAdapter.toJson(writer, value.isCatalog)
        writer.name("isAutoplay")
        booleanAdapter.toJson(writer, value.isAutoplay)
        writer.name("layout")
        nullableSectionLayoutPojoAdapter.toJson(writer, value.layout)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("mainCategory")
        nullableMainCategoryPojoAdapter.toJson(writer, value.mainCategory)
        writer.endObject()
    }
}
