/*
 * Fans out each network call event to an ordered list of listeners, so several observers can watch
 * one call through a single Listener slot. The Factory builds one composite per call: it asks
 * every listener factory for a fresh listener for that call, then appends the fixed listeners
 * shared across all calls. Each override forwards its arguments unchanged, walking the list front
 * to back, so factory-made listeners hear every event before the fixed ones. The only state is the
 * list handed in at construction. If a listener throws, forEach stops there, the remaining
 * listeners miss that event, and the exception reaches whoever raised the event.
 */
package com.npaw.balancer.utils.network

import o.CallInfo
import o.ConnectionInfo
import o.Listener
import o.ProtocolInfo
import o.RequestInfo
import o.ResponseInfo
import o.SecureSession
import o.Url
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy

/**
 * Forwards every event callback to each of the given listeners, in order.
 */
internal class CompositeEventListener(
    private val listeners: List<Listener>
) : Listener() {

    /**
     * Lets callers pass listeners directly instead of building a list; asList wraps the vararg
     * array as the list that all forwarding walks.
     */
    internal constructor(vararg listeners: Listener) : this(listeners.asList())

    /**
     * Both lists default to empty, so a Factory built with no arguments creates composites that
     * forward every event to nobody.
     */
    class Factory(
        private val eventListenerFactories: List<Listener.ListenerFactory> = emptyList(),
        private val listeners: List<Listener> = emptyList(),
    ) : Listener.ListenerFactory {
        override fun create(call: CallInfo): Listener {
            // Each factory is asked once per call, in list order, so every call gets its own
            // listeners from them while the fixed listeners are shared.
            val factoryListeners = eventListenerFactories.map { it.create(call) }

            // Factory listeners come first; for example factories [F1, F2] and listeners [L] give
            // the forwarding order F1's listener, F2's listener, then L.
            return CompositeEventListener(listeners = factoryListeners + listeners)
        }
    }

    /**
     * Every override below follows this pattern: the same arguments go to each listener in list
     * order, with nothing filtered, changed or returned.
     */
    override fun callStart(call: CallInfo) {
        listeners.forEach {
            it.callStart(call)
        }
    }

    override fun proxySelectStart(call: CallInfo, url: Url) {
        listeners.forEach {
            it.proxySelectStart(call, url)
        }
    }

    override fun proxySelectEnd(call: CallInfo, url: Url, proxies: List<Proxy>) {
        listeners.forEach {
            it.proxySelectEnd(call, url, proxies)
        }
    }

    override fun dnsStart(call: CallInfo, domainName: String) {
        listeners.forEach {
            it.dnsStart(call, domainName)
        }
    }

    override fun dnsEnd(call: CallInfo, domainName: String, inetAddressList: List<InetAddress>) {
        listeners.forEach {
            it.dnsEnd(call, domainName, inetAddressList)
        }
    }

    override fun connectStart(call: CallInfo, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        listeners.forEach {
            it.connectStart(call, inetSocketAddress, proxy)
        }
    }

    override fun secureConnectStart(call: CallInfo) {
        listeners.forEach {
            it.secureConnectStart(call)
        }
    }

    /**
     * The handshake may be null and is passed through as is, so each listener has to cope with a
     * null session itself.
     */
    override fun secureConnectEnd(call: CallInfo, handshake: SecureSession?) {
        listeners.forEach {
            it.secureConnectEnd(call, handshake)
        }
    }

    override fun connectEnd(
        call: CallInfo,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: ProtocolInfo?
    ) {
        // The protocol may be null here and in connectFailed; it is forwarded without any check or
        // default.
        listeners.forEach {
            it.connectEnd(call, inetSocketAddress, proxy, protocol)
        }
    }

    override fun connectFailed(
        call: CallInfo,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: ProtocolInfo?,
        ioe: IOException
    ) {
        listeners.forEach {
            it.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
        }
    }

    override fun connectionAcquired(call: CallInfo, connection: ConnectionInfo) {
        listeners.forEach {
            it.connectionAcquired(call, connection)
        }
    }

    override fun connectionReleased(call: CallInfo, connection: ConnectionInfo) {
        listeners.forEach {
            it.connectionReleased(call, connection)
        }
    }

    override fun requestHeadersStart(call: CallInfo) {
        listeners.forEach {
            it.requestHeadersStart(call)
        }
    }

    override fun requestHeadersEnd(call: CallInfo, request: RequestInfo) {
        listeners.forEach {
            it.requestHeadersEnd(call, request)
        }
    }

    override fun requestBodyStart(call: CallInfo) {
        listeners.forEach {
            it.requestBodyStart(call)
        }
    }

    /**
     * The byte count goes unchanged to each listener; the composite keeps no totals of its own.
     */
    override fun requestBodyEnd(call: CallInfo, byteCount: Long) {
        listeners.forEach {
            it.requestBodyEnd(call, byteCount)
        }
    }

    override fun requestFailed(call: CallInfo, ioe: IOException) {
        listeners.forEach {
            it.requestFailed(call, ioe)
        }
    }

    override fun responseHeadersStart(call: CallInfo) {
        listeners.forEach {
            it.responseHeadersStart(call)
        }
    }

    override fun responseHeadersEnd(call: CallInfo, response: ResponseInfo) {
        listeners.forEach {
            it.responseHeadersEnd(call, response)
        }
    }

    override fun responseBodyStart(call: CallInfo) {
        listeners.forEach {
            it.responseBodyStart(call)
        }
    }

    override fun responseBodyEnd(call: CallInfo, byteCount: Long) {
        listeners.forEach {
            it.responseBodyEnd(call, byteCount)
        }
    }

    override fun responseFailed(call: CallInfo, ioe: IOException) {
        listeners.forEach {
            it.responseFailed(call, ioe)
        }
    }

    override fun callEnd(call: CallInfo) {
        listeners.forEach {
            it.callEnd(call)
        }
    }

    /**
     * Every listener receives the same IOException instance, so a listener that changes it affects
     * what later listeners see.
     */
    override fun callFailed(call: CallInfo, ioe: IOException) {
        listeners.forEach {
            it.callFailed(call, ioe)
        }
    }

    override fun canceled(call: CallInfo) {
        listeners.forEach {
            it.canceled(call)
        }
    }

    override fun satisfactionFailure(call: CallInfo, response: ResponseInfo) {
        listeners.forEach {
            it.satisfactionFailure(call, response)
        }
    }

    override fun cacheHit(call: CallInfo, response: ResponseInfo) {
        listeners.forEach {
            it.cacheHit(call, response)
        }
    }

    override fun cacheMiss(call: CallInfo) {
        listeners.forEach {
            it.cacheMiss(call)
        }
    }

    /**
     * Any Listener callback not overridden in this class runs the base Listener's version and is
     * not forwarded to the listeners.
     */
    override fun cacheConditionalHit(call: CallInfo, cachedResponse: ResponseInfo) {
        listeners.forEach {
            it.cacheConditionalHit(call, cachedResponse)
        }
    }
}
