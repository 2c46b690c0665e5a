/*
 * Carries the emergency code to write; as a data class it compares by that code.
 */
package ru.bravania.app.feature.device.commands.models

data class WriteOperation(val emergencyCode: String) : EmergencyCodeOperation()
