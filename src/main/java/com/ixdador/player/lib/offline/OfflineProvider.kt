/*
 * Lazily builds one Media3 offline stack: a database provider, a non-evicting SimpleCache in a
 * "downloads" folder, an HTTP data source factory, a DownloadManager and a DownloadTracker. Each
 * piece is created on first access, and later pieces pull in earlier ones, so they all share one
 * cache and one database. Subtitle files skip the download manager: a CacheWriter copies them into
 * the same cache, and they are removed by their default cache key.
 */
package com.ixdador.player.lib.offline

import android.content.Context
import android.net.Uri
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.database.ExoDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheKeyFactory
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.cronet.CronetDataSource
import androidx.media3.datasource.cronet.CronetEngineWrapper
import androidx.media3.exoplayer.offline.DownloadManager
import com.ixdador.player.lib.offline2.repo.DownloadTracker
import com.ixdador.player.util.Logger
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors

@UnstableApi
class OfflineProvider(
    context: Context,
    private val downloadManagerThreadsNumber: Int = 6,
    private val useCronetForNetworking: Boolean = true,
    private val userAgent: String = Util.getUserAgent(context.applicationContext, "example-video-client")
) {
    companion object {
        private const val TAG = "OfflineProvider"
        const val DOWNLOAD_CONTENT_DIRECTORY = "downloads"
    }

    private val appContext: Context = context.applicationContext

    private val databaseProvider: ExoDatabaseProvider by lazy {
        ExoDatabaseProvider(context)
    }

    private val downloadDirectory: File by lazy {
        // getExternalFilesDir returns null when external storage is unavailable, so the cache then
        // lives in internal storage instead.
        context.getExternalFilesDir(null) ?: context.filesDir
    }

    private val downloadCache: SimpleCache by lazy {
        val downloadContentDirectory = File(downloadDirectory, DOWNLOAD_CONTENT_DIRECTORY)
        // With NoOpCacheEvictor nothing is evicted for size, so cached content stays until it is
        // removed explicitly. Media3 allows only one SimpleCache per folder in a process, so two
        // providers on the same context would clash here.
        SimpleCache(downloadContentDirectory, NoOpCacheEvictor(), databaseProvider)
    }

    val httpDataSourceFactory: HttpDataSource.Factory by lazy {
        // The constructor flag picks Cronet or the default HTTP stack once, on first access.
        if (useCronetForNetworking) buildCronetHttpDataSource() else buildHttpDataSource()
    }

    val downloadManager: DownloadManager by lazy {
        DownloadManager(
            context,
            databaseProvider, downloadCache, httpDataSourceFactory,
            Executors.newFixedThreadPool( /* nThreads= */downloadManagerThreadsNumber)
        )
    }

    val downloadTracker: DownloadTracker by lazy {
        DownloadTracker(downloadManager)
    }

    private fun buildCronetHttpDataSource(): CronetDataSource.Factory {
        val cronetEngineWrapper = CronetEngineWrapper(
            appContext,
            userAgent,
            false // preferGMSCoreCronet
        )
        // The single-thread executor runs Cronet's request callbacks.
        return CronetDataSource.Factory(cronetEngineWrapper, Executors.newSingleThreadExecutor())
    }

    private fun buildHttpDataSource(): DefaultHttpDataSource.Factory {
        return DefaultHttpDataSource.Factory().setUserAgent(userAgent)
    }

    // used for downloading content from network (CacheWriter)
    val dataSourceFactory: CacheDataSource.Factory by lazy {
        // DefaultDataSourceFactory serves local schemes such as file or content itself and sends
        // network URIs to httpDataSourceFactory.
        val upstreamFactory = DefaultDataSourceFactory(context, null, httpDataSourceFactory)

        buildReadOnlyCacheDataSource(upstreamFactory, downloadCache)
    }

    private fun buildReadOnlyCacheDataSource(
        upstreamDataSourceFactory: DataSource.Factory,
        cache: Cache
    ): CacheDataSource.Factory {
        // Reads come from the cache when the data is present, otherwise from upstream, and are not
        // stored back. If reading the cache fails, it falls back to upstream.
        return CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(upstreamDataSourceFactory)
            .setCacheWriteDataSinkFactory(null) // disable writing to the cache
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    /**
     * cache() blocks until the whole resource is stored, so this runs on the caller's thread and
     * should stay off the main thread.
     */
    fun downloadExternalSubtitles(
        subtitlesUri: Uri,
        notifySubtitlesCached: () -> Unit
    ) {
        try {
            // Flags 0 leave writing enabled on this outer CacheDataSource, so it stores what the
            // read-only inner source fetches.
            val cacheDataSource = CacheDataSource(
                downloadCache,
                dataSourceFactory.createDataSource(),
                0
            )
            val dataSpec = DataSpec(subtitlesUri)
            val cacheWriter = CacheWriter(
                cacheDataSource,
                dataSpec,
                null
            ) { requestLength: Long, bytesCached: Long, newBytesCached: Long ->
                Logger.d(
                    TAG,
                    "Progress of downloading subtitles: $requestLength , $bytesCached, $newBytesCached"
                )
                // Fires when cached bytes reach the requested length, e.g. 2048 of 2048.
                if (requestLength == bytesCached) {
                    notifySubtitlesCached()
                }
            }


            val cacheKey = CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec)


            cacheWriter.cache()

        } catch (e: IOException) {
            Logger.e(
                TAG,
                "Cannot download subtitles: ${e.message}"
            )
        }
    }

    fun removeExternalSubtitles(subtitlesUri: String) {
        val dataSpec = DataSpec(Uri.parse(subtitlesUri))
        val cacheKey = CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec)
        // The key is built the same way CacheWriter builds it, from the URI, so this string must
        // match the Uri given to downloadExternalSubtitles.
        downloadCache.removeResource(cacheKey)
    }

}
