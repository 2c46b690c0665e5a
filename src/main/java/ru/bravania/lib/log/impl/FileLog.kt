/*
 * Persists log lines to two alternating text files in the files directory and can merge them into
 * one report. The constructor picks a starting file and opens an appending UTF-8 writer on it.
 * Each println queues its formatting and writing on one shared background executor. That executor
 * owns the switch to the other, truncated file once the current file reaches half the size limit.
 * prepareLogFile writes a device header and then copies both files, oldest first, into a new file
 * under externalFilesDir.
 */
package ru.bravania.lib.log.impl

import java.io.BufferedWriter
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.io.Writer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import ru.bravania.lib.log.Log
import ru.bravania.lib.log.PersistableLog

private const val TAG = "FileLog"
private const val FILE = "log_%s.txt"
private const val FILE_0 = "temp0.txt"
private const val FILE_1 = "temp1.txt"
private const val DEFAULT_SIZE = 10048576

/**
 * SimpleDateFormat is not thread-safe, so every use below locks on the shared instance.
 */
internal val TIME_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss''SSS", Locale.ENGLISH)
internal val DATE_FORMAT = SimpleDateFormat("yyMMddHHmm_ss", Locale.ENGLISH)
/**
 * One worker thread shared by all instances runs queued writes one at a time, in submission order.
 */
internal val EXECUTOR: ExecutorService = Executors.newSingleThreadExecutor()

/**
 * Maps Android priority values to one-letter codes; 6 and 7 both print as E, and anything outside
 * 2 to 7 prints as ?.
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
 * Appends rather than overwrites, encodes as UTF-8, and buffers, so callers must flush.
 */
internal fun File.appendableWriter() = BufferedWriter(OutputStreamWriter(FileOutputStream(this, true), Charsets.UTF_8))

internal fun Closeable.closeSilently() {
    try {
        this.close()
    } catch (e: Throwable) {
        // ignore
    }
}

class FileLog constructor(
    filesDir: File,
    override val level: Int = android.util.Log.VERBOSE,
    private val externalFilesDir: File?,
    private val versionCode: Int,
    private val versionName: String,
    private val apiLevel: Int,
    private val device: String,
    private val consoleLog: Log? = null,
    private val maxLogSize: Int = DEFAULT_SIZE
) : PersistableLog {

    private val file0: File
    private val file1: File
    private var currentFile: File
    private var writer: Writer

    init {
        file0 = File(filesDir, "temp0.txt")
        file1 = File(filesDir, "temp1.txt")
        val executor = EXECUTOR
        // If either file is missing, writing starts in temp0; otherwise it continues whichever
        // file was modified last.
        currentFile = if (!file0.exists() || !file1.exists())
            file0
        else
            if (file0.lastModified() > file1.lastModified()) {
                consoleLog?.d("FileLog", "Using log0")
                file0
            } else {
                consoleLog?.d("FileLog", "Using log1")
                file1
            }
        writer = currentFile.appendableWriter()
    }

    private val formattedTime: String get() = synchronized(TIME_FORMAT) { TIME_FORMAT.format(Date()) }
    private val formattedDate: String get() = synchronized(DATE_FORMAT) { DATE_FORMAT.format(Date()) }

    override fun getSize(): Long {
        var length: Long = 0
        if (file0.exists())
            length += file0.length()
        if (file1.exists())
            length += file1.length()
        return length
    }

    private val header: String
        get() = """
            |===================================================================
            |Logs collected on: $formattedTime
            |Version code: $versionCode
            |Version name: $versionName
            |Android API level: $apiLevel
            |Device: $device
            |===================================================================
            |""".trimMargin()

    /**
     * Empties both files in place on the calling thread; the writer stays open in append mode, so
     * its next write starts at the new end.
     */
    override fun clear() {
        val executor = EXECUTOR
        file0.writeText("")
        file1.writeText("")
    }

    override fun isLoggable(tag: String, level: Int): Boolean {
        return level >= this.level
    }

    override fun println(priority: Int, tag: String, msg: String, t: Throwable?) {

        // Filters before any work: with level 4, priority 3 returns here and priority 5 continues.
        if (!isLoggable(tag, priority)) return

        // Thread details are read here because inside the executor task the current thread is the
        // worker.
        val currentThread = Thread.currentThread()
        val name = "${currentThread.name}:${currentThread.id}"

        EXECUTOR.execute {
            // Switch to the other file once the current one reaches half of the size limit
            if (currentFile.length() >= maxLogSize / 2) {
                consoleLog?.d("FileLog", "File is %s bytes: switch", currentFile.length())
                // Truncating the target discards its old entries; with the default limit of
                // 10048576, each file grows to about 5024288 bytes before the next switch.
                currentFile = if (currentFile == file0) file1 else file0
                currentFile.writeText("")
                try {
                    writer.closeSilently()
                    writer = currentFile.appendableWriter()
                } catch (e: IOException) {
                    consoleLog?.e("FileLog", e, "[impl] Fatal error! Could not open log file.")
                }
            }
            try {
                writer.apply {
                    write(formattedTime)
                    write('\t'.code)
                    write(priority.getAsString())
                    write('/'.code)
                    // Right-aligns the thread label in 28 columns, giving lines of the form time,
                    // tab, D/, padded name:id, tab, [tag]:, tab, message.
                    write(String.format("%28s", "${name}"))
                    write('\t'.code)
                    write('['.code)
                    write(tag)
                    write(']'.code)
                    write(':'.code)
                    write('\t'.code)
                    write(msg)
                    write('\n'.code)
                    if (t != null) {
                        t.printStackTrace(PrintWriter(this))
                        write('\n'.code)
                    }
                    // Flushing after each entry empties the buffer, so getSize and prepareLogFile
                    // see every completed entry.
                    flush()
                }
            } catch (e: Throwable) {
                consoleLog?.e("FileLog", e, "[impl] Fatal error! Could not write to log file.")
            }
        }
    }

    override fun prepareLogFile(): File? {
        return try {
            consoleLog?.d("FileLog", "[prepareLogFile] no args")
            // Named from DATE_FORMAT, so a second report within the same second overwrites the
            // first.
            val file = File(externalFilesDir, "log_${formattedDate}.txt")
            file.bufferedWriter().use { writer ->
                writer.write(header)
                // Sorting by modification time puts the older file first, so the entries follow
                // the header in roughly chronological order.
                listOf(file0, file1)
                    .filter { it.exists() }
                    .sortedBy { it.lastModified() }
                    .forEach { file ->
                        file.bufferedReader().use { reader ->
                            reader.copyTo(writer)
                        }
                    }
            }
            consoleLog?.d("FileLog", "[prepareLogFile] completed.")
            file
        } catch (t: Throwable) {
            consoleLog?.e("FileLog", t, "[prepareLogFile] failed.")
            null
        }
    }

}
