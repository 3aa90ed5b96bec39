package pl.draribex.foapp.domain.model.analytics.onetrust

/** A OneTrust consent category, by its id (e.g. C0002). */
data class ConsentCategory(val id: String)
