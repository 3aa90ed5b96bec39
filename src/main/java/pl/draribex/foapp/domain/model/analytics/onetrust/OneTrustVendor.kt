package pl.draribex.foapp.domain.model.analytics.onetrust

/** A vendor as OneTrust lists it, by its id. */
data class OneTrustVendor(val id: String)
