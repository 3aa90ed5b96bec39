/*
 * Runs the Media3 foreground download service, taking its notification settings, scheduler and
 * download manager from the shared GalverexMediaDownloads object. The framework calls the
 * overrides. getDownloadManager supplies the manager whose downloads keep the service running, and
 * getForegroundNotification turns the current download list into a progress notification.
 */
package com.ixdador.player.lib.offline2.repo.service

import android.app.Notification

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.Scheduler

import com.ixdador.player.lib.offline2.GalverexMediaDownloads

/**
 * The constructor arguments are read from GalverexMediaDownloads.config when the service is created,
 * so that config must already be set before the system starts the service.
 */
@OptIn(UnstableApi::class)
class GalverexDownloadService :
    DownloadService(
        GalverexMediaDownloads.config.foregroundNotificationId,
        GalverexMediaDownloads.config.notificationUpdateInterval,
        GalverexMediaDownloads.config.notificationChannelId,
        GalverexMediaDownloads.config.notificationChannelNameResId,
        GalverexMediaDownloads.config.notificationChannelDescriptionResId
    ) {

    /**
     * The provider is captured once when the service is created, but its downloadManager is read
     * again on each call.
     */
    private val offlineProvider = GalverexMediaDownloads.offlineProvider

    override fun getForegroundNotification(
        downloads: MutableList<Download>,
        notMetRequirements: Int
    ): Notification =
        GalverexMediaDownloads.downloadNotificationHelper.buildProgressNotification(
            this,
            GalverexMediaDownloads.config.notificationSmallIconResId,
            null,
            null,
            downloads,
            notMetRequirements
        )

    /**
     * Read from config on each call rather than cached.
     */
    override fun getScheduler(): Scheduler =
        GalverexMediaDownloads.config.scheduler

    override fun getDownloadManager(): DownloadManager =
        offlineProvider.downloadManager
}
