package o

import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool
import java.util.concurrent.TimeUnit

/**
 * Wrapper class for ConnectionPool to encapsulate its creation and configuration.
 */
class ConnectionPoolWrapper(
    private val delegate: RealConnectionPool,
) {

    /**
     * Creates a pool with the given max idle connection count and keep-alive duration.
     */
    constructor(maxIdleConnections: Int, keepAliveDuration: Long, timeUnit: TimeUnit) : this(
        RealConnectionPool(TaskRunner.INSTANCE, maxIdleConnections, keepAliveDuration, timeUnit),
    )

    /**
     * Convenience constructor with default parameters.
     * Configures a connection pool with 5 max idle connections and 5 minute keep-alive.
     */
    constructor() : this(5, 5L, TimeUnit.MINUTES)

    /**
     * Returns the underlying pool instance.
     *
     * @return The pool used by this wrapper
     */
    fun connectionPool(): RealConnectionPool = delegate
}
