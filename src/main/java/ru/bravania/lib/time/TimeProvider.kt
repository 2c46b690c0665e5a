/*
 * Common millisecond time source; each implementation chooses its own origin for now.
 */
package ru.bravania.lib.time

interface TimeProvider {
    val now: Long
}
