/*
 * Closed set of saved slot configs: one type or a pair.
 */
package ru.bravania.widgetrender.data

internal sealed class TelemetryIndicatorConfig
