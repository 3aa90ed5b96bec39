package pl.draribex.foapp.domain.model.analytics.onetrust

/** An SDK as OneTrust names it, by its id. */
data class OneTrustSdkId(val id: String)
