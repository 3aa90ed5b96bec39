/*
 * Wires up Media3 offline playback: one SimpleCache on app storage with no automatic eviction, an
 * HTTP source factory picked by useCronet, and a DownloadManager, tracker and cache-reading source
 * factory built on them. Every component is lazy, so the first access to downloadManager also
 * builds the database provider, cache and HTTP factory. Subtitles are written through CacheWriter
 * into the same cache, and removeCachedResource deletes entries from it.
 */
package common

import android.content.Context
import android.net.Uri

import androidx.media3.database.ExoDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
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
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class OfflineProvider(
    context: Context,
    private val maxParallelDownloads: Int,
    private val useCronet: Boolean,
    private val userAgent: String
) {
    private val appContext: Context = context.applicationContext

    private val databaseProvider by lazy { ExoDatabaseProvider(context) }

    private val downloadDirectory: File by lazy {
        // getExternalFilesDir returns null when shared storage is unavailable, so downloads then
        // go to internal storage.
        context.getExternalFilesDir(null) ?: context.filesDir
    }

    /**
     * SimpleCache locks its folder, so only one instance may use "downloads" at a time;
     * NoOpCacheEvictor never frees space on its own.
     */
    private val downloadCache by lazy {
        SimpleCache(
            File(downloadDirectory, "downloads"),
            NoOpCacheEvictor(),
            databaseProvider
        )
    }

    val httpDataSourceFactory: HttpDataSource.Factory by lazy {
        if (useCronet) buildCronetDataSourceFactory() else buildDefaultHttpDataSourceFactory()
    }

    val downloadManager: DownloadManager by lazy {
        DownloadManager(
            context,
            databaseProvider,
            downloadCache,
            httpDataSourceFactory,
            Executor(Runnable::run)
        ).apply {
            // Inside apply, the bare name would resolve to the DownloadManager's own property, so
            // the qualifier is needed to read the constructor value.
            maxParallelDownloads = this@OfflineProvider.maxParallelDownloads
        }
    }

    val downloadTracker: DownloadTracker by lazy {
        DownloadTracker(downloadManager)
    }

    val cacheDataSourceFactory: CacheDataSource.Factory by lazy {
        buildReadOnlyCacheDataSource(
            DefaultDataSource.Factory(context, httpDataSourceFactory),
            downloadCache
        )
    }

    /**
     * cache() blocks the calling thread until the whole resource is cached or an error is thrown.
     */
    fun downloadSubtitles(uri: Uri, onComplete: () -> Unit) {
        try {
            val dataSource = CacheDataSource(downloadCache, cacheDataSourceFactory.createDataSource())
            val dataSpec = DataSpec(uri)
            val cacheWriter = CacheWriter(
                dataSource,
                dataSpec,
                null
            ) { requestLength, bytesCached, newBytesCached ->
                Logger.d(
                    TAG,
                    "Progress of downloading subtitles: $requestLength , $bytesCached, $newBytesCached"
                )
                // For example, with requestLength 5000 the callback fires once bytesCached reaches
                // 5000; if the length is unknown the two values never match and onComplete is not
                // called.
                if (requestLength == bytesCached) onComplete()
            }
            CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec)
            cacheWriter.cache()
        } catch (e: IOException) {
            // On failure the error is only logged and onComplete is never invoked.
            Logger.e(TAG, "Cannot download subtitles: ${e.message}")
        }
    }

    fun removeCachedResource(url: String) {
        // Builds the key the same way CacheDataSource does by default, so it matches entries
        // written without a custom key.
        val key = DataSpec(Uri.parse(url)).let { CacheKeyFactory.DEFAULT.buildCacheKey(it) }
        downloadCache.removeResource(key)
    }

    private fun buildCronetDataSourceFactory(): CronetDataSource.Factory {
        return CronetDataSource.Factory(
            CronetEngineWrapper(appContext, userAgent, false),
            Executors.newSingleThreadExecutor()
        )
    }

    private fun buildDefaultHttpDataSourceFactory(): DefaultHttpDataSource.Factory {
        return DefaultHttpDataSource.Factory().setUserAgent(userAgent)
    }

    // Reads from the given cache without writing new data into it.
    private fun buildReadOnlyCacheDataSource(
        upstreamFactory: DataSource.Factory,
        cache: Cache
    ): CacheDataSource.Factory {
        // With no write sink, misses are streamed from upstream without being stored, and a failed
        // cache read falls back to upstream instead of failing playback.
        return CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setCacheWriteDataSinkFactory(null)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    companion object {
        private val TAG = "OfflineProvider"
    }
}
