/*
 * Autostart variant carrying one Period; equality and hashing use it.
 */
package ru.bravania.sdk.device.domain.model

data class AutostartByPeriod(
    val period: Period
) : Autostart()
