/*
 * Sealed root: either TargetCoordinatesImpl with a Rect, or NoTargetCoordinates.
 */
package ru.bravania.app.inapppopup.spotlight.model

sealed class TargetCoordinates
