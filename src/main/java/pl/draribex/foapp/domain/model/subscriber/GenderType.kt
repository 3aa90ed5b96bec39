/*
 * Holds the three gender values that GenderMapper turns into strings.
 */
package pl.draribex.foapp.domain.model.subscriber

enum class GenderType {
    MALE, FEMALE, OTHER
}
