/*
 * Converts between JSON objects and IxdaDorItemPojo values through Moshi, in both directions. The
 * constructor gets one child adapter per value type from the given Moshi instance, and fromJson
 * and toJson send every key through those shared adapters. fromJson matches each incoming key
 * against a fixed table of 74 names, stores the value in a local and clears that key's bit in one
 * of three Int masks. After the object closes, the masks choose between a direct constructor call,
 * when all 74 keys were seen, and a reflective call that lets absent properties take their
 * defaults. toJson writes the same 74 JSON names back in table order, so written output reads back
 * into the same properties.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.data.source.ixdador.service.pojo.GenrePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.category.MainCategoryPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.img.ImageSetPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.section.SectionContentTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.section.SectionElementPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.section.SectionLayoutPojo

/**
 * Holds the key table, one child adapter per distinct value type and a cached reflective
 * constructor. That cached constructor is the only field that changes after construction, so one
 * instance can serve repeated reads and writes.
 */
internal class IxdaDorItemPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IxdaDorItemPojo>() {

    /**
     * Index order in this table is the contract for fromJson. selectName returns the position of
     * the matched name, the when branch with that number handles it, and position i maps to bit i
     * % 32 of mask i / 32. Inserting a name anywhere but at the end shifts every later branch and
     * mask bit. The table, the branches, the constructor parameter list and both argument lists
     * must therefore change together. These are JSON names, and several differ from the property
     * they fill, such as dvb for dvbGroupingName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "title",
            "originalTitle",
            "dvb",
            "lead",
            "description",
            "rating",
            "duration",
            "type",
            "type_",
            "categoryType",
            "parentProduct",
            "event",
            "since",
            "till",
            "logos",
            "images",
            "mainCategory",
            "genres",
            "displaySchedules",
            "shareUrl",
            "urlApp",
            "paymentSchedules",
            "payableSince",
            "payableTill",
            "year",
            "loginRequired",
            "artworks",
            "audio",
            "video",
            "trailer",
            "countries",
            "slug",
            "season",
            "nextEpisode",
            "actors",
            "provider",
            "production",
            "scriptwriters",
            "directors",
            "originals",
            "onlyOnTvPlayPremium",
            "specialOffer",
            "bookmarkWatchedMinimumDuration",
            "episode",
            "visibleOnEpg",
            "catchupTill",
            "programRecordingId",
            "streamLocation",
            "splashScreen",
            "live",
            "number",
            "display",
            "layout",
            "contentType",
            "autoplay",
            "elements",
            "previewUrl",
            "audioLanguages",
            "subtitleLanguages",
            "relatedSeasonId",
            "relatedProductId",
            "relatedProductItemType",
            "relatedEpisodeDto",
            "relatedSeriesDto",
            "relatedSeasonDto",
            "showSeasonNumber",
            "showEpisodeNumber",
            "level",
            "label",
            "viewAllLabel",
            "startOver",
            "liveProgrammeIndicatorDisabled",
            "liveProgramme"
    )

    /**
     * Each child adapter is fetched once here and reused for every key of its type. The third
     * argument is a Kotlin property name that Moshi uses in its error when no adapter can be
     * found, so it names the first property of that type rather than a JSON key. This Int adapter
     * serves id, rating, duration, year and every other nullable Int key.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    /**
     * Shared by every nullable String key, from title through viewAllLabel.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * Non-null adapter shared by type, type_ and categoryType. The branches that use it turn a
     * JSON null into an exception instead of storing it.
     */
    private val ixdaDorItemTypePojoAdapter: JsonAdapter<IxdaDorItemTypePojo> = moshi.adapter(IxdaDorItemTypePojo::class.java, emptySet(), "type")
    /**
     * parentProduct holds another object of this same class, so Moshi supplies an adapter for
     * IxdaDorItemPojo. Nested products are read recursively, one call per level of JSON nesting.
     */
    private val nullableIxdaDorItemPojoAdapter: JsonAdapter<IxdaDorItemPojo?> = moshi.adapter(IxdaDorItemPojo::class.java, emptySet(), "parentProduct")
    /**
     * Named after the property isEvent, which the JSON key event fills.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEvent")
    /**
     * Used for since, till, payableSince, payableTill and catchupTill. The text form it accepts
     * depends on the ZonedDateTime adapter registered with the Moshi instance.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "since")
    /**
     * Shared by logos, images and artworks, which all hold an ImageSetPojo.
     */
    private val nullableImageSetPojoAdapter: JsonAdapter<ImageSetPojo?> = moshi.adapter(ImageSetPojo::class.java, emptySet(), "logos")
    private val nullableMainCategoryPojoAdapter: JsonAdapter<MainCategoryPojo?> = moshi.adapter(MainCategoryPojo::class.java, emptySet(), "mainCategory")
    /**
     * List adapters are built from a parameterized List type so Moshi picks the element adapter. A
     * JSON null for any of these keys leaves the local null.
     */
    private val nullableListOfGenrePojoAdapter: JsonAdapter<List<GenrePojo>?> = moshi.adapter(Types.newParameterizedType(List::class.java, GenrePojo::class.java), emptySet(), "genres")
    private val nullableListOfDisplaySchedulePojoAdapter: JsonAdapter<List<DisplaySchedulePojo>?> = moshi.adapter(Types.newParameterizedType(List::class.java, DisplaySchedulePojo::class.java), emptySet(), "displaySchedules")
    private val nullableListOfPaymentSchedulesPojoAdapter: JsonAdapter<List<PaymentSchedulesPojo>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PaymentSchedulesPojo::class.java), emptySet(), "paymentSchedules")
    private val nullableListOfCountryPojoAdapter: JsonAdapter<List<CountryPojo>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CountryPojo::class.java), emptySet(), "countries")
    private val nullableProductSeasonPojoAdapter: JsonAdapter<ProductSeasonPojo?> = moshi.adapter(ProductSeasonPojo::class.java, emptySet(), "season")
    private val nullableNextEpisodePojoAdapter: JsonAdapter<NextEpisodePojo?> = moshi.adapter(NextEpisodePojo::class.java, emptySet(), "nextEpisode")
    private val nullableListOfProductActorPojoAdapter: JsonAdapter<List<ProductActorPojo>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ProductActorPojo::class.java), emptySet(), "actors")
    private val nullableProductProviderPojoAdapter: JsonAdapter<ProductProviderPojo?> = moshi.adapter(ProductProviderPojo::class.java, emptySet(), "provider")
    private val nullableProductProductionPojoAdapter: JsonAdapter<ProductProductionPojo?> = moshi.adapter(ProductProductionPojo::class.java, emptySet(), "production")
    private val nullableListOfProductScriptWriterPojoAdapter: JsonAdapter<List<ProductScriptWriterPojo>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ProductScriptWriterPojo::class.java), emptySet(), "scriptwriters")
    private val nullableListOfProductDirectorPojoAdapter: JsonAdapter<List<ProductDirectorPojo>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ProductDirectorPojo::class.java), emptySet(), "directors")
    private val nullableSplashScreenPojoAdapter: JsonAdapter<SplashScreenPojo?> = moshi.adapter(SplashScreenPojo::class.java, emptySet(), "splashScreen")
    /**
     * ProgrammeLivePojo is nested inside IxdaDorItemPojo, so its class reference is qualified with
     * the outer class.
     */
    private val nullableProgrammeLivePojoAdapter: JsonAdapter<IxdaDorItemPojo.ProgrammeLivePojo?> = moshi.adapter(IxdaDorItemPojo.ProgrammeLivePojo::class.java, emptySet(), "live")
    /**
     * layout, contentType and elements use non-null adapters. Their branches throw on a JSON null
     * rather than passing null on to the constructor.
     */
    private val sectionLayoutPojoAdapter: JsonAdapter<SectionLayoutPojo> = moshi.adapter(SectionLayoutPojo::class.java, emptySet(), "layout")
    private val sectionContentTypePojoAdapter: JsonAdapter<SectionContentTypePojo> = moshi.adapter(SectionContentTypePojo::class.java, emptySet(), "contentType")
    /**
     * elements is the only list key read through a non-null adapter.
     */
    private val listOfSectionElementPojoAdapter: JsonAdapter<List<SectionElementPojo>> = moshi.adapter(Types.newParameterizedType(List::class.java, SectionElementPojo::class.java), emptySet(), "elements")
    /**
     * One adapter covers both audioLanguages and subtitleLanguages.
     */
    private val nullableListOfProductLanguagePojoAdapter: JsonAdapter<List<ProductLanguagePojo>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ProductLanguagePojo::class.java), emptySet(), "audioLanguages")
    /**
     * This is a nullable variant kept apart from ixdaDorItemTypePojoAdapter.
     * relatedProductItemType may be null, while the three type keys reject null.
     */
    private val nullableIxdaDorItemTypePojoAdapter: JsonAdapter<IxdaDorItemTypePojo?> = moshi.adapter(IxdaDorItemTypePojo::class.java, emptySet(), "clipRelatedItemType")
    /**
     * The three clip adapters read the relatedEpisodeDto, relatedSeriesDto and relatedSeasonDto
     * keys into clipRelatedEpisode, clipRelatedSeries and clipRelatedSeason.
     */
    private val nullableClipRelatedEpisodePojoAdapter: JsonAdapter<ClipRelatedEpisodePojo?> = moshi.adapter(ClipRelatedEpisodePojo::class.java, emptySet(), "clipRelatedEpisode")
    private val nullableClipRelatedSeriesPojoAdapter: JsonAdapter<ClipRelatedSeriesPojo?> = moshi.adapter(ClipRelatedSeriesPojo::class.java, emptySet(), "clipRelatedSeries")
    private val nullableClipRelatedSeasonPojoAdapter: JsonAdapter<ClipRelatedSeasonPojo?> = moshi.adapter(ClipRelatedSeasonPojo::class.java, emptySet(), "clipRelatedSeason")

    /**
     * Returns a fixed label naming the target class, so a printed adapter can be told apart from
     * adapters for other types.
     */
    override fun toString(): String = "GeneratedJsonAdapter(IxdaDorItemPojo)"

    /**
     * The reflective constructor lookup is done only after the first read that misses a key, and
     * its result is kept here. Volatile makes a lookup done on one thread visible to the others.
     * Two threads may both do the first lookup, but each finds the same constructor, so the later
     * write changes nothing.
     */
    @Volatile
    private var constructorRef: Constructor<IxdaDorItemPojo>? = null

    /**
     * Reads one JSON object in a single pass and returns a new IxdaDorItemPojo. Keys may come in
     * any order and unknown keys are skipped. A JSON null for type, type_, categoryType, layout,
     * contentType or elements throws before the object is finished, while any other null is stored
     * as null. If a key repeats, the later value replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader): IxdaDorItemPojo {
        // Every local starts as null, so an absent key can only be told apart from an explicit
        // null through the masks below. A key present with a null value leaves its local null but
        // still clears its bit.
        var id: Int? = null
        var title: String? = null
        var originalTitle: String? = null
        // dvbGroupingName is filled from the JSON key dvb.
        var dvbGroupingName: String? = null
        var lead: String? = null
        var description: String? = null
        var rating: Int? = null
        var duration: Int? = null
        var type: IxdaDorItemTypePojo? = null
        var type_: IxdaDorItemTypePojo? = null
        var categoryType: IxdaDorItemTypePojo? = null
        var parentProduct: IxdaDorItemPojo? = null
        var event: Boolean? = null
        var since: ZonedDateTime? = null
        var till: ZonedDateTime? = null
        var logos: ImageSetPojo? = null
        var images: ImageSetPojo? = null
        var mainCategory: MainCategoryPojo? = null
        var genres: List<GenrePojo>? = null
        var displaySchedules: List<DisplaySchedulePojo>? = null
        var shareUrl: String? = null
        var urlApp: String? = null
        var paymentSchedules: List<PaymentSchedulesPojo>? = null
        var payableSince: ZonedDateTime? = null
        var payableTill: ZonedDateTime? = null
        var year: Int? = null
        var loginRequired: Boolean? = null
        var artworks: ImageSetPojo? = null
        var audio: Boolean? = null
        var video: Boolean? = null
        var trailer: Boolean? = null
        var countries: List<CountryPojo>? = null
        var slug: String? = null
        var season: ProductSeasonPojo? = null
        var nextEpisode: NextEpisodePojo? = null
        var actors: List<ProductActorPojo>? = null
        var provider: ProductProviderPojo? = null
        var production: ProductProductionPojo? = null
        var scriptwriters: List<ProductScriptWriterPojo>? = null
        var directors: List<ProductDirectorPojo>? = null
        var originals: Boolean? = null
        var onlyOnTvPlayPremium: Boolean? = null
        var specialOffer: Boolean? = null
        var bookmarkWatchedMinimumDuration: Int? = null
        var episode: Int? = null
        var visibleOnEpg: Boolean? = null
        var catchupTill: ZonedDateTime? = null
        var programRecordingId: Int? = null
        var streamLocation: String? = null
        var splashScreen: SplashScreenPojo? = null
        var live: IxdaDorItemPojo.ProgrammeLivePojo? = null
        var number: Int? = null
        var display: String? = null
        var layout: SectionLayoutPojo? = null
        var contentType: SectionContentTypePojo? = null
        var autoplay: Boolean? = null
        var elements: List<SectionElementPojo>? = null
        var previewUrl: String? = null
        var audioLanguages: List<ProductLanguagePojo>? = null
        var subtitleLanguages: List<ProductLanguagePojo>? = null
        var relatedSeasonId: Int? = null
        var relatedProductId: Int? = null
        var relatedProductItemType: IxdaDorItemTypePojo? = null
        var relatedEpisodeDto: ClipRelatedEpisodePojo? = null
        var relatedSeriesDto: ClipRelatedSeriesPojo? = null
        var relatedSeasonDto: ClipRelatedSeasonPojo? = null
        var showSeasonNumber: Boolean? = null
        var showEpisodeNumber: Boolean? = null
        var level: String? = null
        var label: String? = null
        var viewAllLabel: String? = null
        var startOver: Boolean? = null
        var liveProgrammeIndicatorDisabled: Boolean? = null
        var liveProgramme: Boolean? = null
        // All bits start set, meaning absent, and a matched key clears its bit. Key i owns bit i %
        // 32 of mask i / 32, so keys 0 to 31 use mask0, keys 32 to 63 use mask1 and keys 64 to 73
        // use the low ten bits of mask2. The upper 22 bits of mask2 belong to no key and stay set.
        var mask0 = -1
        var mask1 = -1
        var mask2 = -1
        // Fails unless the reader is at the start of an object, so an array or a bare value is
        // refused.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the table index of the next name, or -1 when the name is not in
            // the table. On a match it has already consumed the name, so each branch reads only
            // the value.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // Clearing bit 0 of mask0 marks id as present even when its value was null.
                    // The constructor then receives that null instead of the property's default.
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    originalTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    dvbGroupingName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    lead = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }

                6 -> {
                    rating = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }

                7 -> {
                    duration = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }

                8 -> {
                    // A null here throws a JsonDataException naming the property, the JSON key and
                    // the reader path. An absent type key only leaves bit 8 of mask0 set and is
                    // not checked here.
                    type = ixdaDorItemTypePojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0x00000100.inv()
                }

                9 -> {
                    type_ = ixdaDorItemTypePojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type_", "type_", reader)
                    mask0 = mask0 and 0x00000200.inv()
                }

                10 -> {
                    categoryType = ixdaDorItemTypePojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryType", "categoryType", reader)
                    mask0 = mask0 and 0x00000400.inv()
                }

                11 -> {
                    parentProduct = nullableIxdaDorItemPojoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }

                12 -> {
                    // The JSON key event fills the property isEvent.
                    event = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }

                13 -> {
                    since = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }

                14 -> {
                    till = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }

                15 -> {
                    logos = nullableImageSetPojoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }

                16 -> {
                    images = nullableImageSetPojoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }

                17 -> {
                    mainCategory = nullableMainCategoryPojoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }

                18 -> {
                    genres = nullableListOfGenrePojoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00040000.inv()
                }

                19 -> {
                    displaySchedules = nullableListOfDisplaySchedulePojoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080000.inv()
                }

                20 -> {
                    shareUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00100000.inv()
                }

                21 -> {
                    urlApp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00200000.inv()
                }

                22 -> {
                    paymentSchedules = nullableListOfPaymentSchedulesPojoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00400000.inv()
                }

                23 -> {
                    payableSince = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00800000.inv()
                }

                24 -> {
                    payableTill = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01000000.inv()
                }

                25 -> {
                    year = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02000000.inv()
                }

                26 -> {
                    loginRequired = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04000000.inv()
                }

                27 -> {
                    artworks = nullableImageSetPojoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08000000.inv()
                }

                28 -> {
                    // audio, video and trailer fill hasAudio, hasVideo and hasTrailer.
                    audio = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }

                29 -> {
                    video = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }

                30 -> {
                    trailer = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv()
                }

                31 -> {
                    countries = nullableListOfCountryPojoAdapter.fromJson(reader)
                    // Bit 31 needs toInt() because 0x80000000 is above Int.MAX_VALUE and is
                    // therefore a Long literal in Kotlin. toInt() gives Int.MIN_VALUE, whose
                    // inverse clears only the sign bit.
                    mask0 = mask0 and 0x80000000.toInt().inv()
                }

                32 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    // Index 32 starts over at bit 0 of mask1, since 32 % 32 = 0 and 32 / 32 = 1.
                    mask1 = mask1 and 0x00000001.inv()
                }

                33 -> {
                    season = nullableProductSeasonPojoAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000002.inv()
                }

                34 -> {
                    nextEpisode = nullableNextEpisodePojoAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000004.inv()
                }

                35 -> {
                    actors = nullableListOfProductActorPojoAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000008.inv()
                }

                36 -> {
                    provider = nullableProductProviderPojoAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000010.inv()
                }

                37 -> {
                    production = nullableProductProductionPojoAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000020.inv()
                }

                38 -> {
                    scriptwriters = nullableListOfProductScriptWriterPojoAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000040.inv()
                }

                39 -> {
                    directors = nullableListOfProductDirectorPojoAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000080.inv()
                }

                40 -> {
                    originals = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000100.inv()
                }

                41 -> {
                    onlyOnTvPlayPremium = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000200.inv()
                }

                42 -> {
                    specialOffer = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000400.inv()
                }

                43 -> {
                    bookmarkWatchedMinimumDuration = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000800.inv()
                }

                44 -> {
                    // The JSON key episode fills episodeNumber.
                    episode = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00001000.inv()
                }

                45 -> {
                    visibleOnEpg = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00002000.inv()
                }

                46 -> {
                    catchupTill = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00004000.inv()
                }

                47 -> {
                    programRecordingId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00008000.inv()
                }

                48 -> {
                    streamLocation = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00010000.inv()
                }

                49 -> {
                    splashScreen = nullableSplashScreenPojoAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00020000.inv()
                }

                50 -> {
                    live = nullableProgrammeLivePojoAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00040000.inv()
                }

                51 -> {
                    // number and display fill seasonNumber and seasonDisplayNumber.
                    number = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00080000.inv()
                }

                52 -> {
                    display = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00100000.inv()
                }

                53 -> {
                    // layout, contentType and elements throw on an explicit null, like the three
                    // type keys. As with those keys, their absence is not checked here.
                    layout = sectionLayoutPojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layout", "layout", reader)
                    mask1 = mask1 and 0x00200000.inv()
                }

                54 -> {
                    contentType = sectionContentTypePojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentType", "contentType", reader)
                    mask1 = mask1 and 0x00400000.inv()
                }

                55 -> {
                    autoplay = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00800000.inv()
                }

                56 -> {
                    elements = listOfSectionElementPojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("elements", "elements", reader)
                    mask1 = mask1 and 0x01000000.inv()
                }

                57 -> {
                    // previewUrl fills stripesDescriptionUrl.
                    previewUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x02000000.inv()
                }

                58 -> {
                    audioLanguages = nullableListOfProductLanguagePojoAdapter.fromJson(reader)
                    mask1 = mask1 and 0x04000000.inv()
                }

                59 -> {
                    subtitleLanguages = nullableListOfProductLanguagePojoAdapter.fromJson(reader)
                    mask1 = mask1 and 0x08000000.inv()
                }

                60 -> {
                    // The related keys fill the clipRelated properties: relatedSeasonId goes to
                    // clipRelatedSeasonId and relatedProductId goes to clipRelatedId.
                    relatedSeasonId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x10000000.inv()
                }

                61 -> {
                    relatedProductId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20000000.inv()
                }

                62 -> {
                    // When this key is absent, bit 30 of mask1 stays set, as it would for any
                    // other key.
                    relatedProductItemType = nullableIxdaDorItemTypePojoAdapter.fromJson(reader)
                    mask1 = mask1 and 0x40000000.inv()
                }

                63 -> {
                    relatedEpisodeDto = nullableClipRelatedEpisodePojoAdapter.fromJson(reader)
                    // Index 63 is bit 31 of mask1, so it needs the same toInt() step as index 31.
                    mask1 = mask1 and 0x80000000.toInt().inv()
                }

                64 -> {
                    relatedSeriesDto = nullableClipRelatedSeriesPojoAdapter.fromJson(reader)
                    // Index 64 opens mask2 at bit 0. The last key, index 73, uses bit 9, which is
                    // 0x200.
                    mask2 = mask2 and 0x00000001.inv()
                }

                65 -> {
                    relatedSeasonDto = nullableClipRelatedSeasonPojoAdapter.fromJson(reader)
                    mask2 = mask2 and 0x00000002.inv()
                }

                66 -> {
                    showSeasonNumber = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 0x00000004.inv()
                }

                67 -> {
                    showEpisodeNumber = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 0x00000008.inv()
                }

                68 -> {
                    level = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x00000010.inv()
                }

                69 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x00000020.inv()
                }

                70 -> {
                    viewAllLabel = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x00000040.inv()
                }

                71 -> {
                    startOver = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 0x00000080.inv()
                }

                72 -> {
                    liveProgrammeIndicatorDisabled = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 0x00000100.inv()
                }

                73 -> {
                    liveProgramme = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 0x00000200.inv()
                }

                -1 -> {
                    // selectName does not consume an unmatched name. The name and then its whole
                    // value, including any nested object or array, are skipped so the reader lands
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the caller's reader continues right after this object.
        reader.endObject()
        // When every key is present, mask0 and mask1 are 0 and mask2 keeps only its 22 unused high
        // bits, 0xfffffc00. For example, a payload lacking only slug, index 32, leaves mask1 at 1,
        // so the direct path is skipped.
        if (mask0 == 0 && mask1 == 0 && mask2 == 0xfffffc00.toInt()) {
            // All 74 keys were seen, so the primary constructor can be called directly. The !! on
            // the six required values cannot fail here, because each key was present and its
            // branch already threw on null.
            return IxdaDorItemPojo(
                id = id,
                title = title,
                originalTitle = originalTitle,
                dvbGroupingName = dvbGroupingName,
                lead = lead,
                description = description,
                rating = rating,
                duration = duration,
                type = type!!,
                type_ = type_!!,
                categoryType = categoryType!!,
                parentProduct = parentProduct,
                isEvent = event,
                since = since,
                till = till,
                logos = logos,
                images = images,
                mainCategory = mainCategory,
                genres = genres,
                displaySchedules = displaySchedules,
                shareUrl = shareUrl,
                urlApp = urlApp,
                paymentSchedules = paymentSchedules,
                payableSince = payableSince,
                payableTill = payableTill,
                year = year,
                loginRequired = loginRequired,
                artworks = artworks,
                hasAudio = audio,
                hasVideo = video,
                hasTrailer = trailer,
                countries = countries,
                slug = slug,
                season = season,
                nextEpisode = nextEpisode,
                actors = actors,
                provider = provider,
                production = production,
                scriptwriters = scriptwriters,
                directors = directors,
                originals = originals,
                onlyOnTvPlayPremium = onlyOnTvPlayPremium,
                specialOffer = specialOffer,
                bookmarkWatchedMinimumDuration = bookmarkWatchedMinimumDuration,
                episodeNumber = episode,
                visibleOnEpg = visibleOnEpg,
                catchupTill = catchupTill,
                programRecordingId = programRecordingId,
                streamLocation = streamLocation,
                splashScreen = splashScreen,
                live = live,
                seasonNumber = number,
                seasonDisplayNumber = display,
                layout = layout!!,
                contentType = contentType!!,
                autoplay = autoplay,
                elements = elements!!,
                stripesDescriptionUrl = previewUrl,
                audioLanguages = audioLanguages,
                subtitleLanguages = subtitleLanguages,
                clipRelatedSeasonId = relatedSeasonId,
                clipRelatedId = relatedProductId,
                clipRelatedItemType = relatedProductItemType,
                clipRelatedEpisode = relatedEpisodeDto,
                clipRelatedSeries = relatedSeriesDto,
                clipRelatedSeason = relatedSeasonDto,
                showSeasonNumber = showSeasonNumber,
                showEpisodeNumber = showEpisodeNumber,
                level = level,
                label = label,
                viewAllLabel = viewAllLabel,
                startOver = startOver,
                liveProgrammeIndicatorDisabled = liveProgrammeIndicatorDisabled,
                liveProgramme = liveProgramme
            )
        } else {
            // A Kotlin class with default parameter values also has a synthetic constructor. It
            // takes all property values, one Int mask per 32 parameters and a trailing marker, and
            // a set mask bit tells it to use the default instead of the passed value. This type
            // list must match the primary constructor's parameter order exactly: nullable Ints and
            // Booleans as boxed javaObjectType classes, lists as raw List and the three masks as
            // primitive int. If it does not match, getDeclaredConstructor throws
            // NoSuchMethodException on the first payload that misses a key.
            @Suppress("RemoveExplicitTypeArguments") val constructorRef = this.constructorRef ?: IxdaDorItemPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                        IxdaDorItemTypePojo::class.java, IxdaDorItemTypePojo::class.java,
                        IxdaDorItemTypePojo::class.java, IxdaDorItemPojo::class.java,
                        Boolean::class.javaObjectType, ZonedDateTime::class.java, ZonedDateTime::class.java,
                        ImageSetPojo::class.java, ImageSetPojo::class.java, MainCategoryPojo::class.java, List::class.java,
                        List::class.java, String::class.java, String::class.java, List::class.java,
                        ZonedDateTime::class.java, ZonedDateTime::class.java, Int::class.javaObjectType,
                        Boolean::class.javaObjectType, ImageSetPojo::class.java, Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType, List::class.java,
                        String::class.java, ProductSeasonPojo::class.java, NextEpisodePojo::class.java,
                        List::class.java, ProductProviderPojo::class.java, ProductProductionPojo::class.java,
                        List::class.java, List::class.java, Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaObjectType, Boolean::class.javaObjectType, ZonedDateTime::class.java,
                        Int::class.javaObjectType, String::class.java, SplashScreenPojo::class.java,
                        IxdaDorItemPojo.ProgrammeLivePojo::class.java, Int::class.javaObjectType, String::class.java,
                        SectionLayoutPojo::class.java, SectionContentTypePojo::class.java, Boolean::class.javaObjectType,
                        List::class.java, String::class.java, List::class.java, List::class.java, Int::class.javaObjectType,
                        Int::class.javaObjectType, IxdaDorItemTypePojo::class.java,
                        ClipRelatedEpisodePojo::class.java, ClipRelatedSeriesPojo::class.java, ClipRelatedSeasonPojo::class.java,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, String::class.java,
                        String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // Arguments follow the parameter list order, and the masks are passed as they stand.
            // For example, a payload with every key except id leaves mask0 at 1, mask1 at 0 and
            // mask2 at 0xfffffc00. Only id then takes its default, and the other 73 values, nulls
            // included, are used as read. The final null fills the marker parameter, which only
            // tells this constructor apart from the others.
            return constructorRef.newInstance(
                id,
                title,
                originalTitle,
                dvbGroupingName,
                lead,
                description,
                rating,
                duration,
                type,
                type_,
                categoryType,
                parentProduct,
                event,
                since,
                till,
                logos,
                images,
                mainCategory,
                genres,
                displaySchedules,
                shareUrl,
                urlApp,
                paymentSchedules,
                payableSince,
                payableTill,
                year,
                loginRequired,
                artworks,
                audio,
                video,
                trailer,
                countries,
                slug,
                season,
                nextEpisode,
                actors,
                provider,
                production,
                scriptwriters,
                directors,
                originals,
                onlyOnTvPlayPremium,
                specialOffer,
                bookmarkWatchedMinimumDuration,
                episode,
                visibleOnEpg,
                catchupTill,
                programRecordingId,
                streamLocation,
                splashScreen,
                live,
                number,
                display,
                layout,
                contentType,
                autoplay,
                elements,
                previewUrl,
                audioLanguages,
                subtitleLanguages,
                relatedSeasonId,
                relatedProductId,
                relatedProductItemType,
                relatedEpisodeDto,
                relatedSeriesDto,
                relatedSeasonDto,
                showSeasonNumber,
                showEpisodeNumber,
                level,
                label,
                viewAllLabel,
                startOver,
                liveProgrammeIndicatorDisabled,
                liveProgramme,
                mask0,
                mask1,
                mask2,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes value_ as one JSON object with all 74 names in table order, using JSON names rather
     * than property names. Output read back through fromJson therefore lands in the same
     * properties. Nothing is validated here, and each property goes straight to its child adapter.
     */
    override fun toJson(writer: JsonWriter, value_: IxdaDorItemPojo?) {
        // A null top-level value is refused. Callers that may pass null need the nullSafe()
        // wrapper, which writes the JSON null itself.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is followed by exactly one value call. Whether a null value keeps its name in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("originalTitle")
        nullableStringAdapter.toJson(writer, value_.originalTitle)
        // dvbGroupingName goes back out under dvb, the key that fromJson reads it from.
        writer.name("dvb")
        nullableStringAdapter.toJson(writer, value_.dvbGroupingName)
        writer.name("lead")
        nullableStringAdapter.toJson(writer, value_.lead)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("rating")
        nullableIntAdapter.toJson(writer, value_.rating)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value_.duration)
        // The three type properties are written with the same adapter that reads them.
        writer.name("type")
        ixdaDorItemTypePojoAdapter.toJson(writer, value_.type)
        writer.name("type_")
        ixdaDorItemTypePojoAdapter.toJson(writer, value_.type_)
        writer.name("categoryType")
        ixdaDorItemTypePojoAdapter.toJson(writer, value_.categoryType)
        writer.name("parentProduct")
        // parentProduct is written through the adapter for this same class, so a chain of parent
        // products is written out to its full depth.
        nullableIxdaDorItemPojoAdapter.toJson(writer, value_.parentProduct)
        writer.name("event")
        // isEvent goes out under event, matching the read side.
        nullableBooleanAdapter.toJson(writer, value_.isEvent)
        writer.name("since")
        nullableZonedDateTimeAdapter.toJson(writer, value_.since)
        writer.name("till")
        nullableZonedDateTimeAdapter.toJson(writer, value_.till)
        writer.name("logos")
        nullableImageSetPojoAdapter.toJson(writer, value_.logos)
        writer.name("images")
        nullableImageSetPojoAdapter.toJson(writer, value_.images)
        writer.name("mainCategory")
        nullableMainCategoryPojoAdapter.toJson(writer, value_.mainCategory)
        writer.name("genres")
        nullableListOfGenrePojoAdapter.toJson(writer, value_.genres)
        writer.name("displaySchedules")
        nullableListOfDisplaySchedulePojoAdapter.toJson(writer, value_.displaySchedules)
        writer.name("shareUrl")
        nullableStringAdapter.toJson(writer, value_.shareUrl)
        writer.name("urlApp")
        nullableStringAdapter.toJson(writer, value_.urlApp)
        writer.name("paymentSchedules")
        nullableListOfPaymentSchedulesPojoAdapter.toJson(writer, value_.paymentSchedules)
        writer.name("payableSince")
        nullableZonedDateTimeAdapter.toJson(writer, value_.payableSince)
        writer.name("payableTill")
        nullableZonedDateTimeAdapter.toJson(writer, value_.payableTill)
        writer.name("year")
        nullableIntAdapter.toJson(writer, value_.year)
        writer.name("loginRequired")
        nullableBooleanAdapter.toJson(writer, value_.loginRequired)
        writer.name("artworks")
        nullableImageSetPojoAdapter.toJson(writer, value_.artworks)
        writer.name("audio")
        // hasAudio, hasVideo and hasTrailer are written under audio, video and trailer.
        nullableBooleanAdapter.toJson(writer, value_.hasAudio)
        writer.name("video")
        nullableBooleanAdapter.toJson(writer, value_.hasVideo)
        writer.name("trailer")
        nullableBooleanAdapter.toJson(writer, value_.hasTrailer)
        writer.name("countries")
        nullableListOfCountryPojoAdapter.toJson(writer, value_.countries)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("season")
        nullableProductSeasonPojoAdapter.toJson(writer, value_.season)
        writer.name("nextEpisode")
        nullableNextEpisodePojoAdapter.toJson(writer, value_.nextEpisode)
        writer.name("actors")
        nullableListOfProductActorPojoAdapter.toJson(writer, value_.actors)
        writer.name("provider")
        nullableProductProviderPojoAdapter.toJson(writer, value_.provider)
        writer.name("production")
        nullableProductProductionPojoAdapter.toJson(writer, value_.production)
        writer.name("scriptwriters")
        nullableListOfProductScriptWriterPojoAdapter.toJson(writer, value_.scriptwriters)
        writer.name("directors")
        nullableListOfProductDirectorPojoAdapter.toJson(writer, value_.directors)
        writer.name("originals")
        nullableBooleanAdapter.toJson(writer, value_.originals)
        writer.name("onlyOnTvPlayPremium")
        nullableBooleanAdapter.toJson(writer, value_.onlyOnTvPlayPremium)
        writer.name("specialOffer")
        nullableBooleanAdapter.toJson(writer, value_.specialOffer)
        writer.name("bookmarkWatchedMinimumDuration")
        nullableIntAdapter.toJson(writer, value_.bookmarkWatchedMinimumDuration)
        writer.name("episode")
        // episodeNumber, seasonNumber and seasonDisplayNumber go out as episode, number and
        // display.
        nullableIntAdapter.toJson(writer, value_.episodeNumber)
        writer.name("visibleOnEpg")
        nullableBooleanAdapter.toJson(writer, value_.visibleOnEpg)
        writer.name("catchupTill")
        nullableZonedDateTimeAdapter.toJson(writer, value_.catchupTill)
        writer.name("programRecordingId")
        nullableIntAdapter.toJson(writer, value_.programRecordingId)
        writer.name("streamLocation")
        nullableStringAdapter.toJson(writer, value_.streamLocation)
        writer.name("splashScreen")
        nullableSplashScreenPojoAdapter.toJson(writer, value_.splashScreen)
        writer.name("live")
        nullableProgrammeLivePojoAdapter.toJson(writer, value_.live)
        writer.name("number")
        nullableIntAdapter.toJson(writer, value_.seasonNumber)
        writer.name("display")
        nullableStringAdapter.toJson(writer, value_.seasonDisplayNumber)
        writer.name("layout")
        sectionLayoutPojoAdapter.toJson(writer, value_.layout)
        writer.name("contentType")
        sectionContentTypePojoAdapter.toJson(writer, value_.contentType)
        writer.name("autoplay")
        nullableBooleanAdapter.toJson(writer, value_.autoplay)
        writer.name("elements")
        listOfSectionElementPojoAdapter.toJson(writer, value_.elements)
        writer.name("previewUrl")
        // stripesDescriptionUrl is written under previewUrl.
        nullableStringAdapter.toJson(writer, value_.stripesDescriptionUrl)
        writer.name("audioLanguages")
        nullableListOfProductLanguagePojoAdapter.toJson(writer, value_.audioLanguages)
        writer.name("subtitleLanguages")
        nullableListOfProductLanguagePojoAdapter.toJson(writer, value_.subtitleLanguages)
        writer.name("relatedSeasonId")
        // The clipRelated properties go back out under the related key names that fromJson reads
        // them from.
        nullableIntAdapter.toJson(writer, value_.clipRelatedSeasonId)
        writer.name("relatedProductId")
        nullableIntAdapter.toJson(writer, value_.clipRelatedId)
        writer.name("relatedProductItemType")
        nullableIxdaDorItemTypePojoAdapter.toJson(writer, value_.clipRelatedItemType)
        writer.name("relatedEpisodeDto")
        nullableClipRelatedEpisodePojoAdapter.toJson(writer, value_.clipRelatedEpisode)
        writer.name("relatedSeriesDto")
        nullableClipRelatedSeriesPojoAdapter.toJson(writer, value_.clipRelatedSeries)
        writer.name("relatedSeasonDto")
        nullableClipRelatedSeasonPojoAdapter.toJson(writer, value_.clipRelatedSeason)
        writer.name("showSeasonNumber")
        nullableBooleanAdapter.toJson(writer, value_.showSeasonNumber)
        writer.name("showEpisodeNumber")
        nullableBooleanAdapter.toJson(writer, value_.showEpisodeNumber)
        writer.name("level")
        nullableStringAdapter.toJson(writer, value_.level)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("viewAllLabel")
        nullableStringAdapter.toJson(writer, value_.viewAllLabel)
        writer.name("startOver")
        nullableBooleanAdapter.toJson(writer, value_.startOver)
        writer.name("liveProgrammeIndicatorDisabled")
        nullableBooleanAdapter.toJson(writer, value_.liveProgrammeIndicatorDisabled)
        writer.name("liveProgramme")
        nullableBooleanAdapter.toJson(writer, value_.liveProgramme)
        writer.endObject()
    }
}
