/*
 * Process-wide singleton that forwards every call to one BaseIxdaDorTracking instance.
 */
package com.ixdador.tracking

object IxdaDorTrackingCore : IIxdaDorTrackingCore by BaseIxdaDorTracking()
