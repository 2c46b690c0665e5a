package ru.bravania.lib.log

/**
 * A Reporter that discards every throwable. It is SLog's reporter until one is given.
 */
internal object Stub : Reporter {
    override fun report(e: Throwable) {}
}
