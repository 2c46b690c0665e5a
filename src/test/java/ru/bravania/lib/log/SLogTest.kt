/*
 * Installs a CompositeLog of two recorders in SLog and checks that both receive the same formatted
 * lines.
 */
package ru.bravania.lib.log

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.bravania.lib.log.impl.CompositeLog

class SLogTest {

    private class Recorder : Log {
        val lines = mutableListOf<String>()
        override fun println(priority: Int, tag: String, msg: String, t: Throwable?) {
            // Line format: priority, tag and message, plus a space and the throwable's message
            // when there is one.
            lines += "$priority $tag $msg${t?.let { " " + it.message } ?: ""}"
        }
    }

    @Test
    fun messagesReachEveryChildOfTheInstalledLogFormattedOnce() {
        val console = Recorder()
        val file = Recorder()
        SLog.initialize(CompositeLog(console, file))

        SLog.i("Splash", "target %s after %d ms", "AUTH", 12)
        SLog.e("Cmd", IllegalStateException("no link"), "command %s failed", "arm")

        // 4 and 6 are the Android INFO and ERROR priorities; "no link" comes from the exception.
        val expected = listOf("4 Splash target AUTH after 12 ms", "6 Cmd command arm failed no link")
        assertEquals(expected, console.lines)
        assertEquals(expected, file.lines)
    }
}
