/*
 * Lists the outcomes of accepting or declining a device's agreement; only the two success states
 * carry the device.
 */
package ru.bravania.app.feature.devices.agreement

import ru.bravania.app.feature.devices.ItemDeviceList

sealed class UserAgreementState {

    data class Accepted(val itemDevice: ItemDeviceList) : UserAgreementState()

    object AcceptFailed : UserAgreementState()

    data class Declined(val itemDevice: ItemDeviceList) : UserAgreementState()

    object DeclineFailed : UserAgreementState()
}
