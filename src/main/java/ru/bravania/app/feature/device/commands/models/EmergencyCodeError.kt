/*
 * Says which emergency-code access failed: reading the code or writing it.
 */
package ru.bravania.app.feature.device.commands.models

enum class EmergencyCodeError {
    ReadFailed,
    WriteFailed,
}
