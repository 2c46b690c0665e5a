/*
 * Bundles a target's index, bounds and display settings into one value.
 */
package ru.bravania.app.inapppopup.spotlight.model

data class TargetInfo(
    val index: TargetIndex,
    val coordinates: TargetCoordinates,
    val uiInfo: TargetUiInfo,
)
