/*
 * Closed set of voltage values that a reed row can show.
 */
package ru.bravania.app.feature.device.settings.reed

sealed class ReedVoltage
