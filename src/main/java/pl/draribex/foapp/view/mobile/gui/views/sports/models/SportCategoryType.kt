/*
 * Maps each sport category detail constant to the uppercase string value it carries.
 */
package pl.draribex.foapp.view.mobile.gui.views.sports.models

enum class SportCategoryType(val value: String) {
    category_detail_sport("SPORT"),
    category_detail_competition("COMPETITION"),
    category_detail_competitor("COMPETITOR")
}
