/*
 * Contract for starting a device fetch that returns nothing to callers.
 */
package ru.bravania.app.fetch

interface DeviceFetchManager {
    fun fetch()
}
