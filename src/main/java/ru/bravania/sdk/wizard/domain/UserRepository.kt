/*
 * Data-layer contract for the device operations. Unlike UserInteractor, addSigmod and addHere take
 * an explicit type, and addHere takes separate name and target phone arguments, which
 * UserInteractorImpl fills with the same value.
 */
package ru.bravania.sdk.wizard.domain

import io.reactivex.Completable

interface UserRepository {

    fun addSigmod(name: String, tel: String, type: String, pin: String): Completable
    fun addTracker(name: String, tel: String): Completable
    fun addBeacon(name: String, tel: String, type: String, imei: String): Completable
    fun transferDevice(code: String): Completable
    fun addDeviceByActivationCode(code: String): Completable
    fun addDeviceBySerial(serial: String): Completable
    fun addHere(name: String, targetPhone: String, type: String, ownerPhone: String): Completable
    fun addVision(imei: String, name: String? = null, masterDeviceId: Long? = null): Completable
}
