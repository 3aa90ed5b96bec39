/*
 * Immutable value holder for the identifiers, product, content and client-environment details of
 * one tracking session; as a data class it gets value-based equality and copy().
 */
package com.ixdador.tracking.model.internal

import androidx.annotation.RestrictTo

/**
 * Restricted to this library; most optional fields default to null and trackingApiVersion to "V1",
 * but playerVersion has no default and must always be passed, even as null.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal data class TrackingSessionInitData(
    val sessionId: String,
    val deviceId: String,
    val customerId: Int,
    val duration: Int,
    val subscriberId: String? = null,
    val subscriberProfileId: String? = null,
    val productId: String,
    val productType: String,
    val productTitle: String? = null,
    val url: String,
    val rendererType: String,
    val mimeType: String? = null,
    val referrer: String? = null,
    val platform: String? = null,
    val terminal: String? = null,
    val playerVersion: String?,
    val os: String? = null,
    val osVersion: String? = null,
    val maker: String? = null,
    val agent: String? = null,
    val agentVersion: String? = null,
    val trackingApiVersion: String = "V1"
)
