/*
 * Stand-in for the device backend's media proxy (part of the slnet stand-in, which can't be had, as are
 * the dashcams behind it): GET v1/device/{id}/proxy?token=<name> gives the bytes of a photo or video
 * that the dashcam of that vision id took, or of its preview, by the name the gallery list
 * (ContentStub) gave as url or preview_url. The app rewrites those names into these proxy addresses
 * under its own server setting. The stand-in camera has no footage: a photo and a preview are a small
 * PNG drawn from the item (a colour of its own, a video's preview with a play mark), a video is an MP4
 * container of the item's length with no frames.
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

    /** An ISO base media file (ftyp, moov with its movie header) lasting [seconds], with no tracks. */
    private fun mp4(seconds: Int): ByteArray {
        fun box(type: String, body: ByteArray) =
            ByteBuffer.allocate(8 + body.size).putInt(8 + body.size).put(type.toByteArray(Charsets.US_ASCII)).put(body).array()
        val ftyp = box("ftyp", "isom".toByteArray() + ByteArray(4) + "isommp41".toByteArray())
        val mvhd = ByteBuffer.allocate(100)
            .putInt(0).putInt(0).putInt(0) // version and flags, creation and modification time
            .putInt(1000).putInt(seconds * 1000) // time scale, duration
            .putInt(0x00010000).putShort(0x0100).put(ByteArray(10)) // rate, volume, reserved
            .putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x40000000)
            .put(ByteArray(24)).putInt(1) // pre-defined, next track id
            .array()
        return ftyp + box("moov", box("mvhd", mvhd))
    }
}
