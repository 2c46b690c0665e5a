/*
 * One reed entry with its number, name, state, alarm state, temperature and battery voltage.
 */
package ru.bravania.sdk.device.domain.model

data class Reed(
    val temp: Temperature,
    val num: Int,
    val state: ReedState,
    val name: String,
    val alarm: ReedState,
    val voltage: Battery
)
