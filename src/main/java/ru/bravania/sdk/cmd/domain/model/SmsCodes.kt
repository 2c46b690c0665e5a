/*
 * Holds both on and off codes together, unlike the single-code variants.
 */
package ru.bravania.sdk.cmd.domain.model

data class SmsCodes(val on: String, val off: String) : Sms()
