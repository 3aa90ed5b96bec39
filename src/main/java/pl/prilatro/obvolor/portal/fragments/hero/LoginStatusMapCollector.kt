package pl.prilatro.obvolor.portal.fragments.hero

import kotlinx.coroutines.flow.FlowCollector

import pl.prilatro.obvolor.portal.managers.LoginManager

// Forwards whether each login status change is a login
class LoginStatusMapCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value must be a LoginStatusChanged, otherwise the cast throws; any other type maps
        // to false.
        collector.emit((value as LoginManager.LoginStatusChanged).type == LoginManager.LoginStatusChanged.Type.Login)
    }
}
