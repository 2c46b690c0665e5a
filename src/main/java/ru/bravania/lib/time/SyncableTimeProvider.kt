/*
 * A time source that can also be told to resynchronise on demand.
 */
package ru.bravania.lib.time

internal interface SyncableTimeProvider : TimeProvider {
    fun sync()
}
