/*
 * Builds the fixed main-menu entries in code as MenuItem values, with titles taken from string
 * resources and icons turned into android.resource URI strings. getTopMenuItem returns the same
 * five items on every call. getBottomMenuItem chooses its items and icons from the login,
 * kids-mode and notification-count values passed in. Every item is created with isVisible set to
 * false. The object holds no state, so each call builds fresh lists from the given Context.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.annotation.DrawableRes
import pl.draribex.foapp.data.BuildConfig
import pl.draribex.foapp.data.R
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.MenuItem
import pl.draribex.foapp.domain.model.MenuItemType
import timber.log.Timber

object MainMenuLocalItemsDao {
    /**
     * The login and logout items share the leading numbers 5 and 5; they are told apart only by
     * isLoginItem and isLogoutItem.
     */
    fun getTopMenuItem(context: Context): List<MenuItem> {
        Timber.d("getTopMenuItem() home=${context.getString(R.string.main_menu_item_home)}")
        return listOf(
            MenuItem(
                1,
                1,
                false,
                MenuItemType.REDIRECT,
                context.getString(R.string.main_menu_item_search),
                Deeplink.Search,
                context.getStringUri(R.drawable.ic_search),
                isVisible = false
            ),
            MenuItem(
                2,
                2,
                false,
                MenuItemType.HEADER,
                "",
                Deeplink.Unknown,
                isVisible = false
            ),
            MenuItem(
                5,
                5,
                false,
                MenuItemType.STATIC,
                context.getString(R.string.main_menu_item_login),
                Deeplink.Login,
                context.getStringUri(R.drawable.ic_user),
                isLoginItem = true,
                isVisible = false
            ),
            MenuItem(
                5,
                5,
                false,
                MenuItemType.STATIC,
                context.getString(R.string.main_menu_item_logout),
                Deeplink.Logout,
                context.getStringUri(R.drawable.ic_user),
                isLogoutItem = true,
                isVisible = false
            ),
            MenuItem(
                10,
                10,
                false,
                MenuItemType.STATIC,
                context.getString(R.string.main_menu_item_home),
                Deeplink.Home,
                context.getStringUri(R.drawable.ic_home),
                isVisible = false
            )
        )
    }

    fun getBottomMenuItem(
        context: Context,
        isLoggedIn: Boolean,
        notificationCount: Int,
        isKidsModeForced: Boolean,
        isKidsModeOn: Boolean
    ): List<MenuItem> {
        Timber.d("getBottomMenuItem isLoggedIn=$isLoggedIn notificationCount=$notificationCount")
        val list = mutableListOf<MenuItem>()
        // The kids-mode item is left out whenever kids mode is forced, and on IS_STB builds also
        // while logged out: IS_STB true with isLoggedIn false drops it, while IS_STB false keeps
        // it whatever the login state.
        if (!isKidsModeForced && (!BuildConfig.IS_STB || isLoggedIn)) {
            // The icon follows isKidsModeOn and shows the off icon when it is false.
            list.add(
                MenuItem(
                    90,
                    90,
                    false,
                    MenuItemType.REDIRECT,
                    context.getString(R.string.main_menu_item_kids_mode_for_adult),
                    Deeplink.ForcedKidMode,
                    context.getStringUri(if (isKidsModeOn) R.drawable.ic_kids_on else R.drawable.ic_kids_off),
                    isForceItem = true,
                    isVisible = false
                )
            )
        }
        // Header entries have an empty title and Deeplink.Unknown. From here on, items are added
        // unconditionally, in the order of their leading numbers from 100 to 140.
        list.add(
            MenuItem(
                100,
                100,
                false,
                MenuItemType.HEADER,
                "",
                Deeplink.Unknown,
                isVisible = false
            )
        )
        list.add(
            MenuItem(
                110,
                110,
                false,
                MenuItemType.STATIC,
                context.getString(R.string.main_menu_item_apps),
                Deeplink.Apps,
                context.getStringUri(R.drawable.ic_apps),
                isApps = true,
                isVisible = false
            )
        )
        // The icon depends on the count through getImageResource, so the list must be rebuilt to
        // show a new count.
        list.add(
            MenuItem(
                120,
                120,
                false,
                MenuItemType.STATIC,
                context.getString(R.string.main_menu_item_notification),
                Deeplink.Notification,
                context.getStringUri(getImageResource(notificationCount)),
                isVisible = false)
        )

        list.add(
            MenuItem(
                140,
                140,
                false,
                MenuItemType.STATIC,
                context.getString(R.string.main_menu_item_settings),
                Deeplink.Settings,
                context.getStringUri(R.drawable.ic_settings_menu),
                isVisible = false
            )
        )
        return list
    }

    @DrawableRes
    private fun getImageResource(value: Int): Int {
        // Counts 0 to 5 each get their own icon. Anything else, including negative values, falls
        // to ic_notify_more, so 7 and -1 both show it.
        return when (value) {
            0 -> R.drawable.ic_notify_empty
            1 -> R.drawable.ic_notify_1
            2 -> R.drawable.ic_notify_2
            3 -> R.drawable.ic_notify_3
            4 -> R.drawable.ic_notify_4
            5 -> R.drawable.ic_notify_5
            else -> R.drawable.ic_notify_more
        }

    }

    private fun Context.getStringUri(@DrawableRes resId: Int): String {
       val url = Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(resources.getResourcePackageName(resId))
            .appendPath(resources.getResourceTypeName(resId) ?: "")
            .appendPath(resources.getResourceEntryName(resId) ?: "")
            .build()
           .toString()
        Timber.d("url path: $url")
        return url
    }

}
