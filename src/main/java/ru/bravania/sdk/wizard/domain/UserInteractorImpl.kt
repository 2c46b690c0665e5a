/*
 * Forwards each wizard operation to UserRepository and adds only the fixed values the repository
 * expects: the type string for sigmod, and for addHere the HERE_TYPE constant plus the target
 * phone repeated as the name. The other methods pass their arguments through unchanged. Repository
 * errors reach the caller as they are, and WizardInteractorImpl maps them to Error values.
 */
package ru.bravania.sdk.wizard.domain

import io.reactivex.Completable

private const val HERE_TYPE = "yatut"

class UserInteractorImpl(private val userRepository: UserRepository) : UserInteractor {

    override fun addSigmod(name: String, tel: String, pin: String): Completable =
            userRepository.addSigmod(name, tel, "sigmod", pin)

    override fun addTracker(name: String, tel: String): Completable =
            userRepository.addTracker(name, tel)

    override fun addBeacon(name: String, tel: String, type: String, imei: String): Completable =
            userRepository.addBeacon(name, tel, type, imei)

    override fun transferDevice(code: String): Completable {
        return userRepository.transferDevice(code)
    }

    override fun addDeviceByActivationCode(code: String): Completable {
        return userRepository.addDeviceByActivationCode(code)
    }

    override fun addDeviceBySerial(serial: String): Completable {
        return userRepository.addDeviceBySerial(serial)
    }

    override fun addHere(targetPhone: String, ownerPhone: String): Completable {
        // the target phone doubles as the device name
        return userRepository.addHere(targetPhone, targetPhone, HERE_TYPE, ownerPhone)
    }

    override fun addVision(imei: String, name: String?, masterDeviceId: Long?): Completable {
        return userRepository.addVision(imei, name, masterDeviceId)
    }
}
