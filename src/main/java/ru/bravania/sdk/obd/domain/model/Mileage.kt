/*
 * Sealed root for the defined, pending and empty mileage states.
 */
package ru.bravania.sdk.obd.domain.model

sealed class Mileage
