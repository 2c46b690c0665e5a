/*
 * Result of a device request: either the device or the error.
 */
package ru.bravania.lib.slnet.looper

import ru.bravania.lib.slnet.model.device.Device

sealed class Answer {

    data class Success(val device: Device) : Answer()
    data class Failure(val error: Throwable) : Answer()
}
