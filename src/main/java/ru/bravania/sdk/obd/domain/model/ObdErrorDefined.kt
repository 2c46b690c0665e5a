/*
 * Error variant that adds a date to the shared code and description.
 */
package ru.bravania.sdk.obd.domain.model

data class ObdErrorDefined(
    override val code: String,
    override val description: String,
    val date: Long
) : ObdError()
