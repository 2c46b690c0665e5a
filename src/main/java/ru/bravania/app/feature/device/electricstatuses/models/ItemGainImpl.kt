/*
 * Gain case carrying one integer, compared by value as a data class.
 */
package ru.bravania.app.feature.device.electricstatuses.models

data class ItemGainImpl(
    val value: Int
) : ItemGain()
