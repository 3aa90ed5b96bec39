/*
 * Koin module that builds the app's network plumbing: an OkHttp disk cache in the app cache
 * directory, a persistent cookie store behind a cookie manager, a Moshi instance with date
 * adapters and enum fallbacks, and a single Gson for polymorphic product parsing. The cookie
 * handler depends on the cookie store through get(), so both share one store.
 */
package pl.draribex.foapp.appstructure.di.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.CookieStore
import java.util.Date
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import okhttp3.Cache
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.apputils.datetime.LocalDateTimeAdapter
import pl.draribex.foapp.apputils.datetime.ZonedDateTimeAdapter
import pl.draribex.foapp.data.source.ixdador.service.pojo.MenuItemDisplayTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark.BookmarkTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.section.SectionContentTypePojo
import pl.prilatro.obvolor.portal.models.Epg
import pl.prilatro.obvolor.portal.models.EpgProgram
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.network.InstantTypeAdapter
import pl.prilatro.obvolor.portal.network.PersistentCookieStore
import pl.prilatro.obvolor.portal.utils.LinkedHashMapTypeAdapterFactory
import pl.prilatro.obvolor.portal.utils.RuntimeTypeAdapterFactory

/**
 * 10 * 1024 * 1024 = 10,485,760 bytes, held as Int and widened with toLong() where the Cache is
 * built.
 */
private const val CACHE_SIZE = 10 * 1024 * 1024 // 10 MiB

private const val COOKIE_STORE_NAME = "ServiceCookies"

/**
 * Public and not read in this module.
 */
const val TIMEOUT_IN_SEC = 30L

/**
 * createdAtStart builds every single eagerly when Koin starts; the Moshi factory is still built
 * only on request.
 */
val networkModule = module(createdAtStart = true) {

    single { Cache(androidContext().cacheDir, CACHE_SIZE.toLong()) }

    single<CookieStore> { PersistentCookieStore(androidContext(), COOKIE_STORE_NAME) }

    // ACCEPT_ALL stores cookies from any host into the persistent store resolved by get().
    single<CookieHandler> { CookieManager(get(), CookiePolicy.ACCEPT_ALL) }

    // A factory, so each injection gets a newly built Moshi rather than a shared one.
    factory {
        Moshi.Builder()
            .apply {
                add(ZonedDateTimeAdapter)
                add(LocalDateTimeAdapter)
                add(Date::class.java, Rfc3339DateJsonAdapter())
                // An unrecognised enum string decodes to NOT_KNOWN instead of failing the whole
                // response; the three adapters below follow the same rule for their enums.
                add(
                    SectionContentTypePojo::class.java,
                    EnumJsonAdapter.create(SectionContentTypePojo::class.java)
                        .withUnknownFallback(SectionContentTypePojo.NOT_KNOWN)
                )
                add(
                    MenuItemDisplayTypePojo::class.java,
                    EnumJsonAdapter.create(MenuItemDisplayTypePojo::class.java)
                        .withUnknownFallback(MenuItemDisplayTypePojo.NOT_KNOWN)
                )
                add(
                    IxdaDorItemTypePojo::class.java,
                    EnumJsonAdapter.create(IxdaDorItemTypePojo::class.java)
                        .withUnknownFallback(IxdaDorItemTypePojo.NOT_KNOWN)
                )
                add(
                    BookmarkTypePojo::class.java,
                    EnumJsonAdapter.create(BookmarkTypePojo::class.java)
                        .withUnknownFallback(BookmarkTypePojo.NOT_KNOWN)
                )
            }
            .build()
    }

    single {
        // The JSON "type" field selects the Product subtype: "LIVE" yields Epg and "PROGRAMME"
        // yields EpgProgram.
        val typeAdapter = RuntimeTypeAdapterFactory
            .of(Product::class.java, "type", true)
            .registerSubtype(Epg::class.java, "LIVE")
            .registerSubtype(EpgProgram::class.java, "PROGRAMME")

        GsonBuilder().apply {
            // Applies to java.util.Date fields, for example "2020-01-31 18:05:00".
            setDateFormat("yyyy-MM-dd HH:mm:ss")
            registerTypeAdapterFactory(typeAdapter)
            registerTypeAdapterFactory(LinkedHashMapTypeAdapterFactory())
            registerTypeAdapter(Instant::class.java, InstantTypeAdapter())
            // The subscriber's date of birth comes as an ISO date-time string
            registerTypeAdapter(ZonedDateTime::class.java, JsonDeserializer { json, _, _ -> ZonedDateTime.parse(json.asString) })
            // Null fields are written as JSON null rather than left out.
            serializeNulls()
            disableHtmlEscaping()
            // Output is indented, which makes serialized bodies larger.
            setPrettyPrinting()
        }.create()
    }
}
