/*
 * Immutable device-info record whose fields all have defaults, so AboutImpl() yields a blank
 * instance.
 */
package ru.bravania.sdk.settings.domain.model

/**
 * Defaults are empty strings except simInfo (SimInfoEmpty), vinApproved (true) and category
 * (CarType.UNKNOWN).
 */
data class AboutImpl(
    val name: String = "",
    val phone: String = "",
    val simInfo: SimInfo = SimInfoEmpty,
    val typename: String = "",
    val imei: String = "",
    val firmware: String = "",
    val vin: String = "",
    val serial: String = "",
    val vinApproved: Boolean = true,
    val carNumber: String = "",
    val category: CarType = CarType.UNKNOWN,
) : About()
