/*
 * Supplies emergency codes as a stream to whoever subscribes.
 */
package ru.bravania.app.feature.device.commands

import io.reactivex.Flowable

interface EmergencyCodeProvider {

    fun getEmergencyCode(): Flowable<String>
}
