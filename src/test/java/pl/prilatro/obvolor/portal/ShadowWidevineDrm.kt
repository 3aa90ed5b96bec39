/*
 * Plain stand-in for the device's Widevine CDM (android.media.MediaDrm), which Robolectric 4.18.1 does not have:
 * the calls media3's DRM sessions and offline licences make (sessions, key request, key response -> key set id,
 * restoring an offline key set, key status, the properties media3 reads). A key request carries the key type and the
 * PSSH as JSON; the licence server's answer (keyType, licenseDuration and playbackDuration in seconds) becomes the
 * session's keys, and an offline one is kept on the device under its key set id. It decrypts nothing. A test
 * registers it: @Config(shadows = [ShadowWidevineDrm::class]).
 */
package pl.prilatro.obvolor.portal

import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import java.util.Base64
import java.util.UUID

@Implements(MediaDrm::class)
class ShadowWidevineDrm {

    /**
     * till is the expiry in epoch seconds, the time the key response arrived plus licenseDuration;
     * playbackSeconds caps the reported playback time.
     */
    private class Licence(val type: String, val till: Long, val playbackSeconds: Long)

    /**
     * Keyed by the session id string; a session maps to null until a key response or a restored
     * key set gives it a licence.
     */
    private val sessions = HashMap<String, Licence?>()
    private val properties = hashMapOf("vendor" to "Stand-in", "version" to "1.0", "securityLevel" to "L3")

    /** The device has Widevine only. */
    @Implementation
    protected fun native_setup(mediaDrm: Any?, uuid: ByteArray, appPackageName: String?) {
        /**
         * MediaDrm passes the scheme UUID as 16 bytes, which are compared with WIDEVINE's byte
         * form; any other scheme fails construction with UnsupportedSchemeException.
         */
        if (!uuid.contentEquals(WIDEVINE)) throw UnsupportedSchemeException("no such scheme")
    }

    @Implementation
    fun openSession(): ByteArray = "session-${++opened}".toByteArray().also { sessions[String(it)] = null }

    @Implementation
    fun closeSession(sessionId: ByteArray) {
        sessions.remove(String(sessionId))
    }

    @Implementation
    fun getKeyRequest(scope: ByteArray, init: ByteArray?, mimeType: String?, keyType: Int, optionalParameters: HashMap<String, String>?): MediaDrm.KeyRequest {
        val type = when (keyType) { MediaDrm.KEY_TYPE_OFFLINE -> "OFFLINE"; MediaDrm.KEY_TYPE_RELEASE -> "RELEASE"; else -> "STREAMING" }
        // The body is JSON such as {"keyType":"OFFLINE","pssh":"..."}; with no init data the pssh
        // key is left out, because JSONObject.put removes a mapping whose value is null.
        val body = JSONObject().put("keyType", type).put("pssh", init?.let { Base64.getEncoder().encodeToString(it) })
        // The request is built by reflection with its data, default URL and request type set
        // directly; every request is an initial one with an empty default URL.
        return ReflectionHelpers.callConstructor(MediaDrm.KeyRequest::class.java).also {
            ReflectionHelpers.setField(it, "mData", body.toString().toByteArray())
            ReflectionHelpers.setField(it, "mDefaultUrl", "")
            ReflectionHelpers.setField(it, "mRequestType", MediaDrm.KeyRequest.REQUEST_TYPE_INITIAL)
        }
    }

    /** The licence server's [response] gives the session [scope] its keys; an offline licence's key set id is returned. */
    @Implementation
    fun provideKeyResponse(scope: ByteArray, response: ByteArray): ByteArray {
        val answer = JSONObject(String(response))
        // For an answer with licenseDuration 3600 arriving 1000 s after the epoch, till is 4600.
        // keyType, licenseDuration and playbackDuration must all be present, or JSONObject throws.
        val licence = Licence(answer.getString("keyType"), System.currentTimeMillis() / 1000 + answer.getLong("licenseDuration"), answer.getLong("playbackDuration"))
        sessions[String(scope)] = licence
        // Only offline licences get a key set id; any other type returns an empty array.
        if (licence.type != "OFFLINE") return ByteArray(0)
        // Ids count up from the number of stored offline licences: the first is keyset-1, the
        // second keyset-2.
        return "keyset-${offline.size + 1}".toByteArray().also { offline[String(it)] = licence }
    }

    @Implementation
    fun restoreKeys(sessionId: ByteArray, keySetId: ByteArray) {
        // Restoring copies the stored offline licence into the session; an unknown key set id
        // throws IllegalArgumentException.
        sessions[String(sessionId)] = offline[String(keySetId)] ?: throw IllegalArgumentException("no key set ${String(keySetId)}")
    }

    @Implementation
    fun queryKeyStatus(sessionId: ByteArray): HashMap<String, String> {
        // A session with no licence reports no key status at all.
        val licence = sessions[String(sessionId)] ?: return HashMap()
        // The remaining time counts down to 0 and stays there once till has passed.
        val left = (licence.till - System.currentTimeMillis() / 1000).coerceAtLeast(0)
        return hashMapOf("LicenseType" to licence.type, "LicenseDurationRemaining" to "$left",
            "PlaybackDurationRemaining" to "${minOf(left, licence.playbackSeconds)}")
    }

    @Implementation
    fun getPropertyString(name: String): String = properties[name] ?: throw IllegalArgumentException(name)

    @Implementation
    fun setPropertyString(name: String, value: String) {
        properties[name] = value
    }

    companion object {
        private val WIDEVINE = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed").let {
            // The UUID's most and then least significant bits, written big-endian into 16 bytes.
            java.nio.ByteBuffer.allocate(16).putLong(it.mostSignificantBits).putLong(it.leastSignificantBits).array()
        }
        /**
         * The counter and the offline map live in the companion, so they outlive each MediaDrm
         * instance, and a new instance can restore a key set stored by an earlier one.
         */
        private var opened = 0

        /** The device's offline licences by key set id. */
        private val offline = HashMap<String, Licence>()
    }
}
