/*
 * Holds a device id together with its new MAC address as one value.
 */
package ru.bravania.sdk.device.data

import ru.bravania.sdk.device.domain.model.DeviceMac

internal data class AddressChanged(
	val deviceId: Long,
	val address: DeviceMac
)
