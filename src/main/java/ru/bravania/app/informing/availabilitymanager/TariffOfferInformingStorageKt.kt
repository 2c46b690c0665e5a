/*
 * Package-wide values for the preference file name, the timestamp key prefix and the missing-value
 * marker.
 */
package ru.bravania.app.informing.availabilitymanager

internal const val PREFS_NAME = "TariffOfferInformingStorage"
internal const val KEY_LAST_SHOWN_TS = "lastShownTs"
internal const val INVALID_TS = -1L
