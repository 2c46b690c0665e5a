/*
 * Sealed root for resource state, extended by a default singleton and a hashed set of files.
 */
package ru.bravania.sdk.vehicles.domain.model

sealed class VehicleResources
