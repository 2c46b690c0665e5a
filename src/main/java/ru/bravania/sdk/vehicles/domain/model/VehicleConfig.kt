/*
 * Sealed root for config state, extended by VehicleConfigEmpty and VehicleConfigDefined.
 */
package ru.bravania.sdk.vehicles.domain.model

sealed class VehicleConfig
