/*
 * Holds reported OBD faults; the constructor accepts an empty list too.
 */
package ru.gardavex.ble.sle.model

data class SleObdErrorsImpl(
    val errors: List<SleObdError>
) : SleObdErrors()
