package ru.bravania.sdk.settings.domain.model

/**
 * Connection method, available values:
 * SMS
 * API
 *
 * @property SMS SMS
 * @property API API
 */
enum class ConnectionMethod {
    /**
     * Reordering these entries changes their ordinals and the order of values().
     */
    SMS,
    API
}
