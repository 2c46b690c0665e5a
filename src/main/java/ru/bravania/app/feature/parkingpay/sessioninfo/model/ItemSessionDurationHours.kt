/*
 * Duration held as whole hours; allDataLoaded counts it as loaded.
 */
package ru.bravania.app.feature.parkingpay.sessioninfo.model

data class ItemSessionDurationHours(
    val hours: Int,
): ItemSessionDurationImpl()
