/*
 * Rating dialog outcomes: an error message resource, or a successful change with a message and
 * rating.
 */
package pl.prilatro.obvolor.portal.dialogs.rating

sealed interface RatingDialogEvent {

    class Error(
        val errorMessageResId: Int
    ) : RatingDialogEvent


    class ChangeSuccessfuly(
        val messageId: Int,
        val rating: Int
    ) : RatingDialogEvent
}
