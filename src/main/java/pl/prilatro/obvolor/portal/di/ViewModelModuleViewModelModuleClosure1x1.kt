/*
 * Builds an EpgLiveViewModel for Koin. The object is a two-argument function that takes the
 * resolution scope and the caller's parameters, so it can serve as a definition's factory lambda.
 * Shared services come from the scope, while three per-request values come from the parameters by
 * position.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.LegacyAddToFavoritesUseCase
import pl.prilatro.obvolor.portal.analytics.AnalyticsViewEventLogger
import pl.prilatro.obvolor.portal.fragments.epg.viewmodels.EpgLiveViewModel
import pl.prilatro.obvolor.portal.managers.EpgLiveManager
import pl.prilatro.obvolor.portal.managers.ErrorManager
import pl.prilatro.obvolor.portal.managers.FavoritesManager
import pl.prilatro.obvolor.portal.managers.LoginManager
import pl.prilatro.obvolor.portal.managers.PreferencesManager_
import pl.prilatro.obvolor.portal.managers.TimeProvider

internal object ViewModelModuleViewModelModuleClosure1x1 : Function2<Scope, ParametersHolder, EpgLiveViewModel> {
	private val key: ByteArray = byteArrayOf(
	)

	/**
	 * Resolves each service from the scope and reads parameters 0, 1 and 2 as String, Int and
	 * Boolean, so the caller must pass them in exactly that order. A missing definition or
	 * parameter makes resolution fail before the view model is built.
	 */
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EpgLiveViewModel {
		val epgLiveManager = scope.get<EpgLiveManager>()
		val timeProvider = scope.get<TimeProvider>()
		val errorManager = scope.get<ErrorManager>()
		// Same lookup as the reified calls: LoginManager with no qualifier and no parameters.
		val loginManager = scope.get<LoginManager>(LoginManager::class, null, null)
		return EpgLiveViewModel(
			epgLiveManager,
			timeProvider,
			errorManager,
			loginManager,
			scope.get<FavoritesManager>(),
			scope.get<AnalyticsViewEventLogger>(),
			scope.get<PreferencesManager_>(),
			parametersHolder.get<String>(0),
			parametersHolder.get<Int>(1),
			parametersHolder.get<Boolean>(2),
			scope.get<LegacyAddToFavoritesUseCase>()
		)
	}

	private fun decodeString(indexSeed: Byte, lengthSeed: Byte, valueSeed: Int, result: Array<Any?>) {
		val lengthBase: Int = lengthSeed * 3
		var keyIndex: Int = 3 - indexSeed * 2
		var current: Int = 112 - valueSeed * 2
		val bytes = ByteArray(lengthBase + 46)
		val last: Int = lengthBase + 45
		var index = 0
		while (true) {
			bytes[index] = current.toByte()
			keyIndex++
			if (index == last) {
				result[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
				return
			}
			index++
			current = key[keyIndex] + current
		}
	}
}
