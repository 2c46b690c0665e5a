/*
 * Singleton that requests a read of the emergency code; `toString` returns a fixed readable name.
 */
package ru.bravania.app.feature.device.commands.models

object ReadOperation : EmergencyCodeOperation() {
    override fun toString(): String {
        return "ReadOperation"
    }
}
