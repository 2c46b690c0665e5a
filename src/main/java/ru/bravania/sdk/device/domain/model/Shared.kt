/*
 * Three-valued flag that adds UNDEFINED alongside TRUE and FALSE.
 */
package ru.bravania.sdk.device.domain.model

enum class Shared {
    TRUE,
    FALSE,
    UNDEFINED
}
