package ru.bravania.lib.log.impl

import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The log export sent with feedback: lines go to two alternating files, and prepareLogFile joins
 * them under a header in the order they were written, also after the files have switched.
 */
class FileLogTest {

    @Test
    fun exportHoldsHeaderAndLinesInOrderAcrossTheFileSwitch() {
        val files = Files.createTempDirectory("logs").toFile()
        val export = Files.createTempDirectory("export").toFile()
        val log = FileLog(files, 2, export, 120, "1.2.0", 35, "Robolectric", maxLogSize = 400)

        (1..6).forEach { log.println(4, "Tag", "line $it", null) }
        val deadline = System.currentTimeMillis() + 5000
        while (log.getSize() == 0L || !files.resolve("temp1.txt").exists()) {
            check(System.currentTimeMillis() < deadline) { "log lines were not written" }
            Thread.sleep(20)
        }
        Thread.sleep(200)

        val file = log.prepareLogFile()!!
        assertTrue(file.name, Regex("log_\\d{10}_\\d{2}\\.txt").matches(file.name))
        val text = file.readText()
        assertTrue(text, text.startsWith("=====") && "Version name: 1.2.0" in text)
        val lines = Regex("line (\\d)").findAll(text).map { it.groupValues[1].toInt() }.toList()
        assertEquals(lines.sorted(), lines)
        assertEquals(6, lines.last())
    }
}
