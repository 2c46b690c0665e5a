/*
 * Sealed base that requires a code and description on every error variant.
 */
package ru.bravania.sdk.obd.domain.model

sealed class ObdError {
    abstract val code: String
    abstract val description: String
}
