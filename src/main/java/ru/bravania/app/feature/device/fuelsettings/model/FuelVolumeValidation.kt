/*
 * Root of the fuel volume validation results, whose cases are singleton objects matched by type.
 */
package ru.bravania.app.feature.device.fuelsettings.model

sealed class FuelVolumeValidation
