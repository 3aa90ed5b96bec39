/*
 * Keeps process-wide download components in one singleton and wires them together from a
 * GalverexDownloadsConfig. init must run before any lateinit property is read, or the read throws
 * UninitializedPropertyAccessException. The config feeds the offline provider and the notification
 * helper, and the repository is then built on the provider and the subtitle preferences, so the
 * order of steps inside init matters.
 */
package com.ixdador.player.lib.offline2

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.DownloadNotificationHelper
import com.ixdador.player.lib.offline.OfflineProvider
import com.ixdador.player.lib.offline.SubtitlesPrefsUtil
import com.ixdador.player.lib.offline2.repo.DownloadsRepo
import com.ixdador.player.lib.offline2.repo.DownloadsRepoImpl
import com.ixdador.player.lib.offline2.usecase.AddDownloadUseCase
import com.ixdador.player.lib.offline2.usecase.GetOfflineLicenseUseCase
import com.ixdador.player.lib.offline2.usecase.TrackDownloadsUseCaseFlow

object GalverexMediaDownloads {

    lateinit var downloadsRepo: DownloadsRepo
    lateinit var offlineProvider: OfflineProvider
    internal lateinit var downloadNotificationHelper: DownloadNotificationHelper

    internal lateinit var config: GalverexDownloadsConfig

    internal lateinit var subtitlesPrefsUtil: SubtitlesPrefsUtil

    @OptIn(UnstableApi::class)
    fun init(appContext: Context, config: GalverexDownloadsConfig) {
        // Stored first, so code elsewhere in this module can read the settings through
        // GalverexMediaDownloads.config.
        this.config = config

        offlineProvider = OfflineProvider(
            context = appContext,
            downloadManagerThreadsNumber = config.downloadManagerThreadsNumber,
            useCronetForNetworking = config.useCronetForNetworking,
            userAgent = config.userAgent
        )

        downloadNotificationHelper = DownloadNotificationHelper(
            appContext,
            config.notificationChannelId
        )

        subtitlesPrefsUtil = SubtitlesPrefsUtil(appContext)


        // Built last because it needs the provider and the preferences made above. Calling init
        // again replaces every component, but references taken earlier keep pointing at the old
        // ones.
        downloadsRepo = DownloadsRepoImpl(
            appContext = appContext,
            offlineProvider = offlineProvider,
            subtitlesPrefsUtil = subtitlesPrefsUtil
        )
    }

    /**
     * Each call returns a new use case object; none are cached.
     */
    internal fun provideAddDownloadUseCase(): AddDownloadUseCase  = AddDownloadUseCase()
    internal fun provideGetOfflineLicenseUseCase() = GetOfflineLicenseUseCase()

    internal fun provideTrackDownloadsUseCaseFlow() = TrackDownloadsUseCaseFlow()
}
