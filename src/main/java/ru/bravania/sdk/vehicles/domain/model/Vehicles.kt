/*
 * Sealed root with no members; subclasses must stay in this package and module.
 */
package ru.bravania.sdk.vehicles.domain.model

sealed class Vehicles
