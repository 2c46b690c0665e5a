/*
 * Sealed temperature value: either ReedTempEmpty with nothing or ReedTempImpl holding an Int.
 */
package ru.bravania.app.feature.device.settings.reed

sealed class ReedTemp
