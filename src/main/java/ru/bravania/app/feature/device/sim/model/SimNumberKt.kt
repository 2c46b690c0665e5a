/*
 * Converts an SDK SimNumber: only the SDK SimNumberImpl keeps its number, and any other case
 * becomes SimNumberEmpty.
 */
@file:JvmName("SimNumberKt")

package ru.bravania.app.feature.device.sim.model

import ru.bravania.sdk.device.domain.model.SimNumber as DeviceSimNumber
import ru.bravania.sdk.device.domain.model.SimNumberImpl as DeviceSimNumberImpl

fun DeviceSimNumber.parsePhoneNumber(): SimNumber = when (this) {
    is DeviceSimNumberImpl -> SimNumberImpl(number)
    else -> SimNumberEmpty
}
