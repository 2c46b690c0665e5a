/*
 * Holds the phone number and the code that together make one SMS command.
 */
package ru.bravania.app.feature.device.sim.model

data class SmsCommand(val phone: String, val code: String)
