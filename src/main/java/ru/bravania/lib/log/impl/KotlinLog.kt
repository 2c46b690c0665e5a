/*
 * Writes log lines to standard output or standard error and drops any priority below the
 * configured level. Each line carries a timestamp from the time provider, the thread name and id,
 * a one-letter priority and the tag. When a throwable is given, its message and stack trace
 * follow.
 */
package ru.bravania.lib.log.impl

import java.text.DateFormat
import java.util.Date
import ru.bravania.lib.log.SingleLog
import ru.bravania.lib.time.KotlinTimeProvider
import ru.bravania.lib.time.TimeProvider

private const val DEFAULT_DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss''SSS"

/**
 * Default Kotlin only logging implementation.
 */
class KotlinLog @JvmOverloads constructor(
        override val level: Int = 2,
        private val timeProvider: TimeProvider = KotlinTimeProvider(),
        private val dateFormatFactory: DateFormatFactory = DefaultDateFormatFactory()
) : SingleLog {

    /**
     * The tag is ignored. With level 4, priority 3 is rejected and priority 4 passes.
     */
    override fun isLoggable(tag: String, level: Int): Boolean {
        return level >= this.level
    }

    override fun println(priority: Int, tag: String, msg: String, t: Throwable?) {
        if (!isLoggable(tag, priority)) return

        // The formatter is requested from the factory on every call rather than kept in a field.
        val formatter : DateFormat = dateFormatFactory.createDateFormat()
        val time = formatter.format(Date(timeProvider.now))
        val thread = Thread.currentThread()
        val threadName: String = thread.name + ":" + thread.id
        // For priority 5 and tag Net on thread worker with id 12, the line reads "<time>
        // (worker:12) [W/Net]: msg".
        var logMessage = time + " (" + threadName + ")" + " [${priority.getAsString()}/$tag]: " + msg

        if (t != null) {
            // With a throwable, its message and stack trace are appended to the line; a null
            // message prints as "null".
            val throwableText: String? = t.message + "\n" + this.getStackTraceString(t)
            logMessage = logMessage + "\n" + throwableText
        }

        // errors and asserts go to stderr
        when (priority) {
            2, 3, 4, 5 -> println(logMessage)
            6, 7 -> System.err.println(logMessage)
            else -> println(logMessage)
        }
    }

    /**
     * Priorities outside 2 to 7, such as 1 or 8, show as "?".
     */
    private fun Int.getAsString(): String {
        return when (this) {
            2 -> "V"
            3 -> "D"
            4 -> "I"
            5 -> "W"
            6, 7 -> "E"
            else -> "?"
        }
    }
}
