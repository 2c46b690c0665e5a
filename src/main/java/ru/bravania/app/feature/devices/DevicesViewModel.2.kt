/*
 * Keeps the devices screen state in a MutableLiveData and turns SDK device data into list rows.
 * select and reorder each build a new ItemDevices value, assign it to the LiveData so observers
 * receive it, and return it. mapToItems walks every device in Devices, clears zero-epoch dates,
 * and hands each one to mapToItem, which picks the row status, formats the date and fills an
 * ItemDeviceList.
 */
package ru.bravania.app.feature.devices

import androidx.lifecycle.MutableLiveData

import java.text.DateFormat

import ru.bravania.app.feature.devices.model.ItemDevices
import ru.bravania.app.feature.devices.model.ItemDevicesLoaded
import ru.bravania.sdk.device.domain.model.BleConnectionEstablished
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.Devices
import ru.bravania.sdk.device.domain.model.Shared
import ru.bravania.sdk.device.domain.model.Status
import ru.bravania.sdk.device.domain.model.StatusOffline
import ru.bravania.sdk.device.domain.model.StatusOnline
import ru.bravania.sdk.device.domain.model.Timestamp
import ru.bravania.sdk.device.domain.model.TimestampEmpty
import ru.bravania.sdk.device.domain.model.TimestampImpl

/**
 * Rows are matched by id. With ids 1, 2, 3 and item.id 2, the flags become false, true, false, and
 * every row sharing that id would be selected. A current value that is not ItemDevicesLoaded is
 * kept unchanged but still reassigned. Null comes back only when the LiveData holds nothing.
 */
internal fun MutableLiveData<ItemDevices>.select(item: ItemDeviceList): ItemDevices? {
    val devices = (value as? ItemDevicesLoaded)
        ?.let { loaded ->
            loaded.copy(
                devices = loaded.devices.map { itemDeviceList ->
                    if (itemDeviceList.id == item.id) {
                        itemDeviceList.copy(selected = true)
                    } else {
                        itemDeviceList.copy(selected = false)
                    }
                }
            )
        }
        ?: value
    // Only publish when there is something to publish
    devices?.let { value = it }
    return devices
}

internal fun MutableLiveData<ItemDevices>.reorder(items: List<ItemDeviceList>): ItemDevices {
    // Ignores the current value: the rows are copied in the given order, wrapped in a new
    // ItemDevicesLoaded, published and returned.
    return ItemDevicesLoaded(devices = items.map { it.copy() }).also { value = it }
}

/**
 * Selection comes from membership of each id in devices.selected, and every row gets reordering
 * enabled; the order of devices.all is kept.
 */
internal fun mapToItems(devices: Devices, formatter: DateFormat): List<ItemDeviceList> {
    return devices.all
        .map { device ->
            // A zero epoch timestamp means the date is unknown
            if ((device.timestamp as? TimestampImpl)?.date?.time == 0L) {
                device.copy(timestamp = TimestampEmpty)
            } else {
                device
            }
        }
        .map { device ->
            mapToItem(
                device = device,
                status = device.status,
                selected = devices.selected.contains(device.id),
                timestamp = device.timestamp,
                formatter = formatter,
                reorderAllowed = true
            )
        }
}

internal fun mapToItem(
    device: Device,
    status: Status,
    selected: Boolean,
    timestamp: Timestamp,
    formatter: DateFormat,
    reorderAllowed: Boolean
): ItemDeviceList {
    // An established BLE connection outranks online or offline, and any other status type falls
    // back to OFFLINE, so UNKNOWN is never produced here.
    val itemStatus = when (status) {
        is StatusOnline -> when (status.bleConnection) {
            is BleConnectionEstablished -> ItemDeviceList.Status.BLE
            else -> ItemDeviceList.Status.ONLINE
        }
        is StatusOffline -> when (status.bleConnection) {
            is BleConnectionEstablished -> ItemDeviceList.Status.BLE
            else -> ItemDeviceList.Status.OFFLINE
        }
        else -> ItemDeviceList.Status.OFFLINE
    }
    // With no else branch, this when compiles only while TimestampEmpty and TimestampImpl cover
    // every Timestamp.
    val formattedDate = when (timestamp) {
        is TimestampEmpty -> EMPTY
        is TimestampImpl -> formatter.format(timestamp.date)
    }
    // Any Shared value other than TRUE gives shared = false.
    return ItemDeviceList(
        id = device.id,
        name = device.name,
        uaUrl = device.uaUrl,
        type = device.typename,
        status = itemStatus,
        shared = device.shared == Shared.TRUE,
        selected = selected,
        formattedDate = formattedDate,
        reorderEnabled = reorderAllowed
    )
}

private const val TAG = "DevicesViewModel"

private const val DEVICES_FOR_ENABLING_SEARCH = 10
private const val EMPTY = ""
private const val ID_GET_DEVICES = 1
private const val ID_SELECT = 2
private const val ID_REORDER = 3
private const val ID_GET_BUTTON_SHOP_LINK = 4
