/*
 * Groups telemetry type wrappers into a visible list and a hidden list.
 */
package ru.bravania.sdk.telemetry.domain.model

data class TelemetryTypes(
    val visible: List<TelemetryTypeWrapper>,
    val hidden: List<TelemetryTypeWrapper>
)
