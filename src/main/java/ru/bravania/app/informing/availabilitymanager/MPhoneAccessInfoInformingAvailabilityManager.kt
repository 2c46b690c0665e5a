/*
 * Reports another manager's availability stream and priority under the M_PHONE_ACCESS_INFO type,
 * so one condition can drive a second informing type.
 */
package ru.bravania.app.informing.availabilitymanager

import io.reactivex.Flowable
import ru.bravania.app.informing.InformingType

class MPhoneAccessInfoInformingAvailabilityManager(
        private val delegate: InformingAvailabilityManager
) : InformingAvailabilityManager {
    override val type: InformingType
        get() = InformingType.M_PHONE_ACCESS_INFO

    override val availability: Flowable<InformingAvailability>
        get() = delegate.availability

    override val priority: Int
        get() = delegate.priority
}
