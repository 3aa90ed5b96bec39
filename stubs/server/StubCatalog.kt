/*
 * Stand-in for the app's backend data (BuildConfig.BASE_URL_API), which can't be had here: the
 * catalog, subscribers, menus and documents of stub-data.json, and the JSON the backend builds from
 * them (items with seasons and episodes, live channels with their EPG by day, sections, search).
 */
package pl.prilatro.obvolor.stubserver

import com.squareup.moshi.Moshi
import java.io.File
import java.text.Normalizer
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

internal typealias Json = Map<String, Any?>

@Suppress("UNCHECKED_CAST")
internal class StubCatalog(file: File, private val urls: () -> String, private val ratings: (Int) -> List<Int>) {

    val root: Json = normalise(adapter.fromJson(file.readText())) as Json
    val info: Json get() = root.obj("info")
    val items: List<Json> = root.list("items")
    val subscribers: List<Json> = root.list("subscribers")
    val mainCategories: List<Json> = root.list("mainCategories")
    val genres: List<Json> = root.list("genres")
    val sections: List<Json> = root.list("sections")

    fun item(id: Int?): Json? = items.firstOrNull { it.int("id") == id } ?: programme(id)

    /** A category as a section's element: a CATEGORY tile whose categoryType says what the app opens ("" a catalog, "LIVE" the channels', else its details). */
    fun categoryTile(id: Int?): Json? = (mainCategories + genres).firstOrNull { it.int("id") == id }?.let {
        mapOf("id" to id, "type" to "CATEGORY", "title" to it["name"], "categoryType" to (it["categoryType"] ?: ""), "slug" to it["slug"], "images" to images("category-$id"))
    }

    fun ofType(vararg types: String) = items.filter { it.str("type") in types }

    /** The base URL of the API, e.g. "http://127.0.0.1:1234/api/". */
    private val api get() = urls()

    // ---- items as the backend sends them -------------------------------------------------------

    fun render(item: Json, withParent: Boolean = true): MutableMap<String, Any?> {
        if (item["type"] == "CATEGORY") return LinkedHashMap(item)
        val id = item.int("id")!!
        val type = item.str("type")!!
        val out = linkedMapOf<String, Any?>("id" to id, "type" to type, "title" to item.str("title"))
        for (key in listOf("originalTitle", "lead", "description", "rating", "duration", "year", "number", "since", "till"))
            item[key]?.let { out[key] = it }
        out["slug"] = slug(item.str("title").orEmpty())
        out["images"] = images("$type-$id")
        out["genres"] = item.list<Number>("genres").mapNotNull { g -> genres.firstOrNull { it.int("id") == g.toInt() } }
            .map { mapOf("id" to it["id"], "name" to it["name"], "key" to it["key"]) }
        item.int("mainCategory")?.let { mc -> out["mainCategory"] = mainCategories.firstOrNull { it.int("id") == mc } }
        out["countries"] = item.list<String>("countries").map { mapOf("externalUid" to it, "name" to it) }
        val payable = item["payable"] == true
        out["payable"] = payable
        out["free"] = !payable
        out["loginRequired"] = payable
        if (payable) { out["payableSince"] = item["since"]; out["payableTill"] = item["till"] }
        out["paymentSchedules"] = item.list<Json>("paymentSchedules").map { ps ->
            ps + mapOf("active" to true, "since" to item["since"], "till" to item["till"])
        }
        // the availability window (an episode's is its serial's), as the display schedule the portal reads its badges, "time ago" and play from
        val window = if (item["since"] == null && type == "EPISODE") item(item.int("serial")) ?: item else item
        if (window["since"] != null) out["displaySchedules"] = listOf(mapOf("since" to window["since"], "till" to window["till"], "type" to "NORMAL", "active" to true))
        out["shareUrl"] = api + "share/$id"
        // the subscribers' star ratings: their sum over their count is the overall rating the product hero shows
        ratings(id).let { out["scoreCounter"] = it.sum(); out["scoreDenominator"] = it.size }
        out["urlApp"] = "portal://product/$id"
        out["kids"] = item["kids"] == true
        // items with a stream of their own (the player configuration's types); a VOD or episode with one can be downloaded
        out["video"] = type in listOf("VOD", "EPISODE", "CLIP", "LIVE", "PROGRAMME")
        // a recorded item's seek preview (preview.json beside its media)
        if (type in listOf("VOD", "EPISODE", "CLIP")) out["previewUrl"] = api + "media/$id/preview.json"
        when (type) {
            "LIVE" -> {
                out["logos"] = images("logo-$id")
                // a channel refers to itself as its live (the portal opens a listed channel's guide by its liveId)
                out["live"] = mapOf("id" to id, "title" to item["title"])
                out["startOver"] = true
            }
            "SEASON" -> out["serial"] = item(item.int("serial"))?.let(::parentRef)
            "EPISODE" -> {
                out["episode"] = item["episode"]
                val season = item(item.int("season"))
                if (season != null) out["season"] = mapOf(
                    "id" to season["id"], "number" to season["number"], "serial" to item(item.int("serial"))?.let(::parentRef)
                )
                if (withParent) out["parentProduct"] = item(item.int("serial"))?.let { render(it, false) }
            }
            "CLIP" -> item(item.int("related"))?.let {
                out["relatedProductId"] = it["id"]
                out["relatedProductItemType"] = it["type"]
            }
            "PROGRAMME" -> {
                out["live"] = item(item.int("live"))?.let { mapOf("id" to it["id"], "title" to it["title"]) }
                out["visibleOnEpg"] = true
                out["event"] = item["event"]
                out["liveProgramme"] = isNow(item)
                out["catchupTill"] = iso(Instant.parse(item.str("till")).plus(7, ChronoUnit.DAYS))
            }
        }
        return out
    }

    private fun parentRef(p: Json) = mapOf(
        "id" to p["id"], "title" to p["title"], "originalTitle" to p["originalTitle"], "images" to images("${p["type"]}-${p["id"]}"),
        "showSeasonNumber" to true, "showEpisodeNumber" to true
    )

    fun images(name: String) = linkedMapOf(
        "16x9" to listOf(image("$name-16x9", 32, 18)), "3x4" to listOf(image("$name-3x4", 18, 24)), "1x1" to listOf(image("$name-1x1", 16, 16))
    )

    private fun image(name: String, w: Int, h: Int) =
        mapOf("mainUrl" to api + "images/$name.png?w=${w * 10}&h=${h * 10}", "miniUrl" to api + "images/$name.png?w=$w&h=$h")

    // ---- live channels and their programmes by day ---------------------------------------------

    /** The programmes of [live] on [day] (UTC), from its daily schedule in the data file. */
    fun programmesOf(live: Json, day: LocalDate): List<Json> {
        val liveId = live.int("id")!!
        return live.list<Json>("schedule").mapIndexed { slot, s ->
            val since = day.atTime(LocalTime.parse(s.str("start"))).toInstant(ZoneOffset.UTC)
            val till = since.plus(s.int("minutes")!!.toLong(), ChronoUnit.MINUTES)
            mapOf(
                "id" to liveId * 100000 + (day.toEpochDay() % 10000).toInt() * 10 + slot, "type" to "PROGRAMME",
                "title" to s.str("title"), "since" to iso(since), "till" to iso(till), "live" to liveId,
                "duration" to (till.epochSecond - since.epochSecond).toInt(), "genres" to live["genres"],
                "description" to "${s.str("title")} (${live.str("title")})", "kids" to live["kids"], "payable" to live["payable"],
                "event" to (s["event"] == true)
            )
        }
    }

    /** A programme by the id programmesOf gives it (channel, day within 10000 days, slot). */
    private fun programme(id: Int?): Json? {
        if (id == null || id < 100000) return null
        val live = items.firstOrNull { it.int("id") == id / 100000 && it.str("type") == "LIVE" } ?: return null
        val today = LocalDate.now(ZoneOffset.UTC).toEpochDay()
        var epochDay = today - today % 10000 + (id % 100000) / 10
        if (epochDay - today > 5000) epochDay -= 10000
        return programmesOf(live, LocalDate.ofEpochDay(epochDay)).getOrNull(id % 10)
    }

    fun programmes(liveIds: List<Int>, since: Instant, till: Instant): List<Json> {
        val lives = ofType("LIVE").filter { liveIds.isEmpty() || it.int("id") in liveIds }
        val days = generateSequence(since.atZone(ZoneOffset.UTC).toLocalDate().minusDays(1)) { it.plusDays(1) }
            .takeWhile { !it.atStartOfDay().toInstant(ZoneOffset.UTC).isAfter(till) }
        return lives.flatMap { live -> days.flatMap { programmesOf(live, it) }.toList() }
            .filter { Instant.parse(it.str("till")).isAfter(since) && Instant.parse(it.str("since")).isBefore(till) }
    }

    fun isNow(p: Json): Boolean {
        val now = Instant.now()
        return !Instant.parse(p.str("since")).isAfter(now) && Instant.parse(p.str("till")).isAfter(now)
    }

    // ---- queries --------------------------------------------------------------------------------

    fun seasonsOf(serialId: Int) = ofType("SEASON").filter { it.int("serial") == serialId }.sortedBy { it.int("number") }
    fun episodesOf(seasonId: Int) = ofType("EPISODE").filter { it.int("season") == seasonId }.sortedBy { it.int("episode") }

    /** Whether [item] belongs to the category [categoryId]: a main category or a genre. */
    fun inCategory(item: Json, categoryId: Int) =
        item.int("mainCategory") == categoryId || item.list<Number>("genres").any { it.toInt() == categoryId }

    /** Text search: every word of [keyword] in the title, original title or description, accents ignored. */
    fun matches(item: Json, keyword: String): Boolean {
        val text = fold(listOf("title", "originalTitle", "description", "lead").mapNotNull { item.str(it) }.joinToString(" "))
        return fold(keyword).split(Regex("\\s+")).filter { it.isNotEmpty() }.let { words -> words.isNotEmpty() && words.all { it in text } }
    }

    /** A section's items: its static list (items or categories), its filter over the catalog, or the subscriber's bookmarks (a recommendation's come from int/sections/recommendations). */
    fun sectionItems(section: Json, bookmarked: (String) -> List<Json>): List<Json> = when (section.str("contentType")) {
        "SUBSCRIBER_FAVOURITE" -> bookmarked("FAVOURITE")
        "SUBSCRIBER_WATCHED" -> bookmarked("WATCHED")
        "RECOMMENDATION" -> emptyList()
        else -> section.list<Number>("elements").mapNotNull { item(it.toInt()) ?: categoryTile(it.toInt()) }.ifEmpty {
            val filter = section.obj("filter")
            items.filter { it.str("type") in listOf("VOD", "SERIAL", "LIVE") }.filter { item ->
                (filter.str("type")?.let { it == item.str("type") } ?: true) &&
                    (filter.int("genre")?.let { item.list<Number>("genres").any { g -> g.toInt() == it } } ?: true) &&
                    (filter["kids"]?.let { it == (item["kids"] == true) } ?: true)
            }
        }
    }

    companion object {
        val moshi: Moshi = Moshi.Builder().build()
        val adapter = moshi.adapter(Any::class.java)!!
        private val isoFormat = DateTimeFormatter.ISO_INSTANT

        fun iso(instant: Instant): String = isoFormat.format(instant.truncatedTo(ChronoUnit.SECONDS))

        fun fold(s: String) = Normalizer.normalize(s.lowercase(), Normalizer.Form.NFD).replace(Regex("\\p{M}+"), "")
        fun slug(s: String) = fold(s).replace(Regex("[^a-z0-9]+"), "-").trim('-')

        /** Whole numbers of the parsed file become Int/Long, so they are written back without ".0". */
        fun normalise(value: Any?): Any? = when (value) {
            is Map<*, *> -> value.entries.associateTo(LinkedHashMap()) { it.key as String to normalise(it.value) }
            is List<*> -> value.map { normalise(it) }
            is Double -> if (value % 1.0 == 0.0) (if (value in Int.MIN_VALUE.toDouble()..Int.MAX_VALUE.toDouble()) value.toInt() else value.toLong()) else value
            else -> value
        }
    }
}

@Suppress("UNCHECKED_CAST")
internal fun Json.obj(key: String): Json = this[key] as? Json ?: emptyMap()

@Suppress("UNCHECKED_CAST")
internal fun <T> Json.list(key: String): List<T> = this[key] as? List<T> ?: emptyList()
internal fun Json.str(key: String): String? = this[key]?.toString()
internal fun Json.int(key: String): Int? = (this[key] as? Number)?.toInt() ?: (this[key] as? String)?.toIntOrNull()
