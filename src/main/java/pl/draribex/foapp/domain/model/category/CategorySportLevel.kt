/*
 * Lists the four values that a CategorySport's nullable level can hold.
 */
package pl.draribex.foapp.domain.model.category

enum class CategorySportLevel {
    COMPETITION, COMPETITOR, DETAIL, SPORT
}
