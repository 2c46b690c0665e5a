/*
 * Sealed base for a device lookup result, either defined or undefined.
 */
package ru.bravania.sdk.wearengine.domain.model

sealed class DeviceWearItem
