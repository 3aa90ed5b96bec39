/*
 * Stand-in for the app's own backend, which can't be had here: the API at BuildConfig.BASE_URL_API
 * (IxdaDorRemoteService, the portal's legacy IxdaDorConnector, the galverex bookmarks service), the
 * iPresso endpoint (BuildConfig.IPRESSO_ENDPOINT) and the playback tracking endpoints
 * (init.gif / events.gif). A small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) whose
 * answers are computed from the request and stub-data.json; bookmarks, sessions, profiles and
 * payments live in memory. Billing answers unpaid unless a test calls grantProduct; sign-in with
 * an external (Google/Facebook) token finds no account.
 *
 * Start: StubApiServer().start() in a test, then useForApp() points the app at it (BaseUrls);
 * or `main` from the command line (prints the base URL; port from the first argument, 0 = free).
 */
package pl.prilatro.obvolor.stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.Executors
import pl.prilatro.obvolor.portal.BaseUrls

class StubApiServer @JvmOverloads constructor(dataFile: File = defaultDataFile()) {

    private var http: HttpServer? = null

    /** "http://127.0.0.1:<port>/" once started. */
    var baseUrl: String = ""
        private set

    /** The API base URL the app's Retrofit clients use: baseUrl + "api/". */
    val apiUrl: String get() = baseUrl + "api/"

    private val catalog = StubCatalog(dataFile, { apiUrl }) { id -> bookmarks.filterKeys { it.endsWith("/RATING") }.values.mapNotNull { it[id]?.playTime } }

    private class Session(val subscriberId: Int, var profileId: Int?)
    private class Bookmark(val itemId: Int, var playTime: Int, var modifiedAt: Instant)

    private val sessions = HashMap<String, Session>()
    private val bookmarks = HashMap<String, LinkedHashMap<Int, Bookmark>>() // "<profileId>/<TYPE>"
    private val profiles = HashMap<Int, MutableList<MutableMap<String, Any?>>>()
    private val registered = ArrayList<MutableMap<String, Any?>>()
    private val paid = HashMap<Int, MutableSet<Int>>()
    private val paidSince = HashMap<Int, Instant>()
    private val paidTill = HashMap<Pair<Int, Int>, Instant>() // (subscriberId, productId): a grant's own end
    private val paidChangedAt = HashMap<Int, Long>() // the subscriber's products last changed (ms), else the server's start
    private val started = System.currentTimeMillis()
    private val payments = ArrayList<Map<String, Any?>>()
    private val videoSessions = HashMap<String, Instant>()
    private val downloadSessions = HashSet<String>()
    private val loginCodes = HashMap<String, Int>()
    private val ipressoContacts = HashMap<String, String>()
    private val failedLogins = HashMap<String, Int>()
    private val captchas = HashMap<String, String>()
    private var nextId = 5000

    /** The tracking requests received, oldest first: "init.gif?<query>" or "events.gif?<query> <body>". */
    val trackingRequests: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    /** The bundle orders taken (`products/bundles/upsell/{itemId}` posted): "<login> <bundle uid>"; they grant nothing. */
    val upsellOrders: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    /** iPresso calls received: "<action> <body>". */
    val ipressoRequests: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    @JvmOverloads
    fun start(port: Int = 0): StubApiServer {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/") { exchange -> try { serve(exchange) } finally { exchange.close() } }
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-api").apply { isDaemon = true } }
        server.start()
        http = server
        baseUrl = "http://127.0.0.1:${server.address.port}/"
        return this
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    /**
     * Points the app at this server: the system properties BaseUrls reads. The app's AndroidAnnotations singletons
     * (and the legacy client's Retrofit in them) keep the address they were built with for the whole test JVM, so a
     * server moves to the port the app was first pointed at when that port is free again.
     */
    fun useForApp(): StubApiServer {
        val first = appPort
        if (first == null) appPort = http?.address?.port
        else if (first != http?.address?.port) { stop(); try { start(first) } catch (e: java.net.BindException) { start() } }
        System.setProperty(BaseUrls.API_PROPERTY, apiUrl)
        System.setProperty(BaseUrls.IPRESSO_PROPERTY, baseUrl.removeSuffix("/"))
        return this
    }

    /** A test's own call: the subscriber [login] has paid for [productId] from now on (until [till], else two days ahead). */
    @Synchronized
    fun grantProduct(login: String, productId: Int, till: Instant? = null) {
        val subscriber = subscriber(login) ?: error("no subscriber $login")
        till?.let { paidTill[subscriber.int("id")!! to productId] = it }
        if (paid.getOrPut(subscriber.int("id")!!) { HashSet() }.add(productId)) paidChangedAt[subscriber.int("id")!!] = System.currentTimeMillis()
        paidSince.putIfAbsent(subscriber.int("id")!!, Instant.now())
    }

    /** A test's own switch: while it is on, the API is in maintenance and answers each call with HTTP 577. */
    @Volatile var underMaintenance = false

    /** A test's own call: the account [login] is suspended from now on (its detail and its login's answer say so in their status). */
    @Synchronized
    fun suspendAccount(login: String) {
        @Suppress("UNCHECKED_CAST")
        (subscriber(login) as MutableMap<String, Any?>)["status"] = "SUSPENDED"
    }

    // ---- HTTP plumbing ---------------------------------------------------------------------------

    private class Request(val method: String, val path: String, val query: Map<String, List<String>>, val exchange: HttpExchange, val body: String) {
        fun q(name: String): String? = (query[name] ?: query["$name[]"])?.firstOrNull()
        fun all(name: String): List<String> = (query[name].orEmpty() + query["$name[]"].orEmpty()).flatMap { it.split(',') }.filter { it.isNotEmpty() }
        fun int(name: String, default: Int) = q(name)?.toIntOrNull() ?: default
        fun bool(name: String) = q(name)?.toBoolean()
        fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
        @Suppress("UNCHECKED_CAST")
        val json: Json by lazy { runCatching { StubCatalog.adapter.fromJson(body) as? Json }.getOrNull() ?: emptyMap() }
    }

    private class Reply(val code: Int, val body: ByteArray, val type: String, val modifiedAt: Long? = null)

    private fun json(value: Any?, code: Int = 200) = Reply(code, StubCatalog.adapter.toJson(value).toByteArray(), "application/json; charset=utf-8")
    private fun error(code: Int, type: String, message: String = type) = json(mapOf("code" to type, "id" to UUID.randomUUID().toString(), "message" to message), code)
    private val noContent = Reply(204, ByteArray(0), "text/plain")

    private fun serve(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val query = LinkedHashMap<String, MutableList<String>>()
        uri.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.forEach { pair ->
            val (k, v) = pair.split('=', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            query.getOrPut(URLDecoder.decode(k, "UTF-8")) { ArrayList() }.add(URLDecoder.decode(v, "UTF-8"))
        }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val request = Request(exchange.requestMethod, uri.path.trim('/').removePrefix("api/"), query, exchange, body)
        val reply = try {
            synchronized(this) { route(request) }
        } catch (e: Exception) {
            error(500, "SERVER_SIDE_ERROR")
        }
        exchange.responseHeaders.add("Content-Type", reply.type)
        exchange.responseHeaders.add("API-ModifiedAt", (reply.modifiedAt ?: System.currentTimeMillis()).toString())
        val empty = reply.code == 204 || exchange.requestMethod == "HEAD"
        exchange.sendResponseHeaders(reply.code, if (empty) -1 else reply.body.size.toLong())
        if (!empty) exchange.responseBody.write(reply.body)
    }

    /** Matches [path] against [pattern] ("a/{x}/b"); the values of the {…} parts, or null. */
    private fun match(pattern: String, path: String): List<String>? {
        val p = pattern.split('/')
        val s = path.split('/')
        if (p.size != s.size) return null
        val values = ArrayList<String>()
        for (i in p.indices) {
            if (p[i].startsWith("{")) values.add(URLDecoder.decode(s[i], "UTF-8")) else if (p[i] != s[i]) return null
        }
        return values
    }

    private fun route(r: Request): Reply {
        val m = r.method
        val p = r.path
        fun on(method: String, pattern: String): List<String>? = if (method == m || (method == "GET" && m == "HEAD")) match(pattern, p) else null
        if (underMaintenance) return error(577, "UNDER_MAINTENANCE", "The service is under maintenance, please try again later.")
        on("GET", "info")?.let { return apiInfo() }
        on("GET", "translations/{lang}")?.let { return translations(it[0]) }
        on("GET", "images/{name}")?.let { return image(r, it[0]) }
        on("GET", "media/{id}/{file}")?.let { return media(it[0].toInt(), it[1]) }
        on("GET", "media/{id}/{rep}/{file}")?.let { return segment(it[0].toInt(), it[1], it[2]) }
        on("GET", "captcha/{type}")?.let { return captcha(it[0]) }
        if (p.endsWith("init.gif") || p.endsWith("events.gif")) return tracking(r)
        // iPresso: the legacy client uses /ipmobileapi/2/<action>; the new one keeps only the path of "<action>"
        if (p.startsWith("ipmobileapi/") || p in IPRESSO_ACTIONS) return ipresso(r, p.substringAfterLast('/'))
        // subscriber and session
        on("POST", "subscribers/login")?.let { return login(r) }
        on("POST", "subscribers/login/token")?.let { return loginToken(r) }
        on("PUT", "subscribers/devices/otc")?.let { return otc(r) }
        on("POST", "subscribers/logout")?.let { sessions.remove(token(r)); return noContent }
        on("GET", "subscribers/detail")?.let { return authed(r) { s -> json(detail(s, token(r)!!)) } }
        on("PUT", "subscribers/httpsession")?.let { return authed(r) { json(httpSession()) } }
        on("POST", "subscribers/register")?.let { return register(r) }
        on("PUT", "subscribers/password")?.let { return authed(r) { s -> changePassword(r, s) } }
        on("PUT", "subscribers/password/reset/token")?.let { return error(400, "SUBSCRIBER_PASSWORD_TOKEN_NOT_EXISTS") }
        on("PUT", "subscribers/birth")?.let { return authed(r) { noContent } }
        on("PUT", "subscribers/gender")?.let { return authed(r) { noContent } }
        on("POST", "subscribers/adult/pin")?.let { return authed(r) { s -> adultPin(r, s) } }
        on("POST", "contacts/forget")?.let { return authed(r) { noContent } }
        on("GET", "subscribers/agreements")?.let { return json(agreements().filter { a -> r.q("group")?.let { it == a["group"] } ?: true }) }
        on("GET", "subscribers/agreements/{id}")?.let { a -> return agreements().firstOrNull { it.int("id") == a[0].toInt() }?.let { json(it) } ?: error(404, "ITEM_NOT_FOUND") }
        // profiles
        on("GET", "subscribers/profiles/avatars")?.let { return json(avatars()) }
        on("POST", "subscribers/profiles")?.let { return authed(r) { s -> saveProfile(r, s, null) } }
        on("PUT", "subscribers/profiles/{id}")?.let { a -> return authed(r) { s -> saveProfile(r, s, a[0].toInt()) } }
        on("DELETE", "subscribers/profiles/{id}")?.let { a -> return authed(r) { s -> removeProfile(s, a[0].toInt()) } }
        // bookmarks: favourites, watched, ratings, reminders
        on("GET", "subscribers/bookmarks")?.let { return authed(r) { s -> json(bookmarkGroup(r, s, r.q("type") ?: "FAVOURITE")) } }
        on("GET", "subscribers/bookmarks/reminders")?.let { return authed(r) { s -> json(listOf(bookmarkGroup(r, s, "REMINDER"))) } }
        on("GET", "subscribers/bookmarks/continue/watching")?.let { return authed(r) { s -> json(continueWatching(r, s)) } }
        on("GET", "subscribers/bookmarks/continue/watching/{serialId}")?.let { a -> return authed(r) { s -> lastEpisode(r, s, a[0].toInt()) } }
        if (p == "subscribers/bookmarks" || p == "int/subscribers/bookmarks") {
            if (m == "POST") return authed(r) { s -> addBookmark(r, s) }
            if (m == "DELETE") return authed(r) { s -> deleteBookmarks(r, s) }
        }
        // menus and documents
        on("GET", "documents/{type}/content")?.let { return document(it[0]) }
        on("GET", "documents/{type}")?.let { return document(it[0]) }
        // catalog
        on("GET", "items/categories")?.let { return categories(r) }
        on("GET", "items/categories/{label}")?.let { a ->
            // a label's categories carry the item type of their main category (the portal keeps the VOD and LIVE ones)
            // and their key as the external id the portal reports a choice with
            val main = catalog.mainCategories.firstOrNull { it.str("label") == a[0] || it.str("slug") == a[0] }
            return json(subCategories(main?.int("id")).map { it + mapOf("type" to main?.str("type"), "externalUid" to it["key"]) })
        }
        on("GET", "products/categories/{id}")?.let { a -> return category(a[0].toInt()) }
        on("GET", "items/logos")?.let { return json(catalog.ofType("LIVE").map { mapOf("id" to it["id"], "title" to it["title"], "images" to catalog.images("logo-${it["id"]}")) }) }
        on("GET", "items/search")?.let { return search(r, listOf("VOD", "SERIAL", "LIVE") + extra(r)) }
        on("GET", "products/vods/search")?.let { return search(r, listOf("VOD", "SERIAL") + extra(r)) }
        on("GET", "products/lives/search")?.let { return search(r, listOf("LIVE")) }
        on("GET", "products/lives/programmes/search")?.let { return searchProgrammes(r) }
        on("GET", "items/{id}")?.let { a -> return detailOf(a[0], null) }
        on("GET", "products/vods")?.let { return vods(r) }
        on("GET", "products/vods/characters")?.let { return json(catalog.ofType("VOD", "SERIAL").mapNotNull { it.str("title")?.take(1)?.uppercase() }.distinct().sorted()) }
        on("GET", "products/vods/{id}")?.let { a -> return detailOf(a[0], listOf("VOD", "EPISODE", "CLIP")) }
        on("GET", "products/vods/{id}/recommendations")?.let { a -> return recommendations(a[0].toInt(), "VOD") }
        on("GET", "products/vods/{id}/serials/recommendations")?.let { a -> return recommendations(a[0].toInt(), "SERIAL") }
        on("GET", "int/items/{id}/recommendations")?.let { a ->
            val item = catalog.item(a[0].toIntOrNull()) ?: return error(404, "ITEM_NOT_FOUND")
            return json(recommendation(item["id"], item["title"], similar(item, item.str("type"))))
        }
        on("GET", "int/sections/recommendations")?.let { return sectionRecommendation(r) }
        on("GET", "products/vods/serials/{id}")?.let { a -> return detailOf(a[0], listOf("SERIAL")) }
        on("GET", "products/vods/serials/{id}/seasons")?.let { a -> return json(catalog.seasonsOf(a[0].toInt()).map { catalog.render(it) }) }
        on("GET", "products/vods/serials/{sid}/seasons/{id}/episodes")?.let { a ->
            return json(catalog.episodesOf(a[1].toInt()).filter { it.int("serial") == a[0].toInt() }.map { catalog.render(it) })
        }
        on("GET", "products/lives")?.let { return lives(r) }
        on("GET", "products/lives/programmes")?.let { return epg(r) }
        on("GET", "products/lives/programmes/catalog")?.let { return catchUp(r) }
        on("GET", "products/lives/programmes/{id}")?.let { a -> return detailOf(a[0], listOf("PROGRAMME")) }
        on("GET", "products/lives/{id}")?.let { a -> return detailOf(a[0], listOf("LIVE")) }
        on("GET", "products/sections/v2/{label}")?.let { a -> return sectionsByLabel(r, a[0]) }
        on("GET", "products/sections/{id}")?.let { a -> return section(r, a[0].toInt()) }
        on("GET", "products/{id}/related/{type}")?.let { a -> return related(r, a[0].toInt(), a[1]) }
        on("GET", "products/{id}")?.let { a -> return detailOf(a[0], null) }
        // playback
        on("GET", "products/{id}/{mediaType}/player/configuration")?.let { a -> return playerConfiguration(r, a[0].toInt(), a[1]) }
        on("GET", "products/{id}/{mediaType}/playlist")?.let { a -> return playlist(r, a[0].toInt(), a[1]) }
        on("POST", "drm/widevine/{id}")?.let { a -> return authed(r) { s -> licence(r, s, a[0].toInt()) } }
        on("PUT", "products/videosessions/{id}")?.let { a -> return pingVideoSession(a[0]) }
        on("DELETE", "products/videosessions/{id}")?.let { a -> return if (videoSessions.remove(a[0]) != null) noContent else error(404, "VIDEO_SESSION_EXPIRED") }
        // products and payments
        on("GET", "subscribers/products/available")?.let {
            return authed(r) { s -> json(available(s).toList()).let { Reply(it.code, it.body, it.type, paidChangedAt[s.subscriberId] ?: started) } }
        }
        on("GET", "subscribers/products/available/till")?.let { return authed(r) { s -> json(available(s).map { mapOf("id" to it, "till" to StubCatalog.iso(paidTill[s.subscriberId to it] ?: Instant.now().plusSeconds(172800))) }) } }
        on("GET", "subscribers/payments")?.let { return authed(r) { s -> json(mapOf("items" to paymentsOf(s, r.all("channel")))) } }
        on("GET", "subscribers/subscription/payments")?.let { return authed(r) { s -> json(subscriber(s.subscriberId).list<Json>("subscriptionPayments")) } }
        on("GET", "subscribers/subscription/billing")?.let { return authed(r) { s -> billing(s) } }
        on("GET", "payments/info")?.let { return authed(r) { json(mapOf("status" to "UNPAID", "paid" to false)) } }
        on("POST", "payments/msisdn")?.let { return authed(r) { noContent } }
        on("POST", "payments/products/{pid}/schedules/{sid}/channels/{channel}")?.let { a -> return authed(r) { s -> pay(s, a[0].toInt(), a[1].toInt(), a[2]) } }
        on("GET", "products/bundles/upsell/{id}")?.let { a -> return authed(r) { s -> upsell(s, a[0].toInt()) } }
        on("POST", "products/bundles/upsell/{id}")?.let { a -> return authed(r) { s -> upsellOrder(s, a[0].toInt()) } }
        on("GET", "subscribers/downloads")?.let { return authed(r) { s -> json(downloads.filter { it.subscriberId == s.subscriberId }.map(::downloadJson)) } }
        on("POST", "subscribers/downloads/products/{pid}")?.let { a -> return authed(r) { s -> addDownload(r, s, a[0].toInt()) } }
        on("DELETE", "subscribers/downloads/{id}")?.let { a ->
            return authed(r) { s -> if (downloads.removeIf { it.id == a[0].toInt() && it.subscriberId == s.subscriberId }) noContent else error(404, "DOWNLOAD_ITEM_NOT_EXISTS") }
        }
        return error(404, "ITEM_NOT_FOUND")
    }

    // ---- subscribers ----------------------------------------------------------------------------

    private fun allSubscribers(): List<Json> = catalog.subscribers + registered
    private fun subscriber(login: String?) = allSubscribers().firstOrNull { it.str("login").equals(login, ignoreCase = true) }
    private fun subscriber(id: Int) = allSubscribers().first { it.int("id") == id }

    private fun token(r: Request): String? =
        r.header("API-Authentication")?.takeIf { it.isNotBlank() } ?: r.body.trim('"', ' ').takeIf { it in sessions }

    /** The request's session, or 401 AUTHENTICATION_REQUIRED. */
    private fun authed(r: Request, block: (Session) -> Reply): Reply {
        val session = token(r)?.let { sessions[it] } ?: return error(401, "AUTHENTICATION_REQUIRED")
        r.header("API-ProfileUid")?.let { uid -> profilesOf(session.subscriberId).firstOrNull { it["uid"] == uid } }?.let { session.profileId = it.int("id") }
        return block(session)
    }

    /** A new captcha picture of [type]; the text it stands for is kept until a login checks it. */
    private fun captcha(type: String): Reply {
        val text = (10000 + (System.nanoTime() / 1000 % 90000)).toString()
        captchas[type] = text
        return Reply(200, StubMedia.png("captcha-$type-$text", 60, 20), "image/png")
    }

    /** The text the last captcha picture of [type] shows (what a person reads off it), or null. */
    @Synchronized
    fun captchaText(type: String): String? = captchas[type]

    private fun login(r: Request): Reply {
        val login = r.json.str("login")
        val password = r.json.str("password")
        if (login.isNullOrBlank() && !r.json.str("externalToken").isNullOrBlank()) return error(401, "SUBSCRIBER_NOT_EXISTS")
        if (login.isNullOrBlank()) return error(400, "SUBSCRIBER_LOGIN_BLANK")
        if (password.isNullOrBlank()) return error(400, "SUBSCRIBER_PASSWORD_BLANK")
        // after captchaAfterFailedLogins failed attempts a login needs the text of the last captcha picture
        val failed = failedLogins[login.lowercase()] ?: 0
        if (failed >= (catalog.root.obj("login").int("captchaAfterFailedLogins") ?: Int.MAX_VALUE)) {
            val captcha = r.json.str("captcha")
            if (captcha.isNullOrBlank()) return error(400, "CAPTCHA_REQUIRED")
            if (captcha != captchas.remove("LOGIN")) return error(400, "CAPTCHA_MISMATCH")
        }
        val subscriber = subscriber(login)
        if (subscriber == null || subscriber.str("password") != password) {
            failedLogins[login.lowercase()] = failed + 1
            return error(401, "SUBSCRIBER_INVALID_LOGIN_OR_PASSWORD")
        }
        failedLogins.remove(login.lowercase())
        return json(detail(newSession(subscriber.int("id")!!), null))
    }

    private fun newSession(subscriberId: Int): Session {
        val token = UUID.randomUUID().toString()
        return Session(subscriberId, profilesOf(subscriberId).firstOrNull()?.int("id")).also { sessions[token] = it }
    }

    private fun detail(s: Session, token: String?): Map<String, Any?> {
        val sub = subscriber(s.subscriberId)
        val own = token ?: sessions.entries.first { it.value === s }.key
        return linkedMapOf(
            "id" to sub["id"], "token" to own, "firstName" to sub["firstName"], "email" to sub["email"],
            "roles" to sub.list<String>("roles").map { mapOf("name" to it) }, "profiles" to profilesOf(s.subscriberId).map(::profileJson),
            "status" to mapOf("suspended" to (sub.str("status") == "SUSPENDED"), "name" to sub.str("status"), "download" to (sub["download"] == true),
                "missingAgreements" to !agreed(sub).containsAll(obligatory())), "lang" to sub["lang"],
            "logoutUri" to apiUrl + "subscribers/logout", "httpSession" to httpSession(), "activeProfileId" to s.profileId,
            "tenant" to sub["tenant"], "ipressoTenant" to sub["tenant"], "dateOfBirth" to sub["dateOfBirth"], "gender" to sub["gender"]
        )
    }

    private fun httpSession() = mapOf("now" to System.currentTimeMillis(), "till" to System.currentTimeMillis() + 3_600_000)

    /** A code for logging in another device (TV); it is used with PUT subscribers/devices/otc. */
    private fun loginToken(r: Request): Reply = authed(r) { s ->
        val code = (100000 + (s.subscriberId * 7919 + loginCodes.size * 104729 + (System.nanoTime() % 1000).toInt()) % 900000).toString()
        loginCodes[code] = s.subscriberId
        json(mapOf("token" to code))
    }

    private fun otc(r: Request): Reply = authed(r) { s ->
        val code = r.json.str("code").orEmpty()
        when {
            code.length < 6 -> error(400, "OTC_TOO_SHORT")
            code.length > 6 -> error(400, "OTC_TOO_LONG")
            loginCodes[code] == null -> error(400, "OTC_NOT_EXISTS")
            else -> { loginCodes.remove(code); newSession(s.subscriberId); noContent }
        }
    }

    private fun register(r: Request): Reply {
        val login = r.json.str("login")
        if (login.isNullOrBlank()) return error(400, "SUBSCRIBER_LOGIN_BLANK")
        if (!login.contains('@')) return error(400, "COMMON_INVALID_EMAIL")
        if (subscriber(login) != null) return error(400, "SUBSCRIBER_EMAIL_EXISTS")
        val given = r.json.list<Any?>("agreements").mapNotNull { a -> ((a as? Json)?.values?.firstOrNull() ?: a).let { (it as? Number)?.toInt() } }
        if (!given.containsAll(obligatory())) return error(400, "AGREEMENTS_NOT_ALL_ACCEPTED")
        registered.add(linkedMapOf("id" to ++nextId, "login" to login, "email" to login, "password" to null, "status" to "ACTIVE", "roles" to listOf("SUBSCRIBER"), "agreements" to given))
        return noContent
    }

    private fun changePassword(r: Request, s: Session): Reply {
        val sub = subscriber(s.subscriberId)
        if (sub.str("password") != r.json.str("oldPassword")) return error(400, "SUBSCRIBER_INVALID_LOGIN_OR_PASSWORD")
        val new = r.json.str("newPassword").orEmpty()
        if (new.length < 6) return error(400, "PASSWORD_INVALID_LENGTH")
        (sub as? MutableMap<String, Any?>)?.set("password", new)
        return noContent
    }

    private fun adultPin(r: Request, s: Session): Reply {
        val sub = subscriber(s.subscriberId)
        val pin = r.json.str("pin")
        val password = r.json.str("subscriberPassword")
        return if ((pin != null && pin == sub.str("adultPin")) || (password != null && password == sub.str("password"))) noContent
        else error(403, "SUBSCRIBER_INVALID_PIN")
    }

    private fun agreements(): List<Json> = catalog.root.list("agreements")
    private fun obligatory() = agreements().filter { it["obligatory"] == true }.map { it.int("id") }

    /** The agreements [sub] has accepted (their ids). */
    private fun agreed(sub: Json) = sub.list<Any?>("agreements").mapNotNull { (it as? Number)?.toInt() }

    // ---- profiles -------------------------------------------------------------------------------

    private fun profilesOf(subscriberId: Int): MutableList<MutableMap<String, Any?>> = profiles.getOrPut(subscriberId) {
        subscriber(subscriberId).list<Json>("profiles").mapTo(ArrayList()) { LinkedHashMap(it) }
    }

    private fun avatars() = catalog.root.list<Json>("avatars").map { mapOf("id" to it["id"], "url" to apiUrl + "images/avatar-${it["id"]}.png?w=64&h=64") }

    private fun profileJson(p: Json) = linkedMapOf(
        "id" to p["id"], "uid" to p["uid"], "name" to p["name"], "color" to p["color"], "kids" to p["kids"],
        "adultPinDisabled" to p["adultPinDisabled"], "token" to "pt-${p["uid"]}", "ratingToken" to "rt-${p["uid"]}",
        "createdAt" to "2024-01-01T00:00:00Z", "avatar" to avatars().firstOrNull { it["id"] == p.int("avatar") }
    )

    private fun saveProfile(r: Request, s: Session, id: Int?): Reply {
        val list = profilesOf(s.subscriberId)
        val name = r.json.str("name").orEmpty()
        val maxName = catalog.info.int("maxProfileNameLength") ?: 20
        if (name.length > maxName) return error(400, "PROFILE_NAME_LENGTH_LIMIT_EXCEEDED")
        if (list.any { it["name"] == name && it.int("id") != id }) return error(400, "PROFILE_ALREADY_EXISTS")
        val profile = if (id == null) {
            if (list.size >= (catalog.info.int("maxProfilesCount") ?: 5)) return error(400, "PROFILE_LIMIT_EXCEEDED")
            val newId = ++nextId
            linkedMapOf<String, Any?>("id" to newId, "uid" to "p-${s.subscriberId}-$newId").also { list.add(it) }
        } else list.firstOrNull { it.int("id") == id } ?: return error(404, "ITEM_NOT_FOUND")
        profile["name"] = name
        r.json["kids"]?.let { profile["kids"] = it }
        r.json["color"]?.let { profile["color"] = it }
        r.json["adultPinDisabled"]?.let { profile["adultPinDisabled"] = it }
        (r.json["avatar"] as? Json)?.int("id")?.let { profile["avatar"] = it }
        return json(profileJson(profile))
    }

    private fun removeProfile(s: Session, id: Int): Reply {
        val list = profilesOf(s.subscriberId)
        if (list.size <= 1) return error(400, "PROFILE_LIMIT_EXCEEDED")
        return if (list.removeIf { it.int("id") == id }) noContent else error(404, "ITEM_NOT_FOUND")
    }

    // ---- bookmarks ------------------------------------------------------------------------------

    private fun store(s: Session, profileId: Int?, type: String) =
        bookmarks.getOrPut("${s.subscriberId}/${profileId ?: s.profileId}/$type") { LinkedHashMap() }

    private fun profileParam(r: Request): Int? = r.q("profileId")?.toIntOrNull() ?: (r.json["profile"] as? Json)?.int("id")

    private fun bookmarkJson(b: Bookmark) = catalog.item(b.itemId)?.let {
        mapOf("item" to catalog.render(it), "playTime" to b.playTime, "modifiedAt" to StubCatalog.iso(b.modifiedAt), "watchedAt" to if (finished(b)) StubCatalog.iso(b.modifiedAt) else null)
    }

    private fun bookmarked(s: Session, type: String, kids: Boolean?) =
        store(s, null, type).values.sortedByDescending { it.modifiedAt }
            .filter { b -> kids != true || catalog.item(b.itemId)?.get("kids") == true }

    private fun bookmarkGroup(r: Request, s: Session, type: String) = mapOf(
        "id" to s.profileId, "type" to type, "title" to type.lowercase().replaceFirstChar { it.uppercase() },
        "items" to bookmarked(s, type, r.bool("kids")).mapNotNull(::bookmarkJson)
    )

    /** Watched items not yet finished (under the percentage of API info's bookmarkInfo). */
    private fun unfinished(s: Session, kids: Boolean?) = bookmarked(s, "WATCHED", kids).filter { b ->
        catalog.item(b.itemId)?.int("duration") != null && !finished(b)
    }

    /** Watched to the percentage of API info's bookmarkInfo (the API then stamps watchedAt); an item without a duration never is. */
    private fun finished(b: Bookmark): Boolean {
        val duration = catalog.item(b.itemId)?.int("duration") ?: return false
        return b.playTime * 100 >= duration * (catalog.info.obj("bookmarkInfo").int("percentageWatched") ?: 90)
    }

    /** Continue watching: the unfinished items; its continueWatchingItems keep finished episodes too (the app goes on from the episode after one). */
    private fun continueWatching(r: Request, s: Session) = mapOf(
        "id" to s.profileId, "type" to "WATCHED", "title" to "Continue watching", "items" to unfinished(s, r.bool("kids")).mapNotNull(::bookmarkJson),
        "continueWatchingItems" to bookmarked(s, "WATCHED", r.bool("kids")).filter { !finished(it) || catalog.item(it.itemId)?.get("type") == "EPISODE" }.mapNotNull(::bookmarkJson)
    )

    /** The serial's episode to play: the last one watched, else its first season's first episode. */
    private fun lastEpisode(r: Request, s: Session, serialId: Int): Reply {
        val last = bookmarked(s, "WATCHED", r.bool("kids")).firstOrNull { catalog.item(it.itemId)?.int("serial") == serialId }
            ?: catalog.seasonsOf(serialId).firstOrNull()?.let { catalog.episodesOf(it.int("id")!!).firstOrNull() }?.let { Bookmark(it.int("id")!!, 0, Instant.now()) }
        return last?.let { bookmarkJson(it) }?.let { json(it) } ?: error(404, "ITEM_NOT_FOUND")
    }

    private fun addBookmark(r: Request, s: Session): Reply {
        val type = r.q("type") ?: return error(400, "SERVER_SIDE_ERROR")
        val itemId = r.json.int("itemId") ?: (r.json["item"] as? Json)?.int("id") ?: r.json.int("id")
        if (catalog.item(itemId) == null) return error(404, "ITEM_NOT_EXISTS")
        val playTime = r.json.int("playTime") ?: r.json.int("value") ?: 0
        val store = store(s, profileParam(r), type)
        store.remove(itemId!!)
        store[itemId] = Bookmark(itemId, playTime, Instant.now())
        return noContent
    }

    private fun deleteBookmarks(r: Request, s: Session): Reply {
        val type = r.q("type") ?: return error(400, "SERVER_SIDE_ERROR")
        val store = store(s, profileParam(r), type)
        val ids = r.all("itemId").mapNotNull { it.toIntOrNull() }
        return if (ids.map { store.remove(it) }.any { it != null }) noContent else error(404, "ITEM_NOT_FOUND")
    }

    // ---- documents, menus, translations, info ---------------------------------------------------

    private fun apiInfo(): Reply = json(catalog.info + mapOf(
        "resourcesUrl" to apiUrl + "resources/",
        "reportingInfo" to mapOf("authorizationUrl" to baseUrl + "ipmobileapi/2/", "url" to baseUrl + "ipmobileapi/2/"),
        "serverTime" to StubCatalog.iso(Instant.now())
    ))

    private fun translations(lang: String): Reply =
        catalog.root.obj("translations")[lang.uppercase()]?.let { json(it) } ?: error(404, "ITEM_NOT_FOUND")

    private fun document(type: String): Reply {
        // The legacy client asks for versioned menus (menu_V3, menu_bottom_V2), the new one for plain ones.
        catalog.root.obj("menus")[type.replace(Regex("_V\\d+$"), "")]?.let { menu ->
            @Suppress("UNCHECKED_CAST")
            return json((menu as List<Json>).mapIndexed { i, item -> linkedMapOf<String, Any?>("orderNumber" to i + 1, "isEnabled" to true) + item })
        }
        val doc = catalog.root.obj("documents")[type] ?: return error(404, "ITEM_NOT_FOUND")
        return if (doc is String) Reply(200, doc.toByteArray(), "text/html; charset=utf-8") else json(doc)
    }

    // ---- catalog --------------------------------------------------------------------------------

    private fun extra(r: Request) = listOfNotNull("EPISODE".takeIf { r.bool("episodes") == true }, "CLIP".takeIf { r.bool("clips") == true })

    private fun page(r: Request, all: List<Json>): Map<String, Any?> {
        val first = r.int("firstResult", 0).coerceAtLeast(0)
        val max = r.int("maxResults", 20).coerceAtLeast(0)
        return linkedMapOf(
            "meta" to mapOf("totalCount" to all.size, "firstResult" to first, "maxResults" to max),
            "items" to all.drop(first).take(max).map { catalog.render(it) }
        )
    }

    private fun kidsFilter(r: Request, items: List<Json>) = if (r.bool("kids") == true) items.filter { it["kids"] == true } else items

    private fun sorted(r: Request, items: List<Json>): List<Json> {
        val s = when (r.q("sort")?.lowercase()) {
            "title" -> items.sortedBy { StubCatalog.fold(it.str("title").orEmpty()) }
            "year" -> items.sortedBy { it.int("year") ?: 0 }
            "createdat", "since", "date" -> items.sortedBy { it.str("since").orEmpty() }
            else -> items
        }
        return if (r.q("order")?.lowercase() == "desc") s.reversed() else s
    }

    private fun vods(r: Request): Reply {
        var items = kidsFilter(r, catalog.ofType("VOD", "SERIAL"))
        r.all("categoryId").mapNotNull { it.toIntOrNull() }.takeIf { it.isNotEmpty() }?.let { ids -> items = items.filter { i -> ids.any { catalog.inCategory(i, it) } } }
        r.q("startsWith")?.takeIf { it.isNotEmpty() }?.let { c -> items = items.filter { StubCatalog.fold(it.str("title").orEmpty()).startsWith(StubCatalog.fold(c)) } }
        return json(page(r, sorted(r, items)))
    }

    private fun detailOf(idText: String, types: List<String>?): Reply {
        val item = catalog.item(idText.toIntOrNull()) ?: return error(404, "ITEM_NOT_FOUND")
        if (types != null && item.str("type") !in types) return error(404, "ITEM_NOT_FOUND")
        val out = catalog.render(item)
        if (item.str("type") == "SERIAL") out["seasons"] = catalog.seasonsOf(item.int("id")!!).map { season ->
            catalog.render(season) + mapOf("episodes" to catalog.episodesOf(season.int("id")!!).map { catalog.render(it, false) })
        }
        return json(out)
    }

    private fun recommendations(id: Int, type: String): Reply {
        val item = catalog.item(id) ?: return error(404, "ITEM_NOT_FOUND")
        return json(similar(item, type).map { catalog.render(it) })
    }

    /** Films and series like [item] (as kids-only as it is): those sharing more of its genres first, then those of [type]. */
    private fun similar(item: Json, type: String?): List<Json> {
        val genres = item.list<Number>("genres").map { it.toInt() }.toSet()
        return catalog.ofType("VOD", "SERIAL").filter { it.int("id") != item.int("id") && it["kids"] == item["kids"] }
            .sortedByDescending { other -> other.list<Number>("genres").count { it.toInt() in genres } * 2 + if (other.str("type") == type) 1 else 0 }.take(10)
    }

    /** A recommendation as the internal API sends it: a section's id, title and elements. */
    private fun recommendation(id: Any?, title: Any?, items: List<Json>) =
        mapOf("type_" to "SECTION", "id" to id, "title" to title, "elements" to items.map { mapOf("item" to catalog.render(it)) })

    /**
     * The recommendation for the section at rank of the page label, when that section is a RECOMMENDATION one: the
     * films and series sharing genres with what the profile (subscriberId, profileUid) watched or saved, most shared
     * first, none it watched (a kids profile's only kids items); nothing to recommend is 404.
     */
    private fun sectionRecommendation(r: Request): Reply {
        val section = pageSections(r, r.q("label").orEmpty(), null).getOrNull(r.int("rank", -1))?.first
        if (section?.str("contentType") != "RECOMMENDATION") return error(404, "ITEM_NOT_FOUND")
        val subscriberId = r.q("subscriberId")?.toIntOrNull() ?: return error(404, "ITEM_NOT_FOUND")
        val profile = profilesOf(subscriberId).firstOrNull { it.str("id") == r.q("profileUid") } ?: return error(404, "ITEM_NOT_FOUND")
        val watched = bookmarks["$subscriberId/${profile["id"]}/WATCHED"]?.keys.orEmpty()
        val seen = (watched + bookmarks["$subscriberId/${profile["id"]}/FAVOURITE"]?.keys.orEmpty()).mapNotNull { catalog.item(it) }
            .map { catalog.item(it.int("serial")) ?: it }
        val genres = seen.flatMap { it.list<Number>("genres") }.map { it.toInt() }
        val found = catalog.ofType("VOD", "SERIAL").filter { it !in seen && it.int("id") !in watched && (profile["kids"] != true || it["kids"] == true) }
            .map { it to it.list<Number>("genres").sumOf { g -> genres.count { it == g.toInt() } } }.filter { it.second > 0 }
        if (found.isEmpty()) return error(404, "ITEM_NOT_FOUND")
        return json(recommendation(section["id"], section["title"], found.sortedByDescending { it.second }.map { it.first }))
    }

    private fun search(r: Request, types: List<String>): Reply {
        val keyword = r.q("keyword").orEmpty()
        val found = kidsFilter(r, catalog.ofType(*types.toTypedArray())).filter { catalog.matches(it, keyword) }
        return json(page(r, found))
    }

    private fun searchProgrammes(r: Request): Reply {
        val keyword = r.q("keyword").orEmpty()
        val today = LocalDate.now(ZoneOffset.UTC)
        val since = today.minusDays(7).atStartOfDay().toInstant(ZoneOffset.UTC)
        val till = today.plusDays(7).atStartOfDay().toInstant(ZoneOffset.UTC)
        val found = kidsFilter(r, catalog.programmes(emptyList(), since, till)).filter { catalog.matches(it, keyword) }
        return json(page(r, found))
    }

    private fun categories(r: Request): Reply {
        r.q("mainCategoryId")?.toIntOrNull()?.let { return json(subCategories(it)) }
        r.q("itemType")?.let { type ->
            val mains = catalog.mainCategories.filter { it.str("type") == type && (r.bool("kids") != true || it.str("key") == "kids") }
            return json(mains.flatMap { subCategories(it.int("id")) })
        }
        return json(catalog.mainCategories)
    }

    private fun subCategories(mainId: Int?) = catalog.genres.filter { mainId == null || it.int("mainCategoryId") == mainId }.map {
        mapOf("id" to it["id"], "name" to it["name"], "key" to it["key"], "slug" to it["slug"], "label" to it["slug"], "type" to "CATEGORY")
    }

    private fun category(id: Int): Reply {
        val main = catalog.mainCategories.firstOrNull { it.int("id") == id }
        val genre = catalog.genres.firstOrNull { it.int("id") == id }
        val c = main ?: genre ?: return error(404, "ITEM_NOT_FOUND")
        val elements = catalog.ofType("VOD", "SERIAL", "LIVE").filter { catalog.inCategory(it, id) }.map { mapOf("item" to catalog.render(it)) }
        return json(linkedMapOf(
            "id" to id, "title" to c["name"], "name" to c["name"], "type" to "CATEGORY", "slug" to c["slug"], "label" to (c["label"] ?: c["slug"]),
            "key" to c["key"], "level" to (c["level"] as? String ?: if (main != null) "0" else "1"), "images" to catalog.images("category-$id"), "elements" to elements,
            "isCatalog" to true, "layout" to "ONE_LINE", "mainCategory" to (main ?: catalog.mainCategories.firstOrNull { it.int("id") == genre?.int("mainCategoryId") })
        ))
    }

    private fun lives(r: Request): Reply {
        var lives = kidsFilter(r, catalog.ofType("LIVE")).sortedBy { it.int("number") }
        r.all("mainCategoryId").mapNotNull { it.toIntOrNull() }.takeIf { it.isNotEmpty() }?.let { ids -> lives = lives.filter { l -> ids.any { catalog.inCategory(l, it) } } }
        r.all("genreId").mapNotNull { it.toIntOrNull() }.takeIf { it.isNotEmpty() }?.let { ids -> lives = lives.filter { l -> ids.any { catalog.inCategory(l, it) } } }
        return json(sorted(r, lives).map { catalog.render(it) })
    }

    /**
     * Programmes of the channels liveId[] between since and till (default: today, UTC); since equal to till asks for
     * what runs at that instant, so a programme starting then is in.
     */
    private fun epg(r: Request): Reply {
        val since = r.q("since")?.let(::parseTime) ?: LocalDate.now(ZoneOffset.UTC).atStartOfDay().toInstant(ZoneOffset.UTC)
        val till = (r.q("till")?.let(::parseTime) ?: since.plusSeconds(86400)).let { if (it == since) it.plusMillis(1) else it }
        if (!till.isAfter(since)) return error(400, "SERVER_SIDE_ERROR")
        val ids = r.all("liveId").mapNotNull { it.toIntOrNull() }
        return json(catalog.programmes(ids, since, till).map { catalog.render(it) })
    }

    /** Past programmes still in catch-up (the last 7 days), newest first, paged. */
    private fun catchUp(r: Request): Reply {
        val now = Instant.now()
        var found = catalog.programmes(emptyList(), now.minusSeconds(7 * 86400L), now).filter { Instant.parse(it.str("till")).isBefore(now) }
        r.all("categoryId").mapNotNull { it.toIntOrNull() }.takeIf { it.isNotEmpty() }?.let { ids -> found = found.filter { p -> ids.any { catalog.inCategory(p, it) } } }
        return json(page(r, found.sortedByDescending { it.str("since") }))
    }

    private fun parseTime(text: String): Instant? = runCatching { Instant.parse(text) }
        .recoverCatching { ZonedDateTime.parse(text).toInstant() }
        .recoverCatching { ZonedDateTime.parse(text.replace(' ', '+'), DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm[:ss]Z")).toInstant() }
        .recoverCatching { LocalDateTime.parse(text.replace(' ', 'T')).toInstant(ZoneOffset.UTC) }
        .recoverCatching { LocalDateTime.parse(text, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")).toInstant(ZoneOffset.UTC) }
        .recoverCatching { LocalDate.parse(text.take(10)).atStartOfDay().toInstant(ZoneOffset.UTC) }
        .getOrNull()

    private fun sessionFor(r: Request) = token(r)?.let { sessions[it] }

    private fun sectionJson(r: Request, section: Json, categoryId: Int?, paged: Boolean): Map<String, Any?> {
        val session = sessionFor(r)
        var items = catalog.sectionItems(section) { type -> session?.let { s -> bookmarked(s, type, null).mapNotNull { catalog.item(it.itemId) } }.orEmpty() }
        if (categoryId != null) items = items.filter { catalog.inCategory(it, categoryId) }
        items = sorted(r, items)
        val shown = if (paged) items.drop(r.int("firstResult", 0)).take(r.int("maxResults", 20)) else items.take(20)
        return linkedMapOf(
            "id" to section["id"], "type" to "SECTION", "title" to section["title"], "label" to section["label"],
            "layout" to section["layout"], "contentType" to section["contentType"], "viewAllLabel" to section["viewAllLabel"],
            "defaultSortField" to section["defaultSortField"], "defaultSortOrder" to section["defaultSortOrder"],
            "autoplay" to false, "elements" to shown.map { mapOf("item" to catalog.render(it)) }, "totalCount" to items.size
        ).also { if (paged) it["meta"] = mapOf("totalCount" to items.size, "firstResult" to r.int("firstResult", 0), "maxResults" to r.int("maxResults", 20)) }
    }

    private fun sectionsByLabel(r: Request, label: String): Reply {
        if (catalog.sections.none { it.str("label") == label.removeSuffix("_catalog") }) return error(404, "ITEM_NOT_FOUND")
        return json(pageSections(r, label, r.q("categoryId")?.toIntOrNull()).map { it.second })
    }

    /** The sections of the page [label] with their JSON, in the order the page sends them (an empty algorithmic one left out). */
    private fun pageSections(r: Request, label: String, categoryId: Int?) = catalog.sections.filter { it.str("label") == label.removeSuffix("_catalog") }
        .map { it to sectionJson(r, it, categoryId, false) }.filter { (_, it) -> (it["elements"] as List<*>).isNotEmpty() || it["contentType"] != "ALGORITHMIC" }

    private fun section(r: Request, id: Int): Reply =
        catalog.sections.firstOrNull { it.int("id") == id }?.let { json(sectionJson(r, it, r.q("categoryId")?.toIntOrNull(), true)) } ?: error(404, "ITEM_NOT_FOUND")

    private fun related(r: Request, id: Int, type: String): Reply {
        if (catalog.item(id) == null) return error(404, "ITEM_NOT_FOUND")
        val episodes = catalog.ofType("EPISODE").filter { it.int("serial") == id }.map { it.int("id") }
        val found = catalog.ofType(type.uppercase()).filter { it.int("related") == id || it.int("related") in episodes }
        return json(found.take(r.int("maxResults", 5)).map { catalog.render(it) })
    }

    // ---- playback -------------------------------------------------------------------------------

    private fun available(s: Session): Set<Int> = paid[s.subscriberId].orEmpty()

    /** Why the request may not play [item]: null when it may. */
    private fun denied(r: Request, item: Json): Reply? {
        val owner = if (item.str("type") in listOf("EPISODE", "SEASON")) catalog.item(item.int("serial")) ?: item
        else if (item.str("type") == "PROGRAMME") catalog.item(item.int("live")) ?: item else item
        if (owner["payable"] != true) return null
        val session = sessionFor(r) ?: return error(401, "AUTHENTICATION_REQUIRED")
        return if (owner.int("id") in available(session) || item.int("id") in available(session)) null else error(403, "ITEM_NOT_PAID")
    }

    private fun playerConfiguration(r: Request, id: Int, mediaType: String): Reply {
        val item = catalog.item(id) ?: return error(404, "ITEM_NOT_FOUND")
        if (item.str("type") !in listOf("VOD", "EPISODE", "CLIP", "LIVE", "PROGRAMME")) return error(404, "VIDEO_NOT_EXISTS")
        denied(r, item)?.let { return it }
        val session = sessionFor(r)
        val videoSessionId = UUID.randomUUID().toString()
        val now = Instant.now()
        videoSessions[videoSessionId] = now.plusSeconds(120)
        if (r.q("videoType") == "DOWNLOAD") downloadSessions.add(videoSessionId)
        val duration = item.int("duration") ?: 0
        val config = linkedMapOf<String, Any?>(
            "videoSession" to mapOf(
                "videoSessionId" to videoSessionId, "prolongUrl" to apiUrl + "products/videosessions/$videoSessionId", "prolongInterval" to 60,
                "now" to now.toEpochMilli(), "till" to now.plusSeconds(120).toEpochMilli(), "errorInterruptTime" to 30
            ),
            "playlistUrl" to apiUrl + "products/$id/$mediaType/playlist?videoType=${r.q("videoType") ?: "MOVIE"}&videoSessionId=$videoSessionId",
            "displayRating" to item["rating"], "hardwareDecoding" to true,
            "tracking" to mapOf(
                "url" to baseUrl + "tracking/", "sessionId" to videoSessionId, "customerId" to 1, "subscriberId" to session?.subscriberId,
                "contentId" to id, "customData" to mapOf("productType" to item["type"])
            )
        )
        if (videoSessionId in downloadSessions) {
            // a download plays for DOWNLOAD_DAYS (its licence's life) and, once started, for PLAYBACK_HOURS
            config["downloadLicenseDuration"] = DOWNLOAD_DAYS * 86400; config["downloadStartedAvailabilityDuration"] = PLAYBACK_HOURS
        }
        if (duration > 300) {
            config["introStartTime"] = 10; config["introFinishTime"] = 70; config["creditsTime"] = duration - 120
        }
        if (item.str("type") == "LIVE") {
            catalog.programmesOf(item, LocalDate.now(ZoneOffset.UTC)).firstOrNull { catalog.isNow(it) }?.let { config["timeshift"] = mapOf("start" to it["since"]) }
        }
        return json(config)
    }

    private fun playlist(r: Request, id: Int, mediaType: String): Reply {
        val item = catalog.item(id) ?: return error(404, "ITEM_NOT_FOUND")
        denied(r, item)?.let { return it }
        r.q("videoSessionId")?.let { if (videoSessions[it]?.isAfter(Instant.now()) != true) return error(403, "VIDEO_SESSION_EXPIRED") }
        val src = apiUrl + "media/$id/${mediaType.lowercase()}.wav"
        val subtitles = if (item.str("description") != null) listOf(
            mapOf("url" to apiUrl + "media/$id/lt.vtt", "language" to "lit"), mapOf("url" to apiUrl + "media/$id/en.vtt", "language" to "eng")
        ) else emptyList()
        // a download session's stream carries video and is Widevine-protected; its licence comes from drm/widevine
        val session = r.q("videoSessionId")?.takeIf { it in downloadSessions }
        val dash = apiUrl + "media/$id/" + if (session != null) "download.mpd" else "manifest.mpd"
        val drm = session?.let { mapOf("WIDEVINE" to mapOf("src" to apiUrl + "drm/widevine/$id?videoSessionId=$it")) }
        return json(mapOf("sources" to mapOf("DASH" to listOf(mapOf("src" to dash)), "MP4" to listOf(mapOf("src" to src))), "subtitles" to subtitles) + (drm?.let { mapOf("drm" to it) } ?: emptyMap()))
    }

    /**
     * A Widevine licence for the device's key request (JSON: keyType, pssh): the key of the item's PSSH for the
     * playing video session; a persistent (OFFLINE) one only when the app asks for it (persistent=true) and the
     * subscriber has booked the download, lasting as long as the download.
     */
    private fun licence(r: Request, s: Session, id: Int): Reply {
        val item = catalog.item(id) ?: return error(404, "ITEM_NOT_FOUND")
        denied(r, item)?.let { return it }
        if (videoSessions[r.q("videoSessionId")]?.isAfter(Instant.now()) != true) return error(403, "VIDEO_SESSION_EXPIRED")
        val keyId = r.json.str("pssh")?.let { StubMedia.psshKeyId(java.util.Base64.getDecoder().decode(it)) }
        if (keyId == null || !keyId.contentEquals(StubMedia.keyId(id))) return error(400, "DRM_INVALID_REQUEST")
        val offline = r.json.str("keyType") == "OFFLINE"
        val till = if (!offline) Instant.now().plusSeconds(86400) else {
            if (r.q("persistent") != "true") return error(400, "DRM_INVALID_REQUEST")
            val download = downloads.firstOrNull { it.subscriberId == s.subscriberId && it.productId == id } ?: return error(404, "DOWNLOAD_ITEM_NOT_EXISTS")
            download.createdAt.plusSeconds(DOWNLOAD_DAYS * 86400L)
        }
        return json(mapOf("keyId" to keyId.joinToString("") { "%02x".format(it) }, "keyType" to r.json.str("keyType"),
            "licenseDuration" to till.epochSecond - Instant.now().epochSecond, "playbackDuration" to PLAYBACK_HOURS * 3600))
    }

    private fun media(id: Int, file: String): Reply {
        val item = catalog.item(id) ?: return error(404, "ITEM_NOT_FOUND")
        return when {
            file.endsWith(".wav") -> Reply(200, StubMedia.wav(id), "audio/wav")
            file == "manifest.mpd" -> Reply(200, StubMedia.mpd(mediaSeconds(item), listOf("lt", "en")), "application/dash+xml")
            file == "download.mpd" -> Reply(200, StubMedia.mpd(mediaSeconds(item), listOf("lt", "en"), StubMedia.keyId(id)), "application/dash+xml")
            file.endsWith(".vtt") -> Reply(200, StubMedia.vtt("${item.str("title")}. ${item.str("description")}"), "text/vtt")
            file == "preview.json" -> json(preview(item))
            file.startsWith("sprite-") && (file.removePrefix("sprite-").removeSuffix(".png").toIntOrNull() ?: -1) in previewFrames(item).chunked(SPRITE_FRAMES).indices ->
                Reply(200, StubMedia.png("$id-$file", THUMB_WIDTH, THUMB_HEIGHT * SPRITE_FRAMES), "image/png")
            else -> error(404, "VIDEO_NOT_EXISTS")
        }
    }

    /** The times (ms) of an item's seek thumbnails: one every PREVIEW_SECONDS of its media. */
    private fun previewFrames(item: Json) = (0 until mediaSeconds(item) step PREVIEW_SECONDS).map { it * 1000L }

    /** A seek preview (PlaybackPreviewPojo): its frames' times, SPRITE_FRAMES frames stacked in each sprite image beside it. */
    private fun preview(item: Json) = mapOf(
        "preview" to mapOf("path" to "preview.wav"),
        "sprites" to mapOf("config" to mapOf("width" to THUMB_WIDTH, "height" to THUMB_HEIGHT),
            "sprites" to previewFrames(item).chunked(SPRITE_FRAMES).mapIndexed { n, dts -> mapOf("path" to "sprite-$n.png", "dts" to dts) })
    )

    /** Live channels play an hour; other items their own duration (a minute when the data has none). */
    private fun mediaSeconds(item: Json) = if (item.str("type") == "LIVE") 3600 else item.int("duration") ?: 60

    private fun segment(id: Int, representation: String, file: String): Reply {
        val item = catalog.item(id) ?: return error(404, "ITEM_NOT_FOUND")
        // a download manifest's representations ("dl-…") have segments of DOWNLOAD_SEGMENT playback segments
        val track = representation.removePrefix("dl-")
        val video = track == "video-sd" && track != representation
        if (!track.startsWith("audio-") && !video) return error(404, "VIDEO_NOT_EXISTS")
        if (file == "init.mp4") return Reply(200, if (video) StubMedia.videoInitSegment() else StubMedia.initSegment(), "video/mp4")
        val number = file.removeSuffix(".m4s").toIntOrNull() ?: return error(404, "VIDEO_NOT_EXISTS")
        val span = if (track != representation) StubMedia.DOWNLOAD_SEGMENT else 1
        val ticks = StubMedia.SEGMENT_TICKS * span
        val count = (mediaSeconds(item).toLong() * StubMedia.AUDIO_RATE + ticks - 1) / ticks
        if (number < 1 || number > count) return error(404, "VIDEO_NOT_EXISTS")
        return Reply(200, StubMedia.mediaSegment(number, id + track.hashCode(), span * if (video) 1 else 16, ticks), "video/mp4")
    }

    private fun pingVideoSession(sessionId: String): Reply {
        val till = videoSessions[sessionId]
        if (till == null || till.isBefore(Instant.now())) return error(403, "VIDEO_SESSION_EXPIRED")
        videoSessions[sessionId] = Instant.now().plusSeconds(120)
        return noContent
    }

    private fun image(r: Request, name: String): Reply {
        val w = r.int("w", 32).coerceIn(1, 1024)
        val h = r.int("h", 18).coerceIn(1, 1024)
        return Reply(200, StubMedia.png(name.substringBeforeLast('.'), w, h), "image/png")
    }

    // ---- payments -------------------------------------------------------------------------------

    private fun paymentsOf(s: Session, channels: List<String>) =
        payments.filter { it["subscriber"] == s.subscriberId && (channels.isEmpty() || it["channel"] in channels) }.map { it - "subscriber" }

    /** Records the order; billing here answers unpaid, so the product stays unavailable. */
    private fun pay(s: Session, productId: Int, scheduleId: Int, channel: String): Reply {
        val item = catalog.item(productId) ?: return error(404, "ITEM_NOT_FOUND")
        val schedule = item.list<Json>("paymentSchedules").firstOrNull { it.int("id") == scheduleId } ?: return error(404, "ITEM_NOT_FOUND")
        if (payments.any { it["subscriber"] == s.subscriberId && it["product"] == productId && it["status"] == "UNPAID" }) return error(400, "PAYMENT_EXISTS")
        val now = Instant.now()
        payments.add(linkedMapOf(
            "id" to ++nextId, "subscriber" to s.subscriberId, "product" to productId, "channel" to channel, "status" to "UNPAID",
            "price" to (schedule.obj("prices").values.firstOrNull()), "createdAt" to StubCatalog.iso(now), "active" to false
        ))
        return noContent
    }

    /** The subscriber's products (what it holds) and, while it holds any, its next billing: a month after its first grant. */
    private fun billing(s: Session): Reply {
        val products = available(s).mapNotNull { catalog.item(it) }.map { mapOf("productId" to it.str("id"), "productName" to it.str("title")) }
        val next = paidSince[s.subscriberId]?.takeIf { products.isNotEmpty() }?.let { mapOf("nextBillingDate" to StubCatalog.iso(it.plusSeconds(30 * 86400L))) }
        return json(mapOf("paid" to products.isNotEmpty(), "products" to products, "subscription" to next, "cardLastDigits" to null))
    }

    /** The bundle of the data file that holds [itemId], offered while the subscriber has not paid for the item (none to one billed by a partner). */
    private fun upsell(s: Session, itemId: Int): Reply {
        val bundle = offered(s, itemId) ?: return noOffer()
        return json(mapOf("productUid" to bundle["uid"], "productName" to bundle["name"], "price" to bundle["price"],
            "billingPeriod" to bundle["billingPeriod"], "infoText" to bundle["infoText"]))
    }

    private fun offered(s: Session, itemId: Int) = catalog.root.list<Json>("bundles").firstOrNull { itemId in it.list<Int>("items") && itemId !in available(s) }
        ?.takeIf { subscriber(s.subscriberId)["billedBy"] == null }

    private fun noOffer() = error(400, "BUNDLE_UPSELL_UNAVAILABLE", "No package with this content is on offer to you.")

    /** Takes the order of the bundle offered with [itemId]; billing here grants nothing, so the subscriber stays unpaid. */
    private fun upsellOrder(s: Session, itemId: Int): Reply {
        val bundle = offered(s, itemId) ?: return noOffer()
        upsellOrders.add("${subscriber(s.subscriberId).str("login")} ${bundle["uid"]}")
        return noContent
    }

    // ---- downloads ------------------------------------------------------------------------------

    private class Download(val id: Int, val subscriberId: Int, val productId: Int, val quality: String, val createdAt: Instant)

    private val downloads = ArrayList<Download>()

    private fun downloadJson(d: Download) = linkedMapOf(
        "id" to d.id, "productId" to d.productId, "quality" to d.quality, "createdAt" to StubCatalog.iso(d.createdAt),
        "till" to StubCatalog.iso(d.createdAt.plusSeconds(DOWNLOAD_DAYS * 86400L)), "product" to catalog.item(d.productId)?.let { catalog.render(it) },
        "url" to apiUrl + "media/${d.productId}/download.wav"
    )

    /** A download of a playable item the subscriber may play, once per product. */
    private fun addDownload(r: Request, s: Session, productId: Int): Reply {
        val item = catalog.item(productId) ?: return error(404, "ITEM_NOT_FOUND")
        if (item.str("type") !in listOf("VOD", "EPISODE")) return error(400, "ITEM_NOT_AVAILABLE")
        denied(r, item)?.let { return it }
        downloads.firstOrNull { it.subscriberId == s.subscriberId && it.productId == productId }?.let { return json(downloadJson(it)) }
        val download = Download(++nextId, s.subscriberId, productId, r.body.trim('"', ' ').ifEmpty { "HIGH" }, Instant.now())
        downloads.add(download)
        return json(downloadJson(download))
    }

    // ---- tracking and iPresso -------------------------------------------------------------------

    private fun tracking(r: Request): Reply {
        trackingRequests.add("${r.path.substringAfterLast('/')}?${r.exchange.requestURI.rawQuery.orEmpty()}" + if (r.body.isBlank()) "" else " ${r.body}")
        return Reply(200, StubMedia.pixelGif, "image/gif")
    }

    private fun ipresso(r: Request, action: String): Reply {
        ipressoRequests.add("$action ${r.body}")
        val customer = r.json.str("idCustomer")
        val configured = catalog.info.obj("ipressoConfiguration").str("idCustomer")
        if (customer != null && customer != configured) return json(mapOf("status" to mapOf("httpStatusCode" to 403)), 403)
        val data: Any? = when (action) {
            "contactAnonymousCreate", "contactCreateSilent" -> mapOf("idContact" to "c${++nextId}".also { ipressoContacts[it] = it }, "typeContact" to 1)
            "contactFind", "contactLogin" -> {
                val key = r.json.str("email") ?: r.json.str("login") ?: r.json.str("idContact") ?: ""
                mapOf("idContact" to ipressoContacts.getOrPut(key) { "c${++nextId}" }, "typeContact" to 2)
            }
            else -> null
        }
        return json(mapOf("data" to data, "status" to mapOf("httpStatusCode" to 200)))
    }

    companion object {
        private var appPort: Int? = null
        private const val DOWNLOAD_DAYS = 30
        private const val PLAYBACK_HOURS = 48
        private const val PREVIEW_SECONDS = 10
        private const val SPRITE_FRAMES = 10
        private const val THUMB_WIDTH = 160
        private const val THUMB_HEIGHT = 90
        private val IPRESSO_ACTIONS = setOf("contactMerge", "contactAnonymousCreate", "contactFind", "contactLogin", "contactCreateSilent", "mobilePush", "activityAdd")

        /** The data file: the system property "stub.server.data", else stubs/server/stub-data.json under the working directory. */
        @JvmStatic
        fun defaultDataFile(): File = File(System.getProperty("stub.server.data") ?: "stubs/server/stub-data.json")

        @JvmStatic
        fun main(args: Array<String>) {
            val server = StubApiServer().start(args.firstOrNull()?.toIntOrNull() ?: 0)
            println("Stub API server at ${server.apiUrl} (iPresso ${server.baseUrl}, tracking ${server.baseUrl}tracking/)")
            Thread.currentThread().join()
        }
    }
}
