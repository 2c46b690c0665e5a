/*
 * Sealed root extended by VehicleEmpty and VehicleItem; subclasses must stay in this package and
 * module.
 */
package ru.bravania.sdk.vehicles.domain.model

sealed class Vehicle
