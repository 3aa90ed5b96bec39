package pl.draribex.foapp.domain.model.analytics.parameters

/** The service an event belongs to; empty when not set. */
data class ServiceParameters(val service: String? = null)
