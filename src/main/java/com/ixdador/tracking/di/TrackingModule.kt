/*
 * Registers one shared tracking repo and three tracking use cases as Koin singletons, and all
 * three use cases share that repo. The remote service and the app and device info providers are
 * not declared here, so another loaded module must supply them.
 */
package com.ixdador.tracking.di

import com.ixdador.tracking.interactor.AddTrackingEventUseCase
import com.ixdador.tracking.interactor.EndTrackingSessionUseCase
import com.ixdador.tracking.interactor.StartTrackingSessionUseCase
import com.ixdador.tracking.provider.TrackingAppInfoProvider
import com.ixdador.tracking.provider.TrackingDeviceInfoProvider
import com.ixdador.tracking.repo.TrackingRepo
import com.ixdador.tracking.repo.TrackingRepoImpl
import com.ixdador.tracking.service.TrackingRemoteService
import org.koin.dsl.module

val trackingModule = module {

    // The repo is bound to the interface type, so each get<TrackingRepo>() below resolves to this
    // one instance.
    single<TrackingRepo> { TrackingRepoImpl(get<TrackingRemoteService>()) }

    single {
        StartTrackingSessionUseCase(
            repo = get<TrackingRepo>(),
            appInfo = get<TrackingAppInfoProvider>(),
            deviceInfo = get<TrackingDeviceInfoProvider>()
        )
    }
    single { EndTrackingSessionUseCase(repo = get<TrackingRepo>()) }
    single { AddTrackingEventUseCase(repo = get<TrackingRepo>()) }

}
