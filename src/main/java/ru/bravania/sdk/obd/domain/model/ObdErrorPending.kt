package ru.bravania.sdk.obd.domain.model

/**
 * Error the car reports without a time yet.
 */
data class ObdErrorPending(
    override val code: String,
    override val description: String
) : ObdError()
