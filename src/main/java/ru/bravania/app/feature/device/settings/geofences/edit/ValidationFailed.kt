/*
 * Sealed parent of both title validation failure cases.
 */
package ru.bravania.app.feature.device.settings.geofences.edit

sealed class ValidationFailed : Validation()
