package ru.bravania.lib.log

/**
 * A log that writes to one place and drops messages below its level.
 */
interface SingleLog : Log {
    val level: Int

    fun isLoggable(tag: String, level: Int): Boolean
}
