/*
 * Holds a target phone and a command string; as a data class, it compares by value.
 */
package ru.bravania.app.feature.wizard.model

data class SmsData(
    val phone: String,
    val cmd: String
)
