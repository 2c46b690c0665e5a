/*
 * Sealed root of emergency-code operations, so a `when` over its subtypes can be exhaustive.
 */
package ru.bravania.app.feature.device.commands.models

sealed class EmergencyCodeOperation
