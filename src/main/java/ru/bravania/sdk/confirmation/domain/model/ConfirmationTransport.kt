/*
 * Enumerates five confirmation transport values: four named kinds plus UNKNOWN.
 */
package ru.bravania.sdk.confirmation.domain.model

enum class ConfirmationTransport {
    DEVICE,
    BASE_SMS,
    MTS_SMS,
    MTS_SIM_PUSH,
    UNKNOWN,
}
