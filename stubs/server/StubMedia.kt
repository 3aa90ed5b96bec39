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

    // ---- DASH: a manifest and fragmented-MP4 AAC audio (mono, 8 kHz, 16 frames of 1024 samples per segment)

    const val AUDIO_RATE = 8000
    const val SEGMENT_TICKS = 16 * 1024

    /** A download manifest's segment holds this many of a playback manifest's (fewer requests for a whole film). */
    const val DOWNLOAD_SEGMENT = 16

    /**
     * A static DASH manifest: one audio set and one subtitle set per language, [seconds] long; with a [keyId], the
     * download manifest: also a video set (a 16x16 H.264 track, one sample per 2 s), the audio and video
     * Widevine-protected under that key, in segments of DOWNLOAD_SEGMENT (representations "dl-…").
     */
    fun mpd(seconds: Int, languages: List<String>, keyId: ByteArray? = null): ByteArray {
        val sb = StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
        sb.append("<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" xmlns:cenc=\"urn:mpeg:cenc:2013\" type=\"static\" profiles=\"urn:mpeg:dash:profile:isoff-live:2011\" ")
            .append("minBufferTime=\"PT2S\" mediaPresentationDuration=\"PT${seconds}S\">\n<Period id=\"0\" start=\"PT0S\">\n")
        val protection = keyId?.let {
            val kid = java.nio.ByteBuffer.wrap(it).let { b -> java.util.UUID(b.long, b.long) }
            "<ContentProtection schemeIdUri=\"urn:mpeg:dash:mp4protection:2011\" value=\"cenc\" cenc:default_KID=\"$kid\"/>\n" +
                "<ContentProtection schemeIdUri=\"urn:uuid:$WIDEVINE\"><cenc:pssh>${java.util.Base64.getEncoder().encodeToString(pssh(it))}</cenc:pssh></ContentProtection>\n"
        }
        val dl = if (keyId != null) "dl-" else ""
        val template = "<SegmentTemplate timescale=\"$AUDIO_RATE\" duration=\"${SEGMENT_TICKS * (if (keyId != null) DOWNLOAD_SEGMENT else 1)}\" startNumber=\"1\" " +
            "initialization=\"\$RepresentationID\$/init.mp4\" media=\"\$RepresentationID\$/\$Number\$.m4s\"/>\n"
        if (protection != null) sb.append("<AdaptationSet id=\"0\" contentType=\"video\" mimeType=\"video/mp4\" segmentAlignment=\"true\">\n").append(protection).append(template)
            .append("<Representation id=\"dl-video-sd\" codecs=\"avc1.42c00a\" bandwidth=\"1000\" width=\"16\" height=\"16\"/>\n</AdaptationSet>\n")
        languages.forEachIndexed { i, lang ->
            sb.append("<AdaptationSet id=\"${i + 1}\" contentType=\"audio\" mimeType=\"audio/mp4\" lang=\"$lang\" segmentAlignment=\"true\">\n").append(protection.orEmpty())
                .append(template).append("<Representation id=\"${dl}audio-$lang\" codecs=\"mp4a.40.2\" bandwidth=\"16000\" audioSamplingRate=\"$AUDIO_RATE\"/>\n")
                .append("</AdaptationSet>\n")
        }
        languages.forEachIndexed { i, lang ->
            sb.append("<AdaptationSet id=\"${100 + i}\" contentType=\"text\" mimeType=\"text/vtt\" lang=\"$lang\">\n")
                .append("<Representation id=\"text-$lang\" bandwidth=\"256\"><BaseURL>$lang.vtt</BaseURL></Representation>\n</AdaptationSet>\n")
        }
        return sb.append("</Period>\n</MPD>\n").toString().toByteArray()
    }

    /** The Widevine system id. */
    const val WIDEVINE = "edef8ba9-79d6-4ace-a3c8-27dcd51d21ed"

    /** The content key id of item [id]. */
    fun keyId(id: Int): ByteArray = java.util.UUID.nameUUIDFromBytes("key-$id".toByteArray()).let {
        java.nio.ByteBuffer.allocate(16).putLong(it.mostSignificantBits).putLong(it.leastSignificantBits).array()
    }

    /** A Widevine PSSH box (version 0) whose data names [keyId] (protobuf field 2, key_id). */
    fun pssh(keyId: ByteArray): ByteArray = fullBox("pssh", 0, 0) {
        val system = java.util.UUID.fromString(WIDEVINE)
        writeLong(system.mostSignificantBits); writeLong(system.leastSignificantBits)
        writeInt(keyId.size + 2); writeByte(0x12); writeByte(keyId.size); write(keyId)
    }

    /** The key id a Widevine PSSH box names, or null when [box] is no such box. */
    fun psshKeyId(box: ByteArray): ByteArray? {
        if (box.size < 34 || String(box, 4, 4, Charsets.US_ASCII) != "pssh") return null
        val data = box.copyOfRange(32, box.size)
        return if (data[0].toInt() == 0x12 && data[1] + 2 <= data.size) data.copyOfRange(2, 2 + data[1]) else null
    }

    /** The initialization segment: ftyp and moov with one AAC-LC track (AudioSpecificConfig 0x15 0x88). */
    fun initSegment(): ByteArray {
        val esds = fullBox("esds", 0, 0) {
            writeDescriptor(3, bytes { writeShort(1); writeByte(0)
                writeDescriptor(4, bytes { writeByte(0x40); writeByte(0x15); write(ByteArray(3)); writeInt(16000); writeInt(16000)
                    writeDescriptor(5, byteArrayOf(0x15, 0x88.toByte())) })
                writeDescriptor(6, byteArrayOf(2)) })
        }
        val mp4a = box("mp4a") { write(ByteArray(6)); writeShort(1); write(ByteArray(8)); writeShort(1); writeShort(16); writeInt(0); writeInt(AUDIO_RATE shl 16); write(esds) }
        return init("soun", fullBox("smhd", 0, 0) { writeInt(0) }, mp4a)
    }

    /** The video initialization segment: one 16x16 H.264 baseline track (its SPS and PPS in avcC). */
    fun videoInitSegment(): ByteArray {
        val sps = byteArrayOf(0x67, 0x42, 0xc0.toByte(), 0x0a, 0xdd.toByte(), 0xe4.toByte())
        val pps = byteArrayOf(0x68, 0xce.toByte(), 0x3c, 0x80.toByte())
        val avcC = box("avcC") { write(byteArrayOf(1, 0x42, 0xc0.toByte(), 0x0a, 0xff.toByte(), 0xe1.toByte())); writeShort(sps.size); write(sps); writeByte(1); writeShort(pps.size); write(pps) }
        val avc1 = box("avc1") {
            write(ByteArray(6)); writeShort(1); write(ByteArray(16)); writeShort(16); writeShort(16); writeInt(0x480000); writeInt(0x480000)
            writeInt(0); writeShort(1); write(ByteArray(32)); writeShort(0x18); writeShort(-1); write(avcC)
        }
        return init("vide", fullBox("vmhd", 0, 1) { write(ByteArray(8)) }, avc1)
    }

    /** ftyp and moov of one track of [handler] type described by [sampleEntry], in AUDIO_RATE units. */
    private fun init(handler: String, mediaHeader: ByteArray, sampleEntry: ByteArray): ByteArray {
        val stbl = box("stbl") {
            write(fullBox("stsd", 0, 0) { writeInt(1); write(sampleEntry) })
            for (type in listOf("stts", "stsc", "stco")) write(fullBox(type, 0, 0) { writeInt(0) })
            write(fullBox("stsz", 0, 0) { writeInt(0); writeInt(0) })
        }
        val minf = box("minf") {
            write(mediaHeader)
            write(box("dinf") { write(fullBox("dref", 0, 0) { writeInt(1); write(fullBox("url ", 0, 1) {}) }) })
            write(stbl)
        }
        val mdia = box("mdia") {
            write(fullBox("mdhd", 0, 0) { writeInt(0); writeInt(0); writeInt(AUDIO_RATE); writeInt(0); writeShort(0x55c4); writeShort(0) })
            write(fullBox("hdlr", 0, 0) { writeInt(0); write(handler.toByteArray()); write(ByteArray(12)); write("Handler\u0000".toByteArray()) })
            write(minf)
        }
        val matrix = intArrayOf(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)
        val moov = box("moov") {
            write(fullBox("mvhd", 0, 0) { writeInt(0); writeInt(0); writeInt(1000); writeInt(0); writeInt(0x10000); writeShort(0x100); write(ByteArray(10)); matrix.forEach { writeInt(it) }; write(ByteArray(24)); writeInt(2) })
            write(box("trak") {
                write(fullBox("tkhd", 0, 3) { writeInt(0); writeInt(0); writeInt(1); writeInt(0); writeInt(0); write(ByteArray(8)); writeShort(0); writeShort(0); writeShort(0x100); writeShort(0); matrix.forEach { writeInt(it) }; writeInt(0); writeInt(0) })
                write(mdia)
            })
            write(box("mvex") { write(fullBox("trex", 0, 0) { writeInt(1); writeInt(1); writeInt(0); writeInt(0); writeInt(0) }) })
        }
        val ftyp = box("ftyp") { write("iso6".toByteArray()); writeInt(0); write("iso6".toByteArray()); write("dash".toByteArray()) }
        return ftyp + moov
    }

    /** Media segment [number] (from 1) of [ticks]: [frames] access units (AAC ones of 1024 samples, or video samples); their bytes carry [seed]. */
    fun mediaSegment(number: Int, seed: Int, frames: Int = 16, ticks: Int = SEGMENT_TICKS): ByteArray {
        val frameSize = 24
        fun moof(dataOffset: Int) = box("moof") {
            write(fullBox("mfhd", 0, 0) { writeInt(number) })
            write(box("traf") {
                write(fullBox("tfhd", 0, 0x020000) { writeInt(1) })
                write(fullBox("tfdt", 1, 0) { writeLong((number - 1).toLong() * ticks) })
                write(fullBox("trun", 0, 0x000301) { writeInt(frames); writeInt(dataOffset); repeat(frames) { writeInt(ticks / frames); writeInt(frameSize) } })
            })
        }
        val size = moof(0).size
        val mdat = box("mdat") { repeat(frames) { f -> write(ByteArray(frameSize) { ((seed + number + f + it) and 0x7f).toByte() }) } }
        return moof(size + 8) + mdat
    }

    private fun bytes(block: DataOutputStream.() -> Unit): ByteArray = ByteArrayOutputStream().also { DataOutputStream(it).block() }.toByteArray()
    private fun box(type: String, block: DataOutputStream.() -> Unit): ByteArray {
        val body = bytes(block)
        return bytes { writeInt(body.size + 8); write(type.toByteArray(Charsets.US_ASCII)); write(body) }
    }
    private fun fullBox(type: String, version: Int, flags: Int, block: DataOutputStream.() -> Unit) =
        box(type) { writeInt(version shl 24 or flags); write(bytes(block)) }
    private fun DataOutputStream.writeDescriptor(tag: Int, body: ByteArray) { writeByte(tag); writeByte(body.size); write(body) }

    /** The 1x1 transparent GIF the tracking endpoints answer with. */
    val pixelGif: ByteArray = byteArrayOf(
        0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 1, 0, 1, 0, 0x80.toByte(), 0, 0, 0, 0, 0, 0xff.toByte(), 0xff.toByte(),
        0xff.toByte(), 0x21, 0xf9.toByte(), 4, 1, 0, 0, 0, 0, 0x2c, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3b
    )
}
