/*
 * Closed set of drawable slot states: a fixed slot or a switching slot.
 */
package ru.bravania.widgetrender.data

internal sealed class TelemetryIndicator
