/*
 * Sends a device's agreement decision to the server and copies the returned agreement URLs into
 * the local device store. Each owned or shared entry in the response that has an id becomes a
 * LinkedAgreement. The devices with those ids are loaded from the DAO, given their new URLs and
 * saved back. Each stage is logged, and any error is logged and passed on to the subscriber.
 */
package ru.bravania.sdk.agreement.data

import io.reactivex.Completable
import io.reactivex.Scheduler
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.SlnetClient
import ru.bravania.lib.slnet.model.agreement.Agreement
import ru.bravania.lib.slnet.model.agreement.AgreementResponse
import ru.bravania.sdk.agreement.domain.AgreementRepository
import ru.bravania.sdk.device.data.DeviceDAO
import ru.bravania.sdk.device.domain.model.Device

private const val TAG = "AgreementRepositoryImpl"

class AgreementRepositoryImpl(
        private val slnetClient: SlnetClient,
        private val deviceDAO: DeviceDAO,
        private val scheduler: Scheduler
) : AgreementRepository {

    override fun updateAgreement(deviceId: Long, accepted: Boolean): Completable =
            slnetClient.agreement.update(deviceId = deviceId, agreement = Agreement(accepted))
                    .observeOn(scheduler)
                    .doOnSubscribe { SLog.d(TAG, "[updateAgreement] deviceId: %s, accepted: %s", deviceId, accepted) }
                    .map(::mapToInternal)
                    .doOnSuccess {  SLog.d(TAG, "[updateAgreement] agreements[%s]: %s", it.size, it) }
                    .flatMap { agreements ->
                        deviceDAO.findByIds(ids = agreements.map { it.deviceId })
                                .map { devices -> applyAgreements(devices = devices, agreements = agreements) }
                    }
                    .flatMapCompletable { devices ->
                        deviceDAO.insertOrUpdate(devices = devices)
                                .doOnComplete { SLog.d(TAG, "[updateAgreement] updated[%s]", devices.size) }
                    }
                    .doOnError { SLog.e(TAG, "[updateAgreement] failed: %s", it) }
}

private fun mapToInternal(response: AgreementResponse): List<LinkedAgreement> =
        getAllDevices(response = response).mapNotNull(::mapToInternal)

// Entries without a device id are skipped
private fun mapToInternal(
        model: ru.bravania.lib.slnet.model.agreement.LinkedAgreement
): LinkedAgreement? {
    // The return null inside the argument leaves the function before a LinkedAgreement is built; a
    // missing URL becomes an empty string.
    return LinkedAgreement(
            deviceId = model.deviceId ?: return null,
            uaUrl = model.uaUrl ?: ""
    )
}

/**
 * A missing userData or list counts as empty, so a bare response yields no agreements; owned
 * entries come before shared ones.
 */
private fun getAllDevices(response: AgreementResponse): List<ru.bravania.lib.slnet.model.agreement.LinkedAgreement> =
        (response.userData?.devices ?: emptyList()) + (response.userData?.sharedDevices ?: emptyList())

// Devices without a matching agreement get an empty agreement URL
internal fun applyAgreements(devices: List<Device>, agreements: List<LinkedAgreement>): List<Device> {
    // toMap keeps the last pair per id, so entries (5, "a") then (5, "b") map 5 to "b", and a
    // shared entry overrides an owned one.
    val aMap = agreements.map { it.deviceId to it.uaUrl }.toMap()
    return devices.map { it.copy(uaUrl = aMap[it.id] ?: "") }
}
