/*
 * Converts two SDK models into ItemDeviceInfo, and converts a phone list back into a SIM
 * description. Each phone list is read in slot order from the SIM data or from the telemetry
 * balances. When that data is absent, the single phone field is used and newPhones is false. A
 * false newPhones later makes toSettingsSimInfo return SimInfoEmpty.
 */
package ru.bravania.app.feature.device.settings

import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.TelemetryImpl
import ru.bravania.sdk.settings.domain.model.AboutImpl
import ru.bravania.sdk.settings.domain.model.SimInfo
import ru.bravania.sdk.settings.domain.model.SimInfoEmpty
import ru.bravania.sdk.settings.domain.model.SimInfoImpl
import ru.bravania.sdk.settings.domain.model.SimNumberImpl
import ru.bravania.sdk.settings.domain.model.SimSlotImpl
import ru.bravania.sdk.settings.domain.model.SimSlotNumber

fun AboutImpl.toItemDeviceInfo(): ItemDeviceInfo {
    val phones = phonesFromSimInfo()

    return ItemDeviceInfo(
        name = name,
        phones = phones ?: listOf(phone),
        newPhones = (phones != null),
        type = typename,
        firmware = firmware,
        serial = serial,
        vin = vin
    )
}

fun Device.toItemDeviceInfo(): ItemDeviceInfo {
    val phones = phonesFromBalance()

    return ItemDeviceInfo(
        name = name,
        phones = phones ?: listOf(phone),
        newPhones = (phones != null),
        type = typename,
        firmware = firmware,
        serial = serial
    )
}

/**
 * Slots are numbered from 1 in list order, so [a, b] gives slots 1 and 2.
 */
fun List<String>.toSettingsSimInfo(newPhones: Boolean): SimInfo = when {
    newPhones -> SimInfoImpl(
        mapIndexed { index, number ->
            SimSlotNumber(
                number = SimNumberImpl(number),
                slot = SimSlotImpl(index + 1)
            )
        }
    )
    else -> SimInfoEmpty
}

/**
 * Entries without a typed slot sort first under index 0, and sortedBy is stable, so they keep
 * their input order. Numbers without a type become empty strings.
 */
fun AboutImpl.phonesFromSimInfo(): List<String>? = (simInfo as? SimInfoImpl)?.simList
    ?.sortedBy { simNumber ->
        (simNumber.slot as? SimSlotImpl)?.slot ?: NO_SLOT_INDEX
    }
    ?.map { simNumber ->
        (simNumber.number as? SimNumberImpl)?.number ?: EMPTY
    }

/**
 * Works like phonesFromSimInfo, but over the device-model slot and number types.
 */
fun Device.phonesFromBalance(): List<String>? = (telemetry as? TelemetryImpl)?.balance
    ?.sortedBy { balance ->
        (balance.slot as? ru.bravania.sdk.device.domain.model.SimSlotImpl)?.slot ?: NO_SLOT_INDEX
    }
    ?.map { balance ->
        (balance.number as? ru.bravania.sdk.device.domain.model.SimNumberImpl)?.number ?: EMPTY
    }

private const val ONE_SIM = 1

private const val NO_SLOT_INDEX = 0

private const val EMPTY = ""
