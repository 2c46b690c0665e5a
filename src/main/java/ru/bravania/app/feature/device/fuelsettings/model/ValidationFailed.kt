/*
 * Sealed parent of the failing results, the too-high and too-low volume objects.
 */
package ru.bravania.app.feature.device.fuelsettings.model

sealed class ValidationFailed : FuelVolumeValidation()
