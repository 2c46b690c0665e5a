/*
 * Duration held as minutes alone, with no hours field.
 */
package ru.bravania.app.feature.parkingpay.sessioninfo.model

data class ItemSessionDurationMinutes(
    val minutes: Int,
): ItemSessionDurationImpl()
