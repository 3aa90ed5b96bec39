package o

/**
 * Object responsible for lazy initialization of tracking components.
 */
object TrackingComponents {
    // Singleton instances
    @Volatile
    private var sessionTrackerInstance: SessionTracker? = null
    /**
     * Only sessionTracker() takes the lock; this field and the two below are read and written
     * without it, so concurrent first calls may create duplicates.
     */
    private var sessionManagerInstance: SessionManager? = null
    private var sessionTrackerProviderInstance: SessionTrackerProvider? = null
    private var eventTrackerInstance: EventTracker? = null

    /**
     * Locking on the object makes the tracker a true single instance; the manager, provider and
     * event tracker all wrap this same instance.
     */
    fun sessionTracker(): SessionTracker = synchronized(this) {
        sessionTrackerInstance ?: createSessionTracker().also { sessionTrackerInstance = it }
    }

    /**
     * The tracker's remote service comes from ApiClient, so the first call here also builds the
     * HTTP client stack.
     */
    private fun createSessionTracker(): SessionTracker = SessionTrackerImpl(ApiClient.trackingService())

    /**
     * Provides a lazily initialized SessionManager instance.
     *
     * @param sessionListener The session listener.
     * @return The SessionManager instance.
     */
    fun sessionManager(
        sessionListener: SessionListener,
        sessionConfig: SessionConfig,
    ): SessionManager = sessionManagerInstance ?: createSessionManager(sessionListener, sessionConfig).also { sessionManagerInstance = it }

    /**
     * Creates a new SessionManager instance.
     *
     * @param sessionListener The session listener.
     * @return The SessionManager instance.
     */
    private fun createSessionManager(
        sessionListener: SessionListener,
        sessionConfig: SessionConfig,
    ): SessionManager = SessionManager(sessionTracker(), sessionListener, sessionConfig)

    /**
     * Provides a lazily initialized SessionTrackerProvider instance.
     * @return The SessionTrackerProvider instance.
     */
    fun sessionProvider(): SessionTrackerProvider = sessionTrackerProviderInstance ?: createSessionProvider().also {
        // The provider is cached once, so later calls return it even if the tracker were replaced.
        sessionTrackerProviderInstance = it
    }

    /**
     * Creates a new SessionTrackerProvider instance.
     *
     * @return The SessionTrackerProvider instance.
     */
    private fun createSessionProvider(): SessionTrackerProvider = SessionTrackerProvider(sessionTracker())

    /**
     * Provides a lazily initialized EventTracker instance.
     * @return The EventTracker instance.
     */
    fun eventTracker(): EventTracker = eventTrackerInstance ?: createEventTracker().also {
        // Once cached, the same event tracker is returned for the rest of the process.
        eventTrackerInstance = it
    }

    /**
     * Creates a new EventTracker instance.
     *
     * @return The EventTracker instance.
     */
    private fun createEventTracker(): EventTracker = EventTracker(sessionTracker())
}
