/*
 * Active tariff identified by id, spanning the stored start and end java.util.Date values.
 */
package ru.bravania.sdk.settings.domain.model

import java.util.Date

data class ActiveTariffImpl(
    val id: String,
    val startDate: Date,
    val endDate: Date,
) : ActiveTariff()
