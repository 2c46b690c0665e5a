/*
 * Domain operations the wizard triggers on the server side: adding the various device kinds,
 * transferring a device by code, and adding by activation code or serial. Each returns a
 * Completable that completes on success or errors with the failure.
 */
package ru.bravania.sdk.wizard.domain

import io.reactivex.Completable

interface UserInteractor {

    fun addSigmod(name: String, tel: String, pin: String): Completable

    fun addTracker(name: String, tel: String): Completable

    fun addBeacon(name: String, tel: String, type: String, imei: String): Completable

    fun transferDevice(code: String): Completable

    fun addDeviceByActivationCode(code: String): Completable

    fun addDeviceBySerial(serial: String): Completable

    fun addHere(targetPhone: String, ownerPhone: String): Completable

    fun addVision(imei: String, name: String? = null, masterDeviceId: Long? = null): Completable
}
