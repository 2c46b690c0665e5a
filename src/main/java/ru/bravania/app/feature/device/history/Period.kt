/*
 * Closed set of history periods: Today, Yesterday, Week, or a Custom range.
 */
package ru.bravania.app.feature.device.history

sealed class Period
