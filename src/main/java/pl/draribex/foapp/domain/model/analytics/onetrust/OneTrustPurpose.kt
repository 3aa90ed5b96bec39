package pl.draribex.foapp.domain.model.analytics.onetrust

/** A OneTrust purpose, by its id. */
data class OneTrustPurpose(val id: String)
