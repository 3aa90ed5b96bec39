/*
 * Gives Java callers a static balancer logger, read through the shared Log object's balancer
 * property.
 */
package com.npaw.balancer.utils.extensions

import com.npaw.shared.extensions.Logger

internal object Log {
    @JvmStatic
    val balancer: Logger get() = com.npaw.shared.extensions.Log.balancer

    val com.npaw.shared.extensions.Log.balancer: Logger get() = balancerLogger
}
