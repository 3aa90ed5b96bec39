package o

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.ixdador.tracking.service.TrackingRemoteService
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * Singleton object for lazy initialization of API client components.
 */
object ApiClient {
    /**
     * These caches are plain fields with no locking, so two threads calling client(), retrofit()
     * or trackingService() at once can each build their own instance.
     */
    private var clientInstance: OkHttpClient? = null
    /**
     * The Retrofit instance is built with client(), so every call it makes shares the single
     * OkHttpClient and its one-connection pool.
     */
    private var retrofitInstance: Retrofit? = null
    /**
     * The service is created from retrofit(), so requesting it first also builds the Retrofit
     * instance and the client.
     */
    private var trackingServiceInstance: TrackingRemoteService? = null

    /**
     * Provides lazily initialized OkHttpClient instance.
     */
    fun client(): OkHttpClient = clientInstance ?: createClient().also { clientInstance = it }

    /**
     * Creates a new OkHttpClient instance with the configured connection pool and timeouts.
     */
    private fun createClient(): OkHttpClient =
        OkHttpClient.Builder()
            .connectionPool(ConnectionPoolWrapper(1, 48L, TimeUnit.SECONDS))
            .ArtificialStackFrames(30, TimeUnit.SECONDS)
            .coroutineBoundary(30, TimeUnit.SECONDS)
            .accessartificialFrame(30, TimeUnit.SECONDS)
            .coroutineBoundary(true)
            .build()

    /**
     * Provides lazily initialized Retrofit instance.
     */
    fun retrofit(): Retrofit = retrofitInstance ?: createRetrofit().also { retrofitInstance = it }

    /**
     * Creates a new Retrofit instance with the configured client and call adapter.
     */
    private fun createRetrofit(): Retrofit =
        Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("http://base_url_not_used/")
            .client(client())
            .build()

    /**
     * Provides lazily initialized TrackingService instance.
     */
    fun trackingService(): TrackingRemoteService = trackingServiceInstance ?: createTrackingService().also { trackingServiceInstance = it }

    /**
     * Creates a new TrackingService instance using the configured Retrofit.
     */
    private fun createTrackingService(): TrackingRemoteService = retrofit().create(TrackingRemoteService::class.java)
}
