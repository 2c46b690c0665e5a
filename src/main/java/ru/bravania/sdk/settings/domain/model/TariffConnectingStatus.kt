/*
 * Four connection states for a tariff, with ordinals NONE 0, PENDING 1, SUCCESS 2 and ERROR 3.
 */
package ru.bravania.sdk.settings.domain.model

enum class TariffConnectingStatus {
    NONE,
    PENDING,
    SUCCESS,
    ERROR
}
