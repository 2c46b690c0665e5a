package ru.bravania.lib.log.impl

import java.io.BufferedWriter
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

private const val TAG = "FileLog"
private const val FILE = "log_%s.txt"
private const val FILE_0 = "temp0.txt"
private const val FILE_1 = "temp1.txt"
private const val DEFAULT_SIZE = 10048576

/**
 * Shared by every caller; the pattern gives seconds and milliseconds joined by an apostrophe.
 */
internal val TIME_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss''SSS", Locale.ENGLISH)
internal val DATE_FORMAT = SimpleDateFormat("yyMMddHHmm_ss", Locale.ENGLISH)
internal val EXECUTOR: ExecutorService = Executors.newSingleThreadExecutor()

/**
 * Maps priorities 2 to 7 to a letter; 6 and 7 both render as "E", any other value as "?".
 */
internal fun Int.getAsString(): String {
    return when (this) {
        2 -> "V"
        3 -> "D"
        4 -> "I"
        5 -> "W"
        6, 7 -> "E"
        else -> "?"
    }
}

/**
 * Opens in append mode, so existing content is kept; text is written as UTF-8.
 */
internal fun File.appendableWriter() = BufferedWriter(OutputStreamWriter(FileOutputStream(this, true), Charsets.UTF_8))

internal fun Closeable.closeSilently() {
    try {
        this.close()
    } catch (e: Throwable) {
        // ignore
    }
}
