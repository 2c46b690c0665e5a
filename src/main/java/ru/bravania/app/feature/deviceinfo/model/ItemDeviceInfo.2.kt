/*
 * Converts settings and device models into ItemDeviceInfo, and turns an edited phone list back
 * into settings SIM info. Phones are read from slot entries sorted by slot number. When the SIM
 * data is not the expected implementation, the single phone field is used and newPhones is false,
 * which later selects SimInfoEmpty.
 */
package ru.bravania.app.feature.deviceinfo.model

import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.TelemetryImpl
import ru.bravania.sdk.settings.domain.model.AboutImpl
import ru.bravania.sdk.settings.domain.model.CarType
import ru.bravania.sdk.settings.domain.model.SimInfo
import ru.bravania.sdk.settings.domain.model.SimInfoEmpty
import ru.bravania.sdk.settings.domain.model.SimInfoImpl
import ru.bravania.sdk.settings.domain.model.SimNumberImpl
import ru.bravania.sdk.settings.domain.model.SimSlotImpl
import ru.bravania.sdk.settings.domain.model.SimSlotNumber
import ru.bravania.sdk.device.domain.model.SimNumberImpl as DeviceSimNumberImpl
import ru.bravania.sdk.device.domain.model.SimSlotImpl as DeviceSimSlotImpl

internal fun AboutImpl.toItemDeviceInfo(): ItemDeviceInfo {
    // Null when simInfo is not SimInfoImpl; then only the single phone is shown and newPhones is
    // false.
    val phones = phonesFromSimInfo()
    return ItemDeviceInfo(
        name = name,
        phones = phones ?: listOf(phone),
        newPhones = phones != null,
        type = typename,
        firmware = firmware,
        serial = serial,
        imei = imei,
        vin = vin,
        carNumber = carNumber,
        category = when (category) {
            // An unknown category falls back to CAR. Other categories map by name, and valueOf
            // throws if ItemCarType lacks that name.
            CarType.UNKNOWN -> ItemCarType.CAR
            else -> ItemCarType.valueOf(category.name)
        }
    )
}

/**
 * Phones come from the telemetry balance instead, and imei, vin, carNumber and category are not
 * passed.
 */
internal fun Device.toItemDeviceInfo(): ItemDeviceInfo {
    val phones = phonesFromBalance()
    return ItemDeviceInfo(
        name = name,
        phones = phones ?: listOf(phone),
        newPhones = phones != null,
        type = typename,
        firmware = firmware,
        serial = serial
    )
}

/**
 * Slots are numbered from 1 by list position, so ["a", "b"] gives slots 1 and 2.
 */
internal fun List<String>.toSettingsSimInfo(newPhones: Boolean): SimInfo = when (newPhones) {
    true -> SimInfoImpl(
        simList = mapIndexed { index, phone ->
            SimSlotNumber(
                number = SimNumberImpl(number = phone),
                slot = SimSlotImpl(slot = index + ONE_SIM)
            )
        }
    )

    false -> SimInfoEmpty
}

/**
 * Entries without a SimSlotImpl slot sort first as 0. Numbers that are not SimNumberImpl become
 * empty strings, which keeps one phone per entry.
 */
internal fun AboutImpl.phonesFromSimInfo(): List<String>? = (simInfo as? SimInfoImpl)?.simList?.sortedBy {
    (it.slot as? SimSlotImpl)?.slot ?: NO_SLOT_INDEX
}?.map {
    (it.number as? SimNumberImpl)?.number ?: EMPTY
}

internal fun Device.phonesFromBalance(): List<String>? = (telemetry as? TelemetryImpl)?.balance?.sortedBy {
    (it.slot as? DeviceSimSlotImpl)?.slot ?: NO_SLOT_INDEX
}?.map {
    (it.number as? DeviceSimNumberImpl)?.number ?: EMPTY
}

private const val EMPTY = ""
private const val ONE_SIM = 1
private const val NO_SLOT_INDEX = 0
