package ru.bravania.lib.log

/**
 * A Reporter that discards every throwable. It is private to this file.
 */
private object Stub : Reporter {
    override fun report(e: Throwable) {}
}
