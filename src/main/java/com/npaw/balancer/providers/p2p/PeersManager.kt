/*
 * Coordinates peer-to-peer segment sharing. Connected peers live in a concurrent map keyed by peer
 * id, and finished segments go into a bounded cache that other peers can request. Each incoming
 * data-channel buffer is routed by its type prefix, either to the SegmentDownloader or to the text
 * command handler in onMessage. Peers learn what is cached through SEGMENTS_MAP and
 * NEW_SEGMENT_AVAILABLE messages, and their requests are answered from the cache through the
 * SegmentUploader. A timer evicts old or memory-heavy segments, probePeers measures latency with
 * PING/PONG round trips, and banAndDeletePeers drops idle or failing peers. The cache stays null
 * until setSettings or resetCache runs, and shutdown stops the timer and closes every peer.
 */
package com.npaw.balancer.providers.p2p

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.npaw.balancer.models.api.P2pInfo
import com.npaw.balancer.models.p2p.BoundedHashMap
import com.npaw.balancer.models.p2p.Data
import com.npaw.balancer.models.p2p.DataSourceId
import com.npaw.balancer.models.p2p.DataType
import com.npaw.balancer.models.p2p.MediaPeerCommand
import com.npaw.balancer.models.p2p.SegmentInfo
import com.npaw.balancer.models.stats.FailedRequestType
import com.npaw.balancer.stats.StatsCollector
import com.npaw.balancer.utils.extensions.Log.getBalancer
import com.npaw.p2p.data.PeerDataManager
import com.npaw.p2p.webrtc.PeerConnection
import com.npaw.shared.extensions.Log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield
import common.DecoderState
import common.MapCopier
import common.MessageArray
import common.MessageObject
import common.MessageParser
import common.ReflectionCache
import okhttp3.ResponseBody
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Collections
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.timer

class PeersManager(
    private val statsCollector: StatsCollector
) : PeerDataManager() {

    /**
     * Starting value only: resetCache replaces it with a bound from the settings, or with 60.
     */
    private var maxSegmentsToCache = 30
    /**
     * Null until resetCache runs. While it is null, caching, answering segment requests and
     * sendKeys all do nothing.
     */
    private var segmentCache: BoundedHashMap<String, SegmentInfo>? = null
    private val segmentUploader = SegmentUploader(statsCollector)
    private val segmentDownloader = SegmentDownloader(statsCollector)
    private var p2pSettings: P2pInfo? = null
    /**
     * Daemon timer that first fires 10 s after construction and then every 2 s, running expiration
     * on its own thread. It starts with the object, not with the settings, so it also ticks while
     * the cache is still null and returns early.
     */
    private val segmentExpirationTimer = timer("UpdateStatsTimer", true, 10000L, 2000L) {
        handleSegmentExpiration()
    }
    /**
     * Concurrent map, because peers are added and removed by connection callbacks while other
     * methods iterate over its values.
     */
    private val peersMap: MutableMap<String, PeerManager> = ConcurrentHashMap()
    /**
     * Allows one probe at a time, since each probe replaces currentPeerLatencies and then waits
     * for it to fill.
     */
    private val latencyProbeMutex = Mutex()
    /**
     * Set while a ban pass runs, so a second caller returns at once instead of scanning the same
     * peers again.
     */
    private val isBanning = AtomicBoolean(false)
    /**
     * Number of timed-out segment requests from one peer that gets it banned.
     */
    private val timeoutsForBan = 3
    /**
     * Round-trip times in milliseconds collected from PONG replies during the current probe.
     */
    private var currentPeerLatencies: MutableList<Long> = ArrayList()
    /**
     * Peer ids banned by banAndDeletePeers. Nothing here removes an id, so a ban lasts for the
     * life of this object.
     */
    private val bannedPeers: MutableSet<String> = Collections.synchronizedSet(HashSet())

    fun getMaxSegmentsToCache(): Int {
        return maxSegmentsToCache
    }

    fun getP2pSettings(): P2pInfo? {
        return p2pSettings
    }

    /**
     * Unlike setSettings, this does not rebuild the cache, so a changed cached-segment count only
     * takes effect after resetCache.
     */
    fun setP2pSettings(value: P2pInfo?) {
        p2pSettings = value
        statsCollector.setP2pSettings(value)
    }

    fun setSettings(p2pSettings: P2pInfo?) {
        this.p2pSettings = p2pSettings
        statsCollector.setP2pSettings(p2pSettings)
        resetCache()
    }

    fun resetCache() {
        // The bound comes from the settings, clamped to 0..300, with 0 or a missing value meaning
        // 60. For example, 500 becomes 300, 120 stays 120, and -5 becomes 0 and then 60.
        maxSegmentsToCache = p2pSettings?.getCachedSegmentsCount()?.coerceIn(0, 300).takeUnless { it == null || it == 0 } ?: 60
        // The old cache is emptied and then replaced, so every cached segment is dropped rather
        // than carried over into the new bound.
        segmentCache?.run {
            clear() //clear old cache
        }
        segmentCache = BoundedHashMap<String, SegmentInfo>(maxSegmentsToCache)
    }

    fun segmentCacheEntries(): Int {
        return segmentCache?.size ?: 0
    }

    fun segmentCacheSize(): Long {
        // Returns the total payload in bytes. It sums over a copy of the values and looks each id
        // up again, so a segment removed in the meantime counts as 0.
        return segmentCache?.valuesCopy()?.sumOf { segment -> (segmentCache?.get(segment.getId())?.getData()?.size ?: 0).toLong() } ?: 0L
    }

    fun getBannedPeers(): Set<String> {
        return bannedPeers
    }

    fun getPeersMapSize(): Int {
        return peersMap.size
    }

    override fun connectedPeer(peer: PeerConnection) {
        // Connections without an id are ignored.
        val peerId = peer.getId() ?: return
        // Any existing manager for the same id is closed before it is replaced, so a reconnecting
        // peer does not leave its old connection open.
        peersMap[peerId]?.closeConnection()
        peersMap[peerId] = PeerManager(peer)
        statsCollector.onPeerConnected(peerId, peersMap.size)
    }

    override fun onConnect(connectTime: Long?) {
        statsCollector.onConnected(connectTime)
    }

    override fun disconnectedPeer(peerId: String) {
        Log.getBalancer().debug("P2P: disconnectedPeer $peerId")
        // For an unknown id, remove returns null and nothing is closed, but the new peer count is
        // still reported.
        peersMap.remove(peerId)?.closeConnection()
        statsCollector.onPeerDisconnected(peerId, peersMap.size)
    }

    /**
     * An entry whose data is not yet initialised counts as a miss.
     */
    fun hasCache(dataSpecKey: String): SegmentInfo? {
        val segment = segmentCache?.get(dataSpecKey)
        if (segment != null && segment.isDataInitialized()) return segment
        return null
    }

    /**
     * Returns the first peer, in map iteration order, that advertises the key. Returns null when
     * P2P is disabled or no settings are set.
     */
    fun hasSegment(dataSpecKey: String): PeerManager? {
        val enabled = p2pSettings?.getEnabled()
        val isEnabled = enabled == true
        if (isEnabled) {
            peersMap.values.forEach { peer ->
                if (peer.hasSegment(dataSpecKey)) return peer
            }
        }
        return null
    }

    /**
     * Pings a snapshot of all peers and averages the PONG round trips that arrive before the
     * timeout. For example, if three peers are pinged and two answer in 40 ms and 60 ms, the wait
     * times out and the result is 50.0. Returns null when P2P is disabled or no one answered.
     */
    suspend fun probePeers(ioDispatcher: CoroutineDispatcher, timeoutMilliseconds: Long): Double? {
        val enabled = p2pSettings?.getEnabled()
        val isEnabled = enabled == true
        if (!isEnabled) return null
        return withContext(ioDispatcher) {
            latencyProbeMutex.withLock {
                // The snapshot fixes how many replies are expected, even if peers join or leave
                // during the wait.
                val sendPeers = MapCopier.copy(peersMap).values
                currentPeerLatencies = ArrayList()
                sendPeers.forEach {
                    sendPing(it)
                }
                withTimeoutOrNull(timeoutMilliseconds) {
                    // Wait until every pinged peer has answered
                    while (currentPeerLatencies.size < sendPeers.size) {
                        // Yields the coroutine between checks. withTimeoutOrNull ends the wait if
                        // some peers never answer.
                        yield()
                    }
                }
                currentPeerLatencies.takeIf { it.isNotEmpty() }?.average()
            }
        }
    }

    fun getTimeoutsForBan() : Int {
        return timeoutsForBan
    }

    /**
     * Bans a peer that holds no segments once its last segment message is over 30 s old and it
     * sent fewer than 2 such messages, or once that message is over 120 s old. For example, at 40
     * s a peer with 1 message is banned but one with 3 messages is kept. Any peer is also banned
     * after timeoutsForBan timeouts.
     */
    fun banAndDeletePeers() {
        if (isBanning.getAndSet(true)) return
        try {
            // Ids are collected first and removed after the loop, so the map is not changed while
            // its values are being iterated.
            val peersToDelete = mutableListOf<String>()
            val iterator = peersMap.values.iterator()
            while (iterator.hasNext()) {
                val peer = iterator.next()
                if (!bannedPeers.contains(peer.getPeerId())) {
                    if (peer.segmentIdsSize() == 0) {
                        val timeSinceLastMsg = System.currentTimeMillis() - peer.getLastSegmentMessage()
                        // Ban peer without segments if timeSinceLastMsg > 30s and it sent fewer than 2 segment messages
                        // Ban peer without segments if timeSinceLastMsg > 120s
                        if (timeSinceLastMsg > 30000 && (peer.getSegmentMessages() < 2 || timeSinceLastMsg > 120000)) {
                            val peerId = peer.getPeerId()
                            if (peerId != null) {
                                bannedPeers.add(peerId)
                                peersToDelete.add(peerId)
                            }
                            peer.closeConnection()
                            // Skips the timeout check, so an already banned peer is not banned a
                            // second time.
                            continue
                        }
                    }
                    if (peer.getTimedOutSegments() >= timeoutsForBan) {
                        Log.getBalancer().warn("P2P: Banning peer ${peer.getPeerId()} because of $timeoutsForBan timeouts!")
                        val peerId = peer.getPeerId()
                        if (peerId != null) {
                            bannedPeers.add(peerId)
                            peersToDelete.add(peerId)
                        }
                        peer.closeConnection()
                    }
                }
            }

            // disconnectedPeer removes each banned peer from the map and reports the new peer
            // count.
            peersToDelete.forEach { peerId ->
                disconnectedPeer(peerId)
            }
        } finally { isBanning.set(false) }
    }

    /**
     * Stores the segment only if at least 64 MB of heap is free and free heap is at least 2.5
     * times the segment size. The segment size is in whole MB through integer division, so a
     * 10,000,000-byte segment needs 25 MB. Storing also needs P2P enabled and consume-only
     * explicitly false.
     */
    fun cacheSegmentIfAvailableHeap(segmentInfo: SegmentInfo) {
        val segmentSizeMB = segmentInfo.getData().size / 1000000
        val heapAvailableMB = availableHeap()
        val minimumReqHeap = 64L
        if (heapAvailableMB < minimumReqHeap) {
            return
        }

        val minimumHeapToStore = segmentSizeMB * 2.5
        if (heapAvailableMB < minimumHeapToStore) {
            return
        }

        val cacheSizeMB = segmentCacheSize() / 1000000.0
        val cacheEntries = segmentCacheEntries()

        val enabled = p2pSettings?.getEnabled()
        val isEnabled = enabled == true
        // A null consume-only setting is treated like true, so nothing is cached until it is set
        // to false.
        if (!isEnabled || p2pSettings?.getConsumeOnly() != false) return
        Log.getBalancer().debug(
            "P2P: Storing new segment to cache ${segmentInfo.getUrl()} with ID ${segmentInfo.getId()} - Segment ${segmentInfo.getData().size / 1000000.0}MB" +
                    "\nCached segments ->  $cacheSizeMB$cacheEntries files\n ${memoryInfo()}"
        )

        // A segment with the same id replaces the earlier entry.
        segmentCache?.put(segmentInfo.getId(), segmentInfo)
    }

    /**
     * Runs two passes in least-recently-used order. The first pass removes segments whose last use
     * is older than the expiration and stops at the first fresh one. For example, with the
     * 5-minute default, last use at 100,000 ms and now at 450,000 ms, the segment expires. The
     * second pass runs only when free heap is at or below 64 MB and removes segments until its
     * release counter reaches zero.
     */
    private fun handleSegmentExpiration() {
        val segmentCache = segmentCache ?: return
        if (segmentCache.isEmpty()) return
        // Any exception ends the pass with a warning. An uncaught exception would end the
        // java.util.Timer thread and stop all later expiration.
        try {
            val sortedSegments = segmentCache.entries.sortedBy { it.value.getLastUsedAt() }
            var timeNow = SystemClock.elapsedRealtime()
            // The setting is used directly as milliseconds, clamped to at least 0. Zero or a
            // missing value means 5 minutes.
            val expirationTimeMilliseconds = p2pSettings?.getCachedSegmentExpiration()?.coerceAtLeast(0).takeUnless { it == null || it == 0 }?.toLong() ?: 5 * 60 * 1000L
            for (segment in sortedSegments) {
                val key = segment.key
                // Relies on the sort: once one segment is still fresh, every later one is fresh
                // too.
                if (segment.value.getLastUsedAt() + expirationTimeMilliseconds < timeNow) {
                    segmentCache.remove(key)
                    Log.getBalancer().debug("P2P: Deleted segment $key from cache, due expiration. Free heap: ${availableHeap()}")
                } else {
                    break
                }
            }
            val currMem = availableHeap()
            if (currMem > 64L) return
            var minimumReleaseMB = 72L - currMem
            for ((key, _) in sortedSegments) {
                // sortedSegments still lists segments already removed in the first pass. For
                // those, remove returns null and they count as size 0.
                val segmentToDelete = segmentCache.remove(key)
                val segmentSize = segmentToDelete?.getData()?.size ?: 0
                minimumReleaseMB -= segmentSize
                Log.getBalancer().debug("P2P: Deleted segment $key from cache of $segmentSize. Free heap: $currMem")
                if (minimumReleaseMB <= 0) return
            }
        } catch (e: Exception) {
            Log.getBalancer().warn("P2P: Something failed during handleSegmentExpiration()")
        }
    }

    /**
     * Result in MiB: maximum heap minus used heap, so it includes room the heap can still grow
     * into. For example, max 256, total 100 and free 20 give used 80 and a result of 176.
     */
    private fun availableHeap(): Long {
        val runtime: Runtime = Runtime.getRuntime()
        val usedHeap = (runtime.totalMemory() - runtime.freeMemory()) / 1048576L
        val maxHeapSize = runtime.maxMemory() / 1048576L
        return maxHeapSize - usedHeap
    }

    /**
     * Same arithmetic as availableHeap, formatted for log lines.
     */
    private fun memoryInfo(): String {
        val runtime: Runtime = Runtime.getRuntime()
        val usedHeap = (runtime.totalMemory() - runtime.freeMemory()) / 1048576L
        val maxHeapSize = runtime.maxMemory() / 1048576L
        return "Memory info: Available ${(maxHeapSize - usedHeap)}MB / Used ${usedHeap}MB / Max Heap ${maxHeapSize}"
    }

    companion object {
        private val decodeTable = byteArrayOf()
        private const val decodeTableSize = 186
        private var decodeKeyInt: Int = 2128948389
        private var decodeKeyChar: Char = '\u2ca5'
        private var decodeKeyLong: Long = -1397560464758201247L

        private fun decodeName(s: Short, b: Byte, b1: Byte): String {
            val decodeTable = decodeTable
            var i = 121 - b1
            val limit = b * 4 + 1
            var v = s + 4
            val bytes = ByteArray(limit)
            var i1 = 0
            while (true) {
                val index = i1
                i1++
                bytes[index] = i.toByte()
                v++
                if (i1 == limit) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                i += decodeTable[v]
            }
        }

        private fun decodeString(offset: Int, key: CharArray, data: CharArray, table: CharArray, mask: Char, result: Array<Any?>) {
            val state = DecoderState()
            val keyCopy = CharArray(key.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val decoded = CharArray(data.size)
            state.index = 0
            while (state.index < data.size) {
                try {
                    var firstMethod = ReflectionCache.methods[648542905]
                    if (firstMethod == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val length = PointF.length(0.0f, 0.0f)
                        val type = ReflectionCache.loadClass(
                            ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 17976).toChar(),
                            17 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                            (android.os.Process.myTid() shr 22) + 298
                        ) as Class<*>
                        firstMethod = type.getMethod(decodeName(-1, 0, 3), Any::class.java)
                        ReflectionCache.methods[648542905] = firstMethod
                    }
                    val first = (firstMethod as Method).invoke(null, state) as Int

                    var secondMethod = ReflectionCache.methods[-1408447009]
                    if (secondMethod == null) {
                        val blue = Color.blue(0).toChar()
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val length = PointF.length(0.0f, 0.0f)
                        val type = ReflectionCache.loadClass(
                            blue,
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 37,
                            1500 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                        ) as Class<*>
                        secondMethod = type.getMethod(decodeName(-1, 0, 0), Any::class.java)
                        ReflectionCache.methods[-1408447009] = secondMethod
                    }
                    val second = (secondMethod as Method).invoke(null, state) as Int

                    val keyProduct = keyCopy[state.index % 4].code * 32718
                    val tableChar = tableCopy[first]
                    var thirdMethod = ReflectionCache.methods[-751727304]
                    if (thirdMethod == null) {
                        val type = ReflectionCache.loadClass(
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            TextUtils.getTrimmedLength("") + 20,
                            760 - TextUtils.getOffsetBefore("", 0)
                        ) as Class<*>
                        thirdMethod = type.getMethod(decodeName(-1, 0, decodeTable.size.toByte()), Any::class.java,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[-751727304] = thirdMethod
                    }
                    (thirdMethod as Method).invoke(null, state, keyProduct, tableChar.code)

                    val secondProduct = keyCopy[second].code * 32718
                    val secondTableChar = tableCopy[first]
                    var fourthMethod = ReflectionCache.methods[-46525886]
                    if (fourthMethod == null) {
                        val alpha = (Color.alpha(0) + 41286).toChar()
                        val keyCodeOffset = 23 - (KeyEvent.getMaxKeyCode() shr 16)
                        val length = PointF.length(0.0f, 0.0f)
                        val type = ReflectionCache.loadClass(
                            alpha,
                            keyCodeOffset,
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 1181
                        ) as Class<*>
                        fourthMethod = type.getMethod(decodeName(-1, 0, 2), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[-46525886] = fourthMethod
                    }
                    val decodedChar = (fourthMethod as Method).invoke(null, secondProduct, secondTableChar.code) as Char

                    tableCopy[second] = decodedChar
                    keyCopy[second] = state.value
                    val mixed = (keyCopy[second].code xor data[state.index].code).toLong() xor
                            (decodeKeyLong xor 0x44b81d347ee52ca5L) xor
                            (decodeKeyInt.toLong() xor 0x44b81d347ee52ca5L).toInt().toLong() xor
                            (decodeKeyChar.code.toLong() xor 0x44b81d347ee52ca5L).toInt().toChar().code.toLong()
                    decoded[state.index] = mixed.toInt().toChar()
                    state.index++
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result[0] = String(decoded)
        }

        /**
         * Shared by all instances. assignId checks new ids against this set, and removeDataSource
         * takes ids out of it.
         */
        val ASSIGNED_IDENTIFIERS: MutableSet<DataSourceId> = HashSet()
        /**
         * Number of header bytes in front of each data-channel payload.
         */
        private const val DATA_PREFIX_SIZE = 4
        /**
         * Size of the random payload sent by bandwidthTest.
         */
        const val WEBRTC_MAX_MESSAGE_SIZE = 65532

        /**
         * Draws random 2-byte ids, out of 65,536 possible values, until one is not in
         * ASSIGNED_IDENTIFIERS. The draw happens under the companion's lock.
         */
        fun assignId(): DataSourceId {
            var dataSourceId: DataSourceId
            synchronized(this) {
                do {
                    val bytes = ByteArray(2)
                    Random().nextBytes(bytes)
                    dataSourceId = DataSourceId.fromBytes(bytes)
                } while (ASSIGNED_IDENTIFIERS.contains(dataSourceId))
                Log.getBalancer().debug("Assigned DataSourceId $dataSourceId")
            }
            return dataSourceId
        }
    }

    /**
     * Blocks until the downloader knows the incoming size for this key. Returns 0 when no transfer
     * exists for the data source.
     */
    private fun getIncomingSizeBlocking(
        dataSourceId: DataSourceId,
        dataSpecKey: String
    ): Int {
        return segmentDownloader.getDataSpecTransfer(dataSourceId)?.getIncomingSizeBlocking(dataSpecKey) ?: 0
    }

    /**
     * Returns null when no transfer is registered for the id or it has no body yet.
     */
    fun getResponseBody(dataSourceId: DataSourceId): ResponseBody? {
        val transfer = segmentDownloader.getDataSpecTransfer(dataSourceId)
        return transfer?.getResponseBodyOrNull()
    }

    override fun onData(
        sender: PeerConnection, buffer: ByteBuffer
    ) {
        // Uses the backing array directly when there is one. Otherwise it copies the remaining
        // bytes out.
        var byteBufferBytes: ByteArray
        if (buffer.hasArray()) {
            byteBufferBytes = buffer.array()
        } else {
            byteBufferBytes = ByteArray(buffer.remaining())
            buffer.get(byteBufferBytes)
        }

        // The prefix holds the data type in its first byte and the protocol version in its last byte.
        val byteBytes = byteBufferBytes.copyOfRange(0, DATA_PREFIX_SIZE)
        val byteBufferData = byteBufferBytes.copyOfRange(DATA_PREFIX_SIZE, byteBufferBytes.size)
        val dataObject = Data(DataType.parse(byteBytes[0]), byteBufferData)
        val protocolVersion = byteBytes[3]

        val peerId = sender.getId()
        var peerManager: PeerManager? = null
        if (peerId != null) {
            // A manager is created for an unseen sender, so its protocol version is recorded
            // before dispatch. sendNewSegment later uses that version to choose the message
            // format.
            peerManager = peersMap.getOrPut(peerId) { PeerManager(sender) }
        }
        peerManager?.setPeerProtocolVersion(protocolVersion)
        when (dataObject.getType()) {
            DataType.BANDWIDTH_TEST -> {
                Log.getBalancer().debug("P2P: received bandwidth test")
            }
            DataType.SEGMENT -> {
                // The prefix bytes are passed along with the payload, so the downloader receives
                // the header too.
                segmentDownloader.download(byteBytes, dataObject.getData())
            }
            DataType.MESSAGE -> {
                // Command payloads are decoded with the platform default charset.
                onMessage(sender, String(dataObject.getData(), Charset.defaultCharset()))
            }
            else -> {
                Log.getBalancer().debug("P2P: received unknown DataType")
            }
        }
    }

    /**
     * Returns the parsed command. Parse failures, a missing command or an unknown command name
     * return UNKNOWN without acting. A missing data_spec_key stays an empty string, and a missing
     * source key leaves DataSourceId 0.
     */
    fun onMessage(
        peer: PeerConnection,
        metadata: String
    ): MediaPeerCommand {
        val peerId = peer.getId()
        val peerManager = peerId?.let { peersMap.getOrPut(it) { PeerManager(peer) } }

        val message: MessageObject
        val command: String
        try {
            message = MessageParser.parse(metadata).asObject()
            command = message.get("command").asString()
        } catch (e: Exception) {
            Log.getBalancer().error("P2P: received unknown message: $metadata")
            return MediaPeerCommand.UNKNOWN
        }
        Log.getBalancer().debug("PeerMessage: ${peer.getId()} received: $message")
        val mediaPeerCommand: MediaPeerCommand
        mediaPeerCommand = try {
            MediaPeerCommand.valueOf(command)
        } catch (e: Throwable) {
            Log.getBalancer().error("P2P: received unknown command: $command")
            return MediaPeerCommand.UNKNOWN
        }
        var dataSpecKey = ""
        try {
            dataSpecKey = message.get("data_spec_key").asString()
        } catch (e: Throwable) {
        }
        // The field name is produced by decodeString. If the name or the lookup fails, the key
        // stays 0.
        var dataSourceKey: Short = 0
        try {
            val result = arrayOfNulls<Any>(1)
            decodeString(ViewConfiguration.getScrollBarFadeDuration() shr 16, charArrayOf(), charArrayOf(), charArrayOf(),
                (ViewConfiguration.getTapTimeout() shr 16).toChar(), result)
            dataSourceKey = message.get((result[0] as String).intern()).asShort()
        } catch (e: Throwable) {
        }
        val dataSourceId = DataSourceId(dataSourceKey)
        when (mediaPeerCommand) {
            MediaPeerCommand.SEGMENT_REQUEST -> {
                peerManager?.let { onSegmentRequest(it, dataSpecKey, dataSourceId) }
            }
            MediaPeerCommand.NEW_SEGMENT_AVAILABLE -> {
                peerManager?.let { onNewSegment(it, message) }
            }
            MediaPeerCommand.CANCEL_SEGMENT_REQUEST -> {
                segmentUploader.cancelSegmentUpload(dataSourceId)
            }
            MediaPeerCommand.SEGMENT_DATA -> {
                val size = message.get("size").asPrimitive().asInt()
                // Rejects negative sizes and sizes above free heap in bytes. For example, with 100
                // MiB free the limit is 104,857,600 bytes.
                if (size < 0 || size.toLong() > availableHeap() * 1048576L) {
                    Log.getBalancer().warn("P2P: received segment data with unsupported size $size for $dataSpecKey")
                } else {
                    segmentDownloader.prepare(dataSourceId, size, dataSpecKey)
                }
            }
            MediaPeerCommand.SEGMENT_ABSENT -> {
                peerManager?.let {
                    segmentDownloader.cancelSegmentRequest(it, dataSpecKey, FailedRequestType.ABSENT, "absent file")
                }
            }
            MediaPeerCommand.SEGMENTS_MAP -> {
                peerManager?.let { onRemoteKeys(peerManager, message) }
            }
            MediaPeerCommand.PING -> {
                peerManager?.let { onPing(it, message) }
            }
            MediaPeerCommand.PONG -> {
                // A PONG only counts when the sender has an id. The latency itself does not depend
                // on which peer sent it.
                if (peerManager != null) {
                    onPong(message)
                }
            }
            else -> {}
        }
        return mediaPeerCommand
    }

    /**
     * Answers only from the cache, and sends nothing when the key is absent. Refreshing last-used
     * keeps the segment from being evicted soon by either expiration pass.
     */
    private fun onSegmentRequest(sender: PeerManager, dataSpecKey: String?, dataSourceId: DataSourceId) {
        Log.getBalancer().debug("P2P: Answering segment request of $dataSpecKey")
        dataSpecKey?.run {
            Log.getBalancer().debug("P2P: Answered 1 segment request of $dataSpecKey")
            segmentCache?.get(dataSpecKey)?.run {
                Log.getBalancer().debug("P2P: Answered 2 segment request of $dataSpecKey")
                // Set last used time
                setLastUsedAt(SystemClock.elapsedRealtime())
                segmentUploader.sendSegment(sender, this.getData().size, this.getData(), dataSpecKey, dataSourceId)
            }
        }
    }

    /**
     * Sends the request, blocks until the incoming size is known, then clears the pending entry.
     * Returns 0 when no transfer was set up.
     */
    fun requestSegment(peer: PeerManager, dataSpecKey: String, identifier: DataSourceId, readTimeoutMilliseconds: Int): Long {
        segmentDownloader.request(peer, dataSpecKey, identifier, readTimeoutMilliseconds)

        val dataSpecKeySize = getIncomingSizeBlocking(identifier, dataSpecKey)
        segmentDownloader.removeSegmentRequestPending(dataSpecKey)

        return dataSpecKeySize.toLong()
    }

    /**
     * Sends the full list of cached keys to one peer, or to every peer when directPeer is null.
     * Keys are copied into a new set first. If the cache changes during the copy, the error is
     * logged and nothing is sent.
     */
    fun sendKeys(directPeer: PeerManager? = null) {
        val segmentCache = segmentCache
        if (segmentCache.isNullOrEmpty()) return

        val keys = MessageArray()
        try {
            segmentCache.keys.toMutableSet().iterator().forEach {
                it?.run {
                    keys.addString(it)
                }
            }
        } catch (e: ConcurrentModificationException) {
            Log.getBalancer().error(e.stackTraceToString())
            return
        }
        val out = MessageObject()
        out.putString("command", MediaPeerCommand.SEGMENTS_MAP.toString())
        out.putElement("keys", keys)

        if (directPeer != null) {
            Log.getBalancer()
                .debug("P2P: sending ${keys.size()} available keys to peer ${directPeer.getPeerId()}")
            directPeer.sendMessage(out.toString())
        } else {
            if (peersMap.isNotEmpty()) {
                Log.getBalancer()
                    .debug("P2P: sending ${keys.size()} available keys to active peers")
            }

            for (peer in peersMap.values) {
                peer.sendMessage(out.toString())
            }
        }
    }

    /**
     * Peers on protocol version 1 or later get this single-segment notice. Peers on older versions
     * get the whole key map through sendKeys.
     */
    fun sendNewSegment(segmentId: String, size: Long, createdAt: Long, directPeer: PeerManager? = null) {
        val message = MessageObject()
        message.putString("command", MediaPeerCommand.NEW_SEGMENT_AVAILABLE.toString())
        message.putString("data_spec_key", segmentId)
        message.putNumber("size", size)
        message.putNumber("ss", maxSegmentsToCache)
        message.putNumber("", createdAt)

        if (directPeer != null) {
            Log.getBalancer().debug("P2P: sending new segment $segmentId available to peer ${directPeer.getPeerId()}")
            directPeer.sendMessage(message.toString())
        } else {
            if (peersMap.isNotEmpty()) {
                Log.getBalancer().debug("P2P: sending new segment $segmentId available to active peers")
            }

            for (peer in peersMap.values) {
                // Peers on older protocol versions get the full key map instead
                if (peer.getPeerProtocolVersion() >= 1) {
                    peer.sendMessage(message.toString())
                    continue
                }
                sendKeys(peer)
            }
        }
    }

    /**
     * The timestamp under "0" comes from this device's elapsed-realtime clock. onPing echoes it
     * back unchanged and onPong subtracts it on this same device, so the clocks of the two devices
     * never need to agree.
     */
    private fun sendPing(peer : PeerManager) {
        val pingMessage = MessageObject()
        pingMessage.putString("command", MediaPeerCommand.PING.toString())
        val result = arrayOfNulls<Any>(1)
        decodeString(-1 - TextUtils.indexOf("", '0'), charArrayOf(), charArrayOf(), charArrayOf(),
            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), result)
        pingMessage.putString((result[0] as String).intern(), "")
        pingMessage.putNumber("0", SystemClock.elapsedRealtime())
        peer.sendMessage(pingMessage.toString())
    }

    /**
     * Replaces the peer's whole set of remote keys rather than merging into it.
     */
    private fun onRemoteKeys(
        manager: PeerManager,
        message: MessageObject
    ) {
        val newKeys = HashSet<String>()
        message.get("keys").asArray().forEach {
            newKeys.add(it.asPrimitive().asString())
        }
        val keys = newKeys
        manager.setRemoteKeys(keys)
    }

    private fun onNewSegment(manager: PeerManager,
                             message: MessageObject) {
        // Records one newly announced key for the peer without replacing the keys it already
        // advertised.
        val dataspecKey = message.get("data_spec_key").asPrimitive().asString()
        val segmentSize = message.get("ss").asPrimitive().asInt()
        manager.addSegment(dataspecKey, segmentSize)
    }

    private fun onPing(
        manager: PeerManager,
        payload: MessageObject
    ) {
        // Echoes the sender's timestamp unchanged, so the sender can compute the round trip
        // against its own clock.
        val timestamp = payload.get("0").asPrimitive().asLong()
        val payloadPong = MessageObject()
        payloadPong.putString("command", MediaPeerCommand.PONG.toString())
        payloadPong.putNumber("0", timestamp)
        manager.sendMessage(payloadPong.toString())
    }

    private fun onPong(
        payload: MessageObject
    ) {
        // Round trip in milliseconds. For example, a ping sent at 5,000 and answered at 5,045 adds
        // 45 to the current probe.
        val timestamp = payload.get("0").asPrimitive().asLong()
        val diff = SystemClock.elapsedRealtime() - timestamp
        currentPeerLatencies.add(diff)
    }


    /**
     * Sends one full-size message of random bytes to the peer.
     */
    private fun bandwidthTest(peer: PeerManager) {
        val byteArray = ByteArray(WEBRTC_MAX_MESSAGE_SIZE)
        val random = Random()
        random.nextBytes(byteArray)
        peer.sendBandwidthTest(byteArray)
    }

    /**
     * Frees the id so assignId can hand it out again.
     */
    fun removeDataSource(identifier: DataSourceId) {
        ASSIGNED_IDENTIFIERS.remove(identifier)
    }

    /**
     * Sends the full key map as soon as the channel opens, so a new peer learns the cache contents
     * without waiting for the next announcement.
     */
    override fun onDataChannelOpened(peerConnection: PeerConnection) {
        val peerId = peerConnection.getId()
        if (peerId != null) {
            val peerManager = peersMap.getOrPut(peerId) { PeerManager(peerConnection) }
            sendKeys(peerManager)
        }
    }

    override fun onJoined() {
        statsCollector.resetValues()
    }

    fun closeDownload(dataSourceId: DataSourceId, dataSpecKey: String) {
        segmentDownloader.closeDownload(dataSourceId, dataSpecKey)
    }

    /**
     * The timer is cancelled first so it cannot run on a cache being torn down. Setting the cache
     * to null makes later caching and key sending do nothing. Banned ids are kept.
     */
    fun shutdown() {
        segmentExpirationTimer.cancel()
        segmentCache?.clear()
        segmentCache = null
        peersMap.forEach {
            it.value.closeConnection()
        }
        peersMap.clear()
    }
}
