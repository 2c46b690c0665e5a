/*
 * Stand-in for the device backend's media proxy (part of the slnet stand-in, which can't be had, as are
 * the dashcams behind it): GET v1/device/{id}/proxy?token=<name> gives the bytes of a photo or video
 * that the dashcam of that vision id took, or of its preview, by the name the gallery list
 * (ContentStub) gave as url or preview_url. The app rewrites those names into these proxy addresses
 * under its own server setting. The stand-in camera has no footage: a photo and a preview are a small
 * PNG drawn from the item (a colour of its own, a video's preview with a play mark), a video is an MP4
 * container of the item's length with one H.264 video track of [VIDEO_WIDTH] x [VIDEO_HEIGHT] that holds a
 * single frame (its parameter sets are real, its picture data is not: a decoder learns the video's size
 * from them, as a phone's does from a dashcam's clip).
 */
package ru.bravania.stubserver

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import javax.imageio.ImageIO

/** The name under which the gallery lists the preview of the medium named [url]. */
internal fun previewName(url: String) = "preview/$url"

/** How long the stand-in's videos last. */
private const val VIDEO_SECONDS = 10

/** The size of the stand-in's videos (4:3, as some dashcams record). */
internal const val VIDEO_WIDTH = 640
internal const val VIDEO_HEIGHT = 480

internal class MediaStub(state: StubState, private val content: ContentStub) : StubRoutes(state) {

    override fun route(call: Call, path: List<String>, user: StubUser): Reply? {
        val vars = at(call, path, "GET", "v1/device/{id}/proxy") ?: return null
        val visionId = vars.getValue("id").toLongOrNull() ?: return fail(409, 409, "Device not found")
        if (!content.visionVisibleTo(visionId, user)) return fail(409, 409, "Device not found")
        val token = call.param("token") ?: return fail(400, 400, "No token")
        val item = content.media(visionId).firstOrNull { it.url == token || previewName(it.url) == token }
            ?: return fail(404, 404, "File not found")
        return when {
            token != item.url -> Reply(200, png(item, 160, 120), "image/png")
            item.type == "video" -> Reply(200, mp4(VIDEO_SECONDS), "video/mp4")
            else -> Reply(200, png(item, 640, 480), "image/png")
        }
    }

    /** A picture of [width] x [height] in the item's own colour; a video's preview bears a white play mark. */
    private fun png(item: ContentStub.Media, width: Int, height: Int): ByteArray {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.color = Color.getHSBColor((item.timestamp % 360) / 360f, 0.6f, 0.7f)
        graphics.fillRect(0, 0, width, height)
        if (item.type == "video") {
            graphics.color = Color.WHITE
            graphics.fillPolygon(intArrayOf(width * 2 / 5, width * 2 / 5, width * 3 / 5), intArrayOf(height / 3, height * 2 / 3, height / 2), 3)
        }
        graphics.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /**
     * An ISO base media file lasting [seconds]: ftyp, moov (the movie header and one video track, H.264 of
     * [VIDEO_WIDTH] x [VIDEO_HEIGHT], whose sample table lists one key frame for the whole length) and mdat
     * with that frame.
     */
    private fun mp4(seconds: Int): ByteArray {
        val duration = seconds * 1000
        val ftyp = box("ftyp", "isom".toByteArray() + ByteArray(4) + "isommp41".toByteArray())
        val frame = nal(0x65, byteArrayOf(0x88.toByte(), 0x84.toByte(), 0x00, 0x33, 0xff.toByte()))
        val sample = ByteBuffer.allocate(4 + frame.size).putInt(frame.size).put(frame).array()
        fun moov(frameAt: Int) = box("moov", box("mvhd", mvhd(duration)) + track(duration, sample.size, frameAt))
        val frameAt = ftyp.size + moov(0).size + 8
        return ftyp + moov(frameAt) + box("mdat", sample)
    }

    private fun box(type: String, body: ByteArray) =
        ByteBuffer.allocate(8 + body.size).putInt(8 + body.size).put(type.toByteArray(Charsets.US_ASCII)).put(body).array()

    /** A full box: version 0, [flags], then [body]. */
    private fun fullBox(type: String, flags: Int, body: ByteArray) =
        box(type, ByteBuffer.allocate(4 + body.size).putInt(flags).put(body).array())

    private val unityMatrix = ByteBuffer.allocate(36)
        .putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x40000000)
        .array()

    private fun mvhd(duration: Int) = ByteBuffer.allocate(100)
        .putInt(0).putInt(0).putInt(0) // version and flags, creation and modification time
        .putInt(1000).putInt(duration) // time scale, duration
        .putInt(0x00010000).putShort(0x0100).put(ByteArray(10)) // rate, volume, reserved
        .put(unityMatrix)
        .put(ByteArray(24)).putInt(2) // pre-defined, next track id
        .array()

    /** Track 1: the video, its one sample of [sampleSize] bytes at file offset [sampleAt] lasting [duration] ms. */
    private fun track(duration: Int, sampleSize: Int, sampleAt: Int): ByteArray {
        val tkhd = ByteBuffer.allocate(80)
            .putInt(0).putInt(0).putInt(1).putInt(0).putInt(duration) // times, track id, reserved, duration
            .put(ByteArray(8)).putShort(0).putShort(0).putShort(0).putShort(0) // reserved, layer, group, volume, reserved
            .put(unityMatrix).putInt(VIDEO_WIDTH shl 16).putInt(VIDEO_HEIGHT shl 16)
            .array()
        val mdhd = ByteBuffer.allocate(24).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(duration).putShort(0x55c4).putShort(0).array()
        val hdlr = ByteBuffer.allocate(30).putInt(0).putInt(0).put("vide".toByteArray()).put(ByteArray(12)).put("Video".toByteArray()).put(0.toByte()).array()
        val dinf = box("dinf", fullBox("dref", 0, ByteBuffer.allocate(4).putInt(1).array() + fullBox("url ", 1, ByteArray(0))))
        val sps = sps()
        val pps = nal(0x68, bits { ue(0); ue(0); bit(0); bit(0); ue(0); ue(0); ue(0); bit(0); bit(0); bit(0); se0(); se0(); se0(); bit(1); bit(0); bit(0) })
        val avcC = box("avcC", byteArrayOf(1, sps[1], sps[2], sps[3], 0xff.toByte(), 0xe1.toByte()) +
            ByteBuffer.allocate(2).putShort(sps.size.toShort()).array() + sps +
            byteArrayOf(1) + ByteBuffer.allocate(2).putShort(pps.size.toShort()).array() + pps)
        val avc1 = box("avc1", ByteBuffer.allocate(78)
            .put(ByteArray(6)).putShort(1) // reserved, data reference index
            .put(ByteArray(16)).putShort(VIDEO_WIDTH.toShort()).putShort(VIDEO_HEIGHT.toShort())
            .putInt(0x00480000).putInt(0x00480000).putInt(0).putShort(1) // resolution, reserved, frame count
            .put(ByteArray(32)).putShort(0x18).putShort(-1) // compressor name, depth, pre-defined
            .array() + avcC)
        val stbl = box("stbl",
            fullBox("stsd", 0, ByteBuffer.allocate(4).putInt(1).array() + avc1) +
                fullBox("stts", 0, ByteBuffer.allocate(12).putInt(1).putInt(1).putInt(duration).array()) +
                fullBox("stsc", 0, ByteBuffer.allocate(16).putInt(1).putInt(1).putInt(1).putInt(1).array()) +
                fullBox("stsz", 0, ByteBuffer.allocate(12).putInt(0).putInt(1).putInt(sampleSize).array()) +
                fullBox("stco", 0, ByteBuffer.allocate(8).putInt(1).putInt(sampleAt).array()))
        val minf = box("minf", fullBox("vmhd", 1, ByteArray(8)) + dinf + stbl)
        return box("trak", box("tkhd", ByteBuffer.allocate(84).putInt(7).put(tkhd).array()) +
            box("mdia", box("mdhd", mdhd) + box("hdlr", hdlr) + minf))
    }

    /** The sequence parameter set of the video: baseline profile, level 3, [VIDEO_WIDTH] x [VIDEO_HEIGHT] in 16-pixel blocks. */
    private fun sps() = nal(0x67, byteArrayOf(66, 0xc0.toByte(), 30) + bits {
        ue(0); ue(0); ue(2); ue(1); bit(0) // id, log2 max frame number - 4, picture order count type, reference frames, gaps
        ue(VIDEO_WIDTH / 16 - 1); ue(VIDEO_HEIGHT / 16 - 1); bit(1); bit(1); bit(0); bit(0) // size, frames only, 8x8, no crop, no VUI
    })

    private fun nal(header: Int, payload: ByteArray) = byteArrayOf(header.toByte()) + payload

    /** The bits that [write] gives, ended by the stop bit and padded to whole bytes. */
    private fun bits(write: BitWriter.() -> Unit): ByteArray = BitWriter().apply(write).apply { bit(1) }.bytes()

    private class BitWriter {
        private val out = mutableListOf<Int>()
        fun bit(b: Int) { out += b }
        /** Exp-Golomb code of an unsigned value. */
        fun ue(value: Int) {
            val code = Integer.toBinaryString(value + 1)
            repeat(code.length - 1) { bit(0) }
            code.forEach { bit(it - '0') }
        }
        /** Exp-Golomb code of the signed value 0. */
        fun se0() = ue(0)
        fun bytes() = ByteArray((out.size + 7) / 8) { i -> (0 until 8).fold(0) { acc, j -> (acc shl 1) or (out.getOrNull(i * 8 + j) ?: 0) }.toByte() }
    }
}
