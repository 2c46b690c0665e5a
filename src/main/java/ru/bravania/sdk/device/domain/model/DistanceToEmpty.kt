/*
 * Sealed root for distance-to-empty values, with DistanceToEmptyBlank as one case.
 */
package ru.bravania.sdk.device.domain.model

sealed class DistanceToEmpty
