package ru.bravania.app.feature.parkingpay.sessioninfo.model

/**
 * Start and end of a finished session, already formatted for display.
 */
data class ItemSessionPeriodImpl(
    val from: String,
    val to: String
) : ItemSessionPeriod()
