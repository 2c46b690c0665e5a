/*
 * Sends log lines to Android logcat through Log.println. Anything below the configured level is
 * dropped. Each message is prefixed with the calling thread's name and id, and the throwable's
 * message and stack trace are appended when one is given.
 */
package ru.bravania.lib.log.impl

import android.util.Log
import kotlin.math.min
import ru.bravania.lib.log.SingleLog

class AndroidLog(override val level: Int = Log.VERBOSE) : SingleLog {

    override fun isLoggable(tag: String, level: Int): Boolean {
        return level >= this.level
    }

    override fun println(priority: Int, tag: String, msg: String, t: Throwable?) {
        if (isLoggable(tag, priority)) {
            val android = priority.getAsLogcat()
            // Long tags are shortened to 23 characters below Nougat
            val finalTag = if (tag.length > 23 && !isNougatOrHigher)
                tag.substring(0, 23)
            else tag

            val currentThread = Thread.currentThread()
            val prefix = "(${currentThread.name}:${currentThread.id})"

            val out = if (t == null) "$prefix $msg" else "$prefix $msg\n${t.message}\n${getStackTraceString(t)}"

            if (out.length < 4000) {
                Log.println(android, finalTag, out)
            } else {
                // Split long output into chunks, breaking at newlines where possible
                var i = 0
                val length = out.length
                while (i < length) {
                    var newline = out.indexOf('\n', i)
                    newline = if (newline != -1) newline else length
                    // Cuts any single line longer than 4000 characters into 4000-character pieces;
                    // a 9000-character line prints as 4000, 4000 and 1000.
                    do {
                        val end = min(newline, i + 4000)
                        val line = out.substring(i, end)
                        Log.println(android, finalTag, line)
                        i = end
                    } while (i < newline)
                    // Skips the newline character itself so the next pass starts on the following
                    // line.
                    i++
                }
            }
        }
    }

}
