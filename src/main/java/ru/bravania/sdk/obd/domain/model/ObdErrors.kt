/*
 * Wraps a list of OBD error entries into one value object.
 */
package ru.bravania.sdk.obd.domain.model

data class ObdErrors(val errors: List<ObdError>)
