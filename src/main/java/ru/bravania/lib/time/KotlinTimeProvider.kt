/*
 * Reports the current wall-clock time as epoch milliseconds from System.currentTimeMillis.
 */
package ru.bravania.lib.time

internal class KotlinTimeProvider : TimeProvider {
    override val now: Long
        get() = System.currentTimeMillis()
}
