/*
 * Contract for scheduling the periodic trunk link check for a device.
 */
package ru.bravania.app.sharing.trunk

import io.reactivex.Completable

interface TrunkManager {

    fun enqueuePeriodicWork(deviceId: Long): Completable

}
