package pl.draribex.foapp.domain.model

import java.io.Serializable
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem.Type

sealed class Deeplink : Serializable {
    object Home : Deeplink()

    // mobile Apps can not decide by deeplink which profile should be opened
    @Deprecated(
        message = "mobile Apps can not decide by deeplink which profile should be opened",
        replaceWith = ReplaceWith("Home")
    )
    object HomeKid : Deeplink()

    object Bookmark : Deeplink()
    object EpgChannelList : Deeplink()
    object Epg : Deeplink()
    object Search : Deeplink()
    object RecentlyAdded : Deeplink()
    object Notification : Deeplink()
    object Apps : Deeplink()
    object ForcedKidMode : Deeplink()
    /**
     * SelectLanguage and About are nested only by name; they extend Deeplink directly, so an `is
     * Settings` check does not match them.
     */
    object Settings : Deeplink() {
        object SelectLanguage : Deeplink()
        object About : Deeplink()
    }

    object MyList : Deeplink()
    object UserAccount : Deeplink()
    object Login : Deeplink()
    object Logout : Deeplink()
    object Unknown : Deeplink()
    data class PasswordReset(val token: String) : Deeplink()
    /**
     * toUriString returns this uri unchanged, without the localhost base.
     */
    data class WebUrl(val uri: String) : Deeplink()
    data class Section(val label: String, val showAlphabetSection: Boolean) : Deeplink() {
        /**
         * Another Section is compared by both fields; any other Deeplink goes to Deeplink.equals,
         * so Section("main", true) equals Home.
         */
        override fun equals(other: Any?): Boolean {
            if (other is Section) {
                return label == other.label && showAlphabetSection == other.showAlphabetSection
            }
            return super.equals(other)
        }
    }

    data class Watch(val type: Type, val itemId: String) : Deeplink()
    /**
     * When articleId is blank, toUriString leaves out the article segment.
     */
    data class Detail(
        val type: Type,
        val itemId: String,
        val articleId: String,
        val addToFavourites: Boolean = false,
    ) : Deeplink()

    data class Catalog(val label: String, val categoryId: String) : Deeplink()

    companion object {
        /**
         * These labels make a Section equal to Home and HomeKid in equals.
         */
        const val HOME_SECTION = "main"
        const val HOME_KID_SECTION = "kids_main"
    }

    /**
     * Data class subtypes generate their own equals, so this body runs for the objects, and
     * through Section.equals for a Section compared with a non-Section. Checking the labels from
     * both sides makes Home.equals(Section("main", false)) and the reverse agree.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Deeplink) {
            return false
        }
        if (this is Section) {
            if (label == HOME_KID_SECTION && other is HomeKid) {
                return true
            }
            if (label == HOME_SECTION && other is Home) {
                return true
            }
        }
        if (other is Section) {
            if (other.label == HOME_KID_SECTION && this is HomeKid) {
                return true
            }
            if (other.label == HOME_SECTION && this is Home) {
                return true
            }
        }
        // Anything else falls back to identity, which for the singleton objects means the same
        // object.
        return super.equals(other)
    }

    /**
     * Joins the class simple name with identifying fields: Catalog("films", "7") gives
     * "Catalog_7_films_Deeplink". Detail puts two underscores before articleId, and Section and
     * the objects show only the class name.
     */
    override fun toString(): String {
        return when (this) {
            is Watch -> {
                "${this::class.java.simpleName}_${this.itemId}_${this.type}_Deeplink"
            }

            is Catalog -> {
                "${this::class.java.simpleName}_${this.categoryId}_${this.label}_Deeplink"
            }

            is Detail -> {
                "${this::class.java.simpleName}_${this.itemId}_${this.type}__${this.articleId}_addToFavs=${this.addToFavourites}_Deeplink"
            }

            is WebUrl -> {
                "${this::class.java.simpleName}_${this.uri}_Deeplink"
            }

            is PasswordReset -> {
                "${this::class.java.simpleName}_${this.token}_Deeplink"
            }

            else -> {
                "${this::class.java.simpleName}_Deeplink"
            }
        }
    }

    /**
     * A Section uses its label as one path segment, so Section("main", false) gives
     * .../deeplink/section/main although it equals Home, which gives .../deeplink/home.
     */
    fun toUriString(): String {
        val scheme = "http://localhost"
        // With no else branch, this when must cover each sealed subtype, so a new Deeplink needs a
        // branch here to compile.
        return when (this) {
            is Section -> "$scheme/deeplink/section/$label"
            Home -> "$scheme/deeplink/home"
            HomeKid -> "$scheme/deeplink/kids_home"
            Bookmark -> "$scheme/deeplink/bookmarks"
            EpgChannelList -> "$scheme/deeplink/epg_channel_list"
            Epg -> "$scheme/deeplink/tv"
            Settings -> "$scheme/deeplink/settings"
            Settings.SelectLanguage -> "$scheme/deeplink/settings/selectLanguage"
            Settings.About -> "$scheme/deeplink/settings/about"
            Search -> "$scheme/deeplink/search"
            RecentlyAdded -> "$scheme/deeplink/recently_added"
            Notification -> "$scheme/deeplink/notification"
            Apps -> "$scheme/deeplink/apps"
            ForcedKidMode -> "$scheme/deeplink/forced_kid_mode"
            MyList -> "$scheme/deeplink/subscriber/my-list"
            UserAccount -> "$scheme/deeplink/subscriber/my-account"
            Login -> "$scheme/deeplink/subscriber/login"
            Logout -> "$scheme/deeplink/subscriber/logout"
            Unknown -> "$scheme/deeplink/subscriber/empty"
            is PasswordReset -> "$scheme/deeplink/subscriber/password/reset?token=${token}"
            is WebUrl -> uri
            is Watch -> {
                // Only these five types map to a watch segment; any other type throws.
                val watchType = when (type) {
                    Type.VOD -> "vod"
                    Type.OTT_LIVE -> "live"
                    Type.EPISODE -> "episode"
                    Type.OTT_PROGRAMME -> "program"
                    Type.CATCH_UP -> "catch_up"
                    else -> {
                        throw IllegalArgumentException("not supported $type")
                    }
                }
                "$scheme/deeplink/watch/$watchType/anySlug,$itemId"
            }

            is Detail -> {
                // EPISODE and SERIAL share the serial path, and both live types share live; other
                // types throw.
                val detailType = when (type) {
                    Type.VOD -> "vod"
                    Type.EPISODE, Type.SERIAL -> "serial"
                    Type.OTT_LIVE, Type.OTT_PROGRAMME -> "live"
                    else -> {
                        throw IllegalArgumentException("not supported $type")
                    }
                }
                val favourite = if (addToFavourites) "?favourite=true" else ""
                if (articleId.isBlank()) {
                    "$scheme/deeplink/detail/$detailType/anyItemSlug,$itemId$favourite"
                } else {
                    "$scheme/deeplink/detail/$detailType/anyItemSlug,$itemId/anyArticleSlug,$articleId$favourite"
                }
            }

            is Catalog -> {
                "$scheme/deeplink/catalog/$label/anySlug,$categoryId"
            }
        }
    }
}
