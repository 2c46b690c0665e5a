/*
 * Stand-in for the identity backend's captcha images (part of the slid stand-in, which can't be had):
 * draws the digits of a captcha code into a small grey-scale PNG, the picture whose address the
 * "Captcha needed." answer gives as captchaImg. Written with java.util.zip only, so it needs no
 * graphics stack.
 */
package ru.bravania.stubserver

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

internal object CaptchaImage {

    /** The digits 0 to 9, each 3 cells wide and 5 high, row by row. */
    private val DIGITS = arrayOf(
        "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
        "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111",
    )
    private const val SCALE = 6
    private const val MARGIN = 2

    fun png(code: String): ByteArray {
        val digits = code.filter { it in '0'..'9' }
        val cellsWide = maxOf(1, digits.length * 4 - 1) + 2 * MARGIN
        val cellsHigh = 5 + 2 * MARGIN
        val width = cellsWide * SCALE
        val height = cellsHigh * SCALE
        val pixels = ByteArray(width * height) { 0xF0.toByte() }
        digits.forEachIndexed { position, digit ->
            val glyph = DIGITS[digit - '0']
            for (row in 0 until 5) {
                for (column in 0 until 3) {
                    if (glyph[row * 3 + column] == '1') fill(pixels, width, MARGIN + position * 4 + column, MARGIN + row)
                }
            }
        }
        val rows = ByteArrayOutputStream()
        for (y in 0 until height) {
            rows.write(0)
            rows.write(pixels, y * width, width)
        }
        val compressed = ByteArrayOutputStream()
        DeflaterOutputStream(compressed).use { it.write(rows.toByteArray()) }
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A))
        val header = ByteBuffer.allocate(13).putInt(width).putInt(height)
            .put(8.toByte()).put(0.toByte()).put(0.toByte()).put(0.toByte()).put(0.toByte())
            .array()
        chunk(out, "IHDR", header)
        chunk(out, "IDAT", compressed.toByteArray())
        chunk(out, "IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun fill(pixels: ByteArray, width: Int, cellX: Int, cellY: Int) {
        for (y in cellY * SCALE until (cellY + 1) * SCALE) {
            for (x in cellX * SCALE until (cellX + 1) * SCALE) pixels[y * width + x] = 0x20
        }
    }

    private fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
        val typeAndData = type.toByteArray(Charsets.US_ASCII) + data
        val crc = CRC32().apply { update(typeAndData) }
        out.write(ByteBuffer.allocate(4).putInt(data.size).array())
        out.write(typeAndData)
        out.write(ByteBuffer.allocate(4).putInt(crc.value.toInt()).array())
    }
}
