/*
 * Wires the tracking use cases to one shared TrackingRepo, creating each object on its first
 * request and returning the cached one afterwards. Every use case factory goes through
 * provideTrackingRepository, which takes its remote service from TrackingNetworkServiceLocator. As
 * a result, all use cases share the in-memory session map of a single TrackingRepoImpl.
 */
package com.ixdador.tracking.servicelocator

import com.ixdador.tracking.interactor.AddTrackingEventUseCase
import com.ixdador.tracking.interactor.EndTrackingSessionUseCase
import com.ixdador.tracking.interactor.StartTrackingSessionUseCase
import com.ixdador.tracking.provider.TrackingAppInfoProvider
import com.ixdador.tracking.provider.TrackingDeviceInfoProvider
import com.ixdador.tracking.repo.TrackingRepo
import com.ixdador.tracking.repo.TrackingRepoImpl

internal object TrackingServiceLocator {

    /**
     * Volatile, together with the synchronized block in provideTrackingRepository, makes all
     * threads see the same single repository instance.
     */
    @Volatile
    private var trackingRepo: TrackingRepo? = null

    private var addTrackingEventUseCase: AddTrackingEventUseCase? = null
    private var endTrackingSessionUseCase: EndTrackingSessionUseCase? = null
    private var startTrackingSessionUseCase: StartTrackingSessionUseCase? = null

    /**
     * The check and the creation both run inside the lock, so two concurrent first calls cannot
     * build two repositories.
     */
    fun provideTrackingRepository(): TrackingRepo {
        synchronized(this) {
            if (trackingRepo == null) {
                trackingRepo = createTrackingRepository()
            }
            return trackingRepo!!
        }
    }

    /**
     * The providers are only used when the use case is first created; later calls return the
     * cached instance and ignore the arguments passed.
     */
    fun provideStartTrackingSessionUseCase(
        appInfoProvider: TrackingAppInfoProvider,
        deviceInfoProvider: TrackingDeviceInfoProvider
    ): StartTrackingSessionUseCase {
        if (startTrackingSessionUseCase == null) {
            startTrackingSessionUseCase = createStartTrackingSessionUseCase(appInfoProvider, deviceInfoProvider)
        }
        return startTrackingSessionUseCase!!
    }

    fun provideAddTrackingEventUseCase(): AddTrackingEventUseCase {
        if (addTrackingEventUseCase == null) {
            addTrackingEventUseCase = createAddTrackingEventUseCase()
        }
        return addTrackingEventUseCase!!
    }

    fun provideEndTrackingSessionUseCase(): EndTrackingSessionUseCase {
        if (endTrackingSessionUseCase == null) {
            endTrackingSessionUseCase = createEndTrackingSessionUseCase()
        }
        return endTrackingSessionUseCase!!
    }

    private fun createTrackingRepository(): TrackingRepo {
        val remoteService = TrackingNetworkServiceLocator.provideTrackingRemoteService()
        return TrackingRepoImpl(remoteService)
    }

    private fun createStartTrackingSessionUseCase(
        appInfoProvider: TrackingAppInfoProvider,
        deviceInfoProvider: TrackingDeviceInfoProvider
    ): StartTrackingSessionUseCase {
        // Because the repository is shared, sessions started through this use case are visible to
        // the add and end use cases.
        val repo = provideTrackingRepository()
        return StartTrackingSessionUseCase(repo, appInfoProvider, deviceInfoProvider)
    }

    private fun createAddTrackingEventUseCase(): AddTrackingEventUseCase {
        val repo = provideTrackingRepository()
        return AddTrackingEventUseCase(repo)
    }

    private fun createEndTrackingSessionUseCase(): EndTrackingSessionUseCase {
        val repo = provideTrackingRepository()
        return EndTrackingSessionUseCase(repo)
    }
}
