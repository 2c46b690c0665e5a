/*
 * Picks the status icon shown for a device list item; the item-level property just defers to its
 * status.
 */
package ru.bravania.app.feature.devices

import androidx.annotation.DrawableRes
import ru.bravania.app.R

@get:DrawableRes
private val ItemDeviceList.drawableResId: Int
    get() = status.drawableResId

@get:DrawableRes
private val ItemDeviceList.Status.drawableResId: Int
    get() = when (this) {
        ItemDeviceList.Status.ONLINE -> R.drawable.ic_status_online_24dp
        ItemDeviceList.Status.OFFLINE -> R.drawable.ic_status_offline_24dp
        ItemDeviceList.Status.UNKNOWN -> R.drawable.ic_status_local_24dp
        ItemDeviceList.Status.BLE -> R.drawable.ic_bluetooth_24dp
    }
