/*
 * Koin definition that supplies LanguageRepo through the legacy portal implementation.
 * LegacyLanguageRepoImpl receives the Android Context and the LanguageDao resolved from the scope,
 * so both must be registered.
 */
package pl.draribex.foapp.appstructure.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.db.dao.LanguageDao
import pl.draribex.foapp.domain.repo.LanguageRepo
import pl.prilatro.obvolor.portal.legacy.repo.LegacyLanguageRepoImpl

internal object LanguageRepoDefinition : (Scope, ParametersHolder) -> LanguageRepo {
    override fun invoke(scope: Scope, params: ParametersHolder): LanguageRepo =
        LegacyLanguageRepoImpl(scope.get<Context>(), scope.get<LanguageDao>())
}
