/*
 * Root of the title validation results observed by the editor screen.
 */
package ru.bravania.app.feature.device.settings.geofences.edit

sealed class Validation
