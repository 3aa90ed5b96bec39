/*
 * Registers both view models as factories; each get() resolves one constructor argument by type.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.dsl.module
import pl.prilatro.obvolor.portal.activities.viewmodels.SplashViewModel
import pl.prilatro.obvolor.portal.fragments.ScheduleViewModel

val viewModelModule = module {
    factory { ScheduleViewModel(get()) }
    factory { SplashViewModel(get(), get(), get()) }
}
