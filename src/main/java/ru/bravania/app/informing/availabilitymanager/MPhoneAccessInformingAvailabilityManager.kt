/*
 * Maps each device state to availability of the M_PHONE_ACCESS informing. It is available only
 * when a device is selected and its mPhones is MPhonesEmpty, in which case that device's phone is
 * attached as data.
 */
package ru.bravania.app.informing.availabilitymanager

import io.reactivex.Flowable
import ru.bravania.app.informing.InformingType
import ru.bravania.app.informing.MPhoneInformingData
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.MPhonesEmpty
import ru.bravania.sdk.device.domain.model.StateSelected

class MPhoneAccessInformingAvailabilityManager(
        private val deviceInteractor: DeviceInteractor
) : InformingAvailabilityManager {

    override val type: InformingType
        get() = InformingType.M_PHONE_ACCESS

    override val availability: Flowable<InformingAvailability>
        get() = deviceInteractor.state
                .map {
                    when (it) {
                        is StateSelected -> {
                            // Any other mPhones variant maps to InformingUnavailable, and so does
                            // every state that is not StateSelected.
                            when (it.device.mPhones) {
                                is MPhonesEmpty -> InformingAvailable(MPhoneInformingData(it.device.phone))
                                else -> InformingUnavailable
                            }
                        }
                        else -> InformingUnavailable
                    }
                }
}
