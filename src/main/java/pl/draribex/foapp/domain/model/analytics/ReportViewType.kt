/*
 * Names the app views used in analytics reports. Each view's value comes from one of the private
 * string constants above.
 */
package pl.draribex.foapp.domain.model.analytics

/**
 * These constants are private, so other files read the strings only through ReportViewType.value.
 */
private const val VIEW_TYPE_MY_ACCOUNT = "MY_ACCOUNT"
private const val VIEW_TYPE_SETTINGS = "SETTINGS"
private const val VIEW_TYPE_MAIN = "MAIN"
private const val VIEW_TYPE_CATEGORY = "CATEGORY"
private const val VIEW_TYPE_DETAIL = "DETAIL"
/**
 * The constant has a MY_ prefix, but the string is FAVORITES, so FAVORITES.value is FAVORITES.
 */
private const val VIEW_TYPE_MY_FAVORITES = "FAVORITES"
private const val VIEW_TYPE_SEARCH = "SEARCH"
private const val VIEW_TYPE_WATCH = "WATCH"
private const val VIEW_TYPE_ONBOARDING = "ONBOARDING"
private const val VIEW_TYPE_DOWNLOADS = "DOWNLOADS"

enum class ReportViewType(val value: String) {
    MY_ACCOUNT(VIEW_TYPE_MY_ACCOUNT),
    SETTINGS(VIEW_TYPE_SETTINGS),
    MAIN(VIEW_TYPE_MAIN),
    CATEGORY(VIEW_TYPE_CATEGORY),
    DETAIL(VIEW_TYPE_DETAIL),
    FAVORITES(VIEW_TYPE_MY_FAVORITES),
    SEARCH(VIEW_TYPE_SEARCH),
    WATCH(VIEW_TYPE_WATCH),
    ONBOARDING(VIEW_TYPE_ONBOARDING),
    DOWNLOADS(VIEW_TYPE_DOWNLOADS)
    ;
}
