/*
 * Key builder using the same showTs key format as the storage implementation, plus INVALID_TS of
 * -1.
 */
package ru.bravania.app.informing.availabilitymanager

private const val KEY_SHOW_TS = "showTs"

internal const val INVALID_TS = -1L

internal fun showTsKey(
    deviceId: Long,
    phone: String
) = "${KEY_SHOW_TS}_${deviceId}_${phone}"
