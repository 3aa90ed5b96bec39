/*
 * Decrypts Base64 AES-CBC ciphertext into trimmed UTF-8 text, given a hex-encoded key and IV; any
 * failure is logged and yields null.
 */
package pl.draribex.foapp.data.source.ixdador.helper

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okio.ByteString.Companion.decodeHex
import timber.log.Timber

/**
 * Fixes the key argument, so callers pass only the IV.
 */
fun String.takeIfValid(iv: String?): String? = takeIfValid(iv, "AES_KEY_HEX_PLACEHOLDER")

fun String.takeIfValid(iv: String?, key: String? = "DEFAULT_AES_KEY_HEX_PLACEHOLDER"): String? {
    // A missing key or IV returns null before any cipher work.
    if (key == null || iv == null) return null
    // Bad hex, bad Base64, a wrong IV length or a padding mismatch all throw inside this block and
    // end as null.
    return runCatching {
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(
                key.decodeHex()
                    .toByteArray(), "AES"
            ),
            IvParameterSpec(iv.decodeHex().toByteArray())
        )
        cipher.doFinal(Base64.decode(this, Base64.DEFAULT))
    }.onFailure {
        Timber.e(it)
    }.getOrNull()
        ?.toString(Charsets.UTF_8)
        ?.trim()
}
