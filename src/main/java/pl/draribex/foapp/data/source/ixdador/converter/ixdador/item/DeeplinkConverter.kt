package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import java.net.URI
import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

/**
 * Deeplink from and to its link string: the path after "deeplink/" names the target, as
 * Deeplink.toUriString writes it; any other web link is a WebUrl, anything else Unknown.
 */
object DeeplinkConverter : Converter<String, String, Deeplink> {

    override fun pojoToDomain(pojo: String): Deeplink {
        val uri = runCatching { URI(pojo.trim()) }.getOrNull() ?: return Deeplink.Unknown
        val segments = uri.path.orEmpty().split('/').filter { it.isNotEmpty() }
        val start = segments.indexOf("deeplink")
        if (start < 0) {
            return if (uri.scheme?.startsWith("http") == true && !uri.host.isNullOrEmpty()) Deeplink.WebUrl(pojo) else Deeplink.Unknown
        }
        val path = segments.drop(start + 1)
        val query = uri.query.orEmpty().split('&').mapNotNull {
            it.split('=', limit = 2).takeIf { pair -> pair.size == 2 }?.let { pair -> pair[0] to pair[1] }
        }.toMap()
        return when (path.getOrNull(0)) {
            "home" -> Deeplink.Home
            "kids_home" -> Deeplink.HomeKid
            "bookmarks" -> Deeplink.Bookmark
            "epg_channel_list" -> Deeplink.EpgChannelList
            "tv" -> Deeplink.Epg
            "search" -> Deeplink.Search
            "recently_added" -> Deeplink.RecentlyAdded
            "notification" -> Deeplink.Notification
            "apps" -> Deeplink.Apps
            "forced_kid_mode" -> Deeplink.ForcedKidMode
            "settings" -> when (path.getOrNull(1)) {
                "selectLanguage" -> Deeplink.Settings.SelectLanguage
                "about" -> Deeplink.Settings.About
                else -> Deeplink.Settings
            }
            "subscriber" -> when (path.getOrNull(1)) {
                "my-list" -> Deeplink.MyList
                "my-account" -> Deeplink.UserAccount
                "login" -> Deeplink.Login
                "logout" -> Deeplink.Logout
                "password" -> query["token"]?.let { Deeplink.PasswordReset(it) } ?: Deeplink.Unknown
                else -> Deeplink.Unknown
            }
            "section" -> path.getOrNull(1)?.let { Deeplink.Section(it, false) } ?: Deeplink.Unknown
            "catalog" -> {
                val label = path.getOrNull(1)
                val categoryId = path.getOrNull(2)?.let(::idOf)
                if (label != null && categoryId != null) Deeplink.Catalog(label, categoryId) else Deeplink.Unknown
            }
            "watch" -> {
                val type = when (path.getOrNull(1)) {
                    "vod" -> IxdaDorItem.Type.VOD
                    "live" -> IxdaDorItem.Type.OTT_LIVE
                    "episode" -> IxdaDorItem.Type.EPISODE
                    "program" -> IxdaDorItem.Type.OTT_PROGRAMME
                    "catch_up" -> IxdaDorItem.Type.CATCH_UP
                    else -> null
                }
                val itemId = path.getOrNull(2)?.let(::idOf)
                if (type != null && itemId != null) Deeplink.Watch(type, itemId) else Deeplink.Unknown
            }
            "detail" -> {
                val type = when (path.getOrNull(1)) {
                    "vod" -> IxdaDorItem.Type.VOD
                    "serial" -> IxdaDorItem.Type.SERIAL
                    "live" -> IxdaDorItem.Type.OTT_LIVE
                    else -> null
                }
                val itemId = path.getOrNull(2)?.let(::idOf)
                if (type != null && itemId != null) {
                    Deeplink.Detail(
                        type = type,
                        itemId = itemId,
                        articleId = path.getOrNull(3)?.let(::idOf).orEmpty(),
                        addToFavourites = query["favourite"] == "true"
                    )
                } else {
                    Deeplink.Unknown
                }
            }
            else -> Deeplink.Unknown
        }
    }

    override fun domainToEntity(domain: Deeplink): String = domain.toUriString()

    override fun entityToDomain(entity: String): Deeplink = pojoToDomain(entity)

    /** "anySlug,123" -> "123": the id follows the last comma of a path segment. */
    private fun idOf(segment: String): String? = segment.substringAfterLast(',').takeIf { it.isNotEmpty() }
}
