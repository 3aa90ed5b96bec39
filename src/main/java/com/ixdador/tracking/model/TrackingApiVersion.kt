/*
 * Holds the tracking API version that is written into each session's init data.
 */
package com.ixdador.tracking.model

internal const val TRACKING_API_VERSION = "V1"
