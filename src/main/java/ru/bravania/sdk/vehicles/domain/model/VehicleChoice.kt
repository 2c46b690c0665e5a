/*
 * Sealed root of a field's choice: a defined id and title, or the empty object.
 */
package ru.bravania.sdk.vehicles.domain.model

sealed class VehicleChoice
