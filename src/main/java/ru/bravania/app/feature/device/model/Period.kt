/*
 * Closed set of periods: Today, Yesterday, Week, or a Custom range.
 */
package ru.bravania.app.feature.device.model

sealed class Period
