/*
 * Carries a MAC as a raw string; equality and hashing compare address only.
 */
package ru.bravania.sdk.device.domain.model

data class DeviceMacImpl(val address: String) : DeviceMac()
