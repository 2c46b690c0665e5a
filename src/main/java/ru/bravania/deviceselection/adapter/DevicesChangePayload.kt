/*
 * Single marker payload that DevicesDiffUtil returns for every changed row.
 */
package ru.bravania.deviceselection.adapter

internal sealed class DevicesChangePayload {
    object None : DevicesChangePayload()
}
