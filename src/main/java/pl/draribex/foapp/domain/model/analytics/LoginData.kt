package pl.draribex.foapp.domain.model.analytics

/** What a login event reports; autoLogin is null when it is not known how the login came about. */
data class LoginData(val autoLogin: Boolean?)
