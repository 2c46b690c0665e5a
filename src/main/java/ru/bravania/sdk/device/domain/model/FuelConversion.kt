/*
 * Whether fuel conversion is needed, not needed, or unknown.
 */
package ru.bravania.sdk.device.domain.model

enum class FuelConversion {
    NEEDED, NOT_NEEDED, UNKNOWN
}
