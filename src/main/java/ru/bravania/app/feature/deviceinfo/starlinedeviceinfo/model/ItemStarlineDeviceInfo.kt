/*
 * Parcelable holder for a device's firmware version, serial number and IMEI, passable through
 * bundles.
 */
package ru.bravania.app.feature.deviceinfo.starlinedeviceinfo.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemStarlineDeviceInfo(
        val firmwareVersion: String,
        val serialNumber: String,
        val imei: String): Parcelable
