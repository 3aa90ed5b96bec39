/*
 * Stand-in for the media and image hosts of the app's backend (stream URLs of the playlist, product
 * images, captcha pictures, the tracking pixel), which can't be had here: the stand-in server
 * generates small files of each kind itself.
 */
package pl.prilatro.obvolor.stubserver

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.Deflater

internal object StubMedia {

    /** A solid-colour PNG of [width] x [height]; the colour is taken from [seed]. */
    fun png(seed: String, width: Int = 32, height: Int = 18): ByteArray {
        val rgb = colour(seed)
        val raw = ByteArrayOutputStream()
        repeat(height) {
            raw.write(0) // filter: none
            repeat(width) { raw.write(rgb shr 16 and 0xff); raw.write(rgb shr 8 and 0xff); raw.write(rgb and 0xff) }
        }
        val deflater = Deflater().apply { setInput(raw.toByteArray()); finish() }
        val compressed = ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        while (!deflater.finished()) compressed.write(buffer, 0, deflater.deflate(buffer))
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        val header = ByteArrayOutputStream().also {
            DataOutputStream(it).apply { writeInt(width); writeInt(height); write(byteArrayOf(8, 2, 0, 0, 0)) }
        }
        chunk(out, "IHDR", header.toByteArray())
        chunk(out, "IDAT", compressed.toByteArray())
        chunk(out, "IEND", ByteArray(0))
        return out.toByteArray()
    }

    /** Colours kept mid-dark, so white text stays readable on them. */
    fun colour(seed: String): Int {
        val h = seed.hashCode()
        return (0x30 + (h and 0x5f) shl 16) or (0x30 + (h shr 8 and 0x5f) shl 8) or (0x30 + (h shr 16 and 0x5f))
    }

    private fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
        val d = DataOutputStream(out)
        d.writeInt(data.size)
        val typeBytes = type.toByteArray(Charsets.US_ASCII)
        d.write(typeBytes)
        d.write(data)
        val crc = CRC32().apply { update(typeBytes); update(data) }
        d.writeInt(crc.value.toInt())
    }

    /** A mono 16-bit PCM WAV file of [seconds] with a tone whose pitch depends on [seed]. */
    fun wav(seed: Int, seconds: Int = 2, sampleRate: Int = 8000): ByteArray {
        val samples = seconds * sampleRate
        val frequency = 220.0 + (seed % 12) * 40.0
        val out = ByteArrayOutputStream()
        fun le32(v: Int) { out.write(v and 0xff); out.write(v shr 8 and 0xff); out.write(v shr 16 and 0xff); out.write(v shr 24 and 0xff) }
        fun le16(v: Int) { out.write(v and 0xff); out.write(v shr 8 and 0xff) }
        out.write("RIFF".toByteArray()); le32(36 + samples * 2); out.write("WAVE".toByteArray())
        out.write("fmt ".toByteArray()); le32(16); le16(1); le16(1); le32(sampleRate); le32(sampleRate * 2); le16(2); le16(16)
        out.write("data".toByteArray()); le32(samples * 2)
        for (i in 0 until samples) le16((Math.sin(2 * Math.PI * frequency * i / sampleRate) * 8000).toInt())
        return out.toByteArray()
    }

    /** WebVTT subtitles: one cue per sentence of [text], two seconds each. */
    fun vtt(text: String): ByteArray {
        val sb = StringBuilder("WEBVTT\n\n")
        text.split(Regex("(?<=[.!?])\\s+")).filter { it.isNotBlank() }.forEachIndexed { i, line ->
            sb.append(String.format("00:00:%02d.000 --> 00:00:%02d.000\n%s\n\n", i * 2, i * 2 + 2, line.trim()))
        }
        return sb.toString().toByteArray()
    }

    /** The 1x1 transparent GIF the tracking endpoints answer with. */
    val pixelGif: ByteArray = byteArrayOf(
        0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 1, 0, 1, 0, 0x80.toByte(), 0, 0, 0, 0, 0, 0xff.toByte(), 0xff.toByte(),
        0xff.toByte(), 0x21, 0xf9.toByte(), 4, 1, 0, 0, 0, 0, 0x2c, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3b
    )
}
