/*
 * Holds the settings for background media downloads: a scheduler and its job id, foreground
 * notification details, the download manager's thread count, the networking choice and the user
 * agent. Instances come from the nested Builder, which starts with defaults for everything except
 * the scheduler and job id and will not build until both are set. The built config has only
 * read-only properties, and equals, hashCode and toString are written out by hand over all eleven
 * constructor properties, so two configs are equal only when every property matches.
 */
package com.ixdador.player.lib.offline2

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.scheduler.Scheduler
import androidx.media3.ui.R
import java.util.Objects

class GalverexDownloadsConfig constructor(
    val scheduler: Scheduler,
    val schedulerJobId: Int,
    val foregroundNotificationId: Int,
    val notificationChannelId: String,
    @DrawableRes
    val notificationSmallIconResId: Int,
    @StringRes
    val notificationChannelNameResId: Int,
    @StringRes
    val notificationChannelDescriptionResId: Int,
    val notificationUpdateInterval: Long,
    val downloadManagerThreadsNumber: Int,
    val useCronetForNetworking: Boolean,
    val userAgent: String,
) {

    /**
     * Checks every property in turn. notificationChannelId uses contentEquals, which for two
     * Strings gives the same result as ==. scheduler is compared with its own equals, so unless
     * Scheduler overrides that, two configs match only when they share the same scheduler
     * instance.
     */
    override fun equals(other: Any?): Boolean {
        return other is GalverexDownloadsConfig &&
                scheduler == other.scheduler &&
                schedulerJobId == other.schedulerJobId &&
                foregroundNotificationId == other.foregroundNotificationId &&
                notificationChannelId.contentEquals(other.notificationChannelId) &&
                notificationSmallIconResId == other.notificationSmallIconResId &&
                notificationChannelNameResId == other.notificationChannelNameResId &&
                notificationChannelDescriptionResId == other.notificationChannelDescriptionResId &&
                notificationUpdateInterval == other.notificationUpdateInterval &&
                downloadManagerThreadsNumber == other.downloadManagerThreadsNumber &&
                useCronetForNetworking == other.useCronetForNetworking &&
                userAgent == other.userAgent
    }

    /**
     * Hashes the same eleven properties that equals compares, so equal configs get equal hash
     * codes. The Int, Long and Boolean values are boxed into the vararg array before hashing.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            scheduler,
            schedulerJobId,
            foregroundNotificationId,
            notificationChannelId,
            notificationSmallIconResId,
            notificationChannelNameResId,
            notificationChannelDescriptionResId,
            notificationUpdateInterval,
            downloadManagerThreadsNumber,
            useCronetForNetworking,
            userAgent
        )
    }

    /**
     * Prints each property as name=value for logging, including the full userAgent string.
     */
    override fun toString(): String {
        return "GalverexDownloadsConfig(scheduler=$scheduler, schedulerJobId=$schedulerJobId" +
                ", foregroundNotificationId=$foregroundNotificationId" +
                ", notificationChannelId=$notificationChannelId" +
                ", notificationSmallIconResId=$notificationSmallIconResId" +
                " ,notificationChannelNameResId=$notificationChannelNameResId" +
                ", notificationChannelDescriptionResId=$notificationChannelDescriptionResId" +
                ", notificationUpdateInterval=$notificationUpdateInterval" +
                ", downloadManagerThreadsNumber=$downloadManagerThreadsNumber" +
                ", useCronetForNetworking=$useCronetForNetworking" +
                ", userAgent=$userAgent)"
    }

    /**
     * Collects settings in mutable properties, which can be set directly or through the chaining
     * setters. appContext is not stored; it is only read to compute the default userAgent.
     */
    class Builder(
        appContext: Context,
    ){

        /**
         * scheduler and schedulerJobId start as null and have no default, so build() throws until
         * each has been given a value.
         */
        var scheduler: Scheduler? = null
        var schedulerJobId: Int? = null
        /**
         * Each property from here on has a default, so a caller only needs to set the values it
         * wants changed.
         */
        var foregroundNotificationId = 1
        var notificationChannelId = "galverex_downloads_channel"
        @DrawableRes
        var notificationSmallIconResId = R.drawable.exo_notification_small_icon
        @StringRes
        var notificationChannelNameResId = androidx.media3.exoplayer.R.string.exo_download_notification_channel_name
        @StringRes
        var notificationChannelDescriptionResId = androidx.media3.exoplayer.R.string.exo_download_notification_channel_name
        var notificationUpdateInterval = 1000L
        /**
         * This thread count reaches the download manager through OfflineProvider, which
         * GalverexMediaDownloads.init builds from it.
         */
        var downloadManagerThreadsNumber = 6
        var useCronetForNetworking = true
        /**
         * The user agent is built from the application context and the "galverex-media-player" name.
         * It is computed once, when the builder is created, not when build() runs.
         */
        var userAgent: String = Util.getUserAgent(
            appContext.applicationContext, "galverex-media-player"
        )

        /**
         * Each setter replaces one value and returns this same builder, so calls can be chained,
         * for example Builder(ctx).setScheduler(s).setSchedulerJobId(7).build().
         */
        fun setScheduler(scheduler: Scheduler): Builder {
            this.scheduler = scheduler
            return this
        }

        fun setSchedulerJobId(schedulerJobId: Int): Builder {
            this.schedulerJobId = schedulerJobId
            return this
        }

        fun setForegroundNotificationId(foregroundNotificationId: Int): Builder {
            this.foregroundNotificationId = foregroundNotificationId
            return this
        }

        fun setNotificationChannelId(notificationChannelId: String): Builder {
            this.notificationChannelId = notificationChannelId
            return this
        }

        fun setNotificationSmallIconResId(@DrawableRes notificationSmallIconResId: Int): Builder {
            this.notificationSmallIconResId = notificationSmallIconResId
            return this
        }

        fun setNotificationChannelNameResId(@StringRes notificationChannelNameResId: Int): Builder {
            this.notificationChannelNameResId = notificationChannelNameResId
            return this
        }

        fun setNotificationChannelDescriptionResId(@StringRes notificationChannelDescriptionResId: Int): Builder {
            this.notificationChannelDescriptionResId = notificationChannelDescriptionResId
            return this
        }

        fun setNotificationUpdateInterval(notificationUpdateInterval: Long): Builder {
            this.notificationUpdateInterval = notificationUpdateInterval
            return this
        }

        fun setDownloadManagerThreadsNumber(downloadManagerThreadsNumber: Int): Builder {
            this.downloadManagerThreadsNumber = downloadManagerThreadsNumber
            return this
        }

        fun setUseCronetForNetworking(useCronetForNetworking: Boolean): Builder {
            this.useCronetForNetworking = useCronetForNetworking
            return this
        }

        /**
         * Replaces the user agent that was computed when the builder was created. The given string
         * is used exactly as passed.
         */
        fun setUserAgent(userAgent: String): Builder {
            this.userAgent = userAgent
            return this
        }

        /**
         * Copies the builder's current values into a new config. The builder can still be changed
         * and built again without touching configs it already produced.
         */
        fun build(): GalverexDownloadsConfig{
            // A missing scheduler or job id throws IllegalArgumentException instead of falling
            // back to a default. For example, a builder given only setScheduler passes this check
            // and then fails at the job id check.
            if (scheduler == null) {
                throw IllegalArgumentException("You must define a scheduler")
            }
            if (schedulerJobId == null) {
                throw IllegalArgumentException("You must define a job id")
            }

            // Both values were checked for null just above, so within a single thread the !!
            // unwraps here find values.
            return GalverexDownloadsConfig(
                scheduler = scheduler!!,
                schedulerJobId = schedulerJobId!!,
                foregroundNotificationId = foregroundNotificationId,
                notificationChannelId = notificationChannelId,
                notificationSmallIconResId = notificationSmallIconResId,
                notificationChannelNameResId = notificationChannelNameResId,
                notificationChannelDescriptionResId = notificationChannelDescriptionResId,
                notificationUpdateInterval = notificationUpdateInterval,
                downloadManagerThreadsNumber = downloadManagerThreadsNumber,
                useCronetForNetworking = useCronetForNetworking,
                userAgent = userAgent
            )
        }

    }

}
