/*
 * Holds smart comfort options as a list; data class equality compares the whole list.
 */
package ru.bravania.sdk.device.domain.model

internal data class SmartComfortOptionsImpl(
    val options: List<SmartComfortOption>
) : SmartComfortOptions()
