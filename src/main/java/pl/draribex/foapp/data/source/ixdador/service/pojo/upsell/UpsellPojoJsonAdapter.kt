/*
 * Converts between JSON objects and UpsellPojo with Moshi, reading and writing 26 named properties
 * that are strings, string lists or boxed doubles. The constructor resolves three delegate
 * adapters once, and both fromJson and toJson send every value through them. While reading,
 * fromJson keeps a 32-bit mask in which each property found in the JSON clears its own bit. When
 * all 26 bits are cleared it calls the primary constructor directly. Otherwise it looks up the
 * Kotlin defaults constructor by reflection, caches it in constructorRef, and passes the mask so
 * that absent properties take their declared defaults.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.upsell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class UpsellPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpsellPojo>(){

    /**
     * fromJson depends on the order of these names, because selectName returns the position of the
     * matched name: productUid is 0 and consentText is 25. Each when branch and each cleared bit
     * use that position. Adding or moving a name means renumbering the branches, the masks and the
     * reflected parameter list together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productUid",
        "productName", "productImage", "productDescription", "addonUid", "addonName",
        "addonPromoText", "activeProductName", "activeProductPrice", "activeProductBillingPeriod",
        "addonDescription", "price", "promoPrice", "revisedPrice", "prorateAmount",
        "billingPeriod", "promoText", "paymentMethod", "cardLastDigits", "plansUrl", "infoText",
        "contractUrl", "contractUrlTitle", "contentUrl", "contentUrlTitle", "consentText")

    /**
     * Shared by all 19 string properties, for both reading and writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "productUid")

    /**
     * Built for the parameterized type List<String> so that list elements are handled as strings;
     * used for productDescription and addonDescription.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        kotlin.collections.emptySet(), "productDescription"
    )

    /**
     * javaObjectType selects boxed java.lang.Double rather than primitive double, so the five
     * price-like properties can hold null. It also matches the Double parameter types given to the
     * reflected constructor lookup.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, kotlin.collections.emptySet(), "activeProductPrice")

    @Volatile
    private var constructorRef: Constructor<UpsellPojo>? = null

    /**
     * Throws from beginObject when the next token is not an object. Example: for
     * {"productUid":"a","price":9.5} only bits 0 and 11 are cleared, so mask0 is not -67108864.
     * The reflected constructor then receives the mask with bits 1-10 and 12-25 still set, and
     * those properties get their declared defaults.
     */
    override fun fromJson(reader: JsonReader): UpsellPojo? {

        reader.beginObject()

        // Starts with every bit set (-1). Bit n stands for the property at options position n and
        // stays set while that property is absent. No branch touches bits 26-31, so they stay set.
        var mask0 = -1
        var productUid: String? = null
        var productName : String? = null
        var productImage : String? = null
        var productDescription : List<String>? = null
        var addonUid : String? = null
        var addonName: String? = null
        var addonPromoText : String? = null
        var activeProductName : String? = null
        var activeProductPrice : Double? = null
        var activeProductBillingPeriod : String? = null
        var addonDescription : List<String>? = null
        var price : Double? = null
        var promoPrice : Double? = null
        var revisedPrice : Double? = null
        var prorateAmount : Double? = null
        var billingPeriod : String? = null
        var promoText : String? = null
        var paymentMethod: String? = null
        var cardLastDigits : String? = null
        var plansUrl : String? = null
        var infoText : String? = null
        var contractUrl : String? = null
        var contractUrlTitle: String? = null
        var contentUrl : String? = null
        var contentUrlTitle : String? = null
        var consentText : String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                -1 -> {
                    // Unknown names are consumed together with their values so the reader lines up
                    // with the next name. Without skipValue the loop would try to match a value as
                    // a name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null still clears the bit, so an explicit null reaches the
                    // constructor instead of the property's default. A repeated name overwrites
                    // the earlier value, and its bit is already clear.
                    productUid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    productName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    productImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    productDescription = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    addonUid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    addonName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    addonPromoText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    activeProductName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    activeProductPrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    activeProductBillingPeriod = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    addonDescription = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    price = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    promoPrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    revisedPrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }

                14 -> {
                    prorateAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }

                15 -> {
                    billingPeriod = nullableStringAdapter.fromJson(reader)
                    // From bit 15 on, the mask is written as a negative literal: -32769 is
                    // 32768.inv(), which clears bit 15 just as the inv() calls above clear the
                    // lower bits.
                    mask0 = mask0 and -32769
                }

                16 -> {
                    promoText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -65537
                }

                17 -> {
                    paymentMethod = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -131073
                }

                18 -> {
                    cardLastDigits = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -262145
                }

                19 -> {
                    plansUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -524289
                }

                20 -> {
                    infoText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -1048577
                }

                21 -> {
                    contractUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2097153
                }

                22 -> {
                    contractUrlTitle= nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -4194305
                }

                23 -> {
                    contentUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -8388609
                }

                24 -> {
                    contentUrlTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -16777217
                }

                25 -> {
                    consentText = nullableStringAdapter.fromJson(reader)
                    // -33554433 is 33554432.inv(), which clears bit 25, the last property bit.
                    mask0 = mask0 and -33554433
                }

                else -> {
                }

            }
        }

        // Runs once hasNext reports no more names; it consumes the closing brace, so the reader is
        // left just after this object.
        reader.endObject()
        // All 26 property bits cleared: every property was present, so the primary constructor can be used.
        if (mask0 == -67108864) {
            // -67108864 is -(2^26), which has bits 26-31 set and bits 0-25 clear. This is the
            // value -1 reaches after every property branch has run at least once.
            return UpsellPojo(
                productUid,
                productName,
                productImage,
                productDescription,
                addonUid,
                addonName,
                addonPromoText,
                activeProductName,
                activeProductPrice,
                activeProductBillingPeriod,
                addonDescription,
                price,
                promoPrice,
                revisedPrice,
                prorateAmount,
                billingPeriod,
                promoText,
                paymentMethod,
                cardLastDigits,
                plansUrl,
                infoText,
                contractUrl,
                contractUrlTitle,
                contentUrl,
                contentUrlTitle,
                consentText
            )
        }

        // Otherwise the synthetic defaults constructor fills in the properties whose bits are still set.
        val localConstructor: Constructor<UpsellPojo> = constructorRef
            ?: UpsellPojo::class.java.getDeclaredConstructor(
                String::class.java,       //0
                String::class.java,       //1
                String::class.java,       //2
                List::class.java,         //3
                String::class.java,       //4
                String::class.java,       //5
                String::class.java,       //6
                String::class.java,       //7
                Double::class.javaObjectType,       //8
                String::class.java,       //9
                List::class.java,         //10
                Double::class.javaObjectType,       //11
                Double::class.javaObjectType,       //12
                Double::class.javaObjectType,       //13
                Double::class.javaObjectType,       //14
                String::class.java,       //15
                String::class.java,       //16
                String::class.java,       //17
                String::class.java,       //18
                String::class.java,       //19
                String::class.java,       //20
                String::class.java,       //21
                String::class.java,       //22
                String::class.java,       //23
                String::class.java,       //24
                String::class.java,       //25
                Int::class.javaPrimitiveType,  //26
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // The defaults constructor takes the 26 values in declared order, then the mask as a
        // primitive int whose set bits mark which arguments are replaced with defaults, then a
        // marker argument passed as null. Arguments for absent properties are still null at this
        // point and are overridden by the defaults.
        return localConstructor.newInstance(
            productUid,
            productName,
            productImage,
            productDescription,
            addonUid,
            addonName,
            addonPromoText,
            activeProductName,
            activeProductPrice,
            activeProductBillingPeriod,
            addonDescription,
            price,
            promoPrice,
            revisedPrice,
            prorateAmount,
            billingPeriod,
            promoText,
            paymentMethod,
            cardLastDigits,
            plansUrl,
            infoText,
            contractUrl,
            contractUrlTitle,
            contentUrl,
            contentUrlTitle,
            consentText,
            mask0,
            null
        )
    }

    /**
     * Writes every property under its JSON name, in the same order as options, including
     * properties that are null. Whether a null value keeps its name in the output depends on the
     * writer's serializeNulls setting. A null value_ throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: UpsellPojo?) {

        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()


        writer.name("productUid")
        nullableStringAdapter.toJson(writer, value_.productUid)

        writer.name("productName")
        nullableStringAdapter.toJson(writer, value_.productName)

        writer.name("productImage")
        nullableStringAdapter.toJson(writer, value_.productImage)

        writer.name("productDescription")
        nullableListOfStringAdapter.toJson(writer, value_.productDescription)

        writer.name("addonUid")
        nullableStringAdapter.toJson(writer, value_.addonUid)

        writer.name("addonName")
        nullableStringAdapter.toJson(writer, value_.addonName)

        writer.name("addonPromoText")
        nullableStringAdapter.toJson(writer, value_.addonPromoText)

        writer.name("activeProductName")
        nullableStringAdapter.toJson(writer, value_.activeProductName)

        writer.name("activeProductPrice")
        nullableDoubleAdapter.toJson(writer, value_.activeProductPrice)

        writer.name("activeProductBillingPeriod")
        nullableStringAdapter.toJson(writer, value_.activeProductBillingPeriod)

        writer.name("addonDescription")
        nullableListOfStringAdapter.toJson(writer, value_.addonDescription)

        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value_.price)

        writer.name("promoPrice")
        nullableDoubleAdapter.toJson(writer, value_.promoPrice)

        writer.name("revisedPrice")
        nullableDoubleAdapter.toJson(writer, value_.revisedPrice)

        writer.name("prorateAmount")
        nullableDoubleAdapter.toJson(writer, value_.prorateAmount)

        writer.name("billingPeriod")
        nullableStringAdapter.toJson(writer, value_.billingPeriod)

        writer.name("promoText")
        nullableStringAdapter.toJson(writer, value_.promoText)

        writer.name("paymentMethod")
        nullableStringAdapter.toJson(writer, value_.paymentMethod)

        writer.name("cardLastDigits")
        nullableStringAdapter.toJson(writer, value_.cardLastDigits)

        writer.name("plansUrl")
        nullableStringAdapter.toJson(writer, value_.plansUrl)

        writer.name("infoText")
        nullableStringAdapter.toJson(writer, value_.infoText)

        writer.name("contractUrl")
        nullableStringAdapter.toJson(writer, value_.contractUrl)

        writer.name("contractUrlTitle")
        nullableStringAdapter.toJson(writer, value_.contractUrlTitle)

        writer.name("contentUrl")
        nullableStringAdapter.toJson(writer, value_.contentUrl)

        writer.name("contentUrlTitle")
        nullableStringAdapter.toJson(writer, value_.contentUrlTitle)

        writer.name("consentText")
        nullableStringAdapter.toJson(writer, value_.consentText)

        writer.endObject()
    }

    /**
     * Returns the fixed text GeneratedJsonAdapter(UpsellPojo), whatever Moshi instance built the
     * adapter.
     */
    override fun toString(): String {
        val sb = StringBuilder(32).append("GeneratedJsonAdapter(").append("UpsellPojo").append(')')
        return sb.toString()
    }


}
