/*
 * Turns a TrackingEvent into a TrackingPayload and passes it, with the event, to
 * TrackingService.send, returning that call's Completable. create takes ids, tag and frame count
 * from the event, and media fields from its MediaItem. It takes app details from adder and device
 * details from setter. The title comes from MediaItem.dispatch, and the user agent comes from a
 * setter method found by reflection. A missing stream type falls back to one guessed from the
 * stream URL.
 */
package tracking

import io.reactivex.Completable

/**
 * list sends the payload, adder supplies app name and version, and setter supplies device id, OS,
 * model, brand and network details.
 */
class TrackingPayloadSender(private val list: TrackingService, private val adder: AppInfoProvider, private val setter: DeviceInfoProvider) {
    companion object {
        private val encodedBytes: ByteArray = byteArrayOf()

        private const val ENCODING_KEY: Int = 152

        // Decodes a string from encodedBytes and stores it in out[0]
        private fun decodeString(lengthKey: Short, offset: Int, seedKey: Short, out: Array<Any?>) {
            val lengthOffset = lengthKey * 7
            var value = 111 - seedKey * 14
            val data = encodedBytes
            var index = offset + 4
            // The output length is 21 minus seven times lengthKey, so a lengthKey of 0 gives 21
            // bytes and 1 gives 14.
            val result = ByteArray(21 - lengthOffset)
            val last = 20 - lengthOffset
            var position = -1
            if (data == null) {
                position = -1
                value = value + -index + 2
            }
            // Each pass stores the running value as one byte and returns once the last slot is
            // filled. Otherwise it adjusts value by two minus the next byte of data.
            while (true) {
                index++
                position++
                result[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one character, so the string has the
                    // same length as result.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value = value + -data[index] + 2
            }
        }
    }

    fun create(message: TrackingEvent): Completable {
        val media = message.payload
        val eventId = message.message
        val deviceId = setter.deviceId()
        val frameCount = message.frameCount
        val duration = media.duration()
        val traceId = message.traceId
        val spanId = message.spanId
        val contentId = media.contentId()
        // The media item is the only argument, with its identity hash as the last value; the
        // result is cast to String, so any other result type throws ClassCastException.
        val title = MediaItem.dispatch(arrayOf<Any?>(media), 1270466726, -1270466726, System.identityHashCode(media)) as String
        val description = media.description()
        val streamUrl = media.streamUrl()
        val appVersion = adder.appVersion()
        val reportedType = media.streamType()
        // When the media item reports no stream type, detectStreamType is tried on its URL, and
        // that may also give null.
        val streamType = reportedType ?: detectStreamType(media.streamUrl())
        val osVersion = setter.osVersion()
        val osName = setter.osName()
        val appName = adder.appName()
        val deviceModel = setter.deviceModel()
        val deviceBrand = setter.deviceBrand()
        val networkType = setter.networkType()
        // Reads the remaining value through a method looked up by name
        val userAgent = try {
            // The class and method names come from decodeString using bytes at fixed positions of
            // encodedBytes. The method is then called with no arguments on setter, and its result
            // is cast to String?.
            val data = encodedBytes
            val first = data[27]
            val second = data[17]
            val className = arrayOfNulls<Any>(1)
            decodeString((-first).toByte().toShort(), first.toInt(), second.toShort(), className)
            val target = Class.forName(className[0] as String)
            val methodName = arrayOfNulls<Any>(1)
            decodeString(data[17].toShort(), (-data[20]).toByte().toInt(), (-data[27]).toByte().toShort(), methodName)
            target.getMethod(methodName[0] as String).invoke(setter) as String?
        } catch (th: Throwable) {
            // Method.invoke wraps an exception from the called method in
            // InvocationTargetException, so the cause is rethrown to surface that error; a
            // throwable with no cause is rethrown as is.
            val cause = th.cause
            if (cause != null) {
                throw cause
            }
            throw th
        }
        val tag = message.tag
        // customData is always null and suffix always empty here, and contentId is passed as its
        // toString.
        val payload = TrackingPayload(eventId, deviceId, frameCount, duration, traceId, spanId, contentId.toString(), title, description, streamUrl, appVersion, streamType, null, osVersion, osName, appName, deviceModel, deviceBrand, networkType, userAgent, tag, "")
        return list.send(payload, message)
    }

    private fun detectStreamType(url: String): String? {
        // Suffixes are compared ignoring case, and the first matching branch decides the result.
        return if (url.endsWith("", true)) "DASH" else if (url.endsWith("", true)) "" else null
    }
}
