/*
 * Stand-in for the device backend's file host of command icons, which can't be had: the command
 * library names it as its "url", and the app loads each command's icon beside it, by the command's
 * key (CmdUtils: "<url>/android/white/xxxhdpi/<key>.png" for the command list, the control tab and
 * the launcher shortcuts; sdk.widget: "<url>/android/widget/<key>.png" for the widgets). Each icon is
 * a placeholder drawn here from the key, white on a clear ground as the app's icons are (the app
 * tints them or lays them on a colour): the key's words in block letters, one line a word, written
 * as a PNG. A key that no command library names is not found.
 */
package ru.bravania.stubserver

import com.google.gson.JsonObject
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

internal class IconsStub(private val knows: (String) -> Boolean) {

    /** The answer to a GET of [path] (below the icons' url, e.g. "android/widget/arm.png"). */
    fun handle(method: String, path: String): Reply {
        val key = path.substringAfterLast('/').removeSuffix(".png")
        val folder = path.substringBeforeLast('/', "")
        if (method != "GET" || !path.endsWith(".png") || folder !in FOLDERS || !knows(key)) {
            return Reply.json(404, JsonObject().apply { addProperty("error", "no icon $path") })
        }
        return Reply(200, png(key), "image/png")
    }

    private fun png(key: String): ByteArray {
        val image = BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_ARGB)
        val lines = key.uppercase().split('_').filter { it.isNotEmpty() }
        val cellsWide = lines.maxOf { it.length } * 4 - 1
        val cellsHigh = lines.size * 6 - 1
        val scale = maxOf(1, minOf(TEXT_BOX / cellsWide, TEXT_BOX / cellsHigh))
        val top = (SIZE - cellsHigh * scale) / 2
        lines.forEachIndexed { row, line ->
            val left = (SIZE - (line.length * 4 - 1) * scale) / 2
            line.forEachIndexed { position, char ->
                val glyph = GLYPHS[char] ?: return@forEachIndexed
                for (cell in glyph.indices) {
                    if (glyph[cell] != '1') continue
                    val cellX = left + (position * 4 + cell % 3) * scale
                    val cellY = top + (row * 6 + cell / 3) * scale
                    for (y in cellY until cellY + scale) for (x in cellX until cellX + scale) {
                        if (x in 0 until SIZE && y in 0 until SIZE) image.setRGB(x, y, WHITE)
                    }
                }
            }
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private companion object {
        /** xxxhdpi: 24 dp at four pixels each. */
        const val SIZE = 96
        /** The square in the middle that the words fill. */
        const val TEXT_BOX = 88
        const val WHITE = -1
        val FOLDERS = setOf("android/white/xxxhdpi", "android/widget")

        /** Block letters, each 3 cells wide and 5 high, row by row. */
        val GLYPHS: Map<Char, String> = (
            "A010101111101101B110101110101110C011100100100011D110101101101110E111100110100111" +
                "F111100110100100G011100101101011H101101111101101I111010010010111J001001001101010" +
                "K101101110101101L100100100100111M101111111101101N110101101101101O010101101101010" +
                "P110101110100100Q010101101110011R110101110101101S011100010001110T111010010010010" +
                "U101101101101111V101101101101010W101101111111101X101101010101101Y101101010010010" +
                "Z1110010101001110111101101101111101011001001011121110011111001113111001111001111" +
                "41011011110010015111100111001111611110011110111171110010010010018111101111101111" +
                "9111101111001111"
            ).chunked(16).associate { it[0] to it.substring(1) }
    }
}
