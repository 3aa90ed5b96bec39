package pl.draribex.foapp.domain.model.analytics

/**
 * Identifies an analytics contact by an id string and a Type; both fields are var, so they can be
 * reassigned after construction.
 */
data class ContactData(
    var idContact: String,
    var type: Type
) {

    companion object {
        val NONE = ContactData("", Type.NONE)
    }

    enum class Type(val id: Int) {
        NONE(0),
        RECOGNIZED(1),
        ANONYMOUS(2);

        companion object {
            /**
             * Maps a stored id back to a Type. Null, 0 and any unknown id all give NONE, so
             * fromInt(2) gives ANONYMOUS and fromInt(7) gives NONE.
             */
            fun fromInt(id: Int?) = when (id) {
                RECOGNIZED.id -> RECOGNIZED
                ANONYMOUS.id -> ANONYMOUS
                else -> NONE
            }
        }
    }
}
